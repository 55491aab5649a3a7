/*
 * Exercises the logging configuration end to end by capturing standard output and reading the log
 * file. It covers separate file and console levels, the console line layout, an XML event file
 * that rolls over, and message text with extra detail and exceptions. Standard output is swapped
 * for a byte buffer before any test and restored after all of them. Each test configures logging
 * through captureConsole.
 */
package com.intuit.dms.framework.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingTest {

	@TempDir
	Path dir;

	// log4j keeps the standard output it first saw, so the capture is set before any configuration
	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * Holds the real standard output so it can be put back after the last test.
	 */
	private static PrintStream out;

	@BeforeAll
	static void captureStandardOutput() {
		out = System.out;
		System.setOut(new PrintStream(console, true));
	}

	@AfterAll
	static void restoreStandardOutput() {
		System.setOut(out);
	}

	/**
	 * Configures for the given file, which may be null, and only then empties the buffer, so
	 * output from configuring or from earlier tests is not returned.
	 */
	private String captureConsole(File logFile, Runnable logging) {
		LoggerConfigurationManager.configureForSolarClient(logFile);
		console.reset();
		logging.run();
		return console.toString();
	}

	@Test
	void clientConfigurationSendsConsoleAndFileLinesByLevel() throws Exception {
		File logFile = dir.resolve("logs/app.log").toFile();
		// Levels are set before configuring so the configuration picks them up: ERROR for the
		// file, INFO for the console.
		LoggerConfigurationManager.setLoggerLevel(Level.ERROR);
		LoggerConfigurationManager.setConsoleLoggerLevel(org.apache.logging.log4j.Level.INFO);
		Logger log = Logger.getLogger(LoggingTest.class);
		String console = captureConsole(logFile, () -> {
			log.debug("hidden debug");
			log.info("info after");
			log.error("error after");
		});

		assertEquals(Level.ERROR, LoggerConfigurationManager.getLoggerLevel());
		assertEquals(Level.INFO, LoggerConfigurationManager.getConsoleLoggerLevel());
		// A console line is the date with milliseconds, the thread in brackets, the level padded
		// to five characters, a colon, the message and a trailing space.
		assertTrue(console.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} \\[main\\] INFO : info after \\R.*"), console);
		assertTrue(console.contains("] ERROR: error after "), console);
		assertFalse(console.contains("hidden debug"), console);
		// The file holds XML events at ERROR and above, so the INFO message reached the console
		// but not the file.
		String xml = Files.readString(logFile.toPath());
		assertTrue(xml.contains("<Event") && xml.contains("level=\"ERROR\"") && xml.contains("error after"), xml);
		assertFalse(xml.contains("info after"), xml);

		// log4j finds this factory as its plugin, so a plain reconfigure keeps the file appender
		Configurator.reconfigure();
		assertTrue(LoggerContext.getContext(false).getConfiguration().getAppenders().containsKey("rolling"));
	}

	@Test
	void fileLevelMoreVerboseThanConsoleStillFillsTheFileAndUnknownOrUnsetLevelReadsAsDefault() throws Exception {
		// Here the file is more verbose than the console: DEBUG reaches only the file, while WARN
		// reaches both.
		File logFile = dir.resolve("verbose.log").toFile();
		LoggerConfigurationManager.setLoggerLevel(Level.DEBUG);
		LoggerConfigurationManager.setConsoleLoggerLevel(Level.WARN);
		Logger log = Logger.getLogger("verbose");
		String console = captureConsole(logFile, () -> {
			log.debug("debug to file");
			log.warn("warn to both");
		});
		assertFalse(console.contains("debug to file"), console);
		assertTrue(console.contains("warn to both"), console);
		String xml = Files.readString(logFile.toPath());
		assertTrue(xml.contains("debug to file") && xml.contains("warn to both"), xml);

		// An unknown custom level and a null level both make the file level read back as ERROR,
		// and a null console level reads back as INFO.
		LoggerConfigurationManager.setLoggerLevel(org.apache.logging.log4j.Level.forName("NOTICE", 450));
		assertEquals(Level.ERROR, LoggerConfigurationManager.getLoggerLevel());

		LoggerConfigurationManager.setLoggerLevel((org.apache.logging.log4j.Level) null);
		LoggerConfigurationManager.setConsoleLoggerLevel((org.apache.logging.log4j.Level) null);
		assertEquals(Level.ERROR, LoggerConfigurationManager.getLoggerLevel());
		assertEquals(Level.INFO, LoggerConfigurationManager.getConsoleLoggerLevel());
	}

	@Test
	void messagesCarryAdditionalTextAndThrowable() {
		// A null log file is accepted, and only the console output is checked.
		LoggerConfigurationManager.setConsoleLoggerLevel(Level.DEBUG);
		Logger log = Logger.getLogger("job2");
		String console = captureConsole(null, () -> {
			log.debug("x", null, "id=7");
			log.warn("w", new IllegalStateException("boom"), "id=8");
			log.fatal(null, null, null);
		});
		// Additional text follows the message after one space, and a throwable starts on the next
		// line; all-null arguments still print the level with an empty message.
		assertTrue(console.contains("DEBUG: x id=7"), console);
		assertTrue(console.contains("WARN : w id=8" + System.lineSeparator() + "java.lang.IllegalStateException: boom"), console);
		assertTrue(console.contains("FATAL: " + System.lineSeparator()), console);
	}

	@Test
	void logFileRollsAt5MegabytesKeepingTwo() {
		File logFile = dir.resolve("roll.log").toFile();
		LoggerConfigurationManager.setConsoleLoggerLevel(Level.ERROR);
		// 260 messages of 100,000 characters come to about 26 million characters, far past the 5
		// MiB limit, so the file must roll several times.
		String big = "x".repeat(100_000);
		captureConsole(logFile, () -> {
			Logger log = Logger.getLogger("roll");
			for (int i = 0; i < 260; i++) {
				log.error(big);
			}
		});
		// The live file stays within 5 MiB plus 200,000 bytes of slack for the message that
		// crosses the limit; .2 exists but .3 does not, so two backups are kept.
		assertTrue(logFile.length() <= 5 * 1024 * 1024 + 200_000);
		assertTrue(new File(logFile.getPath() + ".2").exists());
		assertFalse(new File(logFile.getPath() + ".3").exists());
	}
}
