/*
 * Fills a read-only task detail screen from the EtTaskSumBean stored under "KEY_VALUE" in the host
 * activity's intent. onCreateView inflates the layout and binds the annotated view fields with
 * ButterKnife, and onDestroyView releases them. onViewCreated maps the status code to a label and
 * color and the priority code to a label. It then shows the creator's position in red through HTML
 * and formats the creation and finish times. It also lists photo attachments in a four-column
 * grid, keeping only photos uploaded by the task's creator and turning each photo id into an
 * object URL.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.PhotoAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.MyItemTextView;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;

public class TaskInfoFragment  extends BaseFragment{


    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_task_no)
    TextView tvTaskNo;
    @BindView(R.id.tv_task_urgency)
    TextView tvTaskUrgency;
    @BindView(R.id.tv_task_create_autor)
    TextView tvTaskCreateAutor;
    @BindView(R.id.tv_task_create_time)
    TextView tvTaskCreateTime;
    @BindView(R.id.tv_task_content)
    ExpandableTextView tvTaskContent;
    @BindView(R.id.f_task_info_tvAttachmentNum)
    TextView fPushInfoTvAttachmentNum;
    @BindView(R.id.f_task_info_photo)
    RecyclerView fPushInfoPhoto;
    /**
     * Returned by ButterKnife.bind in onCreateView. Calling unbind in onDestroyView nulls every
     * bound field.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_finish_time)
    MyItemTextView tvFinishTime;

    PhotoAdapter adapter;

    EtTaskSumBean taskSumBean;

    public static TaskInfoFragment newInstance(EtTaskSumBean taskSumBean) {
        TaskInfoFragment fragment = new TaskInfoFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_info, container, false);
        // The fields must be bound here, before onViewCreated writes to them. Binding later would
        // leave them null there.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws. So this must pair with exactly one bind per created
        // view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the extra is missing, this is null and the next line throws.
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");

        tvTaskTitle.setText(taskSumBean.getDescription());

        // Status codes "00" and "01" share one label and color. A code matching none of the three
        // branches leaves the status view's text and color as the layout set them.
        if (TextUtils.equals(taskSumBean.getStatus(), "00")|| TextUtils.equals(taskSumBean.getStatus(), "01")) {
            tvTaskStatus.setText("待处理");
            tvTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.color_DB2B2B));
        } else if (TextUtils.equals(taskSumBean.getStatus(), "02")) {           //02 处理中
            tvTaskStatus.setText("处理中");
            tvTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.c_2986E6));

        } else if (TextUtils.equals(taskSumBean.getStatus(), "03")) {           //03 验收通过
            tvTaskStatus.setText("验收通过");
            tvTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.c_2FAD5F));

        }

        tvTaskNo.setText(String.format(UIUtils.getString(R.string.task_no), taskSumBean.getObjectid()));






        // Starts at "6" so that an empty or null priority gets the same label as "6". Any
        // unrecognised value, such as "9", reaches the final else and gets that label too.
        String priority="6" ;
        if (!TextUtils.isEmpty(taskSumBean.getPriority())){
            priority = taskSumBean.getPriority();
        }
        if (TextUtils.equals(priority,"7")) {      //优先级，6:普通 7:紧急 8:非常紧急
            tvTaskUrgency.setText(String.format(UIUtils.getString(R.string.task_urgency), "紧急"));
        } else if(TextUtils.equals(priority,"6")){
            tvTaskUrgency.setText(String.format(UIUtils.getString(R.string.task_urgency), "普通"));
        } else if(TextUtils.equals(priority,"8")){
            tvTaskUrgency.setText(String.format(UIUtils.getString(R.string.task_urgency), "非常紧急"));
        }else{
            tvTaskUrgency.setText(String.format(UIUtils.getString(R.string.task_urgency),"普通"));
        }


        // Wrapping the position in a font tag with color ff0000 makes Html.fromHtml render it red
        // inside the formatted creator string.
        String strB = "<font color=#ff0000>" +taskSumBean.getUser_positon() + "</font>";
        tvTaskCreateAutor.setText(Html.fromHtml(String.format(UIUtils.getString(R.string.task_create_autor),strB)));


        String time="";
        if (!TextUtils.isEmpty(taskSumBean.getCreated_at()+"")){
            // The creation time is parsed as a compact 14-character yyyyMMddHHmmss value and
            // formatted with getNow_.
            time = TimeUtil.getNow_(CRETimeUtils.stringToLong(taskSumBean.getCreated_at()+"","yyyyMMddHHmmss"));
        }
        tvTaskCreateTime.setText(String.format(UIUtils.getString(R.string.task_create_time), time));
        // The finish time joins end_date and end_time with a space, parses the result as
        // "yyyy-MM-dd HH:mm:ss", and formats it with getNow rather than getNow_.
        tvFinishTime.setMsg(TimeUtil.getNow(CRETimeUtils.stringToLong(taskSumBean.getEnd_date()+" "+taskSumBean.getEnd_time(),"yyyy-MM-dd HH:mm:ss")));


        tvTaskContent.setText(taskSumBean.getContent());




        //附件-照片
        adapter = new PhotoAdapter( R.layout.item_photo_del_layout_new, Lists.newArrayList(),getActivity());
        // Shows four photos per row.
        fPushInfoPhoto.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fPushInfoPhoto.setAdapter(adapter);

        //1-取得createby 的那部分的set
        List<PhotoUploadEntity> photos = Lists.newArrayList();
        if(Lists.isNotEmpty(taskSumBean.getEt_photos())){
            for (PhotoUploadEntity item: taskSumBean.getEt_photos()) {
                // Keeps only photos whose emplid equals the task's created_by. Photos from anyone
                // else are left out of the grid and the count.
                if(TextUtils.equals(item.emplid,taskSumBean.getCreated_by())){
                    photos.add(item);
                }
            }
        }

        //拷贝为adapter 使用的list
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if(Lists.isNotEmpty(photos)){
            for (PhotoUploadEntity bean: photos) {
                QingYunEntity entity = UserModel.getInstance().getQingYunEntity();
                // Turns each stored photoid into a full object URL using the QingYun settings held
                // by UserModel. The new entity carries that URL and an empty second argument.
                final String objectUrl = QingYunUtils.getObjectUrl(entity, bean.photoid);
                String path = Uri.parse(objectUrl).getPath();
                PhotoUploadEntity down = new PhotoUploadEntity(objectUrl, "");
                list.add(down);
            }
        }

        // The count shows only creator photos. For example, five attachments with three from the
        // creator display as 任务附件(3).
        fPushInfoTvAttachmentNum.setText("任务附件("+list.size()+")");
        adapter.setNewData(list);

    }






}
