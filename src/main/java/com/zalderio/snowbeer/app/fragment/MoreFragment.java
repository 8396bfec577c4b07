/*
 * Runs the "more" screen. It inflates fragment_more, binds views through ButterKnife, and shows
 * the account label and app version once the view exists. It records an analytics event each time
 * the fragment becomes visible. Taps on five views all go to one handler, which switches on the
 * view id. That handler opens sub-screens, shows the cache toast, or unbinds the push alias and
 * posts LoginOutEvent on the default EventBus so that another subscriber performs the logout.
 * Binding in onCreateView must happen before onViewCreated, because onViewCreated writes to the
 * bound fields.
 */
package com.zalderio.snowbeer.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseToolbarFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.fragment.message.AnnouncementFragment;
import com.zalderio.snowbeer.app.fragment.mine.AboutFragment;
import com.zalderio.snowbeer.app.fragment.mine.ChangePasswordFragment;
import com.zalderio.snowbeer.app.fragment.mine.ChangePasswordHtmlFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.base.LibApplication;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends BaseToolbarFragment {

    @BindView(R.id.ll_announcement)
    LinearLayout linearLayout;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_edition)
    TextView tvEdition;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding here fills linearLayout, tvAccount and tvEdition before onViewCreated uses them,
        // and the returned Unbinder is kept in the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.action_more);
        // This builds the label as name followed by the app user in brackets: a name of X and a
        // user of u01 give "X(u01)".
        tvAccount.setText(Global.getUser().getName() + "(" + Global.getAppuser() + ")");
        // The version text is the R.string.v prefix followed directly by the version name, with no
        // separator.
        tvEdition.setText(getResources().getString(R.string.v) + AppUtils.getAppVersionName());
        setToolbarNavigationIconHidden();
        linearLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint( isVisibleToUser );
        // The analytics event fires only on the change to visible; because this touches no views,
        // it can safely run before onCreateView.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(LibApplication.getApplication() ,"more");
        }
    }

    /**
     * These ids are wired by MoreFragment_ViewBinding, so an id added here also needs its own case
     * in the switch below.
     */
    @OnClick({R.id.btn_loginout,R.id.ll_announcement,R.id.tv_change_password,R.id.tv_about,R.id.linear_cache})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_announcement:
                startActivity(AnnouncementFragment.class);
                break;
            case R.id.tv_change_password:
                // When getExGroup() returns exactly "Z001", the HTML password page opens; any
                // other value, including null, opens the native page, since TextUtils.equals
                // compares null without throwing.
                if(TextUtils.equals(Global.getExGroup(), "Z001")){
                    IntentBuilder.Builder().startParentActivity(getActivity() ,ChangePasswordHtmlFragment.class);
                }else {
                    IntentBuilder.Builder().startParentActivity(getActivity() ,ChangePasswordFragment.class);
                }
                break;
            case R.id.tv_about:
                startActivity(AboutFragment.class);
                break;
            case R.id.linear_cache:
                MobclickAgent.onEvent(LibApplication.getApplication(),"clear_cache");
                ToastUtils.showShort(R.string.SettingActivity_t_clearCache_success);
                break;
            case R.id.btn_loginout:
                // The push alias is unbound only when a host activity exists, and its result is
                // only logged; LoginOutEvent is posted in either case.
                if(getBaseActivity() != null) {
                    Log.e("TAG", "" + PushManager.getInstance().unBindAlias(getBaseActivity(), Global.getAppuser(), true));
                }
                EventBus.getDefault().post(new LoginOutEvent());
                break;

        }
    }
}
