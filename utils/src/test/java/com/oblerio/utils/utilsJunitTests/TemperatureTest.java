/*
 * Checks that Temperature conversions round-trip. It records Celsius, Fahrenheit and Kelvin for
 * -50 to 50 C, then feeds the stored Fahrenheit values and then the stored Kelvin values back in.
 * Each time it requires all three readings to stay within 1 degree of the recorded ones.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.units.temperature.Temperature;

import junit.framework.TestCase;

public class TemperatureTest extends TestCase {

	public void testTemperatures () {
		Temperature temp = new Temperature();
		float[] cValues = new float[101]; 
		float[] fValues = new float[101];
		float[] kValues = new float[101];
		int i=0;
		
		for(i=-50; i<=50; i++) {  
			// i+50 maps -50..50 onto array indexes 0..100.
			temp.setCelsius(Float.valueOf(i*1.0f));
			cValues[i+50]=temp.getCelsius();
			fValues[i+50]=temp.getFarenheit();
			kValues[i+50]=temp.getKelvin();
		}
		//testFromFarenheit
		for (i=0;i<=100;i++) {
			temp.setFarenheit(Float.valueOf(fValues[i]));
			
			if (1.0f < Math.abs(cValues[i]-temp.getCelsius())) fail();
			if (1.0f < Math.abs(fValues[i]-temp.getFarenheit())) fail();
			if (1.0f < Math.abs (kValues[i]-temp.getKelvin())) fail();
			
		}
		//testFromKelvin
		for (i=0;i<=100;i++) {
			temp.setKelvin(Float.valueOf(kValues[i]));
			
			if (1.0f < Math.abs(cValues[i]-temp.getCelsius())) fail();
			if (1.0f < Math.abs(fValues[i]-temp.getFarenheit())) {
				// Prints the expected and actual values, the Kelvin input and the index before
				// failing, to help diagnose a mismatch.
				System.out.println(fValues[i]);System.out.println(temp.getFarenheit());System.out.println(kValues[i]);System.out.println(i);
				fail();
				}
			if (1.0f < Math.abs (kValues[i]-temp.getKelvin())) fail();
			
		}		
	}
}
