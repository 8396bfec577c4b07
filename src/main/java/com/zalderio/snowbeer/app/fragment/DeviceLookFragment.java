/*
 * Fragment with a text field and a button. onViewCreated sets the title and a click handler, which
 * checks the entry and then starts DevicesLookListFragment in a parent activity.
 */
package com.zalderio.snowbeer.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.SnowToast;

/**
 * Asks for a user number and opens that user's bound devices.
 */
public class DeviceLookFragment extends BaseFragment {
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_look, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("串号查询");
        tv_btn.setOnClickListener(v -> {
            // Because of the trim, input made only of spaces counts as empty and shows the error
            // instead of searching.
            String num = et_num.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                SnowToast.showError("请输入用户编号");
                return;
            }
            // The trimmed text is passed under the extra key "SORT_POTION", so any receiver must
            // look it up by that exact key.
            IntentBuilder.Builder().putExtra("SORT_POTION", num).startParentActivity(getBaseActivity(), DevicesLookListFragment.class);
        });
    }
}
