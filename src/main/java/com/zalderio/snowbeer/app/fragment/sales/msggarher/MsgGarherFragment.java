/*
 * Shows and edits the promotion-policy records collected for one terminal, as a two-level list in
 * which each product row holds a nested list of that product's dated records. onViewCreated reads
 * the mode flags from the intent. initView then builds the toolbar, header and adapters and loads
 * the base-data code lists. Next, initData or initLookData fills msgGarherEntities from a stored
 * visit, the previous visit's data or the passed-in view bean, and derives the product rows from
 * those records. Edits arrive as EventBus events that change msgGarherEntities and rebind the
 * rows, and submit writes the records and their photos back into the stored visit record. Each
 * record's num is the key that change events match on, and maxNumSize tracks the highest num
 * handed out.
 */
package com.zalderio.snowbeer.app.fragment.sales.msggarher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgGarherFragment extends BaseRefreshListFragment {

    /**
     * Header views, inflated only when isLookVisit or isLastVisit is true; initData, which ends in
     * setNum writing to tvContent, runs only on those paths.
     */
    TextView tvAdd, tvContent;

    /**
     * With VISIT_LOOK true (the default) the screen offers saving and adding. isLastVisit switches
     * storage to the last-visit record and turns on field colouring. With both false the screen is
     * view-only.
     */
    private boolean isLookVisit = true, isLastVisit = true;
    /**
     * Product rows for the outer list; initData adds one entry per record, so a product can appear
     * several times here before the HashSet copy handed to the adapter.
     */
    List<ProductEntity> productEntities = new ArrayList<>();//产品列表
    /**
     * Every record across all products, including undated placeholder records; each product row
     * filters it on every bind, and submit saves from it.
     */
    List<MsgGarherEntity> msgGarherEntities = new ArrayList<>();//促销政策
    TerminalEntity mTerminalEntity;
    VisitLookBean visitLookBean;//查看里
    SaleMessageVisitEntity saleMessageVisitEntity;//查看历史

    /**
     * Base-data code lists that setmsg searches for display names; they are filled in initView,
     * which must run before any setmsg call.
     */
    List<BaseDataEntity.BaseDataContentEntity> sponsors;
    List<BaseDataEntity.BaseDataContentEntity> tpmObjects;
    List<BaseDataEntity.BaseDataContentEntity> promotionTypes;

    /**
     * Highest record num seen so far; it is only raised, by maxNumSize(), and never lowered when
     * records are deleted.
     */
    int maxNumSize = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two flags pick the mode: VISIT_LOOK defaults to true (editable),
        // TERMINAL_SUPERVISION_LASTVISIT defaults to false.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        setTitle("促销政策采集");
        // initView has to come before the data loaders, because they need mTerminalEntity, the
        // base-data lists and tvContent that it sets up.
        initView();
        if (isLookVisit) {
            initData();
        } else {
            // These two extras are read only on this path; last-visit initData falls back to
            // visitLookBean when nothing is stored, and the details screen is passed both.
            visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit) {
                initData();
            } else {
                initLookData();
            }
        }
    }

    /**
     * Read-only load: copies each bean from the view data into a MsgGarherEntity, resolves its
     * display names, and then derives one product per record.
     */
    private void initLookData() {
        List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLookBean.getEt_zsnts0002();
        for (VisitLookBean.MsgGarherBean msgGarherBean : et_zsnts0002) {
            MsgGarherEntity entity = new MsgGarherEntity();
            entity.setZzproduct_id1(msgGarherBean.getZzproduct_id1());
            entity.setZzzremark(msgGarherBean.getZzzremark());
            entity.setZzpromotionitem(msgGarherBean.getZzpromotionitem());
            entity.setZzsponsor(msgGarherBean.getZzsponsor());
            entity.setZzfld0000bx(msgGarherBean.getZzfld0000bx());
            entity.setZznumber1(msgGarherBean.getZznumber1());
            entity.setZzproduct_name2(msgGarherBean.getZzproduct_name2());
            entity.setZzunit1(msgGarherBean.getZzunit1());
            entity.setZzfld0000by(msgGarherBean.getZzfld0000by());
            entity.setZznumber2(msgGarherBean.getZznumber2());
            // A "0000-00-00" start or end date becomes an empty string, so the row filter, which
            // requires both dates non-empty, hides such records.
            entity.setZzpromotionfrom(TextUtils.equals(msgGarherBean.getZzpromotionfrom(), "0000-00-00") ? "" : msgGarherBean.getZzpromotionfrom());
            entity.setZzfld00017r(msgGarherBean.getZzfld00017r());
            entity.setZzfld00017s(msgGarherBean.getZzfld00017s());
            entity.setZzfld00017q(msgGarherBean.getZzfld00017q());
            entity.setZzpromotiontype(msgGarherBean.getZzpromotiontype());
            entity.setZzproduct3(msgGarherBean.getZzproduct3());
            entity.setObject_id(msgGarherBean.getObject_id());
            entity.setZzpromotiondes(msgGarherBean.getZzpromotiondes());
            entity.setZzdespription(msgGarherBean.getZzdespription());
            entity.setRecord_id(msgGarherBean.getRecord_id());
            entity.setZzpshort1(msgGarherBean.getZzpshort1());
            entity.setZzpromotionto(TextUtils.equals(msgGarherBean.getZzpromotionto(), "0000-00-00") ? "" : msgGarherBean.getZzpromotionto());
            entity.setParent_id(msgGarherBean.getParent_id());
            entity.setZzobject_id1(msgGarherBean.getZzobject_id1());
            entity.setZzproductitem(msgGarherBean.getZzproductitem());
            entity.setZztpmobject(msgGarherBean.getZztpmobject());
            entity.setZzbrand1(msgGarherBean.getZzbrand1());
            entity.setZzfld00017t(msgGarherBean.getZzfld00017t());
            entity.setZzfld00017u(msgGarherBean.getZzfld00017u());
            setmsg(entity);
            msgGarherEntities.add(entity);
        }

        // Builds one product per record from the record's brand, id, name, short text and guid;
        // duplicates are removed only when handed to the adapter.
        for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
            ProductEntity productEntity = new ProductEntity();
            productEntity.setZbrand(msgGarherEntity.getZzbrand1());
            productEntity.setProductid(msgGarherEntity.getZzproduct_id1());
            productEntity.setPrdesc(msgGarherEntity.getZzproduct_name2());
            productEntity.setZz0010(msgGarherEntity.getZzpshort1());
            productEntity.setProductguid(msgGarherEntity.getZzproduct3());
            setmsg(msgGarherEntity);
            productEntities.add(productEntity);
        }
        // The HashSet drops products that ProductEntity's equals and hashCode treat as equal; its
        // iteration order is unspecified, so row order need not follow record order.
        mAdapter.setNewData(new ArrayList<>(new HashSet<>(productEntities)));
    }

    /**
     * Editable load. The records come from the last-visit store when isLastVisit is set, otherwise
     * from the current visit or else the previous visit's data. Product rows are derived from
     * them, and the header count is refreshed.
     */
    private void initData() {
        CompletedVisitEntity completedVisitEntity;
        if (isLastVisit) {
            // With no stored last-visit record the method returns early, leaving the lists empty
            // and the header count untouched.
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null)
                return;
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Any flag20 other than "0" is changed to "1" and saved straight away; submit later
            // sets it to "0".
            if (!TextUtils.equals(lastVisitFlag.getFlag20(), "0")) {
                lastVisitFlag.setFlag20("1");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            }
            // Stored records keep the nums they were saved with; maxNumSize() later raises the
            // counter if any saved num is larger than the list size.
            if (!TextUtils.isEmpty(completedVisitEntity.getMsggarher())) {
                msgGarherEntities = GsonUtil.fromJson(completedVisitEntity.getMsggarher(), new TypeToken<List<MsgGarherEntity>>() {
                }.getType());
                for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
                    ProductEntity productEntity = new ProductEntity();
                    productEntity.setZbrand(msgGarherEntity.getZzbrand1());
                    productEntity.setProductid(msgGarherEntity.getZzproduct_id1());
                    productEntity.setPrdesc(msgGarherEntity.getZzproduct_name2());
                    productEntity.setZz0010(msgGarherEntity.getZzpshort1());
                    productEntity.setProductguid(msgGarherEntity.getZzproduct3());
                    setmsg(msgGarherEntity);
                    productEntities.add(productEntity);
                }
                // maxNumSize is seeded from the list size in every branch, so new nums do not
                // reuse the ones given out here.
                maxNumSize = msgGarherEntities.size();
            } else {
                // Nothing stored yet, so the records are rebuilt from the view bean, using the
                // same field copy as initLookData.
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLookBean.getEt_zsnts0002();
                for (VisitLookBean.MsgGarherBean msgGarherBean : et_zsnts0002) {
                    MsgGarherEntity entity = new MsgGarherEntity();
                    entity.setZzproduct_id1(msgGarherBean.getZzproduct_id1());
                    entity.setZzzremark(msgGarherBean.getZzzremark());
                    entity.setZzpromotionitem(msgGarherBean.getZzpromotionitem());
                    entity.setZzsponsor(msgGarherBean.getZzsponsor());
                    entity.setZzfld0000bx(msgGarherBean.getZzfld0000bx());
                    entity.setZznumber1(msgGarherBean.getZznumber1());
                    entity.setZzproduct_name2(msgGarherBean.getZzproduct_name2());
                    entity.setZzunit1(msgGarherBean.getZzunit1());
                    entity.setZzfld0000by(msgGarherBean.getZzfld0000by());
                    entity.setZznumber2(msgGarherBean.getZznumber2());
                    entity.setZzpromotionfrom(TextUtils.equals(msgGarherBean.getZzpromotionfrom(), "0000-00-00") ? "" : msgGarherBean.getZzpromotionfrom());
                    entity.setZzfld00017r(msgGarherBean.getZzfld00017r());
                    entity.setZzfld00017s(msgGarherBean.getZzfld00017s());
                    entity.setZzfld00017q(msgGarherBean.getZzfld00017q());
                    entity.setZzpromotiontype(msgGarherBean.getZzpromotiontype());
                    entity.setZzproduct3(msgGarherBean.getZzproduct3());
                    entity.setObject_id(msgGarherBean.getObject_id());
                    entity.setZzpromotiondes(msgGarherBean.getZzpromotiondes());
                    entity.setZzdespription(msgGarherBean.getZzdespription());
                    entity.setRecord_id(msgGarherBean.getRecord_id());
                    entity.setZzpshort1(msgGarherBean.getZzpshort1());
                    entity.setZzpromotionto(TextUtils.equals(msgGarherBean.getZzpromotionto(), "0000-00-00") ? "" : msgGarherBean.getZzpromotionto());
                    entity.setParent_id(msgGarherBean.getParent_id());
                    entity.setZzobject_id1(msgGarherBean.getZzobject_id1());
                    entity.setZzproductitem(msgGarherBean.getZzproductitem());
                    entity.setZztpmobject(msgGarherBean.getZztpmobject());
                    entity.setZzbrand1(msgGarherBean.getZzbrand1());
                    entity.setZzfld00017t(msgGarherBean.getZzfld00017t());
                    entity.setZzfld00017u(msgGarherBean.getZzfld00017u());
                    setmsg(entity);
                    msgGarherEntities.add(entity);
                }
                // Nums are assigned by position, e.g. three records get 0, 1 and 2 and maxNumSize
                // becomes 3, so a per-product add then starts at 4.
                for (int i = 0; i < msgGarherEntities.size(); i++) {
                    msgGarherEntities.get(i).setNum(i);
                }
                maxNumSize = msgGarherEntities.size();


                for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
                    ProductEntity productEntity = new ProductEntity();
                    productEntity.setZbrand(msgGarherEntity.getZzbrand1());
                    productEntity.setProductid(msgGarherEntity.getZzproduct_id1());
                    productEntity.setPrdesc(msgGarherEntity.getZzproduct_name2());
                    productEntity.setZz0010(msgGarherEntity.getZzpshort1());
                    productEntity.setProductguid(msgGarherEntity.getZzproduct3());
                    setmsg(msgGarherEntity);
                    productEntities.add(productEntity);
                }
            }
        } else {
            // Regular visit: uses this terminal's in-progress visit record if it already holds
            // records.
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());

            if (completedVisitEntity == null || TextUtils.isEmpty(completedVisitEntity.getMsggarher())) {
                // No records in the current visit, so the previous visit's stored data for the
                // same terminal is tried; if that is empty too, the lists stay empty.
                BaseLastVisitDataEntity baselastvisitdataentity = BaseLastVisitDataHelper.getInstance().query(mTerminalEntity.getPartner());
                if (baselastvisitdataentity == null || TextUtils.isEmpty(baselastvisitdataentity.getContent())) {
                    //终端拜访记录还没有数据
                } else {
                    //终端拜访记录还没有数据，退取上次拜访数据
                    DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                    if (dataBean != null) {
                        // The DataBean's own list becomes msgGarherEntities and is renumbered
                        // 0..n-1 by position.
                        msgGarherEntities = dataBean.getIt_zsnts0002();
                        for (int i = 0; i < msgGarherEntities.size(); i++) {
                            msgGarherEntities.get(i).setNum(i);
                        }
                        for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
                            ProductEntity productEntity = new ProductEntity();
                            productEntity.setZbrand(msgGarherEntity.getZzbrand1());
                            productEntity.setProductid(msgGarherEntity.getZzproduct_id1());
                            productEntity.setPrdesc(msgGarherEntity.getZzproduct_name2());
                            productEntity.setZz0010(msgGarherEntity.getZzpshort1());
                            productEntity.setProductguid(msgGarherEntity.getZzproduct3());
                            setmsg(msgGarherEntity);
                            productEntities.add(productEntity);
                        }
                        maxNumSize = msgGarherEntities.size();
                    }
                }
            } else {
                // Records already saved in this visit are restored with their saved nums.
                msgGarherEntities = GsonUtil.fromJson(completedVisitEntity.getMsggarher(), new TypeToken<List<MsgGarherEntity>>() {
                }.getType());

                for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
                    ProductEntity productEntity = new ProductEntity();
                    productEntity.setZbrand(msgGarherEntity.getZzbrand1());
                    productEntity.setProductid(msgGarherEntity.getZzproduct_id1());
                    productEntity.setPrdesc(msgGarherEntity.getZzproduct_name2());
                    productEntity.setZz0010(msgGarherEntity.getZzpshort1());
                    productEntity.setProductguid(msgGarherEntity.getZzproduct3());
                    setmsg(msgGarherEntity);
                    productEntities.add(productEntity);
                }
                maxNumSize = msgGarherEntities.size();
            }
        }
        // Refreshes the header count, then swaps the adapter to a de-duplicated copy of the
        // product list.
        setNum(msgGarherEntities);
        mAdapter.setNewData(new ArrayList<>(new HashSet<>(productEntities)));
    }

    /**
     * Builds the toolbar save action and the header (only in the editable or last-visit modes),
     * loads the base-data lists, and sets up the outer product adapter with a nested record
     * adapter per row.
     */
    private void initView() {
        if (isLookVisit || isLastVisit) {
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
            if (mTerminalEntity == null)
                return;

            // 保存
            mToolbar.getMenu().add(Menu.NONE, Menu.NONE, 0, R.string.save).
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // submit runs only when TimeUtil.isFastClick returns true; the listener always returns
            // true so the menu click counts as handled.
            mToolbar.setOnMenuItemClickListener(item -> {
                if (TimeUtil.isFastClick()) {
                    MsgGarherFragment.this.submit();
                }
                return true;
            });

            // Loads the field show/hide configuration for the "ZSNTS0002" section and this
            // terminal into the inherited field.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTS0002", mTerminalEntity);

            View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.msg_garher_head, null);
            tvAdd = view.findViewById(R.id.tv_add);
            tvContent = view.findViewById(R.id.tv_content);
            tvAdd.setOnClickListener(v -> {
                // The product ids already listed are passed as KEY_SKU to the multiple-selection
                // product picker.
                ArrayList<String> skus = Lists.newArrayList();
                List<ProductEntity> datas = MsgGarherFragment.this.mAdapter.getData();
                if (Lists.isNotEmpty(datas)) {
                    for (ProductEntity entity : datas) {
                        skus.add(entity.getProductid());
                    }
                }
                // The area comes from the terminal's sales office, or from the signed-in user's
                // sales office when the terminal has none.
                String terminalArea = Global.getUser().getSales_office();
                if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                    terminalArea = mTerminalEntity.getSales_office();
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                        .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                        .putExtra("KEY_TERMINAL_AREA", terminalArea)
                        .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                        .putExtra("KEY_SKU", skus)
                        .putExtra("KEY_VALUE", true)
                        .startParentActivity(MsgGarherFragment.this.getBaseActivity(), AddProductFragment.class);

            });
            // Inserts the header above the list at position 0.
            mLinearLayout.addView(view, 0);
        }
        sponsors = BaseDataBeanHelper.getInstance().query("ZZSPONSOR");
        tpmObjects = BaseDataBeanHelper.getInstance().query("ZZTPMOBJECT");
        promotionTypes = BaseDataBeanHelper.getInstance().query("ZZPROMOTIONTYPE");

        // Pull-to-refresh is off; the data comes only from the loaders and events in this class.
        mSwipeRefreshLayout.setEnabled(false);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Outer row per product. Each bind creates a new inner adapter and rebuilds that product's
        // record list from msgGarherEntities, so notifyDataSetChanged is enough to show edits.
        mAdapter = new CommonAdapter<ProductEntity>(R.layout.msg_garher_item, (helper, item) -> {
            // Row title is the 1-based position followed by the product description.
            helper.setText(R.id.tv_title, helper.getAdapterPosition() + 1 + "、" + item.getPrdesc());
            TextView tv_add = helper.getView(R.id.tv_add);
            RecyclerView recycle_view = helper.getView(R.id.recycle_view);
            recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
            BaseQuickAdapter adapter = new CommonAdapter<MsgGarherEntity>(R.layout.msg_garher_item2, (helper1, item1) -> {
                helper1.setText(R.id.tv_num, helper1.getAdapterPosition() + 1 + "");
                // In last-visit mode the start part gets one colour and the end part another. With
                // a ten-character start, the first space is at index 10, so the start span covers
                // 0–10 and the end span begins at 12.
                String s = item1.getZzpromotionfrom() + " 至 " + item1.getZzpromotionto();
                if (isLastVisit) {
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), setColor(item1, 1))), 0, s.indexOf(" "), 0);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), setColor(item1, 2))), s.indexOf(" ") + 2, s.length(), 0);
                    helper1.setText(R.id.tv_time, spannableString);
                } else {
                    helper1.setText(R.id.tv_time, s);
                }
                // Text is "sponsor name、object name、促销力度 amount 元/箱"; a missing name or amount
                // leaves its slot empty but keeps the separators.
                s = (TextUtils.isEmpty(item1.getZzsponsorname()) ? "" : item1.getZzsponsorname())
                        + "、" + (TextUtils.isEmpty(item1.getZztpmobjectname()) ? "" : item1.getZztpmobjectname())
                        + "、促销力度" + (TextUtils.isEmpty(item1.getZzfld00017s()) ? "" : item1.getZzfld00017s())
                        + "元/箱";
                if (isLastVisit) {
                    SpannableString spannableString = new SpannableString(s);
                    // The three spans are split on the first and last "、": sponsor before the
                    // first, object between them, amount after the last, each coloured by setColor
                    // with indexes 3, 4 and 5.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), setColor(item1, 3))), 0, s.indexOf("、"), 0);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), setColor(item1, 4))), s.indexOf("、") + 1, s.lastIndexOf("、"), 0);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), setColor(item1, 5))), s.lastIndexOf("、") + 1, s.length(), 0);
                    helper1.setText(R.id.tv_content, spannableString);
                } else {
                    helper1.setText(R.id.tv_content, s);
                }
                helper1.setText(R.id.tv_name, "添加人: " + item1.getZzfld00017u());
                TextView tv_detils = helper1.getView(R.id.tv_detils);
                TextView tv_del = helper1.getView(R.id.tv_del);
                //添加的人是本人并且是编辑才可以显示删除
                if ((isLookVisit || isLastVisit) && TextUtils.equals(item1.getZzfld00017t(), Global.getUserBp()) && TextUtils.equals(item1.getZzfld00017u(), Global.getName())) {
                    tv_del.setVisibility(View.VISIBLE);
                }
                tv_del.setOnClickListener(v -> DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.del_msg_garher),
                        getString(R.string.del_msg_garher2),
                        getString(R.string.text_cancel), getString(R.string.text_delete),
                        v1 -> {
                            // After confirmation the record is posted as MSG_GARHER_DEL;
                            // onMessageEvent removes it from msgGarherEntities and rebinds.
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.MSG_GARHER_DEL, item1));
                        }));
                tv_detils.setOnClickListener(v -> {
                    // View-only mode passes just the mode flag and the record; otherwise the
                    // terminal, view data and both flags go along too.
                    if (!isLookVisit && !isLastVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("KEY_PARAM1", item1)
                                .startParentActivity(getBaseActivity(), MsgGarherDetilsFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_PARAM", MsgGarherFragment.this.mTerminalEntity)
                                .putExtra("KEY_PARAM1", item1)
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .startParentActivity(getBaseActivity(), MsgGarherDetilsFragment.class);
                    }
                });
            });
            recycle_view.setAdapter(adapter);

            // A record is listed under this product when id and name both match and both dates are
            // non-empty, with at least one of them not "0000-00-00".
            List<MsgGarherEntity> lists = new ArrayList<>();
            if (Lists.isNotEmpty(msgGarherEntities)) {
                for (MsgGarherEntity entity : msgGarherEntities) {
                    if (TextUtils.equals(item.getProductid(), entity.getZzproduct_id1()) &&
                            TextUtils.equals(item.getPrdesc(), entity.getZzproduct_name2()) && (!TextUtils.isEmpty(entity.getZzpromotionfrom()) && !TextUtils.isEmpty(entity.getZzpromotionto())) &&
                            (!TextUtils.equals(entity.getZzpromotionfrom(), "0000-00-00") || !TextUtils.equals(entity.getZzpromotionto(), "0000-00-00"))) {
                        lists.add(entity);
                    }
                }
            }
            adapter.setNewData(lists);
            // Per-product add is hidden in view-only mode.
            if (!isLookVisit && !isLastVisit) {
                //查看时，不显示新增
                tv_add.setVisibility(View.GONE);
            }
            tv_add.setOnClickListener(v -> {
                MsgGarherEntity entity = new MsgGarherEntity();
                entity.setZzbrand1(item.getZbrand());
                entity.setZzproduct_id1(item.getProductid());
                entity.setZzproduct_name2(item.getPrdesc());
                entity.setZzpshort1(item.getZz0010());
                entity.setZzproduct3(item.getProductguid());
                // The new record takes one above the highest num so far; e.g. with max 2 it gets
                // 3.
                entity.setNum(maxNumSize() + 1);
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", MsgGarherFragment.this.mTerminalEntity)
                        .putExtra("KEY_PARAM1", entity)
                        .startParentActivity(MsgGarherFragment.this.getBaseActivity(), MsgGarherBianjiFragment.class);
            });
        });

        mRecyclerView.setAdapter(mAdapter);

        // Binds the list object while it is still empty; initData or initLookData later replaces
        // it with a de-duplicated copy.
        mAdapter.setNewData(productEntities);
    }

    /**
     * Picks the colour for one text part in last-visit mode. The default is red, and it turns to
     * dark grey when the supervision view data has a record with the same parent_id whose field
     * matches: index 1 start date, 2 end date, 3 sponsor, 4 TPM object, 5 zzfld00017s. Outside
     * last-visit mode it is always dark grey.
     */
    private int setColor(MsgGarherEntity msgGarherEntity, int i) {
        int color = R.color.color_333333;
        if (isLastVisit) {
            color = R.color.c_ED5A4A;
            // The supervision view data is fetched again on every call, so each bound record in
            // last-visit mode makes five lookups.
            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);
            if (visitLook != null) {
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLook.getEt_zsnts0002();
                if (Lists.isNotEmpty(et_zsnts0002)) {
                    for (VisitLookBean.MsgGarherBean entity : et_zsnts0002) {
                        // The match stops at the first equal field; a record with the same
                        // parent_id but a different value lets the loop continue to later ones.
                        if (TextUtils.equals(entity.getParent_id(), msgGarherEntity.getParent_id())) {
                            if (i == 1) {
                                if (TextUtils.equals(entity.getZzpromotionfrom(), msgGarherEntity.getZzpromotionfrom())) {
                                    color = R.color.color_333333;
                                    break;
                                }
                            } else if (i == 2) {
                                if (TextUtils.equals(entity.getZzpromotionto(), msgGarherEntity.getZzpromotionto())) {
                                    color = R.color.color_333333;
                                    break;
                                }
                            } else if (i == 3) {
                                if (TextUtils.equals(entity.getZzsponsor(), msgGarherEntity.getZzsponsor())) {
                                    color = R.color.color_333333;
                                    break;
                                }
                            } else if (i == 4) {
                                if (TextUtils.equals(entity.getZztpmobject(), msgGarherEntity.getZztpmobject())) {
                                    color = R.color.color_333333;
                                    break;
                                }
                            } else if (i == 5) {
                                if (TextUtils.equals(entity.getZzfld00017s(), msgGarherEntity.getZzfld00017s())) {
                                    color = R.color.color_333333;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return color;
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // ADD appends the record with names resolved, CHANGE replaces the first record with the
        // same num, DEL removes by equals. Every event then rebinds the rows and recounts the
        // header.
        if (event.type == SimpleEventType.MSG_GARHER_ADD) {
            MsgGarherEntity entity = (MsgGarherEntity) event.objectEvent;
            msgGarherEntities.add(setmsg(entity));
        } else if (event.type == SimpleEventType.MSG_GARHER_CHANGE) {
            MsgGarherEntity entity = (MsgGarherEntity) event.objectEvent;
            setmsg(entity);
            for (int i = 0; i < msgGarherEntities.size(); i++) {
                MsgGarherEntity msgGarherEntity = msgGarherEntities.get(i);
                // Records are matched by num, so a CHANGE whose num matches no record leaves the
                // list as it was.
                if (msgGarherEntity.getNum() == entity.getNum()) {
                    msgGarherEntities.set(i, entity);
                    break;
                }
            }
        } else if (event.type == SimpleEventType.MSG_GARHER_DEL) {
            MsgGarherEntity entity = (MsgGarherEntity) event.objectEvent;
            msgGarherEntities.remove(entity);
        }
        // Rebinding the outer rows is what rebuilds each product's nested record list.
        mAdapter.notifyDataSetChanged();
        setNum(msgGarherEntities);
    }

    @Override
    protected void submit() {
        super.submit();
        String imageType = "Z0070";
        String terminalId = mTerminalEntity != null ? mTerminalEntity.getPartner() : "";
        String terminalName = mTerminalEntity != null ? mTerminalEntity.getNameorg1() : "";
        String terminalAddress = mTerminalEntity != null ? mTerminalEntity.getZzadddetail() : "";
        for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
            // Each record photo becomes an image entry tagged with the terminal, the record's
            // brand and type "Z0070", passed to addImageEntity.
            if (Lists.isNotEmpty(msgGarherEntity.getPhoto())) {
                List<PhotoUploadEntity> list = msgGarherEntity.getPhoto();
                for (int i = 0; i < list.size(); i++) {
                    PhotoUploadEntity photoUploadEntity = list.get(i);
                    ImageDataEntity entity = new ImageDataEntity();

                    entity.setDataType("终端拜访");
                    entity.setPhotoId(photoUploadEntity.photoid);
                    entity.setTerminalId(terminalId);
                    entity.setImageType(imageType);

                    entity.setUrl(photoUploadEntity.getPhoto());
                    entity.setDesc(terminalName);
                    entity.setAddress(terminalAddress);
                    entity.setBussid(msgGarherEntity.getZzbrand1());

                    addImageEntity(entity);
                }
            }
        }

        // Deleting before saving replaces the terminal's previous "Z0070" images instead of
        // appending to them.
        ImageEntityHelper.getInstance().delete(imageType, terminalId);
        ImageEntityHelper.getInstance().save(mImageEntities);

        CompletedVisitEntity completedVisitEntity;
        if (isLastVisit) {
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            // Without a stored last-visit record nothing more is written and the screen closes
            // without the success toast.
            if (completedVisitEntity == null) {
                finish();
                return;
            }
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(completedVisitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(uploadEntities)) {
                    for (PhotoUploadEntity uploadEntity : uploadEntities) {
                        // Photos of other types are kept; old "Z0070" photos are dropped so this
                        // screen's photo list replaces them.
                        if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                            newPhotoUploadEntities.add(uploadEntity);
                        }
                    }
                }
            }
            newPhotoUploadEntities.addAll(mPhotoUploadEntities);
            completedVisitEntity.setPhotos(PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities));

            completedVisitEntity.setMsggarher(GsonUtil.toJson(saveList(msgGarherEntities)));
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Setting flag20 to "0" records the save; initData leaves a "0" as it is on the next
            // open.
            lastVisitFlag.setFlag20("0");
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(completedVisitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(uploadEntities)) {
                    for (PhotoUploadEntity uploadEntity : uploadEntities) {
                        if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                            newPhotoUploadEntities.add(uploadEntity);
                        }
                    }
                }
            }
            newPhotoUploadEntities.addAll(mPhotoUploadEntities);

            completedVisitEntity.setPhotos(PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities));

            // The current visit record is updated with the merged photos and the filtered record
            // list.
            completedVisitEntity.setMsggarher(GsonUtil.toJson(saveList(msgGarherEntities)));
            helper.update(completedVisitEntity);
        }

        // The toast and finish run only after a save has been written.
        SnowToast.showShort(R.string.save_success, true);
        finish();
    }

    /**
     * Puts dated records first, then keeps undated records only for products that have no dated
     * record. For example, if product A has one dated and one blank record, only the dated one is
     * kept; if product B has only a blank record, that blank one is kept.
     */
    private List<MsgGarherEntity> saveList(List<MsgGarherEntity> msgGarherEntities) {
        List<MsgGarherEntity> lists = new ArrayList<>();
        for (MsgGarherEntity entity : msgGarherEntities) {
            if (!TextUtils.equals("0000-00-00", entity.getZzpromotionfrom()) &&
                    !TextUtils.equals("0000-00-00", entity.getZzpromotionto()) &&
                    (!TextUtils.isEmpty(entity.getZzpromotionfrom()) || !TextUtils.isEmpty(entity.getZzpromotionto()))) {
                lists.add(entity);
            }
        }

        // A record is skipped when some dated record shares its brand and product id; dated
        // records match themselves, so they are not added a second time.
        List<MsgGarherEntity> listsno = new ArrayList<>();
        for (MsgGarherEntity entity : msgGarherEntities) {
            boolean isAdd = true;
            for (MsgGarherEntity msgGarherEntity : lists) {
                if (TextUtils.equals(entity.getZzbrand1(), msgGarherEntity.getZzbrand1()) && TextUtils.equals(entity.getZzproduct_id1(), msgGarherEntity.getZzproduct_id1())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                listsno.add(entity);
            }
        }

        lists.addAll(listsno);
        return lists;
    }

    /**
     * Counts records whose dates pass the same test as saveList's first pass and shows the count
     * in the header.
     */
    private void setNum(List<MsgGarherEntity> entities) {
        int num = 0;
        for (MsgGarherEntity entity : entities) {
            if (!TextUtils.equals("0000-00-00", entity.getZzpromotionfrom()) &&
                    !TextUtils.equals("0000-00-00", entity.getZzpromotionto()) &&
                    (!TextUtils.isEmpty(entity.getZzpromotionfrom()) || !TextUtils.isEmpty(entity.getZzpromotionto()))) {
                num++;
            }
        }

        tvContent.setText(num + "条政策记录");
    }

    /**
     * Fills the sponsor, object and promotion-type display names by comparing each code with
     * getI_if in the base-data lists. The first match wins; with no match the existing name is
     * left as is. It returns the same entity so it can be used inline.
     */
    private MsgGarherEntity setmsg(MsgGarherEntity entity) {
        for (BaseDataEntity.BaseDataContentEntity dataContentEntity : sponsors) {
            if (TextUtils.equals(dataContentEntity.getI_if(), entity.getZzsponsor())) {
                entity.setZzsponsorname(dataContentEntity.description);
                break;
            }
        }

        for (BaseDataEntity.BaseDataContentEntity dataContentEntity : tpmObjects) {
            if (TextUtils.equals(dataContentEntity.getI_if(), entity.getZztpmobject())) {
                entity.setZztpmobjectname(dataContentEntity.description);
                break;
            }
        }

        for (BaseDataEntity.BaseDataContentEntity dataContentEntity : promotionTypes) {
            if (TextUtils.equals(dataContentEntity.getI_if(), entity.getZzpromotiontype())) {
                entity.setZzpromotiontypename(dataContentEntity.description);
                break;
            }
        }
        return entity;
    }


    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> entities = event.mProductEntities;
            if (Lists.isNotEmpty(entities)) {
                mAdapter.addData(entities);
                for (ProductEntity productEntity : entities) {
                    MsgGarherEntity msgGarherEntity = new MsgGarherEntity();
                    msgGarherEntity.setZzbrand1(productEntity.getZbrand());
                    msgGarherEntity.setZzproduct_id1(productEntity.getProductid());
                    msgGarherEntity.setZzproduct_name2(productEntity.getPrdesc());
                    msgGarherEntity.setZzpshort1(productEntity.getZz0010());
                    msgGarherEntity.setZzproduct3(productEntity.getProductguid());
                    // Placeholders take the current maximum as is; with maxNumSize at 3 and no
                    // larger num in the list, each placeholder in the event gets 3.
                    msgGarherEntity.setNum(maxNumSize());
                    msgGarherEntities.add(msgGarherEntity);
                }
                setNum(msgGarherEntities);
            }
        }
    }

    /**
     * Raises the field to the largest num in msgGarherEntities and returns it; e.g. a field of 2
     * with nums 0, 1, 5 becomes 5.
     */
    private int maxNumSize() {
        for (MsgGarherEntity entity : msgGarherEntities) {
            if (entity.getNum() > maxNumSize) {
                maxNumSize = entity.getNum();
            }
        }

        return maxNumSize;
    }

    @Override
    public boolean onBackPressed() {
        if (!isLookVisit && !isLastVisit) {
            finish();
        } else {
            createDialogVisit();
        }
        return true;
    }
}
