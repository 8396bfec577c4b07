/*
 * Turns a list of promotion policies into lines of a bottom-sheet dialog. Picking a line starts
 * PromotionExecFragment in a parent activity, passing the chosen policy and the fragment's
 * terminal. An empty list shows a short toast instead.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.PromotionPolicyEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

 class VisitItemFragmentPromotionPolicyCallback extends JsonCallback<ResponseJson<List<PromotionPolicyEntity>>> {
    /**
     * Owning fragment, used for its context, its terminal and its activity.
     */
    final VisitItemFragment fragment;

     VisitItemFragmentPromotionPolicyCallback(VisitItemFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResponseJson<List<PromotionPolicyEntity>>> response) {
        // 弹窗选择投放政策

        if (response != null && response.body() != null && response.isSuccessful()) {
            List<String> displayList = Lists.newArrayList();
            ArrayList<PromotionPolicyEntity> entities = (ArrayList<PromotionPolicyEntity>) response.body().data;

            if (Lists.isNotEmpty(entities)) {
                for (PromotionPolicyEntity entity : entities) {
                    // Each line is the description followed by the type in brackets; for example,
                    // policydesc Summer with type A gives Summer(A).
                    displayList.add(entity.policydesc + "(" + entity.getType() + ")");
                }


                // The tapped position indexes entities directly, which works because displayList
                // was filled in the same order with one line per policy.
                BottomSheetDialogHolder.createDialog(fragment.getContext(), displayList, (adapter1, view1, position1) -> {
                    IntentBuilder.Builder().putExtra("KEY_POLICY", entities.get(position1))
                            .putExtra("KEY_TERMINAL", fragment.mTerminalEntity)
                            .startParentActivity(fragment.getBaseActivity(), PromotionExecFragment.class);

                });
            } else {
                // With no policies, the flow ends here with a short toast.
                SnowToast.showShort(R.string.not_promotion_policy, false);
            }
        }

    }
}
