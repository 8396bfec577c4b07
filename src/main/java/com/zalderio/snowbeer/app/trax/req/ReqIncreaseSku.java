/*
 * Request for adding a new SKU. Because it extends ReqBaseParams, the login fields are filled
 * first. It then stores the barcode, short name, four image values, the isContinue flag, the
 * location and the address.
 */
package com.zalderio.snowbeer.app.trax.req;

import com.zalderio.snowbeer.app.utils.config.Global;

/**
 * 文件描述：新增sku字段
 */

public class ReqIncreaseSku extends ReqBaseParams {

    private String barCode;
    private String shortName;
    private String frontImg;
    private String backImg;
    private String side1Img;
    private String side2Img;
    private boolean isContinue;
    private String phonenumber;
    private String longitude;
    private String latitude;
    private String address;

    public ReqIncreaseSku(String barCode, String shortName, String frontImg, String backImg, String side1Img, String side2Img, boolean isContinue, String longitude, String latitude, String address) {
        this.barCode = barCode;
        this.shortName = shortName;
        this.frontImg = frontImg;
        this.backImg = backImg;
        this.side1Img = side1Img;
        this.side2Img = side2Img;
        this.isContinue = isContinue;
        // The phone number is not an argument: it is read from the current user in Global, so a
        // user must be present when this is built.
        this.phonenumber = Global.getUser().getUser_phone();
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }
}
