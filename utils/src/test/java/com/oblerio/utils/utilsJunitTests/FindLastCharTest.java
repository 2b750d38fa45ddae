/*
 * Tests FindLastChar.getLastPositionOfCharSequence, which returns the index of the last character
 * of the last match, or -1 when either string is empty or nothing matches.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.strings.FindLastChar;

import junit.framework.TestCase;

public class FindLastCharTest extends TestCase {

	public void testLastPositionOfCharSequence() {
		assertEquals(5, FindLastChar.getLastPositionOfCharSequence("abcabc", "bc", true));
		assertEquals(4, FindLastChar.getLastPositionOfCharSequence("abcabc", "ab", true));
		assertEquals(-1, FindLastChar.getLastPositionOfCharSequence("abcabc", "xy", true));
		assertEquals(-1, FindLastChar.getLastPositionOfCharSequence("abcabc", "", true));
		assertEquals(-1, FindLastChar.getLastPositionOfCharSequence("", "bc", true));
		// With false, case is ignored, so "BC" at 4 to 5 matches; with true only the lowercase
		// "bc" at 1 to 2 does, giving 2.
		assertEquals(5, FindLastChar.getLastPositionOfCharSequence("abcABC", "bc", false));
		assertEquals(5, FindLastChar.getLastPositionOfCharSequence("abcABC", "BC", false));
		assertEquals(2, FindLastChar.getLastPositionOfCharSequence("abcABC", "bc", true));
	}
}
