/*
 * Pins down the static checks in HashValidationMethod with values on each side of every boundary:
 * the account check digit, the number format flags and the two code ranges.
 */
package com.welnozo.hashAllSys.validations;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HashValidationMethodTest {

	@Test
	void checkDigitNeedsTenDigitsAtTheStartAndNotZero() {
		// Only the first ten characters count. Trailing spaces pass, but an eleventh digit, a
		// leading space, a letter, a dot or all zeros fail, and "1234567890" fails on its check
		// digit.
		assertTrue(HashValidationMethod.CheckDigitSCBAcct("1234567896"));
		assertTrue(HashValidationMethod.CheckDigitSCBAcct("1234567896               "));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct("1234567890"));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct("0000000000"));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct("12345678960"));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct("123456789A"));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct("12345678.9"));
		assertFalse(HashValidationMethod.CheckDigitSCBAcct(" 1234567896"));
	}

	@Test
	void numberFormatFollowsSignAndZeroFlags() {
		// The second flag decides whether a minus sign is allowed and the third whether a zero
		// value is. Leading zeros pass when the value is nonzero and a space on either side fails,
		// while IsNumber trims spaces and accepts decimals.
		assertTrue(HashValidationMethod.IsValidNumberFormat("-5", true, true));
		assertTrue(HashValidationMethod.IsValidNumberFormat("0", false, true));
		assertFalse(HashValidationMethod.IsValidNumberFormat("-5", false, true));
		assertTrue(HashValidationMethod.IsValidNumberFormat("-5", true, false));
		assertFalse(HashValidationMethod.IsValidNumberFormat("000", true, false));
		assertTrue(HashValidationMethod.IsValidNumberFormat("000001", false, false));
		assertFalse(HashValidationMethod.IsValidNumberFormat("-000000002", false, false));
		assertFalse(HashValidationMethod.IsValidNumberFormat("0", false, false));
		assertFalse(HashValidationMethod.IsValidNumberFormat(" 1", false, false));
		assertFalse(HashValidationMethod.IsValidNumberFormat("1 ", true, true));
		assertTrue(HashValidationMethod.IsNumber(" 1.5 "));
		assertFalse(HashValidationMethod.IsNumber("1A"));
	}

	@Test
	void codesStayInTheirRanges() {
		// Objective codes run from 00 to 23, and service type codes include 07 and 59 but not 00
		// or 08. Non-integers and a value beyond the int range give false rather than throwing.
		assertTrue(HashValidationMethod.IsObjectiveCode("00"));
		assertTrue(HashValidationMethod.IsObjectiveCode("23"));
		assertFalse(HashValidationMethod.IsObjectiveCode("24"));
		assertFalse(HashValidationMethod.IsObjectiveCode("1.5"));
		assertFalse(HashValidationMethod.IsObjectiveCode("99999999999"));
		assertTrue(HashValidationMethod.IsServiceTypeCode("07"));
		assertTrue(HashValidationMethod.IsServiceTypeCode("59"));
		assertFalse(HashValidationMethod.IsServiceTypeCode("08"));
		assertFalse(HashValidationMethod.IsServiceTypeCode("00"));
		assertFalse(HashValidationMethod.IsServiceTypeCode("1.5"));
	}
}
