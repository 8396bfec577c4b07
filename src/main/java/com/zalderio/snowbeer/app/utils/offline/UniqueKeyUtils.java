/*
 * Builds an order key of the form "U<app user>M<imei>T<current millis>N<three-digit serial>",
 * where the serial lives in SharedPreferences and advances on every call.
 */
package com.zalderio.snowbeer.app.utils.offline;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.utils.config.Global;

public class UniqueKeyUtils {

    /**
     * 获取定单唯一的表示符
     * 唯一表示符规则 U用户帐号M设备IMEI T手机系统时间N顺序号
     * @return
     */
    public synchronized static String getUniqueKey() {
        String result = "";
        String imei = SPUtils.getInstance().getString("imei");
        long time = OfflineTimeUtils.getInstance().getNowMillis();
        int num = SPUtils.getInstance().getInt("SP_SERIAL_NUM", 0);
        // A stored 7 yields "007" and stores 8, while 999 yields "999" and stores 1000, which the
        // next call resets to 0 and renders as "000".
        if (num > 999) {
            num = 0;
        }
        String num_str = "";
        if (num >= 100) {
            num_str = "" + num;
        } else if (num >= 10 ) {
            num_str = "0" + num;
        } else {
            num_str = "00" + num;
        }
        num++;
        SPUtils.getInstance().put("SP_SERIAL_NUM", num);

        result = "U" + Global.getAppuser()
                + "M" + imei
                + "T" + time
                + "N" + num_str;
        return result;
    }
}
