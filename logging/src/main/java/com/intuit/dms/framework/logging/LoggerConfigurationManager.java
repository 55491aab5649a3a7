package com.intuit.dms.framework.logging;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.ConfigurationFactory;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Order;
import org.apache.logging.log4j.core.config.builder.api.AppenderComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.api.FilterComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.LayoutComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.RootLoggerComponentBuilder;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;
import org.apache.logging.log4j.core.config.plugins.Plugin;

/**
 * Registered as a log4j configuration factory. Whatever source log4j offers, it is answered with
 * the configuration built from the static fields below.
 */
@Plugin(name="EclipseLoggerConfigurationFactory", category=ConfigurationFactory.CATEGORY)
@Order(999)
public class LoggerConfigurationManager extends ConfigurationFactory {

	/**
	 * Null levels fall back to ERROR for the file and INFO for the console, the same defaults
	 * configureForSolarClient stores.
	 */
	static Configuration createConfiguration(final String name, final  ConfigurationBuilder<BuiltConfiguration> builder) {
		
		org.apache.logging.log4j.Level logLevel = LoggerConfigurationManager.logLevel == null ? org.apache.logging.log4j.Level.ERROR : LoggerConfigurationManager.logLevel;  
		org.apache.logging.log4j.Level consoleLevel = LoggerConfigurationManager.consoleLevel == null ? org.apache.logging.log4j.Level.INFO : LoggerConfigurationManager.consoleLevel;
		
		builder.setConfigurationName(name);
		builder.setStatusLevel(consoleLevel); // This is the internal simple logging from log4j itself, not our logging system nor appender
		{
			// Create the console appender writing to standard out
			AppenderComponentBuilder appenderBuilder = builder.newAppender("Stdout", "CONSOLE").addAttribute("target",
					ConsoleAppender.Target.SYSTEM_OUT);
			// Always use the given consoleLevel
			appenderBuilder.add(builder.newFilter("ThresholdFilter", Filter.Result.ACCEPT, Filter.Result.DENY)
					.addAttribute("level", consoleLevel));
			// Create a simple easy-to-read layout
			appenderBuilder.add(builder.newLayout("PatternLayout")
					.addAttribute("pattern", "%d [%t] %-5level: %msg%n%throwable"));
			// Add it to our logger configuration
			builder.add(appenderBuilder);
		}
		
		// The rolling appender exists only when a log file is set. The root logger adds its
		// reference under the same condition.
		if (logFile != null) {
			// Create an XML layout for the file data
			LayoutComponentBuilder layoutBuilder = builder.newLayout("XmlLayout")
					// Log exceptions as plain strings
					.addAttribute("stacktraceAsString", "true")
					// Include context properties
					.addAttribute("properties", "true");
				
			// Policies container holding the triggering policy
			ComponentBuilder<?> triggeringPolicy = builder.newComponent("Policies").addComponent(
					// Roll the file over once it reaches 5 megabytes
					builder.newComponent("SizeBasedTriggeringPolicy").addAttribute("size", "5M"));
			
			// create the appender
			try {
				// Rolled files take the log name plus an index, for example app.log.1 and
				// app.log.2.
				AppenderComponentBuilder appenderBuilder = builder.newAppender("rolling", "RollingFile")
						.addAttribute("fileName", logFile.getCanonicalPath())
						.addAttribute("filePattern", logFile.getCanonicalPath() + ".%i");
				appenderBuilder.add(layoutBuilder).addComponent(triggeringPolicy);
				
				appenderBuilder.addComponent(builder.newComponent("DefaultRolloverStrategy").addAttribute("max", "2")); // Keeps at most two rolled files
				appenderBuilder.add(builder.newFilter("ThresholdFilter", Filter.Result.ACCEPT, Filter.Result.DENY)
						.addAttribute("level", logLevel));
				// Add it to our logger configuration
				builder.add(appenderBuilder);
			} 
			catch (IOException highlyUnlikely) {
				highlyUnlikely.printStackTrace();
			}
		}
		
		// Route the root logger to the configured appenders, at the more verbose level of the two
		// when a file is set, so that each appender's own filter decides
		RootLoggerComponentBuilder root = builder.newRootLogger(logFile != null && logLevel.isLessSpecificThan(consoleLevel) ? logLevel : consoleLevel).add(builder.newAppenderRef("Stdout"));
		if (logFile != null) {
			root.add(builder.newAppenderRef("rolling"));
		}
		builder.add(root);
		
		return builder.build();
	}
	
	public Configuration getConfiguration(final LoggerContext loggerContext, final ConfigurationSource source) {
		// The source is used only as the configuration name. Its contents are never read.
		return getConfiguration(loggerContext, source.toString(), null);
	}
	
	public Configuration getConfiguration(final LoggerContext loggerContext, final String name, final URI configLocation) {
		// create basic configuration
		ConfigurationBuilder<BuiltConfiguration> builder = newConfigurationBuilder();
		return createConfiguration(name, builder);
	}

	/**
	 * "*" lets this factory answer for any configuration file type.
	 */
	protected String[] getSupportedTypes() {
		return new String[] {"*"};
	}

	// *************************************************************************************
	// Static settings used when building the configuration.
	// *************************************************************************************
	private static File logFile = null; 
	private static org.apache.logging.log4j.Level logLevel = null; 
	private static org.apache.logging.log4j.Level consoleLevel = null;

	/**
	 * Defaults are filled in only when unset, so levels set earlier survive. The new file and
	 * levels then apply at once.
	 */
	public static void configureForSolarClient(File logFile) {
		if (logLevel == null) {
			logLevel = org.apache.logging.log4j.Level.ERROR;
		}
		if (consoleLevel == null) {
			consoleLevel = org.apache.logging.log4j.Level.INFO;
		}
		LoggerConfigurationManager.logFile = logFile;
		reinitializeConfiguration();
	}
	
	/**
	 * The setters below only change static fields. Their values take effect when this runs or when
	 * log4j next asks the factory for a configuration.
	 */
	public static void reinitializeConfiguration() {
		ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
		createConfiguration("SolarClient", builder);
		Configurator.initialize(builder.build());
		Configurator.reconfigure();
	}
	
	public static void setLoggerLevel(org.apache.logging.log4j.Level level) {
		logLevel = level;
	}
	/**
	 * The framework level is mapped to log4j by its name.
	 */
	public static void setLoggerLevel(Level level) {
		logLevel = level.toLevel();
	}
	
	/**
	 * Before any level is set, the getters report the defaults that createConfiguration uses.
	 */
	public static Level getLoggerLevel() {
		return Level.forLevel(logLevel == null ? org.apache.logging.log4j.Level.ERROR : logLevel);
	}
	
	public static void setConsoleLoggerLevel(org.apache.logging.log4j.Level level) {
		consoleLevel = level;
	}
	
	public static void setConsoleLoggerLevel(Level level) {
		consoleLevel = level.toLevel();
	}
	
	public static Level getConsoleLoggerLevel() {
		return Level.forLevel(consoleLevel == null ? org.apache.logging.log4j.Level.INFO : consoleLevel);
	}

	public static void setLogFile(File file) {
		logFile = file;
	}
	
	public static File getLogFile() {
		return logFile;
	}
}
