/*
 * Popup that shows two agreement texts from a list of AgreementBean: the first bean with vtype "1"
 * and the first with vtype "2", each rendered from HTML into its own TextView. Two tab labels
 * switch which text is visible and swap their underline drawables. A confirm label dismisses the
 * popup. The constructor must call initView before initData, because initData writes into the
 * views that initView looks up.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.AgreementBean;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.List;

public class XieYiPopHolder extends PopupWindow {


    TextView tv_yh;
    TextView tv_ys;
    TextView tv_notice;
    TextView tv_notice2;
    TextView tv_sure;


    View view;
    Context context;

    List<AgreementBean> datas;

    public XieYiPopHolder(Context context,List<AgreementBean> datas) {

        this.context = context;
        this.datas = datas;
        view = LayoutInflater.from(context).inflate(R.layout.xieyi_pop, null);
        setContentView(view);
        // Being outside-touchable and focusable, with a background drawable set, lets a tap
        // outside the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        initView();
        initData();
    }

    private void initData() {
        // Stays empty when no bean has vtype "1", so the notice view then shows no text; only the
        // first matching bean is used.
        String notice = "";
        for(AgreementBean bean:datas){
            if(TextUtils.equals(bean.getVtype(),"1")){
                notice = bean.getContent();
                break;
            }
        }

        // The fromHtml overload with a flag needs API 24 (N); older devices use the deprecated
        // one-argument form.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(notice,Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(notice);
        tv_notice.setText(spanned);

        String notice2 = "";
        for(AgreementBean bean:datas){
            if(TextUtils.equals(bean.getVtype(),"2")){
                notice2 = bean.getContent();
                break;
            }
        }

        Spanned spanned2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(notice2,Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(notice2);
        tv_notice2.setText(spanned2);
    }

    private void initView() {

        tv_yh = (TextView) view.findViewById(R.id.tv_yh);
        tv_ys = (TextView) view.findViewById(R.id.tv_ys);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        tv_notice2 = (TextView) view.findViewById(R.id.tv_notice2);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        // Selecting the first tab gives it the xieyi_bottom_line underline and the other tab
        // xieyi_bottom_line2, and shows only the first notice. The second listener mirrors this.
        tv_yh.setOnClickListener(v -> {
            tv_yh.setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getDrawable(R.drawable.xieyi_bottom_line));
            tv_ys.setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getDrawable(R.drawable.xieyi_bottom_line2));
            tv_notice.setVisibility(View.VISIBLE);
            tv_notice2.setVisibility(View.GONE);
        });

        tv_ys.setOnClickListener(v -> {
            tv_yh.setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getDrawable(R.drawable.xieyi_bottom_line2));
            tv_ys.setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getDrawable(R.drawable.xieyi_bottom_line));
            tv_notice.setVisibility(View.GONE);
            tv_notice2.setVisibility(View.VISIBLE);
        });

        tv_sure.setOnClickListener(v -> {
            dismiss();
        });
    }
}
