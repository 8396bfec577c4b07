/*
 * Binds terminal records to list rows, each showing a title, position, address, a row of tag
 * badges, a departure remark, a contact count, the last visit date and a collapsible button strip.
 * Each bind builds a label list from the record's fields and hands it to an anonymous TagAdapter
 * that inflates one badge view per label. It reads last-visit departure data and the contacts
 * stored for the record's partner. Expansion state lives in mFlagMap, keyed by partner;
 * updateBeerTerminal and addMoreBeerTerminal seed it, row clicks rewrite it, and convert reads it,
 * so rows must reach the adapter through those two methods.
 */
package com.zalderio.snowbeer.app.adapter.sales;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.TerminalLabelEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BucketBeerTerminalAdapter extends BaseQuickAdapter<BucketBeerTerminalEntity, BaseViewHolder> {
    /**
     * Expanded flag per partner id. Rows that share a partner id share one flag, so they expand
     * and collapse together.
     */
    private final Map<String, Boolean> mFlagMap = Maps.newHashMap();

    public BucketBeerTerminalAdapter() {
        // Every row uses this one layout; the views set in convert and the child click ids must
        // exist in it.
        super(R.layout.item_my_terminal_new2);
    }


    @Override
    protected void convert(BaseViewHolder helper, final BucketBeerTerminalEntity item) {
        helper.setText(R.id.tv_title, item.getNameorg1());
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition())); //显示客户列表序号
        helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());
        helper.setVisible(R.id.tv_bucket_beer_flag, true);
        TagFlowLayout tagView = helper.getView(R.id.tagflow);
        final LayoutInflater mInflater = LayoutInflater.from(tagView.getContext());
        // Labels are added in a fixed order (sale, high, type, xieyi, dingwei, xxyd, gxzd), and
        // this order is the order the badges appear in.
        List<TerminalLabelEntity> labelList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getZzfld00005v())) {
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("sale");
            terminalLabelEntity.setValues(item.getZzfld00005v());
            labelList.add(terminalLabelEntity);
        }
        // The high badge is added only for a non-empty code other than "08". For example, "03"
        // gives the zgd2 drawable, while "08" adds no badge.
        if (!TextUtils.isEmpty(item.getZzcommpointmag()) && !TextUtils.equals(item.getZzcommpointmag(), "08")) {
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("high");
            terminalLabelEntity.setValues(item.getZzcommpointmag());
            labelList.add(terminalLabelEntity);
        }
        if (!TextUtils.isEmpty(item.getZzstoretype1())) {
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("type");
            terminalLabelEntity.setValues(item.getZzstoretype1());
            labelList.add(terminalLabelEntity);
        }

        //是否签订协议
        if (!TextUtils.isEmpty(item.getZzprotocol()) && TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.yes_01)) ) {
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("xieyi");
            terminalLabelEntity.setValues(item.getZzprotocol());
            labelList.add(terminalLabelEntity);
        }

        //定位
        if ((TextUtils.isEmpty(item.getZzlatitude()) || TextUtils.isEmpty(item.getZzlongitude()))
                ||  (TextUtils.equals(""+item.getZzlatitude(), "4.9E-324") || TextUtils.equals(""+item.getZzlongitude(), "4.9E-324"))) {
            // Reached when either coordinate is empty or null, or when either one's text is
            // exactly "4.9E-324". Both of those count as having no location.
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("dingwei");
            terminalLabelEntity.setValues("dingwei");//依据字段里没有定位标识，这里随意传值，只控制标签是否显示
            labelList.add(terminalLabelEntity);
        }

      //信息一单
        if (!TextUtils.isEmpty(item.getInfo_flag())) {
            // Any non-empty info_flag shows the badge; its value is stored but never shown.
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("xxyd");
            terminalLabelEntity.setValues(item.getInfo_flag());
            labelList.add(terminalLabelEntity);
        }
        //共享终端
        if (!TextUtils.isEmpty(item.getStatus_share()) && (TextUtils.equals("1", item.getStatus_share())||TextUtils.equals("2", item.getStatus_share()))) {
            // Only status "1" or "2" adds the share badge. For example, "0" or "3" adds none.
            TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
            terminalLabelEntity.setKey("gxzd");
            terminalLabelEntity.setValues(item.getStatus_share());
            labelList.add(terminalLabelEntity);
        }


        // A new TagAdapter is built on every bind, so the badges always match the current record,
        // even in a recycled row.
        tagView.setAdapter(new TagAdapter<TerminalLabelEntity>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, TerminalLabelEntity entity) {
                // The view is inflated without attaching, because TagFlowLayout adds each returned
                // view itself.
                View view = mInflater.inflate(R.layout.terminal_labe_item,
                        tagView, false);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_xxyd = view.findViewById(R.id.tv_xxyd);
                TextView tv_sfgx = view.findViewById(R.id.tv_sfgx);
                TextView tv_sfxyd = view.findViewById(R.id.tv_sfxyd);
                TextView tv_sfdw = view.findViewById(R.id.tv_sfdw);
                TextView tv_yujin = view.findViewById(R.id.tv_yujin);
                TextView tv_label = view.findViewById(R.id.tv_label);
                ImageView imvType = view.findViewById(R.id.imvType);
                TextView iv_high = view.findViewById(R.id.iv_high);
                // Each badge view contains every possible widget, and the label's key decides
                // which single widget is made visible here.
                switch (entity.getKey()) {
                    case "high":
                        iv_high.setVisibility(View.VISIBLE);
                        // Codes 02 and 03 share one drawable, as do 04 and 05. A code not listed
                        // leaves iv_high visible but keeps the layout's own background.
                        switch (entity.getValues()) {
                            case "01":
                                iv_high.setBackgroundResource(R.drawable.ic_label_zgd1);
                                break;
                            case "02":
                            case "03":
                                iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                                break;
                            case "04":
                            case "05":
                                iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                                break;
                            case "07":
                                iv_high.setBackgroundResource(R.drawable.ic_label_zgd4);
                                break;
                            case "06":
                                iv_high.setBackgroundResource(R.drawable.ic_label_zgd5);
                                break;

                        }
                        break;
                    case "type":
                        imvType.setVisibility(View.VISIBLE);
                        switch (entity.getValues()) {
                            case "ZSNM01":
                                imvType.setBackgroundResource(R.mipmap.ic_ka);
                                break;
                            case "ZSNM02":
                                imvType.setBackgroundResource(R.mipmap.ic_tshop);
                                break;
                            case "ZSNM03":
                                imvType.setBackgroundResource(R.mipmap.ic_ktv);
                                break;
                            case "ZSNM04":
                                imvType.setBackgroundResource(R.mipmap.ic_restrant);
                                break;
                        }
                        break;
                    case "sale":
                        tv_name.setVisibility(View.VISIBLE);
                        tv_name.setTextColor(UIUtils.getColor(R.color.white));
                        // Any code outside 01–05 shows 暂无, and it uses the same type5 background
                        // as code 04.
                        switch (entity.getValues()) {
                            case "01":
                                tv_name.setText("完全");
                                tv_name.setBackgroundResource(R.drawable.state_type2_bg);
                                break;
                            case "02":
                                tv_name.setText("强势混销");//强势混销
                                tv_name.setBackgroundResource(R.drawable.state_type3_bg);
                                break;
                            case "03":
                                tv_name.setText("弱势混销");//弱势混销
                                tv_name.setBackgroundResource(R.drawable.state_type4_bg);
                                break;
                            case "04":
                                tv_name.setText("空白");//空白
                                tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                break;
                            case "05":
                                tv_name.setText("绝对强势");//绝对强势
                                tv_name.setBackgroundResource(R.drawable.state_type1_bg);
                                break;
                            default:
                                tv_name.setText("暂无");//暂无
                                tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                break;
                        }
                        break;
                    case "xxyd":
                        tv_xxyd.setVisibility(View.VISIBLE);
                        break;
                    case "gxzd":
                        tv_sfgx.setVisibility(View.VISIBLE);
                        break;
                    case "xieyi":
                        tv_sfxyd.setVisibility(View.VISIBLE);
                        break;
                    case "dingwei":
                        tv_sfdw.setVisibility(View.VISIBLE);
                        break;
                    case "yujin":
                        tv_yujin.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tv_label.setVisibility(View.VISIBLE);
                        tv_label.setText(entity.getValues());
                        break;
                }
                return view;
            }
        });

        //圈级网点标识
        if (TextUtils.isEmpty(item.getZzactimageshop())) {
            // The circle-level icon is shown only for a non-empty zzactimageshop other than "05".
            // For example, "05" and "" both hide it.
            helper.setVisible(R.id.iv_qjwd, false);
        } else {
            helper.setVisible(R.id.iv_qjwd, !TextUtils.equals(item.getZzactimageshop(), "05"));
        }

        //备注:离店在此处显示
        TextView tvRemark = helper.getView(R.id.tv_remark);
        // The remark is shown only when the record itself has zzarlm "1". Departure data from the
        // last visit can only replace the text of a remark already shown; it cannot make one
        // appear.
        if (TextUtils.equals(item.getZzarlm(), "1")) {//离店
            tvRemark.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getZzldbz())) {
                tvRemark.setText(UIUtils.getString(R.string.remark, "无"));
            } else {
                tvRemark.setText(UIUtils.getString(R.string.remark, item.getZzldbz()));
            }
            //最近拜访数据中有离店信息时，以其备注显示
            DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(item.getPartner());
            // Only the first departure entry is checked. If its zzarlm is "1", its note (or "无"
            // when the note is empty) replaces the record's own note.
            if(dataBean != null){
                List<DepatureEntity> departure = dataBean.getDepature();
                if (Lists.isNotEmpty(departure)) {
                    DepatureEntity depatureEntity = departure.get(0);
                    if (TextUtils.equals(depatureEntity.getZzarlm(), "1")) {//离店
                        tvRemark.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(depatureEntity.getZzldbz())) {
                            tvRemark.setText(UIUtils.getString(R.string.remark, "无"));
                        } else {
                            tvRemark.setText(UIUtils.getString(R.string.remark, depatureEntity.getZzldbz()));
                        }
                    }
                }
            }

        } else {
        //非离店时隐藏
            tvRemark.setVisibility(View.GONE);
        }

        //联系人查询
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
        // Contacts are counted by partner on each bind; a null or empty result shows 0.
        helper.setText(R.id.tv_num1, String.valueOf(list != null && list.size() > 0 ? list.size() : 0));

        //最近一次拜访时间
        if (!TextUtils.isEmpty(item.getBarrel_date())) {
            // A date of "0000-00-00" counts as no visit. Any other value is formatted through
            // StringUtils.getTime with the yyyy-MM-dd pattern before it goes into the date string.
            String data = "";
            if (TextUtils.equals(item.getBarrel_date(), "0000-00-00")) {
                data = UIUtils.getString(R.string.BucketBeerHomeFragment_tv_terminal_last_visit_date_none);
            } else {
                data = UIUtils.getString(R.string.BucketBeerHomeFragment_tv_terminal_last_visit_date,
                        StringUtils.getTime(item.getBarrel_date(),"yyyy-MM-dd"));
            }
            helper.setText(R.id.tv_visit_time, data);
        } else {
            // A missing barrel_date shows the same no-visit text as "0000-00-00".
            helper.setText(R.id.tv_visit_time, UIUtils.getString(R.string.BucketBeerHomeFragment_tv_terminal_last_visit_date_none));
        }

        //开始拜访按钮
        helper.setVisible(R.id.btn_start_visit, false);

        //展开内容
        if (mFlagMap.get(item.getPartner())) {
            // mFlagMap.get is unboxed here, so the record's partner must already be a key. The two
            // data methods below make sure of that; data set in any other way would break it.
            helper.setVisible(R.id.ll_expand_btns, true);
            helper.setImageDrawable(R.id.iv_arrow, UIUtils.getDrawable(R.mipmap.ic_arrowline_up_s));
        } else {
            helper.setVisible(R.id.ll_expand_btns, false);
            helper.setImageDrawable(R.id.iv_arrow, UIUtils.getDrawable(R.mipmap.ic_arrowline_down_n));
        }

        // A tap flips this partner's flag and sets every other partner's flag to false, so at most
        // one partner is expanded at a time. notifyDataSetChanged then rebinds all rows so that
        // those just collapsed update too.
        helper.itemView.setOnClickListener((v) -> {
            mFlagMap.put(item.getPartner(), !mFlagMap.get(item.getPartner()));
            for (Map.Entry<String, Boolean> map : mFlagMap.entrySet()) {
                if (!TextUtils.equals(item.getPartner(), map.getKey())) {
                    mFlagMap.put(map.getKey(), false);
                }
            }
            notifyDataSetChanged();
        });

        // Taps on these child views reach the BaseQuickAdapter item child click listener, which
        // the hosting screen sets, rather than the row toggle above.
        helper.addOnClickListener(R.id.btn_terminal_details)
                .addOnClickListener(R.id.btn_visit_history)
                .addOnClickListener(R.id.tv_dh)
                .addOnClickListener(R.id.btn_zxjh)
                .addOnClickListener(R.id.btn_bq);
    }

    /**
     * Replaces the whole list. The flags are rebuilt first, so each partner in the new data starts
     * collapsed before convert reads its flag.
     */
    public void updateBeerTerminal(List<BucketBeerTerminalEntity> terminalEntities) {
        mFlagMap.clear();
        for (BucketBeerTerminalEntity terminalEntity : terminalEntities)
            mFlagMap.put(terminalEntity.getPartner(), false);
        this.setNewData(terminalEntities);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of records. Flags for earlier partners are kept, so an open row stays open;
     * but a new record whose partner is already present resets that shared flag to false. With no
     * items, it only refreshes the list.
     */
    public void addMoreBeerTerminal(List<BucketBeerTerminalEntity> terminalEntities) {
        if (Lists.isNotEmpty(terminalEntities)) {
            for (BucketBeerTerminalEntity terminalEntity : terminalEntities)
                mFlagMap.put(terminalEntity.getPartner(), false);
            this.addData(terminalEntities);
        }
        notifyDataSetChanged();
    }

}
