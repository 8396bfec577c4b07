/*
 * Plain record of one terminal's code, name, address and last visit time.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>活动终端</p>
 */

public class PromotionTerminalEntity {
    public String tmncd;
    public String tmnnm;
    public String address;
    public String lastvisittime;
}
