/*
 * Serializes terminal supervision data to JSON text. One overload turns a list of attribute checks
 * into a JSON array of objects. The other flattens a single terminal profile into one JSON object
 * plus a nested photo array. Both overloads pass each scalar through StringUtils.getLegalString
 * and get photos from PhotoUploadJsonHelper.getPhotoUploadArray. Neither keeps state. On empty
 * input or any exception they return an empty string rather than an empty array or object, so
 * callers must treat "" as no data.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.TerminalFileEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupervisionTerFileJsonHelper {

    /**
     * Builds one JSON object per entity, in list order, from its four comparison fields and its
     * photo array, and appends it to the array. For example, a two-element list yields a
     * two-element JSON array text. Entities are read through public fields, not getters.
     */
    public static String getTerminalFileString(List<TerminalFileEntity> list) {

        // When Lists.isEmpty reports the list as empty, the result is "" rather than "[]", so that
        // result cannot be parsed as JSON.
        if (Lists.isEmpty(list)) {
            return "";
        }
        JSONArray root = new JSONArray();
        try {
            JSONObject child;
            // A null element would fail on field access, and the catch below then discards every
            // object built so far.
            for (TerminalFileEntity entity : list) {
                child = new JSONObject();
                child.put("attribute", StringUtils.getLegalString(entity.attribute));//属性
                child.put("value", StringUtils.getLegalString(entity.value));//本网点情况
                child.put("judge", StringUtils.getLegalString(entity.judge));//比较判断
                child.put("judge_value", StringUtils.getLegalString(entity.judge_value));//比较值

                child.put("photo", PhotoUploadJsonHelper.getPhotoUploadArray(entity.photo));//照片

                root.put(child);
            }
        } catch (Exception e) {
            // Any failure while building, including one from the photo helper, drops the whole
            // array, so partial output is never returned.
            return "";
        }
        return root.toString();
    }


    /**
     * Writes the same profile keys as TerminalFileManagementJsonHelper, except that this version
     * includes zzddjp1 and not zzfld00019t. Every scalar passes through StringUtils.getLegalString
     * first, and the photo array is added last.
     */
    public static String getTerminalFileString(TerminalFileManagementEntity entity) {

        // A null profile yields "" rather than "{}".
        if (null == entity) {
            return "";
        }
        JSONObject root = new JSONObject();
        try {
            root.put("zzddzd", StringUtils.getLegalString(entity.getZzddzd()));//所属总代
            root.put("zzddjxs", StringUtils.getLegalString(entity.getZzddjxs()));//所属经销商
            root.put("zzddyjzdrx", StringUtils.getLegalString(entity.getZzddyjzdrx()));//一级终端溯源
            root.put("zzddejzdrx", StringUtils.getLegalString(entity.getZzddejzdrx()));//二级终端溯源
            root.put("zzddsjzdrx", StringUtils.getLegalString(entity.getZzddsjzdrx()));//三级终端溯源
            root.put("zzddzdpz", StringUtils.getLegalString(entity.getZzddzdpz()));//终端品种
            root.put("zzddzddz", StringUtils.getLegalString(entity.getZzddzddz()));//终端档次
            root.put("zzddgjr", StringUtils.getLegalString(entity.getZzddgjr()));//关键人
            root.put("zzddgjrdh", StringUtils.getLegalString(entity.getZzddgjrdh()));//关键人电话
            root.put("zzddyydh", StringUtils.getLegalString(entity.getZzddyydh()));//营业电话
            root.put("zzddsfry", StringUtils.getLegalString(entity.getZzddsfry()));//是否有人值守
            root.put("zzddyyzt", StringUtils.getLegalString(entity.getZzddyyzt()));//营业状态
            root.put("zzddgmsj", StringUtils.getLegalString(entity.getZzddgmsj()));//购买时间
            root.put("zzddgmpz", StringUtils.getLegalString(entity.getZzddgmpz()));//购买品种

            root.put("zzddsnzdzt", StringUtils.getLegalString(entity.getZzddsnzdzt()));//当月商务花费

            root.put("zzddjp", StringUtils.getLegalString(entity.getZzddjp()));//等级是否改变
            root.put("zzdddqzdzt", StringUtils.getLegalString(entity.getZzdddqzdzt()));//当前重点状态
            root.put("zzddjp1", StringUtils.getLegalString(entity.getZzddjp1()));//意见描述
            root.put("zzddcprx", StringUtils.getLegalString(entity.getZzddcprx()));//车牌认协

            root.put("zzddbfpc", StringUtils.getLegalString(entity.getZzddbfpc()));//拜访评测
            root.put("zzddscbfsj", StringUtils.getLegalString(entity.getZzddscbfsj()));//上次拜访时间
            root.put("zzzdmc1", StringUtils.getLegalString(entity.getZzzdmc1()));//终端名称
            root.put("zzddsfryzw", StringUtils.getLegalString(entity.getZzddsfryzw()));//是否有人值守
            root.put("zzddkyrq", StringUtils.getLegalString(entity.getZzddkyrq()));
            root.put("zzddjxs2", StringUtils.getLegalString(entity.getZzddjxs2()));
            root.put("zzddjxs3", StringUtils.getLegalString(entity.getZzddjxs3()));//所属经销商名称
            root.put("zzfld0000zm", StringUtils.getLegalString(entity.getZzfld0000zm()));//拼写首字母

            root.put("zzsfzdywymz", StringUtils.getLegalString(entity.getZzsfzdywymz()));//是否公司围墙十米范围内有竞品


            root.put("zzprotocol", StringUtils.getLegalString(entity.getZzprotocol()));//PR：服务协议价-元
            root.put("zzfld00015r", StringUtils.getLegalString(entity.getZzfld00015r()));//PR：服务曾大小资产-元
            root.put("zzfld00015s", StringUtils.getLegalString(entity.getZzfld00015s()));//PR：Outlet label
            root.put("zzgdfj", StringUtils.getLegalString(entity.getZzgdfj()));//PR：Outlet facade
            root.put("zzfld00017p", StringUtils.getLegalString(entity.getZzfld00017p()));
            root.put("zzfld00015t", StringUtils.getLegalString(entity.getZzfld00015t()));//PR：Contract signed
            root.put("zzfld00017o", StringUtils.getLegalString(entity.getZzfld00017o()));//PR：ColdDrink
            root.put("zzstoretype", StringUtils.getLegalString(entity.getZzstoretype()));//门店类型

            // Photos are the only nested value; every other value in this object is the result of
            // getLegalString.
            root.put("photo", PhotoUploadJsonHelper.getPhotoUploadArray(entity.getPhoto()));//照片


        } catch (Exception e) {
            // On any exception the partly filled object is discarded, so callers never see a
            // profile with only some of its keys.
            return "";
        }
        return root.toString();
    }

}
