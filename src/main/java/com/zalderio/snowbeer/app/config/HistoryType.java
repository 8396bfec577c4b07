/*
 * Three history-range choices whose ordinals follow the order last, two_day, today.
 */
package com.zalderio.snowbeer.app.config;

public enum HistoryType {
    last, two_day, today
}
