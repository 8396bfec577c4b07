/*
 * Shows the label activities that apply to one terminal, one row per activity, each row carrying
 * the terminal's current label tags for that activity. onViewCreated takes the terminal from the
 * host activity's intent and the mode flags from the arguments. initData then loads the stored
 * activity heads and label options, works out today's date from the server or an offline clock,
 * and keeps the heads whose end date and store-type flags fit the mode before initView binds them.
 * In edit mode each row opens a popup whose callback runs downterminal, which refetches the
 * terminal, stores it and rebuilds the list.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalLabelDownHeadHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalLabelPopHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalLabelDownHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mModel, mRecyclerView, mAdapter and mToolbar are not declared here, so they are inherited from
 * BaseListFragment.
 */
public class TerminalLabelLookFragment extends BaseListFragment<GetTerminalModel> {

    /**
     * Every stored label option entry, loaded in initData; a row's click handler picks from it the
     * entries that match the terminal's current codes for that activity.
     */
    List<TerminalLabelDownEntity> terminalLabelDownEntities = new ArrayList<>();

    /**
     * Activity heads that passed the date and store-type filters. This list object is handed to
     * the adapter, so it is replaced with a new list before each initData run rather than cleared.
     */
    List<TerminalLabelDwonHeadEntity> terminalLabelDwonHeadEntities = new ArrayList<>();

    /**
     * Terminal whose labels are shown; it comes from the intent, and downterminal replaces it with
     * the refetched copy.
     */
    TerminalEntity terminalEntity;

    /**
     * Edit mode: rows get an add or modify button, only unexpired activities are listed and no
     * header is added.
     */
    boolean isLook = false;

    /**
     * Read only when isLook is false. isLook1 keeps unexpired activities and isLook2 keeps expired
     * ones, so setting both keeps every activity; setting neither keeps only expired ones.
     */
    boolean isLook1 = false;
    boolean isLook2 = false;



    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // The model is created on attach so that it exists before the view is built and before
        // downterminal can use it.
        mModel = new GetTerminalModel(getBaseActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The terminal is read from the host activity's intent, not from this fragment's
        // arguments.
        terminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");

        Bundle bundle = getArguments();
        // Each flag defaults to false, so a fragment without arguments lists only expired
        // activities and shows no edit button.
        if (bundle != null) {
             isLook = bundle.getBoolean("isLook",false);
             isLook1 = bundle.getBoolean("isLook1",false);
             isLook2 = bundle.getBoolean("isLook2",false);
        }

        // Without a terminal the list is never filled and no adapter is set.
        if (terminalEntity == null) return;

        // A fresh list keeps a repeated onViewCreated from adding every row a second time.
        terminalLabelDwonHeadEntities = new ArrayList<>();
        initData();
    }
    /**
     * Start of the current day in milliseconds, compared with each activity's end date. As a field
     * it keeps its value between initData runs, so the zero check below only applies until it is
     * first set.
     */
    long ServerTime;

    private void initData() {


        // Both stored lists are loaded before the background work; the callback below reads the
        // head list captured here.
        terminalLabelDownEntities = TerminalLabelDownHelper.getInstance().loadAll();

        List<TerminalLabelDwonHeadEntity> list = TerminalLabelDownHeadHolder.getInstance().loadAll();


        // The first lambda only tries to fetch the server time, and a parse failure leaves
        // ServerTime unchanged. The second lambda receives its emitted item, does the filtering
        // and calls initView.
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if (NetworkUtils.isConnected()) {
                String serverTime = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(serverTime)) {
                    try {
                        ServerTime = Long.parseLong(serverTime);
                    } catch (Exception e) {

                    }
                }
            }
            // The single empty-string item is only a trigger for the second lambda; its value is
            // never read.
            if (source != null)
                source.onNext("");

        }), s -> {

            // Zero means no usable server time was obtained, so the offline clock supplies the
            // current time instead.
            if (ServerTime == 0) {
                ServerTime = OfflineTimeUtils.getInstance().getNowMillis();
            }

            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the comparison
            // is by whole days, like the parsed end dates. For example, an activity whose end_date
            // is today parses to the same midnight value, so ServerTime <= et holds and it counts
            // as unexpired until the next day.
            ServerTime = TimeUtil.parse(TimeUtil.format(ServerTime, "yyyy-MM-dd"), "yyyy-MM-dd");

            for (TerminalLabelDwonHeadEntity entity : list) {
                long et = TimeUtil.parse(entity.getEnd_date(), "yyyy-MM-dd");
                // Edit mode ignores isLook1 and isLook2 and keeps unexpired activities only.
                if (isLook) {

                    if (ServerTime<=et) {
                        setLists(entity);
                    }

                } else {

                    if (isLook1 && ServerTime<=et) {
                        setLists(entity);
                    }

                    if (isLook2 && ServerTime> et) {
                        setLists(entity);
                    }

                    // With neither flag set, the result is the same as isLook2 alone: only
                    // activities whose end day has passed.
                    if (!isLook1 && !isLook2) {
                        if (ServerTime> et) {
                            setLists(entity);
                        }
                    }

                }
            }

            //初始化View
            initView();

        });

    }

    /**
     * Adds the head to the displayed list unless its store-type restriction excludes the current
     * terminal.
     */
    private void setLists(TerminalLabelDwonHeadEntity entity) {

        // An activity marked X in ywx is limited by store type: the terminal's zzstoretype1 picks
        // which of four per-type flags on the head must also be X. Any code outside the four cases
        // drops the activity. Activities without the X mark are kept for every terminal.
        if (TextUtils.equals(entity.getYwx(), "X")) {
            // A null store type is treated as an unknown code.
            switch (terminalEntity.getZzstoretype1() == null ? "" : terminalEntity.getZzstoretype1()) {

                // Each case checks a different flag on the head, so a known store code whose flag
                // is not X still drops the activity.
                case "ZSNM01":
                    if (TextUtils.equals(entity.getYwx_ka(), "X")) {
                        terminalLabelDwonHeadEntities.add(entity);
                    }

                    break;
                case "ZSNM02":
                    if (TextUtils.equals(entity.getYwx_ct(), "X")) {
                        terminalLabelDwonHeadEntities.add(entity);
                    }

                    break;
                case "ZSNM03":
                    if (TextUtils.equals(entity.getYwx_yc(), "X")) {
                        terminalLabelDwonHeadEntities.add(entity);
                    }

                    break;
                case "ZSNM04":
                    if (TextUtils.equals(entity.getYwx_cy(), "X")) {
                        terminalLabelDwonHeadEntities.add(entity);
                    }

                    break;

            }
        } else {
            terminalLabelDwonHeadEntities.add(entity);
        }

    }

    /***
     * 初始化View
     */
    private void initView() {

        // WrapContentLinearLayoutManager lays the rows out as a vertical list.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        // Binds each kept head to a row; what the row shows and whether it has a button depend on
        // isLook.
        mAdapter = new CommonAdapter<TerminalLabelDwonHeadEntity>(R.layout.terminal_label_look_item,
                (adapterHelper, item) -> {

                    // Both branches give 1-based numbers. Outside edit mode a header occupies
                    // position 0, so the first activity's layout position is already 1. In edit
                    // mode there is no header, so position 0 plus 1 gives 1.
                    if (!isLook) {
                        adapterHelper.setText(R.id.tv_num, "" + adapterHelper.getLayoutPosition());
                    } else {
                        adapterHelper.setText(R.id.tv_num, "" + (adapterHelper.getLayoutPosition() + 1));
                    }

                    adapterHelper.setText(R.id.tv_title, item.getType_desc() + "活动");
                    adapterHelper.setText(R.id.tv_time, "有效期:" + item.getStart_date() + "  至  " + item.getEnd_date());
                    TextView tv_message = adapterHelper.getView(R.id.tv_message);
                    TagFlowLayout recyclerView = adapterHelper.getView(R.id.recycle_view);
                    // The terminal's assigned labels across all activities; each row keeps only
                    // those whose zzfld000173 equals the row's activity id.
                    List<TerminalLabelEntity> etZdType = terminalEntity.getEtZdType();
                    if (isLook) {
                        adapterHelper.setVisible(R.id.tv_change, true);
                        boolean isChange = false;
                        // isadd becomes 0 when the row shows no tags and stays 1 when at least one
                        // tag is shown; it is passed to the popup as its mode.
                        int isadd = 1;
                        // A terminal with no labels at all puts every row in add mode.
                        if (Lists.isEmpty(etZdType)) {

                            adapterHelper.setText(R.id.tv_change, "添加");
                            tv_message.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            isadd = 0;
                        } else {
                            adapterHelper.setText(R.id.tv_change, "修改");
                            tv_message.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            List<String> lists = new ArrayList<>();

                            // max_level chooses which code and name field pair is read; only the
                            // name is shown, and both must be non-empty. For example, max_level 2
                            // checks zzfld000177 and zzfld000178 and shows zzfld000178. A level
                            // outside 1 to 4 adds nothing.
                            for (TerminalLabelEntity entity : etZdType) {
                                if (TextUtils.equals(item.getId(), entity.getZzfld000173())) {
                                    switch (item.getMax_level()){

                                        case 1:
                                            if (!TextUtils.isEmpty(entity.getZzfld000175()) && !TextUtils.isEmpty(entity.getZzfld000176())) {
                                                lists.add(entity.getZzfld000176());
                                            }
                                            break;
                                        case 2:
                                            if (!TextUtils.isEmpty(entity.getZzfld000177()) && !TextUtils.isEmpty(entity.getZzfld000178())) {
                                                lists.add(entity.getZzfld000178());
                                            }
                                            break;
                                        case 3:
                                            if (!TextUtils.isEmpty(entity.getZzfld000179()) && !TextUtils.isEmpty(entity.getZzfld00017a())) {
                                                lists.add(entity.getZzfld00017a());
                                            }
                                            break;
                                        case 4:
                                            if (!TextUtils.isEmpty(entity.getZzfld00017b()) && !TextUtils.isEmpty(entity.getZzfld00017c())) {
                                                lists.add(entity.getZzfld00017c());
                                            }
                                            break;

                                    }


                                }
                            }


                            // Labels exist but none belong to this activity, so isChange stays
                            // false and the row falls back to add mode below.
                            if (Lists.isEmpty(lists)) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                isChange = true;
                                LayoutInflater mInflater = LayoutInflater.from(getContext());
                                recyclerView.setAdapter(new TagAdapter<String>(lists) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String o) {
                                        // Each tag is a TextView inflated from R.layout.tv without
                                        // attaching it, since the flow layout adds the returned
                                        // view itself; it gets a blue background and white text.
                                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, recyclerView, false);
                                        tv.setBackgroundResource(R.drawable.bg_4b8fe1);
                                        tv.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                                        tv.setText(o);
                                        return tv;
                                    }

                                });
                            }
                            // Reverts the button text and visibility to the same add state used
                            // when the terminal has no labels.
                            if (!isChange) {
                                isadd = 0;
                                adapterHelper.setText(R.id.tv_change, "添加");
                                tv_message.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }


                        // isadd is reassigned above, so the lambda captures this copy instead.
                        int finalI = isadd;

                        adapterHelper.getView(R.id.tv_change).setOnClickListener(v -> {



                            // Preselected options: for each terminal label of this activity, every
                            // stored option with the same activity id is kept when its number at
                            // the activity's max_level equals the label's code at that level. For
                            // example, max_level 3 compares zzfld000179 with getZtype3_num.
                            // etZdType is the list captured when the row was bound.
                            List<TerminalLabelDownEntity> chooseLabels = new ArrayList<>();
                            if (Lists.isNotEmpty(etZdType)) {
                                for (TerminalLabelEntity entity : etZdType) {
                                    if (TextUtils.equals(entity.getZzfld000173(), item.getId())) {
                                        for (TerminalLabelDownEntity entity1 : terminalLabelDownEntities) {
                                            if (TextUtils.equals(entity1.getId(), item.getId())) {
                                                switch (item.getMax_level()) {
                                                    case 1:

                                                        if (TextUtils.equals(entity.getZzfld000175(), entity1.getZtype1_num())){
                                                            chooseLabels.add(entity1);
                                                        }

                                                        break;
                                                    case 2:

                                                        if (TextUtils.equals(entity.getZzfld000177(), entity1.getZtype2_num())){
                                                            chooseLabels.add(entity1);
                                                        }
                                                        break;
                                                    case 3:
                                                        if (TextUtils.equals(entity.getZzfld000179(), entity1.getZtype3_num())){
                                                            chooseLabels.add(entity1);
                                                        }
                                                        break;
                                                    case 4:
                                                        if (TextUtils.equals(entity.getZzfld00017b(), entity1.getZtype4_num())){
                                                            chooseLabels.add(entity1);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }


                                            }
                                        }
                                    }
                                }
                            }

                            // The popup receives the preselected options, the activity, the
                            // terminal and the add or modify mode; its isAdd callback runs
                            // downterminal so the list is reloaded after a change.
                            TerminalLabelPopHolder ter = new TerminalLabelPopHolder(getBaseActivity(), chooseLabels, item, terminalEntity, finalI, new TerminalLabelPopHolder.setOnclicklister() {
                                @Override
                                public void isAdd() {

                                    downterminal();

                                }
                            });
                            // The popup fills the screen and is anchored to the toolbar with right
                            // gravity.
                            ter.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                            ter.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                            ter.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                        });


                    } else {
                        // View-only rows have no button and show either the tags or the message.
                        adapterHelper.setVisible(R.id.tv_change, false);

                        if (Lists.isEmpty(etZdType)) {
                            tv_message.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tv_message.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            List<String> lists = new ArrayList<>();

                            for (TerminalLabelEntity entity : etZdType) {
                                if (TextUtils.equals(item.getId(), entity.getZzfld000173())) {
                                    switch (item.getMax_level()){

                                        case 1:
                                            if (!TextUtils.isEmpty(entity.getZzfld000175()) && !TextUtils.isEmpty(entity.getZzfld000176())) {
                                                lists.add(entity.getZzfld000176());
                                            }
                                            break;
                                        case 2:
                                            if (!TextUtils.isEmpty(entity.getZzfld000177()) && !TextUtils.isEmpty(entity.getZzfld000178())) {
                                                lists.add(entity.getZzfld000178());
                                            }
                                            break;
                                        case 3:
                                            if (!TextUtils.isEmpty(entity.getZzfld000179()) && !TextUtils.isEmpty(entity.getZzfld00017a())) {
                                                lists.add(entity.getZzfld00017a());
                                            }
                                            break;
                                        case 4:
                                            if (!TextUtils.isEmpty(entity.getZzfld00017b()) && !TextUtils.isEmpty(entity.getZzfld00017c())) {
                                                lists.add(entity.getZzfld00017c());
                                            }
                                            break;

                                    }


                                }
                            }


                            // When none of the terminal's labels belong to this activity, the
                            // message is shown in place of the tags.
                            if (Lists.isEmpty(lists)) {
                                recyclerView.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                            } else {
                                LayoutInflater mInflater = LayoutInflater.from(getContext());
                                recyclerView.setAdapter(new TagAdapter<String>(lists) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String o) {
                                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, recyclerView, false);
                                        tv.setBackgroundResource(R.drawable.bg_4b8fe1);
                                        tv.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                                        tv.setText(o);
                                        return tv;
                                    }

                                });
                            }
                        }

                    }


                });
        // The adapter is given terminalLabelDwonHeadEntities, so the list must be filled before
        // this runs; initData only calls initView after filtering.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(terminalLabelDwonHeadEntities);
        // The header is added only outside edit mode, which is why the numbering above takes the
        // layout position as it is in that mode.
        if (!isLook) {
            mAdapter.addHeaderView(addHeadView());
        }


    }

    /***
     * 下载/修改
     */
    final void downterminal() {
        // Refetches the terminal by partner, stores it under the local row id, tells other screens
        // to refresh their labels, and rebuilds this list.
        GetTerminalModel mGetTerminalModel = mModel;
        mGetTerminalModel.getTerminal( terminalEntity.getPartner(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // Only a non-null body reporting isOk is handled; any other response shows the
                // download error toast.
                if (response != null && response.body() != null && response.body().isOk()) {
                    // A detached fragment skips the update, since getString and the list rebuild
                    // need an attached fragment.
                    if (isAdded()) {
                        PageEntity<TerminalEntity> pageEntity = response.body().data;
                        if (pageEntity == null) {
                            SnowToast.showError(getString(R.string.down_message_error));
                        } else {
                            List<TerminalEntity> entities = pageEntity.getCont();
                            if (Lists.isNotEmpty(entities)) {
                                // Only the first terminal in the returned page is used.
                                TerminalEntity data = entities.get(0);
                                // The fetched terminal takes the local row's id so that update
                                // writes over the stored row. When the current terminal has no id,
                                // that row is looked up by partner.
                                if (terminalEntity.getId() == null) {
                                    TerminalEntity entity = TerminalHelper.getInstance().queryTerminal(terminalEntity.getPartner());
                                    data.setId(entity.getId());
                                } else {
                                    data.setId(terminalEntity.getId());
                                }
                                // The database is updated before the refresh event is posted, so
                                // listeners read the new labels.
                                TerminalHelper.getInstance().update(data);

                                //刷新终端详情标贴
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.REFRESH_LABEL));
                                // After the terminal is replaced and the list reset, initView runs
                                // right away on the empty list, and initData's callback calls
                                // initView again once the filtered list is ready.
                                terminalEntity = data;
                                terminalLabelDwonHeadEntities = new ArrayList<>();
                                initData();
                                initView();
                            } else {
                                SnowToast.showError(getString(R.string.down_message_error));
                            }
                        }
                    }
                } else {
                    SnowToast.showError(getString(R.string.down_message_error));
                }
            }
        });

    }


    /*****
     * 添加头布局
     * @return
     */
    private View addHeadView() {

        // The header is a static layout with no data bound to it.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.label_look_head, null);


        return view;
    }
}
