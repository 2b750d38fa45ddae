/*
 * Defines the checked exception for format-string errors, tagged with one of the
 * KindOfCsprintfException values that getCauseOfException returns. The constructors that take a
 * kind print a description of that kind to standard error while the object is being built, so the
 * text appears whether or not the exception is later thrown or caught. Only the constructor taking
 * a name passes a message to Exception. The kind-based ones use the no-argument superclass
 * constructor, so getMessage returns null for them.
 */
package com.oblerio.utils.strings.c_functions;

public class CsprintfExceptions extends Exception {
 //
   // All of the different errors
   //
   public enum KindOfCsprintfException { UNKNOWN_EXCEPTION ,
                                       INCORRECT_FORMAT_STRING ,
                                       INCORRECT_VALUE_FOR_FORMAT_STRING ,
                                       INCORRECT_RETURN_VALUE_TYPE ,
                                       INCORRECT_VALUES_FOR_ASTERISK_FORMAT ,
                                       INVALID_PERCENT_N_LOCATION_OR_COUNT
                                     };
   /**
    * The names are listed in the same order as the enum constants, so a kind's ordinal indexes its
    * name here; for example, INCORRECT_RETURN_VALUE_TYPE has ordinal 3. Adding or reordering
    * constants needs the same change in this array.
    */
   public String[] KindOfCsprintfExceptionName = {
                                                    "UNKNOWN_EXCEPTION" ,
                                                   "INCORRECT_FORMAT_STRING" ,
                                                   "INCORRECT_VALUE_FOR_FORMAT_STRING" ,
                                                   "INCORRECT_RETURN_VALUE_TYPE" ,
                                                   "INCORRECT_VALUES_FOR_ASTERISK_FORMAT" ,
                                                   "INVALID_PERCENT_N_LOCATION_OR_COUNT"
                                                 };

   //
   // The kind of failure that caused this exception
   //
   private KindOfCsprintfException theCause = KindOfCsprintfException.UNKNOWN_EXCEPTION;

   /**
    * Leaves the cause at UNKNOWN_EXCEPTION and prints nothing, unlike the constructors that take a
    * kind.
    */
   public CsprintfExceptions () {
     theCause = KindOfCsprintfException.UNKNOWN_EXCEPTION;
   }

   public CsprintfExceptions ( final String name ) {
     super ( name );
     theCause = KindOfCsprintfException.UNKNOWN_EXCEPTION;
   }

   public CsprintfExceptions ( KindOfCsprintfException  eCSPF ) {
      String ueErrMsg = "Csprintf has thrown an UNKNOWN_EXCEPTION\nNo additional information is available!";
      theCause = eCSPF;

      // A null kind makes this switch throw NullPointerException after theCause has already been
      // set. Every current enum constant has its own case, so the default branch runs only if
      // constants are added without a matching case.
      switch ( eCSPF ) {
      //
      // The cause is not known
      //
      case UNKNOWN_EXCEPTION:
             System.err.println ( ueErrMsg );
             break;
      //
      // The format string is not valid
      //
      case INCORRECT_FORMAT_STRING:
             System.err.println ( "CSprintf has thrown an INCORRECT_FORMAT_STRING" );
             System.err.println ( "Your format string contains a illegal character" );
             break;
      //
      // The format string does not match the value
      //
      case INCORRECT_VALUE_FOR_FORMAT_STRING:
             System.err.println ( "CSprintf has thrown an INCORRECT_VALUE_FOR_FORMAT_STRING" );
             System.err.println ( "The value TYPE does not match the specified format string TYPE" );
             break;
      //
      // Return values MUST be of (int) variable types
      //
      case INCORRECT_RETURN_VALUE_TYPE:
             System.err.println ( "CSprintf has thrown an INCORRECT_RETURN_VALUE_TYPE" );
             System.err.println ( "Return variables must have type INT" );
             break;
      //
      // Asterisk field width or precision must be of INTEGER type
      //
      case INCORRECT_VALUES_FOR_ASTERISK_FORMAT:
             System.err.println ( "CSprintf has thrown an INCORRECT_VALUES_FOR_ASTERISK_FORMAT" );
             System.err.println ( "Asterisk field width or precision must be of type int" );
             break;
      //
      // %n MUST preceed a format (except for a %n designator)
      //
      case INVALID_PERCENT_N_LOCATION_OR_COUNT:
             System.err.println ( "Format string has an invalid %n count or location." );
             System.err.println ( "Every %n must be followed by an option that is not a %n" );
             System.err.println ( "%n may not be the last option in a format string." );
             System.err.println ( "%n may not be followed by a %c nor a %s" );
             break;
      //
      // Unknown cause
      //
      default:
             System.err.println ( ueErrMsg );
      }
   }

   /**
    * Works like the kind-only constructor but adds aString to the text it prints: the illegal
    * characters, the mismatched types, or the type supplied instead of int. For UNKNOWN_EXCEPTION,
    * aString is joined directly after the fixed text with no space between them. The %n message
    * here leaves out the line about %c and %s.
    */
   public CsprintfExceptions ( final String aString ,  final KindOfCsprintfException  eCSPF ) {
     String ueErrMsg = "CSprintf has thrown an UNKNOWN_EXCEPTION\nNo additional information is available!" + aString;
     theCause = eCSPF;

     switch ( eCSPF ) {
     //
     // The cause is not known
     //
     case UNKNOWN_EXCEPTION:
            System.err.println ( ueErrMsg );
            break;
     //
     // The format string is incorrect
     //
     case INCORRECT_FORMAT_STRING:
            System.err.println ( "CSprintf has thrown an INCORRECT_FORMAT_STRING" );
            System.err.println ( "Your format string contains a(n) illegal character(s): " +
                                 aString );

            break;
     //
     // The value/format string type are not equal
     //
     case INCORRECT_VALUE_FOR_FORMAT_STRING:
            System.err.println ( "CSprintf has thrown an INCORRECT_VALUE_FOR_FORMAT_STRING" );
            System.err.println ( "The value TYPE followed by format string TYPE: " +
                                 aString + " (these must match)"  );
            break;
     case INCORRECT_RETURN_VALUE_TYPE:
            System.err.println ( "CSprintf has thrown an INCORRECT_RETURN_VALUE_TYPE" );
            System.err.println ( "Return variables must have type INT instead of type: " +
                                 aString   );
            break;
     case INCORRECT_VALUES_FOR_ASTERISK_FORMAT:
            System.err.println ( "CSprintf has thrown an INCORRECT_VALUES_FOR_ASTERISK_FORMAT" );
            System.err.println ( "Asterisk field width or precision must be of TYPE int not TYPE: " +
                                 aString   );
            break;
     case INVALID_PERCENT_N_LOCATION_OR_COUNT:
            System.err.println ( "Format string has an invalid %n count or location." );
            System.err.println ( "Every %n must be followed by an option that is not a %n" );
            System.err.println ( "%n may not be the last option in a format string." );
            break;
     //
     // Unknown cause
     //
     default:
            System.err.println ( ueErrMsg );
     }
   }

   //
   // Get the cause of the exception
   //
   public KindOfCsprintfException getCauseOfException () {
     // Gives UNKNOWN_EXCEPTION for the two constructors without a kind; otherwise it gives the
     // kind passed to the constructor.
     return theCause;
   }
}
