/*
 * Groups images under an int id, pairing the image entries with their upload records and an isAdd
 * flag.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class TraxImageGroupEntity {
    private int groupId;
    private List<TraxImageEntity> list;
    private List<PhotoUploadEntity> uploadList;
    private boolean isAdd;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<TraxImageEntity> getList() {
        return list;
    }

    public void setList(List<TraxImageEntity> list) {
        this.list = list;
    }

    public List<PhotoUploadEntity> getUploadList() {
        return uploadList;
    }

    public void setUploadList(List<PhotoUploadEntity> uploadList) {
        this.uploadList = uploadList;
    }



    /**
     * The flag-only constructor leaves groupId at 0 and both lists null. The no-argument one below
     * also leaves the flag false.
     */
    public TraxImageGroupEntity(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public TraxImageGroupEntity() {

    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
