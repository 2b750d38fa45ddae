/*
 * Reads each command-line argument as a number and prints the narrowest Java type it is typed as,
 * together with the converted value and the original text. Text without a '.' is tried as Byte,
 * then Short, Integer and Long, falling back to Double; text with a '.' is typed as Float when its
 * magnitude lies within Float's limits, otherwise as Double. The canBeMade methods only compare
 * the value with each type's bounds, and main does the parsing and formatting through Csprintf.
 */
package gardaTec;

import java.math.BigInteger;

import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

public class GardaTec {
	
	public GardaTec () {
		
	}
	
	/**
	 * The Double is unboxed for the comparison and both bounds are inclusive, so 32767 passes and
	 * 32768 fails.
	 */
	public boolean canBeMadeAShort (Double aValue) {
		boolean retStatus = false;
		
		try {
			 retStatus = ((Short.MIN_VALUE <= aValue) && (Short.MAX_VALUE >= aValue));
			 
		} catch (NumberFormatException nfE) {
			System.out.println ("Cannot be made a Short");
		}
		
		return retStatus;
	}
	
	public boolean canBeMadeAnInt (Double aValue) {
		boolean retStatus = false;
		
		try {
			retStatus = ((Integer.MIN_VALUE <= aValue) && (Integer.MAX_VALUE >= aValue));
		} catch (NumberFormatException nfE) {
			System.out.println ("Cannot be made an Integer");
		}
		
		return retStatus;
	}
	
	public boolean canBeMadeALong (Double aValue) {
		boolean retStatus = false;
		
		try {
			retStatus = ((Long.MIN_VALUE <= aValue) && (Long.MAX_VALUE >= aValue));
		} catch (NumberFormatException nfE) {
			System.out.println ("Cannot be made a Long");
		}
		
		return retStatus;
	}
	
	public boolean canBeMadeAFloat (Double aValue) {
		boolean retStatus = false;
		
		try {
			// Compares the magnitude, so a negative value is judged like its positive counterpart;
			// Float.MIN_VALUE is the smallest positive float, so a magnitude such as 1e-50 falls
			// below it and the caller types the value as Double.
			retStatus = ((Float.MIN_VALUE <= Math.abs (aValue)) && (Float.MAX_VALUE >= Math.abs (aValue)));
		} catch (NumberFormatException nfE) {
			System.out.println ("Cannot be made a Float");
		}
		
		return retStatus;
	}
	
	public boolean canBeMadeAByte (Double aValue) {
		boolean ret = false;
		
		try {
			ret = ((Byte.MIN_VALUE <= aValue) && (Byte.MAX_VALUE >= aValue));
		} catch (NumberFormatException nfE) {
			System.out.println ("Cannot be made a Byte");
		}
		
		return ret;
	}

	public static void main(String[] argv) {
		if (0 < argv.length) {		
			String formatString = " as %s from %s";
			Object[] values = new Object[3];
			GardaTec aGardaTec = new GardaTec ();
			int i = 0;
			
			try {
				for (i = 0; i < argv.length; i++) {
					// Parsing as a double first gives one value for all range checks; text that is
					// not a number throws NumberFormatException, which ends the whole loop.
					double aValue = Double.valueOf (argv [i]).doubleValue();
					
					if (0 > argv [i].indexOf ('.')) {   // No decimal so it is an integer
						formatString = "%8d as %s from %s";
						// Example: "100" fits Byte; "300" fails Byte (above 127) and becomes a
						// Short; "40000" fails both and reaches the Integer check.
						if (aGardaTec.canBeMadeAByte (aValue)) {
							values [0] = Byte.valueOf (argv [i]);
							values [1] = "Byte";
						} else if (aGardaTec.canBeMadeAShort (aValue)) {
							values [0] = Short.valueOf (argv [i]);
							values [1] = "Short";
						} else {
							formatString = "%6ld as %s from %s";
							if (aGardaTec.canBeMadeAnInt (aValue)) {
								values [0] = Integer.valueOf (argv [i]);
								values [1] = "Integer";
							} else if (aGardaTec.canBeMadeALong (aValue) && (new BigInteger (argv [i]).bitLength () < 64)) {
								// Long.MAX_VALUE as a double rounds up to 2^63, so the text itself
								// decides at the edge of the range.
								values [0] = Long.valueOf (argv [i]);
								values [1] = "Long";
							} else {
								// Past Long's range it is typed as a Double, as the '.' branch
								// does past Float.
								formatString = "%10.2f as %s from %s";
								values [0] = aValue;
								values [1] = "Double";
							}
						}
					} else {
						formatString = "%10.2f as %s from %s";
						if (aGardaTec.canBeMadeAFloat (aValue)) {
							values[0] = Float.valueOf (argv[i]);
							values[1] = "Float";
						} else {
							values[0] = aValue;
							values[1] = "Double";
						}
					}
					// Keeps the original text so the output shows what was typed beside the
					// converted value.
					values[2] = argv[i];
					System.out.println (Csprintf.sprintf (formatString, values));
				}
			} catch (NumberFormatException nfE) {
				// i is declared outside the loop, so it still holds the index of the failing
				// argument; the arguments after it are not processed.
				System.out.println ("Cannot convert argument " + i + " : " + argv [i] + " to a number.");
				System.out.println (nfE.getMessage());
				nfE.printStackTrace();			
			} catch (CsprintfExceptions csfE) {
				csfE.printStackTrace();
			}
		}

	}

}
