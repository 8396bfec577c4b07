/*
 * Bundles many named lists of code-and-description entries, plus one list of `TerminalYtEntity`,
 * so the whole set can travel between Android components as a single `Parcelable`. Each list has a
 * read-only accessor named exactly like its field, with no `get` prefix, that returns the stored
 * list itself. In the code here the list fields are assigned only by the `Parcel` constructor, so
 * an instance built with the no-argument constructor holds nothing but nulls. `writeToParcel` and
 * the `Parcel` constructor walk the fields in one shared fixed order, and that order is the only
 * thing tying each block of bytes to its field. Entries are the nested `BaseDataContentEntity`,
 * whose equality rests on `description` and `i_if` alone.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;

import java.util.List;
import java.util.Objects;

/**
 * Holds no logic beyond storage and marshalling; every list may be null, empty or filled, and
 * nothing here checks, sorts or deduplicates the entries it holds.
 */
public class BaseDataEntity implements Parcelable {


    /**
     * Each of these fields is one independent list of entries. Declaration order here does not
     * matter to Java, but the order in which `writeToParcel` and the `Parcel` constructor touch
     * them does, so a field added here must also be added at matching positions in both of those
     * methods.
     */
    private List<BaseDataContentEntity> ZPBODY;
    private List<BaseDataContentEntity> ZPRANK;
    private List<BaseDataContentEntity> ZZINFO;
    private List<BaseDataContentEntity> ZZCHARACTER;
    private List<BaseDataContentEntity> ZPBACK;
    private List<BaseDataContentEntity> ZZMERCHANDISING;
    private List<BaseDataContentEntity> ZZPERCENTAGE;
    private List<BaseDataContentEntity> ZPHEAD;
    private List<BaseDataContentEntity> ZZEVALUATION;
    private List<BaseDataContentEntity> ZZGROUP;
    private List<BaseDataContentEntity> ZZSTORE_TYPE1;
    private List<BaseDataContentEntity> ZZDISPLAY_WAY1;
    private List<BaseDataContentEntity> ZPBRAND;
    private List<BaseDataContentEntity> ZZQUDAO_TYPE;
    private List<BaseDataContentEntity> ZZTPMOBJECT;
    private List<BaseDataContentEntity> ZZPER1_PO;
    private List<BaseDataContentEntity> ZZTYPE;
    private List<BaseDataContentEntity> ZZCUISINE;
    private List<BaseDataContentEntity> KA;
    private List<BaseDataContentEntity> ZZWHET_CHAIN;
    private List<BaseDataContentEntity> ZZSALES;
    private List<BaseDataContentEntity> ZPBOTLCOLR;
    private List<BaseDataContentEntity> ZDTEL000105;
    private List<BaseDataContentEntity> ZZCHARACTERISTIC;
    private List<BaseDataContentEntity> ZZONDUTY;
    private List<BaseDataContentEntity> ZZCHARACTERIST;
    private List<BaseDataContentEntity> ZZQUANTITY;
    private List<BaseDataContentEntity> ZZSPONSOR;
    private List<BaseDataContentEntity> ZPCAP;
    private List<BaseDataContentEntity> ZZACTI_TYPE;
    private List<BaseDataContentEntity> ZZSALES_CHANNEL;
    private List<BaseDataContentEntity> ZZFLD00005V;
    private List<BaseDataContentEntity> ZZCLIENT_TYPE;
    private List<BaseDataContentEntity> ZZZCANCLEREASON;
    private List<BaseDataContentEntity> ZPBAGTYPE;
    private List<BaseDataContentEntity> ZZGEO;
    private List<BaseDataContentEntity> ZZWORKENV;
    private List<BaseDataContentEntity> ZZDISPLAY_WAY3;
    private List<BaseDataContentEntity> ZZDISPLAY_WAY2;
    private List<BaseDataContentEntity> ZZPROMOTIONTYPE;
    private List<BaseDataContentEntity> ZZAPPEARANCE;
    private List<BaseDataContentEntity> ZZITEM;



    /**
     * These lists have no setters, like every list field in the class; the `Parcel` constructor is
     * their only writer in this code.
     */
    private List<BaseDataContentEntity> ZPBOXTYPE;
    private List<BaseDataContentEntity> ZZCHAIN_TYPE;
    private List<BaseDataContentEntity> ZZPRICE;
    private List<BaseDataContentEntity> ZPBRAND1;
    private List<BaseDataContentEntity> ZZSTATUS1;
    private List<BaseDataContentEntity> ZDTEL0000FE;
    private List<BaseDataContentEntity> ZAPPSTATUS_TERMINAL_APPLY;
    private List<BaseDataContentEntity> ZZDISTRI_WAY;
    private List<BaseDataContentEntity> ZZORGANIZTIONID;
    private List<BaseDataContentEntity> ZZBEERRANK;
    private List<BaseDataContentEntity> ZZGDFL;
    private List<BaseDataContentEntity> ZZXYLY;
    private List<BaseDataContentEntity> ZDTEL0000JY;
    private List<BaseDataContentEntity> ZDTEL0001YN;
    private List<BaseDataContentEntity> ZDTEL0001YX;
    private List<BaseDataContentEntity> ZDTELCPLX;
    private List<BaseDataContentEntity> ZSNEJCJG;
    private List<BaseDataContentEntity> ZSNESNZDZT;
    private List<BaseDataContentEntity> ZSNEDQZDZT;
    private List<BaseDataContentEntity> ZCHECKCONFIG;



    /**
     * A newly declared list stays null after unparcelling unless both `writeToParcel` and the
     * `Parcel` constructor handle it at the same position.
     */
    private List<BaseDataContentEntity> ZDTEL0000PP;
    private List<BaseDataContentEntity> ZDTEL0001OD;
    private List<BaseDataContentEntity> ZDTEL0001O5;
    private List<BaseDataContentEntity> ZDTEL0001O9;
    private List<BaseDataContentEntity> MINIAREA;
    private List<BaseDataContentEntity> TMPOSITION;
    private List<BaseDataContentEntity> MAINCONSAGE;
    private List<BaseDataContentEntity> MAINCONSSCEN;
    private List<BaseDataContentEntity> MAINBEERPURCDECI;
    private List<BaseDataContentEntity> BEERDRINKDEGREE;
    private List<BaseDataContentEntity> CONSLEVELEXCLUDDRINKS;
    private List<BaseDataContentEntity> BEERBUSIORIEN;
    private List<BaseDataContentEntity> MAINCOMPMARKETING;
    private List<BaseDataContentEntity> COMMPOINTMANAGE;
    private List<BaseDataContentEntity> QIANJIEWANDIAN;
    private List<BaseDataContentEntity> ACTIMAGESHOP;
    private List<BaseDataContentEntity> MAINCOMPBRAND;
    private List<BaseDataContentEntity> PRODCOVERPLANP;
    private List<BaseDataContentEntity> PERROLE;
    private List<BaseDataContentEntity> COMMPOINTSOURCE;
    private List<BaseDataContentEntity> PLANPROPERTIES;
    private List<BaseDataContentEntity> COMMPOINTTHEME;


    /**
     * Like every accessor in this class, returns the field itself rather than a copy, so a caller
     * that adds, removes or re-flags entries changes this object. Callers must expect null when
     * the instance came from the no-argument constructor or when a null list was parcelled.
     */
    public List<BaseDataContentEntity> ZSNEDQZDZT()
    {
        return ZSNEDQZDZT;

    }

    public List<BaseDataContentEntity> ZCHECKCONFIG()
    {
        return ZCHECKCONFIG;

    }


    public List<BaseDataContentEntity> ZDTEL0000PP()
    {
        return ZDTEL0000PP;

    }

    public List<BaseDataContentEntity> ZDTEL0001OD()
    {
        return ZDTEL0001OD;

    }

    public List<BaseDataContentEntity> ZDTEL0001O5()
    {
        return ZDTEL0001O5;

    }


    public List<BaseDataContentEntity> ZDTEL0001O9()
    {
        return ZDTEL0001O9;

    }


    public List<BaseDataContentEntity> MINIAREA()
    {
        return MINIAREA;

    }


    public List<BaseDataContentEntity> TMPOSITION()
    {
        return TMPOSITION;

    }
    public List<BaseDataContentEntity> MAINCONSAGE()
    {
        return MAINCONSAGE;

    }
    public List<BaseDataContentEntity> MAINCONSSCEN()
    {
        return MAINCONSSCEN;

    }
    public List<BaseDataContentEntity> MAINBEERPURCDECI()
    {
        return MAINBEERPURCDECI;

    }
    public List<BaseDataContentEntity> BEERDRINKDEGREE()
    {
        return BEERDRINKDEGREE;

    }
    public List<BaseDataContentEntity> CONSLEVELEXCLUDDRINKS()
    {
        return CONSLEVELEXCLUDDRINKS;

    }

    public List<BaseDataContentEntity> BEERBUSIORIEN()
    {
        return BEERBUSIORIEN;

    }
    public List<BaseDataContentEntity> MAINCOMPMARKETING()
    {
        return MAINCOMPMARKETING;

    }
    public List<BaseDataContentEntity> COMMPOINTMANAGE()
    {
        return COMMPOINTMANAGE;

    }
    public List<BaseDataContentEntity> QIANJIEWANDIAN()
    {
        return QIANJIEWANDIAN;

    }
    public List<BaseDataContentEntity> ACTIMAGESHOP()
    {
        return ACTIMAGESHOP;

    }
    public List<BaseDataContentEntity> MAINCOMPBRAND()
    {
        return MAINCOMPBRAND;

    }

    public List<BaseDataContentEntity> PRODCOVERPLANP()
    {
        return PRODCOVERPLANP;

    }

    public List<BaseDataContentEntity> PERROLE()
    {
        return PERROLE;

    }
    public List<BaseDataContentEntity> COMMPOINTSOURCE()
    {
        return COMMPOINTSOURCE;

    }

    public List<BaseDataContentEntity> PLANPROPERTIES()
    {
        return PLANPROPERTIES;

    }


    /**
     * The lists are exposed in no particular grouping; accessor order has no effect on
     * marshalling.
     */
    public List<BaseDataContentEntity> ZDTEL0000JY()
    {
        return ZDTEL0000JY;
    }

    public List<BaseDataContentEntity> ZSNESNZDZT()
    {
        return ZSNESNZDZT;

    }

    public List<BaseDataContentEntity> ZSNEJCJG()
    {
        return ZSNEJCJG;

    }

    public List<BaseDataContentEntity> ZDTEL0001YX()
    {
        return ZDTEL0001YX;
    }

    public List<BaseDataContentEntity> ZDTEL0001YN()
    {
        return ZDTEL0001YN;
    }






    public List<BaseDataContentEntity> ZDTELCPLX()
    {
        return ZDTELCPLX;
    }


    public List<BaseDataContentEntity> ZZGDFL()
    {
        return ZZGDFL;
    }

    public List<BaseDataContentEntity> ZZBEERRANK()
    {
        return ZZBEERRANK;
    }

    public List<BaseDataContentEntity> ZZXYLY()
    {
        return ZZXYLY;
    }

    public List<BaseDataContentEntity> ZZORGANIZTIONID()
    {
        return ZZORGANIZTIONID;
    }


    /**
     * Returns null or the list read from the parcel, exactly as stored.
     */
    public List<BaseDataContentEntity> ZAPPSTATUS_TERMINAL_APPLY()
    {
        return ZAPPSTATUS_TERMINAL_APPLY;
    }




    public List<BaseDataContentEntity> ZDTEL0000FE()
    {
        return ZDTEL0000FE;
    }

    public List<BaseDataContentEntity> ZZSTATUS1()
    {
        return ZZSTATUS1;
    }

    public List<BaseDataContentEntity> ZPBODY()
    {
        return ZPBODY;
    }

    public List<BaseDataContentEntity> ZPRANK()
    {
        return ZPRANK;
    }

    public List<BaseDataContentEntity> ZZINFO()
    {
        return ZZINFO;
    }

    public List<BaseDataContentEntity> ZZCHARACTER()
    {
        return ZZCHARACTER;
    }

    public List<BaseDataContentEntity> ZPBACK()
    {
        return ZPBACK;
    }

    public List<BaseDataContentEntity> ZZMERCHANDISING()
    {
        return ZZMERCHANDISING;
    }



    public List<BaseDataContentEntity> ZZPERCENTAGE()
    {
        return ZZPERCENTAGE;
    }

    public List<BaseDataContentEntity> ZPHEAD()
    {
        return ZPHEAD;
    }


    public List<BaseDataContentEntity> ZZEVALUATION()
    {
        return ZZEVALUATION;
    }

    public List<BaseDataContentEntity> ZZGROUP()
    {
        return ZZGROUP;
    }

    public List<BaseDataContentEntity> ZZSTORE_TYPE1()
    {
        return ZZSTORE_TYPE1;
    }

    public List<BaseDataContentEntity> ZZDISPLAY_WAY1()
    {
        return ZZDISPLAY_WAY1;
    }


    public List<BaseDataContentEntity> ZPBRAND()
    {
        return ZPBRAND;
    }

    public List<BaseDataContentEntity> ZZQUDAO_TYPE()
    {
        return ZZQUDAO_TYPE;
    }

    public List<BaseDataContentEntity> ZZDISTRI_WAY()
    {
        return ZZDISTRI_WAY;
    }


    public List<BaseDataContentEntity> ZZTPMOBJECT()
    {
        return ZZTPMOBJECT;
    }




    public List<BaseDataContentEntity> ZZPER1_PO()
    {
        return ZZPER1_PO;
    }



    public List<BaseDataContentEntity> ZZTYPE()
    {
        return ZZTYPE;
    }



    public List<BaseDataContentEntity> ZZCUISINE()
    {
        return ZZCUISINE;
    }

    public List<BaseDataContentEntity> KA()
    {
        return KA;
    }


    public List<BaseDataContentEntity> ZZWHET_CHAIN()
    {
        return ZZWHET_CHAIN;
    }



    public List<BaseDataContentEntity> ZZSALES()
    {
        return ZZSALES;
    }


    public List<BaseDataContentEntity> ZPBOTLCOLR()
    {
        return ZPBOTLCOLR;
    }


    public List<BaseDataContentEntity> ZDTEL000105()
    {
        return ZDTEL000105;
    }


    public List<BaseDataContentEntity> ZZCHARACTERISTIC()
    {
        return ZZCHARACTERISTIC;
    }



    public List<BaseDataContentEntity> ZZONDUTY()
    {
        return ZZONDUTY;
    }


    public List<BaseDataContentEntity> ZZCHARACTERIST()
    {
        return ZZCHARACTERIST;
    }


    public List<BaseDataContentEntity> ZZQUANTITY()
    {
        return ZZQUANTITY;
    }


    public List<BaseDataContentEntity> ZZSPONSOR()
    {
        return ZZSPONSOR;
    }


    public List<BaseDataContentEntity> ZPCAP()
    {
        return ZPCAP;
    }


    public List<BaseDataContentEntity> ZZACTI_TYPE()
    {
        return ZZACTI_TYPE;
    }


    public List<BaseDataContentEntity> ZZSALES_CHANNEL()
    {
        return ZZSALES_CHANNEL;
    }

    public List<BaseDataContentEntity> ZZFLD00005V()
    {
        return ZZFLD00005V;
    }


    public List<BaseDataContentEntity> ZZCLIENT_TYPE()
    {
        return ZZCLIENT_TYPE;
    }


    public List<BaseDataContentEntity> ZZZCANCLEREASON()
    {
        return ZZZCANCLEREASON;
    }


    public List<BaseDataContentEntity> ZPBAGTYPE()
    {
        return ZPBAGTYPE;
    }


    public List<BaseDataContentEntity> ZZGEO()
    {
        return ZZGEO;
    }


    public List<BaseDataContentEntity> ZZWORKENV()
    {
        return ZZWORKENV;
    }


    public List<BaseDataContentEntity> ZZDISPLAY_WAY3()
    {
        return ZZDISPLAY_WAY3;
    }


    public List<BaseDataContentEntity> ZZDISPLAY_WAY2()
    {
        return ZZDISPLAY_WAY2;
    }


    public List<BaseDataContentEntity> ZZPROMOTIONTYPE()
    {
        return ZZPROMOTIONTYPE;
    }



    public List<BaseDataContentEntity> ZZAPPEARANCE()
    {
        return ZZAPPEARANCE;
    }


    public List<BaseDataContentEntity> ZZITEM()
    {
        return ZZITEM;
    }



    public List<BaseDataContentEntity> ZPBOXTYPE()
    {
        return ZPBOXTYPE;
    }


    public List<BaseDataContentEntity> ZZCHAIN_TYPE()
    {
        return ZZCHAIN_TYPE;
    }


    public List<BaseDataContentEntity> ZZPRICE()
    {
        return ZZPRICE;
    }

    public List<BaseDataContentEntity> ZPBRAND1()
    {
        return ZPBRAND1;
    }


    /**
     * One selectable entry in any of the outer lists. Its four string fields travel through a
     * parcel, while the `isChoose` selection flag lives only in memory. Fields are public and also
     * have getters and setters, so either route reads or writes the same value.
     */
    public static class BaseDataContentEntity implements Parcelable{

        /**
         * Each string may be null. `Parcel.writeString` and `readString` carry null through as
         * null, so a missing value stays missing after a round trip.
         */
        public String appuser;
        /**
         * Together with `i_if`, this value decides equality and hash, so changing it on an entry
         * already stored in a hash-based collection leaves that entry filed under its old hash.
         */
        public String description;
        public String field;
        /**
         * The second of the two values compared by `equals`.
         */
        public String i_if;

        /**
         * Selection state for the entry, false by default. It is left out of the parcel, equals
         * and hashCode. An entry sent with `isChoose` true arrives with it false, because the
         * `Parcel` constructor never reads it and the field initializer sets false.
         */
        public boolean isChoose=false;

        /**
         * Leaves all four strings null and `isChoose` false, for callers that build an entry by
         * hand and fill it through the setters.
         */
        public  BaseDataContentEntity(){}


        /**
         * Reads the strings in the same order `writeToParcel` writes them: `appuser`,
         * `description`, `field`, `i_if`. Swapping any two lines here or there would silently move
         * values between fields, because a parcel stores positions, not names.
         */
        protected BaseDataContentEntity(Parcel in) {
            appuser = in.readString();
            description = in.readString();
            field = in.readString();
            i_if = in.readString();
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getI_if() {
            return i_if;
        }

        public void setI_if(String i_if) {
            this.i_if = i_if;
        }

        /**
         * Reports only the in-memory flag; it is not restored from a parcel and plays no part in
         * equality.
         */
        public boolean isChoose() {
            return isChoose;
        }

        /**
         * Toggling the flag leaves hashCode unchanged, so an entry in a `HashSet` or `HashMap` key
         * stays findable after its selection changes.
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
        }
        /**
         * Required by the `Parcelable` contract. `createFromParcel` hands the parcel to the
         * protected constructor, and `newArray` lets the framework size typed arrays. The outer
         * class passes this object to `createTypedArrayList` for every entry list.
         */
        public static final Creator<BaseDataContentEntity> CREATOR = new Creator<BaseDataContentEntity>() {
            @Override
            public BaseDataContentEntity createFromParcel(Parcel source) {
                return new BaseDataContentEntity(source);
            }

            @Override
            public BaseDataContentEntity[] newArray(int size) {
                return new BaseDataContentEntity[size];
            }
        };


        /**
         * Zero means the entry carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four writes must stay in the same order as the reads in the `Parcel` constructor
         * above. `isChoose` is deliberately not written, so selection never crosses a parcel
         * boundary.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appuser);
            dest.writeString(this.description);
            dest.writeString(this.field);
            dest.writeString(this.i_if);
        }

        /**
         * Two entries are equal when `description` and `i_if` match, whatever `appuser`, `field`
         * or `isChoose` hold. For example, entries {description "A", i_if "1", field "x"} and
         * {description "A", i_if "1", field "y"} compare equal, so `list.contains` finds either
         * and `list.remove` removes the first match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Uses `getClass` rather than `instanceof`, so an instance of any subclass never
            // equals a plain `BaseDataContentEntity`, even with the same values.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            BaseDataContentEntity that = (BaseDataContentEntity) o;
            // `Objects.equals` treats two nulls as equal, so two entries with both values null are
            // equal to each other.
            return Objects.equals(description, that.description)
                    && Objects.equals(i_if, that.i_if);
        }

        /**
         * Hashes the same two fields that `equals` compares, which keeps equal entries in the same
         * hash bucket; `Objects.hash` accepts nulls.
         */
        @Override
        public int hashCode() {
            return Objects.hash(description, i_if);
        }
    }



    /**
     * Returns null unless the instance was read from a parcel; this list is marshalled after
     * `bntypeConfigs`.
     */
    public List<BaseDataContentEntity> COMMPOINTTHEME()
    {
        return COMMPOINTTHEME;
    }

    /**
     * The only list here whose element type is `TerminalYtEntity`. It is written and read in the
     * second-to-last slot, between `PLANPROPERTIES` and `COMMPOINTTHEME`, and is unmarshalled with
     * `TerminalYtEntity.CREATOR` rather than the entry creator.
     */
    private List<TerminalYtEntity> bntypeConfigs;

    /**
     * Returns the stored list itself, or null, like the other accessors.
     */
    public List<TerminalYtEntity> bntypeConfigs() {
        return bntypeConfigs;
    }

    /**
     * Produces an instance whose every list, including `bntypeConfigs`, is null; all accessors
     * then return null until the object is rebuilt from a parcel.
     */
    public BaseDataEntity() {
    }


    /**
     * No file descriptors are carried, so the contents flag is zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every list in one fixed sequence. `writeTypedList` records a count followed by each
     * element, or a -1 marker when the list is null. This lets the reader restore null lists as
     * null and empty lists as empty, rather than collapsing the two.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {


        // The first slot in the stream. The `Parcel` constructor begins with `ZPBODY` too, and
        // every later line here is paired by position with the line of the same rank there.
        dest.writeTypedList(this.ZPBODY);
        dest.writeTypedList(this.ZPRANK);
        dest.writeTypedList(this.ZZINFO);
        dest.writeTypedList(this.ZZCHARACTER);
        dest.writeTypedList(this.ZPBACK);
        dest.writeTypedList(this.ZZMERCHANDISING);
        dest.writeTypedList(this.ZZPERCENTAGE);
        dest.writeTypedList(this.ZPHEAD);
        dest.writeTypedList(this.ZZEVALUATION);
        dest.writeTypedList(this.ZZGROUP);
        dest.writeTypedList(this.ZZSTORE_TYPE1);
        dest.writeTypedList(this.ZZDISPLAY_WAY1);
        dest.writeTypedList(this.ZPBRAND);
        dest.writeTypedList(this.ZZQUDAO_TYPE);
        dest.writeTypedList(this.ZZTPMOBJECT);
        dest.writeTypedList(this.ZZPER1_PO);
        dest.writeTypedList(this.ZZTYPE);
        dest.writeTypedList(this.ZZCUISINE);
        dest.writeTypedList(this.KA);
        dest.writeTypedList(this.ZZWHET_CHAIN);
        dest.writeTypedList(this.ZZSALES);
        dest.writeTypedList(this.ZPBOTLCOLR);
        dest.writeTypedList(this.ZDTEL000105);
        dest.writeTypedList(this.ZZCHARACTERISTIC);
        dest.writeTypedList(this.ZZONDUTY);
        dest.writeTypedList(this.ZZCHARACTERIST);
        dest.writeTypedList(this.ZZQUANTITY);
        dest.writeTypedList(this.ZZSPONSOR);
        dest.writeTypedList(this.ZPCAP);
        dest.writeTypedList(this.ZZACTI_TYPE);
        dest.writeTypedList(this.ZZSALES_CHANNEL);
        dest.writeTypedList(this.ZZFLD00005V);
        dest.writeTypedList(this.ZZCLIENT_TYPE);
        dest.writeTypedList(this.ZZZCANCLEREASON);
        dest.writeTypedList(this.ZPBAGTYPE);
        dest.writeTypedList(this.ZZGEO);
        dest.writeTypedList(this.ZZWORKENV);
        dest.writeTypedList(this.ZZDISPLAY_WAY3);
        dest.writeTypedList(this.ZZDISPLAY_WAY2);
        dest.writeTypedList(this.ZZPROMOTIONTYPE);
        dest.writeTypedList(this.ZZAPPEARANCE);
        dest.writeTypedList(this.ZZITEM);

        // From here the stream follows the second declaration group. Any new list must be inserted
        // at the same rank in the reader, or every later list shifts by one slot.
        dest.writeTypedList(this.ZPBOXTYPE);
        dest.writeTypedList(this.ZZCHAIN_TYPE);
        dest.writeTypedList(this.ZZPRICE);
        dest.writeTypedList(this.ZPBRAND1);
        dest.writeTypedList(this.ZZSTATUS1);

        dest.writeTypedList(this.ZDTEL0000FE);


        dest.writeTypedList(this.ZAPPSTATUS_TERMINAL_APPLY);


        dest.writeTypedList(this.ZZDISTRI_WAY);


        dest.writeTypedList(this.ZZORGANIZTIONID);
        dest.writeTypedList(this.ZZBEERRANK);
        dest.writeTypedList(this.ZZGDFL);
        dest.writeTypedList(this.ZZXYLY);


        dest.writeTypedList(this.ZDTEL0000JY);


        dest.writeTypedList(this.ZDTEL0001YN);
        dest.writeTypedList(this.ZDTEL0001YX);



        dest.writeTypedList(this.ZDTELCPLX);


        dest.writeTypedList(this.ZSNEJCJG);


        dest.writeTypedList(this.ZSNESNZDZT);


        dest.writeTypedList(this.ZSNEDQZDZT);


        dest.writeTypedList(this.ZCHECKCONFIG);


        // Starts the third declaration group; the reader takes `ZDTEL0000PP` right after
        // `ZCHECKCONFIG` as well.
        dest.writeTypedList(this.ZDTEL0000PP);


        dest.writeTypedList(this.ZDTEL0001OD);
        dest.writeTypedList(this.ZDTEL0001O5);
        dest.writeTypedList(this.ZDTEL0001O9);

        dest.writeTypedList(this.MINIAREA);
        dest.writeTypedList(this.TMPOSITION);

        dest.writeTypedList(this.MAINCONSAGE);
        dest.writeTypedList(this.MAINCONSSCEN);
        dest.writeTypedList(this.MAINBEERPURCDECI);
        dest.writeTypedList(this.BEERDRINKDEGREE);


        dest.writeTypedList(this.CONSLEVELEXCLUDDRINKS);

        dest.writeTypedList(this.BEERBUSIORIEN);
        dest.writeTypedList(this.MAINCOMPMARKETING);
        dest.writeTypedList(this.COMMPOINTMANAGE);
        dest.writeTypedList(this.QIANJIEWANDIAN);

        dest.writeTypedList(this.ACTIMAGESHOP);

        dest.writeTypedList(this.MAINCOMPBRAND);
        dest.writeTypedList(this.PRODCOVERPLANP);
        dest.writeTypedList(this.PERROLE);
        dest.writeTypedList(this.COMMPOINTSOURCE);


        dest.writeTypedList(this.PLANPROPERTIES);




        // The one list of a different element type. If the writer and reader disagree on the order
        // before this line, the reader would apply `TerminalYtEntity.CREATOR` to bytes written as
        // entries, producing wrong objects or a failure while unmarshalling.
        dest.writeTypedList(this.bntypeConfigs);

        // The final slot. It sits after `bntypeConfigs` even though its field is declared with the
        // entry lists, and the reader reads it last too.
        dest.writeTypedList(this.COMMPOINTTHEME);

    }

    /**
     * Rebuilds each list in exactly the order `writeToParcel` wrote it. For example, the 1st read
     * fills `ZPBODY` and the 2nd fills `ZPRANK`. A -1 count yields null and a 0 count yields a new
     * empty list. Each element is built by `BaseDataContentEntity`'s `CREATOR`, so it arrives with
     * `isChoose` false.
     */
    protected BaseDataEntity(Parcel in) {
        // Reading starts at the top of the stream, so this must be the first read, matching the
        // first write.
        this.ZPBODY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPRANK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZINFO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTER = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBACK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZMERCHANDISING = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPERCENTAGE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPHEAD = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZEVALUATION = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGROUP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSTORE_TYPE1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBRAND = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZQUDAO_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZTPMOBJECT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPER1_PO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCUISINE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.KA = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZWHET_CHAIN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSALES = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBOTLCOLR = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL000105 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTERISTIC = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZONDUTY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTERIST = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZQUANTITY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSPONSOR = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPCAP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZACTI_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSALES_CHANNEL = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZFLD00005V = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCLIENT_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZZCANCLEREASON = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBAGTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGEO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZWORKENV = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY3 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY2 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPROMOTIONTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZAPPEARANCE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZITEM = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        // Matches `ZPBOXTYPE`, the first write of the second group, which follows `ZZITEM`.
        this.ZPBOXTYPE =  in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHAIN_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPRICE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBRAND1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSTATUS1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.ZDTEL0000FE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.ZAPPSTATUS_TERMINAL_APPLY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.ZZDISTRI_WAY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);



        // Continues the second group in writer order: `ZZORGANIZTIONID`, `ZZBEERRANK`, `ZZGDFL`,
        // `ZZXYLY`.
        this.ZZORGANIZTIONID = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZBEERRANK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGDFL = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZXYLY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZDTEL0000JY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZDTEL0001YN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0001YX = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZDTELCPLX = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZSNEJCJG = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZSNESNZDZT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZSNEDQZDZT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZCHECKCONFIG = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        // Matches the first write of the third group, directly after `ZCHECKCONFIG`.
        this.ZDTEL0000PP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.ZDTEL0001OD = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0001O5 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0001O9 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.MINIAREA = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.TMPOSITION = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.MAINCONSAGE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.MAINCONSSCEN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.MAINBEERPURCDECI = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.BEERDRINKDEGREE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.CONSLEVELEXCLUDDRINKS = in.createTypedArrayList(BaseDataContentEntity.CREATOR);


        this.BEERBUSIORIEN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.MAINCOMPMARKETING = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.COMMPOINTMANAGE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.QIANJIEWANDIAN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ACTIMAGESHOP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.MAINCOMPBRAND = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.PRODCOVERPLANP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.PERROLE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.COMMPOINTSOURCE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

        this.PLANPROPERTIES = in.createTypedArrayList(BaseDataContentEntity.CREATOR);




        // Uses the creator of the other element type, so this read must stay at the same rank as
        // `writeTypedList(this.bntypeConfigs)` in the writer.
        this.bntypeConfigs = in.createTypedArrayList(TerminalYtEntity.CREATOR);

        // The final read; it consumes the list written last. Nothing else is read after it.
        this.COMMPOINTTHEME = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

    }

    /**
     * The entry point the framework uses to rebuild a `BaseDataEntity` from a parcel, or to
     * allocate an array of them. `createFromParcel` simply delegates to the protected constructor,
     * so all ordering rules live there.
     */
    public static final Creator<BaseDataEntity> CREATOR = new Creator<BaseDataEntity>() {
        @Override
        public BaseDataEntity createFromParcel(Parcel source) {
            return new BaseDataEntity(source);
        }

        @Override
        public BaseDataEntity[] newArray(int size) {
            return new BaseDataEntity[size];
        }
    };
}
