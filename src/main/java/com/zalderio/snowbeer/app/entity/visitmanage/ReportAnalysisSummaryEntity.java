/*
 * Flat record of one person's visit report summary: identity and organisation text, visit counts,
 * averages, rates, terminal totals split four ways, and several rank positions. Fields are plain
 * get/set pairs with no validation or computation. Rates, averages and several counts are kept as
 * text exactly as supplied, while the split counts, terminal totals, plan count and ranks are
 * ints. writeToParcel writes all 35 fields in a fixed order that differs from declaration order,
 * and the Parcel constructor reads them back in that same order with matching read calls.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Embedded in ReportAnalysisEntity's parcel through writeParcelable, so any change to this layout
 * also changes the bytes of that entity.
 */
public class ReportAnalysisSummaryEntity implements Parcelable {

    /**
     * Most text fields start as empty text, so getters on a new instance return a string without a
     * null check; a setter may still store null, and that null survives a parcel round trip.
     */
    private String userbp                   = "";//工号
    private String usertxt                  = "";//职工姓名
    private String position_desc            = "";//角色名称
    private String org_desc                 = "";//所属组织
    /**
     * Unlike the other text fields, org_code has no initializer, so it is null until set or read
     * from a parcel.
     */
    private String org_code;
    /**
     * Int fields without an initializer start at 0, so an unset count or rank cannot be told apart
     * from a real 0.
     */
    private int sub_number;//下级数量

    private String visit_days               = "";//拜访工作日
    private String average_day_time         = "";//平均每天拜访工作时长
    private String average_terminal_number  = "";//平均每天拜访终端数

    private String average_visit_number     = "";//平均每终端拜访次数
    private String visit_terminal_number    = "";//总拜访终端数
    /**
     * Four split counts for visited terminals, parcelled as ints right after the text total
     * visit_terminal_number; nothing here checks that they add up to that total.
     */
    private int visit_terminal_number_ka;
    private int visit_terminal_number_ev;
    private int visit_terminal_number_rt;
    private int visit_terminal_number_re;

    private String visit_percent            = "";//总终端覆盖率
    private String visit_effictive_number   = "";//有效拜访次数
    private String visit_effictive_percent  = "";//总有效拜访率
    private String visit_number             = "";//总拜访次数

    private String average_visit_time       = "";//平均每终端拜访时长
    private String total_visit_time         = "";//总拜访时长
    private String org_desc_sup             = "";//上级组织名称

    /**
     * ter_number and its four splits use the same ka, ev, rt and re suffixes as the visit counts
     * and are parcelled as five consecutive ints.
     */
    private int ter_number;//总终端数
    private int ter_number_ka;
    private int ter_number_ev;
    private int ter_number_rt;
    private int ter_number_re;

    private int pland_number;//计划拜访终端数量
    /**
     * his_place, rank, rank_time, rank_effrate and rank_number are independent ints, written in
     * that order right after pland_number.
     */
    private int his_place;
    private int rank;
    private int rank_time;
    private int rank_effrate;//有效拜访率排名
    private int rank_number;//拜访次数排名
    /**
     * Kept as text like the other rates, so its format is whatever the supplier set, and nothing
     * here parses it.
     */
    private String pland_complete_rate = "";//计划完成率
    private String usr_text = "";//上级姓名

    public int getRank_time() {
        return rank_time;
    }

    public void setRank_time(int rank_time) {
        this.rank_time = rank_time;
    }

    /**
     * Returns null on a new instance, unlike the other String getters.
     */
    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    /**
     * Stored as an int, so it comes back as 0 when never set.
     */
    public int getSub_number() {
        return sub_number;
    }

    public void setSub_number(int sub_number) {
        this.sub_number = sub_number;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public String getUsertxt() {
        return usertxt;
    }

    public void setUsertxt(String usertxt) {
        this.usertxt = usertxt;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getOrg_desc() {
        return org_desc;
    }

    public void setOrg_desc(String org_desc) {
        this.org_desc = org_desc;
    }

    public String getVisit_days() {
        return visit_days;
    }

    public void setVisit_days(String visit_days) {
        this.visit_days = visit_days;
    }

    public String getAverage_day_time() {
        return average_day_time;
    }

    public void setAverage_day_time(String average_day_time) {
        this.average_day_time = average_day_time;
    }

    public String getAverage_terminal_number() {
        return average_terminal_number;
    }

    public void setAverage_terminal_number(String average_terminal_number) {
        this.average_terminal_number = average_terminal_number;
    }

    public String getAverage_visit_number() {
        return average_visit_number;
    }

    public void setAverage_visit_number(String average_visit_number) {
        this.average_visit_number = average_visit_number;
    }

    /**
     * A text total, while its four splits are ints; callers doing arithmetic with it must parse it
     * themselves.
     */
    public String getVisit_terminal_number() {
        return visit_terminal_number;
    }

    public void setVisit_terminal_number(String visit_terminal_number) {
        this.visit_terminal_number = visit_terminal_number;
    }

    public int getVisit_terminal_number_ka() {
        return visit_terminal_number_ka;
    }

    public void setVisit_terminal_number_ka(int visit_terminal_number_ka) {
        this.visit_terminal_number_ka = visit_terminal_number_ka;
    }

    public int getVisit_terminal_number_ev() {
        return visit_terminal_number_ev;
    }

    public void setVisit_terminal_number_ev(int visit_terminal_number_ev) {
        this.visit_terminal_number_ev = visit_terminal_number_ev;
    }

    public int getVisit_terminal_number_rt() {
        return visit_terminal_number_rt;
    }

    public void setVisit_terminal_number_rt(int visit_terminal_number_rt) {
        this.visit_terminal_number_rt = visit_terminal_number_rt;
    }

    public int getVisit_terminal_number_re() {
        return visit_terminal_number_re;
    }

    public void setVisit_terminal_number_re(int visit_terminal_number_re) {
        this.visit_terminal_number_re = visit_terminal_number_re;
    }

    public String getVisit_percent() {
        return visit_percent;
    }

    public void setVisit_percent(String visit_percent) {
        this.visit_percent = visit_percent;
    }

    public String getVisit_effictive_number() {
        return visit_effictive_number;
    }

    public void setVisit_effictive_number(String visit_effictive_number) {
        this.visit_effictive_number = visit_effictive_number;
    }

    public String getVisit_effictive_percent() {
        return visit_effictive_percent;
    }

    public void setVisit_effictive_percent(String visit_effictive_percent) {
        this.visit_effictive_percent = visit_effictive_percent;
    }

    public String getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getAverage_visit_time() {
        return average_visit_time;
    }

    public void setAverage_visit_time(String average_visit_time) {
        this.average_visit_time = average_visit_time;
    }

    public String getTotal_visit_time() {
        return total_visit_time;
    }

    public void setTotal_visit_time(String total_visit_time) {
        this.total_visit_time = total_visit_time;
    }

    public String getOrg_desc_sup() {
        return org_desc_sup;
    }

    public void setOrg_desc_sup(String org_desc_sup) {
        this.org_desc_sup = org_desc_sup;
    }

    /**
     * Unlike visit_terminal_number, this total is an int, so it can be compared or summed without
     * parsing.
     */
    public int getTer_number() {
        return ter_number;
    }

    public void setTer_number(int ter_number) {
        this.ter_number = ter_number;
    }

    public int getTer_number_ka() {
        return ter_number_ka;
    }

    public void setTer_number_ka(int ter_number_ka) {
        this.ter_number_ka = ter_number_ka;
    }

    public int getTer_number_ev() {
        return ter_number_ev;
    }

    public void setTer_number_ev(int ter_number_ev) {
        this.ter_number_ev = ter_number_ev;
    }

    public int getTer_number_rt() {
        return ter_number_rt;
    }

    public void setTer_number_rt(int ter_number_rt) {
        this.ter_number_rt = ter_number_rt;
    }

    public int getTer_number_re() {
        return ter_number_re;
    }

    public void setTer_number_re(int ter_number_re) {
        this.ter_number_re = ter_number_re;
    }

    public int getPland_number() {
        return pland_number;
    }

    public void setPland_number(int pland_number) {
        this.pland_number = pland_number;
    }

    public int getHis_place() {
        return his_place;
    }

    public void setHis_place(int his_place) {
        this.his_place = his_place;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank_effrate() {
        return rank_effrate;
    }

    public void setRank_effrate(int rank_effrate) {
        this.rank_effrate = rank_effrate;
    }

    public int getRank_number() {
        return rank_number;
    }

    public void setRank_number(int rank_number) {
        this.rank_number = rank_number;
    }

    public String getPland_complete_rate() {
        return pland_complete_rate;
    }

    public void setPland_complete_rate(String pland_complete_rate) {
        this.pland_complete_rate = pland_complete_rate;
    }


    public String getUsr_text() {
        return usr_text;
    }

    public void setUsr_text(String usr_text) {
        this.usr_text = usr_text;
    }
    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg one;
     * ReportAnalysisEntity's field initializer calls it to build its default summary.
     */
    public ReportAnalysisSummaryEntity() {
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors or other special objects are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // org_code and sub_number are written first even though they are declared after the name
        // fields; the Parcel constructor starts with the same two, so both sequences must be
        // edited together.
        dest.writeString(this.org_code);
        // An int slot read back with readString, or the reverse, would shift every later field, so
        // each write type must match the read at the same position.
        dest.writeInt(this.sub_number);
        dest.writeString(this.userbp);
        dest.writeString(this.usertxt);
        dest.writeString(this.position_desc);
        dest.writeString(this.org_desc);
        dest.writeString(this.visit_days);
        dest.writeString(this.average_day_time);
        dest.writeString(this.average_terminal_number);
        dest.writeString(this.average_visit_number);
        dest.writeString(this.visit_terminal_number);
        // Example: with visit_terminal_number "12" and ka, ev, rt, re set to 5, 3, 2, 2, the
        // parcel holds that string followed by the ints 5, 3, 2, 2, and the reader assigns them
        // back to the same four fields in that order.
        dest.writeInt(this.visit_terminal_number_ka);
        dest.writeInt(this.visit_terminal_number_ev);
        dest.writeInt(this.visit_terminal_number_rt);
        dest.writeInt(this.visit_terminal_number_re);
        dest.writeString(this.visit_percent);
        dest.writeString(this.visit_effictive_number);
        dest.writeString(this.visit_effictive_percent);
        dest.writeString(this.visit_number);
        dest.writeString(this.average_visit_time);
        dest.writeString(this.total_visit_time);
        dest.writeString(this.org_desc_sup);
        // Terminal totals, plan count and the ranks form one unbroken run of eleven ints between
        // org_desc_sup and pland_complete_rate.
        dest.writeInt(this.ter_number);
        dest.writeInt(this.ter_number_ka);
        dest.writeInt(this.ter_number_ev);
        dest.writeInt(this.ter_number_rt);
        dest.writeInt(this.ter_number_re);
        dest.writeInt(this.pland_number);
        dest.writeInt(this.his_place);
        dest.writeInt(this.rank);
        dest.writeInt(this.rank_time);
        dest.writeInt(this.rank_effrate);
        dest.writeInt(this.rank_number);
        // The two trailing strings close the parcel; a field appended at the end of both methods
        // keeps every earlier position unchanged.
        dest.writeString(this.pland_complete_rate);
        dest.writeString(this.usr_text);
    }

    /**
     * Reads the 35 values back in the writer's order, using readString where writeString was used
     * and readInt where writeInt was used; any text field written as null comes back null instead
     * of the empty default.
     */
    protected ReportAnalysisSummaryEntity(Parcel in) {
        this.org_code = in.readString();
        this.sub_number = in.readInt();
        this.userbp = in.readString();
        this.usertxt = in.readString();
        this.position_desc = in.readString();
        this.org_desc = in.readString();
        this.visit_days = in.readString();
        this.average_day_time = in.readString();
        this.average_terminal_number = in.readString();
        this.average_visit_number = in.readString();
        this.visit_terminal_number = in.readString();
        this.visit_terminal_number_ka = in.readInt();
        this.visit_terminal_number_ev = in.readInt();
        this.visit_terminal_number_rt = in.readInt();
        this.visit_terminal_number_re = in.readInt();
        this.visit_percent = in.readString();
        this.visit_effictive_number = in.readString();
        this.visit_effictive_percent = in.readString();
        this.visit_number = in.readString();
        this.average_visit_time = in.readString();
        this.total_visit_time = in.readString();
        this.org_desc_sup = in.readString();
        this.ter_number = in.readInt();
        this.ter_number_ka = in.readInt();
        this.ter_number_ev = in.readInt();
        this.ter_number_rt = in.readInt();
        this.ter_number_re = in.readInt();
        this.pland_number = in.readInt();
        this.his_place = in.readInt();
        this.rank = in.readInt();
        this.rank_time = in.readInt();
        this.rank_effrate = in.readInt();
        this.rank_number = in.readInt();
        this.pland_complete_rate = in.readString();
        this.usr_text = in.readString();
    }

    /**
     * Lets ReportAnalysisEntity's readParcelable rebuild the summary once the recorded class is
     * resolved; createFromParcel simply calls the protected constructor.
     */
    public static final Creator<ReportAnalysisSummaryEntity> CREATOR = new Creator<ReportAnalysisSummaryEntity>() {
        @Override
        public ReportAnalysisSummaryEntity createFromParcel(Parcel source) {
            return new ReportAnalysisSummaryEntity(source);
        }

        @Override
        public ReportAnalysisSummaryEntity[] newArray(int size) {
            // Only allocates the array; its entries stay null.
            return new ReportAnalysisSummaryEntity[size];
        }
    };
}
