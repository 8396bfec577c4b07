package com.britevel.cre.frame.net.cache;

import com.britevel.cre.frame.config.LibConfig;

/**
 * Stores http replies for later requests; expires is the lifetime in ms, 0 or -1 means no cache.
 */
public class HttpCacheManager {

    public static void put(String key, String value, long expires) {
        if (expires == 0 || expires == -1 || value == null) {
            return;
        }
        CacheManager.getInstance(LibConfig.APP_HTTP_CACHE_PATH).putFileCache(key, value, expires);
    }
}
