/*
 * Form for adding one terminal development plan, opened from the plan list with the codes of the
 * terminals already in it. The user picks a terminal through TerminalSelectFragment, which answers
 * with a TerminalSelectEvent that onMessageEvent handles. The cooperation type from getCoopFyList
 * and the completion date from the picker can be chosen only once a terminal name is shown. The
 * Save menu item calls submit, which checks all three choices and sends a TerminalDevDetailEntity
 * through the model.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevDetailEntity;
import com.zalderio.snowbeer.app.event.TerminalSelectEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TerminalNewPlan extends BaseFragment<VisitItemModel> {
    
    View           view;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_terminal)
    TextView tvTerminal;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_chooseType)
    TextView tvChooseType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    
    /**
     * Set only by onMessageEvent, and submit refuses to save while it is null.
     */
    private TerminalEntity           mTerminalEntity;// 选择的
    /**
     * Created on the first submit and then reused, so a second Save sends the same object again
     * with its fields set anew.
     */
    private TerminalDevDetailEntity  mDevDetailEntity;
    /**
     * Terminal codes received from the opening screen, passed unchanged to the terminal picker.
     */
    private ArrayList<String>        mTerminalList; //终端列表
    /**
     * Set by the date picker in yyyy-MM-dd form, and this exact string is submitted.
     */
    String                           mCompleteDate;
    /**
     * Holds the chosen entry's getI_if value, not its description. The description only fills
     * tvChooseType.
     */
    String                           mCoopCode;
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("新增终端开发计划");
        mTerminalList = getBaseActivity().getIntent().getStringArrayListExtra("KEY_PARAM");
        // Adds a Save item that always shows in the toolbar. Tapping it runs submit and consumes
        // the click.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.terminal_new_plan, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @OnClick({R.id.tv_terminal, R.id.tv_chooseType, R.id.tv_time})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_terminal://终端
                // Opens the picker in single-selection mode with the terminal codes from the list
                // screen. The choice comes back later as a TerminalSelectEvent, not as a result.
                IntentBuilder.Builder()
                        .putExtra("KEY_LIST", mTerminalList)
                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                        .startParentActivity(getActivity(), TerminalSelectFragment.class);
                break;
            case R.id.tv_chooseType:
                // Checks the displayed terminal name rather than mTerminalEntity, so this guard
                // relies on onMessageEvent having set tvTerminal.
                if (TextUtils.isEmpty(tvTerminal.getText())) {
                    SnowToast.showError("请选择终端");
                } else {
                    List<BaseDataEntity.BaseDataContentEntity> list = getCoopFyList();
                    BottomDropDownDialogHolder.createDialog(getActivity(), list, (adapter, view1, position, id) -> {
                        // Reads from the same list instance that was given to the dialog, so the
                        // position matches the entry shown.
                        BaseDataEntity.BaseDataContentEntity baseDataContentEntity = list.get(position);
                        mCoopCode = baseDataContentEntity.getI_if();
                        tvChooseType.setText(baseDataContentEntity.getDescription());
                    }, Gravity.CENTER);
                }
                break;
            case R.id.tv_time:
                if (TextUtils.isEmpty(tvTerminal.getText())) {
                    SnowToast.showError("请选择终端");
                } else {
                    DatePickerUtils.createDatePicker(getActivity(), R.string.complete_time, 18, time -> {
                        // The picked time is both stored and shown as the same yyyy-MM-dd text.
                        mCompleteDate = TimeUtil.format(time, "yyyy-MM-dd");
                        tvTime.setText(mCompleteDate);
                    });
                }
                break;
        }
    }
    
    @Subscribe
    public void onMessageEvent(TerminalSelectEvent terminalSelectEvent) {
        // Ignores null events and empty selections. When several terminals arrive, only the first
        // is used.
        if (terminalSelectEvent != null && Lists.isNotEmpty(terminalSelectEvent.mTerminalEntities)) {
            List<TerminalEntity> mTerminalEntities = terminalSelectEvent.mTerminalEntities;
            mTerminalEntity = mTerminalEntities.get(0);
            tvTerminal.setText(mTerminalEntity.getNameorg1());
            tvAdress.setText(mTerminalEntity.getStrsuppl1());
            // Maps the terminal's cooperation code to the same labels and backgrounds the list
            // screen uses. A null code becomes empty and, like any other code with no case, leaves
            // tvType as it was.
            switch (mTerminalEntity.getZzfld00005v() == null ? "" : mTerminalEntity.getZzfld00005v()){
                case "02":
                    tvType.setText("强势混销");
                    tvType.setBackgroundResource(R.drawable.state_type3_bg);
                    break;
                case "05":
                    tvType.setText("绝对强势");
                    tvType.setBackgroundResource(R.drawable.state_type1_bg);
                    break;
                case "03":
                    tvType.setText("弱势混销");
                    tvType.setBackgroundResource(R.drawable.state_type4_bg);
                    break;
                case "01":
                    tvType.setText("专销");
                    tvType.setBackgroundResource(R.drawable.state_type2_bg);
                    break;
                case "04":
                    tvType.setText("空白");
                    tvType.setBackgroundResource(R.drawable.state_type5_bg);
                    break;
            }
        }
}
    
    
        @Override
        protected void submit() {
            // The checks run in the order terminal, cooperation type, date, and stop at the first
            // missing one with its own error toast.
            if (mTerminalEntity == null) {
                SnowToast.showError("请选择终端");
                return;
            }
            if (TextUtils.isEmpty(mCoopCode)) {
                SnowToast.showError("请选择合作类型");
                return;
            }
            if (TextUtils.isEmpty(mCompleteDate)) {
                SnowToast.showError("请选择完成时间");
                return;
            }
            if (mDevDetailEntity ==null)
                mDevDetailEntity = new TerminalDevDetailEntity();
                // Only the creation is guarded by the null check above, so appuser and regioncd
                // are set on every submit.
                mDevDetailEntity.appuser = Global.getAppuser();
                mDevDetailEntity.regioncd = Global.getArea();
            // Terminal, date and type are all required above, and are copied as picked.
            if (mTerminalEntity !=null){
                // Every plan saved from this form is sent with plan id "0".
                mDevDetailEntity.planid ="0";
                // The terminal's partner value, not its name, becomes tmncd, the same field the
                // list screen collects for this form.
                mDevDetailEntity.tmncd = mTerminalEntity.getPartner();
                mDevDetailEntity.completedate = mCompleteDate;
                mDevDetailEntity.targetcoopration = mCoopCode;
            }
            
            // Sending is left to the model, and nothing here closes the screen or reports the
            // outcome.
            mModel.submitTerminalDevDetails(mDevDetailEntity);
        }
}
