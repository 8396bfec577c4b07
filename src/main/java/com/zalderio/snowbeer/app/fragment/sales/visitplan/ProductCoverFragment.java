/*
 * Builds and saves the product cover checklist for a terminal visit: a list with one section of
 * product items (productType 1) and one of competitor items (productType 2). The mode comes from
 * two intent flags: editing the current visit (VISIT_LOOK true), editing a last-visit supervision
 * record (TERMINAL_SUPERVISION_LASTVISIT true), or a read-only view built from a serialized
 * VisitLookBean. The rows come from saved CompletedVisitEntity JSON, or from a network product
 * list merged with price-check product codes and the model's product maps. getTime stamps the
 * load-time fields, and the toolbar click stamps the submit-time fields before submit validates
 * each row and writes both sections back as JSON. An EventBus AI result event updates the pending
 * visit's AI status and rebuilds the list through initData.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.ProductCoverAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalProductEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TimeLongEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.sales.ProductCoverModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.trax.event.ProductCoverAiResultEvent;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * A list fragment backed by ProductCoverModel that also handles the back key itself through
 * FragmentBackHelper.
 */
public class ProductCoverFragment extends BaseListFragment<ProductCoverModel> implements FragmentBackHelper {
    /**
     * The default true is replaced in onViewCreated by the VISIT_LOOK extra, whose own default is
     * also true.
     */
    private boolean isLookVisit = true;
    private TerminalEntity mTerminalEntity;
    /**
     * submit copies the fields ending in 4 onto productType 1 rows and the fields ending in 5 onto
     * productType 2 rows; the in and fw pairs are filled on load and the out and zd pairs on the
     * submit click.
     */
    private String zzaiin4;
    public String zzaiin5;
    private String zzaifw4;
    public String zzfwq5;
    private String zzaiout4;
    public String zzaiout5;
    private String zzaizd4;
    public String zzaizd5;
    private EditText editText;
    private AppCompatImageView imageView;
    /**
     * The trimmed text of the last search, kept so goPostion and the clear button share it.
     */
    String search;
    /**
     * Row index where the next search starts; goPostion advances it past each match and any text
     * edit resets it to 0.
     */
    int positon = 0;
    /**
     * Holds the load-time stamps; submit serializes it into the visit record, and initData
     * replaces it with a stored copy when one parses.
     */
    TimeLongEntity timeLongEntity = new TimeLongEntity();
    /**
     * Filled from intent extras only outside VISIT_LOOK mode; initLookData and the last-visit
     * branch of initData read its bean lists.
     */
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    boolean isLastVisit = false;
    /**
     * The model is created here because initView and addHeadView, both run from onViewCreated,
     * already call into mModel.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new ProductCoverModel(getBaseActivity());
    }

    private ImageView imvDelete;

    /**
     * The flags are read before initView because initView branches on them, and initView runs
     * before any data load because the loaders fill mAdapter and use mTerminalEntity, which
     * initView sets up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        setTitle(R.string.product_convert);
        initView();
        if (isLookVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
            // When the pending visit's product cover AI status is 1, the model is asked to load
            // the AI result instead of building the list now; onMessageEvent later stores the
            // result and calls initData.
            if (completedVisitEntity != null && completedVisitEntity.getProductCoverAiStatus() == 1) {
                // loading ai result.
                mModel.loadAiProductResult();
            } else {
                initData();
            }
        } else {
            // The read-only modes take the visit data from the intent rather than from the local
            // tables.
            visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            // A last-visit record is still editable, so it goes through initData; otherwise the
            // rows come only from the VisitLookBean.
            if (isLastVisit) {
                initData();
            } else {
                initLookData();
            }
        }
    }

    /**
     * Rows are laid out as a product header, one row per product bean, a spacer row, a competitor
     * header and one row per competitor bean. For example, 2 product beans and 3 competitor beans
     * give 1 + 2 + 1 + 1 + 3 = 8 rows. Competitor rows take zzjprd from the bean's record id.
     */
    private void initLookData() {
        List<ProductCoverEntity> coverEntities = Lists.newArrayList();
        List<VisitLookBean.EtBpzhjcBean> et_bpzhjc = visitLookBean.getEt_bpzhjc();
        List<VisitLookBean.EtJpfgBean> et_jpfg = visitLookBean.getEt_jpfg();
        coverEntities.add(new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
        for (VisitLookBean.EtBpzhjcBean etBpzhjcBean : et_bpzhjc) {
            ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
            entity.productType = 1;
            entity.zzbptxt = etBpzhjcBean.getZzbptxt();
            entity.zzbprod = etBpzhjcBean.getZzbprod();
            entity.zzsfys = etBpzhjcBean.getZzsfys();
            coverEntities.add(entity);
        }
        coverEntities.add(new ProductCoverEntity(ProductCoverEntity.TYPE_LINE_HEIGHT_10));
        coverEntities.add(new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
        for (VisitLookBean.EtJpfgBean etJpfgBean : et_jpfg) {
            ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
            entity.productType = 2;
            entity.zzjptxt = etJpfgBean.getZzjptxt();
            entity.zzjprd = etJpfgBean.getRecord_id();
            entity.zzsffg = etJpfgBean.getZzsffg();
            coverEntities.add(entity);
        }
        mAdapter.setNewData(coverEntities);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        if (isLookVisit) {
            mTerminalEntity = (TerminalEntity) getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) {
                return;
            }
            // Only the editable modes get a submit action in the toolbar.
            mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                // On each submit click the emitter block asks for the server time when the network
                // is connected and stores it in zzaiout4 and zzaiout5. A missing or unparsable
                // time leaves both fields as they were. The success consumer then stamps zzaizd4
                // and zzaizd5 from OfflineTimeUtils and calls submit.
                RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        if (NetworkUtils.isConnected()) {
                            String time = TimeUtil.getServerTime();
                            if (!TextUtils.isEmpty(time)) {
                                try {
                                    zzaiout4 = "" + Long.parseLong(time);
                                    zzaiout5 = "" + Long.parseLong(time);
                                } catch (Exception e1) {
                                }
                            }
                        }
                        // One value is emitted whether or not the server time was read, so the
                        // success consumer and submit still run when offline.
                        if (e != null) {
                            e.onNext("");
                        }
                    }
                }), new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        zzaizd4 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                        zzaizd5 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                        submit();
                    }
                }, new Consumer<Throwable>() {
                    // If the emitter block throws, both out fields fall back to
                    // OfflineTimeUtils.getElapsedRealtime and submit still runs, so a failed time
                    // lookup never blocks saving.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        zzaizd4 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                        zzaizd5 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                        zzaiout4 = "" + OfflineTimeUtils.getElapsedRealtime();
                        zzaiout5 = "" + OfflineTimeUtils.getElapsedRealtime();
                        submit();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
                return true;
            });
            addHeadView();
        } else {
            // In last-visit mode the submit action calls submit directly, with no time stamping.
            if (isLastVisit) {
                mTerminalEntity = (TerminalEntity) getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                if (mTerminalEntity == null) {
                    return;
                }
                mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                mToolbar.setOnMenuItemClickListener(item -> {
                    submit();
                    return true;
                });
                addHeadView();
            }
        }
        // The show/hidden config for this terminal decides which columns the adapter shows. In the
        // plain read-only mode mTerminalEntity stays unset when this query runs.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001E6", mTerminalEntity);
        addDefaultItemDecoration();
        mAdapter = new ProductCoverAdapter(isLookVisit, isLastVisit, mShowHiddenEntities);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflates the search bar and inserts it at index 0 of mLinearLayout, so it sits above the
     * list. It wires search and clear actions that work on the adapter's current rows, and shows
     * the AI tips row and the unmodeled product count from the model.
     */
    private void addHeadView() {

        View mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.product_cover_search_view, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        mLinearLayout.addView(mSearchViewHolder, 0);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action returns true and is consumed, but only the IME search action
                // runs a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goPostion();
                }
                return true;
            }
        });
        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restarts the next search from the top of the list.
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
                // Clearing the search resets search and hides the delete icon; setText fires the
                // watcher, which also resets positon to 0.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
            }
        });

        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        // The AI tips row shows only when a pending visit exists and uses the AI result.
        mSearchViewHolder.findViewById(R.id.ll_product_cover_ai_tips).setVisibility(
                completedVisitEntity != null && completedVisitEntity.getUseAiResult() ?
                        View.VISIBLE : View.GONE);
        TextView tvUnModeledProductCount = (TextView) mSearchViewHolder.findViewById(R.id.tv_unmodeled_product_count);
        tvUnModeledProductCount.setText(getString(R.string.txt_unmodeled_product_count,
                Lists.listSize(mModel.getUnModedProduct())));
        mSearchViewHolder.findViewById(R.id.tv_check).setOnClickListener(v -> mModel.showNoCoverProductDialog(getContext()));

        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001E6", mTerminalEntity);
        addDefaultItemDecoration();
        mAdapter = new ProductCoverAdapter(isLookVisit, isLastVisit, mShowHiddenEntities);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Scans rows from positon for the first row whose zzbptxt or zzjptxt contains the trimmed
     * text, scrolls to it and moves positon one past it, so repeated searches step through the
     * matches. For example, with matches at rows 3 and 7, the first search scrolls to 3 and sets
     * positon to 4, the second scrolls to 7 and sets it to 8, and a third finds nothing until the
     * text changes. An empty search matches any row with non-empty text, because every string
     * contains "".
     */
    private void goPostion() {
        search = editText.getText().toString().trim();

        // The delete icon is shown only while there is search text to clear.
        if (!TextUtils.isEmpty(search)) {
            imvDelete.setVisibility(View.VISIBLE);
        } else {
            imvDelete.setVisibility(View.GONE);
        }

        List<ProductCoverEntity> entities = mAdapter.getData();
        boolean isNext = false;


        for (int i = positon; i < entities.size(); i++) {
            ProductCoverEntity productCoverEntity = entities.get(i);
            if (!TextUtils.isEmpty(productCoverEntity.zzbptxt) && productCoverEntity.zzbptxt.contains(search)) {
                positon = i;
                isNext = true;
                break;
            } else if (!TextUtils.isEmpty(productCoverEntity.zzjptxt) && productCoverEntity.zzjptxt.contains(search)) {
                positon = i;
                isNext = true;
                break;
            }
        }

        // When nothing matches, positon and the scroll position stay as they are; the search does
        // not wrap around.
        if (mRecyclerView != null && isNext) {
            mRecyclerView.scrollToPosition(positon);
            positon++;
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Last-visit mode reads the stored supervision record for this terminal's partner and
        // returns with an empty list when none exists.
        if (isLastVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                return;
            }
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();

            // Both flags are set to "1" and the record is saved again, unless flag15 or flag16 is
            // already "0". submit sets both to "0", so a record submitted from this screen keeps
            // its flags when the screen is reopened. A null flag does not equal "0".
            if (!TextUtils.equals(lastVisitFlag.getFlag15(), "0") && !TextUtils.equals(lastVisitFlag.getFlag16(), "0")) {
                lastVisitFlag.setFlag15("1");
                lastVisitFlag.setFlag16("1");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            }
            // A stored timing JSON replaces the default entity only when it parses to a non-null
            // object.
            if (!TextUtils.isEmpty(completedVisitEntity.getTimelong())) {
                TimeLongEntity storedTimeLong = GsonUtil.fromJson(completedVisitEntity.getTimelong(), TimeLongEntity.class);
                if (storedTimeLong != null) {
                    timeLongEntity = storedTimeLong;
                }
            }
            List<ProductCoverEntity> coverEntities = Lists.newArrayList();
            // When neither section has been saved for this record, the rows are built from the
            // intent's VisitLookBean in the same layout as initLookData.
            if (TextUtils.isEmpty(completedVisitEntity.getBpzhjc()) && TextUtils.isEmpty(completedVisitEntity.getJpfg())) {
                List<VisitLookBean.EtBpzhjcBean> et_bpzhjc = visitLookBean.getEt_bpzhjc();
                List<VisitLookBean.EtJpfgBean> et_jpfg = visitLookBean.getEt_jpfg();
                coverEntities.add(new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
                for (VisitLookBean.EtBpzhjcBean etBpzhjcBean : et_bpzhjc) {
                    ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                    entity.productType = 1;
                    entity.zzbptxt = etBpzhjcBean.getZzbptxt();
                    entity.zzbprod = etBpzhjcBean.getZzbprod();
                    entity.zzsfys = etBpzhjcBean.getZzsfys();
                    coverEntities.add(entity);
                }
                coverEntities.add(new ProductCoverEntity(ProductCoverEntity.TYPE_LINE_HEIGHT_10));
                coverEntities.add(new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
                for (VisitLookBean.EtJpfgBean etJpfgBean : et_jpfg) {
                    ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                    entity.productType = 2;
                    entity.zzjptxt = etJpfgBean.getZzjptxt();
                    entity.zzjprd = etJpfgBean.getRecord_id();
                    entity.zzsffg = etJpfgBean.getZzsffg();
                    coverEntities.add(entity);
                }
            } else {
                // Saved sections are restored as stored, each under its own header. submit stores
                // only rows with productType 1 or 2, so the saved lists hold no header or spacer
                // rows. A spacer follows the product section only when that section exists.
                if (!TextUtils.isEmpty(completedVisitEntity.getBpzhjc())) {
                    coverEntities.add(new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
                    List<ProductCoverEntity> bpEntities = GsonUtil.fromJson(completedVisitEntity.getBpzhjc(), new TypeToken<List<ProductCoverEntity>>() {
                    }.getType());
                    coverEntities.addAll(bpEntities);
                    coverEntities.add(new ProductCoverEntity(ProductCoverEntity.TYPE_LINE_HEIGHT_10));
                }
                if (!TextUtils.isEmpty(completedVisitEntity.getJpfg())) {
                    coverEntities.add(new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
                    List<ProductCoverEntity> jpEntities = GsonUtil.fromJson(completedVisitEntity.getJpfg(), new TypeToken<List<ProductCoverEntity>>() {
                    }.getType());
                    coverEntities.addAll(jpEntities);
                }
            }
            mAdapter.setNewData(coverEntities);
        } else {//当前拜访查看
            // Current-visit mode uses the saved visit for this partner and returns with an empty
            // list when none exists.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                return;
            }

            // When nothing has been saved yet, the rows come from the terminal product list on the
            // network instead.
            if (TextUtils.isEmpty(completedVisitEntity.getBpzhjc()) && TextUtils.isEmpty(completedVisitEntity.getJpfg())) {
                getTerminalProduct();
            } else {
                // The model's maps are keyed by product code, as the containsKey lookups on
                // zzbprod and zzjprd show, and they are checked against each saved row.
                Map<String, ProductCoverEntity> bpMap = mModel.getProductMap(completedVisitEntity, 1);
                Map<String, ProductCoverEntity> jpMap = mModel.getProductMap(completedVisitEntity, 2);
                List<ProductCoverEntity> coverEntities = Lists.newArrayList();
                if (!TextUtils.isEmpty(completedVisitEntity.getBpzhjc())) {
                    coverEntities.add(new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
                    List<ProductCoverEntity> bpEntities = GsonUtil.fromJson(completedVisitEntity.getBpzhjc(), new TypeToken<List<ProductCoverEntity>>() {
                    }.getType());
                    // A saved row whose code is in the map updates the map's entry: it keeps the
                    // saved answer if the row was submitted (isAdded), otherwise it is set to "1".
                    // A saved row not in the map is kept, with "0" changed to "2". The map entries
                    // are appended after all saved rows. For example, saved rows A (submitted,
                    // "0") and B ("0") with map {A} give B as "2", followed by the map's A as "0".
                    for (ProductCoverEntity entity : bpEntities) {
                        if (bpMap.containsKey(entity.zzbprod)) {
                            ProductCoverEntity productCoverEntity = bpMap.get(entity.zzbprod);
                            if (entity.isAdded) {
                                productCoverEntity.zzsfys = entity.zzsfys;
                            } else {
                                productCoverEntity.zzsfys = "1";
                            }
                        } else {
                            if (TextUtils.equals(entity.zzsfys, "0")) {
                                entity.zzsfys = "2";
                            }
                            coverEntities.add(entity);
                        }
                    }
                    for (ProductCoverEntity bpEntity : bpMap.values()) {
                        coverEntities.add(bpEntity);
                    }
                    coverEntities.add(new ProductCoverEntity(ProductCoverEntity.TYPE_LINE_HEIGHT_10));
                }
                if (!TextUtils.isEmpty(completedVisitEntity.getJpfg())) {
                    coverEntities.add(new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
                    List<ProductCoverEntity> jpEntities = GsonUtil.fromJson(completedVisitEntity.getJpfg(), new TypeToken<List<ProductCoverEntity>>() {
                    }.getType());
                    // Competitor rows are merged by zzjprd in the same way as the product rows
                    // above, using zzsffg.
                    for (ProductCoverEntity entity : jpEntities) {
                        if (jpMap.containsKey(entity.zzjprd)) {
                            ProductCoverEntity productCoverEntity = jpMap.get(entity.zzjprd);
                            if (entity.isAdded) {
                                productCoverEntity.zzsffg = entity.zzsffg;
                            } else {
                                productCoverEntity.zzsffg = "1";
                            }
                        } else {
                            if (TextUtils.equals(entity.zzsffg, "0")) {
                                entity.zzsffg = "2";
                            }
                            coverEntities.add(entity);
                        }
                    }
                    for (ProductCoverEntity jpEntity : jpMap.values()) {
                        coverEntities.add(jpEntity);
                    }
                }
                mAdapter.setNewData(coverEntities);
            }
            // If a timing record with zzaifw4 already exists, its four load-time stamps are reused
            // so that reopening the screen keeps the first load time. Otherwise getTime records
            // new ones. A timing string that parses to null is replaced by an empty entity first,
            // so getTime has an object to fill.
            String timelong = completedVisitEntity.getTimelong();
            if (timelong != null) {
                timeLongEntity = GsonUtil.fromJson(timelong, TimeLongEntity.class);
                if (timeLongEntity != null && !TextUtils.isEmpty(timeLongEntity.getZzaifw4())) {
                    zzaiin4 = timeLongEntity.getZzaiin4();
                    zzaiin5 = timeLongEntity.getZzaiin5();
                    zzaifw4 = timeLongEntity.getZzaifw4();
                    zzfwq5 = timeLongEntity.getZzfwq5();
                } else {
                    if (timeLongEntity == null) {
                        timeLongEntity = new TimeLongEntity();
                    }
                    getTime();
                }
            } else {
                getTime();
            }
        }
    }

    /**
     * Records the load-time stamps the same way the submit click records its stamps. Each value is
     * written to both the field and timeLongEntity, because submit copies the fields onto rows and
     * serializes timeLongEntity separately.
     */
    private void getTime() {
        RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (NetworkUtils.isConnected()) {
                    String time = TimeUtil.getServerTime();
                    // An empty or unparsable server time leaves zzaiin4 and zzaiin5 unset here,
                    // and the success consumer does not fill them in.
                    if (!TextUtils.isEmpty(time)) {
                        try {
                            zzaiin4 = "" + Long.parseLong(time);
                            zzaiin5 = "" + Long.parseLong(time);
                            timeLongEntity.setZzaiin4(zzaiin4);
                            timeLongEntity.setZzaiin5(zzaiin5);
                        } catch (Exception e1) {
                        }
                    }
                }
                if (e != null) {
                    e.onNext("");
                }
            }
        }), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                zzaifw4 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                zzfwq5 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                timeLongEntity.setZzaifw4(zzaifw4);
                timeLongEntity.setZzfwq5(zzfwq5);
            }
        }, new Consumer<Throwable>() {
            // On failure, the in stamps fall back to OfflineTimeUtils.getElapsedRealtime while the
            // fw stamps still use getNowMillis.
            @Override
            public void accept(Throwable throwable) throws Exception {
                zzaifw4 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                zzfwq5 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                zzaiin4 = "" + OfflineTimeUtils.getElapsedRealtime();
                zzaiin5 = "" + OfflineTimeUtils.getElapsedRealtime();
                timeLongEntity.setZzaifw4(zzaifw4);
                timeLongEntity.setZzfwq5(zzfwq5);
                timeLongEntity.setZzaiin4(zzaiin4);
                timeLongEntity.setZzaiin5(zzaiin5);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * 提交保存
     */
    @Override
    protected void submit() {
        // Each adapter row is marked isAdded; when the visit is reopened, initData's merge reads
        // this to keep the submitted answer instead of forcing "1". The first row that fails
        // validation stops the whole submit and nothing is saved.
        List<ProductCoverEntity> productCoverEntities = mAdapter.getData();
        List<ProductCoverEntity> bpzhjcEntities = Lists.newArrayList();
        List<ProductCoverEntity> jpfgEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(productCoverEntities)) {
            for (ProductCoverEntity productCoverEntity : productCoverEntities) {
                productCoverEntity.isAdded = true;
                if (1 == productCoverEntity.productType) {

// "1代表是 0代表否 2无需判断"
                    if (isMust(productCoverEntity.zzsfys)) {
                        SnowToast.showError(getString(R.string.text_promoter_pj));
                        return;
                    }
                    // The current stamp fields are copied onto each row, so every saved item
                    // carries the same timing values as the visit.
                    productCoverEntity.zzaiin4 = zzaiin4;
                    productCoverEntity.zzaifw4 = zzaifw4;
                    productCoverEntity.zzaiout4 = zzaiout4;
                    productCoverEntity.zzaizd4 = zzaizd4;
                    bpzhjcEntities.add(productCoverEntity);
                } else if (2 == productCoverEntity.productType) {
                    if (isMust2(productCoverEntity.zzsffg)) {
                        SnowToast.showError("竞品" + getString(R.string.text_promoter_pj));
                        return;
                    }
                    productCoverEntity.zzaiin5 = zzaiin5;
                    productCoverEntity.zzfwq5 = zzfwq5;
                    productCoverEntity.zzaiout5 = zzaiout5;
                    productCoverEntity.zzaizd5 = zzaizd5;
                    jpfgEntities.add(productCoverEntity);
                }
            }
        }

        CompletedVisitEntity completedVisitEntity;
        // Last-visit records are saved through CompletedTerminalCheckHelper and current visits
        // through CompletedVisitHelper. Both paths replace the whole timing, competitor and
        // product JSON with this screen's rows, and both move an AI status of 2 to 3.
        if (isLastVisit) {
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());

            completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));
            completedVisitEntity.setJpfg(GsonUtil.toJson(jpfgEntities));
            completedVisitEntity.setBpzhjc(GsonUtil.toJson(bpzhjcEntities));
            if (completedVisitEntity.getProductCoverAiStatus() == 2) {
                completedVisitEntity.setProductCoverAiStatus(3);
            }

            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Setting both flags to "0" keeps initData from resetting them to "1" the next time
            // this record is opened.
            lastVisitFlag.setFlag15("0");
            lastVisitFlag.setFlag16("0");
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());

            completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));
            completedVisitEntity.setJpfg(GsonUtil.toJson(jpfgEntities));
            completedVisitEntity.setBpzhjc(GsonUtil.toJson(bpzhjcEntities));
            if (completedVisitEntity.getProductCoverAiStatus() == 2) {
                completedVisitEntity.setProductCoverAiStatus(3);
            }
            helper.update(completedVisitEntity);
        }
        // The screen closes only after a save that passed validation.
        SnowToast.showShort(R.string.save_success, true);
        finish();
    }

    /**
     * 核心产品强制判断
     */
    private boolean isMust(String chootype) {
        if (checkNeedInput("ZZSFYS") && (TextUtils.isEmpty(chootype) || TextUtils.equals(chootype, "0"))) {
            SnowToast.showError(getString(R.string.text_promoter_pj));
            return true;
        }
        return false;
    }

    /**
     * 竞品强制判断
     */
    private boolean isMust2(String chootype) {
        // The same rule as isMust, applied to competitor rows through the ZZSFFG input setting.
        if (checkNeedInput("ZZSFFG") && (TextUtils.isEmpty(chootype) || TextUtils.equals(chootype, "0"))) {
            SnowToast.showError("竞品" + getString(R.string.text_promoter_pj));
            return true;
        }
        return false;
    }

    /**
     * 获取终端产品列表
     */
    private void getTerminalProduct() {
        mModel.getTerminalProduct(mTerminalEntity, new JsonCallback<ResponseJson<List<TerminalProductEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TerminalProductEntity>>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    showReloadProductDialog();
                } else {
                    List<TerminalProductEntity> productEntities = response.body().data;
                    List<ProductCoverEntity> coverEntities = Lists.newArrayList();
                    coverEntities.add(new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
                    List<PriceExecEntity> priceExecEntities = Lists.newArrayList();

                    // Product codes already covered come from the pending visit's saved price and
                    // inventory check JSON. When that is empty and no products are saved, they
                    // come from the last-visit data bean's price list. Otherwise the code list
                    // stays empty.
                    CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
                    if (completedVisitEntity != null) {
                        if (TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                            if (TextUtils.isEmpty(completedVisitEntity.getProducts())) {
                                DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                                if (dataBean != null) {
                                    priceExecEntities = dataBean.getPriceExec();
                                }
                            }
                        } else {
                            priceExecEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                            }.getType());
                        }
                    }

                    List<String> listProductNo = Lists.newArrayList();
                    if (Lists.isNotEmpty(priceExecEntities)) {
                        for (PriceExecEntity execEntity : priceExecEntities) {
                            listProductNo.add(execEntity.getZzmc());
                        }
                    }

                    Map<String, ProductCoverEntity> bpMap = mModel.getProductMap(completedVisitEntity, 1);
                    Map<String, ProductCoverEntity> jpMap = mModel.getProductMap(completedVisitEntity, 2);

                    for (TerminalProductEntity productEntity : productEntities) {
                        // Products with BrandType "1" form the product section. A row starts at
                        // "0" and becomes "1" when its code appears in the price list.
                        if (TextUtils.equals(productEntity.BrandType, "1")) {

                            ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                            entity.productType = 1;
                            entity.zzbptxt = productEntity.ProductNm;
                            entity.zzbprod = productEntity.ProductCD;
                            entity.zzsfys = "0";
                            entity.isLocal = true;

                            if (listProductNo.contains(entity.zzbprod)) {
                                entity.zzsfys = "1";
                            }

                            // A code already in the model's map marks the map's entry "1" and
                            // drops the new row. Otherwise the row is added, with an untouched "0"
                            // turned into "2". The map entries are appended after the network
                            // rows.
                            if (bpMap.containsKey(entity.zzbprod)) {
                                bpMap.get(entity.zzbprod).zzsfys = "1";
                            } else {
                                if (entity.zzsfys == "0") {
                                    entity.zzsfys = "2";
                                }
                                coverEntities.add(entity);
                            }


                        }
                    }

                    for (ProductCoverEntity bpEntity : bpMap.values()) {
                        coverEntities.add(bpEntity);
                    }

                    // This competitor header follows directly after the product rows, with no
                    // spacer row between the sections.
                    coverEntities.add(new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
                    for (TerminalProductEntity productEntity : productEntities) {
                        // Products with BrandType "2" become competitor rows, set up and merged
                        // with jpMap the same way as the product rows.
                        if (TextUtils.equals(productEntity.BrandType, "2")) {
                            ProductCoverEntity entity = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                            entity.productType = 2;
                            entity.zzjptxt = productEntity.ProductNm;
                            entity.zzjprd = productEntity.ProductCD;
                            entity.zzsffg = "0";
                            entity.isLocal = true;
                            if (listProductNo.contains(entity.zzjprd)) {
                                entity.zzsffg = "1";
                            }

                            if (jpMap.containsKey(entity.zzjprd)) {
                                jpMap.get(entity.zzjprd).zzsffg = "1";
                            } else {
                                if (entity.zzsffg == "0") {
                                    entity.zzsffg = "2";
                                }
                                coverEntities.add(entity);
                            }
                        }
                    }

                    for (ProductCoverEntity jpEntity : jpMap.values()) {
                        coverEntities.add(jpEntity);
                    }

                    mAdapter.setNewData(coverEntities);
                }
            }

            @Override
            public void onError(Response<ResponseJson<List<TerminalProductEntity>>> response) {
                super.onError(response);
                showReloadProductDialog();
            }
        });
    }

    /**
     * Returns true in every case. The editable modes go through createDialogVisit; the read-only
     * mode closes straight away.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Receives AI results through EventBus. A callback of "1" sets both the product cover and
     * price AI statuses of the pending visit to 2, saves the result JSON and rebuilds the rows.
     * Any other result, or a missing one, opens the retry dialog.
     */
    @Subscribe
    public void onMessageEvent(final ProductCoverAiResultEvent event) {
        RespAiResult2 respAiResult = event.getAiResult();
        if (respAiResult != null) {
            if (TextUtils.equals(respAiResult.getCallback(), "1")) {
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity entity = helper.queryNotComplete();
                entity.setProductCoverAiStatus(2);
                entity.setPriceStrackAiStatus(2);
                entity.setAiResult(GsonUtil.toJson(respAiResult));
                helper.update(entity);
                initData();
            } else {
                showReloadReportDialog();
            }
        } else {
            showReloadReportDialog();
        }
    }

    /**
     * The first listener builds the list without the AI result through initData; the second asks
     * the model to load the AI result again.
     */
    private void showReloadReportDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_report_result_null_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v -> {
                    initData();
                },
                v -> {
                    mModel.loadAiProductResult();
                });
    }

    /**
     * The first listener closes the screen; the second fetches the terminal product list again.
     */
    private void showReloadProductDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_load_product_fail_please_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v -> {
                    finish();
                },
                v -> {
                    getTerminalProduct();
                });
    }
}
