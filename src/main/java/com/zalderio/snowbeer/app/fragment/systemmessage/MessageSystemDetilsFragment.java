/*
 * Shows one system message in detail. The view is inflated from its own layout and the screen
 * title is set. The message is then read from the hosting activity's intent and written into four
 * text views: title, formatted creation time, creator and body.
 */
package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;

/**
 * One system message, passed in as the parcelable KEY_PARAM.
 */
public class MessageSystemDetilsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate without attaching, because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_message_system_detils, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_message_detail);
        // Read from the activity's intent rather than the fragment's arguments, so the message is
        // whatever the activity was started with.
        SystemMessageBean.ContBean item = getActivity().getIntent().getParcelableExtra(FragmentParentActivity.KEY_PARAM);
        // With no message the title is already set, and the four text views keep whatever their
        // layout gives them.
        if (item == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_time)).setText(TimeUtil.getTime(item.getCreate_date()));
        ((TextView) view.findViewById(R.id.tv_name)).setText("创建人:" + item.getCreaterName());
        ((TextView) view.findViewById(R.id.tv_content)).setText(item.getContent());
    }
}
