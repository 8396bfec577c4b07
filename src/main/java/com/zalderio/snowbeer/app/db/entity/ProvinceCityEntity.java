/*
 * Holds one province–city code pair and serves as an item for the contrarywind picker library
 * through IPickerViewData. The picker shows whatever getPickerViewText returns, which here is the
 * province name rather than the city name.
 */
package com.zalderio.snowbeer.app.db.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省份城市区代码表
 */

public class ProvinceCityEntity implements IPickerViewData {

    private String ZPROVINCE_NUM;
    private String ZCITY_NUM;
    private String ZPROVINCE_NAME;
    private String ZCITY_NAME;

    public ProvinceCityEntity(String ZPROVINCE_NUM, String ZCITY_NUM, String ZPROVINCE_NAME, String ZCITY_NAME) {
        this.ZPROVINCE_NUM = ZPROVINCE_NUM;
        this.ZCITY_NUM = ZCITY_NUM;
        this.ZPROVINCE_NAME = ZPROVINCE_NAME;
        this.ZCITY_NAME = ZCITY_NAME;
    }

    public ProvinceCityEntity() {
    }

    /**
     * The picker library calls this to get each row's label. Because it returns ZPROVINCE_NAME,
     * rows for different cities of the same province show identical text, and a null province name
     * is passed through as the label.
     */
    @Override
    public String getPickerViewText() {
        return this.ZPROVINCE_NAME;
    }

    public String getZPROVINCE_NUM() {
        return ZPROVINCE_NUM;
    }

    public void setZPROVINCE_NUM(String ZPROVINCE_NUM) {
        this.ZPROVINCE_NUM = ZPROVINCE_NUM;
    }

    public String getZCITY_NUM() {
        return ZCITY_NUM;
    }

    public void setZCITY_NUM(String ZCITY_NUM) {
        this.ZCITY_NUM = ZCITY_NUM;
    }

    public String getZPROVINCE_NAME() {
        return ZPROVINCE_NAME;
    }

    public void setZPROVINCE_NAME(String ZPROVINCE_NAME) {
        this.ZPROVINCE_NAME = ZPROVINCE_NAME;
    }

    public String getZCITY_NAME() {
        return ZCITY_NAME;
    }

    public void setZCITY_NAME(String ZCITY_NAME) {
        this.ZCITY_NAME = ZCITY_NAME;
    }
}
