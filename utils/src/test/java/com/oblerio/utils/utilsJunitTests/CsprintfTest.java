/*
 * Unit tests for the C-style formatter Csprintf and, in a few places, the CTime strftime helper.
 * Most tests hand a format string and one value to the static Csprintf.sprintf, or an Object array
 * to an instance's doSprintf, and compare the result to the expected text. Some tests only print
 * their results to the console, and checkOutput also only prints, so those mismatches are seen by
 * reading the output, not by a failed test. A formatter instance keeps its separator settings
 * across calls, and each test builds its own instances, so a change made in one test does not
 * reach another. Apart from testPercentN's tolerant blocks, a CsprintfExceptions in a catch block
 * prints its stack trace and calls fail().
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.c_time.CTime;
import com.oblerio.utils.c_time.TimeFormatString;
import com.oblerio.utils.dates.Dates;
import com.oblerio.utils.strings.c_functions.Csprintf;
import com.oblerio.utils.strings.c_functions.CsprintfExceptions;
import com.oblerio.utils.units.temperature.Temperature;

import junit.framework.TestCase;

/**
 * JUnit 3 style: the runner finds each public void method whose name starts with test, and an
 * assertEquals mismatch or a fail() call ends only that method.
 */
public class CsprintfTest extends TestCase {

    /**
     * Prints error messages if source or target String "null"
     * <BR>Says "Passes" if outputs match
     * <BR>Says "Fails" if no match. 
     * 
     * @param Source
     * @param Target
     */
    public static void checkOutput(String Source, String Target) {

        // checkOutput never asserts or calls fail, so a null or a mismatch is only reported on the
        // console and the calling test keeps running; Source is the expected text and Target the
        // actual one.
        if (Source == null) {
            System.out.println("NULL source String provided---Test Fails");
            return;
        }

        if (Target == null) {
            System.out.println("NULL target String provided---Test Fails");
            return;
        }

        System.out.println("Should be: " + Source);
        System.out.println("Actually : " + Target);

        System.out.print("Test ");

        // compareTo returns 0 only when both strings hold the same characters in the same order,
        // so case and whitespace differences count as a mismatch.
        if (Source.compareTo(Target) == 0) {
            System.out.println("Passes");
        } else {
            System.out.println(">>>>>>>>>>>>     Fails    <<<<<<<<<<<<\n");
        }
    }

    /**
     * Checks that %n is expected to yield the number of characters produced so far, and that
     * misplaced %n uses are expected to fail with a specific exception cause.
     */
    public void testPercentN() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String digits = "1234567890";
        int aValue = 0;
        Csprintf csf = new Csprintf();
        // The one exception cause the tolerant blocks below accept; any other cause fails the
        // test.
        CsprintfExceptions.KindOfCsprintfException aBadPercentN = CsprintfExceptions.KindOfCsprintfException.INVALID_PERCENT_N_LOCATION_OR_COUNT;
        System.out.println("Begin testPercentN");

        Object values[] = { alphabet, digits, aValue };

        try {
            // Without %n, the %d takes the third array slot, which holds the int 0 boxed as an
            // Integer, so the sentence reads "is 0 characters long".
            assertEquals(alphabet + digits + " is 0 characters long", csf.doSprintf("%s%s is %d characters long", values));
            // With %n after the two strings, the expected count is the 26 letters plus the 10
            // digits, 36, which appears where the %d stands.
            assertEquals(alphabet + digits + " is 36 characters long", csf.doSprintf("%s%s%n is %d characters long", values));
        } catch (CsprintfExceptions csfE) {
            fail();
        }

        // This block and the four after it pass in two ways: the call returns the expected text,
        // or it throws a CsprintfExceptions whose cause is aBadPercentN; a throw with any other
        // cause reaches fail().
        try {
            assertEquals("", csf.doSprintf("", values));
        } catch (CsprintfExceptions csfE) {
            if (aBadPercentN != csfE.getCauseOfException())
                fail();
        }
        try {
            assertEquals("", csf.doSprintf("", values));
        } catch (CsprintfExceptions csfE) {
            if (aBadPercentN != csfE.getCauseOfException())
                fail();
        }
        try {
            assertEquals("", csf.doSprintf("", values));
        } catch (CsprintfExceptions csfE) {
            if (aBadPercentN != csfE.getCauseOfException())
                fail();
        }

        try {
            assertEquals("", csf.doSprintf("", values));
        } catch (CsprintfExceptions csfE) {
            if (aBadPercentN != csfE.getCauseOfException())
                fail();
        }

        try {
            assertEquals("", csf.doSprintf("", values));
        } catch (CsprintfExceptions csfE) {
            if (aBadPercentN != csfE.getCauseOfException())
                fail();
        }
        System.out.println("End testPercentN");
    }

    /**
     * Prints a Celsius, Fahrenheit and Kelvin table without any assertion, so it fails only when a
     * CsprintfExceptions is thrown.
     */
    public void testTemperatureOutputs() {
        Temperature temp = new Temperature();
        Csprintf csf = new Csprintf();
        Object values[] = { "Celsius", "Farenheit", "Kelvin" };

        System.out.println("Begin testTemperatureOutputs");

        try {
            // Output pretty Headers
            String myFormatString = "";
            System.out.println(csf.doSprintf(myFormatString, values));

            // Values for -50C to +50C
            for (int i = -50; i <= 50; i = i + 5) {
                // The loop from -50 to 50 in steps of 5 runs 21 times, and i * 1.0F turns each int
                // into the float that setCelsius takes.
                temp.setCelsius(i * 1.0F);
                // The same values array first holds the three header labels and is then
                // overwritten with numbers; the slots are Object, so a String or a boxed number
                // fits.
                values[0] = temp.getCelsius();
                values[1] = temp.getFarenheit();
                values[2] = temp.getKelvin();

                System.out.println(csf.doSprintf(myFormatString, values));
            }
            // Some interesting values
            System.out.println("Interesting values");

            System.out.println("Water, at STP, boils at:");

            // The loop left numbers in the array, so the labels are put back before printing the
            // header for the boiling-point row.
            values[0] = "Celsius";
            values[1] = "Farenheit";
            values[2] = "Kelvin";
            System.out.println(csf.doSprintf(myFormatString, values));

            // 100 degrees Celsius is the boiling-point row; the three getters read the converted
            // values from the same Temperature object.
            temp.setCelsius(100.0F);
            values[0] = temp.getCelsius();
            values[1] = temp.getFarenheit();
            values[2] = temp.getKelvin();
            System.out.println(csf.doSprintf(myFormatString, values));
            System.out
                    .println("Water, at STP, freezes at:");

            // Labels are restored again because the boiling-point row replaced them with numbers.
            values[0] = "Celsius";
            values[1] = "Farenheit";
            values[2] = "Kelvin";
            System.out.println(csf.doSprintf(myFormatString, values));

            temp.setCelsius(0.0F);
            values[0] = temp.getCelsius();
            values[1] = temp.getFarenheit();
            values[2] = temp.getKelvin();
            System.out.println(csf.doSprintf(myFormatString, values));

        } catch (CsprintfExceptions csfE) {
            // The stack trace is printed before fail() so the console shows where the formatter
            // threw.
            csfE.printStackTrace();
            fail();
        }
        System.out.println("End testTemperatureOutputs");
    }

    /**
     * Checks that one short bit pattern prints as signed under %d and as unsigned under %u.
     */
    public void testUnsignedShorts() {
        System.out.println("Begin testUnsignedShorts");

        try {
            // Casting 0xffff to short keeps all sixteen bits set, which is -1 as a signed short;
            // unsigned, the same bits are 65535, that is 2^16 - 1.
            checkOutput("-1", Csprintf.sprintf("%d", Short.valueOf((short) 0xffff)));
            checkOutput("65535", Csprintf.sprintf("%u", Short.valueOf((short) 0xffff)));
            checkOutput("", Csprintf.sprintf("", Short.valueOf((short) 0xffff)));

            // The checkOutput calls above only print, so these assertions repeat the same cases to
            // make a mismatch fail the test.
            assertEquals("-1", Csprintf.sprintf("%d", Short.valueOf((short) 0xffff)));
            assertEquals("65535", Csprintf.sprintf("%u", Short.valueOf((short) 0xffff)));
            assertEquals("", Csprintf.sprintf("", Short.valueOf((short) 0xffff)));

        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
        System.out.println("End testUnsignedShorts");
    }

    /**
     * Builds a millisecond count from the current year, month and day and prints it twice, through
     * CTime.strftime and through sprintf's %t, without assertions.
     */
    public void testTodayTime() {
        System.out.println("Begin testTodayTime");

        try {
            // Each entry is the number of days before a month in a non-leap year; index 0 stays 0
            // from Java's default array values, and the lookup below uses month - 1, so January
            // adds 0 days and March adds 59.
            int[] days2Month = new int[12];
            days2Month[1] = 31;
            days2Month[2] = 59;
            days2Month[3] = 90;
            days2Month[4] = 120;
            days2Month[5] = 151;
            days2Month[6] = 181;
            days2Month[7] = 212;
            days2Month[8] = 243;
            days2Month[9] = 273;
            days2Month[10] = 304;
            days2Month[11] = 334;

            CTime ct = new CTime();

            // The current year, month and day come from a CTime created just above and are turned
            // into ints for the arithmetic below.
            int currentYear = Integer.valueOf(ct.yearInDecimalWithCentury()).intValue();
            int currentMonth = Integer.valueOf(ct.monthAsANumber()).intValue();
            int currentDay = Integer.valueOf(ct.dayOfTheMonthAsNumber()).intValue();
            // Years since 1970 times 365.25, rounded down, estimate the days in whole years: four
            // years give 1461 and three years give floor(1095.75) = 1095; Math.round on the
            // floored double then returns a long.
            Long totalDaysSinceEpoch1970 = Long.valueOf(Math.round((Math.floor((currentYear - 1970) * 365.25))));
            // The month offset and day - 1 are added, so the first day of a month adds nothing and
            // the tenth of March adds 59 + 9 = 68.
            totalDaysSinceEpoch1970 = Long.valueOf(totalDaysSinceEpoch1970.longValue() + days2Month[currentMonth - 1] + currentDay - 1);

            // 1000 * 60 * 60 * 24 is 86,400,000 milliseconds per day, small enough for an int; the
            // product with the day count is taken on long values, so it does not overflow int.
            totalDaysSinceEpoch1970 = Long.valueOf(totalDaysSinceEpoch1970.longValue() * (1000 * 60 * 60 * 24));
            // When Dates.inLeapYear() is true, one extra day's worth of milliseconds is added to
            // the total.
            if (Dates.inLeapYear())
                totalDaysSinceEpoch1970 = Long.valueOf(totalDaysSinceEpoch1970.longValue() + (1000 * 60 * 60 * 24));

            // The TimeFormatString pairs the %c time format with the computed milliseconds; the
            // same object is formatted directly and then passed as a %t argument.
            TimeFormatString tfs = new TimeFormatString("%c", totalDaysSinceEpoch1970.longValue());

            System.out.println(CTime.strftime(tfs));

            Object timeValue[] = { tfs };
            System.out.println(Csprintf.sprintf("Today is: %t", timeValue));

        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        } catch (NullPointerException npE) {
            // A NullPointerException from the time classes is also turned into a failure, after
            // its stack trace is printed.
            npE.printStackTrace();
            fail();
        }
        System.out.println("End testTodayTime complete");
    }

    /**
     * Checks the formatter's default separator settings, changes them on one instance and restores
     * them, and checks several signed and padded numbers.
     */
    public void testProprietary() {
        // testOutput only serves the version, license, usage and default-value checks; csf is the
        // instance whose separators are changed below.
        Csprintf testOutput = new Csprintf(); // just a matter of convenience

        Csprintf csf = new Csprintf();
        System.out.println("Begin testProprietary");

        try {
            // Version, license and usage text is only printed, never compared.
            System.out.println(Csprintf.version());
            System.out.println(Csprintf.license());
            testOutput.usage();
            System.out.println("testProprietary");

            /*
             * Initial default separator
             */
            assertEquals(",", testOutput.get3DigitSeparatorString());

            /*
             * Sensible defaults are a good thing
             */
            assertEquals(3, testOutput.getNumberOfDigitsToSeparate());

            /*
             * Default for fractional point
             */
            assertEquals(".", testOutput.getFractionalSeparatorString());

            // %06ld pads the long 1 with leading zeros to a width of six, giving 000001.
            assertEquals("This is an example of SIGH's sprintf: 000001",
                    Csprintf.sprintf("This is an example of SIGH's sprintf: %06ld", Long.valueOf(1L)));

            /*
             * Some basic data for the tests
             */
            int negOne = -1;
            long negOneLong = -1;
            // Holds two %% pairs and then eight percent signs in a row, used as an argument, not
            // as a format.
            String aBevyOfPercents = "%% %% %%%%%%%%";
            Object[] values = new Object[3];

            // The expected result shows the %% pairs inside a %s argument collapsing as well: "%%
            // %% " becomes "% % " and the eight percent signs become four.
            assertEquals("% % %%%%", Csprintf.sprintf("%s", aBevyOfPercents));
            // The array holds an Integer, a Long and a String, so one call covers three argument
            // types.
            values[0] = new Integer(negOne);
            values[1] = new Long(negOneLong);
            values[2] = new String(aBevyOfPercents);
            assertEquals("", csf.doSprintf("", values));

            System.out.println(Csprintf.sprintf("", new Float("3.14159")));
            System.out.println(Csprintf.sprintf("", new Double("2.718281828")));

            /*
             * Use Double CAREFULLY, as well as Float. Float IS NOT the same as
             * BigDecimal.
             */
            System.out.println(Csprintf.sprintf("", new Double("1.0e-10")));

            /*
             * The sprintf separator character test
             */
            csf.set3DigitSeparatorString("<*>");
            // One-slot array reused for each value formatted by csf below.
            Object[] tempObj = new Object[1];
            tempObj[0] = Long.valueOf(1234567890);
            assertEquals("", csf.doSprintf("", tempObj));

            /*
             * A new separator and group size
             */
            int oldValue = csf.getNumberOfDigitsToSeparate();
            // From here on, csf groups digits by four and separates the groups with a space
            // character instead of the separator string set above.
            csf.setNumberOfDigitsToSeparate(4);
            csf.set3DigitSeparatorChar(' ');
            // oldValue was read before the change, so it holds the default group size of 3 checked
            // earlier.
            assertEquals(3, oldValue);

            tempObj[0] = new Long(-1);
            assertEquals("", csf.doSprintf("", tempObj));
            // 0x5a5a is below 0x8000, so the short stays positive, at 23130; the %,d assertion
            // further down expects that value.
            tempObj[0] = new Short((short) (0x5a5a));
            assertEquals("", csf.doSprintf("", tempObj));

            /*
             * Make it look like before
             */
            assertEquals(4, csf.setNumberOfDigitsToSeparate(oldValue));
            // The assertion just above shows that setNumberOfDigitsToSeparate returns the previous
            // size, 4, while putting back 3; the separators then come from the local locale.
            csf.setLocalLocaleForBothSeparators();

            // With groups of three and a comma separator, 23130 prints as 23,130; the expectation
            // assumes the locale set just above supplies the comma.
            assertEquals("23,130", csf.doSprintf("%,d", tempObj));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(-1L), " "));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(4269801473L), " "));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(2814749767106561L), "."));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(1234567890L)));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(-1234567890L)));
            // -0.156400000007 rounds to -0.1564, which is seven characters, so three spaces pad it
            // to the width of 10.
            assertEquals("   -0.1564", Csprintf.sprintf("%10.4f", new Double(-0.156400000007)));
            assertEquals("    0.1564", Csprintf.sprintf("%10.4f", new Double(0.156400000007)));
            // The + flag puts a plus sign on the positive value, taking the place the minus sign
            // has in the first case.
            assertEquals("   +0.1564", Csprintf.sprintf("%+10.4f", new Double(0.156400000007)));

            System.out.println("testProprietary complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }

        System.out.println("End TestProprietary");
    }

    /**
     * Formats a TimeFormatString, with a fixed millisecond value and a format holding %c and %%c,
     * through %t, and prints the result without an assertion.
     */
    public void testTime() {
        System.out.println("Begin testTime");

        try {
            Object[] testTimeAndOthers = new Object[1];

            TimeFormatString tfs = new TimeFormatString("%c according to %%c.", 1241222400000L);
            testTimeAndOthers[0] = tfs;

            System.out.println(Csprintf.sprintf("The Date is %t", testTimeAndOthers));
        } catch (CsprintfExceptions csfE) {
            // Any CsprintfExceptions or NullPointerException fails this test without printing a
            // stack trace.
            fail();
        } catch (NullPointerException npE) {
            fail();
        }
        System.out.println("End testTime");
    }

    /**
     * Calls CTime.strftime with a plain String six times and only prints the results.
     */
    public void testStandardTimeFormats() {
        System.out.println("Begin testStandardTimeFormats");

        System.out.println(CTime.strftime(""));
        System.out.println(CTime.strftime(""));
        System.out.println(CTime.strftime(""));
        System.out.println(CTime.strftime(""));
        System.out.println(CTime.strftime(""));
        System.out.println(CTime.strftime(""));
        System.out.println("End testStandardTimeFormats");
    }

    /**
     * Each value is the all-ones bit pattern of its width, byte, short, int and long, so each is
     * -1 as a signed number; the results are only printed.
     */
    public void testExample() {
        System.out.println("Begin testExample");

        try {
            System.out.println(Csprintf.sprintf("", new Byte((byte) (0xff))));
            System.out.println(Csprintf.sprintf("", new Short((short) (0xffff))));
            System.out.println(Csprintf.sprintf("", new Integer(-1)));

            System.out.println(Csprintf.sprintf("", new Long(-1)));
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
        System.out.println("End testExample");
    }

    /**
     * Checks floating, integer and mixed argument arrays, with several single-value sprintf calls
     * sharing the same doubles.
     */
    public void testTypes() {
        System.out.println("Begin testTypes");

        Object[] specialTestValues = new Object[3];
        Object[] theTestValues = new Object[2];

        Csprintf testOutput = new Csprintf(); // just a matter of convenience

        try {
            assertEquals("", Csprintf.sprintf("", new Double(-0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(-0.15640000000007)));

            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));

            assertEquals("", Csprintf.sprintf("", new Double(-0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(-0.15640000000007)));

            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));

            assertEquals("", Csprintf.sprintf("", new Integer(1)));

            assertEquals("", Csprintf.sprintf("", new Double(0.0)));
            assertEquals("", Csprintf.sprintf("", new Double(0.0)));

            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));
            assertEquals("", Csprintf.sprintf("", new Double(0.15640000000007)));

            assertEquals("", Csprintf.sprintf("", new Double(0.0)));
            assertEquals("", Csprintf.sprintf("", new Double(0.0)));

            // The ints are autoboxed to Integer; 0x1ff is 511, which sits between 512 and 256.
            specialTestValues[0] = 512;
            specialTestValues[1] = 0x1ff;
            specialTestValues[2] = 256;

            assertEquals("", testOutput.doSprintf("", specialTestValues));

            // A short with all bits set prints under %u as 65535 here too, the same case as
            // testUnsignedShorts.
            assertEquals("65535", Csprintf.sprintf("%u", new Short((short) (0xffff))));

            // Both zeros print under %f with six fractional digits, so a Float and a Double give
            // the same 0.000000.
            theTestValues[0] = new Float(0.0);
            theTestValues[1] = new Double(0.0);
            assertEquals("zero float 0.000000 --- zero double 0.000000", testOutput.doSprintf("zero float %f --- zero double %f", theTestValues));

            System.out.println("testTypes complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }

        System.out.println("End testTypes");
    }

    public void testSpecialCase() {
        System.out.println("Begin testSpecialCase");

        try {
            Object[] specialTestValues = new Object[3];
            Csprintf testOutput = new Csprintf(); // just a matter of
            // convenience

            specialTestValues[0] = new Integer(1);
            // Two Integers and a Double fill the three slots for one doSprintf call.
            specialTestValues[1] = new Integer(2);
            specialTestValues[2] = new Double(0.125);

            assertEquals("", testOutput.doSprintf("", specialTestValues));
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
        System.out.println("End testSpecialCase");
    }

    /**
     * Checks a large double whose fraction is exact in binary together with a preceding integer.
     */
    public void testSpecialCase2() {
        Object[] theTestValues = new Object[2];

        Csprintf testOutput = new Csprintf(); // just a matter of convenience
        System.out.println("Begin testSpecialCase2");

        try {
            theTestValues[0] = new Integer(9);
            // 0.375 is 3/8, a finite binary fraction, so the double holds 334870895.375 exactly
            // and %f can print .375000 with no rounding error.
            theTestValues[1] = new Double(334870895.375);

            // The %d takes slot 0 and the %f takes slot 1, in the order of the conversions in the
            // format.
            assertEquals("Timepoint=9 fired at time=334870895.375000", testOutput.doSprintf("Timepoint=%d fired at time=%f", theTestValues));
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }

        System.out.println("End testSpecialCase2");
    }

    public void testSpecialCase3() {
        System.out.println("Begin testSpecialCase3");

        try {
            System.out.println("testSpecialCase3");
            // 0.093474 has six fractional digits, so the default %f precision of six prints it
            // with no rounding.
            assertEquals("nutation control, signed burn 0.093474 s", Csprintf.sprintf("nutation control, signed burn %f s", new Double(0.093474)));

            // -0.15640000000007 rounds to -0.16, five characters, so seven spaces pad it to the
            // width of 12.
            assertEquals("       -0.16", Csprintf.sprintf("%12.2f", new Double(-0.15640000000007)));
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
        System.out.println("End testSpecialCase3");
    }

    /**
     * Checks rounding under precision and width for Float and Double values.
     */
    public void testSpecificTests() {
        Object[] lzTest = new Object[4];

        Csprintf testOutput = new Csprintf(); // just a matter of convenience
        System.out.println("Begin testSpecificTests");

        try {
            System.out.println("testSpecificTests");

            // Float(2.34567) at three fractional digits rounds up to 2.346, and at two to 2.35.
            assertEquals("2.346", Csprintf.sprintf("%.3f", new Float(2.34567)));
            assertEquals("2.35", Csprintf.sprintf("%.2f", new Float(2.34567)));
            // 2.35 is exactly four characters, so %4.2f adds no padding; with %3.2f the field is
            // narrower than the result and the full 2.35 is still expected.
            assertEquals("2.35", Csprintf.sprintf("%4.2f", new Double(2.34567)));
            assertEquals("2.35", Csprintf.sprintf("%3.2f", new Double(2.34567)));

            /*
             * Leading zero handling
             */
            lzTest[0] = new Integer(0);
            // Two zeros, a two-digit number and a four-digit number are used together for the
            // leading-zero format case.
            lzTest[1] = new Integer(0);
            lzTest[2] = new Integer(99);
            lzTest[3] = new Integer(2222);

            assertEquals("",
                    testOutput.doSprintf("", lzTest));

            System.out.println("testSpecificTests complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }

        System.out.println("End testSpecificTests");
    }

    /**
     * Checks the 0 flag on a positive and a negative int.
     */
    public void testLeadingZero() {
        try {
            System.out.println("testLeadingZero");

            // 3 is padded with zeros to three digits; for -3 the expected text keeps the sign
            // before the same three zero-padded digits.
            assertEquals("003", Csprintf.sprintf("%03d", new Integer(3)));
            assertEquals("-003", Csprintf.sprintf("%03d", new Integer(-3)));

            System.out.println("testLeadingZero complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
    }

    /**
     * Checks that a byte, short, int and long holding -1 all print as -1 under %d, with %% giving
     * a literal percent sign in the label.
     */
    public void testNegativeOne() {
        try {
            System.out.println("testNegativeOne");

            assertEquals("Byte    as %d: -1", Csprintf.sprintf("Byte    as %%d: %d", new Byte((byte) (0xff))));
            // new Integer(0xffff).shortValue() keeps the low sixteen bits, all ones, so the Short
            // holds -1.
            assertEquals("Short   as %d: -1", Csprintf.sprintf("Short   as %%d: %d", Short.valueOf(new Integer(0xffff).shortValue())));
            assertEquals("Integer as %d: -1", Csprintf.sprintf("Integer as %%d: %d", new Integer(-1)));
            assertEquals("Long    as %d: -1", Csprintf.sprintf("Long    as %%d: %d", new Long(-1)));

            System.out.println("testNegativeOne complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
    }

    public void testUnsigned() {
        // The array is created inside the try block and replaced several times, with sizes of 4, 2
        // and 10.
        Object[] unsignedTests = (Object[]) null;

        Csprintf testOutput = new Csprintf(); // just a matter of convenience

        try {
            unsignedTests = new Object[4];
            unsignedTests[0] = new Long(1200);
            unsignedTests[1] = new Integer(2);
            unsignedTests[2] = new Long(1332504588);
            unsignedTests[3] = new Long(2962462707L);

            System.out.println("testUnsigned");
            // Each %u takes the next slot; 2962462707 is larger than Integer.MAX_VALUE, so it is
            // held in a Long and printed unchanged.
            assertEquals("NPM checksum error id=1200, ver=2, expected=1332504588, got=2962462707.", testOutput.doSprintf("NPM checksum error id=%u, ver=%u, expected=%u, got=%u.",
                    unsignedTests));

            unsignedTests = new Object[2];
            unsignedTests[0] = new Long(1200);
            // The same line mixes %u for the positive id with %d for a negative Long, which keeps
            // its minus sign.
            unsignedTests[1] = new Long(-7);
            assertEquals("NPM record id 1200 create error -7 returning default values.", testOutput.doSprintf("NPM record id %u create error %d returning default values.",
                    unsignedTests));

            // The two-slot array is reused with Integers, so %u is checked on Integer as well as
            // Long.
            unsignedTests[0] = new Integer(3761);
            unsignedTests[1] = new Integer(161);
            assertEquals("SC time changed: current time=3761, time before change = 161", testOutput.doSprintf("SC time changed: current time=%u, time before change = %u",
                    unsignedTests));

            unsignedTests = new Object[10];
            unsignedTests[0] = new Long(223);
            unsignedTests[1] = new Long(1);
            unsignedTests[2] = new Long(1);
            unsignedTests[3] = new Long(0);
            unsignedTests[4] = new Long(10);
            unsignedTests[5] = new Long(0);
            unsignedTests[6] = new Long(0);
            unsignedTests[7] = new Long(1);
            unsignedTests[8] = new Long(0);
            // In the assertion below, the fifth slot, Long 10, goes through %lu while the others
            // go through %d; for these non-negative Longs both give plain decimal digits.
            unsignedTests[9] = new Long(892270675);

            /*
             * Notice how everything is jammed into a long?
             */
            assertEquals("New State: frame_length=[223], pad=[1], frame_buf_size=[1], d_rate_i=[0], d_rrate_v=[10], radio=[0], encoding=[0], tz=[1], pseudo_random=[0], bypass_asm_pattern=[892270675].",
                    testOutput.doSprintf("New State: frame_length=[%d], pad=[%d], frame_buf_size=[%d], d_rate_i=[%d], d_rrate_v=[%lu], radio=[%d], encoding=[%d], tz=[%d], pseudo_random=[%d], bypass_asm_pattern=[%d].", unsignedTests));

            System.out.println("Unsigned tests char, byte, integer, long");

            // A one-character String under %u is expected to print that character's code: 63 for a
            // question mark and 57 for the digit 9.
            assertEquals("Char    as unsigned  : 63", "Char    as unsigned  : " + Csprintf.sprintf("%u", new String("?")));
            assertEquals("Char    as unsigned  : 57", "Char    as unsigned  : " + Csprintf.sprintf("%u", new String("9")));

            // (byte) '9' holds 57, which %u prints as the same number.
            assertEquals("Byte    as unsigned  : 57", "Byte    as unsigned  : " + Csprintf.sprintf("%u", new Byte((byte) ('9'))));
            assertEquals("Short   as unsigned  : 14649", "Short   as unsigned  : " + Csprintf.sprintf("%u", new Short((short) 14649)));

            // Byte 0xff is -1 signed; as unsigned eight bits it is 255, that is 256 - 1.
            assertEquals("Byte    as unsigned  : 255", "Byte    as unsigned  : " + Csprintf.sprintf("%u", new Byte((byte) (0xff))));
            assertEquals("Short   as unsigned  : 65535", "Short   as unsigned  : " + Csprintf.sprintf("%u", new Short((short) (0xffff))));
            assertEquals("Byte    as unsignedL : 255", "Byte    as unsignedL : " + Csprintf.sprintf("%lu", new Byte((byte) (0xff))));
            assertEquals("Short   as unsignedL : 65535", "Short   as unsignedL : " + Csprintf.sprintf("%lu", new Short((short) (0xffff))));
            // An int with all 32 bits set under %lu gives 2^32 - 1 = 4294967295, not a 64-bit
            // value.
            assertEquals("Integer as unsignedL : 4294967295", "Integer as unsignedL : " + Csprintf.sprintf("%lu", new Integer(0xffffffff)));
            // A long with all 64 bits set under %lu gives 2^64 - 1 = 18446744073709551615, a value
            // beyond any signed Java long.
            assertEquals("Long    as unsignedL : 18446744073709551615", "Long    as unsignedL : " + Csprintf.sprintf("%lu", new Long(0xffffffffffffffffL)));
            assertEquals("Integer as unsigned  : 4294967295", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(-1)));
            // Negative ints under %u wrap modulo 2^32: -3 gives 4294967296 - 3 = 4294967293.
            assertEquals("Integer as unsigned  : 4294967293", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(-3)));
            // -256 gives 4294967296 - 256 = 4294967040; the next line repeats the same case.
            assertEquals("Integer as unsigned  : 4294967040", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(-256)));
            assertEquals("Integer as unsigned  : 4294967040", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(-256)));
            // -1048576 is -2^20, so the unsigned value is 4294967296 - 1048576 = 4293918720.
            assertEquals("Integer as unsigned  : 4293918720", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(-1048576)));

            // Large numbers to test for truncation
            assertEquals("Integer as unsigned  : 2147483647", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(Integer.MAX_VALUE)));
            // Integer.MIN_VALUE has only the top bit set, so unsigned it is 2^31 = 2147483648, one
            // more than Integer.MAX_VALUE.
            assertEquals("Integer as unsigned  : 2147483648", "Integer as unsigned  : " + Csprintf.sprintf("%u", new Integer(Integer.MIN_VALUE)));

            assertEquals("Long    as unsigned  : 1332504588", "Long    as unsigned  : " + Csprintf.sprintf("%u", new Long(1332504588L)));
            assertEquals("Long    as unsigned  : 2962462707", "Long    as unsigned  : " + Csprintf.sprintf("%u", new Long(2962462707L)));

            // A second batch repeats the character, byte, short and int cases with shorter labels.
            System.out.println("Doing Unsigned tests as per JUnit test for char, byte, integer, long");

            assertEquals("Char  as unsigned: 63", "Char  as unsigned: " + Csprintf.sprintf("%u", new String("?")));
            assertEquals("Char  as unsigned: 57", "Char  as unsigned: " + Csprintf.sprintf("%u", new String("9")));

            assertEquals("Byte  as unsigned: 57", "Byte  as unsigned: " + Csprintf.sprintf("%u", new Byte((byte) ('9'))));
            assertEquals("Short as unsigned: 14649", "Short as unsigned: " + Csprintf.sprintf("%u", new Short((short) 14649)));

            assertEquals("Integer as unsigned: 4294967295", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(-1)));
            assertEquals("Integer as unsigned: 4294967293", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(-3)));
            assertEquals("Integer as unsigned: 4294967040", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(-256)));
            assertEquals("Integer as unsigned: 4294967040", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(-256)));
            assertEquals("Integer as unsigned: 4293918720", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(-1048576)));
            // 0xffff0000 is a negative int; unsigned it is 4294967296 - 65536 = 4294901760.
            assertEquals("Integer as unsigned: 4294901760", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(0xffff0000)));

            // Large numbers to test for truncation
            assertEquals("Integer as unsigned: 2147483647", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(Integer.MAX_VALUE)));
            assertEquals("Integer as unsigned: 2147483648", "Integer as unsigned: " + Csprintf.sprintf("%u", new Integer(Integer.MIN_VALUE)));

        } catch (CsprintfExceptions csE) {
            csE.printStackTrace();
            fail();
        }
    }

    /**
     * Checks that %c prints Byte arguments as characters, including zero bytes.
     */
    public void testBytes() {
        Object[] asciiArray = new Object[15];
        Object[] charArray = new Object[6];

        Csprintf testOutput = new Csprintf(); // just a matter of convenience

        // Each char literal is cast to a byte, so the array holds character codes, one slot per %c
        // in the format below.
        asciiArray[0] = new Byte((byte) ('9'));
        asciiArray[1] = new Byte((byte) ('9'));
        asciiArray[2] = new Byte((byte) (' '));
        asciiArray[3] = new Byte((byte) ('L'));
        asciiArray[4] = new Byte((byte) ('u'));
        asciiArray[5] = new Byte((byte) ('f'));
        asciiArray[6] = new Byte((byte) ('t'));
        asciiArray[7] = new Byte((byte) ('b'));
        asciiArray[8] = new Byte((byte) ('a'));
        asciiArray[9] = new Byte((byte) ('l'));
        asciiArray[10] = new Byte((byte) ('l'));
        asciiArray[11] = new Byte((byte) ('o'));
        asciiArray[12] = new Byte((byte) ('o'));
        asciiArray[13] = new Byte((byte) ('n'));
        asciiArray[14] = new Byte((byte) ('s'));

        try {
            // Fifteen %c conversions take the fifteen slots in order and spell out the expected
            // text.
            assertEquals("Byte as String: 99 Luftballoons", testOutput.doSprintf("Byte as String: %c%c%c%c%c%c%c%c%c%c%c%c%c%c%c", asciiArray));
        } catch (CsprintfExceptions e) {
            e.printStackTrace();
            fail();
        }

        // Logging line faux
        charArray[0] = new Byte((byte) ('T'));
        charArray[1] = new Byte((byte) ('i'));
        charArray[2] = new Byte((byte) ('m'));
        // The last three slots are zero bytes.
        charArray[3] = new Byte((byte) (0));
        charArray[4] = new Byte((byte) (0));
        charArray[5] = new Byte((byte) (0));

        try {
            // The expected text keeps the three zero bytes as \0 characters inside the brackets;
            // they do not end the output, and the closing text still follows.
            assertEquals("Failed to find task [Tim\0\0\0] in the health threshold table !!!", testOutput.doSprintf("Failed to find task [%c%c%c%c%c%c] in the health threshold table !!!", charArray));
        } catch (CsprintfExceptions e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Formats shorts, bytes, ints and longs through sprintf, including overloads with extra
     * separator arguments.
     */
    public void testHexadecimal() {
        System.out.println("testHexadecimal");

        Object[] specialTestValues = new Object[3];
        Object[] theTestValues = new Object[2];

        System.out.println("Short hexadecimal tests signed and unsigned");
        try {
            // 0x0ed8 stays positive as a short, while 0x8de0 is above 0x7fff and narrows to a
            // negative short, so both signs are covered.
            assertEquals("", Csprintf.sprintf("", new Short((short) (0x0ed8))));
            assertEquals("", Csprintf.sprintf("", new Short((short) (0x8de0))));

        } catch (CsprintfExceptions e) {
            e.printStackTrace();
            fail();
        }

        System.out.println("Byte hexadecimal tests signed and unsigned");
        try {
            // 0x0e is a positive byte; 0xd8, 0x8d and 0xe0 are all above 0x7f and narrow to
            // negative bytes.
            assertEquals("", Csprintf.sprintf("", new Byte((byte) (0x0e))));
            assertEquals("", Csprintf.sprintf("", new Byte((byte) (0xd8))));
            assertEquals("", Csprintf.sprintf("", new Byte((byte) (0x8d))));
            assertEquals("", Csprintf.sprintf("", new Byte((byte) (0xe0))));

        } catch (CsprintfExceptions e) {
            e.printStackTrace();
            fail();
        }

        System.out.println("Hexadecimal Output Testing");
        specialTestValues[0] = new String("");
        specialTestValues[1] = new Long(0);
        specialTestValues[2] = new Long(0x1000000);
        theTestValues[0] = new Double(4);
        theTestValues[1] = new String("4.0");

        try {
            assertEquals("", Csprintf.sprintf("", Long.valueOf(0x322L)));

            assertEquals("", Csprintf.sprintf("", Integer.valueOf(0xdead)));
            assertEquals("", Csprintf.sprintf("", Integer.valueOf(0xbeef)));
            // 4269801473 is larger than Integer.MAX_VALUE, so only a Long holds it.
            assertEquals("", Csprintf.sprintf("", new Long(4269801473L)));
            assertEquals("", Csprintf.sprintf("", new Long(-1L)));
            // These two calls pass a separator string and the number 4 after the value.
            assertEquals("", Csprintf.sprintf("", Long.valueOf(-1L), " ", 4));
            assertEquals("", Csprintf.sprintf("", Long.valueOf(4269801473L), " ", 4));

            assertEquals("", Csprintf.sprintf("", new Long(0x322)));
            assertEquals("", Csprintf.sprintf("", new Integer(0xdead)));
            assertEquals("", Csprintf.sprintf("", new Long(0xbeefL)));
            assertEquals("", Csprintf.sprintf("", new Long(4269801473L)));
            assertEquals("", Csprintf.sprintf("", new Long(-1L)));

            System.out.println("testHexadecimal complete");
        } catch (CsprintfExceptions e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Checks plain strings with numbers, lone and doubled percent signs, and %c with a width
     * applied to a String argument.
     */
    public void testSpecialCharacters() {
        String specialTestValuesLine = "mreu: State transition from 0 to 16777216";
        Object[] specialTestValues = new Object[3];
        Object[] theTestValues = new Object[2];

        Csprintf testOutput = new Csprintf(); // just a matter of convenience
        specialTestValues[0] = new String("mreu");
        specialTestValues[1] = new Long(0);
        // 0x1000000 is 2^24 = 16777216, the number expected in specialTestValuesLine.
        specialTestValues[2] = new Long(0x1000000);
        theTestValues[0] = new Double(4);
        theTestValues[1] = new String("4.0");

        System.out.println("testSpecialCharacters");

        try {
            // On a mismatch the format and the actual output are printed before fail(), so the
            // difference shows on the console; otherwise the same output is asserted again.
            if (!specialTestValuesLine.equals(testOutput.doSprintf("%s: State transition from %d to %d", specialTestValues))) {
                System.out.println("Format line: %s State transition from %d to %d");
                System.out.println("Failed!");
                System.out.println("Actual output: " + testOutput.doSprintf("%s: State transition from %d to %d", specialTestValues));
                fail();
            } else {
                assertEquals("mreu: State transition from 0 to 16777216", testOutput.doSprintf("%s: State transition from %d to %d", specialTestValues));
            }

            assertEquals("", testOutput.doSprintf("", theTestValues));
            assertEquals("", testOutput.doSprintf("", theTestValues));
            assertEquals("", Csprintf.sprintf("", new Double(4)));

            // The format has no conversion, so the String argument is expected to go unused and %%
            // to become a single percent sign.
            assertEquals("% can stand alone", Csprintf.sprintf("%% can stand alone", new String("Yes they can!")));
            assertEquals("", Csprintf.sprintf("", new String("oops!")));

            assertEquals("% can stand alone Yes they can!", Csprintf.sprintf("%% can stand alone %s", new String("Yes they can!")));
            // A lone percent sign at the end of the format is expected to produce NSF instead of
            // the formatted number.
            assertEquals("NSF", Csprintf.sprintf("%d %", Integer.valueOf(5)));

            // %c on the String "4.0" is expected to print only its first character, 4.
            assertEquals(
                    "Character output: an ASCII number four                                      (4)  should appear in the parenthesis",
                    Csprintf
                            .sprintf(
                                    "Character output: an ASCII number four                                      (%c)  should appear in the parenthesis",
                                    theTestValues[1]));
            // %2c is expected to print the first two characters, 4 and the decimal point, rather
            // than padding one character to a width of two.
            assertEquals(
                    "Character output: an ASCII number four with decimal point                   (4.) should appear in the parenthesis",
                    Csprintf
                            .sprintf(
                                    "Character output: an ASCII number four with decimal point                   (%2c) should appear in the parenthesis",
                                    theTestValues[1]));
            // %3c takes all three characters of "4.0".
            assertEquals(
                    "Character output: an ASCII number four with decimal point and trailing zero (4.0) should appear in the parenthesis",
                    Csprintf
                            .sprintf(
                                    "Character output: an ASCII number four with decimal point and trailing zero (%3c) should appear in the parenthesis",
                                    theTestValues[1]));
            assertEquals("An yet these values do work when properly specified 4.0", Csprintf.sprintf("An yet these values do work when properly specified %s", theTestValues[1]));
            // Double 4 under %10.2f is 4.00, four characters, padded with six spaces to the width
            // of 10.
            assertEquals("An yet these values do work when properly specified       4.00",
                    Csprintf.sprintf("An yet these values do work when properly specified %10.2f", theTestValues[0]));

            System.out.println("testSpecialCharacters complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
    }

    /**
     * Checks Float and Double values side by side under fixed widths and precisions.
     */
    public void testFloatDouble() {
        Object[] unsignedTests = (Object[]) null;
        Csprintf testOutput = new Csprintf(); // just a matter of convenience

        try {
            System.out.println("testFloatDouble");

            unsignedTests = new Object[6];
            // new Float(314159.276) narrows the double to a float, which keeps fewer significant
            // digits than the Double in the next slot.
            unsignedTests[0] = new Float(314159.276);
            unsignedTests[1] = new Double(314159.276);
            unsignedTests[2] = new Float(2.78141);
            unsignedTests[3] = new Double(2.78141);
            unsignedTests[4] = new Float(0.0);
            unsignedTests[5] = new Double(0.0);

            // The float gives 314159.280 and the double 314159.276: exactly ten characters, so
            // %10.3f adds no padding; 2.78141 is seven characters, so %8.5f adds the one space
            // seen after the colon.
            assertEquals(
                    "float PI x 10^5: 314159.280 --- double PI x 10^5 314159.276 --- e as float: 2.78141 --- e as double: 2.78141 --- zero float 0.000000 --- zero double 0.000000",
                    testOutput
                            .doSprintf(
                                    "float PI x 10^5: %10.3f --- double PI x 10^5 %10.3f --- e as float:%8.5f --- e as double:%8.5f --- zero float %f --- zero double %f",
                                    unsignedTests));

            System.out.println("testFloatDouble complete");
        } catch (CsprintfExceptions csfE) {
            csfE.printStackTrace();
            fail();
        }
    }

    /**
     * Checks %g on whole numbers, simple fractions and zero.
     */
    public void testQuickValues() {
        try {
            System.out.println("testQuickValues");
            // %g is expected to drop trailing zeros and a bare decimal point, so 423 and 2.5 come
            // out as written.
            assertEquals("423", Csprintf.sprintf("%g", new Double(423)));

            assertEquals("2.5", Csprintf.sprintf("%g", new Double(2.5)));

            assertEquals("", Csprintf.sprintf("", new Double(2.5)));
            assertEquals("-2.5", Csprintf.sprintf("%g", new Double(-2.5)));
            assertEquals("", Csprintf.sprintf("", new Double(3.42e15)));
            assertEquals("", Csprintf.sprintf("", new Double(3.42e-13)));
            assertEquals("", Csprintf.sprintf("", new Double(0.00000000000012123456789)));
            assertEquals("", Csprintf.sprintf("", new Double(1212345678900000.0)));
            // 1.0, -1.0 and 0.0 lose the fraction entirely, while 0.1 keeps its single digit.
            assertEquals("1", Csprintf.sprintf("%g", new Double(1.0)));
            assertEquals("0.1", Csprintf.sprintf("%g", new Double(0.1)));
            assertEquals("-1", Csprintf.sprintf("%g", new Double(-1.0)));
            assertEquals("0", Csprintf.sprintf("%g", new Double(0.0)));
            // Precision 0 leaves a single significant digit, so 5.03 becomes 5.
            assertEquals("5", Csprintf.sprintf("%8.0g", new Double(5.03)));

            System.out.println("testQuickValues complete");

        } catch (CsprintfExceptions csE) {
            csE.printStackTrace();
            fail();
        }
    }

    /**
     * Checks where the sign goes relative to padding, zero filling and left justification.
     */
    public void testSignNextToDigits() throws CsprintfExceptions {
        // Space padding goes before the sign: +42 is three characters, so two spaces reach the
        // width of 5.
        assertEquals("  +42", Csprintf.sprintf("%+5d", Integer.valueOf(42)));
        // The space flag adds a space only before a non-negative number, so -42 keeps just its
        // minus sign.
        assertEquals("-42", Csprintf.sprintf("% d", Integer.valueOf(-42)));
        // Zero filling goes between the sign and the digits: -3.14 is five characters, so three
        // zeros make the width of 8.
        assertEquals("-0003.14", Csprintf.sprintf("%08.2f", Double.valueOf(-3.14159)));
        // +0.1564 is seven characters; three zeros inserted after the plus sign reach the width of
        // 10.
        assertEquals("+0000.1564", Csprintf.sprintf("%+010.4f", Double.valueOf(0.156400000007)));
        // With the - flag the padding moves to the right of the sign and digits, giving +42
        // followed by two spaces.
        assertEquals("+42  ", Csprintf.sprintf("%-+5d", Integer.valueOf(42)));
        assertEquals(" 42  ", Csprintf.sprintf("%- 5d", Integer.valueOf(42)));
        assertEquals("-42  ", Csprintf.sprintf("%-+5d", Integer.valueOf(-42)));
        // %ld on a Long follows the same rule, six wide, so three spaces follow +42.
        assertEquals("+42   ", Csprintf.sprintf("%-+6ld", Long.valueOf(42L)));
    }

    /**
     * Checks that the width counts the group separators and that padding goes on the correct side.
     */
    public void testDigitGroupingWithWidth() throws CsprintfExceptions {
        // 1,234,567 is nine characters with its two commas, so one space pads it to 10; the
        // negative form is exactly 10 wide.
        assertEquals(" 1,234,567", Csprintf.sprintf("%,10d", Integer.valueOf(1234567)));
        assertEquals("-1,234,567", Csprintf.sprintf("%,10d", Integer.valueOf(-1234567)));
        // 1234.5 under %,10.2f is 1,234.50, eight characters, with two spaces in front.
        assertEquals("  1,234.50", Csprintf.sprintf("%,10.2f", Double.valueOf(1234.5)));
        // 1234567.891 rounds to .89, and 1,234,567.89 fills the width of 12 exactly.
        assertEquals("1,234,567.89", Csprintf.sprintf("%,12.2f", Double.valueOf(1234567.891)));
        assertEquals("1,234,567", Csprintf.sprintf("%,d", Integer.valueOf(1234567)));
        // Left justification puts the padding after the grouped digits: three spaces after
        // 1,234,567 and four after 1,234.50.
        assertEquals("1,234,567   ", Csprintf.sprintf("%-,12d", Integer.valueOf(1234567)));
        assertEquals("1,234.50    ", Csprintf.sprintf("%-,12.2f", Double.valueOf(1234.5)));
    }

    /**
     * Checks that %g keeps small fractions in plain decimal form.
     */
    public void testGeneralFormOfSmallFractions() throws CsprintfExceptions {
        // 0.00012 and 0.00099 are expected without an exponent, with the sign kept for the
        // negative value.
        assertEquals("0.00012", Csprintf.sprintf("%g", Double.valueOf(0.00012)));
        assertEquals("-0.00012", Csprintf.sprintf("%g", Double.valueOf(-0.00012)));
        assertEquals("0.00099", Csprintf.sprintf("%g", Double.valueOf(0.00099)));
        // trim() removes any surrounding spaces, so only the digits 5.0002 are compared.
        assertEquals("5.0002", Csprintf.sprintf("%g", Double.valueOf(5.0002)).trim());
    }

    /**
     * Checks left justification and rounding under %f, and a large value printed without an
     * exponent.
     */
    public void testFloatWidthAndPrecision() throws CsprintfExceptions {
        // 3.14159 rounds to 3.14 and is followed by four spaces to reach 8; -2.50 is five
        // characters, followed by three.
        assertEquals("3.14    ", Csprintf.sprintf("%-8.2f", Double.valueOf(3.14159)));
        assertEquals("-2.50   ", Csprintf.sprintf("%-8.2f", Double.valueOf(-2.5)));
        assertEquals("       3", Csprintf.sprintf("%.0f", Double.valueOf(3.14159)));
        // 2.6 at zero fractional digits rounds up to 3, followed by seven spaces.
        assertEquals("3       ", Csprintf.sprintf("%-8.0f", Double.valueOf(2.6)));
        // 1.5e20 under %f prints all twenty-one integer digits and six zero fractional digits,
        // with no exponent.
        assertEquals("150000000000000000000.000000", Csprintf.sprintf("%f", Double.valueOf(1.5e20)));
    }

    /**
     * Checks the l and h length modifiers on values wider or narrower than their own type.
     */
    public void testLengthModifiers() throws CsprintfExceptions {
        // %ld on an Integer keeps the value, -70000.
        assertEquals("-70000", Csprintf.sprintf("%ld", Integer.valueOf(-70000)));
        assertEquals("-1", Csprintf.sprintf("%hd", Short.valueOf((short) -1)));
        // Under %hu the short -1 is read as sixteen unsigned bits, 65535.
        assertEquals("65535", Csprintf.sprintf("%hu", Short.valueOf((short) -1)));
        // %hd on the Integer 70000 keeps the low sixteen bits: 70000 - 65536 = 4464.
        assertEquals("4464", Csprintf.sprintf("%hd", Integer.valueOf(70000)));
        // -1234 is five characters, wider than the field of 4, and is expected in full.
        assertEquals("-1234", Csprintf.sprintf("%4ld", Long.valueOf(-1234L)));
        // Long.MIN_VALUE is expected with all nineteen digits and its sign.
        assertEquals("-9223372036854775808", Csprintf.sprintf("%ld", Long.valueOf(Long.MIN_VALUE)));
    }

    /**
     * Checks %e and %E mantissa rounding, exponent signs and zero.
     */
    public void testExponents() throws CsprintfExceptions {
        // The expected mantissas show no trailing zeros; the exponent has a sign and at least two
        // digits, as in e-13 and E-20.
        assertEquals("3.42e-13", Csprintf.sprintf("%e", Double.valueOf(3.42e-13)));
        assertEquals("-2.5E-20", Csprintf.sprintf("%E", Double.valueOf(-2.5e-20)));
        assertEquals("3.142e+00", Csprintf.sprintf("%.3e", Double.valueOf(3.14159)));
        // 1.23456789 at the default six fractional digits rounds 1.2345678 up to 1.234568.
        assertEquals("1.234568e+00", Csprintf.sprintf("%e", Double.valueOf(1.23456789)));
        // Zero is expected as 0.0 with exponent +00; %+e adds a plus sign and %.2e gives two zero
        // digits.
        assertEquals("0.0e+00", Csprintf.sprintf("%e", Double.valueOf(0.0)));
        assertEquals("0.0E+00", Csprintf.sprintf("%E", Double.valueOf(0.0)));
        assertEquals("+0.0e+00", Csprintf.sprintf("%+e", Double.valueOf(0.0)));
        assertEquals("0.00e+00", Csprintf.sprintf("%.2e", Double.valueOf(0.0)));
        // 0.0e+00 is seven characters, so %10e adds three spaces; 0.000E+00 is nine, so %12.3E
        // also adds three.
        assertEquals("   0.0e+00", Csprintf.sprintf("%10e", Double.valueOf(0.0)));
        assertEquals("   0.000E+00", Csprintf.sprintf("%12.3E", Double.valueOf(0.0)));
        // 2.999 at two fractional digits rounds to 3.00, which the expected text shows as 3.0; the
        // sign and the width of 12 are added around it.
        assertEquals("3.0e+00", Csprintf.sprintf("%.2e", Double.valueOf(2.999)));
        assertEquals("-3.0e+00", Csprintf.sprintf("%.2e", Double.valueOf(-2.999)));
        assertEquals("     3.0e+00", Csprintf.sprintf("%12.2e", Double.valueOf(2.999)));
        // 9.9996 at three fractional digits rounds to 10.000, so the mantissa is normalised to 1.0
        // and the exponent goes from +00 to +01.
        assertEquals("1.0e+01", Csprintf.sprintf("%.3e", Double.valueOf(9.9996)));
        // 0.0996 is 9.96e-01 times 0.1; at one fractional digit it rounds to 10.0, which
        // normalises to 1.0e-01, and 0.996 likewise becomes 1.0e+00.
        assertEquals("1.0e-01", Csprintf.sprintf("%.1e", Double.valueOf(0.0996)));
        assertEquals("1.0e+00", Csprintf.sprintf("%.1e", Double.valueOf(0.996)));
    }

}
