/*
 * Shows a refreshable list of message rows loaded through MessageModel, lets the user open a row's
 * comment screen, and clears every loaded row on request. mModel is created in onAttach, then
 * onViewCreated builds the adapter. The adapter's bind lambda fills each row from a
 * MessageItemEntity and picks the row's label text by the item's type. The list field holds the
 * last loaded rows; the adapter shows them and the clear action reads their ids. Each load posts a
 * count event when the request ends, and a read event on EventBus after a successful load.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.MessageItemEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageCountEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base class's recycler view, swipe layout and toolbar, and does all network work
 * through mModel.
 */
public class MessageListFragment
        extends BaseRefreshListFragment<MessageModel> {
    CommonAdapter commonAdapter;
    /**
     * Last rows received from messageList, null until the first load succeeds and emptied in place
     * after a successful clear.
     */
    List<MessageItemEntity> list;
    /**
     * Set by the row click handler from the item's type and terDisType, then passed to the comment
     * screen under the key of the same name.
     */
    int TYPE_POSITION;
    private int type = 0;

    /**
     * Creates the model here because onAttach runs before onViewCreated, so mModel exists when
     * initView first calls getMessage.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(context);
    }

    /**
     * Android rebuilds fragments through a public no-argument constructor, so this one must stay.
     */
    public MessageListFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.message_list);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Held so the anonymous listener classes below can reach the fragment, where this would
        // mean the listener itself.
        MessageListFragment fragment = this;
        commonAdapter = new CommonAdapter<MessageItemEntity>(R.layout.item_message_list, (helper, item) -> {
                ShapeImageView imageView = helper.getView(R.id.tv_user_head);
                GlideUtils.displayPhoto(fragment.getBaseActivity(), item.getUser_head(), imageView);
                helper.setText(R.id.tv_user_name, item.getUsrname());
                helper.setText(R.id.tv_user_position, item.getZrfrom_position_txt());
                // Joins the date and time fields with one space so the text fits the pattern
                // yyyy-MM-dd HH:mm before it is turned into a long and formatted.
                helper.setText(R.id.tv_create_time, TimeUtil.getTime(CRETimeUtils.stringToLong(item.getZcreateat() + " " + item.getZcreatim(), "yyyy-MM-dd HH:mm")));
                // A row with no type hides both the label and the store name; any typed row shows
                // both, and the branches below fill them.
                if (item.getType() == null) {
                    helper.setVisible(R.id.tv_comment_time, false);
                    helper.setVisible(R.id.tv_store_name, false);
                } else {
                    helper.setVisible(R.id.tv_comment_time, true);
                    helper.setVisible(R.id.tv_store_name, true);
                    // In each typed branch an empty comment_id picks the to_comment_time format
                    // and a non-empty one picks to_reply_time; the same text is passed as the one
                    // argument either way.
                    if (item.getType().equals(MessageModel.VISIT)) {
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), "终端拜访"));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), "终端拜访"));
                        }
                        helper.setText(R.id.tv_store_name, item.getTerminal_name());

                    } else if (item.getType().equals(MessageModel.WORK_TASKS)) {
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.text_task)));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.text_task)));
                        }
                    } else if (item.getType().equals(MessageModel.WORK_SUMMARY)) {
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.text_work_summary)));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.text_work_summary)));
                        }
                    } else if (item.getType().equals(MessageModel.DEALER_VISIT)) {
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.channel_visit)));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), TimeUtil.getMMDD(item.getCreate_date()) + UIUtils.getString(R.string.channel_visit)));
                        }
                        helper.setText(R.id.tv_store_name, item.getTerminal_name());
                    } else if (item.getType().equals(MessageModel.TER_DIS_VISIT)) {
                        // Stays empty when terDisType is neither "1" nor "2", so the label then
                        // carries only the month and day.
                        String des = "";
                        if (TextUtils.equals(item.getTerDisType(), "1")) {
                            des = "终端走访";
                        } else if (TextUtils.equals(item.getTerDisType(), "2")) {
                            des = "经销商走访";
                        }
                        helper.setText(R.id.tv_store_name, item.getTerminal_name());
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), TimeUtil.getMMDD(item.getCreate_date()) + des));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), TimeUtil.getMMDD(item.getCreate_date()) + des));
                        }
                    } else if (item.getType().equals(MessageModel.TER_DIS_SUPERISOR)) {
                        String des = "";
                        if (TextUtils.equals(item.getTerDisType(), "1")) {
                            des = "终端督查";
                        } else if (TextUtils.equals(item.getTerDisType(), "2")) {
                            des = "经销商督查";
                        }
                        helper.setText(R.id.tv_store_name, item.getTerminal_name());
                        if (TextUtils.isEmpty(item.getComment_id())) {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_comment_time), TimeUtil.getMMDD(item.getCreate_date()) + des));
                        } else {
                            helper.setText(R.id.tv_comment_time, String.format(fragment.getString(R.string.to_reply_time), TimeUtil.getMMDD(item.getCreate_date()) + des));
                        }
                    }
                }
                // The iv_read view is visible only when is_read equals "0".
                helper.setVisible(R.id.iv_read, item.getIs_read().equals("0"));
                helper.setText(R.id.tv_comment_content, item.getZcomment());
                helper.setOnClickListener(R.id.to_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the two types to a position code: terDisType "1" gives 21 for
                        // TER_DIS_VISIT and 22 for TER_DIS_SUPERISOR, and "2" gives 11 and 12. For
                        // example, a TER_DIS_SUPERISOR item with terDisType "2" sends 12.
                        if (!TextUtils.isEmpty(item.getTerDisType())) {
                            if (TextUtils.equals(item.getTerDisType(), "1")) {
                                if (item.getType().equals(MessageModel.TER_DIS_VISIT)) {
                                    TYPE_POSITION = 21;
                                } else if (item.getType().equals(MessageModel.TER_DIS_SUPERISOR)) {
                                    TYPE_POSITION = 22;
                                }
                            } else if (TextUtils.equals(item.getTerDisType(), "2")) {
                                if (item.getType().equals(MessageModel.TER_DIS_VISIT)) {
                                    TYPE_POSITION = 11;
                                } else if (item.getType().equals(MessageModel.TER_DIS_SUPERISOR)) {
                                    TYPE_POSITION = 12;
                                }
                            }
                        }
                        // Opens CommentListFragment in a parent activity, sending the item type
                        // under both KEY_TYPE and TYPE and an empty TYPE_TERMINAL.
                        IntentBuilder.Builder()
                                .putExtra("KEY_ID", item.getSub_id())
                                .putExtra("KEY_TYPE", item.getType())
                                .putExtra("TYPE_TERMINAL", "")
                                .putExtra("TYPE", item.getType())
                                .putExtra("TYPE_POSITION", TYPE_POSITION)
                                .startParentActivity(fragment.getBaseActivity(), CommentListFragment.class);
                    }
                });
        });
        // The adapter is attached and the empty view set before the first load, so the list area
        // has an adapter while getMessage is still waiting.
        mRecyclerView.setAdapter(commonAdapter);
        setEmptyNomsg(commonAdapter);
        getMessage();
        // The spinner is turned off as soon as the request starts rather than when it returns.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            fragment.getMessage();
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        });
        // The item is added with Menu.NONE as its id, and the listener below does not check the
        // id, so any toolbar menu click starts the clear flow.
        mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_clear).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(menuItem -> {
            // With no loaded rows the click is still consumed, but no dialog opens.
            if (Lists.isEmpty(list)) {
                return true;
            }
            DialogUtils.showConfirmDialog(fragment.getBaseActivity(), R.string.dilaog_clear_message, "清空后无法恢复记录", R.string.text_cancel, R.string.text_clear, UIUtils.getColor(R.color.color_DB2B2B), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds every loaded id followed by a comma, so ids 5 and 9 give "5,9,"; the
                    // length check skips the request when the text is only a single comma.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (MessageItemEntity entity : list) {
                        stringBuffer.append(entity.getId());
                        stringBuffer.append(",");
                    }
                    if (stringBuffer.length() > 1) {
                        // The local rows are emptied only on success, so a failed request leaves
                        // the list as it was.
                        mModel.getClearMessage(stringBuffer.toString(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                fragment.list.clear();
                                fragment.commonAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
            return true;
        });
    }

    /**
     * Replaces the shown rows with the server's list each time, whether it is called at startup or
     * on pull to refresh.
     */
    private void getMessage() {
        mModel.messageList(new JsonCallback<ResponseJson<List<MessageItemEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<MessageItemEntity>>> response) {
                // A missing body or data keeps the previous rows and skips the read event, though
                // onFinish still posts the count event.
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                list = response.body().data;
                // The adapter always shows the list field, so an empty result empties it too, and
                // the clear action reads the rows that are shown.
                commonAdapter.setNewData(list);
                // Posted only after new rows are in place.
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_READED_MESSAGE));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish when the request ends, so the count event is posted after
                // success and after failure alike.
                EventBus.getDefault().post(new MessageCountEvent());
            }
        });
    }
}
