/*
 * Hosts the two deduction tabs of a cost protocol: one for the terminal side (role 1) and one for
 * the dealer side (role 2). Both tabs get the same protocol read from the activity intent. While
 * the protocol is not yet submitted, a local history row is made once per terminal and protocol,
 * and a toolbar action opens a save-or-submit choice. Saving stores both tabs' data as JSON in
 * that history row. Submitting sends it to the server; on success it queues the tabs' photos under
 * the row's unique key, deletes the row and posts a DeductionSubmitEvent.
 */
package com.zalderio.snowbeer.app.fragment.sales.costprotocolexec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;
import com.zalderio.snowbeer.app.db.helper.DeductionHistoryHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.ProtocolDetailEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DeductionSubmitEvent;
import com.zalderio.snowbeer.app.model.sales.CostProtocolExecModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeductionTabFragment extends BaseTabFragment<CostProtocolExecModel> {
    /**
     * 保存
     */
    public final static int SAVE = 1;
    /**
     * 提交
     */
    public final static int SUBMIT = 2;
    /**
     * 协议实体
     */
    private ProtocolEntity mProtocolEntity;
    /**
     * 终端端扣项信息
     */
    private DeductionFragmnet mTerminalDFragment;
    /**
     * 经销商端扣项信息
     */
    private DeductionFragmnet mDealerDFragment;
    /**
     * 意见领袖提示信息
     */
    private String mYjlxTip;
    /**
     * 是否包含意见领袖
     */
    private boolean mYjlx;

    /**
     * Limits saveOrSubmit's argument to SAVE or SUBMIT when lint checks the code; with SOURCE
     * retention nothing of it is kept at runtime.
     */
    @IntDef({SAVE, SUBMIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SaveType {
    }

    public static DeductionTabFragment newInstance(Bundle args) {
        DeductionTabFragment fragment = new DeductionTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach, so it already exists when the submit callback in
        // saveOrSubmit uses it.
        mModel = new CostProtocolExecModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.cost_protocol_exec);
        // These values come from the host activity's intent, where ProtocolExecDetailsFragment
        // puts them, not from the fragment arguments given to newInstance.
        mProtocolEntity = getActivity().getIntent().getParcelableExtra("KEY_PROTOCOL");
        mYjlx = getActivity().getIntent().getBooleanExtra("KEY_YJLX", false);
        mYjlxTip = getActivity().getIntent().getStringExtra("KEY_YJLX_TIP");
        initView();
        // createDir reads mProtocolEntity, so it must run after the intent extras above have been
        // read.
        createDir();
    }

    /**
     * Runs only for an unsubmitted protocol, and creates the history row only when the query finds
     * none, so reopening the screen reuses the existing row and its unique key.
     */
    private void createDir() {
        if (!mProtocolEntity.isprotocolsubmitted) {
            DeductionHistoryEntity historyEntity = DeductionHistoryHelper.getInstance().query(mProtocolEntity.getTerminalId(), mProtocolEntity.protocolcd);
            if (historyEntity == null) {
                historyEntity = new DeductionHistoryEntity();
                createOfflineDatadir("协议执行");
                // The unique key is looked up with the same label passed to createOfflineDatadir
                // just before. submitImage later files the photos under this key.
                String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey("协议执行");
                historyEntity.setUniqueKey(uniqueKey);
                historyEntity.setAppuser(Global.getAppuser());
                historyEntity.setIsSubmit(false);
                historyEntity.setProtocolNo(mProtocolEntity.protocolcd);
                historyEntity.setTerminalNo(mProtocolEntity.getTerminalId());
                // Stamps the row with the current year and month as six digits.
                historyEntity.setDate(TimeUtil.format(System.currentTimeMillis(), "yyyyMM"));
                DeductionHistoryHelper.getInstance().save(historyEntity);
            }
        }
    }

    private void initView() {
        // The adapter pairs titles and fragments by index, so the first title labels the terminal
        // tab and the second the dealer tab.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_deduction_cost));
        mFragments = Lists.newArrayList();
        Bundle terminal = new Bundle();
        terminal.putInt("KEY_DEDUCTION_ROLE", 1);
        terminal.putParcelable("KEY_PROTOCOL", mProtocolEntity);
        mTerminalDFragment = DeductionFragmnet.newInstance(terminal);
        mFragments.add(mTerminalDFragment);
        Bundle dealer = new Bundle();
        dealer.putInt("KEY_DEDUCTION_ROLE", 2);
        dealer.putParcelable("KEY_PROTOCOL", mProtocolEntity);
        mDealerDFragment = DeductionFragmnet.newInstance(dealer);
        mFragments.add(mDealerDFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With the limit equal to the page count (2), neither child is torn down while the other
        // tab is showing, and the submit path reads both.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // The submit action with item id 0 exists only for an unsubmitted protocol, so a submitted
        // protocol is view-only here.
        if (!mProtocolEntity.isprotocolsubmitted) {
            mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {

                if (item.getItemId() == 0) {

                    // 扣项类型 3 且已填写扣项合计时，先提示意见领袖信息
                    if ((mTerminalDFragment.getDeductionType() == 3 && mTerminalDFragment.isFillInTotalDeduction()) ||
                            (mDealerDFragment.getDeductionType() == 3 && mDealerDFragment.isFillInTotalDeduction())) {
                        // With the opinion leader flag set, the server-provided tip is shown
                        // first. Confirm goes on to the save/submit choice, while revision only
                        // closes the dialog.
                        if (mYjlx) {
                            DialogUtils.createSnowDialog(getContext(), getString(R.string.tip), mYjlxTip, getString(R.string.txt_confirm), getString(R.string.txt_revision)
                                    , dialogInterface -> {
                                        dialogInterface.dismiss();
                                        showSubmitDialog();
                                    }, dialogInterface -> dialogInterface.dismiss());
                        } else {
                            showSubmitDialog();
                        }
                    } else {
                        showSubmitDialog();
                    }
                }
                return true;
            });
        }
    }

    /**
     * The save label is paired with the first listener, which runs saveOrSubmit(SAVE). The submit
     * label is paired with the second, which runs saveOrSubmit(SUBMIT). Each dialog is dismissed
     * before its action runs.
     */
    private void showSubmitDialog() {
        DialogUtils.createSnowDialog(getContext(),
                getString(R.string.tip),
                getString(R.string.deduction_submit_tip),
                getString(R.string.save),
                getString(R.string.text_submit), dialogInterface -> {
                    dialogInterface.dismiss();
                    saveOrSubmit(SAVE);

                }, dialogInterface -> {
                    dialogInterface.dismiss();
                    saveOrSubmit(SUBMIT);
                });
    }

    /**
     * Builds one request from both tabs, with type passed to each tab's getData. SAVE keeps the
     * request locally and closes. SUBMIT posts it and acts only on success, so a failed request
     * leaves the history row and the screen in place.
     */
    private void saveOrSubmit(@SaveType int type) {
        ProtocolDetailEntity param = new ProtocolDetailEntity();
        param.setProtocolID(mProtocolEntity.getProtocolid());
        param.setRegionCD(Global.getArea());
        param.setProtocolCD(mProtocolEntity.getProtocolcd());
        param.setTerminalDeduction(mTerminalDFragment.getData(type));
        param.setDealerDeduction(mDealerDFragment.getData(type));
        param.setCreateBy(Global.getUserBp());
        if (type == SAVE) {
            DeductionHistoryEntity historyEntity = DeductionHistoryHelper.getInstance().query(mProtocolEntity.getTerminalId(), mProtocolEntity.getProtocolcd());
            if (historyEntity != null) {
                // The whole request is stored as JSON in the history row's content.
                historyEntity.setContent(GsonUtil.toJson(param));
                DeductionHistoryHelper.getInstance().save(historyEntity);
            }
            // Closes even when no history row exists, in which case nothing has been stored.
            finish();

        } else if (type == SUBMIT) {
            mModel.submitProtocol(param, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    super.onSuccess(response);
                    // The row must be read before it is deleted below, because its unique key is
                    // needed to queue the images.
                    DeductionHistoryEntity historyEntity = DeductionHistoryHelper.getInstance().query(mProtocolEntity.getTerminalId(), mProtocolEntity.protocolcd);
                    if (historyEntity != null) {
                        submitImage(historyEntity.getUniqueKey());
                    }
                    // The row is deleted by protocol id, while the queries above look it up by
                    // terminal id and protocol code.
                    DeductionHistoryHelper.getInstance().deleteByProtocolId(mProtocolEntity.protocolid);
                    SnowToast.showShort(R.string.submit_success, true);
                    // ProtocolExecDetailsFragment receives this event and closes as well.
                    EventBus.getDefault().post(new DeductionSubmitEvent());
                    finish();
                }
            });
        }
    }

    /**
     * Joins the photo lists of both tabs, terminal first, and skips any tab whose list is empty.
     * Each photo is queued with the terminal name as its description and a fixed subtype code.
     */
    private void submitImage(String uniqueKey) {
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if (Lists.isNotEmpty(mTerminalDFragment.getUploadImageList())) {
            list.addAll(mTerminalDFragment.getUploadImageList());
        }
        if (Lists.isNotEmpty(mDealerDFragment.getUploadImageList())) {
            list.addAll(mDealerDFragment.getUploadImageList());
        }
        if (Lists.isNotEmpty(list)) {
            String desc = mProtocolEntity.getTerminalName();
            String subTypeCd = "Z0005";
            for (PhotoUploadEntity uploadEntity : list) {
                // Only the file name taken from the photo path is passed, not the full path.
                OfflineHelper.getInstance().saveImage(desc, subTypeCd, uniqueKey, FileUtils.getFileName(uploadEntity.getPhoto()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only to the child on the selected tab: position 0 is the
        // terminal tab, and any other position goes to the dealer tab.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            if (mTerminalDFragment != null) {
                mTerminalDFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (mDealerDFragment != null) {
                mDealerDFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
