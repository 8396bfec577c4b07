package com.zalderio.snowbeer.app.entity;

/**
 * Public string fields for upload. Longitude and latitude are text, not numbers, and unset fields
 * stay null.
 */
public class ManageTerminalUploadEntity {
    public String appuser;//当前用户
    public String zdejlx;//场所类型
    public String zdywx;//终端业务性质
    public String zxglqy;//责任区域
    public String hzzt;//合作状态
    public String dlws;//代理与勿商
    public String jxs;//经销商
    public String office;//业务员
    public String zdyjlx;//一级类型
    public String zdsjlx;//三级类型

    public String ywb;//业务岗
    public String yd;//烟点
    public String xyzd;//下游组点
    public String zdfw;//终端范围
    public String zzlongitude;//经度
    public String zzlatitude;//纬度
    public String lx;
    public String lv_desc;
}
