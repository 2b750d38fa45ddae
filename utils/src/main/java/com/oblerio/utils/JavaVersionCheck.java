package com.oblerio.utils;

/**
 * JavaVersionCheck is a helper class to compare the version of the running JVM 
 * against given major, minor and revision numbers, so that the coder can decide 
 * which classes to use with the user's JVM version.
 * 
 * All comparison methods return a boolean value.
 */
public class JavaVersionCheck {
	
	private int majorNumber = 0;
	private int minorNumber = 0;
	private int revisionSuffix = 0;
	
	/** 
	 * This will simply decompose the current version of JVM into major, minor, 
	 * and revision values and store them in this class for later comparison.
	 * The revision is taken from the digits after the last underscore, or after
	 * the last dot when there is no underscore; a part the version does not have is 0.
	 * No parameters are required.
	 */
	public JavaVersionCheck(){
		// The value is read once here, so every comparison reflects the JVM version at
		// construction time.
		String currentJVM = System.getProperty("java.version");
		// The leading digits, dots and underscores are split into parts, so a suffix such as "-ea"
		// is left out and "17" gives the single part 17.
		String[] versionParts = currentJVM.replaceFirst("[^0-9._].*", "").split("[._]");
		// The major number is the text before the first dot, so "1.5.0_15" gives 1.
		majorNumber = Integer.valueOf(versionParts[0]);
		// The minor number is the text after the first dot, so "1.5.0_15" gives 5. The component
		// after that (0 here) is never stored and never compared.
		minorNumber = (1 < versionParts.length) ? Integer.valueOf(versionParts[1]) : 0;
		// The revision is the text after the last underscore, so "1.5.0_15" gives 15. With no
		// underscore it is the text after the last dot, so "17.0.21" gives 21.
		revisionSuffix = (2 < versionParts.length) ? Integer.valueOf(versionParts[versionParts.length - 1]) : 0;
	}
	
	
	/**
	 * This method will return true if the current jvm version is less than or equal 
	 * to the given version parameters, otherwise false.
	 *
	 * Integer parameters for major, minor, and revision version number values. 
	 *
	 * Consider the following example:
	 *
	 * 		JavaVersionCheck jvc = new JavaVersionCheck();
	 *
	 * jvc.versionLE(1, 5, 16);
	 *
	 * If the current jvm is 1.5.0_15 this method will return true.
	 *
	 * @param minimumMajorNumber
	 * @param minimumMinorNumber
	 * @param minimumRevisionSuffix
	 * @return boolean
	 */
	
	public boolean versionLE(int minimumMajorNumber, int minimumMinorNumber, int minimumRevisionSuffix){
		
		// LE is defined as the exact negation of GT, so the two can never disagree. Equal versions
		// count as LE.
		if(!versionGT(minimumMajorNumber, minimumMinorNumber, minimumRevisionSuffix)){
			return true;
		}else {
			return false;
		}
	}
	/**
	 * This method will return true if the current jvm version is greater than (j &gt; i) the given version 
	 * parameters, otherwise false. 
	 *
	 * Integer parameters for major, minor, and revision version number values. 
	 *
	 * Consider the following example:
	 *
	 * JavaVersionCheck jvc = new JavaVersionCheck();
	 *
	 * jvc.versionGT(1, 5, 16);
	 *
	 * If the current jvm is 1.5.0_15 this method will return false.
	 *
	 * @param minimumMajorNumber
	 * @param minimumMinorNumber
	 * @param minimumRevisionSuffix
	 * @return boolean
	 */
	
	public boolean versionGT(int minimumMajorNumber, int minimumMinorNumber, int minimumRevisionSuffix){
		
		
		// The parts are compared in order: major, then minor, then revision. A lower-order part is
		// checked only when every higher-order part is equal, so 2.0_0 is greater than 1.9_99.
		if(majorNumber > minimumMajorNumber) {
			return true;
		}else if( majorNumber < minimumMajorNumber) {
			return false;
		}else if(minorNumber > minimumMinorNumber ) {
			return true;
		}else if(minorNumber < minimumMinorNumber) {
			return false;
		}else if(revisionSuffix > minimumRevisionSuffix) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * This method will return true if the current jvm version is less than (j &lt; i) the given version
	 * parameters, otherwise false. 
	 *
	 * Integer parameters for major, minor, and revision version number values. 
	 *
	 * Consider the following example:
	 *
	 * JavaVersionCheck jvc = new JavaVersionCheck();
	 *
	 * jvc.versionLT(1, 5,16);
	 *
	 * If the current jvm is 1.5.0_15, this method will return true.
	 *
	 * @param minimumMajorNumber
	 * @param minimumMinorNumber
	 * @param minimumRevisionSuffix
	 * @return boolean
	 */
	
	public boolean versionLT(int minimumMajorNumber, int minimumMinorNumber, int minimumRevisionSuffix){
		
		
		// This mirrors versionGT with the comparisons reversed. Equal versions fall through to
		// false, so LT and GT are both false only when the versions are equal.
		if(majorNumber < minimumMajorNumber) {
			return true;
		}else if( majorNumber > minimumMajorNumber) {
			return false;
		}else if(minorNumber < minimumMinorNumber ) {
			return true;
		}else if(minorNumber > minimumMinorNumber) {
			return false;
		}else if(revisionSuffix < minimumRevisionSuffix) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * This method will return true if the current jvm version is equal to (j = i) the given version 
	 * parameters, otherwise false.  
	 * 
	 * Integer parameters for major, minor, and revision version number values. 
	 * 
	 * Consider the following example:
	 * 
	 * 	JavaVersionCheck jvc = new JavaVersionCheck();
	 *
	 * jvc.versionEq(1, 5, 16);
	 *
	 * If the current jvm is 1.5.0_15 this method will return false.
	 *
	 * @param minimumMajorNumber
	 * @param minimumMinorNumber
	 * @param minimumRevisionSuffix
	 * @return boolean
	 */
	
	public boolean versionEq(int minimumMajorNumber, int minimumMinorNumber, int minimumRevisionSuffix){
		
		// All three stored parts must match. The unstored middle component is ignored, so 1.5.0_15
		// and 1.5.1_15 both equal (1, 5, 15).
		if(majorNumber == minimumMajorNumber && minorNumber == minimumMinorNumber && revisionSuffix == minimumRevisionSuffix){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * This method will return the current version of the jvm in String form.
	 * Example: 
	 * 	JavaVersionCheck jvc = new JavaVersionCheck();
	 *
	 *  jvc.getCurrentVersion();
	 * This method takes no parameters
	 * @return String
	 */
	public String getCurrentVersion(){
		// This reads the system property again instead of using the parsed fields, so it returns
		// the full unparsed string.
		return System.getProperty("java.version");
	}
	
	
	/**
	 * This method will return the major version number incorporated by this object.
	 * Example:
	 * JavaVersionCheck jvc = new JavaVersionCheck();
	 * jvc.getMajorNumber();
	 * This method takes no parameters
	 * @return int
	 */
	
	public int getMajorNumber(){
		return majorNumber;
	}
	
	/**
	 * This method will return the minor number value incorporated by this object.
	 * Example:
	 * JavaVersionCheck jvc = new JavaVersionCheck();
	 * jvc.getMinorNumber();
	 * @return int
	 */
	
	public int getMinorNumber(){
		return minorNumber;
	}
	
	/**
	 * This method will return the revision number incorporated by this object.
	 * Example:
	 * JavaVersionCheck jvc = new JavaVersionCheck();
	 * jvc.getRevisionSuffix();
	 * @return int
	 */
	
	public int getRevisionSuffix() {
		return revisionSuffix;
	}
	
	
	/**
	 * The demo compares against 1.5 with revisions 15, 16 and 17, which brackets a 1.5.0_16 JVM
	 * from below, at, and above.
	 */
	public static void main(String[] st){
		JavaVersionCheck jvm = new JavaVersionCheck();
		
		System.out.println(jvm.getCurrentVersion());
		System.out.println("Major number: " + jvm.getMajorNumber());
		System.out.println("Minor number: " + jvm.getMinorNumber());
		System.out.println("Revision sfx: " + jvm.getRevisionSuffix());
	
		if(jvm.versionLE(1,5,16)) {
			System.out.println(jvm.getCurrentVersion() + " LE 1.5.16 true");
		}else{
			System.out.println(jvm.getCurrentVersion() + " LE 1.5.16 false");
		}
		
		if(jvm.versionLE(1,5,17)) {
			System.out.println(jvm.getCurrentVersion()+ " LE 1.5.17 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " LE 1.5.17 false");
		}
		
		if(jvm.versionLE(1,5,15)) {
			System.out.println(jvm.getCurrentVersion()+ " LE 1.5.15 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " LE 1.5.15 false");
		}
		
		System.out.println();
		if(jvm.versionGT(1,5,16)) {
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.16 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.16 false");
		}
		
		if(jvm.versionGT(1,5,17)) {
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.17 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.17 false");
		}
		
		if(jvm.versionGT(1,5,15)) {
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.15 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " GT 1.5.15 false");
		}
		
		System.out.println();
		if(jvm.versionLT(1,5,16)) {
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.16 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.16 false");
		}
		
		if(jvm.versionLT(1,5,17)) {
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.17 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.17 false");
		}
		
		if(jvm.versionLT(1,5,15)) {
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.15 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " LT 1.5.15 false");
		}
		
		System.out.println();
		if(jvm.versionEq(1, 5, 16)) {
			
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.16 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.16 false");
		}
		
		if(jvm.versionEq(1, 5, 17)) {
			
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.17 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.17 false");
		}
		
		if(jvm.versionEq(1, 5, 15)) {
			
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.15 true");
		}else{
			System.out.println(jvm.getCurrentVersion()+ " Eq 1.5.15 false");
		}
		
		System.out.println();
		
	}

}
