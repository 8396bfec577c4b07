/*
 * Container for collected photos that SmartCollectAdapter.updateCollection turns into JSON for the
 * visit record: normal photos, retake photos and splicing groups.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class CollegeEntity {

    private List<PhotoUploadEntity> normalEntities;
    /**
     * Not set by SmartCollectAdapter.updateCollection, so it stays null in what that method saves.
     */
    private List<PhotoUploadEntity> reTakeEntities;
    /**
     * When filled by updateCollection, holds only real groups, never add entries.
     */
    private List<TraxImageGroupEntity> splicingEntities;

    public List<PhotoUploadEntity> getNormalEntities() {
        return normalEntities;
    }

    public void setNormalEntities(List<PhotoUploadEntity> normalEntities) {
        this.normalEntities = normalEntities;
    }

    public List<TraxImageGroupEntity> getSplicingEntities() {
        return splicingEntities;
    }

    public void setSplicingEntities(List<TraxImageGroupEntity> splicingEntities) {
        this.splicingEntities = splicingEntities;
    }

    public List<PhotoUploadEntity> getReTakeEntities() {
        return reTakeEntities;
    }

    public void setReTakeEntities(List<PhotoUploadEntity> reTakeEntities) {
        this.reTakeEntities = reTakeEntities;
    }
}
