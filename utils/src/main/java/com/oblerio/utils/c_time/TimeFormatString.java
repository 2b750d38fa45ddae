package com.oblerio.utils.c_time;

import com.oblerio.utils.JavaVersionCheck;

import java.util.Calendar;

import javax.swing.JOptionPane;

/** 
*
* The TimeFormatString class is responsible for 
* holding a string that defines the time formating
* and the time, in milliseconds since January 1, 1970.
* 
* TimeFormatString requires Java JVM 1.5_16 or above.
* 
*/
public class TimeFormatString
{
  String formatString = "";
  long longTimeInMilliseconds = 0;
  /**
   * Starts true so that a getter or setter never sees a valid state before validVersion() has run
   * and passed.
   */
  private boolean invalidVersion = true;

  private static final String  compileDate = "Wed Apr 02 00:21:30 PDT 2009";
  private static final String  versionString = "X.0.0.1";

  private static final String defaultFormatString = "%c";  
  
  /** default constructor sets the format string to
   * the defaultFormatString and the time to the 
   * current time.
   * 
   * @throws NullPointerException
   */
  public TimeFormatString() 
    throws NullPointerException
  {
    if ( validVersion() )
    {
      Calendar aCal = Calendar.getInstance();
      
      formatString = TimeFormatString.defaultFormatString;
      longTimeInMilliseconds = aCal.getTimeInMillis();
    }

    return ;
  }
  
  public TimeFormatString(String aStrformatString,long aLongValue) 
    throws NullPointerException
  {

    // On a JVM below the required version no check is made and the fields keep their defaults of
    // "" and 0.
    if ( validVersion() )
    {
      if ( null == aStrformatString )
        throw new NullPointerException();
      
      // An empty format string is refused with the same NullPointerException as a null one.
      if ( 0 == aStrformatString.length() )
        throw new NullPointerException();

      formatString = aStrformatString;
      longTimeInMilliseconds = aLongValue;
    }


    return ;
  }

  /** used to set the time in milliseconds. */
  public void setTimeInMilliseconds(long timeInMilliseconds)
  {
    // While the version check has failed, the new time is dropped without notice.
    if ( invalidVersion )
    {
      // is invalid 
      return ;
    }

    longTimeInMilliseconds = timeInMilliseconds;

    return ;
  }

  /** used to set the format string.
   *  null or empty strings are ignored. */
  public void setFormatStringTo(String aFormatString)
  {
    // Null or empty input leaves the current format string unchanged instead of clearing it.
    if ( invalidVersion )
    {
      // is invalid 
      return ;
    }
  
    if ( null == aFormatString )
      return ;
    
    if ( 0 == aFormatString.length() )
      return ;
    
    formatString = aFormatString;
    
    return ;
  }

  public String getFormatString()
  {
    // The empty string returned here only shows that the version check failed; a valid object
    // never holds an empty format.
    if ( invalidVersion )
    {
      // is invalid 
      return "";
    }

    
    return formatString;
  }

  public long getTimeInMilliseconds()
  {
    if ( invalidVersion )
    {
      // is invalid 
      return 0;
    }


    
    return longTimeInMilliseconds;
  }

  /** Reports the version information for this library */
  public static String version()
  {
    return  versionString + " compiled on: " + compileDate;
  }


  private boolean validVersion()
  {
    JavaVersionCheck jvc = new JavaVersionCheck();
    
    // versionGT(1, 5, 15) passes only for versions above 1.5.0_15, so 1.5.0_16 is the lowest
    // accepted.
    if ( jvc.versionGT(1, 5, 15) )
    {
      invalidVersion = false;
      return true;
    }
    else
    {
      //JVM is not high enough.
      JOptionPane.showMessageDialog(null, "com.oblerio requires Java JVM 1.5_16 or above.\n" +
                                    "You are using " + jvc.getCurrentVersion() + "\n" +
                                    "All calls to this package will return invalid results \n" +
                                    "until you upgrade to at least JVM 1.5.0_16.");
      invalidVersion = true;
      return false;
    }
  }
  
} // end class TimeFormatString
