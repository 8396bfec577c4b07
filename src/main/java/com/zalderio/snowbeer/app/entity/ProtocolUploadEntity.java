package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * <p>协议上传数据</p>
 */

public class ProtocolUploadEntity {
    public String protocolcd;//协议编号
    public String tmncd;// 终端编号
    public String protocolbegindate; //协议开始时间
    public String protocolenddate; //协议结束时间
    public String cooperation; //本月合作重点
    public String deductioncost;//  返点扣款
    public String deductionreason; //扣款原因
    public String summary; //陈列活动总结
    public String actualcooperation;
    public String protocoldetailurl;//可空；协议书扫描件
    public String appuser; //app 操作者
    /**
     * products and sdh start as null, while images starts as a list. Only images can be added to
     * without assigning it first.
     */
    public List<ProtocolProductEntity> products;
    public List<ProtocolVividEntity> sdh;
    public List<PhotoUploadEntity> images = Lists.newArrayList();
    public String protocolid; //协议主键
    public String regioncd; // 大区
    /**
     * Text in the pattern yyyy-MM-dd HH:mm:ss, so it must be formatted with that exact pattern.
     */
    public String lastvisittime; // 时间 yyyy-MM-dd HH:mm:ss
    public String month; // 月份

}
