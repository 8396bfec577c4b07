/*
 * Hosts three GoodsAddRecordFragment pages for pending, successful and failed approvals, and fills
 * them from one approval-list request. The pages are added in TYPE constant order, so tab index
 * and type match and getTabAt(TYPE_x) reaches the right tab. On a successful response it writes
 * each list's count into the tab titles and posts three GoodsDataEvents tagged with their type.
 * Each page keeps only the event whose type equals the one in its own arguments.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.trax.event.GoodsDataEvent;
import com.zalderio.snowbeer.app.trax.model.QuerySkuModel;
import com.zalderio.snowbeer.app.trax.resp.RespApproval;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品新增记录
 */
public class GoodsAddRecordTabFragment extends BaseTabFragment<QuerySkuModel> {

    /**
     * 审批中
     */
    public static final int TYPE_APPLYING = 0;

    /**
     * 审批成功
     */
    public static final int TYPE_APPLY_SUCCESS = 1;

    /**
     * 审批失败
     */
    public static final int TYPE_APPLY_FAIL = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach, so it exists before onViewCreated calls initData.
        mModel = new QuerySkuModel(getBaseActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.add_record);
        initView();
        initData();
    }

    private void initView() {
        //设置内容
        mFragments = Lists.newArrayList();

        // Each bundle carries the type its page filters events on; the values 0, 1 and 2 double as
        // tab positions.
        Bundle applyingBundle = new Bundle();
        applyingBundle.putInt("KEY_TYPE", TYPE_APPLYING);
        Bundle applySuccessBundle = new Bundle();
        applySuccessBundle.putInt("KEY_TYPE", TYPE_APPLY_SUCCESS);
        Bundle applyFailBundle = new Bundle();
        applyFailBundle.putInt("KEY_TYPE", TYPE_APPLY_FAIL);

        // Insertion order must match the TYPE constants, since the success callback addresses tabs
        // by those values.
        mFragments.add(GoodsAddRecordFragment.newInstance(applyingBundle));
        mFragments.add(GoodsAddRecordFragment.newInstance(applySuccessBundle));
        mFragments.add(GoodsAddRecordFragment.newInstance(applyFailBundle));

        // These resource titles show until the request succeeds and replaces them with counted
        // titles.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_apply));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count (3) keeps all pages alive rather than destroyed when
        // swiped away.
        mViewPager.setOffscreenPageLimit(mFragments.size());

    }

    private void initData() {
        mModel.queryApprovalList(new JsonCallback<ResponseJson<RespApproval>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<RespApproval>> response) {
                // A null response, null body or a response that is not ok leaves the titles and
                // the pages unchanged.
                if (response != null && response.body() != null && response.body().isOk()) {
                    RespApproval entity = response.body().data;
                    // The callback can arrive after the view is gone; returning here avoids
                    // touching tabs that no longer exist.
                    if(mTabLayout  == null) return;
                    // Example: a pending list of four records yields the applying_s string
                    // formatted with 4 on tab 0.
                    mTabLayout.getTabAt(TYPE_APPLYING).setText(getString(R.string.applying_s, Lists.listSize(entity.getPendingList())));

                    mTabLayout.getTabAt(TYPE_APPLY_SUCCESS).setText(getString(R.string.apply_success_s, Lists.listSize(entity.getSuccessList())));

                    mTabLayout.getTabAt(TYPE_APPLY_FAIL).setText(getString(R.string.apply_fail_s, Lists.listSize(entity.getFailList())));

                    // One event is posted per list, each tagged with the type its page was created
                    // with.
                    EventBus.getDefault().post(new GoodsDataEvent(entity.getPendingList(), TYPE_APPLYING));
                    EventBus.getDefault().post(new GoodsDataEvent(entity.getSuccessList(), TYPE_APPLY_SUCCESS));
                    EventBus.getDefault().post(new GoodsDataEvent(entity.getFailList(), TYPE_APPLY_FAIL));
                }
            }
        });
    }

}
