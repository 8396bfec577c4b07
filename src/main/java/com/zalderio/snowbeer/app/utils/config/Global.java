/*
 * Caches the logged-in user record loaded from the local database and answers questions about it
 * for the rest of the app. getUser lazily loads the first stored row, parses its menu JSON, and
 * keeps the result in a static field that setUser can replace or clear; most methods below read
 * through getUser. Flag checks compare a user field or a configuration entry with the string X.
 * The sales-structure getters strip the letter O, and the organisation and office tests compare
 * those stripped values with fixed codes. When the user id or name is empty, a LoginOutEvent is
 * posted on the default EventBus.
 */
package com.zalderio.snowbeer.app.utils.config;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.EtCtfBean;
import com.zalderio.snowbeer.app.entity.bean.MenusBean;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Global {

    /**
     * Process-wide cache of the current user, where null means not loaded yet. getUser fills it
     * from the database and setUser overwrites it directly.
     */
    private static AppUsersEntity appUsersEntity;

    /**
     * Synchronized so that two threads calling it on first use do not both query the database and
     * parse the menus. The cached path still takes the class lock.
     */
    public static synchronized AppUsersEntity getUser() {
        if (appUsersEntity == null) {
            // Only the first row is used, and any further stored rows are ignored.
            List<AppUsersEntity> entitys = AppUsersEntityHelper.getInstance().loadAll();
            if (Lists.isNotEmpty(entitys)) {
                appUsersEntity = entitys.get(0);
                // The menus are kept as JSON text in getMenues and parsed once here into a List of
                // MenusBean. A TypeToken is used because a plain List class would lose the element
                // type, and later calls reuse the parsed list from the cache.
                Type type = new TypeToken<List<MenusBean>>() {}.getType();
                appUsersEntity.setMenus((List<MenusBean>) GsonUtil.fromJson(appUsersEntity.getMenues(), type));
                return appUsersEntity;
            } else {
                // With no stored user, an empty entity is returned but not cached. Each call then
                // queries the database again until a row exists or setUser is called, and callers
                // see empty fields on that entity.
                return new AppUsersEntity();
            }
        }
        return appUsersEntity;
    }

    /**
     * 获取appuser
     *
     * @return
     */
    public static String getAppuser() {
        //容错 当user对象或appuser空
        //发送事件处理
        if (getUser() == null || TextUtils.isEmpty(getUser().getAppuser())) {
            // An empty appuser is treated as a logged-out state. The event is posted, and the
            // value saved under the SPUtils key appuser is returned instead, or an empty string if
            // nothing was saved.
            EventBus.getDefault().post(new LoginOutEvent());
            return SPUtils.getInstance().getString("appuser","");
        }
        return getUser().getAppuser();
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public static String getName() {
        //容错 当user对象或name空
        //发送事件处理
        if (getUser() == null || TextUtils.isEmpty(getUser().getName())) {
            // Unlike getAppuser there is no stored fallback, so the caller gets an empty string
            // after the event is posted.
            EventBus.getDefault().post(new LoginOutEvent());
            return "";
        }
        return getUser().getName();
    }

    /**
     * 是否启用预警模块
     * @return
     */
    public static boolean isShowYj(){
        boolean isShow = false;
        if(getUser() != null){
            // Scans the configuration entries for key ZWARNING with value X. The match is exact
            // and case-sensitive, so a value of x or " X" leaves the flag false. The loop stops at
            // the first match.
            List<EtCtfBean> etCtfBean = getUser().getEt_ctf();
            if(Lists.isNotEmpty(etCtfBean)){
                for(EtCtfBean etCtfBean1 : etCtfBean){
                    if(TextUtils.equals(etCtfBean1.getKey(),"ZWARNING") && TextUtils.equals("X",etCtfBean1.getValue())){
                        isShow = true;
                        break;
                    }
                }
            }
        }

        return isShow;
    }

    /**
     * 是否显示上次拜访
     * @return
     */
    public static boolean isShowLastVisit(){
        boolean isShow = false;
        if(getUser() != null){
            // Same scan as isShowYj, keyed on ZDD.
            List<EtCtfBean> etCtfBean = getUser().getEt_ctf();
            if(Lists.isNotEmpty(etCtfBean)){
                for(EtCtfBean etCtfBean1 : etCtfBean){
                    if(TextUtils.equals(etCtfBean1.getKey(),"ZDD") && TextUtils.equals("X",etCtfBean1.getValue())){
                        isShow = true;
                        break;
                    }
                }
            }
        }

        return isShow;
    }

    /**
     * 是否显示大店
     * @return
     */
    public static boolean isShowBigStore(){
        boolean isShow = false;
        if(getUser() != null){
            // Same scan as isShowYj, keyed on ZDDGL.
            List<EtCtfBean> etCtfBean = getUser().getEt_ctf();
            if(Lists.isNotEmpty(etCtfBean)){
                for(EtCtfBean etCtfBean1 : etCtfBean){
                    if(TextUtils.equals(etCtfBean1.getKey(),"ZDDGL") && TextUtils.equals("X",etCtfBean1.getValue())){
                        isShow = true;
                        break;
                    }
                }
            }
        }

        return isShow;
    }


    /**
     * 是否开启协议执行
     * @return
     */
    public static boolean isShowCostProtocolExec(){
        if(getUser() != null){
            List<EtCtfBean> etCtfBean = getUser().getEt_ctf();
            if(Lists.isNotEmpty(etCtfBean)){
                for(EtCtfBean etCtfBean1 : etCtfBean){
                    // Returning from inside the loop gives the same result as the flag-and-break
                    // form of the other scans, keyed here on ZXYI.
                    if(TextUtils.equals(etCtfBean1.getKey(),"ZXYI") && TextUtils.equals("X",etCtfBean1.getValue())){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 是否开启桶装啤酒
     * @return
     */
    public static boolean isShowBucketBeer(){
        boolean isShow = false;
        if(getUser() != null){
            List<EtCtfBean> etCtfBean = getUser().getEt_ctf();
            if(Lists.isNotEmpty(etCtfBean)){
                for(EtCtfBean etCtfBean1 : etCtfBean){
                    // Same scan as isShowYj, keyed on ZBARREL.
                    if(TextUtils.equals(etCtfBean1.getKey(),"ZBARREL") && TextUtils.equals("X",etCtfBean1.getValue())){
                        isShow = true;
                        break;
                    }
                }
            }
        }

        return isShow;
    }
    

    /**
     * 赋值
     * @param user
     */
    public static void setUser(AppUsersEntity user) {
        // Replaces the cache without touching the database. Passing null makes the next getUser
        // reload from storage.
        appUsersEntity = user;
    }


    /**
     * 是否是销售人员
     * @return
     */
    public static boolean isSale(){
        // Only the exact value X marks a sales user; null or any other value gives false, and the
        // same rule holds for the role checks below.
        if (TextUtils.equals("X", getUser().getAppxs()))
            return true;
        return false;
    }

    /**
     * 是否是管理人员
     * @return
     */
    public static boolean isManage(){
        if (TextUtils.equals("X", getUser().getAppgl()))
            return true;
        return false;
    }

    /**
     * 是否是督导人员
     * @return
     */
    public static boolean isSteer(){
        if (TextUtils.equals("X", getUser().getAppdc()))
            return true;
        return false;
    }

    /**
     * 是否是CXY人员
     * @return
     */
    public static boolean isCxy(){
        return TextUtils.equals("X", getUser().getAppcxy());
    }

    public static String getArea(){
        // replace removes every capital O in the string, not only a leading one, and trim then
        // drops surrounding spaces. For example, " O50000617 " becomes "50000617". Null or empty
        // values are returned unchanged.
        String area = getUser().getSales_area();
        if(!TextUtils.isEmpty(area)){
            area = area.replace("O","").trim();
        }
        return area;
    }

    public static String getOrg(){
        String org = getUser().getSales_org();
        if(!TextUtils.isEmpty(org)){
            org = org.replace("O","").trim();
        }
        return org;
    }

    public static String getOffice(){
        String office = getUser().getSales_office();
        if(!TextUtils.isEmpty(office)){
            office = office.replace("O","").trim();
        }
        return office;
    }

    /**
     * Returns the raw office value, without the O stripping that getOffice applies.
     */
    public static String getWithOOffice(){
        String office = getUser().getSales_office();
        return office;
    }

    public static String getSalesGroup(){
        String group = getUser().getSales_group();
        if(!TextUtils.isEmpty(group)){
            group = group.replace("O","").trim();
        }
        return group;
    }

    public static String getSalesStation(){
        String salesStation = getUser().getSales_station();
        if(!TextUtils.isEmpty(salesStation)){
            salesStation = salesStation.replace("O","").trim();
        }
        return salesStation;
    }

    public static String getLlz(){
        String llz = getUser().getLlz();
        if(!TextUtils.isEmpty(llz)){
            llz = llz.replace("O","").trim();
        }
        return llz;
    }

    public static String getExGroup(){
        return getUser().getEx_group();
    }

    public static String getUserBp(){
        return getUser().getPartner();
    }


    public static boolean isOnlyAreaPosition(){
        // True when the user has no sales organisation, whether it is null or empty.
        if(TextUtils.isEmpty(Global.getUser().getSales_org()))
            return true;
        else
            return false;
    }
    
    /**
     * 是否开启AI采集
     * @return
     */
    public static boolean isOpenAiCollection(){
        return TextUtils.equals("X", getUser().getZai());
    }

    public static boolean isChangeToECSB(){
        return false;
    }

    /***
     * 判断是否是江苏组织
     * @return
     */
    public static boolean isJiangsuOrg(){
        // Compares against getOrg, so a stored value that carries O characters still matches once
        // they are stripped.
        return TextUtils.equals("50000617", Global.getOrg());
    }

    /***
     * 判断是否是上海组织
     * @return
     */
    public static boolean isShanghaiOrg(){
        // Either of two org codes counts, and the second is the one isShanghaiHighOrg checks, so
        // that test being true implies this one is true.
        return TextUtils.equals("50000619", getOrg()) || TextUtils.equals("50245256", getOrg());
    }

    /***
     * 判断是否是上海高端组织
     * @return
     */
    public static boolean isShanghaiHighOrg(){
        return TextUtils.equals("50245256", getOrg());
    }

    /**
     * 是否是江苏办事处
     * @return
     */
    public static boolean isJiangsuOffice(){
        // Uses getOffice, the stripped form, rather than getWithOOffice.
        return TextUtils.equals("50254005", getOffice()) || TextUtils.equals("50254034", getOffice());
    }



}
