/*
 * Lists dealer visit messages fetched through MessageModel, and lets the user filter them and then
 * comment on or rate single items. All filter values live in fields. The status popup,
 * pull-to-refresh and the search, SimpleEvent and SalesOffice bus events each change some fields
 * and then call initdata. initdata sends every field in one request and replaces the adapter's
 * data with the result. A MessageReqEntity argument supplies default filters. In search mode there
 * is no first load, and loading waits for a SearchEvent. Comment and rating replies update the
 * matching row in place.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitMessageDealerAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageDealerEntity;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GZLIstMessageDealerFragment extends BaseRefreshListFragment<MessageModel> {
    /**
     * Handed to the adapter; built from mModel once the view exists.
     */
    private VisitPresenter presenter;
    private MessageReqEntity mMessageReqEntity;

    TextView tvMessageState;
    LinearLayout layoutMesageState;
    /**
     * Empty for all messages; the warning choice sets it to "X".
     */
    String status = "";
    /**
     * Lets the request's warning flag set status on the first load only.
     */
    private boolean mStatusApplied = false;
    private String ywy_no = "";
    String im_zdbh = "";
    String im_date = "";
    private String mStation;
    private String mGroup;
    private String mOffice;
    /**
     * Replaced with a new instance on every initdata call; submit sends through whichever instance
     * the last load created.
     */
    MessageModel messageModel;
    MessageSummaryUpEntity message_summaryUpEntity;
    private String mName = "";
    private int mNameType;
    private boolean isSearch = false;
    private String mStartDate;
    private String mEndDate;

    /**
     * No KEY_KEY is stored, and Bundle.getBoolean returns false for a missing key, so a fragment
     * made here starts in list mode and loads at once.
     */
    public static GZLIstMessageDealerFragment newInstance(MessageReqEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", entity);
        GZLIstMessageDealerFragment fragment = new GZLIstMessageDealerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No KEY_INFO is stored, so mMessageReqEntity stays null and initdata applies no request
     * defaults.
     */
    public static GZLIstMessageDealerFragment newInstance(boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY", isSearch);
        GZLIstMessageDealerFragment fragment = new GZLIstMessageDealerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModel must exist before onViewCreated, which builds the presenter from it.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearch = getArguments().getBoolean("KEY_KEY");
        mMessageReqEntity = getArguments().getParcelable("KEY_INFO");
        presenter = new VisitPresenter(mModel, getBaseActivity());
        setTitle("拜访详情");

        initView();
        // List mode loads immediately and posts the refresh indicator so it shows after layout;
        // the null check covers a view torn down before the post runs. Search mode leaves the list
        // empty until a SearchEvent arrives.
        if (!isSearch) {
            initdata();
            mSwipeRefreshLayout.post(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // These views are looked up in the host activity, not in this fragment's view, so the
        // activity layout must contain both ids.
        tvMessageState = (TextView) getActivity().findViewById(R.id.tvMessageState);
        layoutMesageState = (LinearLayout) getActivity().findViewById(R.id.layout_mesage_state);
        layoutMesageState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTypeDef(tvMessageState, true);
                List<String> listType = Lists.newArrayList();
                listType.add("全部消息");
                listType.add("预警消息");
                // The two labels are literal strings, while onItemClick compares them with string
                // resources; status changes only when a picked label equals one of those
                // resources.
                dialogChooseWindow(1, sortState, tvMessageState, listType);
            }
        });

        goTop.setVisibility(View.VISIBLE);
        goTop.setOnClickListener(v -> {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        //设置adapter
        mAdapter = new VisitMessageDealerAdapter(presenter, true);

        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsgHead(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);

        // Reloads with the current filters and hides the indicator at once; onFinish hides it
        // again when the request ends.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initdata();
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * 初始化数据
     */
    private void initdata() {

        // Request values fill only fields that are still empty, so values set by events survive a
        // reload. For example, a label event with a blank salesman sets ywy_no to "", and the
        // initdata call right after refills it from the request's getYwy_no.
        if (null != mMessageReqEntity) {
            if (TextUtils.isEmpty(ywy_no) && !TextUtils.isEmpty(mMessageReqEntity.getYwy_no())) {
                ywy_no = mMessageReqEntity.getYwy_no();
            }
            if (TextUtils.isEmpty(im_date) && !TextUtils.isEmpty(mMessageReqEntity.getIm_date())) {
                im_date = mMessageReqEntity.getIm_date();
            }
            if (TextUtils.isEmpty(mOffice) && !TextUtils.isEmpty(mMessageReqEntity.getSales_office())) {
                mOffice = mMessageReqEntity.getSales_office();
            }
            if (TextUtils.isEmpty(mGroup) && !TextUtils.isEmpty(mMessageReqEntity.getSales_group())) {
                mGroup = mMessageReqEntity.getSales_group();
            }
            if (TextUtils.isEmpty(mStation) && !TextUtils.isEmpty(mMessageReqEntity.getSales_station())) {
                mStation = mMessageReqEntity.getSales_station();
            }
            if (TextUtils.isEmpty(im_zdbh) && !TextUtils.isEmpty(mMessageReqEntity.getNumber())) {
                im_zdbh = mMessageReqEntity.getNumber();
            }
            // The warning flag only sets the initial status. Later loads keep the chosen status.
            if (!mStatusApplied && TextUtils.isEmpty(status) && !TextUtils.isEmpty(mMessageReqEntity.getWarning())) {
                status = mMessageReqEntity.getWarning();
            }
            // Set after the first pass even when the request had no warning, so a later empty
            // status chosen as all messages is not replaced.
            mStatusApplied = true;
        }
        messageModel = new MessageModel(getBaseActivity());
        messageModel.getealerVisitMessagesNew(mNameType, mName, mOffice, mGroup, mStation, status, ywy_no, im_zdbh, im_date, mStartDate, mEndDate, listsChooses, new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity(), true) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                // A missing response, body or data leaves the list as it was.
                if (null == response || null == response.body() || null == response.body().data) {
                    return;
                }
                List<SaleMessageVisitEntity> saleMessageVisitEntities = response.body().data;
                // Replaces the whole list rather than appending, so there is no paging here.
                mAdapter.setNewData(saleMessageVisitEntities);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Index of the last picked popup entry, passed back in as the popup's position on the next
     * open.
     */
    int sortState = 0;

    void dialogChooseWindow(int type, int sortPosition, TextView tvAllState, List<String> listType) {
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // The popup is as wide as the screen, measured from the default display.
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), width, sortPosition, listType, new PopwindowHolder.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortState = position;
                String s = (String) adapter.getItem(position);
                if (TextUtils.equals(s, getString(R.string.text_all_messages))) {
                    status = "";
                } else if (TextUtils.equals(s, getString(R.string.text_waring_messages))) {
                    status = "X";
                }
                // Shows the picked label in highlight colour and reloads with the new status.
                tvAllState.setText("" + listType.get(position));
                tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
                initdata();

            }
        });
        popwindowHolder.showAsDropDown(layoutMesageState);

        popwindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Calls allTypeDef with false, pairing the call with true made when the popup was
                // opened.
                allTypeDef(tvAllState, false);
            }
        });

    }

    public void comment(String member_id) {
        DialogUtils.showInputDialog(getContext(), getString(R.string.comment), getString(R.string.text_please_input), new DialogUtils.ClickListener() {
            @Override
            public void onSubmit(AlertDialog dialog, String result) {
                // Empty input only shows a toast and keeps the dialog open; otherwise the text
                // goes to submit with tag -1, which selects the comment path.
                if (TextUtils.isEmpty(result)) {
                    SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                    return;
                }
                submit(-1, result, member_id);
                dialog.dismiss();
            }
        });
    }

    /**
     * A tag of 1 sends a positive rating and 0 a negative one; any other tag sends the text as a
     * comment, HTML-encoded first, so "a<b" goes out as "a&lt;b".
     */
    public void submit(int tag, String resut, String id) {
        message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.DEALER_VISIT);
        message_summaryUpEntity.setAcreatebt(Global.getAppuser());
        message_summaryUpEntity.setId(id);
        if (tag == 1) {
            message_summaryUpEntity.setZprais(getString(R.string.y));
        } else if (tag == 0) {
            message_summaryUpEntity.setZprais(getString(R.string.text_judge_no));
        } else {
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(resut));
        }
        messageModel.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    List<MessageDealerEntity> messagedownEntities = mAdapter.getData();
                    int position = -1;
                    // Scans the whole list, so when object ids repeat, the last matching row is
                    // the one updated.
                    for (int i = 0; i < messagedownEntities.size(); i++) {
                        if (TextUtils.equals(id, messagedownEntities.get(i).getObject_id())) {
                            position = i;
                        }
                    }
                    // the item may no longer be in the list after a reload
                    if (position == -1) {
                        return;
                    }
                    MessageDealerEntity messagedownEntity = messagedownEntities.get(position);
                    // Copies the server's comment and rating tabs and counts into the row, then
                    // redraws only that row.
                    messagedownEntity.setComments_tab(response.body().data.getZcomment());
                    messagedownEntity.setThumbups_tab(response.body().data.getZprais());
                    messagedownEntity.setComments_count(response.body().data.getComments_count());
                    messagedownEntity.setThumbups_count(response.body().data.getThumbups_count());
                    mAdapter.notifyItemChanged(position);
                }
            }

        });
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        // Search events apply only to a fragment made in search mode.
        if (!isSearch) {
            return;
        }
        if (null != event) {
            mName = event.getSearch();
            mNameType = event.getType();
            initdata();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        if (simpleEvent != null) {
            // Type 30000 carries the chosen filter list in objectEvent, and that list replaces
            // listsChooses for the next request.
            if (simpleEvent.type == 30000) {
                listsChooses = (List<ChooseAddproductStringBean>) simpleEvent.objectEvent;
                initdata();
            } else if (simpleEvent.type == SimpleEventType.MESSAGEFRAGMENT_LABEL2) {
                final GzCricleHBean hBean = (GzCricleHBean) simpleEvent.objectEvent2;

                // A yjType of 2 selects warnings; 1 or any other value selects all messages.
                if (hBean.getYjType() == 1) {
                    status = "";
                } else if (hBean.getYjType() == 2) {
                    status = "X";
                } else {
                    status = "";
                }
                // Blank fields become empty strings. The name filter is the terminal name with
                // type 1, and the name is taken as is, even when null.
                ywy_no = TextUtils.isEmpty(hBean.getYwy()) ? "" : hBean.getYwy();
                im_date = TextUtils.isEmpty(hBean.getChooseDate()) ? "" : hBean.getChooseDate();
                im_zdbh = TextUtils.isEmpty(hBean.getTerminalNo()) ? "" : hBean.getTerminalNo();
                mStartDate = TextUtils.isEmpty(hBean.getChooseStartDate()) ? "" : hBean.getChooseStartDate();
                mEndDate = TextUtils.isEmpty(hBean.getChooseEndDate()) ? "" : hBean.getChooseEndDate();
                mNameType = 1;
                mName = hBean.getTerminalName();
                initdata();
            }
        }
    }


    /**
     * Starts empty and is replaced by type 30000 events; it is sent with every request.
     */
    List<ChooseAddproductStringBean> listsChooses = new ArrayList<>();

    /*-----------销售组织筛选："0" 表示不限---*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SalesOffice salesOffice) {
        mOffice = salesOffice.getZorg1();
        mGroup = salesOffice.getZorg2();
        mStation = salesOffice.getZorg3();
        // For example, zorg1 "0" and zorg2 "G1" give an empty office and group "G1". An office
        // left empty here can be refilled from the request's sales office by the initdata call
        // below.
        if (mOffice.equals("0")) {
            mOffice = "";
        }
        if (mGroup.equals("0")) {
            mGroup = "";
        }
        if (mStation.equals("0")) {
            mStation = "";
        }
        initdata();
    }
}
