/*
 * Formats a numeric string for display by inserting the grouping separator inherited from
 * OutputSeparatorsForDigitStrings between groups of integer digits. addCommas reads the separator
 * strings and group size from the superclass on every call, so changes made through the inherited
 * setters take effect on the next call. Both constructors reset the separators and group size to
 * the default locale's values, and the one taking a string also prints its formatted value. usage
 * prints the version information, then a set of sample calls followed by their results.
 */
package com.oblerio.utils.strings;

public abstract class ThreeDigitSeparator extends OutputSeparatorsForDigitStrings {
		//
		// Version Information
		//
		private final static String 		compileDate = "Fri Apr 23 00:27:30 PDT 2009";
		//
		// Version string for this class
		//
		private final static String   		versionString = "A.1.0.0";

    public ThreeDigitSeparator () {
        setLocalLocaleForBothSeparators ();
    }
    
    public ThreeDigitSeparator ( final String aFinalAnswer ) {
        setLocalLocaleForBothSeparators ();
        System.out.println ( addCommas ( aFinalAnswer ) );
    }

    ////////////////////////////////////////////////////////////////////////////
    //           Public methods for this class
    ////////////////////////////////////////////////////////////////////////////

    /**
     * A simple method for readability purposes. This method assumes
     * the format is "NUMBER SEPARATOR_CHARS FRACTIONAL_PART"
     * 
     * @param aValue        String. The String value to format.
     *
     * @return
     * <ul>
     * <li> (String): The value with the digit grouping separator inserted between
     * each group of getNumberOfDigitsToSeparate () integer digits, or "" for a null or empty value.
     * </ul>
     * 
     * Side Effect:
     *  None
     */
    public String addCommas ( final String aValue ) {
        boolean negative = false;
        boolean negativePrefix = false;
        boolean floatingPoint  = false;
        int currentPos = 0;
        int separatorLength = get3DigitSeparatorString().length ();
        int groupSize = getNumberOfDigitsToSeparate ();
        String decimalSeparatorSequence = getFractionalSeparatorString (); 
        String finalOutput = "";
        String theIntegerString = "";
        String theFractionalString = "";
        
        if ( aValue == null ) {
            return finalOutput;
        }
        if ( aValue.length() == 0 ) {
            return finalOutput;
        }
        
        // Spaces at either end are padding, not digits. They are set aside here, and the separators
        // take their place at the end, on the side where the padding stood.
        String theDigits = aValue.replaceAll ( "^ +| +$" , "" );

        // Only the first occurrence of the fractional separator splits the value. The fractional
        // part keeps the separator itself, and its digits are never grouped: with "." as the
        // separator, "1234.5678" gives an integer part "1234" and a fractional part ".5678".
        floatingPoint = theDigits.contains ( decimalSeparatorSequence ) ;
        if ( floatingPoint ) {
            int decimalSeparator = theDigits.indexOf ( decimalSeparatorSequence );
            theIntegerString = theDigits.substring ( 0 , decimalSeparator );
            theFractionalString = theDigits.substring ( decimalSeparator );
        }
        else {
            theIntegerString = theDigits;
        }
            
        // A minus sign is recognized only at either end of the integer part, which is checked
        // after the fraction is split off. A trailing minus after a fractional part, as in
        // "12.5-", stays inside the fractional part and is not treated as a sign. negativePrefix
        // records which end the sign came from, so it is put back on the same side.
        negative = theIntegerString.startsWith( "-" ) || theIntegerString.endsWith("-");
        if ( negative ) {
            if ( theIntegerString.startsWith ( "-") ) {
                negativePrefix = true;
                theIntegerString = theIntegerString.substring ( 1 );
            }
            else {
                theIntegerString = theIntegerString.substring( 0 , theIntegerString.length() - 1);
            }
        }
        
        int j = ( ( ( theIntegerString.length() / groupSize ) * separatorLength ) + theIntegerString.length() + 1 );
        
        
        if ( j == 0 ) {
            return finalOutput;
        }
        
        // Digits are taken from the rightmost one, and currentPos counts the digits placed since
        // the last separator. With a group size of 3 and ",", "1234567" adds 7, 6 and 5, then a
        // separator before 4, then 3 and 2, then a separator before 1, giving "1,234,567". A
        // length that is an exact multiple, such as "123456", gets no leading separator, because
        // the check runs only before another digit is added.
        for ( int i = theIntegerString.length() - 1 ; i >= 0 ; --i ) {
            // See if we need to insert a separator
            if ((i >= 0) && (currentPos % groupSize == 0) && (currentPos != 0)) {
                // insert a separator before the current character
                finalOutput = get3DigitSeparatorString () + finalOutput;
                currentPos = 0;
            }

            finalOutput = theIntegerString.charAt ( i ) + finalOutput;
            ++currentPos;
        }

        if ( floatingPoint ) {
            finalOutput = finalOutput + theFractionalString;
        }
        
        if ( negative ) {
            if ( negativePrefix ) {
                finalOutput = "-"  + finalOutput;
            }
            else {
                finalOutput = finalOutput + "-";
            }
        }

        // Padding restores the input width on the side the input was padded: "  1234" becomes
        // "1,234" and then " 1,234", while "1234  " gives "1,234 ". When the added separators make
        // the result longer than the input, no space is added and the output is wider than the
        // input.
        while ( finalOutput.length () < aValue.length () ) {
            finalOutput = aValue.endsWith ( " " ) ? finalOutput + " " : " " + finalOutput;
        }
        
        return finalOutput;
    }
    
    private String getVersionString () {
        return (versionString);
    }

    private String getCompileDate () {
        return (compileDate);
    }
    
    /**
     * Prints the text of each sample call first and then, after "Would output:", the results in
     * the same order, computed with the current separator settings.
     */
    public void usage () {
        System.out.println ( "ThreeDigitSeparatorClass version: " + getVersionString () );
        System.out.println ( "Compiled on: " + getCompileDate () );        
        System.out.println ( "System.out.println ( addCommas ( \"123\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"123456\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"1234567\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"1234\" ) );" );

        System.out.println ( "System.out.println ( addCommas ( \"-123\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"-123456\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"-1234567\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"-1234\" ); )" );

        System.out.println ( "System.out.println ( addCommas ( \"123-\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"123456-\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"1234567-\" ) );" );
        System.out.println ( "System.out.println ( addCommas ( \"1234-\" ) );" );

        System.out.println ( "Would output:" );
        
        System.out.println ( addCommas ( "123" ) );
        System.out.println ( addCommas ( "123456" ) );
        System.out.println ( addCommas ( "1234567" ) );
        System.out.println ( addCommas ( "1234" ) );

        System.out.println ( addCommas ( "-123" ) );
        System.out.println ( addCommas ( "-123456" ) );
        System.out.println ( addCommas ( "-1234567" ) );
        System.out.println ( addCommas ( "-1234" ) );

        System.out.println ( addCommas ( "123-" ) );
        System.out.println ( addCommas ( "123456-" ) );
        System.out.println ( addCommas ( "1234567-" ) );
        System.out.println ( addCommas ( "1234-" ) );

    }
}
