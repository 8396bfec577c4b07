/*
 * Shows the signed-in user's profile screen and routes its menu taps. On view creation it copies
 * the current user from Global into the bound views, builds the role label and shows the cache
 * size. Taps open other screens, wipe the local databases, log out or show an unregister dialog.
 * Results leave through EventBus as ClearDbEvent after a wipe and LoginOutEvent after logout,
 * while incoming SingleDownloadAllSuccessEvent and UserUpdateEvent refresh the cache label, phone
 * and head image. onCreateView must bind the views before onViewCreated writes to any of them.
 */
package com.zalderio.snowbeer.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.UnRegisterFragment;
import com.zalderio.snowbeer.app.common.base.BaseToolbarFragment;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.event.ClearDbEvent;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.SingleDownloadAllSuccessEvent;
import com.zalderio.snowbeer.app.event.UserUpdateEvent;
import com.zalderio.snowbeer.app.fragment.mine.AboutFragment;
import com.zalderio.snowbeer.app.fragment.mine.FeedBackTypeFragment;
import com.zalderio.snowbeer.app.fragment.mine.HeadFragment;
import com.zalderio.snowbeer.app.fragment.mine.HelpListFragment;
import com.zalderio.snowbeer.app.fragment.mine.UpdatePhoneFragment;
import com.zalderio.snowbeer.app.fragment.mine.ValidatePasswordFragment;
import com.zalderio.snowbeer.app.utils.ClearUtils;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.interFace.DialogInterFace;
import com.britevel.cre.frame.utils.UIUtils;
import com.igexin.sdk.PushManager;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseToolbarFragment {

    /**
     * Bound to the inflated layout by ButterKnife in onCreateView; they stay null until then, so
     * every use below depends on that binding having run.
     */
    @BindView(R.id.iv_user_head)        ImageView ivUserHead;
    @BindView(R.id.tv_user_nick)        TextView tvUserNick;
    @BindView(R.id.tv_user_account)     TextView tvUserAccount;
    @BindView(R.id.tv_user_position)    TextView tvUserPosition;//职位
    @BindView(R.id.tv_user_department)  TextView tvUserDepartment;//部门
    @BindView(R.id.tv_user_phone)       TextView tvUserPhone;
    @BindView(R.id.tv_user_permissions) TextView tvUserPermissions;
    @BindView(R.id.tv_cache)            TextView tvCache;
    @BindView(R.id.bd_device)           TextView bd_device;
    @BindView(R.id.tv_unregister)       TextView tv_unregister;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false, so the view is returned for the fragment to attach; the Unbinder
        // is kept in the inherited mUnbinder field.
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //用户信息
        setTitle(R.string.action_personal);
        setToolbarNavigationIconHidden();
        // Every profile value is read from Global.getUser() once, when the view is created; later
        // changes show only through the UserUpdateEvent handler, which refreshes just the phone
        // and the head image.
        GlideUtils.displayPhoto(getContext(), Global.getUser().getUser_head(),ivUserHead);
        tvUserNick.setText(Global.getUser().getName());//用户名
        tvUserAccount.setText(Global.getAppuser());//账号
        tvUserPosition.setText(Global.getUser().getUser_position());//职位
        // A missing department description becomes an empty label instead of being passed on as
        // null.
        String deptName = Global.getUser().getEx_org_desc() == null ? "" : Global.getUser().getEx_org_desc();
        tvUserDepartment.setText(deptName);//部门
        tvUserPhone.setText(String.format(getString(R.string.user_phone), Global.getUser().getUser_phone()));
        userPermissions();//用户权限

        // If reading the cache size throws, the stack trace is printed and the label keeps the
        // text the layout gave it.
        try {
            // 缓存
            tvCache.setText(ClearUtils.getInstance().getCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TextUtils.equals is null-safe, so a user with no Zimeimaint value just leaves the device
        // entry in its layout state.
        if (TextUtils.equals(Global.getUser().getZimeimaint(), "X")) {
            bd_device.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_user_head, R.id.tv_modify_pwd, R.id.tv_modify_phone, R.id.btn_loginout,
            R.id.linear_cache, R.id.tv_feedback, R.id.tv_Help, R.id.tv_about,R.id.tv_unregister,R.id.bd_device})
    public void onClick(View view) {
        // Each of the ten ids in @OnClick has its own case; most only open another screen by
        // passing a fragment class to startActivity.
        switch (view.getId()) {
            case R.id.bd_device:
                startActivity(DeviceLookFragment.class);
                break;
            case R.id.iv_user_head://用户头像
                startActivity(HeadFragment.class);
                break;
            case R.id.tv_modify_pwd://修改密码
                startActivity(ValidatePasswordFragment.class);
                break;
            case R.id.tv_modify_phone://修改电话
                startActivity(UpdatePhoneFragment.class);
                break;
            case R.id.linear_cache://清除缓存
                // Nothing is wiped unless the user confirms; the cancel callback is null, so
                // cancelling only closes the dialog.
                DialogUtils.showConfirmDialog(getBaseActivity(), R.string.dialog_tv_cache,
                        getString(R.string.text_cache_content), R.string.text_cancel,
                        R.string.text_cache, UIUtils.getColor(R.color.color_DB2B2B),
                        null, view1 -> {
                            // The database wipe runs inside the Observable handed to
                            // RxUtil.newThreadSubscribe; the emitted empty string only signals
                            // completion. The result callback then resets the label to 0.00M,
                            // posts ClearDbEvent and shows a toast.
                            RxUtil.newThreadSubscribe(Observable.create(emitter -> {
                                CreDbUtils.clearDataBases();
                                emitter.onNext("");
                            }), result -> {
                                tvCache.setText("0.00M");
                                EventBus.getDefault().post(new ClearDbEvent());
                                SnowToast.showShort(R.string.clear_sucess, true);
                            });
                        });
                break;
            case R.id.tv_feedback://吐槽一下
                startActivity(FeedBackTypeFragment.class);
                break;
            case R.id.tv_Help://帮助
                startActivity(HelpListFragment.class);
                break;
            case R.id.tv_about://关于
                startActivity(AboutFragment.class);
                break;
            case R.id.btn_loginout://退出
                DialogUtils.showLoginOut(getBaseActivity(),
                        R.string.dialog_tv_logout,
                        String.format(getString(R.string.logout_msg),"\n"+Global.getAppuser()),
                        R.string.text_cancel,
                        R.string.dialog_tv_submit, UIUtils.getColor(R.color.c_2986E6),null,new DialogInterFace() {
                            @Override
                            public void OnSure(boolean isSelect) {
                                // 保存离线复选框的选择
                                if (isSelect){
                                    OfflneUseUtils.saveOfflne(true);
                                    OfflneUseUtils.saveOfflneChoose(true);
                                }else {
                                    OfflneUseUtils.saveOfflneChoose(false);
                                    OfflneUseUtils.saveOfflne(false);
                                }
                                // The push alias for this account is unbound before LoginOutEvent
                                // is posted; the logout itself is left to whoever subscribes to
                                // that event.
                                PushManager.getInstance().unBindAlias(getActivity(), Global.getAppuser(), true);
                                EventBus.getDefault().post(new LoginOutEvent());
                            }
                        });
                break;
            case R.id.tv_unregister:
                    // The unregister screen is a dialog fragment shown over the host activity
                    // under the tag "dialog".
                    UnRegisterFragment unRegisterFragment = new UnRegisterFragment();
                    unRegisterFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
        }
    }

    /**
     * After a full download finishes, the cache size is read again so the label matches the new
     * data; a failure is swallowed as in onViewCreated.
     */
    @Subscribe
    public void onMessageEvent(SingleDownloadAllSuccessEvent event) {
        try {
            // 缓存
            tvCache.setText(ClearUtils.getInstance().getCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one label from the four role checks in Global, each text followed by a space. A user
     * with the sales and administrative roles gets both texts with a trailing space; a user with
     * no role gets an empty string.
     */
    private void userPermissions() {
        StringBuffer stringBuffer = new StringBuffer();
        if (Global.isSale()) {
            stringBuffer.append(getString(R.string.text_sales_assistant));
            stringBuffer.append(" ");
        }
        if (Global.isManage()) {
            stringBuffer.append(getString(R.string.text_administrative_assistant));
            stringBuffer.append(" ");
        }
        if (Global.isSteer()) {
            stringBuffer.append(getString(R.string.text_steering_assistant));
            stringBuffer.append(" ");
        }
        if(Global.isCxy()){
            stringBuffer.append(getString(R.string.text_steering_assistant_wb));
            stringBuffer.append(" ");
        }
        tvUserPermissions.setText(stringBuffer.toString());
    }

    /**
     * Only the phone text and the head image are refreshed; name, position and department keep the
     * values set in onViewCreated.
     */
    @Subscribe
    public void onEvent(UserUpdateEvent event) {
        tvUserPhone.setText(String.format(getString(R.string.user_phone), Global.getUser().getUser_phone()));
        GlideUtils.displayPhoto(getBaseActivity(), Global.getUser().getUser_head(), ivUserHead);
    }
}
