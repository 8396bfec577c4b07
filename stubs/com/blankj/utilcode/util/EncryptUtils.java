// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): digests as upper-case hex.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encryptMD5ToString(String data) {
        if (data == null || data.length() == 0) return "";
        return bytes2HexString(hash(data.getBytes(), "MD5"));
    }

    public static String encryptSHA256ToString(String data) {
        if (data == null || data.length() == 0) return "";
        return bytes2HexString(hash(data.getBytes(), "SHA-256"));
    }

    public static String encryptMD5File2String(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return "";
        File file = new File(filePath);
        if (!file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) md.update(buffer, 0, len);
            return bytes2HexString(md.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        }
    }

    private static byte[] hash(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        char[] ret = new char[bytes.length << 1];
        for (int i = 0, j = 0; i < bytes.length; i++) {
            ret[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }
}
