/*
 * Connects a ReportMainFragment to its inflated layout: the constructor looks up every annotated
 * view by id and stores it in the fragment, and also loads the three string arrays from resources.
 * unbind then nulls the view fields and ends this binding, so it can be called only once.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReportMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ReportMainFragment target;

    @UiThread
    public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
        this.target = target;

        target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLLHeader'", LinearLayout.class);
        target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
        target.mRlRank1 = Utils.findRequiredViewAsType(source, R.id.rl_rank1, "field 'mRlRank1'", RelativeLayout.class);
        target.mTvRankTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title1, "field 'mTvRankTitle1'", TextView.class);
        target.mRlRank2 = Utils.findRequiredViewAsType(source, R.id.rl_rank2, "field 'mRlRank2'", RelativeLayout.class);
        target.mTvRankTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title2, "field 'mTvRankTitle2'", TextView.class);
        target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear01, "field 'linear01'", LinearLayout.class);
        target.linear02 = Utils.findRequiredViewAsType(source, R.id.linear02, "field 'linear02'", LinearLayout.class);
        target.mLlTerminalType = Utils.findRequiredViewAsType(source, R.id.ll_terminal_type, "field 'mLlTerminalType'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        // The order of the ids sets the list indices that the fragment relies on, for example rank
        // desc at index 1.
        target.mTvUnitList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'mTvUnitList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvUnitList'", TextView.class));
        target.mTvValueList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValueList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValueList'", TextView.class));
        target.mTvTitleList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitleList'", TextView.class));
        target.mTvRankList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rank_desc, "field 'mTvRankList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rank_unit, "field 'mTvRankList'", TextView.class));

        // The arrays come from the source view's context resources, and unbind does not clear
        // them.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.unitArray = res.getStringArray(R.array.array_supervision_report_rank);
        target.strs1 = res.getStringArray(R.array.array_report_ranktitle01);
        target.strs2 = res.getStringArray(R.array.array_report_ranktitle03);

    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and the field is nulled before the views are cleared, so a second call
        // hits the exception above.
        ReportMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLHeader = null;
        target.mIvRank = null;
        target.mRlRank1 = null;
        target.mTvRankTitle1 = null;
        target.mRlRank2 = null;
        target.mTvRankTitle2 = null;
        target.linear01 = null;
        target.linear02 = null;
        target.mLlTerminalType = null;
        target.mRecyclerView = null;
        target.mTvUnitList = null;
        target.mTvValueList = null;
        target.mTvTitleList = null;
        target.mTvRankList = null;
    }
}
