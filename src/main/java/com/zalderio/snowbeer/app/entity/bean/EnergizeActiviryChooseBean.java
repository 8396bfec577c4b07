/*
 * Carries two lists of string-only records between Android components as a Parcel. The outer bean
 * writes et_zsntm0112 and then et_zsntm0108, and its Parcel constructor reads them back in that
 * order. Each list is rebuilt element by element through the nested type's CREATOR, so every
 * record is flattened and restored by its own writeToParcel and constructor. The nested types hold
 * only strings with plain getters and setters; nothing here derives, parses or checks a value. A
 * change to any field list must be made at the same position on both the write side and the read
 * side of that type.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor is protected and takes a Parcel, so in the shown code an instance comes
 * from CREATOR, from code in the same package or from a subclass.
 */
public class EnergizeActiviryChooseBean implements Parcelable {

    /**
     * Travels as a typed list; a null list survives the round trip as null, because writeTypedList
     * records a negative length that createTypedArrayList turns back into null.
     */
    private List<ET_ZSNTM0112> et_zsntm0112;
    /**
     * Written second and read second, after et_zsntm0112.
     */
    private List<EtZsntm0108Bean> et_zsntm0108;

    /**
     * Reads the two lists in exactly the order writeToParcel writes them; swapping these reads
     * would make each CREATOR parse the other type's strings, putting values in the wrong fields
     * or running past the end of the data.
     */
    protected EnergizeActiviryChooseBean(Parcel in) {
        et_zsntm0112 = in.createTypedArrayList(ET_ZSNTM0112.CREATOR);
        et_zsntm0108 = in.createTypedArrayList(EtZsntm0108Bean.CREATOR);
    }

    /**
     * Lets the platform rebuild this bean from a Parcel; newArray only allocates an empty typed
     * array of the requested size.
     */
    public static final Creator<EnergizeActiviryChooseBean> CREATOR = new Creator<EnergizeActiviryChooseBean>() {
        @Override
        public EnergizeActiviryChooseBean createFromParcel(Parcel in) {
            return new EnergizeActiviryChooseBean(in);
        }

        @Override
        public EnergizeActiviryChooseBean[] newArray(int size) {
            return new EnergizeActiviryChooseBean[size];
        }
    };

    /**
     * The flags argument is not used by this method; order here is the contract the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(et_zsntm0112);
        dest.writeTypedList(et_zsntm0108);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this bean.
     */
    public List<ET_ZSNTM0112> getEt_zsntm0112() {
        return et_zsntm0112;
    }

    public void setEt_zsntm0112(List<ET_ZSNTM0112> et_zsntm0112) {
        this.et_zsntm0112 = et_zsntm0112;
    }

    public List<EtZsntm0108Bean> getEt_zsntm0108() {
        return et_zsntm0108;
    }

    public void setEt_zsntm0108(List<EtZsntm0108Bean> et_zsntm0108) {
        this.et_zsntm0108 = et_zsntm0108;
    }

    /**
     * Holds fifteen strings, each written to the Parcel as one string.
     */
    public static class EtZsntm0108Bean implements Parcelable {

        /**
         * Declaration order differs from Parcel order; only the order in the constructor and
         * writeToParcel matters for the round trip.
         */
        private String zztext;
        private String zzvalid;
        private String zzmaket_id;
        private String zzfntype;
        private String crdat;
        private String chdat;
        private String mandt;
        private String zznum;
        private String zzstaus;

        private String guid;
        private String chusr;
        private String chtim;
        private String crtim;
        private String zztype;
        private String crusr;



        /**
         * Reads the fifteen strings in the order writeToParcel writes them, from crdat first to
         * guid last; a null written by writeString comes back as null.
         */
        protected EtZsntm0108Bean(Parcel in) {
            crdat = in.readString();
            zzmaket_id = in.readString();
            crtim = in.readString();
            zztype = in.readString();
            mandt = in.readString();
            zzvalid = in.readString();
            chusr = in.readString();
            zzstaus = in.readString();
            crusr = in.readString();
            zztext = in.readString();
            chdat = in.readString();
            zznum = in.readString();
            chtim = in.readString();
            zzfntype = in.readString();
            guid = in.readString();
        }

        /**
         * Creator used by the outer bean's createTypedArrayList to rebuild each element of
         * et_zsntm0108.
         */
        public static final Creator<EtZsntm0108Bean> CREATOR = new Creator<EtZsntm0108Bean>() {
            @Override
            public EtZsntm0108Bean createFromParcel(Parcel in) {
                return new EtZsntm0108Bean(in);
            }

            @Override
            public EtZsntm0108Bean[] newArray(int size) {
                return new EtZsntm0108Bean[size];
            }
        };

        /**
         * Adding a field means adding a write here and a read at the same position in the Parcel
         * constructor; a write with no matching read shifts every later value into the wrong
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(crdat);
            dest.writeString(zzmaket_id);
            dest.writeString(crtim);
            dest.writeString(zztype);
            dest.writeString(mandt);
            dest.writeString(zzvalid);
            dest.writeString(chusr);
            dest.writeString(zzstaus);
            dest.writeString(crusr);
            dest.writeString(zztext);
            dest.writeString(chdat);
            dest.writeString(zznum);
            dest.writeString(chtim);
            dest.writeString(zzfntype);
            dest.writeString(guid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The accessors below store and return the strings as given, null included, with no
         * trimming or checks.
         */
        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getZzmaket_id() {
            return zzmaket_id;
        }

        public void setZzmaket_id(String zzmaket_id) {
            this.zzmaket_id = zzmaket_id;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        public String getZzvalid() {
            return zzvalid;
        }

        public void setZzvalid(String zzvalid) {
            this.zzvalid = zzvalid;
        }

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
        }

        public String getZzstaus() {
            return zzstaus;
        }

        public void setZzstaus(String zzstaus) {
            this.zzstaus = zzstaus;
        }

        public String getCrusr() {
            return crusr;
        }

        public void setCrusr(String crusr) {
            this.crusr = crusr;
        }

        public String getZztext() {
            return zztext;
        }

        public void setZztext(String zztext) {
            this.zztext = zztext;
        }

        public String getChdat() {
            return chdat;
        }

        public void setChdat(String chdat) {
            this.chdat = chdat;
        }

        public String getZznum() {
            return zznum;
        }

        public void setZznum(String zznum) {
            this.zznum = zznum;
        }

        public String getChtim() {
            return chtim;
        }

        public void setChtim(String chtim) {
            this.chtim = chtim;
        }

        public String getZzfntype() {
            return zzfntype;
        }

        public void setZzfntype(String zzfntype) {
            this.zzfntype = zzfntype;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }
    }

    /**
     * Same layout idea as EtZsntm0108Bean but with sixteen strings: it has no zzfntype and adds
     * zznum2 and zztype2.
     */
    public static class ET_ZSNTM0112 implements Parcelable {

        private String crdat;
        private String zzmaket_id;
        private String crtim;
        private String zztype;
        private String mandt;
        private String zzvalid;
        private String chusr;
        private String zzstaus;
        private String crusr;
        private String zztext;
        private String chdat;
        private String zznum2;
        private String zznum;
        private String chtim;
        private String guid;
        private String zztype2;



        /**
         * zznum2 is read just before zznum and zztype2 last, matching writeToParcel; since the two
         * nested types write different field counts, a record written by one cannot be read back
         * by the other's CREATOR.
         */
        protected ET_ZSNTM0112(Parcel in) {
            crdat = in.readString();
            zzmaket_id = in.readString();
            crtim = in.readString();
            zztype = in.readString();
            mandt = in.readString();
            zzvalid = in.readString();
            chusr = in.readString();
            zzstaus = in.readString();
            crusr = in.readString();
            zztext = in.readString();
            chdat = in.readString();
            zznum2 = in.readString();
            zznum = in.readString();
            chtim = in.readString();
            guid = in.readString();
            zztype2 = in.readString();
        }

        /**
         * Creator used by the outer bean's createTypedArrayList to rebuild each element of
         * et_zsntm0112.
         */
        public static final Creator<ET_ZSNTM0112> CREATOR = new Creator<ET_ZSNTM0112>() {
            @Override
            public ET_ZSNTM0112 createFromParcel(Parcel in) {
                return new ET_ZSNTM0112(in);
            }

            @Override
            public ET_ZSNTM0112[] newArray(int size) {
                return new ET_ZSNTM0112[size];
            }
        };

        /**
         * Sixteen strings in the same order as the Parcel constructor reads them; keep the two
         * sequences identical when editing either.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(crdat);
            dest.writeString(zzmaket_id);
            dest.writeString(crtim);
            dest.writeString(zztype);
            dest.writeString(mandt);
            dest.writeString(zzvalid);
            dest.writeString(chusr);
            dest.writeString(zzstaus);
            dest.writeString(crusr);
            dest.writeString(zztext);
            dest.writeString(chdat);
            dest.writeString(zznum2);
            dest.writeString(zznum);
            dest.writeString(chtim);
            dest.writeString(guid);
            dest.writeString(zztype2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getZzmaket_id() {
            return zzmaket_id;
        }

        public void setZzmaket_id(String zzmaket_id) {
            this.zzmaket_id = zzmaket_id;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        public String getZzvalid() {
            return zzvalid;
        }

        public void setZzvalid(String zzvalid) {
            this.zzvalid = zzvalid;
        }

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
        }

        public String getZzstaus() {
            return zzstaus;
        }

        public void setZzstaus(String zzstaus) {
            this.zzstaus = zzstaus;
        }

        public String getCrusr() {
            return crusr;
        }

        public void setCrusr(String crusr) {
            this.crusr = crusr;
        }

        public String getZztext() {
            return zztext;
        }

        public void setZztext(String zztext) {
            this.zztext = zztext;
        }

        public String getChdat() {
            return chdat;
        }

        public void setChdat(String chdat) {
            this.chdat = chdat;
        }

        /**
         * zznum2 and zznum are separate strings; neither accessor reads or updates the other.
         */
        public String getZznum2() {
            return zznum2;
        }

        public void setZznum2(String zznum2) {
            this.zznum2 = zznum2;
        }

        public String getZznum() {
            return zznum;
        }

        public void setZznum(String zznum) {
            this.zznum = zznum;
        }

        public String getChtim() {
            return chtim;
        }

        public void setChtim(String chtim) {
            this.chtim = chtim;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        /**
         * zztype2 is independent of zztype and is the last value in this type's Parcel layout.
         */
        public String getZztype2() {
            return zztype2;
        }

        public void setZztype2(String zztype2) {
            this.zztype2 = zztype2;
        }
    }
}
