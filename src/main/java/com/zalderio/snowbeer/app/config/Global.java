/*
 * Caches the signed-in user in one static field. On the first request it loads the first row that
 * AppUsersEntityHelper returns and parses that row's stored menus JSON into a MenusBean list.
 * setUser replaces or clears the cache, and the accessors below read through getUser. getAppuser
 * and getUserBp post a LoginOutEvent on the EventBus and return "" when the user or that field is
 * missing.
 */
package com.zalderio.snowbeer.app.config;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.bean.MenusBean;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Global {
    private static AppUsersEntity appUsersEntity;

    //静态方法创建单例的初始化方法
    public synchronized static AppUsersEntity getUser() {
        // Loads only while the cache is empty, so after setUser(null) the next call reads the
        // database again; with no rows the cache stays null.
        if (appUsersEntity == null) {
            List<AppUsersEntity> list = AppUsersEntityHelper.getInstance().loadAll();
            if (Lists.isNotEmpty(list)) {
                appUsersEntity = list.get(0);
                // Menus are stored as JSON on the entity and are converted here once, when the
                // user is loaded.
                appUsersEntity.setMenus((List<MenusBean>) GsonUtil.fromJson(appUsersEntity.getMenues(), new TypeToken<List<MenusBean>>() {}.getType()));
            }
        }
        return appUsersEntity;
    }

    public static String getAppuser(){
        if(getUser() == null||TextUtils.isEmpty(getUser().getAppuser())){
            EventBus.getDefault().post(new LoginOutEvent());
            return "";
        }
        return getUser().getAppuser();
    }

    public static String getUserBp(){
        if(getUser() == null||TextUtils.isEmpty(getUser().getPartner())){
            EventBus.getDefault().post(new LoginOutEvent());
            return "";
        }
        return getUser().getPartner();
    }


    /**
     * Synchronized like getUser, so a replacement cannot interleave with a lazy load.
     */
    public synchronized static void setUser(AppUsersEntity user) {
        appUsersEntity = user;
    }


    //是否为销售
    public static boolean isSale() {
        return TextUtils.equals("X",getUser().getAppxs());
    }

    //是否为管理者
    public static boolean isManage() {
        return TextUtils.equals("X",getUser().getAppgl());
    }

    //是否为督导
    public static boolean isSteer() {
        return TextUtils.equals("X",getUser().getAppdc());
    }


    public static String getArea() {
        String sales_area = getUser().getSales_area();
        // Removes every capital O and then trims, so "O 5000 " becomes "5000"; null or empty is
        // returned unchanged.
        return TextUtils.isEmpty(sales_area) ? sales_area : sales_area.replace("O","").trim();
    }

    public static String getOrg() {
        String sales_org = getUser().getSales_org();
        return TextUtils.isEmpty(sales_org) ? sales_org : sales_org.replace("O","").trim();
    }

    public static String getOffice() {
        String sales_office = getUser().getSales_office();
        return TextUtils.isEmpty(sales_office) ? sales_office : sales_office.replace("O","").trim();
    }

    public static String getSalesGroup() {
        String sales_group = getUser().getSales_group();
        return TextUtils.isEmpty(sales_group) ? sales_group : sales_group.replace("O","").trim();
    }

    public static String getLlz() {
        String llz = getUser().getLlz();
        return TextUtils.isEmpty(llz) ? llz : llz.replace("O","").trim();
    }

    /**
     * Returned as stored, without the O stripping that the other getters apply.
     */
    public static String getExGroup() {
        return getUser().getEx_group();
    }

}
