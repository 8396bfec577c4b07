/*
 * Drives the login screen: it restores saved account, password and checkbox states from SPUtils
 * preferences, then on submit either checks the typed credentials against the stored ones for
 * offline entry or runs the online chain. The online chain is btnLoginSubmit, initImei, getToken
 * and login, and each step starts the next only after its own checks pass; loginHome then persists
 * the returned user and opens HomeActivity. The fields isLook, isOfflne and inftyp hold toggle
 * state shared between the click handler and the login request. A failed token or login request
 * calls initOffline, which may reveal the offline toggle for the next attempt.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.XieYiPopHolder;
import com.zalderio.snowbeer.app.common.update.UpdateUtils;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TypeInfoHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.CommunicationTokenInfo;
import com.zalderio.snowbeer.app.entity.bean.AgreementBean;
import com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.mine.UpdatePasswordFragment;
import com.zalderio.snowbeer.app.model.LoginModel;
import com.zalderio.snowbeer.app.model.UpdataAppModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.DeviceIdUtils;
import com.zalderio.snowbeer.app.utils.FileUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.ReflectionUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.LoginJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ReponseUpDateBean;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.ziyeyouhu.library.KeyboardTouchListener;
import com.ziyeyouhu.library.KeyboardUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录activity
 */
public class LoginActivity extends BaseActivity{

    @BindView(R.id.activity_login)
    LinearLayout mViewRoot;
    @BindView(R.id.root_scroll)
    ScrollView mScrollRoot;

    @BindView(R.id.tv_version_name)
    TextView mVersionName;

    @BindView(R.id.et_login_ldap)
    EditText mEtLoginLdap;       //Ldap 用户名
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;

    /**
     * Remember-password tick. Its state is saved under "isChecked", and init only refills the
     * password field when that flag is true.
     */
    @BindView(R.id.iv_login_ischeck) ImageView mIvLoginIscheck;

    /**
     * Offline-mode tick. It is kept in step with isOfflne, and its row ll_offlne starts hidden
     * until init or initOffline shows it.
     */
    @BindView(R.id.iv_offline) ImageView iv_offline;

    /**
     * Agreement tick. The submit button refuses to log in unless this view is selected.
     */
    @BindView(R.id.iv_look) ImageView iv_look;
    @BindView(R.id.tv_look) TextView tv_look;
    /**
     * Tabs choosing the login type. A tap on tv_nb sets inftyp to "P" and a tap on tv_wb sets it
     * to "X"; both tabs stay white and only their underline drawables change.
     */
    @BindView(R.id.tv_nb) TextView tv_nb;
    @BindView(R.id.tv_wb) TextView tv_wb;

    @BindView(R.id.tv_update) TextView tv_update;

    @BindView(R.id.tv_offline) TextView tv_offline;
    @BindView(R.id.ll_offlne) LinearLayout ll_offlne;
    /**
     * Clear button for the account field, shown or hidden by the afterTextChanged watcher in init
     * depending on whether the field has text.
     */
    @BindView(R.id.iv_delete_login) ImageView ivDeleteLogin;

    /**
     * Checkbox that switches the password field between visible and masked input.
     */
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    ViewGroup mViewGroup;

    /**
     * Overlay inflated by showConfirmDialog; it is removed from the content view when either
     * choice is tapped.
     */
    View mDialogView;
    @BindView(R.id.ll_look) LinearLayout ll_look;
    /**
     * Mirrors iv_look's selection so the ll_look handler can flip it; the new state is stored
     * under "isLook".
     */
    private boolean isLook=false;
    private boolean isLook1=false;
    /**
     * Mirrors iv_offline's selection and is written to OfflneUseUtils on every toggle, so the
     * submit handler reads the latest choice.
     */
    private boolean isOfflne=false;
    /**
     * Assigned in onCreate only after init() returns, so nothing reached from init may use it.
     */
    protected LoginModel model;
    /**
     * Login type sent with the login request. It also picks the agreement type: "P" requests "1",
     * any other value requests "2".
     */
    String inftyp="P";

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_login);
        BarUtils.setStatusBarAlpha(this,0);
        // Views must be bound before init(), which reads and configures them.
        ButterKnife.bind(this);

        init();
        model = new LoginModel(this);
    }

    /**
     * Single click dispatcher for all bound buttons; each case acts on the view id and keeps or
     * persists the matching toggle state.
     */
    @OnClick({R.id.btn_login_submit, R.id.tv_login_forget_pwd,//
            R.id.activity_login, R.id.iv_delete_login, R.id.ll_login_remember_pwd,R.id.ll_look,//
            R.id.tv_look,R.id.ll_offlne,R.id.tv_update,R.id.tv_nb,R.id.tv_wb})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_submit:
                // Blocks every login path, online and offline, until the agreement tick is
                // selected.
                if(!iv_look.isSelected()){
                    SnowToast.showError("请查看并同意用户协议与隐私协议");
                }else{
                    // With offline mode saved as on, credentials are only compared with the stored
                    // ones and no request is made; otherwise the flag is cleared before the
                    // network login starts.
                    if (OfflneUseUtils.getOffline()){
                        checkUser();
                    }else{
                        OfflneUseUtils.saveOfflne(false);
                        btnLoginSubmit();
                    }
                }
                break;
            case R.id.iv_delete_login:
                mEtLoginLdap.setText("");
                break;
            case R.id.tv_login_forget_pwd:
                DialogUtils.showDialogLook(this, getString(R.string.tv_forget_pwd), getString(R.string.tv_contact_manager), new DefaultDialogListener(){

                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.activity_login:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.ll_login_remember_pwd:
                // Flips the tick and persists it, so the next launch decides from it whether to
                // refill the password.
                boolean isCheck = !mIvLoginIscheck.isSelected();
                mIvLoginIscheck.setSelected(isCheck);
                SPUtils.getInstance().put("isChecked", isCheck);
                break;
            case R.id.ll_look:{
                if(isLook){
                    isLook=false;
                    iv_look.setSelected(false);
                }else{
                    isLook=true;
                    iv_look.setSelected(true);
                }
                SPUtils.getInstance().put("isLook", iv_look.isSelected());
                break;
            }
            case R.id.ll_offlne:{
                if(isOfflne){
                    isOfflne=false;
                    iv_offline.setSelected(false);
                }else{
                    isOfflne=true;
                    iv_offline.setSelected(true);
                }

                // Persisted immediately, because the submit handler reads
                // OfflneUseUtils.getOffline rather than isOfflne.
                OfflneUseUtils.saveOfflne(isOfflne);
                break;
            }
            case R.id.tv_look:{
                // Fetches the agreements for the current login type. The popup opens only when the
                // response holds exactly two entries; a width and height of -1 make it fill the
                // screen.
                model.getAgreementInfo(TextUtils.equals(inftyp,"P")?"1":"2",new JsonCallback<ResponseJson<List<AgreementBean>>>(((BaseActivity) getActivity()),true) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<AgreementBean>>> response) {
                        super.onSuccess(response);
                        if(response.isSuccessful()&&response.body()!=null&&response.body().data!=null){
                            List<AgreementBean> date= response.body().data;
                            if(Lists.isNotEmpty(date)&&date.size()==2){
                                XieYiPopHolder xieYiPopHolder=new XieYiPopHolder(LoginActivity.this.getActivity(),date);
                                xieYiPopHolder.setHeight(-1);
                                xieYiPopHolder.setWidth(-1);
                                xieYiPopHolder.showAtLocation(tv_look, Gravity.BOTTOM,0,0);
                            }
                        }
                    }
                });

                break;
            }
            case R.id.tv_nb:{
                // Selects the "P" tab. The text colour is the same for both tabs, so only the
                // underline drawables show which one is active.
                tv_nb.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                tv_nb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.bottom_white_line));
                tv_wb.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                tv_wb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.bottom_white_line4));
                inftyp="P";
                break;
            }
            case R.id.tv_wb:{
                // Selects the "X" tab, mirroring the tv_nb case with the other pair of underline
                // drawables.
                tv_wb.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                tv_wb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.bottom_white_line2));
                tv_nb.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                tv_nb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.bottom_white_line3));
                inftyp="X";
                break;
            }
            case R.id.tv_update:{
                updateVersion();
                break;
            }
        }
    }
    /**
     * Offline check. It compares the trimmed input with the stored "account" and "password"
     * exactly, so case matters: stored "abc"/"pw" with typed "abc"/"pw" opens HomeActivity, while
     * typed "ABC" shows the error toast.
     */
    private void checkUser() {
        String ldap = mEtLoginLdap.getText().toString().trim();
        String pwd = mEtLoginPwd.getText().toString().trim();
        if (TextUtils.equals(SPUtils.getInstance().getString("password"),pwd)&&TextUtils.equals(SPUtils.getInstance().getString("account"),ldap)){
            HomeActivity.start(this);
        }else{
            SnowToast.showError("账号与原来的账号不同，暂不支持离线模式");
        }
    }

    /**
     * Shows the offline row only when Global.isSale() is true and a cached home page exists for
     * OfflneUseUtils.TYPE. It never hides the row.
     */
    final void initOffline() {
        boolean sale = Global.isSale();

        OfflineUseDateEntity homePage = OfflneUseUtils.getHomePage(OfflneUseUtils.TYPE);
        if (sale&&homePage!=null){
            ll_offlne.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Restores the saved screen state, wires the field listeners and the custom keyboard, and
     * starts a version check.
     */
    private void init() {
        mVersionName.setText("v" + AppUtils.getAppVersionName());
        iv_look.setSelected(SPUtils.getInstance().getBoolean("isLook"));
        // 与恢复的勾选状态保持一致，避免首次点击无效
        isLook = iv_look.isSelected();

        String user = SPUtils.getInstance().getString("account");
        String pwd = SPUtils.getInstance().getString("password");
        boolean isCheckPwd = SPUtils.getInstance().getBoolean("isChecked");

        // The offline row and its tick appear at startup only when an offline choice was
        // previously offered; isOfflne is synced with the restored tick.
        if(OfflneUseUtils.getOfflineChoose()){
            ll_offlne.setVisibility(View.VISIBLE);
            iv_offline.setSelected(OfflneUseUtils.getOffline());
            isOfflne = iv_offline.isSelected();
        }

        mEtLoginLdap.setText(user+"");

        // The password is refilled only when account, password and the remember flag are all
        // present; otherwise the field and the tick are cleared.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd) || !isCheckPwd){
            mEtLoginPwd.setText("");
            mIvLoginIscheck.setSelected(false);
        }else {
            mEtLoginPwd.setText(pwd);
            mIvLoginIscheck.setSelected(isCheckPwd);
        }

        // Emptying the account field also wipes the password, so a restored password can't be sent
        // with a different account.
        mEtLoginLdap.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s!=null&&s.length()==0){
                    if (mEtLoginPwd.getText().toString().trim().length()>0){
                        mEtLoginPwd.setText("");
                    }
                }
            }
        });
        // Also calls saveIMEI, so the phone-state permission may be requested as soon as the
        // screen opens.
        updateVersion();
        initMoveKeyBoard();

        // Second watcher on the same field; it only toggles the clear button after each edit.
        mEtLoginLdap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    ivDeleteLogin.setVisibility(View.INVISIBLE);
                }else{
                    ivDeleteLogin.setVisibility(View.VISIBLE);
                }
            }
        });

        // Changing the input type moves the cursor, which is why the selection is reset after each
        // switch.
        cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // 如果选中，显示密码
                mEtLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                // 否则，隐藏密码
                mEtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // 保持光标在最后
            mEtLoginPwd.setSelection(mEtLoginPwd.getText().length());
        });
    }


    /**
     * 更新弹窗
     */
    public void updateVersion(){
        // Stores the device id first, so it is available to later login requests.
        saveIMEI();
        UpdataAppModel mModel = new UpdataAppModel(this);
        mModel.updateVersion(new JsonCallback<ArrayList<ReponseUpDateBean>>(this,false) {
            @Override
            public void onSuccess(Response<ArrayList<ReponseUpDateBean>> response) {
                // Only the first entry is used. Versions are compared as integers with the dots
                // removed: a local "2.1.0" becomes 210, a remote "2.2.0" becomes 220, and because
                // 220 > 210 the download dialog opens.
                if(response.body() != null && response.body().size() > 0){
                    ReponseUpDateBean reponseUpDateBean2 =response.body().get(0);
                    String nowverson =  AppUtils.getAppVersionName().replace(".","");
                    String checkverson = reponseUpDateBean2.getAppVersion().replace(".","");
                    int app =  Integer.parseInt(nowverson);
                    int check =  Integer.parseInt(checkverson);
                    if(check >  app){
                        UpdateUtils.showDownLoadDialog2(LoginActivity.this.getActivity(),reponseUpDateBean2);
                    }
                }
            }
        });
    }

    private void initMoveKeyBoard() {
        // Attaches the library's on-screen keyboard to both input fields, anchored to the root and
        // scroll views so the layout can move for it.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this, mViewRoot, mScrollRoot);
        keyboardUtil.setKeyBoardStateChangeListener(new KeyBoardStateListener());
        keyboardUtil.setInputOverListener(new inputOverListener());

        mEtLoginLdap.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, -1));
        mEtLoginPwd.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, -1));

        // Reads the keyboard's tips view by field name. The text is set only if the field exists
        // and holds a TextView, so a missing field changes nothing.
        Object keyboard_tips_tv = ReflectionUtils.getFieldValue(keyboardUtil, "keyboard_tips_tv");
        if (keyboard_tips_tv instanceof TextView) {
            ((TextView) keyboard_tips_tv).setText("雪花助手安全键盘");
        }
    }

    /**
     * The keyboard state callback does nothing here.
     */
    private class KeyBoardStateListener implements KeyboardUtil.KeyBoardStateChangeListener {
        @Override
        public void KeyBoardStateChange(int state, EditText editText) {
        }
    }

    /**
     * The input-finished callback does nothing here.
     */
    private class inputOverListener implements KeyboardUtil.InputFinishListener {
        @Override
        public void inputHasOver(int onclickType, EditText editText) {
        }
    }

    //region 登录
    private void btnLoginSubmit() {
        // Without a connection only a dialog appears; the token and login requests are never
        // started.
        if (NetworkUtils.isConnected()) {
            saveIMEI();
            initImei();
        } else {
            DialogUtils.createDialogView(getActivity(), R.string.text_please_open_net);
        }

    }

    /**
     * From Android Q on, the id is stored without a permission request. Below Q, a missing
     * READ_PHONE_STATE grant triggers an asynchronous request, and the id is stored only when the
     * user grants it, after this method has returned.
     */
    private void saveIMEI() {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
            SPUtils.getInstance().put("imei",  DeviceIdUtils.getDeviceId(LoginActivity.this));
        }else{
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                getRxPermission().request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(b->{
                            if (b){
                                SPUtils.getInstance().put("imei",DeviceIdUtils.getDeviceId(this));
                            }else{
                                SnowToast.showShort(R.string.open_phone_state_tip,false);
                            }
                        });
            }else{
                SPUtils.getInstance().put("imei",DeviceIdUtils.getDeviceId(this));
            }
        }
    }

    /**
     * Checks that both fields are non-empty after trimming, toasting and stopping at the first
     * empty one; only then is the token requested.
     */
    private void initImei() {
        String ldap = mEtLoginLdap.getText().toString().trim();
        String pwd = mEtLoginPwd.getText().toString().trim();

        if (TextUtils.isEmpty(ldap)) {
            SnowToast.showShort(UIUtils.getString(R.string.LoginActivity_t_ldap_empty), false);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            SnowToast.showShort(UIUtils.getString(R.string.LoginActivity_t_pwd_empty), false);
            return;
        }
        getToken(ldap, pwd);
    }

    /**
     * ldap CRC账号登录
     */
    final void login(final String ldapOld, final String pwd) {
        // The server account is the upper-cased input, while ldapOld keeps the typed form for
        // local storage and offline comparison.
        final String ldap = ldapOld.toUpperCase();
        Map<String, String> param = Maps.newHashMap();

        param.put("account", ldap);

        // The password is sent as SHA-256 of "CRCLDAP+" + upper-cased account + "+" +
        // SHA-256(pwd); for input "abc" the outer string starts "CRCLDAP+ABC+". An MD5 of the raw
        // password is sent alongside.
        String password = EncryptUtils.encryptSHA256ToString("CRCLDAP+" + ldap + "+" + EncryptUtils.encryptSHA256ToString(pwd));
        String passwordmd5 = EncryptUtils.encryptMD5ToString(pwd);
        param.put("password", password);
        param.put("passwordmd5", passwordmd5);
        param.put("appuser", ldap);
        param.put("time", System.currentTimeMillis()+"");
        // Reads the id stored by saveIMEI; if the permission was refused, whatever value was
        // stored before is sent.
        param.put("imei",SPUtils.getInstance().getString("imei"));
        param.put("app_sign", FileUtils.getApkSHA());

        param.put("inftyp",inftyp);

        param.put("app_sign", "f9ee0e3de770388fa845988d68f1098097066d3f");

        // The explicit TypeToken lets the callback parse the generic ResponseJson<AppUsersEntity>
        // body.
        model.login(LoginActivity.this, "loginService.login", param, new JsonCallback<ResponseJson<AppUsersEntity>>(LoginActivity.this) {
            @Override
            public void onSuccess(Response<ResponseJson<AppUsersEntity>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    SnowToast.showShort(R.string.text_net_wrong_response_null, false);
                    return;
                }

                AppUsersEntity entity = response.body().data;

                // The pattern requires at least 8 characters with an uppercase letter, a lowercase
                // letter, a digit and a non-word character; each negative lookahead rejects a
                // string made only from the other three groups. "Abcdef12" fails and "Abcdef1!"
                // passes; on failure the credentials are saved and the password-change screen
                // opens instead of home.
                if (!pwd.matches("^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,}$")){
                    SnowToast.showLong(R.string.password_tip, false);
                    SPUtils.getInstance().put("account", ldapOld);
                    SPUtils.getInstance().put("password", pwd);
                    SPUtils.getInstance().put("passwordtype", entity.getPasswordtype());

                    IntentBuilder.Builder().startParentActivity(LoginActivity.this.getActivity(), UpdatePasswordFragment.class);
                    return;
                }

                // An account with all four role fields empty is stopped with a dialog, and nothing
                // is saved.
                if (TextUtils.isEmpty(entity.getAppxs())
                        && TextUtils.isEmpty(entity.getAppgl())
                        && TextUtils.isEmpty(entity.getAppdc())
                        && TextUtils.isEmpty(entity.getAppcxy())) {
                    DialogUtils.createDialogView(LoginActivity.this.getActivity(), "该账号未勾选助手权限，请联系区域IT或信息员处理。", R.string.text_confirm);
                    return;
                }

                // The user is set globally before the null check; if Global.getUser still returns
                // null, login stops with a data error.
                Global.setUser(entity);
                if (Global.getUser() == null) {
                    SnowToast.showShort(R.string.data_error, false);
                    return;
                }

                SPUtils.getInstance().put("appuser", ldap);
                loginHome(entity, ldapOld, pwd, response);
            }

            @Override
            public void onError(Response<ResponseJson<AppUsersEntity>> response) {
                super.onError(response);
                // A failed login request may reveal the offline option for the next try.
                LoginActivity.this.initOffline();
            }

        }.setType(new TypeToken<ResponseJson<AppUsersEntity>>() {
        }.getType()));
    }

    /**
     * Persists the user and its keys, then opens HomeActivity. The TCOS check comes before any
     * preference write, so a failure there leaves the saved account and password unchanged.
     */
    private void loginHome(AppUsersEntity entity, String ldapOld, String pwd, Response<ResponseJson<AppUsersEntity>> response) {

        // Menus are converted to a string form before the entity is saved to the database.
        if (entity.getMenus()!=null) entity.setMenues(LoginJsonHelper.getMenusBeanString(entity.getMenus()));

        //本地储存用户数据
        AppUsersEntityHelper.getInstance().save(entity);

        if (entity.getQykey() != null)
            UserModel.getInstance().setQingYunEntity(entity.getQykey());

        if (entity.getTcskey() != null)
            UserModel.getInstance().setTcosEntity(entity.getTcskey());

        if (!UserModel.getInstance().isTCOSAvailable()) {
            SnowToast.showShort(R.string.data_error, false);
            return;
        }

        // The stored account and password are the ones checkUser later compares against for
        // offline entry.
        SPUtils.getInstance().put("user", LoginJsonHelper.getAppUsersEntityString(entity));
        SPUtils.getInstance().put("account", ldapOld);
        SPUtils.getInstance().put("password", pwd);
        // The server timestamp and the device's elapsed time are stored as a pair, so later code
        // can measure time passed since login from the monotonic clock.
        SPUtils.getInstance().put("loadtime", response.body().ts);
        SPUtils.getInstance().put("elapsedRealtime", SystemClock.elapsedRealtime());
        SPUtils.getInstance().put("passwordtype", entity.getPasswordtype());
        SPUtils.getInstance().put("martetOrgRealTimestock", entity.getMartetOrgRealTimestock().booleanValue());

        HomeActivity.start(this);
    }

    /**
     * Adds a full-screen overlay with two choices to the activity's content view. Either choice
     * first removes the overlay and then runs its listener; the content view is returned to the
     * caller.
     */
    public ViewGroup showConfirmDialog(BaseActivity baseActivity, View.OnClickListener left, View.OnClickListener right) {
        // 获取Activity顶层布局
        ViewGroup viewGroup = (ViewGroup) baseActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // 空布局，消耗事件
        mDialogView = View.inflate(baseActivity, R.layout.dialog_message_confirm_cancel, null);
        mDialogView.setBackgroundResource(R.color.dialogplus_black_overlay);
        viewGroup.addView(mDialogView);


        TextView tvTitle = mDialogView.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");

        TextView text1 = mDialogView.findViewById(R.id.text1);
        text1.setText("身份关系");


        TextView text2 = mDialogView.findViewById(R.id.text2);
        text2.setText("内部账号");
        text2.setTextColor(ContextCompat.getColor(baseActivity, R.color.main_color));
        text2.setOnClickListener(v-> {
            viewGroup.removeView(mDialogView);
            left.onClick(v);
        });

        TextView text3 = mDialogView.findViewById(R.id.text3);
        text3.setText("经销商/外包商账户");
        text3.setOnClickListener(v-> {
            viewGroup.removeView(mDialogView);
            right.onClick(v);
        });

        return viewGroup;
    }



    /**
     * 获取token
     */
    private void getToken(String ldap, String pwd) {

        // Requests the communication token; only a successful, non-empty result leads to login.
        model.getToken(new AbsCallback<CRMResponseHttpData<CommunicationTokenInfo>>() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<CRMResponseHttpData<CommunicationTokenInfo>, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public CRMResponseHttpData<CommunicationTokenInfo> convertResponse(okhttp3.Response response) throws Throwable {
                // A non-2xx HTTP response is turned into a null body, which onSuccess then treats
                // as a failure.
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    return (CRMResponseHttpData<CommunicationTokenInfo>) GsonUtil.fromJson(data, new TypeToken<CRMResponseHttpData<CommunicationTokenInfo>>() {
                    }.getType());
                }
                return null;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CRMResponseHttpData<CommunicationTokenInfo>> response) {
                // On failure the loading dialog is closed and the exception message, if any, is
                // shown; login is not attempted.
                if (!response.isSuccessful() || response.body() == null || response.body().RESPONSE.RETURN_DATA == null) {
                    dismissLoadingDialog();
                    if (response.getException() != null) {
                        SnowToast.showShort(response.getException().getMessage(), false);
                    }
                    return;
                }

                // Off the main thread, the item-type table is emptied, the whole database is
                // cleared when the typed account differs from the stored one, and the token is
                // saved; the emitted item then triggers login.
                RxUtil.newThreadSubscribe(Observable.create(s -> {
                    //清空品项表
                    TypeInfoHelper.getInstance().deleteAll();

                    if (!TextUtils.equals(SPUtils.getInstance().getString("account"), ldap))
                        CreDbUtils.clearDataBases();

                    UserModel.getInstance().setTokenInfo(response.body().RESPONSE.RETURN_STAMP, response.body().RESPONSE.RETURN_DATA);
                    s.onNext("");
                }), c -> LoginActivity.this.login(ldap, pwd));
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CRMResponseHttpData<CommunicationTokenInfo>> response) {
                super.onError(response);
                // A token failure may show the offline option and always closes the loading dialog
                // opened in onStart.
                initOffline();
                dismissLoadingDialog();
            }
        });
    }
    //endregion

}
