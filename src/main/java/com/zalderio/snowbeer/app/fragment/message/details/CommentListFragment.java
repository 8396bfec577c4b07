/*
 * Shows one message's detail header and its comment list, and lets the user like it, comment on it
 * or reply to a single comment. Intent extras read in onViewCreated set the message id, its type
 * and a position code. initView builds the reply-capable adapter and the header, and commentList
 * then fetches the data that initData binds into that header. Each submitted comment or reply
 * reloads the list, while a like updates the header in place and posts a MessageListEvent carrying
 * the list index it was opened with.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.CommentItemEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageCountEvent;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The model, the RecyclerView and the mAdapter field used below come from BaseListFragment;
 * MessageModel is the model type.
 */
public class CommentListFragment extends BaseListFragment<MessageModel> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built in onAttach so it already exists when onViewCreated makes the
        // presenter and starts the first request.
        mModel = new MessageModel(getBaseActivity());
    }

    /**
     * type picks the header block, the request index and the reply branch; it must be non-null,
     * since equals is called on it throughout.
     */
    String type;
    String mType;
    String objectid;
    private String mTerminalType;
    /**
     * Read together with type: 11 and 12 lead to request indexes 4 and 6 and reply code "2", while
     * 21 and 22 lead to 3 and 5 and code "1".
     */
    int TYPE_POSITION;

    /**
     * 评论列表
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every extra comes from the host activity's intent; a missing int extra falls back to 0.
        objectid = getActivity().getIntent().getStringExtra("KEY_ID");
        mTerminalType = getActivity().getIntent().getStringExtra("TYPE_TERMINAL");
        type = getActivity().getIntent().getStringExtra("KEY_TYPE");
        mType = getActivity().getIntent().getStringExtra("TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        TYPE_POSITION = getActivity().getIntent().getIntExtra("TYPE_POSITION", 0);
        setTitle("评价列表");

        // initView must run before commentList, because the load callback writes to commonAdapter
        // and to the header views it creates.
        initView();

        commentList();
    }


    VisitPresenter presenter;

    private void initView() {
        presenter = new VisitPresenter(mModel, getBaseActivity());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds one TaskCommentEntity per row; the header stays above the rows.
        commonAdapter = new CommonAdapter<TaskCommentEntity>(R.layout.item_comment_list, (helper, item) -> {
            ExpandableTextView expandableTextView = helper.getView(R.id.tv_comment_content);
            helper.setText(R.id.tv_user_name, item.getUsrname());
            helper.setText(R.id.tv_create_time, TimeUtil.getYYYYMMDD(item.getZcreateat() + " " + item.getZcreatim()));
            // An empty comment_id marks a top-level comment; otherwise the row reads as a reply to
            // to_usrname.
            if (TextUtils.isEmpty(item.getComment_id())) {
                expandableTextView.setText(item.getZcomment());
            } else {
                String s = "回复" + item.getTo_usrname() + " " + item.getZcomment();
                SpannableString spannableString = new SpannableString(s);
                // The span starts at 2 because the reply prefix has two characters, so it colours
                // exactly the name: for to_usrname "Li" it covers offsets 2 to 4. to_usrname must
                // be non-null here, since length() is called on it.
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_2986E6)), 2, 2 + item.getTo_usrname().length(), 0);
                expandableTextView.setText(spannableString);
            }
            helper.setText(R.id.tv_user_position, item.getZrfrom_position_txt());
            // The date and time strings are joined with a space and parsed with the pattern
            // "yyyy-MM-dd HH:mm", so zcreatim is read as hours and minutes.
            helper.setText(R.id.tv_create_time, TimeUtil.getTime(CRETimeUtils.stringToLong(item.getZcreateat() + " " + item.getZcreatim() , "yyyy-MM-dd HH:mm")));
            ShapeImageView shapeImageView = helper.getView(R.id.iv_user_head);
            GlideUtils.displayPhoto(getBaseActivity(), item.getUser_head(), shapeImageView);
            // Tapping a row opens an input dialog titled with that commenter's name; the reply
            // goes to the comment's id and its from_uid.
            helper.itemView.setOnClickListener(v -> {
                DialogUtils.showInputDialog(getBaseActivity(), "回复 " + item.getUsrname(), new DialogUtils.InputClickListener() {
                    @Override
                    public void onSubmit(Dialog dialog, String result) {
                        // Empty input only shows a toast and returns, leaving the dialog open for
                        // another try.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                            return;
                        }
                        // terDisType stays empty unless the type and position match: TER_DIS_VISIT
                        // with 11 gives "2" and with 21 gives "1"; TER_DIS_SUPERISOR with 12 gives
                        // "2" and with 22 gives "1".
                        String terDisType = "";
                        if (type.equals(MessageModel.TER_DIS_VISIT)) {
                            if (TYPE_POSITION == 11) terDisType = "2";
                            else if (TYPE_POSITION == 21) terDisType = "1";
                        } else if (type.equals(MessageModel.TER_DIS_SUPERISOR)) {
                            if (TYPE_POSITION == 12) terDisType = "2";
                            else if (TYPE_POSITION == 22) terDisType = "1";
                        } else if (type.equals(MessageModel.TER_DIS_SUPERISOR)) {
                            terDisType = "1";
                        }

                        // With no code, the shorter replyComment overload is used. Either way,
                        // success closes the dialog and reloads the whole list.
                        if (TextUtils.isEmpty(terDisType)) {
                            presenter.replyComment(mType, objectid, item.getId(), item.getFrom_uid(), result, list -> {
                                dialog.dismiss();
                                commentList();
                            });
                        } else {
                            presenter.replyComment(mType, terDisType, objectid, item.getId(), item.getFrom_uid(), result, list -> {
                                dialog.dismiss();
                                commentList();
                            });
                        }
                    }

                    @Override
                    public void onCancle() {
                        // Cancelling only hides the soft keyboard.
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    }
                });

            });
        });
        // The header is added before the adapter is attached; its fields stay empty until initData
        // runs after the first successful load.
        commonAdapter.addHeaderView(viewHeader());

        mRecyclerView.setAdapter(commonAdapter);
        setEmptyNomsgHead(mAdapter);
    }

    CommentItemEntity entity;

    /**
     * The type maps to the numeric index sent to the server. For example, TER_DIS_VISIT with
     * TYPE_POSITION 21 sends "3". A type or position that matches nothing keeps 0, the same value
     * WORK_SUMMARY sends.
     */
    final void commentList() {
        int index = 0;
        if (type.equals(MessageModel.WORK_SUMMARY)) {
            index = 0;
        } else if (type.equals(MessageModel.VISIT)) {
            index = 1;
        } else if (type.equals(MessageModel.DEALER_VISIT)) {
            index = 2;
        } else if (type.equals(MessageModel.TER_DIS_VISIT)) {
            if (TYPE_POSITION == 11) {
                index = 4;
            } else if (TYPE_POSITION == 21) {
                index = 3;
            }
        } else if (type.equals(MessageModel.TER_DIS_SUPERISOR)) {
            if (TYPE_POSITION == 12) {
                index = 6;
            } else if (TYPE_POSITION == 22) {
                index = 5;
            }
        } else if (type.equals(MessageModel.SALES_MAN)) {
            index = 7;
        }
        mModel.commentList(objectid, index + "", new JsonCallback<ResponseJson<CommentItemEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<CommentItemEntity>> response) {
                // A response lacking a body or data changes nothing, so the rows and the header
                // keep their previous content.
                if (response != null && response.body() != null && response.body().data != null) {
                    entity = response.body().data;
                    // setNewData replaces every row; initData then rebinds the header from the
                    // same entity, and a MessageCountEvent is posted after each successful load.
                    commonAdapter.setNewData(entity.getComments_tab());
                    initData();
                    EventBus.getDefault().post(new MessageCountEvent());
                }
            }
        });
    }

    /**
     * These are assigned in viewHeader and are null until it runs; initData relies on them.
     */
    private ShapeImageView ivCreateHead;
    private TextView tvWorkCreateTime;
    private TextView tvWorkContent;
    private TextView tvStoreName;
    private TextView tvVisitDate;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private TextView tvDurationTime;
    private TextView tvVisitName;
    private TextView tvPosition;
    private CheckBox cbLike;
    private TextView tvCommentComment;
    private TextView tvLikePeople;

    /**
     * The header is inflated without a parent. Work-summary and sales types reveal ll_worker; the
     * four visit types reveal ll_visit; any other type makes neither block visible here.
     */
    public View viewHeader() {
        int layout = R.layout.header_comment_list;

        View view = getLayoutInflater().inflate(layout, null);
        if (type.equals(MessageModel.WORK_SUMMARY) || type.equals(MessageModel.SALES_MAN)) {
            view.findViewById(R.id.ll_worker).setVisibility(View.VISIBLE);
        } else if (type.equals(MessageModel.VISIT) || type.equals(MessageModel.DEALER_VISIT)
                || type.equals(MessageModel.TER_DIS_VISIT) || type.equals(MessageModel.TER_DIS_SUPERISOR)) {
            view.findViewById(R.id.ll_visit).setVisibility(View.VISIBLE);
        }
        tvWorkCreateTime = view.findViewById(R.id.tv_work_create_time);
        tvWorkContent = view.findViewById(R.id.tv_work_content);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        tvVisitDate = view.findViewById(R.id.tv_visit_date);
        tvBeginTime = view.findViewById(R.id.tv_begin_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        ivCreateHead = view.findViewById(R.id.iv_create_head);
        tvDurationTime = view.findViewById(R.id.tv_duration_time);
        tvVisitName = view.findViewById(R.id.tv_visit_name);
        tvPosition = view.findViewById(R.id.tv_position);
        cbLike = view.findViewById(R.id.cb_like);
        tvCommentComment = view.findViewById(R.id.tv_comment_comment);
        tvLikePeople = view.findViewById(R.id.tv_like_people);
        return view;
    }

    /**
     * Needs a loaded entity and the header views. It runs after every load and re-sets both click
     * listeners, so each listener replaces the previous one.
     */
    private void initData() {
        GlideUtils.displayPhoto(getBaseActivity(), entity.getUser_head(), ivCreateHead);
        tvWorkContent.setText(entity.getZtext());
        tvWorkCreateTime.setText(entity.getZcreateat() + " " + TimeUtil.getWeekByDateStr(entity.getZcreateat()));
        // A null or empty terminal type becomes "" so the string switch cannot throw; any
        // unmatched code clears the store-name drawables.
        switch (TextUtils.isEmpty(mTerminalType) ? "" : mTerminalType) {
            case "ZSNM01":       //KA
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                break;
            case "ZSNM02":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                break;
            case "ZSNM03":     //KTV
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                break;
            case "ZSNM04":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                break;
            default:
                tvStoreName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        tvStoreName.setText(entity.getZdmc());
        tvVisitName.setText(entity.getUsername());
        tvPosition.setText(entity.getPosition());
        tvBeginTime.setText(TimeUtil.getHHMM(entity.getZcreateat() + " " + entity.getStime()));
        tvEndTime.setText(TimeUtil.getHHMM(entity.getZcreateat() + " " + entity.getEtime()));
        // entity.getTime() is shown as a count of minutes.
        tvDurationTime.setText(entity.getTime() + "分钟");
        tvVisitDate.setText(TimeUtil.getMMDD(entity.getZcreateat()) + " " + TimeUtil.getWeekByDateStr(entity.getZcreateat()));
        cbLike.setChecked(entity.getIsLike(Global.getAppuser()));
        cbLike.setText(entity.getLikeCount() + "");

        // The line listing likers is hidden when the like count is 0.
        tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        // A null or empty comment list both show "0".
        if (entity.getComments_tab() == null || entity.getComments_tab().size() == 0) {
            tvCommentComment.setText("0");
        } else {
            tvCommentComment.setText(entity.getComments_tab().size() + "");
        }

        tvLikePeople.setText(entity.getCommentString());

        cbLike.setOnClickListener(v -> {
            // The flag is the inverse of the current state: 0 when the app user already likes the
            // message, 1 when they do not. The comment text is passed as "".
            int isLike = entity.getIsLike(Global.getAppuser()) ? 0 : 1;
            presenter.submit(isLike, mType, "", objectid, entity.getUser(), entity.getUser(), entity.getZdmc(), result -> {
                // The result's comment and thumb-up lists are written into entity, and the
                // checkbox, count and likers line are recomputed from them without a reload.
                entity.setComments_tab(result.getZcomment());
                entity.setThumbups_tab(result.getZprais());
                if (entity.getIsLike(Global.getAppuser())) {
                    cbLike.setChecked(true);
                } else {
                    cbLike.setChecked(false);
                }
                cbLike.setText(entity.getLikeCount() + "");
                tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
                tvLikePeople.setText(entity.getCommentString());
                // A new entity carrying only the two updated lists is posted with listIndex, so
                // the list entry this screen came from can update that position.
                SaleMessageVisitEntity messageVisitEntity = new SaleMessageVisitEntity();
                messageVisitEntity.setComments_tab(entity.getComments_tab());
                messageVisitEntity.setThumbups_tab(entity.getThumbups_tab());
                EventBus.getDefault().post(new MessageListEvent(listIndex, messageVisitEntity));
            });
        });

        tvCommentComment.setOnClickListener(v -> {
            DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // Same type and position mapping as the reply dialog, so a TER_DIS type with a
                    // matching position sends its code.
                    String terDisType = "";
                    if (type.equals(MessageModel.TER_DIS_VISIT)) {
                        if (TYPE_POSITION == 11) terDisType = "2";
                        else if (TYPE_POSITION == 21) terDisType = "1";
                    } else if (type.equals(MessageModel.TER_DIS_SUPERISOR)) {
                        if (TYPE_POSITION == 12) terDisType = "2";
                        else if (TYPE_POSITION == 22) terDisType = "1";
                    }
                    if (TextUtils.isEmpty(terDisType))
                        presenter.submit(-1, mType, result, objectid, entity.getUser(), entity.getUser(), entity.getZdmc(), r -> {
                            dialog.dismiss();
                            commentList();
                        });
                    else
                        presenter.submit(-1, terDisType, mType, result, objectid, entity.getUser(), entity.getUser(), entity.getZdmc(), r -> {
                            dialog.dismiss();
                            commentList();
                        });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                }
            });
        });
    }

    /**
     * Defaults to 0 and is overwritten in onViewCreated from the "index" extra before any event is
     * posted.
     */
    private int listIndex = 0;

    /**
     * Created in initView; the raw type is filled with TaskCommentEntity rows by setNewData.
     */
    CommonAdapter commonAdapter;
}
