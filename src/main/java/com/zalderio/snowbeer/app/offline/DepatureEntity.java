/*
 * Collects flags, remarks, timestamps, a single photo string, a list of photo entities and a
 * location block. Public fields and getter/setter pairs coexist, so the first group can be set
 * either way, while the six location fields are private and reachable only through their
 * accessors. Nothing here validates or converts values; every value is a String except the photo
 * list.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.List;

public class DepatureEntity {

    public String zzfwqsj;//服务开始时间
    public String zzsjsj;
    public String zzsjkjsj1;

    public String zzwlzt;//物料是否陈列
    public String zzldsfdb;//离店是否打标
    public String zzjgsfdb;//客户是否打标

    public String zzarlm;//价格牌摆放情况
    public String zzfld00015k;//是否生动化

    /**
     * This single string and the photo list below are set independently, and nothing keeps them in
     * step.
     */
    public String zzldphoto;//离店拜访图片

    public String zzldbz;//离店拜访备注


    /**
     * These six fields are private, unlike those above, so other classes can reach them only
     * through the getters and setters.
     */
    private String zzlongitude3;//经度（经纬度）-离店拜访
    private String zzlatitude3;//纬度（经纬度）-离店拜访
    private String zzprecision3;//精度（经纬度）-离店拜访
    /**
     * The midpoint coordinates and the distance are stored as given; nothing in this class
     * computes the distance from them.
     */
    private String zzlongitude_zd3;//中点经度-离店拜访
    private String zzlatitude_zd3;//中点纬度-离店拜访
    private String zzdistance3;//误差卡控-离店拜访

    /**
     * Has no initialiser, so it is null until setPhoto is called, and callers iterating it must
     * check for null.
     */
    public List<PhotoUploadEntity> photo;

    public String getZzfwqsj() {
        return zzfwqsj;
    }

    public void setZzfwqsj(String zzfwqsj) {
        this.zzfwqsj = zzfwqsj;
    }

    public String getZzsjsj() {
        return zzsjsj;
    }

    public void setZzsjsj(String zzsjsj) {
        this.zzsjsj = zzsjsj;
    }

    public String getZzsjkjsj1() {
        return zzsjkjsj1;
    }

    public void setZzsjkjsj1(String zzsjkjsj1) {
        this.zzsjkjsj1 = zzsjkjsj1;
    }

    public String getZzwlzt() {
        return zzwlzt;
    }

    public void setZzwlzt(String zzwlzt) {
        this.zzwlzt = zzwlzt;
    }


    public String getZzldsfdb() {
        return zzldsfdb;
    }

    public void setZzldsfdb(String zzldsfdb) {
        this.zzldsfdb = zzldsfdb;
    }

    public String getZzjgsfdb() {
        return zzjgsfdb;
    }

    public void setZzjgsfdb(String zzjgsfdb) {
        this.zzjgsfdb = zzjgsfdb;
    }


    public String getZzarlm() {
        return zzarlm;
    }

    public void setZzarlm(String zzarlm) {
        this.zzarlm = zzarlm;
    }

    public String getZzfld00015k() {
        return zzfld00015k;
    }

    public void setZzfld00015k(String zzfld00015k) {
        this.zzfld00015k = zzfld00015k;
    }


    public String getZzldphoto() {
        return zzldphoto;
    }

    public void setZzldphoto(String zzldphoto) {
        this.zzldphoto = zzldphoto;
    }


    public String getZzldbz() {
        return zzldbz;
    }

    public void setZzldbz(String zzldbz) {
        this.zzldbz = zzldbz;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up here.
     */
    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getPhoto.
     */
    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    public String getZzlongitude3() {
        return zzlongitude3;
    }

    public void setZzlongitude3(String zzlongitude3) {
        this.zzlongitude3 = zzlongitude3;
    }

    public String getZzlatitude3() {
        return zzlatitude3;
    }

    public void setZzlatitude3(String zzlatitude3) {
        this.zzlatitude3 = zzlatitude3;
    }

    public String getZzprecision3() {
        return zzprecision3;
    }

    public void setZzprecision3(String zzprecision3) {
        this.zzprecision3 = zzprecision3;
    }

    public String getZzlongitude_zd3() {
        return zzlongitude_zd3;
    }

    public void setZzlongitude_zd3(String zzlongitude_zd3) {
        this.zzlongitude_zd3 = zzlongitude_zd3;
    }

    public String getZzlatitude_zd3() {
        return zzlatitude_zd3;
    }

    public void setZzlatitude_zd3(String zzlatitude_zd3) {
        this.zzlatitude_zd3 = zzlatitude_zd3;
    }

    public String getZzdistance3() {
        return zzdistance3;
    }

    public void setZzdistance3(String zzdistance3) {
        this.zzdistance3 = zzdistance3;
    }
}
