/*
 * Stores two independent offline flags in SPUtils' default preferences, and passes home-page
 * offline snapshots to and from the OfflneUseDataEntityHelper database helper.
 */
package com.zalderio.snowbeer.app.utils;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;
import com.zalderio.snowbeer.app.db.helper.OfflneUseDataEntityHelper;

public class OfflneUseUtils {

    /**
     * 保存离线状态
     *
     * @param offline
     */
    public static void saveOfflne(boolean offline) {
        // Key "isoffline" reads back as false until something has been saved.
        SPUtils.getInstance().put("isoffline", offline);
    }

    /**
     * 获取离线状态
     */
    public static boolean getOffline() {
        boolean aBoolean = SPUtils.getInstance().getBoolean("isoffline",false);
        return aBoolean;
    }

    /**
     * 保存选中离线状态
     *
     * @param offline
     */
    public static void saveOfflneChoose(boolean offline) {
        // Key "isofflineChoose" is separate from "isoffline", and neither setter touches the other
        // flag.
        SPUtils.getInstance().put("isofflineChoose", offline);
    }

    /**
     * 获取选中离线状态
     */
    public static boolean getOfflineChoose() {
        boolean aBoolean = SPUtils.getInstance().getBoolean("isofflineChoose",false);
        return aBoolean;
    }

    //离线使用公共标识
    public static String TYPE="HOMEPAGE";

    //保存首页离线数据
    public static void saveHomePage(OfflineUseDateEntity offlineUseDateEntity){
        OfflneUseDataEntityHelper.getInstance().save(offlineUseDateEntity);
    }

    //按类型查询离线数据
    public static OfflineUseDateEntity getHomePage(String TYPE){
        // The parameter shadows the static TYPE field, so the query uses the caller's argument,
        // not that field.
        OfflineUseDateEntity offlineUseDateEntity = OfflneUseDataEntityHelper.getInstance().query(TYPE);
        return offlineUseDateEntity;
    }

}
