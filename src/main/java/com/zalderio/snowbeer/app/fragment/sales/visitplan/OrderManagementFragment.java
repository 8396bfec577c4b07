/*
 * Shows and edits a terminal visit's order rows in one of three modes picked from the VISIT_LOOK
 * and TERMINAL_SUPERVISION_LASTVISIT extras: editing the current visit, editing the last visit, or
 * read-only display of server rows. initView builds the adapter before initData or initLookData
 * fill it. Watchers and click handlers write edits straight into the OrderManageEntity objects of
 * mOrderManageEntities. Products and dealers chosen on other screens come back through EventBus
 * events into that same list. submit validates the rows, stores them as JSON in the visit record
 * and may send dealer SMS. In last-visit mode, the server rows in oldentities are a baseline, and
 * fields that differ from it turn red.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SMSEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.SMSModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.OrderManageJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 订货管理
 */

public class OrderManagementFragment extends BaseListFragment implements FragmentBackHelper {
    /**
     * Terminal from the KEY_PARAM extra, set only in the two edit modes. Its partner id keys the
     * stored visit record in initData and submit, and its name and address begin each SMS.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Rows shown in the edit modes. The adapter is handed this same list. Watchers, dealer
     * selection, product adds and deletes all change it before submit serializes it.
     */
    List<OrderManageEntity> mOrderManageEntities = new ArrayList<>();
    /**
     * Index into mOrderManageEntities of the row whose dealer field was tapped. It stays -1 until
     * the first tap, and the DealerSelectEvent handler ignores events while it is -1.
     */
    int position = -1;
    /**
     * Read from VISIT_LOOK (default true); true means editing the current visit. With both flags
     * false the screen is read-only.
     */
    private boolean isLookVisit = true;
    /**
     * Read from TERMINAL_SUPERVISION_LASTVISIT (default false). It selects the last-visit record
     * for loading and saving, and it turns on change colouring against oldentities.
     */
    private boolean isLastVisit = false;
    /**
     * Server copy of the visit, read from VISIT_LOOK_DATA when VISIT_LOOK is false. Its
     * et_ztab0001ck rows feed both the read-only list and the last-visit baseline.
     */
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    //上次拜访历史
    List<OrderManageEntity> oldentities = new ArrayList<>();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both flags must be read before initView, which branches on them to decide whether to
        // load the terminal, add the save action and wire up editing.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        setTitle(R.string.common_t_order_management);

        // initView must run before the data loaders, because it sets mTerminalEntity,
        // mShowHiddenEntities and mAdapter, and initData and initLookData use them.
        initView();
        //是否是修改
        if (isLookVisit) {
            initData();
        } else {
            // The server record is read here because both remaining paths need it: initLookData
            // shows it, and initData's last-visit path uses it as fallback and baseline.
            visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit) { //上次拜访记录表查询
                initData();
            } else {
                initLookData();
            }
        }
    }

    /**
     * Read-only mode. It copies eight fields of each server row into a new OrderManageEntity in
     * oldentities and shows that list. A null or empty row list returns or skips setNewData, so
     * the adapter is left untouched.
     */
    private void initLookData() {
        List<VisitLookBean.EtZtab0001ckBean> et_ztab0001ck = visitLookBean.getEt_ztab0001ck();
        if (et_ztab0001ck == null) return;
        for (VisitLookBean.EtZtab0001ckBean etZtab0001ckBean : et_ztab0001ck) {
            OrderManageEntity entity = new OrderManageEntity();
            entity.setZzcpms2(etZtab0001ckBean.getZzcpms2());
            entity.setZzfhsms(etZtab0001ckBean.getZzfhsms());
            entity.setZzddsl(etZtab0001ckBean.getZzddsl());
            entity.setZzshrq(etZtab0001ckBean.getZzshrq());
            entity.setZzdxgys(etZtab0001ckBean.getZzdxgys());
            entity.setZzddglbz(etZtab0001ckBean.getZzddglbz());
            entity.setZzsku(etZtab0001ckBean.getZzsku());
            entity.setZzfhs(etZtab0001ckBean.getZzfhs());
            oldentities.add(entity);
        }
        if (Lists.isNotEmpty(oldentities)) {
            mAdapter.setNewData(oldentities);
        }
    }

    /**
     * Loads the editable rows. In last-visit mode it takes the stored last-visit JSON, falling
     * back to the server rows, and also builds oldentities from the server rows for highlighting.
     * Otherwise it takes the current visit record's JSON. A missing record returns before
     * setNewData.
     */
    private void initData() {
        if (isLastVisit) { //如果是上次拜访
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) return;
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            //如果不是点击了不跟进  需要更改
            if (!TextUtils.equals(lastVisitFlag.getFlag8(), "0")) {
                lastVisitFlag.setFlag8("1");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            }
            // Stored JSON takes priority. The server rows are used only when nothing was saved
            // offline.
            String json = completedVisitEntity.getOrderManage();
            if (!TextUtils.isEmpty(json)) {
                mOrderManageEntities = GsonUtil.fromJson(json, new TypeToken<List<OrderManageEntity>>() {
                }.getType());
            } else { //离线没有数据  用服务器数据
                // Appends to the field's initial empty list, so without offline JSON the editable
                // rows start as the server's rows.
                List<VisitLookBean.EtZtab0001ckBean> et_ztab0001ck = visitLookBean.getEt_ztab0001ck();
                if (Lists.isNotEmpty(et_ztab0001ck)) {
                    for (VisitLookBean.EtZtab0001ckBean etZtab0001ckBean : et_ztab0001ck) {
                        OrderManageEntity entity = new OrderManageEntity();
                        entity.setZzcpms2(etZtab0001ckBean.getZzcpms2());
                        entity.setZzfhsms(etZtab0001ckBean.getZzfhsms());
                        entity.setZzddsl(etZtab0001ckBean.getZzddsl());
                        entity.setZzshrq(etZtab0001ckBean.getZzshrq());
                        entity.setZzdxgys(etZtab0001ckBean.getZzdxgys());
                        entity.setZzddglbz(etZtab0001ckBean.getZzddglbz());
                        entity.setZzsku(etZtab0001ckBean.getZzsku());
                        entity.setZzfhs(etZtab0001ckBean.getZzfhs());
                        mOrderManageEntities.add(entity);
                    }
                }
            }
            //服务器记录用于对比的
            List<VisitLookBean.EtZtab0001ckBean> et_ztab0001ck = visitLookBean.getEt_ztab0001ck();
            // Built separately from mOrderManageEntities, so the baseline rows are different
            // objects from the rows the watchers edit. If they were shared, each edit would also
            // change its own baseline and nothing would turn red.
            List<OrderManageEntity> entities = new ArrayList<>();//服务器记录用于对比的
            if (Lists.isNotEmpty(et_ztab0001ck)) {
                for (VisitLookBean.EtZtab0001ckBean etZtab0001ckBean : et_ztab0001ck) {
                    OrderManageEntity entity = new OrderManageEntity();
                    entity.setZzcpms2(etZtab0001ckBean.getZzcpms2());
                    entity.setZzfhsms(etZtab0001ckBean.getZzfhsms());
                    entity.setZzddsl(etZtab0001ckBean.getZzddsl());
                    entity.setZzshrq(etZtab0001ckBean.getZzshrq());
                    entity.setZzdxgys(etZtab0001ckBean.getZzdxgys());
                    entity.setZzddglbz(etZtab0001ckBean.getZzddglbz());
                    entity.setZzsku(etZtab0001ckBean.getZzsku());
                    entity.setZzfhs(etZtab0001ckBean.getZzfhs());
                    entities.add(entity);
                }
            }
            // The Gson round trip produces new objects again, so the baseline holds no instances
            // that the adapter rows also hold.
            oldentities = GsonUtil.fromJson(GsonUtil.toJson(entities), new TypeToken<List<OrderManageEntity>>() {
            }.getType());

        } else {
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) return;
            String json = completedVisitEntity.getOrderManage();
            if (!TextUtils.isEmpty(json)) {
                mOrderManageEntities = GsonUtil.fromJson(json, new TypeToken<List<OrderManageEntity>>() {
                }.getType());
            }
            // When the stored JSON is empty or parses to no rows, a new list is used so that
            // product adds and the adapter have a list to work on.
            if (Lists.isEmpty(mOrderManageEntities)) {
                mOrderManageEntities = Lists.newArrayList();
            }
        }
        // Both branches that reach here pass mOrderManageEntities itself. Later in-place changes
        // are shown by calling setNewData with it again.
        mAdapter.setNewData(mOrderManageEntities);
    }

    /**
     * Sets up the toolbar, the hidden-field config, the row adapter and its header. The terminal,
     * save action and config are loaded only in the two edit modes, and a missing KEY_PARAM
     * returns before the adapter is created. Read-only mode gets no header, save action or
     * long-click delete.
     */
    private void initView() {
        if (isLookVisit) {
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
            if (mTerminalEntity == null) {
                return;
            }
            // Menu item id 0 is the save action. The listener calls submit for any menu item
            // click.
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            //  要把右按钮弄成可点击
            mToolbar.setOnMenuItemClickListener((MenuItem item) -> {
                submit();
                return true;
            });
            /**获取隐藏字段**/
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001CK", mTerminalEntity);
        } else {
            if (isLastVisit) {
                mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
                if (mTerminalEntity == null) {
                    return;
                }
                mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                mToolbar.setOnMenuItemClickListener((MenuItem item) -> {
                    submit();
                    return true;
                });
                /**获取隐藏字段**/
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001CK", mTerminalEntity);
            }
        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds one order row. Visibility rules run only in the edit modes. Values are set before
        // any listener is attached. The edit modes then attach watchers and click handlers that
        // write into this row's item, and changeColor runs last.
        mAdapter = new CommonAdapter<OrderManageEntity>(R.layout.item_order_management_new, (helper, item) -> {

            if (isLookVisit||isLastVisit) {
                // Hidden fields use INVISIBLE rather than GONE, so they keep their space and the
                // row layout does not shift between configs.
                if (checkNeedShow("ZZFHS")) {
                    helper.getView(R.id.ll_jxs).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_jxs).setVisibility(View.INVISIBLE);
                }
                if (checkNeedShow("ZZDDSL")) {
                    helper.getView(R.id.ll_ddsl).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_input).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_ddsl).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.rl_input).setVisibility(View.INVISIBLE);
                }
                if (checkNeedShow("ZZSHRQ")) {
                    helper.getView(R.id.tv_shrq).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_choose).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_shrq).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.rl_choose).setVisibility(View.INVISIBLE);
                }
                if (checkNeedShow("ZZDXGYS")) {
                    helper.getView(R.id.ll_dx).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_dx).setVisibility(View.INVISIBLE);
                }
                if (checkNeedShow("ZZDDGLBZ")) {
                    helper.getView(R.id.ll_bz).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_bz).setVisibility(View.INVISIBLE);
                }
            }
            // The holder is not recycled, so the watchers and listeners attached below stay tied
            // to this row's item and are not reused by another row.
            helper.setIsRecyclable(false);
                // These setText calls come before this bind attaches its watchers, so filling the
                // views does not write back into the item through them.
                helper.setText(R.id.tv_title, item.getZzcpms2())
                        .setText(R.id.et_num, item.getZzddsl())
                        .setText(R.id.et_date, item.getZzshrq())
                        .setText(R.id.et_remark, item.getZzddglbz())
                        .setText(R.id.et_dealer, item.getZzfhsms());
                RelativeLayout rl_choose = helper.getView(R.id.rl_choose);
                TextView textView = helper.getView(R.id.et_date);
                // The placeholder is set for an empty date before the date watcher is added, so it
                // is never stored as the date.
                if (TextUtils.isEmpty(item.getZzshrq())) {
                    helper.setText(R.id.et_date, getString(R.string.please_choose));
                }
                TextView rb1 = helper.getView(R.id.rb1);
                TextView rb2 = helper.getView(R.id.rb2);
                // SMS flag: a value equal to text_judge_yes highlights rb1; any other value,
                // including empty, highlights rb2.
                if (TextUtils.equals(getString(R.string.text_judge_yes), item.getZzdxgys())) {
                    rb1(rb1, rb2);
                } else {
                    rb2(rb1, rb2);
                }
                //如果不是修改的时候
                if (!isLookVisit&&!isLastVisit) {
                    helper.getView(R.id.et_num).setEnabled(false);
                    helper.getView(R.id.et_remark).setEnabled(false);
                } else { //修改和上次拜访

                    ((EditText) helper.getView(R.id.et_num)).addTextChangedListener(new CustomTextWatcher(R.id.et_num, item, (EditText) helper.getView(R.id.et_num)));
                    ((EditText) helper.getView(R.id.et_remark)).addTextChangedListener(new CustomTextWatcher(R.id.et_remark, item, (EditText) helper.getView(R.id.et_remark)));
                    EdInputemoji.setInput(((EditText) helper.getView(R.id.et_num)));
                    EdInputemoji.setInput(((EditText) helper.getView(R.id.et_remark)));

                    // The date view is a plain TextView, so the TextView constructor is chosen.
                    // The et_date branch of afterTextChanged recolours textView, which only that
                    // constructor sets.
                    textView.addTextChangedListener(new CustomTextWatcher(R.id.et_date, item, textView));

                    rl_choose.setOnClickListener((v) -> {
                        // The picker is given the date TextView itself. Text it sets there reaches
                        // item.zzshrq through the watcher added just above.
                        DateUtils.getTimePicker(getActivity(), textView, 18);
                    });
                    // 备注输入框在列表中可自行滚动
                    ((EditText) helper.getView(R.id.et_remark)).setOnTouchListener((v, event) -> {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                    helper.getView(R.id.et_dealer).setOnClickListener((v) -> {
                        // The dealer screen opens only when TimeUtil.isFastClick() returns true.
                        if (TimeUtil.isFastClick()) {
                            // The row's current dealer id, if it has one, is passed in KEY_LIST
                            // together with single-select mode.
                            ArrayList<String> dealerList = Lists.newArrayList();
                            if (!TextUtils.isEmpty(item.getZzfhs())) {
                                dealerList.add(item.getZzfhs());
                            }
                            IntentBuilder.Builder()
                                    .putExtra("KEY_LIST", dealerList)
                                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                    .startParentActivity(getActivity(), DealerSelectFragment.class);
                            // Adapter position 0 is the header added in the edit modes, so
                            // subtracting 1 gives the list index. A tap on the third row, at
                            // adapter position 3, stores 2, and the DealerSelectEvent handler
                            // reads it later.
                            position = helper.getAdapterPosition() - 1;
                        }
                    });
                    rb1.setOnClickListener((v) -> {
                        String first0 = getString(R.string.text_judge_yes);
                        // rb1 stores the text_judge_yes string, which submit compares against to
                        // decide on an SMS for this row. rb2 stores an empty string, which never
                        // matches.
                        item.setZzdxgys(first0);
                        rb1(rb1, rb2);
                    });
                    rb2.setOnClickListener((v) -> {
                        item.setZzdxgys("");
                        rb2(rb1, rb2);
                    });
                    // Registers the row container with the child long-click listener set up in
                    // initView, which deletes the row.
                    helper.addOnLongClickListener(R.id.ll_order_management);
                }
            // Runs on every bind in all modes, but only changes colours in last-visit mode with a
            // non-empty baseline.
            changeColor(textView,helper.getView(R.id.et_dealer),helper.getView(R.id.et_num),helper.getView(R.id.et_remark),item);
        });
        if (isLookVisit || isLastVisit) {
            // A long-press asks for confirmation and then removes the row from
            // mOrderManageEntities. The lambda's own position parameter is used here, not the
            // field of the same name.
            mAdapter.setOnItemChildLongClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                DialogPlus dialog = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), v -> {
                    // The position passed here already has the header offset removed, so it is
                    // the list index.
                    mOrderManageEntities.remove(position);
                    // Handing the adapter the same list again redraws it without the removed row.
                    mAdapter.setNewData(mOrderManageEntities);
                });
                dialog.show();
                return true;
            });
            // The header holds the add-products entry. It exists only in the edit modes, and those
            // are the only modes where the dealer click applies the -1 offset.
            mAdapter.addHeaderView(headview());
        }

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Colours a bound row's date, dealer, quantity and remark against the baseline. All four start
     * red and each goes back to color_333333 if a baseline row with the same SKU holds an equal
     * value. Example: baseline quantity "10", edited "12", other fields equal, so only the
     * quantity stays red. A SKU absent from oldentities stays fully red.
     */
    private void changeColor(TextView etDateView, TextView jxsTextView, EditText etNum, EditText etRemark, OrderManageEntity orderManageEntity) {
            if (isLastVisit&&Lists.isNotEmpty(oldentities)){
                etDateView.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
                jxsTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
                etNum.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
                etRemark.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
                for (OrderManageEntity entity:oldentities){
                    if (TextUtils.equals(entity.getZzsku(),orderManageEntity.getZzsku())){
                        if (TextUtils.equals(entity.getZzshrq(),orderManageEntity.getZzshrq())){
                            etDateView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                        // The dealer is compared by its display name zzfhsms, not by the id in
                        // zzfhs.
                        if (TextUtils.equals(entity.getZzfhsms(),orderManageEntity.getZzfhsms())){
                            jxsTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                        if (TextUtils.equals(entity.getZzddsl(),orderManageEntity.getZzddsl())){
                            etNum.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                        if (TextUtils.equals(entity.getZzddglbz(),orderManageEntity.getZzddglbz())){
                            etRemark.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                    }

                }
            }
    }

    /**
     * Highlights rb2 with blue text and a selected background and draws rb1 plain. It only changes
     * appearance; the item's flag is set by the click handlers.
     */
    private void rb2(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        rb2.setBackgroundResource(R.drawable.choose_right_bg);
        rb2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
    }

    /**
     * Mirror of rb2: highlights rb1 and draws rb2 plain.
     */
    private void rb1(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg);
        rb1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        rb2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Builds the "add new" header. Its click opens the product picker in multiple-select mode and
     * passes the SKUs already listed in KEY_SKU, plus the terminal's store type, sales office and
     * area. The chosen products come back through the AddProductEvent handler.
     */
    private View headview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.title_add, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.add_new));
        tv_title.setOnClickListener((v) -> {
            ArrayList<String> skus = Lists.newArrayList();
            if (Lists.isNotEmpty(mOrderManageEntities)) {
                for (OrderManageEntity entity : mOrderManageEntities) {
                    skus.add(entity.getZzsku());
                }
            }
            // getSalesOffice receives the terminal's partnerguid, or an empty string when there is
            // no terminal.
            String terminalArea = getSalesOffice(mTerminalEntity != null ? mTerminalEntity.getPartnerguid() : "");
            IntentBuilder.Builder()
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_PRODUCT_TYPE", "Z0010001")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                    .putExtra("KEY_TERMINAL_AREA", terminalArea)
                    .putExtra("KEY_SKU", skus)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });
        return view;
    }

    /**
     * Validates, saves, optionally sends SMS, then closes. Each row is checked for dealer,
     * quantity, delivery date and remark, each only when the config marks it required. The first
     * gap shows an error naming the product and returns before anything is saved. A missing visit
     * record also shows a failure and saves nothing.
     */
    @Override
    protected void submit() {
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }

        //短信发送
        SMSEntity smsEntity = null;
        // Becomes true only inside the row loop, and that loop runs only after smsEntity is
        // created, so a null smsEntity is never sent.
        boolean hasSms = false;
        if (Lists.isNotEmpty(mOrderManageEntities)) {
            smsEntity = new SMSEntity(Global.getAppuser(), Global.getUser().getSales_area());
            for (OrderManageEntity orderManageEntity : mOrderManageEntities) {
                if (checkNeedInput("ZZFHS") && TextUtils.isEmpty(orderManageEntity.getZzfhs())) {
                    SnowToast.showError(getString(R.string.text_submit_fail)
                            + orderManageEntity.getZzcpms2()
                            + getString(R.string.order_management_tv_consignor)
                            + getString(R.string.text_not_write));
                    return;
                }
                if (checkNeedInput("ZZDDSL") && TextUtils.isEmpty(orderManageEntity.getZzddsl())) {
                    SnowToast.showError(getString(R.string.text_submit_fail)
                            + orderManageEntity.getZzcpms2()
                            + getString(R.string.order_management_tv_order_num)
                            + getString(R.string.text_not_write));
                    return;
                }
                if (checkNeedInput("ZZSHRQ") && TextUtils.isEmpty(orderManageEntity.getZzshrq())) {
                    SnowToast.showError(getString(R.string.text_submit_fail)
                            + orderManageEntity.getZzcpms2()
                            + getString(R.string.tv_delivery_date)
                            + getString(R.string.text_not_write));
                    return;
                }
                if (checkNeedInput("ZZDDGLBZ") && TextUtils.isEmpty(orderManageEntity.getZzddglbz())) {
                    SnowToast.showError(getString(R.string.text_submit_fail)
                            + orderManageEntity.getZzcpms2()
                            + getString(R.string.text_remarks)
                            + getString(R.string.text_not_write));
                    return;
                }
                //短信处理
                if (TextUtils.equals(orderManageEntity.getZzdxgys(), getString(R.string.text_judge_yes))) {
                    DistributorsEntity distributorsEntity = DistributorsHelper.getInstance().queryById(orderManageEntity.getZzfhs());
                    if (distributorsEntity != null && !TextUtils.isEmpty(distributorsEntity.getZztelphone())) {
                        smsEntity.addSms(new SMSEntity.SmsListBean(distributorsEntity.getZztelphone(), spellSMS(orderManageEntity)));
                        hasSms = true;
                    }
                }
            }
        }

        CompletedVisitEntity completedVisitEntity;

        if (isLastVisit) { //如果是上次拜访的修改
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                SnowToast.showError(getString(R.string.text_submit_fail));
                return;
            }

            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Saving sets flag8 to "0". initData checks for this value so that reopening the
            // screen no longer overwrites it with "1".
            lastVisitFlag.setFlag8("0");
            //更改状态
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
            //保存修改内容
            completedVisitEntity.setOrderManage(OrderManageJsonHelper.getOrderSting(mOrderManageEntities));
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());

        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                SnowToast.showError(getString(R.string.text_submit_fail));
                return;
            }
            completedVisitEntity.setOrderManage(OrderManageJsonHelper.getOrderSting(mOrderManageEntities));
            helper.update(completedVisitEntity);
        }
        // The SMS request starts only after the record is saved. Its result just shows a toast and
        // does not change the stored data.
        if (hasSms) {
            SMSModel.getTask(smsEntity, new JsonCallback<ResponseJson>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson> response) {
                    SnowToast.showSuccess("发送成功");
                }

                @Override
                public void onError(Response<ResponseJson> response) {
                    super.onError(response);
                    SnowToast.showError("发送失败");
                }
            });
        }
        // Success is shown and the screen closes right away, without waiting for the SMS result.
        SnowToast.showShort(R.string.save_success, true);

        finish();
    }

    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        // Appends one new row per chosen product, filling only SKU and description. Dealer,
        // quantity, date, remark and SMS flag start empty and must be filled before submit where
        // the config requires them.
        if (event != null) {
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                for (ProductEntity productEntity : productEntities) {
                    OrderManageEntity orderManageEntity = new OrderManageEntity();
                    orderManageEntity.setZzsku(productEntity.getProductid());
                    orderManageEntity.setZzcpms2(productEntity.getPrdesc());
                    mOrderManageEntities.add(orderManageEntity);
                }
                mAdapter.setNewData(mOrderManageEntities);
            }
        }
    }

    /**
     * 经销商返回
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(DealerSelectEvent event) {
        // Applies the first selected dealer to the row stored in position. If no row had a dealer
        // before this event, the dealer goes to every row: with three rows and none set, choosing
        // D on row 2 gives all three D. Once any row has a dealer, only the tapped row changes.
        if (event != null) {
            List<DistributorsEntity> distributorsEntities = event.mDistributorsEntities;
            if (Lists.isNotEmpty(distributorsEntities) && position != -1) {
                // Computed before the tapped row is assigned, so that row's new dealer does not
                // count as an earlier one.
                boolean isFirstAdd = true;
                if (Lists.isNotEmpty(mOrderManageEntities)) {
                    for (OrderManageEntity entity : mOrderManageEntities) {
                        if (!TextUtils.isEmpty(entity.getZzfhs())) { //证明不是第一次添加 不用把前面的都赋值
                            isFirstAdd = false;
                        }
                    }
                    // Only the first entry is used, matching the single-select mode the picker was
                    // opened with.
                    DistributorsEntity distributorsEntity = distributorsEntities.get(0);
                    mOrderManageEntities.get(position).setZzfhs(distributorsEntity.getPartner());
                    mOrderManageEntities.get(position).setZzfhsms(distributorsEntity.getNameorg1());

                    if (isFirstAdd) {
                        for (OrderManageEntity entity : mOrderManageEntities) {
                            entity.setZzfhs(distributorsEntity.getPartner());
                            entity.setZzfhsms(distributorsEntity.getNameorg1());
                        }
                    }
                }
                mAdapter.setNewData(mOrderManageEntities);
            }

        }
    }

    /**
     * Builds the SMS text from the terminal name, the address in parentheses, then the product,
     * quantity, delivery date and remark with their localized labels. Example: name A, address B,
     * product P, quantity 5, date D, remark R gives "A(B):  P,<qty label>:5 <date label>:D <remark
     * label>:R".
     */
    private String spellSMS(OrderManageEntity orderManageEntity) {
        String content = mTerminalEntity.getNameorg1() + "("
                + mTerminalEntity.getZzadddetail()
                + "):  " + orderManageEntity.getZzcpms2() + ","
                + getString(R.string.order_management_tv_order_num) + ":"
                + orderManageEntity.getZzddsl() + " "
                + getString(R.string.tv_delivery_date) + ":"
                + orderManageEntity.getZzshrq() + " "
                + getString(R.string.text_remarks) + ":"
                + orderManageEntity.getZzddglbz();
        return content;
    }

    @Override
    public boolean onBackPressed() {
        // Read-only mode closes directly. Both edit modes show createDialogVisit instead, so
        // leaving an edit goes through that dialog. True is returned in both cases.
        if (!isLookVisit && !isLastVisit) {
            finish();
        } else {
            createDialogVisit();
        }
        return true;
    }
    /**
     * Writes one field of a row's item on each text change and recolours that view in last-visit
     * mode. The tag selects both the field and the stored view: et_num and et_remark use editText,
     * and et_date uses textView. The constructor used must therefore match the tag.
     */
    class CustomTextWatcher extends BaseTextWatcher {
        /**
         * View id that selects the field. Any value other than et_num, et_remark or et_date
         * changes nothing.
         */
        int tag;
        OrderManageEntity mOrderManageEntity;
        EditText editText;
        TextView textView;
        public CustomTextWatcher(int tag, OrderManageEntity orderManageEntity) {
            this.tag = tag;
            mOrderManageEntity = orderManageEntity;
        }
        public CustomTextWatcher(int tag, OrderManageEntity orderManageEntity, EditText editText) {
            this.tag = tag;
            mOrderManageEntity = orderManageEntity;
            this.editText=editText;
        }
        public CustomTextWatcher(int tag, OrderManageEntity orderManageEntity, TextView textView) {
            this.tag = tag;
            mOrderManageEntity = orderManageEntity;
            this.textView=textView;
        }
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            switch (tag) {
                case R.id.et_num:
                    // The whole current text is stored, so clearing the field stores an empty
                    // string.
                    mOrderManageEntity.setZzddsl(s.toString());
                    changeColor(editText,tag, mOrderManageEntity);
                    break;
                case R.id.et_remark:
                    mOrderManageEntity.setZzddglbz(s.toString());
                    changeColor(editText,tag, mOrderManageEntity);

                    break;
                case R.id.et_date:
                    mOrderManageEntity.setZzshrq(s.toString());
                    changeColor(textView,tag, mOrderManageEntity);
                    break;
            }
        }
    }

    /**
     * Recolours one edited field after a change. It turns red first, then color_333333 if a
     * baseline row with the same SKU holds an equal value for the field chosen by tag. Example:
     * baseline remark "x"; typing "xy" turns it red; deleting the "y" restores the normal colour.
     */
    private void changeColor(EditText editText,int tag, OrderManageEntity orderManageEntity) {
        if (isLastVisit&&Lists.isNotEmpty(oldentities)){
            editText.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
            for (OrderManageEntity entity:oldentities){
                if (TextUtils.equals(entity.getZzsku(),orderManageEntity.getZzsku())){
                    if (tag== R.id.et_num){
                        if (TextUtils.equals(entity.getZzddsl(),orderManageEntity.getZzddsl())){
                            editText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                    }else if (tag==R.id.et_remark){
                        if (TextUtils.equals(entity.getZzddglbz(),orderManageEntity.getZzddglbz())){
                            editText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                    }
                }
            }
        }
    }
    /**
     * Same rule for the date view, comparing zzshrq when the tag is et_date. Any other tag leaves
     * the view red once the baseline applies.
     */
    private void changeColor(TextView textView,int tag, OrderManageEntity orderManageEntity) {
        if (isLastVisit&&Lists.isNotEmpty(oldentities)){
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
            for (OrderManageEntity entity:oldentities){
                if (TextUtils.equals(entity.getZzsku(),orderManageEntity.getZzsku())){
                    if (tag== R.id.et_date){
                        if (TextUtils.equals(entity.getZzshrq(),orderManageEntity.getZzshrq())){
                            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                        }
                    }
                }
            }
        }
    }
}
