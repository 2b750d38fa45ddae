/*
 * Exercises CTime.strftime and Csprintf with time format strings. Only the week-number test makes
 * real assertions. That test builds fixed local-noon dates and compares the exact %G %g %V output.
 * testCtime prints sample output for each supported conversion, and it fails only if Csprintf
 * throws CsprintfExceptions.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.c_time.CTime;
import com.oblerio.utils.c_time.TimeFormatString;
import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

import java.util.Calendar;

import junit.framework.TestCase;

public class CTimeTest extends TestCase{

	/**
	 * clear() zeroes all fields, including seconds and milliseconds, so the result depends only on
	 * the date given and the default time zone. The month is the zero-based Calendar constant.
	 */
	private static long noonOf(int year, int month, int day) {
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.clear();
		aCalendar.set(year, month, day, 12, 0);
		return aCalendar.getTimeInMillis();
	}

	public void testWeekNumbersAndWeekBasedYear() {
		// 2021 starts on a Friday, so its first Monday is January 4; 2024 starts on a Monday.
		assertEquals("2020 20 00", CTime.strftime("%G %g %V", noonOf(2021, Calendar.JANUARY, 1)));
		// Jan 15 2021 lies in the week starting on the second Monday, Jan 11, hence week 02.
		assertEquals("2021 21 02", CTime.strftime("%G %g %V", noonOf(2021, Calendar.JANUARY, 15)));
		// Dec 30 2024 is a Monday and the 365th day of a leap year that began on a Monday, so it
		// starts week 53. That week's Thursday, Jan 2, lies in 2025, which gives a week-based year
		// of 2025.
		assertEquals("2025 25 53", CTime.strftime("%G %g %V", noonOf(2024, Calendar.DECEMBER, 30)));
	}

	public void testCtime() {
		
		TimeFormatString tfs;
		// 1234567890 milliseconds is a little over 14 days after the epoch. %% prints a literal
		// percent sign before the x.
		tfs= new TimeFormatString("Standard date string example                     : %%x %x", 1234567890L);
		
		System.out.println(CTime.strftime(tfs));
		
		//Print out a date for each of the 30 days counting back from the epoch:
		for (long i=0l; i< 30l; i++) {
			// i is a long, so i*86400000 is computed in long arithmetic; negating it steps back
			// one whole day per pass, to dates before the epoch.
			System.out.println(CTime.strftime("Standard date string example                     : %%x %x", -(i*1000l*60l*60l*24l)));
		}
		
		//testing Csprintf with an extended format string for TimeFormatString
		Calendar aCalendar = Calendar.getInstance();
		long theTime = aCalendar.getTimeInMillis();
		tfs = new TimeFormatString("%c", theTime);
		// The %t conversion below takes this TimeFormatString as its argument and expands its own
		// %c format.
		Object[] theValues = {tfs};
		
		try {
			System.out.println (Csprintf.sprintf("Todays date and time are: %t", theValues));

			// No time value is passed here, unlike the strftime calls above.
			System.out.println(CTime.strftime("Today's date is %c"));

			// The length of the flags string is reported as the number of flags.
			System.out.println ("There are " + CTime.getFlagsString().length() + " flags to parse.");
			System.out.println ("Consisting of the flags: " + CTime.getFlagsString());

			// This line and the five after it print ISO 8601 style layouts: calendar date, ordinal
			// date, week date, time, basic date-time and ordinal date-time.
			System.out.println(CTime.strftime("%Y-%m-%d"));
			System.out.println(CTime.strftime("%Y-%j"));
			System.out.println(CTime.strftime("%G-W%V-%u"));
			System.out.println(CTime.strftime("%H:%M:%S"));
			System.out.println(CTime.strftime("%Y%m%dT%H%M%S"));
			System.out.println(CTime.strftime("%Y-%jT%H:%M:%S"));

			System.out.println(CTime.strftime("Abbreviated weekday name example                 : %%a %a"));
			System.out.println(CTime.strftime("Full weekday name example                        : %%A %A"));
			System.out.println(CTime.strftime("Abbreviated month name example                   : %%b %b"));
			System.out.println(CTime.strftime("Full month name example                          : %%B %B"));
			System.out.println(CTime.strftime("Standard date & time string                      : %%c %c"));
			System.out.println(CTime.strftime("day of the month as a dcimal number [01,31]      : %%d %d"));
			System.out.println(CTime.strftime("<month>/<day>/<year>                             : %%D %D"));
			System.out.println(CTime.strftime("day of the month as a decimal number [ 1,31]     : %%e %e"));
			System.out.println(CTime.strftime("%%Y-%%m-%%d                                         : %%F %F"));
			System.out.println(CTime.strftime("Hour, 24 hour format example                     : %%H %H"));
			System.out.println(CTime.strftime("Hour, 12 hour format example                     : %%I %I"));
			System.out.println(CTime.strftime("Day of the year as a number example              : %%j %j"));
			System.out.println(CTime.strftime("Month as a number example                        : %%m %m"));
			System.out.println(CTime.strftime("A <newline> character                            : %%n %n"));
			System.out.println(CTime.strftime("Minute as a number example                       : %%M %M"));
			System.out.println(CTime.strftime("AM or PM example                                 : %%p %p"));
			System.out.println(CTime.strftime("Second as a number example                       : %%S %S"));
			// Colons bracket the tab so that it can be seen in the output.
			System.out.println(CTime.strftime("A <tab> character                                : %%t :%t:")); 
			System.out.println(CTime.strftime("Week of the year, Sunday as the first day example: %%U %U"));
			System.out.println(CTime.strftime("weekday as a decimal example                     : %%w %w"));
			System.out.println(CTime.strftime("Week of the year, Monday as the first day example: %%W %W")); 
			System.out.println(CTime.strftime("Standard date string example                     : %%x %x"));
			System.out.println(CTime.strftime("Standard time string example                     : %%X %X"));
			System.out.println(CTime.strftime("Year in decimal without century example          : %%y %y"));
			System.out.println(CTime.strftime("Year in decimal with century example             : %%Y %Y"));
			System.out.println(CTime.strftime("<hour><minute> offset to GMT                     : %%z %z"));
			System.out.println(CTime.strftime("Time zone name example                           : %%Z %Z"));
		} // end try for catch CsprintfExceptions
		catch (CsprintfExceptions csfE) {
			// Any formatting exception fails the test; the printed lines themselves are not
			// checked.
			fail();
		}
	}

}
