/*
 * Lets the user type in a product by hand, with a name, a quantity and an amount, and hands it
 * back to the previous screen over EventBus rather than as an activity result. The intent extra
 * "addproduct_type", read in onViewCreated, sets both the title and which event type submit posts.
 * The toolbar's complete item is the only trigger for submit. After posting the event, submit
 * closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.energize;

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

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 激励 手动 添加投入实物（特制品） 和  添加 活动赠品
 */
public class AddProductActivityFragment extends BaseFragment {

    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Read from the launching activity's intent. A value of 1, which is also the default when the
     * extra is absent, means the gift mode; any other value means the input-goods mode.
     */
    int addproduct_type;
    View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new BaseModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_product_activity, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addproduct_type = getBaseActivity().getIntent().getIntExtra("addproduct_type", 1);
        // The title follows the mode: "添加赠品" for 1 and "添加投入实物" for any other value.
        setTitle(addproduct_type == 1 ? "添加赠品" : "添加投入实物");

        initView();
    }

    private void initView() {
        // The complete item and its listener are only added when the base class has a toolbar;
        // without one, submit cannot be reached from this screen.
        if (mToolbar != null) {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_complete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }
        EdInputemoji.setInputDecimal(et_money, 10);
        EdInputemoji.setInputDecimal(et_num, 9);
    }

    @Override
    protected void submit() {
        super.submit();
        String Name = et_name.getText().toString();
        // Only the name is checked. Quantity and amount may be empty strings and are passed on
        // unchanged.
        if (TextUtils.isEmpty(Name)) {
            SnowToast.showError("请输入名称");
            return;
        }
        String Num = et_num.getText().toString();
        String Money = et_money.getText().toString();

        String guid = StringUtils.getUid();

        EnergizeAddproductBean.EtProductBean bean = new EnergizeAddproductBean.EtProductBean();
        bean.setProduct_text(Name);
        // The entry is marked chosen from the start, so the receiver gets it as already selected.
        bean.setChoose(true);
        bean.setZamount(Money);
        bean.setZquantity(Num);
        bean.setProduct_guid(guid);
        // product_id is set to the typed name, so two hand-entered items with the same name share
        // a product_id, while each gets its own value from StringUtils.getUid as its guid.
        bean.setProduct_id(Name);

        // Mode 1 posts ENERGIZEADDPRODUCT2 and every other mode posts ENERGIZEADDPRODUCT4, so the
        // subscriber must listen for the type that matches the mode it launched.
        if (addproduct_type == 1) {
            EventBus.getDefault().post(new SimpleEvent<>(SimpleEventType.ENERGIZEADDPRODUCT2, bean));
        } else {//添加投入实物
            EventBus.getDefault().post(new SimpleEvent<>(SimpleEventType.ENERGIZEADDPRODUCT4, bean));
        }
        finish();
    }


}
