/*
 * Holds one record made of String fields plus a list of photo upload entries, as a plain mutable
 * bean that can go through Java serialization. Every field is public and also has a getter and
 * setter that read or assign it directly, with no checks, copies or defaults, so a write through
 * either path has the same effect. A new instance starts with every field null, including the
 * photo list. The class keeps no rule linking any two fields, so callers decide which ones to fill
 * and in what order.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, an instance is written with all its non-transient fields. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field or public accessor changes that value, and bytes serialized earlier then
 * fail to load with an InvalidClassException.
 */
public class TerminalFileManagementEntity implements Serializable {
    public String zzfld0000zm;

    /**
     * Every field is a String whatever it carries, so any date, count or flag among them is kept
     * as text, and parsing or comparing it is left to callers.
     */
    public String zzddzd;

    public String zzddjxs ;

    public String zzddyjzdrx;

    public String zzddejzdrx;

    public String zzddsjzdrx;

    public String zzddzdpz;

    public String  zzddzddz ;

    public String zzddgjr;

    public String zzddgjrdh;

    public String zzddyydh;

    public String zzddsfry;

    public String zzddyyzt;

    public String zzddgmsj;

    public String zzddgmpz;

    public String  zzddsnzdzt;

    public String zzddjp;

    public String  zzdddqzdzt;

    public String zzddjp1;

    public String zzddcprx;

    public String zzddjxs2;

    public String  zzddjxs3;

    public String zzddbfpc;

    public String zzddscbfsj;

    public String zzzdmc1;

    public String zzddsfryzw;

    public String zzddkyrq;

    public String zzfld00019t;

    public String zzstoretype;

    public String zzsfzdywymz;

    public String zzprotocol;

    public String zzgdfj;

    public String zzfld00015r;

    public String zzfld00015s;

    public String zzfld00015t;

    public String zzfld00017o;

    public String zzfld00017p;

    /**
     * Serialization writes this list with the record, so the List implementation and every
     * PhotoUploadEntity in it must be serializable, or writing the object throws
     * NotSerializableException. A null list is written and restored as null.
     */
    public List<PhotoUploadEntity> photo;

    /**
     * The getter and setter pairs below match the public fields one to one but are not declared in
     * field order, so look an accessor up by name rather than by position.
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

    public String getZzzdmc1() {
        return zzzdmc1;
    }

    public void setZzzdmc1(String zzzdmc1) {
        this.zzzdmc1 = zzzdmc1;
    }

    public String getZzddsfryzw() {
        return zzddsfryzw;
    }

    public void setZzddsfryzw(String zzddsfryzw) {
        this.zzddsfryzw = zzddsfryzw;
    }

    public String getZzddkyrq() {
        return zzddkyrq;
    }

    public void setZzddkyrq(String zzddkyrq) {
        this.zzddkyrq = zzddkyrq;
    }

    public String getZzddjxs2() {
        return zzddjxs2;
    }

    public void setZzddjxs2(String zzddjxs2) {
        this.zzddjxs2 = zzddjxs2;
    }

    public String getZzddjxs3() {
        return zzddjxs3;
    }

    public void setZzddjxs3(String zzddjxs3) {
        this.zzddjxs3 = zzddjxs3;
    }

    public String getZzfld0000zm() {
        return zzfld0000zm;
    }

    public void setZzfld0000zm(String zzfld0000zm) {
        this.zzfld0000zm = zzfld0000zm;
    }

    public String getZzsfzdywymz() {
        return zzsfzdywymz;
    }

    public void setZzsfzdywymz(String zzsfzdywymz) {
        this.zzsfzdywymz = zzsfzdywymz;
    }

    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getZzstoretype() {
        return zzstoretype;
    }

    public void setZzstoretype(String zzstoretype) {
        this.zzstoretype = zzstoretype;
    }

    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    public String getZzfld00015r() {
        return zzfld00015r;
    }

    public void setZzfld00015r(String zzfld00015r) {
        this.zzfld00015r = zzfld00015r;
    }

    public String getZzfld00015s() {
        return zzfld00015s;
    }

    public void setZzfld00015s(String zzfld00015s) {
        this.zzfld00015s = zzfld00015s;
    }

    public String getZzfld00017p() {
        return zzfld00017p;
    }

    public void setZzfld00017p(String zzfld00017p) {
        this.zzfld00017p = zzfld00017p;
    }

    public String getZzfld00015t() {
        return zzfld00015t;
    }

    public void setZzfld00015t(String zzfld00015t) {
        this.zzfld00015t = zzfld00015t;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes photos through it
     * changes this record as well.
     */
    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here, and passing null sets the photos to null.
     */
    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    public String getZzfld00017o() {
        return zzfld00017o;
    }

    public void setZzfld00017o(String zzfld00017o) {
        this.zzfld00017o = zzfld00017o;
    }

    public String getZzfld00019t() {
        return zzfld00019t;
    }

    public void setZzfld00019t(String zzfld00019t) {
        this.zzfld00019t = zzfld00019t;
    }

}
