/*
 * Stores one temperature as three float fields and keeps them consistent: each public setter
 * stores its value and derives the other two units from that same argument, while the getters only
 * read the fields. The private helpers do the arithmetic with fixed constants, and the
 * Fahrenheit-to-Kelvin path reuses the Celsius-to-Kelvin helper.
 */
package belririx;

/**
 * Holds a temperature and keeps its Celsius, Farenheit and Kelvin values in step.
 */
public abstract class Temperature {

	private final float CELSIUS_TO_KELVIN = 273.15f;
	private final float CELSIUS_TO_FARENHEIT = 1.8f;
	/**
	 * Reciprocal of 1.8 (5/9) as a float, so converting Fahrenheit to Celsius multiplies instead
	 * of dividing.
	 */
	private final float FARENHEIT_TO_CELSIUS = 0.5555556f;
	private final float CELSIUS_FARENHEIT_OFFSET = 32.0f;

	/**
	 * All three start at the same point, 0 Celsius, so the getters agree before any setter runs.
	 */
	private float celsius = 0.0f, farenheit = 32.0f, kelvin = 273.15f;

	public float getCelsius () { return celsius;  }
	public float getFarenheit () {  return farenheit;  }
	public float getKelvin () { return kelvin; }
	

	public void setCelsius (float aCelsiusValue) {
	    celsius = aCelsiusValue; 
	    setFarenheitFromCelsius (aCelsiusValue); 
	    setKelvinFromCelsius (aCelsiusValue); 
	}

	public void setFarenheit (float aFarenheitValue) {
	    farenheit = aFarenheitValue; 
	    setCelsiusFromFarenheit (aFarenheitValue); 
	    setKelvinFromFarenheit (aFarenheitValue);
	}

	public void setKelvin (float aKelvinValue) {
	    kelvin = aKelvinValue; 
	    setCelsiusFromKelvin (aKelvinValue); 
	    setFarenheitFromKelvin (aKelvinValue);
	}
	

	private void setKelvinFromCelsius (float aCelsiusValue) {
		kelvin = aCelsiusValue + CELSIUS_TO_KELVIN;
	}

	private void setKelvinFromFarenheit (float aFarenheitValue) {
		// This goes through Celsius so Kelvin uses the same offset as setKelvinFromCelsius; 212
		// Fahrenheit gives 100 Celsius, then 100 + 273.15.
		setKelvinFromCelsius ((aFarenheitValue - CELSIUS_FARENHEIT_OFFSET) * FARENHEIT_TO_CELSIUS);
	}

	private void setCelsiusFromKelvin (float aKelvinValue) {
		celsius = aKelvinValue - CELSIUS_TO_KELVIN;
	}

	private void setCelsiusFromFarenheit (float aFarenheitValue) {
		celsius = (aFarenheitValue - CELSIUS_FARENHEIT_OFFSET) * FARENHEIT_TO_CELSIUS;
	}

	private void setFarenheitFromKelvin (float aKelvinValue) {
		// Example: 373.15 Kelvin gives (373.15 - 273.15) * 1.8 + 32 = 212 Fahrenheit.
		farenheit = ((aKelvinValue - CELSIUS_TO_KELVIN) * CELSIUS_TO_FARENHEIT + CELSIUS_FARENHEIT_OFFSET);
	}

	private void setFarenheitFromCelsius (float aCelsiusValue) {
	    farenheit = aCelsiusValue * CELSIUS_TO_FARENHEIT + CELSIUS_FARENHEIT_OFFSET;
	}

}
