/*
 * A screen for adding one talk entry to a terminal development plan, or for showing an entry it
 * was given as read-only. onViewCreated checks the host activity's intent for a serialized entry
 * under "KEY_PARAM". If there is none, it adds a save menu item and fetches the plan detail for
 * the "KEY_ID" plan. If there is one, it fills the three inputs and disables them. submit
 * validates the inputs, builds a new entry holding one follow-up measure, appends it to the
 * fetched plan detail's details list and sends the whole plan detail through the model.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.expensepolicy.MeasureEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TalkShopDetailsEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevDetailEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

/**
 * @desc 添加谈店详情
 */
public class AddArriveDetail extends BaseFragment<VisitItemModel> {

    @BindView(R.id.et_input1)
    EditText etInput1;
    @BindView(R.id.et_input2)
    EditText etInput2;
    @BindView(R.id.et_input3)
    EditText etInput3;
    @BindView(R.id.tv_time)
    TextView tvTime;

    Unbinder unbinder;

    View view;
    /**
     * Trimmed text of the three inputs, captured each time submit runs.
     */
    String InputString1, InputString2, InputString3;

    /**
     * Entry passed in by the caller; non-null switches the screen to read-only view mode.
     */
    TalkShopDetailsEntity talkShopDetailsEntity;

    /**
     * Plan detail from the server; stays null until a fetch reply succeeds.
     */
    private TerminalDevDetailEntity mDevDetailEntity;
    private String mDevPlanId;
    /**
     * The entry appended by the previous save, so a repeated save can take it out before appending
     * the new one.
     */
    private TalkShopDetailsEntity mAddedDetailEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, before onViewCreated, because initData and submit need the model.
        this.mModel = new VisitItemModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_arrive_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("添加谈店详情");

        talkShopDetailsEntity = (TalkShopDetailsEntity) getBaseActivity().getIntent().getSerializableExtra("KEY_PARAM");

        // Only add mode gets the save menu item and the fetch, so in view mode the toolbar offers
        // no way to call submit.
        if (talkShopDetailsEntity == null) {
            initView();
            initData();
        } else {
            tvTime.setText("谈店日期" + talkShopDetailsEntity.createtime);
            // Clearing the background drops the input styling so the read-only values look like
            // plain text.
            etInput1.setBackground(null);
            etInput1.setText(talkShopDetailsEntity.summary);
            etInput2.setBackground(null);
            // Only the first follow-up measure of the passed entry is shown.
            etInput2.setText(talkShopDetailsEntity.measures.get(0).content);
            etInput3.setBackground(null);
            etInput3.setText(talkShopDetailsEntity.remark);

            etInput1.setEnabled(false);
            etInput2.setEnabled(false);
            etInput3.setEnabled(false);

        }


    }

    private void initData() {
        mDevPlanId = getActivity().getIntent().getStringExtra("KEY_ID");

        tvTime.setText("谈店日期" + TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd"));
        // The fetched plan detail is kept so that submit appends the new entry to the plan's
        // existing details. If the reply has not arrived or was not successful by the time of
        // saving, submit shows an error and fetches the plan detail again instead.
        mModel.getTerminalDevDetails(mDevPlanId,new JsonCallback<ResponseJson<TerminalDevDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TerminalDevDetailEntity>> response) {
                // A failed or empty reply leaves mDevDetailEntity as it was, which is null on the
                // first fetch.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mDevDetailEntity = response.body().data;
                }
            }
        });

    }

    private void initView() {
        mToolbar.getMenu()
                .add(Menu.NONE, 0, 1, R.string.save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener((item) -> {
            submit();
            return true;
        });
    }

    @Override
    protected void submit() {

        // Trimming means whitespace-only input counts as empty.
        InputString1 = etInput1.getText().toString().trim();
        InputString2 = etInput2.getText().toString().trim();
        InputString3 = etInput3.getText().toString().trim();

        // Checks run in the order summary, measure, remark; the first empty one shows its message
        // and stops, so at most one error shows per tap.
        if(TextUtils.isEmpty(InputString1)) {
            SnowToast.showError("请输入谈店详情");
            return;
        }

        if(TextUtils.isEmpty(InputString2)) {
            SnowToast.showError("请输入跟进措施");
            return;
        }

        if(TextUtils.isEmpty(InputString3)) {
            SnowToast.showError("请输入备注");
            return;
        }

        //封装实体类
        TalkShopDetailsEntity mTalkShopDetailsEntity = new TalkShopDetailsEntity();
        mTalkShopDetailsEntity.createtime = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd");
        mTalkShopDetailsEntity.summary = InputString1;

        MeasureEntity measureEntity = new MeasureEntity();
        // The measure and the entry take their dates from the same offline-aware clock, both
        // formatted to the day.
        measureEntity.createtime = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd");
        measureEntity.content = InputString2;

        mTalkShopDetailsEntity.measures.add(measureEntity);

        if (mDevDetailEntity == null) {
            SnowToast.showError("数据加载中，请稍后重试");
            initData();
            return;
        }

        // User and region from Global overwrite whatever the server sent.
        mDevDetailEntity.appuser = Global.getAppuser();
        mDevDetailEntity.regioncd = Global.getArea();
        // The third input is stored as the plan-level remark, not on the new entry.
        mDevDetailEntity.remark = InputString3;

        // Example: the first save appends entry A. A second save removes A and appends B, so
        // details grows by one however many times the user saves.
        if (mAddedDetailEntity != null) {
            mDevDetailEntity.details.remove(mAddedDetailEntity);
        }
        mDevDetailEntity.details.add(mTalkShopDetailsEntity);
        mAddedDetailEntity = mTalkShopDetailsEntity;

        // This screen does not handle the result; anything that follows is left to the model.
        mModel.submitTerminalDevDetails(mDevDetailEntity);


    }
}
