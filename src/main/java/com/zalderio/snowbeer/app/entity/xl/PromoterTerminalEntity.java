/*
 * Carries a payload made of a generic list of terminal records and a list of RelationsEntity
 * objects, and defines TerminalBean, a flat record of String and Object fields with plain
 * accessors. Data enters only through setters and leaves through getters; no method here computes,
 * validates or converts anything. The one branch is in getTerminal, which falls back to
 * Lists.newArrayList when no terminal list was set, while getRelations hands back null in the same
 * situation. Neither class shares state with the other, and the only ordering rule is that a field
 * reads as null until its setter has run.
 */
package com.zalderio.snowbeer.app.entity.xl;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * Generic over the element type T of the terminal list, and nothing in this class constrains T or
 * looks inside its elements, so any record type can be carried. Both lists start null because
 * there is no constructor and no field initializer. equals and hashCode are not overridden, so two
 * wrappers holding the same lists still compare by identity and will not merge in a HashSet.
 */
public class PromoterTerminalEntity<T> {

    /**
     * Stays null until setTerminal runs. Reads through getTerminal never see that null, but any
     * code in this class that touched the field directly would.
     */
    private List<T> terminal;
    /**
     * Has no fallback of its own: a wrapper whose relations were never set, or were set to null,
     * reports null from getRelations.
     */
    private List<RelationsEntity> relations;

    /**
     * With a null field this returns whatever Lists.newArrayList gives and does not store it back,
     * so the field stays null afterwards. For example, getTerminal().add(x) on a fresh wrapper
     * leaves the field null, and x is not held by this wrapper. Once a non-null list has been set,
     * that same list object is returned on every call, and edits made through the returned list do
     * reach the wrapper.
     */
    public List<T> getTerminal() {
        return terminal == null ? Lists.<T>newArrayList() : terminal;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so later changes the caller makes to
     * that list show through getTerminal. Passing null puts the wrapper back on the fallback path
     * in getTerminal.
     */
    public void setTerminal(List<T> terminal) {
        this.terminal = terminal;
    }

    /**
     * Returns the stored reference unchanged, which may be null. Unlike getTerminal there is no
     * empty-list substitute, so a caller that iterates the result must check for null first.
     */
    public List<RelationsEntity> getRelations() {
        return relations;
    }

    /**
     * Keeps the caller's list object itself, so the wrapper and the caller share one list. A null
     * argument is accepted and is later returned as null.
     */
    public void setRelations(List<RelationsEntity> relations) {
        this.relations = relations;
    }

    /**
     * Static nested, so a TerminalBean can be built with its implicit no-argument constructor
     * without any PromoterTerminalEntity instance, and nothing in it refers to the outer class or
     * to T. Every field starts null. Each accessor reads or writes exactly one field, and no
     * setter checks, trims or converts its argument, so empty strings, nulls and malformed text
     * are all stored as given.
     */
    public static class TerminalBean {

        /**
         * Typed as Object rather than String, like typ, zzcomment, the five zzka fields, zzldbz,
         * sign1, channel, township, division, salesgroup, salesoffice, salesorg, street, relations
         * and eventReqs. These fields accept any object, so a reader must test the runtime type
         * with instanceof before casting. The remaining fields hold text only.
         */
        private Object date;
        private String appuser;
        private String partner;
        private String nameorg1;
        private Object typ;
        private String remark;
        private String mode;
        /**
         * Held independently of partner; setting one never updates or checks the other, so a bean
         * can carry a partner without a partnerguid or the reverse.
         */
        private String partnerguid;
        private String rltyp;
        private String strsuppl1;
        /**
         * lastvisitdate and lastvisittime are two separate strings. Nothing here joins or parses
         * them, so any combined point in time must be built by the caller from both, and either
         * may be null while the other is set.
         */
        private String lastvisitdate;
        private String lastvisittime;
        private String chusr;
        /**
         * chdat is a String, like crdat further down, whereas date is an Object. Each format is
         * left entirely to the caller, because the setters store whatever they receive.
         */
        private String chdat;
        private String zzsequence;
        private String zzchainnum;
        private String zzchainname;
        private String zzchaintype;
        private String zzchainqua;
        /**
         * The four numbered zzstoretype fields are independent slots. No code here requires them
         * to be filled in order or keeps their values distinct, so gaps and duplicate values are
         * both possible and readers must handle each slot being null.
         */
        private String zzstoretype1;
        private String zzstoretype2;
        private String zzstoretype3;
        private String zzstoretype4;
        private String zzcharacter;
        private String zzcharacteristic;
        private String zzcuisine;
        private String zzprorank;
        private String zzproname2;
        private String zzpronum2;
        private String zzarlm;
        private String zzstreet_txt;
        private String zzstreet_num;
        private String zzstatus1;
        /**
         * The four numbered zzdisplayway fields follow the same pattern as the zzstoretype ones:
         * separate slots with no ordering or uniqueness rule, each null until its own setter runs.
         */
        private String zzdisplayway1;
        private String zzdisplayway2;
        private String zzdisplayway3;
        private String zzdisplayway4;
        private String zzstorage;
        private String zzkasystem;
        private String zzgdfl;
        private String zzalco;
        private String zztable;
        private String zztable1;
        private Object zzcomment;
        private String zzbox;
        private String zzbesttime;
        private String zzbeerrank;
        private String zzpornprice;
        private String zzcashiernum;
        /**
         * These five zzka fields are Object typed, while the count-like names elsewhere in the
         * bean, such as zzcashiernum or zzbigboxnum, are Strings. A caller must not assume these
         * five hold text and should check the runtime type before casting.
         */
        private Object zzkabeernum;
        private Object zzkabeerpile;
        private Object zzkanonbeerpile;
        private Object zzkaicenum;
        private Object zzkacoldnum;
        private String zzwhetchain;
        private String zzvisit;
        /**
         * The zzper1, zzper2 and zzper3 fields form three parallel sets that share the suffixes
         * name, bir, po and tel, with matching hobby and role fields declared further down. The
         * sets are not linked in any way, so filling one set leaves the others null, and nothing
         * checks that a set is complete.
         */
        private String zzper1name;
        private String zzper1bir;
        private String zzper1po;
        private String zzper1tel;
        private String zzper2name;
        private String zzper2bir;
        private String zzper2po;
        private String zzper2tel;
        private String zzper3name;
        private String zzper3bir;
        private String zzper3po;
        private String zzper3tel;
        private String zztelphone;
        private String zzorganizitonid;
        private String zzper1hobby;
        private String zzper2hobby;
        private String zzper3hobby;
        private String zzper1role;
        private String zzper2role;
        private String zzper3role;
        private String zzdelivernote;
        private String zzdeliveraddr;
        private String zzcarlimitdesc;

        /**
         * Declared on its own, apart from the neighbouring fields, but it behaves exactly like
         * them: a String with a plain getter and setter and a null default.
         */
        private String zzdistriway;

        private String zzdeckname;
        private String zzbigboxnum;
        private String zzfreezer;
        private String zzsmallboxnum;
        private String zzbeer;

        /**
         * Stored as text; no parsing or range check happens here, so any conversion is left to the
         * code that reads it.
         */
        private String zzworkwilling;

        private String zzdayrevenue;

        private String zzweixinnum;

        /**
         * Object typed like the other non-String fields, so a reader must check what it actually
         * holds before casting.
         */
        private Object zzldbz;
        private String zzsaleschannel;

        private Object sign1;
        private String zzinnerarea;
        private Object channel;
        /**
         * zzlatitude and zzlongitude are plain strings. There is no numeric parsing or range check
         * here, so converting them to numbers, and handling empty or malformed text, falls to the
         * code that reads them.
         */
        private String zzlatitude;
        private String zzlongitude;
        private String telnumber;
        private String name_org4;
        private String zzgdfj;
        private String sign;
        /**
         * Fields with underscores, such as zbn_type, event_flag, info_flag, status_share,
         * share_person, name_org4, zzstreet_txt and zzstreet_num, keep the underscore in their
         * accessors too, for example getZbn_type. Under JavaBeans naming, introspection derives
         * the property name from the accessor, so it also keeps the underscore, and renaming an
         * accessor changes the property name such tools see.
         */
        private String zbn_type;
        private String zzminarea;
        private String event_flag;
        private String info_flag;
        private String zzgsyyzzh;
        private String zzgszzmc;
        private String status_share;
        private String share_person;

        private String xdele;
        private String zzadddetail;
        private String region;
        private String zzcounty;
        private String zzcity;
        private Object township;
        private String smtpaddr;
        private String faxnumber;
        private String uriaddr;
        private String zzfld0000cg;
        private String zzseat;
        private Object division;

        private String jxs01;
        private String jxs02;
        private String jxs03;
        /**
         * Names that end in digits or letter-digit mixes, like this one, zzfld000052 and
         * zzfld0000cg, are kept verbatim in their accessor names. A mistyped character in a getter
         * or setter would therefore produce a different bean property from the field's name.
         */
        private String zzfld00005v;
        private String zzfld000052;
        private Object salesgroup;
        private Object salesoffice;
        private Object salesorg;
        private Object street;
        /**
         * Unrelated in type to the outer class's relations list: here it is an Object, so it may
         * hold whatever the setter is given, and getRelations in this bean returns it without any
         * conversion.
         */
        private Object relations;

        private String crdat;
        private Object eventReqs;
        private String zzage;
        private String zzchaintel;
        private String zzddcl;
        private String zzgeo;
        private String zzmidboxnum;
        private String zzopentime;
        private String zzoutarea;
        private String zzperconsume;
        private String zzperson;
        private String zzprotocol;
        private String zzrl;
        private String zzrldc;
        private String zzroad;
        private String zzxyly;

        /**
         * Accessors use each field name as written, with only the first letter capitalised after
         * get or set, so field names and bean property names line up one to one.
         */
        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getNameorg1() {
            return nameorg1;
        }

        public void setNameorg1(String nameorg1) {
            this.nameorg1 = nameorg1;
        }

        /**
         * Like every accessor in this bean, it returns the stored reference directly; for String
         * fields that is enough to keep the value unchanged, since a String cannot be modified.
         */
        public String getZzfld00005v() {
            return zzfld00005v;
        }

        public void setZzfld00005v(String zzfld00005v) {
            this.zzfld00005v = zzfld00005v;
        }

        public String getZzbox() {
            return zzbox;
        }

        public void setZzbox(String zzbox) {
            this.zzbox = zzbox;
        }

        public String getZztable() {
            return zztable;
        }

        public void setZztable(String zztable) {
            this.zztable = zztable;
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getZzper1name() {
            return zzper1name;
        }

        public void setZzper1name(String zzper1name) {
            this.zzper1name = zzper1name;
        }

        public String getZzper1tel() {
            return zzper1tel;
        }

        public void setZzper1tel(String zzper1tel) {
            this.zzper1tel = zzper1tel;
        }

        public String getZzalco() {
            return zzalco;
        }

        public void setZzalco(String zzalco) {
            this.zzalco = zzalco;
        }

        public String getZzinnerarea() {
            return zzinnerarea;
        }

        public void setZzinnerarea(String zzinnerarea) {
            this.zzinnerarea = zzinnerarea;
        }

        public String getZzbeer() {
            return zzbeer;
        }


        public void setZzbeer(String zzbeer) {
            this.zzbeer = zzbeer;
        }

        public String getZzdeckname() {
            return zzdeckname;
        }

        public void setZzdeckname(String zzdeckname) {
            this.zzdeckname = zzdeckname;
        }

        public String getZzstoretype1() {
            return zzstoretype1;
        }

        public void setZzstoretype1(String zzstoretype1) {
            this.zzstoretype1 = zzstoretype1;
        }

        public String getZzstoretype2() {
            return zzstoretype2;
        }

        public void setZzstoretype2(String zzstoretype2) {
            this.zzstoretype2 = zzstoretype2;
        }

        public String getZzstoretype3() {
            return zzstoretype3;
        }

        public void setZzstoretype3(String zzstoretype3) {
            this.zzstoretype3 = zzstoretype3;
        }

        public String getZzstoretype4() {
            return zzstoretype4;
        }

        public void setZzstoretype4(String zzstoretype4) {
            this.zzstoretype4 = zzstoretype4;
        }

        public String getZzprotocol() {
            return zzprotocol;
        }

        public void setZzprotocol(String zzprotocol) {
            this.zzprotocol = zzprotocol;
        }

        public String getZztable1() {
            return zztable1;
        }

        public void setZztable1(String zztable1) {
            this.zztable1 = zztable1;
        }

        public String getRltyp() {
            return rltyp;
        }

        public void setRltyp(String rltyp) {
            this.rltyp = rltyp;
        }

        public String getStrsuppl1() {
            return strsuppl1;
        }

        public void setStrsuppl1(String strsuppl1) {
            this.strsuppl1 = strsuppl1;
        }

        /**
         * sign is a String while sign1 is an Object. They are separate fields with separate
         * accessors, and neither setter touches the other, so the two can disagree.
         */
        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getZzlongitude() {
            return zzlongitude;
        }

        public void setZzlongitude(String zzlongitude) {
            this.zzlongitude = zzlongitude;
        }

        public String getZzlatitude() {
            return zzlatitude;
        }

        public void setZzlatitude(String zzlatitude) {
            this.zzlatitude = zzlatitude;
        }

        public String getChusr() {
            return chusr;
        }

        public void setChusr(String chusr) {
            this.chusr = chusr;
        }

        public String getChdat() {
            return chdat;
        }

        public void setChdat(String chdat) {
            this.chdat = chdat;
        }

        public String getZzperson() {
            return zzperson;
        }

        public void setZzperson(String zzperson) {
            this.zzperson = zzperson;
        }

        public String getZztelphone() {
            return zztelphone;
        }

        public void setZztelphone(String zztelphone) {
            this.zztelphone = zztelphone;
        }

        public String getZzper1po() {
            return zzper1po;
        }

        public void setZzper1po(String zzper1po) {
            this.zzper1po = zzper1po;
        }

        public String getZzper1bir() {
            return zzper1bir;
        }

        public void setZzper1bir(String zzper1bir) {
            this.zzper1bir = zzper1bir;
        }

        public String getZzsaleschannel() {
            return zzsaleschannel;
        }

        public void setZzsaleschannel(String zzsaleschannel) {
            this.zzsaleschannel = zzsaleschannel;
        }

        public String getZzvisit() {
            return zzvisit;
        }

        public void setZzvisit(String zzvisit) {
            this.zzvisit = zzvisit;
        }

        public String getZzage() {
            return zzage;
        }

        public void setZzage(String zzage) {
            this.zzage = zzage;
        }

        public String getZzcashiernum() {
            return zzcashiernum;
        }

        public void setZzcashiernum(String zzcashiernum) {
            this.zzcashiernum = zzcashiernum;
        }

        public String getZzstorage() {
            return zzstorage;
        }

        public void setZzstorage(String zzstorage) {
            this.zzstorage = zzstorage;
        }

        public String getZzoutarea() {
            return zzoutarea;
        }

        public void setZzoutarea(String zzoutarea) {
            this.zzoutarea = zzoutarea;
        }

        public String getZzgeo() {
            return zzgeo;
        }

        public void setZzgeo(String zzgeo) {
            this.zzgeo = zzgeo;
        }

        /**
         * Another digit-bearing name; introspection derives the property from getZzfld0000cg, so
         * this getter and its setter must keep matching spelling for the pair to count as one
         * read-write property.
         */
        public String getZzfld0000cg() {
            return zzfld0000cg;
        }

        public void setZzfld0000cg(String zzfld0000cg) {
            this.zzfld0000cg = zzfld0000cg;
        }

        public String getZzchaintype() {
            return zzchaintype;
        }

        public void setZzchaintype(String zzchaintype) {
            this.zzchaintype = zzchaintype;
        }

        public String getZzcuisine() {
            return zzcuisine;
        }

        public void setZzcuisine(String zzcuisine) {
            this.zzcuisine = zzcuisine;
        }

        public String getZzcharacteristic() {
            return zzcharacteristic;
        }

        public void setZzcharacteristic(String zzcharacteristic) {
            this.zzcharacteristic = zzcharacteristic;
        }

        public String getZzchainname() {
            return zzchainname;
        }

        public void setZzchainname(String zzchainname) {
            this.zzchainname = zzchainname;
        }

        public String getZzchaintel() {
            return zzchaintel;
        }

        public void setZzchaintel(String zzchaintel) {
            this.zzchaintel = zzchaintel;
        }

        public String getZzchainnum() {
            return zzchainnum;
        }

        public void setZzchainnum(String zzchainnum) {
            this.zzchainnum = zzchainnum;
        }

        public String getZzchainqua() {
            return zzchainqua;
        }

        public void setZzchainqua(String zzchainqua) {
            this.zzchainqua = zzchainqua;
        }

        public String getZzperconsume() {
            return zzperconsume;
        }

        public void setZzperconsume(String zzperconsume) {
            this.zzperconsume = zzperconsume;
        }

        public String getZzfreezer() {
            return zzfreezer;
        }

        public void setZzfreezer(String zzfreezer) {
            this.zzfreezer = zzfreezer;
        }

        public String getZzcharacter() {
            return zzcharacter;
        }

        public void setZzcharacter(String zzcharacter) {
            this.zzcharacter = zzcharacter;
        }

        public String getZzdisplayway1() {
            return zzdisplayway1;
        }

        public void setZzdisplayway1(String zzdisplayway1) {
            this.zzdisplayway1 = zzdisplayway1;
        }

        public String getZzworkwilling() {
            return zzworkwilling;
        }

        public void setZzworkwilling(String zzworkwilling) {
            this.zzworkwilling = zzworkwilling;
        }

        public String getZzbigboxnum() {
            return zzbigboxnum;
        }

        public void setZzbigboxnum(String zzbigboxnum) {
            this.zzbigboxnum = zzbigboxnum;
        }

        public String getZzmidboxnum() {
            return zzmidboxnum;
        }

        public void setZzmidboxnum(String zzmidboxnum) {
            this.zzmidboxnum = zzmidboxnum;
        }

        public String getZzsmallboxnum() {
            return zzsmallboxnum;
        }

        public void setZzsmallboxnum(String zzsmallboxnum) {
            this.zzsmallboxnum = zzsmallboxnum;
        }

        public String getZzwhetchain() {
            return zzwhetchain;
        }

        public void setZzwhetchain(String zzwhetchain) {
            this.zzwhetchain = zzwhetchain;
        }

        public String getZzfld000052() {
            return zzfld000052;
        }

        public void setZzfld000052(String zzfld000052) {
            this.zzfld000052 = zzfld000052;
        }

        public String getZzopentime() {
            return zzopentime;
        }

        public void setZzopentime(String zzopentime) {
            this.zzopentime = zzopentime;
        }

        public String getZzbesttime() {
            return zzbesttime;
        }

        public void setZzbesttime(String zzbesttime) {
            this.zzbesttime = zzbesttime;
        }

        public String getZzpornprice() {
            return zzpornprice;
        }

        public void setZzpornprice(String zzpornprice) {
            this.zzpornprice = zzpornprice;
        }

        public String getTelnumber() {
            return telnumber;
        }

        public void setTelnumber(String telnumber) {
            this.telnumber = telnumber;
        }

        public String getFaxnumber() {
            return faxnumber;
        }

        public void setFaxnumber(String faxnumber) {
            this.faxnumber = faxnumber;
        }

        public String getSmtpaddr() {
            return smtpaddr;
        }

        public void setSmtpaddr(String smtpaddr) {
            this.smtpaddr = smtpaddr;
        }

        public String getUriaddr() {
            return uriaddr;
        }

        public void setUriaddr(String uriaddr) {
            this.uriaddr = uriaddr;
        }

        public String getZzkasystem() {
            return zzkasystem;
        }

        public void setZzkasystem(String zzkasystem) {
            this.zzkasystem = zzkasystem;
        }

        public String getZzdisplayway2() {
            return zzdisplayway2;
        }

        public void setZzdisplayway2(String zzdisplayway2) {
            this.zzdisplayway2 = zzdisplayway2;
        }

        public String getZzdisplayway3() {
            return zzdisplayway3;
        }

        public void setZzdisplayway3(String zzdisplayway3) {
            this.zzdisplayway3 = zzdisplayway3;
        }

        public String getZzdisplayway4() {
            return zzdisplayway4;
        }

        public void setZzdisplayway4(String zzdisplayway4) {
            this.zzdisplayway4 = zzdisplayway4;
        }

        public String getZzddcl() {
            return zzddcl;
        }

        public void setZzddcl(String zzddcl) {
            this.zzddcl = zzddcl;
        }

        public String getZzarlm() {
            return zzarlm;
        }

        public void setZzarlm(String zzarlm) {
            this.zzarlm = zzarlm;
        }

        /**
         * Returns an Object, so callers comparing it with text must check or convert it first; it
         * is never coerced to a String here.
         */
        public Object getZzldbz() {
            return zzldbz;
        }

        public void setZzldbz(Object zzldbz) {
            this.zzldbz = zzldbz;
        }

        public String getZzrl() {
            return zzrl;
        }

        public void setZzrl(String zzrl) {
            this.zzrl = zzrl;
        }

        public String getZzxyly() {
            return zzxyly;
        }

        public void setZzxyly(String zzxyly) {
            this.zzxyly = zzxyly;
        }

        public String getZzgdfl() {
            return zzgdfl;
        }

        public void setZzgdfl(String zzgdfl) {
            this.zzgdfl = zzgdfl;
        }

        /**
         * typ is returned as an Object and may be any type the setter received, or null when it
         * was never set.
         */
        public Object getTyp() {
            return typ;
        }

        public void setTyp(Object typ) {
            this.typ = typ;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getZzseat() {
            return zzseat;
        }

        public void setZzseat(String zzseat) {
            this.zzseat = zzseat;
        }

        public String getZzstatus1() {
            return zzstatus1;
        }

        public void setZzstatus1(String zzstatus1) {
            this.zzstatus1 = zzstatus1;
        }

        public String getXdele() {
            return xdele;
        }

        public void setXdele(String xdele) {
            this.xdele = xdele;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getZzcity() {
            return zzcity;
        }

        public void setZzcity(String zzcity) {
            this.zzcity = zzcity;
        }

        public String getZzcounty() {
            return zzcounty;
        }

        public void setZzcounty(String zzcounty) {
            this.zzcounty = zzcounty;
        }

        /**
         * street is an Object, while zzstreet_txt, zzstreet_num and zzroad are Strings. All are
         * separate fields, and filling one leaves the others untouched.
         */
        public Object getStreet() {
            return street;
        }

        public void setStreet(Object street) {
            this.street = street;
        }

        public Object getTownship() {
            return township;
        }

        public void setTownship(Object township) {
            this.township = township;
        }

        /**
         * salesorg, salesoffice and salesgroup are three separate Object fields; nothing here
         * enforces any relationship between them, so each must be set on its own.
         */
        public Object getSalesorg() {
            return salesorg;
        }

        public void setSalesorg(Object salesorg) {
            this.salesorg = salesorg;
        }

        public Object getSalesoffice() {
            return salesoffice;
        }

        public void setSalesoffice(Object salesoffice) {
            this.salesoffice = salesoffice;
        }

        public Object getSalesgroup() {
            return salesgroup;
        }

        public void setSalesgroup(Object salesgroup) {
            this.salesgroup = salesgroup;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public Object getDivision() {
            return division;
        }

        public void setDivision(Object division) {
            this.division = division;
        }

        public Object getSign1() {
            return sign1;
        }

        public void setSign1(Object sign1) {
            this.sign1 = sign1;
        }

        /**
         * date is an Object, so the same bean can hold a date value in whatever form the code that
         * fills it chooses. Readers must test the runtime type, because no conversion happens on
         * the way in or out.
         */
        public Object getDate() {
            return date;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getZzadddetail() {
            return zzadddetail;
        }

        public void setZzadddetail(String zzadddetail) {
            this.zzadddetail = zzadddetail;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getLastvisitdate() {
            return lastvisitdate;
        }

        public void setLastvisitdate(String lastvisitdate) {
            this.lastvisitdate = lastvisitdate;
        }

        public String getLastvisittime() {
            return lastvisittime;
        }

        public void setLastvisittime(String lastvisittime) {
            this.lastvisittime = lastvisittime;
        }

        public String getJxs01() {
            return jxs01;
        }

        public void setJxs01(String jxs01) {
            this.jxs01 = jxs01;
        }

        public String getJxs02() {
            return jxs02;
        }

        public void setJxs02(String jxs02) {
            this.jxs02 = jxs02;
        }

        public String getJxs03() {
            return jxs03;
        }

        public void setJxs03(String jxs03) {
            this.jxs03 = jxs03;
        }

        public String getZzper2name() {
            return zzper2name;
        }

        public void setZzper2name(String zzper2name) {
            this.zzper2name = zzper2name;
        }

        public String getZzper2tel() {
            return zzper2tel;
        }

        public void setZzper2tel(String zzper2tel) {
            this.zzper2tel = zzper2tel;
        }

        public String getZzper2po() {
            return zzper2po;
        }

        public void setZzper2po(String zzper2po) {
            this.zzper2po = zzper2po;
        }

        public String getZzper2bir() {
            return zzper2bir;
        }

        public void setZzper2bir(String zzper2bir) {
            this.zzper2bir = zzper2bir;
        }

        public String getZzper3name() {
            return zzper3name;
        }

        public void setZzper3name(String zzper3name) {
            this.zzper3name = zzper3name;
        }

        public String getZzper3tel() {
            return zzper3tel;
        }

        public void setZzper3tel(String zzper3tel) {
            this.zzper3tel = zzper3tel;
        }

        public String getZzper3po() {
            return zzper3po;
        }

        public void setZzper3po(String zzper3po) {
            this.zzper3po = zzper3po;
        }

        public String getZzper3bir() {
            return zzper3bir;
        }

        public void setZzper3bir(String zzper3bir) {
            this.zzper3bir = zzper3bir;
        }

        public String getZzorganizitonid() {
            return zzorganizitonid;
        }

        public void setZzorganizitonid(String zzorganizitonid) {
            this.zzorganizitonid = zzorganizitonid;
        }

        public String getZzdelivernote() {
            return zzdelivernote;
        }

        public void setZzdelivernote(String zzdelivernote) {
            this.zzdelivernote = zzdelivernote;
        }

        public String getZzcarlimitdesc() {
            return zzcarlimitdesc;
        }

        public void setZzcarlimitdesc(String zzcarlimitdesc) {
            this.zzcarlimitdesc = zzcarlimitdesc;
        }

        public String getZzdistriway() {
            return zzdistriway;
        }

        public void setZzdistriway(String zzdistriway) {
            this.zzdistriway = zzdistriway;
        }

        public String getZzdeliveraddr() {
            return zzdeliveraddr;
        }

        public void setZzdeliveraddr(String zzdeliveraddr) {
            this.zzdeliveraddr = zzdeliveraddr;
        }

        public String getZzpronum2() {
            return zzpronum2;
        }

        public void setZzpronum2(String zzpronum2) {
            this.zzpronum2 = zzpronum2;
        }

        public String getZzproname2() {
            return zzproname2;
        }

        public void setZzproname2(String zzproname2) {
            this.zzproname2 = zzproname2;
        }

        public String getZzprorank() {
            return zzprorank;
        }

        public void setZzprorank(String zzprorank) {
            this.zzprorank = zzprorank;
        }

        /**
         * zzcomment is an Object while remark is a String. They are independent, and the getter
         * returns the stored reference unchanged.
         */
        public Object getZzcomment() {
            return zzcomment;
        }

        public void setZzcomment(Object zzcomment) {
            this.zzcomment = zzcomment;
        }

        /**
         * Returns the Object as stored; a caller expecting a number must check its type and
         * convert it, because the setter accepts anything, including text or null.
         */
        public Object getZzkabeernum() {
            return zzkabeernum;
        }

        public void setZzkabeernum(Object zzkabeernum) {
            this.zzkabeernum = zzkabeernum;
        }

        public Object getZzkabeerpile() {
            return zzkabeerpile;
        }

        public void setZzkabeerpile(Object zzkabeerpile) {
            this.zzkabeerpile = zzkabeerpile;
        }

        public Object getZzkanonbeerpile() {
            return zzkanonbeerpile;
        }

        public void setZzkanonbeerpile(Object zzkanonbeerpile) {
            this.zzkanonbeerpile = zzkanonbeerpile;
        }

        public Object getZzkaicenum() {
            return zzkaicenum;
        }

        public void setZzkaicenum(Object zzkaicenum) {
            this.zzkaicenum = zzkaicenum;
        }

        public Object getZzkacoldnum() {
            return zzkacoldnum;
        }

        public void setZzkacoldnum(Object zzkacoldnum) {
            this.zzkacoldnum = zzkacoldnum;
        }

        public String getZzdayrevenue() {
            return zzdayrevenue;
        }

        public void setZzdayrevenue(String zzdayrevenue) {
            this.zzdayrevenue = zzdayrevenue;
        }

        public String getZzbeerrank() {
            return zzbeerrank;
        }

        public void setZzbeerrank(String zzbeerrank) {
            this.zzbeerrank = zzbeerrank;
        }

        /**
         * Text value stored as given; an empty string and null are different states here, and the
         * bean does not turn one into the other.
         */
        public String getZzweixinnum() {
            return zzweixinnum;
        }

        public void setZzweixinnum(String zzweixinnum) {
            this.zzweixinnum = zzweixinnum;
        }

        public String getZzsequence() {
            return zzsequence;
        }

        public void setZzsequence(String zzsequence) {
            this.zzsequence = zzsequence;
        }

        public String getZzroad() {
            return zzroad;
        }

        public void setZzroad(String zzroad) {
            this.zzroad = zzroad;
        }

        public String getZzper1role() {
            return zzper1role;
        }

        public void setZzper1role(String zzper1role) {
            this.zzper1role = zzper1role;
        }

        public String getZzper2role() {
            return zzper2role;
        }

        public void setZzper2role(String zzper2role) {
            this.zzper2role = zzper2role;
        }

        public String getZzper3role() {
            return zzper3role;
        }

        public void setZzper3role(String zzper3role) {
            this.zzper3role = zzper3role;
        }

        public String getZzper1hobby() {
            return zzper1hobby;
        }

        public void setZzper1hobby(String zzper1hobby) {
            this.zzper1hobby = zzper1hobby;
        }

        public String getZzper2hobby() {
            return zzper2hobby;
        }

        public void setZzper2hobby(String zzper2hobby) {
            this.zzper2hobby = zzper2hobby;
        }

        public String getZzper3hobby() {
            return zzper3hobby;
        }

        public void setZzper3hobby(String zzper3hobby) {
            this.zzper3hobby = zzper3hobby;
        }

        public String getZzrldc() {
            return zzrldc;
        }

        public void setZzrldc(String zzrldc) {
            this.zzrldc = zzrldc;
        }

        public String getPartnerguid() {
            return partnerguid;
        }

        public void setPartnerguid(String partnerguid) {
            this.partnerguid = partnerguid;
        }

        public String getZzgdfj() {
            return zzgdfj;
        }

        public void setZzgdfj(String zzgdfj) {
            this.zzgdfj = zzgdfj;
        }

        public String getZbn_type() {
            return zbn_type;
        }

        public void setZbn_type(String zbn_type) {
            this.zbn_type = zbn_type;
        }

        public String getZzminarea() {
            return zzminarea;
        }

        public void setZzminarea(String zzminarea) {
            this.zzminarea = zzminarea;
        }

        public String getEvent_flag() {
            return event_flag;
        }

        public void setEvent_flag(String event_flag) {
            this.event_flag = event_flag;
        }

        /**
         * eventReqs is an Object, so it may carry a collection or any other structure without the
         * bean knowing. Changes made through the returned reference affect the bean's own value
         * when that object is mutable, because no copy is made.
         */
        public Object getEventReqs() {
            return eventReqs;
        }

        public void setEventReqs(Object eventReqs) {
            this.eventReqs = eventReqs;
        }

        public String getZzgsyyzzh() {
            return zzgsyyzzh;
        }

        public void setZzgsyyzzh(String zzgsyyzzh) {
            this.zzgsyyzzh = zzgsyyzzh;
        }

        public String getZzgszzmc() {
            return zzgszzmc;
        }

        public void setZzgszzmc(String zzgszzmc) {
            this.zzgszzmc = zzgszzmc;
        }

        public String getInfo_flag() {
            return info_flag;
        }

        public void setInfo_flag(String info_flag) {
            this.info_flag = info_flag;
        }

        public String getName_org4() {
            return name_org4;
        }

        public void setName_org4(String name_org4) {
            this.name_org4 = name_org4;
        }

        public String getStatus_share() {
            return status_share;
        }

        public void setStatus_share(String status_share) {
            this.status_share = status_share;
        }

        public String getShare_person() {
            return share_person;
        }

        public void setShare_person(String share_person) {
            this.share_person = share_person;
        }

        public String getZzstreet_num() {
            return zzstreet_num;
        }

        public void setZzstreet_num(String zzstreet_num) {
            this.zzstreet_num = zzstreet_num;
        }

        public String getZzstreet_txt() {
            return zzstreet_txt;
        }

        public void setZzstreet_txt(String zzstreet_txt) {
            this.zzstreet_txt = zzstreet_txt;
        }

        /**
         * Returns the Object field, not a List of RelationsEntity, so code moving data between a
         * TerminalBean and the outer wrapper must cast or convert it explicitly. The two
         * getRelations methods share a name but not a type.
         */
        public Object getRelations() {
            return relations;
        }

        /**
         * Stores the reference as is, without copying or checking its type; a later getRelations
         * call returns the very same object, or null if null was passed.
         */
        public void setRelations(Object relations) {
            this.relations = relations;
        }
    }
}
