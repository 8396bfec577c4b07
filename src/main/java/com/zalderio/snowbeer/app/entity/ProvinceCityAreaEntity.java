/*
 * Holds county, city and province codes as plain strings for one chosen area.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p> 省市
 *     选择地区的BEAN
 */
public class ProvinceCityAreaEntity {

  public String zcounty_num;

  public String zcity_num;

  public String zprovince_num;


}
