/*
 * Groups three lists, presumably from one response, into a single holder with getters and setters.
 * There is no constructor and no default value, so each list stays null until its setter runs, and
 * callers must check for null before iterating.
 */
package com.zalderio.snowbeer.app.db.entity;

import java.util.List;

public class ProvinceEntity {

    /**
     * The element type is declared elsewhere; this class only stores and returns the list
     * reference it is given.
     */
    private List<HighPointEntity> ET_HEIGHT_CONF;

    private List<ProvinceCityEntity> PROVINCE_CITY;
    private List<CityCountyEntity> CITY_COUNTY;

    public List<HighPointEntity> getET_HEIGHT_CONF() {
        return ET_HEIGHT_CONF;
    }

    public void setET_HEIGHT_CONF(List<HighPointEntity> ET_HEIGHT_CONF) {
        this.ET_HEIGHT_CONF = ET_HEIGHT_CONF;
    }

    public List<ProvinceCityEntity> getPROVINCE_CITY() {
        return PROVINCE_CITY;
    }

    public void setPROVINCE_CITY(List<ProvinceCityEntity> PROVINCE_CITY) {
        this.PROVINCE_CITY = PROVINCE_CITY;
    }

    public List<CityCountyEntity> getCITY_COUNTY() {
        return CITY_COUNTY;
    }

    public void setCITY_COUNTY(List<CityCountyEntity> CITY_COUNTY) {
        this.CITY_COUNTY = CITY_COUNTY;
    }
}
