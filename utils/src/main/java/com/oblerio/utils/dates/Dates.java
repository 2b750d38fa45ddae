package com.oblerio.utils.dates;

import com.oblerio.utils.JavaVersionCheck;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * The Dates class helps manage dates as designed.
 * It includes the ability to know if the date is
 * in a leap year.  The methods are divided into
 * those that operate statically and those that
 * operate on the Dates object created.
 * 
 * Has a static block to set up the 
 * array that has the number of 
 * days to the first day of each month.
 * 
 *
 */
public class Dates {
  /** The number of days per month in a standard year. */
  private static final int[] LAST_DAY_IN_MONTH =
      {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  /** The number of days to the first day of each month. */
  private static final int[] DAYS_TO_FIRST_OF_MONTH =
      new int[12];
  static {
  //31,59,90,120,151,181,212,243,273,304,334,365 
    DAYS_TO_FIRST_OF_MONTH[1] = 31;
    // Cumulative days before each month in a common year, e.g. March is 31 + 28 = 59. Index 0
    // keeps the default 0 for January.
    DAYS_TO_FIRST_OF_MONTH[2] = 59;
    DAYS_TO_FIRST_OF_MONTH[3] = 90; 
    DAYS_TO_FIRST_OF_MONTH[4] = 120;
    DAYS_TO_FIRST_OF_MONTH[5] = 151;
    DAYS_TO_FIRST_OF_MONTH[6] = 181;
    DAYS_TO_FIRST_OF_MONTH[7] = 212; 
    DAYS_TO_FIRST_OF_MONTH[8] = 243;
    DAYS_TO_FIRST_OF_MONTH[9] = 273;
    DAYS_TO_FIRST_OF_MONTH[10] = 304;  
    DAYS_TO_FIRST_OF_MONTH[11] = 334;
}
  
  /**
   * Starts at the current time. The constructors taking a Date or milliseconds move it only when
   * the version check passes.
   */
  private Calendar aCal = Calendar.getInstance();
  
  /**
   * Only the no-argument constructor and validVersion() itself set this flag; the other
   * constructors rely on validVersion() setting it.
   */
  private boolean invalidVersion = false;
  

  public Dates()  {
    if ( !validVersion() ) { //Is the version of Java support in operation. 
      invalidVersion = true; //validVersion() reports the error.
    }
  }
  
  
  public Dates(Date theDate)  {
    if ( validVersion() ) {
      aCal.setTime(theDate);    
    }
  }
  
  
  public Dates(long timeInMilliseconds)  {
    if ( validVersion() ) {
      aCal.setTimeInMillis(timeInMilliseconds);
    }

  }
  

  
  
  /** Returns the last day in the provided month.*/
  public static int lastDayInMonth(int Month) 
  {
    // Month is zero-based as in Calendar and is not checked, so values outside 0..11 throw
    // ArrayIndexOutOfBoundsException. February always gives 28, even in a leap year.
    return LAST_DAY_IN_MONTH[Month] ;
  }
  
  
  /** Returns the Number of days from January 1st 
   *  to the first day of the month. 
   *  If leap year, it adds one for the 29th of February.
   *  
   *  This static method means you do not need to 
   *  construct the class to get the number. */
  public static int daysToFirstOfMonth() {
      Date aDate = new Date();
      Calendar aCalendar = Calendar.getInstance();
      
      aCalendar.setTime(aDate);
      
      // For today, e.g. in a leap year on April 10 the result is 90 + 1 = 91.
      return  DAYS_TO_FIRST_OF_MONTH[aCalendar.get(aCalendar.MONTH)] +
              (Dates.inLeapYear()?1:0);
      
  }
  
  
  /** Returns the Number of days from January 1st 
   *  to the first day of the month. 
   *  If leap year, it adds one for the 29th of February.
   *  
   *  This version requires you specify the 
   *  month using the standard Calendar 
   *  (e.g. Calendar.DECEMBER, or Calendar.JUNE, 
   *  or 3, or 5.)
   *  
   */
  public static int daysToFirstOfMonth(int aMonth) {
      Calendar aCalendar = Calendar.getInstance();
      
      // The leap test is made on the first day of the given month in the current year.
      aCalendar.set(aCalendar.get(Calendar.YEAR), aMonth, 1);
      return  DAYS_TO_FIRST_OF_MONTH[aMonth] +
              (Dates.inLeapYear(aCalendar)?1:0);
      
  }
  
  
  /** Returns the Number of days from January 1st 
   *  to the first day of the month. 
   *  If leap year, it adds one for the 29th of February.
   *  
   *  This version requires you specify the 
   *  month using the Date object.
   *  
   */
  public static int daysToFirstOfMonth(Date aDate) {
      Calendar aCalendar = Calendar.getInstance();
      
      aCalendar.setTime(aDate);
      
      return  DAYS_TO_FIRST_OF_MONTH[aCalendar.get(aCalendar.MONTH)] +
              (Dates.inLeapYear(aDate)?1:0);
      
  }
  
  /** Returns the Number of days from January 1st 
   *  to the first day of the month. 
   *  If leap year, it adds one for the 29th of February.
   *  
   *  This version requires you specify the 
   *  month in the Calendar object.
   *  
   */
  public static int daysToFirstOfMonth(Calendar aCalendar) {
  
      return  DAYS_TO_FIRST_OF_MONTH[aCalendar.get(aCalendar.MONTH)] +
              (Dates.inLeapYear(aCalendar)?1:0);
      
  }
  
  
  
  /** Returns the Number of days from January 1st 
   *  to the first day of the month. 
   *  If leap year, it adds one for the 29th of February.
   *  
   *  This version requires you specify the 
   *  month using the time in milliseconds since Jan 1 1970.
   *  
   */
  public static int daysToFirstOfMonth(long timeInMilliseconds) {
      
      Calendar aCalendar = Calendar.getInstance();
      
      aCalendar.setTimeInMillis(timeInMilliseconds);
      
      return  DAYS_TO_FIRST_OF_MONTH[aCalendar.get(aCalendar.MONTH)] +
              (Dates.inLeapYear(timeInMilliseconds)?1:0);
      
  }
  
  /** Returns true if the provided calendar's year is a leap year
   *  (falls back to this object's calendar when none is given). */
  public boolean isLeapYear(Calendar aCalendar) 
  {
    if ( invalidVersion ) {
      // is invalid 
      return false;
    }
    
    // A null argument falls back to this object's own calendar.
    Calendar theCalendar = ( null == aCalendar ) ? aCal : aCalendar;
    int century = theCalendar.get(Calendar.YEAR)/100;
    int aYear = theCalendar.get(Calendar.YEAR)%100;
    
    
    // The year is split as century * 100 + aYear. For example, 2000 gives aYear 0 and century 20,
    // and 20 % 4 == 0 makes it a leap year, while 1900 gives century 19 and is not one.
    if ( ((0 == aYear % 4) && (0 != aYear)) || // regular year divisable by 4
           ( (0 == aYear) && (0 == century % 4) ) )  //century and divisable by 400
    {
      //the year is a leap year
      return true;
    } else {
      //the year is not a leap year
    
      return false;
    }
    
  } //end isLeapYear()
  
  /** Returns true if the year of this object's 
   *  calendar is a leap year. */
  public boolean isLeapYear()
  {
    if ( invalidVersion ) {
      // is invalid 
      return false;
    }
    
    
    int century = aCal.get(aCal.YEAR)/100;
    int year = aCal.get(aCal.YEAR)%100;
    
    
    if ( ((0 == year % 4) && (0 != year)) || // regular year divisable by 4
            ( (0 == year) && (0 == century % 4) ) )  //century and divisable by 400
    {
      //the year is a leap year
      return true;
    } else {
      //the year is not a leap year
    
      return false;
    }
    
  } //end isLeapYear()
  
  
  
  /** returns true if the provide year is a leap year.*/
  public boolean isLeapYear(int aYear) 
  {
    if ( invalidVersion ) {
      // is invalid 
      return false;
    }
    
    
    int century = aYear/100;
    
    // This is the Gregorian rule on the full year: divisible by 4 and not by 100, or divisible by
    // 400. For example, 2024 and 2000 are leap years and 2100 is not.
    if ( ((0 == ((aYear) % 4)) && (0 != (aYear % 100))) ||// regular year divisable by 4, not century 
         ((0 == (aYear % 100)) && (0 == (century % 4))) )  //century and divisable by 400
    {
      //the year is a leap year
      return true;
    } else {
      //the year is not a leap year
    
      return false;
    }
    
  } //end isLeapYear()
  
  /** Returns true if the provided date is in a leap year. */
  public boolean isLeapYear(Date aDate) 
  {
    if ( invalidVersion ) {
      // is invalid 
      return false;
    }
    
    Calendar aCalendar = Calendar.getInstance();
    
    aCalendar.setTime(aDate);

    return isLeapYear(aCalendar.get(aCalendar.YEAR));

  } //end isLeapYear(Date aDate)
  
  
  /** Returns true if the current year is a leap year
   *  and the month is later than February. */
  public static boolean inLeapYear(){
    if (0<Dates.doAddLeapYear())  //inLeapYear
      return true;
    
    return false;
  }
  
  

  /** Returns true if the provided Calendar date 
   *  is in a year that is a leap year and the 
   *  given month is later than February. */
  public static boolean inLeapYear(Calendar aCalendar){
    boolean retVal = false;

    int century = aCalendar.get(aCalendar.YEAR)/100;
    int year = aCalendar.get(aCalendar.YEAR)%100;
    
    
    //      Is it a leap year?
    if ( ((0 == (year % 4)) && (0 != year)) || // regular year divisable by 4
            ((0 == year) && (0 == (century % 4))))  //century and divisable by 400
    {
      //the year is a leap year

      // Is the month later than February?
      if ( 1 < aCalendar.get(aCalendar.MONTH) )
      {
        retVal = true;
      }
      else
      {
        retVal=false;
      }
    } else {
      //the year is not a leap year
      retVal = false;
    }
    
    return retVal;
    
  } //end inLeapYear

  
  /** Returns true if the provided date is in a year that is a 
   *  leap year and the date is later than the month or February. */
  public static boolean inLeapYear(Date aDate)
   {
      Calendar aCalendar = Calendar.getInstance();
    
      aCalendar.setTime(aDate);
    
      return Dates.inLeapYear(aCalendar);
  } //end inLeapYear(Date aDate)

  
  /** Returns true if the provided date is in a year that is a 
   *  leap year and the date is later than the month or February. */
  public static boolean inLeapYear(long timeInMilliseconds)
  {
      Calendar aCalendar = Calendar.getInstance();
    
      aCalendar.setTimeInMillis(timeInMilliseconds);
    
      return Dates.inLeapYear(aCalendar);
  }
  
  
  /** Returns a one if the current year is a leap year 
   *  and the date is later than the month or February. */
  private static int doAddLeapYear()
  {
    // Follows the same rule as inLeapYear(Calendar) but applies it to the current time.
    int retVal = 0;
    
    Calendar aCalendar = Calendar.getInstance();
    
    int century = aCalendar.get(aCalendar.YEAR)/100;
    int year = aCalendar.get(aCalendar.YEAR)%100;
    
    
    //      Is it a leap year?
    if ( ((0 == (year % 4)) && (0 != year)) || // regular year divisable by 4
            ((0 == year) && (0 == (century % 4))))  //century and divisable by 400
    {
      //the year is a leap year

      // Is the month later than February?
      if ( 1 < aCalendar.get(aCalendar.MONTH) )   //inLeapYear
      {
          retVal =1;
      }
      else
        retVal = 0;
    } else {
      //the year is not a leap year

      retVal = 0;
    }
    
    
    return retVal;
  } //end doAddLeapYear()

  
  /** Verifies that the version of JVM is modern enough.
   *  Returns true if the version is >= 5.0.0.16
   *  returns false of the version is not.
   */
  private boolean validVersion()
  {
    JavaVersionCheck jvc = new JavaVersionCheck();
    
    if ( jvc.versionGT(1, 5, 15) )
    {
      return true;
    }
    else
    {
      //JVM is not high enough.
      JOptionPane.showMessageDialog(null, "com.oblerio requires Java JVM 1.5_16 or above.\n" +
                                    "You are using" + jvc.getCurrentVersion() + "\n" +
                                    "All calls to this package will return invalid results" + 
                                    "\nuntil you upgrade to at least JVM 1.5.0_16.");
      
      // Sets the flag that every instance method checks and that makes each of them return false.
      invalidVersion = true;
      return false;
    }
  }

} //end: Class Dates
