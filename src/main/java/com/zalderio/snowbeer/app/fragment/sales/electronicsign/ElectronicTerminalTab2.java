/*
 * Shows the terminals for the "terminalCodes" fragment argument as a searchable list, with a
 * dealer filter and a status filter in a header row. initView builds the header, the search row
 * and the adapter, then initData loads the server list into datas. chooseData rebuilds the shown
 * list from datas whenever the search text, the dealer choice or the status position changes, and
 * keeps the count label in step with it. A dealer pick arrives as an ON_ELECTRON_DEALER2 event and
 * re-filters only, while an ON_ELECTRON_MONEYSURE event reloads from the server.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ElectronicTerminalTab2 extends BaseRefreshListFragment {


    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it already exists when onViewCreated calls initData.
        electronModel = new ElectronModel(getBaseActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the load callback uses mAdapter, myTerminalNum and
        // editText through chooseData.
        initView();
        initData();
    }

    ElectronModel electronModel;

    private void initData() {
        // Replaces the full list with the server list, then reapplies the search text, dealer and
        // status choices that the header labels show.
        electronModel.getListFY(terminalCodes, new JsonCallback<ResponseJson<List<ElectronFYBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ElectronFYBean>>> response) {
                if (response.body().data != null) {
                    // datas holds the full unfiltered list that every later filter pass reads;
                    // when data is null the previous list stays as it is.
                    datas = response.body().data;
                    // The full list is set first and then narrowed at once by chooseData, so the
                    // current search, dealer and status choices survive a reload.
                    mAdapter.setNewData(datas);
                    myTerminalNum.setText("" + datas.size() + "个终端");
                    chooseData();
                }
            }
        });
    }

    // Keeps the first entry of each dealer code
    private List<ElectronFYBean> DealerDatas(List<ElectronFYBean> datas) {
        // Compares each entry with every kept one, so with dealer codes A, B, A only the first two
        // entries are kept. Entries whose code is null also collapse into one, since
        // TextUtils.equals treats two nulls as equal.
        List<ElectronFYBean> dealerDatas = new ArrayList<>();
        for (ElectronFYBean electronFYBean : datas) {
            boolean isPut = true;
            for (ElectronFYBean dealerData : dealerDatas) {
                if (TextUtils.equals(dealerData.getDealerCode(), electronFYBean.getDealerCode())) {
                    isPut = false;
                }
            }
            if (isPut) {
                dealerDatas.add(electronFYBean);
            }
        }
        return dealerDatas;
    }

    private View mSearchViewHolder;
    private TextView myTerminalNum;

    private void initView() {
        // The fragment needs arguments holding this list, or getArguments() returns null and this
        // line throws.
        terminalCodes = getArguments().getStringArrayList("terminalCodes");
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.electronic_head, mLinearLayout, false);
        // Inserted at index 0 so the filter header sits above the list area.
        mLinearLayout.addView(mSortViewHolder, 0);
        llChoose1 = mSortViewHolder.findViewById(R.id.ll_choose1);
        llChoose2 = mSortViewHolder.findViewById(R.id.ll_choose2);
        tv_choose1 = mSortViewHolder.findViewById(R.id.tv_choose1);
        tv_choose2 = mSortViewHolder.findViewById(R.id.tv_choose2);

        tv_choose1.setText("筛选经销商");
        tv_choose2.setText("全部状态");

        llChoose1.setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                // Sends the deduplicated dealer list and the current chooseDealerName. The pick
                // takes effect only when an ON_ELECTRON_DEALER2 event sets chooseDealerName.
                IntentBuilder.Builder().putExtra("KEY_LIST", (Serializable) DealerDatas(datas)).putExtra("KEY_SELECT_TYPE", chooseDealerName)
                        .startParentActivity(getActivity(), ElectronicDealerSelectFragment2.class);
            }
        });

        llChoose2.setOnClickListener(v -> {
            // The order must not change, because the tapped position becomes sortType: 0 is any
            // status, 1 is status "1" and 2 is status "2".
            ArrayList<String> listType = new ArrayList<>();
            listType.add("全部");
            listType.add("有月份确认有误");
            listType.add("有月份确认中");
            dialogChooseRight(tv_choose2, listType);
        });

        // Inflated without a parent because the adapter places it as its header view below.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mAdapter = new CommonAdapter<ElectronFYBean>(R.layout.electronic_item, (helper, item) -> {
            // The search row is adapter header 0, so the first terminal shows 1 and numbering
            // starts at one.
            helper.setText(R.id.tv_num, "" + helper.getAdapterPosition());
            helper.setText(R.id.tv_title, item.getTerminalName());
            helper.setText(R.id.tv_content, "所属经销商:" + item.getDealerName());
            TextView tv_msg = helper.getView(R.id.tv_msg);
            if (TextUtils.equals(item.getStatus(), "1")) {
                tv_msg.setText("有月份确认有误");
                tv_msg.setTextColor(getResources().getColor(R.color.color_DB2B2B));
            } else if (TextUtils.equals(item.getStatus(), "0")) {
                tv_msg.setText("过去月份已确认无误");
                tv_msg.setTextColor(getResources().getColor(R.color.color_989898));
            } else if (TextUtils.equals(item.getStatus(), "2")) {
                tv_msg.setText("有月份确认中");
                tv_msg.setTextColor(getResources().getColor(R.color.color_989898));
            }
            helper.getView(R.id.tv_look1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look2).setVisibility(View.GONE);
            helper.setText(R.id.tv_look1, "查看");
            // The dialog gets this row's items; picking one opens the detail screen with that item
            // and the whole row bean.
            helper.getView(R.id.tv_look1).setOnClickListener(v -> {
                ElectronicDialog electronicDialog = new ElectronicDialog(getBaseActivity(), item.getTerminalName(), item.getItems(), new ElectronicDialog.OnClicklister() {
                    @Override
                    public void openDetils(ElectronFYBean.ItemsBean itemsBean) {
                        IntentBuilder.Builder().putExtra("ELECTRONIC_BEAN", itemsBean).putExtra("ELECTRONIC_LIST", item)
                                .startParentActivity(getActivity(), MoneySureDetilsFragment.class);
                    }
                });
                electronicDialog.show();
                // After this, back presses and outside touches do not close the dialog.
                electronicDialog.setCancelable(false);
            });

        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));


        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(mSearchViewHolder);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action filters, but returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s1 = editText.getText().toString().trim();

                    if (!TextUtils.isEmpty(s1)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    chooseData();
                }
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                chooseData();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text makes chooseData skip the name match, so only the dealer and
                // status filters remain.
                editText.setText("");
                imvDelete.setVisibility(View.GONE);
                chooseData();
            }
        });

        // Pull-to-refresh is off; the list reloads only on the ON_ELECTRON_MONEYSURE event.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event != null) {
            // A dealer pick only re-filters the loaded datas without a new request.
            if (event.type == SimpleEventType.ON_ELECTRON_DEALER2) {
                chooseDealerName = event.strEvent;
                chooseData();
            } else if (event.type == SimpleEventType.ON_ELECTRON_MONEYSURE) {
                initData();
            }
        }
    }

    private void chooseData() {
        List<ElectronFYBean> newDatas = new ArrayList<>();
        for (ElectronFYBean data : datas) {
            // Read for each entry; the match is a case-sensitive substring test, so "店" keeps
            // "一号店".
            String s1 = editText.getText().toString().trim();
            if (TextUtils.isEmpty(s1)) {
                addBean(newDatas, data);
            } else if (data.getTerminalName().contains(s1)) {
                addBean(newDatas, data);
            }
        }
        mAdapter.setNewData(newDatas);
        // The label counts the filtered rows, not the full datas.
        myTerminalNum.setText("" + newDatas.size() + "个终端");
    }

    // sortType: 0 any status, 1 status "1", 2 status "2"; then filtered by the chosen dealer
    private void addBean(List<ElectronFYBean> newDatas, ElectronFYBean data) {
        // Dealer matching here uses the dealer name, while DealerDatas groups by dealer code.
        // Example: sortType 1 and chooseDealerName "X" keep a row only if its status is "1" and
        // its dealer name is "X".
        if (sortType == 0) {
            if (TextUtils.isEmpty(chooseDealerName)) {
                newDatas.add(data);
            } else if (TextUtils.equals(data.getDealerName(), chooseDealerName)) {
                newDatas.add(data);
            }
        } else if (sortType == 1) {
            if (TextUtils.equals(data.getStatus(), "1")) {
                if (TextUtils.isEmpty(chooseDealerName)) {
                    newDatas.add(data);
                } else if (TextUtils.equals(data.getDealerName(), chooseDealerName)) {
                    newDatas.add(data);
                }
            }
        } else if (sortType == 2) {
            if (TextUtils.equals(data.getStatus(), "2")) {
                if (TextUtils.isEmpty(chooseDealerName)) {
                    newDatas.add(data);
                } else if (TextUtils.equals(data.getDealerName(), chooseDealerName)) {
                    newDatas.add(data);
                }
            }
        }
    }


    private View mSortViewHolder;
    LinearLayout llChoose1;
    LinearLayout llChoose2;
    TextView tv_choose1;
    TextView tv_choose2;
    /**
     * Null or empty means no dealer filter.
     */
    String chooseDealerName;

    /**
     * Index into the status list built in initView; 0 shows every status.
     */
    int sortType = 0;


    void dialogChooseRight(TextView tv_choose2, ArrayList<String> listType) {
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // The popup is half the screen width, for example 540 px on a 1080 px wide display.
        int width = outMetrics.widthPixels / 2;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), width, sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_choose2.setText("" + listType.get(position));
                // The tapped position is stored directly as the status filter, then the list is
                // re-filtered.
                sortType = position;
                chooseData();
            }
        });
        popwindowHolder.showAsDropDown(llChoose2);
    }

    int pageNo = 1;
    ArrayList<String> terminalCodes = new ArrayList<>();


    /**
     * Starts empty, so chooseData and the dealer button work before the first load returns.
     */
    List<ElectronFYBean> datas = new ArrayList<>();

}
