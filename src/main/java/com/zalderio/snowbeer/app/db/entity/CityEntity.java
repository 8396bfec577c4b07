/*
 * Holds one city row with its province number and name, and lets a picker widget list it through
 * IPickerViewData by showing the city name. It carries a ZCITY_NUM field, as CityCountyEntity
 * does.
 */
package com.zalderio.snowbeer.app.db.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CityEntity implements IPickerViewData {
    /**
     * ZPROVINCE_NUM	地区编码
     */
    private String ZPROVINCE_NUM;

    /**
     * ZCITY_NUM	经销商地址城市编号
     */
    private String ZCITY_NUM;

    /**
     * ZPROVINCE_NAME	省份
     */
    private String ZPROVINCE_NAME;
    /**
     * ZCITY_NAME	市名称
     */
    private String ZCITY_NAME;

    /**
     * Arguments follow province number, city number, province name and city name; all four are
     * strings, so swapping two of them compiles without error.
     */
    public CityEntity(String ZPROVINCE_NUM, String ZCITY_NUM, String ZPROVINCE_NAME, String ZCITY_NAME) {
        this.ZPROVINCE_NUM = ZPROVINCE_NUM;
        this.ZCITY_NUM = ZCITY_NUM;
        this.ZPROVINCE_NAME = ZPROVINCE_NAME;
        this.ZCITY_NAME = ZCITY_NAME;
    }

    /**
     * Leaves all four fields null, so the picker text is null until setZCITY_NAME is called.
     */
    public CityEntity() {
    }

    /**
     * Shows ZCITY_NAME only, without ZPROVINCE_NAME, so cities with the same name in different
     * provinces read alike in the picker.
     */
    @Override
    public String getPickerViewText() {
        return ZCITY_NAME;
    }

    public String getZPROVINCE_NUM() {
        return this.ZPROVINCE_NUM;
    }

    public void setZPROVINCE_NUM(String ZPROVINCE_NUM) {
        this.ZPROVINCE_NUM = ZPROVINCE_NUM;
    }

    public String getZCITY_NUM() {
        return this.ZCITY_NUM;
    }

    public void setZCITY_NUM(String ZCITY_NUM) {
        this.ZCITY_NUM = ZCITY_NUM;
    }

    public String getZPROVINCE_NAME() {
        return this.ZPROVINCE_NAME;
    }

    public void setZPROVINCE_NAME(String ZPROVINCE_NAME) {
        this.ZPROVINCE_NAME = ZPROVINCE_NAME;
    }

    public String getZCITY_NAME() {
        return this.ZCITY_NAME;
    }

    public void setZCITY_NAME(String ZCITY_NAME) {
        this.ZCITY_NAME = ZCITY_NAME;
    }
}
