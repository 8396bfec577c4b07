/*
 * Keeps a history of product search terms as JSON in SPUtils under "search_product", letting the
 * user pick an old term or enter a new one; the history stops growing at 20 terms. initView builds
 * the search header, a two-column grid of past terms and a clear-history footer; initData then
 * loads the stored list, newest first. Each pick or save goes through submit. submit refreshes a
 * term's timestamp or adds the term, writes the whole adapter list back as JSON, posts a
 * SEARCH_PRODUCT SimpleEvent with the term, and finishes. The adapter's data list is the only
 * in-memory copy of the history, so changes to it are what get saved.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.bean.SearchProductBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchProductFragment extends BaseListFragment {

    /**
     * Set in initView and read by the save item and the search button, so initView must run before
     * either can fire.
     */
    EditText edit_search ;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.AddProductFragment_more);

        initView();
        initData();

    }

    private void initData() {
      // A stored value left empty by the clear button skips parsing, and the grid stays as
      // created.
      String data =  SPUtils.getInstance().getString("search_product");

        if (!TextUtils.isEmpty(data)){
            List<SearchProductBean> searchProductBeans = GsonUtil.fromJson(data,new TypeToken<List<SearchProductBean>>(){}.getType());

            // Sorts by times in descending order. For example, times 300, 100 and 200 become 300,
            // 200, 100, so the most recent term comes first.
            Collections.sort(searchProductBeans, new Comparator<SearchProductBean>() {
                @Override
                public int compare(SearchProductBean o1, SearchProductBean o2) {

                    long times1 = o1.getTimes();
                    long times2 = o2.getTimes();

                    if(times2 < times1){
                        return -1;
                    }else if(times2 == times1){
                        return 0;
                    }else{
                        return 1;
                    }

                }
            });
            mAdapter.setNewData(searchProductBeans);
        }
    }

    private void initView() {
        mToolbar.getMenu().add(0, 0, 0, R.string.save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The save item requires non-empty trimmed text but saves the untrimmed text, so " beer"
        // and "beer" become separate terms.
        mToolbar.setOnMenuItemClickListener(item -> {

                //保存
            if (!TextUtils.isEmpty(edit_search.getText().toString().trim())) {
                submit(edit_search.getText().toString(), 0);
            }

            return true;
        });

        View viewHead = LayoutInflater.from(getBaseActivity()).inflate(R.layout.search_product_head, null); //布局
        edit_search = (EditText) viewHead.findViewById(R.id.edit_search);
        AppCompatImageView btn_search = (AppCompatImageView) viewHead.findViewById(R.id.btn_search);
        ImageView iv_clean = (ImageView) viewHead.findViewById(R.id.iv_clean);
        mLinearLayout.addView(viewHead, 0);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mAdapter = new CommonAdapter<SearchProductBean>(R.layout.search_product_item, (helper, item) -> {
            helper.setText(R.id.tv,item.getContext());

            helper.setBackgroundRes(R.id.tv,R.drawable.bg_round_c2c2c2);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
            // Tapping a past term resubmits it with type 1, which only refreshes its timestamp.
            helper.itemView.setOnClickListener(v -> {
                submit(item.getContext(), 1);
            });

        });
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        View viewDown = LayoutInflater.from(getBaseActivity()).inflate(R.layout.search_product_down, null);
        TextView tv_clear = (TextView) viewDown.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener((v)->{

            // The stored history and the list on screen are both emptied.
            SPUtils.getInstance().put("search_product","");
            // This clears the same list that submit later saves, so the history stays empty until
            // a new term is submitted.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.addFooterView(viewDown);

        //搜索
        btn_search.setOnClickListener((v)->{
            // Uses the same check as the save item: whitespace-only text is ignored, and the
            // untrimmed text is what gets submitted.
            if (!TextUtils.isEmpty(edit_search.getText().toString().trim())) {
                submit(edit_search.getText().toString(), 0);
            }
        });

        // Clears only the input box, not the history. afterTextChanged then hides this clear icon.
        iv_clean.setOnClickListener(v -> {
            edit_search.setText("");
        });

        //edittext 输入框监听
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the trimmed text is non-empty, so
                // whitespace-only input hides it.
                String searchString = s.toString().trim();

                if (TextUtils.isEmpty(searchString)) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);

                }
            }
        });


    }


    /**
     * Type 0 means typed text; any other type means a term picked from the grid. For a picked
     * term, only the first matching entry gets a new timestamp, and nothing is added if none
     * matches.
     */
    protected void submit(String distributors ,int type) {

        List <SearchProductBean> datas =  mAdapter.getData();
        if (type != 0){
            for (SearchProductBean searchProductBean : datas) {
                if (TextUtils.equals(searchProductBean.getContext(), distributors)){
                    searchProductBean.setTimes(TimeUtil.getCurrentTime());
                    break;
                }
            }
        }else {
            //保存 最多只能保存20个
            if (datas.size() != 20 || hasTerm(datas, distributors)){
                // Stays true until a matching term is found; only while it is true is a new bean
                // appended.
                boolean iscontains = true;
                for (SearchProductBean searchProductBean : datas) {

                    if (TextUtils.equals(searchProductBean.getContext(), distributors)){
                        searchProductBean.setTimes(TimeUtil.getCurrentTime());
                        iscontains = false;
                        break;
                    }
                }
                if (iscontains){
                    SearchProductBean searchProductBean = new SearchProductBean();
                    searchProductBean.setContext(distributors);
                    searchProductBean.setTimes(TimeUtil.getCurrentTime());
                    datas.add(searchProductBean);
                }
            }else {
                //按照时间排序，替换掉最早的一个

                Collections.sort(datas, new Comparator<SearchProductBean>() {
                    @Override
                    public int compare(SearchProductBean o1, SearchProductBean o2) {

                        long time1 = o1.getTimes();
                        long time2 = o2.getTimes();

                        if(time1 < time2){
                            return -1;
                        }else if(time1 == time2){
                            return 0;
                        }else{
                            return 1;
                        }

                    }
                });
                // After the ascending sort, index 0 holds the smallest times. For example, with
                // times 100, 200 and 300, the entry with 100 is removed, and the add below brings
                // the size back to 20.
                datas.remove(0);

                SearchProductBean searchProductBean = new SearchProductBean();
                searchProductBean.setContext(distributors);
                searchProductBean.setTimes(TimeUtil.getCurrentTime());
                datas.add(searchProductBean);


            }


        }
        // The whole adapter list, including any reordering from the sort and any new timestamps,
        // overwrites the stored value. Posting the event and finishing follow on every path.
        SPUtils.getInstance().put("search_product",GsonUtil.toJson(datas));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.SEARCH_PRODUCT,distributors));
        finish();
    }

    /**
     * Returns true when any entry's text equals the given term exactly, using TextUtils.equals,
     * which also treats two nulls as equal.
     */
    private boolean hasTerm(List<SearchProductBean> datas, String distributors) {
        for (SearchProductBean searchProductBean : datas) {
            if (TextUtils.equals(searchProductBean.getContext(), distributors)) {
                return true;
            }
        }
        return false;
    }


}
