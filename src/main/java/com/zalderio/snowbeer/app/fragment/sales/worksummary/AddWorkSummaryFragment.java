/*
 * Lets the user write a work summary and shows today's visits below the input box. A header
 * holding the text box and the visit count sits above the visit rows in one RecyclerView. Once the
 * view exists, intView builds the list and header, adds the toolbar submit item, then today's
 * visits are fetched through MessageModel. Submitting checks the text is not empty, builds a
 * SummaryEntity from the encoded text and the user's sales fields, and sends it through
 * WorkSummaryModel. On success it saves the result locally, posts a WorkSummaryEvent and closes
 * the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.db.helper.SummaryHelper;
import com.zalderio.snowbeer.app.entity.AddSummaryEntity;
import com.zalderio.snowbeer.app.entity.VisitOfDayEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.WorkSummaryEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.WorkSummaryModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddWorkSummaryFragment extends BaseFragment<WorkSummaryModel> {

    @BindView(R.id.layoutVisitList)
    LinearLayout layoutVisitList;

    @BindView(R.id.recycle_out)
    RecyclerView mRecyclerView;

    //----------------head布局---------------------------
    View viewHead;
    /**
     * This field and tvListNum come from the header inflated in intView, not from ButterKnife. The
     * binding class therefore never sets or clears them.
     */
    EditText etAddSummaryContent;
    TextView tvListNum;

    protected BaseQuickAdapter mAdapter;

    Unbinder unbinder;

    /**
     * getMessages uses this to choose between replacing the list (page 1) and appending with
     * load-more signals; it starts at 1.
     */
    private int mPageNo = 1;

    /**
     * Used only for the day's visit list, while mModel handles submitting the summary.
     */
    MessageModel model;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new WorkSummaryModel(getBaseActivity());
        // Both models are created here so they exist before onViewCreated and getMessages use
        // them.
        model = new MessageModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Baidu map SDK is initialized with the application context before the layout is
        // inflated.
        SDKInitializer.initialize(getContext().getApplicationContext());
        // Passing the container with attachToRoot false keeps the root's layout params and leaves
        // attaching to the fragment system.
        View view = inflater.inflate(R.layout.fragment_add_work_summary, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.write_work_summary);
        getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");

        // Must come before getMessages, whose callback writes into mAdapter and tvListNum.
        intView();

        getMessages();
    }


    void intView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_work, null, false);
        viewHead = view;
        etAddSummaryContent = view.findViewById(R.id.et_add_summary_content);
        tvListNum = view.findViewById(R.id.tvVisitNum);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new VisitListAdapter(1);
        mRecyclerView.setAdapter(mAdapter);
        // The header becomes the adapter's first row, above the visit items, so the input box
        // scrolls with the list.
        mAdapter.setHeaderView(viewHead);
        setEmptyNomsgHead(mAdapter);

        // Called last because it configures etAddSummaryContent, which is assigned above.
        intEditext();
    }


    void intEditext() {

        setInputType(etAddSummaryContent, InputType.TYPE_CLASS_TEXT);

        // Adds a submit item with id 0 that always shows in the toolbar.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {

            // Empty text shows a toast and sends nothing. Whitespace-only text is not empty, so it
            // passes this check.
            if (TextUtils.isEmpty(etAddSummaryContent.getText().toString())) {
                SnowToast.showShort(R.string.no_enter_the_summary_content, false);
                return true;
            }

            if (TimeUtil.isFastClick()) {

                SummaryEntity summaryEntity = new SummaryEntity();
                // The text is HTML-encoded before sending, e.g. "a<b" becomes "a&lt;b".
                summaryEntity.setZtext(TextUtilsCompat.htmlEncode(etAddSummaryContent.getText().toString()));
                summaryEntity.setSales_org(Global.getUser().getSales_org());
                summaryEntity.setSales_office(Global.getUser().getSales_office());
                summaryEntity.setSales_group(Global.getUser().getSales_group());
                // A non-empty station gets the prefix "O ", e.g. "1001" becomes "O 1001"; an empty
                // or null station is sent as "".
                summaryEntity.setSales_station(TextUtils.isEmpty(Global.getUser().getSales_station()) ? "" : "O " + Global.getUser().getSales_station());
                summaryEntity.setAppuser(Global.getAppuser());


                // The app user is set both on the wrapper and on the inner summary.
                AddSummaryEntity addSummaryEntity = new AddSummaryEntity();
                addSummaryEntity.setAppuser(Global.getAppuser());
                addSummaryEntity.setSummaryEntity(summaryEntity);


                mModel.createTempModel(addSummaryEntity, new JsonCallback<ResponseJson<SummaryEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<SummaryEntity>> response) {
                        // Nothing happens unless the response carries data; the screen stays open
                        // and no event is posted.
                        if (response != null && response.body() != null && response.body().data != null) {
                            // The saved summary is stored locally before the event is posted and
                            // the screen closes. Listeners for code 17 therefore get the same
                            // entity that was saved.
                            SummaryHelper.getInstance().save(response.body().data);
                            SnowToast.showShort(R.string.submit_success, true);
                            EventBus.getDefault().post(new WorkSummaryEvent(17, response.body().data));
                            finish();
                        }

                    }
                }.setType(new TypeToken<ResponseJson<SummaryEntity>>() {
                }.getType()));

            }
            // Every path returns true, so each menu click counts as handled.
            return true;
        });

        setInputType(etAddSummaryContent, InputType.TYPE_CLASS_TEXT, 500);
    }


    /**
     * 获取当天拜访列表
     */
    public void getMessages() {

        // Today's date uses the "yyyy-MM-dd" pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = TimeUtils.getNowString(format);


        model.getVisitListOfDay(today, "", new JsonCallback<ResponseJson<List<VisitOfDayEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<VisitOfDayEntity>>> response) {
                // The result is dropped if the activity is gone or intView has not yet created the
                // adapter.
                if (getBaseActivity() == null) return;
                if (mAdapter == null) return;

                if (response != null && response.body() != null && response.body().data != null) {
                    // Rows are used only when both the body and its data exist and isOk() holds.
                    if (response.body().isOk()) {

                        List<VisitOfDayEntity> saleMessageVisitEntities = response.body().data;

                        // The header label shows the number of rows in this response, e.g. four
                        // visits give "拜访列表 4".
                        tvListNum.setText("拜访列表 " + saleMessageVisitEntities.size());

                        // On page 1 the rows replace the list. On other pages they are appended,
                        // and an empty page ends load-more while a non-empty one completes it.
                        if (mPageNo == 1) {
                            mAdapter.setNewData(saleMessageVisitEntities);
                        } else {
                            mAdapter.addData(saleMessageVisitEntities);
                            if (!Lists.isEmpty(saleMessageVisitEntities)) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }


                    }
                }
            }

        });
    }


}
