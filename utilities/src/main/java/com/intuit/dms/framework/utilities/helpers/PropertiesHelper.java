/*
 * Loads java.util.Properties from a stream or a file, saves them back to a file, and renders them
 * as a single line of text. The File-based methods open their streams through getInputStream or
 * getFileOutputStream, which throw an IOException naming the path when the file is missing or
 * unreadable. Those methods close the stream in a finally block. Every load variant ends in
 * readProperties, which fills a Properties passed by the caller, or a new one when null is given.
 */
package com.intuit.dms.framework.utilities.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

/**
 * Utilities for interacting with Properties
 */
public class PropertiesHelper {

    public static Properties load(InputStream is) throws IOException {
        return load(null, is);
    }

    /**
     * Passing an existing Properties merges the stream's entries into it. Keys read from the
     * stream replace any that are already present.
     */
    public static Properties load(Properties props, InputStream is) throws IOException {
        return readProperties(props, is);
    }

    public static Properties load(File file) throws IOException {
        return load(null, file);
    }

    /**
     * The stream is opened and closed here, so callers pass only the file. If getInputStream
     * throws, is stays null and nothing is closed.
     */
    public static Properties load(Properties props, File file) throws IOException {

        InputStream is = null;

        try {

            is = getInputStream(file);

            return readProperties(props, is);

        } finally {

            if (is != null) {
                is.close();
            }

        }

    }

    public static Properties readProperties(Properties props, InputStream is) throws IOException {

        // When props is null a new instance is created, so callers must use the return value
        // rather than the argument.
        if (props == null) {
            props = new Properties();
        }

        props.load(is);

        return props;
    }

    public static void store(Properties props, File file) throws IOException {

        FileOutputStream os = null;

        try {
            os = getFileOutputStream(file);

            // The header comment records the save time in epoch milliseconds. Properties.store
            // also writes its own date comment line.
            props.store(os, "updated " + System.currentTimeMillis());
            os.flush();

        } finally {

            if (os != null) {
                os.close();
            }

        }

    }

    /**
     * get an input stream and handle errors
     * @param file the file to read
     * @throws IOException
     */
    public static InputStream getInputStream(File file) throws IOException {

        // The file must already exist, because this method never creates it.
        if (!file.exists()) {
            throw new IOException("unable to find file( " + file + " )");
        }

        if (!file.canRead()) {
            throw new IOException("unable to read file( " + file + " )");
        }

        return new FileInputStream(file);

    }

    /**
     * get an output stream for storing properties
     * @param file the file to write
     * @throws IOException
     */
    public static FileOutputStream getFileOutputStream(File file) throws IOException {

        // Storing therefore requires the file to exist already. FileOutputStream then truncates it
        // before the properties are written.
        if (!file.exists()) {
            throw new IOException("unable to find file( " + file + " )");
        }

        if (!file.canRead()) {
            throw new IOException("unable to read file( " + file + " )");
        }

        return new FileOutputStream(file);

    }

    public static FileWriter getWriter(File file) throws IOException {

        if (!file.exists()) {
            throw new IOException("unable to find file( " + file + " )");
        }

        if (!file.canRead()) {
            throw new IOException("unable to read file( " + file + " )");
        }

        // FileWriter without an append flag truncates the file.
        return new FileWriter(file);

    }

    /**
     * simple to string, single line, keys and values separated by comma
     */
    public static String toString(Properties props) {
        return toString(props, ", ");
    }

    /**
     * simple to string separates key values by provided delimiter
     * @param props
     * @param delimiter
     */
    public static String toString(Properties props, String delimiter) {

        // Output looks like "Properties: prop( a )( 1 ), prop( b )( 2 )". Entry order follows the
        // key set's iteration order.
        StringBuilder sb = new StringBuilder();
        sb.append("Properties: ");

        Object key;
        int i = 0;

        for (Iterator<Object> it = props.keySet().iterator(); it.hasNext(); ) {

            key = it.next();

            // The counter only suppresses the delimiter before the first entry. An empty
            // Properties yields just the "Properties: " prefix.
            if (i != 0) {
                sb.append(delimiter);
            }

            sb.append("prop( " + key + " )( " + props.get(key) + " )");
            i++;

        }

        return sb.toString();
    }

}
