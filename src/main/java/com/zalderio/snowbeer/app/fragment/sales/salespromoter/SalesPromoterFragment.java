/*
 * Shows a searchable, filterable and sortable list of terminals, and opens a terminal's promoter
 * screen when it is tapped. Terminals are loaded from the local terminal table, and any terminal
 * with no matching persons record is dropped. The list shown is either `entities` (the search
 * result) or `adapterlist` (the type-filtered subset of `entities`), so the sort options change
 * both lists. A new search resets the filter maps and the sort choice before it reloads
 * `entities`. An event-bus refresh reloads the unfiltered list, and a promoter-refresh event
 * closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseDataModel;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class SalesPromoterFragment extends BaseListFragment {

    BaseDataModel baseDataModel;
    TextView tvSort;

    private EditText editSearch;
    private AppCompatImageView btn_search;
    private ImageView iv_clean;

    /**
     * Keys selected in the type chooser, split into two groups. `chooseMap` replaces these maps,
     * and a text search sets every key to true.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * The type-filtered subset of `entities` that the adapter shows after the chooser is used. It
     * is replaced as a whole on each filter.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_select_terminal);

        baseDataModel = new BaseDataModel(getBaseActivity());
        baseDataModel.getPersons();

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Each row shows the terminal's name, its adapter position, its address, an icon picked by
        // store-type code, a label picked by sales-type code, and two promoter counts.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_text_with_arrow_right_new, (helper, item) -> {

            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());

            String type = item.getZzstoretype1();
            String sale = item.getZzfld00005v();

            // A null type is mapped to "" because a switch on a null String throws
            // NullPointerException. Codes outside these cases clear the icon.
            switch (TextUtils.isEmpty(type) ? "" : type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);

                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);

                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);

                    break;
                default:
                    helper.setImageResource(R.id.imvType, 0);
                    break;
            }

            switch (TextUtils.isEmpty(sale) ? "" : sale) {
                case "01":
                    helper.setText(R.id.tv_type_choose, "专销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
            }
            // The own-promoter count is the number of persons rows for this terminal's partner.
            // This row's code reads `get(0)`, so it relies on `getSearchEntity` having dropped
            // terminals that have no persons.
            List<PersonsEntity> personsEntities = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
            helper.setText(R.id.tv_self_num, "" + personsEntities.size());
            // Sums the non-empty `getZzcxyrs` values of the first person's competing-promoter
            // entries. For example, "2", "" and "3" give 5.
            int otherNum = 0;
            if (Lists.isNotEmpty(personsEntities.get(0).getEt_cmo_pro())) {
                List<CompetingPromotorEntity> et_cmo_pro = personsEntities.get(0).getEt_cmo_pro();
                for (CompetingPromotorEntity entity : et_cmo_pro) {
                    if (!TextUtils.isEmpty(entity.getZzcxyrs()))
                        otherNum += Integer.valueOf(entity.getZzcxyrs());
                }
            }
            helper.setText(R.id.tv_other_num, "" + otherNum);
        }));

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", terminalEntity)
                    .putExtra("KEY_FROM_HOME", true)
                    .startParentActivity(getActivity(), PromoterFragmentNew.class);
        });

        // The type/sort bar goes above the search bar. Both are inserted ahead of the existing
        // children of `mLinearLayout`.
        mLinearLayout.addView(typeView(), 0);
        mLinearLayout.addView(SearchView(), 1);
    }

    /**
     * Queries terminals by keyword, then removes any terminal whose partner has no persons rows.
     * `remove(i--)` steps the index back, so the element that shifts into slot `i` is still
     * checked. For example, removing at i=2 moves the next terminal into index 2, and that index
     * is visited again.
     */
    protected List<TerminalEntity> getSearchEntity(String kw) {
        List<TerminalEntity> list = TerminalHelper.getInstance().query(kw);
        if (Lists.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (Lists.isEmpty(PersonsEntityHelper.getInstance().queryByPartner(list.get(i).getPartner()))) {
                    list.remove(i--);
                }
            }
        }

        return list;
    }

    /**
     * Reloads the full list with an empty keyword, but only when the event reports exactly one
     * success. This ignores any current search text and filters.
     */
    @Subscribe
    public void onMessageEvent(HomeVisitItemRefreshEvent event) {
        if (event != null && event.successCount == 1) {
            setData(getSearchEntity(""));
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.ON_PROMOTER_REFRESH) {
            finish();
        }
    }

    private View typeView() {
        // Inflates against `mLinearLayout` with `attachToRoot` false, so the view gets that
        // parent's layout params. It is then added at index 0.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort, mLinearLayout, false);

        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llDefaultSort = view.findViewById(R.id.ll_default_sort);
        tvSort = view.findViewById(R.id.tvDefaultSort);


        llType.setOnClickListener(v -> {
            // The chooser receives the current maps, and it reports the new selection through
            // `onClickListener`.
            ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
            chooseTypeViewHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            chooseTypeViewHolder.showAsDropDown(llType);
        });

        llDefaultSort.setOnClickListener(v -> {
            List<String> lists = new ArrayList<>();
            lists.add("默认排序");
            lists.add("按上次拜访时间-倒序");
            lists.add("按上次拜访时间-升序");
            final PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortChoose, lists, new PopwindowHolder.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tvSort.setText(lists.get(position));
                    // The labels are distinct, so this loop always sets `sortChoose` to
                    // `position`.
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).equals(lists.get(position))) {
                            sortChoose = i;
                            break;
                        }
                    }
                    switch (sortChoose) {
                        // The default sort reloads all terminals from the database and applies the
                        // same persons check as `getSearchEntity`. Both the search text and the
                        // type filter are dropped.
                        case 0:
                            List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().query("");

                            if (Lists.isNotEmpty(terminalEntities)) {
                                for (int i = 0; i < terminalEntities.size(); i++) {
                                    if (Lists.isEmpty(PersonsEntityHelper.getInstance().queryByPartner(terminalEntities.get(i).getPartner()))) {
                                        terminalEntities.remove(i--);
                                    }
                                }
                            }

                            setData(terminalEntities);
                            break;
                        // Applies `TimeUtil.invertTerminalList` in place to both lists, so the
                        // order changes whichever list the adapter is showing.
                        // `notifyDataSetChanged` is needed because the adapter's list object is
                        // unchanged.
                        case 1:
                            TimeUtil.invertTerminalList(entities);
                            TimeUtil.invertTerminalList(adapterlist);
                            mAdapter.notifyDataSetChanged();
                            break;
                        // Applies the same step as case 1 and then reverses both lists, giving the
                        // opposite order to case 1.
                        case 2:
                            TimeUtil.invertTerminalList(entities);
                            Collections.reverse(entities);
                            TimeUtil.invertTerminalList(adapterlist);
                            Collections.reverse(adapterlist);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }

                }
            });
            popwindowHolder.showAsDropDown(llDefaultSort);

        });

        return view;
    }

    private View SearchView() {
        // Inflated with no parent, then added at index 1 below the type/sort bar.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_title, null);
        RelativeLayout rl_num = view.findViewById(R.id.rl_num);
        rl_num.setVisibility(View.GONE);

        editSearch = view.findViewById(R.id.edit_search);
        iv_clean = view.findViewById(R.id.iv_clean);
        btn_search = view.findViewById(R.id.btn_search);

        // Clearing the text fires `afterTextChanged`, which hides this icon. The list is then
        // reloaded with no keyword, but the filter maps and the sort label are left unchanged.
        iv_clean.setOnClickListener(v -> {
            editSearch.setText("");
            setData(getSearchEntity(""));
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any non-empty trimmed text runs a full search on each edit. Empty text only hides
            // the clear icon, so the `setText("")` calls elsewhere do not trigger a search.
            @Override
            public void afterTextChanged(Editable s) {
                String searchText = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    EdittextSearch();
                }
            }
        });

        btn_search.setOnClickListener(v -> {
            EdittextSearch();
        });
        return view;
    }

    /**
     * A new search starts from a clean state. All filter keys are set to true, the sort goes back
     * to default and its label is reset, and then `entities` is reloaded from the keyword.
     */
    private void EdittextSearch() {
        setcbL();
        setcbR();
        sortChoose = 0;
        tvSort.setText("默认排序");
        List<TerminalEntity> searchEntity = getSearchEntity(editSearch.getText().toString().trim());
        setData(searchEntity);
    }

    /**
     * Overwrites the value of each existing key with true and adds no new keys.
     */
    private void setcbL() {
        Set<String> lkeys = leftMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        while (iteratorL.hasNext()) {
            String lkey = iteratorL.next();
            leftMap.put(lkey, true);
        }
    }

    private void setcbR() {
        Set<String> rkeys = rightMap.keySet();
        Iterator<String> iteratorR = rkeys.iterator();
        while (iteratorR.hasNext()) {
            String rkey = iteratorR.next();
            rightMap.put(rkey, true);
        }
    }

    /**
     * The list the adapter holds after `setData`. The sort cases and `chooseTerminal` read and
     * reorder this same list.
     */
    List<TerminalEntity> entities = com.britevel.cre.frame.utils.Lists.newArrayList();

    /**
     * Refills `entities` in place rather than replacing it, so other code that refers to this list
     * sees the new contents.
     */
    protected void setData(List datas) {
        if (entities.size() > 0) {
            entities.clear();
        }
        entities.addAll(datas);

        mAdapter.setNewData(entities);
    }

    /**
     * 当前选中的排序方式
     */
    int sortChoose = 0;

    /**
     * Called by the chooser with the selected maps. It stores them, and `chooseTerminal` then
     * filters against them.
     */
    ChooseTypeViewHolder.OnClickListener onClickListener = new ChooseTypeViewHolder.OnClickListener() {
        @Override
        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
            leftMap = lMap;
            rightMap = rMap;
            chooseTerminal();
        }
    };

    private void chooseTerminal() {
        if (adapterlist.size() > 0) {
            adapterlist.clear();
        }
        // Clears the search box before filtering. Because the text is empty, the watcher does not
        // start a search, so the filtered result is not overwritten.
        editSearch.setText("");
        // Filters from `entities`, the last search result, so the filter narrows the current
        // search rather than the whole table.
        adapterlist = TerminalChooseTypeHolder.chooseType(entities, leftMap, rightMap);
        mAdapter.setNewData(adapterlist);
    }

}
