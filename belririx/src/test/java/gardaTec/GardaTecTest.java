/*
 * Runs GardaTec.main on six arguments and checks the type and formatted value printed for each, or
 * the error line for text that is no number.
 */
package gardaTec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class GardaTecTest extends TestCase {

	public void testMainTypesEachArgument() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream systemOut = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			GardaTec.main(new String[] { "5", "300", "-70000", "3.14", "99999999999999999999", "abc" });
		} finally {
			System.setOut(systemOut);
		}
		String[] lines = printed.toString().split("\n");

		assertEquals("       5 as Byte from 5", lines[0]);
		assertEquals("     300 as Short from 300", lines[1]);
		assertEquals("-70000 as Integer from -70000", lines[2]);
		assertEquals("      3.14 as Float from 3.14", lines[3]);
		// This value is beyond the range of long, and the nearest double is exactly 1e20, hence
		// the printed value.
		assertEquals("100000000000000000000.00 as Double from 99999999999999999999", lines[4]);
		assertEquals("Cannot convert argument 5 : abc to a number.", lines[5]);
	}
}
