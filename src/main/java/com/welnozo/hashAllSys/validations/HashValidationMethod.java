package com.welnozo.hashAllSys.validations;

import java.math.BigDecimal;

public class HashValidationMethod {
	public HashValidationMethod() {
		
	}
	
	/**
	 * Digits 1 to 9 are weighted 4,3,2,7,6,5,4,3,2 and the check digit is 10 minus the sum mod 10,
	 * or 0. For 123456789 the sum is 174, mod 10 is 4, so the check digit is 6 and "1234567896"
	 * passes. The digits must start the field; trailing padding is trimmed.
	 */
	public static boolean CheckDigitSCBAcct(String Digit) {
		//send the whole account number including its check digit
		int x = 0, chkD = 0;
		boolean DataReturn = false;
		if (IsNumber(Digit)) {
			if (((Digit.trim()).length() == 10)  && Digit.substring(0, 10).matches("[0-9]{10}")) {
				x= (Integer.parseInt(Digit.substring(0,1)))* 4 +
					(Integer.parseInt(Digit.substring(1,2))* 3) +
					(Integer.parseInt(Digit.substring(2,3))* 2) +
					(Integer.parseInt(Digit.substring(3,4))* 7) +
					(Integer.parseInt(Digit.substring(4,5))* 6) +
					(Integer.parseInt(Digit.substring(5,6))* 5) +
					(Integer.parseInt(Digit.substring(6,7))* 4) +
					(Integer.parseInt(Digit.substring(7,8))* 3) +
					(Integer.parseInt(Digit.substring(8,9))* 2);
		
				int z= x % 10;
		
				if (z != 0 ) {
					chkD= 10 - z ;
				} else {
					chkD= z ;
				}
				if (chkD == Integer.parseInt(Digit.substring(9,10))) {
					DataReturn = true ;
				} else {
					DataReturn = false ;
				}
				// All zeros would pass the checksum (sum 0, check digit 0), so zero is rejected
				// explicitly.
				if ((new BigDecimal(Digit.trim())).compareTo(new BigDecimal(0)) == 0) {
					DataReturn = false ;
				}
			}
		}
		return  DataReturn;
	}
	
	//Return 'true' if num is numeric and its sign is allowed by isNagative and isZero
	
	public static boolean IsValidNumberFormat(String num, boolean isNagative, boolean isZero) {
		//positive numbers are always allowed; zero only if isZero, negatives only if isNagative
		boolean flag = false;
		//no leading or trailing spaces allowed
		if (((num.trim()).length() == num.length()) && IsNumber(num.trim())) {
			if (isNagative && isZero) {
				flag = true;
			} else if (isZero && !isNagative) {
				BigDecimal numAmt = new BigDecimal(num.trim());
				if (numAmt.compareTo(new BigDecimal(0)) == 1 
					|| numAmt.compareTo(new BigDecimal(0)) == 0) {
					flag = true;
				} else {
					flag = false;
				}
				
			} else if (!isZero && isNagative) {
				BigDecimal numAmt = new BigDecimal(num.trim());
				if (numAmt.compareTo(new BigDecimal(0)) == 1 
					|| numAmt.compareTo(new BigDecimal(0)) == -1) {
					flag = true;
				} else {
					flag = false;
				}
				
			} else {
				BigDecimal numAmt = new BigDecimal(num.trim());
				if (numAmt.compareTo(new BigDecimal(0)) == 1) {
					flag = true;
				} else {
					flag = false;
				}
				
			}
			
		} else {
			flag = false;
		}
		return flag;
	}
	
	public static boolean IsNumber(String num) {
		try {
			new BigDecimal(num.trim());
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
	
	public static boolean IsObjectiveCode(String objCode) {
		boolean flag = false;
		// Accepts 0 to 23.
		try {
			if (IsValidNumberFormat(objCode, false, true) && Integer.parseInt(objCode) < 24) {
				flag = true;
			}
		} catch (NumberFormatException e) {
			// A fraction or a value beyond the int range is no objective code.
		}
		return flag;
	}
	
	public static boolean IsServiceTypeCode(String serCode) {
		boolean flag = false;
		try {
			if (IsValidNumberFormat(serCode, false, false)) {
				// Accepts 1 to 7 and 59.
				if (Integer.parseInt(serCode) < 8 || (Integer.parseInt(serCode) == 59)) {
					flag = true;
				}
			}
		} catch (NumberFormatException e) {
			// A fraction or a value beyond the int range is no service type code.
		}
		return flag;
	}
	
}
