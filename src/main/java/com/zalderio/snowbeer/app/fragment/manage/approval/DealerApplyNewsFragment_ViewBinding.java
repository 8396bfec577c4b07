/*
 * Binds DealerApplyNewsFragment's a_appnews views: a CircleImageView, five texts, an
 * ExpandableTextView, a LinearLayout and a RecyclerView. It also binds a bottom layout and three
 * f_applynews action texts whose taps all go to onViewClicked, which receives the tapped view.
 * unbind nulls all thirteen fields, then removes the three listeners through their kept
 * references, and throws if it is called a second time.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DealerApplyNewsFragment_ViewBinding implements Unbinder {
    private DealerApplyNewsFragment target;
    /**
     * One reference per action text, kept only so unbind can detach each listener.
     */
    private View viewFApplynewsTvInvalid;
    private View viewFApplynewsTvReapply;
    private View viewFApplynewsTvReturn;

    @UiThread
    public DealerApplyNewsFragment_ViewBinding(final DealerApplyNewsFragment target, View source) {
        this.target = target;

        View view;
        // The checked cast means the layout must use the de.hdodenhof CircleImageView class for
        // this id.
        target.aAppnewsImvHead = Utils.findRequiredViewAsType(source, R.id.a_appnews_imvHead, "field 'aAppnewsImvHead'", CircleImageView.class);
        target.aAppnewsTvName = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvName, "field 'aAppnewsTvName'", TextView.class);
        // The field is spelled aAppnewsvJobTitle while the id is a_appnews_tvJobTitle; the field
        // name must match the fragment's declaration, not the id.
        target.aAppnewsvJobTitle = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvJobTitle, "field 'aAppnewsvJobTitle'", TextView.class);
        target.aAppnewsTvType = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvType, "field 'aAppnewsTvType'", TextView.class);
        target.aAppnewsTvTime = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvTime, "field 'aAppnewsTvTime'", TextView.class);
        target.aAppnewsTvState = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvState, "field 'aAppnewsTvState'", TextView.class);
        // This view is checked as the app's ExpandableTextView, so a plain TextView at this id
        // fails binding here.
        target.aAppnewsTvRemark = Utils.findRequiredViewAsType(source, R.id.a_appnews_tvRemark, "field 'aAppnewsTvRemark'", ExpandableTextView.class);
        target.aAppnewsLayoutJd = Utils.findRequiredViewAsType(source, R.id.a_appnews_layoutJd, "field 'aAppnewsLayoutJd'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_appnews_list, "field 'mRecyclerView'", RecyclerView.class);
        // Each action text is found once and serves as both a field and a click target; its
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.f_applynews_tvInvalid, "field 'fApplynewsTvInvalid' and method 'onViewClicked'");
        target.fApplynewsTvInvalid = Utils.castView(view, R.id.f_applynews_tvInvalid, "field 'fApplynewsTvInvalid'", TextView.class);
        viewFApplynewsTvInvalid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_applynews_tvReapply, "field 'fApplynewsTvReapply' and method 'onViewClicked'");
        target.fApplynewsTvReapply = Utils.castView(view, R.id.f_applynews_tvReapply, "field 'fApplynewsTvReapply'", TextView.class);
        viewFApplynewsTvReapply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fApplynewsLayoutBootom is a plain field with no listener; its spelling must match the
        // fragment's field exactly.
        target.fApplynewsLayoutBootom = Utils.findRequiredViewAsType(source, R.id.f_applynews_layoutBootom, "field 'fApplynewsLayoutBootom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.f_applynews_tvReturn, "field 'fApplynewsTvReturn' and method 'onViewClicked'");
        target.fApplynewsTvReturn = Utils.castView(view, R.id.f_applynews_tvReturn, "field 'fApplynewsTvReturn'", TextView.class);
        viewFApplynewsTvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerApplyNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aAppnewsImvHead = null;
        target.aAppnewsTvName = null;
        target.aAppnewsvJobTitle = null;
        target.aAppnewsTvType = null;
        target.aAppnewsTvTime = null;
        target.aAppnewsTvState = null;
        target.aAppnewsTvRemark = null;
        target.aAppnewsLayoutJd = null;
        target.mRecyclerView = null;
        target.fApplynewsTvInvalid = null;
        target.fApplynewsTvReapply = null;
        target.fApplynewsLayoutBootom = null;
        target.fApplynewsTvReturn = null;

        // Listeners are removed through the kept references, because the matching target fields
        // were nulled just above.
        viewFApplynewsTvInvalid.setOnClickListener(null);
        viewFApplynewsTvInvalid = null;
        viewFApplynewsTvReapply.setOnClickListener(null);
        viewFApplynewsTvReapply = null;
        viewFApplynewsTvReturn.setOnClickListener(null);
        viewFApplynewsTvReturn = null;
    }
}
