/*
 * Exercises the file, properties, thread and timer helpers against a temporary directory and
 * in-memory streams. Each test writes real files only under the injected directory, then checks
 * contents, merging, error messages and timer statistics through plain assertions.
 */
package com.intuit.dms.framework.utilities.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.framework.utilities.performance.SimpleNanoTimer;
import com.intuit.dms.framework.utilities.performance.TimerResultsImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilitiesTest {

	/**
	 * JUnit creates this directory for each test method and removes it afterwards.
	 */
	@TempDir
	Path dir;

	@Test
	void fileHelperWritesOverwritesAppendsAndReads() throws Exception {
		File file = dir.resolve("notes.txt").toFile();
		FileHelper.writeFile(file, "first");
		// Writing without the append flag replaces "first". The flag on the next call then
		// appends, giving "second third".
		FileHelper.writeFile(file, "second");
		FileHelper.writeFile(file, " third", true);
		try (InputStream in = new FileInputStream(file)) {
			assertEquals("second third", FileHelper.read(in));
		}
		// The whole 3000-character stream must come back, not just part of it.
		assertEquals("x".repeat(3000), FileHelper.read(new ByteArrayInputStream("x".repeat(3000).getBytes())));
	}

	@Test
	void propertiesHelperLoadsMergesStoresAndPrints() throws Exception {
		Properties given = new Properties();
		given.setProperty("a", "old");
		given.setProperty("keep", "1");
		Properties merged = PropertiesHelper.load(given, new ByteArrayInputStream("a=new\nb=2".getBytes(StandardCharsets.ISO_8859_1)));
		// load fills and returns the given object. Later keys overwrite earlier ones ("a" becomes
		// "new"), and untouched keys such as "keep" stay.
		assertTrue(merged == given);
		assertEquals("new", merged.getProperty("a"));
		assertEquals("1", merged.getProperty("keep"));

		File file = dir.resolve("app.properties").toFile();
		// The file is created first because store throws for a missing file, as the next test
		// shows.
		assertTrue(file.createNewFile());
		Properties one = new Properties();
		one.setProperty("host", "localhost");
		PropertiesHelper.store(one, file);
		// store writes a header comment that starts with "#updated " ahead of the entries.
		assertTrue(Files.readString(file.toPath()).startsWith("#updated "));
		assertEquals(one, PropertiesHelper.load(file));
		assertEquals("Properties: prop( host )( localhost )", PropertiesHelper.toString(one));
		one.setProperty("port", "80");
		// The custom separator goes between entries, so two entries split into two pieces.
		assertEquals(2, PropertiesHelper.toString(one, "; ").split("; ").length);
		assertEquals("Properties: ", PropertiesHelper.toString(new Properties()));
	}

	@Test
	void propertiesHelperNamesAMissingFile() {
		File missing = dir.resolve("missing.properties").toFile();
		IOException load = assertThrows(IOException.class, () -> PropertiesHelper.load(missing));
		assertEquals("unable to find file( " + missing + " )", load.getMessage());
		assertThrows(IOException.class, () -> PropertiesHelper.store(new Properties(), missing));
		// A failed store must not leave a new file behind.
		assertFalse(missing.exists());
	}

	@Test
	void sleepAndTimers() {
		assertTrue(ThreadHelper.sleep(50) >= 50);

		SimpleNanoTimer timer = new SimpleNanoTimer();
		// Stopping a timer that was never started throws.
		assertThrows(IllegalStateException.class, timer::stop);
		timer.start();
		ThreadHelper.sleep(20);
		// stop reports seconds (20 ms gives at least 0.02), while milliDuration reports
		// milliseconds.
		assertTrue(timer.stop() >= 0.02);
		assertTrue(timer.milliDuration() >= 20);

		TimerResultsImpl results = new TimerResultsImpl("db");
		// An empty accumulator averages 0, and its count of 0 counts as a multiple of 5.
		assertEquals(0, results.avg());
		assertTrue(results.isOpModulus(5));
		results.addOp(2);
		results.addOp(0.5);
		results.addOp(3.5);
		assertEquals(3, results.opCount());
		assertTrue(results.isOpModulus(3));
		assertFalse(results.isOpModulus(2));
		assertEquals(2, results.first());
		assertEquals(3.5, results.last());
		assertEquals(0.5, results.min());
		assertEquals(3.5, results.max());
		// Average is (2 + 0.5 + 3.5) / 3 = 2. first and last follow insertion order, while min and
		// max follow value.
		assertEquals(2, results.avg());
		// Whole numbers are printed without a decimal part, such as "2" rather than "2.0".
		assertEquals("accumulator( db ): opCount( 3 ), avg( 2 ), min( 0.5 ), max( 3.5 ), first( 2 ), last( 3.5 )", results.report());
	}
}
