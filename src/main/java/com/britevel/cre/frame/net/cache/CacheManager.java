/*
 * Caches text in files of one folder, with one manager per path. putFileCache writes an absolute
 * expiry time, which is now plus the lifetime in ms, as the first line and the text after it. The
 * file is named by the MD5 hex of the key. getFileCache returns the text after that line, or null
 * when the file is missing, expired (it is then deleted) or unreadable, so every failure reads as
 * a miss.
 */
package com.britevel.cre.frame.net.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache of text replies in one folder. A file holds its expiry time (ms) on the first line
 * and the text after it; expired files read as absent and are deleted.
 */
public class CacheManager {

    private static final Map<String, CacheManager> sManagers = new HashMap<>();

    private final File mDir;

    private CacheManager(String path) {
        mDir = new File(path);
    }

    /**
     * Synchronized so that concurrent callers with the same path share one manager.
     */
    public static synchronized CacheManager getInstance(String path) {
        CacheManager manager = sManagers.get(path);
        if (manager == null) {
            manager = new CacheManager(path);
            sManagers.put(path, manager);
        }
        return manager;
    }

    public String getFileCache(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            // An empty file gives a null line and a non-numeric line throws; both cause
            // NumberFormatExceptions that end in the catch below as a miss.
            long expiresAt = Long.parseLong(reader.readLine());
            if (System.currentTimeMillis() > expiresAt) {
                reader.close();
                file.delete();
                return null;
            }
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, n);
            }
            return builder.toString();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void putFileCache(String key, String value, long expires) {
        if (!mDir.exists() && !mDir.mkdirs()) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(getFile(key)), "UTF-8")) {
            // Written at 1000 with expires 500, the first line is 1500 and reads succeed until the
            // clock passes 1500.
            writer.write((System.currentTimeMillis() + expires) + "\n");
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File getFile(String key) {
        return new File(mDir, HttpCacheUtils.md5(key));
    }
}
