/*
 * One display item reported in a protocol upload, with its completion state, deduction values and
 * completion photos; photos starts as an empty list.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * <p>协议鲜明陈列上传对象</p>
 */

public class ProtocolVividEntity {
    /**
     * String codes for iscomplete; nothing in the class restricts the field to these values.
     */
    public static final String TYPE_COMPLETE = "1";
    public static final String TYPE_NOT_COMPLETE = "0";
    public String investid;//陈列编号
    public String productcd;
    public String productnm;
    public String require;// 陈列要求
    public String iscomplete; //是否完成
    public String completesituation;// 完成情况
    public List<PhotoUploadEntity> photos = Lists.newArrayList();// 完成情况照片
    public String kjremark;//未完成原因
    public String kjcost;//扣款费用
    public String kjcount;//扣款箱数
    public String type;
}
