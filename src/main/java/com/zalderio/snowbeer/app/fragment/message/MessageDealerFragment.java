/*
 * Shows dealer-visit messages, each with likes and a nested list of comments. Data is loaded when
 * `loadDatabyLazy` fires and again on swipe refresh, and each server list is reversed before
 * display. Toggling a row's like checkbox or submitting a comment goes through `submit`, and
 * long-pressing one's own comment goes through `cancelComments`. Both replace that row's comment
 * and like lists with the server's response and redraw only that row. `messageModel` is assigned
 * only in `initdata`, so `submit` and `cancelComments` depend on a fetch having started first.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.MessageDealerEntity;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.Collections;
import java.util.List;

public class MessageDealerFragment extends BaseRefreshListFragment {
    /**
     * Request body rebuilt from scratch by each `submit` and `cancelComments` call.
     */
    MessageSummaryUpEntity message_summaryUpEntity;
    /**
     * Holds the comment adapter of whichever row was bound most recently; every bind replaces it.
     */
    CommonAdapter adapter;
    MessageModel messageModel;
    /**
     * Uses an empty arguments bundle; nothing is read back from it.
     */
    public static MessageDealerFragment newInstance() {
        Bundle args = new Bundle();
        MessageDealerFragment fragment = new MessageDealerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        // The first fetch is triggered here, not in `onViewCreated`.
        initdata();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        MessageDealerFragment fragment = this;
        mAdapter = new CommonAdapter<MessageDealerEntity>(R.layout.message_work_summary, (helper, item) -> {
            RecyclerView recyclerView = helper.getView(R.id.recycle_message);
           final CheckBox checkBox=helper.getView(R.id.checkbox_like);
           LinearLayout linear_out=helper.getView(R.id.linear_out);
            LinearLayout linear_layout=helper.getView(R.id.linear_layout);
            String is_advent = item.getZlqflg();
            // A `Zlqflg` of "1" shows the `tv_advent_wine` label; any other value, including null,
            // hides it.
            if (TextUtils.equals(is_advent, "1")) {
                helper.getView(R.id.tv_advent_wine).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_advent_wine).setVisibility(View.GONE);
            }
            // Rows are recycled, so both containers are hidden first and reopened below only when
            // there are likes or comments.
            linear_out.setVisibility(View.GONE);
            linear_layout.setVisibility(View.GONE);
            helper.getView(R.id.tv_dealer_name).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(fragment.getActivity()));
            helper.setText(R.id.tv_date, item.getCrdat());
            helper.setText(R.id.tv_content, getString(R.string.IntoStoreFragment_tv_remark) + ":" + getEtmark(item.getEt_txt()));
            helper.setText(R.id.tv_dealer_name,item.getVisit_person());
            helper.setText(R.id.tv_person_name,item.getName_org());
            List<TaskCommentEntity> thumbs_list= item.getThumbups_tab();
            List<TaskCommentEntity> comments_list=item.getComments_tab();
            String thumb_name="";
            // Reset before the loop so a recycled row does not keep the previous item's checked
            // state.
            checkBox.setChecked(false);
            if (!Lists.isEmpty(thumbs_list)) {
                for (TaskCommentEntity flowerEntity : thumbs_list) {
                    // Only thumbs whose `Zprais` equals the `R.string.y` text count. For entries A
                    // (y), B (other), C (y) the name becomes "A,C,", and the box is checked if the
                    // current user created one of the counted entries.
                    if (TextUtils.equals(getString(R.string.y), flowerEntity.getZprais())) {
                        thumb_name = thumb_name + flowerEntity.getUsrname() + ",";
                        if (TextUtils.equals(Global.getAppuser(), flowerEntity.getAcreatebt())) {
                            checkBox.setChecked(true);
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(thumb_name)) {
                // Drops the trailing comma, so "A,C," becomes "A,C".
                thumb_name = thumb_name.substring(0, thumb_name.length() - 1);
                linear_out.setVisibility(View.VISIBLE);
                linear_layout.setVisibility(View.VISIBLE);

            }
            helper.setText(R.id.tv_like, thumb_name);
            // A fresh comment adapter is built on every bind. Each line reads "name :comment", and
            // the black colour applies to the comment span appended just before it.
            adapter = new CommonAdapter<TaskCommentEntity>(R.layout.item_leave_message, (helper1, item1) -> {
                helper1.setText(R.id.tv_message, new SpanUtils().append(item1.getUsrname() + " :")
                        .append(item1.getZcomment()).setForegroundColor(getResources().getColor(R.color.black))
                        .create());
            });
            // The comment container also opens when there are comments but no likes; `linear_out`
            // opens only for likes.
            if (!Lists.isEmpty(comments_list)){
                linear_layout.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(comments_list);


            recyclerView.setAdapter(adapter);

            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    TaskCommentEntity entity = (TaskCommentEntity) adapter.getData().get(position);

                    // Only the comment's creator may delete it; others get a toast. Returning true
                    // consumes the long press either way.
                    if (!TextUtils.equals(entity.getAcreatebt(), Global.getAppuser())) {
                        ToastUtils.showShort(R.string.delete_error);
                        return true;
                    }


                    DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String content) {
                            // Passes the outer row's `object_id` so the response can be matched
                            // back to this row.
                            cancelComments(entity, item.getObject_id());
                            dialog.dismiss();
                        }
                    }).show();
                    return true;
                }
            });

            helper.getView(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comment(item.getObject_id());
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already toggled the box, so `isChecked` is the new state:
                    // checked sends 1 (like), unchecked sends 0.
                    if (checkBox.isChecked()) {
                        submit(1, "", item.getObject_id());
                    } else {
                        submit(0, "", item.getObject_id());
                    }
                }
            });
        });

        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is cleared at once, without waiting for the response; progress
            // is shown by the loading dialog in `onStart` instead.
            fragment.initdata();
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void initdata() {
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        // A new model is created on every fetch, and later calls use this one.
        messageModel = new MessageModel(getBaseActivity());
        messageModel.getealerVisitMessages(new JsonCallback<ResponseJson<List<MessageDealerEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<MessageDealerEntity>>> response) {
                // A null or empty result leaves the rows already shown untouched.
                if (response!=null &&response.body()!=null && response.body().data!=null){
                     List<MessageDealerEntity> messageWorkEntitiy=response.body().data;
                     if (!Lists.isEmpty(messageWorkEntitiy)){
                         // Reverses the server list in place, so [a, b, c] is displayed as [c, b,
                         // a].
                         Collections.reverse(messageWorkEntitiy);
                         mAdapter.setNewData(messageWorkEntitiy);
                     }
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<MessageDealerEntity>>, ? extends Request> request) {
                showLoadingDialog();
            }
        });
    }


    public void comment(String comment_id) {
        DialogUtils.showInputDialog(getContext(), getString(R.string.comment),
                getString(R.string.text_please_input), new DialogUtils.ClickListener() {
                    @Override
                    public void onSubmit(AlertDialog dialog, String content) {
                        // Empty input keeps the dialog open and shows a toast; only non-empty text
                        // is sent and closes it.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.text_commont_message_cannot_null);
                        } else {
                            submit(-1, content, comment_id);
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * A `type` of 1 sets the like flag to the `R.string.y` text, and 0 sets it to the
     * `text_judge_no` text. Any other value, as -1 from `comment`, sends `string` HTML-encoded as
     * a comment. Both the app user and the creator are the current user, and the id is the row's
     * object id.
     */
    public void submit(int type, String string, String objectId) {
        message_summaryUpEntity =new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.DEALER_VISIT );
        message_summaryUpEntity.setAcreatebt(Global.getAppuser());
        message_summaryUpEntity.setId(objectId);
        if (type == 1) {
            message_summaryUpEntity.setZprais(getString(R.string.y));
        }else if (type==0){
            message_summaryUpEntity.setZprais(getString(R.string.text_judge_no));
        } else {
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(string));
        }
        messageModel.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response!=null && response.body()!=null &&response.body().data!=null){
                    // Finds the row with this object id; if several share it, the last match is
                    // used.
                    List listdata = mAdapter.getData();
                    int wori_sum = -1;
                    for (int i = 0; i < listdata.size(); i++) {
                        if (TextUtils.equals(objectId, ((MessageDealerEntity) listdata.get(i)).getObject_id())) {
                            wori_sum = i;
                        }
                    }
                    MessageDealerEntity entity =(MessageDealerEntity) listdata.get(wori_sum);

                    // Both lists are replaced from the response. `notifyItemChanged` then rebinds
                    // only this row, which rebuilds its nested comment adapter.
                    entity.setComments_tab(response.body().data.getZcomment()); //评论
                    entity.setThumbups_tab(response.body().data.getZprais());//点赞答复


                    mAdapter.notifyItemChanged(wori_sum);
                }
            }

            @Override
            public void onStart(Request<ResponseJson<MessagedownEntity>, ? extends Request> request) {
                showLoadingDialog();
            }
        });
    }
    /**
     * 工作总结 取消评论
     */
    public void cancelComments(TaskCommentEntity entity, String object_id) {
        message_summaryUpEntity =new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.DEALER_VISIT );
        // Here the id is the comment's own id, not the row's. The comment's creator, timestamps
        // and text are copied along with it.
        message_summaryUpEntity.setId(entity.getId());
        message_summaryUpEntity.setAcreatebt(entity.getAcreatebt());
        message_summaryUpEntity.setZcreateat(entity.getZcreateat());
        message_summaryUpEntity.setZcreatim(entity.getZcreatim() );
        message_summaryUpEntity.setZcomment(entity.getZcomment());
        messageModel.cancelComments(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response!=null&&response.body()!=null&&response.body().data!=null){
                    List listdata = mAdapter.getData();
                    int wori_sum = -1;
                    for (int i = 0; i < listdata.size(); i++) {
                        // The row is located by the `object_id` passed in, since the comment
                        // entity does not carry it.
                        if (TextUtils.equals(object_id, ((MessageDealerEntity) listdata.get(i)).getObject_id())) {
                            wori_sum = i;
                        }
                    }
                    MessageDealerEntity entity =(MessageDealerEntity) listdata.get(wori_sum);

                    entity.setComments_tab(response.body().data.getZcomment()); //评论
                    entity.setThumbups_tab(response.body().data.getZprais());//点赞答复


                    mAdapter.notifyItemChanged(wori_sum);

                }

            }

            @Override
            public void onStart(Request<ResponseJson<MessagedownEntity>, ? extends Request> request) {
                super.onStart(request);
                // Unlike the other requests in this class, this one calls `super.onStart` before
                // showing the loading dialog.
                showLoadingDialog();
            }
        });
    }
}
