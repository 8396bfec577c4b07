/*
 * Binds each task the user has published into an item_task_mypush row with subject, description,
 * publish and close times, per-state assignee counts and a priority label. Tapping a row opens the
 * task's detail screen.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.sales.task.ReleaseTaskDetailTypeFragment;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.CRETimeUtils;

public class MyReleaseTaskAdapter extends BaseQuickAdapter<EtTaskSumBean, BaseViewHolder> {

    /**
     * Supplies the label colours and hosts the detail screen started from a row.
     */
    Activity mActivity;

    public MyReleaseTaskAdapter(Activity activity) {
        super(R.layout.item_task_mypush);
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, EtTaskSumBean item) {
        if (item != null) {
            // An empty subject is shown as "--".
            helper.setText(R.id.item_task_mypush_tvTheme, !TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : "--");//主题
            helper.setText(R.id.item_task_mypush_tvDes, item.getContent());//描述

            String time = "";
            if (!TextUtils.isEmpty(item.getCreated_at() + "")) {

                // created_at is parsed as yyyyMMddHHmmss and reformatted through TimeUtil.getNow.
                time = TimeUtil.getNow(CRETimeUtils.stringToLong(item.getCreated_at() + "", "yyyyMMddHHmmss"));
            }
            helper.setText(R.id.item_task_mypush_tvPublishDate, time + "");//发布时间

            // The close time is built by joining end_date and end_time with a space and parsing
            // the result as yyyy-MM-dd HH:mm:ss.
            helper.setText(R.id.item_task_mypush_tvCloseDate, TimeUtil.getNow(CRETimeUtils.stringToLong(item.getEnd_date() + " " + item.getEnd_time(), "yyyy-MM-dd HH:mm:ss"))
            );//关闭时间

            // Appending "" turns each count into a String, so the text form of setText is used.
            helper.setText(R.id.item_task_mypush_tvTotalPersonNum, item.getCharge_person_count() + "");//总人数
            helper.setText(R.id.item_task_mypush_tvNotReciveNum, item.getUnreceived() + "");//待接收
            helper.setText(R.id.item_task_mypush_tvDoingIt, item.getProcess_count() + "");//进行中
            helper.setText(R.id.item_task_mypush_tvWaitSure, item.getPend_accep_count() + "");//待确认
            helper.setText(R.id.item_task_mypush_tvAfterSure, item.getAcceptance_count() + "");//已确认任务不是已关闭
        }
        // An empty priority counts as "6". "7" is urgent (orange), "6" is normal (green) and "8"
        // is very urgent (deep orange); any other value, such as "9", also shows normal in green.
        String state = !TextUtils.isEmpty(item.getPriority()) ? item.getPriority() : "6";
        if (TextUtils.equals(state,"7")){
            helper.setText(R.id.item_task_mypush_tvTypeState, "紧急");
           helper.setTextColor(R.id.item_task_mypush_tvTypeState, mActivity.getResources().getColor(R.color.c_F99C34));
        }else if (TextUtils.equals(state,"6")){
            helper.setText(R.id.item_task_mypush_tvTypeState, "普通");
            helper.setTextColor(R.id.item_task_mypush_tvTypeState, mActivity.getResources().getColor(R.color.c_2FAD5F));
        }else if (TextUtils.equals(state,"8")){
            helper.setText(R.id.item_task_mypush_tvTypeState, "非常紧急");
            helper.setTextColor(R.id.item_task_mypush_tvTypeState, mActivity.getResources().getColor(R.color.c_F07223));
        } else {
            helper.setText(R.id.item_task_mypush_tvTypeState, "普通");
            helper.setTextColor(R.id.item_task_mypush_tvTypeState, mActivity.getResources().getColor(R.color.c_2FAD5F));
        }

        // The whole bean goes to the detail screen under "KEY_VALUE".
        helper.itemView.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_VALUE", item)
                    .startParentActivity(mActivity, ReleaseTaskDetailTypeFragment.class);

        });
    }
}
