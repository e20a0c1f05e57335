/*
 * Static helpers that build storage path strings from a Context or the external storage root, and
 * delete, copy, write and read files. The two external directory builders join their pieces
 * through concatPath. The file methods catch exceptions inside their try blocks, so callers see
 * failure only as copyFileTo returning false, readStringFromFile returning an empty string, or
 * silence.
 */
package com.cylavo.geego.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 文件帮助类
 */
public class FileUtil {
    /**
     * 判断是否具有对外部文件系统具备可写权限
     */
    public static boolean isExternalWritable() {
        // Writability is judged only by the mounted state; no permission is checked here.
        return FileUtil.isSdcardMounted();
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSdcardMounted() {
        String storageState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) and every
        // other state give false.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取对外的包目录
     */
    public static String getExternalPackageDir(Context context) {
        // Joins the external storage root with "Android/data/<package name>", so "com.cylavo.geego"
        // gives "<root>/Android/data/com.cylavo.geego".
        return concatPath(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "Android/data/" + context.getPackageName());
    }

    /**
     * 获取对外的项目目录
     */
    public static String getExternalProjectDir(Context context) {
        String packageName = context.getPackageName();
        // Uses only the last dot-separated segment of the package name, so "com.cylavo.geego" gives
        // "<root>/geego". With no dot, lastIndexOf returns -1, the index becomes 0 and the whole
        // name is used.
        int dot = packageName.lastIndexOf('.');
        int Index = dot + 1;
        String internalFilesDir = packageName.substring(Index);
        return concatPath(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), internalFilesDir);
    }

    /**
     * 获取对内的文件目录
     */
    public static String getFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取对内的缓存目录
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 获取对外的文件目录
     */
    public static String getExternalFilesDir(Context context, String type) {
        // Assumes external storage is available: Context.getExternalFilesDir returns null
        // otherwise, and the dereference then throws NullPointerException; the external cache
        // getter below has the same precondition.
        return context.getExternalFilesDir(type).getAbsolutePath();
    }

    /**
     * 获取对外的缓存目录
     */
    public static String getExternalCacheDir(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 连接路径
     */
    public static String concatPath(String parent, String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(parent);
        // A separator is added only when parent lacks a trailing one, so "/a" + "b" and "/a/" +
        // "b" both give "/a/b"; a leading separator on path is kept, so "/a/" + "/b" gives
        // "/a//b".
        if (!parent.endsWith(File.separator)) {
            sb.append(File.separator);
        }
        sb.append(path);
        return sb.toString();
    }

    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        try {
            // Works depth-first, removing each child's contents before the child, so a
            // subdirectory is already empty when delete is called on it. The directory passed in
            // is emptied but not itself deleted, and a null from listFiles ends the walk through
            // the catch.
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    deleteFile(f);
                    f.delete();
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 复制文件
     */
    public static boolean copyFileTo(File src, File dest) {
        // Returns false without touching dest unless src is an existing regular file.
        if (src.isFile() && src.exists()) {
            if (dest.exists())
                dest.delete();
            FileInputStream fi = null;
            FileOutputStream fo = null;
            dest.getParentFile().mkdirs();
            try {
                dest.createNewFile();
                fi = new FileInputStream(src);
                // Copies in 1 KB chunks until read returns -1, so a 2500-byte file is written as
                // 1024, 1024 and 452 bytes.
                byte[] buf = new byte[1024];
                fo = new FileOutputStream(dest);
                int len;
                while ((len = fi.read(buf)) != -1) {
                    fo.write(buf, 0, len);
                }
                fi.close();
                fo.close();
                // True only after both streams close; any exception while creating, reading or
                // writing falls through to false.
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 将字符串写入文件
     */
    public static void writeStringToFile(String input, File file) {
        BufferedOutputStream bo = null;
        try {
            // The file is deleted and recreated with its parent directories, so the write always
            // starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            bo = new BufferedOutputStream(
                    new FileOutputStream(file, false));
            // Encodes as UTF-8, so a character such as 中 takes three bytes.
            byte[] outBuf = input.getBytes("UTF-8");
            bo.write(outBuf, 0, outBuf.length);
            bo.close();
            bo.flush();
        } catch (Exception e) {
        } finally {
            // Runs again in finally to cover the case where an exception skips the close in the
            // try; closeQuietly ignores errors from a repeated close.
            IOUtil.closeQuietly(bo);
        }
    }

    /**
     * 从文件中读取字符串
     */
    public static String readStringFromFile(File file) {
        String string = "";
        byte[] data = null;
        FileInputStream iStream = null;

        try {
            // A missing path or a directory leaves data null, and the method returns the empty
            // string rather than null, just as it does after any read error.
            if (file.exists() && file.isFile()) {
                iStream = new FileInputStream(file);
                data = IOUtil.convertInputStreamToBytes(iStream);
            }
            if (data != null) {
                string = new String(data, "UTF-8");
            }
        } catch (Exception e) {
        } finally {
            IOUtil.closeQuietly(iStream);
        }
        return string;
    }
}
