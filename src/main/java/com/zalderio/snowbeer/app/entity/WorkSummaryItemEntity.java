/*
 * Holds string totals and counts, lists of comment and like records, content records, a nested
 * comment bean and a list of visit records. It travels as a Parcelable, and writeToParcel and the
 * Parcel constructor share one field order. getCommentString, getLikeCount and getIsLike all scan
 * thumbups_tab. The first two keep entries whose getZprais is "Y" and whose getUsrname is
 * non-null, while getIsLike matches on getFrom_uid instead of the user name.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class WorkSummaryItemEntity implements Parcelable {

    private String total_amount;
    private String total_time;
    private String combination_product;
    private String price_product;
    private String result;
    private String avg_time;
    private String content;

    /**
     * These counts are stored as strings and are never recalculated from the lists here.
     * getLikeCount derives its own number from thumbups_tab instead.
     */
    private String thumbups_count;
    private String comments_count;

    private List<TaskCommentEntity> comments_tab;
    private List<TaskCommentEntity> thumbups_tab;
    private List<EtContentEntity> et_content;
    private CommentBean commend;

    /**
     * Reads fields in the writeToParcel order, which differs from declaration order: the two
     * comment lists come before the two count strings. createTypedArrayList returns null when a
     * null list was written, and readParcelable returns null for a null commend.
     */
    protected WorkSummaryItemEntity(Parcel in) {
        total_amount = in.readString();
        total_time = in.readString();
        combination_product = in.readString();
        price_product = in.readString();
        result = in.readString();
        avg_time = in.readString();
        content = in.readString();
        comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        thumbups_count = in.readString();
        comments_count = in.readString();
        et_content = in.createTypedArrayList(EtContentEntity.CREATOR);
        commend = in.readParcelable(CommentBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_amount);
        dest.writeString(total_time);
        dest.writeString(combination_product);
        dest.writeString(price_product);
        dest.writeString(result);
        dest.writeString(avg_time);
        dest.writeString(content);
        // writeTypedList stores a length and then each element via that element's own
        // writeToParcel. TaskCommentEntity and EtContentEntity must therefore be Parcelable, with
        // the CREATORs used on the read side.
        dest.writeTypedList(comments_tab);
        dest.writeTypedList(thumbups_tab);
        dest.writeString(thumbups_count);
        dest.writeString(comments_count);
        dest.writeTypedList(et_content);
        // The flags are passed through so the nested bean is written in the same context as this
        // object.
        dest.writeParcelable(commend, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this field to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<WorkSummaryItemEntity> CREATOR = new Creator<WorkSummaryItemEntity>() {
        @Override
        public WorkSummaryItemEntity createFromParcel(Parcel in) {
            return new WorkSummaryItemEntity(in);
        }

        @Override
        public WorkSummaryItemEntity[] newArray(int size) {
            return new WorkSummaryItemEntity[size];
        }
    };

    public CommentBean getCommend() {
        return commend;
    }

    public void setCommend(CommentBean commend) {
        this.commend = commend;
    }

    public List<EtContentEntity> getEt_content() {
        return et_content;
    }

    public void setEt_content(List<EtContentEntity> et_content) {
        this.et_content = et_content;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getCombination_product() {
        return combination_product;
    }

    public void setCombination_product(String combination_product) {
        this.combination_product = combination_product;
    }

    public String getPrice_product() {
        return price_product;
    }

    public void setPrice_product(String price_product) {
        this.price_product = price_product;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAvg_time() {
        return avg_time;
    }

    public void setAvg_time(String avg_time) {
        this.avg_time = avg_time;
    }


    /**
     * Left out of writeToParcel and the Parcel constructor, so an instance rebuilt from a Parcel
     * has this list null.
     */
    private List<VisitOfDayEntity> es_visit;

    public List<VisitOfDayEntity> getEs_visit() {
        return es_visit;
    }

    public void setEs_visit(List<VisitOfDayEntity> es_visit) {
        this.es_visit = es_visit;
    }

    public WorkSummaryItemEntity() {
        super();
    }

    //得到点赞人名字符串,以"、"分隔,只取已点赞("Y")的
    public String getCommentString() {
        // Starts empty, so the result is an empty string when thumbups_tab fails the isNotEmpty
        // check or has no matching entries.
        String comment = "";
        if (Lists.isNotEmpty(thumbups_tab)) {
            // Example: the entries (Y, " u1 "), (N, u2), (Y, null), (Y, u3) give likeList [u1, u3]
            // and the result "u1、u3". A name made only of spaces trims to an empty string but is
            // still kept, which leaves an empty slot between separators.
            List<String> likeList = Lists.newArrayList();
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais())) {
                    if (thumbups_tab.get(i).getUsrname() != null)
                        likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            for (int i = 0; i < likeList.size(); i++) {
                comment += likeList.get(i).trim();
                // Adds the separator after every name except the last, so the result has no
                // trailing 、.
                if (i != likeList.size() - 1) {
                    comment += "、";
                }
            }
        }
        return comment;
    }

    //得到已点赞("Y")且有用户名的点赞数
    public int getLikeCount() {
        // Applies the same filter as getCommentString, so the count equals the number of names
        // joined there; for the example above it returns 2. If either filter changes, the other
        // must change with it.
        if (Lists.isNotEmpty(thumbups_tab)) {
            List<String> likeList = Lists.newArrayList();
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais())) {
                    if (thumbups_tab.get(i).getUsrname() != null)
                        likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            return likeList.size();
        } else {
            return 0;
        }
    }

    //判断自己是否点赞
    public boolean getIsLike(String appUser) {
        // A null or empty appUser never matches, because entries with an empty from_uid are
        // skipped and TextUtils.equals(null, non-empty) is false.
        if (Lists.isNotEmpty(thumbups_tab)) {
            for (int i = 0; i < thumbups_tab.size(); i++) {
                // This check uses from_uid, not the user name. An entry liked by appUser that has
                // a null user name still makes this method return true, even though getLikeCount
                // does not count it.
                if (TextUtils.isEmpty(thumbups_tab.get(i).getFrom_uid()))
                    continue;

                //判断点赞的人是否是自己
                if (TextUtils.equals(appUser, thumbups_tab.get(i).getFrom_uid())
                        && TextUtils.equals("Y", thumbups_tab.get(i).getZprais()))
                    return true;
            }
        }
        return false;
    }
}
