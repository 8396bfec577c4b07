/*
 * Holds the bucket-beer home screen's state: a sales-org payload fetched from the CRM endpoint and
 * the index of the org the user picked. loadSalesOrgData must succeed before menu clicks can open
 * a screen; it stores the payload, resets the pick to 0 and posts an event with the first org's
 * name. parserSalesOrgData and getPickedSalesOrgName list the org names and record a choice.
 * dealMenuClickEvent then opens the terminal or learn screen with either the whole payload or the
 * chosen org's code.
 */
package com.zalderio.snowbeer.app.model.sales.bucketbeer;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerHomeMenuEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerOrgEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerPersonOrgEntity;
import com.zalderio.snowbeer.app.event.sales.BucketBeerHomeEvent;
import com.zalderio.snowbeer.app.fragment.sales.bucketbeer.BucketBeerLearnFragment;
import com.zalderio.snowbeer.app.fragment.sales.bucketbeer.BucketBeerTerminalFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BucketBeerHomeModel extends BaseModel {

    /**
     * Null until loadSalesOrgData gets a response body; every menu action checks it first.
     */
    private BucketBeerPersonOrgEntity mBucketBeerPersonOrgEntity;
    /**
     * Index into getEt_sales_org(); changed only by getPickedSalesOrgName and reset to 0 on each
     * load that returns orgs.
     */
    private int mIndexSalesOrg = 0;

    public BucketBeerHomeModel(Context context) {
        super(context);
    }

    /**
     * Menu type codes 1000 and 1001 are the switch keys in dealMenuClickEvent; any other code
     * matches no case and does nothing.
     */
    public List<BucketBeerHomeMenuEntity> geMenus() {
        return Lists.newArrayList(new BucketBeerHomeMenuEntity(R.string.BucketBeerHomeFragment_tv_bucket_beer_terminal,R.mipmap.ic_bucket_beer_terminal, 1000),
                                  new BucketBeerHomeMenuEntity(R.string.BucketBeerHomeFragment_tv_bucket_beer_learn,R.mipmap.ic_bucket_beer_learn, 1001));
    }

    public void dealMenuClickEvent(BucketBeerHomeMenuEntity item) {
        // Without a loaded payload neither screen has data, so the click only shows an error
        // toast.
        if (mBucketBeerPersonOrgEntity == null) {
            SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_un_get_sales_org));
            return;
        }
        switch (item.getMenuType()) {
            case 1000:
                // Marks only the picked org as checked, e.g. with three orgs and mIndexSalesOrg 1
                // the flags become false, true, false, so the terminal screen receives the
                // selection inside the payload itself.
                if (Lists.isNotEmpty(mBucketBeerPersonOrgEntity.getEt_sales_org())){
                    for (int i = 0; i < mBucketBeerPersonOrgEntity.getEt_sales_org().size(); i++) {
                        mBucketBeerPersonOrgEntity.getEt_sales_org().get(i).setChecked(mIndexSalesOrg == i);
                }}
                IntentBuilder.Builder().putExtra("KEY_VALUE",mBucketBeerPersonOrgEntity).startParentActivity(activity, BucketBeerTerminalFragment.class);
                break;
            case 1001:
                // The learn screen gets a single org code, so an empty list is rejected here
                // before get(mIndexSalesOrg) is reached.
                if (Lists.isEmpty(mBucketBeerPersonOrgEntity.getEt_sales_org())) {
                    SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_un_get_sales_org));
                    break;
                }
                IntentBuilder.Builder()
                             .putExtra("KEY_VALUE", mBucketBeerPersonOrgEntity.getEt_sales_org().get(mIndexSalesOrg).getSales_org())
                             .startParentActivity(activity, BucketBeerLearnFragment.class,false);
                break;
        }

    }


    /**
     * Builds names in list order so picker positions match indices in getEt_sales_org(); returns
     * an empty list when nothing is loaded.
     */
    public List<String> parserSalesOrgData() {
        List<String> salesOrgList = Lists.newArrayList();
        if (mBucketBeerPersonOrgEntity != null && Lists.isNotEmpty(mBucketBeerPersonOrgEntity.getEt_sales_org())) {
            for (BucketBeerOrgEntity org : mBucketBeerPersonOrgEntity.getEt_sales_org()) {
                salesOrgList.add(org.getOrg_name());
            }
        }
        return salesOrgList;
    }

    public int getWindowWidth() {
        // One third of the screen width, e.g. a 1080-pixel-wide screen gives 360.
        return ScreenUtils.getScreenWidth() / 3;
    }

    public int getIndexSalesOrg() {
        return mIndexSalesOrg;
    }

    public String getPickedSalesOrgName(int indexSalesOrg) {
        List<String> salesOrgList = parserSalesOrgData();
        // An index at or past the end returns null and leaves the previous pick unchanged, e.g.
        // two orgs and index 2 gives null.
        if (salesOrgList.size() <= indexSalesOrg) {
            return null;
        }
        mIndexSalesOrg = indexSalesOrg;
        return salesOrgList.get(mIndexSalesOrg);
    }
    /**
     * get sale Orgs from server
     */
    public void loadSalesOrgData() {
        HashMap<String, Object> reqParams = new HashMap<>();
        // These parameters are wrapped as the data of a ResponseJson, then as the parameters of a
        // CRMRequestHttpData naming the service handler, and posted as a JSON body.
        reqParams.put("intyp", "IF8280");
        reqParams.put("appuser", Global.getAppuser());
        reqParams.put("pageNo", 1);
        reqParams.put("pageSize", 100);
        // Tagging with the activity lets OkGo cancel the request by that tag.
        OkGo.<ResponseJson<BucketBeerPersonOrgEntity>>post(CrmNetworkUtils.getUrl()).tag(activity).upJson(
                new CRMRequestHttpData().setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(reqParams)).toJson())
                .execute(new JsonCallback<ResponseJson<BucketBeerPersonOrgEntity>>() {
                    @Override
                    public void onSuccess(Response<ResponseJson<BucketBeerPersonOrgEntity>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful() && response.body() != null) {
                            // Assigned even when data is null, which clears any earlier payload so
                            // later menu clicks show the toast again.
                            mBucketBeerPersonOrgEntity = response.body().data;
                            if (mBucketBeerPersonOrgEntity != null){
                                List<BucketBeerOrgEntity> salesOrgList = mBucketBeerPersonOrgEntity.getEt_sales_org();
                                if (Lists.isNotEmpty(salesOrgList)) {
                                    // Reset to 0 because a new list may be shorter than the old
                                    // one; the event of type 1000 hands the default org's name to
                                    // subscribers.
                                    mIndexSalesOrg = 0;
                                    EventBus.getDefault().post(new BucketBeerHomeEvent(1000, salesOrgList.get(0).getOrg_name()));
                                }
                            }
                        }
                    }
                }.putType(new TypeToken<ResponseJson<BucketBeerPersonOrgEntity>>() {
                }.getType()));
    }
}
