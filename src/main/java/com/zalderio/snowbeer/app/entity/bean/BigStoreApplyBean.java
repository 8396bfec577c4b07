/*
 * Carries one big-store application record across Android Parcels: an outer object holding a head
 * record, a plan record and a list of log records, each of which is itself Parcelable. Writing
 * goes through writeToParcel, which writes the head, then the plan, then the logs, and each nested
 * writeToParcel writes its own fields in a fixed order. Reading goes through each CREATOR, whose
 * createFromParcel calls the matching protected constructor, and that constructor reads the same
 * values back in the same order. The two sides of every type must stay in step, because a Parcel
 * holds no field names, only a sequence of values.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor declared takes a Parcel, so in Java code an instance is built through
 * CREATOR. After that, the setters can replace any of the three parts, and each part may be null.
 */
public class BigStoreApplyBean implements Parcelable {
    /**
     * Written with writeParcelable, so the Parcel records this object's class name ahead of its
     * fields. A null head is written as a null marker and read back as null.
     */
    private EsHeadBean es_head;
    private EsLargeShopPlanBean es_large_shop_plan;
    /**
     * Written with writeTypedList, which stores a count and then each element's fields with no
     * per-element class name, so every element must be an EtLogsBean for EtLogsBean.CREATOR to
     * read it back.
     */
    private List<EtLogsBean> et_logs;

    /**
     * Reads the three parts in the order writeToParcel wrote them. Swapping any two lines here
     * without swapping them there would hand one type's bytes to another type's reader.
     */
    protected BigStoreApplyBean(Parcel in) {
        // The class loader lets readParcelable resolve the class name stored by writeParcelable to
        // EsHeadBean and then find its CREATOR. The lookup needs a loader that can see this class.
        es_head = in.readParcelable(EsHeadBean.class.getClassLoader());
        es_large_shop_plan = in.readParcelable(EsLargeShopPlanBean.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, and an empty list comes back
        // as an empty ArrayList, so callers reading et_logs must handle both cases.
        et_logs = in.createTypedArrayList(EtLogsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags given by the caller are passed on unchanged to the nested head and plan
        // writes.
        dest.writeParcelable(es_head, flags);
        dest.writeParcelable(es_large_shop_plan, flags);
        // The log list goes last, so its count and elements follow the full plan record, and the
        // constructor relies on that position.
        dest.writeTypedList(et_logs);
    }

    @Override
    public int describeContents() {
        // Zero declares that this object writes no file descriptors into the Parcel.
        return 0;
    }

    /**
     * Android code that unparcels this type looks up this public static field by name, so its name
     * and modifiers are part of how reading works.
     */
    public static final Creator<BigStoreApplyBean> CREATOR = new Creator<BigStoreApplyBean>() {
        @Override
        public BigStoreApplyBean createFromParcel(Parcel in) {
            return new BigStoreApplyBean(in);
        }

        @Override
        public BigStoreApplyBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null. For example,
            // newArray(3) gives three empty slots for the caller to fill.
            return new BigStoreApplyBean[size];
        }
    };

    public EsHeadBean getEs_head() {
        return es_head;
    }

    public void setEs_head(EsHeadBean es_head) {
        this.es_head = es_head;
    }

    public EsLargeShopPlanBean getEs_large_shop_plan() {
        return es_large_shop_plan;
    }

    public void setEs_large_shop_plan(EsLargeShopPlanBean es_large_shop_plan) {
        this.es_large_shop_plan = es_large_shop_plan;
    }

    /**
     * Returns the stored list itself, so adding or removing logs through the result changes what
     * the next writeToParcel writes.
     */
    public List<EtLogsBean> getEt_logs() {
        return et_logs;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here too.
     */
    public void setEt_logs(List<EtLogsBean> et_logs) {
        this.et_logs = et_logs;
    }

    /**
     * Head of one application: identifiers, names, creator and timestamps as strings, plus one
     * int. Its Parcel layout puts the fields in alphabetical name order, which differs from the
     * declaration order below, so the constructor and writeToParcel define the layout, not the
     * field list.
     */
    public static class EsHeadBean implements Parcelable {
        private String zappid;
        private String zappname;
        private String crdat;
        private String zappstatus;
        private String zappddress;
        private String crtim;
        private String zapptype;
        private String createdby;
        private String createname;
        private String partner;
        private String position;
        /**
         * The only non-string field. It is written with writeInt, so it cannot be null, and it is
         * the fifth value in the Parcel layout.
         */
        private int month;

        /**
         * Reads twelve values in the order writeToParcel writes them: crdat, createdby, createname
         * and crtim, then month as an int, then the remaining seven strings from partner to
         * zapptype. Each readString returns null where null was written.
         */
        protected EsHeadBean(Parcel in) {
            crdat = in.readString();
            createdby = in.readString();
            createname = in.readString();
            crtim = in.readString();
            // This int read sits between strings. Moving it without moving writeInt(month) would
            // make readInt consume bytes that were written for a string.
            month = in.readInt();
            partner = in.readString();
            position = in.readString();
            zappddress = in.readString();
            zappid = in.readString();
            zappname = in.readString();
            zappstatus = in.readString();
            zapptype = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the constructor value for value. For example, if
            // writeInt(month) moved after writeString(partner) while the constructor stayed as it
            // is, the constructor would read partner's bytes as the month and month's bytes as the
            // start of partner, so both would be read from the wrong bytes.
            dest.writeString(crdat);
            dest.writeString(createdby);
            dest.writeString(createname);
            dest.writeString(crtim);
            dest.writeInt(month);
            dest.writeString(partner);
            dest.writeString(position);
            dest.writeString(zappddress);
            dest.writeString(zappid);
            dest.writeString(zappname);
            dest.writeString(zappstatus);
            dest.writeString(zapptype);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readParcelable in the outer constructor, which finds it through the class name
         * recorded by writeParcelable.
         */
        public static final Creator<EsHeadBean> CREATOR = new Creator<EsHeadBean>() {
            @Override
            public EsHeadBean createFromParcel(Parcel in) {
                return new EsHeadBean(in);
            }

            @Override
            public EsHeadBean[] newArray(int size) {
                return new EsHeadBean[size];
            }
        };

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        /**
         * Returns the month as it was parceled or set. The code puts no range on it.
         */
        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getZappddress() {
            return zappddress;
        }

        public void setZappddress(String zappddress) {
            this.zappddress = zappddress;
        }

        public String getZappid() {
            return zappid;
        }

        public void setZappid(String zappid) {
            this.zappid = zappid;
        }

        public String getZappname() {
            return zappname;
        }

        public void setZappname(String zappname) {
            this.zappname = zappname;
        }

        public String getZappstatus() {
            return zappstatus;
        }

        public void setZappstatus(String zappstatus) {
            this.zappstatus = zappstatus;
        }

        public String getZapptype() {
            return zapptype;
        }

        public void setZapptype(String zapptype) {
            this.zapptype = zapptype;
        }
    }

    /**
     * Plan part of an application: twenty-two strings, including notes, times, budgets and twelve
     * sales targets, plus a list of marketing entries. Budget and sales target fields are held as
     * strings, and nothing here parses or checks them.
     */
    public static class EsLargeShopPlanBean implements Parcelable {
        private String plan_note;
        /**
         * The twelve sales_target fields, 01 to 12, are declared out of order here but are
         * parceled in numeric order.
         */
        private String sales_target01;
        private String partner;
        private String cover_time;
        private String zzplancoopsta;
        private String plan_year;//规划年度
        private String sales_target03;
        private String sales_target04;
        private String sales_target05;
        private String sales_target06;
        private String sales_target07;
        private String sales_target08;
        private String last_year_bud;
        private String sales_target09;
        private String sales_target10;
        private String cooperate_time;//年度营销合作规划协议签订日期
        private String sales_target11;
        private String complete_time;
        private String sales_target12;
        private String sales_target02;
        private String plan_cover;//计划覆盖小店数
        private String displaces_bud;
        /**
         * Parceled last, after all twenty-two strings, through PlanMarketEnetity's own CREATOR.
         * Every element must therefore be a PlanMarketEnetity, and that type must keep its own
         * write and read orders in step.
         */
        private List<PlanMarketEnetity> plan_marketing;

        /**
         * Reads the ten named strings first, from complete_time to plan_year, then the twelve
         * targets, then the marketing list, mirroring writeToParcel exactly.
         */
        protected EsLargeShopPlanBean(Parcel in) {
            complete_time = in.readString();
            cooperate_time = in.readString();
            zzplancoopsta = in.readString();
            cover_time = in.readString();
            displaces_bud = in.readString();
            last_year_bud = in.readString();
            partner = in.readString();
            plan_cover = in.readString();
            plan_note = in.readString();
            plan_year = in.readString();
            // Targets come back in numeric order, 01 to 12, which is the order writeToParcel uses,
            // not the order of the declarations above.
            sales_target01 = in.readString();
            sales_target02 = in.readString();
            sales_target03 = in.readString();
            sales_target04 = in.readString();
            sales_target05 = in.readString();
            sales_target06 = in.readString();
            sales_target07 = in.readString();
            sales_target08 = in.readString();
            sales_target09 = in.readString();
            sales_target10 = in.readString();
            sales_target11 = in.readString();
            sales_target12 = in.readString();
            // A null marketing list written by writeTypedList reads back as null, and an empty one
            // reads back as an empty list.
            plan_marketing = in.createTypedArrayList(PlanMarketEnetity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the constructor value for value. Adding a field means inserting one
            // write here and one read at the same position in the constructor.
            dest.writeString(complete_time);
            dest.writeString(cooperate_time);
            dest.writeString(zzplancoopsta);
            dest.writeString(cover_time);
            dest.writeString(displaces_bud);
            dest.writeString(last_year_bud);
            dest.writeString(partner);
            dest.writeString(plan_cover);
            dest.writeString(plan_note);
            dest.writeString(plan_year);
            dest.writeString(sales_target01);
            dest.writeString(sales_target02);
            dest.writeString(sales_target03);
            dest.writeString(sales_target04);
            dest.writeString(sales_target05);
            dest.writeString(sales_target06);
            dest.writeString(sales_target07);
            dest.writeString(sales_target08);
            dest.writeString(sales_target09);
            dest.writeString(sales_target10);
            dest.writeString(sales_target11);
            dest.writeString(sales_target12);
            // The list goes after the last target. Moving it without changing the constructor
            // would make the constructor read list data as strings.
            dest.writeTypedList(plan_marketing);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Called by readParcelable in the outer constructor, through the class loader given there.
         */
        public static final Creator<EsLargeShopPlanBean> CREATOR = new Creator<EsLargeShopPlanBean>() {
            @Override
            public EsLargeShopPlanBean createFromParcel(Parcel in) {
                return new EsLargeShopPlanBean(in);
            }

            @Override
            public EsLargeShopPlanBean[] newArray(int size) {
                return new EsLargeShopPlanBean[size];
            }
        };

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getCooperate_time() {
            return cooperate_time;
        }

        public void setCooperate_time(String cooperate_time) {
            this.cooperate_time = cooperate_time;
        }

        public String getZzplancoopsta() {
            return zzplancoopsta;
        }

        public void setZzplancoopsta(String zzplancoopsta) {
            this.zzplancoopsta = zzplancoopsta;
        }

        public String getCover_time() {
            return cover_time;
        }

        public void setCover_time(String cover_time) {
            this.cover_time = cover_time;
        }

        public String getDisplaces_bud() {
            return displaces_bud;
        }

        public void setDisplaces_bud(String displaces_bud) {
            this.displaces_bud = displaces_bud;
        }

        public String getLast_year_bud() {
            return last_year_bud;
        }

        public void setLast_year_bud(String last_year_bud) {
            this.last_year_bud = last_year_bud;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPlan_cover() {
            return plan_cover;
        }

        public void setPlan_cover(String plan_cover) {
            this.plan_cover = plan_cover;
        }

        public String getPlan_note() {
            return plan_note;
        }

        public void setPlan_note(String plan_note) {
            this.plan_note = plan_note;
        }

        public String getPlan_year() {
            return plan_year;
        }

        public void setPlan_year(String plan_year) {
            this.plan_year = plan_year;
        }

        public String getSales_target01() {
            return sales_target01;
        }

        public void setSales_target01(String sales_target01) {
            this.sales_target01 = sales_target01;
        }

        public String getSales_target02() {
            return sales_target02;
        }

        public void setSales_target02(String sales_target02) {
            this.sales_target02 = sales_target02;
        }

        public String getSales_target03() {
            return sales_target03;
        }

        public void setSales_target03(String sales_target03) {
            this.sales_target03 = sales_target03;
        }

        public String getSales_target04() {
            return sales_target04;
        }

        public void setSales_target04(String sales_target04) {
            this.sales_target04 = sales_target04;
        }

        public String getSales_target05() {
            return sales_target05;
        }

        public void setSales_target05(String sales_target05) {
            this.sales_target05 = sales_target05;
        }

        public String getSales_target06() {
            return sales_target06;
        }

        public void setSales_target06(String sales_target06) {
            this.sales_target06 = sales_target06;
        }

        public String getSales_target07() {
            return sales_target07;
        }

        public void setSales_target07(String sales_target07) {
            this.sales_target07 = sales_target07;
        }

        public String getSales_target08() {
            return sales_target08;
        }

        public void setSales_target08(String sales_target08) {
            this.sales_target08 = sales_target08;
        }

        public String getSales_target09() {
            return sales_target09;
        }

        public void setSales_target09(String sales_target09) {
            this.sales_target09 = sales_target09;
        }

        public String getSales_target10() {
            return sales_target10;
        }

        public void setSales_target10(String sales_target10) {
            this.sales_target10 = sales_target10;
        }

        public String getSales_target11() {
            return sales_target11;
        }

        public void setSales_target11(String sales_target11) {
            this.sales_target11 = sales_target11;
        }

        public String getSales_target12() {
            return sales_target12;
        }

        public void setSales_target12(String sales_target12) {
            this.sales_target12 = sales_target12;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<PlanMarketEnetity> getPlan_marketing() {
            return plan_marketing;
        }

        public void setPlan_marketing(List<PlanMarketEnetity> plan_marketing) {
            this.plan_marketing = plan_marketing;
        }

    }

    /**
     * One entry of an application's log, with seventeen string fields parceled in the same order
     * they are declared. A new field added at the end of the declarations therefore belongs at the
     * end of both the constructor and writeToParcel.
     */
    public static class EtLogsBean implements Parcelable {
        private String apptm;
        private String appur;
        private String buart;
        private String crdat;
        private String crnam;
        private String crtim;
        private String guuid;
        private String mandt;
        private String new_status;
        private String new_statxt;
        private String old_status;
        private String old_statxt;
        private String position;
        private String refob;
        private String refty;
        private String sname;
        private String snote;

        /**
         * Reads the seventeen strings in declaration order, matching writeToParcel. Any string
         * written as null comes back as null.
         */
        protected EtLogsBean(Parcel in) {
            apptm = in.readString();
            appur = in.readString();
            buart = in.readString();
            crdat = in.readString();
            crnam = in.readString();
            crtim = in.readString();
            guuid = in.readString();
            mandt = in.readString();
            new_status = in.readString();
            new_statxt = in.readString();
            old_status = in.readString();
            old_statxt = in.readString();
            position = in.readString();
            refob = in.readString();
            refty = in.readString();
            sname = in.readString();
            snote = in.readString();
        }

        /**
         * Writes no count or class name of its own, because the outer writeTypedList supplies the
         * per-element framing before calling this method.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apptm);
            dest.writeString(appur);
            dest.writeString(buart);
            dest.writeString(crdat);
            dest.writeString(crnam);
            dest.writeString(crtim);
            dest.writeString(guuid);
            dest.writeString(mandt);
            dest.writeString(new_status);
            dest.writeString(new_statxt);
            dest.writeString(old_status);
            dest.writeString(old_statxt);
            dest.writeString(position);
            dest.writeString(refob);
            dest.writeString(refty);
            dest.writeString(sname);
            dest.writeString(snote);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used once per element by createTypedArrayList in the outer constructor, after the list's
         * own count has been read.
         */
        public static final Creator<EtLogsBean> CREATOR = new Creator<EtLogsBean>() {
            @Override
            public EtLogsBean createFromParcel(Parcel in) {
                return new EtLogsBean(in);
            }

            @Override
            public EtLogsBean[] newArray(int size) {
                return new EtLogsBean[size];
            }
        };

        public String getApptm() {
            return apptm;
        }

        public void setApptm(String apptm) {
            this.apptm = apptm;
        }

        public String getAppur() {
            return appur;
        }

        public void setAppur(String appur) {
            this.appur = appur;
        }

        public String getBuart() {
            return buart;
        }

        public void setBuart(String buart) {
            this.buart = buart;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCrnam() {
            return crnam;
        }

        public void setCrnam(String crnam) {
            this.crnam = crnam;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public String getGuuid() {
            return guuid;
        }

        public void setGuuid(String guuid) {
            this.guuid = guuid;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        public String getNew_status() {
            return new_status;
        }

        public void setNew_status(String new_status) {
            this.new_status = new_status;
        }

        public String getNew_statxt() {
            return new_statxt;
        }

        public void setNew_statxt(String new_statxt) {
            this.new_statxt = new_statxt;
        }

        public String getOld_status() {
            return old_status;
        }

        public void setOld_status(String old_status) {
            this.old_status = old_status;
        }

        public String getOld_statxt() {
            return old_statxt;
        }

        public void setOld_statxt(String old_statxt) {
            this.old_statxt = old_statxt;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRefob() {
            return refob;
        }

        public void setRefob(String refob) {
            this.refob = refob;
        }

        public String getRefty() {
            return refty;
        }

        public void setRefty(String refty) {
            this.refty = refty;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        /**
         * Like every accessor in this class, returns the value as received, with no conversion or
         * check.
         */
        public String getSnote() {
            return snote;
        }

        public void setSnote(String snote) {
            this.snote = snote;
        }
    }
}
