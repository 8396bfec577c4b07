/*
 * Shows announcements in one of two modes. If the launching activity's intent carries a
 * `MessagesEntity` under "KEY_PARAM", the list holds only that entry, with its content at full
 * length. Otherwise the list is fetched through `AnnouncementModel`, each content is clamped to
 * two lines, and tapping a row opens this same fragment for the tapped entry. `messagesEntity`
 * selects the mode for the whole view.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.MessagesEntity;
import com.zalderio.snowbeer.app.model.AnnouncementModel;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Describe:公告界面
 */

public class AnnouncementFragment extends BaseListFragment<AnnouncementModel> {

    /**
     * Last list returned by the server; the click listener indexes it by adapter position, so it
     * must stay the exact list handed to the adapter.
     */
    private List<MessagesEntity> entities;
    /**
     * Non-null only in single-entry mode; both the row binder and the click setup check it.
     */
    private MessagesEntity messagesEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so the model already exists when `initDate` runs from `onViewCreated`.
        mModel = new AnnouncementModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_announcement);
        //公告
       MobclickAgent.onEvent(LibApplication.getApplication(), "notice");
        // Read from the host activity's intent, not from the fragment's arguments.
        messagesEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // Must run before either branch below, because it is what assigns `mAdapter`.
        initView();
        if (messagesEntity != null) {
            // The single passed entry is shown as a one-item list and nothing is fetched.
            mAdapter.setNewData(Lists.<MessagesEntity>newArrayList(messagesEntity));
        } else {
            initDate();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        AnnouncementFragment fragment = this;
        mAdapter = new CommonAdapter<MessagesEntity>(R.layout.item_announcement, (helper, item) -> {
            helper.setText(R.id.tv_announcement_title, item.getZtitle())
                    .setText(R.id.tv_announcement_content, item.getZdes())
                    .setText(R.id.tv_announcement_time, StringUtils.getTime(item.getZcreateat(), "yyyy-MM-dd HH:mm:ss"));

            // Only in list mode is the content cut to two lines; single-entry mode keeps the full
            // text.
            if (fragment.messagesEntity == null) {
                TextView mContent = helper.getView(R.id.tv_announcement_content);
                mContent.setMaxLines(2);
            }
        });

        if (messagesEntity==null){
            // In single-entry mode no click listener is set, so the row is inert. In list mode the
            // opened fragment receives `entities.get(position)`.
            mAdapter.setOnItemClickListener((adapter, view, position) -> fragment.startActivityForResult(AnnouncementFragment.class, entities.get(position)));
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initDate() {
        // No request, loading dialog or token check happens when `flowReach2G()` reports true.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        showLoadingDialog();
        mModel.getAnnouncement(new JsonCallback<ResponseJson<List<MessagesEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<MessagesEntity>>> response) {
                // Only an `errcode` equal to `CODE_OK` is accepted; a null response or body, or
                // any other code, shows the update-error toast instead.
                if (response != null && response.body() != null && response.body().errcode == ResponseJson.CODE_OK) {
                    entities = response.body().data;
                    mAdapter.setNewData(entities);
                } else {
                    ToastUtils.showShort(R.string.SettingActivity_t_update_error);
                }
                // Runs after both the success branch and the error-code branch.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<ResponseJson<List<MessagesEntity>>> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.SettingActivity_t_update_error);
            }
        }.setType(new TypeToken<ResponseJson<List<MessagesEntity>>>() {
        }.getType()));
    }

}
