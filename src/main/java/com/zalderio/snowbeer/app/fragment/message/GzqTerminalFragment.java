/*
 * Shows the user's terminals as a single-choice list and returns the one they pick.
 * getTerminalDate requests every page one after another, collecting them in entities; initData
 * then hands the list to the adapter, keeps a full copy in adapterlist for searching, and sets up
 * the bottom button. Tapping a row's checkbox stores its adapter position in position and redraws
 * the list. Typing in the search box filters adapterlist and moves position to the checked row's
 * new place. submit posts the checked terminal on EventBus and closes, or shows an error toast
 * when nothing is checked.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GzqTerminalFragment extends BaseFragment<PromoterModel> {

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ll_all_type)
    protected LinearLayout llAllType;
    @BindView(R.id.ll_default_sort)
    protected LinearLayout llDefaultSort;
    @BindView(R.id.edit_search)
    protected EditText editSearch;
    @BindView(R.id.btn_search)
    protected AppCompatImageView btnSearch;
    @BindView(R.id.tv_plan_terminal_num)
    protected TextView planTerminalNum;
    @BindView(R.id.tv_sort)
    protected TextView tvSort;
    @BindView(R.id.ll_choose)
    protected LinearLayout ll_choose;
    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;
    @BindView(R.id.tv_choose)
    protected TextView tvChooseBase;
    @BindView(R.id.iv_clean)
    protected ImageView iv_clean;

    /**
     * Collects the rows of every loaded page, in page order; initData hands this list to the
     * adapter once loading ends.
     */
    private List<TerminalEntity> entities = Lists.newArrayList();
    /**
     * Holds the unfiltered rows that search filters from, and that are restored when the search
     * box is empty; each initData call appends to it.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();
    private String searhText;
    private String user_bp;
    private int page = 0;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and goes back to 1 whenever loading stops: short page,
     * empty page, failed body or error.
     */
    private int terminalPageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This PromoterModel fills the inherited mModel; getTerminalDate builds its own
        // PlanRouteModel instead.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_promoter_add_terminal, container, false);
        // The binding is kept in mUnbinder so that its unbind() can later null every injected view
        // field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.text_select_terminal));
        ll_choose.setVisibility(View.GONE);
        // initView must run before loading starts, because the load callbacks reach mAdapter
        // through initData.
        initView();

        getTerminalDate();
    }

    // Loads terminals page by page until a page comes back shorter than the page size
    private void getTerminalDate() {
        // This local variable hides the inherited mModel field within this method.
        PlanRouteModel mModel = new PlanRouteModel(getBaseActivity());
        mModel.getTerminalDate("", terminalPageNum, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // On a failed or empty response, loading stops. Pages collected so far stay in
                // entities, but initData is not called.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    terminalPageNum = 1;
                    return;
                }
                PageEntity<TerminalEntity> pageEntity = response.body().data;
                List<TerminalEntity> entityList = pageEntity.getCont();

                if (Lists.isNotEmpty(entityList)) {
                    // For example, with pageSize 20 and 47 terminals, pages 1 and 2 return 20 rows
                    // each and request more, then page 3 returns 7 rows and shows all 47. A page
                    // with more rows than pageSize matches neither branch, so loading stops
                    // without initData.
                    if (entityList.size() < pageEntity.pageSize) {
                        entities.addAll(entityList);
                        terminalPageNum = 1;
                        initData();
                    } else if (entityList.size() == pageEntity.pageSize) {
                        terminalPageNum++;
                        entities.addAll(entityList);
                        // Each next page is requested from the previous page's success callback,
                        // so pages are appended in order and only one request is in flight at a
                        // time.
                        getTerminalDate();
                    }
                } else {
                    // An empty page ends loading and shows whatever was collected, which is
                    // nothing if the first page is empty. With 40 terminals and pageSize 20, page
                    // 3 lands here.
                    initData();
                    terminalPageNum = 1;
                }
            }

            @Override
            public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onError(response);
                terminalPageNum = 1;
                // On error, every page collected so far is dropped.
                cleanentities();
            }
        });
    }

    private void cleanentities() {
        if (entities.size() > 0) {
            entities.clear();
        }
    }

    private void initData() {
        // The adapter shows the collected list, the count label reads "N个终端" from the adapter's
        // size, and the bottom button is enabled as "添加已选", wired to submit.
        mAdapter.setNewData(entities);
        adapterlist.addAll(entities);
        planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(v -> GzqTerminalFragment.this.submit());
    }

    @Override
    protected void submit() {
        super.submit();

        // Single choice: only the row at the checked position is posted.
        List<TerminalEntity> entityList = Lists.newArrayList();
        List<TerminalEntity> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            // The range check covers -1, meaning nothing is checked, and a stale index past the
            // end of the list currently shown.
            if (position >= 0 && position < posEntities.size()) {
                entityList.add(posEntities.get(position));
            }
        }
        if (entityList.size() > 0) {
            // The single checked entity is posted with the check-terminal event type. finish()
            // then closes the screen.
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_CHECK_TERMINAL_LIST, entityList.get(0)));
            finish();
        } else {
            // The toast says that a terminal must be selected.
            SnowToast.showError("必须选择一个终端");
        }
    }

    /**
     * Adapter position of the checked row; -1 means nothing is checked. It indexes whatever list
     * the adapter currently shows, and filtering moves it to the checked row's place in the new list.
     */
    int position = -1;

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.plan_add_terminal_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());

            // Null codes become "" because a switch on a null String throws NullPointerException.
            String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
            String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            helper.setVisible(R.id.tv_visit_time, true);
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                String data;
                // "0000-00-00" is treated as never visited and shows the label followed by "无".
                // Any other non-empty value is reformatted as yyyy-MM-dd.
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    data = getResources().getString(R.string.text_distance_date) + "无";
                } else {
                    data = getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd");
                }
                helper.setText(R.id.tv_visit_time, data);

            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");
            }
            // The store type code picks the icon. Unknown codes leave whatever image the recycled
            // view already shows.
            switch (type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_restrant);
                    break;
                default:
                    break;
            }
            // The sale code picks the label and its background. For example, "02" shows "强势混销" on
            // state_type3_bg. Unknown codes leave the view as it was.
            switch (sale) {
                case "01":
                    helper.setText(R.id.tv_type, "专销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type, "空白");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type1_bg);
                    break;
                default:
                    break;
            }
            helper.setText(R.id.tv_describe, item.getStrsuppl1());
            // Single choice: only the item at the selected position stays checked
            CheckBox cbChoose = helper.getView(R.id.cb_choose);
            // The checked state is recomputed from position on every bind, so a recycled row never
            // keeps an old check.
            if (position == helper.getAdapterPosition()) {
                item.setIsChoose(true);
            } else {
                item.setIsChoose(false);
            }
            cbChoose.setChecked(item.getIsChoose());
            // The click stores this row's position and redraws every row, so the previously
            // checked row unchecks. Tapping the already checked box keeps it checked, because the
            // rebind sets it again.
            cbChoose.setOnClickListener(v -> {
                position = helper.getAdapterPosition();
                mAdapter.notifyDataSetChanged();
            });

        });


        mRecyclerView.setAdapter(mAdapter);
        // At first creation entities is still empty here, because loading starts after initView.
        // The rows arrive through initData.
        mAdapter.addData(entities);
        // Pull-to-refresh is switched off, since all pages are loaded once on creation.
        mSwipeRefreshLayout.setEnabled(false);

        iv_clean.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged, which restores the full list.
            GzqTerminalFragment.this.editSearch.setText("");
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = editSearch.getText().toString().trim();
                // The checked entity is read before the adapter's list is replaced, so it can be
                // found again in the new list.
                Object chosen = position >= 0 && position < mAdapter.getData().size() ? mAdapter.getData().get(position) : null;
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                    // An empty search restores the full list and hides the clear icon.
                    mAdapter.setNewData(adapterlist);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    List<TerminalEntity> list = new ArrayList<>();
                    for (TerminalEntity entity : adapterlist) {
                        // A row is kept if getNameorg1 or getZzadddetail contains the trimmed
                        // text. The match is case-sensitive.
                        if (entity.getNameorg1().contains(searchText) || entity.getZzadddetail().contains(searchText)) {
                            list.add(entity);
                        }
                    }
                    mAdapter.setNewData(list);
                }
                // The checked row is remapped through indexOf. If it was at index 5 in the full
                // list and is first in the filtered list, position becomes 0. If it was filtered
                // out, position becomes -1 and the check is not restored when the search is
                // cleared.
                position = chosen == null ? -1 : mAdapter.getData().indexOf(chosen);
            }
        });

    }

}
