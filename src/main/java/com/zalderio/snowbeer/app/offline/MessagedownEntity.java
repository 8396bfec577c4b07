/*
 * Holds one shared message as a Parcelable so it can pass between Android components: author
 * fields, text, an attachment list, and two lists of TaskCommentEntity entries, one for comments
 * and one for thumbs-up. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, because a Parcel carries no field names. Several getters replace null or empty
 * values with "0" or "". Three helpers derive like state from thumbups_tab: whether a given user
 * liked the message, the joined names of the likers, and how many likers there are.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.EtContentEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class MessagedownEntity implements Parcelable {


    private String acreatebt;
    private String appuser;
    private String zid;
    private String zcreateat;
    private String sign;
    private String zkey;

    private String name;  //个人名称
    private List<TaskCommentEntity> comments_tab; //评论列表
    /**
     * Only entries whose getZprais() is "Y" count as likes in getIsLike, getCommentString and
     * getLikeCount, so an entry with another value stays in the list but is ignored there.
     */
    private List<TaskCommentEntity> thumbups_tab;
    private String position;  //个人岗位
    private String total_time;
    private String averg_time;
    private String count; //记录数量
    private String combination_product;
    private String price_product;
    private String result;
    private String user_head;


    private String crusr;
    /**
     * These counts are kept as strings exactly as set; nothing here recomputes them from the
     * lists, so getLikeCount can differ from thumbups_count.
     */
    private String thumbups_count;
    private String comments_count;
    private String crtim;

    private String ztext;  //文本消息内容

    private List<EtContentEntity> et_content;  //晒单附件
    private String commend_status;  //点赞状态
    private String commend_id; //点赞ID

    /**
     * Rebuilds the object field by field in exactly the order writeToParcel wrote them. Adding,
     * removing or reordering a field in one method but not the other shifts every later read and
     * yields wrong values. A list written as null by writeTypedList comes back as null here, not
     * as an empty list.
     */
    protected MessagedownEntity(Parcel in) {
        acreatebt = in.readString();
        appuser = in.readString();
        zid = in.readString();
        zcreateat = in.readString();
        sign = in.readString();
        zkey = in.readString();
        name = in.readString();
        comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        position = in.readString();
        total_time = in.readString();
        averg_time = in.readString();
        count = in.readString();
        combination_product = in.readString();
        price_product = in.readString();
        result = in.readString();
        user_head = in.readString();
        crusr = in.readString();
        thumbups_count = in.readString();
        comments_count = in.readString();
        crtim = in.readString();
        ztext = in.readString();
        et_content = in.createTypedArrayList(EtContentEntity.CREATOR);
        commend_status = in.readString();
        commend_id = in.readString();
    }

    /**
     * Writes in the same sequence the Parcel constructor reads; flags is not used, since only
     * strings and typed lists are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acreatebt);
        dest.writeString(appuser);
        dest.writeString(zid);
        dest.writeString(zcreateat);
        dest.writeString(sign);
        dest.writeString(zkey);
        dest.writeString(name);
        dest.writeTypedList(comments_tab);
        dest.writeTypedList(thumbups_tab);
        dest.writeString(position);
        dest.writeString(total_time);
        dest.writeString(averg_time);
        dest.writeString(count);
        dest.writeString(combination_product);
        dest.writeString(price_product);
        dest.writeString(result);
        dest.writeString(user_head);
        dest.writeString(crusr);
        dest.writeString(thumbups_count);
        dest.writeString(comments_count);
        dest.writeString(crtim);
        dest.writeString(ztext);
        dest.writeTypedList(et_content);
        dest.writeString(commend_status);
        dest.writeString(commend_id);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to recreate instances from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<MessagedownEntity> CREATOR = new Creator<MessagedownEntity>() {
        @Override
        public MessagedownEntity createFromParcel(Parcel in) {
            return new MessagedownEntity(in);
        }

        @Override
        public MessagedownEntity[] newArray(int size) {
            return new MessagedownEntity[size];
        }
    };

    public String getCommend_status() {
        return commend_status;
    }

    public void setCommend_status(String commend_status) {
        this.commend_status = commend_status;
    }

    public String getCommend_id() {
        return commend_id;
    }

    public void setCommend_id(String commend_id) {
        this.commend_id = commend_id;
    }

    public List<EtContentEntity> getEt_content() {
        return et_content;
    }

    public void setEt_content(List<EtContentEntity> et_content) {
        this.et_content = et_content;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getThumbups_count() {
        return thumbups_count;
    }

    public void setThumbups_count(String thumbups_count) {
        this.thumbups_count = thumbups_count;
    }

    public String getComments_count() {
        return comments_count;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public String getCrusr() {
        return crusr;
    }

    public void setCrusr(String crusr) {
        this.crusr = crusr;
    }

    /**
     * Null or empty yields "0", so callers can show or parse the value without a null check; a
     * stored " " is not empty and is returned unchanged.
     */
    public String getCombination_product() {
        if (TextUtils.isEmpty(combination_product)) {
            return "0";
        }
        return combination_product;
    }

    public void setCombination_product(String combination_product) {
        this.combination_product = combination_product;
    }

    /**
     * Same "0" fallback as getCombination_product.
     */
    public String getPrice_product() {
        if (TextUtils.isEmpty(price_product)) {
            return "0";
        }
        return price_product;
    }

    public void setPrice_product(String price_product) {
        this.price_product = price_product;
    }

    /**
     * Same "0" fallback as getCombination_product.
     */
    public String getResult() {
        if (TextUtils.isEmpty(result)) {
            return "0";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
    }

    public List<TaskCommentEntity> getThumbups_tab() {
        return thumbups_tab;
    }

    public void setThumbups_tab(List<TaskCommentEntity> thumbups_tab) {
        this.thumbups_tab = thumbups_tab;
    }

    /**
     * Null or empty yields "", so this getter, like getTotal_time and getAverg_time, never returns
     * null.
     */
    public String getPosition() {
        if (TextUtils.isEmpty(position)) {
            return "";
        }
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTotal_time() {
        if (TextUtils.isEmpty(total_time)) {
            return "";
        }
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getAverg_time() {
        if (TextUtils.isEmpty(averg_time)) {
            return "";
        }
        return averg_time;
    }

    public void setAverg_time(String averg_time) {
        this.averg_time = averg_time;
    }

    /**
     * Falls back to "0" on null or empty, like the product getters.
     */
    public String getCount() {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        return count;
    }

    /**
     * Scans the thumbs-up entries for one whose from_uid equals appUser and whose getZprais() is
     * "Y", stopping at the first match; a null or empty list gives false. TextUtils.equals treats
     * two nulls as equal, so a null appUser matches an entry with a null from_uid.
     */
    public boolean getIsLike(String appUser) {
        boolean isLike = false;
        if (Lists.isNotEmpty(thumbups_tab)) {
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals(appUser, thumbups_tab.get(i).getFrom_uid()) && TextUtils.equals("Y", thumbups_tab.get(i).getZprais())) {
                    isLike = true;
                    break;
                }
            }

        }
        return isLike;
    }

    /**
     * Joins the trimmed names of entries whose getZprais() is "Y" and whose name is not null,
     * putting "、" between names and nothing after the last; for names "A " and "B" the result is
     * "A、B". Entries with null names are skipped, duplicates are kept, and a null or empty list
     * gives "".
     */
    public String getCommentString() {
        String comment = "";
        if (Lists.isNotEmpty(thumbups_tab)) {
            List<String> likeList = Lists.newArrayList();

            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais()) && thumbups_tab.get(i).getUsrname() != null) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }

            for (int i = 0; i < likeList.size(); i++) {
                comment = comment + likeList.get(i).trim();
                // Appends the separator after every name except the last one.
                if (i != likeList.size() - 1) {
                    comment = comment + "、";
                }
            }
        }
        return comment;
    }


    /**
     * Uses the same filter as getCommentString, so the result equals the number of names joined
     * there; duplicates count twice, and a null or empty list gives 0.
     */
    public int getLikeCount() {
        if (Lists.isNotEmpty(thumbups_tab)) {
            List<String> likeList = Lists.newArrayList();
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais()) && thumbups_tab.get(i).getUsrname() != null) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            return likeList.size();
        }
        return 0;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZtext() {
        return ztext;
    }

    public void setZtext(String ztext) {
        this.ztext = ztext;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    /**
     * Alias of getComments_tab: it reads and writes the same comments_tab field.
     */
    public List<TaskCommentEntity> getZcomment() {
        return comments_tab;
    }

    public void setZcomment(List<TaskCommentEntity> zcomment) {
        this.comments_tab = zcomment;
    }

    /**
     * Alias of getThumbups_tab over the same thumbups_tab field, even though the name suggests a
     * flag rather than a list.
     */
    public List<TaskCommentEntity> getZprais() {
        return thumbups_tab;
    }

    public void setZprais(List<TaskCommentEntity> zprais) {
        this.thumbups_tab = zprais;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates an instance with every field null; the list getters then return null, while the
     * defaulting getters return "0" or "".
     */
    public MessagedownEntity() {
    }
}
