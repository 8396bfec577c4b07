/*
 * Shows a dealer's per-product stock as an expandable list, collects edits and photos for each
 * product, and on submit checks required fields and opens a summary screen with an upload entity.
 * The product list comes from one of three sources, tried in order: a temporary save for this
 * dealer, a network call when a shared-preference flag is set, or locally downloaded stock rows.
 * Which detail rows are shown and which are required comes from a visit field configuration. Every
 * edit posts a ScreenOffWithBackgroundEvent, whose handler here serializes the list back into the
 * temporary save. A search box scrolls to successive products whose name contains the query.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.TempSaveEntity;
import com.zalderio.snowbeer.app.db.helper.DealerInStockDownEntityHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TempSaveEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DealerInStockUploadEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.DealerInstrockBean;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ScreenOffWithBackgroundEvent;
import com.zalderio.snowbeer.app.event.SubmitInStockEvent;
import com.zalderio.snowbeer.app.model.DealerInstrockModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.DealerSaleInstoreEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//经销商实时库存
public class InStockFragment extends BaseFragment {

    /**
     * Outer list; each row is one product with a nested list of editable detail fields.
     */
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    /**
     * Container that receives the inflated search bar at index 0, above the list.
     */
    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    /**
     * Outer adapter over product beans; initData needs it, so initView must build it first.
     */
    private CommonAdapter mAdapter;

    //拍照
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = new ArrayList<>();
    //隐藏字段
    private List<VisitShowHiddenEntity> showHiddenEntities = Lists.newArrayList();
    //经销商信息
    private DistributorsEntity mDistributorsEntity;

    //是否显示最后订单时间头部
    private boolean mHasHeader;
    /**
     * Products being edited; filled by initData, changed in place by TextSwitcher, saved by the
     * screen-off handler and sent on submit.
     */
    private List<DealerInStockUploadEntity.ItZsntjxskcBean> productLists = Lists.newArrayList();

    /**
     * Current trimmed search query, set by goPostion and cleared by the delete button.
     */
    String search;
    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;
    /**
     * Phone clock, elapsed-realtime and server times captured as strings when the view is created;
     * the server time stays null when there is no network.
     */
    String mJdPhoneTime;
    String mJdKJTime;
    String mJdServerTime;
    /**
     * Only the first product ever added gets expanded; the flag is a field, so it stays false
     * across later loops.
     */
    boolean isFirst = true;
    DealerInstrockModel dealerInstrockModel;
    /**
     * Set from the shared-preference flag in initData; it also decides whether bind adds the
     * per-product last-time rows.
     */
    boolean useRealTimeStock;
    /**
     * Last order time shown in the header; kept as the temp save's extra so a restored session
     * shows it again.
     */
    String data;

    /**
     * Expanded state per product id; initData adds an entry for each product, and a clicked row
     * collapses all the others.
     */
    HashMap<String, Boolean> openItem = new HashMap<>();

    /**
     * Index in the adapter data where the next search starts; typing resets it to 0.
     */
    int positon = 0;

    /**
     * The bundle must carry the dealer Parcelable under "KEY_DEALER", read in onViewCreated.
     */
    public static InStockFragment newInstance(Bundle bundle) {
        InStockFragment fragment = new InStockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here so it exists before initData can use it for the network stock call.
        dealerInstrockModel = new DealerInstrockModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instock, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location starts first so the location helper can supply coordinates by the time the user
        // submits.
        startLocation();
        // The dealer must be read before initView and initData, which both query by its partner.
        mDistributorsEntity = getArguments().getParcelable("KEY_DEALER");
        // Captures the three timestamps on a new thread because the server time needs a network
        // call; the emitted value and result are ignored.
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            mJdPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            mJdKJTime = OfflineTimeUtils.getElapsedRealtime() + "";
            if (NetworkUtils.isConnected()) {
                mJdServerTime = TimeUtil.getServerTime();
            }
            if (source != null) {
                source.onNext("");
            }
        }), result -> {
        });
        // initView creates mAdapter, which initData fills, so this order is required.
        initView();
        initData();
        createOfflineDatadir("经销商拜访");
    }

    @OnClick({R.id.tv_edit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_edit) {
            // Opens the day storage report for this dealer's partner code.
            IntentBuilder.Builder()
                    .putExtra("KEY_DEALER_CODE", mDistributorsEntity.getPartner())
                    .startParentActivity(getBaseActivity(), DayStorageReportFragment.class, false);
        }
    }

    /**
     * Fills productLists from the first available source and seeds openItem so only the first
     * product starts expanded.
     */
    private void initData() {
        TempSaveEntity tempSaveEntity = null;
        // A temporary save is keyed by type "TYPE_DEALER_BF_STOCK" and the dealer partner; an
        // empty content string counts as no save.
        tempSaveEntity = TempSaveEntityHelper.getInstance().query("TYPE_DEALER_BF_STOCK", mDistributorsEntity.getPartner());
        //临时保存
        if (tempSaveEntity != null) {
            String content = tempSaveEntity.getContent();
            if (!TextUtils.isEmpty(content)) {
                //如果有临时保存
                productLists = GsonUtil.fromJson(content, new TypeToken<List<DealerInStockUploadEntity.ItZsntjxskcBean>>() {
                }.getType());
                if (Lists.isNotEmpty(productLists)) {
                    for (DealerInStockUploadEntity.ItZsntjxskcBean it : productLists) {
                        if (isFirst) {
                            isFirst = false;
                            openItem.put(it.getZzprodid(), true);
                        } else {
                            openItem.put(it.getZzprodid(), false);
                        }
                    }
                }
                // The saved extra holds the last order time, so a restored session shows the same
                // header.
                data = tempSaveEntity.getExtra();
                if (!TextUtils.isEmpty(data)) {
                    mHasHeader = true;
                    mAdapter.addHeaderView(addHeadView("经销商最后一笔订单时间:", data));
                }
                mAdapter.setNewData(productLists);
                // Returning here skips the preference read, so useRealTimeStock keeps its default
                // false and bind adds no per-product last-time rows.
                return;
            }
        }

        //经销商实时库存，使用经销商实时库存接口
        useRealTimeStock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock", false);
        if (useRealTimeStock) {
            dealerInstrockModel.getDealerInstrockMessage(mDistributorsEntity.getPartner(), new JsonCallback<ResponseJson<DealerInstrockBean>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<DealerInstrockBean>> response) {
                    // A null data body leaves the list empty; the header is added only when a last
                    // order time is present.
                    if (response.body().data != null) {
                        data = response.body().data.getLastOrderTime();
                        if (useRealTimeStock && !TextUtils.isEmpty(data)) {
                            mHasHeader = true;
                            mAdapter.addHeaderView(addHeadView("经销商最后一笔订单时间:", data));
                        }
                        // Network items are mapped to the upload bean: name, id, stock and last
                        // time; the other fields start empty for the user to fill.
                        if (Lists.isNotEmpty(response.body().data.getItems())) {
                            for (DealerInstrockBean.ItemsBean itemsBean :
                                    response.body().data.getItems()) {
                                DealerInStockUploadEntity.ItZsntjxskcBean itZsntjxskcBean = new DealerInStockUploadEntity.ItZsntjxskcBean();
                                itZsntjxskcBean.setZzprdtxt(itemsBean.getProductName());
                                itZsntjxskcBean.setZzprodid(itemsBean.getProductID());
                                itZsntjxskcBean.setZzjcsl(itemsBean.getProductStock());
                                itZsntjxskcBean.setProductLastTime(itemsBean.getProductLastTime());
                                productLists.add(itZsntjxskcBean);
                            }
                            for (DealerInStockUploadEntity.ItZsntjxskcBean it : productLists) {
                                if (isFirst) {
                                    isFirst = false;
                                    openItem.put(it.getZzprodid(), true);
                                } else {
                                    openItem.put(it.getZzprodid(), false);
                                }
                            }
                            mAdapter.setNewData(productLists);
                        }
                    }
                }
            });
        } else {
            //使用本地下载的库存数据
            List<DealerInStockDownEntity> queryEntities = DealerInStockDownEntityHelper.getInstance().query(mDistributorsEntity.getPartner());
            // Offline rows map name, code and balance onto the bean; with no rows the adapter is
            // given an empty list.
            if (Lists.isNotEmpty(queryEntities)) {
                for (DealerInStockDownEntity entity : queryEntities) {
                    DealerInStockUploadEntity.ItZsntjxskcBean itZsntjxskcBean = new DealerInStockUploadEntity.ItZsntjxskcBean();
                    itZsntjxskcBean.setZzprdtxt(entity.getProductnm());
                    itZsntjxskcBean.setZzprodid(entity.getProductcd());
                    itZsntjxskcBean.setZzjcsl(entity.getBalance());
                    productLists.add(itZsntjxskcBean);
                }
            }
            // With duplicate product ids the map keeps one entry, and a later duplicate overwrites
            // it with false.
            for (DealerInStockUploadEntity.ItZsntjxskcBean it : productLists) {
                if (isFirst) {
                    isFirst = false;
                    openItem.put(it.getZzprodid(), true);
                } else {
                    openItem.put(it.getZzprodid(), false);
                }
            }
            mAdapter.setNewData(productLists);
        }
    }

    /**
     * Builds the outer adapter, whose bind lambda creates a nested field list per product, plus
     * the search bar above the list.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        //查询隐藏、显示字段、必填必填，1，显示 0，隐藏 1，必填 0，非必填
        showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZSNTJXSKC", BaseConfig.bftyp_J, mDistributorsEntity);
        showHiddenEntities = ListCustomSortUtils.dealerInStock(showHiddenEntities);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        //顶层adapter
        InStockFragment mContext = this;
        // The bind lambda rebuilds everything for a row on each bind: expand state, header rows,
        // photo view and the nested adapter.
        mAdapter = new CommonAdapter<DealerInStockUploadEntity.ItZsntjxskcBean>(R.layout.item_price_exec_dealer, (helper, item) -> {
            // Keeps this holder out of the recycled pool, so the nested list, watchers and photo
            // view built below stay tied to this row.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_group_title, item.getZzprdtxt());
            RecyclerView rv = helper.getView(R.id.rv_item);

            //展开收缩功能
            helper.getView(R.id.ll_title).setOnClickListener(v -> {
                openItem.put(item.getZzprodid(), !openItem.get(item.getZzprodid()));
                for (Map.Entry<String, Boolean> it : openItem.entrySet()) {
                    if (it.getKey() != item.getZzprodid()) {
                        openItem.put(it.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });

            // Every bound product has a key here because initData put one in for each product in
            // the list.
            if (openItem.get(item.getZzprodid())) {
                helper.getView(R.id.ll_item).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_up_s);
            } else {
                helper.getView(R.id.ll_item).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_down_s);
            }

            // Only the real-time source sets a last time per product, so the offline and restored
            // paths add no such row.
            if (useRealTimeStock) {
                if (!TextUtils.isEmpty(item.getProductLastTime())) {
                    LinearLayout ll_item = helper.getView(R.id.ll_item);
                    ll_item.addView(addHeadView("产品最后出库时间:", item.getProductLastTime()));
                }
            }


            //设置gridrecyview
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            gridLayoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(gridLayoutManager);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            //底层adapter
            List<ItemBean> been = Lists.newArrayList();
            //数据转换方法，过滤隐藏字段
            if (Lists.isNotEmpty(showHiddenEntities)) {
                for (VisitShowHiddenEntity entity : showHiddenEntities) {
                    if (!TextUtils.equals("1", entity.getDispFlag())) {
                        continue;
                    }
                    switch (entity.getField()) {
                        // The ZZJCSL value is shown in its own read-only area instead of as an
                        // editable nested row.
                        case "ZZJCSL":
                            LinearLayout llKc = helper.getView(R.id.ll_kc);
                            llKc.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_kc, item.getZzjcsl());
                            break;
                        case "ZZDQKCL":
                            been.add(new ItemBean(R.string.dealer_stock_dqkcl, item.getZzdqkcl()));
                            break;
                        case "ZZCYSL":
                            been.add(new ItemBean(R.string.dealer_stock_cysl, item.getZzcysl()));
                            break;
                        case "ZZLQJSCRQ1":
                            been.add(new ItemBean(R.string.dealer_stock_lqjscrq1, item.getZzlqjscrq1()));
                            break;
                        case "ZZLQJSL1":
                            been.add(new ItemBean(R.string.dealer_stock_lqjsl1, item.getZzlqjsl1()));
                            break;
                        case "ZZLQJSCRQ2":
                            been.add(new ItemBean(R.string.dealer_stock_lqjscrq2, item.getZzlqjscrq2()));
                            break;
                        case "ZZLQJSL2":
                            been.add(new ItemBean(R.string.dealer_stock_lqjsl2, item.getZzlqjsl2()));
                            break;
                        case "ZZBEIZHU":
                            been.add(new ItemBean(R.string.dealer_stock_bz2, item.getZzjxsmc1()));
                            break;
                        // ZZJXSMC1 makes this row's photo area visible and ties a photo holder to
                        // it.
                        case "ZZJXSMC1":
                            helper.setVisible(R.id.ll_pz, true);
                            LinearLayout linearLayout = helper.getView(R.id.ll_check_type);
                            // This turns the adapter position into a product index by skipping the
                            // header row. Photo holders are stored by that index, so they line up
                            // with productLists because unbound rows below position are filled
                            // with null placeholders before appending.
                            int position = helper.getAdapterPosition();
                            if (mHasHeader) {
                                position = helper.getAdapterPosition() - 1;
                            }
                            while (mAddPhotoViewHolders.size() < position) {
                                mAddPhotoViewHolders.add(null);
                            }
                            if (mAddPhotoViewHolders.size() <= position) {
                                // The click callback stores the tapped photo view's index in the
                                // index field, so onActivityResult knows which holder gets the
                                // returned picture.
                                mAddPhotoViewHolders.add(AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, item.getPhoto(), 4, position, v -> mContext.index = (int) v.getTag(R.id.del)));
                            } else {
                                // On a rebind the existing holder's photos are reused instead of
                                // the bean's, so photos taken since the last save survive a
                                // rebuild.
                                mAddPhotoViewHolders.set(position, AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, mAddPhotoViewHolders.get(position) != null ? mAddPhotoViewHolders.get(position).getDatas() : item.getPhoto(), 4, position, v -> mContext.index = (int) v.getTag(R.id.del)));
                            }
                            break;
                    }
                }
            }
            // Nested adapter: each ItemBean key picks how its row is edited, and each editable row
            // gets a TextSwitcher bound to this product and the outer layout position.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_dealer, (bottomHelper, bottomItem) -> {
                bottomHelper.setText(R.id.tv_title, bottomItem.getKey());
                bottomHelper.setText(R.id.et_number, bottomItem.getValue());
                EditText editText = bottomHelper.getView(R.id.et_number);
                TextView textView = bottomHelper.getView(R.id.tv_choose);
                EditText edit = bottomHelper.getView(R.id.edit);
                switch (bottomItem.getKey()) {
                    // The difference row is read-only; TextSwitcher fills it from the current and
                    // base stock values.
                    case R.string.dealer_stock_cysl:
                        editText.setFocusable(false);
                        editText.setEnabled(false);
                        editText.setHint("");
                        break;
                    // The remark row hides the standard input and uses a separate multi-line
                    // field, with the cursor placed after any existing text.
                    case R.string.dealer_stock_bz2:
                        bottomHelper.getView(R.id.ll_top).setVisibility(View.GONE);
                        bottomHelper.setVisible(R.id.ll_bz, true);
                        edit.setText(bottomItem.getValue());
                        edit.setSelection(bottomItem.getValue() != null ? bottomItem.getValue().length() : 0);
                        edit.addTextChangedListener(new TextSwitcher(item, bottomItem.getKey(), helper.getLayoutPosition()));
                        break;
                    // Date rows show a picker label; TextSwitcher stores the chosen text with
                    // every "-" removed.
                    case R.string.dealer_stock_lqjscrq1:
                    case R.string.dealer_stock_lqjscrq2:
                        bottomHelper.setVisible(R.id.rl_choose, true);
                        bottomHelper.setVisible(R.id.ll, false);
                        bottomHelper.setVisible(R.id.rl_input, false);
                        bottomHelper.setText(R.id.tv_choose, TimeUtil.yyyyMMdd(bottomItem.getValue()));
                        textView.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(10)
                        });
                        textView.addTextChangedListener(new TextSwitcher(item, bottomItem.getKey(), helper.getLayoutPosition()));
                        break;
                    // Quantity rows accept numbers with a decimal point, up to 10 characters.
                    case R.string.dealer_stock_lqjsl1:
                    case R.string.dealer_stock_lqjsl2:
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(10)
                        });
                        editText.addTextChangedListener(new TextSwitcher(item, bottomItem.getKey(), helper.getLayoutPosition()));
                        break;
                    case R.string.dealer_stock_dqkcl:
                        // Current stock input is limited by EdInputemoji.setInputDecimal with 10;
                        // its watcher also recomputes the difference.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        EdInputemoji.setInputDecimal(editText, 10);
                        editText.addTextChangedListener(new TextSwitcher(item, bottomItem.getKey(), helper.getLayoutPosition()));
                        break;
                }

                //日期选择
                bottomHelper.getView(R.id.rl_choose).setOnClickListener(v ->
                {
                    // The picker writes into tv_choose, which fires that row's TextSwitcher.
                    DateUtils.getTimePicker(getActivity(), (TextView) bottomHelper.getView(R.id.tv_choose), 3);
                });
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
        })
        ;

        mRecyclerView.setAdapter(mAdapter);

        //获取搜索器
        View mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);

        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        mSearchViewHolder.findViewById(R.id.layout_my_terminal_num).setVisibility(View.GONE);

        mLinearLayout.addView(mSearchViewHolder, 0);

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Returning true consumes every editor action, not only search.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goPostion();
                }
                return true;
            }
        });

        //监听输入框文字的变化。
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the query restarts the next search from the top of the list.
                positon = 0;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPostion();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field also fires afterTextChanged, which resets positon to 0.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
            }
        });
    }

    /**
     * Formats a timestamp label: every "T" becomes two spaces and every "Z" is removed, so
     * "dateTtimeZ" shows as "date  time" after the prefix.
     */
    private View addHeadView(String Front, String data) {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.time_head, null);
        TextView tvContextTime = view.findViewById(R.id.tv_context_time);
        if (data.contains("T")) {
            data = data.replace("T", "  ");
        }
        tvContextTime.setText(Front + (data.contains("Z") ? data.replace("Z", "") : data));
        return view;
    }

    /**
     * Finds the next product whose name contains the query, starting at positon. Example: names A,
     * AB, C and query "A": the first call scrolls to 0 and sets positon to 1, the second scrolls
     * to 1 and sets it to 2, the third finds nothing and does not scroll.
     */
    private void goPostion() {
        search = editText.getText().toString().trim();
        // The delete icon shows only while the query is not empty.
        if (!TextUtils.isEmpty(search)) {
            imvDelete.setVisibility(View.VISIBLE);
        } else {
            imvDelete.setVisibility(View.GONE);
        }

        List<DealerInStockUploadEntity.ItZsntjxskcBean> entities = mAdapter.getData();
        boolean isNext = false;
        for (int i = positon; i < entities.size(); i++) {
            DealerInStockUploadEntity.ItZsntjxskcBean entity_ = entities.get(i);
            // Products with no name are skipped, so they never match.
            if (!TextUtils.isEmpty(entity_.getZzprdtxt()))
                if (entity_.getZzprdtxt().contains(search)) {
                    isNext = true;
                    positon = i;
                    break;
                }
        }

        // The header shifts each product down one adapter position.
        if (mRecyclerView != null && isNext) {
            if (mHasHeader) {
                mRecyclerView.scrollToPosition(positon + 1);
            } else {
                mRecyclerView.scrollToPosition(positon);
            }
            positon++;
        }
    }

    /**
     * On submit, copies each holder's photos into image records and onto its product, then
     * validates and opens the summary screen.
     */
    @Subscribe
    public void onMessageEvent(SubmitInStockEvent event) {
        // Image type code used both for these records and for photo results handled in
        // onActivityResult.
        final String imageType = "Z0052";

        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            // The loop bound is the smaller of holder count and product count; for example 5
            // holders and 3 products give 3 passes.
            for (int i = 0; i < (mAddPhotoViewHolders.size() < mAdapter.getData().size() ? mAddPhotoViewHolders.size() : mAdapter.getData().size()); i++) {
                // Null slots are products whose photo area was never bound, so they add no images.
                if (mAddPhotoViewHolders.get(i) == null) {
                    continue;
                }
                List<PhotoUploadEntity> list = mAddPhotoViewHolders.get(i).getDatas();
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        PhotoUploadEntity photoUploadEntity = list.get(j);
                        ImageDataEntity imageDataEntity = new ImageDataEntity();
                        imageDataEntity.setDataType("经销商拜访");
                        imageDataEntity.setPhotoId(photoUploadEntity.photoid);
                        imageDataEntity.setTerminalId(mDistributorsEntity.getPartner());
                        imageDataEntity.setImageType(imageType);
                        imageDataEntity.setUrl(photoUploadEntity.getPhoto());
                        imageDataEntity.setDesc(mDistributorsEntity.getNameorg1());//经销商名字
                        imageDataEntity.setAddress("");
                        imageDataEntity.setBussid(productLists.get(i).getZzprodid());//产品ID
                        // Each photo becomes one record tagged with the dealer and the product id
                        // of the same index.
                        addImageEntity(imageDataEntity);
                    }
                    productLists.get(i).setPhoto(mAddPhotoViewHolders.get(i).getDatas());
                }
            }
        }


        // Only when every required field is filled is the upload entity built; otherwise check()
        // has already shown a toast.
        if (check()) {
            DealerInStockUploadEntity commitEntity = new DealerInStockUploadEntity();
            commitEntity.setAppuser(Global.getAppuser());
            commitEntity.getIm_header().setZdfzr(Global.getUser().getPartner());
            commitEntity.getIm_header().setSales_area(Global.getUser().getSales_area());
            commitEntity.getIm_header().setSales_group(Global.getUser().getSales_group());
            commitEntity.getIm_header().setSales_office(Global.getUser().getSales_office());
            commitEntity.getIm_header().setSales_org(Global.getUser().getSales_org());
            commitEntity.getIm_header().setCreated_by(Global.getAppuser());
            commitEntity.getIm_header().setZdbh(mDistributorsEntity.getPartner());
            commitEntity.getIm_header().setDescription(mDistributorsEntity.getNameorg1());
            commitEntity.setIt_zsntjxskc(productLists);
            // mPhotoUploadEntities and mImageEntities are inherited and are not filled in this
            // fragment.
            commitEntity.setLt_photos(mPhotoUploadEntities);
            ImageEntityHelper.getInstance().save(mImageEntities);  //保存图片对应表

            DealerSaleInstoreEntity entity = new DealerSaleInstoreEntity();
            TempSaveEntity allEntity = TempSaveEntityHelper.getInstance().query("TYPE_DEALER_BF_STOCK", mDistributorsEntity.getPartner());
            // Times from an earlier temporary save take priority, so a resumed visit keeps its
            // first capture times.
            if (allEntity != null) {
                entity.zzsjsj1 = allEntity.getZzsjsj1();
                entity.zzsjkjsj = allEntity.getZzsjkjsj();
                entity.zzfwqsj = allEntity.getZzfwqsj();
            } else {
                entity.zzsjsj1 = mJdPhoneTime;
                entity.zzfwqsj = mJdServerTime;
                entity.zzsjkjsj = mJdKJTime;
            }
            // Without a location helper the coordinate and precision fields stay unset.
            if (mLocationHelper != null) {
                entity.zzlatitude1 = mLocationHelper.getLat() + "";
                entity.zzlongitude1 = mLocationHelper.getLon() + "";
                entity.zzprecision1 = mLocationHelper.getPrecision();
            }

            List<DealerSaleInstoreEntity> list_one = Lists.newArrayList();
            list_one.add(entity);
            commitEntity.it_ztab00017x = list_one;
            // The summary screen receives both the dealer and the assembled entity.
            IntentBuilder.Builder()
                    .putExtra("KEY_DEALER", mDistributorsEntity)
                    .putExtra("KEY_INFO", commitEntity)
                    .startParentActivity(getActivity(), DealerSummaryFragment.class, 1);
        }
    }

    /**
     * Checks every product against every field whose ObliFlag is "1" and stops at the first gap.
     * Example: a product with an empty ZZDQKCL value while that field is required shows a toast
     * and returns false.
     */
    private boolean check() {
        for (DealerInStockUploadEntity.ItZsntjxskcBean entity : productLists) {
            for (VisitShowHiddenEntity hiddenEntity : showHiddenEntities) {
                if (!TextUtils.equals("1", hiddenEntity.getObliFlag())) {
                    continue;
                }
                switch (hiddenEntity.getField()) {
                    case "ZZJCSL":
                        if (!isEmpty(entity.getZzjcsl(), getString(R.string.dealer_stock_jcsl), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZDQKCL":
                        if (!isEmpty(entity.getZzdqkcl(), getString(R.string.dealer_stock_dqkcl), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZCYSL":
                        if (!isEmpty(entity.getZzcysl(), getString(R.string.dealer_stock_cysl), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZLQJSCRQ1":
                        if (!isEmpty(entity.getZzlqjscrq1(), getString(R.string.dealer_stock_lqjscrq1), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZLQJSL1":
                        if (!isEmpty(entity.getZzlqjsl1(), getString(R.string.dealer_stock_lqjsl1), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZLQJSCRQ2":
                        if (!isEmpty(entity.getZzlqjscrq2(), getString(R.string.dealer_stock_lqjscrq2), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZLQJSL2":
                        if (!isEmpty(entity.getZzlqjsl2(), getString(R.string.dealer_stock_lqjsl2), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZBEIZHU":
                        if (!isEmpty(entity.getZzjxsmc1(), getString(R.string.dealer_stock_bz2), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                    case "ZZJXSMC1":
                        // A photo list counts as filled only when it has at least one entry; its
                        // toString gives the non-empty value checked.
                        if (!isEmpty(entity.getPhoto() != null && entity.getPhoto().size() > 0 ? entity.getPhoto().toString() : "", getString(R.string.dealer_stock_pz2), entity.getZzprdtxt())) {
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when value has text; when empty it shows the product name, field title and
     * "未填写" as a long toast and returns false.
     */
    private boolean isEmpty(String value, String title, String productName) {
        if (TextUtils.isEmpty(value)) {
            SnowToast.showLong(productName + title + "未填写", false);
            return false;
        }
        return true;
    }

    /**
     * Index of the photo holder that the next activity result goes to; set by the photo view
     * callback.
     */
    private int index;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result is forwarded only when a holder slot exists at index.
            if (Lists.listSize(mAddPhotoViewHolders) > index) {
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商拜访");
                // The holder gets the dealer, the "Z0052" image type and the current address to
                // build its photo record.
                mAddPhotoViewHolders.get(index).onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, "Z0052", UserModel.getInstance().getNowAddress());
            }
        }
    }

    private static void showDialogDismiss(DialogPlus dialog) {
    }


    /**
     * Writes the whole edit state to the temporary save; TextSwitcher posts this event after each
     * edit, so the save follows every change.
     */
    @Subscribe
    public void onMessageEvent(ScreenOffWithBackgroundEvent event) {
        if (event != null) {
            for (int i = 0; i < productLists.size(); i++) {
                DealerInStockUploadEntity.ItZsntjxskcBean bean = productLists.get(i);
                // Copies photos from holders into beans first, so the JSON written below includes
                // them.
                if (mAddPhotoViewHolders != null)
                    if (mAddPhotoViewHolders.size() > i && mAddPhotoViewHolders.get(i) != null) {
                        bean.setPhoto(mAddPhotoViewHolders.get(i).getDatas());
                    }
            }

            TempSaveEntity entity = new TempSaveEntity();
            entity.setAppuser(Global.getAppuser());
            entity.setObjectId(mDistributorsEntity.getPartner());
            entity.setType("TYPE_DEALER_BF_STOCK");
            // An empty list is written as "", which initData treats as no save and reloads stock
            // on the next open.
            if (Lists.isNotEmpty(productLists)) {
                entity.setContent(GsonUtil.toJson(productLists));
            } else {
                entity.setContent("");
            }
            TempSaveEntity allEntity = TempSaveEntityHelper.getInstance().query("TYPE_DEALER_BF_STOCK", mDistributorsEntity.getPartner());
            // Existing save times are kept; otherwise this session's times are used, with nulls
            // turned into empty strings.
            if (allEntity != null) {
                entity.setZzsjsj1(allEntity.getZzsjsj1());
                entity.setZzsjkjsj(allEntity.getZzsjkjsj());
                entity.setZzfwqsj(allEntity.getZzfwqsj());
            } else {
                entity.setZzfwqsj(TextUtils.isEmpty(mJdServerTime) ? "" : mJdServerTime);
                entity.setZzsjkjsj(TextUtils.isEmpty(mJdKJTime) ? "" : mJdKJTime);
                entity.setZzsjsj1(TextUtils.isEmpty(mJdPhoneTime) ? "" : mJdPhoneTime);
            }
            // The last order time goes into extra so initData can rebuild the header.
            entity.setExtra(data);
            entity.setObject(GsonUtil.toJson(mDistributorsEntity));
            // deleteAll runs before save, so the table is cleared each time the new record is
            // written.
            TempSaveEntityHelper.getInstance().deleteAll();
            TempSaveEntityHelper.getInstance().save(entity);
        }
    }

    /**
     * Watcher bound to one product bean and one nested field key; it writes the text into the
     * matching bean field.
     */
    class TextSwitcher extends BaseTextWatcher {
        /**
         * String resource id of the field this watcher edits; it selects the branch in
         * afterTextChanged.
         */
        private int tag;
        private DealerInStockUploadEntity.ItZsntjxskcBean inStockEntity;
        /**
         * Outer adapter layout position captured at bind time, header included; used to find the
         * row and refresh its difference value.
         */
        int position;

        public TextSwitcher(DealerInStockUploadEntity.ItZsntjxskcBean postion, int tag, int position_) {
            this.tag = tag;
            inStockEntity = postion;
            position = position_;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            switch (tag) {
                case R.string.dealer_stock_jcsl://基础库存量
                    inStockEntity.setZzjcsl(s.toString());
                    break;

                case R.string.dealer_stock_cysl://差异数量
                    inStockEntity.setZzcysl(s.toString());
                    break;

                case R.string.dealer_stock_dqkcl:
                    inStockEntity.setZzdqkcl(s.toString());
                    try {
                        // Difference = current stock minus base stock, e.g. "12" and "10" give
                        // "2". A value that cannot be parsed, or a null one, throws and the
                        // difference is set to "".
                        double cysl = Double.parseDouble(inStockEntity.getZzdqkcl()) - Double.parseDouble(inStockEntity.getZzjcsl());
                        // The default-locale format is used; it keeps up to three fraction digits,
                        // so 1.23456 is written as "1.235".
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setGroupingUsed(false);//设置不使用千位分割号
                        inStockEntity.setZzcysl(nf.format(cysl) + "");
                    } catch (Exception e) {
                        inStockEntity.setZzcysl("");
                    } finally {

                        // This refreshes the difference row without a full rebind. It relies on
                        // the outer row still being attached at the layout position captured at
                        // bind time, which counts the header. The difference row is looked up by
                        // its key, so it is skipped when hidden.
                        BaseViewHolder v = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                        if (v != null) {
                            RecyclerView recyclerView = v.itemView.findViewById(R.id.rv_item);
                            List<ItemBean> beans = ((CommonAdapter<ItemBean>) recyclerView.getAdapter()).getData();
                            for (int k = 0; k < beans.size(); k++) {
                                if (beans.get(k).getKey() == R.string.dealer_stock_cysl) {
                                    BaseViewHolder t = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(k);
                                    if (t != null) {
                                        EditText w = t.itemView.findViewById(R.id.et_number);
                                        w.setText(inStockEntity.getZzcysl());
                                    }
                                }
                            }
                        }

                    }
                    break;
                case R.string.dealer_stock_bz2:
                    inStockEntity.setZzjxsmc1(s.toString());
                    break;
                case R.string.dealer_stock_lqjscrq1:
                    // Date text is stored without dashes, so a dash-separated date becomes its
                    // digits only.
                    inStockEntity.setZzlqjscrq1(s.toString().replace("-", ""));
                    break;
                case R.string.dealer_stock_lqjsl1:
                    inStockEntity.setZzlqjsl1(s.toString());
                    break;
                case R.string.dealer_stock_lqjscrq2:
                    inStockEntity.setZzlqjscrq2(s.toString().replace("-", ""));
                    break;
                case R.string.dealer_stock_lqjsl2:
                    inStockEntity.setZzlqjsl2(s.toString());
                    break;
            }
            // Each edit triggers the screen-off handler, which rewrites the temporary save with
            // the current list.
            EventBus.getDefault().post(new ScreenOffWithBackgroundEvent());
        }
    }
}
