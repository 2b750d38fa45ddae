package com.oblerio.utils.c_time;

import com.oblerio.utils.JavaVersionCheck;
import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

/**
CTime is an implementation of the C programming language strftime function.
<br><br>
Each public method returns a String with the information requested or NSF (No such format)
if the invocation of the method can not return a properly formatted result or the method does
not do what the name of the method indicates.
<p> In some cases, this package does not always provide the information indicated
in the strftime documentation, in those cases, the resulting string may be blank
to signify no information or, if the value of the information cannot be provided
as requested, "NSF" for No Such Format.
<p> <i>Note: This package's strftime method requires Java 1.5_16 or better 
JVM to perform properly.</i>
<p><br>Public Methods:
@see #abbreviatedMonthName()
@see #abbreviatedMonthName(int)
@see #abbreviatedWeekdayName()
@see #abbreviatedWeekdayName(int)
@see #CTime()
@see #CTime(TimeFormatString)
@see #dayOfTheMonthAsNumber()
@see #dayOfTheYearAsNumber()
@see #fullMonthName()
@see #fullMonthName(int)
@see #fullWeekdayName()
@see #fullWeekdayName(int)
@see #getFlagsString()
@see #getVersion()
@see #hourIn12HourFormat()
@see #hourIn24HourFormat()
@see #isDateValid()
@see #localesEquivalentOfAmOrPm()
@see #minuteAsANumber()
@see #monthAsANumber()
@see #percentSign()
@see #secondAsANumber()
@see #standardDateString()
@see #standardTimeString()
@see #strftime(String)
@see #strftime(String,long)
@see #strftime(TimeFormatString)
@see #theStandardDateTime()
@see #timeZoneName()
@see #weekdayAsADecimal()
@see #weekOfTheYearMondayAsTheFirstDay()
@see #weekOfTheYearSundayAsTheFirstDay()
@see #yearInDecimalWithCentury()
@see #yearInDecimalWithoutCentury()
*/


public class CTime {
	private final static String NO_SUCH_FORMAT = "NSF";
	/**
	 * Returned as is by getFlagsString; the parser's switch cases do not read it, so each new
	 * specifier has to be added in both places.
	 */
	private final static String parseChars = "aAbBcCdDeFgGhHIjmMnprRStTuUVwWxXyYzZ%";

	// The following constants should probably be replaced by a call to Resource concerning locales
	private final String afterMidnightPastMidayLocalLocale[] = {"AM", "PM"};

	private final static String abbreviatedWeekdayNames[] = { "Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
	/**
	 * Each entry is appended to the matching abbreviation and then to "day" to build the full
	 * name, so both arrays must stay in the same Sunday-first order.
	 */
	private final static String fullWeekdayNames[] = { "","","s","nes","rs","","ur"};
	private final static String abbreviatedMonthNames[] = { "Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
	/**
	 * Each entry completes the matching abbreviation, so "Jan" plus "uary" gives "January"; both
	 * arrays must keep the same January-first order.
	 */
	private final static String monthNames[] = { "uary","ruary","ch","il","","e","y","ust","tember","ober","ember","ember"};

    private boolean               badDate         = false;
    private boolean               invalidversion  = false;
    private boolean               inDst           = false;
	private Calendar      aCalendar       = null;
	private Date          aDate           = null;
	private TimeFormatString aTimeFormatString = null;

	private final static String compileDate = "Fri Apr 20 22:55:30 PDT 2009";
	private final static String versionString = "X.1.0.0";

	/**
	Initializes the default values of the e.g. Calendar that strftime
	uses, makes sure the version of Java is correct for this package, as well...
	*/

	public CTime() {
		badDate = false;

		// When the version check fails, aCalendar is left null and every public formatter returns
		// NSF or an empty string instead of touching it.
		if (validVersion()) {
			aCalendar        =  Calendar.getInstance();
			aDate            =  new Date();
			inDst            =  aCalendar.getTimeZone().inDaylightTime(aDate);
		}
	}

	/**
	This constructor allows the programmer to pass a format string together with
	an alternative date-time value for strftime to access in the form of
	milliseconds since Jan 1, 1970 (midnight).
	@param tfs the TimeFormatString object the programmer wants to pass the constructor
	*/

	public CTime(TimeFormatString tfs) {
		if (validVersion()) {
			try {
				// An empty format string leaves aTimeFormatString and aCalendar null, so
				// parseTimeFormatString() then returns an empty string.
				if (0 != tfs.getFormatString().length()) {
					aTimeFormatString = new TimeFormatString(tfs.getFormatString(), tfs.getTimeInMilliseconds());
					aCalendar         = Calendar.getInstance();

					aCalendar.setTimeInMillis(tfs.getTimeInMilliseconds());
					aDate             = aCalendar.getTime();
					inDst             = aCalendar.getTimeZone().inDaylightTime(aDate);
				}
			} catch (java.lang.NullPointerException npE) {
				npE.printStackTrace();
			}
		}
	}

	/**
	Returns the version of the package.
	*/

	public static String getVersion() {
		return versionString+" ("+compileDate+")";
	}

	/**
	 * This also sets invalidversion, which every formatter checks; it shows a dialog on each
	 * failed call, including every call from monthIsValid.
	 */
	private boolean validVersion() {
		JavaVersionCheck jvc = new JavaVersionCheck();

		if (jvc.versionGT(1,5,15)) {
			invalidversion = false;
			return true;
		} else {
			JOptionPane.showMessageDialog(null, "com.oblerio requires Java JVM 1.5_16 or above.\n"+
				  						  "You are using"+jvc.getCurrentVersion()+"\n"+
				  						  "All calls to this package will return "+NO_SUCH_FORMAT+'\n'+
				  						  "until you upgrade to at least JVM 1.5.0_16.");
			invalidversion = true;
			return false;
		}
	}

	/**
	Returns whether or not the date is valid.
	@return returns true if the date is valid and false if the date is not valid.
	*/

    public boolean isDateValid() {
    	return !badDate;
    }

	private boolean monthIsValid(int aMonth) {
		if (validVersion()) {
			// Months are 0-based here, to match Calendar.MONTH.
			if ((aMonth >= 0) && (12 > aMonth)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	Returns the abbreviated weekday name of the current date, or an empty
	string if the Java version is not supported.
	@return abbreviated weekday name of the current date
	@see #abbreviatedWeekdayName(int)
	*/

	public String abbreviatedWeekdayName() {
		// This returns an empty string on a bad version, while the int overload returns NSF.
		if (invalidversion) { return ""; }
		return abbreviatedWeekdayName(aCalendar.get(Calendar.DAY_OF_WEEK));
	}

	/**
	If the parameter is a integer between 1 and 7 then the return value is the
	U.S. three-letter abbreviation for the day of the week, where
	<p><table border='1' cellpadding='3'>
 	<tr><td>1</td><td>=</td><td>Sunday</td>
 	<tr><td>2</td><td>=</td><td>Monday</td>
 	<tr><td>3</td><td>=</td><td>Tuesday</td>
 	<tr><td>4</td><td>=</td><td>Wednesday</td>
 	<tr><td>5</td><td>=</td><td>Thursday</td>
 	<tr><td>6</td><td>=</td><td>Friday</td>
 	<tr><td>7</td><td>=</td><td>Saturday</td>
 	</table>
	<p>If the parameter is not 1-7 then the return value is {@value #NO_SUCH_FORMAT}.
	@param dayOffset the number of the day of the week (1-7).
	@return the abbreviated weekday name according to the value of the parameter.
	@see #abbreviatedWeekdayName()
	*/

	public String abbreviatedWeekdayName(int dayOffset) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		// The accepted range 1 to 7 matches Calendar.DAY_OF_WEEK, which runs from Sunday as 1 to
		// Saturday as 7.
		if ((dayOffset>0) && (8>dayOffset)) {
			return abbreviatedWeekdayNames[dayOffset-1];
		} else {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the full day name for the current date.
	@return the full day name for the current date
	@see #fullWeekdayName(int)
	*/

	public String fullWeekdayName() {
		// No version check here; on a bad version aCalendar is null and this call throws before
		// the overload can return NSF.
		return fullWeekdayName(aCalendar.get(Calendar.DAY_OF_WEEK));
	}

	/**
	If the parameter is a integer between 1 and 7 then the return value is the
	full day of the week, where
	<p><table border='1' cellpadding='3'>
 	<tr><td>1</td><td>=</td><td>Sunday</td>
 	<tr><td>2</td><td>=</td><td>Monday</td>
 	<tr><td>3</td><td>=</td><td>Tuesday</td>
 	<tr><td>4</td><td>=</td><td>Wednesday</td>
 	<tr><td>5</td><td>=</td><td>Thursday</td>
 	<tr><td>6</td><td>=</td><td>Friday</td>
 	<tr><td>7</td><td>=</td><td>Saturday</td>
 	</table>
	<p>If the parameter is not 1-7 then the return value is {@value #NO_SUCH_FORMAT}.
	@param dayOffset the number of the day of the week (1-7).
	@return the full weekday name according to the value of the parameter.
	@see #fullWeekdayName()
	*/

	public String fullWeekdayName(int dayOffset) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		if ((dayOffset>0) && (8>dayOffset)) {
			return abbreviatedWeekdayNames[dayOffset-1] + fullWeekdayNames[dayOffset-1] + "day";
		} else {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the abbreviated month name for the current date.
	@return the abbreviated month name for the current date
	@see #abbreviatedMonthName(int)
	*/


	public String abbreviatedMonthName() {
		// Calendar.MONTH is 0-based, which matches the indexing of abbreviatedMonthNames.
		return abbreviatedMonthName(aCalendar.get(Calendar.MONTH));
	}

	/**
	Returns the abbreviated month name of the given parameter.
	@param monthOffset an integer between 0 and 11 inclusive
	@return the abbreviated month name of the given parameter
	@see #abbreviatedMonthName()
	*/

	public String abbreviatedMonthName(int monthOffset) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		if (monthIsValid(monthOffset)) {
			return abbreviatedMonthNames[monthOffset];
		} else {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the month name of the current date.
	@return the month name of the current date
	@see #fullMonthName(int)
	*/

	public String fullMonthName() {
		return fullMonthName(aCalendar.get(Calendar.MONTH));
	}

	/**
	Returns the month name of the given parameter.
	@param monthOffset an integer between 0 and 11 inclusive
	@return the month name of the given parameter
	@see #fullMonthName()
	*/

	public String fullMonthName(int monthOffset) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		if (monthIsValid(monthOffset)) {
			return abbreviatedMonthNames[monthOffset]+monthNames[monthOffset];
		} else {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Gives out the full date representation for the program's current locale.
	@return the full date representation for the program's current locale
	*/

	public String theStandardDateTime() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
			return df.format(aCalendar.getTime());
		} catch (java.lang.NullPointerException npE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the day of the month, zero-padded (01-31).
	@return the day of the month, zero-padded (01-31)
	*/

	public String dayOfTheMonthAsNumber() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.DAY_OF_MONTH)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the hour in the 24-hour clock, zero-padded (00-23).
	@return the hour in the 24-hour clock, zero-padded (00-23)
	*/

	public String hourIn24HourFormat() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.HOUR_OF_DAY)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the hour in the 12-hour clock (0-11).
	@return the hour in the 12-hour clock (0-11)
	*/

	public String hourIn12HourFormat() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		// Calendar.HOUR runs from 0 to 11, so noon and midnight both show as 0, and the value is
		// not zero-padded.
		return String.valueOf(aCalendar.get(Calendar.HOUR));
	}

	/**
	Returns the day of the year, zero-padded (001-366).
	@return the day of the year, zero-padded (001-366)
	*/

	public String dayOfTheYearAsNumber() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%03d", Integer.valueOf(aCalendar.get(Calendar.DAY_OF_YEAR)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the month of the year, zero-padded (01-12).
	@return the month of the year, zero-padded (01-12)
	*/

	public String monthAsANumber() {
		int month = 0;


		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			// Calendar.MONTH is 0-based; adding 1 gives 1 to 12 for display.
			month = aCalendar.get(Calendar.MONTH)+1;
		return Csprintf.sprintf("%02d", Integer.valueOf(month));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the minute, zero-padded (00-59).
	@return the minute, zero-padded (00-59)
	*/

	public String minuteAsANumber() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.MINUTE)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns 'AM' or 'PM' for the current time.
	@return the locales equivalent of 'AM' or 'PM'
	*/

	public String localesEquivalentOfAmOrPm() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		// Calendar.AM_PM is 0 for AM and 1 for PM
		return afterMidnightPastMidayLocalLocale[aCalendar.get(Calendar.AM_PM)];
	}

	/**
	Returns the second, zero-padded (00-61).
	@return the second, zero-padded (00-61)
	*/

	public String secondAsANumber() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.SECOND)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the week of the year as given by the calendar.
	@return the week of the year
	@see #weekOfTheYearMondayAsTheFirstDay()
	*/

	public String weekOfTheYearSundayAsTheFirstDay() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		return String.valueOf(aCalendar.get(Calendar.WEEK_OF_YEAR));
	}

	/**
	Returns the weekday as a decimal (1-7 where Sunday is 1).
	@return the weekday as a decimal (1-7 where Sunday is 1)
	*/

	public String weekdayAsADecimal() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		return String.valueOf(aCalendar.get(Calendar.DAY_OF_WEEK));
	}

	/**
	Returns the week of the year as given by the calendar.
	@return the week of the year
	@see #weekOfTheYearSundayAsTheFirstDay()
	*/

	public String weekOfTheYearMondayAsTheFirstDay() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		return String.valueOf(aCalendar.get(Calendar.WEEK_OF_YEAR));
	}

	/**
	Returns the standard date string.
	@return the standard date string
	*/

	public String standardDateString() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
			return df.format(aCalendar.getTime());

		} catch (java.lang.NullPointerException npE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the standard time string.
	@return the standard time string
	*/

	public String standardTimeString() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			DateFormat df = DateFormat.getTimeInstance(DateFormat.FULL);
			return df.format(aCalendar.getTime());

		} catch (java.lang.NullPointerException npE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the year, zero-padded (00-99).
	@return the year, zero-padded (00-99)
	*/

	public String yearInDecimalWithoutCentury() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.YEAR) % 100));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	/**
	Returns the year, zero-padded to four digits.
	@return the year, zero-padded to four digits
	*/

	public String yearInDecimalWithCentury() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%04d", Integer.valueOf(aCalendar.get(Calendar.YEAR)));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}

	}

	/**
	Returns the time zone name for the time zone in use
	@return the time zone name for the time zone in use
	*/

	public String timeZoneName() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		return aCalendar.getTimeZone().getDisplayName();
	}

	/**
	Returns a String with a single percent character ('%').
	@return a String with a single percent character ('%')
	*/

	public String percentSign() {
		return "%";
	}

	/**
	 * The version check comes after aCalendar is read, so with a bad version this throws before it
	 * can return NSF.
	 */
	private String getWeekOfThisYearMondayAsFirstDayOfWeek() {
		int currentWeek    = aCalendar.get(Calendar.DAY_OF_YEAR);
		int currentYear    = aCalendar.get(Calendar.YEAR);
		int firstDayOfYear = aCalendar.get(Calendar.DAY_OF_WEEK);

        Calendar anotherCalendar = Calendar.getInstance();

		if (invalidversion) { return NO_SUCH_FORMAT; }

		// The comparison day is January 1 of the current year, and the hour is set to 13 through
		// the 24-hour HOUR_OF_DAY field, so the hour of the run does not matter.
		anotherCalendar.set(Calendar.YEAR, currentYear);
        anotherCalendar.set(Calendar.DAY_OF_MONTH, 1);
        anotherCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        anotherCalendar.set(Calendar.HOUR_OF_DAY, 13);
        anotherCalendar.set(Calendar.MINUTE, 0);
        anotherCalendar.set(Calendar.SECOND, 0);

        firstDayOfYear = anotherCalendar.get(Calendar.DAY_OF_WEEK);

        // Weeks run Monday to Sunday and are counted from the one that holds January 1. Unless that
        // day is a Monday, the days before the first Monday are week 00.
        currentWeek = (currentWeek - 1 + (firstDayOfYear + 5) % 7) / 7 + 1;
        if (firstDayOfYear != Calendar.MONDAY) {
			currentWeek--;
        }

		try {
		  return Csprintf.sprintf("%02d", Integer.valueOf(currentWeek));
		} catch (CsprintfExceptions csfE) {
		  return NO_SUCH_FORMAT;
		}
	}

	private int getWeekBasedYearNumeric() {
		if (invalidversion) { return -1; }

		int currentYear    = aCalendar.get(Calendar.YEAR);
		int dayOfWeek      = aCalendar.get(Calendar.DAY_OF_WEEK);
		// The day of the month of the Thursday in the same Monday to Sunday week.
		int thursday       = aCalendar.get(Calendar.DAY_OF_MONTH) - (dayOfWeek + 5) % 7 + 3;

		// A week belongs to the year that holds its Thursday, so early January days can belong to
		// the previous year and late December days to the next one.
		if ( (aCalendar.get(Calendar.MONTH) == Calendar.JANUARY) && (1 > thursday) ) {
				currentYear = currentYear-1;
		} else if ( (aCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) && (31 < thursday) ) {
				currentYear = currentYear+1;
		}
		return currentYear;
	}

	private String getWeekBasedYear() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		try {
			return Csprintf.sprintf("%4d", Integer.valueOf(getWeekBasedYearNumeric()));
		} catch (CsprintfExceptions csfE) {
			return NO_SUCH_FORMAT;
		}
	}

	private String convertIntTimeZone2HoursMinutes(int offsetValue) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
	    String finalValue   = "";
	    int    hourOffset   = 0;
	    int    minuteOffset = 0;
	    int    rawOffset    = 0;
	    boolean negative    = offsetValue < 0;
	    Object offsetObjects[] = new Object[2];

	    // The offset is what is added to UTC to get local time, so
	    // time zones in the western hemisphere will give negative values while
	    // time zones in eastern hemisphere will be positive while time zones on the Prime Meridien will be 0.

        rawOffset = offsetValue;

	    if (negative) {
	    	rawOffset = -offsetValue;
	    }
        // Offsets arrive in milliseconds; for example -28800000 becomes 28800 seconds, which is 8
        // hours and 0 minutes, giving "-0800".
        rawOffset = rawOffset / 1000;
	    hourOffset = rawOffset/3600;                           // how many hours?
	    rawOffset = rawOffset - (hourOffset * 3600);           // how many seconds leftover
	    minuteOffset = rawOffset/60;                           // how many minutes left from the seconds leftover

	    offsetObjects[0] = Integer.valueOf(hourOffset);
	    offsetObjects[1] = Integer.valueOf(minuteOffset);

	    try {
			finalValue = Csprintf.sprintf("%02d%02d", offsetObjects);
			// The sign is put on after formatting because the hours and minutes were made positive
			// beforehand.
			if (negative) {
				finalValue = "-"+finalValue;
			}
	    } catch (CsprintfExceptions csE) {
	    	  finalValue = NO_SUCH_FORMAT;
	    }
	    return finalValue;
	}

	private String parseTimeFormatString() {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		// no format string was stored when the given one was empty or missing
		if (null == aTimeFormatString) { return ""; }
		return parseTimeFormatString(aTimeFormatString.getFormatString());
	}

	private String parseTimeFormatString(String inputSource) {
		if (invalidversion) { return NO_SUCH_FORMAT; }
		StringBuffer target  = new StringBuffer("");
		int          nextPos = 0;
		String       targetAppend = "";

		if ((null == inputSource) || (inputSource.length() <= 0)) {
			return target.toString();
		}

		// Literal text before the next '%' is copied through unchanged.
		while ((nextPos<inputSource.length()) && ('%' != inputSource.charAt(nextPos))) {
		    target.append(inputSource.charAt(nextPos++));
		}

		// A '%' as the last character has no specifier, so NSF is appended; when no '%' remains at
		// all, nothing is appended.
		if ((nextPos + 1) >= inputSource.length()) {
			if (nextPos != inputSource.length()) {
				target.append(NO_SUCH_FORMAT);
			    nextPos = inputSource.length()+1;
			}
		} else {
			targetAppend = ""; // clear this out ever time
			// This skips the '%' so that the switch reads the specifier character.
			nextPos++;
			switch(inputSource.charAt(nextPos)) {
				case 'a' :	targetAppend = abbreviatedWeekdayName();            break;
				case 'A' :	targetAppend = fullWeekdayName();                   break;
				case 'b' :	targetAppend = abbreviatedMonthName();              break;
				case 'B' :	targetAppend = fullMonthName();  	                break;
				case 'c' :	targetAppend = abbreviatedWeekdayName() + " " +
							  	           abbreviatedMonthName() + " " +
							  	           dayOfTheMonthAsNumber() + " " +
							               hourIn24HourFormat() + ":" +
							               minuteAsANumber() + ":" +
							               secondAsANumber() + " " +
							               yearInDecimalWithCentury();              break;
				case 'C' : 	try {
							  // Integer division gives the century, for example 2009 / 100 = 20.
							  targetAppend = Csprintf.sprintf("%02d", Integer.valueOf(aCalendar.get(Calendar.YEAR)/100));
							} catch (CsprintfExceptions csfE) {
							  targetAppend = NO_SUCH_FORMAT;
							}
							break;
				case 'd' :	targetAppend = dayOfTheMonthAsNumber();             break;
				case 'D' :	targetAppend = monthAsANumber()+"/"+
											dayOfTheMonthAsNumber()+"/"+
											yearInDecimalWithCentury();         break;
				case 'e' :  try {
							  // %2d pads with a space instead of a zero, so the 5th gives " 5".
							  targetAppend = Csprintf.sprintf("%2d", Integer.valueOf(aCalendar.get(Calendar.DAY_OF_MONTH)));
							} catch (CsprintfExceptions csfE) {
							  targetAppend = NO_SUCH_FORMAT;
							}
							break;
				case 'F' :  targetAppend = yearInDecimalWithCentury()+"-"+
											monthAsANumber()+"-"+
											dayOfTheMonthAsNumber();            break;
				case 'g' :  try {
							  targetAppend = Csprintf.sprintf("%02d", Integer.valueOf(getWeekBasedYearNumeric() % 100));
							} catch (CsprintfExceptions csfE) {
							  targetAppend = NO_SUCH_FORMAT;
							}
							break;
				case 'G' :  targetAppend = getWeekBasedYear();                  break;
				case 'h' :	targetAppend = abbreviatedMonthName();              break;
				case 'H' : 	targetAppend = hourIn24HourFormat();                break;
				case 'I' : 	targetAppend = hourIn12HourFormat();                break;
				case 'j' : 	targetAppend = dayOfTheYearAsNumber();              break;
				case 'm' : 	targetAppend = monthAsANumber();                    break;
				case 'M' : 	targetAppend = minuteAsANumber();                   break;
				case 'n' : 	targetAppend = "\n";                                break;
				case 'p' :	targetAppend = localesEquivalentOfAmOrPm();         break;
				case 'r' : 	targetAppend = hourIn12HourFormat()+":"+
			   		   minuteAsANumber()+":"+
			   		   secondAsANumber()+" "+
			   		   localesEquivalentOfAmOrPm();                             break;
				case 'R' : 	targetAppend = hourIn24HourFormat()+":"+
							   minuteAsANumber();                               break;
				case 'S' : 	targetAppend = secondAsANumber();                   break;
				case 't' : 	targetAppend = "\t";                                break;
				case 'T' : 	targetAppend = hourIn24HourFormat()+":"+
							   minuteAsANumber()+":"+
							   secondAsANumber();                               break;
				// DAY_OF_WEEK is never 0, so this branch does not run and %u gives the same value
				// as %w.
				case 'u' : 	if (aCalendar.get(Calendar.DAY_OF_WEEK) == 0) {
							  targetAppend = "7";
							} else {
							  targetAppend = weekdayAsADecimal();
							}
							break;
				case 'U' : 	targetAppend = weekOfTheYearSundayAsTheFirstDay();          break;
				case 'V' : 	targetAppend = getWeekOfThisYearMondayAsFirstDayOfWeek();   break;
				case 'w' : 	targetAppend = weekdayAsADecimal();                         break;
				case 'W' : 	targetAppend = weekOfTheYearMondayAsTheFirstDay();          break;
				case 'x' : 	targetAppend = monthAsANumber()+"/"+
											dayOfTheMonthAsNumber()+"/"+
											yearInDecimalWithoutCentury();              break;
				case 'X' : 	targetAppend = hourIn24HourFormat()+":"+
								 minuteAsANumber()+":"+
								 secondAsANumber();                                     break;
				case 'y' : 	targetAppend = yearInDecimalWithoutCentury();           break;
				case 'Y' : 	targetAppend = yearInDecimalWithCentury();              break;
				case '%' : 	targetAppend = "%";                                     break;
				// An offset is produced only for zones that use daylight time; other zones, UTC
				// among them, give an empty string.
				case 'z' : 	if (aCalendar.getTimeZone().useDaylightTime()) {
							  int dstOffset =  aCalendar.get(Calendar.DST_OFFSET);
							  int gmtOffset =  aCalendar.get(Calendar.ZONE_OFFSET);
							  // inDst was computed once, in the constructor, for the date being
							  // formatted, not for the current date.
							  if (inDst) {
							  	targetAppend =  convertIntTimeZone2HoursMinutes(gmtOffset+dstOffset);
							  } else {
							  	targetAppend =  convertIntTimeZone2HoursMinutes(gmtOffset);
							  }
							} else {
							  targetAppend = "";
							}
							break;
				case 'Z' : 	targetAppend = timeZoneName();                          break;
				default:    targetAppend = NO_SUCH_FORMAT;                          break;
			}

			target.append(targetAppend);
			// This steps past the specifier; the rest of the string is then handled by recursion,
			// one level per '%' directive.
			if (++nextPos >= inputSource.length()) {
				return target.toString();
			}
			return target.toString()+parseTimeFormatString(inputSource.substring(nextPos));
		}
		return target.toString();
	}

	/**
	This is a substitute for the C library function "strftime".
	@param formatString the format string developers can specify to
			have the information they want passed accordingly
	<p>The formatString parameter passed either to the strftime method
	should contain one or more of the following strings:
	<table border='1' cellpadding='0'>
	<tr><td colspan='15' align='center'><b>Specifiers for the formatString parameter of the strftime()</b></td></tr>
	<tr align='center'><td><b>%%</b></td><td><b>%%a</b></td><td><b>%%A</b></td><td><b>%%b</b></td><td><b>%%B</b></td><td><b>%%c</b></td><td><b>%%C</b></td><td><b>%%d</b></td><td><b>%e</b></td>
	                   <td><b>%%D</b></td><td><b>%%F</b></td><td><b>%%g</b></td><td><b>%%G</b></td><td><b>%%h</b></td><td><b>%%H</b></td></tr>
	<tr align='center'><td><b>%%I</b></td><td><b>%%j</b></td><td><b>%%m</b></td><td><b>%%M</b></td><td><b>%%n</b></td><td><b>%%p</b></td><td><b>%%r</b></td><td><b>%%R</b></td><td><b>%%S</b></td>
	                   <td><b>%%t</b></td><td><b>%%T</b></td><td><b>%%u</b></td><td><b>%%U</b></td><td><b>%%V</b></td><td><b>%%w</b></td></tr>
	<tr align='center'><td><b>%%W<b></td><td><b>%%x</b></td><td><b>%%X</b></td><td><b>%%y</b></td><td><b>%%Y</b></td><td><b>%%z</b></td></tr>
	</table>
	<p>
	<table border='1' cellpadding='0'>
	<tr><td colspan='2'><b>Please note:</b> Unless specifically stated, strftime returns the
	requested value as a String in the C-locale, e.g. the results are 'standard' U.S. English.
	</td></tr>
 	<tr><td><b>Flag</b></td><td><b>Explanation</b></td>
 	<tr><td>%a</td><td>Abbreviated weekday name (Mon, Tue, etc...)</td>
 	<tr><td>%A</td><td>Full weekday name (Monday, Tuesday, etc...)</td>
 	<tr><td>%b</td><td>Abbreviated month name (Jan, Feb, etc...)</td>
 	<tr><td>%B</td><td>Full month name (January, February, etc...)</td>
 	<tr><td>%c</td><td>Date and time, %a %b %d %H:%M:%S %Y</td>
 	<tr><td>%C</td><td>Century number, zero-padded (00-99)</td>
 	<tr><td>%d</td><td>Day of the month, zero-padded (01-31)</td>
 	<tr><td>%e</td><td>Day of the month, space-padded ( 1-31)</td>
 	<tr><td>%D</td><td>%m/%d/%Y</td>
 	<tr><td>%F</td><td>Equivalent to %Y-%m-%d (e.g. ISO 8601 date string)</td>
 	<tr><td>%g</td><td>The 2-digit year corresponding to the ISO week number (00-99)</td>
 	<tr><td>%G</td><td>The 4-digit year corresponding to the ISO week number</td>
 	<tr><td>%h</td><td>Equivalent to %b, abbreviated month name (Jan, Feb, etc...)</td>
 	<tr><td>%H</td><td>Hour in the 24-hour clock, zero-padded (00-23)</td>
 	<tr><td>%I</td><td>Hour in the 12-hour clock (0-11)</td>
 	<tr><td>%j</td><td>Day of the year, zero-padded (001-366)</td>
 	<tr><td>%m</td><td>Month of the year, zero-padded (01-12)</td>
 	<tr><td>%M</td><td>Minute, zero-padded (00-59)</td>
 	<tr><td>%n</td><td>Newline character</td>
 	<tr><td>%p</td><td>The locale's equivalent of AM or PM</td>
 	<tr><td>%r</td><td>%I:%M:%S %p</td>
 	<tr><td>%R</td><td>%H:%M</td>
 	<tr><td>%S</td><td>Second, zero-padded (00-61)</td>
 	<tr><td>%t</td><td>Tab character</td>
 	<tr><td>%T</td><td>%H:%M:%S</td>
 	<tr><td>%u</td><td>Weekday as a decimal (1-7 where Sunday is 1)</td>
 	<tr><td>%U</td><td>Week of the year as given by the calendar</td>
 	<tr><td>%V</td><td>Week of the year (the first Monday is the first day of the first week (00-53)</td>
 	<tr><td>%w</td><td>Weekday as a decimal (1-7 where Sunday is 1)</td>
 	<tr><td>%W</td><td>Week of the year as given by the calendar</td>
 	<tr><td>%x</td><td>%m/%d/%y</td>
 	<tr><td>%X</td><td>%H:%M:%S</td>
 	<tr><td>%y</td><td>Year, zero-padded (00-99)</td>
 	<tr><td>%Y</td><td>Year, zero-padded to four digits</td>
 	<tr><td>%z</td><td>The time zone offset as [-]hhmm, empty if the time zone has no daylight time</td>
 	<tr><td>%Z</td><td>The time zone by name</td>
 	<tr><td>%%</td><td>Placing two percents next to each other will blurt a single percent out</td>
  </table>

	@see #strftime(TimeFormatString)
	@see #strftime(String,long)
	*/

	public static String strftime(String formatString) {
		// This always formats the current time, because the no-argument constructor takes the time
		// at construction.
		CTime aTime  = new CTime();

		return aTime.parseTimeFormatString(formatString);
	}

	/**
	This is a substitute for the C library function "strftime". It takes a TimeFormatString
	object, and, like the strftime method that only requires a String, returns a String
	formatted based upon the contents of the TimeFormatString object parameter.
	@param tfs the given TimeFormatString object
	@see #strftime(String)
	@see #strftime(String,long)
	*/

	public static String strftime(TimeFormatString tfs) {
		// The format string and the time travel together in tfs; an empty format string produces
		// an empty result.
		CTime aTime = new CTime(tfs);

		return aTime.parseTimeFormatString();
	}

	/**
	This is a substitute for the C library function "strftime". This method allows the
	programmer to specify the value of the date to as long ms. An example of the value
	would be, e.g., a return value of System#CurrentTimeMillis().
	@param formatString the format string developers can specify to have the information
			they want passed accordingly
	@param  aTimeInMilliseconds a long value representing the number of milliseconds
			since Midnight Jan 1. 1970 UTC
	@see #strftime(String)
	@see #strftime(TimeFormatString)
	*/

	public static String strftime(String formatString,long aTimeInMilliseconds) {
		TimeFormatString tfs = new TimeFormatString(formatString, aTimeInMilliseconds);

		return strftime(tfs);
	}

	/**
	Gets the flags string defined by CTime which may be formed in an applicable strftime
	format string.
	@return the flags string
	*/

	public static String getFlagsString() {
		return parseChars;
	}
}
