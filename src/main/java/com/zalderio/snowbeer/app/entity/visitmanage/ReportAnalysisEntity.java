/*
 * Holds one visit report's results so they can be passed between Android components: a summary
 * object plus fourteen lists, thirteen of ranking rows and one of visit detail rows, each set and
 * read through plain accessors. writeToParcel flattens the summary and then every list in a fixed
 * sequence. The protected Parcel constructor, reached through CREATOR, rebuilds them in that same
 * sequence. The two sides share nothing but the parcel itself, so their orders must be edited
 * together whenever a field is added, removed or moved.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Mutable holder: setters store the given list object itself and getters hand it back, so a caller
 * that later changes a list it passed in also changes this entity.
 */
public class ReportAnalysisEntity implements Parcelable {

    //类型：概要
    private ReportAnalysisSummaryEntity es_visit_summary = new ReportAnalysisSummaryEntity();

    //类型：拜访排名
    private List<ReportAnalysisVisitRankEntity> et_visit_rank;

    /**
     * Ranking rows here share ReportAnalysisVisitRankEntity with et_visit_rank, so one row type
     * serves every ranking list in this class; like every list field it stays null until a setter
     * or the parcel constructor assigns it.
     */
    private List<ReportAnalysisVisitRankEntity> et_average_visit_number;

    /**
     * Parcelled third among the lists, directly after et_average_visit_number.
     */
    private List<ReportAnalysisVisitRankEntity> et_total_visit_time;

    //类型：拜访有效率
    private List<ReportAnalysisVisitRankEntity> et_visit_effictive_percent;

    //类型：拜访详情
    private List<ReportAnalysisVisitDetailEntity> et_visit_lis;

    /**
     * The sameorg, suborg and ywborg groups each carry three ranking lists with egvtimes,
     * totaltime and effrate suffixes, and they are written and read in exactly that group and
     * suffix order.
     */
    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_egvtimes;

    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_totaltime;

    private List<ReportAnalysisVisitRankEntity> et_rank_sameorg_effrate;

    /**
     * The suborg group comes second of the three groups in both writeToParcel and the Parcel
     * constructor.
     */
    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_egvtimes;

    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_totaltime;

    private List<ReportAnalysisVisitRankEntity> et_rank_suborg_effrate;

    /**
     * The ywborg group closes the parcel, so a list appended after it in both methods leaves every
     * earlier position unchanged.
     */
    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_egvtimes;

    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_totaltime;

    private List<ReportAnalysisVisitRankEntity> et_rank_ywborg_effrate;

    /**
     * Returns the live summary object rather than a copy, so edits made through it change this
     * entity.
     */
    public ReportAnalysisSummaryEntity getEs_visit_summary() {
        return es_visit_summary;
    }

    /**
     * This pair and the pair spelled with a doubled underscore, getEt_rank_suborg__totaltime and
     * setEt_rank_suborg__totaltime, both read and write et_rank_suborg_totaltime, so a value set
     * through one is returned by the other.
     */
    public List<ReportAnalysisVisitRankEntity> getEt_rank_suborg_totaltime() {
        return et_rank_suborg_totaltime;
    }

    public void setEt_rank_suborg_totaltime(List<ReportAnalysisVisitRankEntity> et_rank_suborg_totaltime) {
        this.et_rank_suborg_totaltime = et_rank_suborg_totaltime;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_ywborg_egvtimes() {
        return et_rank_ywborg_egvtimes;
    }

    public void setEt_rank_ywborg_egvtimes(List<ReportAnalysisVisitRankEntity> et_rank_ywborg_egvtimes) {
        this.et_rank_ywborg_egvtimes = et_rank_ywborg_egvtimes;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_ywborg_totaltime() {
        return et_rank_ywborg_totaltime;
    }

    public void setEt_rank_ywborg_totaltime(List<ReportAnalysisVisitRankEntity> et_rank_ywborg_totaltime) {
        this.et_rank_ywborg_totaltime = et_rank_ywborg_totaltime;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_ywborg_effrate() {
        return et_rank_ywborg_effrate;
    }

    public void setEt_rank_ywborg_effrate(List<ReportAnalysisVisitRankEntity> et_rank_ywborg_effrate) {
        this.et_rank_ywborg_effrate = et_rank_ywborg_effrate;
    }

    public void setEs_visit_summary(ReportAnalysisSummaryEntity es_visit_summary) {
        this.es_visit_summary = es_visit_summary;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_visit_rank() {
        return et_visit_rank;
    }

    public void setEt_visit_rank(List<ReportAnalysisVisitRankEntity> et_visit_rank) {
        this.et_visit_rank = et_visit_rank;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_average_visit_number() {
        return et_average_visit_number;
    }

    public void setEt_average_visit_number(List<ReportAnalysisVisitRankEntity> et_average_visit_number) {
        this.et_average_visit_number = et_average_visit_number;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_total_visit_time() {
        return et_total_visit_time;
    }

    public void setEt_total_visit_time(List<ReportAnalysisVisitRankEntity> et_total_visit_time) {
        this.et_total_visit_time = et_total_visit_time;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_visit_effictive_percent() {
        return et_visit_effictive_percent;
    }

    public void setEt_visit_effictive_percent(List<ReportAnalysisVisitRankEntity> et_visit_effictive_percent) {
        this.et_visit_effictive_percent = et_visit_effictive_percent;
    }

    public List<ReportAnalysisVisitDetailEntity> getEt_visit_lis() {
        return et_visit_lis;
    }

    public void setEt_visit_lis(List<ReportAnalysisVisitDetailEntity> et_visit_lis) {
        this.et_visit_lis = et_visit_lis;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_sameorg_egvtimes() {
        return et_rank_sameorg_egvtimes;
    }

    public void setEt_rank_sameorg_egvtimes(List<ReportAnalysisVisitRankEntity> et_rank_sameorg_egvtimes) {
        this.et_rank_sameorg_egvtimes = et_rank_sameorg_egvtimes;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_sameorg_totaltime() {
        return et_rank_sameorg_totaltime;
    }

    public void setEt_rank_sameorg_totaltime(List<ReportAnalysisVisitRankEntity> et_rank_sameorg_totaltime) {
        this.et_rank_sameorg_totaltime = et_rank_sameorg_totaltime;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_sameorg_effrate() {
        return et_rank_sameorg_effrate;
    }

    public void setEt_rank_sameorg_effrate(List<ReportAnalysisVisitRankEntity> et_rank_sameorg_effrate) {
        this.et_rank_sameorg_effrate = et_rank_sameorg_effrate;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_suborg_egvtimes() {
        return et_rank_suborg_egvtimes;
    }

    public void setEt_rank_suborg_egvtimes(List<ReportAnalysisVisitRankEntity> et_rank_suborg_egvtimes) {
        this.et_rank_suborg_egvtimes = et_rank_suborg_egvtimes;
    }

    /**
     * Reads the same field as getEt_rank_suborg_totaltime; the doubled underscore only changes the
     * accessor name.
     */
    public List<ReportAnalysisVisitRankEntity> getEt_rank_suborg__totaltime() {
        return et_rank_suborg_totaltime;
    }

    public void setEt_rank_suborg__totaltime(List<ReportAnalysisVisitRankEntity> et_rank_suborg__totaltime) {
        this.et_rank_suborg_totaltime = et_rank_suborg__totaltime;
    }

    public List<ReportAnalysisVisitRankEntity> getEt_rank_suborg_effrate() {
        return et_rank_suborg_effrate;
    }

    public void setEt_rank_suborg_effrate(List<ReportAnalysisVisitRankEntity> et_rank_suborg_effrate) {
        this.et_rank_suborg_effrate = et_rank_suborg_effrate;
    }

    /**
     * Leaves every list null and keeps the summary from its initializer; it has to be written out
     * because declaring the Parcel constructor removes Java's implicit no-arg one.
     */
    public ReportAnalysisEntity() {
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors or other special objects are flattened
        // here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the summary's class name before its fields, which is why the
        // reader needs a class loader; a null summary is written as a marker and comes back as
        // null.
        dest.writeParcelable(this.es_visit_summary, flags);
        // Each writeTypedList stores a length and then every element through its own
        // writeToParcel; a null list is stored with length -1, so the reader's
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.et_visit_rank);
        dest.writeTypedList(this.et_average_visit_number);
        dest.writeTypedList(this.et_total_visit_time);
        dest.writeTypedList(this.et_visit_effictive_percent);
        // The only detail-row list sits fifth; the reader must use
        // ReportAnalysisVisitDetailEntity.CREATOR at that same position or these bytes would be
        // decoded as ranking rows.
        dest.writeTypedList(this.et_visit_lis);
        dest.writeTypedList(this.et_rank_sameorg_egvtimes);
        dest.writeTypedList(this.et_rank_sameorg_totaltime);
        dest.writeTypedList(this.et_rank_sameorg_effrate);
        dest.writeTypedList(this.et_rank_suborg_egvtimes);
        dest.writeTypedList(this.et_rank_suborg_totaltime);
        dest.writeTypedList(this.et_rank_suborg_effrate);
        dest.writeTypedList(this.et_rank_ywborg_egvtimes);
        dest.writeTypedList(this.et_rank_ywborg_totaltime);
        dest.writeTypedList(this.et_rank_ywborg_effrate);
    }

    /**
     * Mirrors writeToParcel step for step. For example, if et_visit_lis were read before
     * et_visit_effictive_percent here but written after it, detail rows would be decoded with the
     * ranking CREATOR and every later list would be misaligned.
     */
    protected ReportAnalysisEntity(Parcel in) {
        // Uses the summary class's loader to resolve the class name recorded by writeParcelable;
        // if null was written, this replaces the default empty summary with null.
        this.es_visit_summary = in.readParcelable(ReportAnalysisSummaryEntity.class.getClassLoader());
        // Builds a new ArrayList, so after a round trip the lists are separate objects from the
        // sender's.
        this.et_visit_rank = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_average_visit_number = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_total_visit_time = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_visit_effictive_percent = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_visit_lis = in.createTypedArrayList(ReportAnalysisVisitDetailEntity.CREATOR);
        this.et_rank_sameorg_egvtimes = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_sameorg_totaltime = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_sameorg_effrate = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_suborg_egvtimes = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_suborg_totaltime = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_suborg_effrate = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_ywborg_egvtimes = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_ywborg_totaltime = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
        this.et_rank_ywborg_effrate = in.createTypedArrayList(ReportAnalysisVisitRankEntity.CREATOR);
    }

    /**
     * The static field the Android framework looks up to rebuild instances; createFromParcel just
     * delegates to the protected constructor.
     */
    public static final Creator<ReportAnalysisEntity> CREATOR = new Creator<ReportAnalysisEntity>() {
        @Override
        public ReportAnalysisEntity createFromParcel(Parcel source) {
            return new ReportAnalysisEntity(source);
        }

        @Override
        public ReportAnalysisEntity[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new ReportAnalysisEntity[size];
        }
    };
}
