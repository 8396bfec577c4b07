/*
 * Shows one notice with its replies and lets the user mark it read or add a reply. onViewCreated
 * takes the notice id and the origin flag from the intent, builds the reply list and calls
 * getDetail, which fills the header views from CommentDetailEntity and replaces the replies. A
 * click either sends the mark-read request, which hides the action and posts an unread-count
 * event, or sends a reply from an input dialog, after which getDetail reloads the whole screen.
 * mId is set once in onViewCreated and ties all three requests to the same notice.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.comment.CommentDetailEntity;
import com.zalderio.snowbeer.app.entity.comment.CommentSumbitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One notice ("KEY_ID" in KEY_PARAM or the intent): who wrote it, about which visit, who has and
 * has not read it, and its replies. "TYPE_FROM" 1 (a notice to me) offers marking it read.
 */
public class CommentProcessDetailFragment extends BaseFragment<MessageModel> {
    LinearLayout ll_detail;
    ShapeImageView imvCommentDetailImvGlHead;
    TextView tvCommentDetailTvGlName;
    TextView tvCommentDetailTvGlPosition;
    ExpandableTextView tvCommentDetailTvComentDes;
    TextView tvCommentDetailTvComentDate;
    ShapeImageView imvCommentDetailImvHead;
    TextView tvCommentDetailTvName;
    TextView tvCommentDetailTvTypeDes;
    TextView tvCommentDetailTvDate;
    TextView tvCommentDetailTvTerName;
    TextView tvCommentDetailTvParnter;
    ExpandableTextView tvCommentDetailTvOutStoreDes;
    TextView tvCommentDetailTvDo;
    TextView tvComentNum;
    TextView tvCommentDetailTvTitleYReadN;
    ExpandableTextView tvCommentDetailTvYReadDes;
    TextView tvCommentDetailTvTitleNReadN;
    ExpandableTextView tvCommentDetailTvNReadDes;
    LinearLayout item_comment_detail_layoutYReadN;
    LinearLayout item_comment_detail_layoutNReadN;
    RecyclerView mRecyclerView;

    /**
     * Notice id sent with the detail, mark-read and reply requests; it is empty when no bundle is
     * found.
     */
    private String mId;
    /**
     * Adapter for the reply rows; getDetail replaces its data and reads its size for the reply
     * count.
     */
    private CommonAdapter<TaskCommentEntity> mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_process_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.comment_message);
        // The model is created here rather than on attach, so it must exist before the getDetail
        // call below.
        mModel = new MessageModel(getBaseActivity());
        // The ids may come nested in a "KEY_PARAM" bundle or directly in the intent extras. The
        // nested bundle wins when present, so an intent that has both uses only KEY_PARAM's
        // "KEY_ID".
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        if (bundle == null) {
            bundle = getActivity().getIntent().getExtras();
        }
        mId = bundle == null ? "" : bundle.getString("KEY_ID", "");
        // The mark-read action is offered only when "TYPE_FROM" is 1; a missing key reads as 0 and
        // hides it.
        tvCommentDetailTvDo.setVisibility(bundle != null && bundle.getInt("TYPE_FROM") == 1 ? View.VISIBLE : View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Each reply row shows the author's photo, name and position, the creation date and time
        // joined by one space, and the reply text.
        mAdapter = new CommonAdapter<>(R.layout.item_message_list, (helper, item) -> {
            GlideUtils.displayPhoto(getBaseActivity(), item.getUser_head(), helper.getView(R.id.tv_user_head));
            helper.setText(R.id.tv_user_name, item.getUsrname());
            helper.setText(R.id.tv_user_position, item.getZrfrom_position_txt());
            helper.setText(R.id.tv_create_time, item.getZcreateat() + " " + item.getZcreatim());
            helper.setText(R.id.tv_comment_content, item.getZcomment());
        });
        mRecyclerView.setAdapter(mAdapter);
        getDetail();
    }

    private void getDetail() {
        mModel.getCommendDatail(mId, new JsonCallback<ResponseJson<CommentDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<CommentDetailEntity>> response) {
                // A failed, non-ok or empty response leaves the screen as it was, and a null
                // mRecyclerView also stops the update.
                if (response == null || response.body() == null || !response.body().isOk() || response.body().data == null || mRecyclerView == null) {
                    return;
                }
                CommentDetailEntity item = response.body().data;
                GlideUtils.displayPhoto(getBaseActivity(), item.getFrom_user_head(), imvCommentDetailImvGlHead);
                tvCommentDetailTvGlName.setText(item.getFrom_name());
                tvCommentDetailTvGlPosition.setText(item.getFrom_position());
                tvCommentDetailTvComentDes.setText(item.getContent());
                tvCommentDetailTvComentDate.setText(item.getCtime());
                GlideUtils.displayPhoto(getBaseActivity(), item.getTo_user_head(), imvCommentDetailImvHead);
                tvCommentDetailTvName.setText(item.getTo_name());
                tvCommentDetailTvTypeDes.setText(item.getTo_position());
                tvCommentDetailTvDate.setText(item.getLdsj());
                tvCommentDetailTvTerName.setText(item.getName());
                tvCommentDetailTvParnter.setText(item.getPartner_id());
                tvCommentDetailTvOutStoreDes.setText(item.getRemake());
                // Each title is a fixed label plus the server count, so a read_num of 3 appears
                // right after the read label.
                tvCommentDetailTvTitleYReadN.setText("已读：" + item.getRead_num());
                tvCommentDetailTvYReadDes.setText(item.getRead_names());
                tvCommentDetailTvTitleNReadN.setText("未读：" + item.getNo_read_num());
                tvCommentDetailTvNReadDes.setText(item.getNo_read_names());
                // Each names row is hidden when its names string is null or empty, although its
                // title text is still set above.
                item_comment_detail_layoutYReadN.setVisibility(TextUtils.isEmpty(item.getRead_names()) ? View.GONE : View.VISIBLE);
                item_comment_detail_layoutNReadN.setVisibility(TextUtils.isEmpty(item.getNo_read_names()) ? View.GONE : View.VISIBLE);
                // An is_read of "1" hides the mark-read action even when TYPE_FROM offered it. Any
                // other value, null included, keeps the visibility set in onViewCreated.
                if (TextUtils.equals(item.getIs_read(), "1")) {
                    tvCommentDetailTvDo.setVisibility(View.GONE);
                }
                // The reply count is read from the adapter after the data is replaced, so it
                // matches the rows shown; e.g. four replies show "4".
                mAdapter.setNewData(item.getComments());
                tvComentNum.setText(String.valueOf(mAdapter.getData().size()));
            }
        });
    }

    /**
     * Handles two views, the mark-read action and the reply entry; any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.item_comment_detail_tvDo) {
            // On success the action is hidden and ON_TYPE_REF_NOREADED_COUNT is posted so that
            // subscribers can refresh their unread count. On failure the action stays visible for
            // another try.
            mModel.getCommendStRead(mId, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    if (response != null && response.body() != null && response.body().isOk()) {
                        tvCommentDetailTvDo.setVisibility(View.GONE);
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_REF_NOREADED_COUNT));
                    }
                }
            });
        } else if (view.getId() == R.id.ll_comment) {
            // An empty reply is rejected with a toast and the dialog stays open. Otherwise the
            // reply is sent with the notice id, the text, and the current user's id, name and
            // position from Global.
            DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.text_reply), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String editText) {
                    if (TextUtils.isEmpty(editText)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    CommentSumbitEntity entity = new CommentSumbitEntity();
                    entity.setCommend_id(mId);
                    entity.setZcomment(editText);
                    entity.setFrom_uid(Global.getAppuser());
                    entity.setFrom_name(Global.getUser().getName());
                    entity.setFrom_position(Global.getUser().getUser_position());
                    mModel.getCommentsumbit(entity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            if (response != null && response.body() != null && response.body().isOk()) {
                                // The dialog closes only after the server accepts the reply, so a
                                // failed send leaves it open. getDetail then reloads everything,
                                // including the new reply and the count.
                                dialog.dismiss();
                                getDetail();
                            }
                        }
                    });
                }

                @Override
                public void onCancle() {
                }
            });
        }
    }
}
