/*
 * Shows a terminal's high-point plan and lets the user add or edit it. Arguments unpacked in
 * onAttach give the terminal entity, a line string for the cooperation list and an edit-permission
 * flag, and initView uses the terminal's management code to pick one of two paths. One path lists
 * the plan fields and can rebuild them as editable after a confirm dialog. The other shows a panel
 * that opens a popup form for adding a new plan. Every picker writes its chosen id straight into
 * the shared mTerminalEntity, while mEditPlanItems and isPlanEditing let the back key roll those
 * writes back.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddHighPlanHolder;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.ProductPlanHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.TerminalHighTabPlanAddModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TerminalHighPointPlanFragment extends BaseFragment<TerminalHighTabPlanAddModel>implements FragmentBackHelper {

    /**
     * Terminal shared by every picker and by both submit paths; selections mutate it in place, and
     * onMessageEvent replaces it with a fresh database copy.
     */
    TerminalEntity mTerminalEntity;
    private InputEditViewHolder productCoverHolder;
    private InputEditViewHolder streetAndStorePlanHolder;
    private InputEditViewHolder planCooperationStatusHolder;
    private InputEditViewHolder cooperationReachedMonthHolder;
    private InputEditViewHolder themePlanStreetHolder;
    private InputEditViewHolder themePlanStoreHolder;

    /**
     * True only while the plan rows are shown as editable (set when addPlanItemView runs with
     * isFirstAdd false); onBackPressed and isPlanEditing() read it.
     */
    private boolean isPlanEditing;
    /**
     * Product names joined by "、" from the last product-cover pick, or an empty string when
     * nothing was chosen; both submit paths pass it to the model.
     */
    private String mProductCoverPickedValue;
    private String mTerminalLine ="";

    /**
     * Resource ids of the plan rows touched during the current edit. It may hold duplicates
     * because every tap adds again, and showTips uses it to null the matching terminal fields.
     */
    private List<Integer> mEditPlanItems = Lists.newArrayList();
    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_change)
    TextView tvChange;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.ll_nozgd)
    LinearLayout ll_nozgd;
    @BindView(R.id.tv_change_zgd)
    TextView tv_change_zgd;

    Unbinder unbinder;
    /**
     * Edit permission from the arguments, defaulting to true when the key is absent; when false,
     * neither the change button nor the add-plan link is shown.
     */
    boolean isEdit =true;
    /**
     * Wraps the caller's bundle under "KEY_BUNDLE", so onAttach must unwrap it before reading the
     * terminal, line and edit keys.
     */
    public static TerminalHighPointPlanFragment newInstance(Bundle mBundle) {

        Bundle bundle = new Bundle();
        TerminalHighPointPlanFragment fragment = new TerminalHighPointPlanFragment();
        bundle.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding here fills the @BindView fields that initView uses in onViewCreated;
        // onDestroyView releases it.
        View view = inflater.inflate(R.layout.f_main_infomation_layut, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here, before any view exists, so addPlanItemView and the pickers
        // can rely on mModel being set.
        mModel = new TerminalHighTabPlanAddModel(getActivity());
        Bundle bundle = getArguments().getBundle("KEY_BUNDLE");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // "KEY_KEY" missing from the bundle leaves editing allowed (true).
        isEdit = bundle.getBoolean("KEY_KEY",true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    // 初始化界面
    private void initView() {
        // A non-empty management code other than "08" means a plan exists: the plan rows are built
        // read-only with isFirstAdd true. An empty code or "08" shows the no-plan panel instead,
        // whose add link is hidden without edit permission.
        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag()) &&
                !TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08")) {
            ll_nozgd.setVisibility(View.GONE);
            nested_scroll.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tvChange.setText(R.string.txt_high_plan_maintain);
            addPlanItemView(false, true);
        } else {
            ll_nozgd.setVisibility(View.VISIBLE);
            nested_scroll.setVisibility(View.GONE);
            if(!isEdit){
                tv_change_zgd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_change_zgd,R.id.ll_change})
    public void OnClick(View view) {
        // The add link opens the popup form. The change bar first asks for confirmation, then
        // hides itself and rebuilds the rows editable; isFirstAdd false puts the fragment in
        // editing mode.
        if (view.getId() == R.id.tv_change_zgd) {
            addHighPointPlanWindow();
        }else if(view.getId() == R.id.ll_change){
            DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip),
                    getString(R.string.txt_high_plan_before_edit_tips), getString(R.string.text_cancel),
                    getString(R.string.text_confirm), v -> {
                        setEditPlanView(false);
                        addPlanItemView(true, false);
                    });
        }
    }

    /**
     * On HIGH_PLAN_EDIT_SUCCESS the terminal is reloaded from the database by partner, so the rows
     * show the saved values instead of the in-memory picks. They are then rebuilt read-only, which
     * ends editing mode.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.HIGH_PLAN_EDIT_SUCCESS) {
            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            addPlanItemView(false, true);
        }
    }


    // 物理返回键
    @Override
    public boolean onBackPressed() {
        if (isPlanEditing) {
            showTips();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the whole plan section from the model's map of row-title resource id to display
     * value. isAllowEdit controls whether the rows accept input. isFirstAdd true means a read-only
     * display: it ends editing, clears the touched list and decides whether the change bar shows.
     */
    private void addPlanItemView(boolean isAllowEdit, boolean isFirstAdd) {
        // Clearing first means repeated rebuilds (load, edit, success event, discard) never stack
        // duplicate rows.
        mLinearLayout.removeAllViews();
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.plan_high));
        boolean isShowEditPlanButton = false;
        for (Map.Entry<Integer, String> entry : mModel.loadPlanItems(mTerminalEntity).entrySet()) {
            Integer planItemKey = entry.getKey();
            String planIemValue = entry.getValue();
            // Source and refresh time are system values. Only an empty value in another row turns
            // on the change bar; for example, a blank cooperation month makes isShowEditPlanButton
            // true.
            if (planItemKey != R.string.high_jhly && planItemKey != R.string.jhsxss && TextUtils.isEmpty(planIemValue)) {
                isShowEditPlanButton = true;
            }
            switch (planItemKey) {
                case R.string.high_jhly: //计划来源
                case R.string.jhsxss: //计划刷新时间
                    // Source and refresh-time rows are always created non-editable, whatever
                    // isAllowEdit says.
                    mModel.setFilterAndIsEdit(InputEditViewHolder.createView(mLinearLayout, InputEditViewHolder.getName(planItemKey), planIemValue), false, 20);
                    break;
                case R.string.jhhzzt: //计划合作状态
                    // Each holder field is reassigned on every rebuild. The click lambdas read
                    // these fields when tapped rather than capturing them, so they always act on
                    // the newest rows.
                    planCooperationStatusHolder = InputEditViewHolder.createView(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                BottomDropDownDialogHolder.createDialog(getBaseActivity(), getCoopList(mTerminalLine),
                                        (adapter1, view, position, id) -> {
                                            // The id is stored and the row shows the description
                                            // looked up under "ZZFLD00005V". Unlike the other
                                            // rows, this one is recorded as touched only after a
                                            // value is picked, not on tap.
                                            mTerminalEntity.setZzplancoopsta(id);
                                            planCooperationStatusHolder.setEditText(mModel.queryDescription("ZZFLD00005V", id));
                                            mEditPlanItems.add(R.string.jhhzzt);
                                        }, Gravity.CENTER);
                            });
                    mModel.setFilterAndIsEdit(planCooperationStatusHolder, isAllowEdit, 20);
                    break;
                case R.string.hzdcyfss: //合作达成月份
                    cooperationReachedMonthHolder = InputEditViewHolder.createView(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                // The month picker writes only into the row's edit view, not into
                                // mTerminalEntity. The submit reads it back from the holder text,
                                // and showTips has no reset case for it.
                                DateUtils.getTimeYearMonthPicker2(getActivity(), cooperationReachedMonthHolder.getmEdit(), 18);
                                mEditPlanItems.add(R.string.hzdcyfss);
                            });
                    mModel.setFilterAndIsEdit(cooperationReachedMonthHolder, isAllowEdit, 10);
                    break;
                case R.string.cpfgjh: //产品覆盖计划
                    productCoverHolder = InputEditViewHolder.createViewAll(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                mEditPlanItems.add(R.string.cpfgjh);
                                // In this path the listener ignores its string argument and copies
                                // mProductCoverPickedValue into both the entity and the row. An
                                // empty pick therefore stores and shows an empty string.
                                showProductCoverWindow(s -> {
                                    mTerminalEntity.setZzprodcoverplanp(mProductCoverPickedValue);
                                    productCoverHolder.setEditText(mProductCoverPickedValue);
                                }, null);
                            });
                    mModel.setFilterAndIsEdit(productCoverHolder, isAllowEdit, -1);
                    break;
                case R.string.qjwdjh: //千街万店计划
                    streetAndStorePlanHolder = InputEditViewHolder.createView(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                mEditPlanItems.add(R.string.qjwdjh);
                                BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("QIANJIEWANDIAN"),
                                        (adapter1, view, position, id) -> {
                                            // If the new street-and-store id does not allow theme
                                            // picks, both theme rows are blanked so stale themes
                                            // are not shown. Only the row texts are cleared here,
                                            // and the entity's theme fields keep their previous
                                            // ids.
                                            mTerminalEntity.setZzqjwdplan(id);
                                            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(id, false)) {
                                                themePlanStreetHolder.setEditText("");
                                                themePlanStoreHolder.setEditText("");
                                            }
                                            streetAndStorePlanHolder.setEditText(mModel.queryDescription("QIANJIEWANDIAN", id));
                                        }, Gravity.CENTER);
                            });
                    mModel.setFilterAndIsEdit(streetAndStorePlanHolder, isAllowEdit, 20);
                    break;
                case R.string.txt_theme_plan_ten_thousand_store: //主题规划万店
                    themePlanStoreHolder = InputEditViewHolder.createView(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                // Theme rows open no dialog (and are not recorded as touched)
                                // unless the current street-and-store plan allows themes, so
                                // tapping them after a disabling choice does nothing.
                                if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzqjwdplan())) {
                                    return;
                                }
                                mEditPlanItems.add(R.string.txt_theme_plan_ten_thousand_store);
                                List<BaseDataEntity.BaseDataContentEntity> themePlanStoreList = BaseDataBeanHelper
                                        .getInstance().query("COMMPOINTTHEME");
                                // Sorts themes by the numeric value of i_if in ascending order, so
                                // "3" comes before "10", unlike string order. Integer.parseInt
                                // throws NumberFormatException if any i_if is not an integer.
                                Collections.sort(themePlanStoreList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
                                BottomDropDownDialogHolder.createDialog(getBaseActivity(), themePlanStoreList, (adapter1, view, position, id) -> {
                                    mTerminalEntity.setZzwdtthemeplan(id);
                                    themePlanStoreHolder.setEditText(mModel.queryDescription("COMMPOINTTHEME", id));
                                }, Gravity.CENTER);
                            });
                    mModel.setFilterAndIsEdit(themePlanStoreHolder, isAllowEdit, 20);
                    break;
                case R.string.txt_theme_plan_thousand_street: //主题规划千家
                    themePlanStreetHolder = InputEditViewHolder.createView(mLinearLayout
                            , InputEditViewHolder.getName(planItemKey), planIemValue, v -> {
                                // Same gate, list and numeric ordering as the ten-thousand-store
                                // row, but the pick is written to the thousand-street theme field.
                                if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzqjwdplan())) {
                                    return;
                                }
                                mEditPlanItems.add(R.string.txt_theme_plan_thousand_street);
                                List<BaseDataEntity.BaseDataContentEntity> themePlanStreetList = BaseDataBeanHelper
                                        .getInstance().query("COMMPOINTTHEME");
                                Collections.sort(themePlanStreetList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
                                BottomDropDownDialogHolder.createDialog(getBaseActivity(), themePlanStreetList, (adapter1, view, position, id) -> {
                                    mTerminalEntity.setZzqjtthemeplan(id);
                                    themePlanStreetHolder.setEditText(mModel.queryDescription("COMMPOINTTHEME", id));
                                }, Gravity.CENTER);
                            });
                    mModel.setFilterAndIsEdit(themePlanStreetHolder, isAllowEdit, 20);
                    break;
            }
        }
        // Editing mode is the inverse of the first-render flag, so a read-only rebuild (after
        // load, event HIGH_PLAN_EDIT_SUCCESS, or exiting edit) clears it and the back key is no longer
        // intercepted. The event carries true exactly when the plan is not being edited.
        isPlanEditing = !isFirstAdd;
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PLAN_EDIT_MODEL, !isPlanEditing));
        // Only a read-only rebuild resets the touched list and recomputes the change bar; an
        // editable rebuild keeps both, since the bar was hidden before it.
        if (isFirstAdd) {
            mEditPlanItems.clear();
            setEditPlanView(isShowEditPlanButton);
        }
    }

    /**
     * Without edit permission the change bar stays hidden whatever isShow says.
     */
    private void setEditPlanView(boolean isShow) {

        if(!isEdit){
            llChange.setVisibility(View.GONE);
        }else{
            llChange.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Builds the add-plan popup. Its callback hands over the form's views, which are wired here so
     * that each pick goes straight into mTerminalEntity. Submit runs the model's check in add mode
     * (true) before sending. The window drops below the plan layout with the background dimmed to
     * 0.5, and dismissing restores it to 1.0.
     */
    private void addHighPointPlanWindow() {
        AddHighPlanHolder addHighPlanHolder = new AddHighPlanHolder(getBaseActivity(),
                (tvCooperationStatus, tvCooperationReachedMonth, tvPlanProductCover, tvPlanStreetStore, tvHighLevelManage, tvThemePlanStreet, tvThemePlanStore, btnSubmit, mAdapter) -> {
                    tvCooperationStatus.setOnClickListener(v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getCoopList(mTerminalLine),
                            (adapter1, view, position, id) -> {
                                mTerminalEntity.setZzplancoopsta(id);
                                tvCooperationStatus.setText(mModel.queryDescription("ZZFLD00005V", id));
                            }, Gravity.CENTER));

                    // As in the edit rows, the month lives only in the text view and is read back
                    // from it at submit time.
                    tvCooperationReachedMonth.setOnClickListener(v -> DateUtils.getTimeYearMonthPicker2(getActivity(), tvCooperationReachedMonth, 18));

                    // When products are chosen the listener receives "" and the selected items go
                    // to the form's adapter. With none chosen, the text shows the please-choose
                    // prompt and the adapter is left unchanged.
                    tvPlanProductCover.setOnClickListener(v -> showProductCoverWindow(s -> {
                        tvPlanProductCover.setText(s);
                    }, mAdapter));

                    tvPlanStreetStore.setOnClickListener(v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("QIANJIEWANDIAN"),
                            (adapter1, view, position, id) -> {
                                mTerminalEntity.setZzqjwdplan(id);
                                // Choosing a plan that does not allow themes clears the two theme
                                // texts in the form, mirroring the edit-row behaviour.
                                if (!TerminalHighTabPlanAddModel.isThemeEnablePick(id, false)) {
                                    tvThemePlanStreet.setText("");
                                    tvThemePlanStore.setText("");
                                }
                                tvPlanStreetStore.setText(mModel.queryDescription("QIANJIEWANDIAN", id));
                            }, Gravity.CENTER));
                    tvHighLevelManage.setOnClickListener(v -> {

                        // Offers only management levels whose i_if is non-empty and not "08".
                        // These are the same codes initView treats as having a plan, so a terminal
                        // saved with any offered level opens on the plan rows. An empty or null
                        // query result yields an empty list.
                        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query("COMMPOINTMANAGE");

                        List<BaseDataEntity.BaseDataContentEntity> coopListNew = Lists.newArrayList();
                        if (Lists.isNotEmpty(coopList)) {
                            for (BaseDataEntity.BaseDataContentEntity contentEntity : coopList) {
                                if (!TextUtils.isEmpty(contentEntity.getI_if()) &&
                                        !TextUtils.equals(contentEntity.getI_if(), "08")) {
                                    coopListNew.add(contentEntity);
                                }
                            }
                        }
                        BottomDropDownDialogHolder.createDialog
                                (getBaseActivity(), coopListNew, (adapter, view, position, id) -> {
                                    mTerminalEntity.setZzcommpointmag(id);
                                    tvHighLevelManage.setText(mModel.queryDescription("COMMPOINTMANAGE", id));
                                }, Gravity.CENTER);
                    });

                    tvThemePlanStreet.setOnClickListener(v -> {
                        // Theme pickers in the form are gated on the street-and-store plan already
                        // stored in the entity, so that plan must be chosen first.
                        if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzqjwdplan())) {
                            return;
                        }
                        List<BaseDataEntity.BaseDataContentEntity> themePlanStreetList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");

                        Collections.sort(themePlanStreetList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
                        BottomDropDownDialogHolder.createDialog(getBaseActivity(), themePlanStreetList, (adapter, view, position, id) -> {
                            mTerminalEntity.setZzqjtthemeplan(id);
                            tvThemePlanStreet.setText(mModel.queryDescription("COMMPOINTTHEME", id));
                        }, Gravity.CENTER);
                    });
                    tvThemePlanStore.setOnClickListener(v -> {
                        if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzqjwdplan())) {
                            return;
                        }
                        List<BaseDataEntity.BaseDataContentEntity> themePlanStoreList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
                        Collections.sort(themePlanStoreList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));
                        BottomDropDownDialogHolder.createDialog(getBaseActivity(), themePlanStoreList, (adapter, view, position, id) -> {
                            mTerminalEntity.setZzwdtthemeplan(id);
                            tvThemePlanStore.setText(mModel.queryDescription("COMMPOINTTHEME", id));
                        }, Gravity.CENTER);
                    });
                    btnSubmit.setOnClickListener(v -> {
                        // The cooperation status, month and management level are passed as the
                        // visible text, and the product cover as the joined picked value. Nothing
                        // is submitted unless the model's check passes.
                        if (!mModel.checkAddPlanEnableSubmit(tvCooperationStatus.getText().toString(), tvCooperationReachedMonth.getText().toString(),
                                mProductCoverPickedValue, tvHighLevelManage.getText().toString(), true)) {
                            return;
                        }
                        mModel.submit(true, tvCooperationReachedMonth.getText().toString(), mTerminalEntity, mProductCoverPickedValue);
                    });
                }, new ArrayList<>());
        addHighPlanHolder.showAsDropDown(mLinearLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
        addHighPlanHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 产品覆盖
     */
    private void showProductCoverWindow(OnProductCoverListener onProductCoverListener, BaseQuickAdapter mAdapter) {
        ProductPlanHolder productPlanHolder = new ProductPlanHolder(getBaseActivity(), R.style.DialogTheme, mTerminalEntity,
                lists -> {
                    List<ChooseAddproductStringBean> mBrandEntities = new ArrayList<>();
                    StringBuffer cpfgjhString = new StringBuffer();
                    for (ChooseAddproductStringBean bean : lists) {
                        if (bean.isChoose()) {
                            // Every name gets a trailing "、", and the last one is cut off below:
                            // choosing A and B builds "A、B、" and stores "A、B".
                            cpfgjhString.append(bean.getNameTitle() + "、");
                            mBrandEntities.add(bean);
                        }
                    }
                    // No choice leaves an empty buffer: the stored value becomes "" and the
                    // listener receives the please-choose prompt instead.
                    if (TextUtils.isEmpty(cpfgjhString.toString())) {
                        mProductCoverPickedValue = "";
                        if(onProductCoverListener!=null){
                            onProductCoverListener.onProductCoverValue(getString(R.string.please_choose_text));
                        }
                    } else {
                        mProductCoverPickedValue = cpfgjhString.toString().substring(0, cpfgjhString.toString().length() - 1);
                        // The adapter receives only the chosen beans, so the popup form lists
                        // exactly the current selection.
                        if(mAdapter!=null)
                            mAdapter.setNewData(mBrandEntities);
                        if(onProductCoverListener!=null)
                            onProductCoverListener.onProductCoverValue("");
                    }
                });
        // The dialog's window is placed at the bottom, given the menu animation and stretched to
        // full width before it is shown.
        Window window = productPlanHolder.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        productPlanHolder.show();
    }

    /**
     * Callback for the product chooser. The string is either the please-choose prompt (nothing
     * chosen) or "" (something chosen), and the joined names are read from
     * mProductCoverPickedValue.
     */
    public interface OnProductCoverListener {
        void onProductCoverValue(String s);
    }

    /**
     * Lets the host ask whether the rows are in editable mode, for example to decide between
     * submitting and leaving.
     */
    public boolean isPlanEditing() {
        return isPlanEditing;
    }

    /**
     * On confirming exit, every entity field the user touched is reset to null, then the rows are
     * rebuilt read-only. That rebuild ends editing, empties the touched list and re-evaluates the
     * change bar. The month row falls to default because its value never reached the entity.
     */
    private void showTips() {
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip),
                getString(R.string.txt_high_plan_exit_tips), getString(R.string.text_cancel),
                getString(R.string.text_exit), v -> {
                    for (Integer planItemType : mEditPlanItems) {
                        switch (planItemType) {
                            case R.string.jhhzzt: //合作状态
                                mTerminalEntity.setZzplancoopsta(null);
                                break;
                            case R.string.cpfgjh: //覆盖计划
                                mTerminalEntity.setZzprodcoverplanp(null);
                                break;
                            case R.string.qjwdjh: //千街万店计划
                                mTerminalEntity.setZzqjwdplan(null);
                                break;
                            case R.string.txt_theme_plan_ten_thousand_store: //规划万店
                                mTerminalEntity.setZzwdtthemeplan(null);
                                break;
                            case R.string.txt_theme_plan_thousand_street: //规划千家
                                mTerminalEntity.setZzqjtthemeplan(null);
                                break;
                            default:
                                break;
                        }
                    }
                    addPlanItemView(false, true);
                });
    }

    /**
     * Public entry for submitting an edited plan. After confirmation it checks the values shown in
     * the rows built by the last addPlanItemView, in edit mode (no management level, flag false),
     * and submits only if the check passes.
     */
    public void submitToServer() {
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.txt_high_plan_edit_submit_tips_tips),
                getString(R.string.txt_high_plan_edit_submit_tips_content), getString(R.string.txt_high_property_window_back),
                getString(R.string.text_confirm), v -> {
                    if (!mModel.checkAddPlanEnableSubmit(planCooperationStatusHolder.getInputText(), cooperationReachedMonthHolder.getInputText(),
                            productCoverHolder.getInputText(), null, false)) {
                        return;
                    }
                    // The month comes from the row text because the picker never stored it on the
                    // entity; the product cover comes from the last joined pick.
                    mModel.submit(false, cooperationReachedMonthHolder.getInputText(),
                            mTerminalEntity, mProductCoverPickedValue);
                });
    }
}
