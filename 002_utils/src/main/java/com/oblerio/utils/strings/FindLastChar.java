package com.oblerio.utils.strings;

public class FindLastChar {
	
	/**
	 * Returns -1 when either string is empty or when the first match is at position 0; otherwise
	 * the loop walks forward through later matches and stops once no further match is found past
	 * position 0.
	 */
	public static int getLastPositionOfCharSequence ( final String theSource , final String theString2Find , final boolean caseSensitive ) {
		int nxtPosition = theString2Find.indexOf ( theSource );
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
		// A match at the very start is rejected
		//
		if ( nxtPosition == 0 ) {
			return -1;
		}
		
		//
		// Find the last matching source string starting with the first occurrence of character sequence
		//
		do {
			lastPosition = nxtPosition;
			if ( caseSensitive ) {
				if ( theSource.substring ( lastPosition , theString2Find.length() ).equals ( theString2Find ) ) {
					nxtPosition = theString2Find.indexOf ( theSource , lastPosition + 1 );
					
				}
				else {
					nxtPosition = -1;
				}
			}
			else {
				nxtPosition = theString2Find.indexOf ( theSource , lastPosition + 1 );
			}
		} while ( nxtPosition > 0 );

		return lastPosition + theString2Find.length() - 1;
	}
}
