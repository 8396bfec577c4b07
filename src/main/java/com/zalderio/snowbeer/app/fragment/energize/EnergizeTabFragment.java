/*
 * Shows the detail screen for one work order as a tabbed pager. On view creation it reads the list
 * item, a mode number and, for modes 0 and 1, a terminal from the host activity's intent. It then
 * requests the full record through mModel, and only after that response parses does it build
 * either a two-page or a three-page pager. Which layout is used depends on the mode, the item's
 * zstatus and zzfntype, and the record header's zexecutflag. In modes 0 and 1 a toolbar item can
 * open a reason dialog, whose successful submit posts the refresh event that this fragment answers
 * by finishing.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnergizeTabFragment extends BaseTabFragment {

    /**
     * The list row passed in under "KEY_PARAM"; its guid keys the detail request, and its zstatus
     * and zzfntype pick the pager layout.
     */
    EnergizeListBean.EtListBean etListBean;
    /**
     * Full record parsed from the detail response; it stays null until onSuccess fills it, and it
     * is the "KEY_INFO" value handed to every child page.
     */
    EnergizeApplySubmitBean energizeApplySubmitBean;
    /**
     * Mode read from "SORT_POTION"; modes 2 and 7 have their own status tables, and every other
     * value, 0 and 1 included, uses the two-digit status table in initView.
     */
    int form_in = 0;
    TerminalEntity mTerminalEntity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Built in onAttach so the model already exists when onViewCreated calls initData.
        mModel = new BaseModel(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("赋能工单详情");
        // A missing extra defaults to 0, so it is handled like mode 0 and then requires a terminal
        // extra.
        form_in = getActivity().getIntent().getIntExtra("SORT_POTION", 0);
        etListBean = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // In modes 0 and 1 a missing terminal stops here: no request is sent and the pager stays
        // empty, which is also what happens when the list row is missing.
        if (form_in == 1 || form_in == 0) {
            mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) return;
        }
        if (etListBean == null) return;
        initData();
    }

    private void initData() {


        // Fetches the full record for this row's guid; the same model call is reused by showDialog
        // with a different payload, key and third argument.
        mModel.broadServiceHandlerPage(etListBean.getGuid(),
                "im_guid",
                "IF8243",
                false,
                0,
                getBaseActivity(),
                new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        // Pages are built only for a successful response with non-null data, so a
                        // failed or empty reply leaves the screen with no tabs.
                        if (response.isSuccessful() && response.body().data != null) {
                            // data is typed Object, so it is serialised back to JSON and parsed
                            // again to obtain the typed bean.
                            energizeApplySubmitBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data), EnergizeApplySubmitBean.class);
                            initView();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void initView() {
        // The toolbar item needs four things: zstatus is not "07", the mode is 0 or 1, a header is
        // present, and the header's ispayed is not "X". For example, status "03" in mode 1 with
        // ispayed "" shows the item.
        if (!TextUtils.equals(etListBean.getZstatus(), "07")) {
            if (form_in == 1 || form_in == 0) {
                if (energizeApplySubmitBean != null) {
                    if (energizeApplySubmitBean.getEs_head() != null) {
                        if (!TextUtils.equals(energizeApplySubmitBean.getEs_head().getIspayed(), "X")) {
                            if (mToolbar != null) {
                                mToolbar.getMenu().add(0, 0, 0, R.string.text_invit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                // The listener checks the header again before opening the dialog
                                // and reports every click as handled by returning true.
                                mToolbar.setOnMenuItemClickListener(item -> {
                                    if (energizeApplySubmitBean != null) {
                                        if (energizeApplySubmitBean.getEs_head() != null) {
                                            showDialog(energizeApplySubmitBean.getEs_head());
                                        }
                                    }
                                    return true;
                                });
                            }
                        }
                    }

                }
            }
        }


        // The fragment list is replaced before a show method appends to it. Each show method sets
        // a new adapter, and exactly one of them runs per matching status.
        mFragments = Lists.newArrayList();
        // In mode 2, status "1" always gives two pages, while "2" and "3" give three only when
        // zzfntype is not "01" and zexecutflag is "X". For example, status "2", zzfntype "02" and
        // zexecutflag "" fall back to two pages, and any other status sets no adapter at all.
        if (form_in == 2) {
            switch (etListBean.getZstatus()) {
                case "1":
                    showFragment2();
                    break;
                case "2":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        if (energizeApplySubmitBean != null && energizeApplySubmitBean.getEs_head() != null
                                && TextUtils.equals(energizeApplySubmitBean.getEs_head().getZexecutflag(), "X")) {
                            showFragment3();
                        } else {
                            showFragment2();
                        }
                    }
                    break;
                case "3":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        if (energizeApplySubmitBean != null && energizeApplySubmitBean.getEs_head() != null
                                && TextUtils.equals(energizeApplySubmitBean.getEs_head().getZexecutflag(), "X")) {
                            showFragment3();
                        } else {
                            showFragment2();
                        }
                    }
                    break;
            }

        } else if (form_in == 7) {
            // In mode 7 the statuses "1" to "3" are decided by zzfntype alone: "01" gives two
            // pages and anything else gives three, without looking at zexecutflag.
            switch (etListBean.getZstatus()) {
                case "1":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
                case "2":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
                case "3":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
            }
        } else {
            // The remaining modes use two-digit codes. "01" and "02" always give two pages, and
            // "03" to "05" give three unless zzfntype is "01". "06" and "07" additionally need
            // zexecutflag "X" for three pages, and a status outside "01" to "07" leaves the pager
            // empty.
            switch (etListBean.getZstatus()) {
                case "01":
                    showFragment2();
                    break;
                case "02":
                    showFragment2();
                    break;
                case "03":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
                case "04":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
                case "05":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        showFragment3();
                    }
                    break;
                case "06":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        if (energizeApplySubmitBean != null && energizeApplySubmitBean.getEs_head() != null
                                && TextUtils.equals(energizeApplySubmitBean.getEs_head().getZexecutflag(), "X")) {
                            showFragment3();
                        } else {
                            showFragment2();
                        }
                    }
                    break;
                case "07":
                    if (TextUtils.equals(etListBean.getZzfntype(), "01")) {
                        showFragment2();
                    } else {
                        if (energizeApplySubmitBean != null && energizeApplySubmitBean.getEs_head() != null
                                && TextUtils.equals(energizeApplySubmitBean.getEs_head().getZexecutflag(), "X")) {
                            showFragment3();
                        } else {
                            showFragment2();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Three-page layout made of work-order information, performance evaluation and details, titled
     * from array_energize_titles.
     */
    private void showFragment3() {
        Bundle bundle = new Bundle();
        // One bundle carries the parsed record, the mode and, only in modes 0 and 1, the terminal;
        // that same bundle is passed to each page's newInstance.
        bundle.putParcelable("KEY_INFO", energizeApplySubmitBean);
        bundle.putInt("SORT_POTION", form_in);
        if (form_in == 1 || form_in == 0) {
            bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        }
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_energize_titles));
        WorkOrderInformationFragment workOrderInformationFragment = WorkOrderInformationFragment.newInstance(bundle);

        PerformEvaluationFragment performEvaluationFragment = PerformEvaluationFragment.newInstance(bundle);
        EnergizeDetilsFragment energizeDetilsFragment = EnergizeDetilsFragment.newInstance(bundle);
        mFragments.add(workOrderInformationFragment);
        mFragments.add(performEvaluationFragment);
        mFragments.add(energizeDetilsFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, an offscreen limit of 3 keeps every page attached while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Two-page variant of showFragment3: it has no evaluation page, takes its titles from
     * array_energize_titles2 and keeps both pages with a limit of 2.
     */
    private void showFragment2() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", energizeApplySubmitBean);
        bundle.putInt("SORT_POTION", form_in);
        if (form_in == 1 || form_in == 0) {
            bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        }
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_energize_titles2));
        WorkOrderInformationFragment workOrderInformationFragment = WorkOrderInformationFragment.newInstance(bundle);

        EnergizeDetilsFragment energizeDetilsFragment = EnergizeDetilsFragment.newInstance(bundle);
        mFragments.add(workOrderInformationFragment);

        mFragments.add(energizeDetilsFragment);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(2);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Both refresh event types close this screen, and a null event is ignored.
        if (event == null) return;
        if (event.type == SimpleEventType.ENERGIZEADDPRODUCT_REFRESH) {
            finish();
        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT_REFRESH3) {
            finish();
        }
    }

    /**
     * Asks for a reason and submits the header as a single-item list through mModel; the dialog
     * texts are set by the two string arguments.
     */
    private void showDialog(EnergizeApplySubmitBean.EsHeadBean es_head) {
        DialogPlus mInputDialog = DialogUtils.showInputDialog2(getContext(), "作废原因", "请输入作废原因…", new DialogListener() {
            @Override
            public void onSubmit(DialogPlus dialog, String result) {
                // Empty or null input shows an error toast and returns without sending anything or
                // closing the dialog, so the user can type again.
                if (TextUtils.isEmpty(result)) {
                    SnowToast.showError("请输入作废原因");
                    return;
                }
                List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                // The item copies zfnid and zcurrent from the header, takes its action code "07"
                // (the same code initView compares zstatus against), uses the typed text as the
                // note and records the current app user.
                itInputBean.setZfnid(es_head.getZfnid());
                itInputBean.setZaction("07");
                itInputBean.setZnote(result);
                itInputBean.setZcurrent(es_head.getZcurrent());
                itInputBean.setZuser(Global.getAppuser());
                lists.add(itInputBean);
                mModel.broadServiceHandlerPage(lists,
                        "it_input",
                        "IF8242",
                        false,
                        0,
                        getBaseActivity(),
                        new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                super.onSuccess(response);
                                // Error code 1101 shows the server's message. CODE_OK shows a
                                // success toast and posts ENERGIZEADDPRODUCT_REFRESH, which
                                // onMessageEvent turns into finish(); any other code gets no
                                // handling in this callback.
                                if (response.body().errcode == 1101) {
                                    SnowToast.showError(response.body().msg);
                                } else if (response.body().errcode == ResponseJson.CODE_OK) {
                                    SnowToast.showSuccess(R.string.text_success);
                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }

            @Override
            public void onCancel(DialogPlus dialog) {
                // Cancelling only closes the dialog, and nothing is sent.
                dialog.dismiss();
            }
        }, dialog -> {

        });

        mInputDialog.show();
    }
}
