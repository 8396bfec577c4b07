/*
 * Shows a searchable, filterable list of terminals read from local storage through
 * TerminalHelper.queryZxjc. Each row shows label chips, warnings and visit status, and can expand
 * into a bar of action buttons. The filter state lives in fields: four option lists, the search
 * text and ywxLine. Every filter popup, search action and subscribed event changes that state and
 * then calls initData, which queries again, resets the per-row expand flags and replaces the
 * adapter data. onAttach must create the model before any details request. onViewCreated must run
 * initView before initData, because initData uses the adapter, the count view and the option lists
 * that initView creates.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalHeadSxHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalLabelEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalLabelFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A list screen built on BaseListFragment. mModel, mAdapter, mRecyclerView and mLinearLayout are
 * not declared here, so they come from the base class. This class fills them and drives reloads
 * through initData.
 */
public class TerminalFragment extends BaseListFragment<TerminalModel> {

    private View mSearchViewHolder;
    private View mSortViewHolder;
    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;
    private LinearLayout ll_zdyt, ll_zdfj, ll_glfj, ll_dcfj;
    private TextView tvZdyt, tvZdfj, tvGlfj, tvDcfj, myTerminalNum;
    /**
     * Maps a partner id to whether that row's button bar is expanded. initData replaces the whole
     * map and sets every partner in the current data to false. The row binder unboxes the value
     * with get(partner), so each partner shown must already be a key.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();

    /**
     * Line filter owned by the combined filter popup. It stays null until that popup's callback
     * sets it, and it is passed unchanged to queryZxjc on every reload.
     */
    String ywxLine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so that OpenDetils always has it when a details button is
        // pressed later.
        mModel = new TerminalModel(getBaseActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates the adapter, the count TextView and the option lists,
        // and initData reads all three.
        initView();
        initData();
    }

    private void initView() {
        // The four option lists must exist before the loops below fill two of them and before
        // initData passes all four to the query. The other two start empty until the combined
        // popup replaces them.
        zdytChooses = new ArrayList<>();
        glfjChooses = new ArrayList<>();
        zdfjChooses = new ArrayList<>();
        dcfjChooses = new ArrayList<>();

        // Inflated with mLinearLayout only to get layout params (attachToRoot is false), then
        // added at index 0 so the sort bar sits above the container's existing children.
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort5, mLinearLayout, false);
        ll_zdyt = mSortViewHolder.findViewById(R.id.ll_zdyt);
        ll_zdfj = mSortViewHolder.findViewById(R.id.ll_zdfj);
        ll_glfj = mSortViewHolder.findViewById(R.id.ll_glfj);
        ll_dcfj = mSortViewHolder.findViewById(R.id.ll_dcfj);
        tvZdyt = mSortViewHolder.findViewById(R.id.tvZdyt);
        tvZdfj = mSortViewHolder.findViewById(R.id.tvZdfj);
        tvGlfj = mSortViewHolder.findViewById(R.id.tvGlfj);
        tvDcfj = mSortViewHolder.findViewById(R.id.tvDcfj);
        mLinearLayout.addView(mSortViewHolder, 0);

        // The search bar is inflated without a parent because the adapter attaches it as a list
        // header at setHeaderView below. It then scrolls with the rows and is not a fixed view.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Binds one terminal row. It builds a label list from the entity's fields, renders it in
        // the TagFlowLayout, then sets the warning, remark, visit and expand state. It also
        // registers the child buttons that the item-child listener handles.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_my_terminal_new2, (helper, item) -> {
            TagFlowLayout recyclerView = (TagFlowLayout) helper.getView(R.id.tagflow);
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            // Labels are added in a fixed order: sale, high, type, xieyi, dingwei, xxyd, gxzd. A
            // key is added only when its condition holds, so a row with no matching fields gets an
            // empty tag list.
            List<TerminalLabelEntity> labels = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getZzfld00005v())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("sale");
                terminalLabelEntity.setValues(item.getZzfld00005v());
                labels.add(terminalLabelEntity);
            }

            // The "high" label needs a non-empty code other than "08". The options filter and the
            // large-store button apply the same "08" exclusion.
            if (!TextUtils.isEmpty(item.getZzcommpointmag()) && !TextUtils.equals(item.getZzcommpointmag(), "08")) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("high");
                terminalLabelEntity.setValues(item.getZzcommpointmag());
                labels.add(terminalLabelEntity);
            }

            if (!TextUtils.isEmpty(item.getZzstoretype1())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("type");
                terminalLabelEntity.setValues(item.getZzstoretype1());
                labels.add(terminalLabelEntity);
            }

            // The protocol label appears only when the value equals the string resource yes_01
            // exactly. Any other non-empty value adds nothing.
            if (!TextUtils.isEmpty(item.getZzprotocol()) && TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.yes_01))) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("xieyi");
                terminalLabelEntity.setValues(item.getZzprotocol());
                labels.add(terminalLabelEntity);
            }
            // Counts as unlocated when either coordinate is empty or its text equals "4.9E-324",
            // which is how Java prints Double.MIN_VALUE. A coordinate stored from that value
            // therefore also gets the "dingwei" label.
            if (TextUtils.isEmpty(item.getZzlatitude()) || TextUtils.isEmpty(item.getZzlongitude())
                    || TextUtils.equals(item.getZzlatitude() + "", "4.9E-324") || TextUtils.equals(item.getZzlongitude() + "", "4.9E-324")) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("dingwei");
                terminalLabelEntity.setValues("dingwei");
                labels.add(terminalLabelEntity);
            }
            if (!TextUtils.isEmpty(item.getInfo_flag())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("xxyd");
                terminalLabelEntity.setValues(item.getInfo_flag());
                labels.add(terminalLabelEntity);
            }
            // Only share status "1" or "2" adds the label. For example "0" or "3" add nothing.
            if (!TextUtils.isEmpty(item.getStatus_share()) && (TextUtils.equals("1", item.getStatus_share()) || TextUtils.equals("2", item.getStatus_share()))) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("gxzd");
                terminalLabelEntity.setValues(item.getStatus_share());
                labels.add(terminalLabelEntity);
            }
            // A fresh label view is inflated for each tag, and only the slot that matches the
            // tag's key is made visible and filled.
            recyclerView.setAdapter(new TagAdapter<TerminalLabelEntity>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, TerminalLabelEntity terminalLabelEntity) {
                    View view = mInflater.inflate(R.layout.terminal_labe_item, recyclerView, false);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_xxyd = view.findViewById(R.id.tv_xxyd);
                    TextView tv_sfgx = view.findViewById(R.id.tv_sfgx);
                    TextView tv_sfxyd = view.findViewById(R.id.tv_sfxyd);
                    TextView tv_sfdw = view.findViewById(R.id.tv_sfdw);
                    TextView tv_yujin = view.findViewById(R.id.tv_yujin);
                    TextView tv_label = view.findViewById(R.id.tv_label);
                    ImageView imvType = view.findViewById(R.id.imvType);
                    TextView iv_high = view.findViewById(R.id.iv_high);
                    switch (terminalLabelEntity.getKey()) {
                        case "sale":
                            tv_name.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                            // Sale codes "01" to "05" each pick their own text and background. Any
                            // other value shows the fallback text with the same background as
                            // "04".
                            switch (terminalLabelEntity.getValues()) {
                                case "01":
                                    tv_name.setText("专销");
                                    tv_name.setBackgroundResource(R.drawable.state_type2_bg);
                                    break;
                                case "02":
                                    tv_name.setText("强势混销");
                                    tv_name.setBackgroundResource(R.drawable.state_type3_bg);
                                    break;
                                case "03":
                                    tv_name.setText("弱势混销");
                                    tv_name.setBackgroundResource(R.drawable.state_type4_bg);
                                    break;
                                case "04":
                                    tv_name.setText("空白");
                                    tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                    break;
                                case "05":
                                    tv_name.setText("绝对强势");
                                    tv_name.setBackgroundResource(R.drawable.state_type1_bg);
                                    break;
                                default:
                                    tv_name.setText("暂无");
                                    tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                    break;
                            }
                            break;
                        case "xieyi":
                            tv_sfxyd.setVisibility(View.VISIBLE);
                            break;
                        case "dingwei":
                            tv_sfdw.setVisibility(View.VISIBLE);
                            break;
                        case "xxyd":
                            tv_xxyd.setVisibility(View.VISIBLE);
                            break;
                        case "gxzd":
                            tv_sfgx.setVisibility(View.VISIBLE);
                            break;
                        case "yujin":
                            tv_yujin.setVisibility(View.VISIBLE);
                            break;
                        case "type":
                            imvType.setVisibility(View.VISIBLE);
                            // Codes ZSNM01 to ZSNM04 each pick an icon. Any other code leaves
                            // imvType visible with no background set here.
                            switch (terminalLabelEntity.getValues()) {
                                case "ZSNM01":
                                    imvType.setBackgroundResource(R.mipmap.ic_ka);
                                    break;
                                case "ZSNM02":
                                    imvType.setBackgroundResource(R.mipmap.ic_tshop);
                                    break;
                                case "ZSNM03":
                                    imvType.setBackgroundResource(R.mipmap.ic_ktv);
                                    break;
                                case "ZSNM04":
                                    imvType.setBackgroundResource(R.mipmap.ic_restrant);
                                    break;
                            }
                            break;
                        case "high":
                            iv_high.setVisibility(View.VISIBLE);
                            // Several codes share a drawable: "02" and "03" use zgd2, "04" and
                            // "05" use zgd3. "08" never arrives here because the label builder
                            // drops it, and codes outside "01" to "07" leave the view visible with
                            // no background set.
                            switch (terminalLabelEntity.getValues()) {
                                case "01":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd1);
                                    break;
                                case "02":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                                    break;
                                case "03":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                                    break;
                                case "04":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                                    break;
                                case "05":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                                    break;
                                case "06":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd5);
                                    break;
                                case "07":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd4);
                                    break;
                            }
                            break;

                        default:
                            tv_label.setVisibility(View.VISIBLE);
                            tv_label.setText(terminalLabelEntity.getValues());
                            break;
                    }
                    return view;
                }
            });
            // iv_qjwd is hidden when the code is empty or "05" and shown for any other value. For
            // example "01" shows it.
            if (TextUtils.isEmpty(item.getZzactimageshop())) {
                helper.setVisible(R.id.iv_qjwd, false);
            } else if (TextUtils.equals(item.getZzactimageshop(), "05")) {
                helper.setVisible(R.id.iv_qjwd, false);
            } else {
                helper.setVisible(R.id.iv_qjwd, true);
            }
            TextView tvRemark = helper.getView(R.id.tv_remark);
            // The remark appears only when the terminal's zzarlm is "1". It starts from the
            // terminal's own zzldbz, or the placeholder when that is empty. The first departure of
            // the last-visit data then overrides it, but only if that departure's zzarlm is also
            // "1".
            if (TextUtils.equals(item.getZzarlm(), "1")) {
                tvRemark.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getZzldbz())) {
                    tvRemark.setText(getString(R.string.remark, "无"));
                } else {
                    tvRemark.setText(getString(R.string.remark, item.getZzldbz()));
                }
                // Last-visit data is looked up by partner. A null result or an empty departure
                // list keeps the terminal's own remark.
                DataBean last = BaseLastVisitDataHelper.getInstance().getDataBean(item.getPartner());
                if (last != null) {
                    List<DepatureEntity> depature = last.getDepature();
                    if (Lists.isNotEmpty(depature)) {
                        DepatureEntity depatureEntity = depature.get(0);
                        if (TextUtils.equals(depatureEntity.getZzarlm(), "1")) {
                            tvRemark.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(depatureEntity.getZzldbz())) {
                                tvRemark.setText(getString(R.string.remark, "无"));
                            } else {
                                tvRemark.setText(getString(R.string.remark, depatureEntity.getZzldbz()));
                            }
                        }
                    }
                }
            } else {
                tvRemark.setVisibility(View.GONE);
            }
            setEmptyNomsgHead(mAdapter);
            // The contact count is the number of persons stored for this partner. A null or empty
            // result shows "0".
            List<PersonsEntity> persons = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
            // The count is built as a string, because a plain int passed to setText would be read
            // as a resource id.
            helper.setText(R.id.tv_num1, (persons != null && persons.size() > 0) ? persons.size() + "" : 0 + "");
            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());
            // An empty date and the placeholder "0000-00-00" both show the prefix plus "无". Any
            // other value is reformatted through StringUtils.getTime with the yyyy-MM-dd pattern.
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");
                } else {
                    helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd"));
                }

            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");
            }
            // Visit status takes the first flag equal to "1", in the order exceed3, exceed1,
            // never, approach. For example exceed3 "0", exceed1 "1" and never "1" gives
            // bfqk_time1. If no flag is "1", the text view is hidden.
            helper.setVisible(R.id.ll_bfqk, false);
            helper.setVisible(R.id.tv_bfqk, true);

            if (TextUtils.equals(item.getExceed3(), "1")) {
                helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time2));
            } else if (TextUtils.equals(item.getExceed1(), "1")) {
                helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time1));
            } else if (TextUtils.equals(item.getNever(), "1")) {
                helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time3));
            } else if (TextUtils.equals(item.getApproach(), "1")) {
                helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time4));
            } else {
                helper.getView(R.id.tv_bfqk).setVisibility(View.GONE);
            }
            // The view is made visible first because a recycled row may still be GONE from an
            // earlier bind. The near-expiry flag takes priority over the zzarlm warning, and with
            // neither flag set the view is hidden again.
            helper.setVisible(R.id.tv_yj, true);
            if (TextUtils.equals(item.getHasadvent(), "1")) {
                helper.setText(R.id.tv_yj, "临期酒预警");
            } else if (TextUtils.equals(item.getZzarlm(), "1")) {
                helper.setText(R.id.tv_yj, "有预警");
            } else {
                helper.setText(R.id.tv_yj, "无预警");
                helper.getView(R.id.tv_yj).setVisibility(View.GONE);
            }

            // Shows or hides the button bar and flips the arrow icon from this row's flag, so a
            // rebind after notifyDataSetChanged reflects the current map.
            if (flagMap.get(item.getPartner())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }

            // Toggle this item's buttons and collapse every other item
            helper.itemView.setOnClickListener(v -> {
                // The flag is flipped first, then every other partner is forced to false, so at
                // most one row stays expanded. Example: A is open and B is tapped, so B becomes
                // true and A false. Tapping B again sets it to false and leaves every row
                // collapsed.
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                // A full refresh is needed because the tap can change two rows, the one opening
                // and the one closing.
                mAdapter.notifyDataSetChanged();
            });

            // The button label follows btnZxjh: mode 1 shows the large-store text, and 0 or any
            // other value shows the level-details text.
            switch (btnZxjh) {
                case 0:
                    helper.setText(R.id.btn_zxjh, getString(R.string.zgd_detils));
                    break;
                case 1:
                    helper.setText(R.id.btn_zxjh, getString(R.string.big_store_detils));
                    break;
                default:
                    helper.setText(R.id.btn_zxjh, getString(R.string.zgd_detils));
                    break;
            }

            // These child views are routed to the item-child click listener below, which switches
            // on the view id.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.tv_dh)
                    .addOnClickListener(R.id.btn_zxjh)
                    .addOnClickListener(R.id.btn_bq);
        }));

        // With the header in place, helper.getAdapterPosition is taken directly as the row number
        // in tv_num.
        mAdapter.setHeaderView(mSearchViewHolder);

        // Every branch acts only when TimeUtil.isFastClick returns true, and each reads the tapped
        // terminal from the adapter by position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_dh:
                    if (TimeUtil.isFastClick()) {
                        TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                        // Navigation needs both coordinates non-empty. Otherwise an error toast is
                        // shown and no map app is opened.
                        if (TextUtils.isEmpty(terminalEntity.getZzlongitude()) || TextUtils.isEmpty(terminalEntity.getZzlatitude())) {
                            SnowToast.showShort(R.string.error_address, false);
                            return;
                        }
                        // MapUtil builds the map intent and hands it back through the callback,
                        // and the fragment starts it.
                        MapUtil.upMapApp(getContext(), terminalEntity.getZzlongitude(), terminalEntity.getZzlatitude(), terminalEntity.getStrsuppl1(), new MapUtil.MapCallBack() {
                            @Override
                            public void enter(Intent intent) {
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case R.id.btn_terminal_details:
                    if (TimeUtil.isFastClick()) {
                        TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                        OpenDetils(terminalEntity);
                    }
                    break;
                case R.id.btn_visit_history:
                    if (TimeUtil.isFastClick()) {
                        TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                        startActivity(HistoryVisitFragment.class, terminalEntity);
                    }
                    break;
                case R.id.btn_bq:
                    if (TimeUtil.isFastClick()) {
                        TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                        startActivity(TerminalLabelFragment.class, terminalEntity);
                    }
                    break;
                case R.id.btn_start_visit:
                    if (TimeUtil.isFastClick()) {
                        TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                        // If the terminal has visit plans, a popup lets the user pick one before
                        // the visit starts. With none, the visit starts directly without a plan.
                        List<VisitPlanEntity> visits = TerminalHelper.getInstance().queryVisitPlanFromTerm(terminalEntity);
                        if (visits != null && visits.size() > 0) {
                            List<String> strings = new ArrayList<>();
                            UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                            utilsPopWindow.showDialogViewWindow(getActivity(), "", visits);
                            utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                                @Override
                                public void onConfirmClick(VisitPlanEntity visitPlanEntity) {
                                    // The visit is refused with an error when no visit items are
                                    // available for the terminal. The same check guards the path
                                    // without a plan below.
                                    if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                                        SnowToast.showError(getString(R.string.visit_no_item));
                                        return;
                                    }
                                    // A null plan from the popup starts the visit without a plan
                                    // argument, the same as the branch without a plan.
                                    if (visitPlanEntity != null) {
                                        startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position), visitPlanEntity);
                                    } else {
                                        startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position));
                                    }

                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                        } else {
                            if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item));
                                return;
                            }
                            startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position));
                        }
                    }
                    break;
                case R.id.btn_zxjh:
                    if (TimeUtil.isFastClick()) {
                        // Mode 0 opens the level screen with VISIT true. Mode 1 opens the
                        // large-store screen with VISIT false, but only for terminals whose code
                        // is non-empty and not "08". Any other terminal gets the no_high_terminal
                        // error.
                        switch (btnZxjh) {
                            case 0:
                                TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                                Bundle bundle = new Bundle();
                                bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                bundle.putBoolean("VISIT", true);
                                bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                startActivity(TerminalHighAllFragment.class, bundle);
                                break;
                            case 1:
                                TerminalEntity terminalEntity2 = (TerminalEntity) adapter.getItem(position);
                                if (!TextUtils.isEmpty(terminalEntity2.getZzcommpointmag())
                                        && !TextUtils.equals(terminalEntity2.getZzcommpointmag(), "08")) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                    bundle2.putBoolean("VISIT", false);
                                    bundle2.putParcelable("KEY_TERMINAL", terminalEntity2);
                                    startActivity(BigStoreDetils.class, bundle2);
                                } else {
                                    SnowToast.showError(getString(R.string.no_high_terminal));
                                }
                                break;
                        }
                    }
                    break;
            }
        });

        // Sets the keyboard's action key to search. The listener returns true for every action, so
        // it always consumes the event, but it reloads only on IME_ACTION_SEARCH.
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the query, and the clear icon is shown only when it
                    // is non-empty. For example "  abc " searches "abc", while "   " searches ""
                    // and hides the icon.
                    search = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button applies the same trim, icon and reload steps as the keyboard
                // search action.
                search = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search is reset before initData so that the reload runs without a text filter.
                // Clearing the EditText alone would not change the query.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
                initData();
            }
        });

        // Terminal type filter options
        List<TerminalYtEntity> terminalYtEntities = TerminalYtHelper.getInstance().loadAll();
        // Each stored terminal type becomes an unchecked option whose text and id come from the
        // type entity. These options feed the first filter popup.
        for (TerminalYtEntity terminalYtEntity : terminalYtEntities) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            chooseAddproductStringBean.setChoose(false);
            chooseAddproductStringBean.setModeltxt(terminalYtEntity.getZbn_type_txt());
            chooseAddproductStringBean.setModelid(terminalYtEntity.getZbn_type());
            zdytChooses.add(chooseAddproductStringBean);
        }
        // Opening the type popup highlights the header and shows it below the bar. The callback
        // only replaces zdytChooses. The list reloads on dismiss, so selections take effect when
        // the popup closes.
        ll_zdyt.setOnClickListener(v -> {
            tvZdyt.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_539FED));
            tvZdyt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getBaseActivity().getResources().getDrawable(R.mipmap.ic_import_up), null);
            TerminalHeadSxHolder terminalHeadSxHolder = new TerminalHeadSxHolder(getBaseActivity(), zdytChooses, new TerminalHeadSxHolder.OnItemClickListener() {

                @Override
                public void onItemClick(List<ChooseAddproductStringBean> chooses) {
                    zdytChooses = chooses;
                }
            });
            terminalHeadSxHolder.showAsDropDown(ll_zdyt);
            terminalHeadSxHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvZdyt.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                    tvZdyt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getBaseActivity().getResources().getDrawable(R.mipmap.ic_import_down), null);
                    initData();
                }
            });
        });

        // Options come from the COMMPOINTMANAGE base data, skipping code "08" to match the label
        // rule in the row binder. The bean is created before the check, so skipped entries are
        // simply dropped.
        List<BaseDataEntity.BaseDataContentEntity> COMMPOINTMANAGE = BaseDataBeanHelper.getInstance().query("COMMPOINTMANAGE");
        for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : COMMPOINTMANAGE) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            if (!TextUtils.equals(baseDataContentEntity.getI_if(), "08")) {
                chooseAddproductStringBean.setChoose(false);
                chooseAddproductStringBean.setModeltxt(baseDataContentEntity.getDescription());
                chooseAddproductStringBean.setModelid(baseDataContentEntity.getI_if());
                glfjChooses.add(chooseAddproductStringBean);
            }
        }

        // Works the same way as the type popup, but for glfjChooses: the callback stores the
        // selection and dismiss restores the header and reloads.
        ll_glfj.setOnClickListener(v -> {
            tvGlfj.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_539FED));
            tvGlfj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getBaseActivity().getResources().getDrawable(R.mipmap.ic_import_up), null);
            TerminalHeadSxHolder terminalHeadSxHolder = new TerminalHeadSxHolder(getBaseActivity(), glfjChooses, new TerminalHeadSxHolder.OnItemClickListener() {

                @Override
                public void onItemClick(List<ChooseAddproductStringBean> chooses) {
                    glfjChooses = chooses;
                }
            });
            terminalHeadSxHolder.showAsDropDown(ll_glfj);
            terminalHeadSxHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvGlfj.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                    tvGlfj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getBaseActivity().getResources().getDrawable(R.mipmap.ic_import_down), null);
                    initData();
                }
            });
        });

        // A single popup handles the line filter and two option lists, and uses the filter icons
        // instead of the arrow icons.
        ll_dcfj.setOnClickListener(v -> {
            tvDcfj.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_539FED));
            tvDcfj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getBaseActivity().getResources().getDrawable(R.mipmap.ic_filter_s), null);
            // The current line and both lists are passed in. The callback replaces all three
            // fields at once before the dismiss reload reads them.
            TerminalHeadSxHolder terminalHeadSxHolder = new TerminalHeadSxHolder(getBaseActivity(),ywxLine, zdfjChooses, dcfjChooses, new TerminalHeadSxHolder.OnItemClickListener2() {

                @Override
                public void onItemClick(String TerminalLine, List<ChooseAddproductStringBean> chooses, List<ChooseAddproductStringBean> chooses1) {
                    ywxLine = TerminalLine;
                    zdfjChooses = chooses;
                    dcfjChooses = chooses1;
                }
            });
            terminalHeadSxHolder.showAsDropDown(ll_dcfj);
            terminalHeadSxHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvDcfj.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                    tvDcfj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getBaseActivity().getResources().getDrawable(R.mipmap.ic_filter_n), null);
                    initData();
                }
            });
        });
    }

    /**
     * Button mode for the list: 0 for level details and 1 for large-store details. It is updated
     * by event SPECIALLTEM_PLAN.
     */
    int btnZxjh = 0;

    /**
     * Sticky, so an event of this type posted before the subscriber registers is still delivered
     * on registration. It always runs on the main thread, where initData may touch the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            switch (event.type) {
                // Event SPECIALLTEM_PLAN changes the button mode and reloads so every row rebinds its button
                // text. Event BIG_STORE_APPLY_SUBMIT only reloads.
                case SimpleEventType.SPECIALLTEM_PLAN:
                    btnZxjh = event.intEvent;
                    initData();
                    break;
                case SimpleEventType.BIG_STORE_APPLY_SUBMIT:
                    initData();
                    break;
            }
        }
    }

    /**
     * Filter selections passed to queryZxjc. initView creates them, two of them are filled from
     * stored data there, and the popup callbacks replace them wholesale.
     */
    List<ChooseAddproductStringBean> zdytChooses;
    List<ChooseAddproductStringBean> glfjChooses;
    List<ChooseAddproductStringBean> zdfjChooses;
    List<ChooseAddproductStringBean> dcfjChooses;
    /**
     * Starts empty, so the first load applies no text filter.
     */
    String search = "";

    /**
     * Runs the filtered query and rebuilds flagMap with every returned partner set to false, which
     * collapses all rows and drops old partners. It then replaces the adapter data. Terminals
     * sharing a partner id share one flag.
     */
    final void initData() {
        List<TerminalEntity> Datas = TerminalHelper.getInstance().queryZxjc(zdytChooses, glfjChooses, zdfjChooses, dcfjChooses, search, ywxLine);
        flagMap = Maps.newHashMap();
        for (TerminalEntity entity : Datas) {
            flagMap.put(entity.getPartner(), false);
        }
        mAdapter.setNewData(Datas);
        // The count uses the adapter's data list, so the header is not included. For example three
        // rows show "3个终端".
        myTerminalNum.setText(mAdapter.getData().size() + "个终端");
    }

    /**
     * Requests supervision data for one terminal, using the current app user and the terminal's
     * partner id. On success the first returned record is opened with the terminal on the
     * all-types screen. An empty list shows an error toast, and a null response or body does
     * nothing.
     */
    private void OpenDetils(final TerminalEntity terminalEntity) {
        Map<String, String> userMap = new HashMap<>();
        userMap.put("appuser", Global.getAppuser());
        userMap.put("im_zdbh", terminalEntity.getPartner());
        mModel.getIF8171LstNew(userMap, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                        SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_DISPLAY");
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                        // Qualified with the fragment so that, inside the anonymous callback, the
                        // call reaches the fragment's startActivity(Class, Bundle) helper.
                        TerminalFragment.this.startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else {
                        SnowToast.showError("终端信息获取失败");
                    }
                }
            }
        });
    }
}
