/*
 * Checks how JavaVersionCheck splits the java.version property into major, minor and revision
 * numbers for old 1.x, dotted and early-access forms, and that versionGT compares strictly.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.JavaVersionCheck;

import junit.framework.TestCase;

public class JavaVersionCheckTest extends TestCase {

	public void testRunningJvmIsAccepted() {
		JavaVersionCheck jvc = new JavaVersionCheck();
		assertEquals(Runtime.version().feature(), jvc.getMajorNumber());
		assertTrue(jvc.versionGT(1, 5, 15));
	}

	public void testVersionForms() {
		String runningVersion = System.getProperty("java.version");
		try {
			// Each new JavaVersionCheck reads the property set just before it; the finally block
			// restores the real value for later tests.
			System.setProperty("java.version", "1.5.0_15");
			JavaVersionCheck jvc = new JavaVersionCheck();
			assertEquals(1, jvc.getMajorNumber());
			assertEquals(5, jvc.getMinorNumber());
			assertEquals(15, jvc.getRevisionSuffix());
			// A version equal to 1.5.0_15 is not greater, so versionGT is false.
			assertFalse(jvc.versionGT(1, 5, 15));

			System.setProperty("java.version", "17.0.21");
			jvc = new JavaVersionCheck();
			assertEquals(17, jvc.getMajorNumber());
			assertEquals(0, jvc.getMinorNumber());
			assertEquals(21, jvc.getRevisionSuffix());

			System.setProperty("java.version", "21-ea");
			jvc = new JavaVersionCheck();
			assertEquals(21, jvc.getMajorNumber());
			assertTrue(jvc.versionGT(1, 5, 15));
		} finally {
			System.setProperty("java.version", runningVersion);
		}
	}
}
