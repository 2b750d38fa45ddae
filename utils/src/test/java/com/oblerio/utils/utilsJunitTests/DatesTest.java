/*
 * Tests Dates together with CTime and Csprintf. Most methods only print formatted dates, and they
 * fail on a thrown exception. testLeapYearsAndMonths asserts leap-year rules and month arithmetic.
 * One TimeFormatString is reused across calls by changing its time or format in place.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.c_time.CTime;
import com.oblerio.utils.c_time.TimeFormatString;
import com.oblerio.utils.dates.Dates;
import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

import java.util.Calendar;

import junit.framework.TestCase;

public class DatesTest extends TestCase {
	public void testTodaysDate() {
		try {
			System.out.println (CTime.strftime("%c",Calendar.getInstance().getTimeInMillis()));
			TimeFormatString tfs = new TimeFormatString();
			// Fails the test if a default-constructed TimeFormatString throws NullPointerException
			// when formatted.
			System.out.println(Csprintf.sprintf("%t", tfs));
		}
		catch (NullPointerException npE) {
			npE.printStackTrace();
			fail();
		} 
		catch (CsprintfExceptions csfE) {
			csfE.printStackTrace();
			fail();
		} 
	}
	public void testConstructors() {
		try {
			Calendar aCalendar = Calendar.getInstance();
			// Milliseconds are not reset, so the resulting instant keeps the current millisecond
			// value.
			aCalendar.set(Calendar.YEAR, 2000);
			aCalendar.set(Calendar.MONTH, Calendar.MAY);
			aCalendar.set(Calendar.DAY_OF_MONTH, 1);
			aCalendar.set(Calendar.HOUR_OF_DAY,17);
			aCalendar.set(Calendar.MINUTE,0);
			aCalendar.set(Calendar.SECOND,0);

			TimeFormatString tfs = new TimeFormatString("The date: %Y-%m-%d is ", 1234567890L);

			System.out.print (CTime.strftime("Current date: %c is "));
			// A leap year prints nothing after "is ", so only non-leap years get a suffix.
			System.out.println (Dates.inLeapYear()? "" : "not a Leap Year.");

			System.out.print (Csprintf.sprintf("%t", tfs));
			// 1234567890 milliseconds falls in 1970, which is not a leap year.
			System.out.println (Dates.inLeapYear(1234567890L)? "" : "not a Leap Year.");

			System.out.print (CTime.strftime("The date: %Y-%m-%d is ", aCalendar.getTimeInMillis()));
			// The calendar is set to 2000, a leap year, so nothing is appended.
			System.out.println (Dates.inLeapYear(aCalendar)? "" : "not a Leap Year.");

			// Reuses the same TimeFormatString with time 0, the epoch, and a new format.
			tfs.setTimeInMilliseconds(0L);
			tfs.setFormatStringTo("As a date the baseline date in Java is: %c");
			System.out.println (Csprintf.sprintf("%t", tfs));
		} 
		catch (CsprintfExceptions csfE) {
			csfE.printStackTrace();
			fail();
		}
	}
	public void testSomeDates() {
		try {
			Calendar aCalendar = Calendar.getInstance();
			TimeFormatString tfs = null;
			Object[] tfo= new Object[3];
			long[] dateValues = new long[10];
			String[] dateDesc = new String[10];

			// Calendar months are zero-based, so 6 is July. set(y,m,d) keeps the current time of
			// day.
			aCalendar.set(1776,6,4);
			tfs = new TimeFormatString("%Y-%m-%d was a %a",aCalendar.getTimeInMillis());
			// tfo[0] holds the same object as tfs, so the setTimeInMilliseconds calls in the loop
			// change what %t prints.
			tfo[0] = tfs; 

			dateValues [0] = aCalendar.getTimeInMillis();
			dateDesc[0] = "Signing of the declaration of Independance"; 

			aCalendar.set(1826,6,4);
			dateValues [1] = aCalendar.getTimeInMillis();
			dateDesc[1] = "Date Jefferson and John Adams died (50 years to the day).";

			aCalendar.set(1939,8,1); 
			dateValues [2] = aCalendar.getTimeInMillis();
			dateDesc[2] = "Start of World War II";

			aCalendar.set(1969,6,21);
			dateValues [3] = aCalendar.getTimeInMillis();
			dateDesc[3] = "Men frist set foot upon the moon.";

			aCalendar.set(1903,11,17);
			dateValues [4] = aCalendar.getTimeInMillis();
			dateDesc[4] = "Wright Brothers first flight.";

			aCalendar.set(1996,4,19);
			dateValues [5] = aCalendar.getTimeInMillis();
			dateDesc[5] = "Robin's Yartzeit";

			aCalendar.set(1996,0,13);              
			dateValues [6] = aCalendar.getTimeInMillis();
			dateDesc[6] = "Mom's Yartzeit";

			aCalendar.set(1941,11,7);
			dateValues [7] = aCalendar.getTimeInMillis();
			dateDesc[7] = "Attack on Perl Harbor";

			aCalendar.set(2001,11,17);
			dateValues [8] = aCalendar.getTimeInMillis();
			dateDesc[8] = "Anniversary";

			aCalendar.set(1951,4,28);
			dateValues [9] = aCalendar.getTimeInMillis();
			dateDesc [9] = "Nothing special happened.";

			for (int i =0; i<10;i++) {
				// Auto-boxed to Long to fill the Object array.
				tfo[1] = dateValues[i];
				tfo[2] = dateDesc[i];
				tfs.setTimeInMilliseconds(dateValues[i]);
				// The arguments are used in order: %t takes the TimeFormatString, %14ld takes the
				// long, padded to 14 characters, and %s takes the description.
				System.out.println (Csprintf.sprintf("%t as a long: %14ld\t%s", tfo));
			}
		}
		catch (CsprintfExceptions csfE) {
			csfE.printStackTrace();
			fail();
		} 
	}

	public void testLeapYearsAndMonths() {
		Dates dates = new Dates();
		// 1900 is divisible by 100 but not by 400; 2000 is divisible by 400; 2024 is divisible by
		// 4 but not by 100.
		assertFalse(dates.isLeapYear(1900));
		assertTrue(dates.isLeapYear(2000));
		assertTrue(dates.isLeapYear(2024));

		Calendar aCalendar = Calendar.getInstance();
		aCalendar.set(2024, Calendar.MARCH, 15);
		// 31 days of January plus 29 of leap-year February gives 60 days before March 1.
		assertEquals(60, Dates.daysToFirstOfMonth(aCalendar));
		// Only a month is given, no year, and 28 is expected.
		assertEquals(28, Dates.lastDayInMonth(Calendar.FEBRUARY));
	}
}
