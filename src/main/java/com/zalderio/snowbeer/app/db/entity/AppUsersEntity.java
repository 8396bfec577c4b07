/*
 * Holds the profile of a signed-in account as one mutable bean: identity, sales organisation and
 * channel fields, page-size limits, token and expiry, feature flags, typed lists and two nested
 * objects, tcskey and qykey. Values arrive either all at once through the long constructor or one
 * by one through setters, and menus, tcskey and qykey can only be filled through their setters.
 * Every value is stored as given, except that six getters turn a null or empty string into "" and
 * martetOrgRealTimestock starts at false.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.entity.bean.EtCtfBean;
import com.zalderio.snowbeer.app.entity.bean.MenusBean;

import java.util.List;

public class AppUsersEntity {
    /**
     * Boxed Long, so it stays null after the no-arg constructor and when null is passed to the
     * full one.
     */
    private Long id;
    /**
     * 登录ID
     */
    private String partner;
    /**
     * 登录用户名称
     */
    private String name;
    /**
     * 用户帐号
     */
    private String appuser;
    /**
     * 消息提示
     */
    private String message;
    /**
     * 返回状态
     */
    private String status;
    /**
     * 销售组织
     */
    private String sales_org;
    /**
     * 办事处
     */
    private String sales_office;
    /**
     * 销售组
     */
    private String sales_group;
    /**
     * 大区
     */
    private String sales_area;
    /**
     * 办事处类型
     */
    private String llz;
    /**
     * app版本号
     */
    private String app_version;
    /**
     * Pos表客户维度的区域的显示与不显示标记
     * SALESOFFICE+PAREAFLAG
     */
    private String pareaflag;
    /**
     * Plain string held apart from the typed menus list; nothing in this class converts between
     * the two or keeps them in step.
     */
    private String menues;
    /**
     * 订单最大商品数量
     */
    private String appxs;
    /**
     * 拜访单最大商品数量
     */
    private String appgl;
    /**
     * 拜访单商品分页浏览数量
     */
    private String appdc;
    /**
     * 拜访单促销员最大陈列数量
     */
    private String appcxy;
    /**
     * 用户token
     */
    private String user_token;
    /**
     * token有效时间(精确到秒)
     */
    private String user_token_timeout;
    /**
     * 渠道
     */
    private String ex_potion;
    /**
     * 渠道编码
     */
    private String ex_potion_code;
    /**
     * 渠道名称
     */
    private String ex_org_desc;
    /**
     * 大区
     */
    private String large_area;
    /**
     * 岗位
     */
    private String user_position;
    /**
     * 事业部
     */
    private String business_department;
    /**
     * 分销团队
     */
    private String sales_team;
    /**
     * 用户电话
     */
    private String user_phone;
    /**
     * 用户头像
     */
    private String user_head;
    /**
     * 客户组
     */
    private String ex_group;
    /**
     * 销售部门
     */
    private String sales_station;
    /**
     * "01":"初始密码  强制修改"  ; "02":"忘记密码 强制修改"; "03":"密码修改成功可登陆"
     */
    private String passwordtype;
    /**
     * IMEI号
     */
    private String imei;

    /**
     * 	维护实时库存(Y显示 不维护密码 N默认)
     * 	维护实时库存(Y显示 维护密码 N 不显示)
     */
    private Boolean martetOrgRealTimestock = false;

    /**
     * 经销商其他销售人员标识，Y为是，否为默认值
     */
    private String drit_salesman;
    /**
     * 该字段为空或者无，则没有组织架构，为其他值则有组织架构
     */
    private String isorg;
    /**
     * 是否开启小区域 X不开启，O开启
     */
    private String miniarea_flag;

    /**
     * 汇总配比
     */
    private String zai;

    /**
     * AI功能显示字段 若否 则功能全屏蔽
     */
    private String zfn;
    /**
     * AI人员列表权限控制字段  1  全部   2部分
     */
    private String zimeimaint;

    /**
     * 菜单列表
     */
    private List<MenusBean> menus;
    /**
     * Unlike menus, this list is one of the full constructor's arguments, so it can arrive
     * populated at construction.
     */
    private List<EtCtfBean> et_ctf;
    /**
     * Neither constructor assigns tcskey or qykey; they stay null until setTcskey or setQykey is
     * called.
     */
    private TCOSEntity tcskey;
    private QingYunEntity qykey;

    /**
     * Parameters run in their own positional order, which does not match the field declarations
     * above, so a caller passing values by position must follow this signature.
     */
    public AppUsersEntity(Long id, String partner, String name, String appuser,
            String message, String status, String sales_area, String sales_org,
            String sales_office, String sales_group, String llz, String app_version,
            String pareaflag, String menues, String appxs, String appgl, String appdc,
            String appcxy, String user_token, String user_token_timeout, String ex_potion,
            String ex_potion_code, String ex_org_desc, String large_area, String user_position,
            String business_department, String sales_team, String user_phone, String user_head,
            String ex_group, String sales_station, String passwordtype, String imei,
            Boolean martetOrgRealTimestock, String drit_salesman, String isorg,
            String miniarea_flag, String zai, String zfn, String zimeimaint,List<EtCtfBean> et_ctf) {
        this.id = id;
        this.partner = partner;
        this.name = name;
        this.appuser = appuser;
        this.message = message;
        this.status = status;
        // sales_area is the seventh argument, ahead of sales_org, sales_office and sales_group,
        // although its field is declared after them; swapping two of these strings would compile
        // and silently misfile both.
        this.sales_area = sales_area;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.llz = llz;
        this.app_version = app_version;
        this.pareaflag = pareaflag;
        this.menues = menues;
        this.appxs = appxs;
        this.appgl = appgl;
        this.appdc = appdc;
        this.appcxy = appcxy;
        this.user_token = user_token;
        this.user_token_timeout = user_token_timeout;
        this.ex_potion = ex_potion;
        this.ex_potion_code = ex_potion_code;
        this.ex_org_desc = ex_org_desc;
        this.large_area = large_area;
        this.user_position = user_position;
        this.business_department = business_department;
        this.sales_team = sales_team;
        this.user_phone = user_phone;
        this.user_head = user_head;
        this.ex_group = ex_group;
        this.sales_station = sales_station;
        this.passwordtype = passwordtype;
        this.imei = imei;
        // Overwrites the field's false initializer, so passing null here leaves the flag null
        // rather than false.
        this.martetOrgRealTimestock = martetOrgRealTimestock;
        this.drit_salesman = drit_salesman;
        this.isorg = isorg;
        this.miniarea_flag = miniarea_flag;
        this.zai = zai;
        this.zfn = zfn;
        this.zimeimaint = zimeimaint;
        // Ends without touching menus, tcskey or qykey, so an object built here still needs their
        // setters before those getters return anything but null.
        this.et_ctf = et_ctf;
    }

    public QingYunEntity getQykey() {
        return qykey;
    }

    public void setQykey(QingYunEntity qykey) {
        this.qykey = qykey;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller that adds or removes items
     * changes this entity's list too.
     */
    public List<EtCtfBean> getEt_ctf() {
        return et_ctf;
    }

    public void setEt_ctf(List<EtCtfBean> et_ctf) {
        this.et_ctf = et_ctf;
    }

    /**
     * Null until setMenus is called, since no constructor fills it; check before iterating.
     */
    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    /**
     * Leaves every field null except martetOrgRealTimestock, which keeps its false initializer.
     */
    public AppUsersEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartner() {
        return this.partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getName() {
        // Turns both null and "" into "", so a view can show or concatenate the name without a
        // null check; the field itself keeps whatever was set, including null.
        if(TextUtils.isEmpty(name)){
            return "";
        }
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSales_org() {
        return this.sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return this.sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return this.sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getPareaflag() {
        return this.pareaflag;
    }

    public void setPareaflag(String pareaflag) {
        this.pareaflag = pareaflag;
    }

    public String getSales_area() {
        return this.sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
    }

    public String getLlz() {
        return this.llz;
    }

    public void setLlz(String llz) {
        this.llz = llz;
    }

    public String getMenues() {
        return this.menues;
    }

    public void setMenues(String menues) {
        this.menues = menues;
    }

    public String getAppxs() {
        return this.appxs;
    }

    public void setAppxs(String appxs) {
        this.appxs = appxs;
    }

    public String getAppgl() {
        return this.appgl;
    }

    public void setAppgl(String appgl) {
        this.appgl = appgl;
    }

    public String getAppdc() {
        return this.appdc;
    }

    public void setAppdc(String appdc) {
        this.appdc = appdc;
    }

    public String getAppcxy() {
        return this.appcxy;
    }

    public void setAppcxy(String appcxy) {
        this.appcxy = appcxy;
    }

    public String getUser_token() {
        return this.user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * Returned as the raw stored string; this class does no parsing or expiry check, so callers
     * comparing it with the current time must convert it themselves.
     */
    public String getUser_token_timeout() {
        return this.user_token_timeout;
    }

    public void setUser_token_timeout(String user_token_timeout) {
        this.user_token_timeout = user_token_timeout;
    }

    public String getLarge_area() {
        // Same empty-to-"" rule as getName. getUser_position, getBusiness_department,
        // getSales_team and getUser_phone below follow it too, while the remaining string getters
        // can return null.
        if(TextUtils.isEmpty(large_area)){
            return "";
        }
        return this.large_area;
    }

    public void setLarge_area(String large_area) {
        this.large_area = large_area;
    }

    public String getUser_position() {
        if(TextUtils.isEmpty(user_position)){
            return "";
        }
        return this.user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getBusiness_department() {
        if(TextUtils.isEmpty(business_department)){
            return "";
        }
        return this.business_department;
    }

    public void setBusiness_department(String business_department) {
        this.business_department = business_department;
    }

    public String getSales_team() {
        if(TextUtils.isEmpty(sales_team)){
            return "";
        }
        return this.sales_team;
    }

    public void setSales_team(String sales_team) {
        this.sales_team = sales_team;
    }

    public String getUser_phone() {
        if(TextUtils.isEmpty(user_phone)){
            return "";
        }
        return this.user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    /**
     * Unlike getUser_phone just above, returns the raw field, so a null head value passes straight
     * through to the caller.
     */
    public String getUser_head() {
        return this.user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getEx_potion() {
        return this.ex_potion;
    }

    public void setEx_potion(String ex_potion) {
        this.ex_potion = ex_potion;
    }

    public String getEx_org_desc() {
        return this.ex_org_desc;
    }

    public void setEx_org_desc(String ex_org_desc) {
        this.ex_org_desc = ex_org_desc;
    }

    public String getEx_group() {
        return this.ex_group;
    }

    public void setEx_group(String ex_group) {
        this.ex_group = ex_group;
    }

    public String getSales_station() {
        return this.sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }

    public String getPasswordtype() {
        return this.passwordtype;
    }

    public void setPasswordtype(String passwordtype) {
        this.passwordtype = passwordtype;
    }

    /**
     * May return null when null was set or given to the full constructor, so unboxing straight
     * into a boolean can throw NullPointerException; only an object built with the no-arg
     * constructor and never given a value through the setter is sure to hold false.
     */
    public Boolean getMartetOrgRealTimestock() {
        return martetOrgRealTimestock;
    }

    public void setMartetOrgRealTimestock(Boolean martetOrgRealTimestock) {
        this.martetOrgRealTimestock = martetOrgRealTimestock;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDrit_salesman() {
        return this.drit_salesman;
    }

    public void setDrit_salesman(String drit_salesman) {
        this.drit_salesman = drit_salesman;
    }

    public String getIsorg() {
        return this.isorg;
    }

    public void setIsorg(String isorg) {
        this.isorg = isorg;
    }

    public String getMiniarea_flag() {
        return this.miniarea_flag;
    }

    public void setMiniarea_flag(String miniarea_flag) {
        this.miniarea_flag = miniarea_flag;
    }

    public String getZimeimaint() {
        return this.zimeimaint;
    }

    public void setZimeimaint(String zimeimaint) {
        this.zimeimaint = zimeimaint;
    }

    public String getZfn() {
        return this.zfn;
    }

    public void setZfn(String zfn) {
        this.zfn = zfn;
    }

    public TCOSEntity getTcskey() {
        return tcskey;
    }

    public void setTcskey(TCOSEntity tcskey) {
        this.tcskey = tcskey;
    }

    public String getZai() {
        return zai;
    }

    public void setZai(String zai) {
        this.zai = zai;
    }

    public String getEx_potion_code() {
        return ex_potion_code;
    }

    public void setEx_potion_code(String ex_potion_code) {
        this.ex_potion_code = ex_potion_code;
    }
}
