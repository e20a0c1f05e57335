/*
 * Sends log messages to the orhanobut Logger at info and error level, and appends tagged lines to
 * a per-day text file under the external storage root. Each public method catches its own
 * exceptions, so logging never throws to the caller. The two date formats are created lazily on
 * first use and then reused.
 */
package com.cylavo.geego.utils;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日志记录
 */
public class LoggerUtil {

    private static final String PROJECT_NAME = "geego";

    private static SimpleDateFormat sDateFormat;

    private static SimpleDateFormat sTimeFormat;

    public static void info(String msg) {
        try {
            Logger.i(msg);
        } catch (Exception e) {
        }
    }

    public static void i(String msg) {
        info(msg);
    }

    /**
     * error 级别log日志
     */
    public static void x(Exception e) {
        try {
            // Logs only the message, without a stack trace; an exception with no message logs
            // nothing.
            if (e != null && e.getMessage() != null) {
                Logger.e(e.getMessage());
            }
        } catch (Exception e1) {
        }
    }

    /**
     * error 级别log日志, with the stack trace
     */
    public static void logException(Exception e) {
        try {
            Logger.e(e, "exception");
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getDateFormat() {
        // Created on the first call and reused afterwards, as is the time format below.
        if (sDateFormat == null) {
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        return sDateFormat;
    }

    private static SimpleDateFormat getTimeFormat() {
        if (sTimeFormat == null) {
            sTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        }
        return sTimeFormat;
    }

    public static void logFile(String tag, String msg) {
        try {
            Date date = Calendar.getInstance().getTime();
            // One file per day, named like yyyy-MM-dd.txt, with each line prefixed by an MM-dd
            // HH:mm:ss timestamp.
            String fileName = getDateFormat().format(date) + ".txt";
            String currentTime = getTimeFormat().format(date);
            // Passes the external root, then geego, then log, then the file name to
            // MiscUtil.concatPath in turn.
            String externalRoot = MiscUtil.concatPath(
                    Environment.getExternalStorageDirectory().getAbsolutePath(), PROJECT_NAME);
            String dirPath = MiscUtil.concatPath(externalRoot, "log");
            String filePath = MiscUtil.concatPath(dirPath, fileName);
            String strLog = currentTime + " " + tag + " " + msg + "\n";
            // Opens in append mode, so each call adds one line to the day's file; the file and its
            // directories are created when missing.
            IOUtil.writeStringToFile(strLog, new File(filePath), true);
        } catch (Exception e1) {
        }
    }
}
