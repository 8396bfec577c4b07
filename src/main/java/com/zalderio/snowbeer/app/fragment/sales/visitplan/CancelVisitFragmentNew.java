/*
 * Collects a cancellation reason, a free-text message and photos for a group of terminals, saves
 * one cancellation record per terminal, and hands the batch to CancelVisitModel for offline
 * submission. The terminal list arrives through a sticky SimpleEvent of type ON_CANCEL_VISIT. The
 * visit plan comes from the activity intent's KEY_PARAM extra. The reason id comes from a bottom
 * drop-down built from base data. Both submit and onActivityResult depend on that terminal list:
 * when it is empty, submit reports an error and closes, and photo results are ignored.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.PlanToVisitCleanEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.CancelVisitModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelVisitFragmentNew extends BaseConfigFragment {
    private AddPhotoViewHolderNew mAddPhotoViewHolder;
    /** 选择取消原因 */
    private TextView tvWhy;
    private EditText edMessage;
    /**
     * Holds the chosen entry's i_if value. It is null before any choice and "" after the dialog's
     * clear action, and submit treats both as missing.
     */
    private String Id; // 选择原因ID
    View view;
    /**
     * Reassigned for each terminal in submit, so after the loop it refers to the last terminal's
     * record, which is the one passed to submitToOffline.
     */
    private PlanToVisitCleanEntity planToVisitCleanEntity;
    /**
     * May be null when the intent has no KEY_PARAM; submit then leaves planId unset and passes an
     * empty description.
     */
    private VisitPlanEntity mVisitPlanEntity;

    /**
     * Filled only by onEvent and stays null until a matching event is delivered.
     */
    private List<TerminalEntity> lists;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.CancelVisitFragment_t);
        startLocation();
        mVisitPlanEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        initView();
        // The same label is attached to photo results in onActivityResult under
        // KEY_OFFLINE_DATA_TYPE.
        createOfflineDatadir("取消拜访");
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment subscribed is still
     * delivered, which lets the caller send the list ahead of opening the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.ON_CANCEL_VISIT) {
            lists = (List<TerminalEntity>) event.objectEvent;
        }
    }

    private void initView() {
        // Only one menu item is added, and the listener calls submit without checking which item
        // was clicked.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancel_visit_fragment, mLinearLayout, false);
        tvWhy = view.findViewById(R.id.tv_why);
        edMessage = view.findViewById(R.id.ed_message);
        EdInputemoji.setInput(edMessage);
        mLinearLayout.addView(view);
        tvWhy.setOnClickListener(
                v -> {
                    // Reason options are read again from base data stored under ZZZCANCLEREASON
                    // each time the field is tapped.
                    List<BaseDataEntity.BaseDataContentEntity> list = BaseDataBeanHelper.getInstance().query("ZZZCANCLEREASON");
                    BottomDropDownDialogHolder.createDialog(getActivity(),
                            list,
                            (adapter, view1, position, id) -> {
                                // The clicked position indexes the same list given to the dialog,
                                // so the shown description and the stored id come from one entry.
                                BaseDataEntity.BaseDataContentEntity entity = list.get(position);
                                tvWhy.setText(entity.getDescription());
                                Id = entity.getI_if();
                            }, Gravity.CENTER,
                            v1 -> {
                                // Clearing resets the label and sets Id to "", which submit then
                                // rejects through TextUtils.isEmpty.
                                tvWhy.setText("请选择取消原因");
                                Id = "";
                            });
                });
        mAddPhotoViewHolder = AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), mLinearLayout, true, null, 4);
    }

    @Override
    protected void submit() {
        if (Lists.isEmpty(lists)) {
            SnowToast.showError("数据出错");
            finish();
            return;
        }
        String terminalIds = "";
        List<PlanToVisitCleanEntity> planToVisitCleanEntities = new ArrayList<>();
        for (TerminalEntity entity : lists) {
            // The check does not depend on the terminal, so it fails on the first iteration or
            // never. When it fails, nothing has been saved yet and a dialog asks for the missing
            // content.
            if (TextUtils.isEmpty(Id) || TextUtils.isEmpty(edMessage.getText().toString())) {
                DialogUtils.createDialogView(getContext(), R.string.text_check_content);
                return;
            } else {
                // Each terminal adds a comma before its partner id, so partners A and B give
                // ",A,B" with a leading comma.
                terminalIds = terminalIds + "," + entity.getPartner();
                planToVisitCleanEntity = new PlanToVisitCleanEntity();
                planToVisitCleanEntity.setAppuser(Global.getAppuser());
                if (mVisitPlanEntity != null) {
                    planToVisitCleanEntity.setPlanId(mVisitPlanEntity.getObjectid());
                }
                // Sets status "30" on the terminal object itself, which is the same instance
                // received through the event.
                entity.setZzstatus("30");
                planToVisitCleanEntity.setTerminalId(entity.getPartner());
                planToVisitCleanEntity.setCleanInfoId(Id);
                planToVisitCleanEntity.setCleanMessage(edMessage.getText().toString());
                planToVisitCleanEntities.add(planToVisitCleanEntity);
            }
        }

        CancelVisitModel model = new CancelVisitModel(getBaseActivity());
        // Only the record held in planToVisitCleanEntity, which is the last one built, receives
        // the combined id string.
        planToVisitCleanEntity.setTerminalIds(terminalIds);
        PlanToVisitCleanEntityHelper.getInstance().save(planToVisitCleanEntities);  // 保存原因数据

        // The count passed is the number of terminals, for example 3 when three were cancelled
        // together.
        model.submitToOffline(planToVisitCleanEntity, mVisitPlanEntity != null ? mVisitPlanEntity.getDescription() : "", lists.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no result intent, no photo holder or no terminal, because
        // the photo needs a terminal to attach to.
        if (data == null || mAddPhotoViewHolder == null || Lists.isEmpty(lists)) {
            return;
        }
        data.putExtra("KEY_OFFLINE_DATA_TYPE", "取消拜访");
        // Photos are tied to the first terminal of the list only, together with the current
        // address from UserModel.
        mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data,
                lists.get(0), getString(R.string.text_cancel_visit), UserModel.getInstance().getNowAddress());
    }

    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String type) {
        // Looks up drop-down options for any base data type key; it is the same lookup the reason
        // field makes with its fixed key.
        return BaseDataBeanHelper.getInstance().query(type);
    }
}
