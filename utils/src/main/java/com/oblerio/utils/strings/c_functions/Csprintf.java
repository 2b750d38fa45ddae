/*
 * Builds strings from C printf-style format strings. Each static sprintf overload wraps its value
 * or array, creates a fresh Csprintf, optionally swaps in a grouping separator or group size, and
 * calls doSprintf. doSprintf finds the single '%' tokens with countPercents and checks where %n
 * may appear. For each value it then cuts the next token with FindTokenEnd, maps the value's class
 * name to a cTypes constant and passes both to ParsePercent. ParsePercent resets the per-token
 * option fields and lets SetOptions fill them from the token's flags, width and precision; a
 * type-specific formatter (int, long, hexadecimal, octal, floating, string, character or time)
 * then reads the same fields to pad, sign and round. Because token positions, literal offsets and
 * options all live in instance fields, one instance builds one string at a time, and the caller's
 * value array may be rewritten for %n and for long conversions.
 */
package com.oblerio.utils.strings.c_functions;

import com.oblerio.utils.JavaVersionCheck;
import com.oblerio.utils.c_time.CTime;
import com.oblerio.utils.c_time.TimeFormatString;
import com.oblerio.utils.strings.ThreeDigitSeparator;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.JOptionPane;

/**
 *
 * Description: Provides a C-like "sprintf".<br>
 *
 */

public class Csprintf extends ThreeDigitSeparator
{
    //MAIN values controlled here
    private static final String NO_SUCH_FORMAT          = "NSF";
    private static final char FINAL_TOKEN               = '%';
    private static final char DECIMAL_CHAR_SEPERATOR    = '.';

    /**
     * Capacity of percentPositions, literalPositions and types, so a format string holds at most
     * 256 unescaped tokens; one more makes countPercents catch an ArrayIndexOutOfBoundsException
     * and stop counting.
     */
    private static final int MAX_PERCENT_POS_ARRAY_SIZE = 256;
    /**
     * Length of the char buffers in the MakeStringFromNum overloads, where digits are placed
     * before the text is trimmed.
     */
    private static final int MAX_DIGITS_IN_FLT_MAX      = 55;
    /**
     * Width used when no width is given: for a Double under %f, and by FormatUnsignedInt and
     * FormatFloatValue for their fieldWidth field.
     */
    private static final int DEFAULT_FIELD_WIDTH        =  8;
    /**
     * Precision used when a token gives none, for %f, %e and %g; FormatExponentialAsString rounds
     * the characteristic to it.
     */
    private static final int DEFAULT_PRECISION          =  6;

    /**
     * Keep the low 8 or 16 bits of an int, so a negative Byte or Short reads as unsigned: (byte)
     * -1 & 0xFF is 255, and (short) -2 & 0xFFFF is 65534.
     */
    private static final int    BYTE_INT_MASK      = 0x000000FF;
    private static final int    SHORT_INT_MASK     = 0x0000FFFF;

    /**
     * Long masks for the same purpose in the LONG conversion and in FormatUnsignedInt;
     * INT_LONG_MASK turns Integer -1 into 4294967295.
     */
    private static final long   BYTE_LONG_MASK     = 0x00000000000000FFL;
    private static final long   SHORT_LONG_MASK    = 0x000000000000FFFFL;
    private static final long   INT_LONG_MASK      = 0x00000000FFFFFFFFL;

    // Positions of the "%" tokens, the literal text following each token, and the value types.
    private int [] percentPositions    = null;
    /**
     * Offset just past each token. FindTokenEnd writes it at slot nxtLiteralPos and advances that
     * index, and doSprintf reads slot nxtLiteralPos - 1 as the start of the literal that follows
     * the token it just cut.
     */
    private int [] literalPositions    = null;
    private int    nxtLiteralPos       = 0;
    /**
     * Type of the value being formatted, copied from types[i] by doSprintf; the LONG conversion
     * reads it to decide whether a narrower value is masked.
     */
    private cTypes actualType          = cTypes.UNKNOWN;
    /**
     * Per-value cTypes, indexed like the caller's array. doSprintf does not clear these entries,
     * so a value whose class it does not map keeps whatever the entry held before (UNKNOWN in a
     * fresh instance).
     */
    private cTypes [] types            = null;

    // The final output string is built in this buffer
    private StringBuilder usersFinalOutputString;

    //Class Values that must be re-initialized on each pass through the class
    private boolean justification        = false;
    /**
     * Per-token options: initTheGlobals and SetOptions reset them for each token, SetOptions then
     * sets them from the token's characters, and the formatters read them.
     */
    private boolean unsignedValue        = false;
    private boolean firstNumZero         = false;
    private boolean longValue            = false;
    private boolean scientificNotation   = false;
    private boolean forceScientificNotation = false;
    private boolean shortValue           = false;
    /**
     * Set by a ',' in the token; the numeric conversions then pass their result through the
     * inherited addCommas.
     */
    private boolean formatWith3DigitSeparator = false;
    /**
     * Set by '#': hexadecimal gets a 0x or 0X prefix, octal an 'o' prefix, and %g keeps an
     * all-zero fraction.
     */
    private boolean alternateForm        = false;
    /**
     * Left pad character for right-aligned output: '0' when the width starts with 0, as in "%05d",
     * and ' ' otherwise.
     */
    private char    leadingChar          = ' ';
    /**
     * Right pad character. SetOptions makes it '0' when the precision is above zero and ' '
     * otherwise, and several formatters override it before padding.
     */
    private char    trailingChar         = ' ';
    /**
     * Width from the token, or -1 when none is given; FormatInt, FormatLong, the hexadecimal and
     * octal formatters and %g raise it to fit their output.
     */
    private int     fieldWidth           = -1;
    /**
     * Precision from the token: -1 without a '.', and 0 for a '.' with no digits, as in "%.f".
     */
    private int     decimalWidth         = -1;
    private int     optionsCount         = 0;
    /**
     * Index of '.' in the float text, set by FormatFloatValue on its right-aligned path;
     * FormatFloatValue lays out a value only while this is zero or more.
     */
    private int     decimalPointAt       = 0;
    /**
     * Pad counts from FormatFloatValue: characters before the integer digits, and fill characters
     * after the fraction.
     */
    private int     leftPadCount         = 0;
    private int     rightPadCount        = 0;
    private boolean invalidVersion       = false;
    private String  theOutputString      = null;
    /**
     * Integer and fraction digits of the float text, split at '.' by FormatFloatValue.
     */
    private String  leftSide             = null;
    private String  rightSide            = null;
    private boolean signRequired         = false;
    private boolean upperCase            = false;
    private boolean spaceSignRequired    = false;
    /**
     * Power of ten of the value being printed by %e or %g, as floor(log10(value)); 1234.5 gives 3.
     */
    private double mantissa              = 0.0;
    /**
     * The value divided by 10 to the power held in mantissa, e.g. about 1.2345 for 1234.5; it is
     * printed to the left of the exponent letter.
     */
    private double characteristic        = 0.0;
    /**
     * Set to 0 by SetOptions when the token contains a '0' digit, and back to -1 by
     * initTheGlobals.
     */
    private int    timeType              = -1;

    // Current release information
    private static final String compileDate = "Mon APR 19 16:50:54 PDT 2009";
    /**
     * Reported by version() together with compileDate.
     */
    private static final String versionString = "X.1.0.0";

    // internal enumeration
    enum cTypes {UNKNOWN, STRING, CHAR, BYTE, SHORT, HEXADECIMAL, OCTAL, INT, LONG, FLOAT, DOUBLE, POINTER, TIME, INVALID};

   /**
    * Non-static constructor for this class.
    */
   public Csprintf( )
   {
      // The superclass provides addCommas, the separator setters and getFractionalSeparatorString
      // used by the formatters.
      super();

      // On a failed check the arrays stay null. invalidVersion then makes doSprintf,
      // validFormatString, countPercents, ParsePercent and set3DigitSeparatorString return before
      // they reach those arrays.
      if ( this.validVersion() )
      {
         int i = 0;

         // One slot per token, so all three arrays share the MAX_PERCENT_POS_ARRAY_SIZE bound.
         percentPositions     = new int [MAX_PERCENT_POS_ARRAY_SIZE];
         literalPositions     = new int [MAX_PERCENT_POS_ARRAY_SIZE];
         types                = new cTypes [MAX_PERCENT_POS_ARRAY_SIZE];

         // Inherited setup, run once per instance before any formatting.
         setLocalLocaleForBothSeparators();

         try
         {
             // Java already zeroes the int arrays, but types would otherwise hold null, so each
             // entry starts as UNKNOWN.
             for(i = 0;i < Csprintf.MAX_PERCENT_POS_ARRAY_SIZE; i++)
             {
                  percentPositions[i] = 0;
                  literalPositions[i] = 0;
                  types[i]            = cTypes.UNKNOWN;
             }

            // Set the default buffer for the final string for returns
            usersFinalOutputString = new StringBuilder("");
         }

         catch(ArrayIndexOutOfBoundsException e)
         {
            String ErrMsg = "Sprintf Constructor exceeded array bounds at index: ";
                   ErrMsg += String.valueOf(i);
                   ErrMsg += "\nAll vectors in this constructor have an upper bound value of: ";
                   ErrMsg += String.valueOf(MAX_PERCENT_POS_ARRAY_SIZE);

            System.out.println( ErrMsg );
         }
      }
   }

   /**
    * Asks JavaVersionCheck.versionGT with 1, 5 and 15. When that is false it records
    * invalidVersion and shows a modal dialog with no parent window. Each static sprintf call
    * builds a new instance, so on a failing check each call shows its own dialog.
    */
   private boolean validVersion()
   {
         JavaVersionCheck jvc = new JavaVersionCheck();

         if (jvc.versionGT(1,5,15))
         {
            return true;
         }
         else
         {
            invalidVersion = true;
            JOptionPane.showMessageDialog(
                                      null,
                                      "com.oblerio requires Java JVM 1.5_16 or above.\n"+
                                      "You are using"+jvc.getCurrentVersion()+"\n"+
                                      "All calls to this package will return NSF\n"+
                                      "until you upgrade to at least JVM 1.5.0_16.");

            return false;
         }
   }

   /**
    * Joins versionString and compileDate with one space.
    */
   public static String version()
   {
       return versionString + " " + compileDate;
   }

   /**
    * Formats formatValues into formatString, consuming one value per token in order. It returns
    * NSF for a bad token, for more values than tokens, for a null value or for an index overrun,
    * and it throws CsprintfExceptions for a rejected %n layout. A %n token writes the character
    * count so far into the current slot of formatValues, and the token after it then prints that
    * count. With fewer values than tokens, the last value's literal runs to the end of the string,
    * so "%d and %d" with the single value 7 gives "7 and %d".
    */
   public String doSprintf(String formatString, Object []formatValues) throws CsprintfExceptions
   {
      // Without a passed version check the arrays were never allocated, so this guard must come
      // before any access to them.
      if (invalidVersion)
      {
         return NO_SUCH_FORMAT;
      }

      int    i            = 0;
      int    countOfCharsInReturnString = 0;
      String aFormatString      = formatString;

      // literalPositions is cleared here; percentPositions is refilled by countPercents below.
      for ( i = 0; i < Csprintf.MAX_PERCENT_POS_ARRAY_SIZE; i++ )
      {
         literalPositions[i] = 0;
      }

      nxtLiteralPos = 0;

      try
      {
         int endLiteral = 0;
         // Fills percentPositions with the index of each '%' that is not part of a "%%" pair, and
         // returns how many there are.
         int numOfPercents  = this.countPercents(aFormatString);
         // Counts the tokens whose next character is 'n'. A '%' as the very last character makes
         // charAt throw StringIndexOutOfBoundsException here, which the catch below turns into
         // NSF.
         int numOfPercentNs = this.countPercentN(formatString,numOfPercents);

         // Rejects %n as the last token, two adjacent %n tokens, and %n followed by %s or %c.
         if ( this.percentNsDoNotVerify(numOfPercents, numOfPercentNs, aFormatString) )
         {
            throw new CsprintfExceptions(
              CsprintfExceptions.KindOfCsprintfException.INVALID_PERCENT_N_LOCATION_OR_COUNT);
         }

         // A string without tokens comes back with each "%%" collapsed to "%", and the values are
         // ignored.
         if( 0 == numOfPercents) //no % tok
         {
            // FormatString creates the final string after the literal %% tokens have been interpreted.
            usersFinalOutputString = new StringBuilder(this.FormatString(aFormatString) );
            return usersFinalOutputString.toString();
         }

         usersFinalOutputString  = new StringBuilder("") ;
   
         // More values than tokens is fatal. Fewer values is allowed and leaves the surplus tokens
         // as text.
         if ( numOfPercents < formatValues.length )
         {
            System.out.println( "Too few format values in: " +formatString+" to output the number of Objects ("+
                                           Integer.valueOf(formatValues.length).toString() + ")");
            System.out.println("This error is fatal and returns a 'NSF' (No Such Format) as the return value.");
            return NO_SUCH_FORMAT;
         }
   
         // With two or more characters before the first token, FindTokenEnd writes its first
         // offset into slot 1 instead of 0. Either way, slot nxtLiteralPos - 1 holds the offset it
         // wrote last, which is the slot the loop reads.
         if( 1 < percentPositions[0])
         {
            nxtLiteralPos += 1;
         }
   
         // Get any string token before the first % in aFormatString
         usersFinalOutputString.append( this.FormatString(aFormatString.substring(0 , percentPositions[0])) );
   
         String theBaseType = "";
         String nxtToken = "";
         StringBuilder tempBuff = new StringBuilder();
         int objects2Process = formatValues.length;
         int nxtPercentPosition = 0;

         // Runs once per value. The inner do-while repeats for the same value after each %n, so a
         // %n and the token after it share one array slot.
         for (i = 0; i < objects2Process; i++)
         {
            do{
               // The literal after this token normally ends at the next '%'.
               endLiteral = percentPositions[nxtPercentPosition + 1];

               // set the end of literal position if the nxtPercentPosition is percentPositions.length -1;
               if (objects2Process - 1 == nxtPercentPosition - numOfPercentNs)
               {
                  endLiteral = aFormatString.length();
               }

               //Find the token starting at nxtPercentPosition
               // For example the token from %5.2f + %2d + %5.1f does return %5.2f at nxtPercentPosition.
               nxtToken  = this.FindTokenEnd(aFormatString, percentPositions[nxtPercentPosition]);
   
               // FindTokenEnd gives NSF for a '%' with no letter before the string ends, and that
               // is returned at once.
               if( nxtToken.equals( Csprintf.NO_SUCH_FORMAT ) ) //Token was invalid
               {
                   return nxtToken;
               }
   
               //Convert the base type to internal format
               theBaseType = formatValues[ i ].getClass().getName().substring(
                                      formatValues[ i ].getClass().getName().lastIndexOf( '.' ) + 1 );
   
               // The simple class name (the text after the last '.' of getClass().getName())
               // selects the type. A null value throws NullPointerException just above, and the
               // catch below answers it with NSF. Classes other than these seven leave types[i] as
               // it was.
               if ( theBaseType.contentEquals("String"))
               {
                   types[ i ] = cTypes.STRING; 
               }
               else
               if ( theBaseType.contentEquals("Long"))
               {
                   types[ i ] = cTypes.LONG; 
               }
               else
               if ( theBaseType.contentEquals("Byte"))
               {
                   types[ i ] = cTypes.BYTE; 
               }
               else
               if ( theBaseType.contentEquals("Short"))
               {
                   types[ i ] = cTypes.SHORT; 
               }
               else
               if ( theBaseType.contentEquals("Integer"))
               {
                   types[ i ] = cTypes.INT; 
               }
               else
               if ( theBaseType.contentEquals("Float"))
               {
                   types[ i ] = cTypes.FLOAT; 
               }
               else
               if ( theBaseType.contentEquals("Double"))
               {
                   types[ i ] = cTypes.DOUBLE; 
               }
   
               // The LONG conversion reads the current type through actualType rather than through
               // the argument.
               actualType = types[ i ];
   
               // Formats this one value; ParsePercent returns an empty buffer for %n.
               tempBuff = new StringBuilder( this.ParsePercent( nxtToken, formatValues, types[ i ], i ) );
               // Length before this token's text is appended, which is the count %n stores. For
               // "ab%n%d" with the value 5 it is 2, and the output is "ab2".
               countOfCharsInReturnString = usersFinalOutputString.length();
   
               // %n stores the count of characters written so far
               if( nxtToken.equalsIgnoreCase("%n"))
               {
                  // An autoboxed Integer replaces the value in formatValues, and the repeated
                  // inner pass reads it back as an INT.
                  formatValues[i] = countOfCharsInReturnString;
               }
   
               nxtPercentPosition += 1;
               // Token text first, then the literal up to endLiteral with "%%" collapsed.
               usersFinalOutputString.append( tempBuff );
               usersFinalOutputString.append( FormatString(aFormatString.substring(literalPositions[nxtLiteralPos - 1], endLiteral)));
   
            } while (nxtToken.equalsIgnoreCase("%n"));
         }
   
         // Taken when the last literal stopped short of the end; the rest is appended without
         // collapsing "%%".
         if( endLiteral < aFormatString.length())
         {
            usersFinalOutputString.append( aFormatString.substring(endLiteral) );
         }
   
         return usersFinalOutputString.toString();
      }
   
      catch( IndexOutOfBoundsException aiobE )
      {
         // IndexOutOfBoundsException also covers StringIndexOutOfBoundsException from charAt and
         // substring, so an index overrun anywhere in the formatting ends as NSF after these
         // diagnostics.
         System.out.println( "Csprintf had an index out of bounds at i: " + String.valueOf( i ) );
         System.out.println( "On one of the following:" );
         System.out.println( "     argument count of                : " + String.valueOf( formatValues.length ) );
         System.out.println( "     percentPositions string length of: " + String.valueOf( percentPositions.length ) );
         System.out.println( "     aFormatString    string length of: " + String.valueOf( aFormatString.length( ) ) );
         System.out.println( "     formatString: " + formatString);
         System.out.println( "    aFormatString: " + aFormatString);
         System.out.println( " returns NSF as error string." );
         aiobE.printStackTrace( );
   
         return NO_SUCH_FORMAT;
      }
      catch( NullPointerException npE )
      {
         // A null element in formatValues, or a null array when the string has tokens, fails here
         // and yields NSF.
         System.out.println("Null object supplied with a percent-parameter. NSF returned as string.");
         return NO_SUCH_FORMAT;
      }

   }
   /**
    * Description: Sets the <code>String</code> value to be used as the
    * default three digit separator-string character
    * @param nxtSeparator The string character to substitute for the default
    * three digit separator-string grouping character.
    * @return The value of the original three digit separator-string substituted
    */
   public String set3DigitSeparatorString(String nxtSeparator)
   {
     // Returns the separator in force before the call, so a caller can restore it.
     if (invalidVersion)
      {
         return NO_SUCH_FORMAT;
      }

      String oldSeparatorValue = this.get3DigitSeparatorString();

      // A null or empty argument leaves the separator unchanged and returns "" instead of the old
      // value.
      if (nxtSeparator == null)
      {
         return "";
      }

      if (nxtSeparator.length() == 0)
      {
         return "";
      }

      this.set3DigitSeparatorChar(nxtSeparator);

      return oldSeparatorValue;
   }

   /**
    * Description: Sets the <code>String</code> value to be used as the
    * default three digit separator-string character
    * @param nxtSeparator The string character to substitute for the default
    * three digit separator-string grouping character.
    * @return The value of the original three digit separator-string substituted
    */

   public String set3DigitSeparatorString(char nxtSeparator)
   {
     if (invalidVersion)
      {
         return NO_SUCH_FORMAT;
      }

      String oldSeparatorValue = this.get3DigitSeparatorString();

      // The char becomes a one-character string and then takes the same path as the String
      // overload.
      String theSeparatorValue = String.valueOf(nxtSeparator);

      if (theSeparatorValue == null)
      {
         return "";
      }

      if (theSeparatorValue.length() == 0)
      {
         return "";
      }

      this.set3DigitSeparatorChar(theSeparatorValue);

      return oldSeparatorValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(String formatString, Object formatValue)
      throws CsprintfExceptions
   {
      // Each call builds its own instance, so the version check and array setup run on every call,
      // and no separator or option set here outlives the call.
      Object []anObject  = new Object[1];
      Csprintf staticCall2Csprintf = new Csprintf();
      String       aReturnValue = "";

      // Outcomes: a null value with a format gives NSF, a value with a null format gives NSF, both
      // null or an empty format give "", and otherwise the result of doSprintf.
      if (formatValue != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               anObject[0]  = formatValue;
               // The value is wrapped in a one-element array, so one value is consumed.
               aReturnValue = staticCall2Csprintf.doSprintf( formatString, anObject );
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null formatValue with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object formatValue, String groupingString)
      throws CsprintfExceptions
   {
      Object []anObject  = new Object[1];
      Csprintf staticCall2Csprintf = new Csprintf();
      String       aReturnValue = "";

      if (formatValue != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               anObject[0]  = formatValue;
               // The inherited setter returns the previous separator, which is put back after
               // formatting.
               String oldGroupngString = staticCall2Csprintf.set3DigitSeparatorChar(groupingString);

               aReturnValue = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.set3DigitSeparatorChar(oldGroupngString);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null formatValue with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object formatValue, String groupingString,int groupingCount)
      throws CsprintfExceptions
   {
      Object []anObject  = new Object[1];
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue = "";

      if (formatValue != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               anObject[0]  = formatValue;
               String oldGroupngString     = staticCall2Csprintf.set3DigitSeparatorChar(groupingString);
               // setNumberOfDigitsToSeparate likewise returns the previous group size, which is
               // restored after formatting.
               int oldGroupingCount        = staticCall2Csprintf.setNumberOfDigitsToSeparate(groupingCount);

               aReturnValue                = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.set3DigitSeparatorChar(oldGroupngString);

               staticCall2Csprintf.setNumberOfDigitsToSeparate(oldGroupingCount);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null formatValue with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object formatValue, int groupingCount)
      throws CsprintfExceptions
   {
      Object []anObject  = new Object[1];
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue = "";

      if (formatValue != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               anObject[0]  = formatValue;
               // Only the group size is swapped for this call; the separator stays as the instance
               // set it.
               int oldGroupingCount        = staticCall2Csprintf.setNumberOfDigitsToSeparate(groupingCount);

               aReturnValue                = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.setNumberOfDigitsToSeparate(oldGroupingCount);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null formatValue with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object []anObject)
      throws CsprintfExceptions
   {
      // Unlike the single-value overloads, the caller's array is passed on as it is, so %n counts
      // and Long conversions of narrower values are written back into it.
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue = "";

      if (anObject != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               aReturnValue = staticCall2Csprintf.doSprintf( formatString,anObject );
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null values with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString,  Object []anObject, String groupingSeparator,int groupingCount)
      throws CsprintfExceptions
   {
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue       = "";

      if (anObject != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               // Separator and group size are swapped in for this call, and the previous values
               // are put back afterwards.
               String oldGroupingString = staticCall2Csprintf.set3DigitSeparatorChar(groupingSeparator);
               int oldGroupingCount     = staticCall2Csprintf.setNumberOfDigitsToSeparate(groupingCount);

               aReturnValue             = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.set3DigitSeparatorChar(oldGroupingString);
               staticCall2Csprintf.setNumberOfDigitsToSeparate(oldGroupingCount);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null values with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object []anObject, String groupingSeparator)
      throws CsprintfExceptions
   {
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue       = "";

      if (anObject != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               // Only the separator is swapped for this call.
               String oldGroupingString     = staticCall2Csprintf.set3DigitSeparatorChar(groupingSeparator);
               aReturnValue                 = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.set3DigitSeparatorChar(oldGroupingString);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null values with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

   /**
    * Description: Returns a string as a formatted value, which is locale specific.<br>
    */
   public static String sprintf(	String formatString, Object []anObject, int groupingCount)
      throws CsprintfExceptions
   {
      Csprintf staticCall2Csprintf = new Csprintf();
      String aReturnValue       = "";

      if (anObject != null)
      {
         if ( formatString    != null          )
         {
            if ( formatString.length( ) > 0 )  // an empty formatString returns ""
            {
               // Only the group size is swapped for this call.
               int oldGroupingCount     = staticCall2Csprintf.setNumberOfDigitsToSeparate(groupingCount);
               aReturnValue             = staticCall2Csprintf.doSprintf( formatString, anObject );

               staticCall2Csprintf.setNumberOfDigitsToSeparate(oldGroupingCount);
            }
         }
         else
         {
            System.out.println(
               "A value was supplied without a format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }
      else
      {
         if ( formatString    != null          ) // null values with a non-null formatString
         {
            System.out.println(
               "No value was supplied for the format string!" );

            aReturnValue = NO_SUCH_FORMAT;
         }
      }

      return aReturnValue;
   }

      /**
       * Checks a format string on a fresh instance without any values; the result is false when
       * the version check failed.
       */
      public static boolean isValidFormatString(String theFormatString)
      {
         Csprintf theApp = new Csprintf( );

         return theApp.validFormatString( theFormatString );
      }

      /**
       * Gives false for null, empty, a '%' with no letter before the end, an unknown conversion
       * letter, or an overflowing array, and true otherwise; a string without tokens is valid. The
       * loop stops at the first token that fails. SetOptions runs on each token checked, so the
       * option fields are left as the last of them set them.
       */
      protected boolean validFormatString(String theFormatString)
      {
         if (invalidVersion)
         {
            return false;
         }

         boolean statusReturnValue = false;

         if (theFormatString == null)
         {
            return false;
         }

         if ( theFormatString.length() == 0 )
         {
            return false;
         }

         String formatString = theFormatString;

         try
         {
            int    i            = 0;
      
            int numOfPercents  = this.countPercents(formatString);
   
            // With no tokens the string is valid, and the loop below does not run.
            if (numOfPercents == 0) //no % token
            {
               formatString = this.FormatString(formatString);
               statusReturnValue = true;
            }

            // Mirrors the offset-slot shift in doSprintf; only literalPositions is affected.
            if( 1 < this.percentPositions[i])
            {
               nxtLiteralPos += 1;
            }

            // Check each "%" token in turn
   
            for (i = 0; i < numOfPercents ; i++)
            {
               String nxtToken  = this.FindTokenEnd(formatString, this.percentPositions[i] );
   
               if( nxtToken.equals ( NO_SUCH_FORMAT ))
               {
                  statusReturnValue = false;
                  return statusReturnValue;
               }
   
               // Checks the conversion letter and runs SetOptions on the token.
               statusReturnValue = this.parsePercent(nxtToken);
   
               if ( ! statusReturnValue)
               {
                  statusReturnValue = false;
                  return statusReturnValue;
               }
            }
         }
   
         catch(ArrayIndexOutOfBoundsException aiobE)
         {
            statusReturnValue = false;
         }
   
         catch(NumberFormatException nfeE)
         {
            statusReturnValue = false;
         }
   
         return statusReturnValue;
      }

/**
 * Records in percentPositions the index of each '%' that starts a token, and returns their count.
 * A '%' right after a counted '%' turns the pair into a literal and cancels the count. In "100%%
 * %d" the '%' at 3 is counted, the one at 4 cancels it, and the one at 6 is counted, giving 1 with
 * percentPositions[0] = 6. In "%%%d" the third '%' starts a token, because the pair reset
 * lastCharWasPercent.
 */
private int countPercents(String formatString) throws ArrayIndexOutOfBoundsException
{
   if (this.invalidVersion)
   {
      return 0;
   }

   int totalPercents        = 0;
   int finalPos             = formatString.length();
   int nxtPos               = -1;
   boolean lastCharWasPercent = false;

   try
   {
      // nxtPos starts at -1, so the pre-increment visits index 0 first.
      while( ( ++nxtPos ) < finalPos )
      {
         if( '%' == formatString.charAt( nxtPos) )
         {
            // The position is written before the pair check, so after 256 counted tokens any
            // further '%' overflows here, even one that would close a pair.
            this.percentPositions[totalPercents] = nxtPos;

            // A "%%" pair is a literal percent and is not counted
            if( lastCharWasPercent)
            {
               this.percentPositions[--totalPercents] = 0;
               lastCharWasPercent = false;
            }
            else
            {
               totalPercents++;
               lastCharWasPercent = true;
            }
         }
         else
         {
            lastCharWasPercent = false;
         }
      }
   }

   catch(ArrayIndexOutOfBoundsException aiobE)
   {
   	// The count reached so far is still returned.
   	System.out.println("Method CountPercents in CSprintf exceeded a vector boundary with value of totalPercents: " + String.valueOf( totalPercents ) );
   	System.out.println("Vector percentPositions length was: " + String.valueOf(percentPositions.length) );
      aiobE.printStackTrace();
   }

   return totalPercents;
}

/**
 * Counts only tokens whose very next character is 'n', so "%5n" is not counted. It reads
 * percentPositions, so countPercents must run first.
 */
private int countPercentN(String formatString, int numberOfPercents)
{
    int numberOfPercentN = 0;
    
    if (this.invalidVersion)
    {
         return 0;
    }

    if (numberOfPercents <= 0)
    {
       return 0;
    }

    for (int i=0;i<numberOfPercents ;i++ )
    {
       char aChar = formatString.charAt(percentPositions[i]+1);

       if (aChar == 'n')
       {
          numberOfPercentN += 1;
       }
    }

    return numberOfPercentN;
}

/**
 * Returns true, meaning the %n layout is rejected, when the last token is %n, when two tokens in a
 * row are %n, or when %n is followed by %s or %c. Strings with no tokens or no %n pass. Only the
 * character right after each '%' is compared, so a flag or width before the letter makes a token
 * count as none of these. retValue ends true only when the loop ran to numOfPercents without a
 * break, and the method returns its negation.
 */
private boolean percentNsDoNotVerify(int numOfPercents, int numOfPercentNs, String formatString)
{
	 boolean retValue = false;
    int i = 0;

    if (numOfPercents > 0)
    {
	    if (numOfPercentNs > 0)
	    {
	       // Invalid to have the last characters as %n after the last parameter
	       if ('n' == formatString.charAt(percentPositions[numOfPercents-1]+1))
	       {
	         retValue = false;
	       }
	       else //Valid so far
	       {
	          boolean lastOptionWasPercentN = ('n' == formatString.charAt(percentPositions[0]+1));
	
	          boolean nextOptionIsPercentN = false;
	          boolean nextOptionIsPercentC = false;
	          boolean nextOptionIsPercentS = false;
	
	          for (i=1; i < numOfPercents; i++)
	          {
	             nextOptionIsPercentN = ('n' == formatString.charAt(percentPositions[i]+1));
	             nextOptionIsPercentC = ('c' == formatString.charAt(percentPositions[i]+1));
	             nextOptionIsPercentS = ('s' == formatString.charAt(percentPositions[i]+1));
	
	             if((lastOptionWasPercentN) && (nextOptionIsPercentN))
	             {
	                retValue = false;
	                break;
	             }
	
	             if((lastOptionWasPercentN) && (nextOptionIsPercentS) || (lastOptionWasPercentN) && (nextOptionIsPercentC))
	             {
	                retValue = false;
	                break;
	             }
	
	             lastOptionWasPercentN = nextOptionIsPercentN;
	          }
	          retValue = (i == numOfPercents);
	       }
	    }
	    else
	    {
	       retValue = true;
	    }
    }
    else
    {
    	retValue = true;
    }

    return ! retValue;
}


   /**
    * Restores every per-token option to its default. That includes shortValue, longValue,
    * alternateForm, scientificNotation and formatWith3DigitSeparator, which SetOptions only ever
    * sets to true. ParsePercent calls it before SetOptions so that one token's flags do not carry
    * into the next.
    */
   private void initTheGlobals()
   {
      this.justification        = false;
      this.unsignedValue        = false;
      this.firstNumZero         = false;
      this.longValue            = false;
      this.scientificNotation   = false;
      this.forceScientificNotation = false;
      this.shortValue           = false;
      this.alternateForm        = false;
      this.formatWith3DigitSeparator= false;
      this.leadingChar          = ' ';
      this.trailingChar         = ' ';
      this.fieldWidth           = -1;
      this.decimalWidth         = -1;
      this.optionsCount         = 0;
      this.decimalPointAt       = 0;
      this.leftPadCount         = 0;
      this.rightPadCount        = 0;
      this.theOutputString      = null;
      this.leftSide             = null;
      this.rightSide            = null;
      this.signRequired         = false;
      this.upperCase            = false;
      this.spaceSignRequired    = false;
      this.mantissa             = 0.0;
      this.characteristic       = 0.0;
      this.timeType             = -1;
   }

/**
 * Validation-only counterpart of ParsePercent: it accepts a token whose last character is in the
 * list below and prints a message otherwise. It does not call initTheGlobals, so flags from
 * earlier tokens stay set.
 */
private boolean parsePercent(String aToken)
{
   boolean statusReturnValue     = false;

   char    nxtChar               = 0;

   if (this.invalidVersion)
   {
      return false;
   }

   if( aToken == null )
   {
      return statusReturnValue;
   }

   if( aToken.length() == 0 )
   {
      return statusReturnValue;
   }

   try
   {
      nxtChar = aToken.charAt( aToken.length() - 1 );

      switch( nxtChar )
      {
         case 'x':
         case 'X':
         case 'u':
         case 'U':
         case 'o':
         case 'c':
         case 'd':
         case 'f':
         case 'e':
         case 'E':
         case 'G':
         case 'p':
         case 's':
         case 'i':
         case 'n':
         case 'b':
         case 't':
         case 'g':
         case ',':
         case '#':

            statusReturnValue = true;

            break;

         default:
            statusReturnValue = false;
            System.out.println( "Invalid format character of: " + aToken.charAt( aToken.length() - 1 ) );
            System.out.println( "Unknown type: " + aToken.substring( aToken.length() - 1 ) );
            break;
      }

      // Set all the class-level options to true or false
      this.SetOptions( aToken );
   }

   catch(ArrayIndexOutOfBoundsException aiobE)
   {
      statusReturnValue = false;
   }

   return statusReturnValue;
}
   /**
    * Description: Formats the value at nxtValue according to a single %-token.
    */
private StringBuffer ParsePercent(String aToken, Object [] aValue, cTypes theType, int nxtValue ) throws ArrayIndexOutOfBoundsException, CsprintfExceptions
{
   // Chooses a target type from the conversion letter and the value's cTypes, resets and fills the
   // option fields (initTheGlobals before SetOptions), then formats. A mismatch either returns NSF
   // with a console message or, where no target type was chosen (e.g. %f with an Integer, %p, an
   // unknown letter), an empty buffer. Most targets return from inside the second switch; the INT
   // target falls through to the integer code after it.
   if (this.invalidVersion)
   {
      return new StringBuffer("");
   }

   char    nxtChar               = 0;
   cTypes theDesiredType        = cTypes.UNKNOWN;

   StringBuffer formatedString   = new StringBuffer("");

   boolean capitalCharUsed       = false;
   boolean charOnly              = false;

   String finalFormat            = "";

   /**
    * reset Class-level values
    */
       this.leadingChar        = ' ';
       this.trailingChar       = ' ';
       this.upperCase          = false;

   if( aToken.length() == 0 )
   {
      return formatedString;
   }

   //Set the boolean Options back to their defaults
   this.initTheGlobals();

   try
   {
      // The conversion letter is the token's last character, because FindTokenEnd ends a token at
      // the first letter that is not a length modifier.
      nxtChar = aToken.charAt( aToken.length() - 1 );

      switch( nxtChar )
      {
         case 't':
            theDesiredType = cTypes.TIME;
            this.timeType  = -1;
            break;

         // 'G', 'X', 'U' and 'E' set capitalCharUsed and fall through to their lower-case case.
         case 'G':
            capitalCharUsed    = true;

         case 'g':
            // %g on a value that is not a Float or Double leaves the type UNKNOWN, so the result
            // is empty.
            if ((cTypes.FLOAT   == theType)
                || (cTypes.DOUBLE  == theType))
            {
               theDesiredType = theType;
            }

            this.scientificNotation = true;
            break;

         // doSprintf stores the count itself; %n adds no text.
         case 'n':
               return formatedString;

         case 'f':
            if ((cTypes.FLOAT   == theType)
                ||(cTypes.DOUBLE  == theType))
            {
               theDesiredType = theType;
            }

         break;

         case 's':
            theDesiredType = cTypes.STRING;
         break;

         // %d keeps Integer and Long as they are. Byte, Short and any other type are treated as
         // INT and checked after the switch.
         case 'd':
            theDesiredType = cTypes.INT;

            if ((cTypes.INT  == theType)
                || (cTypes.LONG == theType))
            {
               theDesiredType = theType;
            }

         break;

         // %i always targets INT. A Long needs an 'l' (turned into LONG below), or it is rejected
         // after the switch as not an integer.
         case 'i':
         theDesiredType = cTypes.INT;
         break;

         case 'X':
            capitalCharUsed    = true;

         case 'x':
            this.upperCase = capitalCharUsed;
            theDesiredType = cTypes.HEXADECIMAL;
         break;

         case 'o':
            theDesiredType = cTypes.OCTAL;
         break;

         case 'p':
            theDesiredType = cTypes.POINTER;
         break;

         case 'U':
            capitalCharUsed    = true;

         case 'u':
               // theDesiredType is still UNKNOWN here, so the value's own type is used, with Byte
               // and Short widened to INT. A Long therefore goes to the LONG conversion and an
               // Integer to the int code.
               if (cTypes.UNKNOWN == theDesiredType)
               {
                  theDesiredType = theType;

               if ((cTypes.CHAR  == theType)
                   ||(cTypes.BYTE  == theType)
                   ||(cTypes.SHORT == theType))
               {
                  theDesiredType = cTypes.INT;
               }
            }

            this.unsignedValue = true;

         break;

         case 'E':
            capitalCharUsed    = true;

         // %e on an Integer targets INT and is then rejected after the switch, because
         // forceScientificNotation is set.
         case 'e':
            theDesiredType     = cTypes.INT;

            if( (cTypes.FLOAT   == theType) || (cTypes.DOUBLE  == theType))
            {
               theDesiredType = theType;
            }

            this.forceScientificNotation = true;
            this.scientificNotation = true;
         break;

         // %c keeps Byte, Integer and Short. Anything else goes to the string code, which accepts
         // only String values.
         case 'c':

         if (cTypes.BYTE == theType)
         {
            theDesiredType = cTypes.BYTE;
         }
         else
         if (cTypes.INT == theType)
         {
             theDesiredType = cTypes.INT;
         }
         else
         if (cTypes.SHORT == theType)
         {
            theDesiredType = cTypes.SHORT;
         }
         else
         {
            theDesiredType = cTypes.STRING;
         }

         charOnly = true;
         break;

         default:
            System.out.println( "Invalid format character of: " + aToken.charAt( aToken.length() - 1 ) );
            System.out.println( "Unknown type" + aToken.substring( aToken.length() - 1 ) );
            break;
      }

      // Overrides the assignment made for 'x', so upperCase is true only for 'X', 'G', 'U' and
      // 'E'.
      this.upperCase = capitalCharUsed;

      // Set all the options (percision, justification, etc) to true or false; presets done above.
      this.SetOptions( aToken );

      // An 'l' anywhere in the token widens an INT target to LONG, so "%ld" or "%lu" on an Integer
      // takes the LONG conversion.
      if ((cTypes.INT  == theDesiredType)
          && (this.longValue == true))
      {
          theDesiredType = cTypes.LONG;
      }

      switch (theDesiredType)
      {
         case STRING:
         {
            formatedString.append(this.processStringTranslations(charOnly, theType, aValue, nxtValue));
            return formatedString;
         }

         case BYTE:
         {
            formatedString.append(this.processByteTranslations(charOnly, theType, aValue, nxtValue));
            return formatedString;
         }

         case SHORT:
         if (charOnly)
         {
            formatedString.append(this.processShortTranslations(theType, aValue, nxtValue));
         }
         break;

         case HEXADECIMAL:
         {
               // Only integral values may be printed in hexadecimal; Float, Double and String give
               // NSF.
               if ((cTypes.LONG  != theType)
                &&(cTypes.INT   != theType)
                &&(cTypes.SHORT != theType)
                &&(cTypes.POINTER!= theType)
                &&(cTypes.BYTE  != theType))
            {
               System.out.println("Object is not of base type INTEGER for %x format.");
               System.out.println("NSF is returned as error string.");
               formatedString.append(NO_SUCH_FORMAT);
               return formatedString;
            }

           // A negative Byte or Short is first masked to its own width, so Byte -1 prints "ff" and
           // Short -1 prints "ffff". A negative Integer or Long goes on to FormatHexadecimal
           // below, which prints its 32- or 64-bit two's complement: Integer -1 gives "ffffffff".
           if ('-' == aValue[nxtValue].toString().charAt(0))
           {
               int tempValue0 = 0;

               if ((cTypes.BYTE  == theType)
                   ||(cTypes.SHORT   == theType)
                   ||(cTypes.CHAR    == theType))
               {
                  // restore the value to a byte from a byte -printable character
                  if (cTypes.CHAR == theType)
                  {
                     tempValue0 = ((String)aValue[nxtValue]).charAt(0);
                     tempValue0 &= BYTE_INT_MASK;
                  }

                  if (cTypes.BYTE == theType)
                  {
                     tempValue0 = ((Byte) aValue[nxtValue]).intValue();
                     tempValue0 &= BYTE_INT_MASK;
                  }
                  else
                  if (cTypes.SHORT == theType)
                  {
                     tempValue0 = ((Short) aValue[nxtValue]).intValue();
                     tempValue0 &= SHORT_INT_MASK;
                  }

                  if (cTypes.INT == theType)
                  {
                      finalFormat = this.FormatHexadecimal(this.MakeStringFromNum(tempValue0),true);
                  }
                  else
                  {
                      finalFormat = this.FormatHexadecimal(this.MakeStringFromNum(tempValue0),false);
                  }

                  // Grouping and the '#' prefix are applied after padding, so the prefix lies
                  // outside the field width: "%#6x" of 255 gives "0x    ff".
                  if(this.formatWith3DigitSeparator == true)
                  {
                     finalFormat = addCommas(finalFormat);
                  }

                  if(alternateForm)
                  {
                     finalFormat = "0"+(this.upperCase ? "X":"x")+finalFormat;
                  }

                  formatedString.append(finalFormat);
                  return formatedString;
               }
            }

               // An Integer is cut to 32 bits inside FormatHexadecimal; every other type, Long
               // included, uses the 64-bit form.
               if (cTypes.INT == theType)
               {
                   finalFormat = this.FormatHexadecimal(aValue[nxtValue].toString(),true);
               }
               else
               {
                   finalFormat = this.FormatHexadecimal(aValue[nxtValue].toString(),false);
               }

               if(this.formatWith3DigitSeparator == true)
               {
                  finalFormat = this.addCommas(finalFormat);
               }

               if(this.alternateForm == true)
               {
                  finalFormat = "0"+(this.upperCase ? "X":"x")+finalFormat;
               }

               formatedString.append(finalFormat);
               return formatedString;
         }

         case OCTAL:
         {
               if ((cTypes.LONG  != theType)
                &&(cTypes.INT   != theType)
                &&(cTypes.SHORT != theType)
                &&(cTypes.POINTER != theType)
                &&(cTypes.BYTE  != theType))
            {
               System.out.println("Object is not of base type INTEGER for %o format.");
               System.out.println("NSF is returned as error string.");
               formatedString.append(NO_SUCH_FORMAT);
               return formatedString;
            }

          // Same masking as for hexadecimal, so Byte -1 prints "377".
          if ('-' == aValue[nxtValue].toString().charAt(0))
          {
               int tempValue0 = 0;

               if ((cTypes.BYTE  == theType)
                   ||(cTypes.SHORT   == theType)
                   ||(cTypes.CHAR    == theType))
               {
                  // restore the value to a byte from a byte -printable character
                  if (cTypes.CHAR == theType)
                  {
                     tempValue0 = ((String)aValue[nxtValue]).charAt(0);
                     tempValue0 &= BYTE_INT_MASK;
                  }

                  if (cTypes.BYTE == theType)
                  {
                     tempValue0 = ((Byte) aValue[nxtValue]).intValue();
                     tempValue0 &= BYTE_INT_MASK;
                  }
                  else
                  if (cTypes.SHORT == theType)
                  {
                     tempValue0 = ((Short) aValue[nxtValue]).intValue();
                     tempValue0 &= SHORT_INT_MASK;
                  }

                  finalFormat = this.formatOctal(this.MakeStringFromNum(tempValue0));

                  if(formatWith3DigitSeparator == true)
                  {
                     finalFormat = addCommas(finalFormat);
                  }

                  if(alternateForm)
                  {
                     finalFormat = ( this.upperCase ? "O":"o")+finalFormat;
                  }

                  formatedString.append(finalFormat);
                  return formatedString;
               }
            }

            // Values that were not masked go through Long.toOctalString, so a negative Integer
            // prints in 64-bit form: Integer -1 gives "1777777777777777777777".
            finalFormat = this.formatOctal( aValue[nxtValue].toString());

            if(this.formatWith3DigitSeparator == true)
            {
               finalFormat = this.addCommas(finalFormat);
            }

            if(this.alternateForm == true)
            {
               // The alternate prefix is the letter 'o', and it sits outside the field width.
               finalFormat = (this.upperCase ? "O":"o")+finalFormat;
            }

            formatedString.append( finalFormat  );
            return formatedString;

         }

         case INT:

            // Integers are formatted after this switch
            break;

         case LONG:
         {
            if ((cTypes.LONG  == theType) || ( cTypes.LONG == theDesiredType ))
            {
               // Narrower integers printed as long are first turned into Long. Under an unsigned
               // conversion they are masked to their own width, so negatives read as unsigned. For
               // example, Integer -1 with %lu gives 4294967295, while %ld gives -1. The converted
               // Long replaces the caller's array entry.
               if (cTypes.LONG != actualType)
               {
                  // A narrower value is reparsed from its decimal text.
                  String tempStr = aValue[nxtValue].toString();
                  Long tempLong  = Long.valueOf(tempStr);

                  if (! this.unsignedValue)
                  {
                     // a signed conversion keeps the value
                  }
                  else
                  if (cTypes.BYTE == actualType)
                  {
                     tempLong =  tempLong & BYTE_LONG_MASK;
                  }
                  else
                  if (cTypes.SHORT == actualType)
                  {
                     tempLong =  tempLong & SHORT_LONG_MASK;
                  }
                  else
                  if (cTypes.INT == actualType)
                  {
                     tempLong =  tempLong & INT_LONG_MASK;
                  }

                  aValue[nxtValue] = tempLong;
               }

               // formatUnsignedLong reads all 64 bits as unsigned, so Long -1 with %lu gives
               // "18446744073709551615".
               if (this.unsignedValue == true)
               {
                   finalFormat = this.formatUnsignedLong((Long)aValue[nxtValue]);
               }
               else
               {
                   // Signed values get sign placement and padding from FormatLong.
                   finalFormat = this.FormatLong(this.MakeStringFromNum(((Long)aValue[nxtValue]).longValue()));
               }

               if(this.formatWith3DigitSeparator == true)
               {
                  finalFormat = this.addCommas(finalFormat);
               }

               formatedString.append( finalFormat  );
               return formatedString;
            }
            else
            {
               System.out.println( "Object is not of base type LONG for supplied format string.");
               System.out.println( "NSF is returned as error string.");
               formatedString.append(NO_SUCH_FORMAT);
               return formatedString;
            }
         }

         case FLOAT:
         case DOUBLE:
            // Scientific output (%e, %E, %g, %G) is built in the block below, and plain %f goes to
            // FormatFloatValue after it. A Float is read through Float.toString, so 0.1f is
            // handled as 0.1 rather than as its wider binary expansion.
            if ((cTypes.DOUBLE == theType) || (cTypes.FLOAT  == theType))
            {
               if (this.scientificNotation == true)
               {
                  boolean aSciNeg            = false;
                  double  aMantissaOffset    = 0.0;
                  String  aSciNum            = "";

                  String anExponentString    = "e";
                  String numToString         = null;
                  double theValue            = 0.0;

                  if (cTypes.FLOAT == theType)
                  {
                     numToString = ((Float)aValue[nxtValue]).toString().trim();
                     theValue  = Double.valueOf(numToString);
                  }
                  else
                  {
                     theValue  = (Double) aValue[nxtValue];
                  }

                  // The sign is remembered and the magnitude is used from here on; the return
                  // paths below put the '-' back.
                  aSciNeg   = ( 0.0 > theValue );

                  if (capitalCharUsed)
                  {
                     anExponentString = "E";
                  }

                  // Zero has no logarithm, so it is handled first. %e builds "0." plus
                  // decimalWidth zeros (one when no precision is given) plus "+00", and pads it
                  // with spaces to fieldWidth. %g and %G just print "0".
                  if (0.0 == theValue)
                  {
                     if (this.forceScientificNotation == true)
                     {
                        String tempSign = this.spaceSignRequired ? " " : "";
                        String tempString = "";
                        String exponentChar = "e";

                        if (this.signRequired)
                        {
                            tempSign = "+";
                        }
                        if (capitalCharUsed)
                        {
                            exponentChar = "E";
                        }

                        tempString = tempSign + "0."+
                                      makeStringOf('0', Math.max(1, this.decimalWidth))+exponentChar+"+00";

                        finalFormat = makeStringOf(' ', this.fieldWidth - tempString.length()) + tempString;

                        if(this.formatWith3DigitSeparator == true)
                        {
                           finalFormat = this.addCommas(finalFormat);
                        }

                        formatedString.append( finalFormat );
                        return formatedString;
                     }
                     else
                     {
                        formatedString.append( "0" );
                        return formatedString;
                     }
                  }

                  if(aSciNeg)
                  {
                     theValue = Math.abs(theValue);
                  }

                  // %g switches to the exponent form from 10^7 up, where floor(log10) is above 6.
                  // For example, 1.0e7 gives "1.0e+07".
                  this.forceScientificNotation = (this.forceScientificNotation == true) || 
                                                 ((this.scientificNotation == true) && (Math.floor(Math.log10(theValue)) > 6 ) );

                  // %g prints values above 0.0001 and below 10^7 in fixed form. Values at or below
                  // 0.0001, and all %e values, take the exponent form in the else branch.
                  if (! (theValue <= 0.0001) && ! this.forceScientificNotation )
                  {
                     this.mantissa = Math.floor(Math.log10(theValue));

                     aMantissaOffset = ((0.0 > this.mantissa) ? (0.0) : (1.0));
                     this.characteristic  = theValue / Math.pow(10.0, this.mantissa);

                     boolean doFloat = false;

                     // theValue is non-negative here, so the arithmetic below reduces to the
                     // precision itself: fieldWidth + decimalWidth + 1 - (1 + fieldWidth). When
                     // width minus precision is under 2, a positive precision is kept and 0 or -1
                     // becomes DEFAULT_PRECISION. Plain "%g" has width -1 and precision -1, so it
                     // gets precision 6.
                     if ((this.fieldWidth - this.decimalWidth -2) < 0)
                     {
                        // Grow out there for some more space, but remember the . and sign values
                        int tempFieldWidth = this.fieldWidth + this.decimalWidth+1;

                        if (0.0 > theValue)
                        {
                               tempFieldWidth += 1;
                        }

                        tempFieldWidth -= (1+fieldWidth);

                        if (tempFieldWidth > 0)
                        {
                           this.decimalWidth = tempFieldWidth;
                        }
                        else
                        {
                           this.decimalWidth  = DEFAULT_PRECISION;
                        }
                     }

                     if((this.scientificNotation == true))
                     {
                        // Splits the integral and fractional parts. A value with no fraction
                        // prints as a whole number through FormatLong, so %g of 100.0 gives "100".
                        double  tempD1 = Math.floor( theValue );
                        double  tempD2 = theValue - tempD1;
                        long theIntpart = (long) tempD1;

                        if( 0.0 == tempD2 )
                        {
                            if( aSciNeg )
                            {
                                theIntpart =  -theIntpart;
                            }

                            finalFormat = this.FormatLong(this.MakeStringFromNum(theIntpart));
                            if(this.formatWith3DigitSeparator == true)
                            {
                               finalFormat = this.addCommas(finalFormat);
                            }

                            formatedString.append(finalFormat);
                            return formatedString;
                        }
                      
                        // The fraction is read as plain digits such as "0.25" or "0.00012". Its '.'
                        // is at index 1, which the index arithmetic below relies on.
                        String fractionalPartString = BigDecimal.valueOf(tempD2).toPlainString();
                        int decimalLocation = fractionalPartString.indexOf('.');

                        if (this.decimalWidth < 0)
                        {
                            this.decimalWidth = DEFAULT_PRECISION;
                        }

                        // With no decimals requested, round the integral part on the first fraction digit
                        if ((this.decimalWidth == 0) && (fractionalPartString.length() > 0) &&
                            ( fractionalPartString.substring( fractionalPartString.indexOf('.') ).length() > 0))
                        {
                            // theIntpart takes the rounding and the fraction is cleared;
                            // decimalLocation -1 then skips the fraction handling below.
                            if( 0.0 !=  Double.valueOf(fractionalPartString).doubleValue())
                            {
                               // if (> 4, bump value
                               if( '4' < fractionalPartString.charAt( fractionalPartString.indexOf('.') + 1 ))
                               {
                                  theIntpart++;
                               }
                            }

                            decimalLocation     = -1;
                            fractionalPartString = "";
                        }

                        if( (this.decimalWidth > 0)
                            && ((fractionalPartString.length() - decimalLocation - 1) > this.decimalWidth))
                        {
                            // The string starts with "0.", so index decimalWidth + 2 holds the
                            // first digit past the precision, and the cut keeps that digit for
                            // roundUp to read. For example, "0.125" at precision 2 becomes "0.13".
                            boolean aNeed2Round = ( '4' < fractionalPartString.charAt( this.decimalWidth + 2 ) );

                            fractionalPartString = fractionalPartString.substring(0, this.decimalWidth + 3);
                            // if (>= 5, bump value */
                            if( aNeed2Round )
                            {
                               fractionalPartString = this.roundUp( fractionalPartString );
                               // roundUp marks a carry out of the fraction with ".1.0" (as it
                               // gives for "0.995" at precision 2), and the integral part takes
                               // the carry.
                               if( fractionalPartString.indexOf( ".1.0" ) > 0 )
                               {
                                  theIntpart++;
                                  fractionalPartString = "0.00";
                               }
                            }
                        }

                        if( decimalLocation > 0 )
                        {
                            int fractionalPartStringLength = fractionalPartString.substring(
                                 fractionalPartString.indexOf( '.' ) ).length();
   
                            // A "00" run at or after the precision marks where the significant
                            // fraction ends, and the fraction is cut there.
                            int realEndToFraction  = fractionalPartString.indexOf( "00", decimalLocation + this.decimalWidth );
   
                            // get the rest of the string past the `.' //
                            // we are wanting to see if the left side of the "."
                            // truly contains any decimal value besides the "0"
   
                            if(realEndToFraction > 0)
                            {
                                doFloat = ( this.decimalWidth >= fractionalPartStringLength ||
                                            this.decimalWidth <= realEndToFraction );
   
                                fractionalPartString = fractionalPartString.substring(decimalLocation,realEndToFraction);
                            }
                            else
                            {
                               fractionalPartString = fractionalPartString.substring(decimalLocation);
                            }
   
                            try
                            {
                               // Without '#', a fraction that is only ".", ".0" or all zeros is
                               // dropped.
                               if( ! this.alternateForm )
                               {
                                  if( 1 >= fractionalPartString.length() ||
                                       fractionalPartString.equalsIgnoreCase( ".0" ) )
                                  {
                                     fractionalPartString = "";
                                  }
                                  else
                                      if (0.0 == Double.valueOf( fractionalPartString ).doubleValue())
                                      {
                                         fractionalPartString = "";
                                      }
                               }
                            }
   
                            catch( NumberFormatException nfE )
                            {
                               System.out.println("CSprintfFormat cannot convert \""+fractionalPartString+"\" as a double.");
   
                               return formatedString.append(theValue);
                            }
   
                            // The width grows to fit the digits, plus one place when a sign will
                            // be printed.
                            if(this.fieldWidth < (Long.toString(theIntpart).length() + fractionalPartString.length()))
                            {
                                this.fieldWidth = (Long.toString(theIntpart).length() + fractionalPartString.length());
                                if(fractionalPartString.indexOf('.') > 0)
                                {
                                   this.fieldWidth++;
                                }

                                if (this.signRequired || this.spaceSignRequired || aSciNeg)
                                {
                                   this.fieldWidth++;
                                }
                            }
   
                            // For example, %g of 1234.5 has integral part 1234 and fraction ".5",
                            // the width grows to 6, and the result is "1234.5".
                            if( aSciNeg )
                            {
                               aSciNum = "-"+Long.toString(theIntpart)+fractionalPartString;
                            }
                            else
                                if( this.signRequired )
                                {
                                   aSciNum = "+"+Long.toString(theIntpart)+fractionalPartString;
                                }
                                else
                                    if( this.spaceSignRequired )
                                    {
                                       aSciNum = " "+Long.toString(theIntpart)+fractionalPartString;
                                    }
                                    else
                                       aSciNum = Long.toString(theIntpart)+fractionalPartString;
   
                                    // The fraction is cut to decimalWidth digits after any
                                    // rounding above.
                                    if( aSciNum.indexOf( '.' ) > 0 )
                                    {
                                       String tempString = aSciNum.substring(aSciNum.indexOf('.'));
                                       if (this.decimalWidth < (tempString.length() - 1))
                                       {
                                           aSciNum = aSciNum.substring(0, aSciNum.indexOf('.')+this.decimalWidth+1);
                                       }
                                    }
   
                                    // Each trailing zero is removed and a leading space added, so
                                    // the length is kept: "1.50" becomes " 1.5".
                                    if( aSciNum.indexOf( '.' ) > 0 )
                                    {
                                        while( '0' == aSciNum.charAt( aSciNum.length( ) - 1 ) )
                                            aSciNum = " " + aSciNum.substring( 0, aSciNum.length( ) - 1  );
                                    }
   
                                    // Right-aligned to fieldWidth by taking the tail of a
                                    // space-padded copy.
                                    if(this.fieldWidth > aSciNum.indexOf('.'))
                                    {
                                        String tempString = makeStringOf(' ',this.fieldWidth) + aSciNum;
                                        aSciNum = tempString.substring(tempString.length() - this.fieldWidth);
                                    }
                                    else
                                       aSciNum = aSciNum.trim();
   
                                    if(this.formatWith3DigitSeparator == true)
                                    {
                                       aSciNum = this.addCommas(aSciNum);
                                    }
   
                                    formatedString.append(aSciNum);
                                    return formatedString;
                        }            
                     }

                     // Reached when precision 0 cleared the fraction above. When the exponent does
                     // not exceed the precision, the value is read again from aValue and laid out
                     // by FormatFloatValue with mantissa + aMantissaOffset fraction digits.
                     if( ( true == doFloat ) ||
                           this.decimalWidth < 0 || this.mantissa <= this.decimalWidth )
                     {
                        Double aTempDouble = 0.0;

                        if (this.decimalWidth > 0)
                        {
                           if (0.0 == this.mantissa)
                           {
                              this.mantissa = this.decimalWidth-1;
                           }
                        }

                        if (cTypes.FLOAT == theType)
                        {
                            String aNumToString = ((Float)aValue[nxtValue]).toString().trim();
                            aTempDouble = Double.valueOf(aNumToString);
                        }
                        else
                        {
                            aTempDouble = (Double) aValue[nxtValue];
                        }

                        this.trailingChar = ' ';
                        finalFormat = this.FormatFloatValue(this.MakeStringFromNum( aTempDouble),
                                         this.fieldWidth, (int) (this.mantissa + aMantissaOffset),true).trim();

                        if( ! this.alternateForm )
                        {
                           String decimalPoint = this.getFractionalSeparatorString();
                           int decimalPointLength = this.getFractionalSeparatorString().length();

                           // Without '#', an all-zero fraction after the locale's decimal
                           // separator is cut from finalFormat.
                           if( finalFormat.substring( finalFormat.lastIndexOf( decimalPoint ) + decimalPointLength ).length() > 0 )
                           {
                              if( Integer.valueOf( finalFormat.substring(
                                   finalFormat.lastIndexOf( decimalPoint ) + decimalPointLength ) ).intValue() == 0 )
                              {
                                 finalFormat = finalFormat.substring( 0, finalFormat.lastIndexOf( decimalPoint ) );
                              }
                           }
                        }

                        if(this.formatWith3DigitSeparator == true)
                        {
                           finalFormat = this.addCommas(finalFormat);
                        }

                        formatedString.append(finalFormat);
                        return formatedString;
                     }

                     // Otherwise the characteristic and exponent are joined as Double.toString and
                     // Integer.toString give them, with a '+' before an exponent of zero or more.
                     if (0.0 <= this.mantissa)
                     {
                        anExponentString += "+";
                     }

                     aSciNum = (Double.toString(this.characteristic)+anExponentString+Integer.toString((int) this.mantissa)).trim();
                  }
                  else
                  {
                     // Small values or a forced exponent are written in scientific notation

                     this.mantissa = Math.floor(Math.log10(theValue));

                     // Default the precision for the exponent form
                     if (this.forceScientificNotation)
                     {
                        // %e turns a missing or zero precision into 6. %g keeps -1 but replaces
                        // any given precision with 6, so decimalWidth ends at -1 or 6.
                        if (this.decimalWidth <= 0)
                        {
                            this.decimalWidth = DEFAULT_PRECISION;
                        }
                     }
                     else
                     {
                        if (this.decimalWidth >= 0)
                        {
                            this.decimalWidth = DEFAULT_PRECISION;
                        }

                     }

                     // For %e of 2.5 the exponent is 0, the characteristic 2.5 and the exponent
                     // string "e+", so FormatExponentialAsString gives "2.5e+00".
                     aMantissaOffset = ((0.0 > this.mantissa) ? (0.0) : (1.0));
                     this.characteristic = theValue/Math.pow(10.0,this.mantissa);

                     if (0.0 <= this.mantissa)
                     {
                        anExponentString += "+";
                     }

                     // Without a forced exponent and no precision, keep a single decimal digit
                     if ((! this.forceScientificNotation) && (this.decimalWidth == 0))
                     {
                        this.characteristic = Math.floor(this.characteristic * 10) / 10;
                     }

                     if (this.forceScientificNotation)
                     {
                         // Only %e rounds the characteristic to the precision and pads the
                         // exponent to two digits. %g prints both as Double.toString and
                         // Integer.toString give them.
                         aSciNum = FormatExponentialAsString(Double.toString(
                               this.characteristic).trim(),
                               anExponentString,Integer.toString((int) this.mantissa).trim());
                     }
                     else
                     {
                         aSciNum = (Double.toString(this.characteristic)+anExponentString+Integer.toString((int) this.mantissa)).trim();
                     }
                  }

                  aSciNum = aSciNum.trim();

                  // A negative result gets its '-' back and is right-aligned to fieldWidth.
                  if (aSciNeg)
                  {
                     aSciNum = "-"+aSciNum;
                     if(this.fieldWidth > aSciNum.length())
                     {
                        String tempString = makeStringOf(' ',this.fieldWidth) + aSciNum;
                        aSciNum = tempString.substring(tempString.length() - this.fieldWidth);
                     }

                     if(this.formatWith3DigitSeparator == true)
                     {
                        aSciNum = this.addCommas(aSciNum);
                     }

                     formatedString.append(aSciNum);
                     return formatedString;
                  }
                  else
                  if (this.forceScientificNotation)
                  {
                      // %e: a '+' only with the '+' flag, then right-aligned to fieldWidth.
                      if (this.signRequired)
                      {
                          aSciNum = "+"+aSciNum;
                      }

                      if(this.fieldWidth > aSciNum.length())
                      {
                          String tempString = makeStringOf(' ',this.fieldWidth) + aSciNum;
                          aSciNum = tempString.substring(tempString.length() - this.fieldWidth);
                      }

                      if(this.formatWith3DigitSeparator == true)
                      {
                         aSciNum = this.addCommas(aSciNum);
                      }
   
                      formatedString.append(aSciNum);
                      return formatedString;
                  }
                  else
                  {
                      if(this.formatWith3DigitSeparator == true)
                      {
                         aSciNum = this.addCommas(aSciNum);
                      }
   
                      // The remaining %g exponent forms are returned with a leading '+'.
                      formatedString.append("+"+aSciNum);
                      return formatedString;
                  }
               }
                              
               // Plain %f: the fraction is filled with '0'.
               this.trailingChar = '0';
      
               // A Double with no width gets DEFAULT_FIELD_WIDTH, so "%.2f" of 3.14159 gives "
               // 3.14" (8 characters).
               if (cTypes.DOUBLE == theType)
               {
                  if (this.decimalWidth < 0)
                  {
                     this.decimalWidth = DEFAULT_PRECISION;
                  }

                  if (this.fieldWidth < 0)
                  {
                     this.fieldWidth   = DEFAULT_FIELD_WIDTH;
                  }

                  finalFormat = this.FormatFloatValue(this.MakeStringFromNum( (Double)aValue[nxtValue]),
                                               this.fieldWidth, this.decimalWidth,false);

                  if(this.formatWith3DigitSeparator == true)
                  {
                     finalFormat = this.addCommas(finalFormat);
                  }

                  formatedString.append(finalFormat);
                  return formatedString;
               }

               // A Float with no width passes -1 in the call, so it is not padded: "%.2f" of
               // 3.14159f gives "3.14".
               if (cTypes.FLOAT == theType)
               {
                   String aNumToString = ((Float)aValue[nxtValue]).toString().trim();
                   Double aTempDouble = Double.valueOf(aNumToString);

                   if (this.decimalWidth < 0)
                   {
                       this.decimalWidth = DEFAULT_PRECISION;
                   }

                   finalFormat = this.FormatFloatValue(this.MakeStringFromNum( aTempDouble),
                                this.fieldWidth, this.decimalWidth,false);

                   if(this.formatWith3DigitSeparator == true)
                   {
                      finalFormat = this.addCommas(finalFormat);
                   }
   
                   formatedString.append( finalFormat );
               }

               return formatedString;
            }
            else
            {
               System.out.println( "Object is not of base type DOUBLE for the supplied format." );
               System.out.println( "NSF is returned as error string." );
               formatedString.append( NO_SUCH_FORMAT );
               return formatedString;
            }

         case TIME:
            formatedString.append(this.processTimeTranslations(theType, aValue, nxtValue));
            return formatedString;

         default:
            return formatedString;
      }

      if (charOnly)
      {
         // %c of an Integer prints the char of its low byte, so 65 and 321 both give 'A'. A byte
         // above 127 is sign-extended, giving a char from U+FF80 to U+FFFF.
         if( ( cTypes.STRING == theType ) || ( cTypes.INT  == theType ) )
         {
            char theCharValue = (char) ((Integer)aValue[nxtValue]).byteValue();
            formatedString.append(theCharValue);
            return formatedString;
         }
         else
         {
            System.out.println("Object is not of type INT, SHORT, or STRING for %c");
            System.out.println( "NSF is returned as error string." );
            formatedString.append(NO_SUCH_FORMAT);
            return formatedString;
         }
      }

      // %e or %E on an integral value ends here with NSF.
      if (this.forceScientificNotation)
      {
         System.out.println( "Attempting to format an Integer type with %e. Object is not of base type DOUBLE for supplied format string.");
         System.out.println( "NSF is returned as error string.");
         formatedString.append( NO_SUCH_FORMAT );
         return formatedString;
      }

      int tempValue = 0;
      
      // Convert the value to an int for the integer formats
      if ((cTypes.CHAR  != theType)
          &&(cTypes.INT != theType)
          &&(cTypes.BYTE != theType)
          &&(cTypes.SHORT != theType))
      {
         // Float, Double, String, and a Long under %i without 'l', are rejected here.
         System.out.println( "Object is not of base type INTEGER for supplied format string.");
         System.out.println( "NSF is returned as error string.");
         formatedString.append( NO_SUCH_FORMAT );
         return formatedString;
      }

      if (cTypes.CHAR == theType)
      {
         tempValue = ((String)aValue[nxtValue]).charAt(0);
         tempValue &= BYTE_INT_MASK;
      }
      else
      if (cTypes.BYTE == theType)
      {
         // A Byte keeps its signed value for %d (masked to 0..255, then 256 subtracted when it was
         // negative) and reads as 0..255 for %u: Byte -1 gives -1 and 255.
         boolean negative  = false;
         Integer aTempValue  = Integer.valueOf(aValue[nxtValue].toString());

         tempValue  = aTempValue;
         negative   = tempValue < 0;

         // Stored as a big-endian byte
         tempValue = (Byte) aValue[nxtValue];
         tempValue &= BYTE_INT_MASK;

         if (unsignedValue   && ( -1 == tempValue ) )
         {
            tempValue = BYTE_INT_MASK+1;
         }

         if (( negative ) && ! unsignedValue)
         {
             tempValue -= BYTE_INT_MASK+1;
         }
      }
      else
      if (cTypes.SHORT == theType)
      {
         // A Short follows the same rule with 16 bits: Short -2 gives -2 for %d and 65534 for %u.
         // Short -1 with %u sets shortValue and prints 65535.
         tempValue = Integer.valueOf(aValue[nxtValue].toString());

         if( unsignedValue && ( -1 == tempValue ) )
         {
            this.shortValue = true;
            tempValue = SHORT_INT_MASK ;
         }
         else
         {
            // Stored as a big-endian short-int
            boolean negative  = tempValue < 0;

            tempValue = (Short)aValue[nxtValue];
            tempValue &= SHORT_INT_MASK;

            if ((negative) && ! unsignedValue)
            {
               tempValue -= SHORT_INT_MASK+1;
            }
         }
      }
      else
      if (cTypes.INT == theType)
      {
         // An Integer is parsed back from its decimal text.
         tempValue = Integer.valueOf(aValue[nxtValue].toString());
      }

      // With 'h', the value is cut to its 16 low bits: read unsigned by %hu, signed otherwise.
      if(shortValue)
      {
          // For example, Integer 70000 gives 4464 under both %hd and %hu, while Integer -1 gives
          // -1 under %hd and 65535 under %hu.
          if(this.unsignedValue)
          {
             finalFormat = this.FormatUnsignedInt(this.MakeStringFromNum(tempValue & SHORT_INT_MASK));
          }
          else
          {
             finalFormat = this.FormatInt(this.MakeStringFromNum((int) (short) tempValue));
          }

          if(this.formatWith3DigitSeparator == true)
          {
             finalFormat = this.addCommas(finalFormat);
          }

          formatedString.append( finalFormat  );
          return formatedString;
      }

      if(this.longValue)
      {
          finalFormat = this.FormatInt(this.MakeStringFromNum(tempValue));

          if(this.formatWith3DigitSeparator == true)
          {
             finalFormat = this.addCommas(finalFormat);
          }

          formatedString.append( finalFormat  );
          return formatedString;
      }

      // %u of a negative Integer prints its 32-bit unsigned value through FormatUnsignedInt: -5
      // gives 4294967291.
      if(this.unsignedValue)
      {
          finalFormat = this.FormatUnsignedInt(this.MakeStringFromNum(tempValue));

          if(this.formatWith3DigitSeparator == true)
          {
             finalFormat = this.addCommas(finalFormat);
          }

          formatedString.append( finalFormat  );
          return formatedString;
      }

      // Plain %d and %i: digits from MakeStringFromNum, then width, sign and padding from
      // FormatInt.
      finalFormat = this.FormatInt( this.MakeStringFromNum(tempValue) );

      if(this.formatWith3DigitSeparator == true)
      {
         finalFormat = this.addCommas(finalFormat);
      }

      formatedString.append( finalFormat  );
      return formatedString;
   }
   catch(ArrayIndexOutOfBoundsException e)
   {
      // An array overrun inside the conversion, such as nxtValue past the end of aValue, becomes
      // NSF in the output.
      System.out.println( "Method ParsePercent in class CSprintf exceeded an array bounds at nxtValue: " + String.valueOf(nxtValue) );
      System.out.println( "aValue string length: " + String.valueOf(aValue.length) );
      System.out.println( "NSF is returned as No Such Format for the error string." );

      formatedString.append(NO_SUCH_FORMAT);

      return formatedString;
   }
}

   /**
    * Returns CTime.strftime of the value when its class name ends in "TimeFormatString". Any other
    * value, or a type argument of TIME, gives NSF. The token's width and flags are not passed on.
    */
   private String processTimeTranslations(cTypes theType, Object []aValue, int nxtValue)
   {
      TimeFormatString tfs = null;

      if ((cTypes.TIME  == theType  ) ||
             ! aValue[nxtValue].getClass().toString().endsWith("TimeFormatString"))
      {
             return NO_SUCH_FORMAT;
      }
      else
      {
         // Get a formatted time
         tfs = (TimeFormatString) aValue[nxtValue];
         return CTime.strftime(tfs);   
     }
   }

   /**
    * %c of a Byte: the byte is cast to char, so values above 127 are sign-extended. BYTE is chosen
    * as a target only for %c; without charOnly the result is NSF.
    */
   private String processByteTranslations(boolean charOnly, cTypes theType, Object []aValue, int nxtValue)
   {
      if (charOnly)
      {
         if( ( cTypes.STRING == theType ) || ( cTypes.BYTE  == theType ) )
         {
            char theCharValue = (char)((Byte)aValue[nxtValue]).byteValue();
            return String.valueOf(theCharValue);
         }
         else
         {
            System.out.println("Object is not of type BYTE or STRING for %c");
            System.out.println( "NSF is returned as error string." );
            return NO_SUCH_FORMAT;
         }
      }

      return NO_SUCH_FORMAT;
   }

   /**
    * Accepts String values only; anything else gives NSF. %c prints the first fieldWidth
    * characters, or one without a width, so "%3c" of "hello" gives "hel"; an empty String then
    * throws, and doSprintf reports NSF. %u prints the code of the first character, so "A" gives
    * "65". %s collapses "%%" in the value, cuts it to the precision and pads it to the width:
    * "%-6.3s" of "abcdef" gives "abc   ".
    */
   private String processStringTranslations(boolean charOnly, cTypes theType, Object []aValue, int nxtValue)
   {
      if ((cTypes.STRING  == theType   ) )
      {
         if (charOnly)
         {
            String tempString = aValue[nxtValue].toString();
            int    tempStrLen = tempString.length();

            if (this.fieldWidth < tempStrLen)
            {
               tempStrLen = this.fieldWidth;
            }

            if (tempStrLen < 0)
            {
               tempStrLen = 1;
            }

            return tempString.substring(0,tempStrLen);
         }
         else
         if (this.unsignedValue)
         {
            int tempUnicodeChar = Integer.valueOf(aValue[nxtValue].toString().charAt(0));
            return Integer.valueOf(tempUnicodeChar).toString();
         }
         else
         {             
            this.trailingChar   = ' ';
            String theString2Format = FormatString(aValue[nxtValue].toString());

            if ((this.decimalWidth > 0)
                && (this.decimalWidth < theString2Format.length ( ) ) )
            {
               theString2Format = theString2Format.substring(0,this.decimalWidth);
            }

            return  FormatString(theString2Format,this.fieldWidth);
         }
      }
      else
      {
         System.out.println("Object is not of type STRING for %s");
         System.out.println( "NSF is returned as error string." );
         return NO_SUCH_FORMAT;
       }
   }

   /**
    * %c of a Short prints the char of its low byte, sign-extended as for a Byte; other types give
    * NSF.
    */
   private String processShortTranslations(cTypes theType, Object []aValue, int nxtValue)
   {
      if( ( cTypes.STRING == theType ) || ( cTypes.SHORT  == theType ) )
      {
         char theCharValue = (char) ((Short)aValue[nxtValue]).byteValue();
         return String.valueOf(theCharValue);
      }
      else
      {
         System.out.println("Object is not of type SHORT, or STRING for %c");
         System.out.println( "NSF is returned as error string." );
         return NO_SUCH_FORMAT;
      }
   }

/**
 * Returns the text from StartPos up to and including the conversion letter, and records the index
 * after it in literalPositions, where doSprintf starts the next literal. On failure it returns
 * NSF.
 */
private String FindTokenEnd(final String formatedString, int StartPos) throws ArrayIndexOutOfBoundsException

// An "l", "L" or "h" followed by a letter is a length modifier and does not end the token
{
   String result      = null;
   char nxtChar       = 0;
   int i              = 0;

   char lAlpha        = 'l';
   char LAlpha        = 'L';
   char hAlpha        = 'h';

   if(formatedString.equals("%d%n%s"))
   {
      nxtChar = 0;
   }

   try
   {
      // The scan stops at the first ASCII letter after the '%'. An 'l', 'L' or 'h' followed by
      // another letter is a length modifier and is stepped over, so "%ld" comes back whole and
      // "%5.2f + %2d" returns "%5.2f".
      for(i = StartPos; i < formatedString.length() - 1 ; )
      {
         nxtChar = formatedString.charAt(++i);

         if(NxtValueIsChar(nxtChar))
         {
            // An 'l', 'L' or 'h' as the last character of the string makes charAt(i + 1) throw, so
            // "%l" ends in the catch below and gives NSF.
            if( (lAlpha == nxtChar) && (NxtValueIsChar( formatedString.charAt(i + 1) ) ) ||
               (LAlpha == nxtChar) && (NxtValueIsChar( formatedString.charAt(i + 1) ) ) ||
               (hAlpha == nxtChar) && (NxtValueIsChar( formatedString.charAt(i + 1) ) ) )
               continue;

            break;
         }

      }

      // The scan reached the end without a letter, as in "%5" or a '%' as the last character, so
      // the result is NSF.
      if(!NxtValueIsChar(nxtChar))
      {
         if( i == (formatedString.length() - 1))
         {
            System.err.println("% without preceeding % or suffixing i, d, f, g, e, c, n, s or p");
            System.err.println( "NSF is returned as No Such Format for the value of the error string." );

            result = NO_SUCH_FORMAT;

            return result;
         }
      }

      // i is the index of the conversion letter; one past it ends the token and starts the
      // following literal.
      i++;

      result = formatedString.substring(StartPos, i);

      // Remember where the literal text after this token starts
      literalPositions[nxtLiteralPos++] = i;
  }

   catch(ArrayIndexOutOfBoundsException e)
   {
      // With literalPositions full, the token becomes NSF.
      System.err.println( "In class CSprintf at Method FindTokenEnd a vector bounds was exceeded with nxtLiteralPos: " + nxtLiteralPos  );
      System.err.println( "literalPositions string array length: " + literalPositions.length  );
      System.err.println( "NSF is returned as No Such Format for the value of the error string." );

      result = NO_SUCH_FORMAT;
   }

   catch(StringIndexOutOfBoundsException siobE)
   {
      siobE.printStackTrace();
      System.err.println( "i :" + i );
      System.err.println( formatedString );
      System.err.println( "length: " + formatedString.length() );

      result = NO_SUCH_FORMAT;
   }

   return result;
}

private boolean NxtValueIsChar(char theChar)
{
   // ASCII letters only, so digits, flags and non-ASCII letters do not end a token.
   if( ( 'a' <= theChar && 'z' >= theChar) || ('A' <= theChar && 'Z' >= theChar) )
      return true;
   return false;
}

/**
 * Reads flags, width and precision from a token, scanning right to left. Digits build a number
 * from its last digit up, into the precision until the '.' is passed and into the width after it,
 * so "%12.3f" gives decimalWidth 3 and fieldWidth 12. Flag characters count wherever they appear,
 * including the conversion letter itself. Signs, widths, justification, unsignedValue and the pad
 * characters are reset here, but the other flags are only ever set, so initTheGlobals must run
 * first.
 */
private void SetOptions(final String theToken)
{
   char widthToken = '.';
   int nxtFieldWidthValue          = 0;
   int nxtDecimalWidthValue        = 0;
   int powerOf10                   = 1;
   int i                           = 0;
   boolean doingFieldWidth         = false;
   boolean fieldWidthValueFound     = false;
   boolean decimalWidthValueFound   = false;

   char nxtChar      = 0;

   // Original values
     signRequired           = false;
     spaceSignRequired      = false;
     this.firstNumZero      = false;

     fieldWidth             = -1;
     decimalWidth           = -1;
     doingFieldWidth        = true;

     // Digits after a "." are the precision; the token is scanned from its end
         if (theToken.lastIndexOf('.') >0)
         {
            // With a '.' present the scan starts in precision mode, and the precision is 0 even
            // without digits, so "%.f" has precision 0.
            doingFieldWidth= false;
            decimalWidth   = 0;
         }

     justification         = false;
     unsignedValue         = false;
     leadingChar           = ' ';
     trailingChar          = ' ';

   i = theToken.length( ) - 1;
   powerOf10 = 1;

   do
   {
     nxtChar = theToken.charAt( i );

     switch( nxtChar )
     {
         case 'h':
         case 'H':
            this.shortValue = true;

         break;

         case 'l':
         case 'L':
            this.longValue = true;

         break;

         // Passing the '.' from the right switches to the width and restarts the place value.
         case '.' :

            doingFieldWidth = true;
            powerOf10 = 1;

         break;

        case '-':
            justification = true;
         break;

        case '+':
            signRequired = true;
         break;

        // The space flag asks for a ' ' where a '+' would go.
        case ' ':
            spaceSignRequired = true;
            leadingChar = ' ';
            break;

        case '#':
            alternateForm = true;
            break;

        case '0':

            // A '0' in the field width marks zero padding. A later non-zero digit to its left
            // clears the mark again, so only a leading 0, as in "%05d", leaves leadingChar at '0'.
            // A '0' in the precision, as in "%.0f", does not mark it.
            firstNumZero = doingFieldWidth;

            if(timeType < 0)
            {
               timeType = 0;
            }

            if (doingFieldWidth)
            {
                nxtFieldWidthValue += (nxtChar - 48) * powerOf10;
                fieldWidthValueFound = true;
            }
            else
            {
                nxtDecimalWidthValue += (nxtChar - 48) * powerOf10;
                decimalWidthValueFound = true;
            }

            powerOf10 = powerOf10 * 10;

            break;

        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':

            firstNumZero = false;

            if( doingFieldWidth )
            {
               fieldWidthValueFound = true;
               nxtFieldWidthValue += (nxtChar - 48) * powerOf10;
            }
            else
            {
               decimalWidthValueFound = true;
               nxtDecimalWidthValue += (nxtChar - 48) * powerOf10;
            }

            powerOf10 *= 10;
            break;

        case ',':

           // Format with three digit separator
           this.formatWith3DigitSeparator = true;
           break;

        case 'G':
        case 'g':
           this.scientificNotation = true;
           break;

        case 'U':
        case 'u':

            this.unsignedValue = true;
            break;

        default:
            break;
     }
   }
   while( (-- i) >= 0 );

   if( fieldWidthValueFound && nxtFieldWidthValue >= 0 )
   {
      fieldWidth = nxtFieldWidthValue;
   }

   if( decimalWidthValueFound && nxtDecimalWidthValue >= 0 )
   {
      decimalWidth = nxtDecimalWidthValue;
   }

   if( decimalWidthValueFound && nxtDecimalWidthValue == 0 )
   {
      decimalWidth =0;
   }

   this.leadingChar     = ' ';

   if( firstNumZero)
   {
      this.leadingChar = '0';
   }

   this.trailingChar   = '0';

   if( decimalWidth <= 0 )
   {
      this.trailingChar = ' ';
   }
}

   private String makeStringOf( char theChar2Make, int lenOfString )
   {
      String returnValue = "";
      StringBuilder aString = new StringBuilder("");

      if( lenOfString > 0 )
      {
          for( int i = 0; i < lenOfString; i++ )
              aString.append( theChar2Make );

          returnValue = aString.toString();

          return returnValue;
      }
      else
          return returnValue;
   }

   private String roundUp( String aFractionalValue )
   {
      boolean lastNumberWasANine = false;
      String tempString = aFractionalValue;
      String roundedValue = "0";

      if( aFractionalValue == null )
          return aFractionalValue;

      if( aFractionalValue.length() <= 0 )
          return aFractionalValue;

      if( this.decimalWidth > aFractionalValue.length( ) )
          return aFractionalValue;

      if( this.decimalWidth+1 > aFractionalValue.length() )
          return aFractionalValue;

      if( this.decimalWidth+2 > aFractionalValue.length() )
          return aFractionalValue;

      if( '4' >= aFractionalValue.charAt( aFractionalValue.length( ) - 1 ) )
          return aFractionalValue;

      do
      {
          lastNumberWasANine = false;

          switch( tempString.charAt( tempString.length() - 2 ) )
          {
              case '9':
                  lastNumberWasANine = true;
                  tempString = tempString.substring( 0, tempString.length() - 1 );
                  break;

              case '8':
                  roundedValue = "9";
                  break;

              case '7':
                  roundedValue = "8";
                  break;

              case '6':
                  roundedValue = "7";
                  break;

              case '5':
                  roundedValue = "6";
                  break;

              case '4':
                  roundedValue = "5";
                  break;

              case '3':
                  roundedValue = "4";
                  break;

              case '2':
                  roundedValue = "3";
                  break;

              case '1':
                  roundedValue = "2";
                  break;

              case '.':
                  roundedValue = "1.0";
                  break;

              case '0':
                  roundedValue = "1";
                  break;

              default:
                  break;
          }
      }
      while( lastNumberWasANine );

      int finalIndex = 2;

      if('.' == tempString.charAt( tempString.length( ) - 2 ) )
              finalIndex = 1;

      tempString = tempString.substring( 0, tempString.length() - finalIndex ) + roundedValue;

      return tempString;
   }

  public String stripSign(String theValue2Strip)
  {
      if( theValue2Strip == null)
          return null;

      if( theValue2Strip.length( ) == 0 )
          return theValue2Strip;

      if( theValue2Strip.startsWith( "-" ) || theValue2Strip.startsWith( "+" ) )
          return ( theValue2Strip.substring( 1 ) );
      else
          return theValue2Strip;
  }

  /**
   * Description: Changes a sign, either '-' or '+'<br>
   * If the theValue2Inspect is not a signed number, "-" is prepended to it.
   */

  public String changeSign(String theValue2Inspect)
  {
      if( theValue2Inspect.startsWith( "-" ) )
          return ( theValue2Inspect.substring( 1 ) );
      else if( theValue2Inspect.startsWith( "+" ) )
          return "-" + ( theValue2Inspect.substring( 1 ) );
      else
          return "-" + theValue2Inspect;
  }

   /**
    * Description: Replaces all occurances of the "%" + "%" string with a single "%" string.<br>
    */
   private String FormatString(final String Value2Format)
   {
       if( Value2Format == null)
           return null;

       if( Value2Format.length( ) == 0 )
           return Value2Format;

       String returnValue = Value2Format.replaceAll( "%%","%" );

       return returnValue;
   }

   private String FormatString(final String Value2Format, int theWidthOfFinalString)
   {
       String returnValue = "";

       if( Value2Format == null)
           return Value2Format;

       if( Value2Format.length( ) == 0 )
           return Value2Format;

       returnValue = Value2Format;

       int widthOfFinalString = theWidthOfFinalString;


       if( widthOfFinalString < 0 )
           widthOfFinalString = returnValue.length( );

       if( widthOfFinalString == returnValue.length( ) )
           return returnValue;

       try
       {
           if( widthOfFinalString > returnValue.length( ) )
           {
               if( justification )
               {
                   // Pad on the right
                   returnValue = returnValue + makeStringOf( trailingChar, widthOfFinalString );
                   returnValue = returnValue.substring(0, widthOfFinalString );
               }

               else
               {
                   // Pad on the left
                    returnValue = makeStringOf( leadingChar, widthOfFinalString ) + returnValue;
                    returnValue = returnValue.substring(returnValue.length() - widthOfFinalString );
               }
           }
       }

       catch( IndexOutOfBoundsException iobE )
       {
           if( justification )
               System.out.println( "Invalid string length after manipulation (justification,length,string): ( true, " +
                        Integer.toString(Value2Format.length() )+", "+
                        Value2Format );

           else
               System.out.println( "Invalid string length after manipulation (justification,length,string): ( false, "+
                        Integer.toString(Value2Format.length() )+", "+
                        Value2Format );

           returnValue = Value2Format;
       }

       return returnValue;
   }
   /**
    * Description: FW.P d *ONLY*<br>
    * Returns a string as a formatted int (-2,147,483,648 to 2,147,483,647).<br>
    */

   private String FormatInt(final String theValue2Format)
   {
       String value2Format = theValue2Format;

       if ( '-' == value2Format.charAt(0))
       {
         // Override a leading -00 or -0001, etc, with value2Format.trim().
         value2Format = "-"+value2Format.substring(1).trim();
       }

       if(fieldWidth < value2Format.length())
           fieldWidth = value2Format.length();

       if(fieldWidth < 0)
           fieldWidth = 6;

       String tempString = "";
       int    tempStringLen = -1;

       if(justification)
       {
           // Pad on the right
           tempString = value2Format + makeStringOf( trailingChar, fieldWidth );
           value2Format = tempString.substring(0, fieldWidth);
       }

       else
       {
           // Pad on the left
           // Override a -0001 with value2Format.trim().
           tempString = makeStringOf( leadingChar, fieldWidth ) + value2Format.trim();
           tempStringLen = tempString.length();
           value2Format = tempString.substring(tempStringLen - fieldWidth );
       }

       value2Format = value2Format.substring(value2Format.length() - fieldWidth );

       // A '+' (or, without it, a ' ') goes next to the digits: it takes the place of the space
       // right before them, of the first '0' of zero padding, or of the last space of right
       // padding, otherwise it is prepended. A negative value keeps its '-'.
       if( (signRequired || spaceSignRequired) && '-' != value2Format.trim().charAt( 0) )
       {
           char theSign = signRequired ? '+' : ' ';
           int digitsAt = value2Format.indexOf( value2Format.trim() );

           if( 0 < digitsAt )
               value2Format = value2Format.substring(0, digitsAt - 1)+theSign+value2Format.substring(digitsAt);
           else
           if( justification && value2Format.endsWith( " " ) )
               value2Format = theSign+value2Format.substring(0, value2Format.length() - 1);
           else
           if( leadingChar == value2Format.charAt( 0) && 1 < value2Format.length() )
               value2Format = theSign+value2Format.substring(1);
           else
               value2Format = theSign+value2Format;
       }

       return value2Format;
   }

	private String FormatHexadecimal(String aValue2Format, boolean valueIsInt )
	{
	    int leadTrailCharCount      = 0;
	    String firstGuess               = "";

	    if(valueIsInt)
	    {
	    	long     tempValue  = Long.valueOf(aValue2Format);
	    	int     lowerValue  = (int)tempValue;

	    	firstGuess = Integer.toHexString(lowerValue);
	    }
	    else
	    {
	    	firstGuess = Long.toHexString(Long.valueOf(aValue2Format));
	    }

	    String theFormatedValue         = "";

	    firstGuess = firstGuess.toLowerCase();

	    if(this.upperCase)
	    {
	    	firstGuess = firstGuess.toUpperCase();
	    }

	    leadTrailCharCount = fieldWidth-firstGuess.length();

	    if(leadTrailCharCount < 0)
	    {
	       leadTrailCharCount = 0;
	    }

        if(! this.justification)
        {
                int tempStringLen = firstGuess.length();

                if( fieldWidth <= 0 )
                {
                   fieldWidth = tempStringLen;
                }

                if( tempStringLen < fieldWidth )
                {
                   theFormatedValue = (makeStringOf( this.leadingChar, leadTrailCharCount ) + (firstGuess)).
                              substring(0,fieldWidth);
                }
                else
                {
	   			   theFormatedValue = makeStringOf( this.leadingChar, leadTrailCharCount ) + (firstGuess);
                }
        }
        else
        {
                int tempStringLen = firstGuess.length();

                if( fieldWidth <= 0 )
                {
                   fieldWidth = tempStringLen;
                }

                if( tempStringLen < fieldWidth )
                {
                   theFormatedValue = ((firstGuess) + makeStringOf( this.trailingChar, leadTrailCharCount )).
                           substring( 0, fieldWidth );
                }
                else
                {
	   			    theFormatedValue = firstGuess + makeStringOf( this.trailingChar, leadTrailCharCount );
                }
	   	}

        return theFormatedValue;
	}

	private String formatOctal(String aValue2Format)
	{
	    int leadTrailCharCount  = 0;
	    String firstGuess           = Long.toOctalString(Long.valueOf(aValue2Format));
	    String theFormatedValue     = "";

	    firstGuess = firstGuess.toLowerCase();

	    if( this.upperCase )
	    {
		    firstGuess = firstGuess.toUpperCase();
		}

		leadTrailCharCount = fieldWidth-firstGuess.length();

	    if(leadTrailCharCount <0)
	    {
	       leadTrailCharCount =0;
	    }

        if(! this.justification)
        {
                int tempStringLen = firstGuess.length();

                if( fieldWidth <= 0 )
                {
                   fieldWidth = tempStringLen;
                }

                if( tempStringLen < fieldWidth )
                {
                    theFormatedValue = (makeStringOf( this.leadingChar, leadTrailCharCount ) + firstGuess).
                                         substring( 0, fieldWidth );
                }
                else
                {
                	theFormatedValue = makeStringOf( this.leadingChar, leadTrailCharCount ) + firstGuess;
                }
        }
        else
        {
                int tempStringLen = firstGuess.length();

                if( fieldWidth <= 0 )
                {
                   fieldWidth = tempStringLen;
                }

                if( tempStringLen < fieldWidth )
                {
                    theFormatedValue = ((firstGuess) + makeStringOf( this.trailingChar, leadTrailCharCount )).
                                          substring( 0, fieldWidth );
                }
                else
                {
                	theFormatedValue = firstGuess + makeStringOf( this.trailingChar, leadTrailCharCount );
                 }
	   	}

        return theFormatedValue;
	}
   /**
    * Description: sprintf d *ONLY* with "unsigned" option.<br>
    * Returns a string as a formatted unsigned int (0 to 4,294,967,295).<br>
    */

   private String FormatUnsignedInt(final String theValue2Format)
   {
      String value2Format = theValue2Format;

      int decimalPos       = value2Format.indexOf('.');
      int characteristicPos = value2Format.indexOf('E');

      int numOfPadChars =0;

      boolean negative = ('-' == value2Format.charAt(0));

      if ( negative )
      {
         // Override a leading -00 or -0001, etc, with value2Format.trim().

	      value2Format = "-"+value2Format.substring(1).trim();
	      numOfPadChars = -1;

	      if( ! Integer.valueOf(value2Format).equals( Integer.MIN_VALUE ))
	      {
            numOfPadChars = Integer.valueOf(value2Format.substring(characteristicPos+2).trim());
	      }
	   }
      else
      {
         numOfPadChars = Integer.valueOf(value2Format.substring(characteristicPos+1).trim());
      }

      if (negative)
      {
			long tempLong = 0;
			tempLong = Long.parseLong(value2Format);
			tempLong = tempLong & INT_LONG_MASK;
			
			String outString = Long.toString(tempLong);

			if ('-' == outString.charAt(0))
			{
				outString = outString.substring(1);
			}

			return outString;
      }

      if(decimalPos < 0)
      {
          if(fieldWidth <= value2Format.trim().length())
             return value2Format;

          if(fieldWidth < 0)
          {
              fieldWidth = DEFAULT_FIELD_WIDTH;
          }

          value2Format =  (makeStringOf( leadingChar, fieldWidth ) + value2Format);

          value2Format = value2Format.substring(value2Format.length() - fieldWidth );

          return value2Format;
      }

      if(characteristicPos < 0 )
      {
         return value2Format;
      }

      String theformatedValue = value2Format.substring(0,decimalPos)+value2Format.substring(decimalPos+1,characteristicPos);

      if((numOfPadChars+decimalPos) == theformatedValue.length()) // if not a characteristic format
         return theformatedValue;

      String thePaddedString= "00000000000000000000000000000000";


      String outString = (theformatedValue + thePaddedString).substring(0,(numOfPadChars+decimalPos));

      return outString;
   }

   /**
    * Description: FW.P d *ONLY*<br>
    * Returns a string as a formatted long.<br>
    */

   private String FormatLong(final String theValue2Format)
   {
      String retValue  = "";

      String tempString = "";
      String theSign   = "";
      int tempStringLen = -1;
      int leadTrailCharCount   = 0;
      
      String value2Format = theValue2Format;

      int value2FormatLen = value2Format.length();

      signRequired = signRequired || value2Format.indexOf('-') >=0;
      theSign      = "";

      if( signRequired )
      {
         if( value2Format.indexOf('-') >=0 )
         {
                   theSign = "-";
                }
                else
                {
                   theSign = "+";
                }

                if( theSign.length() > 0)
        {
                  value2Format = value2Format.substring(value2Format.indexOf(theSign.toString())+1).trim();
                }
      }
      else
      if( spaceSignRequired )
      {
           theSign = " ";
      }
                  value2FormatLen = value2Format.length();

      if(fieldWidth < 0)
      {
           fieldWidth = theSign.length()+value2FormatLen;
      }

      if(fieldWidth < theSign.length()+value2FormatLen)
      {
          fieldWidth = theSign.length()+value2FormatLen;
      }

      if( fieldWidth == 0)
          fieldWidth = 1;

      if(unsignedValue)
      {
           return this.FormatUnsignedLong( theSign + value2Format );
      }
            leadTrailCharCount = fieldWidth-value2FormatLen-theSign.length();

      if( leadTrailCharCount <0 )
           {
                  leadTrailCharCount =0;
           }

      if( this.justification )
      {
           // Pad on the right
          tempString = theSign + value2Format.trim()+makeStringOf(trailingChar,leadTrailCharCount);
          tempStringLen = tempString.length();
          retValue = tempString.substring(tempStringLen - fieldWidth );
      }

      else
      {
          // Pad on the left; the sign goes after space padding and before zero padding.
          // Override a -0001 with value2Format.trim().
          tempString = ('0' == leadingChar) ? theSign+makeStringOf(leadingChar,leadTrailCharCount) : makeStringOf(leadingChar,leadTrailCharCount)+theSign;
          tempString = tempString+value2Format.trim();
          tempStringLen = tempString.length();
          retValue = tempString.substring(tempStringLen - fieldWidth );

      }

      return retValue;
   }

    public String formatUnsignedLong(long value)
        {
            BigInteger  s       = BigInteger.valueOf(value & 0x7FFFFFFFFFFFFFFFL);
            BigInteger  tBig    = BigInteger.valueOf(value & 0x8000000000000000L);
            tBig = tBig.abs();

            tBig = tBig.add(s );

            String value2Format = tBig.toString();

            int origLength = value2Format.length();
            int  trimLength = origLength;

            if(this.fieldWidth >= origLength)
            {
               trimLength = this.fieldWidth;
            }

            if(this.justification)
            {
               value2Format = value2Format+makeStringOf( this.trailingChar, this.fieldWidth );
               value2Format = value2Format.substring(0,trimLength);
            }
            else
            {
                value2Format = makeStringOf( leadingChar, this.fieldWidth ) + value2Format;
                value2Format = value2Format.substring(value2Format.length() - trimLength);
            }


            if(this.spaceSignRequired)
            {
               if (' ' != this.leadingChar)
               {
                  if (this.leadingChar == value2Format.charAt(0))
                  {
                      value2Format = " "+value2Format.substring(1);
                  }
               }
            }
            else
            if( this.signRequired )
            {
               if (this.leadingChar == value2Format.charAt(0) )
               {
                  value2Format = "+"+value2Format.substring(1);
               }
               else
               {
                  value2Format = "+"+value2Format;
               }
            }

            return value2Format;
        }

   private String FormatUnsignedLong(final String Value2Format)
   {
      boolean negative = false;
      String formatedString = "";
      double anExtendedLong = 0;

      if (Value2Format.indexOf('-') >=0)
        {
           negative = true;
           String aValue2Format2 = Value2Format.substring(Value2Format.indexOf('-')+1,Value2Format.length());

           anExtendedLong = Double.valueOf(aValue2Format2.trim()).doubleValue();
           anExtendedLong = anExtendedLong % (Long.MIN_VALUE);
           anExtendedLong = anExtendedLong + 0.5;

           if(negative)
           {
              anExtendedLong  += Long.MIN_VALUE;
           }

           formatedString = Double.valueOf(anExtendedLong).toString();
           formatedString = formatedString.substring(0,formatedString.indexOf('.'));

           if (this.fieldWidth > formatedString.length())
           {
              formatedString = makeStringOf( this.leadingChar, this.fieldWidth-formatedString.length()) + formatedString;
           }

           return formatedString;
        }

        return Value2Format;
    }


   /**
    * Description: Outputs a float of format %<options>.<width>f.<br>
    */

   private String FormatFloatValue(final String Value2Format, int fieldWidth, int decimalWidth, boolean noTrailingZeros)
   {
      int i = 0;
      String theSign = "";
      char theOutput[] = null;

      if (this.fieldWidth < 0)
      {
         this.fieldWidth = DEFAULT_FIELD_WIDTH;
      }

      if (this.decimalWidth < 0)
      {
         this.decimalWidth = DEFAULT_PRECISION;
      }

      i = Value2Format.indexOf('.');

      if ((fieldWidth+decimalWidth) <= 0)
      {
         if(fieldWidth < i)
         {
            return Value2Format;
         }
      }

      if(justification)
      {
         optionsCount ++;
      }

      if(fieldWidth <= 0)
      {
          theOutput = new char[i+decimalWidth+3];
      }
      else
      {
          theOutput = new char[fieldWidth+2];
      }

      if(decimalWidth > 0)
      {
         theOutput[theOutput.length - decimalWidth - 1] = '.';
      }

      if (this.decimalPointAt >= 0)
      {
         if( ! justification )
         {
            decimalPointAt = Value2Format.indexOf('.');
            leftSide       = Value2Format.substring(0,decimalPointAt);

            if( decimalWidth == 0)
            {
               rightSide = "";
            }
            else
            {
               rightSide      = Value2Format.substring(decimalPointAt+1);
				if( decimalWidth < rightSide.length() )
				{
               rightSide      = Value2Format.substring(decimalPointAt+1,decimalPointAt+1+decimalWidth);
				}
	         }

            this.leftPadCount = fieldWidth - leftSide.length() - decimalWidth - 1;
            if( decimalWidth == 0)
            {
               this.leftPadCount++;
            }

            this.rightPadCount = 0;

            if( decimalWidth > 0)
            {
               this.rightPadCount = decimalWidth - rightSide.length();
            }

            if(this.rightPadCount > 0)
            {
               this.trailingChar = '0';
            }

            if( noTrailingZeros == true)
            {
               this.trailingChar = ' ';
            }

            if( ( fieldWidth - leftSide.length() - rightSide.length() - this.leftPadCount - this.rightPadCount - 1 ) > 0)
            {
               // No room left right or left
               return Value2Format;
            }

            theSign = "";

            if(spaceSignRequired)
            {
               theSign = " ";
            }
            if(signRequired)
            {
               if( '-' != Value2Format.charAt( 0) )
               {
                  theSign = "+";
               }
            }

            // The sign goes next to the digits: after space padding and before zero padding. A '-'
            // is taken off leftSide for that; a '+' or ' ' takes the place of one pad character, so
            // the width stays the same.
            if( '-' == leftSide.charAt( 0) )
            {
               theSign  = "-";
               leftSide = leftSide.substring(1);
            }
            else
            if( (0 < theSign.length()) && (signRequired || (0 < decimalWidth)) )
            {
               this.leftPadCount--;
            }

            String thePad = makeStringOf( this.leadingChar, this.leftPadCount );
            thePad = ('0' == this.leadingChar) ? (theSign + thePad) : (thePad + theSign);

            if(signRequired)
            {
               theOutputString = thePad +
                                   leftSide+'.'+rightSide+makeStringOf( this.trailingChar, this.rightPadCount  );
            }
            else
            if( 0 == decimalWidth )
            {
                // remove the fraction for special-case ".0f" formatting
                int    signValue          = 1;
                int    theTempIntValue    = 0;
                float  theTempFloatValue  = Double.valueOf(Value2Format).floatValue();

                this.rightPadCount = 0;
                this.trailingChar  = ' ';

                if (0.0f > theTempFloatValue)
                {
                    signValue        = -1;
                    theTempFloatValue= -theTempFloatValue;
                }

                // Round on the first fraction digit
                theTempFloatValue   = (float) (10.0 * theTempFloatValue);
                theTempFloatValue   = theTempFloatValue+5;

                theTempIntValue    = (int) theTempFloatValue;
                theTempIntValue    = theTempIntValue / 10;
                theTempIntValue    = theTempIntValue * signValue;

                theOutputString   = makeStringOf( this.leadingChar, this.leftPadCount )+
                                          Integer.valueOf( theTempIntValue).toString();
            }
            else
            {
               theOutputString = thePad +
                                   leftSide+'.'+rightSide+makeStringOf( this.trailingChar, this.rightPadCount  );
            }
         }
         else
         {
            // Justification is left
            if( decimalWidth == 0 )
            {
                // remove the fraction for special-case ".0f" formatting
                int    signValue          = 1;
                int    theTempIntValue    = 0;
                float  theTempFloatValue  = Double.valueOf(Value2Format).floatValue();

                this.rightPadCount = 0;
                this.trailingChar  = ' ';

                if (0.0f > theTempFloatValue)
                {
                    signValue        = -1;
                    theTempFloatValue= -theTempFloatValue;
                }

                theTempFloatValue   = (float) (10.0 * theTempFloatValue);
                // Rounds half up on the first fraction digit, as the right-justified path does.
                theTempFloatValue   = theTempFloatValue + 5;

                theTempIntValue    = (int) theTempFloatValue;
                theTempIntValue    = theTempIntValue / 10;
                theTempIntValue    = theTempIntValue * signValue;

                theOutputString    = Integer.valueOf( theTempIntValue).toString();
            }
            else
            {
                // The fraction is filled with trailingChar or cut to the precision.
                theOutputString = (Value2Format + makeStringOf( this.trailingChar, decimalWidth )).substring(0,
                                      Value2Format.indexOf('.') + 1 + decimalWidth);
            }

            if( '-' != theOutputString.charAt( 0) )
            {
               theSign = signRequired ? "+" : (spaceSignRequired ? " " : "");
            }

            // Spaces fill the field after the digits.
            this.rightPadCount = fieldWidth - theSign.length() - theOutputString.length();
            theOutputString = theSign + theOutputString + makeStringOf( ' ', this.rightPadCount );
         }
    }
   else
   {
      System.out.println("In class CSprintf at member function FormatFloatValue, user supplied : "+Value2Format );
      System.out.println("Incorrect Format String.");
   }
   
      return theOutputString;
   }

   /**
    * Description: Outputs a scientific notated string as a string of format %<options>.<width>e.<br>
    * theCharacteristic is the left of the "E"; theMantissa is the exponent on the right.<br>
    * The characteristic is rounded to decimalWidth digits and the exponent has at least two digits.
    */

   private String FormatExponentialAsString(String theCharacteristic, String theExponentString, String theMantissa)
   {
      String aCharacteristic = theCharacteristic;
      String aMantissa = theMantissa;
      String anExponentString = theExponentString;
      String finalNumber = "";
      int nxtPosition = 0;
      String aMantissaSign = "";

      if (aMantissa.startsWith("-") || aMantissa.startsWith("+"))
      {
         aMantissaSign = String.valueOf(aMantissa.charAt(0));

         aMantissa = aMantissa.substring(1);
      }

      // The exponent has at least two digits and keeps its sign. For example, "5" becomes "05",
      // "-5" becomes "-05" and "-13" stays "-13".
      if ((2 > aMantissa.substring(nxtPosition).length()))
      {
            aMantissa = "0"+aMantissa.substring(nxtPosition);
      }
      aMantissa = aMantissaSign+aMantissa;

      int decimalLocation = aCharacteristic.indexOf('.');

      // Determine if rounding of the chacteristic is needed
      if (aCharacteristic.substring(decimalLocation+1).length() > this.decimalWidth)
      {
          // Round up the value if the next digit is 5 or more
          if (aCharacteristic.charAt(decimalLocation+1+this.decimalWidth) >= '5')
          {
              String fractionalPart = aCharacteristic;

              // roundUp takes the digits up to and including the one it rounds on.
              if((decimalLocation+2+this.decimalWidth) <= fractionalPart.length())
              {
                 fractionalPart = fractionalPart.substring(0,decimalLocation+2+this.decimalWidth);
              }

              aCharacteristic = this.roundUp(fractionalPart);

              // roundUp marks a carry out of the fraction with ".1.0". The carry goes into the
              // leading digit, and past 9 into the exponent. For example, 2.999 gives "3.0" and
              // 9.9996 gives "1.0" with the exponent one higher.
              if (aCharacteristic.indexOf(".1.0") > 0)
              {
                 int aLeadingDigit = Integer.parseInt(aCharacteristic.substring(0, decimalLocation)) + 1;
                 int anExponent = Integer.parseInt(theMantissa) + ((aLeadingDigit > 9) ? 1 : 0);

                 aCharacteristic = ((aLeadingDigit > 9) ? 1 : aLeadingDigit) + ".0";
                 return FormatExponentialAsString(aCharacteristic,
                        anExponentString.substring(0, 1) + ((0 <= anExponent) ? "+" : ""), Integer.toString(anExponent));
              }
          }

          else
          {

                aCharacteristic = aCharacteristic.substring(0,(decimalLocation+1+this.decimalWidth)).trim();
          }
      }

       finalNumber = aCharacteristic + anExponentString + aMantissa;

       return finalNumber;
   }

   /**
    * Description: Convert a java double type to a string.<br>
    */

   private String MakeStringFromNum ( Double theDoubleValue )
   {
      final int maxDigits     = MAX_DIGITS_IN_FLT_MAX;
      final char[] dv  = {
                            '0', '1', '2', '3', '4',
                            '5', '6', '7', '8', '9'
                          };

      boolean negative     = false;
      int     i            = 0;
      int     maxFractionLen  = 0;
      long    mantissa     = 0;
      double aDoubleMantissa;
      double  aFraction     = 0;
      long    fraction     = 0;
      long    fraction2    = 0;
      int     fractionLen  = 0;
      int     mantissaLen  = 0;
      char    fractionString[] = null;
      char    mantissaString[] = null;
      String theFormatedString = null;

      // Beyond the long range a double is a whole number, so its exact digits come from
      // BigDecimal.
      if ((Math.abs(theDoubleValue) >= Long.MAX_VALUE) && ! theDoubleValue.isInfinite())
      {
         return new BigDecimal(theDoubleValue).toBigInteger().toString() + ".0";
      }

      Double aDoubleValue = theDoubleValue;
      mantissa = aDoubleValue.longValue( );
      negative = ( 0 > mantissa );

      if( negative )
      {
         aFraction = -( aDoubleValue - Double.valueOf( mantissa ) );
         mantissa  = - mantissa;
      }
      else
      {
         if( 0.0 > aDoubleValue )
         {
            if ( 0 == mantissa )
            {
               negative = true;
               aDoubleValue = -aDoubleValue;
               aFraction = aDoubleValue;
            }
            else
            {
               aFraction = ( aDoubleValue - Double.valueOf( mantissa ) );
            }
         }

         aDoubleMantissa = mantissa;

         aFraction = (aDoubleValue - aDoubleMantissa);
      }
      
      maxFractionLen = decimalWidth+1;

      if (this.decimalWidth <= 0)
      {
         maxFractionLen = 7;
      }

      // Collect the fraction digits one at a time

      fractionLen = 0;

      while (maxFractionLen --> 0)
      {
         if (0 == aFraction)
         {
           break;
         }

         int digit = (int)(((aFraction * 10) % 10) );

         fraction = fraction * 10;
         fraction = fraction + digit;

         aFraction = aFraction * 10;
         aFraction = aFraction - digit;

         fractionLen++;
      }

      // Round away the extra digit when all digits were collected
      if (maxFractionLen <=0 && 1 < fractionLen)
      {
            fraction += 5;
            fraction /= 10;
            fractionLen--;

            // A carry out of the fraction, as from 0.999 to two digits, moves into the integer part.
            if (String.valueOf(fraction).length() > fractionLen)
            {
               mantissa++;
               fraction = 0;
            }
      }

      fractionString = new char[maxDigits];
      mantissaString = new char[maxDigits];

      for (i = 0; i < maxDigits; i++)
      {
          fractionString[i] = ' ';
          mantissaString[i] = ' ';
      }

      fractionString[maxDigits-1] = '\0';
      mantissaString[maxDigits-1] = '\0';

      fraction2 = fraction;
      if (0 != fraction2)
      {
        for (i = 0; i < fractionLen; i++)
        {
            fraction2 = fraction2/10;
        }
      
        for (i = fractionLen; i > 0; i--)
        {
           fractionString[i] = dv[(int)(fraction%10)];
           fraction = fraction/10;
        }
      }
      else
      {
         fractionString[0] = dv[0];
      }

      fraction2 = mantissa;
      mantissaLen = 0;

      if (0 != fraction2)
      {
        while (0 < fraction2)
        {
            fraction2 = fraction2 / 10;
            mantissaLen = mantissaLen + 1;
        }
        
        for (i = mantissaLen;0 < mantissa; i--)
        {
            mantissaString[i] = dv[(int)(mantissa % 10)];
            mantissa = mantissa / 10;
        }
      }
      else
      {
            mantissaString[0] = dv[0];
      }

      if (negative)
      {
         theFormatedString = "-" + String.valueOf(mantissaString).trim();
      }
      else
      {
         theFormatedString = String.valueOf(mantissaString).trim();
      }

      theFormatedString = theFormatedString + ".";
      theFormatedString = theFormatedString + String.valueOf(fractionString).trim();

      return theFormatedString.trim();
   }

   /**
    * Description: Convert a java int type to a string.<br>
    */
   private String MakeStringFromNum( Integer anIntegerValue )
   {
      final char [] dv = {
                            '0', '1', '2', '3', '4',
                            '5', '6', '7', '8', '9'
                         };

      final int maxDigits = MAX_DIGITS_IN_FLT_MAX;
      int tempValue = anIntegerValue;
      boolean negative = false;
      int i;

      char tempString[] = new char[maxDigits];
      String anOutputString = "";

      for (i = 0; i < maxDigits; i++)
      {
          tempString[i] = ' ';
      }

      tempString[maxDigits-1] = '\0';

      negative = tempValue < 0;

      if( negative )
      {
          tempValue = -tempValue;

          if (tempValue < 0)
          {
              // We have the largest of negative values; thus its sign is changed
              //    but still gives a negative number:
              tempString     = Integer.valueOf(tempValue).toString().toCharArray();
              anOutputString = String.valueOf(tempString).trim();

                 return anOutputString;
           }
      }

      if (tempValue == 0)
      {
         if ((this.fieldWidth >0) && (this.leadingChar == '0'))
         {
            anOutputString = makeStringOf( this.leadingChar, this.fieldWidth ).trim();
         }
         else
         {
            tempString[0] = dv[0];
            anOutputString = String.valueOf(tempString);
         }

         return anOutputString.trim();
      }

      for(i=maxDigits-1;tempValue>0;i--)
      {
          tempString[i] = dv[(int)(tempValue % 10)];

          tempValue = ( tempValue / 10 );
      }

      anOutputString = String.valueOf(tempString).trim();

      if (anOutputString.length()<this.fieldWidth)
      {
         String leadingString = makeStringOf( this.leadingChar, this.fieldWidth );

         anOutputString = leadingString + anOutputString;
         anOutputString = anOutputString.substring(anOutputString.length()-this.fieldWidth);
      }

      if(negative)
      {
         anOutputString = ("-" + anOutputString).trim();
      }

      return anOutputString.trim();
   }

   private String MakeStringFromNum( Long aLongValue )
   {
      final char [] dv = {
                            '0', '1', '2', '3', '4',
                            '5', '6', '7', '8', '9'
                         };

      final int maxDigits = MAX_DIGITS_IN_FLT_MAX;

      int i ;
      long tempValue = aLongValue;
      boolean negative = false;

      char tempString[] = new char[maxDigits];
      String anOutputString = "";

      if( 0 == aLongValue)
      {
         return "0";
      }

      for (i = 0; i < maxDigits; i++)
      {
          tempString[i] = ' ';
      }

      tempString[maxDigits-1] = '\0';

      negative = 0 > tempValue;

      if(negative)
      {
            tempValue = -tempValue;
      }

      // Digits are written right to left from the end of the array, and the leading spaces are
      // trimmed afterwards. Long.MIN_VALUE stays negative when negated, so each digit is taken as
      // the size of the remainder.
      for(i=maxDigits;0 != tempValue;i--)
      {
          tempString[i-1] = dv[(int)Math.abs(tempValue % 10)];
          tempValue = ( tempValue / 10 );
      }

      if(negative)
      {
           anOutputString = "-" + String.valueOf(tempString);
      }
      else
      {
           anOutputString =String.valueOf(tempString);
      }

      return anOutputString.trim();
    }
}
