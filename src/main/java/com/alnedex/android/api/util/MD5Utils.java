/*
 * Hashes a file or a UTF-8 string with MD5 and writes the digest as base-16 text. Both methods get
 * a new MessageDigest from newDigest and turn the 16-byte result into a positive BigInteger before
 * printing it.
 */
package com.alnedex.android.api.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as lower-case hex. Leading zeros are not written, so the text can be shorter than 32
 * characters (callers pad it).
 */
public class MD5Utils {

    public static String getFileMD5(File file) {
        // A new digest is made for each call, so concurrent calls share no state.
        MessageDigest digest = newDigest();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            // Any IOException, including a missing file, gives an empty string rather than a hash.
            return "";
        }
        // Signum 1 keeps the value positive even when the first byte has its top bit set.
        // toString(16) drops leading zeros: a digest starting with byte 0x0f prints as 31
        // characters.
        return new BigInteger(1, digest.digest()).toString(16);
    }

    public static String getMD5(String text) {
        MessageDigest digest = newDigest();
        // A null text throws NullPointerException here.
        digest.update(text.getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, digest.digest()).toString(16);
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
