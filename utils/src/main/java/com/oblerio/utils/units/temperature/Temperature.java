/*
 * Holds one temperature in Celsius, Fahrenheit and Kelvin at once. Each public setter stores its
 * own scale and then derives the other two through the private converters, so the three fields
 * stay in step. A new object starts at the freezing point of water: 0 C, 32 F and 273.15 K. Reads
 * are plain field returns with no conversion.
 */
package com.oblerio.utils.units.temperature;

public class Temperature {
	//these constants required cannot be changed. Any rounding to fix known small errors has to be done by caller
	private final float CELSIUS_TO_KELVIN=273.15f;
	private final float CELSIUS_TO_FARENHEIT=1.8f; //or 9f/5f
	/**
	 * Computed in float arithmetic, so 5/9 is stored with float rounding; for example
	 * setFarenheit(212) gives (212-32)*5/9, which is about 100 C.
	 */
	private final float FARENHEIT_TO_CELSIUS=5f/9f; 
	private final float CELSIUS_FARENHEIT_OFFSET=32.0f;
	//Temperatures
	private float celsius=0.0f;
	/**
	 * These start values must match celsius so that getters agree before any setter is called.
	 */
	private float farenheit=32.0f;
	private float kelvin=273.15f;
	public Temperature() {}
	//getters
	public float getCelsius() {return celsius;}
	public float getFarenheit() {return farenheit;}
	public float getKelvin() {return kelvin;}
	//setters
	public void setCelsius(float aCelsiusValue) { this.celsius=aCelsiusValue; setFarenheitFromCelsius(aCelsiusValue); setKelvinFromCelsius(aCelsiusValue);}
	public void setFarenheit(float aFarenheitValue) {this.farenheit=aFarenheitValue; setCelsiusFromFarenheit(aFarenheitValue); setKelvinFromFarenheit(aFarenheitValue);}
	public void setKelvin(float aKelvinValue) {this.kelvin=aKelvinValue; setCelsiusFromKelvin(aKelvinValue); setFarenheitFromKelvin(aKelvinValue);}
	//conversion setters
	private void setKelvinFromCelsius (float aCelsiusValue) {this.kelvin=aCelsiusValue+CELSIUS_TO_KELVIN;}
	/**
	 * Converts Fahrenheit to Celsius first and then adds the Kelvin offset. For example, 212 F
	 * becomes 100 C and then 373.15 K.
	 */
	private void setKelvinFromFarenheit (float aFarenheitValue) {this.setKelvinFromCelsius((aFarenheitValue-CELSIUS_FARENHEIT_OFFSET)*FARENHEIT_TO_CELSIUS);}
	private void setCelsiusFromKelvin (float aKelvinValue) {this.celsius=aKelvinValue-CELSIUS_TO_KELVIN;}
	private void setCelsiusFromFarenheit (float aFarenheitValue) {this.celsius=(aFarenheitValue-CELSIUS_FARENHEIT_OFFSET)*FARENHEIT_TO_CELSIUS;}
	/**
	 * Goes through Celsius: (373.15-273.15)*1.8+32 = 212.
	 */
	private void setFarenheitFromKelvin(float aKelvinValue) {this.farenheit=(aKelvinValue-CELSIUS_TO_KELVIN)*CELSIUS_TO_FARENHEIT+CELSIUS_FARENHEIT_OFFSET;}
	private void setFarenheitFromCelsius(float aCelsiusValue) {this.farenheit=(aCelsiusValue)*CELSIUS_TO_FARENHEIT+CELSIUS_FARENHEIT_OFFSET;}
}
