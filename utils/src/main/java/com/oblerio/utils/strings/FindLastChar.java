package com.oblerio.utils.strings;

public class FindLastChar {
	
	/**
	 * Returns the index of the last character of the last occurrence of theString2Find in
	 * theSource, or -1 when either string is empty or there is no match; the loop walks forward
	 * through later matches and stops once no further match is found.
	 */
	public static int getLastPositionOfCharSequence ( final String theSource , final String theString2Find , final boolean caseSensitive ) {
		// Without caseSensitive, letters match whatever their case.
		String aSource = caseSensitive ? theSource : theSource.toLowerCase ();
		String aString2Find = caseSensitive ? theString2Find : theString2Find.toLowerCase ();
		int nxtPosition = aSource.indexOf ( aString2Find );
		int lastPosition = nxtPosition;
		
		//
		// theSource cannot be an empty string
		//
		if ( theSource.length() == 0 ) {
			return -1;
		}
		
		//
		// theString2Find cannot be an empty string
		//
		if ( theString2Find.length() == 0 ) {
			return -1;
		}

		//
		// No match
		//
		if ( nxtPosition < 0 ) {
			return -1;
		}
		
		//
		// Find the last matching source string starting with the first occurrence of character sequence
		//
		do {
			lastPosition = nxtPosition;
			if ( caseSensitive ) {
				if ( theSource.substring ( lastPosition , lastPosition + theString2Find.length() ).equals ( theString2Find ) ) {
					nxtPosition = theSource.indexOf ( theString2Find , lastPosition + 1 );
					
				}
				else {
					nxtPosition = -1;
				}
			}
			else {
				nxtPosition = aSource.indexOf ( aString2Find , lastPosition + 1 );
			}
		} while ( nxtPosition > 0 );

		return lastPosition + theString2Find.length() - 1;
	}
}
