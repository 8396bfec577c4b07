/*
 * Shows a single text box for a new execution record against a work plan and, when the toolbar
 * commit item is tapped, sends it to the server through WorkPlanModel. The plan and key-work ids
 * are read from the hosting activity's intent in onAttach, before the view exists. The rest of the
 * record is filled from Global at submit time. A successful save posts ON_WORKPLAN_RECORD_SAVE on
 * the default EventBus so the detail screen can reload, and then closes this screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.workplan.WorkExecutionRecordSaveEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.WorkPlanModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class WorkPlanAddFragment extends BaseTakePhotoFragment<WorkPlanModel> {


    Unbinder unbinder;
    @BindView(R.id.et_commit_content)
    EditText etCommitContent;
    String mType = "";
    /**
     * Read in onAttach from the KEY_workPlanID extra, which WorkPlanDetailFragment.onViewClicked
     * fills with the plan's workplanid; null if the extra is absent.
     */
    private String workPlanID;
    /**
     * Read from KEY_keyWorkID, which the detail screen fills with the plan entity's id rather than
     * its workplanid.
     */
    private String keyWorkID;
    private String title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before any view or menu callback, so commitEvalute and onDestroy can rely on a
        // model being present.
        mModel = new WorkPlanModel(getBaseActivity());
        workPlanID=getActivity().getIntent().getStringExtra("KEY_workPlanID");
        keyWorkID=getActivity().getIntent().getStringExtra("KEY_keyWorkID");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.f_add_workplan_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createOfflineDatadir("信息反馈");
        setTitle("新增执行记录");
        // Adds the commit action as menu item id 0, always shown on the toolbar; returning true
        // marks the click as handled.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_commit).setOnMenuItemClickListener(item -> {
            commitEvalute();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // 最大长度300字符
        EdInputemoji.setInput36(etCommitContent,300);


    }

    /**
     * Validates the text, builds a WorkExecutionRecordSaveEntity from the typed content, the two
     * intent ids and the current user from Global, and submits it. A response that is null,
     * unsuccessful or has no body leaves the screen open with the text intact.
     */
    private void commitEvalute() {

        String trim = etCommitContent.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so content made only of spaces
        // passes and is sent unchanged.
        if (TextUtils.isEmpty(trim)) {
            SnowToast.showShort("内容不能为空！", false);
            return;
        }
        WorkExecutionRecordSaveEntity recordSaveEntity = new WorkExecutionRecordSaveEntity();
        recordSaveEntity.setAppuser(Global.getAppuser());
        recordSaveEntity.setRegioncd(Global.getArea());
        recordSaveEntity.setWorkPlanID(workPlanID);
        recordSaveEntity.setKeyWorkID(keyWorkID);
        recordSaveEntity.setContent(trim);
        recordSaveEntity.setCreatedBy(Global.getUserBp());
        recordSaveEntity.setCreatedNm(Global.getName());
        recordSaveEntity.setCreatedOrgCD(Global.getUser().getSales_station());

        // The organisation name is the last hyphen-separated part of ex_org_desc. For example,
        // "A-B-C" gives "C", a value with no hyphen is used whole, and null or empty gives an
        // empty string.
        String minOrgdes = Global.getUser().getEx_org_desc() == null ? "" : Global.getUser().getEx_org_desc();
        String minOrgNo="";
        if (!TextUtils.isEmpty(minOrgdes)){
            String[] split = minOrgdes.split("-");
            minOrgNo = split[split.length-1];
        }

        recordSaveEntity.setCreatedOrgNm(minOrgNo);
        // The creation time is the device clock, in epoch milliseconds, at the moment of submit.
        recordSaveEntity.setCreatedTimeStamp(System.currentTimeMillis());


        mModel.getImportantSaveRecord(recordSaveEntity, new JsonCallback<ResponseJson<Object>>(this.getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // An unusable response ends here without a toast or an event, and the screen stays
                // open.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }

                SnowToast.showSuccess("保存成功");
                // Posted before finish so WorkPlanDetailFragment, which reacts to this type,
                // reloads the plan and shows the new record.
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_WORKPLAN_RECORD_SAVE));
                finish();
            }
        });

    }


    /**
     * Releases the ButterKnife bindings and calls the model's cancel; both are null-checked before
     * use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (null != mModel) {
            mModel.cancel();
        }
    }

}
