/*
 * Groups three lists of row objects (efficiency, effective-visit summary and time summary) into a
 * single Parcelable. Each list is flattened with that row type's own writeToParcel and rebuilt
 * through that type's CREATOR, so the element classes must stay Parcelable.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VisitManageEntity implements Parcelable {
    /**
     * All three lists start as null until a setter or the Parcel constructor fills them.
     */
    private List<VisitManageEfficiencyEntity> et_visit_efficiency;
    private List<VisitManageSummaryEffictiveEntity> et_summary_effictive;
    private List<VisitManageSummaryTimeEntity> et_summary_time;

    public List<VisitManageEfficiencyEntity> getEt_visit_efficiency() {
        return et_visit_efficiency;
    }

    public void setEt_visit_efficiency(List<VisitManageEfficiencyEntity> et_visit_efficiency) {
        this.et_visit_efficiency = et_visit_efficiency;
    }

    public List<VisitManageSummaryTimeEntity> getEt_summary_time() {
        return et_summary_time;
    }

    public void setEt_summary_time(List<VisitManageSummaryTimeEntity> et_summary_time) {
        this.et_summary_time = et_summary_time;
    }

    public List<VisitManageSummaryEffictiveEntity> getEt_summary_effictive() {
        return et_summary_effictive;
    }

    public void setEt_summary_effictive(List<VisitManageSummaryEffictiveEntity> et_summary_effictive) {
        this.et_summary_effictive = et_summary_effictive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel order is efficiency, effective, time, which differs from the order of the
     * getters. writeTypedList records a null list as a length of -1, so a missing list can be told
     * apart from an empty one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.et_visit_efficiency);
        dest.writeTypedList(this.et_summary_effictive);
        dest.writeTypedList(this.et_summary_time);
    }

    public VisitManageEntity() {
    }

    /**
     * Lists are read in the same order they were written. createTypedArrayList returns null for a
     * list that was written as null, and an ArrayList otherwise, with each element built through
     * the matching CREATOR.
     */
    protected VisitManageEntity(Parcel in) {
        this.et_visit_efficiency = in.createTypedArrayList(VisitManageEfficiencyEntity.CREATOR);
        this.et_summary_effictive = in.createTypedArrayList(VisitManageSummaryEffictiveEntity.CREATOR);
        this.et_summary_time = in.createTypedArrayList(VisitManageSummaryTimeEntity.CREATOR);
    }

    public static final Creator<VisitManageEntity> CREATOR = new Creator<VisitManageEntity>() {
        @Override
        public VisitManageEntity createFromParcel(Parcel source) {
            return new VisitManageEntity(source);
        }

        @Override
        public VisitManageEntity[] newArray(int size) {
            return new VisitManageEntity[size];
        }
    };
}
