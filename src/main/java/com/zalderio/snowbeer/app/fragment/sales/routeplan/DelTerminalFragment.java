/*
 * Shows a list of route-plan terminals, lets the user tick some of them and sends the result of
 * removing them back through EventBus before closing. The full list arrives in `lists` from a
 * sticky event, and the shown rows are `lists` narrowed by the type filter maps and then by the
 * search text. `chooselist` holds the ticked terminals across every filter and search. The per-row
 * checkboxes, the select-all box and the count label are all kept in step with it. Submitting
 * hands `chooselist` and `lists` to `TerminalChooseTypeHolder.delChoose` and posts that result.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelTerminalFragment extends BaseListFragment {

    private List<TerminalEntity> terminalEntities = Lists.newArrayList();
    /**
     * Terminals the user has ticked; it is kept while the filter or search changes, so it can hold
     * rows that are not currently shown.
     */
    private List<TerminalEntity> chooselist = new ArrayList<>();
    /**
     * Result of the last type-filter pass over `lists`, before any text search is applied.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();
    /**
     * Type-filter selections shared with `ChooseTypeViewHolder` and
     * `TerminalChooseTypeHolder.chooseType`; they are replaced whenever the dropdown reports a new
     * choice.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    private AppCompatImageView btn_search;
    private EditText edit_search;
    private TextView tv_num;
    private ImageView iv_clean;
    /**
     * Mirrors the select-all checkbox and is recomputed against the rows on screen after every
     * selection or filter change.
     */
    private boolean isAllChoose = false;
    /**
     * Full terminal list for this screen, filled by the sticky event and used as the source for
     * every filter and for submit.
     */
    ArrayList<TerminalEntity> lists = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the screen title, which reads "delete terminals".
        setTitle("删除终端");
        // `initView` must run first because it creates `mAdapter` and, through `headView`,
        // `tv_num`, and `initData` uses both.
        initView();
        initData();
    }


    /**
     * The event is sticky, so an event posted before this subscriber exists is still delivered;
     * only the terminal-list type is acted on and any other type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }

        if (event.type == SimpleEventType.ON_TYPE_TERMINAL_DEL_ROUTE_ADD) {
            // Unchecked cast, so the payload must be an `ArrayList` of `TerminalEntity` for this
            // event type. Only the field is replaced here and the adapter is not refreshed.
            lists = (ArrayList<TerminalEntity>) event.objectEvent;
        }

    }

    /**
     * Shows `lists` exactly as it is when the view is created, and puts its size into the header
     * count text.
     */
    private void initData() {
        mAdapter.setNewData(lists);
        tv_num.setText(getString(R.string.text_terminal_number, lists.size()));
    }

    @Override
    protected void submit() {

        Bundle data = new Bundle();
        // The cast is needed because `putParcelableArrayList` only accepts an `ArrayList`, so
        // `delChoose` must return one.
        ArrayList<TerminalEntity> delChoose = (ArrayList<TerminalEntity>) TerminalChooseTypeHolder.delChoose(chooselist, lists);
        // Counts the ticked terminals, so with three ticked the toast reads "删除3个终端".
        SnowToast.showSuccess("删除" + chooselist.size() + "个终端");
        data.putParcelableArrayList("planaddterminal", delChoose);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH, data));
        finish();

    }

    private void initView() {
        // Each bind rebuilds the whole row from the item and `chooselist`, because row views are
        // reused for other items while scrolling.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item, (helper, item) -> {

            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());
            helper.setText(R.id.tv_num2, TextUtils.isEmpty(item.getPlanCount()) ? "" : "计划拜访次数 " + item.getPlanCount());
            helper.setText(R.id.tv_num, item.getZzsequence() + "");//计划序号
            // The sequence text is filled in, but the view is then hidden on this screen, as are
            // `tv_set`.
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.rl_choose, true);
            helper.setVisible(R.id.tv_set, false);

            // store type icon
            switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {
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
                    helper.setImageDrawable(R.id.imvType, null);
                    break;
            }


            // This switch has no default branch, so a null or unlisted code leaves the label text
            // and background as they already were on the view.
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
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

            CheckBox cb_choose = (CheckBox) helper.getView(R.id.cb_choose);
            // The checkbox state is always set from `chooselist` rather than from the view, which
            // keeps reused rows correct.
            if (TerminalChooseTypeHolder.chooseListHas(chooselist, item)) {
                cb_choose.setChecked(true);
            } else {
                cb_choose.setChecked(false);
            }

            cb_choose.setOnClickListener((v) -> {
                // By the time the click listener runs, the box has already toggled, so `isChecked`
                // gives the new state.
                if (cb_choose.isChecked()) {
                    chooselist.add(item);
                } else {
                    if (chooselist.contains(item)) {
                        chooselist.remove(item);
                    }
                }
                // Select-all is checked against the rows now displayed (`mAdapter.getData()`), not
                // against `lists`.
                isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                cbChooseBase.setChecked(isAllChoose);
                settvChooseNum1Base();
            });


        });

        mRecyclerView.setAdapter(mAdapter);
        // Adds the header with the search box, the filter and the count.
        mAdapter.addHeaderView(headView());

        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("删除终端已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_f57c6f);
        // `allChoose` is passed the flag as it was before the click, and the flag is flipped
        // afterwards. `notifyDataSetChanged` then re-binds every row, so each row checkbox picks
        // up the new `chooselist`. Only the displayed rows are passed in.
        cbChooseBase.setOnClickListener((v) -> {
            List<TerminalEntity> listAll = mAdapter.getData();
            if (isAllChoose) {
                chooselist = TerminalChooseTypeHolder.allChoose(isAllChoose, chooselist, listAll);
                isAllChoose = false;
            } else {
                chooselist = TerminalChooseTypeHolder.allChoose(isAllChoose, chooselist, listAll);
                isAllChoose = true;
            }
            settvChooseNum1Base();
            mAdapter.notifyDataSetChanged();

        });
        tvChooseBase.setOnClickListener((v) -> {
            submit();
        });

    }

    /**
     * Shows the selection count, for example "已选2" for two terminals; an empty selection clears
     * the label.
     */
    private void settvChooseNum1Base() {
        if (chooselist.size() > 0) {
            tvChooseNum1Base.setText("已选" + chooselist.size() + "");
        } else {
            tvChooseNum1Base.setText("");
        }
    }

    private View headView() {
        // Inflated without a parent because the adapter adds it as a header view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.all_choose_type_title, null);
        LinearLayout ll_all_type = (LinearLayout) view.findViewById(R.id.ll_all_type);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        btn_search = (AppCompatImageView) view.findViewById(R.id.btn_search);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        iv_clean = (ImageView) view.findViewById(R.id.iv_clean);

        ll_all_type.setOnClickListener((v) -> {
            // Opens the type filter as a dropdown under the header, seeded with the current maps.
            // A new selection comes back through `onClickListener.chooseMap`.
            ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
            chooseTypeViewHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            chooseTypeViewHolder.showAsDropDown(ll_all_type);
        });

        // Clearing the search falls back to the type-filtered list alone and re-syncs the
        // select-all box with the rows now shown.
        iv_clean.setOnClickListener((v) -> {
            edit_search.setText("");
            iv_clean.setVisibility(View.GONE);
            adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
            mAdapter.setNewData(adapterlist);
            isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
            cbChooseBase.setChecked(isAllChoose);
        });
        btn_search.setOnClickListener((v) -> {
            // The search runs in two stages: the type filter over `lists` first, then a
            // case-sensitive substring match on name or address. A terminal is kept if either
            // field contains the trimmed text. Whitespace-only input counts as empty and shows the
            // unsearched filtered list.
            String searchtxt = edit_search.getText().toString().trim();

            if (TextUtils.isEmpty(searchtxt)) {
                iv_clean.setVisibility(View.GONE);
                adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
                mAdapter.setNewData(adapterlist);
                isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                cbChooseBase.setChecked(isAllChoose);
            } else {
                iv_clean.setVisibility(View.VISIBLE);
                List<TerminalEntity> list = new ArrayList<>();
                adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
                for (TerminalEntity terminal : adapterlist) {
                    if (terminal.getNameorg1().contains(searchtxt) || terminal.getZzadddetail().contains(searchtxt)) {
                        list.add(terminal);
                    }
                }
                mAdapter.setNewData(list);
                isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                cbChooseBase.setChecked(isAllChoose);
            }
        });

        edit_search.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Pressing the keyboard's search key repeats the search button's logic. The handler
        // returns true for every action, so the event is consumed either way.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchtxt = edit_search.getText().toString().trim();
                    if (TextUtils.isEmpty(searchtxt)) {
                        iv_clean.setVisibility(View.GONE);
                        adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
                        mAdapter.setNewData(adapterlist);
                        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                        cbChooseBase.setChecked(isAllChoose);
                    } else {
                        iv_clean.setVisibility(View.VISIBLE);
                        List<TerminalEntity> list = new ArrayList<>();
                        adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
                        for (TerminalEntity terminal : adapterlist) {
                            if (terminal.getNameorg1().contains(searchtxt) || terminal.getZzadddetail().contains(searchtxt)) {
                                list.add(terminal);
                            }
                        }
                        mAdapter.setNewData(list);
                        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                        cbChooseBase.setChecked(isAllChoose);
                    }
                }
                return true;
            }
        });
        return view;
    }

    /**
     * Receives new filter maps from the dropdown. The search text is reset, the list is rebuilt
     * from `lists`, and select-all is recomputed against that new list before it is handed to the
     * adapter.
     */
    ChooseTypeViewHolder.OnClickListener onClickListener = new ChooseTypeViewHolder.OnClickListener() {

        @Override
        public void chooseMap(Map<String, Boolean> leftMap1, Map<String, Boolean> rightMap1) {
            leftMap = leftMap1;
            rightMap = rightMap1;
            if (adapterlist.size() > 0) {
                // The old filtered list is emptied before `adapterlist` is pointed at the newly
                // built one.
                adapterlist.clear();
            }
            edit_search.setText("");
            iv_clean.setVisibility(View.GONE);
            adapterlist = TerminalChooseTypeHolder.chooseType(lists, leftMap, rightMap);
            isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, adapterlist);
            cbChooseBase.setChecked(isAllChoose);
            mAdapter.setNewData(adapterlist);
        }
    };

}
