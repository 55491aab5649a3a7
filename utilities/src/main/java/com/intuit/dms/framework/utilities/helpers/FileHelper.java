/*
 * Writes a string to a file, either replacing the file or appending to it, and reads a whole input
 * stream into a string. When not appending, the write path removes any old file and then makes
 * sure a file exists. It then writes through a FileWriter, which is closed whether or not the
 * write fails.
 */
package com.intuit.dms.framework.utilities.helpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

//Utilities for File operations
public class FileHelper {

    public static void writeFile(File file, String data)
            throws IOException {

        // Defaults to overwrite mode.
        writeFile(file, data, false);

    }

    public static void writeFile(File file, String data, boolean append)
            throws IOException {

        // The exists check after delete turns a delete that did not take effect into an
        // IOException.
        if (!append) {

            if (file.exists()) {
                file.delete();
            }

            if (file.exists()) {
                throw new IOException("failed to delete file( " + file + " )");
            }

        }

        if (!file.exists()) {
            file.createNewFile();
            if (!file.exists()) {
                throw new IOException("failed to create file( " + file + " )");
            }
        }

        FileWriter writer = null;

        try {
            // Only the append flag decides whether the existing content is kept, since the file is
            // known to exist by this point.
            writer = new FileWriter(file, append);
            writer.write(data);
        } catch (IOException e) {
            throw new IOException("failed writing file( " + file + " )");
        } finally {
            if (writer != null) {
                writer.close();
            }
        }

    }

    /**
     * utility to read from an input stream
     */
    public static String read(InputStream is) throws IOException {

        InputStreamReader reader = new InputStreamReader(is);

        // Reads in chunks of 1024 chars. For example, a 2500-char stream takes reads of 1024, 1024
        // and 452, then ends when read returns -1.
        int size = 1024;
        char[] cbuf = new char[size];
        int cnt;
        StringBuilder sb = new StringBuilder(256);
        boolean done = false;

        while (!done) {
            cnt = reader.read(cbuf, 0, size);
            if (cnt < 0) {
                done = true;
            } else {
                sb.append(cbuf, 0, cnt);
            }
        }

        return sb.toString();

    }

}
