/*
 * Shows the terminal development result recorded for one visit, as a checked radio button and a
 * remark text. onCreateView inflates the layout and binds mRg and mEtRemark. onViewCreated then
 * reads the visit and the terminal from the activity's intent and loads one TerminalDevEntity. For
 * a visit that is not from today, it uses the first ZDKF entry of the stored DataBean. For today's
 * visit, it parses the JSON kept in the offline completed-visit record. If no entity is found, the
 * inflated form is left as it is.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

public class HistoryTerminalDevFragment extends BaseFragment {

    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;
    private TerminalDevEntity mTerminalDevEntity;

    /**
     * These are the codes compared against zzkfzt. Codes "1" to "4" check rb1 to rb4. "0" and any
     * other value leave every button unchecked.
     */
    public static final  String TYPE_EMPTY = "0";
    public static final  String TYPE_REACH = "1";
    public static final  String TYPE_PRI_REACH = "2";
    public static final  String TYPE_BREACH = "3";
    public static final  String TYPE_NOT_REACH = "4";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_terminal_dev, container, false);
        // The binding is kept in mUnbinder. It has to happen here, before onViewCreated uses mRg
        // and mEtRemark.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.terminal_dev);

        // Both extras are required, because each one is dereferenced below without a null check.
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");

        // For a past visit, the DataBean is found by the terminal's partner and the history type.
        // Only element 0 of ZDKF is used.
        if (mHistoryVisitEntity.getType() != HistoryType.today){
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (dataBean != null && Lists.isNotEmpty(dataBean.getZDKF())){
                mTerminalDevEntity = dataBean.getZDKF().get(0);
            }
        } else {
            //离线数据中有 就取离线数据
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());

            // Today's record is matched by partner and visit timestamp. Its terminalDev is a JSON
            // string and is parsed only when it is not empty.
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getTerminalDev())) {
                mTerminalDevEntity = GsonUtil.fromJson(completedVisitEntity.getTerminalDev(), TerminalDevEntity.class);
            }
        }
        if (mTerminalDevEntity != null){
            switch (mTerminalDevEntity.zzkfzt){
                case TYPE_REACH :
                    mRg.check(R.id.rb1);
                    break;
                case TYPE_PRI_REACH :
                    mRg.check(R.id.rb2);
                    break;
                case TYPE_BREACH :
                    mRg.check(R.id.rb3);
                    break;
                case TYPE_NOT_REACH :
                    mRg.check(R.id.rb4);
                    break;

            }
            // The remark is filled whenever an entity was found, even if its status code matched
            // no button.
            mEtRemark.setText(mTerminalDevEntity.zzdkfbz);
        }
    }
}
