/*
 * Checks the hex, SHA-1 and string helpers of TextUtil and SHAConv against fixed inputs, and
 * checks that SHAConv hashes on two threads at once do not disturb each other.
 */
package com.welnozo.hashAllSys.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TextUtilTest {

	@Test
	void hexRoundTripsAndShaIsLowercaseSha1() {
		// An odd trailing hex digit is dropped and either letter case is read, so "0aFF1" gives
		// two bytes, and an empty string gives null.
		assertArrayEquals(new byte[] {10, -1}, TextUtil.HextoByte("0aFF1"));
		assertNull(TextUtil.HextoByte(""));
		assertEquals("0aff", TextUtil.convertHex(new byte[] {10, -1}));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new SHAConv().convert("abc".getBytes()));
	}

	@Test
	void shaGivesEachThreadItsOwnHash() throws Exception {
		// A one-mebibyte input keeps the other thread hashing long enough to overlap the main
		// thread's short hashes. The anonymous thread can write to seen, a one-slot holder, and
		// joining before the final check makes that write visible here.
		final byte[] big = new byte[1 << 20];
		final String expected = new SHAConv().convert(big);
		final String[] seen = new String[1];
		Thread other = new Thread() {
			public void run() {
				for (int i = 0; i < 200 && seen[0] == null; i++) {
					String hash = new SHAConv().convert(big);
					if (!expected.equals(hash)) {
						seen[0] = hash;
					}
				}
			}
		};
		other.start();
		for (int i = 0; i < 2000 && other.isAlive(); i++) {
			assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new SHAConv().convert("abc".getBytes()));
		}
		other.join();
		assertNull(seen[0]);
	}

	@Test
	void textHelpersDoWhatTheirCommentsSay() {
		assertEquals("a-b", TextUtil.format("{0}-{1}", new String[] {"a", "b"}));
		assertEquals("<x>", TextUtil.format("<{0}>", "x"));
		assertTrue(TextUtil.isNA(""));
		// Only the cast chooses the overload, and the two overloads judge an empty string
		// differently.
		assertFalse(TextUtil.isNA((Object) ""));
		assertEquals("00042", TextUtil.padLeft('0', "42", 5));
		assertEquals("123456", TextUtil.padLeft('0', "123456", 5));
		assertEquals("ba", TextUtil.replace("aaa", "aa", "b"));
		assertEquals("a", TextUtil.replace("aaa", "aa", null));
		assertEquals("", TextUtil.isNull(null));
		assertEquals("\u00e9", TextUtil.toUTF8("\u00c3\u00a9"));
		assertEquals("\u0e01", TextUtil.toMS874("\u00a1"));
		assertTrue(TextUtil.isEnglishName("Mr. O'Neil (3/4), a-b:"));
		assertFalse(TextUtil.isEnglishName("x_y"));
		assertFalse(TextUtil.isEnglishName((String) null));
	}
}
