/*
 * Groups deduction rows and photos for temporary use: one total-control cost row, lists of
 * total-control and invest rows split into two kinds, and photo upload entries. The three row
 * lists start from Lists.newArrayList() instead of null, while totalCxEntity and
 * mPhotoUploadEntities start null.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DeductionTempEntity {

    /**
     * A single row, unlike the list fields beside it.
     */
    private DeductionProductEntity totalCxEntity;

    /**
     * The setters replace the whole list reference and accept null, so callers cannot rely on a
     * non-null list after a set.
     */
    private List<DeductionProductEntity> totalSxEntity = Lists.newArrayList();

    private List<DeductionProductEntity> investCxEntity = Lists.newArrayList();

    private List<DeductionProductEntity> investSxEntity = Lists.newArrayList();

    private List<PhotoUploadEntity> mPhotoUploadEntities;

    public List<DeductionProductEntity> getInvestCxEntity() {
        return investCxEntity;
    }

    public void setInvestCxEntity(List<DeductionProductEntity> investCxEntity) {
        this.investCxEntity = investCxEntity;
    }

    public List<DeductionProductEntity> getInvestSxEntity() {
        return investSxEntity;
    }

    public void setInvestSxEntity(List<DeductionProductEntity> investSxEntity) {
        this.investSxEntity = investSxEntity;
    }

    public List<PhotoUploadEntity> getPhotoUploadEntities() {
        return mPhotoUploadEntities;
    }

    public void setPhotoUploadEntities(List<PhotoUploadEntity> photoUploadEntities) {
        mPhotoUploadEntities = photoUploadEntities;
    }

    public List<DeductionProductEntity> getTotalSxEntity() {
        return totalSxEntity;
    }

    public void setTotalSxEntity(List<DeductionProductEntity> totalSxEntity) {
        this.totalSxEntity = totalSxEntity;
    }

    public DeductionProductEntity getTotalCxEntity() {
        return totalCxEntity;
    }

    public void setTotalCxEntity(DeductionProductEntity totalCxEntity) {
        this.totalCxEntity = totalCxEntity;
    }
}
