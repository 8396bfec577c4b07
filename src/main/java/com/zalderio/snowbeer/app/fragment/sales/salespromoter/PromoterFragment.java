/*
 * Hosts two tabs, own-product and competing-product promoters, for the terminal passed as
 * "KEY_TERMINAL". The toolbar submit posts a SubmitAndFeedbackEvent carrying text_obli_flag_yes.
 * onMessageEvent collects only events carrying text_obli_flag_no, storing each event's gson under
 * its name. Once both "ZTAB0001BE" and "ZTAB0001BS" have arrived, it either finishes (both "[]")
 * or lets submitData build an upload request. submitData stores that request as an OfflineEntity
 * and then finishes.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.OfflineEntityHelper;
import com.zalderio.snowbeer.app.entity.SalesPromoterChoicEntity;
import com.zalderio.snowbeer.app.event.SubmitAndFeedbackEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 促销员（本品/竞品）
 */

public class PromoterFragment extends BaseTabFragment<VisitItemModel> {

    private TerminalEntity mTerminalEntity;

    @Override
    protected void submit() {
        // The name and gson are empty, and this fragment's own handler ignores events with this
        // flag.
        EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_yes), "", ""));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_sales_promoter);
        // data must exist before any event arrives, because onMessageEvent writes into it without
        // a null check.
        data = new HashMap<>();
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mTerminalEntity = (TerminalEntity) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // One bundle instance carrying the terminal is shared by both child tabs.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        mTitles.add(getString(R.string.text_this_product_sales_promoter));
        // The tab order fixes indexes 0 and 1, which onActivityResult relies on.
        mFragments.add(ThisProductFragment.newInstance(bundle));
        mTitles.add(getString(R.string.text_competing_product_sales_promoter));
        mFragments.add(CompetingProductFragment.newInstance(bundle));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Maps table name to that table's JSON; a later event with the same name overwrites the
     * earlier one.
     */
    Map<String, String> data;
    /**
     * Feedback counter, reset once both tables have arrived and the check below has run.
     */
    int mInt = 0;

    @Subscribe
    public void onMessageEvent(SubmitAndFeedbackEvent event) {
        if (event == null) {
            return;
        }
        // Only events carrying text_obli_flag_no are collected; events flagged text_obli_flag_yes,
        // like the one submit posts, fall through.
        if (getString(R.string.text_obli_flag_no).equals(event.isSubmit)) {
            ++mInt;
            data.put(event.name, event.gson);
            // Waits for both distinct names, so two events with the same name do not reach this
            // point.
            if (data.containsKey("ZTAB0001BE") && data.containsKey("ZTAB0001BS")) {
                mInt = 0;
                // Both tables empty ("[]"): nothing is queued and the screen just closes.
                if ("[]".equals(data.get("ZTAB0001BE")) && "[]".equals(data.get("ZTAB0001BS"))) {
                    data.clear();
                    finish();
                    return;
                }
                // data is cleared after each completed pair so the next submit round starts empty.
                submitData();
                data.clear();
            }
        }
    }

    /**
     * Parses both stored JSON strings back into typed lists and wraps them with the app user. It
     * serializes them as a request for "salesPromoterService.uploadPromoterCheck" and saves that
     * string as an offline entry. The entry's description is the terminal name, so mTerminalEntity
     * must be non-null here. The toast and finish follow the local save.
     */
    protected void submitData() {
        SalesPromoterChoicEntity entity = new SalesPromoterChoicEntity();
        SalesPromoterChoicEntity.PromoterCheck check = new SalesPromoterChoicEntity.PromoterCheck();
        check.setTy_ztab0001be_input((List<ThisPromotorEntity>) GsonUtil.fromJson(data.get("ZTAB0001BE"), new TypeToken<List<ThisPromotorEntity>>() {
        }.getType()));
        check.setTy_ztab0001bs_input((List<CompetingPromotorEntity>) GsonUtil.fromJson(data.get("ZTAB0001BS"), new TypeToken<List<CompetingPromotorEntity>>() {
        }.getType()));
        entity.setAppuser(Global.getAppuser());
        entity.setPromoter_check(check);
        String s = new CRMRequestHttpData<>().setPara(new ResponseJson<>().setData(entity)).setData("salesPromoterService.uploadPromoterCheck").toJson();
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setType("促销员提交");
        offlineEntity.setDescribe(mTerminalEntity.getNameorg1());
        offlineEntity.setParam(s);
        OfflineEntityHelper.getInstance().save(offlineEntity);
        ToastUtils.showShort(R.string.uploaded_successfully);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to both tabs because either one may have started the photo picker.
        mFragments.get(0).onActivityResult(requestCode, resultCode, data);
        mFragments.get(1).onActivityResult(requestCode, resultCode, data);
    }
}
