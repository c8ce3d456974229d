/*
 * Groups fixed values as compile-time constants in nested classes: an update-user name, int status
 * codes, file-type names, and date, time, channel and record-type codes for one file layout.
 * Callers read them as qualified names such as HashConstant.Status.Processed, and the compiler
 * inlines the values into those callers.
 */
package com.welnozo.hashAllSys.util;

public class HashConstant {
	
	public static final String UpdateUser = "Admin"; 
	
	/**
	 * Status codes run 0 to 3, so they can be stored and compared as plain ints.
	 */
	public class Status{
			
		public static final int Submitted = 0;
		public static final int Processed = 1;
		public static final int Cancelled = 2;
		public static final int Failed = 3;
	}
	
	public class FileType{

		public static final String DirectDebit = "DIRECT_DEBIT";
		public static final String DomesticPayment  = "DOMESTIC_PAYMENT";
		public static final String CustDomesticPayment = "CUST_DOMESTIC_PAYMENT";
		
	}
	
	public class DomesticPaymentFile{
		
		public static final String DateFormat = "yyyyMMdd";
		public static final String TimeFormat = "HHmmss";
		public static final String ChannelId = "BCM";
		public static final String IMPORTFILEDATA = "IMPORTFILEDATA";
		public static final int HashValueLength = 42;
		
		/**
		 * Record-type codes are three-character strings, so callers compare them as text and keep
		 * the leading zeros.
		 */
		public class RecordType{					
			public static final String Header = "001";
			public static final String DirectDebitCreditDetail = "007";
			public static final String DirectDebitDebitDetail = "008";
			public static final String Trailer = "999";
			
		
		}
		
	}
	
	

}
