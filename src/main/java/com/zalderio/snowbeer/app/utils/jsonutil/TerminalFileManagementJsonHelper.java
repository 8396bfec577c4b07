/*
 * Flattens a terminal profile entity into a single JSON object text. Each getter's value is
 * written unchanged under its field name, and the photos are a nested value from
 * PhotoUploadJsonHelper. Unlike SupervisionTerFileJsonHelper, it does not route values through
 * StringUtils.getLegalString. It also keeps whatever was built when an exception occurs.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;

import org.json.JSONObject;

public class TerminalFileManagementJsonHelper {


    /**
     * Keys are written in a fixed order into a fresh object. With org.json, putting a null value
     * removes the key, so a getter that returns null leaves that key out of the result instead of
     * writing an empty string.
     */
    public static String getTerminalFileManagementJson(TerminalFileManagementEntity entity) {
        // Null input yields "" rather than "{}".
        if (null == entity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            root.put("zzddzd", entity.getZzddzd());//  所属总代
            root.put("zzddjxs", entity.getZzddjxs());//所属经销商
            root.put("zzddyjzdrx", entity.getZzddyjzdrx());//一级终端溯源
            root.put("zzddejzdrx", entity.getZzddejzdrx());//二级终端溯源
            root.put("zzddsjzdrx", entity.getZzddsjzdrx());//三级终端溯源
            root.put("zzddzdpz", entity.getZzddzdpz());//终端品种
            root.put("zzddzddz", entity.getZzddzddz());//终端档次
            root.put("zzddgjr", entity.getZzddgjr());//关键人

            root.put("zzddgjrdh", entity.getZzddgjrdh());//关键人电话
            root.put("zzddyydh", entity.getZzddyydh());//营业电话
            root.put("zzddsfry", entity.getZzddsfry());//是否有人值守
            root.put("zzddyyzt", entity.getZzddyyzt());//营业状态
            root.put("zzddgmsj", entity.getZzddgmsj());//购买时间
            root.put("zzddgmpz", entity.getZzddgmpz());//购买品种

            root.put("zzddsnzdzt", entity.getZzddsnzdzt());//当月商务花费
            root.put("zzddjp", entity.getZzddjp());//等级是否改变
            root.put("zzdddqzdzt", entity.getZzdddqzdzt());//当前重点状态
            root.put("zzddcprx", entity.getZzddcprx());//车牌认协
            root.put("zzddbfpc", entity.getZzddbfpc());//拜访评测

            root.put("zzddscbfsj", entity.getZzddscbfsj());//上次拜访时间
            root.put("zzzdmc1", entity.getZzzdmc1());//终端名称
            root.put("zzddsfryzw", entity.getZzddsfryzw());//是否有人值守
            root.put("zzddkyrq", entity.getZzddkyrq());
            root.put("zzddjxs2", entity.getZzddjxs2());
            root.put("zzddjxs3", entity.getZzddjxs3());//所属经销商名称
            root.put("zzfld0000zm", entity.getZzfld0000zm());//拼写首字母
            root.put("zzsfzdywymz", entity.getZzsfzdywymz());//是否公司围墙十米范围内有竞品

            root.put("zzprotocol", entity.getZzprotocol());//PR：服务协议价-元
            root.put("zzstoretype", entity.getZzstoretype());//门店类型
            root.put("zzfld00015r", entity.getZzfld00015r());//  PR：服务曾大小资产-元
            root.put("zzfld00015s", entity.getZzfld00015s());//PR：Outlet label
            root.put("zzgdfj", entity.getZzgdfj());//PR：Outlet facade
            root.put("zzfld00017p", entity.getZzfld00017p());
            root.put("zzfld00015t", entity.getZzfld00015t());//PR：Contract signed
            root.put("zzfld00017o", entity.getZzfld00017o());//PR：ColdDrink
            root.put("zzfld00019t", entity.getZzfld00019t());//Shipper ID(送货商)

            root.put("photo", PhotoUploadJsonHelper.getPhotoUploadArray(entity.photo));//照片
        } catch (Exception e) {
        }

        // Because the catch is empty, an exception partway through still reaches this return, and
        // the text then holds only the keys put before the failure.
        return root.toString();
    }

}
