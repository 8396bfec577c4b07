/*
 * Carries one record: a Long id, seventeen string fields and two lists, with getters and setters
 * for most fields. It is not Parcelable. Several fields are public, so code can read or write them
 * directly as well as through the accessors. The full constructor fills the id and all seventeen
 * strings, while both constructors leave the two lists null, so they must be set afterwards.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class VividnessEntity {

    /**
     * This field is public alongside its getter and setter, so direct writes bypass the accessors.
     * The same holds for the other public fields here.
     */
    public Long id; // 主键id
    public String zzsdhlx;
    public String zzsdhms;
    public String zzsfdb;
    public String zzremarkdb;
    private String zzaiin2;
    private String zzaiout2;
    private String zzaifw;
    private String zzaizd2;
    /**
     * Not set by either constructor; it stays null until setAddedAiPhotos is called.
     */
    private List<String> addedAiPhotos;
    public String record_id;
    public String parent_id;
    public String object_id;

    public String zzbtbz;
    public String zzdtbz;
    public String zzsgbz;
    public String zzhjbz;
    public String zzjgbz;
    public String zzothbz;


    /**
     * Public and without accessors, so it is reached only by direct field access. No constructor
     * fills it, so it starts null.
     */
    public List<PhotoUploadEntity> photos;

    /**
     * The parameters run id, four strings, then zzaiin2, zzaifw, zzaiout2, zzaizd2. This differs
     * from the field declaration order, where zzaiout2 comes before zzaifw. Positional callers
     * must follow this parameter list, because these String arguments would accept a swap without
     * any error.
     */
    public VividnessEntity(Long id, String zzsdhlx, String zzsdhms,
                           String zzsfdb, String zzremarkdb, String zzaiin2, String zzaifw, String zzaiout2, String zzaizd2,
                           String record_id, String parent_id,
                           String object_id, String zzbtbz, String zzdtbz, String zzsgbz,
                           String zzhjbz, String zzjgbz, String zzothbz) {
        super();
        this.id = id;
        this.zzsdhlx = zzsdhlx;
        this.zzsdhms = zzsdhms;
        this.zzsfdb = zzsfdb;
        this.zzremarkdb = zzremarkdb;
        this.zzaiin2 = zzaiin2;
        this.zzaifw = zzaifw;
        this.zzaiout2 = zzaiout2;
        this.zzaizd2 = zzaizd2;

        this.record_id = record_id;
        this.parent_id = parent_id;
        this.object_id = object_id;
        this.zzbtbz = zzbtbz;
        this.zzdtbz = zzdtbz;
        this.zzsgbz = zzsgbz;
        this.zzhjbz = zzhjbz;
        this.zzjgbz = zzjgbz;
        this.zzothbz = zzothbz;
    }

    /**
     * Leaves every field null, to be filled through setters or direct assignment.
     */
    public VividnessEntity() {
        super();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZzsdhlx() {
        return this.zzsdhlx;
    }

    public void setZzsdhlx(String zzsdhlx) {
        this.zzsdhlx = zzsdhlx;
    }

    public String getZzsdhms() {
        return this.zzsdhms;
    }

    public void setZzsdhms(String zzsdhms) {
        this.zzsdhms = zzsdhms;
    }

    public String getZzsfdb() {
        return this.zzsfdb;
    }

    public void setZzsfdb(String zzsfdb) {
        this.zzsfdb = zzsfdb;
    }

    public String getZzremarkdb() {
        return this.zzremarkdb;
    }

    public void setZzremarkdb(String zzremarkdb) {
        this.zzremarkdb = zzremarkdb;
    }

    public String getRecord_id() {
        return this.record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getObject_id() {
        return this.object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getZzbtbz() {
        return this.zzbtbz;
    }

    public void setZzbtbz(String zzbtbz) {
        this.zzbtbz = zzbtbz;
    }

    public String getZzdtbz() {
        return this.zzdtbz;
    }

    public void setZzdtbz(String zzdtbz) {
        this.zzdtbz = zzdtbz;
    }

    public String getZzsgbz() {
        return this.zzsgbz;
    }

    public void setZzsgbz(String zzsgbz) {
        this.zzsgbz = zzsgbz;
    }

    public String getZzhjbz() {
        return this.zzhjbz;
    }

    public void setZzhjbz(String zzhjbz) {
        this.zzhjbz = zzhjbz;
    }

    public String getZzjgbz() {
        return this.zzjgbz;
    }

    public void setZzjgbz(String zzjgbz) {
        this.zzjgbz = zzjgbz;
    }

    public String getZzothbz() {
        return this.zzothbz;
    }

    public void setZzothbz(String zzothbz) {
        this.zzothbz = zzothbz;
    }

    public String getZzaiin2() {
        return zzaiin2;
    }

    public void setZzaiin2(String zzaiin2) {
        this.zzaiin2 = zzaiin2;
    }

    public String getZzaifw() {
        return zzaifw;
    }

    public void setZzaifw(String zzaifw) {
        this.zzaifw = zzaifw;
    }

    public String getZzaiout2() {
        return zzaiout2;
    }

    public void setZzaiout2(String zzaiout2) {
        this.zzaiout2 = zzaiout2;
    }

    public String getZzaizd2() {
        return zzaizd2;
    }

    public void setZzaizd2(String zzaizd2) {
        this.zzaizd2 = zzaizd2;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list show up in
     * this object.
     */
    public List<String> getAddedAiPhotos() {
        return addedAiPhotos;
    }

    public void setAddedAiPhotos(List<String> addedAiPhotos) {
        this.addedAiPhotos = addedAiPhotos;
    }

}
