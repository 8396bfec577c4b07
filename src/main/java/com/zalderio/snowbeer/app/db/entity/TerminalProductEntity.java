package com.zalderio.snowbeer.app.db.entity;

/**
 * 描述：竞争品和非竞品实体类
 */
public class TerminalProductEntity {


    /**
     * 类型（竞争品）
     */
    public static final String TYPE_COMPETITIVE_PRODUCT = "2";
    /**
     * 类型 (非竞争品)
     */
    public static final String TYPE_THIS_PRODUCT = "1";

    /**
     * 产品ID
     */
    public String ProductCD;
    /**
     * 产品名称
     */
    public String ProductNm;
    /**
     * 品牌分类
     */
    public String BrandType;
    /**
     * 品牌名称
     */
    public String BrandNm;

}
