/*
 * Converts three Julian Ephemeris Day numbers to calendar dates on one JulianDate instance,
 * repeating the loop to show a second call returns the same dates.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.astronomical.JulianDate;

import java.util.Calendar;

import junit.framework.TestCase;

public class JulianDateTest extends TestCase {

	private static void assertDate(int year, int month, int day, Calendar aCal) {
		assertEquals(year, aCal.get(Calendar.YEAR));
		// Calendar months count from zero, so the expected month is passed as a Calendar constant.
		assertEquals(month, aCal.get(Calendar.MONTH));
		assertEquals(day, aCal.get(Calendar.DAY_OF_MONTH));
	}

	public void testCalendarDateFromJDEOnEveryCall() {
		JulianDate julianDate = new JulianDate();
		for (int call = 0; call < 2; call++) {
			assertDate(2000, Calendar.JANUARY, 1, julianDate.calendarDateFromJDE(2451545.0));
			assertDate(1957, Calendar.OCTOBER, 4, julianDate.calendarDateFromJDE(2436116.31));
			assertDate(333, Calendar.JANUARY, 27, julianDate.calendarDateFromJDE(1842713.0));
		}
	}
}
