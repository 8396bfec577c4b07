/*
 * Shows the terminals of one route visit plan as a checkable list and hands the chosen ones on to
 * the visit-cancel screen. initData loads the terminals from the plan's route records, and the
 * header built in headView adds text search and a type-filter popup. Search and filter both
 * replace the adapter data with a subset, while the selection kept in chooselist survives both.
 * Row checkboxes and the bottom select-all box keep chooselist and isAllChoose in step. submit
 * posts the selection as a sticky event and opens the cancel screen, and a CancelVisitBean event
 * closes this one.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PlanToVisitCleanEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.entity.bean.CancelVisitBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.CancelVisitFragmentNew;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 取消拜访终端
 */
public class CaleVisitTerminalFragment extends BaseListFragment {

    /**
     * Replaced in onViewCreated by the intent extra, which may be null; in that case initData
     * leaves the list empty.
     */
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    private List<TerminalEntity> mTerminalEntities;
    /**
     * Keyed by terminal partner id and set to false for each loaded terminal in initData.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();

    private CheckBox cb_choose;
    private EditText edit_search;
    private AppCompatImageView btn_search;
    private TextView tv_num;
    private ImageView iv_clean;
    /**
     * Terminals ticked by the user. The list is kept across search and filter changes, so it can
     * hold terminals that are not currently shown, and submit posts this exact list.
     */
    private List<TerminalEntity> chooselist = new ArrayList<>();
    /**
     * Base list that the search box filters. It starts as the full terminal list and is replaced
     * by the type-filter result.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();
    /**
     * The current filter choices are passed into each new popup and replaced by the popup's
     * callback.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * True when every row currently shown is in chooselist. The select-all box uses it to decide
     * which way to toggle.
     */
    private boolean isAllChoose = false;
    /**
     * Any entry matching this plan and a row's terminal makes that row show a cancelled label
     * instead of a checkbox.
     */
    List<PlanToVisitCleanEntity> planToVisitCleanEntities = new ArrayList<>();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.text_cancel_visit));
        // initView must run before initData, because initData writes to tv_num, which headView
        // creates, and uses mAdapter.
        mVisitPlanEntity = (VisitPlanEntity) getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        initView();
        initData();
    }

    private void initData() {
        if (mVisitPlanEntity != null) {
            // Route records are looked up by the plan guid and then resolved to terminal entities.
            List<VisitPlanTermsEntity> list = VisitPlanTermsHelper.getInstance().queryRouteList(mVisitPlanEntity.getGuid());
            mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(list);
            if (mTerminalEntities != null && mTerminalEntities.size() > 0) {
                for (TerminalEntity terminalEntity : mTerminalEntities) {
                    flagMap.put(terminalEntity.getPartner(), false);
                }
                mAdapter.setNewData(mTerminalEntities);
            }
        }
        // A null plan or a null query result becomes an empty list, so the count label, search and
        // type filter can iterate it without null checks.
        if (mTerminalEntities == null) {
            mTerminalEntities = new ArrayList<>();
        }
        mAdapter.setNewData(mTerminalEntities);
        // Search filters this copy of the list, not the adapter data, so each keystroke filters
        // the full base list again.
        adapterlist.addAll(mTerminalEntities);
        tv_num.setText(getString(R.string.text_terminal_number, mTerminalEntities.size()));
        planToVisitCleanEntities = PlanToVisitCleanEntityHelper.getInstance().loadAll();
    }

    @Override
    protected void submit() {

        // Each chosen terminal is checked for a completed visit. The first hit shows a toast
        // naming that terminal and aborts the whole submit, so nothing is posted. With an empty
        // selection the loop does nothing and the empty check below reports the error.
        for (TerminalEntity terminalEntity : chooselist) {
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(terminalEntity.getPartner());
            if (completedVisitEntity != null) {
                SnowToast.showShort(terminalEntity.getNameorg1() + getString(R.string.text_cannot_cancel_visit), false);
                return;
            }
        }

        if (chooselist.size() <= 0) {
            SnowToast.showError("请选择取消拜访的终端");
        } else {
            SnowToast.showSuccess("已选" + chooselist.size() + "个终端");
            // The event is sticky, so the screen started next can still receive it after it
            // subscribes.
            EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_CANCEL_VISIT, chooselist));
            startActivity(CancelVisitFragmentNew.class, mVisitPlanEntity);
        }

    }


    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item, (helper, item) -> {
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setText(R.id.tv_num2, TextUtils.isEmpty(item.getPlanCount()) ? "" : "计划拜访次数 " + item.getPlanCount());

            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());
            helper.setVisible(R.id.rl_choose, true);
            helper.setVisible(R.id.tv_isCancel, false);
            // The row matches on the plan's objectid, not on its guid, together with the
            // terminal's partner id. On a match the selection area is hidden and the cancelled
            // label is shown.
            for (PlanToVisitCleanEntity pe : planToVisitCleanEntities) {
                if (pe.getPlanId().equals(mVisitPlanEntity.getObjectid()) && pe.getTerminalId().equals(item.getPartner())) {
                    helper.setVisible(R.id.rl_choose, false);
                    helper.setVisible(R.id.tv_isCancel, true);
                    break;
                }
            }

            helper.setVisible(R.id.tv_set, false);

            // A null store type is mapped to an empty string, because switching on a null String
            // throws. Unknown codes clear the icon.
            switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {
                case "ZSNM01":
                    //KA
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    //KTV
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    //餐饮
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                    break;
                default:
                    helper.setImageDrawable(R.id.imvType, null);
                    break;
            }


            // The same null guard applies here. The default branch leaves the label's text and
            // background untouched.
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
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
                    //空白
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
                default:
                    break;
            }

            CheckBox cb_choose = helper.getView(R.id.cb_choose);
            // The checkbox state is rebuilt from chooselist on every bind because row views are
            // recycled.
            if (TerminalChooseTypeHolder.chooseListHas(chooselist, item)) {
                cb_choose.setChecked(true);
            } else {
                cb_choose.setChecked(false);
            }
            // A click listener is used rather than a checked-change listener, so the setChecked
            // calls above do not change chooselist. After each click, isAllChoose is recomputed
            // against the rows now shown. For example, with 3 rows shown and all 3 ticked, the
            // select-all box becomes checked.
            cb_choose.setOnClickListener(v -> {
                //判断是否选中
                if (cb_choose.isChecked()) {
                    chooselist.add(item);
                } else if (chooselist.contains(item)) {
                    chooselist.remove(item);
                }
                isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                cbChooseBase.setChecked(isAllChoose);
                settvChooseNum1Base();
            });

        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView());
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("取消拜访已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_f57c6f);
        // allChoose gets the flag as it was before the click, and then the flag is flipped.
        // notifyDataSetChanged rebinds every row, so its checkbox picks up the new chooselist.
        cbChooseBase.setOnClickListener(view -> {
            List<TerminalEntity> list = mAdapter.getData();
            if (isAllChoose) {
                chooselist = TerminalChooseTypeHolder.allChoose(isAllChoose, chooselist, list);
                isAllChoose = false;
            } else {
                chooselist = TerminalChooseTypeHolder.allChoose(isAllChoose, chooselist, list);
                isAllChoose = true;
            }
            settvChooseNum1Base();
            mAdapter.notifyDataSetChanged();
        });

        tvChooseBase.setOnClickListener(view -> submit());

    }

    @Subscribe
    public void onMessageEvent(CancelVisitBean cancelVisitBean) {
        if (cancelVisitBean != null) {
            finish();
        }
    }

    /**
     * Shows the count, for example "已选2" for two terminals, or clears the text when nothing is
     * chosen.
     */
    private void settvChooseNum1Base() {
        if (chooselist.size() > 0) {
            tvChooseNum1Base.setText("已选" + chooselist.size());
        } else {
            tvChooseNum1Base.setText("");
        }
    }

    /**
     * Inflates the header and stores its views in fields, which initData and the filter callback
     * use later.
     */
    private View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.all_choose_type_title, null);
        LinearLayout ll_all_type = view.findViewById(R.id.ll_all_type);
        edit_search = view.findViewById(R.id.edit_search);
        EdInputemoji.setInput(edit_search);
        btn_search = view.findViewById(R.id.btn_search);
        tv_num = view.findViewById(R.id.tv_num);
        cb_choose = view.findViewById(R.id.cb_choose);
        iv_clean = view.findViewById(R.id.iv_clean);
        cb_choose.setOnClickListener(view1 -> {

        });

        // The popup gets the current leftMap and rightMap, and its selections come back through
        // onClickListener.
        ll_all_type.setOnClickListener(view12 -> {
            ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
            chooseTypeViewHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            chooseTypeViewHolder.showAsDropDown(ll_all_type);
        });
        iv_clean.setOnClickListener(view14 -> {
            edit_search.setText("");
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores adapterlist. Otherwise a terminal is kept if its name or its
                // address contains the trimmed text. For example, "路" keeps every terminal whose
                // name or address has that character. Select-all is recomputed only for a
                // non-empty search.
                String str = edit_search.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    iv_clean.setVisibility(View.GONE);
                    mAdapter.setNewData(adapterlist);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    List<TerminalEntity> rtnlist = new ArrayList<>();
                    for (TerminalEntity terminalEntity : adapterlist) {
                        if (terminalEntity.getNameorg1().contains(str) ||
                                terminalEntity.getZzadddetail().contains(str)) {
                            rtnlist.add(terminalEntity);
                        }
                    }
                    mAdapter.setNewData(rtnlist);
                    isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                    cbChooseBase.setChecked(isAllChoose);
                }

            }
        });
        return view;
    }

    /**
     * Stores the new filter maps and clears the search text. The watcher fires at that point and
     * shows the just-cleared adapterlist. The filter result is then built from mTerminalEntities,
     * the full list, so filters never stack on an earlier filtered subset. Finally the adapter
     * shows the new list.
     */
    ChooseTypeViewHolder.OnClickListener onClickListener = (leftMap, rightMap) -> {
        CaleVisitTerminalFragment.this.leftMap = leftMap;
        CaleVisitTerminalFragment.this.rightMap = rightMap;
        if (adapterlist.size() > 0) {
            adapterlist.clear();
        }
        edit_search.setText("");
        // This filtered list becomes the new search base, so any later search looks only inside
        // the filtered terminals.
        adapterlist = TerminalChooseTypeHolder.chooseType(mTerminalEntities, leftMap, rightMap);
        //如果筛选后终端列表和已选列表相等则全选按钮为true，反之为false
        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, adapterlist);
        cbChooseBase.setChecked(isAllChoose);
        mAdapter.setNewData(adapterlist);
    };
}
