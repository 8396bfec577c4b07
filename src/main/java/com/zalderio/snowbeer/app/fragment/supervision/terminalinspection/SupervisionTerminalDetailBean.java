/*
 * Holds one detail record as a tree of plain Serializable beans: a top-level object with many list
 * fields and one VisitLookBean field, plus a set of static nested row classes, all of which store
 * values without any logic. Every getter returns the stored reference and every setter replaces
 * it, so callers fill the object through setters and read it through getters, with no copying,
 * validation or derived values in between. Nothing is initialised, so each list and String starts
 * null and each primitive starts at 0 until set. Default Java serialization walks the whole tree,
 * so writing it succeeds only when every reachable list, every element and the VisitLookBean are
 * Serializable at runtime. No class here declares serialVersionUID, so the JVM derives one from
 * each class's shape, and adding, removing or renaming a member stops earlier serialized forms
 * from reading back.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import com.zalderio.snowbeer.app.entity.ProductProtectionEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;

import java.io.Serializable;
import java.util.List;

/**
 * 抽检详情Bean
 */
public class SupervisionTerminalDetailBean implements Serializable {

    /**
     * Photo rows. Like every list here it starts null, because no constructor or initialiser
     * assigns it, so readers must test for null before iterating or calling size().
     */
    private List<EtPhotoBean> et_photo;
    /**
     * With a wildcard element type, the compiler checks nothing about what is stored. Any List can
     * be set, reading yields Object that must be cast, and through a List<?> reference only null
     * can be added.
     */
    private List<?> et_ztab0001av;
    /**
     * Typed to the nested EtZtab0001dtBean. Its zzjdsjsj is a primitive long, so rows built
     * without that value carry 0 rather than null.
     */
    private List<EtZtab0001dtBean> et_ztab0001dt;
    /**
     * The element type comes from the entity package rather than from a nested class here.
     * Serializing this bean with elements present works only if TerminalFileManagementEntity is
     * itself Serializable at runtime.
     */
    private List<TerminalFileManagementEntity> et_ztab0001e7;
    /**
     * With elements present, default serialization needs TerminalManageThisProductEntity to be
     * Serializable. If it is not, ObjectOutputStream.writeObject throws NotSerializableException
     * and the write of the whole bean is abandoned, not just this list.
     */
    private List<TerminalManageThisProductEntity> et_ztab0001el;
    /**
     * A wildcard list like et_ztab0001av. A reader that needs typed rows from it must cast each
     * element, and a wrong guess surfaces as ClassCastException at the point of use.
     */
    private List<?> et_ztab0001ez;
    /**
     * Holds EtZtab0001feBean rows, which are made only of String fields, so nothing in them
     * defaults to 0 and unset entries read as null.
     */
    private List<EtZtab0001feBean> et_ztab0001fe;
    /**
     * ProductProtectionEntity rows. The list may hold the same element twice or contain null
     * entries, since nothing here checks contents when it is set.
     */
    private List<ProductProtectionEntity> et_ztab0001fh;
    /**
     * EtZtab0001fsBean rows. The list reference is kept as given, so the caller that built it can
     * still append or remove rows after calling the setter, and this bean reflects those changes.
     */
    private List<EtZtab0001fsBean> et_ztab0001fs;
    /**
     * This list, the next one and the two that follow the h0 list are also wildcard lists. They
     * follow the same rules as et_ztab0001av: null by default, any list accepted, elements cast on
     * read.
     */
    private List<?> et_ztab0001g6;
    private List<?> et_ztab0001gm;
    /**
     * EtZtab0001h0Bean rows. Their zzldsj is a primitive long, so a row created without it reports
     * 0.
     */
    private List<EtZtab0001h0Bean> et_ztab0001h0;
    private List<?> et_ztab0001he;
    private List<?> et_ztab0001hs;
    /**
     * This field and the next are typed to entity-package classes. As with the other entity-typed
     * lists, serializing this bean with elements present depends on those classes being
     * Serializable.
     */
    private List<TerminalManageOtherProductEntity> et_ztab0001ik;
    private List<TerminalinventoryEntity> et_ztab0001iy;
    /**
     * This field and the five after it are wildcard lists with the same behaviour as the other
     * List<?> fields: null by default, any list accepted, elements read back only as Object.
     */
    private List<?> et_ztab0001jd;
    private List<?> et_ztab0001jr;
    private List<?> et_ztab0001k5;
    private List<?> et_ztab0001kk;
    private List<?> et_ztab0001ky;
    private List<?> et_ztab0001lc;
    /**
     * Visit rows. Each EtVisitBean in turn owns three wildcard lists, so a full serialization
     * walks two levels of lists and needs every element at both levels to be Serializable.
     */
    private List<EtVisitBean> et_visit;
    /**
     * Backs two accessor pairs: getIt_ztab00028r/setIt_ztab00028r just below and
     * getEt_ztab00028r/setEt_ztab00028r near the end of the class. Both pairs touch only this
     * field, so a value set through either pair is returned by both getters.
     */
    private List<PromoterGradeBean2> et_ztab00028r;
    /**
     * A single object rather than a list. It stays null until setIs_old is called, and serializing
     * this bean while it is set needs VisitLookBean to be Serializable.
     */
    private VisitLookBean is_old;

    /**
     * Reads et_ztab00028r despite the it_ prefix in its name. JavaBeans introspection derives the
     * property name it_ztab00028r from this getter, so a property-based tool sees it_ztab00028r
     * and et_ztab00028r as two properties over one list.
     */
    public List<PromoterGradeBean2> getIt_ztab00028r() {
        return et_ztab00028r;
    }

    /**
     * Overwrites the same field that setEt_ztab00028r writes, so whichever setter runs last
     * decides what both getters return. For example, setting list A here and then list B via
     * setEt_ztab00028r leaves B visible through getIt_ztab00028r.
     */
    public void setIt_ztab00028r(List<PromoterGradeBean2> it_ztab00028r) {
        this.et_ztab00028r = it_ztab00028r;
    }

    /**
     * Declared between methods rather than with the other fields, but it is an ordinary instance
     * field. Its placement changes neither its null default nor how serialization handles it.
     */
    private List<EtSupervisionTrack> et_supervision_track;
    /**
     * Detail rows, kept in a list separate from the track rows above. Nothing in this class links
     * an entry here to an entry in et_supervision_track, so any pairing is up to the caller.
     */
    private List<SupervisionTrackDetailBean> supervision_track_detail;

    /**
     * Returns the stored reference itself, not a copy. Sorting or clearing the returned list
     * changes this bean's state, and the result is null if the setter was never called.
     */
    public List<EtPhotoBean> getEt_photo() {
        return et_photo;
    }

    /**
     * Stores the argument as is, including null, which returns the field to its unset state. No
     * copy is taken, so later changes the caller makes to the same list are visible here.
     */
    public void setEt_photo(List<EtPhotoBean> et_photo) {
        this.et_photo = et_photo;
    }

    /**
     * Returns List<?>, so a caller can read elements only as Object and must cast each one. A
     * wrong cast fails with ClassCastException where the element is used, not inside this getter.
     */
    public List<?> getEt_ztab0001av() {
        return et_ztab0001av;
    }

    /**
     * Accepts a list of any element type, for example a List<String> or a List<Integer>. Nothing
     * recorded here tells the two apart afterwards, so the reader must already know what was
     * stored.
     */
    public void setEt_ztab0001av(List<?> et_ztab0001av) {
        this.et_ztab0001av = et_ztab0001av;
    }

    /**
     * Returns the live EtZtab0001dtBean list. Editing a row obtained from it changes that row for
     * every other holder of the same list.
     */
    public List<EtZtab0001dtBean> getEt_ztab0001dt() {
        return et_ztab0001dt;
    }

    public void setEt_ztab0001dt(List<EtZtab0001dtBean> et_ztab0001dt) {
        this.et_ztab0001dt = et_ztab0001dt;
    }

    /**
     * Returns exactly what was set. An empty list and null remain distinct states, and this getter
     * passes back whichever one it holds.
     */
    public List<TerminalFileManagementEntity> getEt_ztab0001e7() {
        return et_ztab0001e7;
    }

    public void setEt_ztab0001e7(List<TerminalFileManagementEntity> et_ztab0001e7) {
        this.et_ztab0001e7 = et_ztab0001e7;
    }

    public List<TerminalManageThisProductEntity> getEt_ztab0001el() {
        return et_ztab0001el;
    }

    public void setEt_ztab0001el(List<TerminalManageThisProductEntity> et_ztab0001el) {
        this.et_ztab0001el = et_ztab0001el;
    }

    public List<?> getEt_ztab0001ez() {
        return et_ztab0001ez;
    }

    /**
     * Replaces the wildcard list wholesale. Passing an empty list and passing null leave different
     * states, because the getter returns exactly what was set.
     */
    public void setEt_ztab0001ez(List<?> et_ztab0001ez) {
        this.et_ztab0001ez = et_ztab0001ez;
    }

    public List<EtZtab0001feBean> getEt_ztab0001fe() {
        return et_ztab0001fe;
    }

    /**
     * The caller's list is shared, not copied. Calling this on two beans with the same list makes
     * both see the same rows and each other's later edits.
     */
    public void setEt_ztab0001fe(List<EtZtab0001feBean> et_ztab0001fe) {
        this.et_ztab0001fe = et_ztab0001fe;
    }

    public List<ProductProtectionEntity> getEt_ztab0001fh() {
        return et_ztab0001fh;
    }

    public void setEt_ztab0001fh(List<ProductProtectionEntity> et_ztab0001fh) {
        this.et_ztab0001fh = et_ztab0001fh;
    }

    public List<EtZtab0001fsBean> getEt_ztab0001fs() {
        return et_ztab0001fs;
    }

    public void setEt_ztab0001fs(List<EtZtab0001fsBean> et_ztab0001fs) {
        this.et_ztab0001fs = et_ztab0001fs;
    }

    public List<?> getEt_ztab0001g6() {
        return et_ztab0001g6;
    }

    public void setEt_ztab0001g6(List<?> et_ztab0001g6) {
        this.et_ztab0001g6 = et_ztab0001g6;
    }

    public List<?> getEt_ztab0001gm() {
        return et_ztab0001gm;
    }

    public void setEt_ztab0001gm(List<?> et_ztab0001gm) {
        this.et_ztab0001gm = et_ztab0001gm;
    }

    public List<EtZtab0001h0Bean> getEt_ztab0001h0() {
        return et_ztab0001h0;
    }

    public void setEt_ztab0001h0(List<EtZtab0001h0Bean> et_ztab0001h0) {
        this.et_ztab0001h0 = et_ztab0001h0;
    }

    public List<?> getEt_ztab0001he() {
        return et_ztab0001he;
    }

    public void setEt_ztab0001he(List<?> et_ztab0001he) {
        this.et_ztab0001he = et_ztab0001he;
    }

    public List<?> getEt_ztab0001hs() {
        return et_ztab0001hs;
    }

    public void setEt_ztab0001hs(List<?> et_ztab0001hs) {
        this.et_ztab0001hs = et_ztab0001hs;
    }

    public List<TerminalManageOtherProductEntity> getEt_ztab0001ik() {
        return et_ztab0001ik;
    }

    public void setEt_ztab0001ik(List<TerminalManageOtherProductEntity> et_ztab0001ik) {
        this.et_ztab0001ik = et_ztab0001ik;
    }

    public List<TerminalinventoryEntity> getEt_ztab0001iy() {
        return et_ztab0001iy;
    }

    public void setEt_ztab0001iy(List<TerminalinventoryEntity> et_ztab0001iy) {
        this.et_ztab0001iy = et_ztab0001iy;
    }

    public List<?> getEt_ztab0001jd() {
        return et_ztab0001jd;
    }

    public void setEt_ztab0001jd(List<?> et_ztab0001jd) {
        this.et_ztab0001jd = et_ztab0001jd;
    }

    public List<?> getEt_ztab0001jr() {
        return et_ztab0001jr;
    }

    public void setEt_ztab0001jr(List<?> et_ztab0001jr) {
        this.et_ztab0001jr = et_ztab0001jr;
    }

    public List<?> getEt_ztab0001k5() {
        return et_ztab0001k5;
    }

    public void setEt_ztab0001k5(List<?> et_ztab0001k5) {
        this.et_ztab0001k5 = et_ztab0001k5;
    }

    public List<?> getEt_ztab0001kk() {
        return et_ztab0001kk;
    }

    public void setEt_ztab0001kk(List<?> et_ztab0001kk) {
        this.et_ztab0001kk = et_ztab0001kk;
    }

    public List<?> getEt_ztab0001ky() {
        return et_ztab0001ky;
    }

    public void setEt_ztab0001ky(List<?> et_ztab0001ky) {
        this.et_ztab0001ky = et_ztab0001ky;
    }

    public List<?> getEt_ztab0001lc() {
        return et_ztab0001lc;
    }

    public void setEt_ztab0001lc(List<?> et_ztab0001lc) {
        this.et_ztab0001lc = et_ztab0001lc;
    }

    /**
     * Returns the visit list as stored. The nested lists inside each element are likewise live
     * references, so changes at any depth show through this bean.
     */
    public List<EtVisitBean> getEt_visit() {
        return et_visit;
    }

    /**
     * Stores the visit list as given. The nested lists inside each row are neither touched nor
     * checked.
     */
    public void setEt_visit(List<EtVisitBean> et_visit) {
        this.et_visit = et_visit;
    }

    /**
     * Returns track rows. Their int and long fields read 0 when never set, so an unset row and a
     * genuine zero cannot be told apart here.
     */
    public List<EtSupervisionTrack> getEt_supervision_track() {
        return et_supervision_track;
    }

    public void setEt_supervision_track(List<EtSupervisionTrack> et_supervision_track) {
        this.et_supervision_track = et_supervision_track;
    }

    /**
     * Returns the detail rows, which are independent of et_supervision_track. An empty track list
     * does not imply that this one is empty.
     */
    public List<SupervisionTrackDetailBean> getSupervision_track_detail() {
        return supervision_track_detail;
    }

    /**
     * Replaces only the detail list. The track list is left as it was, so setting one never clears
     * or resizes the other.
     */
    public void setSupervision_track_detail(List<SupervisionTrackDetailBean> supervision_track_detail) {
        this.supervision_track_detail = supervision_track_detail;
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing
     * SupervisionTerminalDetailBean and can be created, stored and serialized on its own. All five
     * fields are Strings that read null until set.
     */
    public static class EtPhotoBean implements Serializable {

        private String bucket;
        private String photoid;
        private String ptype;
        private String zones;
        private String target;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getZones() {
            return zones;
        }

        public void setZones(String zones) {
            this.zones = zones;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * Returns the single VisitLookBean, or null when setIs_old was never called. Unlike the list
     * fields there is nothing to iterate, so callers test this value directly.
     */
    public VisitLookBean getIs_old() {
        return is_old;
    }

    /**
     * Accepts null, which clears is_old. No other field changes when this is set.
     */
    public void setIs_old(VisitLookBean is_old) {
        this.is_old = is_old;
    }

    /**
     * Row type with four identifier Strings (record_id, object_id, parent_id, client), a set that
     * repeats across most nested row classes here, plus zzddjdpz and the primitive long zzjdsjsj.
     */
    public static class EtZtab0001dtBean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzddjdpz;
        /**
         * Primitive long, so it can never be null. An instance created without a value holds 0,
         * and code cannot tell a missing value from a real 0.
         */
        private long zzjdsjsj;

        /**
         * Accessor order differs from field order. Java binds accessors by name, so reordering
         * methods has no effect on behaviour or on default serialization, which works on fields.
         */
        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }


        /**
         * record_id is a plain String with no uniqueness check. Two rows in one list may carry the
         * same value, and both are kept.
         */
        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddjdpz() {
            return zzddjdpz;
        }

        public void setZzddjdpz(String zzddjdpz) {
            this.zzddjdpz = zzddjdpz;
        }

        /**
         * Returns 0 for a row never given a value. A caller that treats the number as meaningful
         * must decide separately whether 0 is valid.
         */
        public long getZzjdsjsj() {
            return zzjdsjsj;
        }

        public void setZzjdsjsj(long zzjdsjsj) {
            this.zzjdsjsj = zzjdsjsj;
        }
    }

    /**
     * All 33 fields are Strings, so every value is kept as text exactly as set and reads back null
     * when absent. No parsing, trimming or range checks happen here.
     */
    public static class EtZtab0001e7Bean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzddbfpc;
        private String zzddcprx;
        private String zzdddqzdzt;
        private String zzddejzdrx;
        private String zzddgjr;
        private String zzddgjrdh;
        private String zzddgmpz;
        private String zzddgmsj;
        private String zzddjp;
        private String zzddjp1;
        private String zzddjxs;
        private String zzddjxs2;
        private String zzddjxs3;
        private String zzddkyrq;
        private String zzddscbfsj;
        private String zzddsfry;
        private String zzddsfryzw;
        private String zzddsjzdrx;
        private String zzddsnzdzt;
        private String zzddyjzdrx;
        private String zzddyydh;
        private String zzddyyzt;
        private String zzddzd;
        private String zzddzddz;
        private String zzddzdmc1;
        private String zzddzdpz;
        /**
         * The digit run in this name is simply part of the identifier. Renaming the field changes
         * both the derived bean property name and the default serialization form.
         */
        private String zzfld0000zm;
        private String zzsfzdywymz;
        private String zzzdmc1;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }


        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddbfpc() {
            return zzddbfpc;
        }

        public void setZzddbfpc(String zzddbfpc) {
            this.zzddbfpc = zzddbfpc;
        }

        public String getZzddcprx() {
            return zzddcprx;
        }

        public void setZzddcprx(String zzddcprx) {
            this.zzddcprx = zzddcprx;
        }

        public String getZzdddqzdzt() {
            return zzdddqzdzt;
        }

        public void setZzdddqzdzt(String zzdddqzdzt) {
            this.zzdddqzdzt = zzdddqzdzt;
        }

        public String getZzddejzdrx() {
            return zzddejzdrx;
        }

        public void setZzddejzdrx(String zzddejzdrx) {
            this.zzddejzdrx = zzddejzdrx;
        }

        public String getZzddgjr() {
            return zzddgjr;
        }

        public void setZzddgjr(String zzddgjr) {
            this.zzddgjr = zzddgjr;
        }

        public String getZzddgjrdh() {
            return zzddgjrdh;
        }

        public void setZzddgjrdh(String zzddgjrdh) {
            this.zzddgjrdh = zzddgjrdh;
        }

        public String getZzddgmpz() {
            return zzddgmpz;
        }

        public void setZzddgmpz(String zzddgmpz) {
            this.zzddgmpz = zzddgmpz;
        }

        public String getZzddgmsj() {
            return zzddgmsj;
        }

        public void setZzddgmsj(String zzddgmsj) {
            this.zzddgmsj = zzddgmsj;
        }

        public String getZzddjp() {
            return zzddjp;
        }

        public void setZzddjp(String zzddjp) {
            this.zzddjp = zzddjp;
        }

        public String getZzddjp1() {
            return zzddjp1;
        }

        public void setZzddjp1(String zzddjp1) {
            this.zzddjp1 = zzddjp1;
        }

        public String getZzddjxs() {
            return zzddjxs;
        }

        public void setZzddjxs(String zzddjxs) {
            this.zzddjxs = zzddjxs;
        }

        public String getZzddjxs2() {
            return zzddjxs2;
        }

        public void setZzddjxs2(String zzddjxs2) {
            this.zzddjxs2 = zzddjxs2;
        }

        public String getZzddjxs3() {
            return zzddjxs3;
        }

        public void setZzddjxs3(String zzddjxs3) {
            this.zzddjxs3 = zzddjxs3;
        }

        public String getZzddkyrq() {
            return zzddkyrq;
        }

        public void setZzddkyrq(String zzddkyrq) {
            this.zzddkyrq = zzddkyrq;
        }

        public String getZzddscbfsj() {
            return zzddscbfsj;
        }

        public void setZzddscbfsj(String zzddscbfsj) {
            this.zzddscbfsj = zzddscbfsj;
        }

        public String getZzddsfry() {
            return zzddsfry;
        }

        public void setZzddsfry(String zzddsfry) {
            this.zzddsfry = zzddsfry;
        }

        public String getZzddsfryzw() {
            return zzddsfryzw;
        }

        public void setZzddsfryzw(String zzddsfryzw) {
            this.zzddsfryzw = zzddsfryzw;
        }

        public String getZzddsjzdrx() {
            return zzddsjzdrx;
        }

        public void setZzddsjzdrx(String zzddsjzdrx) {
            this.zzddsjzdrx = zzddsjzdrx;
        }

        public String getZzddsnzdzt() {
            return zzddsnzdzt;
        }

        public void setZzddsnzdzt(String zzddsnzdzt) {
            this.zzddsnzdzt = zzddsnzdzt;
        }

        public String getZzddyjzdrx() {
            return zzddyjzdrx;
        }

        public void setZzddyjzdrx(String zzddyjzdrx) {
            this.zzddyjzdrx = zzddyjzdrx;
        }

        public String getZzddyydh() {
            return zzddyydh;
        }

        public void setZzddyydh(String zzddyydh) {
            this.zzddyydh = zzddyydh;
        }

        public String getZzddyyzt() {
            return zzddyyzt;
        }

        public void setZzddyyzt(String zzddyyzt) {
            this.zzddyyzt = zzddyyzt;
        }

        public String getZzddzd() {
            return zzddzd;
        }

        public void setZzddzd(String zzddzd) {
            this.zzddzd = zzddzd;
        }

        public String getZzddzddz() {
            return zzddzddz;
        }

        public void setZzddzddz(String zzddzddz) {
            this.zzddzddz = zzddzddz;
        }

        public String getZzddzdmc1() {
            return zzddzdmc1;
        }

        public void setZzddzdmc1(String zzddzdmc1) {
            this.zzddzdmc1 = zzddzdmc1;
        }

        public String getZzddzdpz() {
            return zzddzdpz;
        }

        public void setZzddzdpz(String zzddzdpz) {
            this.zzddzdpz = zzddzdpz;
        }

        public String getZzfld0000zm() {
            return zzfld0000zm;
        }

        public void setZzfld0000zm(String zzfld0000zm) {
            this.zzfld0000zm = zzfld0000zm;
        }

        public String getZzsfzdywymz() {
            return zzsfzdywymz;
        }

        public void setZzsfzdywymz(String zzsfzdywymz) {
            this.zzsfzdywymz = zzsfzdywymz;
        }

        public String getZzzdmc1() {
            return zzzdmc1;
        }

        public void setZzzdmc1(String zzzdmc1) {
            this.zzzdmc1 = zzzdmc1;
        }
    }

    /**
     * Seventeen String fields, all nullable. Rows are compared by identity only, because neither
     * equals nor hashCode is overridden, so two rows with identical text are still different keys
     * in a HashSet.
     */
    public static class EtZtab0001elBean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzcfzdj1;
        private String zzcxhlsj1;
        private String zzcxlsj1;
        private String zzddbj;
        private String zzddcpmc;
        private String zzddhpj;
        private String zzddkpj;
        private String zzddlsj;
        private String zzddzjlsj;
        private String zzjlzk;
        private String zzprod;
        private String zzsjjdj1;
        private String zzzxjj1;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }


        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzcfzdj1() {
            return zzcfzdj1;
        }

        public void setZzcfzdj1(String zzcfzdj1) {
            this.zzcfzdj1 = zzcfzdj1;
        }

        public String getZzcxhlsj1() {
            return zzcxhlsj1;
        }

        public void setZzcxhlsj1(String zzcxhlsj1) {
            this.zzcxhlsj1 = zzcxhlsj1;
        }

        public String getZzcxlsj1() {
            return zzcxlsj1;
        }

        public void setZzcxlsj1(String zzcxlsj1) {
            this.zzcxlsj1 = zzcxlsj1;
        }

        public String getZzddbj() {
            return zzddbj;
        }

        public void setZzddbj(String zzddbj) {
            this.zzddbj = zzddbj;
        }

        public String getZzddcpmc() {
            return zzddcpmc;
        }

        public void setZzddcpmc(String zzddcpmc) {
            this.zzddcpmc = zzddcpmc;
        }

        public String getZzddhpj() {
            return zzddhpj;
        }

        public void setZzddhpj(String zzddhpj) {
            this.zzddhpj = zzddhpj;
        }

        public String getZzddkpj() {
            return zzddkpj;
        }

        public void setZzddkpj(String zzddkpj) {
            this.zzddkpj = zzddkpj;
        }

        public String getZzddlsj() {
            return zzddlsj;
        }

        public void setZzddlsj(String zzddlsj) {
            this.zzddlsj = zzddlsj;
        }

        public String getZzddzjlsj() {
            return zzddzjlsj;
        }

        public void setZzddzjlsj(String zzddzjlsj) {
            this.zzddzjlsj = zzddzjlsj;
        }

        public String getZzjlzk() {
            return zzjlzk;
        }

        public void setZzjlzk(String zzjlzk) {
            this.zzjlzk = zzjlzk;
        }

        public String getZzprod() {
            return zzprod;
        }

        public void setZzprod(String zzprod) {
            this.zzprod = zzprod;
        }

        public String getZzsjjdj1() {
            return zzsjjdj1;
        }

        public void setZzsjjdj1(String zzsjjdj1) {
            this.zzsjjdj1 = zzsjjdj1;
        }

        public String getZzzxjj1() {
            return zzzxjj1;
        }

        public void setZzzxjj1(String zzzxjj1) {
            this.zzzxjj1 = zzzxjj1;
        }
    }

    /**
     * Ten String fields. The client accessors sit after zzddpf's rather than with the other
     * identifiers, which is only a layout difference.
     */
    public static class EtZtab0001feBean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzddpf;
        private String zzddpp;
        private String zzddrx;
        private String zzddsdhpz;
        private String zzddtj;
        /**
         * Like every String here, zzremarkjc1 is stored without length limits, trimming or null
         * replacement.
         */
        private String zzremarkjc1;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddpf() {
            return zzddpf;
        }

        public void setZzddpf(String zzddpf) {
            this.zzddpf = zzddpf;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzddpp() {
            return zzddpp;
        }

        public void setZzddpp(String zzddpp) {
            this.zzddpp = zzddpp;
        }

        public String getZzddrx() {
            return zzddrx;
        }

        public void setZzddrx(String zzddrx) {
            this.zzddrx = zzddrx;
        }

        public String getZzddsdhpz() {
            return zzddsdhpz;
        }

        public void setZzddsdhpz(String zzddsdhpz) {
            this.zzddsdhpz = zzddsdhpz;
        }

        public String getZzddtj() {
            return zzddtj;
        }

        public void setZzddtj(String zzddtj) {
            this.zzddtj = zzddtj;
        }

        public String getZzremarkjc1() {
            return zzremarkjc1;
        }

        public void setZzremarkjc1(String zzremarkjc1) {
            this.zzremarkjc1 = zzremarkjc1;
        }
    }

    /**
     * Sixteen String fields and no primitives, so this row type has no zero defaults and every
     * unset field reads null.
     */
    public static class EtZtab0001fsBean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzddcd;
        private String zzddchbz;
        private String zzddchmc;
        private String zzddchpz;
        private String zzddgmcp;
        private String zzddpc3;
        private String zzddpz2;
        private String zzddscbh;
        private String zzddscrq;
        private String zzsfgmcp;
        private String zzcpxxdm;
        /**
         * zzsl is a String like its neighbours. Any caller that needs a number from it has to
         * parse it and handle null itself.
         */
        private String zzsl;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddcd() {
            return zzddcd;
        }

        public void setZzddcd(String zzddcd) {
            this.zzddcd = zzddcd;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzddchbz() {
            return zzddchbz;
        }

        public void setZzddchbz(String zzddchbz) {
            this.zzddchbz = zzddchbz;
        }

        public String getZzddchmc() {
            return zzddchmc;
        }

        public void setZzddchmc(String zzddchmc) {
            this.zzddchmc = zzddchmc;
        }

        public String getZzddchpz() {
            return zzddchpz;
        }

        public void setZzddchpz(String zzddchpz) {
            this.zzddchpz = zzddchpz;
        }

        public String getZzddgmcp() {
            return zzddgmcp;
        }

        public void setZzddgmcp(String zzddgmcp) {
            this.zzddgmcp = zzddgmcp;
        }

        public String getZzddpc3() {
            return zzddpc3;
        }

        public void setZzddpc3(String zzddpc3) {
            this.zzddpc3 = zzddpc3;
        }

        public String getZzddpz2() {
            return zzddpz2;
        }

        public void setZzddpz2(String zzddpz2) {
            this.zzddpz2 = zzddpz2;
        }

        public String getZzddscbh() {
            return zzddscbh;
        }

        public void setZzddscbh(String zzddscbh) {
            this.zzddscbh = zzddscbh;
        }

        public String getZzddscrq() {
            return zzddscrq;
        }

        public void setZzddscrq(String zzddscrq) {
            this.zzddscrq = zzddscrq;
        }

        public String getZzsfgmcp() {
            return zzsfgmcp;
        }

        public void setZzsfgmcp(String zzsfgmcp) {
            this.zzsfgmcp = zzsfgmcp;
        }

        public String getZzcpxxdm() {
            return zzcpxxdm;
        }

        public void setZzcpxxdm(String zzcpxxdm) {
            this.zzcpxxdm = zzcpxxdm;
        }

        public String getZzsl() {
            return zzsl;
        }

        public void setZzsl(String zzsl) {
            this.zzsl = zzsl;
        }
    }

    /**
     * Thirty-two String fields whose accessors appear in an order unrelated to the field list.
     * When adding a field, find its getter and setter by name, since their position gives no hint.
     */
    public static class EtZtab0001fhBean implements Serializable {

        private String client;
        private String record_id;
        private String object_id;
        private String parent_id;
        private String zzbz;
        private String zzbzq;
        private String zzcklx;
        private String zzckshc;
        private String zzcpfhxg;
        private String zzczwt;
        private String zzdddm;
        private String zzdm;
        private String zzdqgh;
        private String zzfd;
        private String zzfs;
        private String zzfy;
        private String zzgjyj;
        private String zzldglfh;
        private String zzmffs;
        private String zzsmxcfs;
        private String zzsmxcfy;
        private String zzsxmfcg;
        private String zztf;
        private String zztzmfcg;
        private String zzwgxc;
        private String zzwjs;
        private String zzwjtxc;
        private String zzwpslc;
        private String zzxmfcg;
        private String zzxshc;
        private String zzypslc;
        private String zzyxzgcd;

        public String getZzxmfcg() {
            return zzxmfcg;
        }

        public void setZzxmfcg(String zzxmfcg) {
            this.zzxmfcg = zzxmfcg;
        }

        public String getZzczwt() {
            return zzczwt;
        }

        public void setZzczwt(String zzczwt) {
            this.zzczwt = zzczwt;
        }

        public String getZzfd() {
            return zzfd;
        }

        public void setZzfd(String zzfd) {
            this.zzfd = zzfd;
        }

        public String getZzwjtxc() {
            return zzwjtxc;
        }

        public void setZzwjtxc(String zzwjtxc) {
            this.zzwjtxc = zzwjtxc;
        }

        public String getZzckshc() {
            return zzckshc;
        }

        public void setZzckshc(String zzckshc) {
            this.zzckshc = zzckshc;
        }

        public String getZztf() {
            return zztf;
        }

        public void setZztf(String zztf) {
            this.zztf = zztf;
        }

        public String getZzcpfhxg() {
            return zzcpfhxg;
        }

        public void setZzcpfhxg(String zzcpfhxg) {
            this.zzcpfhxg = zzcpfhxg;
        }

        public String getZzwpslc() {
            return zzwpslc;
        }

        public void setZzwpslc(String zzwpslc) {
            this.zzwpslc = zzwpslc;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzldglfh() {
            return zzldglfh;
        }

        public void setZzldglfh(String zzldglfh) {
            this.zzldglfh = zzldglfh;
        }

        public String getZzdddm() {
            return zzdddm;
        }

        public void setZzdddm(String zzdddm) {
            this.zzdddm = zzdddm;
        }

        public String getZzcklx() {
            return zzcklx;
        }

        public void setZzcklx(String zzcklx) {
            this.zzcklx = zzcklx;
        }

        public String getZzbz() {
            return zzbz;
        }

        public void setZzbz(String zzbz) {
            this.zzbz = zzbz;
        }

        public String getZzgjyj() {
            return zzgjyj;
        }

        public void setZzgjyj(String zzgjyj) {
            this.zzgjyj = zzgjyj;
        }

        public String getZzsmxcfy() {
            return zzsmxcfy;
        }

        public void setZzsmxcfy(String zzsmxcfy) {
            this.zzsmxcfy = zzsmxcfy;
        }

        public String getZzwgxc() {
            return zzwgxc;
        }

        public void setZzwgxc(String zzwgxc) {
            this.zzwgxc = zzwgxc;
        }

        public String getZztzmfcg() {
            return zztzmfcg;
        }

        public void setZztzmfcg(String zztzmfcg) {
            this.zztzmfcg = zztzmfcg;
        }

        public String getZzxshc() {
            return zzxshc;
        }

        public void setZzxshc(String zzxshc) {
            this.zzxshc = zzxshc;
        }

        public String getZzbzq() {
            return zzbzq;
        }

        public void setZzbzq(String zzbzq) {
            this.zzbzq = zzbzq;
        }

        public String getZzfy() {
            return zzfy;
        }

        public void setZzfy(String zzfy) {
            this.zzfy = zzfy;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzsmxcfs() {
            return zzsmxcfs;
        }

        public void setZzsmxcfs(String zzsmxcfs) {
            this.zzsmxcfs = zzsmxcfs;
        }

        public String getZzdm() {
            return zzdm;
        }

        public void setZzdm(String zzdm) {
            this.zzdm = zzdm;
        }

        public String getZzwjs() {
            return zzwjs;
        }

        public void setZzwjs(String zzwjs) {
            this.zzwjs = zzwjs;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzsxmfcg() {
            return zzsxmfcg;
        }

        public void setZzsxmfcg(String zzsxmfcg) {
            this.zzsxmfcg = zzsxmfcg;
        }

        public String getZzfs() {
            return zzfs;
        }

        public void setZzfs(String zzfs) {
            this.zzfs = zzfs;
        }

        public String getZzypslc() {
            return zzypslc;
        }

        public void setZzypslc(String zzypslc) {
            this.zzypslc = zzypslc;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzdqgh() {
            return zzdqgh;
        }

        public void setZzdqgh(String zzdqgh) {
            this.zzdqgh = zzdqgh;
        }

        public String getZzyxzgcd() {
            return zzyxzgcd;
        }

        public void setZzyxzgcd(String zzyxzgcd) {
            this.zzyxzgcd = zzyxzgcd;
        }

        public String getZzmffs() {
            return zzmffs;
        }

        public void setZzmffs(String zzmffs) {
            this.zzmffs = zzmffs;
        }
    }

    /**
     * Six String fields plus the primitive long zzldsj, which reads 0 when never set, as with the
     * long in EtZtab0001dtBean.
     */
    public static class EtZtab0001h0Bean implements Serializable {

        private String record_id;
        private String object_id;
        private String parent_id;
        private String client;
        private String zzddldbz;
        private String zzddldpz;
        private long zzldsj;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }


        /**
         * Returns whatever String was set for record_id, with no fallback to object_id or
         * parent_id when it is null.
         */
        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddldbz() {
            return zzddldbz;
        }

        public void setZzddldbz(String zzddldbz) {
            this.zzddldbz = zzddldbz;
        }

        public String getZzddldpz() {
            return zzddldpz;
        }

        public void setZzddldpz(String zzddldpz) {
            this.zzddldpz = zzddldpz;
        }

        public long getZzldsj() {
            return zzldsj;
        }

        public void setZzldsj(long zzldsj) {
            this.zzldsj = zzldsj;
        }
    }

    /**
     * Nineteen String fields. Here client is declared second rather than fourth, which changes
     * nothing, since fields and accessors are matched by name.
     */
    public static class EtZtab0001iyBean implements Serializable {

        private String record_id;
        private String client;
        private String object_id;
        private String parent_id;
        private String zzcpbh;
        private String zzdcjhsl;
        private String zzddkpl;
        private String zzddpc1;
        private String zzddpc2;
        private String zzddsyxl;
        private String zzfld0000px;
        private String zzfld0000py;
        private String zzfld0000pz;
        private String zzgkcl;
        private String zzgknl;
        private String zzjhpc;
        private String zzkcjdscrq2;
        private String zzscrq1sl;
        private String zzscrq2sl;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzcpbh() {
            return zzcpbh;
        }

        public void setZzcpbh(String zzcpbh) {
            this.zzcpbh = zzcpbh;
        }

        public String getZzdcjhsl() {
            return zzdcjhsl;
        }

        public void setZzdcjhsl(String zzdcjhsl) {
            this.zzdcjhsl = zzdcjhsl;
        }

        public String getZzddkpl() {
            return zzddkpl;
        }

        public void setZzddkpl(String zzddkpl) {
            this.zzddkpl = zzddkpl;
        }

        public String getZzddpc1() {
            return zzddpc1;
        }

        public void setZzddpc1(String zzddpc1) {
            this.zzddpc1 = zzddpc1;
        }

        public String getZzddpc2() {
            return zzddpc2;
        }

        public void setZzddpc2(String zzddpc2) {
            this.zzddpc2 = zzddpc2;
        }

        public String getZzddsyxl() {
            return zzddsyxl;
        }

        public void setZzddsyxl(String zzddsyxl) {
            this.zzddsyxl = zzddsyxl;
        }

        public String getZzfld0000px() {
            return zzfld0000px;
        }

        public void setZzfld0000px(String zzfld0000px) {
            this.zzfld0000px = zzfld0000px;
        }

        public String getZzfld0000py() {
            return zzfld0000py;
        }

        public void setZzfld0000py(String zzfld0000py) {
            this.zzfld0000py = zzfld0000py;
        }

        public String getZzfld0000pz() {
            return zzfld0000pz;
        }

        public void setZzfld0000pz(String zzfld0000pz) {
            this.zzfld0000pz = zzfld0000pz;
        }

        public String getZzgkcl() {
            return zzgkcl;
        }

        public void setZzgkcl(String zzgkcl) {
            this.zzgkcl = zzgkcl;
        }

        public String getZzgknl() {
            return zzgknl;
        }

        public void setZzgknl(String zzgknl) {
            this.zzgknl = zzgknl;
        }

        public String getZzjhpc() {
            return zzjhpc;
        }

        public void setZzjhpc(String zzjhpc) {
            this.zzjhpc = zzjhpc;
        }

        public String getZzkcjdscrq2() {
            return zzkcjdscrq2;
        }

        public void setZzkcjdscrq2(String zzkcjdscrq2) {
            this.zzkcjdscrq2 = zzkcjdscrq2;
        }

        public String getZzscrq1sl() {
            return zzscrq1sl;
        }

        public void setZzscrq1sl(String zzscrq1sl) {
            this.zzscrq1sl = zzscrq1sl;
        }

        public String getZzscrq2sl() {
            return zzscrq2sl;
        }

        public void setZzscrq2sl(String zzscrq2sl) {
            this.zzscrq2sl = zzscrq2sl;
        }
    }

    /**
     * Fifteen String fields, including the run zzfld0000po to zzfld0000pv. Each is a separate
     * field with its own accessor pair, so the run cannot be iterated as a group without
     * reflection.
     */
    public static class EtZtab0001ikBean implements Serializable {

        private String record_id;
        private String client;
        private String object_id;
        private String parent_id;
        private String zzbzgg;
        private String zzddzxsj;
        private String zzfld0000po;
        private String zzfld0000pp;
        private String zzfld0000pq;
        private String zzfld0000pr;
        private String zzfld0000ps;
        private String zzfld0000pt;
        private String zzfld0000pu;
        private String zzfld0000pv;
        private String zzmyjdj;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzbzgg() {
            return zzbzgg;
        }

        public void setZzbzgg(String zzbzgg) {
            this.zzbzgg = zzbzgg;
        }

        public String getZzddzxsj() {
            return zzddzxsj;
        }

        public void setZzddzxsj(String zzddzxsj) {
            this.zzddzxsj = zzddzxsj;
        }

        public String getZzfld0000po() {
            return zzfld0000po;
        }

        public void setZzfld0000po(String zzfld0000po) {
            this.zzfld0000po = zzfld0000po;
        }

        public String getZzfld0000pp() {
            return zzfld0000pp;
        }

        public void setZzfld0000pp(String zzfld0000pp) {
            this.zzfld0000pp = zzfld0000pp;
        }

        public String getZzfld0000pq() {
            return zzfld0000pq;
        }

        public void setZzfld0000pq(String zzfld0000pq) {
            this.zzfld0000pq = zzfld0000pq;
        }

        public String getZzfld0000pr() {
            return zzfld0000pr;
        }

        public void setZzfld0000pr(String zzfld0000pr) {
            this.zzfld0000pr = zzfld0000pr;
        }

        public String getZzfld0000ps() {
            return zzfld0000ps;
        }

        public void setZzfld0000ps(String zzfld0000ps) {
            this.zzfld0000ps = zzfld0000ps;
        }

        public String getZzfld0000pt() {
            return zzfld0000pt;
        }

        public void setZzfld0000pt(String zzfld0000pt) {
            this.zzfld0000pt = zzfld0000pt;
        }

        public String getZzfld0000pu() {
            return zzfld0000pu;
        }

        public void setZzfld0000pu(String zzfld0000pu) {
            this.zzfld0000pu = zzfld0000pu;
        }

        public String getZzfld0000pv() {
            return zzfld0000pv;
        }

        public void setZzfld0000pv(String zzfld0000pv) {
            this.zzfld0000pv = zzfld0000pv;
        }

        public String getZzmyjdj() {
            return zzmyjdj;
        }

        public void setZzmyjdj(String zzmyjdj) {
            this.zzmyjdj = zzmyjdj;
        }
    }

    /**
     * Eight String fields and one int. The class declares no superclass beyond Object, and in this
     * file it is reached only through et_ztab00028r.
     */
    public static class PromoterGradeBean2 implements Serializable{

        private String record_id;
        private String object_id;
        private String parent_id;
        private String zzcxyxm;
        private String zzremark2;
        private String zzcxybm;
        private String client;
        private String zzcheck_id;
        /**
         * Primitive int, so an unset zzscore is 0.
         */
        private int zzscore;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getZzcheck_id() {
            return zzcheck_id;
        }

        public void setZzcheck_id(String zzcheck_id) {
            this.zzcheck_id = zzcheck_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public int getZzscore() {
            return zzscore;
        }

        /**
         * Stores any int without a range check. For example, setZzscore(-5) is kept as -5, and
         * Integer.MAX_VALUE is accepted too.
         */
        public void setZzscore(int zzscore) {
            this.zzscore = zzscore;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getZzremark2() {
            return zzremark2;
        }

        public void setZzremark2(String zzremark2) {
            this.zzremark2 = zzremark2;
        }

        public String getZzcxyxm() {
            return zzcxyxm;
        }

        public void setZzcxyxm(String zzcxyxm) {
            this.zzcxyxm = zzcxyxm;
        }

        public String getZzcxybm() {
            return zzcxybm;
        }

        public void setZzcxybm(String zzcxybm) {
            this.zzcxybm = zzcxybm;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }

    /**
     * Second accessor pair over et_ztab00028r, and the one matching the field's own name. It
     * returns the same list instance that getIt_ztab00028r returns.
     */
    public List<PromoterGradeBean2> getEt_ztab00028r() {
        return et_ztab00028r;
    }

    /**
     * Replaces et_ztab00028r, which also changes what getIt_ztab00028r returns.
     */
    public void setEt_ztab00028r(List<PromoterGradeBean2> et_ztab00028r) {
        this.et_ztab00028r = et_ztab00028r;
    }

    /**
     * Track row with its own identifier set (objectid, guid, partner) instead of the
     * record_id/object_id/parent_id trio used by the table rows. Its one long and two int fields
     * default to 0.
     */
    public static class EtSupervisionTrack implements Serializable{

        private long closesj;
        private String crdat;
        private String objectid;
        private String crtim;
        private String zzadddetail;
        /**
         * count_total and count_close are independent ints. The setters accept any value, so
         * nothing here relates one count to the other or rejects negatives.
         */
        private int count_total;
        private int count_close;
        private String partner;
        private String guid;
        private String partner_name;
        private String status;
        private String zdmc;
        private String zdbh;
        private String zzdlx;

        public String getZzdlx() {
            return zzdlx;
        }

        public void setZzdlx(String zzdlx) {
            this.zzdlx = zzdlx;
        }

        public String getCrdat() {
            return crdat;
        }

        public void setCrdat(String crdat) {
            this.crdat = crdat;
        }

        public String getCrtim() {
            return crtim;
        }

        public void setCrtim(String crtim) {
            this.crtim = crtim;
        }

        public int getCount_total() {
            return count_total;
        }

        public void setCount_total(int count_total) {
            this.count_total = count_total;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getZdbh() {
            return zdbh;
        }

        public void setZdbh(String zdbh) {
            this.zdbh = zdbh;
        }

        /**
         * Returns closesj exactly as stored. A value of 0 means either unset or a real 0.
         */
        public long getClosesj() {
            return closesj;
        }

        public void setClosesj(long closesj) {
            this.closesj = closesj;
        }

        public String getZzadddetail() {
            return zzadddetail;
        }

        public void setZzadddetail(String zzadddetail) {
            this.zzadddetail = zzadddetail;
        }

        public int getCount_close() {
            return count_close;
        }

        public void setCount_close(int count_close) {
            this.count_close = count_close;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getZdmc() {
            return zdmc;
        }

        public void setZdmc(String zdmc) {
            this.zdmc = zdmc;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getObjectid() {
            return objectid;
        }

        public void setObjectid(String objectid) {
            this.objectid = objectid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Ten fields: nine Strings and the primitive long closesj. Unlike the table rows it has no
     * record_id or client, so parent_id and object_id are the only identifiers it shares with
     * them.
     */
    public static class SupervisionTrackDetailBean implements Serializable{

        private String attribute;
        private long closesj;
        private String value;
        private String createdate;
        private String parent_id;
        private String judge_value;
        private String judge;
        private String object_id;
        private String status;
        private String zzddzdbh;

        /**
         * attribute, value, judge and judge_value are independent Strings. Nothing here derives
         * one from another, so each must be set explicitly, and setting one never changes the
         * others.
         */
        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public long getClosesj() {
            return closesj;
        }

        public void setClosesj(long closesj) {
            this.closesj = closesj;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getJudge_value() {
            return judge_value;
        }

        public void setJudge_value(String judge_value) {
            this.judge_value = judge_value;
        }

        public String getJudge() {
            return judge;
        }

        public void setJudge(String judge) {
            this.judge = judge;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZzddzdbh() {
            return zzddzdbh;
        }

        public void setZzddzdbh(String zzddzdbh) {
            this.zzddzdbh = zzddzdbh;
        }
    }

    /**
     * Twenty String fields and three wildcard lists. Like the top-level lists, these start null
     * and their getters return the stored reference.
     */
    public static class EtVisitBean implements Serializable {

        /**
         * visit_out_time and visit_in_time are kept as Strings, so ordering them with compareTo
         * compares text character by character unless a caller parses them first. For example, "9"
         * sorts after "10".
         */
        private String visit_out_time;
        private String record_id;
        private String terminal_name;
        private String partner;
        private String parent_id;
        private String sale_org;
        private String leaving_note;
        private String terminal_no;
        private String visit_in_time;
        private String sale_area;
        private String sale_group;
        private String fst_typ;
        private String object_id;
        private String unique_id;
        private String sale_office;
        private String partner_name;
        /**
         * if_top is a String, not a boolean, so any text, including null, can be stored in it.
         */
        private String if_top;
        private String position_desc;
        private String zzdhzxz;
        private String terminal_type;
        /**
         * The element types of these three lists are unchecked. Serializing an EtVisitBean with
         * them set needs each element to be Serializable, and a subList view of an ArrayList is
         * not, so storing one here makes writeObject throw NotSerializableException.
         */
        private List<?> check_info;
        private List<?> step_info;
        private List<?> photo_info;

        public String getTerminal_type() {
            return terminal_type;
        }

        public void setTerminal_type(String terminal_type) {
            this.terminal_type = terminal_type;
        }

        public String getZzdhzxz() {
            return zzdhzxz;
        }

        public void setZzdhzxz(String zzdhzxz) {
            this.zzdhzxz = zzdhzxz;
        }

        public String getPosition_desc() {
            return position_desc;
        }

        public void setPosition_desc(String position_desc) {
            this.position_desc = position_desc;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public String getIf_top() {
            return if_top;
        }

        public void setIf_top(String if_top) {
            this.if_top = if_top;
        }

        public String getTerminal_no() {
            return terminal_no;
        }

        public void setTerminal_no(String terminal_no) {
            this.terminal_no = terminal_no;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getSale_org() {
            return sale_org;
        }

        public void setSale_org(String sale_org) {
            this.sale_org = sale_org;
        }

        public String getVisit_out_time() {
            return visit_out_time;
        }

        public void setVisit_out_time(String visit_out_time) {
            this.visit_out_time = visit_out_time;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getVisit_in_time() {
            return visit_in_time;
        }

        public void setVisit_in_time(String visit_in_time) {
            this.visit_in_time = visit_in_time;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getTerminal_name() {
            return terminal_name;
        }

        public void setTerminal_name(String terminal_name) {
            this.terminal_name = terminal_name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getSale_area() {
            return sale_area;
        }

        public void setSale_area(String sale_area) {
            this.sale_area = sale_area;
        }

        public String getSale_office() {
            return sale_office;
        }

        public void setSale_office(String sale_office) {
            this.sale_office = sale_office;
        }

        public String getLeaving_note() {
            return leaving_note;
        }

        public void setLeaving_note(String leaving_note) {
            this.leaving_note = leaving_note;
        }

        public String getSale_group() {
            return sale_group;
        }

        public void setSale_group(String sale_group) {
            this.sale_group = sale_group;
        }

        public String getFst_typ() {
            return fst_typ;
        }

        public void setFst_typ(String fst_typ) {
            this.fst_typ = fst_typ;
        }

        /**
         * Returns the nested check_info list as stored. Callers must cast its elements, and the
         * result is null when the list was never set.
         */
        public List<?> getCheck_info() {
            return check_info;
        }

        public void setCheck_info(List<?> check_info) {
            this.check_info = check_info;
        }

        public List<?> getStep_info() {
            return step_info;
        }

        public void setStep_info(List<?> step_info) {
            this.step_info = step_info;
        }

        public List<?> getPhoto_info() {
            return photo_info;
        }

        /**
         * Replaces photo_info on this visit row only. The top-level et_photo list is a separate
         * field and stays unchanged.
         */
        public void setPhoto_info(List<?> photo_info) {
            this.photo_info = photo_info;
        }
    }
}
