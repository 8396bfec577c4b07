/*
 * Binds task comments and shows a formatted time for each. A top-level comment shows its author
 * and text; a reply, told apart by a non-empty comment_id, shows its author, an icon and the
 * addressee.
 */
package com.zalderio.snowbeer.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.CRETimeUtils;

/**
 * 回复消息 adapter
 *
 */

public class ReplyAdapter extends BaseQuickAdapter<TaskCommentEntity, BaseViewHolder> {


    public ReplyAdapter() {
        super(R.layout.item_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCommentEntity item) {

        TextView tvReplay = helper.getView(R.id.tv_reply_name);
        ImageView imvCommit = helper.getView(R.id.imv_commit);
        TextView tvCommitName = helper.getView(R.id.tv_commit_name);
        TextView tvReplyTime = helper.getView(R.id.tv_reply_time);
        TextView tvContent = helper.getView(R.id.tv_reply_content);

        String time = "";
        // No date means an empty time, and a date with an empty time part is shown as stored. A
        // date plus a time is parsed as yyyy-MM-dd HH:mm and reformatted through TimeUtil.getTime.
        if (!TextUtils.isEmpty(item.getZcreateat())) {
            time = item.getZcreateat();
            if (!TextUtils.isEmpty(item.getZcreatim().trim())) {
                time = TimeUtil.getTime(CRETimeUtils.stringToLong(item.getZcreateat() + " " + item.getZcreatim(), "yyyy-MM-dd HH:mm"));
            }
        }
        tvReplyTime.setText(time);

        if (TextUtils.isEmpty(item.getComment_id())) {

            tvReplay.setVisibility(View.GONE);
            imvCommit.setVisibility(View.GONE);
            tvCommitName.setText(item.getUsrname());
            tvContent.setText(item.getZcomment());
        } else {
            // For a reply, the author moves to tv_reply_name and tv_commit_name holds the
            // addressee.
            tvReplay.setVisibility(View.VISIBLE);
            imvCommit.setVisibility(View.VISIBLE);
            tvReplay.setText(item.getUsrname());
            tvCommitName.setText(item.getTo_usrname());
            tvContent.setText(item.getZcomment());
        }

    }


}
