/*
 * Shows a promoter rating checklist in which each item is a yes/no row worth some points, under a
 * header with the promoter's name, code, schedule, full score and running total. The intent extra
 * "VISIT_LOOK" picks the mode. When it is true, which is the default, items come from the
 * "ZCHECKCONFIG" base data or are restored from JSON in the completed-check record, the rows can
 * be clicked, and the list is saved on Save or on a screen-off event. When it is false, items come
 * from a detail bean and the rows get no click handlers. initView must run before the data loaders
 * because it creates the adapter and the header TextViews that they and resultNum write to.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.ScreenOffWithBackgroundEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PromoterGradeFragment extends BaseListFragment implements FragmentBackHelper {

    /**
     * Header views are assigned in addHeadView, so they stay null until initView has run; that is
     * why the loaders and resultNum check tvAllNum or tvSize for null.
     */
    TextView tvName;
    TextView tvNameNum;
    TextView tvAllNum;
    TextView tvTime;
    TextView tvSize;
    /**
     * Filled by whichever loader runs; initView first binds the adapter to this same, still empty,
     * list.
     */
    List<PromoterGradeBean> lists = new ArrayList<>();
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;
    /**
     * True means the editable mode, with a Save button and clickable rows; false means view-only.
     */
    private boolean isLookVisit = true;
    SupervisionTerminalEntity mTerminalEntity;
    /**
     * The completed-check record whose grade field stores the checklist as JSON; initData reads it
     * and submit writes it back.
     */
    CompletedTerminalCheckEntity checkEntity;
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("促销员评分表");
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (isLookVisit) {
            mTerminalEntity = (SupervisionTerminalEntity) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            etScheduleBean = (PromoterWorkListBean.EtScheduleBean) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL_PROMOTER");
            // If either extra is missing, nothing is built: there is no adapter, no header and no
            // Save button.
            if (mTerminalEntity == null || etScheduleBean == null) {
                return;
            }
            // Must be loaded before initData, which reads its grade without a null check.
            checkEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
            initView();
            initData();
        } else {
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            initView();
            initLookData();
        }

    }

    /**
     * 设置数据
     */
    private void initLookData() {
        int tvSizeNum = 0;
        List<SupervisionTerminalDetailBean.PromoterGradeBean2> it_ztab00028r = supervisionTerminalDetailBean.getIt_ztab00028r();
        for (SupervisionTerminalDetailBean.PromoterGradeBean2 promoterGradeBean2 : it_ztab00028r) {
            PromoterGradeBean promoterGradeBean = new PromoterGradeBean();
            promoterGradeBean.zzcheck_id = promoterGradeBean2.getZzcheck_id();
            promoterGradeBean.zzscore = promoterGradeBean2.getZzscore() + "";
            promoterGradeBean.zzremark2 = promoterGradeBean2.getZzremark2();
            promoterGradeBean.zzcxybm = promoterGradeBean2.getZzcxybm();
            promoterGradeBean.zzcxyxm = promoterGradeBean2.getZzcxyxm();
            promoterGradeBean.zznum = promoterGradeBean2.getZzscore() + "";
            // Both the shown points (zznum) and the awarded score come from getZzscore, and a
            // score of 0 is shown as "否", anything else as "是"; for example, scores 5, 0 and 3
            // give choices 1, 2 and 1 and a total of 8.
            promoterGradeBean.ischoose = promoterGradeBean2.getZzscore() == 0 ? "2" : "1";
            tvSizeNum = tvSizeNum + promoterGradeBean2.getZzscore();
            lists.add(promoterGradeBean);
        }
        if (tvSize != null) {
            tvSize.setText(tvSizeNum + "");
            if (lists.size() > 0) {
                tvName.setText(lists.get(0).zzcxyxm);
                // Only one leading "00" pair is stripped, so "00001234" shows as "001234", while
                // "12345678" is shown unchanged.
                tvNameNum.setText(TextUtils.equals(lists.get(0).zzcxybm.substring(0, 2), "00") ? lists.get(0).zzcxybm.substring(2)
                        : lists.get(0).zzcxybm);
                tvTime.setText("排班时间 " + "暂无数据");
            }
        }
        mAdapter.setNewData(lists);
    }

    /**
     * 初始化促销员评分表数据
     */
    private void initData() {
        // Each config row becomes one checklist item, and its appuser field holds that item's
        // points.
        List<BaseDataEntity.BaseDataContentEntity> entities = BaseDataBeanHelper.getInstance().queryType("ZCHECKCONFIG");
        if (tvAllNum != null) {
            int tvNum = 0;
            for (int i = 0; i < entities.size(); i++) {
                String appuser = entities.get(i).getAppuser();
                // Empty appuser counts as 0; for example, appuser values "5", "" and "10" give
                // "满分15分".
                tvNum = tvNum + Integer.valueOf(TextUtils.isEmpty(appuser) ? "0" : appuser);
            }
            tvAllNum.setText("满分" + tvNum + "分");
        }

        // An empty grade means nothing has been saved yet, so fresh items are built with every
        // item unchosen and scored 0; otherwise the saved JSON list is restored with its earlier
        // choices.
        if (TextUtils.isEmpty(checkEntity.getGrade())) {
            for (BaseDataEntity.BaseDataContentEntity entity : entities) {
                PromoterGradeBean promoterGradeBean = new PromoterGradeBean();
                promoterGradeBean.zzcheck_id = entity.getI_if();// 检查id
                promoterGradeBean.zzscore = "0";// 客户评分
                promoterGradeBean.zzremark2 = entity.getDescription();// 说明
                promoterGradeBean.zzcxybm = etScheduleBean.getUser_bp();// 促销员编码
                promoterGradeBean.zzcxyxm = etScheduleBean.getUser_name();// 促销员姓名
                // zznum is the item's points, which resultNum adds to the total when the choice is
                // "1".
                promoterGradeBean.zznum = entity.getAppuser();// 分数
                promoterGradeBean.ischoose = "0";// 是否选择，0是未选择
                lists.add(promoterGradeBean);
            }
            mAdapter.setNewData(lists);
        } else {
            List<PromoterGradeBean> promoterGradeBeans=GsonUtil.fromJson(checkEntity.getGrade(),new TypeToken<List<PromoterGradeBean>>(){}.getType());
            mAdapter.setNewData(promoterGradeBeans);
        }
        // Recomputes the header total and each item's zzscore from the choices now in the adapter.
        resultNum();
    }

    private void initView() {
        // The Save menu item is added only in editable mode.
        if (isLookVisit) {
            TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
            tvNameR.setText("保存");
            addCustomMenu(tvNameR);
            tvNameR.setOnClickListener((v) -> {
                submit();
            });
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row shows the remark and its points, with an empty zznum shown as 0, and highlights
        // the saved choice.
        mAdapter = new CommonAdapter<PromoterGradeBean>(R.layout.item_product_cover_list_new, (helper, item) -> {
            helper.setText(R.id.title, item.zzremark2 + "  (" + (TextUtils.isEmpty(item.zznum) ? "0" : item.zznum) + "分)");
            helper.setText(R.id.rb1, "是");
            helper.setText(R.id.rb2, "否");

            TextView rb1 = helper.getView(R.id.rb1);
            TextView rb2 = helper.getView(R.id.rb2);
            // With choice "0" neither button is restyled, so both keep the layout's default look.
            if (TextUtils.equals(item.ischoose, "1")) {
                rb1(rb1, rb2);
            } else if (TextUtils.equals(item.ischoose, "2")) {
                rb2(rb1, rb2);
            }
            if (isLookVisit) {
                rb1.setOnClickListener(v -> {
                    rb1(rb1, rb2);
                    // Writes the choice into the bound item itself, so mAdapter.getData() carries
                    // it into submit and the screen-off save.
                    item.ischoose = "1";
                    resultNum();
                });
                rb2.setOnClickListener(v -> {
                    rb2(rb1, rb2);
                    item.ischoose = "2";
                    resultNum();
                });
            }

        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(lists);
        // The header is inflated here, which is the point at which the tv* fields become non-null.
        mAdapter.addHeaderView(addHeadView());

    }

    @Override
    protected void submit() {
        super.submit();
        // The adapter data already carries zzscore values set by resultNum, so the stored JSON
        // keeps both the choices and the scores.
        List<PromoterGradeBean> lists = mAdapter.getData();
        checkEntity.setGrade(GsonUtil.toJson(lists));
        CompletedTerminalCheckHelper.getInstance().save(checkEntity);
        SnowToast.showSuccess(R.string.save_success);
        finish();
    }

    //头部信息

    private View addHeadView() {

        View layout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.promoter_grade_head, null);
        tvName = (TextView) layout.findViewById(R.id.tv_name);
        tvNameNum = (TextView) layout.findViewById(R.id.tv_name_num);
        tvAllNum = (TextView) layout.findViewById(R.id.tv_all_num);
        tvTime = (TextView) layout.findViewById(R.id.tv_time);
        tvSize = (TextView) layout.findViewById(R.id.tv_size);
        if (isLookVisit) {
            tvName.setText(etScheduleBean.getUser_name());
            tvNameNum.setText(TextUtils.equals(etScheduleBean.getUser_bp().substring(0, 2), "00") ? etScheduleBean.getUser_bp().substring(2)
                    : etScheduleBean.getUser_bp());

            // Start and end times are cut to at most five characters; for example, "08:30:00"
            // becomes "08:30", while "9:00" stays as it is.
            tvTime.setText("排班时间  " + etScheduleBean.getPlan_start_date() + "   "
                    + etScheduleBean.getPlan_start_time().substring(0, etScheduleBean.getPlan_start_time().length() > 5 ? 5 : etScheduleBean.getPlan_start_time().length()) + "-"
                    + etScheduleBean.getPlan_end_time().substring(0, etScheduleBean.getPlan_end_time().length() <= 5 ? etScheduleBean.getPlan_end_time().length() : 5));
        }
        return layout;
    }

    /**
     * 得到评分
     */
    private void resultNum() {
        if (tvSize != null) {
            int tvNum = 0;
            List<PromoterGradeBean> data = mAdapter.getData();
            for (PromoterGradeBean datum : data) {
                // For example, items worth 5, 3 and 2 with choices 1, 2 and 0 give a total of 5
                // and zzscore values "5", "0" and "0".
                if (TextUtils.equals(datum.ischoose, "1")) {
                    tvNum = tvNum + Integer.valueOf(TextUtils.isEmpty(datum.zznum) ? "0" : datum.zznum);
                    datum.zzscore = TextUtils.isEmpty(datum.zznum) ? "0" : datum.zznum;// 客户评分;
                } else {
                    datum.zzscore = "0";// 客户评分
                }
            }
            tvSize.setText(tvNum + "");
        }
    }

    /**
     * Styles "否" as selected: rb2 gets the highlight colour and background, and rb1 goes back to
     * black.
     */
    private void rb2(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
        rb2.setBackgroundResource(R.drawable.choose_right_bg);
        rb2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
    }

    /**
     * The mirror of rb2: highlights "是" and resets "否".
     */
    private void rb1(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg);
        rb1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        rb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        rb2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
    }

    @Override
    public boolean onBackPressed() {
        // Closes without saving; choices made since the last save are kept only if a screen-off
        // event has saved them.
        finish();
        return true;
    }

    /**
     * 收到 ScreenOffWithBackgroundEvent 时保存更新数据
     */
    @Subscribe
    public void onMessageEvent(ScreenOffWithBackgroundEvent event) {
        // mAdapter is null until initView runs, so an event that arrives earlier is ignored.
        if (mAdapter != null) {
            // Queries the record again instead of using the field, and skips saving when no record
            // exists.
            CompletedTerminalCheckEntity checkEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
            if (checkEntity != null) {
                List<PromoterGradeBean> data = mAdapter.getData();
                checkEntity.setGrade(GsonUtil.toJson(data));
                CompletedTerminalCheckHelper.getInstance().save(checkEntity);
            }
        }
    }
}
