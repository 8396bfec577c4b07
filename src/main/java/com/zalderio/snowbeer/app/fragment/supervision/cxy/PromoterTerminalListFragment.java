/*
 * Lists terminals for promoter supervision and reloads them whenever the search, sort or
 * business-line choice changes. initView puts the sort bar above the list and the search box as
 * the adapter's header, then wires up the buttons. initData clears the adapter and refills it
 * through getList, which applies the search text. The two popups instead set sortType, or leftMap
 * and rightMap, and reload straight from TerminalHelper without the search text. Every reload
 * rebuilds flagMap from the loaded partners, and sortType, leftMap and rightMap carry the current
 * choices into every later query.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Terminal list for promoter supervision with a search header, a business-line filter and a sort
 * popup. Every reload takes the terminals from TerminalHelper that match the search text.
 */
public class PromoterTerminalListFragment extends BaseListFragment {


    /**
     * Sort and filter bar, inserted at the top of mLinearLayout so it stays above the scrolling
     * list.
     */
    private View mSortViewHolder;
    /**
     * Search box with the terminal count label. It is set as the adapter header, so it scrolls
     * with the rows.
     */
    private View mSearchViewHolder;

    /**
     * Maps the partner number of each loaded terminal to false; a new map replaces it on every
     * reload.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * leftMap and rightMap hold the business-line choices from ChooseTypeViewHolder. They are
     * passed to every TerminalHelper query and back to the popup, so it opens with the previous
     * choice.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();


    private LinearLayout llDefaultSort, llAllType;
    private TextView tvAllType;
    private ImageView imvDelete;
    private EditText editText;
    private AppCompatImageView imageView;
    private TextView tvDefaultSort;
    private TextView myTerminalNum;

    /**
     * Set by initData from the first loaded terminal's getTotal, or 0 for an empty or null list.
     * The count label uses the adapter size instead.
     */
    private int mTerminalCount;

    /**
     * Index of the chosen sort option, 0 for the first. It is passed to TerminalHelper queries and
     * to PopwindowHolder as the current choice.
     */
    int sortType = 0;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.hideSoftInput(getActivity());
        setTitle("终端列表");
        initView();

        // initData needs the adapter, search box and count label that initView creates, so the two
        // calls cannot swap.
        initData();
    }

    private void initData() {

        flagMap = Maps.newHashMap();
        // The adapter is emptied first because getList appends with addData; otherwise each search
        // would keep the previous rows.
        mAdapter.setNewData(new ArrayList<>());
        List<TerminalEntity> list = getList();
        mTerminalCount = list == null || list.size() <= 0 ? 0 : list.get(0).getTotal();
        // The label counts the rows now in the adapter, which are the search matches; for example,
        // 12 matches give "12个终端".
        if (Lists.isNotEmpty(mAdapter.getData())) {
            myTerminalNum.setText(mAdapter.getData().size() + "个终端");
        } else {
            myTerminalNum.setText("0个终端");
        }
    }


    private void initView() {
        //****************************Sort
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort, mLinearLayout, false);
        // Index 0 places the bar before the list inside mLinearLayout.
        mLinearLayout.addView(mSortViewHolder, 0);
        llAllType = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_all_type);
        tvAllType = (TextView) mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);
        //*******************************
        //*****************************Search
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);

        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));

        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_promoter_terminal_list, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getNameorg1());
            helper.setText(R.id.tv_num, item.getPartner());
            helper.setText(R.id.tv_adress, item.getZzadddetail());

        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action is consumed by returning true, but only the search action reloads.
        // Non-blank trimmed text shows the clear icon, and blank text hides it.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = editText.getText().toString().trim();

                    if(!TextUtils.isEmpty(s))
                    {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else
                    {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                return true;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon reloads without changing the clear icon's visibility.
                initData();
            }
        });


        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text neither reloads the list nor hides the clear icon; the next
                // search does both.
                editText.setText("");

            }
        });

        //*******************************
        //******************************TOPClick
        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> lists = new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");
                // The order matters because the picked position becomes sortType: 0 is the default
                // sort, and 1 and 2 are the two last-visit orders.
                dialogChooseRight(tvDefaultSort, lists);
            }
        });
        //*********************************sort

        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when "ZZSTORE_TYPE1" base data exists and
                // TimeUtil.isFastClick returns true. With no data, a toast asks the user to
                // download it.
                List<BaseDataEntity.BaseDataContentEntity> entityLine = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
                if (Lists.isNotEmpty(entityLine)) {
                    if (TimeUtil.isFastClick()) {
                        dialogChooseLeft();
                    }

                } else {
                    SnowToast.showShort("业务线数据为空，请下载相关数据！", false);
                }
            }
        });

    }

    /**
     * Returns the loaded list in sortType order with the business-line filter, which may be null,
     * narrowed to terminals whose name, number or address contains the trimmed search text. The
     * entities are also appended to the adapter and keyed false in flagMap by partner.
     */
    private List<TerminalEntity> getList() {
        List<TerminalEntity> terminalEntities = Lists.newArrayList();
        // sortType and the business-line maps shape the query, the empty string argument stays
        // fixed, and the search text is applied below in memory.
        List<TerminalEntity> entityList = TerminalHelper.getInstance().query(null, sortType, "", leftMap, rightMap);
        if (entityList != null) {
            String key = editText.getText().toString().trim();
            // A match needs the text inside the name, partner number or address. For example, "12"
            // keeps a terminal whose partner is "0012345" even if its name lacks it, and
            // containsKey treats a null field as no match.
            if (!TextUtils.isEmpty(key)) {
                List<TerminalEntity> filtered = Lists.newArrayList();
                for (TerminalEntity entity : entityList) {
                    if (containsKey(entity.getNameorg1(), key) || containsKey(entity.getPartner(), key)
                            || containsKey(entity.getZzadddetail(), key)) {
                        filtered.add(entity);
                    }
                }
                entityList = filtered;
            }
            for (TerminalEntity entity : entityList) {
                flagMap.put(entity.getPartner(), false);
            }

            mAdapter.addData(entityList);
        }
        // Returns null when the query returns null, which initData treats as a count of 0.
        return entityList;
    }

    private static boolean containsKey(String value, String key) {
        return value != null && value.contains(key);
    }

    /**
     * Removes entries that are equal under TerminalEntity's equals and hashCode, keeping the first
     * of each in the original order. Empty input gives an empty list.
     */
    public static ArrayList<TerminalEntity> removeDupliById(List<TerminalEntity> persons) {
        LinkedHashSet<TerminalEntity> set = new LinkedHashSet<>();
        if (Lists.isNotEmpty(persons)) {
            for (TerminalEntity entity : persons) {
                set.add(entity);
            }
        }
        ArrayList<TerminalEntity> list = new ArrayList<TerminalEntity>();
        list.addAll(set);

        return list;
    }


    private void dialogChooseRight(TextView tvAllState, ArrayList<String> listType) {
        WindowManager wm = (getBaseActivity()).getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // The current sortType is passed in so the popup marks the option already in use.
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick sets the label and sortType, reloads the list in that order with the
                // business-line filter and rebuilds flagMap. The terminal count label is not
                // updated here.
                tvAllState.setText("" + listType.get(position));
                flagMap = Maps.newHashMap();
                List<TerminalEntity> items = Lists.newArrayList();
                sortType = position;
                List<TerminalEntity> list = TerminalHelper.getInstance().query(null, sortType, "", leftMap, rightMap);
                mAdapter.setNewData(list);
                for (TerminalEntity entity : list)
                {
                    flagMap.put(entity.getPartner(), false);
                }
            }
        });
        popwindowHolder.showAsDropDown(llDefaultSort);

    }

    void dialogChooseLeft() {
        // Height of the filter bar, read at click time when the bar is already laid out.
        int height = mSortViewHolder.findViewById(R.id.ll_all_type).getHeight();

        int screenHeight = ScreenUtils.getScreenHeight(); // 屏幕高度（px）
        int navBarHeight = BarUtils.getNavBarHeight();  //获取虚拟按钮高度
        int toolBarHeight = mToolbar.getHeight();
        // For example, a screen of 1920, nav bar of 120, filter bar of 100 and toolbar of 150 give
        // 1920 - 60 - 100 - 150 = 1610. The halving is integer division, so an odd nav bar height
        // rounds down.
        int popheight = screenHeight - navBarHeight / 2 - height - toolBarHeight;
        // The callback stores the new choices, reloads with the current sortType, and updates the
        // count label and flagMap. Unlike initData, it does not apply the search text.
        ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), (lMap, rMap) -> {
            leftMap = lMap;
            rightMap = rMap;

            flagMap = Maps.newHashMap();
            List<TerminalEntity> list = TerminalHelper.getInstance().query(null, sortType, "", leftMap, rightMap);
            mAdapter.setNewData(list);
            if (Lists.isNotEmpty(mAdapter.getData())) {
                myTerminalNum.setText(mAdapter.getData().size() + "个终端");
            } else {
                myTerminalNum.setText("0个终端");
            }
            for (TerminalEntity entity : list)
            {
                flagMap.put(entity.getPartner(), false);
            }
            dismissLoadingDialog();
        }, leftMap, rightMap);
        //高度为屏幕高度减去一半导航栏高度，再减去筛选栏高度和标题栏高度
        chooseTypeViewHolder.setHeight(popheight);
        chooseTypeViewHolder.setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);

        chooseTypeViewHolder.showAsDropDown(llAllType);
        // allTypeDef is called with true while the popup is open and with false when it closes,
        // whether by a choice or an outside touch.
        chooseTypeViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allTypeDef(tvAllType, false);
            }
        });
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it, which
        // runs the dismiss listener above.
        chooseTypeViewHolder.setOutsideTouchable(true);
        chooseTypeViewHolder.setFocusable(true);

        allTypeDef(tvAllType, true);
    }


}
