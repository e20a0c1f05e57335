/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, two per
 * byte.
 */
package com.cylavo.geego.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public MD5Utils() {
    }

    public static String encryptMD5(String info) {
        // Uses the platform default charset, so for non-ASCII input the result can differ from
        // MiscUtil.md5, which encodes as UTF-8.
        byte[] bytesOfMessage = info.getBytes();
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance("MD5");
            md.update(bytesOfMessage);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] digest = md.digest();
        StringBuilder builder = new StringBuilder();
        byte[] digestBytes = digest;
        int length = digest.length;

        for(int index = 0; index < length; ++index) {
            byte b = digestBytes[index];
            // Masking with 255 turns a signed byte into 0..255 so it does not sign-extend; byte -1
            // becomes 255, printed "ff".
            int i = b & 255;
            // Values 0..15 have one hex digit, so a leading zero keeps every byte two characters
            // wide; 10 gives "a", written as "0a".
            if (Integer.toHexString(i).length() == 1) {
                builder.append("0");
                builder.append(Integer.toHexString(i));
            } else {
                builder.append(Integer.toHexString(i));
            }
        }

        return builder.toString();
    }
}
