/*
 * Holds the data of one visit record (identifiers, region fields, terminal details, visit times,
 * step results, photos, labels, comments and thumbs-up entries) and lets Android move it through a
 * Parcel. Several display getters replace a null or empty value with a default, but writeToParcel
 * writes the raw fields, so those defaults never travel through a Parcel. writeToParcel, the
 * protected Parcel constructor reached through CREATOR, and readFromParcel must handle the fields
 * in exactly the same order with matching read and write methods; a new field has to go in at the
 * same position in all three. getCommentString, getLikeCount and getIsLike recompute thumbs-up
 * facts from thumbups_tab on each call instead of storing them.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.trax.resp.EtZsntm;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class SaleMessageVisitEntity implements Parcelable {

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel passes the Parcel
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SaleMessageVisitEntity> CREATOR = new Creator<SaleMessageVisitEntity>() {
        @Override
        public SaleMessageVisitEntity createFromParcel(Parcel source) {
            return new SaleMessageVisitEntity(source);
        }

        @Override
        public SaleMessageVisitEntity[] newArray(int size) {
            return new SaleMessageVisitEntity[size];
        }
    };
    /**
     * These identifiers are public, so code may assign them directly as well as through their
     * setters.
     */
    public String object_id;      // 对象编号
    public String record_id;      // 结果编号
    public String parent_id;      // 任务编号
    public String unique_id;      // 拜访唯一标识

    private List<StepInfoBean> step_info2; // 步骤检查信息
    private String       zzdhzxz;          // 终端等级
    private String       sale_area;           // 大区
    private String       sale_org;            // 省区
    private String       sale_office;         // office
    private String       sale_group;          // 代表/代表
    private String       fst_typ;
    private String       zzdhzxz_txt;         // 终端等级描述
    public String terminal_type;
    private String       terminal_no;         // 终端编号
    private String       terminal_name;       // 终端名称
    /**
     * Both visit times are public and hold the raw text; only their getters trim it or turn null
     * into "0".
     */
    public String visit_out_time;      // 拜访结束时间
    public String visit_in_time;       // 拜访开始时间
    public String leaving_note;        // 离开状态描述
    public String partner;             // 终端编号
    public String partner_name;        // 终端名称
    public String position_desc;       // 经纬度描述
    private String       if_top;              // 是否标记优先拜访
    private List<StepInfoBean> step_info;           // 步骤检查信息
    private List<StepInfoBean> check_info;  // 检查步骤信息
    private List<TaskCommentEntity>             comments_tab;        // 评论
    private List<TaskCommentEntity>             thumbups_tab;        // 点赞
    private ArrayList<CrmSaveImageEntity>      photo_info;
    private ArrayList<TerminalLabelGZDownEntity> labels;
    private String                              user_head;
    private String                              position;            // 拜访人职位
    /**
     * Counts are stored as text; their getters turn null or empty into "0", and getLikeCount
     * counts thumbups_tab itself without reading thumbups_count.
     */
    private String                              thumbups_count;
    private String                              comments_count;
    private String                              zzadddetail;         // 新终端地址
    private String                              partner_guid;        // 终端的partner_guid
    private String                              commend_status;      // 有没有评论
    private String                              commend_id;      // ID
    /**
     * Written with writeParcelable and read back with CommentBean's class loader, so a null
     * commend comes back as null.
     */
    private CommentBean commend;             // 评论对象
    private String                              zzcommpointmag;          // 营养点标注
    private String zzactimageshop;// 动销方案
    private String zai;
    private String zproduct_cover;// 产品覆盖
    private String zmain_shelf;
    private String zmain_shelf2;
    private String zshelf_increase;
    private String zshelf_increase2;
    private String zresult_id;
    private String zvisit_id;


    /**
     * Written last with writeList and read back with readList into a new ArrayList, so a null list
     * arrives as an empty list after a Parcel round trip.
     */
    private List<EtZsntm> zsntm0126;

    public List<EtZsntm> getZsntm0126() {
        return zsntm0126;
    }

    public void setZsntm0126(List<EtZsntm> zsntm0126) {
        this.zsntm0126 = zsntm0126;
    }

    public String getZvisit_id() {
        return zvisit_id;
    }

    public void setZvisit_id(String zvisit_id) {
        this.zvisit_id = zvisit_id;
    }

    public String getZresult_id() {
        return zresult_id;
    }

    public void setZresult_id(String zresult_id) {
        this.zresult_id = zresult_id;
    }

    public String getZai() {
        return zai;
    }

    public void setZai(String zai) {
        this.zai = zai;
    }

    public String getZproduct_cover() {
        return zproduct_cover;
    }

    public void setZproduct_cover(String zproduct_cover) {
        this.zproduct_cover = zproduct_cover;
    }

    public String getZmain_shelf() {
        return zmain_shelf;
    }

    public void setZmain_shelf(String zmain_shelf) {
        this.zmain_shelf = zmain_shelf;
    }

    public String getZmain_shelf2() {
        return zmain_shelf2;
    }

    public void setZmain_shelf2(String zmain_shelf2) {
        this.zmain_shelf2 = zmain_shelf2;
    }

    public String getZshelf_increase() {
        return zshelf_increase;
    }

    public void setZshelf_increase(String zshelf_increase) {
        this.zshelf_increase = zshelf_increase;
    }

    public String getZshelf_increase2() {
        return zshelf_increase2;
    }

    public void setZshelf_increase2(String zshelf_increase2) {
        this.zshelf_increase2 = zshelf_increase2;
    }

    public String getCommend_id() {
        return commend_id;
    }

    public void setCommend_id(String commend_id) {
        this.commend_id = commend_id;
    }

    public String getCommend_status() {
        return commend_status;
    }

    public void setCommend_status(String commend_status) {
        this.commend_status = commend_status;
    }

    public CommentBean getCommend() {
        return commend;
    }

    public void setCommend(CommentBean commend) {
        this.commend = commend;
    }

    public String getZzdhzxz_txt() {
        // TextUtils.isEmpty treats null and "" alike, so both return the placeholder "暂无"; a
        // string of spaces counts as not empty and is returned as is.
        return TextUtils.isEmpty(zzdhzxz_txt) ? "暂无" : zzdhzxz_txt;
    }

    public void setZzdhzxz_txt(String zzdhzxz_txt) {
        this.zzdhzxz_txt = zzdhzxz_txt;
    }

    public String getPartner_guid() {
        return partner_guid;
    }

    public void setPartner_guid(String partner_guid) {
        this.partner_guid = partner_guid;
    }

    public String getZzadddetail() {
        return zzadddetail;
    }

    public void setZzadddetail(String zzadddetail) {
        this.zzadddetail = zzadddetail;
    }

    public String getThumbups_count() {
        // Null or "" reads as "0", so callers can show or parse the count without a null check;
        // any other text, numeric or not, is returned unchanged.
        if ( TextUtils.isEmpty(thumbups_count) ) {
            return "0";
        }
        return thumbups_count;
    }

    public void setThumbups_count(String thumbups_count) {
        this.thumbups_count = thumbups_count;
    }

    public String getComments_count() {
        // Same rule as getThumbups_count: null or "" becomes "0".
        if ( TextUtils.isEmpty(comments_count) ) {
            return "0";
        }
        return comments_count;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public String getPosition() {
        // Maps null to "" so that string concatenation by callers never shows the word null.
        if ( TextUtils.isEmpty(position) ) {
            return "";
        }
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public ArrayList<CrmSaveImageEntity> getPhoto_info() {
        return photo_info;
    }

    public void setPhoto_info(ArrayList<CrmSaveImageEntity> photo_info) {
        this.photo_info = photo_info;
    }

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

    public String getSale_area() {
        return sale_area;
    }

    public void setSale_area(String sale_area) {
        this.sale_area = sale_area;
    }

    public String getSale_org() {
        return sale_org;
    }

    public void setSale_org(String sale_org) {
        this.sale_org = sale_org;
    }

    public String getSale_office() {
        return sale_office;
    }

    public void setSale_office(String sale_office) {
        this.sale_office = sale_office;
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

    public String getTerminal_no() {
        return terminal_no;
    }

    public void setTerminal_no(String terminal_no) {
        this.terminal_no = terminal_no;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getVisit_out_time() {
        // Only null gives "0"; an empty or all-space value trims to "", so callers cannot count on
        // a non-empty result. A value padded with spaces comes back without them.
        return visit_out_time != null ? visit_out_time.trim() : "0";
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
        // Same rule as getVisit_out_time: trimmed when present, "0" only for null.
        return visit_in_time != null ? visit_in_time.trim() : "0";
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

    public String getTerminal_name() {
        // Null or "" terminal names show the placeholder "暂无", as in getZzdhzxz_txt.
        return TextUtils.isEmpty(terminal_name) ? "暂无" : terminal_name;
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

    public String getLeaving_note() {
        return leaving_note;
    }

    public void setLeaving_note(String leaving_note) {
        this.leaving_note = leaving_note;
    }

    public List<StepInfoBean> getStep_info() {
        return step_info;
    }

    public void setStep_info(List<StepInfoBean> step_info) {
        this.step_info = step_info;
    }

    public List<StepInfoBean> getStep_info2() {
        return step_info2;
    }

    public void setStep_info2(List<StepInfoBean> step_info2) {
        this.step_info2 = step_info2;
    }

    public List<StepInfoBean> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<StepInfoBean> check_info) {
        this.check_info = check_info;
    }

    public List<TaskCommentEntity> getComments_tab() {
        // Replaces null with a list from Lists.newArrayList; that list is not assigned to
        // comments_tab, so items a caller adds to it are not seen by later calls unless it is
        // passed to setComments_tab.
        return comments_tab == null ? Lists.<TaskCommentEntity>newArrayList() : comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> et_comment) {
        this.comments_tab = et_comment;
    }

    public List<TaskCommentEntity> getThumbups_tab() {
        // Unlike getComments_tab, this may return null when no thumbs-up list was set.
        return thumbups_tab;
    }

    public void setThumbups_tab(List<TaskCommentEntity> et_thumbups) {
        this.thumbups_tab = et_thumbups;
    }

    public ArrayList<TerminalLabelGZDownEntity> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<TerminalLabelGZDownEntity> labels) {
        this.labels = labels;
    }

    public String getIf_top() {
        return if_top;
    }

    public void setIf_top(String if_top) {
        this.if_top = if_top;
    }

    public String getZzcommpointmag() {
        return zzcommpointmag;
    }

    public void setZzcommpointmag(String zzcommpointmag) {
        this.zzcommpointmag = zzcommpointmag;
    }

    public String getZzactimageshop() {
        return zzactimageshop;
    }

    public void setZzactimageshop(String zzactimageshop) {
        this.zzactimageshop = zzactimageshop;
    }

    /**
     * A plain holder for a step's result and name; unlike StepInfoBean it has no step_id and is
     * not Parcelable, and the step and check lists of this entity are typed with StepInfoBean, not
     * this class.
     */
    public  static class CheckInfo {
        private String step_result;
        private String step_name;

        public String getStep_result() {
            return step_result;
        }

        public void setStep_result(String step_result) {
            this.step_result = step_result;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }
    }

    /**
     * Builds a display string of the users who gave a thumbs-up: it collects the trimmed usrname
     * of each thumbups_tab entry whose zprais is exactly "Y" and whose usrname is not null, then
     * joins them in list order. Returns "" when thumbups_tab has no entries or none qualifies.
     */
    public String getCommentString() {
        String comment = "";
        if ( Lists.isNotEmpty(thumbups_tab) ) {

            List<String> likeList = Lists.newArrayList();
            for ( int i = 0; i < thumbups_tab.size(); i++ ) {
                // TextUtils.equals is null-safe, so an entry with a null zprais is skipped instead
                // of throwing; values such as "N" or "y" also fail the match.
                if ( TextUtils.equals("Y", thumbups_tab.get(i).getZprais()) && thumbups_tab
                        .get(i).getUsrname() != null ) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }

            for ( int i = 0; i < likeList.size(); i++ ) {
                // The separator "、" goes between names and not after the last, e.g. entries (" Li
                // ", Y), ("Wang", N), ("Zhao", Y) give "Li、Zhao".
                comment += likeList.get(i).trim();
                if ( i != (likeList.size() - 1) ) {
                    comment += "、";
                }
            }
        }
        return comment;
    }

    /**
     * Applies the same filter as getCommentString, so the result equals the number of names joined
     * there; e.g. three entries with zprais Y, N, Y and all usernames set give 2. Returns 0 when
     * thumbups_tab has no entries.
     */
    public int getLikeCount() {
        int count = 0;
        if ( Lists.isNotEmpty(thumbups_tab) ) {

            // The list is built only so its size can be taken; the trimmed names themselves are
            // not used here.
            List<String> likeList = Lists.newArrayList();
            for ( int i = 0; i < thumbups_tab.size(); i++ ) {
                if ( TextUtils.equals("Y", thumbups_tab.get(i).getZprais()) && thumbups_tab
                        .get(i).getUsrname() != null ) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            count = likeList.size();
        }
        return count;
    }

    /**
     * Returns true at the first thumbs-up entry whose from_uid equals appUser and whose zprais is
     * "Y"; otherwise false, including when thumbups_tab has no entries.
     */
    public boolean getIsLike(String appUser) {
        if ( Lists.isNotEmpty(thumbups_tab) ) {
            for ( int i = 0; i < thumbups_tab.size(); i++ ) {
                // Entries without a from_uid are skipped, so a null or empty appUser can never
                // match and always yields false.
                if ( TextUtils.isEmpty(thumbups_tab.get(i).getFrom_uid()) ) {
                    continue;
                } else {
                    if ( TextUtils.equals(appUser, thumbups_tab.get(i).getFrom_uid()) && TextUtils
                            .equals(
                            "Y", thumbups_tab.get(i).getZprais()) ) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * One step result, name and id, used for step_info, step_info2 and check_info; it writes and
     * reads its three strings in the same order so it can be nested with writeTypedList and
     * createTypedArrayList.
     */
    public static class StepInfoBean implements Parcelable {

        public static final Creator<StepInfoBean> CREATOR = new Creator<StepInfoBean>() {
            @Override
            public StepInfoBean createFromParcel(Parcel source) {
                return new StepInfoBean(source);
            }

            @Override
            public StepInfoBean[] newArray(int size) {
                return new StepInfoBean[size];
            }
        };
        /**
         * The three fields are written and read in declaration order (result, name, id);
         * reordering either side swaps values between them.
         */
        private String step_result;
        private String step_name;
        private String step_id;

        public String getStep_result() {
            return step_result;
        }

        public void setStep_result(String step_result) {
            this.step_result = step_result;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }

        public String getStep_id() {
            return step_id;
        }

        public void setStep_id(String step_id) {
            this.step_id = step_id;
        }

        /**
         * No-arg constructor so steps can be built and filled through the setters.
         */
        public StepInfoBean() {
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.step_result);
            dest.writeString(this.step_name);
            dest.writeString(this.step_id);
        }

        protected StepInfoBean(Parcel in) {
            this.step_result = in.readString();
            this.step_name = in.readString();
            this.step_id = in.readString();
        }
    }

    /**
     * 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the Parcel layout that both readers follow. writeTypedList writes a null list
     * as a marker that createTypedArrayList turns back into null, so null step, comment, photo and
     * label lists survive as null, while empty lists come back empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.object_id);
        dest.writeString(this.record_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.unique_id);
        dest.writeString(this.zzdhzxz);
        dest.writeString(this.sale_area);
        dest.writeString(this.sale_org);
        dest.writeString(this.sale_office);
        dest.writeString(this.sale_group);
        dest.writeString(this.fst_typ);
        dest.writeString(this.zzdhzxz_txt);
        dest.writeString(this.terminal_type);
        dest.writeString(this.terminal_no);
        dest.writeString(this.terminal_name);
        dest.writeString(this.visit_out_time);
        dest.writeString(this.visit_in_time);
        dest.writeString(this.leaving_note);
        dest.writeString(this.partner);
        dest.writeString(this.partner_name);
        dest.writeString(this.position_desc);
        dest.writeString(this.if_top);
        dest.writeTypedList(this.step_info);
        dest.writeTypedList(this.check_info);
        dest.writeTypedList(this.comments_tab);
        dest.writeTypedList(this.thumbups_tab);
        dest.writeTypedList(this.photo_info);
        dest.writeTypedList(this.labels);
        dest.writeString(this.user_head);
        dest.writeString(this.position);
        dest.writeString(this.thumbups_count);
        dest.writeString(this.comments_count);
        dest.writeString(this.zzadddetail);
        dest.writeString(this.partner_guid);
        dest.writeString(this.commend_status);
        dest.writeString(this.commend_id);
        // flags are passed on so CommentBean's own writeToParcel receives the same write flags.
        dest.writeParcelable(this.commend, flags);
        dest.writeString(this.zzcommpointmag);
        dest.writeString(this.zzactimageshop);

        dest.writeString(this.zai);
        dest.writeString(this.zproduct_cover);
        dest.writeString(this.zmain_shelf);
        dest.writeString(this.zmain_shelf2);
        dest.writeString(this.zshelf_increase);
        dest.writeString(this.zshelf_increase2);
        dest.writeString(this.zresult_id);
        dest.writeString(this.zvisit_id);
        // Must stay the last value, matching the readList calls that end both readers.
        dest.writeList(this.zsntm0126);
    }

    /**
     * Empty constructor for building an entity through setters or filling it later with
     * readFromParcel.
     */
    public SaleMessageVisitEntity() {
    }

    /**
     * Refills this existing object from a Parcel, setting the same fields as the protected
     * constructor and line for line in the same order, so any change to writeToParcel has to be
     * made here and in the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.object_id = source.readString();
        this.record_id = source.readString();
        this.parent_id = source.readString();
        this.unique_id = source.readString();
        this.zzdhzxz = source.readString();
        this.sale_area = source.readString();
        this.sale_org = source.readString();
        this.sale_office = source.readString();
        this.sale_group = source.readString();
        this.fst_typ = source.readString();
        this.zzdhzxz_txt = source.readString();
        this.terminal_type = source.readString();
        this.terminal_no = source.readString();
        this.terminal_name = source.readString();
        this.visit_out_time = source.readString();
        this.visit_in_time = source.readString();
        this.leaving_note = source.readString();
        this.partner = source.readString();
        this.partner_name = source.readString();
        this.position_desc = source.readString();
        this.if_top = source.readString();
        // Each list is read with its element type's CREATOR; if this differs from what
        // writeTypedList wrote, every later value in the Parcel is misread.
        this.step_info = source.createTypedArrayList(StepInfoBean.CREATOR);
        this.check_info = source.createTypedArrayList(StepInfoBean.CREATOR);
        this.comments_tab = source.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.thumbups_tab = source.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.photo_info = source.createTypedArrayList(CrmSaveImageEntity.CREATOR);
        this.labels = source.createTypedArrayList(TerminalLabelGZDownEntity.CREATOR);
        this.user_head = source.readString();
        this.position = source.readString();
        this.thumbups_count = source.readString();
        this.comments_count = source.readString();
        this.zzadddetail = source.readString();
        this.partner_guid = source.readString();
        this.commend_status = source.readString();
        this.commend_id = source.readString();
        this.commend = source.readParcelable(CommentBean.class.getClassLoader());
        this.zzcommpointmag = source.readString();
        this.zzactimageshop = source.readString();

        this.zai = source.readString();
        this.zproduct_cover = source.readString();
        this.zmain_shelf = source.readString();
        this.zmain_shelf2 = source.readString();
        this.zshelf_increase = source.readString();
        this.zshelf_increase2 = source.readString();

        this.zresult_id = source.readString();
        this.zvisit_id = source.readString();

        // A new list is created first because readList appends into an existing list instead of
        // returning one.
        zsntm0126 = new ArrayList<>();
        source.readList(zsntm0126,EtZsntm.class.getClassLoader());

    }

    /**
     * Used by CREATOR to build a new instance in writeToParcel's order; step_info2 is not among
     * the fields read, so it stays null on an instance built here.
     */
    protected SaleMessageVisitEntity(Parcel in) {
        this.object_id = in.readString();
        this.record_id = in.readString();
        this.parent_id = in.readString();
        this.unique_id = in.readString();
        this.zzdhzxz = in.readString();
        this.sale_area = in.readString();
        this.sale_org = in.readString();
        this.sale_office = in.readString();
        this.sale_group = in.readString();
        this.fst_typ = in.readString();
        this.zzdhzxz_txt = in.readString();
        this.terminal_type = in.readString();
        this.terminal_no = in.readString();
        this.terminal_name = in.readString();
        this.visit_out_time = in.readString();
        this.visit_in_time = in.readString();
        this.leaving_note = in.readString();
        this.partner = in.readString();
        this.partner_name = in.readString();
        this.position_desc = in.readString();
        this.if_top = in.readString();
        this.step_info = in.createTypedArrayList(StepInfoBean.CREATOR);
        this.check_info = in.createTypedArrayList(StepInfoBean.CREATOR);
        this.comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.photo_info = in.createTypedArrayList(CrmSaveImageEntity.CREATOR);
        this.labels = in.createTypedArrayList(TerminalLabelGZDownEntity.CREATOR);
        this.user_head = in.readString();
        this.position = in.readString();
        this.thumbups_count = in.readString();
        this.comments_count = in.readString();
        this.zzadddetail = in.readString();
        this.partner_guid = in.readString();
        this.commend_status = in.readString();
        this.commend_id = in.readString();
        this.commend = in.readParcelable(CommentBean.class.getClassLoader());
        this.zzcommpointmag = in.readString();
        this.zzactimageshop = in.readString();

        this.zai = in.readString();
        this.zproduct_cover = in.readString();
        this.zmain_shelf = in.readString();
        this.zmain_shelf2 = in.readString();
        this.zshelf_increase = in.readString();
        this.zshelf_increase2 = in.readString();


        this.zresult_id = in.readString();
        this.zvisit_id = in.readString();

        // As in readFromParcel, the list must exist before readList fills it; EtZsntm's class
        // loader is used to rebuild its elements.
        zsntm0126 = new ArrayList<>();
        in.readList(zsntm0126,EtZsntm.class.getClassLoader());
    }
}
