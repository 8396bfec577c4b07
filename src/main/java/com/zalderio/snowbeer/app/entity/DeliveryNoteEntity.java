/*
 * Plain public fields for one delivery note; every string starts null, while rec starts as an
 * empty list.
 */
package com.zalderio.snowbeer.app.entity;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DeliveryNoteEntity {
    public String flownum;
    public String outsn;
    public String isgsxlxtdd;
    // 电子签名图片外键
    public String elecsign;
    // 电子签名图片访问地址
    public String elecsignUrl;
    public String target;
    public String desc;
    public String zones;
    public String regioncd;
    public String bucket;
    public String p1no;
    public String p2no;
    public String p3no;
    public String p4no;
    /**
     * Non-null by default, so items can be added straight away.
     */
    public List<SalesCheckTypeRespEntity> rec = Lists.newArrayList();
}
