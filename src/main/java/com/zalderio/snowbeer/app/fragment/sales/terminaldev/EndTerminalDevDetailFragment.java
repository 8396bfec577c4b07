/*
 * A screen where the user writes a note that ends negotiation for the plan named by "KEY_ID" and
 * sends it from a toolbar submit item. The model is created on attach, the view is inflated and
 * bound in onCreateView, and onViewCreated sets the title, adds the menu item and reads the plan
 * id. submit sends the trimmed note together with the plan id to the model.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.model.VisitItemModel;

/**
 * @desc 终止发展详情
 */
public class EndTerminalDevDetailFragment extends BaseFragment<VisitItemModel> {
    
    @BindView(R.id.et_input2)
    EditText etInput;
    Unbinder unbinder;
    View view;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Neither this field nor ll is used by the code below.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;
    private String mDevPlanId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mModel = new VisitItemModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.end_terminal_dev_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.end_negotiation);
        initView();
        initData();
    }

    private void initData() {
        mDevPlanId = getActivity().getIntent().getStringExtra("KEY_ID");
    }

    private void initView() {
        mToolbar.getMenu()
                .add(Menu.NONE, 0, 1, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener((item) -> {
            submit();
            return true;
        });
    }

    @Override
    protected void submit() {
        // Empty or whitespace-only notes return without any message, so nothing is sent.
        if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
            return;
        }
        mModel.submitEndNegotiations(mDevPlanId, etInput.getText().toString().trim());
    }
}
