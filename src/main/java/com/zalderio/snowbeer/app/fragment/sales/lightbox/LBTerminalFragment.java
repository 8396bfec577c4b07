/*
 * Lists the terminals that have light-box records and lets the user open accept, history and
 * detail screens for each one. initData joins every light-box record to its terminal by terminal
 * code and keeps only those whose detail address or name contains the search text. Before handing
 * the list to the adapter, it resets each kept partner's entry in flagMap to false. The row bind
 * callback reads flagMap to show or hide the button row, and a row tap rewrites it so that at most
 * one partner stays expanded. Starting an accept parses the light box's makings JSON, then opens
 * the accept screen directly for a single item or asks the user to pick one.
 */
package com.zalderio.snowbeer.app.fragment.sales.lightbox;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.model.LightBoxModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class LBTerminalFragment extends BaseRefreshListFragment<LightBoxModel> {

    /**
     * Holds the makings parsed for the terminal whose accept button was last tapped. It is a field
     * so the popup's confirm callback can read it after the click handler has returned.
     */
    java.util.List<LightBoxBean.MakingsBean> mMakingsBeans;

    /**
     * Maps each partner to whether its button row is expanded. The bind callback unboxes this
     * value, so every listed partner needs an entry, which initData puts before setNewData.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Header view from the search layout, holding the terminal count, the search field and its
     * search and clear buttons. It is attached as the adapter header.
     */
    private View mSearchViewHolder;
    private TextView mTvTerminalNum;
    private EditText editText;
    private AppCompatImageView ivSearch;
    private ImageView imvDelete;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_light_box_shop);
        // initView must run first because initData reads editText and mTvTerminalNum, which
        // initView assigns.
        initView();
        initData();
    }

    private void initView() {
        // The list is rebuilt synchronously from the local database, so the spinner can be stopped
        // right after initData returns.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            mSwipeRefreshLayout.setRefreshing(false);
        });

        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        mTvTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        ivSearch = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);

        //新建mAdapter
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Rows are recycled, so the icon, the sale tag text and its background are cleared first.
        // The switches below set them only for known codes; without the reset, a row would keep
        // the previous item's badge.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_light_terminal, (helper, item) -> {

            helper.setImageResource(R.id.imvType, 0);
            helper.setText(R.id.tv_type_choose, "");
            helper.setBackgroundRes(R.id.tv_type_choose, 0);
            String type = item.getZzstoretype1();
            String sale = item.getZzfld00005v();

            // A switch on a null String throws NullPointerException, so null or empty becomes "".
            // That value matches no case and leaves the icon cleared.
            if (TextUtils.isEmpty(type))    type = "";
            switch (type) {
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
            }

            if (TextUtils.isEmpty(sale)) sale = "";
            // Sale codes 01 to 05 each map to a label and a background. Any other code, such as
            // "06", leaves the tag blank from the reset above.
            switch (sale) {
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

            setEmptyNomsgHead(mAdapter);
            // Counts the persons linked to this partner with a database query on every bind. A
            // null or empty result shows 0, and three persons show "3".
            List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());

            helper.setText(R.id.tv_num1, (list != null && list.size() > 0 ? list.size() : 0) + "");

            helper.setText(R.id.tv_title, item.getNameorg1());
            // The header is an item of the same adapter, so the first terminal row's adapter
            // position, and so its number, is 1 rather than 0.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());
            // A present visit date is formatted as yyyy-MM-dd after the label. An empty one shows
            // "无" instead.
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.last_accept_time) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd"));
            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.last_accept_time) + "无");
            }

            // Expanded rows show the button row with an up arrow; collapsed rows hide it and show
            // a down arrow.
            if (flagMap.get(item.getPartner())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }

            helper.itemView.setOnClickListener(v -> {

                // Toggles the tapped partner, then the loop forces every other partner to false.
                // For example, with A expanded, tapping B gives B true and A false, and tapping B
                // again leaves no row expanded.
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));

                // Only existing keys are rewritten, so put does not change the map's structure
                // during iteration.
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }

                // The whole list is redrawn so the row that was collapsed also updates its buttons
                // and arrow.
                mAdapter.notifyDataSetChanged();

            });

            //默认隐藏
            helper.setVisible(R.id.btn_start_navigation, false);
            helper.setVisible(R.id.btn_visit_history, false);

            //通过help 设置按钮文字
            helper.setText(R.id.btn_terminal_details, R.string.terminal_detail);
            helper.setText(R.id.btn_visit_history, R.string.accept_history);
            helper.setText(R.id.btn_start_visit, R.string.start_accept);

            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_start_navigation);
        }));

        mAdapter.setHeaderView(mSearchViewHolder);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_start_visit:
                    //此处判断是不是只有一个项目 如果只有一个项目直接执行后面操作
                    LightBoxEntity lightBoxesEntity = LightBoxHelper.getInstance().queryLightbox(terminalEntity.getPartner());
                    // The makings JSON stored on the light box is parsed into a list of
                    // MakingsBean.
                    if (lightBoxesEntity != null) {
                        String makings = lightBoxesEntity.getMakings();

                        //谷歌解析json的工具类
                        mMakingsBeans = GsonUtil.fromJson(makings, new TypeToken<java.util.List<LightBoxBean.MakingsBean>>() {
                        }.getType());
                    }
                    // With exactly one item, the accept screen opens directly with the terminal,
                    // that item and KEY_ENABLE set to true.
                    if (Lists.listSize(mMakingsBeans) == 1) {

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                        bundle.putParcelable("KEY_MARKET", mMakingsBeans.get(0));
                        bundle.putBoolean("KEY_ENABLE", true);
                        startActivity(LightBoxAcceptFragment.class, bundle);

                        //此处判断是不是有多个项目 如果有多个项目弹出选择项目对话框
                    } else {
                        // Builds one label per item: three makings give 项目1, 项目2 and 项目3. The
                        // index the user picks selects the same position in mMakingsBeans.
                        final java.util.List<String> list = Lists.newArrayList();
                        if (Lists.isNotEmpty(mMakingsBeans)) {
                            for (int i = 0; i < mMakingsBeans.size(); i++) {
                                list.add("项目" + (i + 1));
                            }
                            UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
                            utilsPopWindow.showDialog(getBaseActivity(), R.string.please_select_project, list);
                            utilsPopWindow.setListener(new UtilsPopWindowNew.OnSelectListener() {
                                @Override
                                public void onConfirmClick(int which) {
                                    // Reads the field when the user confirms, not when the dialog
                                    // was shown.
                                    if (Lists.isNotEmpty(mMakingsBeans)) {

                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                        bundle.putParcelable("KEY_MARKET", mMakingsBeans.get(which));
                                        bundle.putBoolean("KEY_ENABLE", true);
                                        startActivity(LightBoxAcceptFragment.class, bundle);

                                    }
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                        } else {
                            // No parsed items means the terminal has nothing to accept, so only a
                            // toast is shown.
                            SnowToast.showSuccess(R.string.terminal_not_accept_item);
                        }
                    }

                    break;
                case R.id.btn_visit_history:
                    // Opens the light-box history screen for this terminal, although the history
                    // button is hidden in every row by the bind callback.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getBaseActivity(), LBHistoryFragment.class);
                    break;
                case R.id.btn_terminal_details:
                    // Opens the terminal detail screen in display mode, marked by TYPE set to
                    // TYPE_DISPLAY.
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_DISPLAY");
                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                    break;
            }
        });

        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. Every change re-runs initData, so
                // the list filters as the user types, and the search button repeats the same
                // query.
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
        });

        ivSearch.setOnClickListener(view -> {
            initData();
        });

        imvDelete.setOnClickListener(view -> {
            // Clearing the text fires the watcher above, which hides the icon and reloads the
            // unfiltered list.
            editText.setText("");
        });
    }

    /**
     * Rebuilds the list from the local database and replaces the adapter data. It also collapses
     * every row, because each kept partner's flag is reset.
     */
    private void initData() {

        List<TerminalEntity> terminalEntities = Lists.newArrayList();
        List<LightBoxEntity> lightBoxEntities = LightBoxHelper.getInstance().loadAll();
        String searchText = editText.getText() + "";

        for (LightBoxEntity entity : lightBoxEntities) {
            // Light boxes whose terminal code has no matching terminal are skipped.
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(entity.getTmncd());
            if (terminalEntity != null) {
                if (!TextUtils.isEmpty(searchText)) {
                    String address = terminalEntity.getZzadddetail();
                    String nameorg = terminalEntity.getNameorg1();
                    // Case-sensitive substring match on the detail address or the name. For
                    // example, searching "路" keeps a terminal whose detail address contains it,
                    // even though rows display a different address field.
                    if ((!TextUtils.isEmpty(address) && address.contains(searchText))
                            || (!TextUtils.isEmpty(nameorg) && nameorg.contains(searchText))) {
                        terminalEntities.add(terminalEntity);
                        // Putting false on every rebuild means any expanded row collapses after a
                        // search or refresh.
                        flagMap.put(terminalEntity.getPartner(), false);
                    }
                } else {
                    terminalEntities.add(terminalEntity);
                    flagMap.put(terminalEntity.getPartner(), false);
                }
            }
        }
        mAdapter.setNewData(terminalEntities);
        // getData holds only the terminals, not the header, so three matches show "3个终端".
        mTvTerminalNum.setText(mAdapter.getData().size() + "个终端");
    }
}
