/*
 * Groups several strings and a remark with a list of DeliveryNoteEntity; unlike the list in
 * DeliveryInfoEntity, this one starts empty rather than null.
 */
package com.zalderio.snowbeer.app.entity;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DeliveryNoteListEntity {
    public String regioncd;
    public String tmncd;
    public String flowNum;
    //系统登录账号
    public String appuser;
    public String docdate;
    public String remark;

    public List<DeliveryNoteEntity> data = Lists.newArrayList();
}
