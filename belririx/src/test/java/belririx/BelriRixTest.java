/*
 * Captures what BelriRix prints and compares whole lines of its two temperature tables, so any
 * change to spacing, precision or tabs fails here; it also checks Temperature's Kelvin offset in
 * both directions.
 */
package belririx;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

import junit.framework.TestCase;

public class BelriRixTest extends TestCase {

	public void testPrintBothTables() throws CsprintfExceptions {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream systemOut = System.out;
		// Autoflush sends each line to the buffer, and the finally block restores the real stream
		// even if print throws.
		System.setOut(new PrintStream(printed, true));
		try {
			new BelriRix().print();
		} finally {
			System.setOut(systemOut);
		}
		String[] lines = printed.toString().split("\n");

		// Each table is a header plus 101 rows; row 51 is 0 C and row 101 is 50 C.
		assertEquals(2 + 2 * 101, lines.length);
		assertEquals("Celsius\tFarenheit\tKelvin", lines[0]);
		assertEquals("Celsius\tFarenheit\tKelvin", lines[102]);
		assertEquals("    0.00\t   32.00\t  273.15", lines[51]);
		assertEquals("   50.00\t  122.00\t  323.15", lines[101]);
		// The second table converts back from Fahrenheit: 33.8 F is 0.99999994 C, printed as 1.00.
		assertEquals("    1.00\t   33.80\t  274.15", lines[154]);
	}

	public void testKelvinOffset() {
		Temperature temperature = new Temperature() {};
		temperature.setFarenheit(212.0f);
		assertEquals(373.15f, temperature.getKelvin(), 0.001f);
		temperature.setKelvin(0.0f);
		assertEquals(-273.15f, temperature.getCelsius(), 0.001f);
	}
}
