/*
 * Shows the promoters of one type loaded from the local CxyPersonEntity store, with a search
 * header and a check box on each row. The arguments decide single or multiple selection and may
 * carry people who are already selected. selectMap holds each username's checked state and lasts
 * across searches, while mBeanMap keeps every bean loaded so far. Each check-box click posts a
 * PromoterSelectEvent with this tab's promoterType and the beans selectMap marks. In single mode,
 * the subscriber clears this tab's selection when a tab of another type posts. onViewCreated reads
 * the arguments, then calls initView and initData(true) in that order.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.helper.CxyPersonEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.fragment.xl.model.PromoterSelectEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TerminalPromoterFragment extends BaseFragment<PromoterModel> {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    /**
     * Not bound by ButterKnife. It lives in the search header and is looked up in initView.
     */
    TextView tvMyTerminalNum;
    @BindView(R.id.layout_my_terminal_num)
    RelativeLayout layoutMyTerminalNum;
    @BindView(R.id.layout)
    LinearLayout layout;

    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;

    private View mSearchViewHolder;

    private CommonAdapter mAdapter;
    private String type;

    /**
     * The preselected people from the arguments in multiple mode. They are used only to seed
     * selectMap as true.
     */
    private List<TaskPersonBean> mTaskPerBeans = Lists.newArrayList();

    /**
     * Rows from the latest query, handed to the adapter.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();

    /**
     * Checked state keyed by username. Searches do not reset it, so a selection survives when its
     * row is filtered out.
     */
    private Map<String, Boolean> selectMap = Maps.newHashMap();

    /**
     * Everyone this tab has loaded, by username, in load order. Preselected people of the other
     * tab's type are not loaded here, so this tab never posts them.
     */
    private Map<String, TaskPersonBean> mBeanMap = new LinkedHashMap<>();
    /**
     * Compared with "TYPE_SELECT_SINGLE" and "TYPE_SELECT_MULTIPLE". Any value other than single
     * takes the multiple path in the click handler.
     */
    private String mSelectType;
    private int promoterType;
    @BindView(R.id.ll_base_bottom)
    LinearLayout llBaseBottom;

    /**
     * newInstance
     *
     * @param bundle bundle
     * @return TerminalPromoterFragment
     */
    public static TerminalPromoterFragment newInstance(Bundle bundle) {
        TerminalPromoterFragment fragment = new TerminalPromoterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach, before any view work.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_terminal_person_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment needs a bundle as passed through
        // newInstance.
        type = bundle.getString("TYPE");
        promoterType = bundle.getInt("KEY_PROMOTER_TYPE");
        if (TextUtils.equals("WORKEDIT", type)) {
            // The title call is queued on the view, so it runs after onViewCreated returns.
            view.post(() -> setTitle("选择促销员"));
        }

        mSelectType = bundle.getString("KEY_SELECT_TYPE");
        if (TextUtils.equals(mSelectType, "TYPE_SELECT_MULTIPLE")) {
            // Preselection is read only in multiple mode. Single mode always starts with nothing
            // checked.
            mTaskPerBeans = bundle.getParcelableArrayList("KEY_LIST");
            if (Lists.isNotEmpty(mTaskPerBeans)) {
                for (TaskPersonBean taskPersonBean : mTaskPerBeans) {
                    selectMap.put(taskPersonBean.getUsername(), true);
                }
            }

        }

        initView();
        // isFirst true seeds selectMap with false for each loaded person who has no entry yet,
        // keeping the preselected trues.
        initData(true);
    }

    /**
     * 初始化View
     */
    private void initView() {
        llBaseBottom.setVisibility(View.GONE);
        // The search header is inflated on its own and attached as the adapter header further
        // down. It holds the input, search button, clear button and count.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete); //清除按钮
        tvMyTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        tvMyTerminalNum.setText("0个业务员");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<TaskPersonBean>(R.layout.item_task_send_layout, (helper, item) -> {

            helper.setText(R.id.item_task_send_tvName, item.getUsertxt());
            // An isfull value of "X" shows the full-time label, and anything else shows the other
            // label.
            helper.setText(R.id.item_promoter_type, TextUtils.equals("X", item.getIsfull()) ? R.string.full_time : R.string.not_full_time);

            ImageView imvHead = helper.getView(R.id.item_task_send_imvHead);

            TextView tvJobTitle = helper.getView(R.id.item_task_send_tvJobTitle);
            TextView tvOrganisation = helper.getView(R.id.item_task_send_tvOrganisation);

            tvJobTitle.setText(item.getZposition_txt());
            String orgDe = item.getZorg_desc();
            tvOrganisation.setText(orgDe);

            GlideUtils.displayPhoto(LibApplication.mContext, item.getUser_head(), imvHead);

            CheckBox checkBox = helper.getView(R.id.item_task_send_Cb);
            // Rows are recycled, so the box is reset from selectMap whenever the username has an
            // entry.
            if (selectMap.containsKey(item.getUsername())) {

                checkBox.setChecked(selectMap.get(item.getUsername()));
            }
            // The bean's check flag mirrors whatever the box shows after that reset.
            item.setCheck(checkBox.isChecked());
            checkBox.setOnClickListener(v -> {

                        // 单选逻辑
                        if (TextUtils.equals(mSelectType, "TYPE_SELECT_SINGLE")) {
                            // People hidden by a search are unchecked too.
                            for (TaskPersonBean taskPersonBean : mBeanMap.values()) {
                                taskPersonBean.setCheck(false);
                                selectMap.put(taskPersonBean.getUsername(), false);
                            }

                            // After every entry is cleared, the clicked person takes the box's new
                            // state. Clicking the checked person in single mode therefore leaves
                            // no one selected.
                            item.setCheck(checkBox.isChecked());

                            selectMap.put(item.getUsername(), checkBox.isChecked());
                            // A full redraw is needed so other visible rows show as unchecked.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // In multiple mode only the clicked person's entry changes.
                            selectMap.put(item.getUsername(), checkBox.isChecked());

                            item.setCheck(checkBox.isChecked());
                        }


                        // Everyone selectMap marks is collected, including people hidden by a search.
                        List<TaskPersonBean> selectList = Lists.newArrayList();

                        for (TaskPersonBean taskPersonBean : mBeanMap.values()) {
                            if (Boolean.TRUE.equals(selectMap.get(taskPersonBean.getUsername()))) {
                                taskPersonBean.setCheck(true);
                                selectList.add(taskPersonBean);
                            }
                        }

                        // The event carries this tab's promoterType so other tabs' subscribers can
                        // tell whether it came from them.
                        EventBus.getDefault().post(new PromoterSelectEvent(promoterType, selectList));
                    }
            );
        });

        //加载适配器
        mRecyclerView.setAdapter(mAdapter);
        // The header takes the adapter slot above the first person row.
        mAdapter.setHeaderView(mSearchViewHolder);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());


        //搜索按钮查询事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                initData(false);
            }
        });
        //清除按钮
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not reload, so the list stays filtered until the next
                // search.
                editText.setText("");
            }
        });

        //右下角搜索按钮的设置
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //搜索框的键盘搜索键点击回调
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etKey = editText.getText().toString().trim();
                    //更改清除按钮
                    if (!TextUtils.isEmpty(etKey)) {
                        //文本有内容 显示清除按钮
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        //文本无内容 隐藏清除按钮
                        imvDelete.setVisibility(View.GONE);
                    }
                    // 搜索
                    initData(false);
                }
                // Returning true consumes every editor action, not only the search key.
                return true;
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData(boolean isFirst) {
        // TYPE_FULL_PROMOTER passes "X" as the first filter and every other type passes an empty
        // one. The trimmed search text is the second filter.
        List<CxyPersonEntity> mCxyPersonEntities = CxyPersonEntityHelper.getInstance().query(promoterType == PromoterTabFragment.TYPE_FULL_PROMOTER ? "X" : "", editText.getText().toString().trim());

        // When nothing matches, mPosEntities is emptied, so the list and count show no one.
        if (Lists.isNotEmpty(mCxyPersonEntities)) {
            List<TaskPersonBean> taskPersonBeanArrayList = Lists.newArrayList();
            for (CxyPersonEntity mCxyPersonEntity : mCxyPersonEntities) {

                // For example, with "u1" preselected as true, a first load of "u1" and "u2" keeps
                // u1 true and adds u2 as false.
                if (isFirst && !selectMap.containsKey(mCxyPersonEntity.getUsername()))
                    selectMap.put(mCxyPersonEntity.getUsername(), false);

                TaskPersonBean taskPersonBean = new TaskPersonBean();
                taskPersonBean.setUsertxt(mCxyPersonEntity.getUsertxt());
                taskPersonBean.setUsername(mCxyPersonEntity.getUsername());
                taskPersonBean.setUserbp(mCxyPersonEntity.getUserbp());
                taskPersonBean.setZorg1(mCxyPersonEntity.getZorg1());
                taskPersonBean.setZorg2(mCxyPersonEntity.getZorg2());
                taskPersonBean.setZorg3(mCxyPersonEntity.getZorg3());
                taskPersonBean.setZorg_desc(mCxyPersonEntity.getZorg_desc());
                taskPersonBean.setZposition(mCxyPersonEntity.getZposition());
                taskPersonBean.setZposition_txt(mCxyPersonEntity.getZposition_txt());
                taskPersonBean.setIsfull(mCxyPersonEntity.getIsfull());
                taskPersonBean.setUser_head(mCxyPersonEntity.getUser_head());
                taskPersonBeanArrayList.add(taskPersonBean);
                // A repeat username replaces the stored bean but keeps its original spot in the
                // LinkedHashMap's order.
                mBeanMap.put(taskPersonBean.getUsername(), taskPersonBean);

            }
            mPosEntities = taskPersonBeanArrayList;
        } else {
            mPosEntities = Lists.newArrayList();
        }


        // Three matching rows, for example, display "3个业务员".
        tvMyTerminalNum.setText(Lists.listSize(mPosEntities) + "个业务员");
        // setNewData replaces the rows, and the header stays in place.
        mAdapter.setNewData(mPosEntities);

    }

    @Subscribe
    public void onMessageEvent(PromoterSelectEvent event) {
        // Only reacts in single mode and to events from another promoter type. Its own posts carry
        // its own type and are ignored.
        if (event.getPromoterType() != promoterType && TextUtils.equals(mSelectType, "TYPE_SELECT_SINGLE")) {

            // Nothing is touched if no one on this tab is selected.
            if (selectMap.containsValue(true)) {
                List<TaskPersonBean> mData = mAdapter.getData();
                // Only the beans in the current rows have their flags cleared. Hidden people are
                // reset through selectMap alone.
                for (TaskPersonBean taskPersonBean : mData) {
                    taskPersonBean.setCheck(false);
                }
                // Putting a value for a key that is already in the map is not a structural change,
                // so this loop can write into the map it iterates over.
                for (Map.Entry entry : selectMap.entrySet()) {
                    selectMap.put((String) entry.getKey(), false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
