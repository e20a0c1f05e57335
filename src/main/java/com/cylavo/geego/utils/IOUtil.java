/*
 * Stream and file helpers that turn a stream into a byte array, wrap bytes in a stream, and write
 * streams, bytes or UTF-8 strings to files. Each writer removes an existing file (unless
 * appending) and creates parent directories first. Failures are caught and show up only as null,
 * false or silence. The readers and writers release their streams through closeQuietly in finally
 * blocks.
 */
package com.cylavo.geego.utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * io流，bytes 转化/写入 String 转化/写入
 */
public class IOUtil {
    /**
     * Chunk size for both read loops in this class, 8 KB.
     */
    private static final int BUFFER_SIZE = 8192;
    private static final String UTF_8 = "UTF-8";

    /**
     * InputStream 转化 bytes
     */
    public static byte[] convertInputStreamToBytes(InputStream iStream) {
        byte[] data = null;
        // A null stream gives null, not an empty array.
        if (iStream == null) return data;
        ByteArrayOutputStream bo = null;
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int offset = 0;

            bo = new ByteArrayOutputStream();
            // Stops when read returns 0 or -1; a 20000-byte stream is copied as 8192, 8192 and
            // 3616 bytes. The input stream is left open for the caller to close, as
            // readBytesFromFile does.
            while ((offset = iStream.read(buffer, 0, BUFFER_SIZE)) > 0) {
                bo.write(buffer, 0, offset);
            }

            // A read error leaves data null, so callers cannot tell a failed read from a null
            // stream.
            data = bo.toByteArray();
        } catch (Exception e) {
        } finally {
            closeQuietly(bo);
        }
        return data;
    }

    /**
     * bytes 转为 InputStream
     */
    public static InputStream bytesToInputStream(byte[] data) {
        try {
            if (data != null) {
                return new ByteArrayInputStream(data);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 关闭流
     */
    public static void closeQuietly(Closeable closeable) {
        // Accepts null so callers can pass a stream that was never opened.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * stream 写入 file
     */
    public static boolean writeStreamToFile(InputStream input, File file) {
        BufferedOutputStream bo = null;
        boolean res = false;
        try {
            // Removes any existing file and recreates it with its parent directories, so the copy
            // never lands after old content.
            if(file.exists()){
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            bo = new BufferedOutputStream(
                    new FileOutputStream(file));
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            // Copies until end of stream; the input stream is not closed here.
            while ((len = input.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            bo.flush();
            bo.close();
            // res becomes true only after flush and close succeed; any earlier exception leaves it
            // false.
            res = true;
        } catch (Exception e) {
        } finally {
            closeQuietly(bo);
        }

        return res;
    }

    /**
     * bytes 写入 file
     */
    public static void writeBytesToFile(byte[] input, File file) {
        BufferedOutputStream bo = null;
        try {
            if(file.exists()){
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            bo = new BufferedOutputStream(
                    new FileOutputStream(file));
            // Writes the whole array in one call; a null input throws here and is swallowed,
            // leaving the freshly created file empty.
            bo.write(input);
            bo.flush();
            bo.close();
        } catch (Exception e) {
        } finally {
            closeQuietly(bo);
        }
    }

    /**
     * 字符串 写入 file
     */
    public static void writeStringToFile(String input, File file, boolean isAppend) {
        BufferedOutputStream bo = null;
        try {
            // With isAppend false an existing file is removed, so the text replaces it; with
            // isAppend true the file is kept and the stream opened in append mode adds to its end.
            if (file.exists() && !isAppend) {
                file.delete();
            }
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            bo = new BufferedOutputStream(
                    new FileOutputStream(file, isAppend));
            byte[] outBuf = input.getBytes(UTF_8);
            bo.write(outBuf, 0, outBuf.length);
            bo.close();
            bo.flush();
        } catch (Exception e) {
        } finally {
            closeQuietly(bo);
        }
    }

    /**
     * 从文件中读取数据
     */
    public static byte[] readBytesFromFile(File file) {
        byte[] data = null;
        FileInputStream iStream = null;

        try {
            if (file.exists() && file.isFile()) {
                iStream = new FileInputStream(file);
                data = convertInputStreamToBytes(iStream);
            }
            // Null for a missing path or a directory; otherwise the bytes, unless
            // convertInputStreamToBytes returned null after a read error.
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(iStream);
        }

    }
}
