package com.welnozo.hashAllSys.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class for date and time strings.
 */
public class DateTimeUtil {

	/**
	 * Formats date with a SimpleDateFormat pattern, e.g. "yyyyMMdd" gives "20261217".
	 */
	public static String getDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * True only for a real calendar date written as exactly 8 digits in
	 * HashConstant.DomesticPaymentFile.DateFormat, e.g. "20240229"; "20260229" and "2026121 " give
	 * false.
	 */
	public static boolean validate(String date) {
		if (date == null || !date.matches("[0-9]{8}")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(HashConstant.DomesticPaymentFile.DateFormat);
		format.setLenient(false);
		try {
			format.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * True when date falls on a later calendar day than when; the time of day does not count.
	 */
	public static boolean after(Date date, Date when) {
		return getDate(HashConstant.DomesticPaymentFile.DateFormat, date)
			.compareTo(getDate(HashConstant.DomesticPaymentFile.DateFormat, when)) > 0;
	}

	/**
	 * True when date falls on an earlier calendar day than when; the time of day does not count.
	 */
	public static boolean before(Date date, Date when) {
		return after(when, date);
	}
}
