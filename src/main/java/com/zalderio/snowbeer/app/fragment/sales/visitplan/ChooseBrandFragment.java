/*
 * Shows a searchable list of brands from local base data in which at most one row can be ticked,
 * then reports the ticked brand through EventBus before closing. The calling screen passes a
 * product type, which picks the brand category to query, and a list of brand ids already in use,
 * which are shown ticked but locked. flagMap, keyed by each brand's i_if, holds the tick state
 * shared by the row binder, the click listener and submit. Search filters the loaded brands by
 * description and replaces the adapter's data.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.event.BrandChooseEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 品牌选择
 */
public class ChooseBrandFragment extends BaseSearchListFragment<VisitItemModel> {

    public static final String TYPE_THIS_PRODUCT = "TYPE_THIS_PRODUCT";//本品
    public static final String TYPE_COMPETITIVE_PRODUCT = "TYPE_COMPETITIVE_PRODUCT";//竞品
    /**
     * Null when the caller passes no KEY_BRAND_ID extra; the binder checks it before use.
     */
    private List<String> mBrandIds;//品牌id
    /**
     * Tick state per brand id. Every loaded brand gets an entry, so the binder and submit can look
     * any row up.
     */
    private Map<String,Boolean> flagMap = Maps.newHashMap();//品牌的标识
    private String mBrandType;//品牌类型

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_product_select);
        Intent i = getActivity().getIntent();
        mBrandType = i.getStringExtra("KEY_PRODUCT_TYPE");
        mBrandIds = i.getStringArrayListExtra("KEY_BRAND_ID");
        // initDate must run before initView, because initView hands mBrandEntities to the adapter
        // and the binder reads flagMap for every row.
        initDate();
        initView();
    }

    private void initDate() {
        List<BaseDataEntity.BaseDataContentEntity> list;
        // Own products query the ZPBRAND category and competitors ZPBRAND1; any other or missing
        // type queries with an empty code.
        if (TextUtils.equals(TYPE_THIS_PRODUCT,mBrandType)){
            //本品
            list = BaseDataBeanHelper.getInstance().queryBrandType("ZPBRAND");
        }else if (TextUtils.equals(TYPE_COMPETITIVE_PRODUCT,mBrandType)){
            //竞品
            list = BaseDataBeanHelper.getInstance().queryBrandType("ZPBRAND1");
        }else{
             list = BaseDataBeanHelper.getInstance().queryBrandType("");
        }
        if (Lists.isNotEmpty(list)){
            mBrandEntities.addAll(list);
        }
        if (Lists.isNotEmpty(mBrandEntities)){
            for (BaseDataEntity.BaseDataContentEntity brand: mBrandEntities) {
                // Existing keys are left alone, so a later reload keeps the current ticks instead
                // of clearing them.
                if (!flagMap.containsKey(brand.i_if)){
                    flagMap.put(brand.i_if,false);
                }
            }

        }
    }

    private void initView() {

        MenuItem item = mToolbar.getMenu().add(0, 0, 0, R.string.text_confirm);
        item.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box,
                (holder, entity) ->  {
                    holder.setText(R.id.tv_title,entity.getDescription());
                    CheckBox cb = holder.getView(R.id.cb);
                    //选中
                    cb.setChecked(flagMap.get(entity.i_if));
                    // Toggles the tapped brand, then clears every other flag, so at most one brand
                    // stays ticked. For example, with {A:false, B:true}, tapping A gives {A:true,
                    // B:false}, and tapping A again gives all false.
                    View.OnClickListener li = v -> {//1、如果处于选中状态，那么取消选中（只有一个checkbox可以选中）
                        //2、将其他的改为未选中状态（只有一个checkbox可以选中）
                        flagMap.put(entity.i_if,!flagMap.get(entity.i_if));
                        // put only replaces values of keys already present, so the map is not
                        // structurally changed while its entrySet is being iterated.
                        for (Map.Entry<String,Boolean> e:flagMap.entrySet() ) {
                            if (!TextUtils.equals(entity.i_if,e.getKey())){
                                flagMap.put(e.getKey(),false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    };
                    cb.setOnClickListener(li);
                    holder.getView(R.id.rl_text_box).setOnClickListener(li);

                    // Rows are recycled, so a view locked for a used brand must be re-enabled
                    // before it is bound to another brand.
                    cb.setEnabled(true);
                    holder.getView(R.id.rl_text_box).setEnabled(true);


                    if (Lists.isNotEmpty(mBrandIds)){
                        // Already-used brands are shown ticked but cannot be clicked, so their
                        // flag stays false and submit never reports them.
                        if (mBrandIds.contains(entity.i_if)){
                            //已经选中过
                            cb.setChecked(true);

                            cb.setEnabled(false);
                            holder.getView(R.id.rl_text_box).setEnabled(false);
                        }
                    }


                });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(mBrandEntities);
    }

    @Override
    protected void submit() {
        //发送
        if (Lists.isNotEmpty(mBrandEntities)){

            // Reports only the first ticked brand in list order; the single-tick rule means there
            // is at most one.
            for (BaseDataEntity.BaseDataContentEntity entity:mBrandEntities) {
                Boolean flag = flagMap.get(entity.i_if);
                if (flag){
                    EventBus.getDefault().post(new BrandChooseEvent(entity));
                    break;
                }
            }



        }
        // Closes whether or not a brand was ticked, in which case no event is posted.
        finish();

    }

    /**
     * A field initializer, so the list already exists when onViewCreated calls initDate, even
     * though it is declared here.
     */
    List<BaseDataEntity.BaseDataContentEntity> mBrandEntities = Lists.newArrayList();

    /**
     * Plain case-sensitive substring match on the description; an empty text matches every brand.
     */
    protected List<BaseDataEntity.BaseDataContentEntity> getSearchEntity(String text) {
        if (Lists.isNotEmpty(mBrandEntities)) {
            List<BaseDataEntity.BaseDataContentEntity> resultList = Lists.newArrayList();
            for (BaseDataEntity.BaseDataContentEntity entity : mBrandEntities) {
                if (entity.getDescription().contains(text)) {
                    resultList.add(entity);
                }
            }
            return resultList;
        }else {
            // Reloads when nothing is loaded; the reloaded list is returned unfiltered.
            initDate();
        }
        return mBrandEntities;
    }

    /**
     * Replaces the adapter's rows with a search result; flagMap is untouched, so ticks survive
     * filtering.
     */
    protected void setData(List list) {
        mAdapter.setNewData(list);
    }
}
