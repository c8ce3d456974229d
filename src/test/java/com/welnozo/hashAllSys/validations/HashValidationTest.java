/*
 * Runs the validator end to end on altered copies of a sample file and checks its output file,
 * error file and console text exactly. The temporary folder is also the child JVM's working
 * directory, so the relative file names given as arguments land there. Two tests call
 * HashValidation.isValidDate and DateTimeUtil.validate directly.
 */
package com.welnozo.hashAllSys.validations;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnozo.hashAllSys.util.DateTimeUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program in a child JVM, since main ends in System.exit.
 */
class HashValidationTest {
	@TempDir
	Path dir;

	/**
	 * Uses the same java binary and class path and merges standard error into the captured file.
	 * It requires exit status 0, so faulty input and bad parameters must still end normally.
	 */
	private String run(String mainClass, String... args) throws Exception {
		String[] command = new String[args.length + 4];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = mainClass;
		System.arraycopy(args, 0, command, 4, args.length);
		File stdout = dir.resolve("stdout.txt").toFile();
		Process process = new ProcessBuilder(command).directory(dir.toFile())
			.redirectErrorStream(true).redirectOutput(stdout).start();
		assertEquals(0, process.waitFor());
		return new String(Files.readAllBytes(stdout.toPath()));
	}

	private String validate(byte[] input, String... args) throws Exception {
		Files.write(dir.resolve("in.txt"), input);
		return run("com.welnozo.hashAllSys.validations.HashValidation", args);
	}

	private static String sample() throws Exception {
		return new String(Files.readAllBytes(Paths.get(HashValidationTest.class.getResource("/sample.txt").toURI())));
	}

	@Test
	void signsAValidFileWithEitherLineEnd() throws Exception {
		for (String input : new String[] {sample(), sample().replace("\r\n", "\n")}) {
			validate(input.getBytes(), "in.txt", "out.txt", "err.txt");

			// A valid file is written out as the uppercase hex SHA-1 of the exact input bytes,
			// then a CRLF, then the input unchanged, whichever line end the input used.
			StringBuffer hash = new StringBuffer();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(input.getBytes())) {
				hash.append(String.format("%02X", b));
			}
			assertArrayEquals((hash + "\r\n" + input).getBytes(), Files.readAllBytes(dir.resolve("out.txt")));
			assertFalse(Files.exists(dir.resolve("err.txt")));
		}
	}

	@Test
	void reportsEveryFaultAndWritesNoOutput() throws Exception {
		// Each replacement plants one fault: month 13 in the file date, an unknown product code, a
		// bad account, and a reference unlike its credit's. A debit is lowered from 50000 to
		// 40000, so the 150000 credit no longer matches the 140000 sum. The trailer figures are
		// raised to 4, 3 and 180000 against the 3, 2 and 170000 counted.
		byte[] input = sample().replace("20261201", "20261340")
			.replaceFirst("007DDR", "007XYZ")
			.replace("2003004005", "2003004000")
			.replace("008REF00001000002", "008REF00009000002")
			.replace("0000000000050000", "0000000000040000")
			.replace("9990000030000020000000000170000", "9990000040000030000000000180000").getBytes();
		List<String> expected = Arrays.asList(
			"Record type : 001; Line : 1; Column : 48-55; Field Name : Message/File Date; Remark : Invalid Message/File Date; <20261340>",
			"Record type : 007; Line : 2; Column : 4-6; Field Name : Product Code; Remark : Invalid product code ; <XYZ>",
			"Record type : 008; Line : 4; Column : 4-11; Field Name : Internal Reference; Remark : Internal Reference is difference value with Credit Detail; <REF00009><REF00001>",
			"Record type : 007; Line : 2; Column : 96-111; Field Name : Credit Amount; Remark : Credit Amount is not equal sum of Debit Amount.; <0000000000150000><0000000000140000>",
			"Record type : 007; Line : 5; Column : 25-49; Field Name : Credit Account No.; Remark : Invalid SCB Account; <2003004000               >",
			"Record type : 999; Line : 7; Column : 4-9; Field Name : Total No. of Debits; Remark : Total No. of Debits miss match with debit records; <000004><3>>",
			"Record type : 999; Line : 7; Column : 10-15; Field Name : Total No. of Credits; Remark : Total No. of Credits miss match with credits records; <000003><2>>",
			"Record type : 999; Line : 7; Column : 16-31; Field Name : Total Amount; Remark : Total Amount is not equal sum of transactions; <0000000000180000><0000000000170000>");

		// All eight faults are reported, in this order, and no output file is written.
		validate(input, "in.txt", "out.txt", "err.txt");
		assertEquals(expected, Files.readAllLines(dir.resolve("err.txt")));
		assertFalse(Files.exists(dir.resolve("out.txt")));

		Files.delete(dir.resolve("err.txt"));
		// Without a third argument the same lines go to one file whose name starts with
		// ErrorFileFormat in the working directory.
		validate(input, "in.txt", "out.txt");
		File[] defaultErr = dir.toFile().listFiles((folder, name) -> name.startsWith("ErrorFileFormat"));
		assertEquals(1, defaultErr.length);
		assertEquals(expected, Files.readAllLines(defaultErr[0].toPath()));
		assertFalse(Files.exists(dir.resolve("out.txt")));
	}

	@Test
	void stopsOnRecordOrderFaults() throws Exception {
		String input = sample();
		validate(input.replace("0000000000150000000002", "0000000000150000000003").getBytes(), "in.txt", "out.txt", "err.txt");
		assertEquals(Arrays.asList(
			"Record type : 007; Line : 5; Column : 1-3; Field Name : Record Type; Remark : There is no debit detail record.; <007>"),
			Files.readAllLines(dir.resolve("err.txt")));

		// Cutting the file just before its 999 trailer yields a single Invalid File Format line
		// naming an ArrayIndexOutOfBoundsException, and no output.
		validate(input.substring(0, input.indexOf("999000003")).getBytes(), "in.txt", "out.txt", "err.txt");
		List<String> errors = Files.readAllLines(dir.resolve("err.txt"));
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).startsWith("Record type : Invalid File Format <java.lang.ArrayIndexOutOfBoundsException"));
		assertFalse(Files.exists(dir.resolve("out.txt")));
	}

	@Test
	void reportsParameterMistakes() throws Exception {
		assertTrue(run("com.welnozo.hashAllSys.validations.HashValidation", "in.txt")
			.contains("Parameters should be :InputFileName OutputFileName [Optional ErrorFileName]"));

		// A missing input file is reported on the console and, as a Parameter Of Program line, in
		// the error file.
		assertEquals("Input File not found.<missing.txt>\n",
			run("com.welnozo.hashAllSys.validations.HashValidation", "missing.txt", "out.txt", "err.txt"));
		assertEquals(Arrays.asList("Record type : Parameter Of Program; Line : Input File not found.<missing.txt>; Column : -; Field Name : ; Remark : ; <>"),
			Files.readAllLines(dir.resolve("err.txt")));

		String folder = dir.resolve("none").toString();
		// The input exists here, but the output path points into a folder that was never created,
		// and the message names that folder.
		assertEquals("Path of Output File not found.<" + folder + ">\n",
			validate(sample().getBytes(), "in.txt", folder + File.separator + "out.txt", "err.txt"));
		assertFalse(Files.exists(dir.resolve("out.txt")));
	}

	@Test
	void testProgramPrintsTimeFalseAndYo() throws Exception {
		Files.write(dir.resolve("test.txt"), "data".getBytes());
		// Test runs from the default package with test.txt present and must print a millisecond
		// timestamp, then false, then Yo.
		assertTrue(run("Test").matches("\\d{4}-\\d{2}-\\d{2}-\\d{2}:\\d{2}:\\d{2}:\\d{3}\nfalse\nYo\n"));
	}

	@Test
	void valueDateRuleDependsOnProductCode() {
		DateTimeFormatter format = DateTimeFormatter.BASIC_ISO_DATE;
		String today = LocalDate.now().format(format);
		// DDR accepts today or later, while MCL accepts only dates after today.
		assertTrue(HashValidation.isValidDate("DDR", today));
		assertTrue(HashValidation.isValidDate("DDR", LocalDate.now().plusDays(1).format(format)));
		assertFalse(HashValidation.isValidDate("DDR", LocalDate.now().minusDays(1).format(format)));
		assertFalse(HashValidation.isValidDate("MCL", today));
		assertTrue(HashValidation.isValidDate("MCL", LocalDate.now().plusDays(1).format(format)));
	}

	@Test
	void dateMustBeARealEightDigitDate() {
		assertTrue(DateTimeUtil.validate("20240229"));
		// 2024 is a leap year, so 20240229 passes. Month 13, February 29 of 2026, a trailing
		// space, all spaces and letters all fail.
		for (String date : new String[] {"20261340", "20260229", "2026121 ", "        ", "2026DEC1"}) {
			assertFalse(DateTimeUtil.validate(date), date);
		}
	}
}
