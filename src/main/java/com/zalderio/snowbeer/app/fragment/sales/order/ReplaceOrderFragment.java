/*
 * Shows the order hub screen: a list of order-status rows taken from a string array, plus a create
 * button. On view creation it makes the status bar transparent, builds the list, then asks
 * OrderModel.orderLogin for a login entity, which OrderLoginHelper stores. The create button and
 * row taps both read that stored entity back and refuse to navigate while it is absent, so the
 * request has to succeed before either works. All rows share one binder that resets the title
 * styling through restoreTitleStyle before making per-row changes, because RecyclerView reuses
 * item views.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class ReplaceOrderFragment extends BaseFragment<OrderModel> {
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_create)
    LinearLayout mLlCreate;
    private CommonAdapter mAdapter;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The model is built here in onAttach so it already exists when onViewCreated runs
        // initData.
        mModel = new OrderModel(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_replace_order, container, false);
        // Fills the @BindView fields, which stay null until this runs, so initView can only be
        // called afterwards, as onViewCreated does.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draw the layout behind a transparent status bar
        Window window = getActivity().getWindow();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so the
        // flag is added first; all of these settings change the host activity's window, not just
        // this fragment.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setTitle(R.string.replace_order);
        initView();
        initData();
    }

    private void initData() {
        mModel.orderLogin(new JsonCallback<ResponseJson<OrderLoginEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<OrderLoginEntity>> response) {
                super.onSuccess(response);
                // Nothing is saved unless the call succeeded with a body and non-null data, so a
                // failed request leaves the helper holding whatever it had before.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    OrderLoginEntity data = response.body().data;
                    if (data != null) {
                        OrderLoginHelper.getInstance().save(data);
                    }
                }
            }
        }.setCancelableDialog(false));
    }

    private void initView() {
        mLlCreate.setOnClickListener(v -> {
            // A null result means no login entity has been saved, for example because initData's
            // request failed; the user gets a short toast and nothing opens.
            OrderLoginEntity data = OrderLoginHelper.getInstance().query();
            if(data == null){
                SnowToast.showShort("请重新进入页面获取token信息", false);
                return;
            }
            IntentBuilder.Builder().startParentActivity(getActivity(), SelectCustomerFragment.class);
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        // Each bind starts from a neutral state (title style restored, icon shown, description
        // hidden), and only the matching branch below changes it; titles are matched to string
        // resources case-insensitively.
        mAdapter = new CommonAdapter<String>(R.layout.item_replace_order, (helper, item) -> {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item);
            restoreTitleStyle(tvTitle);
            ImageView ivHead = helper.getView(R.id.iv_head);
            ivHead.setVisibility(View.VISIBLE);
            TextView tvDesc = helper.getView(R.id.tv_desc);
            tvDesc.setVisibility(View.GONE);
            // The my-order row is styled as a section header, with a leading line drawable in
            // place of the icon and a blue bold 18dp title. Without the restore call above, a
            // recycled view that once held this row would keep that blue bold title on a plain
            // status row.
            if (item.equalsIgnoreCase(getString(R.string.my_order))) {
                Drawable drawable = this.getResources().getDrawable(R.drawable.shape_line);
                // setCompoundDrawablesRelative draws a drawable at its current bounds, which start
                // empty, so the intrinsic size is set first or nothing would show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvTitle.setCompoundDrawablesRelative(drawable, null, null, null);
                ivHead.setVisibility(View.GONE);
                tvTitle.setTextColor(this.getResources().getColor(R.color.c_4695E6));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvDesc.setText(R.string.check_all_order);
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                tvDesc.setTextColor(this.getResources().getColor(R.color.color_989898));
                tvDesc.setBackground(null);
            } else if (item.equalsIgnoreCase(getString(R.string.temp_storage))) {
                tvDesc.setText("99+");
                ivHead.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_temp_storage));
            } else if (item.equalsIgnoreCase(getString(R.string.deliverying))) {
                tvDesc.setText("2");
                ivHead.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_deliverying));
            } else if (item.equalsIgnoreCase(getString(R.string.out_stock))) {
                ivHead.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_out_stock));
            } else if (item.equalsIgnoreCase(getString(R.string.completed))) {
                ivHead.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_completed));
            } else if (item.equalsIgnoreCase(getString(R.string.cancelled))) {
                ivHead.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_canceled));
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same guard as the create button: tapping any row, including the my-order header,
            // needs the saved login entity.
            OrderLoginEntity data = OrderLoginHelper.getInstance().query();
            if(data == null){
                SnowToast.showShort("请重新进入页面获取token信息", false);
                return;
            }
            // The tapped row's position is passed along with the OrderTabFragment class, so it
            // refers to the row order of array_terminal_order.
            startActivity(OrderTabFragment.class, position);
        });
        mRecyclerView.setAdapter(mAdapter);

        // Arrays.asList gives a fixed-size list backed by the resource array.
        List<String> arrayTerminalOrder = Arrays.asList(getResources().getStringArray(R.array.array_terminal_order));
        mAdapter.setNewData(arrayTerminalOrder);
    }


    private void restoreTitleStyle(TextView tvTitle) {
        // The tag under R.id.tv_title holds the title's original style: [0] text colors, [1] text
        // size in pixels, [2] typeface, and [3] the four relative compound drawables (start, top,
        // end, bottom). The binder calls this method first, so the first call for a TextView only
        // records the style, and it does so before any row-specific change.
        Object[] style = (Object[]) tvTitle.getTag(R.id.tv_title);
        if (style == null) {
            style = new Object[]{tvTitle.getTextColors(), tvTitle.getTextSize(), tvTitle.getTypeface(), tvTitle.getCompoundDrawablesRelative()};
            tvTitle.setTag(R.id.tv_title, style);
            return;
        }
        tvTitle.setTextColor((ColorStateList) style[0]);
        // getTextSize returned pixels, so the unit has to be COMPLEX_UNIT_PX. For example, a
        // stored 42f on a 3x-density screen restores to 14sp, whereas the default sp unit would
        // give 42sp, three times larger.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) style[1]);
        tvTitle.setTypeface((Typeface) style[2]);
        Drawable[] drawables = (Drawable[]) style[3];
        tvTitle.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    protected void addDefaultItemDecoration() {
        // Guards against a call made before binding. Each call adds one more decoration, so
        // calling this twice would draw every divider twice.
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
        }
    }
}
