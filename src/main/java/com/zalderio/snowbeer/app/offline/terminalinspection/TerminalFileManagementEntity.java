/*
 * Holds the archive part of an inspection, the object InspectionDataBeanEntity keeps in
 * terminalManageArchivesManagementRespVo. It has twenty-one string fields and three lists of
 * PhotoEntity, all null until set. Its accessors only store and return references. No field is
 * derived from or checked against another, so values such as zzddjp and zzddjp1, or zzddgmpz and
 * gmpz_photo, are never kept in step by this class.
 */
package com.zalderio.snowbeer.app.offline.terminalinspection;

import com.zalderio.snowbeer.app.offline.PhotoEntity;

import java.util.List;

public class TerminalFileManagementEntity {

    /**
     * Every field below is a String, so whatever format a value has, no parsing, range or
     * emptiness rule is applied when it is set or read.
     */
    private String zzddjp;

    private String zzddjp1;
    private String zzddjxs;

    private String zzddyjzdrx;
    private String zzddejzdrx;
    private String zzddsjzdrx;

    private String zzddzdpz;

    private String zzddzd;
    private String zzddcprx;
    private String zzddbfpc;

    private String zzddsnzdzt;

    private String zzdddqzdzt;

    private String zzddscbfsj;


    private String zzddzddz;


    private String zzddsfry;

    private String zzddyydh;
    private String zzddgjrdh;
    private String zzddyyzt;
    private String zzddgmpz;
    private String zzddgmsj;
    private String zzddgjr;

    /**
     * The three photo lists keep their underscores in the accessor names (getZddz_photo,
     * getZddm_photo, getGmpz_photo). Bean introspection therefore reports properties named
     * zddz_photo, zddm_photo and gmpz_photo, and renaming only the field or only its accessors
     * breaks that match.
     */
    private List<PhotoEntity> zddz_photo;
    private List<PhotoEntity> zddm_photo;
    /**
     * Like the other lists here, each photo list is stored by reference and starts null, so a
     * reader must treat a null list and an empty one as different inputs.
     */
    private List<PhotoEntity> gmpz_photo;
    /**
     * Accessors are not declared in field order; each field is paired with its getter and setter
     * only by name, so a new field needs its own pair added by hand.
     */
    public String getZzddzd() {
        return zzddzd;
    }

    public void setZzddzd(String zzddzd) {
        this.zzddzd = zzddzd;
    }

    public String getZzddjxs() {
        return zzddjxs;
    }

    public void setZzddjxs(String zzddjxs) {
        this.zzddjxs = zzddjxs;
    }

    public String getZzddyjzdrx() {
        return zzddyjzdrx;
    }

    public void setZzddyjzdrx(String zzddyjzdrx) {
        this.zzddyjzdrx = zzddyjzdrx;
    }

    public String getZzddejzdrx() {
        return zzddejzdrx;
    }

    public void setZzddejzdrx(String zzddejzdrx) {
        this.zzddejzdrx = zzddejzdrx;
    }

    public String getZzddsjzdrx() {
        return zzddsjzdrx;
    }

    public void setZzddsjzdrx(String zzddsjzdrx) {
        this.zzddsjzdrx = zzddsjzdrx;
    }


    public String getZzddzdpz() {
        return zzddzdpz;
    }

    public void setZzddzdpz(String zzddzdpz) {
        this.zzddzdpz = zzddzdpz;
    }

    public String getZzddzddz() {
        return zzddzddz;
    }

    public void setZzddzddz(String zzddzddz) {
        this.zzddzddz = zzddzddz;
    }

    public String getZzddgjr() {
        return zzddgjr;
    }

    public void setZzddgjr(String zzddgjr) {
        this.zzddgjr = zzddgjr;
    }

    public String getZzddgjrdh() {
        return zzddgjrdh;
    }

    public void setZzddgjrdh(String zzddgjrdh) {
        this.zzddgjrdh = zzddgjrdh;
    }

    public String getZzddyydh() {
        return zzddyydh;
    }

    public void setZzddyydh(String zzddyydh) {
        this.zzddyydh = zzddyydh;
    }

    public String getZzddsfry() {
        return zzddsfry;
    }

    public void setZzddsfry(String zzddsfry) {
        this.zzddsfry = zzddsfry;
    }
    public String getZzddyyzt() {
        return zzddyyzt;
    }

    public void setZzddyyzt(String zzddyyzt) {
        this.zzddyyzt = zzddyyzt;
    }
    public String getZzddgmsj() {
        return zzddgmsj;
    }

    public void setZzddgmsj(String zzddgmsj) {
        this.zzddgmsj = zzddgmsj;
    }
    public String getZzddgmpz() {
        return zzddgmpz;
    }

    public void setZzddgmpz(String zzddgmpz) {
        this.zzddgmpz = zzddgmpz;
    }

    public String getZzddsnzdzt() {
        return zzddsnzdzt;
    }

    public void setZzddsnzdzt(String zzddsnzdzt) {
        this.zzddsnzdzt = zzddsnzdzt;
    }

    public String getZzddjp() {
        return zzddjp;
    }

    public void setZzddjp(String zzddjp) {
        this.zzddjp = zzddjp;
    }
    public String getZzdddqzdzt() {
        return zzdddqzdzt;
    }

    public void setZzdddqzdzt(String zzdddqzdzt) {
        this.zzdddqzdzt = zzdddqzdzt;
    }
    public String getZzddjp1() {
        return zzddjp1;
    }

    public void setZzddjp1(String zzddjp1) {
        this.zzddjp1 = zzddjp1;
    }
    public String getZzddcprx() {
        return zzddcprx;
    }

    public void setZzddcprx(String zzddcprx) {
        this.zzddcprx = zzddcprx;
    }

    public String getZzddbfpc() {
        return zzddbfpc;
    }

    public void setZzddbfpc(String zzddbfpc) {
        this.zzddbfpc = zzddbfpc;
    }

    public String getZzddscbfsj() {
        return zzddscbfsj;
    }

    public void setZzddscbfsj(String zzddscbfsj) {
        this.zzddscbfsj = zzddscbfsj;
    }

    public List<PhotoEntity> getZddm_photo() {
        return zddm_photo;
    }

    /**
     * Replaces the whole list reference. To add a single photo, a caller must get the list, check
     * it is not null and add to it, because nothing in this class ever creates the list.
     */
    public void setZddm_photo(List<PhotoEntity> zddm_photo) {
        this.zddm_photo = zddm_photo;
    }

    public List<PhotoEntity> getZddz_photo() {
        return zddz_photo;
    }

    public void setZddz_photo(List<PhotoEntity> zddz_photo) {
        this.zddz_photo = zddz_photo;
    }

    public List<PhotoEntity> getGmpz_photo() {
        return gmpz_photo;
    }

    public void setGmpz_photo(List<PhotoEntity> gmpz_photo) {
        this.gmpz_photo = gmpz_photo;
    }
}
