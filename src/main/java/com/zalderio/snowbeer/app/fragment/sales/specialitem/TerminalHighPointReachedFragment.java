/*
 * Shows one terminal's high-point attributes and its reached status as a column of holder rows, in
 * one of three states: read-only, reached editing or property editing. addReachedItemView rebuilds
 * every row from mTerminalEntity at each change of state; property rows take their editability
 * from isControlByProperty, reached rows from the flag passed in. Dialog picks are stored as codes
 * in two maps keyed by string resource id, while the rows show the matching descriptions;
 * submitToServer sends one map and getReachedValue reads the other. The ll_change row opens
 * reached editing, each build posts the edit state on EventBus, and a back press during any edit
 * raises an exit prompt that discards the picks.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.TerminalHighReachedModel;
import com.zalderio.snowbeer.app.model.sales.TerminalHighTabPlanAddModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高点达成 - 维护达成情况
 */
public class TerminalHighPointReachedFragment extends BaseFragment<TerminalHighReachedModel> implements FragmentBackHelper {

    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_change)
    TextView btn_change;
    Unbinder unbinder;

    /**
     * 达成信息
     */
    private InputEditViewHolder realStreetAndStoreHolder;

    private InputEditViewHolder themeThousandStreetHolder;
    private InputEditViewHolder themeTenThousandStoreHolder;
    private RgViewHolder sjzgdHolder;
    private InputEditViewHolder sjfgcpHolder;

    /**
     * 维护属性
     */
    private InputEditViewHolder zddglfjHolder;
    private InputEditViewHolder zdddcfjHolder;
    private InputEditViewHolder hzztHolder;
    /**
     * Holds the rows built by addReachedItemView, except sjfgcpHolder; it is cleared on every
     * rebuild, so it never keeps rows from an earlier build.
     */
    List<BaseHolder> baseHolderList = Lists.newArrayList();

    TerminalEntity mTerminalEntity;

    private String mTerminalLine = "";
    /**
     * Mode values passed as the second argument of setIsEdit: noInput for the plain text row,
     * noChoose for the drop-down rows.
     */
    int noInput = 0;
    int noChoose = 1;
    /**
     * Codes picked for the reached rows (street/store reached and the two themes), keyed by the
     * row's label resource id; submitToServer sends this map.
     */
    private HashMap<Integer, String> reachedItemEditMap = new HashMap<>();

    /**
     * Codes picked for the property rows (zddglfj, zdddcfj, hzzt), read by getReachedValue and
     * cleared when property mode ends or the exit prompt is confirmed.
     */
    private HashMap<Integer, String> propertyItemEditMap = new HashMap<>();
    /**
     * When true, the next rebuild makes the property rows editable; back presses then raise the
     * exit prompt.
     */
    private boolean isControlByProperty = false;

    /**
     * Mirrors the isAllowEdit passed to the last addReachedItemView call, i.e. whether the reached
     * rows are editable.
     */
    private boolean isReachedEditing;
    /**
     * Read from KEY_KEY in onAttach; when false, setEditReachedView keeps ll_change hidden in
     * every case.
     */
    boolean isEdit = true;

    /**
     * Nests the caller's bundle under KEY_BUNDLE. onAttach and initView read KEY_TERMINAL,
     * KEY_TERMINAL_TYPE, KEY_KEY and key_is_only_view_high_point_reached from it, so it must at
     * least carry the terminal.
     */
    public static TerminalHighPointReachedFragment newInstance(Bundle mBundle) {
        Bundle args = new Bundle();
        TerminalHighPointReachedFragment fragment = new TerminalHighPointReachedFragment();
        args.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_main_infomation_layut, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle mBundle = getArguments().getBundle("KEY_BUNDLE");
        mTerminalEntity = mBundle.getParcelable("KEY_TERMINAL");
        mTerminalLine = mBundle.getString("KEY_TERMINAL_TYPE");
        // Created here, before any view callback, so the model exists by the time submitToServer
        // or getReachedValue can be called.
        mModel = new TerminalHighReachedModel(getBaseActivity());
        isEdit = mBundle.getBoolean("KEY_KEY", true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The change row is offered only when the terminal has a management code, that code is not
        // "08", and editing is allowed; otherwise both views keep the visibility the layout gave
        // them.
        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag()) && !TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08") && isEdit) {
            tv_title.setVisibility(View.GONE);
            ll_change.setVisibility(View.VISIBLE);
        }
        tv_title.setText("该终端非制高点终端，仅可维护本月拜访情况");
        btn_change.setText("维护达成情况");
        Bundle mBundle = getArguments().getBundle("KEY_BUNDLE");
        // This check runs after the block above, so in view-only mode the change row is hidden
        // even when the terminal qualifies.
        if (mBundle.getBoolean("key_is_only_view_high_point_reached")) {
            setEditReachedView(false);
        }
        // The first build keeps the reached rows read-only; the property rows follow
        // isControlByProperty.
        addReachedItemView(false);
    }

    @OnClick(R.id.ll_change)
    void onClickEvent(View view) {
        // Only the confirm button acts: it hides the change row and rebuilds with the reached rows
        // editable, which posts HIGH_REACHED_EDIT_MODEL with false.
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip),
                getString(R.string.txt_high_plan_before_edit_tips),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                (View v) -> {
                    setEditReachedView(false);
                    addReachedItemView(true);
                });
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.HIGH_CHANGE_REFRESH) {
            //判断属性维护是否保存成功刷新界面
            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            // Property mode is switched off before the rebuild, so the property rows come back
            // read-only and the change row is shown again.
            if (isControlByProperty) {
                isControlByProperty = false;
            }
            addReachedItemView(false);
            setEditReachedView(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while either kind of edit is open; false leaves
        // it to the host.
        if (isReachedEditing || isControlByProperty) {
            showTips();
            return true;
        }
        return false;
    }

    private void addReachedItemView(boolean isAllowEdit) {
        // Every row is recreated from mTerminalEntity, so edits shown only in the old rows are
        // lost; the picks themselves survive in the two maps.
        mLinearLayout.removeAllViews();
        baseHolderList.clear();
        isReachedEditing = isAllowEdit;
        // The posted flag is !isReachedEditing: true for a read-only build, false when reached
        // editing starts.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_REACHED_EDIT_MODEL, !isReachedEditing));
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.high_fj_cjsl));
        SpannableStringBuilder spannableStringBuilder = getName(R.string.zddglfj);
        // Tapping opens the COMMPOINTMANAGE options; a pick stores its code in propertyItemEditMap
        // and shows the description for that code.
        zddglfjHolder = InputEditViewHolder.createView(mLinearLayout,
                spannableStringBuilder, queryDescription("COMMPOINTMANAGE", mTerminalEntity.getZzcommpointmag()), v -> {
                    BottomDropDownDialogHolder.createDialog(getBaseActivity(),
                            getDropDownList("COMMPOINTMANAGE"),
                            (adapter, view, position, id) -> {
                                propertyItemEditMap.put(R.string.zddglfj, id);
                                zddglfjHolder.setEditText(queryDescription("COMMPOINTMANAGE", id));
                            }, Gravity.CENTER);
                });
        setCompoundDrawables(zddglfjHolder);
        zddglfjHolder.setFilterLength(20);
        // Property rows are editable only in property mode, whatever isAllowEdit says.
        zddglfjHolder.setIsEdit(isControlByProperty, noChoose);
        baseHolderList.add(zddglfjHolder);
        spannableStringBuilder = getName(R.string.zdddcfj);
        zdddcfjHolder = InputEditViewHolder.createView(mLinearLayout,
                spannableStringBuilder, AllDownHelper.getInstance()
                        .queryMiniAreaName(mTerminalEntity.getZzcommpointlev(), "COMMPOINTLEV", mTerminalLine), v -> {
                    // The COMMPOINTLEV options for the terminal line are queried again on each
                    // tap, and the pick callback searches that same list.
                    List<AllDownEntity> miniarea = AllDownHelper.getInstance()
                            .queryCOMMPOINTLEV(mTerminalLine);
                    BottomDropDownDialogHolder.createDialogMini(getActivity(), miniarea,
                            (adapter1, view1, position1, id) -> {
                                propertyItemEditMap.put(R.string.zdddcfj, id);
                                // The text changes only when an entry in the list has the picked
                                // id; the id is stored in the map either way.
                                for (AllDownEntity entity : miniarea) {
                                    if (TextUtils.equals(entity.getId(), id)) {
                                        zdddcfjHolder.setEditText(entity.getDescription());
                                    }
                                }
                            }, Gravity.CENTER);

                });
        setCompoundDrawables(zdddcfjHolder);
        zdddcfjHolder.setFilterLength(20);
        zdddcfjHolder.setIsEdit(isControlByProperty, noChoose);
        baseHolderList.add(zdddcfjHolder);

        spannableStringBuilder = getName(R.string.sjzgd);
        sjzgdHolder = RgViewHolder.createView2(mLinearLayout,
                spannableStringBuilder);
        sjzgdHolder.setRbText("是", "否");
        // An empty top-point flag selects "N"; any other value selects "X".
        sjzgdHolder.setSelect(TextUtils.isEmpty(mTerminalEntity.getZztopcommpoint()) ? "N" : "X");
        sjzgdHolder.setClickable(isControlByProperty);
        baseHolderList.add(sjzgdHolder);

        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.txt_high_point_flow));
        spannableStringBuilder = getName(R.string.sjfgcp);
        // The product coverage row shows the stored value as plain text; it is never editable and
        // is not added to baseHolderList.
        sjfgcpHolder = InputEditViewHolder.createView(mLinearLayout,
                spannableStringBuilder, mTerminalEntity.getZzprodcoveract(), false, 3);
        sjfgcpHolder.setIsEdit(false, noInput);
        spannableStringBuilder = getName(R.string.sjxxddc);
        String streetAndStoreReached = queryDescription("ACTIMAGESHOP", mTerminalEntity.getZzactimageshop());


        realStreetAndStoreHolder = InputEditViewHolder.createView(mLinearLayout,
                spannableStringBuilder,
                streetAndStoreReached,
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(),
                        getDropDownList("ACTIMAGESHOP"), (adapter, view, position, id) -> {
                            reachedItemEditMap.put(R.string.sjxxddc, id);
                            realStreetAndStoreHolder.setEditText(queryDescription("ACTIMAGESHOP", id));
                            // The theme holders are created further down. This runs only on a
                            // pick, after they exist. It clears their text and their entries in
                            // reachedItemEditMap.
                            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(id, false)) {
                                themeThousandStreetHolder.setEditText("");
                                themeTenThousandStoreHolder.setEditText("");
                                reachedItemEditMap.remove(R.string.txt_theme_thousand_street);
                                reachedItemEditMap.remove(R.string.txt_theme_ten_thousand_store);
                            }
                        }, Gravity.CENTER));
        setCompoundDrawables(realStreetAndStoreHolder);
        realStreetAndStoreHolder.setFilterLength(20);
        // Reached rows follow isAllowEdit, not property mode.
        realStreetAndStoreHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(realStreetAndStoreHolder);
        spannableStringBuilder = getName(R.string.hzzt);
        // Although it sits under the second header, this is a property row: its pick goes to
        // propertyItemEditMap, it follows isControlByProperty, and its options come from
        // getCoopList for the terminal line.
        hzztHolder = InputEditViewHolder.createView(mLinearLayout,
                spannableStringBuilder, queryDescription("ZZFLD00005V", mTerminalEntity.getZzfld00005v()), v -> {
                    BottomDropDownDialogHolder.createDialog(getBaseActivity(),
                            getCoopList(mTerminalLine),
                            (adapter, view, position, id) -> {
                                propertyItemEditMap.put(R.string.hzzt, id);
                                hzztHolder.setEditText(queryDescription("ZZFLD00005V", id));
                            }, Gravity.CENTER);
                });
        setCompoundDrawables(hzztHolder);
        hzztHolder.setFilterLength(20);
        hzztHolder.setIsEdit(isControlByProperty, noChoose);
        baseHolderList.add(hzztHolder);

        String themeStreetValue = queryDescription("COMMPOINTTHEME", mTerminalEntity.getZzqjttheme());
        themeThousandStreetHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.txt_theme_thousand_street), themeStreetValue, v -> {
            // The check gets the pending street/store pick (null if none was made since the last
            // clear) along with the saved value; when it returns false, the tap does nothing.
            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(
                    reachedItemEditMap.get(R.string.sjxxddc),
                    mTerminalEntity.getZzactimageshop())) return;

            List<BaseDataEntity.BaseDataContentEntity> themeStreetList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
            // Options are sorted by code as integers, so codes "10" and "2" list as 2 then 10; a
            // code that is not numeric makes parseInt throw.
            Collections.sort(themeStreetList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
            BottomDropDownDialogHolder.createDialog(getBaseActivity(), themeStreetList, (adapter, view, position, id) -> {
                reachedItemEditMap.put(R.string.txt_theme_thousand_street, id);
                themeThousandStreetHolder.setEditText(queryDescription("COMMPOINTTHEME", id));
            }, Gravity.CENTER);
        });
        setCompoundDrawables(themeThousandStreetHolder);
        themeThousandStreetHolder.setFilterLength(20);
        themeThousandStreetHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(themeThousandStreetHolder);

        String themeStoreValue = queryDescription("COMMPOINTTHEME", mTerminalEntity.getZzwdttheme());
        themeTenThousandStoreHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.txt_theme_ten_thousand_store), themeStoreValue, v -> {
            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(
                    reachedItemEditMap.get(R.string.sjxxddc),
                    mTerminalEntity.getZzactimageshop())) return;

            List<BaseDataEntity.BaseDataContentEntity> themeStoreList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
            Collections.sort(themeStoreList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
            BottomDropDownDialogHolder.createDialog(getBaseActivity(), themeStoreList, (adapter, view, position, id) -> {
                reachedItemEditMap.put(R.string.txt_theme_ten_thousand_store, id);
                themeTenThousandStoreHolder.setEditText(queryDescription("COMMPOINTTHEME", id));
            }, Gravity.CENTER);
        });
        setCompoundDrawables(themeTenThousandStoreHolder);
        themeTenThousandStoreHolder.setFilterLength(20);
        themeTenThousandStoreHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(themeTenThousandStoreHolder);
    }

    private String queryDescription(String Type, String i_if) {
        // Returns "" without a lookup when either the code or the type is empty, so rows whose
        // field is unset show blank text.
        return (TextUtils.isEmpty(i_if) || TextUtils.isEmpty(Type)) ? "" : BaseDataBeanHelper.getInstance().queryDescription(Type, i_if);
    }

    private void setCompoundDrawables(InputEditViewHolder inputEditViewHolder) {
        // Puts the down-arrow icon on the row to mark it as a drop-down.
        inputEditViewHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);

    }

    /**
     * Wraps the resource string in a SpannableStringBuilder with no extra styling, in the form the
     * holder factories take as a label.
     */
    public SpannableStringBuilder getName(int name) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(name));
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }

    /**
     * Lets the host check whether reached editing is in progress, for example before switching
     * tabs.
     */
    public boolean isReachedEditing() {
        return isReachedEditing;
    }

    private void setEditReachedView(boolean isShow) {
        // When editing is disabled by the arguments, the row stays hidden whatever isShow says.
        if (!isEdit) {
            ll_change.setVisibility(View.GONE);
        } else {
            ll_change.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 当前页面退出时点击返回 或 切换页面时
     */
    private void showTips() {
        // Confirming exit rebuilds read-only, shows the change entry again and posts HIGH_REACHED_EDIT_MODEL_EXIT.
        // isControlByProperty is left as is.
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip),
                getString(R.string.txt_high_plan_exit_tips),
                getString(R.string.text_cancel),
                getString(R.string.text_exit),
                (View v) -> {
                    // Clearing both maps before the read-only rebuild throws away every unsaved
                    // pick, so a later submit cannot send them.
                    reachedItemEditMap.clear();
                    propertyItemEditMap.clear();
                    addReachedItemView(false);
                    setEditReachedView(true);
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_REACHED_EDIT_MODEL_EXIT));
                });
    }


    /**
     * 提交达成情况到服务器
     */
    public void submitToServer() {
        // Validation uses the texts the three reached rows display, but only reachedItemEditMap is
        // submitted, so a row left at its saved value adds nothing to the map; the rows must
        // already be built.
        if (mModel.checkReachedEnableSubmit(
                realStreetAndStoreHolder.getInputText(),
                themeThousandStreetHolder.getInputText(),
                themeTenThousandStoreHolder.getInputText())) {
            mModel.submitHighPointReached(reachedItemEditMap, mTerminalEntity);
        }
    }

    public TerminalEntity getReachedValue() {
        // If the first radio button is checked the value is "X", otherwise ""; the model combines
        // that with the property picks and the current terminal.
        return mModel.getHighPointReached(
                sjzgdHolder.getmRb1().isChecked() ? "X" : "",
                propertyItemEditMap,
                mTerminalEntity);
    }

    /**
     * Entering property mode hides the change entry; leaving it shows it again, subject to isEdit,
     * and drops the property picks. Reached fields stay read-only.
     */
    public void showReachedItemViewByProperty(boolean isControlByProperty) {
        // The field must be set before the rebuild below, because addReachedItemView reads it to
        // decide whether the property rows are editable.
        this.isControlByProperty = isControlByProperty;
        if (!isControlByProperty) {
            propertyItemEditMap.clear();
        }
        setEditReachedView(!isControlByProperty);
        // Both directions rebuild with the reached rows read-only and post HIGH_REACHED_EDIT_MODEL
        // with true.
        addReachedItemView(false);
    }
}
