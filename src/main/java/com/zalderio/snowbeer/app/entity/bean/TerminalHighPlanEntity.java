/*
 * Carries two nested records, one of ten strings and one of eighteen ints, and lets the whole tree
 * cross an Android Parcel. Writing starts at the outer writeToParcel, which hands each child to
 * writeParcelable so that the child's own writeToParcel runs. Reading starts at
 * CREATOR.createFromParcel, which calls the protected Parcel constructor. That constructor calls
 * readParcelable for each child, which in turn finds the child's CREATOR. A Parcel is a flat
 * stream with no field names, so every class here must read its fields in exactly the order it
 * writes them. The only constructors shown take a Parcel, and the getters and setters check
 * nothing.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalHighPlanEntity implements Parcelable {


    /**
     * Either child may be null: writeParcelable stores a null marker for it and readParcelable
     * turns that marker back into null, so callers of the getters must handle null.
     */
    private EsCommpointplanBean es_commpointplan;
    private EsStatisticsBean es_statistics;

    /**
     * Reads the plan record first and the statistics record second, matching writeToParcel;
     * swapping the two lines would put the wrong record type into each field. Each call passes the
     * nested class's class loader so the stored class name can be resolved to that class's
     * CREATOR.
     */
    protected TerminalHighPlanEntity(Parcel in) {
        es_commpointplan = in.readParcelable(EsCommpointplanBean.class.getClassLoader());
        es_statistics = in.readParcelable(EsStatisticsBean.class.getClassLoader());
    }

    /**
     * Writes the children in the order the Parcel constructor reads them, passing the flags on
     * unchanged to each child.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(es_commpointplan, flags);
        dest.writeParcelable(es_statistics, flags);
    }

    /**
     * Returns 0 because neither child holds a file descriptor, the only kind of content this bit
     * mask marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when the object is read back from a
     * Parcel, so it must stay public, static and named as is.
     */
    public static final Creator<TerminalHighPlanEntity> CREATOR = new Creator<TerminalHighPlanEntity>() {
        @Override
        public TerminalHighPlanEntity createFromParcel(Parcel in) {
            return new TerminalHighPlanEntity(in);
        }

        @Override
        public TerminalHighPlanEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the Parcel code fills
            // them when it reads an array of this type.
            return new TerminalHighPlanEntity[size];
        }
    };

    public EsStatisticsBean getEs_statistics() {
        return es_statistics;
    }

    public void setEs_statistics(EsStatisticsBean es_statistics) {
        this.es_statistics = es_statistics;
    }

    public EsCommpointplanBean getEs_commpointplan() {
        return es_commpointplan;
    }

    public void setEs_commpointplan(EsCommpointplanBean es_commpointplan) {
        this.es_commpointplan = es_commpointplan;
    }

    /**
     * Holds fourteen counters named count01 to count14 and four values named percent1 to percent4,
     * all ints that start at 0. They are declared out of numeric order, and both Parcel methods
     * follow that declared order rather than the numbers.
     */
    public static class EsStatisticsBean implements Parcelable {

        private int count08;
        private int count07;
        private int count06;
        private int count05;
        private int count04;
        private int count03;
        private int count14;
        private int count02;
        private int count13;
        private int count01;
        private int count12;
        private int percent1;
        private int percent2;
        private int percent3;
        private int percent4;
        private int count09;
        private int count11;
        private int count10;

        /**
         * Reads the eighteen ints in declared order, not numeric order: the seventh int read goes
         * into count14 and the eighth into count02. readInt cannot tell one int from another, so
         * sorting these lines into numeric order without doing the same in writeToParcel would
         * silently shift values between fields.
         */
        protected EsStatisticsBean(Parcel in) {
            count08 = in.readInt();
            count07 = in.readInt();
            count06 = in.readInt();
            count05 = in.readInt();
            count04 = in.readInt();
            count03 = in.readInt();
            count14 = in.readInt();
            count02 = in.readInt();
            count13 = in.readInt();
            count01 = in.readInt();
            count12 = in.readInt();
            percent1 = in.readInt();
            percent2 = in.readInt();
            percent3 = in.readInt();
            percent4 = in.readInt();
            count09 = in.readInt();
            count11 = in.readInt();
            count10 = in.readInt();
        }

        /**
         * Writes the same eighteen ints in the same order as the constructor reads them; a field
         * added here must be added at the same position there, or every later value lands one
         * field off.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count08);
            dest.writeInt(count07);
            dest.writeInt(count06);
            dest.writeInt(count05);
            dest.writeInt(count04);
            dest.writeInt(count03);
            dest.writeInt(count14);
            dest.writeInt(count02);
            dest.writeInt(count13);
            dest.writeInt(count01);
            dest.writeInt(count12);
            dest.writeInt(percent1);
            dest.writeInt(percent2);
            dest.writeInt(percent3);
            dest.writeInt(percent4);
            dest.writeInt(count09);
            dest.writeInt(count11);
            dest.writeInt(count10);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the outer constructor's readParcelable build this record; the lookup needs the
         * exact name CREATOR.
         */
        public static final Creator<EsStatisticsBean> CREATOR = new Creator<EsStatisticsBean>() {
            @Override
            public EsStatisticsBean createFromParcel(Parcel in) {
                return new EsStatisticsBean(in);
            }

            @Override
            public EsStatisticsBean[] newArray(int size) {
                return new EsStatisticsBean[size];
            }
        };

        public int getCount08() {
            return count08;
        }

        public void setCount08(int count08) {
            this.count08 = count08;
        }

        public int getCount07() {
            return count07;
        }

        public void setCount07(int count07) {
            this.count07 = count07;
        }

        public int getCount06() {
            return count06;
        }

        public void setCount06(int count06) {
            this.count06 = count06;
        }

        public int getCount05() {
            return count05;
        }

        public void setCount05(int count05) {
            this.count05 = count05;
        }

        public int getCount04() {
            return count04;
        }

        public void setCount04(int count04) {
            this.count04 = count04;
        }

        public int getCount03() {
            return count03;
        }

        public void setCount03(int count03) {
            this.count03 = count03;
        }

        public int getCount14() {
            return count14;
        }

        public void setCount14(int count14) {
            this.count14 = count14;
        }

        public int getCount02() {
            return count02;
        }

        public void setCount02(int count02) {
            this.count02 = count02;
        }

        public int getCount13() {
            return count13;
        }

        public void setCount13(int count13) {
            this.count13 = count13;
        }

        public int getCount01() {
            return count01;
        }

        public void setCount01(int count01) {
            this.count01 = count01;
        }

        public int getCount12() {
            return count12;
        }

        public void setCount12(int count12) {
            this.count12 = count12;
        }

        /**
         * The percent fields hold whole numbers only, and their setters enforce no range.
         */
        public int getPercent1() {
            return percent1;
        }

        public void setPercent1(int percent1) {
            this.percent1 = percent1;
        }

        public int getPercent2() {
            return percent2;
        }

        public void setPercent2(int percent2) {
            this.percent2 = percent2;
        }

        public int getPercent3() {
            return percent3;
        }

        public void setPercent3(int percent3) {
            this.percent3 = percent3;
        }

        public int getPercent4() {
            return percent4;
        }

        public void setPercent4(int percent4) {
            this.percent4 = percent4;
        }

        public int getCount09() {
            return count09;
        }

        public void setCount09(int count09) {
            this.count09 = count09;
        }

        public int getCount11() {
            return count11;
        }

        public void setCount11(int count11) {
            this.count11 = count11;
        }

        public int getCount10() {
            return count10;
        }

        public void setCount10(int count10) {
            this.count10 = count10;
        }
    }

    /**
     * Holds ten string fields for the plan record; any of them may be null, and writeString and
     * readString carry a null across the Parcel as null.
     */
    public static class EsCommpointplanBean implements Parcelable {

        private String zzcommpointsrc;
        private String zzreachedmonth;
        private String zzqjwdplan;
        private String partner;
        private String zzplanproperties;
        private String zzplancoopsta;
        private String zzprodcoverplanp;
        private String zzcommpointmag;
        private String zzqjtthemeplan;
        private String zzwdtthemeplan;

        /**
         * Reads the ten strings in the order writeToParcel writes them. For example, the fourth
         * string read is partner, so moving the partner line in only one method would swap its
         * value with a neighbour's.
         */
        protected EsCommpointplanBean(Parcel in) {
            zzcommpointsrc = in.readString();
            zzreachedmonth = in.readString();
            zzqjwdplan = in.readString();
            partner = in.readString();
            zzplanproperties = in.readString();
            zzplancoopsta = in.readString();
            zzprodcoverplanp = in.readString();
            zzcommpointmag = in.readString();
            zzqjtthemeplan = in.readString();
            zzwdtthemeplan = in.readString();
        }

        /**
         * Mirrors the constructor's order field by field; adding a field means adding it at the
         * same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zzcommpointsrc);
            dest.writeString(zzreachedmonth);
            dest.writeString(zzqjwdplan);
            dest.writeString(partner);
            dest.writeString(zzplanproperties);
            dest.writeString(zzplancoopsta);
            dest.writeString(zzprodcoverplanp);
            dest.writeString(zzcommpointmag);
            dest.writeString(zzqjtthemeplan);
            dest.writeString(zzwdtthemeplan);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by this exact name when the outer constructor calls readParcelable for the plan
         * record.
         */
        public static final Creator<EsCommpointplanBean> CREATOR = new Creator<EsCommpointplanBean>() {
            @Override
            public EsCommpointplanBean createFromParcel(Parcel in) {
                return new EsCommpointplanBean(in);
            }

            @Override
            public EsCommpointplanBean[] newArray(int size) {
                return new EsCommpointplanBean[size];
            }
        };

        public String getZzcommpointsrc() {
            return zzcommpointsrc;
        }

        public void setZzcommpointsrc(String zzcommpointsrc) {
            this.zzcommpointsrc = zzcommpointsrc;
        }

        public String getZzreachedmonth() {
            return zzreachedmonth;
        }

        public void setZzreachedmonth(String zzreachedmonth) {
            this.zzreachedmonth = zzreachedmonth;
        }

        public String getZzqjwdplan() {
            return zzqjwdplan;
        }

        public void setZzqjwdplan(String zzqjwdplan) {
            this.zzqjwdplan = zzqjwdplan;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getZzplanproperties() {
            return zzplanproperties;
        }

        public void setZzplanproperties(String zzplanproperties) {
            this.zzplanproperties = zzplanproperties;
        }

        public String getZzplancoopsta() {
            return zzplancoopsta;
        }

        public void setZzplancoopsta(String zzplancoopsta) {
            this.zzplancoopsta = zzplancoopsta;
        }

        public String getZzprodcoverplanp() {
            return zzprodcoverplanp;
        }

        public void setZzprodcoverplanp(String zzprodcoverplanp) {
            this.zzprodcoverplanp = zzprodcoverplanp;
        }

        public String getZzcommpointmag() {
            return zzcommpointmag;
        }

        public void setZzcommpointmag(String zzcommpointmag) {
            this.zzcommpointmag = zzcommpointmag;
        }

        public String getZzqjtthemeplan() {
            return zzqjtthemeplan;
        }

        public void setZzqjtthemeplan(String zzqjtthemeplan) {
            this.zzqjtthemeplan = zzqjtthemeplan;
        }

        public String getZzwdtthemeplan() {
            return zzwdtthemeplan;
        }

        public void setZzwdtthemeplan(String zzwdtthemeplan) {
            this.zzwdtthemeplan = zzwdtthemeplan;
        }
    }
}
