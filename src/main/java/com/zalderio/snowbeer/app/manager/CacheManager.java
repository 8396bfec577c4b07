package com.zalderio.snowbeer.app.manager;

/**
 * 缓存管理器
 *
 */

public class CacheManager {

}
