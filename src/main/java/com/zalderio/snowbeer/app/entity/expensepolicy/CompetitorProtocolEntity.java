package com.zalderio.snowbeer.app.entity.expensepolicy;

import java.util.List;

/**
 * Upload body; both lists are null until assigned, while the field notes mark them required.
 */
public class CompetitorProtocolEntity {
    /**
     * 上传的 Entity 类似如下内容
     * tmncd  经销商编码 非空
     * regioncd  办事处编码 非空
     * creator appuser
     * createddate Y-M-D 格式创建时间
     * products
     * protocols
     */
    public String tmncd,regioncd,creator,appuser,createddate;

    //产品信息列表
    public List<CompetitorProductEntity> products;

    //签订的竞品协议信息
    public List<CompetitorBrandEntity> protocols;
}
