// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): time units in milliseconds.
package com.blankj.utilcode.constant;

public final class TimeConstants {
    public static final int MSEC = 1;
    public static final int SEC = 1000;
    public static final int MIN = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;
}
