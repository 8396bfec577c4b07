/*
 * Binds each supervision tracking record to one row of the inspection-track layout and opens a
 * detail screen when the row is tapped. convert fills the row's texts from the record's fields and
 * picks a terminal-type icon from the record's type code. It also installs a click listener that
 * packs the record and this adapter's type string into a bundle and starts
 * SuperintendDetailFragment in the hosting activity through IntentBuilder.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendDetailFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.UIUtils;

public class SuperintrndTrackingAdapter extends BaseQuickAdapter<SupervisorTrackEntity, BaseViewHolder> {
    /**
     * Used only as the context for starting the detail screen from a row click.
     */
    Activity mActivity;
    /**
     * The default "0" is always replaced, because the only constructor assigns it; it is passed on
     * unchanged to the detail screen.
     */
    String type = "0";
    public SuperintrndTrackingAdapter(Activity activity,String type) {
        // Every row uses the single layout item_inspection_track.
        super(R.layout.item_inspection_track);
        this.mActivity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SupervisorTrackEntity item) {
        if (item != null) {
            // Each label is a string resource with the raw value appended; the date row joins
            // crdat and crtim with one space between them.
            helper.setText(R.id.item_inspection_track_tvQuestion_number, UIUtils.getString(R.string.SuperintendTrackingFragment_questionnaire_num) + item.getObjectid());
            helper.setText(R.id.item_inspection_track_tvTerminalNumber, item.getZdbh());
            helper.setText(R.id.item_inspection_track_tvTerminalName, item.getZdmc());
            helper.setText(R.id.item_inspection_track_tvDate, UIUtils.getString(R.string.SuperintendTrackingFragment_question_date) + item.getCrdat() + " " + item.getCrtim());
            helper.setText(R.id.item_inspection_track_tvPerson, UIUtils.getString(R.string.SuperintendTrackingFragment_terminal_superintendent) + ":"+item.getPartner_name());

            TextView tvAQN = helper.getView(R.id.item_inspection_track_tvAQN);
            TextView tvJjQn=helper.getView(R.id.item_inspection_track_tvJjQn);
            helper.getView(R.id.item_inspection_track_imvType);
            TextView tvAdress=helper.getView(R.id.item_inspection_track_tvAdress);
            // Concatenating with an empty string turns the counts into text, so setText never gets
            // a raw number, which for an int would be read as a resource id.
            tvAQN.setText(""+item.getCount_total());
            tvJjQn.setText(""+item.getCount_close());
            tvAdress.setText(item.getZzadddetail());

            String two=item.getZzdlx();
            // A null code becomes "" because a switch on a null String throws
            // NullPointerException.
            if(TextUtils.isEmpty(two)){
                two="";
            }
            // Only the four listed codes set an image; any other code leaves the image view as it
            // is.
            switch (two){
                case "ZSNM01":
                    helper.setImageResource(R.id.item_inspection_track_imvType,R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.item_inspection_track_imvType,R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.item_inspection_track_imvType,R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.item_inspection_track_imvType,R.mipmap.ic_restrant);
                    break;


                default:
                    break;
            }



        }

        // A new listener is set on every bind, so a recycled row always opens the record it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen reads the record under DetailIssueBean; the whole bundle
                // travels as the KEY_PARAM extra, and type sits inside it under the same key.
                bundle.putParcelable(SuperintendDetailFragment.DetailIssueBean, item);
                bundle.putString("KEY_PARAM", type);
                IntentBuilder.Builder().putExtra("KEY_PARAM", bundle).startParentActivity(mActivity, SuperintendDetailFragment.class);

            }
        });
    }


}
