/*
 * Holds one county row with its city number and name, and supplies it to a picker widget through
 * IPickerViewData, which displays the county name.
 */
package com.zalderio.snowbeer.app.db.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CityCountyEntity implements IPickerViewData{
    private String ZCITY_NUM;
    private String ZCOUNTY_NUM;
    private String ZCITY_NAME;
    private String ZCOUNTY_NAME;

    public CityCountyEntity(String ZCITY_NUM, String ZCOUNTY_NUM,
            String ZCITY_NAME, String ZCOUNTY_NAME) {
        this.ZCITY_NUM = ZCITY_NUM;
        this.ZCOUNTY_NUM = ZCOUNTY_NUM;
        this.ZCITY_NAME = ZCITY_NAME;
        this.ZCOUNTY_NAME = ZCOUNTY_NAME;
    }

    /**
     * Returns only ZCOUNTY_NAME, so counties of different cities that share a name look identical
     * in the picker, and a null name is passed straight to the picker.
     */
    @Override
    public String getPickerViewText() {
        return ZCOUNTY_NAME;
    }

    /**
     * Leaves all four fields null, so getPickerViewText returns null until setZCOUNTY_NAME is
     * called.
     */
    public CityCountyEntity() {
    }
    public String getZCITY_NUM() {
        return this.ZCITY_NUM;
    }
    public void setZCITY_NUM(String ZCITY_NUM) {
        this.ZCITY_NUM = ZCITY_NUM;
    }
    public String getZCOUNTY_NUM() {
        return this.ZCOUNTY_NUM;
    }
    public void setZCOUNTY_NUM(String ZCOUNTY_NUM) {
        this.ZCOUNTY_NUM = ZCOUNTY_NUM;
    }
    public String getZCITY_NAME() {
        return this.ZCITY_NAME;
    }
    public void setZCITY_NAME(String ZCITY_NAME) {
        this.ZCITY_NAME = ZCITY_NAME;
    }
    public String getZCOUNTY_NAME() {
        return this.ZCOUNTY_NAME;
    }
    public void setZCOUNTY_NAME(String ZCOUNTY_NAME) {
        this.ZCOUNTY_NAME = ZCOUNTY_NAME;
    }
}
