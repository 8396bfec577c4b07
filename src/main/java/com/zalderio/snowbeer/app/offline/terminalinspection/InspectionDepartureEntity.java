/*
 * Holds the checkout part of an inspection: two strings, zzddldpz and zzddldbz, and a list of
 * PhotoEntity, each null until set and stored exactly as given.
 */
package com.zalderio.snowbeer.app.offline.terminalinspection;

import com.zalderio.snowbeer.app.offline.PhotoEntity;

import java.util.List;

public class InspectionDepartureEntity {

    private String zzddldpz;

    private String zzddldbz;


    /**
     * 照片
     */
    private List<PhotoEntity> photo;


    public String getZzddldpz() {
        return zzddldpz;
    }

    public void setZzddldpz(String zzddldpz) {
        this.zzddldpz = zzddldpz;
    }

    public String getZzddldbz() {
        return zzddldbz;
    }

    public void setZzddldbz(String zzddldbz) {
        this.zzddldbz = zzddldbz;
    }


    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    /**
     * Stores the caller's list itself, so later additions to that list show up through getPhoto.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }
}
