/*
 * Presents the dealer list passed in the hosting activity's intent as a searchable single-choice
 * list and reports the chosen dealer's name over EventBus. initView builds the adapter, initDate
 * loads the list, sets up the check flags and adds the search header, and the bottom button calls
 * save. flagMap, keyed by dealer code, holds the check state. chooseDealerName holds the currently
 * selected name. The row click handler updates both, and save reads the name.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.AddSupplierFragmentNew;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ElectronicDealerSelectFragment extends BaseListFragment {
    private CheckBox cb_all_choose;
    private CheckBox cb_show_choose;
    private TextView tv_num;
    private EditText edit_search;
    private AppCompatImageView btn_search;
    private ImageView imvDelete;
    private List<ElectronXlBean> mDealerIdList;

    /**
     * Check state per dealer code, kept across search filtering because rows look it up by code
     * rather than by position; dealers sharing a code share one flag.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    /**
     * Name of the selected dealer, or empty when the user unchecks the selection; save refuses to
     * post while this is empty or null.
     */
    private String chooseDealerName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run before initDate, because initDate calls setNewData and addHeaderView
        // on the adapter that initView creates.
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.choose_text_dealer);
        initView();
        initDate();
    }

    private void initDate() {
        // The preselected name comes from the intent, so the previous choice shows as checked when
        // the screen reopens.
        chooseDealerName = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        mDealerIdList = (List<ElectronXlBean>) getActivity().getIntent().getSerializableExtra("KEY_LIST");

        // Marks every dealer whose name equals the preselected name; e.g. with the name "B" and
        // dealers A and B, the map becomes {A=false, B=true}.
        for (ElectronXlBean electronXlBean : mDealerIdList) {
            if (TextUtils.equals(chooseDealerName, electronXlBean.getDealerName())) {
                flagMap.put(electronXlBean.getDealerCode(), true);
            } else {
                flagMap.put(electronXlBean.getDealerCode(), false);
            }
        }

        // Data is set before the header is built so that headView's count text sees the full list
        // size.
        mAdapter.setNewData(mDealerIdList);
        if (tv_num != null) {
            tv_num.setText(String.format(getString(R.string.text_dealer_num), ""+mAdapter.getData().size()));
        }
        mAdapter.addHeaderView(headView());
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener( v ->save());
        cbChooseBase.setVisibility(View.GONE);
        tvChooseNum1Base.setVisibility(View.VISIBLE);
        tvChooseNum1Base.setText("单选");
    }

    /**
     * Filters the full list, not the currently shown one, by substring match on the trimmed search
     * text. An empty query matches every dealer because contains("") is true. The dealer count
     * text is not updated here.
     */
    private void Search() {
        List<ElectronXlBean> lists = new ArrayList<>();
        for (ElectronXlBean electronXlBean : this.mDealerIdList) {
            if (electronXlBean.getDealerName().contains(this.edit_search.getText().toString().trim())) {
                lists.add(electronXlBean);
            }
        }
        this.mAdapter.setNewData(lists);
    }

    /**
     * Inflates the search bar and wires its views into the fields used by Search and the clear
     * button, then returns it for use as the list header.
     */
    private View headView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.search_title, null);
        edit_search = inflate.findViewById(R.id.edit_search);
        TextView add = inflate.findViewById(R.id.tv_add);
        btn_search = inflate.findViewById(R.id.btn_search);
        imvDelete = inflate.findViewById(R.id.iv_clean);
        tv_num = inflate.findViewById(R.id.tv_num);
        cb_all_choose = inflate.findViewById(R.id.cb_all_choose);
        cb_show_choose = inflate.findViewById(R.id.cb_show_choose);

        add.setOnClickListener(v -> startActivityForResult(AddSupplierFragmentNew.class));

        cb_show_choose.setOnClickListener(v -> {
        });

        tv_num.setText(String.format(getString(R.string.text_dealer_num), ""+mAdapter.getData().size()));

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action filters, and only this path toggles the clear
                // icon by whether the query is non-empty. The listener returns true for every
                // action, consuming it.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    String s = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    Search();
                }
                return true;
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search();
            }
        });
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_search.setText("");
                // Restores the unfiltered list; flagMap is untouched, so the earlier selection
                // still shows.
                mAdapter.setNewData(mDealerIdList);
            }
        });
        return inflate;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Each row shows the dealer name and a checkbox whose state is read from flagMap by dealer
        // code.
        mAdapter = new CommonAdapter<ElectronXlBean>(R.layout.item_text_box,
                (helper, item) -> {
                    helper.setText(R.id.tv_title, item.getDealerName());
                    CheckBox checkBox = helper.getView(R.id.cb);

                    checkBox.setChecked(flagMap.get(item.getDealerCode()));

                    // Gives single-choice behaviour. It toggles the clicked dealer, then clears
                    // every flag and sets only the clicked one. Clicking checked A clears
                    // everything and empties the name. Clicking B while A is checked leaves only B
                    // true and stores B's name.
                    View.OnClickListener listener = v -> {
                        boolean checked = !flagMap.get(item.getDealerCode());
                        for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                            entry.setValue(false);
                        }
                        flagMap.put(item.getDealerCode(), checked);
                        chooseDealerName = "";
                        if (!flagMap.get(item.getDealerCode())) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                            chooseDealerName = item.getDealerName();
                        }
                        // Rebinds all rows so other checkboxes drop their now-cleared state.
                        mAdapter.notifyDataSetChanged();
                    };
                    checkBox.setOnClickListener(listener);
                    helper.getView(R.id.rl_text_box).setOnClickListener(listener);
                });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts only the dealer name, not its code, under the ON_ELECTRON_DEALER event type, then
     * closes the screen.
     */
    private void save() {
        if (TextUtils.isEmpty(chooseDealerName)) {
            SnowToast.showError("请选择经销商");
            return;
        }
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ELECTRON_DEALER, chooseDealerName));
        SnowToast.showChoose("选择经销商", true );
        finish();
    }
}
