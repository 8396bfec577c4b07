package com.zalderio.snowbeer.app.trax.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;

/**
 * A row model for a multi-type report list, whose type is read through getItemType. Each
 * constructor fills a different payload: a title, a coverage DTO or a circle-report product, with
 * the others left null. Two UI flags for shake animation and selection default to false.
 */
public class CollectReportItemEntity implements MultiItemEntity {
    private int itemType;
    //typetitle 的标题
    private String title;
    private RespAiReport.CoverListDTO.ResultDataListDTO listDto;
    private RespCircleAiReport.EtProduct etProduct;
    private boolean enableAnmation = false;//是否有抖动效果
    private boolean isSelected = false;//是否被选中

    /**
     * Type-only row; title and both payloads stay null.
     */
    public CollectReportItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public CollectReportItemEntity(int itemType, RespAiReport.CoverListDTO.ResultDataListDTO listDto) {
        this.itemType = itemType;
        this.listDto = listDto;
    }

    public CollectReportItemEntity(int itemType, RespCircleAiReport.EtProduct etProduct) {
        this.itemType = itemType;
        this.etProduct = etProduct;
    }

    /**
     * Takes the title before the type, the reverse of the other constructors' argument order.
     */
    public CollectReportItemEntity(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public RespAiReport.CoverListDTO.ResultDataListDTO getListDto() {
        return listDto;
    }

    public void setListDto(RespAiReport.CoverListDTO.ResultDataListDTO listDto) {
        this.listDto = listDto;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getItemType returns this field, so changing it changes the type the list sees for this row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RespCircleAiReport.EtProduct getEtProduct() {
        return etProduct;
    }

    public void setEtProduct(RespCircleAiReport.EtProduct etProduct) {
        this.etProduct = etProduct;
    }

    public boolean isEnableAnmation() {
        return enableAnmation;
    }

    public void setEnableAnmation(boolean enableAnmation) {
        this.enableAnmation = enableAnmation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
