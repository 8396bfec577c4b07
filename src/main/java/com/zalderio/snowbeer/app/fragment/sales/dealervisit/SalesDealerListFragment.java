/*
 * Lists dealers from the local database under a search header, and lets a row open its action
 * buttons. onViewCreated runs initView, which builds the toolbar add action, the adapter and the
 * search header. Only then does setData fill the list, since setData writes to the count view that
 * the header creates. flagMap holds each listed dealer's expanded state by partner number. Both
 * setData and searchData set it to false for every dealer they load, and row binding reads it. The
 * row buttons open either the dealer detail screen or a DealerVisitFragment with the dealer under
 * KEY_DEALER.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.AddSupplierFragmentNew;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

/**
 * 选择经销商列表
 */
public class SalesDealerListFragment extends BaseListFragment {

    private EditText edit_search;
    private AppCompatImageView btn_search;
    private TextView tv_num;
    private ImageView iv_clean;
    /**
     * Keys are partner numbers; a dealer with no key is bound with its buttons hidden.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();// 控制item展开所需的数据

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_dealer);
        initView();
        setData();
    }

    protected void initView() {
        // Item id 0 is the only action added; the listener below starts AddSupplierFragmentNew for
        // it.
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, "")
                .setIcon(getResources().getDrawable(R.mipmap.ic_nav_add_white))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0: {
                    startActivityForResult(AddSupplierFragmentNew.class);
                    break;
                }
                default:
                    break;
            }
            return false;
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.item_dealer_suppiler_layout_new, (helper, item) -> {
            helper.setText(R.id.tv_dealer_name, item.getNameorg1());
            helper.setText(R.id.tv_dealer_num, item.getPartner());
            helper.setText(R.id.tv_dealer_phone, item.getZztelphone());
            helper.setText(R.id.tv_dealer_address, item.getZzadddetail());
            // The phone number is filled in and then hidden, so it never shows in this list.
            helper.getView(R.id.tv_dealer_phone).setVisibility(View.GONE);
            // 根据item的状态控制展开收起状态
            if (flagMap.containsKey(item.getPartner())) {
                if (flagMap.get(item.getPartner())) {
                    helper.setVisible(R.id.ll_expand_btns, true);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                } else {
                    helper.setVisible(R.id.ll_expand_btns, false);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
                }
            } else {
                // Without a flag only the button row is hidden; the arrow icon is left as it is.
                helper.setVisible(R.id.ll_expand_btns, false);
            }
            // 控制展开收起状态
            helper.itemView.setOnClickListener(v -> {
                // Flips this dealer's flag; this expects the partner to already have an entry,
                // which setData and searchData create.
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                // 将其他的item收起
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (entry.getKey() != item.getPartner()) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                // Full refresh, so each visible row rebinds and picks up its new flag.
                mAdapter.notifyDataSetChanged();
            });

            // History and navigation are hidden, and the child-click handler has no case for them,
            // so only details and start visit act.
            helper.getView(R.id.btn_visit_history).setVisibility(View.GONE);
            helper.getView(R.id.btn_start_navigation).setVisibility(View.GONE);

            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_start_navigation);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Acts only when isFastClick returns true; otherwise the tap does nothing.
            if (TimeUtil.isFastClick()) {
                DistributorsEntity entity = (DistributorsEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_terminal_details: {
                        //经销商详情
                        Bundle bundle = new Bundle();
                        // The detail screen receives the type and the dealer wrapped in one bundle
                        // under KEY_PARAM.
                        bundle.putString("TYPE", "TYPE_APPLY");
                        bundle.putParcelable("KEY_INFO", entity);
                        IntentBuilder.Builder()
                                .putExtra("KEY_PARAM", bundle)
                                .startParentActivity(getBaseActivity(), DealerDetailFragment.class);
                        break;
                    }
                    case R.id.btn_start_visit: {
                        // DealerVisitFragment reads the dealer from its activity intent under this
                        // same KEY_DEALER key and builds no tabs without it.
                        IntentBuilder.Builder()
                                .putExtra("KEY_DEALER", entity)
                                .startParentActivity(getActivity(), DealerVisitFragment.class);
                        break;
                    }

                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Building the header here also assigns tv_num and the search views that searchData and
        // setData use.
        mAdapter.addHeaderView(headView());

    }

    // 搜索栏头部
    private View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_title, null);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        btn_search = (AppCompatImageView) view.findViewById(R.id.btn_search);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        iv_clean = (ImageView) view.findViewById(R.id.iv_clean);
        iv_clean.setOnClickListener(v -> {
            // Clearing the text reruns the search with an empty string, the same query setData
            // runs at start.
            edit_search.setText("");
            searchData();
        });

        edit_search.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only the keyboard's search action is handled; empty trimmed text hides the clear
                // button without searching, and true is returned for every action.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    String content = edit_search.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        iv_clean.setVisibility(View.GONE);
                    } else {
                        iv_clean.setVisibility(View.VISIBLE);
                        searchData();
                    }
                }
                return true;
            }
        });
        edit_search.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only toggles the clear button; typing itself never starts a search.
                String content = edit_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
            }
        });
        // The button searches with the raw text, untrimmed, even when it is empty.
        btn_search.setOnClickListener(v -> searchData());
        return view;
    }

    private void searchData() {
        // 进行经销商信息搜索
        List<DistributorsEntity> datas = DistributorsHelper.getInstance().queryByNameWithPhone(edit_search.getText().toString());
        mAdapter.setNewData(datas);
        // The previous result's flags are dropped and every new dealer starts collapsed; for
        // example, a search returning 5 dealers leaves 5 entries, all false.
        if (flagMap.size()>0){
            flagMap.clear();
        }
        for (DistributorsEntity entity:datas) {
            flagMap.put(entity.getPartner(), false);
        }
        // The count reads the adapter after setNewData, so it matches the rows now shown.
        tv_num.setText(String.format(getString(R.string.text_dealer_num), mAdapter.getData().size() + ""));
    }


    protected void setData() {
        // An empty-string query is used for the initial list.
        List<DistributorsEntity> datas = DistributorsHelper.getInstance().queryByNameWithPhone("");
        // When nothing comes back, the adapter keeps its current data and flagMap stays unchanged,
        // but the count is still written.
        if (Lists.isNotEmpty(datas)) {
            for (DistributorsEntity entity:datas) {
                flagMap.put(entity.getPartner(), false);
            }
            mAdapter.setNewData(datas);
        }
        // tv_num is assigned in headView, so setData must run after initView.
        tv_num.setText(String.format(getString(R.string.text_dealer_num), mAdapter.getData().size() + ""));
    }

}
