/*
 * Presents the dealer list passed in the intent as ElectronFYBean entries in a searchable
 * single-choice list and reports the chosen dealer's name over EventBus. initView builds the
 * adapter, initDate reads the list and the preselected name and sets up per-code check flags, and
 * headView adds the search bar. Row clicks keep at most one flag true in flagMap and record the
 * matching name in chooseDealerName. save posts that name under the ON_ELECTRON_DEALER2 event
 * type.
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
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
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

public class ElectronicDealerSelectFragment2 extends BaseListFragment {
    private CheckBox cb_all_choose;
    private CheckBox cb_show_choose;
    private TextView tv_num;
    private EditText edit_search;
    private AppCompatImageView btn_search;
    private ImageView imvDelete;
    private List<ElectronFYBean> mDealerIdList;

    /**
     * Check state per dealer code; rows read it by code, so it survives search filtering, and
     * dealers with the same code share one flag.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    /**
     * Selected dealer name, or empty after the user unchecks it; save rejects an empty or null
     * value.
     */
    private String chooseDealerName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates mAdapter, and initDate uses it immediately.
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.choose_text_dealer);
        initView();
        initDate();
    }

    private void initDate() {
        chooseDealerName = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        mDealerIdList = (List<ElectronFYBean>) getActivity().getIntent().getSerializableExtra("KEY_LIST");

        // Checks every dealer whose name equals the preselected name from the intent; all others
        // start unchecked.
        for (ElectronFYBean electronXlBean : mDealerIdList) {
            if (TextUtils.equals(chooseDealerName, electronXlBean.getDealerName())) {
                flagMap.put(electronXlBean.getDealerCode(), true);
            } else {
                flagMap.put(electronXlBean.getDealerCode(), false);
            }
        }

        // The list is set before headView runs so its count text uses the full list size.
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
     * Rebuilds the shown list from the full list by substring match on the trimmed query. An empty
     * query keeps every dealer, and the count text stays as it was.
     */
    private void Search() {
        List<ElectronFYBean> lists = new ArrayList<>();
        for (ElectronFYBean electronXlBean : this.mDealerIdList) {
            if (electronXlBean.getDealerName().contains(this.edit_search.getText().toString().trim())) {
                lists.add(electronXlBean);
            }
        }
        this.mAdapter.setNewData(lists);
    }

    /**
     * Builds the search header and stores its views in the fields that Search and the clear button
     * read.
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
                // Only the keyboard search action filters and updates the clear icon's visibility.
                // Returning true consumes every editor action.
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
                // Shows the full list again without touching flagMap, so the prior selection
                // remains checked.
                mAdapter.setNewData(mDealerIdList);
            }
        });
        return inflate;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Rows show the dealer name and a checkbox driven by flagMap through the dealer code.
        mAdapter = new CommonAdapter<ElectronFYBean>(R.layout.item_text_box,
                (helper, item) -> {
                    helper.setText(R.id.tv_title, item.getDealerName());
                    CheckBox checkBox = helper.getView(R.id.cb);

                    checkBox.setChecked(flagMap.get(item.getDealerCode()));

                    // Single-choice toggle. The new value for the clicked code is computed before
                    // all flags are cleared and only that code is set again. For example, with A
                    // checked, clicking B leaves only B true and stores B's name, while clicking A
                    // again leaves nothing checked and an empty name.
                    View.OnClickListener listener = v -> {
                        boolean checked = !flagMap.get(item.getDealerCode());
                        // Putting to keys that already exist is not a structural change in
                        // HashMap, so updating values while iterating keySet does not fail.
                        for (String key : flagMap.keySet()) {
                            flagMap.put(key, false);
                        }
                        flagMap.put(item.getDealerCode(), checked);
                        chooseDealerName = "";
                        if (!flagMap.get(item.getDealerCode())) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                            chooseDealerName = item.getDealerName();
                        }
                        // Redraws every row so previously checked boxes show their cleared flags.
                        mAdapter.notifyDataSetChanged();
                    };
                    checkBox.setOnClickListener(listener);
                    helper.getView(R.id.rl_text_box).setOnClickListener(listener);
                });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Overrides the base fragment's submit hook to open the same add screen as the header's add
     * button.
     */
    @Override
    protected void submit() {
        startActivityForResult(AddSupplierFragmentNew.class);
    }

    /**
     * Requires a selected name, posts it, not the code, with the ON_ELECTRON_DEALER2 type, then
     * finishes.
     */
    private void save() {
        if (TextUtils.isEmpty(chooseDealerName)) {
            SnowToast.showError("请选择经销商");
            return;
        }
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ELECTRON_DEALER2, chooseDealerName));
        SnowToast.showChoose("选择经销商", true );
        finish();
    }
}
