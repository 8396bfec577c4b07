/*
 * Shows one terminal passed in through the host activity's intent: its name, contact count,
 * planned visit count, store-type icon, sales-type label, address and last visit date. It lets the
 * user save the planned visit count or open the cancel-visit screen. onViewCreated calls initView
 * before initData because initView reads the terminal from the intent and adds the confirm toolbar
 * item, and initData returns early when no terminal came in. submit overrides the base class's
 * top-button handler to check the count in tvChooseNum and write it back through TerminalHelper.
 * The tv_del click opens the cancel screen only when no completed visit exists for the terminal's
 * partner.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.CancelVisitFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.util.List;

public class PlanSetFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.tv_num2)
    protected TextView tv_num2;
    @BindView(R.id.tv_num1)
    protected TextView tv_num1;
    @BindView(R.id.tv_type_choose)
    protected TextView tvTypeChoose;
    @BindView(R.id.imvType)
    protected ImageView imvType;
    @BindView(R.id.tv_plan_adress)
    protected TextView tvPlanAdress;
    @BindView(R.id.tv_visit_oldtime)
    protected TextView tvVisitOldtime;
    @BindView(R.id.et_input_num)
    protected EditText etInputNum;
    @BindView(R.id.tv_choose_num)
    protected TextView tvChooseNum;
    @BindView(R.id.tv_del)
    protected TextView tvDel;
    /**
     * Terminal read from the intent extra KEY_PARAM1 in initView. When the extra is missing it
     * stays null, and then initData shows nothing and no confirm item is added.
     */
    private TerminalEntity entity;
    /**
     * Starts as an empty instance, but initView replaces it with the KEY_PARAM extra, which may be
     * null. It is passed along with entity to the cancel-visit screen.
     */
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plan_set_fragment, container, false);
        // Binds the annotated fields and the tv_del click handler, and keeps the unbinder in the
        // inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.SettingActivity_tv_title);
        // Order matters: initView sets entity, which initData reads.
        initView();
        initData();
    }

    private void initData() {
        if (entity == null) {
            return;
        }
        // Contacts are looked up by the terminal's partner, and only their count is shown.
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(entity.getPartner());

        tv_title.setText(entity.getNameorg1());
        // The count is concatenated into a String because TextView.setText(int) would treat the
        // number as a resource id, so 3 contacts must become "3".
        tv_num1.setText("" + list.size());
        tvChooseNum.setText(entity.getPlanCount());
        // A null code becomes "" because switching on a null String throws NullPointerException.
        // Codes not listed leave the icon as the layout set it.
        switch (entity.getZzstoretype1() == null ? "" : entity.getZzstoretype1()) {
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
        // Same null guard as above. An unlisted value hits default and keeps the layout's label
        // and background.
        switch (entity.getZzfld00005v() == null ? "" : entity.getZzfld00005v()) {
            case "01":
                tvTypeChoose.setText("专销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type2_bg);
                break;
            case "02":
                //强势混销
                tvTypeChoose.setText("强势混销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type3_bg);
                break;
            case "03":
                //弱势混销
                tvTypeChoose.setText("弱势混销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type4_bg);
                break;
            case "04":
                //空白
                tvTypeChoose.setText("空白");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type5_bg);
                break;
            case "05":
                tvTypeChoose.setText("绝对强势");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type1_bg);
                break;
            default:
                break;
        }

        tvPlanAdress.setText(entity.getZzadddetail());
        // Prefixes the label and formats the last visit date with the yyyy-MM-dd pattern through
        // StringUtils.getTime.
        tvVisitOldtime.setText("上次拜访:" + StringUtils.getTime(entity.getLastvisitdate(), "yyyy-MM-dd"));
    }

    /**
     * 控制顶部按钮事件重写
     */
    @Override
    protected void submit() {
        // The count comes from tvChooseNum, not from the etInputNum field.
        String num = tvChooseNum.getText().toString();
        if (!TextUtils.isEmpty(num)) {
            // For example, "2" is stored on the terminal, while "0" or an empty text only shows
            // the same toast.
            if (Integer.valueOf(num) >= 1) {
                entity.setPlanCount(num);
                // The updated terminal is persisted first, then getLook is called with its
                // partner.
                TerminalHelper.getInstance().update(entity);
                TerminalHelper.getInstance().getLook(entity.getPartner());
            } else {
                SnowToast.showShort("请输入拜访次数大于0", false);
            }
        } else {
            SnowToast.showShort("请输入拜访次数大于0", false);
        }
    }


    private void initView() {
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if (entity == null) {
            return;
        }
        mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        /** 工具条设置 */
        mToolbar.getMenu().add(Menu.NONE, 0, 1, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem custom = mToolbar.getMenu().findItem(0);
        setMenuItemClick(custom);
    }

    @OnClick({R.id.tv_del})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // A completed visit recorded for this partner blocks cancellation, and a toast is
                // shown instead.
                CompletedVisitEntity visit = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
                if (visit == null) {
                    // Passes the plan and the terminal to the CancelVisitFragment screen.
                    startActivity(CancelVisitFragment.class, mVisitPlanEntity, entity);
                } else {
                    SnowToast.showShort(R.string.text_cannot_cancel_visit, false);
                }

                break;
        }
    }
}
