/*
 * Tests ThreeDigitSeparator.addCommas on digit strings of 3 to 10 characters. It checks the
 * default comma, a leading or trailing minus sign, a one-character or a multi-character separator,
 * grouping by four, and restoring a separator from the value returned by its setter. Groups are
 * counted from the right, so a leading group may be shorter.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.strings.ThreeDigitSeparator;

import junit.framework.TestCase;

public class ThreeDigitSeparatorTest extends TestCase{
	// subclass used only to get an instance of ThreeDigitSeparator for the tests
	private class threeDigitTestIt extends ThreeDigitSeparator {}
	/**
	 * JUnit 3 runs each test method on a new TestCase instance, so this field is created fresh for
	 * each test. testRestoreOfPreviousSeparatorChar expects "," back, which holds only if no
	 * earlier test's setting carries over.
	 */
	public threeDigitTestIt fixDigitOutput= new threeDigitTestIt();
	
	public void testUsage() {
		String[] aValue = new String[5];
		aValue[0] = "123";
		aValue[1] = "123456";
		aValue[2] = "1234567";
		aValue[3] = "1234";
		aValue[4] = "1234567890";

		// use defaults, positive numbers:
		assertEquals ("123"       , fixDigitOutput.addCommas(aValue[0]));
		// Groups form from the right: "123456" splits into 123 and 456.
		assertEquals ("123,456"   , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("1,234,567" , fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1,234"     , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("1,234,567,890", fixDigitOutput.addCommas(aValue[4]));
		
		//add a negative prefix:
		for (int i=0; i<5; i++) aValue[i]= "-" + aValue[i];
		
		// The minus sign is not counted as a digit, so "-123" gets no separator.
		assertEquals ("-123"      , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("-123,456"  , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("-1,234,567", fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("-1,234"    , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("-1,234,567,890", fixDigitOutput.addCommas(aValue[4]));

		//make the negative postfix:
		for (int i=0;i<5;i++) aValue[i] = aValue[i].substring(1,aValue[i].length())+"-";
		
		assertEquals ("123-"      , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("123,456-"  , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("1,234,567-", fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1,234-"    , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("1,234,567,890-", fixDigitOutput.addCommas(aValue[4]));
	}
	public void testGroupingChar() {
		String[] aValue = new String[5];
		aValue[0] = "123";
		aValue[1] = "123456";
		aValue[2] = "1234567";
		aValue[3] = "1234";
		aValue[4] = "1234567890";

		// The setter takes a String, so the separator can be longer than one character.
		fixDigitOutput.set3DigitSeparatorChar(".");
		
		assertEquals ("123"       , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("123.456"   , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("1.234.567" , fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1.234"     , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("1.234.567.890", fixDigitOutput.addCommas(aValue[4]));
	}
	public void testGroupingString() {
		String[] aValue = new String[5];
		aValue[0] = "123";
		aValue[1] = "123456";
		aValue[2] = "1234567";
		aValue[3] = "1234";
		aValue[4] = "1234567890";

		// In Java source "/-\\" is the three characters /, - and \, and they are inserted whole
		// between groups.
		fixDigitOutput.set3DigitSeparatorChar("/-\\");
		
		assertEquals ("123"       , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("123/-\\456"   , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("1/-\\234/-\\567" , fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1/-\\234"     , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("1/-\\234/-\\567/-\\890", fixDigitOutput.addCommas(aValue[4]));
	}
	
	/**
	 * test that when new a more complex 3 digit grouping string is made, the old (original) one is returned,
	 * -- so you can restore it for later...  
	 */
	public void testRestoreOfPreviousSeparatorChar() {
		// The setter returns the separator in use before the call, here the default.
		String oldSepString = fixDigitOutput.set3DigitSeparatorChar("/-\\");
		
		String[] aValue = new String[5];
		aValue[0] = "123";
		aValue[1] = "123456";
		aValue[2] = "1234567";
		aValue[3] = "1234";
		aValue[4] = "1234567890";

		// With groups of four, "123456" becomes 12 and 3456, and "1234" has no separator because
		// it is exactly one group.
		fixDigitOutput.setNumberOfDigitsToSeparate(4);
		
		assertEquals ("123"        , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("12/-\\3456" , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("123/-\\4567", fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1234"       , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("12/-\\3456/-\\7890", fixDigitOutput.addCommas(aValue[4]));

		// Only the separator goes back to a comma; the group size stays at 4, as the expected
		// values show.
		fixDigitOutput.set3DigitSeparatorChar(oldSepString);
		assertEquals ("123"        , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("12,3456" , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("123,4567", fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1234"       , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("12,3456,7890", fixDigitOutput.addCommas(aValue[4]));
	}
	
	// Grouping By 4s:
	public void testGroupingSize() {
		String[] aValue = new String[5];
		aValue[0] = "123";
		aValue[1] = "123456";
		aValue[2] = "1234567";
		aValue[3] = "1234";
		aValue[4] = "1234567890";
		
		// The expected commas require that the default locale groups with a comma.
		fixDigitOutput.setLocalLocaleForBothSeparators();
		fixDigitOutput.setNumberOfDigitsToSeparate(4);
		
		assertEquals ("123"        , fixDigitOutput.addCommas(aValue[0]));
		assertEquals ("12,3456"    , fixDigitOutput.addCommas(aValue[1]));
		assertEquals ("123,4567"   , fixDigitOutput.addCommas(aValue[2]));
		assertEquals ("1234"       , fixDigitOutput.addCommas(aValue[3]));
		assertEquals ("12,3456,7890", fixDigitOutput.addCommas(aValue[4]));
	}
}
