/*
 * Shows a list of terminals fetched through TerminalModel and lets the user check exactly one of
 * them, then passes that terminal on when the bottom button is pressed. onAttach creates the
 * model. onViewCreated reads the intent extras, wires the views in initView and starts loading in
 * initData. Loading happens two ways: a location callback loads by position, while getChooseArea
 * loads sales office, group and station data and seeds the default organisation filter. The search
 * box, the department dropdown and the filter popup all reload through getListData, and they share
 * terminalVisitViewBean, searchString and positionChoose as common state.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewLeftHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses mModel, mAdapter, mRecyclerView, mLinearLayout, mSwipeRefreshLayout, mLocationHelper,
 * llBaseBottom, tvChooseBase and mToolbar from BaseRefreshListFragment, so every view lookup here
 * assumes the base layout already exists.
 */
public class PromoterAddTerminalFragment2 extends BaseRefreshListFragment<TerminalModel> {

    private AppCompatImageView imageView;

    private View mSearchViewHolder;

    private View mSortViewHolder;

    /**
     * Stays null until showChooseSx first opens the filter popup, which is why both event handlers
     * check it before forwarding data.
     */
    TerminalVisitViewHolder terminalVisitViewHolder;

    private TextView tvAllType, tvDefaultSort;

    private LinearLayout llAllType, llDefaultSort;

    /**
     * Holds the filter criteria sent with every getListData call. getChooseArea fills in the
     * zorg1/zorg2 fields, showChoose rewrites it and clears the lower-level fields, and the filter
     * popup's result replaces the object entirely.
     */
    TerminalVisitViewBean terminalVisitViewBean = new TerminalVisitViewBean();

    /**
     * Stays null until getChooseArea succeeds, and the department click handler tests it to decide
     * between reloading and opening the dropdown.
     */
    private List<EtSalesOffice> salesOffice;

    private List<EtSalesGroup> salesGroup;

    private List<EtSalesStation> salesStation;

    /**
     * Holds only the stations whose zorg1 and zorg2 match resultData, and is handed to the filter
     * popup as its station choices.
     */
    private List<EtSalesStation> chooseStation = new ArrayList<>();

    /**
     * Holds the last search text that was submitted rather than live edits, so a department or
     * filter change reuses the previous query until search is pressed again.
     */
    String searchString = "";

    private EditText editText;

    private ImageView imvDelete;
    /**
     * Adapter position of the single checked row, with -1 meaning none. Every list load resets it,
     * because the old positions no longer refer to the same terminals.
     */
    int positionChoose = -1;

    /**
     * The sales group currently chosen; getChooseArea defaults it to the first group and the
     * dropdown callback replaces it.
     */
    EtSalesGroup resultData;

    /**
     * Taken from the KEY_TYPE extra; submit compares it with "TYPE_PROMOTER_BATCH_SCHEDULING" to
     * pick where the chosen terminal goes.
     */
    private String mType;
    /**
     * Taken from the KEY_USERBP extra, defaulting to false; submit reads it only when mType does
     * not match the batch scheduling type.
     */
    boolean booleanExtra = false;

    /**
     * Replaced by getWorkMan's result before each filter popup opens, and passed into that popup.
     */
    private List<TaskPersonBean> YwdbEntities = Lists.newArrayList();
    /**
     * Lives in the search header and shows the row count of the latest load, for example "12个终端"
     * for twelve rows.
     */
    private TextView myTerminalNum;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so the model exists before any load runs; getList and getListData also
        // recreate it if it is null.
        mModel = new TerminalModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extras are read on every view creation, before initView, and are only used later in
        // submit.
        mType = getActivity().getIntent().getStringExtra("KEY_TYPE");
        booleanExtra = getActivity().getIntent().getBooleanExtra("KEY_USERBP", false);
        // initView must run first: the load callbacks started by initData write to tvAllType and
        // myTerminalNum, which initView looks up.
        initView();
        initData();
    }

    private void initData() {
        // Each call builds a new LocationHelper whose callback reloads the list using the received
        // location.
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                // A null location is ignored, so the current list stays as it is.
                if (bdLocation != null) {
                    getList(bdLocation);
                }
            }
        });
        getChooseArea();
    }

    private void initView() {
        setTitle(getString(R.string.text_select_terminal));

        // The sort bar is inserted as child 0 of mLinearLayout, above the list, so it stays fixed
        // while the rows scroll.
        mSortViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sort2, mLinearLayout, false);
        mLinearLayout.addView(mSortViewHolder, 0);

        llAllType = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_type);
        tvAllType = (TextView) mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);

        // The search bar is inflated without a parent because it is attached below as the adapter
        // header, where it scrolls with the rows.
        mSearchViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.search_terminal_visit, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        llBaseBottom.setVisibility(View.VISIBLE);

        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        // The bottom button is the only path to submit; its label "添加已选" is set in code rather
        // than taken from a resource.
        tvChooseBase.setOnClickListener(v -> submit());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.plan_add_terminal_item,
                (helper, item) -> {
                    // Names are cut to their first 20 characters, so a 25-character name shows
                    // only characters 0 to 19. getZzddzdmc must not be null here.
                    helper.setText(R.id.tv_title, item.getZzddzdmc().length() >= 20 ? item.getZzddzdmc().substring(0, 20) : item.getZzddzdmc());

                    // Null codes become "" because a Java switch on a null String throws
                    // NullPointerException; "" matches no case and sets nothing.
                    String type = item.getYwx() == null ? "" : item.getYwx();
                    String sale = item.getCooperation() == null ? "" : item.getCooperation();

                    // The visit-time view is hidden, but its text is still filled in below.
                    helper.setVisible(R.id.tv_visit_time, false);
                    if (!TextUtils.isEmpty(item.getLast_visit())) {
                        String data;
                        // The date "0000-00-00" is shown as "无", just like an empty date; any
                        // other value is reformatted by StringUtils.getTime with the pattern
                        // yyyy-MM-dd.
                        if (TextUtils.equals(item.getLast_visit(), "0000-00-00")) {
                            data = getResources().getString(R.string.text_distance_date) + "无";
                        } else {
                            data = getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLast_visit(), "yyyy-MM-dd");
                        }
                        helper.setText(R.id.tv_visit_time, data);
                    }else {
                        helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");
                    }

                    // Each of the four ywx codes selects a type icon; any other code sets no image
                    // on this row.
                    switch (type) {
                        case "ZSNM01":
                            helper.setImageResource(R.id.iv_type, R.mipmap.ic_ka);
                            break;
                        case "ZSNM02":
                            helper.setImageResource(R.id.iv_type, R.mipmap.ic_tshop);
                            break;
                        case "ZSNM03":
                            helper.setImageResource(R.id.iv_type, R.mipmap.ic_ktv);
                            break;
                        case "ZSNM04":
                            helper.setImageResource(R.id.iv_type, R.mipmap.ic_restrant);
                            break;
                    }

                    // Each cooperation code "01" to "05" sets both a label and a background; other
                    // codes leave tv_type untouched.
                    switch (sale) {
                        case "01":
                            helper.setText(R.id.tv_type, "专销");
                            helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type2_bg);
                            break;
                        case "02":
                            helper.setText(R.id.tv_type, "强势混销");
                            helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type3_bg);
                            break;
                        case "03":
                            helper.setText(R.id.tv_type, "弱势混销");
                            helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type4_bg);
                            break;
                        case "04":
                            helper.setText(R.id.tv_type, "空白");
                            helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type5_bg);
                            break;
                        case "05":
                            helper.setText(R.id.tv_type, "绝对强势");
                            helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type1_bg);
                            break;
                    }

                    helper.setText(R.id.tv_describe, item.getZzdddz());
                    CheckBox cbChoose = helper.getView(R.id.cb_choose);

                    // The checked state is derived from positionChoose at bind time, and the
                    // entity's stored flag is overwritten to match. With positionChoose at -1,
                    // every bound row ends up unchecked.
                    if (positionChoose == helper.getAdapterPosition()) {
                        item.setIsChoose(true);
                    } else {
                        item.setIsChoose(false);
                    }
                    cbChoose.setChecked(item.getIsChoose());
                    // Clearing every item's flag, then refreshing every row, unchecks the row that
                    // was checked before, even one scrolled off screen. Tapping the checked row
                    // again keeps it checked.
                    cbChoose.setOnClickListener(v -> {
                        // Saving the position means later rebinds, including the
                        // notifyDataSetChanged below, keep this row checked.
                        positionChoose = helper.getAdapterPosition();
                        List<SupervisionTerminalEntity> data = mAdapter.getData();
                        for (SupervisionTerminalEntity entity : data) {
                            entity.setIsChoose(false);
                        }
                        item.setIsChoose(true);
                        mAdapter.notifyDataSetChanged();
                    });
                }));
        // The search bar becomes the adapter header, so it appears even when the list is empty.
        mAdapter.setHeaderView(mSearchViewHolder);
        setEmptyNomsgHead(mAdapter);

        // Pull-to-refresh is turned off. The listener below would otherwise re-run initData,
        // creating a new LocationHelper and reloading the organisation data.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            mSwipeRefreshLayout.setRefreshing(false);
        });

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Shows a search action on the keyboard, which the editor-action listener below handles.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon appears only while the box holds at least one character.
                if (s.toString().length() > 0) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
            }
        });

        imvDelete.setOnClickListener(v -> {
            // Clearing the box also resets searchString and reloads at once with the current
            // filter, without waiting for search to be pressed.
            editText.setText("");
            searchString = editText.getText().toString();
            getListData(terminalVisitViewBean, searchString);
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH triggers a load, but true is returned for every action,
                // so other actions are consumed without doing anything.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchString = editText.getText().toString();
                        getListData(terminalVisitViewBean, searchString);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The search icon does the same thing as the keyboard search action.
                searchString = editText.getText().toString();
                getListData(terminalVisitViewBean, searchString);
            }
        });

        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter popup needs the personnel list, so this click fetches it first;
                // showChooseSx runs only after that request succeeds.
                getWorkMan();
            }
        });

        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the organisation data has not loaded yet, this click retries the load instead
                // of opening the dropdown, and a later click opens it.
                if (salesOffice == null) {
                    getChooseArea();
                } else {
                    showChoose();
                }
            }
        });
    }

    @Override
    protected void submit() {
        super.submit();
        // Collects every entity flagged as chosen. Selection is single-choice, and only
        // entityList.get(0) is ever passed on.
        List<SupervisionTerminalEntity> entityList = new ArrayList<>();
        List<SupervisionTerminalEntity> data = mAdapter.getData();
        if (Lists.isNotEmpty(data)) {
            for (SupervisionTerminalEntity entity : data) {
                if (entity.getIsChoose()) {
                    entityList.add(entity);
                }
            }
        }

        if (entityList.size() > 0) {
            // There are three routes: batch scheduling posts one event type, the KEY_USERBP case
            // posts another, and the default starts PromoterWorkAllFragment with the terminal.
            // Each route then finishes this screen.
            if (TextUtils.equals(mType, "TYPE_PROMOTER_BATCH_SCHEDULING")) {
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL, entityList.get(0)));
                finish();
            } else {
                if (booleanExtra) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_CHECK_TERMINAL_LIST, entityList.get(0)));
                    finish();
                } else {
                    startActivity(PromoterWorkAllFragment.class, entityList.get(0));
                    finish();
                }
            }
        } else {
            // Shown whenever no row is flagged, including when the list is empty.
            SnowToast.showError("必须选择一个终端");
        }
    }

    private void showChoose() {
        // The dropdown receives the groups, the offices and the current resultData, and reports
        // the user's choice through the lambda.
        TerminalVisitViewLeftHolder holder = new TerminalVisitViewLeftHolder(getBaseActivity(), salesGroup, salesOffice, resultData,
                resultDataNew -> {

                    resultData = resultDataNew;

                    // A null choice only resets the label to "选择部门"; the filter bean, the stations
                    // and the list stay unchanged.
                    if (resultData == null) {
                        tvAllType.setText("选择部门");
                    } else {
                        tvAllType.setText(resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                        // The stations are rebuilt from scratch so that only those under the new
                        // zorg1/zorg2 pair remain.
                        if (chooseStation.size() > 0) {
                            chooseStation.clear();
                        }

                        for (EtSalesStation etSalesStation : salesStation) {
                            if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) &&
                                    TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                                chooseStation.add(etSalesStation);
                            }
                        }

                        // distanceType is set to 1 only when the bean's isShowDistance is already
                        // true.
                        if (terminalVisitViewBean.isShowDistance()) {
                            terminalVisitViewBean.setDistanceType(1);
                        }

                        terminalVisitViewBean.setZorg1(resultData.getZorg1());
                        terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                        terminalVisitViewBean.setZorg2(resultData.getZorg2());
                        terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                        // Every field below the chosen group is blanked, so criteria picked under
                        // the previous group do not carry over to the new one.
                        terminalVisitViewBean.setZorg3("");
                        terminalVisitViewBean.setZorg3_txt("");
                        terminalVisitViewBean.setYwdb("");
                        terminalVisitViewBean.setYwdbname("");
                        terminalVisitViewBean.setJxs("");
                        terminalVisitViewBean.setJxsname("");
                        terminalVisitViewBean.setBflx("");
                        terminalVisitViewBean.setBflxname("");
                        terminalVisitViewBean.setXy("");
                        terminalVisitViewBean.setYwx("");
                        terminalVisitViewBean.setZdyjlx("");
                        terminalVisitViewBean.setZdyjlxname("");
                        terminalVisitViewBean.setZdejlx("");
                        terminalVisitViewBean.setZdejlxname("");
                        terminalVisitViewBean.setZdsjlx("");
                        terminalVisitViewBean.setZdsjlxname("");
                        terminalVisitViewBean.setHzfs("");
                        terminalVisitViewBean.setDlwz("");
                        // The reload uses the new organisation, the cleared filters and the last
                        // submitted search text.
                        getListData(terminalVisitViewBean, searchString);
                    }
                });
        // The dropdown spans the full width and opens under the department bar.
        holder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        holder.showAsDropDown(llAllType);
    }

    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event != null) {
            if (event.mDistributorsEntity != null) {
                DistributorsEntity distributorsEntity = event.mDistributorsEntity;
                if (terminalVisitViewHolder != null) {
                    terminalVisitViewHolder.setDealer(distributorsEntity);
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TERMINAL_VISIT_VIEW_OPTIONS) {
                TerminalTypeEntity typeEntity = (TerminalTypeEntity) event.objectEvent;
                if (terminalVisitViewHolder != null) {
                    terminalVisitViewHolder.setTerminalType(typeEntity);
                }
            }
        }
    }

    private void showChooseSx() {
        // The filter label is highlighted while the popup is open; the dismiss listener below
        // restores the normal colour, icon and background.
        tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_filter_s);
        tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableRight,null);

        llDefaultSort.setBackgroundResource(R.drawable.bg_eaf2fc);
        // A new popup is built on every open from the current bean, chooseStation and
        // YwdbEntities. Its result replaces terminalVisitViewBean and reloads with the current
        // search text.
        terminalVisitViewHolder = new TerminalVisitViewHolder(getBaseActivity(), terminalVisitViewBean, chooseStation,YwdbEntities, new TerminalVisitViewHolder.OnClickListener() {
            @Override
            public void result(TerminalVisitViewBean bean) {
                terminalVisitViewBean = bean;
                getListData(terminalVisitViewBean, searchString);
            }

        });

        terminalVisitViewHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        terminalVisitViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen, anchored at the right edge relative to the toolbar.
        terminalVisitViewHolder.showAtLocation(mToolbar, Gravity.RIGHT,0,0);
        terminalVisitViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_323232));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_filter_n);
                tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableRight,null);
                llDefaultSort.setBackgroundColor(ContextCompat.getColor(getBaseActivity(),R.color.white));
            }
        });
    }

    private void getWorkMan() {
        TaskModel taskModel = new TaskModel(getBaseActivity());
        // A fresh TaskModel is created for each request to fetch the people that feed the filter
        // popup.
        taskModel.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // Every failure (null response, body or data, or an unsuccessful status) returns
                // silently, so the popup simply does not open.
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().data != null) {
                            if (response.isSuccessful()) {
                                TaskPerson data = response.body().data;
                                if (data == null) {
                                    SnowToast.showError("数据信息异常");
                                } else {
                                    // The list is replaced on each successful fetch, never
                                    // appended to.
                                    YwdbEntities = data.getEt_sub();
                                    showChooseSx();
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    private void getList(BDLocation location) {
        if (mModel == null) {
            mModel = new TerminalModel(getBaseActivity());
        }
        // Loads terminals for the given location and shares its result handling with getListData.
        mModel.getTerminalListData(location, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // The selection is cleared before the new data arrives, so no old position
                        // stays checked on a different terminal.
                        positionChoose = -1;
                        List<SupervisionTerminalEntity> data = response.body().data;
                        // An empty or null result still replaces the data, and the no-message
                        // header is reapplied so the empty view shows.
                        if (Lists.isEmpty(data)) {
                            mAdapter.setNewData(data);
                            setEmptyNomsgHead(mAdapter);
                        } else {
                            mAdapter.setNewData(data);
                        }
                        // A null list is counted as zero, so the label reads "0个终端".
                        myTerminalNum.setText((data == null ? 0 : data.size()) + "个终端");

                    }
                }
            }
        });
    }

    //获取列表数据
    private void getListData(TerminalVisitViewBean visitViewBean, String searchString) {
        if (mModel == null) {
            mModel = new TerminalModel(getBaseActivity());
        }
        // Sends the fixed first argument "Y" together with the filter bean and search text; the
        // results replace the list just as in getList.
        mModel.getTerminalListData("Y", visitViewBean, searchString, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null) {
                    if (response.body() != null) {
                        List<SupervisionTerminalEntity> data = response.body().data;
                        // The selection is cleared before the data changes, for the same reason as
                        // in getList.
                        positionChoose = -1;
                        if (Lists.isEmpty(data)) {
                            mAdapter.setNewData(data);
                            setEmptyNomsgHead(mAdapter);
                        } else {
                            mAdapter.setNewData(data);
                        }
                        myTerminalNum.setText((data == null ? 0 : data.size()) + "个终端");
                    }
                }
            }
        });
    }
    //获取销售处和销售组
    private void getChooseArea() {
        MessageModel messageModel = new MessageModel(getBaseActivity());
        // Fetches the sales office, group and station lists in one request.
        messageModel.chooseType2(new JsonCallback<ResponseJson<EtSalesBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<EtSalesBean>> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().data != null) {
                            EtSalesBean etSalesBean = response.body().data;
                            // All three lists are stored even if the checks below fail, so a later
                            // department click finds salesOffice set and opens the dropdown
                            // instead of reloading.
                            salesOffice = etSalesBean.getEt_sales_office();
                            salesGroup = etSalesBean.getEt_sales_group();
                            salesStation = etSalesBean.getEt_sales_station();
                            // A default is chosen only when both the office and group lists are
                            // non-empty; the first group becomes resultData.
                            if (salesOffice.size() > 0) {
                                if (salesGroup.size() > 0) {
                                    resultData = salesGroup.get(0);
                                    tvAllType.setText(resultData == null ? "选择部门" : resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                                    // Like showChoose, chooseStation is cleared first so it holds
                                    // only the matching stations.
                                    chooseStation.clear();
                                    // Keeps only the stations under the default group's zorg1 and
                                    // zorg2, the same matching rule as showChoose.
                                    for (EtSalesStation etSalesStation : salesStation) {
                                        if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) &&
                                                TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                                            chooseStation.add(etSalesStation);
                                        }
                                    }
                                    // Only the organisation fields are seeded; the list is not
                                    // reloaded here, so the location callback or a later search
                                    // produces the first rows shown.
                                    terminalVisitViewBean.setZorg1(resultData.getZorg1());
                                    terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                                    terminalVisitViewBean.setZorg2(resultData.getZorg2());
                                    terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

}
