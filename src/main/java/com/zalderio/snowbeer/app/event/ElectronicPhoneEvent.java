/*
 * Event pairing a phone number string with a type string. Both fields stay mutable after
 * construction.
 */
package com.zalderio.snowbeer.app.event;

/**
 * Function: 电话号码
 */

public class ElectronicPhoneEvent {

    public String phone;
    public String type;

    //电话号码
    public ElectronicPhoneEvent(String phone,String type ) {
        this.phone = phone;
        this.type = type;
    }
}
