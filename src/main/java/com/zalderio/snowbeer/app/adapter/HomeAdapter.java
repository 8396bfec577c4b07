/*
 * Binds a home screen list that mixes three row kinds: a top header card, section titles and grid
 * entries that each show an icon, a name and an optional count badge. The header reads the stored
 * visit plans on every bind and shows up to three of them, or a default banner carousel when there
 * are none. Tapping a plan or the "more" view opens a fragment through FragmentParentActivity, so
 * the adapter's context must be a BaseActivity. When the list uses a GridLayoutManager, headers
 * and section titles span the full row and entries share it.
 */
package com.zalderio.snowbeer.app.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.holder.BannerViewHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.PlanTerminalListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitPlanListFragment;
import com.zalderio.snowbeer.app.model.HomeModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 主页列表适配器
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeModel.HomeSection, BaseViewHolder> {
    /**
     * View type constants, each mapped to a layout in the constructor and to a span width in
     * onAttachedToRecyclerView.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public HomeAdapter(List<HomeModel.HomeSection> data) {
        super(data);
        addItemType(TYPE_0, R.layout.layout_home_header);
        addItemType(TYPE_1, R.layout.item_section_content);
        addItemType(TYPE_2, R.layout.item_section_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeSection item) {
        switch (helper.getItemViewType()) {
            case TYPE_0:
                // The plan list is reloaded from the database on each bind of the header, so it
                // reflects stored data at bind time.
                List<VisitPlanEntity> mlList = VisitPlanHelper.getInstance().loadAll();
                if (Lists.isNotEmpty(mlList)) {
                    // Keeps the first three plans in load order. The later sort only reorders
                    // these three.
                    if (mlList.size() > 3) {
                        mlList = mlList.subList(0, 3);
                    }

                    // Orders by start time, latest first. For example, if o1 starts at 100 and o2
                    // at 200, b - a > 0 returns 1, so o2 comes before o1.
                    Collections.sort(mlList, (o1, o2) -> {
                        long a = StringUtils.getTime(o1.getDatefrom());
                        long b = StringUtils.getTime(o2.getDatefrom());
                        return b - a > 0 ? 1 : b == a ? 0 : -1;
                    });
                }
                if (!Lists.isNotEmpty(mlList)) {
                    //没有拜访计划时显示默认轮播图
                    helper.setVisible(R.id.ll_bananr, true);
                    helper.setVisible(R.id.ll_plan, false);
                    List<String> urls = Arrays.asList("banner_1.png", "banner_2.jpg", "banner_3.png");
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_bananr);
                    // Clears views added by an earlier bind, because a recycled header would
                    // otherwise stack a second carousel.
                    layout.removeAllViews();
                    BannerViewHolder.createBannerViewHolder(layout, urls);
                } else {
                    helper.setVisible(R.id.ll_bananr, false);
                    helper.setVisible(R.id.ll_plan, true);
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_plan_list);
                    // Cleared for the same reason, so that rebinding does not duplicate plan rows.
                    layout.removeAllViews();
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_background);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();

                    //根据个数设置图片高度
                    int i = mlList.size();
                    // The background grows by 70dp for each plan after the first: 160dp, 230dp or
                    // 300dp for one, two or three plans. Because of the truncation above, no other
                    // count can reach here.
                    if (i == 1) {
                        params.height = ConvertUtils.dp2px(160);
                    }  else if (i == 2) {
                        params.height = ConvertUtils.dp2px(160) + ConvertUtils.dp2px(70);
                    } else if (i == 3) {
                        params.height = ConvertUtils.dp2px(160) + ConvertUtils.dp2px(140);
                    }
                    imageView.setLayoutParams(params);
                    for (VisitPlanEntity entity : mlList) {
                        View view = View.inflate(helper.itemView.getContext(), R.layout.homefragment_planvisit_item, null);
                        TextView routeTv = (TextView) view.findViewById(R.id.tv_route);
                        TextView timeTv = (TextView) view.findViewById(R.id.tv_time);
                        routeTv.setText(entity.getDescription() + "");

                        timeTv.setText(StringUtils.getTime(entity.getDatefrom(), "yyyy-MM-dd") + " — " + StringUtils.getTime(entity.getDateto(), "yyyy-MM-dd"));
                        // The entity is stored as the view's tag, and the click handler reads it
                        // back to pass to PlanTerminalListFragment.
                        view.setTag(entity);
                        view.setOnClickListener(v -> {
                            VisitPlanEntity tag = (VisitPlanEntity) v.getTag();
                            FragmentParentActivity.startActivity((BaseActivity) mContext, PlanTerminalListFragment.class, tag);
                        });
                        layout.addView(view);
                    }
                }
                // Set on every header bind whether or not plans exist, so "more" always opens the
                // full plan list.
                helper.getView(R.id.tv_more).setOnClickListener(v -> FragmentParentActivity.startActivity((BaseActivity) mContext, VisitPlanListFragment.class));
                break;
            case TYPE_1:
                // For this type, item.t must hold a HomeBean, or the cast fails.
                HomeModel.HomeBean bean = (HomeModel.HomeBean) item.t;
                // A zero or negative count hides the badge, so only positive counts are shown.
                if (bean.getCount() > 0) {
                    helper.setVisible(R.id.tv_count, true);
                    helper.setText(R.id.tv_count, bean.getCount() > 0 ? bean.getCount() + "" : "");
                } else {
                    helper.setVisible(R.id.tv_count, false);
                }
                helper.setImageResource(R.id.iv, bean.getImg());
                helper.setText(R.id.tv, bean.getName());
                break;
            case TYPE_2:
                helper.setText(R.id.header, item.header);
                break;
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and section-title rows take 4 spans and each entry takes 1, so four
                    // entries fit in the width of one header.
                    switch (getItemViewType(position)) {
                        case TYPE_0:
                            return 4;
                        case TYPE_1:
                            return 1;
                        case TYPE_2:
                            return 4;
                        default:
                            return -1;
                    }
                }
            });
        }
    }
}
