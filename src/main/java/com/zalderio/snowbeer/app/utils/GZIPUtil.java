package com.zalderio.snowbeer.app.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks response payloads: the text is Base64 of GZIP-compressed UTF-8. Text that is not such
 * a payload is returned unchanged.
 */
public class GZIPUtil {

    public static String decompress(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        try {
            byte[] compressed = Base64.decode(str.trim(), Base64.DEFAULT);
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed));
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return str;
        }
    }
}
