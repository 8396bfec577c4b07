package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 系统消息
 */

public class SystemMessageFragment extends BaseTabFragment<MessageModel> {
    private int messageType=0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageType = getBaseActivity().getIntent().getIntExtra("KEY_PARAM", 0);
        setTitle(R.string.system_message);
        initView();
    }

    private void initView() {
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText(getString(R.string.clean_read));
        addCustomMenu(tvNameR);
        tvNameR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除已读
                DialogUtils.createDialogView(getContext(), R.string.clean_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mModel.cleanSystemMessage("2", "", "", new JsonCallback<ResponseJson<Object>>() {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                if (response!=null&&response.body()!=null&&response.body().isOk()){
                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_REFRESH));
                                }
                            }
                        });
                    }
                }, R.string.text_confirm);
            }
        });

        mFragments = Lists.newArrayList();
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        mFragments.add(AllMessageFragment.newInstance(bundle));
        if (Global.isShowYj()) {
            mFragments.add(YjMessageFragment.newInstance(bundle));
        }
        mFragments.add(TaskMessageFragment.newInstance(bundle));
        mFragments.add(ApplyForMessageFragment.newInstance(bundle));
        mFragments.add(MessageSystemFragment.newInstance(bundle));

        mTitles.add(getString(R.string.text_all));
        if (Global.isShowYj()) {
            mTitles.add("预警");
        }
        mTitles.add("任务");
        if (messageType == 0) {
            mTitles.add("申请");
        } else if (messageType == 1) {
            mTitles.add("验收/审批");
        }
        mTitles.add("系统");
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(5);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        if (event.type == SimpleEventType.ON_TYPE_SYSTEM_ALL) {//全部消息
            mTabLayout.getTabAt(0).setText("全部" + (event.intEvent > 99 ? "99+" : event.intEvent));
        } else if (event.type == SimpleEventType.ON_TYPE_SYSTEM_TASK) {//任务
            if (Global.isShowYj()) {
                mTabLayout.getTabAt(2).setText("任务" + (event.intEvent > 99 ? "99+" : event.intEvent));
            } else {
                mTabLayout.getTabAt(1).setText("任务" + (event.intEvent > 99 ? "99+" : event.intEvent));
            }
        } else if (event.type == SimpleEventType.ON_TYPE_SYSTEM_APPLYFOR) {//申请
            if(Global.isShowYj()){
                if(messageType==0){
                mTabLayout.getTabAt(3).setText("申请" + (event.intEvent > 99 ? "99+" : event.intEvent));
                }else if(messageType==2){
                    mTabLayout.getTabAt(3).setText("验收/审批" + (event.intEvent > 99 ? "99+" : event.intEvent));
                }
            }else {
            if(messageType==0){
                mTabLayout.getTabAt(2).setText("申请" + (event.intEvent > 99 ? "99+" : event.intEvent));
                }else if(messageType==2){
                    mTabLayout.getTabAt(2).setText("验收/审批" + (event.intEvent > 99 ? "99+" : event.intEvent));
                }
            }

        } else if (event.type == SimpleEventType.ON_TYPE_SYSTEM_MESSAGE) {//系统
            if ((Global.isShowYj())) {
                mTabLayout.getTabAt(4).setText("系统" + (event.intEvent > 99 ? "99+" : event.intEvent));
            } else {
                mTabLayout.getTabAt(3).setText("系统" + (event.intEvent > 99 ? "99+" : event.intEvent));
            }
        } else if (event.type == SimpleEventType.ON_TYPE_YJ_MESSAGE_REFRESH) {
            if (Global.isShowYj()) {
                mTabLayout.getTabAt(1).setText("预警" + (event.intEvent > 99 ? "99+" : event.intEvent));
            }
        }
    }


}
