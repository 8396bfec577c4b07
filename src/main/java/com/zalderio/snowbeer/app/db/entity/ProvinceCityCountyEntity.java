/*
 * Carries an id and two text fields through plain getters and setters, with an empty constructor
 * and one that sets all three.
 */
package com.zalderio.snowbeer.app.db.entity;

public class ProvinceCityCountyEntity {
    private Long id;
    private String PROVINCE_CITY;
    private String CITY_COUNTY;
    
    public ProvinceCityCountyEntity(Long id, String PROVINCE_CITY, String CITY_COUNTY) {
        this.id = id;
        this.PROVINCE_CITY = PROVINCE_CITY;
        this.CITY_COUNTY = CITY_COUNTY;
    }
    
    public ProvinceCityCountyEntity() {
    }
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPROVINCE_CITY() {
        return PROVINCE_CITY;
    }
    public void setPROVINCE_CITY(String pROVINCE_CITY) {
        // The parameter differs from the field only in letter case, so the bare name on the left
        // is the field.
        PROVINCE_CITY = pROVINCE_CITY;
    }
    public String getCITY_COUNTY() {
        return CITY_COUNTY;
    }
    public void setCITY_COUNTY(String cITY_COUNTY) {
        CITY_COUNTY = cITY_COUNTY;
    }
}
