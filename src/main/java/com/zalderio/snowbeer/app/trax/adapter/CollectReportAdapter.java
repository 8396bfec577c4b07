/*
 * Binds a multi-type list for a collected shelf report made of header rows of summary figures,
 * cover-title rows and product rows, with each type mapped to a layout in the constructor. Header
 * figures come from whichever report head is non-null: the circle head or the AI result. If both
 * are set, the AI block runs second and overwrites the text. Tapping a new or missing cover block
 * in the header marks the matching product rows in the shared data list, rebinds everything and
 * posts a scroll event for the first match; marked rows then play a one-shot background fade. The
 * sort arrows and the cover value only post EventBus events for a subscriber to act on, while the
 * constructor's sortType picks which arrow is drawn as active.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.trax.entity.CollectReportItemEntity;
import com.zalderio.snowbeer.app.trax.event.CollectReportGetCoverEvent;
import com.zalderio.snowbeer.app.trax.event.ProductFaceSortEvent;
import com.zalderio.snowbeer.app.trax.event.ScrollToItemEvent;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;
import com.zalderio.snowbeer.app.utils.PopupWindowUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each entity's getItemType must return one of the seven constants below; the switch in convert
 * has no default branch, so any other type is left unbound.
 */
public class CollectReportAdapter extends BaseMultiItemQuickAdapter<CollectReportItemEntity, BaseViewHolder> {

    /**
     * Types 1 to 7 cover the header, three cover-title kinds (missing, new, normal) and three
     * product kinds of the same split; the header click handlers select product rows by the NEW
     * and MISS kinds.
     */
    public static final int TYPE_HEADER = 0x1;
    public static final int TYPE_MISS_COVER = 0x2;
    public static final int TYPE_NEW_COVER = 0x3;
    public static final int TYPE_NORMAL_COVER = 0x4;
    public static final int TYPE_PRODUCT_MISS = 0x5;
    public static final int TYPE_PRODUCT_NEW = 0x6;
    public static final int TYPE_PRODUCT_NORMAL = 0x7;
    /**
     * Head of the AI report; when null, its header block in convert is skipped and it never blocks
     * the header taps.
     */
    private RespAiReport.ResultDTO mResultDTO;
    /**
     * Head of the circle report; when null, its header block is skipped, so with both heads null
     * the header keeps whatever text its layout already had.
     */
    private RespCircleAiReport.EsHead mEsHead;
    private boolean mFromCircle;
    /**
     * Arrow state for the header: 2 draws the up arrow active, 1 draws the down arrow active and
     * anything else draws both inactive. Only the constructor sets it, so the arrow click handlers
     * change the icons but not this field, and each rebind of the header redraws from this value.
     */
    private int sortType = 0;

    /**
     * The data list goes to the base adapter and is what getData() returns later; the header tap
     * handlers change selection and animation flags on these same entity objects.
     */
    public CollectReportAdapter(List<CollectReportItemEntity> data, RespAiReport.ResultDTO reportData, RespCircleAiReport.EsHead esHead, int sortType, boolean fromCircle) {
        super(data);
        this.sortType = sortType;
        this.mEsHead = esHead;
        this.mResultDTO = reportData;
        this.mFromCircle = fromCircle;
        // The three cover types share one layout and the three product types share another, so
        // convert reaches the same view ids within each group and tells the kinds apart only by
        // colour and by the selection rules.
        addItemType(TYPE_HEADER, R.layout.collect_report_header_recycle_item);
        addItemType(TYPE_MISS_COVER, R.layout.collect_report_cover_title_recycle_item);
        addItemType(TYPE_NEW_COVER, R.layout.collect_report_cover_title_recycle_item);
        addItemType(TYPE_NORMAL_COVER, R.layout.collect_report_cover_title_recycle_item);
        addItemType(TYPE_PRODUCT_MISS, R.layout.collect_report_product_recycle_item);
        addItemType(TYPE_PRODUCT_NEW, R.layout.collect_report_product_recycle_item);
        addItemType(TYPE_PRODUCT_NORMAL, R.layout.collect_report_product_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectReportItemEntity item) {
        // Views are recycled between rows of the same type, so each branch must set every colour,
        // text and listener it relies on, or a row can show values left by the row the view held
        // before.
        switch (item.getItemType()) {
            case TYPE_HEADER:
                if (mEsHead != null) {
                    // TextUtils.equals accepts null, so a null or unknown cover flag keeps "--";
                    // only exactly "1" or "0" maps to the standard or unstandard string.
                    String cover = "--";
                    if (TextUtils.equals(mEsHead.getZproduct_cover(), "1")) {
                        cover = mContext.getString(R.string.text_standard);
                    } else if (TextUtils.equals(mEsHead.getZproduct_cover(), "0")) {
                        cover = mContext.getString(R.string.text_unstandard);
                    }
                    helper.setText(R.id.tv_product_cover_value, cover);
                    // Setting the listener on every bind replaces the one left by any earlier bind
                    // of this view; the event carries no data, so the subscriber must read the
                    // report itself.
                    helper.getView(R.id.tv_product_cover_value).setOnClickListener(v -> {
                        EventBus.getDefault().post(new CollectReportGetCoverEvent());
                    });
                    // An empty or null rate shows "--", and any other value gets a percent sign:
                    // "35.2" becomes "35.2%". In this circle block an empty diff shows "", while
                    // the AI block below shows "--".
                    helper.setText(R.id.tv_this_product_rate, TextUtils.isEmpty(mEsHead.getZmain_shelf()) ? "--" : mEsHead.getZmain_shelf() + "%");
                    helper.setText(R.id.tv_this_product_rate_diff, TextUtils.isEmpty(mEsHead.getZshelf_increase()) ? "" : mEsHead.getZshelf_increase() + "%");
                    // setTextColor gets the raw value without the percent sign and only changes
                    // colour when the value has a sign, so an unsigned diff keeps the colour of
                    // whatever the recycled view last showed.
                    setTextColor(helper, mEsHead.getZshelf_increase(), R.id.tv_this_product_rate_diff);
                    helper.setText(R.id.tv_competitive_product_rate, TextUtils.isEmpty(mEsHead.getZmain_shelf2()) ? "--" : mEsHead.getZmain_shelf2() + "%");
                    helper.setText(R.id.tv_competitive_product_rate_diff, TextUtils.isEmpty(mEsHead.getZshelf_increase2()) ? "" : mEsHead.getZshelf_increase2() + "%");
                    setTextColor(helper, mEsHead.getZshelf_increase2(), R.id.tv_competitive_product_rate_diff);
                    // Counts and their diffs are passed through unchanged; the diff strings are
                    // expected to carry their own sign, which setTextColor reads for the colour.
                    helper.setText(R.id.tv_this_product_total_face, mEsHead.getZfacing_count());
                    helper.setText(R.id.tv_this_product_total_face_diff, mEsHead.getZfacing_increase());
                    setTextColor(helper, mEsHead.getZfacing_increase(), R.id.tv_this_product_total_face_diff);
                    helper.setText(R.id.tv_this_product_cover, mEsHead.getZsku());
                    helper.setText(R.id.tv_this_product_cover_diff, mEsHead.getZsku_increase());
                    setTextColor(helper, mEsHead.getZsku_increase(), R.id.tv_this_product_cover_diff);
                    helper.setText(R.id.tv_this_product_cover_new, mEsHead.getZnew_cover());
                    helper.setText(R.id.tv_this_product_cover_defect, mEsHead.getZmissing_cover());

                    helper.setText(R.id.tv_competitive_product_total_face, mEsHead.getZfacing_count2());
                    helper.setText(R.id.tv_competitive_product_total_face_diff, mEsHead.getZfacing_increase2());
                    setTextColor(helper, mEsHead.getZfacing_increase2(), R.id.tv_competitive_product_total_face_diff);
                    helper.setText(R.id.tv_competitive_product_cover, mEsHead.getZsku2());
                    helper.setText(R.id.tv_competitive_product_cover_diff, mEsHead.getZsku_increase2());
                    setTextColor(helper, mEsHead.getZsku_increase2(), R.id.tv_competitive_product_cover_diff);
                    helper.setText(R.id.tv_competitive_product_cover_new, mEsHead.getZnew_cover2());
                    helper.setText(R.id.tv_competitive_product_cover_defect, mEsHead.getZmissing_cover2());
                    // Called from each header block, so the arrows get listeners and icons on
                    // every header bind, twice when both heads are set.
                    setSortView(helper);
                }
                // Same fields as the circle block, read through the AI getters; because this runs
                // second, its values win whenever both heads are non-null.
                if (mResultDTO != null) {
                    String cover = "--";
                    if (TextUtils.equals(mResultDTO.getProductCover(), "1")) {
                        cover = mContext.getString(R.string.text_standard);
                    } else if (TextUtils.equals(mResultDTO.getProductCover(), "0")) {
                        cover = mContext.getString(R.string.text_unstandard);
                    }
                    helper.setText(R.id.tv_product_cover_value, cover);
                    helper.getView(R.id.tv_product_cover_value).setOnClickListener(v -> {
                        EventBus.getDefault().post(new CollectReportGetCoverEvent());
                    });
                    helper.setText(R.id.tv_this_product_rate, TextUtils.isEmpty(mResultDTO.getMainShelf()) ? "--" : mResultDTO.getMainShelf() + "%");
                    // Unlike the circle block, an empty diff here shows "--"; setTextColor then
                    // returns early for it, so the colour is left unchanged.
                    helper.setText(R.id.tv_this_product_rate_diff, TextUtils.isEmpty(mResultDTO.getMainShelfIncrease()) ? "--" : mResultDTO.getMainShelfIncrease() + "%");
                    setTextColor(helper, mResultDTO.getMainShelfIncrease(), R.id.tv_this_product_rate_diff);
                    helper.setText(R.id.tv_competitive_product_rate, TextUtils.isEmpty(mResultDTO.getNoSnowMainShelf()) ? "--" : mResultDTO.getNoSnowMainShelf() + "%");
                    helper.setText(R.id.tv_competitive_product_rate_diff, TextUtils.isEmpty(mResultDTO.getNoSnowMainShelfIncrease()) ? "--" : mResultDTO.getNoSnowMainShelfIncrease() + "%");
                    setTextColor(helper, mResultDTO.getNoSnowMainShelfIncrease(), R.id.tv_competitive_product_rate_diff);
                    helper.setText(R.id.tv_this_product_total_face, mResultDTO.getSnowFacing());
                    helper.setText(R.id.tv_this_product_total_face_diff, mResultDTO.getSnowFacingIncrease());
                    setTextColor(helper, mResultDTO.getSnowFacingIncrease(), R.id.tv_this_product_total_face_diff);
                    helper.setText(R.id.tv_this_product_cover, mResultDTO.getSnowSku());
                    helper.setText(R.id.tv_this_product_cover_diff, mResultDTO.getSnowSkuIncrease());
                    setTextColor(helper, mResultDTO.getSnowSkuIncrease(), R.id.tv_this_product_cover_diff);
                    helper.setText(R.id.tv_this_product_cover_new, mResultDTO.getSnowNewCover());
                    helper.setText(R.id.tv_this_product_cover_defect, mResultDTO.getSnowMissingCover());

                    helper.setText(R.id.tv_competitive_product_total_face, mResultDTO.getNoSnowFacing());
                    helper.setText(R.id.tv_competitive_product_total_face_diff, mResultDTO.getNoSnowFacingIncrease());
                    setTextColor(helper, mResultDTO.getNoSnowFacingIncrease(), R.id.tv_competitive_product_total_face_diff);
                    helper.setText(R.id.tv_competitive_product_cover, mResultDTO.getNoSnowSku());
                    helper.setText(R.id.tv_competitive_product_cover_diff, mResultDTO.getNoSnowSkuIncrease());
                    setTextColor(helper, mResultDTO.getNoSnowSkuIncrease(), R.id.tv_competitive_product_cover_diff);
                    helper.setText(R.id.tv_competitive_product_cover_new, mResultDTO.getNoSnowNewCover());
                    helper.setText(R.id.tv_competitive_product_cover_defect, mResultDTO.getNoSnowMissingCover());
                    setSortView(helper);
                }

                // Handles a tap on own-product new covers. The exact string "+0" from either
                // non-null head means there is nothing to show, so the toast appears instead; a
                // null head never blocks, so with both heads null the rows are always marked.
                helper.setOnClickListener(R.id.cl_this_product_cover_new, v -> {
                    String plus = "+0";
                    if ((mEsHead == null || !TextUtils.equals(mEsHead.getZnew_cover(), plus)) &&
                            (mResultDTO == null || !TextUtils.equals(mResultDTO.getSnowNewCover(), plus))) {
                        // Every row is visited: TYPE_PRODUCT_NEW rows are marked (selected and
                        // animated) only when their flag is "1", and all other rows, header and
                        // cover titles included, are cleared. If a row carries both product
                        // objects, the list DTO is applied second and decides the result.
                        List<CollectReportItemEntity> data = getData();
                        int index = 0;
                        for (CollectReportItemEntity re : data) {
                            if (re.getItemType() == TYPE_PRODUCT_NEW) {
                                RespCircleAiReport.EtProduct etProduct = re.getEtProduct();
                                if (etProduct != null) {
                                    re.setEnableAnmation(TextUtils.equals(etProduct.getZis_snow(), "1"));
                                    re.setSelected(TextUtils.equals(etProduct.getZis_snow(), "1"));
                                    if (TextUtils.equals(etProduct.getZis_snow(), "1") && index == 0) {
                                        // index stays 0 until the first match, so later matches no
                                        // longer overwrite it; 0 also means "none found", so a
                                        // first match at position 0 posts no scroll.
                                        index = data.indexOf(re);
                                    }
                                }
                                RespAiReport.CoverListDTO.ResultDataListDTO snowDto = re.getListDto();
                                if (snowDto != null) {
                                    re.setEnableAnmation(TextUtils.equals(snowDto.getIsSnow(), "1"));
                                    re.setSelected(TextUtils.equals(snowDto.getIsSnow(), "1"));
                                    if (TextUtils.equals(snowDto.getIsSnow(), "1") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                            } else {
                                re.setEnableAnmation(false);
                                re.setSelected(false);
                            }
                        }
                        // The full rebind makes convert read the new flags, so marked rows start
                        // their fade and cleared rows go back to white.
                        notifyDataSetChanged();
                        if (index != 0) {
                            // The posted index is the row's position in getData() and does not
                            // include any header views counted by getHeaderLayoutCount.
                            EventBus.getDefault().post(new ScrollToItemEvent(index));
                        }
                    } else {
                        // Shown when a head reports "+0" new covers for own products; the rows are
                        // left as they were.
                        SnowToast.showShort(R.string.txt_no_this_product_cover_new, false);
                    }
                });

                // Same flow for own-product missing covers: TYPE_PRODUCT_MISS rows whose flag is
                // "1" are marked, and every other row is cleared.
                helper.setOnClickListener(R.id.cl_this_product_cover_defect, v -> {
                    String plus = "+0";
                    if ((mEsHead == null || !TextUtils.equals(mEsHead.getZmissing_cover(), plus)) &&
                            (mResultDTO == null || !TextUtils.equals(mResultDTO.getSnowMissingCover(), plus))) {
                        List<CollectReportItemEntity> data = getData();
                        int index = 0;
                        for (CollectReportItemEntity re : data) {
                            // Only missing-cover product rows can be marked here, so a tap on this
                            // block also clears any marks made earlier by the new-cover block.
                            if (re.getItemType() == TYPE_PRODUCT_MISS) {
                                RespCircleAiReport.EtProduct etProduct = re.getEtProduct();
                                if (etProduct != null) {
                                    re.setEnableAnmation(TextUtils.equals(etProduct.getZis_snow(), "1"));
                                    re.setSelected(TextUtils.equals(etProduct.getZis_snow(), "1"));
                                    if (TextUtils.equals(etProduct.getZis_snow(), "1") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                                RespAiReport.CoverListDTO.ResultDataListDTO snowDto = re.getListDto();
                                if (snowDto != null) {
                                    re.setEnableAnmation(TextUtils.equals(snowDto.getIsSnow(), "1"));
                                    re.setSelected(TextUtils.equals(snowDto.getIsSnow(), "1"));
                                    if (TextUtils.equals(snowDto.getIsSnow(), "1") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                            } else {
                                re.setEnableAnmation(false);
                                re.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        if (index != 0) {
                            EventBus.getDefault().post(new ScrollToItemEvent(index));
                        }
                    } else {
                        SnowToast.showShort(R.string.txt_no_this_product_cover_defect, false);
                    }
                });

                // Same flow for competitor new covers: the "+0" test reads the second-set fields,
                // and TYPE_PRODUCT_NEW rows are marked when their flag is "0" instead of "1".
                helper.setOnClickListener(R.id.cl_competitive_product_cover_new, v -> {
                    String plus = "+0";
                    if ((mEsHead == null || !TextUtils.equals(mEsHead.getZnew_cover2(), plus)) &&
                            (mResultDTO == null || !TextUtils.equals(mResultDTO.getNoSnowNewCover(), plus))) {
                        List<CollectReportItemEntity> data = getData();
                        int index = 0;
                        for (CollectReportItemEntity re : data) {
                            if (re.getItemType() == TYPE_PRODUCT_NEW) {
                                RespCircleAiReport.EtProduct etProduct = re.getEtProduct();
                                if (etProduct != null) {
                                    // A flag of "0" is the value that also shows tv_product_type
                                    // on product rows; a null or other flag leaves the row
                                    // unmarked.
                                    re.setEnableAnmation(TextUtils.equals(etProduct.getZis_snow(), "0"));
                                    re.setSelected(TextUtils.equals(etProduct.getZis_snow(), "0"));
                                    if (TextUtils.equals(etProduct.getZis_snow(), "0") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                                RespAiReport.CoverListDTO.ResultDataListDTO snowDto = re.getListDto();
                                if (snowDto != null) {
                                    re.setEnableAnmation(TextUtils.equals(snowDto.getIsSnow(), "0"));
                                    re.setSelected(TextUtils.equals(snowDto.getIsSnow(), "0"));
                                    if (TextUtils.equals(snowDto.getIsSnow(), "0") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                            } else {
                                re.setEnableAnmation(false);
                                re.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        if (index != 0) {
                            EventBus.getDefault().post(new ScrollToItemEvent(index));
                        }
                    } else {
                        SnowToast.showShort(R.string.txt_no_competitiv_product_cover_new, false);
                    }
                });

                // Same flow for competitor missing covers: TYPE_PRODUCT_MISS rows whose flag is
                // "0" are marked, and all other rows are cleared.
                helper.setOnClickListener(R.id.cl_competitive_product_cover_defect, v -> {
                    String plus = "+0";
                    if ((mEsHead == null || !TextUtils.equals(mEsHead.getZmissing_cover2(), plus)) &&
                            (mResultDTO == null || !TextUtils.equals(mResultDTO.getNoSnowMissingCover(), plus))) {
                        List<CollectReportItemEntity> data = getData();
                        int index = 0;
                        for (CollectReportItemEntity re : data) {
                            if (re.getItemType() == TYPE_PRODUCT_MISS) {
                                RespCircleAiReport.EtProduct etProduct = re.getEtProduct();
                                if (etProduct != null) {
                                    re.setEnableAnmation(TextUtils.equals(etProduct.getZis_snow(), "0"));
                                    re.setSelected(TextUtils.equals(etProduct.getZis_snow(), "0"));
                                    if (TextUtils.equals(etProduct.getZis_snow(), "0") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                                RespAiReport.CoverListDTO.ResultDataListDTO snowDto = re.getListDto();
                                if (snowDto != null) {
                                    re.setEnableAnmation(TextUtils.equals(snowDto.getIsSnow(), "0"));
                                    re.setSelected(TextUtils.equals(snowDto.getIsSnow(), "0"));
                                    if (TextUtils.equals(snowDto.getIsSnow(), "0") && index == 0) {
                                        index = data.indexOf(re);
                                    }
                                }
                            } else {
                                re.setEnableAnmation(false);
                                re.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        if (index != 0) {
                            EventBus.getDefault().post(new ScrollToItemEvent(index));
                        }
                    } else {
                        SnowToast.showShort(R.string.txt_no_competitiv_product_cover_defect, false);
                    }
                });
                break;
            // The three cover-title branches differ only in colours: the text colour and icon tint
            // share one colour and the row background uses another, and each branch sets all three
            // because the views are recycled.
            case TYPE_MISS_COVER:
                helper.setText(R.id.tv, item.getTitle());
                helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.c_ED5A4A));
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFF2F1));
                ImageView ivMiss = helper.getView(R.id.iv);
                // setImageTintList is an ImageView method added in API 21, so this bind needs that
                // platform level.
                ivMiss.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.c_ED5A4A)));
                break;
            case TYPE_NEW_COVER:
                helper.setText(R.id.tv, item.getTitle());
                helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_2986E6));
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF7FF));
                ImageView ivNew = helper.getView(R.id.iv);
                ivNew.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.color_2986E6)));
                break;
            case TYPE_NORMAL_COVER:
                helper.setText(R.id.tv, item.getTitle());
                helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_666666));
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF0F1));
                ImageView ivNormal = helper.getView(R.id.iv);
                ivNormal.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.color_666666)));
                break;
            case TYPE_PRODUCT_MISS:
            case TYPE_PRODUCT_NEW:
            case TYPE_PRODUCT_NORMAL:
                // The circle product is applied first and the list DTO second, so when both are
                // present the DTO's values are the ones shown.
                RespCircleAiReport.EtProduct etProduct = item.getEtProduct();
                if (etProduct != null) {
                    helper.setText(R.id.tv_product_name, etProduct.getZzprd_crmname());
                    helper.setText(R.id.tv_face_change, etProduct.getZfacing_change());
                    // An empty or null facing count or layer count shows the txt_none string
                    // instead of a blank.
                    helper.setText(R.id.tv_face, TextUtils.isEmpty(etProduct.getZfacing_count()) ? mContext.getString(R.string.txt_none) : etProduct.getZfacing_count());
                    helper.setText(R.id.tv_layer, TextUtils.isEmpty(etProduct.getZzlayer()) ? mContext.getString(R.string.txt_none) : etProduct.getZzlayer());
                    // The product-type label is shown only for a flag of exactly "0", and the AI
                    // result label only for a type of exactly "2"; null or other values hide them.
                    helper.setVisible(R.id.tv_product_type, TextUtils.equals(etProduct.getZis_snow(), "0"));
                    helper.setVisible(R.id.tv_ai_result, TextUtils.equals(etProduct.getZztype(), "2"));
                }
                RespAiReport.CoverListDTO.ResultDataListDTO listDTO = item.getListDto();
                if (listDTO != null) {
                    helper.setText(R.id.tv_product_name, listDTO.getCrmProductName());
                    helper.setText(R.id.tv_face_change, listDTO.getFacingCountChange());
                    helper.setText(R.id.tv_face, TextUtils.isEmpty(listDTO.getFacingCount()) ? mContext.getString(R.string.txt_none) : listDTO.getFacingCount());
                    helper.setText(R.id.tv_layer, TextUtils.isEmpty(listDTO.getLayerCount()) ? mContext.getString(R.string.txt_none) : listDTO.getLayerCount());
                    helper.setVisible(R.id.tv_product_type, TextUtils.equals(listDTO.getIsSnow(), "0"));
                    helper.setVisible(R.id.tv_ai_result, TextUtils.equals(listDTO.getType(), "2"));
                }
                // Selected rows go through startAnimator; unselected rows are reset to white so a
                // recycled view doesn't keep a highlight from its last row.
                if (item.isSelected()) {
                    startAnimator(helper, item);
                } else {
                    helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                helper.getView(R.id.tv_layer).setOnClickListener(v -> {
                    TextView layerValue = (TextView) v;
                    // The bubble formats whatever text the layer view currently shows, so it also
                    // shows the txt_none string when no layer count was bound.
                    PopupWindowUtils.showSingleTextBubblePopupMenu(v, mContext.getString(R.string.TerminalCheckFragment_pop_layer, layerValue.getText()));
                });
                break;
        }
    }

    /**
     * Plays the highlight fade once per tap. The flag is cleared before the animation starts, so
     * later rebinds of the same row from scrolling or notify calls take the else branch and set
     * the final colour at once instead of replaying.
     */
    private void startAnimator(BaseViewHolder helper, CollectReportItemEntity item) {
        if (item.isEnableAnmation()) {
            item.setEnableAnmation(false);
            // ArgbEvaluator blends each colour channel separately between the two ints, giving the
            // animator integer colours to apply frame by frame.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), -1, mContext.getResources().getColor(R.color.color_EFF7FF));
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int currentColor;
                    // Background fades from white to the highlight color
                    currentColor = (int) animator.getAnimatedValue();
                    // The listener stops once the view no longer shows this row, so a view rebound
                    // to another row within the 1000 ms keeps the colour that row set.
                    if (helper.getAdapterPosition() != getData().indexOf(item) + getHeaderLayoutCount()) {
                        // Adapter positions count header views added to the adapter, hence the
                        // getHeaderLayoutCount term in the check: with one header view, data index
                        // 4 sits at position 5. An unbound view reports -1 and also fails the
                        // check.
                        animator.cancel();
                        return;
                    }
                    helper.itemView.setBackgroundColor(currentColor);
                }
            });
            // The fade takes 1000 ms; its last frame is the same colour the else branch sets
            // directly.
            colorAnimation.setDuration(1000);
            colorAnimation.start();
        } else {
            // Selected rows whose fade has already played show the end colour directly.
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF7FF));
        }
    }

    /**
     * Colours a diff by its sign. The "+" test comes first, so "+3" turns green in the count views
     * and white in the two rate diff views; "-2" gets c_ED5A4A. A value with neither sign, such as
     * "0", or an empty value keeps its current colour.
     */
    private void setTextColor(BaseViewHolder helper, String text, @IdRes int id) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.contains("+")) {
            if (id == R.id.tv_this_product_rate_diff || id == R.id.tv_competitive_product_rate_diff) {
                helper.setTextColor(id, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setTextColor(id, mContext.getResources().getColor(R.color.forestgreen));
            }
        } else if (text.contains("-")) {
            helper.setTextColor(id, mContext.getResources().getColor(R.color.c_ED5A4A));
        }
    }

    /**
     * The up arrow posts ProductFaceSortEvent(2) and the down arrow posts 1, the same codes
     * sortType uses for the icons below. Each click swaps both icons at once, so the arrows show
     * the choice before any subscriber reloads the list.
     */
    private void setSortView(BaseViewHolder helper) {
        ImageView ivUp = helper.getView(R.id.iv_up);
        ImageView ivDown = helper.getView(R.id.iv_down);
        ivUp.setOnClickListener(v -> {
            Drawable first = mContext.getResources().getDrawable(R.drawable.product_iv_up1);
            ivUp.setImageDrawable(first);
            Drawable second = mContext.getResources().getDrawable(R.drawable.product_iv_down2);
            ivDown.setImageDrawable(second);
            EventBus.getDefault().post(new ProductFaceSortEvent(2));
        });
        ivDown.setOnClickListener(v -> {
            Drawable first = mContext.getResources().getDrawable(R.drawable.product_iv_up2);
            ivUp.setImageDrawable(first);
            Drawable second = mContext.getResources().getDrawable(R.drawable.product_iv_down1);
            ivDown.setImageDrawable(second);
            EventBus.getDefault().post(new ProductFaceSortEvent(1));
        });
        // The icons come from sortType on every bind, so after a rebind they follow the
        // constructor value rather than the last arrow tapped; the default 0 draws both arrows
        // inactive.
        if (sortType == 2) {
            ivUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_up1));
            ivDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_down2));
        } else if (sortType == 1) {
            ivUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_up2));
            ivDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_down1));
        } else {
            ivUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_up2));
            ivDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_iv_down2));
        }

    }
}
