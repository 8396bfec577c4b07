/*
 * Plain payload for reporting a promotion policy's execution at one terminal. Every value is a
 * String except images, the photo list, which has no initializer and stays null until assigned.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 * <p>促销政策执行上传对象</p>
 */

public class PromotionPolicyUploadEntity {
    public String protocolbasicinfoid;
    public String ebasicinfoid;
    public String regioncd;//大区
    public String tmncd;//终端号
    public String isexcute;//1：执行 0：未执行
    public String kjcost;//投入费用
    public String differentexplain;//差异说明
    public String unexcutereason;//未执行原因
    public String appuser;//app操作者
    public String createddate;//创建时间
    public String dtcd;//分销商编号
    public List<PhotoUploadEntity> images;

}
