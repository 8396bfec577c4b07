/*
 * Shows a paged, pull-to-refresh list of terminals for promotion checks, loaded through
 * VisitItemModel and narrowed by a dealer filter and a terminal-type filter. Any change of filter,
 * search text or sort sets mPageNo back to 1 and calls getPromotionTerminal; load-more raises it,
 * and a failed page lowers it again. A sequence counter stamps every request so that only the
 * newest response changes the adapter. Each row can be expanded to show action buttons, with the
 * open row tracked in flagMap. The start-check button first fetches the terminal's promotion
 * policies and opens PromotionExecFragment only once the user picks one.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.PromotionEntity;
import com.zalderio.snowbeer.app.entity.PromotionPolicyEntity;
import com.zalderio.snowbeer.app.entity.PromotionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.PromotionExecFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PromotionExecTerminalFragment extends BaseRefreshListFragment<VisitItemModel> {

    /**
     * Dealer filter label. addOldHeadView assigns it, and onMessageEvent updates it when a dealer
     * is chosen.
     */
    private TextView mText1;
    private LinearLayout llDefaultSort;
    private LinearLayout llAllType;
    private View mSortViewHolder;
    private View mSearchViewHolder;
    private TextView myTerminalNum;
    private AppCompatImageView imageView;
    private EditText editText;
    private ImageView imvDelete;

    /**
     * Terminal-type filter passed to getPromotionExecTerminal; the empty string is used when the
     * drop-down is cleared.
     */
    private String mTerminalType = "";
    /**
     * Dealer code for the request, set in onMessageEvent after it is run through
     * StringUtils.exToLengthZero with length 10.
     */
    private String mDealerCode = "";
    /**
     * Page to request next. Filter changes reset it to 1, load-more increments it, and
     * onPageFailed steps it back after a failed later page.
     */
    private int mPageNo = 1;
    /**
     * Incremented by every request. A callback whose captured value no longer matches is ignored,
     * so a slow reply to an older filter or page cannot overwrite a newer one.
     */
    private int mRequestSeq = 0;


    /**
     * Index of the chosen sort option; it is handed to PopwindowHolder so the popup opens with
     * that entry selected.
     */
    int sortType = 0;
    /**
     * Selections returned by ChooseTypeViewHolder, kept here and passed back in so the dialog
     * reopens with the previous choices.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * Expanded state per terminal code. Every row loaded is entered as false, and the sort and
     * type dialogs replace it with a new map.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();

    @Override
    public void onAttach(Context context) {
        // The model must exist before onViewCreated starts the first request, so it is created
        // here, when the fragment attaches.
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: initView creates mAdapter, which addOldHeadView then needs for
        // setHeaderView, and only after both is the first page requested.
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_sales_promotion_exec);

        initView();
        addOldHeadView();

        getPromotionTerminal();
    }

    /**
     * Builds a sort/type bar at index 0 of mLinearLayout and a search header on the adapter. It
     * uses mAdapter, so it can only run after initView.
     */
    private void addHeadView() {
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort, mLinearLayout, false);
        mLinearLayout.addView(mSortViewHolder, 0);

        llAllType = mSortViewHolder.findViewById(R.id.ll_all_type);
        mSortViewHolder.findViewById(R.id.tvAllType);

        llDefaultSort = mSortViewHolder.findViewById(R.id.ll_default_sort);
        TextView tvDefaultSort = mSortViewHolder.findViewById(R.id.tvDefaultSort);

        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        mAdapter.setHeaderView(mSearchViewHolder);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box has text.
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                // Every edit restarts from page 1. Because of the request sequence, only the reply
                // to the last keystroke is applied.
                mPageNo = 1;
                getPromotionTerminal();

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNo = 1;
                getPromotionTerminal();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and reloads
                // page 1.
                editText.setText("");
            }
        });

        //排序方式选择
        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position of the picked label becomes sortType, so the order of these three
                // entries defines the sort indexes.
                ArrayList<String> lists = new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次检查时间-倒序");
                lists.add("按上次检查时间-升序");

                dialogChooseRight(tvDefaultSort, lists);
            }
        });

        //终端类型筛选
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type dialog opens only when TimeUtil.isFastClick() returns true.
                if (TimeUtil.isFastClick()) {
                    dialogChooseLeft();
                }
            }
        });

    }

    private void initView() {

        // Each row binds a PromotionTerminalEntity and adds details for the terminal code taken
        // from the local TerminalHelper store, when it is there.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        mAdapter = new CommonAdapter<PromotionTerminalEntity>(R.layout.item_my_terminal_new, (helper, entity) -> {
            helper.setText(R.id.tv_title, entity.tmnnm);
            // The adapter position counts the header row as well, so the first terminal is
            // numbered 1, not 0.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, entity.address);
            helper.setText(R.id.tv_visit_time, "上次检查时间：" + (TextUtils.isEmpty(entity.lastvisittime) ? "无" : entity.lastvisittime));
            // A null result means the terminal is not in the local store; the type icon and sales
            // badge are then hidden.
            TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(entity.tmncd);
            if (terminal != null) {
                String zzstoretype1 = terminal.getZzstoretype1(); //终端类型
                String zzfld00005v = terminal.getZzfld00005v(); //销售重点
                // Null is turned into "" because a switch on a null String throws
                // NullPointerException. Any unlisted code falls to the default icon.
                zzstoretype1 = TextUtils.isEmpty(zzstoretype1) ? "" : zzstoretype1;
                switch (zzstoretype1) {
                    case "ZSNM01":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                        break;
                    case "ZSNM02":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                        break;
                    case "ZSNM03":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                        break;
                    case "ZSNM04":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                        break;
                    default:
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                        break;
                }

                // Same normalisation as above. Empty or unknown codes get the same text and
                // background as case "04".
                zzfld00005v = TextUtils.isEmpty(zzfld00005v) ? "" : zzfld00005v;
                switch (zzfld00005v) {
                    case "01":
                        helper.setText(R.id.tv_type_choose, "专销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                        break;
                    case "02":
                        helper.setText(R.id.tv_type_choose, "强势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                        break;
                    case "03":
                        helper.setText(R.id.tv_type_choose, "弱势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                        break;
                    case "04":
                        helper.setText(R.id.tv_type_choose, "空白");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                        break;
                    case "05":
                        helper.setText(R.id.tv_type_choose, "绝对强势");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                        break;
                    default:
                        helper.setText(R.id.tv_type_choose, "空白");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                        break;
                }

            } else {
                helper.setVisible(R.id.tv_type_choose, false);
                helper.setVisible(R.id.imvType, false);
            }
            setEmptyNomsgHead(mAdapter);
            helper.setVisible(R.id.view_drow, true);
            helper.setVisible(R.id.tv_visit_time, true);
            helper.setVisible(R.id.btn_start_navigation, false);

            helper.setText(R.id.btn_terminal_details, "终端详情");
            helper.setVisible(R.id.btn_visit_history, false);
            helper.setText(R.id.btn_visit_history, "检查历史");
            helper.setText(R.id.btn_start_visit, "开始检查");

            // The expand panel and arrow direction follow this row's flag in flagMap.
            if (flagMap.get(entity.tmncd) != null && flagMap.get(entity.tmncd)) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }

            if (flagMap.get(entity.tmncd)) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }

            // A tap flips this row's flag and then sets every other key to false, so at most one
            // row is open. For example, with A open, tapping B makes B true and A false.
            // notifyDataSetChanged then rebinds all rows so their arrows redraw.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(entity.tmncd, !flagMap.get(entity.tmncd));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(entity.tmncd, entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });

            // Registers the three buttons so their clicks reach setOnItemChildClickListener below
            // rather than the row's own listener.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit);


        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child-click positions index the data list, not the adapter rows, so the header does
            // not shift this lookup.
            PromotionTerminalEntity promotionTerminalEntity = (PromotionTerminalEntity) mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_terminal_details:
                    //终端详情
                    TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(promotionTerminalEntity.tmncd);
                    if (terminal != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_DISPLAY");
                        bundle.putParcelable("KEY_TERMINAL", terminal);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else {
                        SnowToast.showError("只支持查看本人负责终端详情");
                    }
                    break;
                case R.id.btn_visit_history:
                    //检查历史
                    TerminalEntity terminalEntity = new TerminalEntity();
                    terminalEntity.setNameorg1(promotionTerminalEntity.tmnnm);
                    terminalEntity.setPartner(promotionTerminalEntity.tmncd);
                    terminalEntity.setZzadddetail(promotionTerminalEntity.address);

                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getBaseActivity(), PromotionCheckHistoryFragment.class);
                    break;
                case R.id.btn_start_visit:
                    //开始检查
                    TerminalEntity terminalEntity2 = new TerminalEntity();
                    terminalEntity2.setNameorg1(promotionTerminalEntity.tmnnm);
                    terminalEntity2.setPartner(promotionTerminalEntity.tmncd);
                    terminalEntity2.setZzadddetail(promotionTerminalEntity.address);

                    // Nothing opens yet: getPromotionPolicy shows the policy picker, and
                    // navigation waits for the user's choice there.
                    getPromotionPolicy(terminalEntity2);
                    break;

            }

        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Ends load-more while page 1 reloads; the success handler then sets loadMoreEnd or
            // loadMoreComplete again from the new data.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            getPromotionTerminal();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so that a refresh and a load-more are not both shown as
            // running.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getPromotionTerminal();
        }, mRecyclerView);

    }

    /**
     * Adds a header with two pickers: a dealer picker and a terminal-type picker. It calls
     * mAdapter.setHeaderView, so initView must run first.
     */
    private void addOldHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.two_conditions_layout, null);
        mText1 = view.findViewById(R.id.tvAllType);
        TextView mText2 = view.findViewById(R.id.tvDefaultSort);

        mText1.setHint(R.string.text_dealer);
        mText2.setHint(R.string.business_line);

        mText1.setOnClickListener(v -> {
            // The chosen dealer does not come back through a result here. It arrives as a
            // DealerSearchEvent handled by onMessageEvent.
            IntentBuilder.Builder()
                    .putExtra("KEY_KEY1", Global.getOffice())//组织机构
                    .putExtra("KEY_KEY2", Global.getSalesGroup())//销售组织
                    .putExtra("KEY_KEY3", Global.getSalesStation())
                    .startParentActivity(getBaseActivity(), DealerListFragment.class);
        });

        mText2.setOnClickListener((v) -> {
            // The options come from base data of kind ZZSTORE_TYPE1. The first callback applies
            // the picked entry's getI_if value as the filter, and the second clears it; both
            // reload page 1.
            List<BaseDataEntity.BaseDataContentEntity> entities = getDropDownList("ZZSTORE_TYPE1");
            BottomDropDownDialogHolder.createDialog(getContext(), entities, (adapter1, view12, position1, id) -> {
                BaseDataEntity.BaseDataContentEntity o = entities.get(position1);
                mText2.setText(o.getDescription());
                mTerminalType = o.getI_if();
                mPageNo = 1;
                getPromotionTerminal();
            }, Gravity.CENTER, v1 -> {
                mTerminalType = "";
                mText2.setText("");
                mPageNo = 1;
                getPromotionTerminal();
            });
        });

        mAdapter.setHeaderView(view);

    }

    /**
     * 获取终端详情
     */
    public void getTerminal(String zdbh, int type) {
        // Loads one terminal by code and, when the list is not empty, opens its first entry in
        // AllTerminalTypeNewFragment in display mode. A null data block shows an error toast only
        // when type is 1. An empty list or a failed response does nothing.
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(zdbh, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> data = response.body().data;
                    if (data == null) {
                        if (type == 1)
                            SnowToast.showError("当前终端详情错误");
                        return;
                    }
                    List<TerminalEntity> cont = data.getCont();
                    if (Lists.isNotEmpty(cont)) {
                        TerminalEntity entity = cont.get(0);
                        if (entity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TYPE_DISPLAY");
                            bundle.putParcelable("KEY_TERMINAL", entity);
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        }
                    }
                }
            }
        });
    }

    private void getPromotionTerminal() {
        // The sequence number and page are copied at call time, so the callbacks compare and use
        // the values from when this request was sent, not the current fields.
        final int requestSeq = ++mRequestSeq;
        final int pageNo = mPageNo;
        mModel.getPromotionExecTerminal(mDealerCode, mTerminalType, pageNo, new JsonCallback<ResponseJson<PromotionEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromotionEntity>> response) {
                // A reply to an older request is dropped without touching the adapter or mPageNo.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Only a non-null body with data and errcode CODE_OK counts as success. Anything
                // else is handled as a failed page.
                if (response != null && response.body() != null && response.body().data != null && response.body().errcode == ResponseJson.CODE_OK) {
                    PromotionEntity promotionEntity = response.body().data;
                    if (promotionEntity != null) {
                        List<PromotionTerminalEntity> data = promotionEntity.data;
                        if (Lists.isNotEmpty(data)) {
                            for (PromotionTerminalEntity entity : data) {
                                // Each newly loaded row starts collapsed. Keys from earlier pages
                                // stay in the map when more pages are added.
                                flagMap.put(entity.tmncd, false);
                            }
                        }

                        // Page 1 replaces the list, for refresh and filter changes, while later
                        // pages are appended after what is already shown.
                        if (pageNo == 1) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }

                        // Paging ends when a page is empty or the adapter holds at least
                        // totalcount rows. For example, with totalcount 25 and 10 rows per page,
                        // the sizes go 10, 20, 25, and loadMoreEnd fires after the third page.
                        if (!Lists.isNotEmpty(data) || mAdapter.getData().size() >= promotionEntity.totalcount) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A malformed or non-OK reply is handled the same way as a network error.
                    onPageFailed(pageNo);
                }
            }

            @Override
            public void onError(Response<ResponseJson<PromotionEntity>> response) {
                super.onError(response);
                // The same stale check as onSuccess applies, so an old failure cannot roll back a
                // newer page number.
                if (requestSeq == mRequestSeq) {
                    onPageFailed(pageNo);
                }
            }

            @Override
            public void onFinish() {
                // This runs for every request, stale ones included, so the pull-to-refresh spinner
                // always stops.
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * A failure on page 1 leaves the list and counter as they are. A failure on a later page steps
     * mPageNo back and marks load-more failed. For example, if page 3 fails, mPageNo becomes 2,
     * and the next load-more asks for page 3 again.
     */
    private void onPageFailed(int pageNo) {
        if (pageNo > 1) {
            mPageNo = pageNo - 1;
            mAdapter.loadMoreFail();
        }
    }

    private void getPromotionPolicy(TerminalEntity entity) {
        // Requests the policies for the terminal's partner code. A response that is not successful
        // shows nothing, and an empty list shows an error toast.
        mModel.getPromotionPolicy(entity.getPartner(), new JsonCallback<ResponseJson<List<PromotionPolicyEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<PromotionPolicyEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    List<String> strings = Lists.newArrayList();
                    ArrayList<PromotionPolicyEntity> entities = (ArrayList<PromotionPolicyEntity>) response.body().data;
                    if (Lists.isNotEmpty(entities)) {
                        for (PromotionPolicyEntity entity : entities) {
                            // Labels are built as description followed by type in parentheses, in
                            // the same order as entities, so the picker's position maps straight
                            // back to the policy.
                            strings.add(entity.policydesc + "(" + entity.getType() + ")");
                        }

                        UtilsPopWindow uu = UtilsPopWindow.getInstance();
                        uu.showDialogXieYiWindow(getBaseActivity(), "", strings);
                        // UtilsPopWindow is reached through getInstance, and the confirm listener
                        // is set on it after the window is shown. Confirming passes the chosen
                        // policy, the terminal and KEY_FROM_HOME true to PromotionExecFragment.
                        uu.setOnXieyiInterFace(new UtilsPopWindow.OnXieyiInterFace() {
                            @Override
                            public void onConfirmClick(int position) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_POLICY", (Parcelable) entities.get(position))
                                        .putExtra("KEY_TERMINAL", entity)
                                        .putExtra("KEY_FROM_HOME", true)
                                        .startParentActivity(getBaseActivity(), PromotionExecFragment.class);
                            }
                        });
                    } else {
                        SnowToast.showError("当前经销商暂无数据");
                    }
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event != null) {
            DistributorsEntity distributorsEntity = event.mDistributorsEntity;
            if (TextUtils.isEmpty(distributorsEntity.getPartner())) {
                mText1.setText("");
            } else {
                mText1.setText(distributorsEntity.getNameorg1());
            }
            mDealerCode = distributorsEntity.getPartner();
            mDealerCode = StringUtils.exToLengthZero(10, mDealerCode);
            mPageNo = 1;
            getPromotionTerminal();
        }
    }

    /**
     * Shows the sort popup below llDefaultSort with the current sortType selected. A pick starts
     * the spinner, shows the label, clears expansion state, stores the index as sortType and
     * reloads page 1.
     */
    void dialogChooseRight(TextView tvAllState, ArrayList<String> listType) {
        WindowManager wm = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels / 2;
        int hight = outMetrics.heightPixels;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortType, listType,
                new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mSwipeRefreshLayout.setRefreshing(true);

                        tvAllState.setText("" + listType.get(position));

                        // A new map drops all expanded rows; the next successful response fills it
                        // again with false entries.
                        flagMap = Maps.newHashMap();

                        sortType = position;
                        mPageNo = 1;
                        getPromotionTerminal();
                    }
                });
        popwindowHolder.showAsDropDown(llDefaultSort);
    }

    void dialogChooseLeft() {
        int llTopHeight = mSortViewHolder.findViewById(R.id.ll_all_type).getHeight();
        int mScreenHeight = ScreenUtils.getScreenHeight();
        int navBarHeight = BarUtils.getNavBarHeight();
        int mToolbarHeight = mToolbar.getHeight();
        // The popup fills the space below the type bar. For example, with a 1920 px screen, a 144
        // px navigation bar, a 120 px bar and a 168 px toolbar, the height is 1920 - 72 - 120 -
        // 168 = 1560.
        int popheight = mScreenHeight - navBarHeight / 2 - llTopHeight - mToolbarHeight;

        ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), new ChooseTypeViewHolder.OnClickListener() {
            @Override
            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                // Stores the dialog's maps so they are passed back in next time, resets expansion
                // state, and reloads with the current mPageNo.
                leftMap = lMap;
                rightMap = rMap;

                flagMap = Maps.newHashMap();

                mSwipeRefreshLayout.setRefreshing(true);
                getPromotionTerminal();
            }
        }, leftMap, rightMap);
        chooseTypeViewHolder.setHeight(popheight);
        chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        chooseTypeViewHolder.showAsDropDown(llAllType);
    }

}
