/*
 * Shows the read-only details of one task from the EtTaskSumBean passed under "KEY_VALUE": title,
 * number, priority badge, creator, creation and close times, content, per-state person counts and
 * a four-column grid of photo attachments. intView fills everything once from the bean, without
 * any network request. Only photos whose emplid equals the bean's created_by are shown, each
 * turned into a displayable URL by QingYunUtils. Tapping a photo opens ShowPhotoFragment on the
 * whole list, and tapping the accepted count posts a SimpleEvent for other subscribers.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReleaseTaskInfoFragment extends BaseFragment {
    @BindView(R.id.f_push_info_tvTitle)
    TextView          fPushInfoTvTitle;
    @BindView(R.id.f_push_info_tvNo)
    TextView          fPushInfoTvNo;
    @BindView(R.id.f_push_info_tvTypeState)
    TextView          fPushInfoTvTypeState;
    @BindView(R.id.f_push_info_etContant)
    ExpandableTextView fPushInfoEtContant;
    @BindView(R.id.f_push_info_tvCreatAutor)
    TextView          fPushInfoTvCreatAutor;
    @BindView(R.id.f_push_info_tvCreatDate)
    TextView          fPushInfoTvCreatDate;
    @BindView(R.id.f_push_info_tvCloseTime)
    TextView          fPushInfoTvCloseTime;
    @BindView(R.id.item_task_mypush_tvTotalPersonNum)
    TextView          itemTaskMypushTvTotalPersonNum;
    @BindView(R.id.item_task_mypush_tvNotReciveNum)
    TextView          itemTaskMypushTvNotReciveNum;
    @BindView(R.id.item_task_mypush_tvDoingIt)
    TextView          itemTaskMypushTvDoingIt;
    @BindView(R.id.item_task_mypush_tvWaitSure)
    TextView          itemTaskMypushTvWaitSure;
    @BindView(R.id.item_task_mypush_tvAfterSure)
    TextView          itemTaskMypushTvAfterSure;
    @BindView(R.id.f_push_info_photo)
    RecyclerView      fPushInfoPhoto;
    /**
     * Grid adapter. It is created in intView, so it is null until the view is built.
     */
    PhotoAdapter        adapter;
    @BindView(R.id.f_push_info_tvAttachmentNum)
    TextView          fPushInfoTvAttachmentNum;
    @BindView(R.id.layout_task_common)
    LinearLayout      layoutTaskCommon;
    Unbinder          unbinder;
    /**
     * Read in intView with no null fallback, so newInstance must have been given a bean.
     */
    EtTaskSumBean     sumBean;

    public static ReleaseTaskInfoFragment newInstance(EtTaskSumBean taskInfoEntity) {
        Bundle                bundle   = new Bundle();
        ReleaseTaskInfoFragment fragment = new ReleaseTaskInfoFragment();
        bundle.putParcelable("KEY_VALUE", taskInfoEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_push_task_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intView();
    }

    private void intView() {
        sumBean = getArguments().getParcelable("KEY_VALUE");
        fPushInfoTvTitle.setText(sumBean.getDescription());
        fPushInfoTvNo.setText(sumBean.getObjectid());
        // The priority picks the badge. "7", "6" and "8" each set their own label, text color and
        // stroke background. An empty priority is treated as "6", and any other value looks the
        // same as "6". For example, "8" gives color_DB2B2B on shape_stroke_red.
        String state = "";
        if (!TextUtils.isEmpty(sumBean.getPriority())) {
            state = sumBean.getPriority();
        } else {
            state = "6";
        }
        if (TextUtils.equals(state, "7")) {
            fPushInfoTvTypeState.setText("紧急");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.c_2986E6));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_blue);
        } else if (TextUtils.equals(state, "6")) {
            fPushInfoTvTypeState.setText("普通");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_11AB76));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_green);
        } else if (TextUtils.equals(state, "8")) {
            fPushInfoTvTypeState.setText("非常紧急");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_red);
        } else {
            fPushInfoTvTypeState.setText("普通");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_11AB76));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_green);
        }
        // Concatenating with "" turns a null value into the text "null".
        fPushInfoTvCreatAutor.setText(sumBean.getUser_positon() + "");
        String time = "";
        // The creation time is parsed with the compact pattern yyyyMMddHHmmss and then formatted
        // by TimeUtil.getNow_.
        if (!TextUtils.isEmpty(sumBean.getCreated_at() + "")) {
            time = TimeUtil.getNow_(CRETimeUtils.stringToLong(sumBean.getCreated_at() + "", "yyyyMMddHHmmss"));
        }
        fPushInfoTvCreatDate.setText(time);
        // end_date and end_time are joined with a space and must together fit "yyyy-MM-dd
        // HH:mm:ss". The result is formatted by getNow, not getNow_.
        fPushInfoTvCloseTime.setText(TimeUtil.getNow(CRETimeUtils.stringToLong(sumBean.getEnd_date() + " " + sumBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss")));
        fPushInfoEtContant.setText(sumBean.getContent());
        // The five counts are shown as plain numbers, in the same order as the task states on
        // screen.
        itemTaskMypushTvTotalPersonNum.setText(sumBean.getCharge_person_count() + "");
        itemTaskMypushTvNotReciveNum.setText(sumBean.getUnreceived() + "");
        itemTaskMypushTvDoingIt.setText(sumBean.getProcess_count() + "");
        itemTaskMypushTvWaitSure.setText(sumBean.getPend_accep_count() + "");
        itemTaskMypushTvAfterSure.setText(sumBean.getAcceptance_count() + "");
        // The adapter starts empty and is filled at the end through setNewData, once the filtered
        // URLs are ready.
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        // Uses the application context from LibApplication rather than the activity, with four
        // photos per row.
        fPushInfoPhoto.setLayoutManager(new GridLayoutManager(LibApplication.mContext, 4));
        fPushInfoPhoto.setAdapter(adapter);
        List<PhotoUploadEntity> photos=Lists.newArrayList();
        // Keeps only the creator's photos. With three photos where two have emplid equal to
        // created_by, both of those pass, and the label reads 任务附件(2).
        if (Lists.isNotEmpty(sumBean.getEt_photos())){
            for (PhotoUploadEntity entity: sumBean.getEt_photos()) {
                if (TextUtils.equals(entity.emplid,sumBean.getCreated_by())){
                    photos.add(entity);
                }
            }
        }
        List<PhotoUploadEntity> list=Lists.newArrayList();
        if (Lists.isNotEmpty(photos)){
            for (PhotoUploadEntity photoUploadEntity : photos) {
                // The QingYunEntity is fetched from the UserModel singleton for each photo. The
                // URL is built from it and the photoid, then wrapped in a new PhotoUploadEntity
                // with the URL as its first argument, so the adapter never holds the original
                // entities.
                QingYunEntity qingYunEntity= UserModel.getInstance().getQingYunEntity();
                String url=QingYunUtils.getObjectUrl(qingYunEntity,photoUploadEntity.photoid);
                PhotoUploadEntity entity2=new PhotoUploadEntity(url,"");
                list.add(entity2);
            }
        }
        // The count equals the number of filtered photos, not the bean's full photo list.
        fPushInfoTvAttachmentNum.setText("任务附件("+list.size()+")");
        adapter.setNewData(list);
    }

    /**
     * An inner class, so its click handlers can call the enclosing fragment's getBaseActivity.
     */
    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PhotoUploadEntity item) {
            // item type 1 is the "add photo" placeholder
            if (item.getItemType() == PhotoUploadEntity.ADD) {
                final ImageView imageView = helper.getView(R.id.icon);
                ImageView  del          = helper.getView(R.id.del);
                // The placeholder cell shows the btn_photo image with the delete icon hidden.
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_photo);
                imageView.setOnClickListener(v -> {

                });
            } else {
                final ImageView imageView = helper.getView(R.id.icon);
                final ImageView del       = helper.getView(R.id.del);
                // A real photo loads its stored string through GlideUtils into the icon.
                GlideUtils.display(imageView.getContext(), item.getPhoto(), imageView);
                // INVISIBLE hides the delete icon but keeps its space in the cell.
                del.setVisibility(View.INVISIBLE);
                del.setOnClickListener(v -> {
                    // Removes by the current layout position, then redraws the whole grid.
                    remove(helper.getLayoutPosition());
                    notifyDataSetChanged();
                });
                // The tag records the adapter position at bind time. The image click reads it back
                // as the index for the viewer.
                del.setTag(helper.getAdapterPosition());
                imageView.setOnClickListener(v -> {
                    // The list is rebuilt from mData at click time and skips ADD items, so
                    // removals since binding are reflected.
                    ArrayList<String> list = Lists.newArrayList();
                    for (PhotoUploadEntity entity : mData) {
                        if (entity.getItemType() != PhotoUploadEntity.ADD)
                            list.add(entity.getPhoto());
                    }


                    IntentBuilder.Builder()
                            .putExtra("index", (Integer) del.getTag())
                            .putExtra("KEY_LIST", list)
                            .startParentActivity(getBaseActivity(), ShowPhotoFragment.class);
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so they must not be used after destroy.
        unbinder.unbind();
    }

    @OnClick(R.id.item_task_mypush_tvAfterSure)
    public void onViewClicked() {
        // Only posts the event. The feedback fragment reloads only on ON_TYPE_TASK_P_B_STATE_LIST,
        // so this post does not reload it.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_FINISH_STATE));
    }
}
