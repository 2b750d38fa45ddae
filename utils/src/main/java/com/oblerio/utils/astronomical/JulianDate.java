package com.oblerio.utils.astronomical;

import com.oblerio.utils.dates.Dates;

import java.util.Calendar;
import java.util.Date;

/**
Julian date helpers: leap year checks and conversion of a Julian Ephemeris Day
to a calendar date.
*/


public class JulianDate {
	private long   year       = 0;
	private int  month       = 0;
	private int  day         = 0;
	private int  hours       = 0;
	private int  minutes     = 0;
	private int  seconds     = 0;
	private double fractionalDay = 0;
	private boolean gregorianDate = true;
	Calendar aCal = null;
	Date     aDate = null;

	public JulianDate() {
		aDate = new Date();
		aCal = Calendar.getInstance();
	}

	public void setYear(long aYearValue) {
		this.year = aYearValue;
	}

	public boolean isLeapYear(long aYear, int aMonth, int aDay) {
		boolean aLeapYear = false;
		// Without the Gregorian reform every fourth year is a leap year, with no century
		// exception.
		if (false == gregorianDate) {
			if (0.0 == aYear%4.0) {
				return true;
			}
			return false;
		}

		// A century year is a leap year only when it also divides by 400, so 2000 is a leap year
		// and 1900 is not.
		if (0.0 == Math.floor(aYear%100)) {
			aLeapYear = (0.0 == Math.floor(aYear%400)) && (0.0 == Math.floor(aYear%4));
		} else {
			aLeapYear = (0.0 == aYear%4.0);
		}

		return aLeapYear;
	}

	public Calendar calendarDateFromJDE(double JDE) {
		int day = 0;
		int month = 0;
		int year = 0;

		double aJDE = JDE;
		int Z = 0;
		int A = 0;
		int E = 0;
		int alpha = 0;
		double B = 0.0;
		double C = 0.0;
		double D = 0.0;
		double F = 0.0;

		// Adding 0.5 moves the day boundary from noon to midnight, so Z is the civil day number
		// and F the fraction of that day elapsed.
		aJDE = JDE + 0.5;
		Z = (int) Math.floor(aJDE);
		F = aJDE - Z;

		// Dates before the Gregorian reform need no century correction
		if (Z < 2299161) {
			A = Z;
		} else {
			alpha = (int) Math.floor( (Z-1867216.25) /  36524.25);
			A = Z + 1 + alpha - (int) Math.floor(alpha/4);
		}

		B = A + 1524;
		C = Math.floor( (B - 122.1) / 365.25);
		D = Math.floor( 365.25*C);
		// E is the month index in a year counted from March, which puts February's variable length
		// at its end.
		E = (int) (Math.floor( (B-D) / 30.6001));

		day = (int) (B-D - Math.floor(30.6001*E) + F );
		// E values 14 and 15 fall after December of the March-based year, so they become January
		// and February.
		if ( (E == 14) || (E == 15)) {
			month = E - 13;
		} else {
			month = E - 1;
		}

		// January and February belong to the next calendar year, hence one less is subtracted from
		// C.
		if (month < 3) {
			year = (int) (C-4715);
		} else {
			year = (int) (C-4716);
		}

		aCal.set(Calendar.YEAR, year);
		// month is 1-based here, Calendar.MONTH is 0-based
		aCal.set(Calendar.MONTH, month - 1);
		aCal.set(Calendar.DAY_OF_MONTH, day);
		// The hour is set to 13 through the 24-hour field, so it does not depend on the
		// calendar's AM_PM setting; the time in F is not carried over.
		aCal.set(Calendar.HOUR_OF_DAY, 13);
		aCal.set(Calendar.MINUTE, 0);
		aCal.set(Calendar.SECOND, 0);

		return aCal;
	}

	public static void main(String argv[]) {
		JulianDate aDate = new JulianDate();
		Calendar today = Calendar.getInstance();
		String todayIs = today.getTime().toString();
		Calendar aCal = Calendar.getInstance();
		Dates theDate = new Dates();
		// Calendar months are 0-based, so 02 is March.
		aCal.set(2008, 02, 9);

		aDate.setYear(2008);

		System.out.println("Today is: " + todayIs);
		System.out.print(aCal.getTime().toString()+" is ");

		if (false == theDate.isLeapYear(aCal) ) {
			System.out.print("not ");
		} else {
			System.out.print("(and the leap day is ");
			if (false == Dates.inLeapYear(aCal)) {
				System.out.print("not ");
			}
			System.out.print("past) ");
		}
		System.out.println("a leap year.");
	}
}
