/*
 * Prints two Celsius, Fahrenheit and Kelvin tables through the setters and getters inherited from
 * the imported Temperature class. The first table steps Celsius from -50 to 50 and records each
 * Fahrenheit result; the second feeds those Fahrenheit values back in, reaching the same rows by
 * the reverse conversion.
 */
package belririx;

import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.units.temperature.Temperature;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;

/**
 * Prints temperature conversion tables in Celsius, Farenheit and Kelvin.
 */
public class BelriRix extends Temperature {

	public BelriRix() throws CsprintfExceptions {

	}

	/**
	 * Print the values
	 * @throws CsprintfExceptions
	 */
	public void print() throws CsprintfExceptions {
		Csprintf csf = new Csprintf();
		Object[] values = new Object[3];
		// One slot per Celsius step; index i + 50 maps -50 to slot 0 and 50 to slot 100.
		float[] fValues = new float[101];
		int i = 0;

		System.out.println ("Celsius\tFarenheit\tKelvin");
		for (i = -50; i<= 50; i++) {
		    setCelsius(i * 1.0f);
		    values[0] = getCelsius();
		    values[1] = getFarenheit();
		    fValues[i + 50] = getFarenheit();
		    values[2] = getKelvin();
			System.out.println(csf.doSprintf ("%8.2f\t%8.2f\t%8.2f", values));
		}

		System.out.println("Celsius\tFarenheit\tKelvin");
		for (i = 0; i < 101; i++) {
		    setFarenheit(fValues [i]);
		    values[0] = getCelsius();
		    values[1] = getFarenheit();
		    values[2] = getKelvin();
			System.out.println(csf.doSprintf ("%8.2f\t%8.2f\t%8.2f", values));
		}

	}

	public static void main (String[] argv) {
		try {
			BelriRix aBelriRix = new BelriRix ();
			aBelriRix.print ();
		} catch (CsprintfExceptions csfE) {
			csfE.printStackTrace();
		}
	}

}
