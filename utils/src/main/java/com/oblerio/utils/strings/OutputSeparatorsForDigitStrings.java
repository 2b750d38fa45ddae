package com.oblerio.utils.strings;

import com.oblerio.utils.SIGH_license;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Description:
 * <p> Holds the separators used when displaying digit strings: the sequence placed
 * between groups of integer digits, the sequence placed between the integer and the
 * fractional part, and the number of digits in each group.
 * <p>
 * All of them are initialized from the default locale of the running JVM. They can be
 * overwritten with the set methods and reset to the locale values with the
 * <code>setLocalLocale...</code> methods.
 * 
 * @see {@link java.util.Locale}
 */
public abstract class OutputSeparatorsForDigitStrings extends SIGH_license {
	//
	//  The (String) sequence used to separate 3 integer digits on the display
	//
	private String digitGroupingSeparator = "";
	
	//
	//  The (String) sequence used to separate the fractional or decimal digits from
	//  the integer digits
	//
	private String fractionalSeparator = "";
	
	//
	//  Number of digits to separate for output purposes. -1 until taken from the locale
	//
	private int numberOfDigits2Separate = -1;
	//
	//  The default decimal formate used for obtaining seperator information from the locale
	//
	private DecimalFormat df = new DecimalFormat ();
	//
	//  The Default Format Symbols
	//
	private DecimalFormatSymbols dfs = new DecimalFormatSymbols ();
	
	/**
	 * The order matters here: the locale separators are set first, then the grouping count. Both
	 * are read from format objects built when this instance is created, in the JVM default locale
	 * at that moment.
	 */
	public OutputSeparatorsForDigitStrings () {
		init ();
	}

	/**
	 * Description:
	 * <p> Initialize the digit sepators
	 */
	private void init () {
		getDefaultLocale (); 			// Set separator strings to country default
		setLocalLocaleForBothSeparators ();
		setLocalLocaleForGroupingCount ();
	}
	
	/**
	 * Description:
	 * <p>Set the number of digits to separate (normally 3 digits)
	 * 
	 * @param
	 * <ul>
	 * <li> <code> numOfDigits </code> (int) New number of digits to separate
	 * </ul>
	 * 
	 * @return
	 * <ul>
	 * <li> (int) The old number of digits to separate, or the unchanged current one when the new count is zero.
	 * </ul>
	 * 
	 * Side Effects:
	 * <ul>
	 * <li> Prints the stack trace when the new count is zero.
	 * </ul>
	 */
	public int setNumberOfDigitsToSeparate ( final int numOfDigits ) {
		// Zero is rejected and leaves the count untouched. A negative count is stored as its
		// absolute value, so -4 stores 4 and returns the previous count.
		int oldNumOfDigits = numberOfDigits2Separate;
		try {
			if ( numOfDigits == 0 ) {
				throw new NumberFormatException ( "Cannot set the digit grouping count to zero." );
			}
			numberOfDigits2Separate = Math.abs(numOfDigits);
		}
		catch ( NumberFormatException nfE ) {
			nfE.printStackTrace();
			// On rejection the returned value is the current count, which is unchanged, so callers
			// cannot tell a refusal from a set that kept the same value.
			oldNumOfDigits = numberOfDigits2Separate;
		}
			
		return oldNumOfDigits;
	}
	
	/**
	 * Description:
	 * <p> Returns the number of digits that are to be seperated.
	 *
	 * @param none
	 * 
	 * @return
	 * <ul>
	 * <li> (int) The digit grouping count.
	 * <li> (-1) Digit count is uninitialized.
	 * </ul>
	 * 
	 * Side Effects:
	 * <ul>
	 * <li> None
	 * </ul>
	 */
	public int getNumberOfDigitsToSeparate () {
		return numberOfDigits2Separate;
	}
	
	/**
	 * Description:
	 * <p>Get the String used for separating 3 digits (grouping of three digits) 
	 * 
	 * @param none
	 * 
	 * @return
	 * <ul>
	 * <li> String: The string representing the 3 digit separator. This is NOT a character string.
	 * </ul>
	 * 
	 * Side Effects:
	 * <ul>
	 * <li> None
	 * </ul>
	 */
	public String get3DigitSeparatorString () {
		return digitGroupingSeparator;
	}

	/**
	 * Description:
	 * <p>Get the String used for separating the integer and the fractional digits 
	 * 
	 * @param none
	 * 
	 * @return:
	 * <ul>
	 * <li> String: The String representing the floating point/decimal separator. This is not a character value
	 * </ul>
	 * 
	 * Side Effects:
	 * <ul>
	 * <li> None
	 * </ul>
	 */
	public String getFractionalSeparatorString () {
		return fractionalSeparator;
	}

	/**
	 * Description:
	 * <p>Sets the String used for separating the 3 digits (groups of 3 digits) 
	 * 
     * @param
     * <ul>
     * <li> String: (nxtSeparator) The String sequence to place between the 3 digit groupings
     * </ul>
     * 
     * @return
	 * <ul>
	 * <li> String: The old separator String, or "" when the new one is null or empty
     * </ul>
     * 
     * Side Effects:
     * <ul>
     * <li> None
     * </ul> 
	 */
	public String set3DigitSeparatorChar ( final String nxtSeparator ) {
		// Null or empty input returns "" and does not change the separator. Only a non-empty
		// String replaces it.
		String oldSeparatorValue = get3DigitSeparatorString ();
		
		if ( nxtSeparator == null ) {
			return "";
		}
		if ( nxtSeparator.length() == 0 ) {
			return "";
		}

		digitGroupingSeparator = nxtSeparator;
		
		return ( oldSeparatorValue );
	}
	
	/**
	 * Description:
	 * <p>Sets the character used for separating the 3 digits (groups of 3 digits) 
	 * 
     * @param
     * <ul>
     * <li> char: (theChar) The character to place between the 3 digit groupings
     * </ul>
     * 
     * @return
	 * <ul>
	 * <li> String: The old separator (String) value
     * </ul>
     * 
     * Side Effects:
     * <ul>
     * <li> None
     * 
     * </ul> 
	 */
	public String set3DigitSeparatorChar ( final char theChar ) {
		String oldSeparatorValue = get3DigitSeparatorString ();
		// A one-character String is never null or empty, so the two checks below never return ""
		// and this overload always replaces the separator.
		String theCharAsString = new StringBuilder().append (theChar).toString();
		
		if ( theCharAsString == null ) {
			return "";
		}
		if ( theCharAsString.length() == 0 ) {
			return "";
		}

		digitGroupingSeparator = theCharAsString;
		
		return ( oldSeparatorValue );
	}

	/**
	 * Description:
	 * <p>Sets the String used for separating the fractional digits or the floating point separator 
	 * 
     * @param
     * <ul>
     * <li> String: (nxtFractionalSeparator) The string to place between the Integer and Fractional part of a number
     * </ul>
     * 
     * @return
	 * <ul>
	 * <li> String: The old separator (String) value, or "" when the new one is null or empty
     * </ul>
     * 
     * Side Effects:
     * <ul>
     * <li> None
     * 
     * </ul> 
	 */
	public String setFractionalSeparatorChar ( final String nxtFractionalSeparator ) {
		String oldSeparatorValue = getFractionalSeparatorString ();
		
		if ( nxtFractionalSeparator == null ) {
			return "";
		}
		if ( nxtFractionalSeparator.length() == 0 ) {
			return "";
		}

		fractionalSeparator = nxtFractionalSeparator;
		
		return ( oldSeparatorValue );
	}

	/**
	 * Description:
	 * <p>Sets the character used for separating the fractional digits or the floating point separator 
	 * 
     * @param
     * <ul>
     * <li> char: (nxtFractionalSeparator) The character to place between the Integer and Fractional part of a number
     * </ul>
     * 
     * @return
	 * <ul>
	 * <li> String: The old separator (String) value
     * </ul>
     * 
     * Side Effects:
     * <ul>
     * <li> None
     * 
     * </ul> 
	 */
	public String setFractionalSeparatorChar ( final char nxtFractionalSeparator ) {
		String oldSeparatorValue = getFractionalSeparatorString ();
		// As in the char overload for the grouping separator, these checks never trigger, so the
		// fractional separator is always replaced.
		String charAsString = new StringBuilder().append (nxtFractionalSeparator).toString();
		
		if ( charAsString == null ) {
			return "";
		}

		if ( charAsString.length() == 0 ) {
			return "";
		}

		fractionalSeparator = charAsString;
		
		return ( oldSeparatorValue );
	}

	/**
	 * Description:
	 * <p> Put the default locale's separators and grouping size in place.
	 *
	 * @return none
	 * 
	 * Side Effects:
	 * <ul>
	 * <li> The grouping separator, fractional separator and digit grouping count
	 * are set to the values of the default locale.
	 * </ul>
	 */
	private void getDefaultLocale () { 
		// This goes through the public setters, so the locale values get the same checks as caller
		// values. A locale grouping size of 0 is refused and only prints a stack trace.
		char decimalSep = dfs.getDecimalSeparator ();
		char groupSep = dfs.getGroupingSeparator();
		int groupCount = df.getGroupingSize();
		
		set3DigitSeparatorChar ( new StringBuilder().append(groupSep).toString() );
		setFractionalSeparatorChar ( new StringBuilder().append(decimalSep).toString() );
		setNumberOfDigitsToSeparate ( groupCount );
	}
	
///////////////////////////////////////////////////////////////////////////////
// 
//  These are all for resetting the separators to the display locale
//
///////////////////////////////////////////////////////////////////////////////

	/**
	 * Description:
	 * <p> Resets the fractional separator to the default locale's value.
	 * 
	 * @param none.
	 * 
	 * @return nothing
	 * 
	 * Side Effect:
	 * <ul>
	 * <li> The fractional separator will now be set to the locale's decimal separator.
	 * </ul>
	 */
	public void setLocalLocaleForFractionalSeparator ()  {
		char decimalSep = dfs.getDecimalSeparator ();
		fractionalSeparator = new StringBuilder().append(decimalSep).toString();
	}
	
	/**
	 * Description:
	 * <p> Resets the 3 digit separator to the default locale's value.
	 * 
	 * @param none.
	 * 
	 * @return nothing
	 * 
	 * Side Effect:
	 * <ul>
	 * <li> The 3 digit separator will now be set to the locale's grouping separator.
	 * </ul>
	 */
	public void setLocalLocaleFor3DigitSeparator ( ) {
		char groupSep = dfs.getGroupingSeparator();
		digitGroupingSeparator = new StringBuilder().append(groupSep).toString();
	}
	
	/**
	 * This assigns directly and skips the setter's zero check, so a locale grouping size of 0
	 * would be stored as is.
	 */
	public void setLocalLocaleForGroupingCount () {
		numberOfDigits2Separate = df.getGroupingSize();
	}

	/**
	 * Description:
	 * <p> Resets both separators and the digit grouping count to the default locale's values.
	 * 
	 * @param none.
	 * 
	 * @return nothing
	 * 
	 * Side Effect:
	 * <ul>
	 * <li> The 3 digit separator, the fractional separator and the grouping count
	 * will now be set to the locale's values.
	 * </ul>
	 */
	public void setLocalLocaleForBothSeparators () {
		// This also resets the grouping count through getDefaultLocale, not just the two
		// separators, so a custom count set by a caller is lost.
		getDefaultLocale ();
		setLocalLocaleFor3DigitSeparator ();
		setLocalLocaleForFractionalSeparator ();
	}
		
}
