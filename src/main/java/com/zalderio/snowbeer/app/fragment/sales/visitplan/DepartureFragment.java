/*
 * Runs the departure step of a store visit: it loads the unfinished visit record and its terminal,
 * reads the phone and server times recorded at store entry, and warns when the entry time is
 * missing or later than now. It shows only the form rows, remark box and photo area that the
 * terminal's configuration enables, and in the background it fetches the server time to show entry
 * and departure times side by side. The user picks left or right on each row, and submit checks
 * the required items before a confirmation dialog calls submitMsg. submitMsg races a server-time
 * request against a 10-second timer, builds the departure record, merges photos, marks the visit
 * completed, queues it for offline sync and may post an energize application before close finishes
 * the page. The choice fields, the entry times, mTerminalEntity, mServerTime, ldPhoneTime and
 * isOne are the state these steps share.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.IntoStoreColseEvent;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.event.RefreshVisitCountEvent;
import com.zalderio.snowbeer.app.model.LoginModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.SubmitVisitDialog;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 离店拍照
 */

public class DepartureFragment extends BaseTakePhotoFragment<LoginModel> implements FragmentBackHelper {


    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields below against it.
     */
    private View          view;
    /**
     * The four option rows start in whatever state the layout gives them; initView sets a row
     * VISIBLE only when checkNeedShow passes for that row's key.
     */
    @BindView(R.id.rl1)
    RelativeLayout        rl1;
    @BindView(R.id.rl2)
    RelativeLayout        rl2;
    @BindView(R.id.rl3)
    RelativeLayout        rl3;
    @BindView(R.id.rl4)
    RelativeLayout        rl4;
    /**
     * Each left/right pair acts as a two-way toggle for one row: OnClick restyles the pair and
     * records which side was picked.
     */
    @BindView(R.id.rb_left1)
    protected TextView    rb_left1;
    @BindView(R.id.rb_left2)
    protected TextView    rb_left2;
    @BindView(R.id.rb_left3)
    protected TextView    rb_left3;
    @BindView(R.id.rb_left4)
    protected TextView    rb_left4;
    @BindView(R.id.rb_right1)
    protected TextView    rb_right1;
    @BindView(R.id.rb_right2)
    protected TextView    rb_right2;
    @BindView(R.id.rb_right3)
    protected TextView    rb_right3;
    @BindView(R.id.rb_right4)
    protected TextView    rb_right4;
    /**
     * Remark text. Its filter is set by EdInputemoji in initView, it is required only when
     * checkNeedInput("ZZLDBZ") passes, and it is saved as zzldbz.
     */
    @BindView(R.id.ed_msg)
    protected EditText ed_msg;
    @BindView(R.id.ll_remark)
    protected LinearLayout ll_remark;


    /**
     * These values are sent to DepatureEntity as strings. Row four is the exception: OnClick
     * stores 10 for left and 20 for right, and submit only tests it against 0.
     */
    private int choosezh = 0;  //状态  0,未选,1,左，2，右
    private int choosejg = 0;
    private int chooseyj = 0;
    private int choosezx = 0;
    private int choosebz = 0;
    private int choosepz = 0;

    /**
     * submit can only set these flags to true, and nothing clears them, so a flag stays set on
     * every later submit in the same fragment.
     */
    private boolean isZH = false;  //是否必填 false 否 ，true 是
    private boolean isJG = false;
    private boolean isYJ = false;
    private boolean isZX = false;
    private boolean isBZ = false;
    private boolean isPZ = false;


    /**
     * Container that receives the photo views built by AddPhotoViewHolder.createLeaveCarmera.
     */
    @BindView(R.id.ll)
    protected LinearLayout           ll;
    /**
     * Stays null unless the "ZZLDPHOTO" area is shown, so every use checks for null first.
     */
    private   AddPhotoViewHolder     mAddPhotoViewHolder;
    /**
     * Terminal of the unfinished visit, loaded in onViewCreated; submitMsg stops with a toast when
     * it is null.
     */
    private   TerminalEntity         mTerminalEntity;
    /**
     * Server time in millis, set by the background fetch in onViewCreated. It stays 0 when offline
     * or when parsing fails, and 0 is shown as the no-data text. It is also handed to the photo
     * holder.
     */
    private   long                   mServerTime;
    /**
     * Phone time in millis taken when the background fetch finishes; 0 until then. The energize
     * path falls back to System.currentTimeMillis() while it is still 0.
     */
    private   long ldPhoneTime;
    /**
     * Entry times kept as millis strings from the stored entry record; both stay null when there
     * is no unfinished visit or its entry JSON is empty.
     */
    private   String intoStorePhoneTime;
    private   String intoStoreServerTime;
    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;


    /**
     * Creates the model in onAttach so it exists before any view callback runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built from the base activity, which is attached by this point.
        mModel = new LoginModel(getBaseActivity());
    }


    /**
     * Order matters here: entry times and terminal are loaded first, then the time check, then the
     * form, then the background time fetch.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_departure_camera);
        // Location updates start early so mLocationHelper can have a fix by the time the user
        // submits.
        startLocation();

        CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
        // Only a visit not yet marked completed is used; with none, mTerminalEntity and both entry
        // times stay null.
        CompletedVisitEntity completedVisitEntity = completedVisitHelper.queryNotComplete();
        if (completedVisitEntity != null) {
            String intoStore = completedVisitEntity.getIntoStore();
            if (!TextUtils.isEmpty(intoStore)) {
                // The entry step is stored as JSON on the visit record; a null parse result leaves
                // the entry times unset.
                IntoStoreEntity intoStoreEntity = GsonUtil.fromJson(intoStore, IntoStoreEntity.class);
                if (intoStoreEntity != null) {
                    intoStorePhoneTime = intoStoreEntity.getZzsjsj1();
                    intoStoreServerTime = intoStoreEntity.getZzfwqsj1();
                }
            }

            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(completedVisitEntity.getTerminalId());
            // A missing terminal returns here, before the time warning, initView and the time
            // fetch, so the page gets no submit action.
            if (mTerminalEntity == null) return;
        }
        //当前的进店时间如果比离店时间大就提示用户探访日期异常
        if (TextUtils.isEmpty(intoStorePhoneTime) || (Long.parseLong(intoStorePhoneTime)) > OfflineTimeUtils.getInstance().getNowMillis()) {
            // In the condition above, the empty test comes first, so parseLong only sees a
            // non-empty string. This branch only picks the message; the dialog does not stop the
            // code that follows.
            if (TextUtils.isEmpty(intoStorePhoneTime)) {
                DialogUtils.createDialogView(getActivity(), "拜访时间异常:进店时间获取异常，请重新进店获取时间", false, 5000L);
            } else {
                DialogUtils.createDialogView(getActivity(), "拜访时间异常:当前时间小于进店时间,请前往设置页面检查时间获取是否是正常", false, 5000L);
            }
        }

        // initView touches the toolbar and bound views, so it runs only while the fragment is
        // attached.
        if (isAdded()) {
            initView();
        }

        // Network work runs off the UI thread. When offline, or when the returned string is empty
        // or not a number, mServerTime stays 0.
        RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) source -> {
            String serverTime;
            if (NetworkUtils.isConnected()) {
                serverTime = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(serverTime)) {
                    try {
                        mServerTime = Long.parseLong(serverTime);
                    } catch (Exception e) {

                    }
                }
            }

            if (source != null) {
                // One empty item is always emitted, online or not, so the display callback below
                // still runs.
                source.onNext("");
            }
        }), s -> {
            // The departure phone time is taken after the server request returns, not when the
            // page opened.
            ldPhoneTime =  OfflineTimeUtils.getInstance().getNowMillis();

           // The fragment may have been detached while the request ran, so the bound TextView is
           // only touched while attached.
           if (isAdded()){
               try {
                   // Builds four lines in two groups, phone time then server time, each showing
                   // entry then departure. Any part that is empty or 0 shows the no-data text
                   // instead. Any exception from parsing or formatting is caught below, and the
                   // text is then left unchanged.
                   mTvPhoneTime.setText("手机时间\n进店:" + ((TextUtils.isEmpty(intoStorePhoneTime)) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(intoStorePhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + ((ldPhoneTime == 0) ? "暂无数据" : TimeUtils.millis2String(ldPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + "\n服务器时间\n进店:" + ((TextUtils.isEmpty(intoStoreServerTime)) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(intoStoreServerTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + ((mServerTime == 0) ? "暂无数据" : TimeUtils.millis2String(mServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
               }catch (Exception e){

               }
           }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and binds the fields here; the base class keeps mUnbinder, and
        // onViewCreated relies on these bindings.
        view = inflater.inflate(R.layout.departure_title, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;

    }


    /**
     * Returns early without a toolbar, so neither the submit item nor the form configuration is
     * set up.
     */
    private void initView() {
        if (mToolbar == null) return;
        // Adds the submit item with id 0; its click handler ignores the item and always calls
        // submit.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });

        // Loads this terminal's show/hide configuration first; every visibility check below comes
        // after this assignment.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001A8",mTerminalEntity);
        if (checkNeedShow("ZZLDSFDB")) {   //终端受访
            rl1.setVisibility(View.VISIBLE);
        }
        if (checkNeedShow("ZZJGSFDB")) {   //经销商态度
            rl2.setVisibility(View.VISIBLE);
        }
        if (checkNeedShow("ZZARLM")) {   //营节规范
            rl3.setVisibility(View.VISIBLE);
        }
        if (checkNeedShow("ZZFLD00015K")) {   //终端形象
            rl4.setVisibility(View.VISIBLE);
        }


        // The remark box is shown only when its key is enabled; submit checks "ZZLDBZ" for whether
        // it is required.
        if(checkNeedShow("ZZLDBZ")){
            ll_remark.setVisibility(View.VISIBLE);
        }

        if (checkNeedShow("ZZLDPHOTO")) {

            // Builds the photo area inside ll; the holder also goes into mHolderMap under the same
            // key, so the base class can find it by key.
            mAddPhotoViewHolder = AddPhotoViewHolder.createLeaveCarmera(getBaseActivity(), ll, true, null, 18);
            mHolderMap.put("ZZLDPHOTO", mAddPhotoViewHolder);
        }

        // Applies the emoji input filter to the remark field.
        EdInputemoji.setInput(ed_msg);

    }

    /**
     * One handler for all eight buttons: it restyles the pair first and then stores the choice.
     * Rows one to three store 1 or 2, and row four stores 10 or 20. Tapping again just repeats the
     * same state.
     */
    @OnClick({R.id.rb_left1, R.id.rb_right1, R.id.rb_left2, R.id.rb_right2, R.id.rb_left3, R.id.rb_right3, R.id.rb_left4, R.id.rb_right4})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rb_left1:
                chooseRbLeft1();
                choosezh = 1;
                break;
            case R.id.rb_right1:
                chooseRbRight1();
                choosezh = 2;
                break;
            case R.id.rb_left2:
                chooseRbLeft2();
                choosejg = 1;
                break;
            case R.id.rb_right2:
                chooseRbRight2();
                choosejg = 2;
                break;
            case R.id.rb_left3:
                chooseRbLeft3();
                chooseyj = 1;
                break;
            case R.id.rb_right3:
                chooseRbRight3();
                chooseyj = 2;
                break;
            case R.id.rb_left4:
                chooseRbLeft4();
                choosezx = 10;
                break;
            case R.id.rb_right4:
                chooseRbRight4();
                choosezx = 20;
                break;

        }
    }

    /**
     * Checks run in a fixed order (rows one to four, then remark, then photos), and the first
     * failure shows a toast and returns. For example, if row two is required and unchosen, its
     * toast shows and the remark and photo checks never run.
     */
    @Override
    protected void submit() {
        //判断必填项是否填写
        if (checkNeedInput("ZZLDSFDB")) {
            isZH = true;
        }
        if (checkNeedInput("ZZJGSFDB")) {
            isJG = true;
        }
        if (checkNeedInput("ZZARLM")) {
            isYJ = true;
        }
        if (checkNeedInput("ZZFLD00015K")) {
            isZX = true;
        }
        // The photo requirement only applies when the photo area exists, because of the null check
        // on mAddPhotoViewHolder further down.
        if (checkNeedInput("ZZLDPHOTO")) {
            isPZ = true;
        }

        if (choosezh == 0 && isZH) {
            SnowToast.showShort(R.string.text_promoter_pj, false);
            return;
        }
        if (choosejg == 0 && isJG) {
            SnowToast.showShort(R.string.text_promoter_pj, false);
            return;
        }
        if (chooseyj == 0 && isYJ) {
            SnowToast.showShort(R.string.text_promoter_pj, false);
            return;
        }
        if (choosezx == 0 && isZX) {
            SnowToast.showShort(R.string.text_promoter_pj, false);
            return;
        }
        if (checkNeedInput("ZZLDBZ")) {
            if(TextUtils.isEmpty(ed_msg.getText().toString())) {
                SnowToast.showShort(getString(R.string.text_please_input_remarks), false);
                return;
            }
        }
        // Needs at least one photo in the holder; an empty list stops the submit.
        if (mAddPhotoViewHolder != null&&isPZ) {
            //是否添加拍照
            if (mAddPhotoViewHolder.getDatas().size() <= 0) {
                SnowToast.showShort("未添加离店拍照", false);
                return;
            }
        }
        SubmitVisitDialog dialog = new SubmitVisitDialog(getContext(), new SubmitVisitDialog.OnClickListener() {
            @Override
            public void submitmsg() {
                // TimeUtil.isFastClick gates the confirm callback, so a call to submitMsg depends
                // on that check passing.
                if (TimeUtil.isFastClick()) {
                    submitMsg();
                }
            }
        });
        // The dialog is not shown once the activity is finishing, so nothing is submitted from a
        // closing page.
        if (!getBaseActivity().isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Holds the 10-second timer subscription so onDestroy can dispose it.
     */
    Disposable disposable;

    /**
     * True when no submit is in flight. It goes false when a result is emitted and back to true
     * only in the timer's onComplete. It is volatile because the timer thread and the request
     * thread both write it.
     */
    volatile boolean isOne = true;
    private void submitMsg() {
        // checkNeedInput() with no arguments returning true aborts the submit before any loading
        // dialog or thread starts.
        if(checkNeedInput())return;
        // A second tap while a round is pending finds isOne false and does nothing.
        if (isOne) {
            showLoadingDialog(false);

            RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<Map<String, String>>) source -> {
                Map<String, String> map = Maps.newHashMap();
                // Shared by the timer and the server request so that only one of them emits the
                // map for this round.
                AtomicBoolean emitted = new AtomicBoolean(false);
                if (NetworkUtils.isConnected()) {

                    //延迟10秒
                    RxUtil.newThreadSubscribe(Observable.just("")
                            .delay(10000, TimeUnit.MILLISECONDS),
                            new Observer<String>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    // Keeps the timer's Disposable so the timer can be cancelled
                                    // when the fragment is destroyed.
                                    disposable = d;
                                }

                                @Override
                                public void onNext(@NonNull String o) {
                                    // Fires when the server has not answered within 10 s. For
                                    // example, if the request takes 15 s, the timer emits at 10 s
                                    // with an empty serverTime, and the later result is not
                                    // emitted because emitted is already true.
                                    if (emitted.compareAndSet(false, true)) {
                                        isOne = false;
                                        map.put("serverTime", "");
                                        if (source != null) {
                                            source.onNext(map);
                                        }
                                    }
                                }


                                @Override
                                public void onError(@NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    // The timer completes about 10 s after it starts, which clears
                                    // isOne even when the server request answered first.
                                    isOne = true;
                                }
                            });
                    // Blocks this thread until the server request returns, while the timer runs on
                    // its own.
                    map.put("serverTime", TimeUtil.getServerTime());
                    // This runs only after TimeUtil.getServerTime() returns. If the 10-second
                    // timer already emitted in this round, nothing is emitted a second time.
                    if (emitted.compareAndSet(false, true)) {
                        isOne = false;
                        if (source != null) {
                            source.onNext(map);
                        }
                    }
                } else {
                    // Offline, nothing is waited on: the map is emitted at once with an empty
                    // serverTime.
                    if (isOne) {
                        isOne = false;
                        map.put("serverTime", "");
                        if (source != null) {
                            source.onNext(map);
                        }
                    }
                }
            }), map -> {
                // The loading dialog is closed as soon as a result arrives, before any check below
                // can return.
                dismissLoadingDialog();
                 if (isAdded())
                 {
                     // An entry time that is empty or not a number leaves mIntoTime at 0, so the
                     // check below passes.
                     long mIntoTime = 0;
                     if (!TextUtils.isEmpty(intoStorePhoneTime)) {
                         try {
                             mIntoTime = Long.parseLong(intoStorePhoneTime);
                         } catch (Exception e) {

                         }
                     }
                     //当前的进店时间如果比离店时间大就提示用户探访日期异常
                     if (mIntoTime > OfflineTimeUtils.getInstance().getNowMillis()) {
                         // An entry time in the future blocks the submit; the user must end this
                         // visit and enter the store again.
                         DialogUtils.createDialogView(getActivity(), "拜访时间异常:请结束当前拜访，重新进店拜访", false, 5000L);
                         return;
                     }

                    if (mTerminalEntity == null) {
                        SnowToast.showShort("终端数据异常,请重复进入离店页面", false);
                        return;
                    }

                    // The terminal's partner id keys the visit lookup below and the image records.
                    String mID =    mTerminalEntity.getPartner();

                    String mName = mTerminalEntity.getNameorg1();

                    String mAddress = mTerminalEntity.getZzadddetail();

                    // Category code attached to every image record here; onActivityResult passes
                    // the same code to the photo holder.
                    String mCategory = "Z0046";

                // The visit is looked up again by partner id. Its stored entry coordinates are the
                // reference point for the distance, and they stay empty strings when there is no
                // record or no entry JSON.
                CompletedVisitEntity visitEntity = CompletedVisitHelper.getInstance().queryVisit(mID);
                String mlatitude = String.valueOf("");
                String mlongitude = String.valueOf("");

                if (visitEntity!= null) {
                    IntoStoreEntity intoEntity = GsonUtil.fromJson(visitEntity.getIntoStore(),IntoStoreEntity.class);
                    if(intoEntity!=null) {
                        mlatitude = intoEntity.getZzlatitude_zd1();
                        mlongitude = intoEntity.getZzlongitude_zd1();
                    }
                }


                DepatureEntity entity = new DepatureEntity();
                // Stores phone time, elapsed realtime and server time. serverTime is an empty
                // string when the timer won or the device was offline.
                entity.setZzsjsj(String.valueOf(OfflineTimeUtils.getInstance().getNowMillis()));
                entity.setZzsjkjsj1(String.valueOf(OfflineTimeUtils.getElapsedRealtime()));
                entity.setZzfwqsj(String.valueOf(map.get("serverTime")));
                // Network state is checked again at this moment, so it can differ from the state
                // seen while fetching the server time.
                entity.setZzwlzt(getString(NetworkUtils.isConnected() ? R.string.text_online : R.string.text_offline));

                // Each choice is stored as its number in string form: "0" unchosen, "1"/"2" for
                // rows one to three, "10"/"20" for row four.
                entity.setZzldsfdb(String.valueOf(choosezh));  //终端受访

                entity.setZzjgsfdb(String.valueOf(choosejg));  //经销商态度

                entity.setZzarlm(String.valueOf(chooseyj));//营节规范

                entity.setZzfld00015k(String.valueOf(choosezx));//终端形象

                entity.setZzldbz(String.valueOf(ed_msg.getText()));


                // Current position, precision and distance are recorded only when a location
                // helper exists; otherwise those fields stay unset.
                if (mLocationHelper != null) {
                    entity.setZzlatitude3(String.valueOf(mLocationHelper.getLat()));
                    entity.setZzlongitude3(String.valueOf(mLocationHelper.getLon()));
                    entity.setZzprecision3(String.valueOf(mLocationHelper.getPrecision()));

                    // Distance between the current fix and the entry coordinates, in metres, with
                    // two decimals. For example, 1234.5678 becomes "1234.57". Empty entry
                    // coordinates make parseDouble throw, and the distance is then left unset.
                    try {
                      //两次坐标距离
                      entity.setZzdistance3(String.format("%.2f",  DistanceUtil.getDistance(new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon()),
                               new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude)))));
                    }catch (Exception e){
                              // 忽略距离错误防止应用崩溃
                    }
                      //终端经纬度
                      entity.setZzlatitude_zd3(mlatitude);
                      // The entry coordinates are copied even when they are empty strings.
                      entity.setZzlongitude_zd3(mlongitude);
                }

                //保存本地,等待网络进行同步

                if (visitEntity != null) {
                    // Everything after this is saved only when a visit record exists. Without one,
                    // nothing is stored and the page stays open, with the loading dialog already
                    // closed.
                    visitEntity.setDeparture(GsonUtil.toJson(entity));

                    // Creates one image record per photo taken on this page, all with the same
                    // partner, category, name and address, and then saves the mImageEntities list.
                    List<PhotoUploadEntity> photos = mAddPhotoViewHolder != null ? mAddPhotoViewHolder.getDatas() : null;
                    if (Lists.isNotEmpty(photos)) {
                        for (int i = 0; i < photos.size(); i++) {
                            PhotoUploadEntity item = photos.get(i);
                            addImageEntity("终端拜访", item.getPhotoId(), mID,mCategory, item.getPhoto(), mName,mAddress);
                        }
                    }

                    ImageEntityHelper.getInstance().save(mImageEntities);


                    List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
                    //合并已保存的图片和本次图片
                    List<PhotoUploadEntity> notPhotoEntities = GsonUtil.fromJson(visitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {}.getType());
                    if(Lists.isNotEmpty(notPhotoEntities)){
                        photoUploadEntities.addAll(notPhotoEntities);
                    }
                    if(Lists.isNotEmpty(mPhotoUploadEntities)){
                        photoUploadEntities.addAll(mPhotoUploadEntities);
                    }

                    visitEntity.setPhotos(GsonUtil.toJson(photoUploadEntities));
                    // Builds the sync payload header from the terminal, the visit guid and plan
                    // id, and the current location when available.
                    DataBean dataBean = new DataBean();
                    dataBean.setAppuser(Global.getAppuser());
                    ImHeader header = new ImHeader();
                    header.setZdhzxz(mTerminalEntity.getZzfld00005v());
                    header.setZdbh(mTerminalEntity.getPartner());
                    header.setCust_type(mTerminalEntity.getZzstoretype1());
                    header.setTerminalOrg(mTerminalEntity.getPartnerguid());
                    if (mLocationHelper != null) {
                        header.setZzlatitude(String.valueOf(mLocationHelper.getLat()));
                        header.setZzlongtitude(String.valueOf(mLocationHelper.getLon()));
                    }

                    String descriptions = "";

                    // Names longer than 30 characters are cut to their first 30. The date of the
                    // current time is then appended with no separator, so a 35-character name
                    // becomes 30 characters plus the date.
                    if(!TextUtils.isEmpty(mName)&&StringUtils.length(mName)>30){
                        descriptions=  mName.substring(0, 30);
                    }else{
                        descriptions = mName;
                    }



                    header.setDescription(descriptions + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd")));
                    header.setZzsalordno(visitEntity.getGuid());
                    header.setZzfld0000ts(visitEntity.getVisitPlanId());
                    dataBean.setIm_header(header);
                    dataBean.setIm_guid(visitEntity.getGuid());
                    VisitItemModel model = new VisitItemModel(getBaseActivity());

                    // Queues the completed visit for offline sync before the record is marked
                    // completed below.
                    model.submitVisitItemToOffline(dataBean.setCompleteData(visitEntity),mTerminalEntity);

                    // Marking the record completed with an end time means queryNotComplete will no
                    // longer return it.
                    visitEntity.setIsCompleted(1);
                    visitEntity.setEndTime(OfflineTimeUtils.getInstance().getNowMillis());

                    CompletedVisitHelper.getInstance().update(visitEntity);

                    // A visit with a stored energize application also posts that application,
                    // stamped with the departure phone time as date and time.
                    if (!StringUtils.isEmpty(visitEntity.getEnergize())) {
                        EnergizeApplySubmitBean energizeApplySubmitBean = GsonUtil.fromJson(visitEntity.getEnergize(), EnergizeApplySubmitBean.class);
                        //补通电申请提交签到和离店时间
                        if(ldPhoneTime==0)
                         ldPhoneTime = System.currentTimeMillis();
                        energizeApplySubmitBean.getIs_applyinfo().setAppdate(TimeUtils.millis2String(ldPhoneTime, new SimpleDateFormat("yyyy-MM-dd")));
                        energizeApplySubmitBean.getIs_applyinfo().setApptime(TimeUtils.millis2String(ldPhoneTime, new SimpleDateFormat("HH:mm:ss")));

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("busdata", energizeApplySubmitBean);
                        params.put("appuser", Global.getAppuser());
                        // Fixed interface code and handler name required by the request payload.
                        params.put("intyp", "IF8240");

                        //设置请求参数

                        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                                .tag(getBaseActivity())
                                .upJson(new CRMRequestHttpData().setData("broadService.handler").setPara(new ResponseJson().setData(params)).toJson())
                                .execute(new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                    @Override
                                    public void onSuccess(Response<ResponseJson<Object>> response) {
                                        super.onSuccess(response);
                                        // A success toast shows only when errcode matches CODE_OK;
                                        // other codes produce no toast here.
                                        if (response.body().errcode == ResponseJson.CODE_OK) {
                                            SnowToast.showShort( R.string.save_success, true);

                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // onFinish runs after success or failure, so the page
                                        // closes either way once the request ends.
                                        super.onFinish();
                                        dismissLoadingDialog();
                                        close();
                                    }
                                }.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));

                    }else {
                      // With no energize data, the page closes right after the local save.
                      close();
                  }

                }
            }
         }, exception -> {}, () -> dismissLoadingDialog());
        }
    }



    /**
     *   关闭当前的页面并且刷新数量
     */
    final void close() {
        // Tells other screens to refresh visit counts and plans and to close the entry page, then
        // returns RESULT_OK and finishes.
        EventBus.getDefault().post(new RefreshVisitCountEvent());
        EventBus.getDefault().post(new PlanCreateEvent(null, "PLAN_ADD"));
        EventBus.getDefault().post(new IntoStoreColseEvent());
        // getActivity() must not be null here; close is only called from submit callbacks while
        // the page is still open.
        getActivity().setResult(Activity.RESULT_OK);
        SnowToast.showShort( R.string.save_success, true);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo results are forwarded only when the photo area exists and data is not null. They
        // are tagged with the visit type, mServerTime, the terminal, the category code and the
        // current address.
        super.onActivityResult(requestCode, resultCode, data);
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
            mAddPhotoViewHolder.onActivityResult(mServerTime, requestCode, resultCode, data, mTerminalEntity, "Z0046",UserModel.getInstance().getNowAddress());
        }
    }


    @Override
    public boolean onBackPressed() {
        // Back is always consumed: it opens the visit dialog instead of leaving directly.
        createDialogVisit();
        return true;

    }

    @Override
    public void onDestroy() {
        // Cancels the pending 10-second timer so it cannot emit into a destroyed fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * The picked side gets the highlight color and its full background, and the other side gets
     * the plain color and a background without the shared edge. The seven helpers below repeat
     * this for each side of each row.
     */
    private void chooseRbLeft1() {
        rb_left1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left1.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right1.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Mirror of chooseRbLeft1 that highlights the right side of row one.
     */
    private void chooseRbRight1() {
        rb_left1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right1.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Row two, left side picked.
     */
    private void chooseRbLeft2() {
        rb_left2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left2.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Row two, right side picked.
     */
    private void chooseRbRight2() {
        rb_left2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left2.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right2.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Row three, left side picked.
     */
    private void chooseRbLeft3() {
        rb_left3.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left3.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right3.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Row three, right side picked.
     */
    private void chooseRbRight3() {
        rb_left3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left3.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right3.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right3.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Row four, left side picked; OnClick then stores 10.
     */
    private void chooseRbLeft4() {
        rb_left4.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left4.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right4.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Row four, right side picked; OnClick then stores 20.
     */
    private void chooseRbRight4() {
        rb_left4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left4.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right4.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right4.setBackgroundResource(R.drawable.choose_right_bg);
    }


}
