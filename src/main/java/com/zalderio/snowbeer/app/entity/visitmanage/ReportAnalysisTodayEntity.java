/*
 * Pairs a visit-time summary with a list of today's visit rows, both plain references with no
 * default. It parcels the summary first and the list second, and the protected constructor reads
 * them back in that order.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportAnalysisTodayEntity implements Parcelable {

    /**
     * Both fields are null on a new instance, unlike ReportAnalysisEntity, whose summary starts as
     * an empty object.
     */
    private VisitManageSummaryTimeEntity es_summary;
    private List<ReportAnalysisTodayVisitEntity> et_visit_list;

    public VisitManageSummaryTimeEntity getEs_summary() {
        return es_summary;
    }

    public void setEs_summary(VisitManageSummaryTimeEntity es_summary) {
        this.es_summary = es_summary;
    }

    public List<ReportAnalysisTodayVisitEntity> getEt_visit_list() {
        return et_visit_list;
    }

    public void setEt_visit_list(List<ReportAnalysisTodayVisitEntity> et_visit_list) {
        this.et_visit_list = et_visit_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.es_summary, flags);
        dest.writeTypedList(this.et_visit_list);
    }

    public ReportAnalysisTodayEntity() {
    }

    protected ReportAnalysisTodayEntity(Parcel in) {
        // Uses the summary class's loader to resolve the class name recorded by writeParcelable; a
        // null summary or a null list comes back as null.
        this.es_summary = in.readParcelable(VisitManageSummaryTimeEntity.class.getClassLoader());
        this.et_visit_list = in.createTypedArrayList(ReportAnalysisTodayVisitEntity.CREATOR);
    }

    public static final Creator<ReportAnalysisTodayEntity> CREATOR = new Creator<ReportAnalysisTodayEntity>() {
        @Override
        public ReportAnalysisTodayEntity createFromParcel(Parcel source) {
            return new ReportAnalysisTodayEntity(source);
        }

        @Override
        public ReportAnalysisTodayEntity[] newArray(int size) {
            return new ReportAnalysisTodayEntity[size];
        }
    };
}
