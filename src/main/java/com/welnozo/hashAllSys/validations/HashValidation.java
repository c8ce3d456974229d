/*
 * Checks a fixed-width payment file held fully in memory and, only when no check has failed,
 * writes an output file made of a hash line followed by the original bytes. main reads the input
 * into one byte array, and validate walks it record by record with a single shared byte cursor;
 * each validator reads all its fields in column order before checking them. Every failed check
 * goes through writeErrFile, which appends a line to the error file and clears the static flagHash
 * that main tests afterwards. Records must come as a header, then one or more credit details each
 * followed by its declared number of debit details, then a trailer; a wrong record type ends the
 * program at once.
 */
package com.welnozo.hashAllSys.validations;

import com.welnozo.hashAllSys.util.DateTimeUtil;
import com.welnozo.hashAllSys.util.HashConstant.DomesticPaymentFile.RecordType;
import com.welnozo.hashAllSys.util.SHAConv;
import com.welnozo.hashAllSys.util.TextUtil;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

public class HashValidation {
	/**
	 * Shared read cursor into the buffer; copy and getNext advance it, and validate saves and
	 * restores it to peek at the next record type without consuming it.
	 */
	private int index;			//position pointer to read byte of file
	private int line;			//line counter
	private String companyId;	//company id
	private String productCode; //productCode
	private String drInternalRef;		//internal reference of the current credit detail
	/**
	 * Reset for each credit detail, then raised by every valid debit amount that follows it.
	 */
	private BigDecimal totalDrAmt = new BigDecimal(0);  //sum of debit amounts of the current credit detail
	private String whtFlag;
	private String beneNotifacation;
	/**
	 * Sum of the valid credit amounts over the whole file, never reset during validate; the
	 * trailer's total amount must equal it.
	 */
	private  BigDecimal totalAmt = new BigDecimal(0);
	/**
	 * Also drives the debit and trailer amount checks, so the trailer sees the currency of the
	 * last credit detail read.
	 */
	private String currencyMoney;    //currency of the current credit detail
	/**
	 * Static so that writeErrFile calls made on fresh instances (from main and copy) still clear
	 * it; main writes the output only while it is true.
	 */
	private static boolean flagHash = true;
	/**
	 * Path of the error log shared by all writeErrFile calls; main sets it before any validation
	 * runs.
	 */
	private static String fileErr;
	/**
	 * Counts every debit record read, including failing ones, and is compared with the trailer's
	 * total number of debits.
	 */
	private int countDrRc;
	/**
	 * Counts every credit record read and is compared with the trailer's total number of credits.
	 */
	private int countCrRc;
	

	/**
	 * Expects input and output paths plus an optional error file path; every exit, success or
	 * failure, uses status 0.
	 */
	public static void main(String[] args) {
	     try {
			if (args.length < 2) {
				System.out.println("Invalids parameters of Program");
				System.out.println("Parameters should be :InputFileName OutputFileName [Optional ErrorFileName]");
				System.exit(0);
			}
						
			String fileInput  = args[0];							//input file
			String fileOutput = args[1];							//output file
			if (args.length >= 3) {								
				fileErr = args[2];								//error file
				// Opening without append truncates a given error file, so earlier content is
				// dropped before this run appends to it.
				FileWriter fileErrTemp =  new FileWriter(fileErr);
				fileErrTemp.close();
			} else if (args.length < 3) {
				// Without a third argument the error file gets a timestamped name relative to the
				// working directory; it is only created once writeErrFile appends to it.
				fileErr =  new StringBuffer("ErrorFileFormat")
					.append(DateTimeUtil.getDate("yyyy-MM-dd-HHmmssSSS", new Date()))
					.toString();
			}
			
			
			File fIn = new File(fileInput);
			if (!fIn.exists()) {							//control input file exists
				System.out.println(new StringBuffer("Input File not found.<")
					.append(fileInput).append(">").toString());
					
				new HashValidation().writeErrFile("Parameter Of Program",
					new StringBuffer("Input File not found.<")
					.append(fileInput).append(">").toString(),
						"", "", "", "", "");
				System.exit(0);
			}
			File fOut = new File(fileOutput);
			// Only an absolute output path has its parent directory checked.
			if (fOut.isAbsolute()) {
				File fOutPath = new File(fOut.getParent());
				if (!fOutPath.exists()) {						//control directory of output file exists
					System.out.println(new StringBuffer("Path of Output File not found.<")
						.append(fOut.getParent()).append(">").toString());
					
					new HashValidation().writeErrFile("Parameter Of Program", 
						new StringBuffer("Path of Output File not found.<")
						.append(fOut.getParent()).append(">").toString(),
							"", "", "", "", "");
					System.exit(0);
				}
			}
			
			int SIZE = 10*1024;
			FileInputStream fin = new FileInputStream(fileInput);	
			BufferedInputStream bin = new BufferedInputStream(fin, SIZE);
			// The buffer is sized by available() and filled by one read call; the same array is
			// validated and then copied to the output.
			byte[] buff = new byte[fin.available()];
			bin.read(buff);
			
			bin.close();
			fin.close();
			
			// Validation runs on a fresh instance; its result reaches main only through the static
			// flagHash.
			new HashValidation().validate(buff);
			
			// flagHash stays true only if writeErrFile was never called.
			if(flagHash) {
				File fErr = new File(fileErr);
				if (fErr.exists()) {
					fErr.delete();						//no errors, so drop the error file
				}
				
				SHAConv hash = new SHAConv(); 
				// The SHAConv result is uppercased and written as the first line, ended by CR LF,
				// before the unchanged input bytes.
				String hashCode = hash.convert(buff);
				byte[] hashByte = hashCode.toUpperCase().getBytes();
				
				FileOutputStream outFile = new FileOutputStream(fileOutput);
				DataOutputStream outData = new DataOutputStream(outFile);
				
				outData.write(hashByte);
				outData.writeByte('\r');
				outData.writeByte('\n');
				outData.write(buff);
				
				outData.close();
				outFile.close();	
			}
			
			System.exit(0);	
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(0);
		} catch(IOException e){
			e.printStackTrace();
			System.exit(0);
		} catch(Exception  e) {
			// Any other exception, such as a NumberFormatException, is printed with a hint about
			// the debit count.
			System.out.println(new StringBuffer(e.toString())
				.append(" or No. of Debit is miss match").toString());
			System.exit(0);
		}			 
	}
	
	public void validate(byte[] buff) {
		try {
			index = 0;				//counting bytes in array of the file getting read
			line  = 0;
			countCrRc = 0;			// counting Credit record
			countDrRc = 0;			// counting Debit record
			
			validateHeader(buff);	//go to validate header
			// Peek: read three bytes and restore index, so the credit detail validator reads the
			// type again itself.
			int tmp = index;
			String tmpRecordType = getString(buff, 3);
			
			index = tmp;
			totalDrAmt    =	new BigDecimal(0);
			// The body runs before the first test, so a trailer directly after the header is
			// reported as a missing credit detail and ends the program; at least one credit detail
			// is required.
			do {
			 	if (RecordType.DirectDebitCreditDetail.equals(tmpRecordType)) {								//validate the record type 007
	                validateDirectDebitCreditDetail(buff);
				}else {
					writeErrFile(tmpRecordType, String.valueOf(line + 1),
						"1", "3", "Record Type", "There is no credit detail record.", tmpRecordType);
					System.exit(0);
				} 
				tmp = index;
				tmpRecordType = getString(buff, 3);
				index = tmp;
				
			} while (!RecordType.Trailer.equals(tmpRecordType));
			
			validateTrailer(buff);
		} catch (Exception e){
			// Exceptions escaping the validators, such as trailer exceptions other than
			// NumberFormatException, are logged against the current line as an invalid file
			// format.
			e.printStackTrace();
			writeErrFile("", String.valueOf(line), "", "", "",
				"Invalid File Format", e.toString());
		}
		
	}
		
	/**
	 * Header layout: record type in columns 1-3, company id 4-15, 32 unchecked bytes 16-47, date
	 * 48-55, time 56-61, channel 62-64, then 32 skipped bytes and the line end. Only a wrong
	 * record type stops the program; other failures are logged and reading continues.
	 */
	private void validateHeader(byte[] buff) {
	
		line++;
		
		String recordType = getString(buff, 3);
		if (!RecordType.Header.equals(recordType)) {
			writeErrFile(recordType, String.valueOf(line), "1", "3", "Record Type", "There is no header record.", recordType);
			System.exit(0);
		}
		
		companyId = getString(buff, 12);
		if (companyId.trim().equals("")) {
			writeErrFile(recordType, String.valueOf(line), "4", "15","Company Id", "Company ID should not be space", companyId);
		}
		
		getString(buff, 32);
		
		String msgDate = getString(buff, 8);
		if (!DateTimeUtil.validate(msgDate)) {
			writeErrFile(recordType, String.valueOf(line), "48", "55", "Message/File Date", "Invalid Message/File Date", msgDate);
		}
		
		String msgTime = getString(buff, 6);
		// Time must be numeric, not negative and without surrounding spaces: 093015 passes, while
		// a space-padded value fails the trim-length test.
		if (!HashValidationMethod.IsValidNumberFormat(msgTime, false, true)) {
			writeErrFile(recordType, String.valueOf(line), "56", "61", "Message/File Time", "Invalid Message/File Time", msgTime);
		}
		
		String channelCode = getString(buff, 3);
		// Trimmed and compared ignoring case, so bcm is accepted too.
		if (!channelCode.trim().equalsIgnoreCase("BCM")) {
			writeErrFile(recordType, String.valueOf(line), "62", "64", "Channel ID", "Chanenel ID should be BCM", channelCode);
		}
		getNext(32);
		getEnter(buff, 2);
	}
	
	/**
	 * Reads every field of the 300-byte record first, so the cursor already sits at the next
	 * record before any check can exit; then checks the fields, adds the credit amount to totalAmt
	 * and validates the declared number of debit details that follow.
	 */
	private void validateDirectDebitCreditDetail(byte[] buff) {
		try {
			
			line++; 
			countCrRc++;
			String recordType 			= getString(buff, 3);
			productCode               	= getString(buff, 3);			
			drInternalRef 				= getString(buff, 8);
			String valueDate        	= getString(buff, 8);
			String processRound     	= getString(buff, 2);
			String acctCredit 			= getString(buff, 25);		
			String acctCreditType 		= getString(buff, 2);
			String creditBnk 			= getString(buff, 3);		
			String creditBrn 			= getString(buff, 4);
			String acctFee 				= getString(buff, 25); 
			String acctFeeType 			= getString(buff, 2);		
			String feeBnk 				= getString(buff, 3);
			String feeBrn 				= getString(buff, 4); 
			String creditCurrency 		= getString(buff, 3); 	
			String crAmount             = getString(buff, 16);
			String numDebit 			= getString(buff, 6);
			// Columns 118-300 are skipped unread.
			getNext(70);
			getNext(70);
			getNext(43);
			getEnter(buff, 2);
			
			// Reset here so each credit's debits are summed separately; currencyMoney is set for
			// the debit checks that follow.
			totalDrAmt    =	new BigDecimal(0);
			currencyMoney = creditCurrency;
			if (!RecordType.DirectDebitCreditDetail.equals(recordType)) {
				writeErrFile(recordType, String.valueOf(line), "1", "3", "Record Type", "There is no credit detail record.", recordType);
				System.exit(0);
			}
			
			if (!productCode.equals("DDR")) {
				writeErrFile(recordType, String.valueOf(line), "4", "6", "Product Code", "Invalid product code ", productCode);
			}
			if (drInternalRef.trim().equals("")) {
				writeErrFile(recordType, String.valueOf(line), "7", "14", "Internal Reference", "Internal Reference should not be space", drInternalRef);
			}
			
			// DateTimeUtil.validate runs first; isValidDate then compares the date with today
			// according to the product code read from this record.
			if (!DateTimeUtil.validate(valueDate) || !isValidDate(productCode, valueDate)) {
				writeErrFile(recordType, String.valueOf(line), "15", "22", "Value Date", "Invalid Value date", valueDate);
			}
			if (!processRound.equals("00") && !processRound.equals("01") && !processRound.equals("02")) {
				writeErrFile(recordType, String.valueOf(line), "23", "24", "Processing Round", "Processing Round should be 00, 01 and 02", processRound);
			}
			// CheckDigitSCBAcct needs the first 10 characters to be digits, the trimmed field to
			// be exactly 10 long, a non-zero value and a matching check digit: weights
			// 4,3,2,7,6,5,4,3,2 on digits 1-9, check = (10 - sum%10)%10. E.g. 111111111 sums to
			// 36, 36%10 = 6, check 4, so 1111111114 passes.
			if (!HashValidationMethod.CheckDigitSCBAcct(acctCredit)) {	
				writeErrFile(recordType, String.valueOf(line), "25", "49", "Credit Account No.", "Invalid SCB Account", acctCredit);
			}
			if (!acctCreditType.trim().equals("")) {
				if (!HashValidationMethod.IsValidNumberFormat(acctCreditType, false, true)) {
					writeErrFile(recordType, String.valueOf(line), "50", "51", "Account Type of Credit Account", "Invalid Account Type", acctCreditType);
				}
			} else {
				writeErrFile(recordType, String.valueOf(line), "50", "51", "Account Type of Credit Account", "Credit Account Type is require", acctCreditType);
			}
			// The bank code must equal 014 exactly, with no trimming.
			if (!creditBnk.equals("014")) {
				writeErrFile(recordType, String.valueOf(line), "52", "54", "Credit Bank Code", "Invalid bank code", creditBnk);
			}
			if (!HashValidationMethod.IsValidNumberFormat(creditBrn, false, true)) {
				writeErrFile(recordType, String.valueOf(line), "55", "58", "Credit Branch Code", "Invalid branch code", creditBrn);
			}
			if (!HashValidationMethod.CheckDigitSCBAcct(acctFee)) {	
				writeErrFile(recordType, String.valueOf(line), "59", "83", "Fee Debit Account", "Invalid SCB Account", acctFee);
			}
			if (!acctFeeType.trim().equals("")) {
				if (!HashValidationMethod.IsValidNumberFormat(acctFeeType, false, true)) {
					writeErrFile(recordType, String.valueOf(line), "84", "85", "Fee Account Type", "Invalid Account Type", acctFeeType);
				}
			} else {
			writeErrFile(recordType, String.valueOf(line), "84", "85", "Fee Account Type", 
				"Fee Account Type is require", acctFeeType);
				}
				
			if (!feeBnk.equals("014")) {
				writeErrFile(recordType, String.valueOf(line), "86", "88", "Fee Bank Code", "Invalid bank code", feeBnk);
			}
			if (!HashValidationMethod.IsValidNumberFormat(feeBrn, false, true)) {
				writeErrFile(recordType, String.valueOf(line), "89", "92", "Fee Branch Code", "Invalid branch code", feeBrn);
			}
			if (!isTHBCurrency(creditCurrency)) {
				writeErrFile(recordType, String.valueOf(line), "93", "95", "Debit Currency", "Currency is not 'THB'", creditCurrency);
			}
			// A zero or non-numeric count ends the program; the loop below uses this count to
			// consume the debit records.
			if (!HashValidationMethod.IsValidNumberFormat(numDebit, false, false)) {
				writeErrFile(recordType, String.valueOf(line), "112", "117", "No. of Debit", "Invalid No. of Credits", numDebit);
				System.exit(0);				
			} 
			if (!HashValidationMethod.IsValidNumberFormat(crAmount, false, false)) {
				writeErrFile(recordType, String.valueOf(line), "96", "111", "Credit Amount", "Invalid Credit Amount", crAmount);
				System.exit(0);	
			} else if (currencyMoney.equals("THB") && !crAmount.substring(15,16).equals("0")){
				writeErrFile(recordType, String.valueOf(line), "96", "111", "Credit Amount", "In THB Currency Amount should have two digits after decimal", crAmount);
				System.exit(0);	
			} else {
					totalAmt = totalAmt.add(new BigDecimal(crAmount));
			}
			
			// Saved so a sum mismatch is reported against the credit line rather than the last
			// debit line read.
			int tempLine = line;
			if(HashValidationMethod.IsValidNumberFormat(crAmount, false, false) 
				&& (HashValidationMethod.IsValidNumberFormat(numDebit, false, false))) {
				// parseInt rejects a count with a decimal point such as 0002.0 even though it
				// passed the number check; the NumberFormatException goes to the catch below.
				for (int i = 0; i < Integer.parseInt(numDebit); i++) {
					validateDirectDebitDebitDetail(buff);
				}
				// compareTo ignores scale, so 100.00 and 100.0 count as equal; the message shows
				// the credit amount and the debit sum padded to 16 characters with zeros.
				if(new BigDecimal(crAmount).compareTo(totalDrAmt) != 0) {
					writeErrFile(recordType, String.valueOf(tempLine), "96", "111", 
						"Credit Amount", "Credit Amount is not equal sum of Debit Amount.", 
						new StringBuffer(crAmount)
						.append("><").append(TextUtil.padLeft('0', totalDrAmt.toString(), 16))
						.toString());
				}
			}
			
		} catch (Exception e) { 
			// Any exception is logged as an invalid credit detail, and validate continues from the
			// current cursor.
			writeErrFile(RecordType.DirectDebitCreditDetail, String.valueOf(line), "", "", "Credit Detail",
				"Invalid credit detail record", e.toString());
		}
	}
	
	/**
	 * Reads a 200-byte debit record: type 1-3, internal reference 4-11, sequence 12-17, account
	 * 18-42, currency 43-45, amount 46-61, 20 unchecked bytes, 119 skipped bytes, then the line
	 * end.
	 */
	private void validateDirectDebitDebitDetail(byte[] buff) {
		try {		
  			line++;
  			countDrRc++;
  			String recordType = getString(buff, 3);
  			String internalRef = getString(buff, 8);
  			String seqNum = getString(buff, 6);
 			String drAcct = getString(buff, 25);
 			String drCurrency = getString(buff, 3);
 			String drAmount = getString(buff, 16);
 			getString(buff, 20);
 			getNext(70);
 			getNext(49);
 			getEnter(buff, 2);
 			if (!RecordType.DirectDebitDebitDetail.equals(recordType)) {
  				writeErrFile(recordType, String.valueOf(line), "1", "3", "Record Type", "There is no debit detail record.", recordType);
  				System.exit(0);
  			}
 			// Links the debit to its credit: the reference must match the preceding credit detail
 			// exactly, spaces included.
 			if (!internalRef.equals(drInternalRef)) {
  				writeErrFile(recordType, String.valueOf(line), "4", "11", "Internal Reference", "Internal Reference is difference value with Credit Detail", 
				new StringBuffer(internalRef).append(">").append("<").append(drInternalRef).toString());
			} 
 			if (!HashValidationMethod.IsValidNumberFormat(seqNum, false, true)) {
  				writeErrFile(recordType, String.valueOf(line), "12", "17", "Debit Sequence Number", "Sequence Number should be number 6 digit", seqNum);
  			}
 			if (!HashValidationMethod.CheckDigitSCBAcct(drAcct)) {	
  				writeErrFile(recordType, String.valueOf(line), "18", "42", "Debit Account No.", "Invalid SCB Account", drAcct);
  			}
 			if (!isTHBCurrency(drCurrency)) {
  				writeErrFile(recordType, String.valueOf(line), "43", "45", "Debit Currency", "Currency is not 'THB'", drCurrency);
  			}
 			// The last-digit rule uses the credit's currency, not drCurrency; only amounts passing
 			// both checks are added to totalDrAmt.
 			if (!HashValidationMethod.IsValidNumberFormat(drAmount, false, false)) {
  				writeErrFile(recordType, String.valueOf(line), "46", "61", "Debit Amount", "Invalid Debit Amount", drAmount);
  			} else if (currencyMoney.equals("THB") && !drAmount.substring(15,16).equals("0")) {
 				writeErrFile(recordType, String.valueOf(line), "46", "61", "Debit Amount", "In THB Currency Amount should have two digits after decimal", drAmount);
 			} else {
 				totalDrAmt = totalDrAmt.add(new BigDecimal(drAmount));
 			}
 		} catch (Exception e) {
 			e.printStackTrace();
 			writeErrFile(RecordType.DirectDebitDebitDetail, String.valueOf(line), "", "", "Debit Detail",
 				"Invalid debit detail record", e.toString());
 		}
				
	}
	
	
	/**
	 * Reads the trailer's 31 bytes: record type, total debits, total credits and total amount; no
	 * line end is read after it.
	 */
	private void validateTrailer(byte[] buff) {
		try {	
  			
 			line++;
			String recordType = getString(buff, 3); 
			String totalNumDebits  = getString(buff, 6);					
			String totalNumCredits = getString(buff, 6);				
			String totalAmount     = getString(buff, 16);
	
			if (!RecordType.Trailer.equals(recordType)) {
				writeErrFile(recordType, String.valueOf(line), "1", "3", "Record Type", "There is no Trailer record.", recordType);
				System.exit(0);
			}
			if (!HashValidationMethod.IsValidNumberFormat(totalNumDebits, false, false)) {
				writeErrFile(recordType, String.valueOf(line), "4", "9", "Total No. of Debits", "Invalid Total No. of Debits", totalNumDebits);
			} else if (Integer.parseInt(totalNumDebits) != countDrRc) {
				writeErrFile(recordType, String.valueOf(line), "4", "9", "Total No. of Debits",
					"Total No. of Debits miss match with debit records",
					 new StringBuffer(totalNumDebits)
					.append("><").append(Integer.toString(countDrRc))
					.append(">").toString());			
			}
			if (!HashValidationMethod.IsValidNumberFormat(totalNumCredits, false, false)) {
				writeErrFile(recordType, String.valueOf(line), "10", "15", "Total No. of Credits", "Invalid Total No. of Credits", totalNumCredits);
			} else if (Integer.parseInt(totalNumCredits) != countCrRc) {
				writeErrFile(recordType, String.valueOf(line), "10", "15",
					"Total No. of Credits", "Total No. of Credits miss match with credits records",
					new StringBuffer(totalNumCredits)
					.append("><").append(Integer.toString(countCrRc))
					.append(">").toString());
			}
			if (!HashValidationMethod.IsValidNumberFormat(totalAmount, false, false)) {					//need to be a positive number
				writeErrFile(recordType, String.valueOf(line), "16", "31", "Total Amount", "Invalid Total Amount", totalAmount);
			} else if (currencyMoney.equals("THB") && !totalAmount.substring(15,16).equals("0")) {
				writeErrFile(recordType, String.valueOf(line), "16", "31", "Total Amount", "In THB Currency Amount should have two digits after decimal", totalAmount);
			} else if (totalAmt.compareTo(new BigDecimal(totalAmount)) != 0) {
  				writeErrFile(recordType, String.valueOf(line), "16", "31", "Total Amount", "Total Amount is not equal sum of transactions", 
  				new StringBuffer(totalAmount)
					.append(">").append("<").append(TextUtil.padLeft('0', totalAmt.toString(), 16)).toString());
			}
  	 	} catch (NumberFormatException e) {
	    	// Only NumberFormatException is handled here; other exceptions reach the catch in
	    	// validate.
	    	e.printStackTrace();
	    	writeErrFile(RecordType.Trailer, String.valueOf(line), "", "", "Trailer",
	    		"Invalid trailer record", e.toString());
		}
	}
	
	/**
	 * Takes the next length bytes at the cursor, advances it, and decodes them with the platform
	 * default charset.
	 */
	private String getString(byte[] buff, int length)  {
		try {
			byte[] str = copy(buff, length);
			return new String(str);
		} catch(RuntimeException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	private int getInt(byte[] buff, int length)  {
		// Any non-numeric text throws NumberFormatException to the caller.
		return Integer.parseInt(getString(buff, length));
	}
	
	/**
	 * Reads length bytes as the integer part and offset bytes as the fraction, e.g. 012 and 34
	 * give 12.34.
	 */
	private BigDecimal getBigDecimal(byte[] buff, int length, int offset)  {
		String str = new StringBuffer(getString(buff, length))
			.append(".").append(getString(buff, offset)).toString();
		return new BigDecimal(str);
	}
	
	/**
	 * Copies bytes one by one while advancing the shared index; reading past the end of buff lands
	 * in the catch, which logs the format error and ends the program.
	 */
	private byte[] copy(byte[] buff, int length) {
		try {
			byte[] bytes = new byte[length];			
			for (int i = 0; i < bytes.length; i++, index++) {
				bytes[i] = buff[index];
			}
			return bytes;
		} catch (RuntimeException e) {
			System.out.println(new StringBuffer("Invalid File Format <")
				.append(e.toString()).append(">")
				.append(" or No. of Debit Detail is mis match").toString());
			
			// writeErrFile uses only static state, so a new instance writes to the same error
			// file; the message is passed as the record type field.
			new HashValidation().writeErrFile(new StringBuffer("Invalid File Format <")
				.append(e.toString()).append(">")
				.append(" or No. of Debit Detail is mis match").toString(),
					"", "", "", "", "", "");
			System.exit(0);
			// Required by the compiler, which does not treat System.exit as ending the method.
			return new byte[1];
		}
	}
	
	/**
	 * Skips bytes without reading them; there is no bounds check here, so an overrun shows up at
	 * the next copy.
	 */
	private void getNext(int length) {
		index += length;
	}

	/**
	 * Reads two bytes; when they are not CR LF the second is given back, so any single byte is
	 * taken as the line end. E.g. LF followed by the next record's first byte leaves the cursor on
	 * that byte.
	 */
	private void getEnter(byte[] buff, int length) {
		byte[] cd = copy(buff, length);
		// step back one byte when the line does not end with CR LF
		if (cd[0] != 13 || cd[1] != 10) {
			index--;
		}
	}
	
	protected void validateCompanyId(String custId, String custId2) {

	}
	
	/**
	 * Builds the date from yyyyMMdd with the deprecated Date constructor, carrying the current
	 * hours, minutes and seconds. For MCL, PA4, PA5 and PA6 only a date that DateTimeUtil.after
	 * reports as after now passes; other codes also pass when it is neither before nor after, and
	 * fail when before. Non-numeric parts return false.
	 */
	public static boolean isValidDate(String productCode, String strDate) {
		try {
			boolean flag = false;
			int year  	 = Integer.parseInt(strDate.substring(0, 4)) - 1900;
			int month 	 = Integer.parseInt(strDate.substring(4, 6)) - 1;
			int day   	 = Integer.parseInt(strDate.substring(6, 8));
			Date toDay = new Date();
			Date dateFile = new Date(year, month, 
				day, toDay.getHours(), toDay.getMinutes(), toDay.getSeconds());
			if (productCode.equals("MCL") || productCode.equals("PA4") 
					|| productCode.equals("PA5") || productCode.equals("PA6")) {
				if (DateTimeUtil.after(dateFile, toDay)) {
					flag = true;					
				} else {
					flag = false;
				}
			} else {
				if (DateTimeUtil.after(dateFile, toDay)) {
					flag = true;
				
				} else if (DateTimeUtil.before(dateFile, toDay)) {
					flag = false;
					
				} else if (!DateTimeUtil.before(dateFile, toDay) 
							&& !DateTimeUtil.after(dateFile, toDay)) {
					flag = true;
				}
			}
			return flag;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Case-sensitive exact match; null returns false.
	 */
	private boolean isTHBCurrency(String currency) {
		if ("THB".equals(currency)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Appends one line to fileErr, e.g. Record type : ...; Line : 5; Column : 96-111; Field Name :
	 * Credit Amount; Remark : ...; <value>. flagHash is cleared first, so any call blocks the
	 * output; an IOException ends the program.
	 */
	private void writeErrFile(String recType , String lnNo, String colStart, String colEnd, String fieldName, String remark, String value) {
		flagHash = false;
		try {
			FileWriter fileErrWriter =  new FileWriter(fileErr, true);
			BufferedWriter outErr = new BufferedWriter(fileErrWriter);
		
			outErr.write(new StringBuffer("Record type : ").append(recType)
				.append("; Line : ").append(lnNo)
				.append("; Column : ").append(colStart)
				.append("-").append(colEnd)
				.append("; Field Name : ").append(fieldName)
				.append("; Remark : ").append(remark)
				.append("; <").append(value).append(">")				
				.toString());
			outErr.newLine();
		
			outErr.close();
			fileErrWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("Error In Method writeErrFile");
			System.exit(0);
		}
	}
				
}
