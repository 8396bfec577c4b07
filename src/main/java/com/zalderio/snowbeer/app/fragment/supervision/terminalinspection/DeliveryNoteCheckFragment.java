/*
 * Shows the delivery notes of one terminal for a chosen day. The user marks each product line as
 * passed or not and can add photos, a signature and a remark to each note before submitting the
 * result. onViewCreated reads the terminal, picks a field-visibility configuration, then loads the
 * month's markers into the calendar (getMonth) and the day's notes into rows (getDeliveryData,
 * then addItems, then addItem). The photo holders and signature views sit in lists whose positions
 * match mNoteEntities, and returned images are routed by a stored row index. The isSave flag is
 * cleared on every day load and set after a successful submit, and it decides whether switching
 * days or pressing back asks first.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.CalendarHolder;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.DeliveryNoteEntity;
import com.zalderio.snowbeer.app.entity.DeliveryNoteListEntity;
import com.zalderio.snowbeer.app.entity.SalesCheckTypeRespEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.CalendarEvent;
import com.zalderio.snowbeer.app.event.MonthEvent;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.CheckItem;
import com.zalderio.snowbeer.app.model.DeliveryNoteModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.DeleveryDataJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 送货单验证
 */

public class DeliveryNoteCheckFragment extends BaseConfigFragment<DeliveryNoteModel> implements FragmentBackHelper {

    private CalendarHolder mCalendarHolder;
    /**
     * One photo holder per note row, in the same order as mNoteEntities; setPhoto and
     * onActivityResult look a row up by its position here.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * Signature image view of each note row, in the same position order as mNoteEntities; a view's
     * tag stores its own position here.
     */
    private List<ImageView> mIvSigns = Lists.newArrayList();
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Selected day as yyyyMMdd; getMonth uses only its first six characters as the month key.
     */
    private String mDate;
    /**
     * Notes of the selected day as returned by the model; the rows, mAddPhotoViewHolders and
     * mIvSigns are built from it in this order.
     */
    private List<DeliveryNoteEntity> mNoteEntities;
    /**
     * Reassigned to a fresh list on every product bind, so it only refers to the list of the
     * product bound most recently.
     */
    private List<CheckItem> mCheckItems;
    /**
     * Row whose signature screen is open; onActivityResult reads it when the signature comes back.
     */
    private int mSignIndex;
    private String mType;
    /**
     * Row whose photo holder last reported a tap through its R.id.del tag, so photo results can be
     * passed to that holder; -1 until one does.
     */
    private int index = -1;
    /**
     * Last day tapped on the calendar; after a submit succeeds the fragment moves to this day if
     * it differs from mDate.
     */
    private String newDate;
    /**
     * 当前月的内容是否已经保存过
     */
    private boolean isSave = false;
    /**
     * Indexed by row, like mNoteEntities; onActivityResult pads it with empty strings so any row
     * can be set.
     */
    private List<String> photoIds = Lists.newArrayList();   //缓存签名id

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here, before onViewCreated issues any load through it.
        mModel = new DeliveryNoteModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.delivery_note_check);
        startLocation();
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // Without a terminal nothing is configured or loaded, and the screen stays empty.
        if (mTerminalEntity == null) return;
        mType = mTerminalEntity.getType();
        // A terminal whose code equals BaseConfig.tmp gets the unregistered-terminal configuration
        // whatever its type; otherwise the type picks one of three queries. An unmatched type
        // leaves mShowHiddenEntities as it was before the sort.
        if(TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)){
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryUnRegistoryTerminalConfig("ZTAB0001EZ", mTerminalEntity.getZzact_id());
        }else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001EZ",
                    mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001EZ", mTerminalEntity);
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001EZ",
                    mTerminalEntity.getZzact_id(), "nearterminal");
        }
        mShowHiddenEntities = ListCustomSortUtils.deliverlist(mShowHiddenEntities);
        // Starts on today's date; getMonth and getDeliveryData both read this value.
        mDate = TimeUtil.format(System.currentTimeMillis(), "yyyyMMdd");
        initCalendar();
        // getMonth fills the calendar markers and getDeliveryData builds the rows for mDate; both
        // use mTerminalEntity, so they must run after it is set.
        getMonth();
        getDeliveryData();
        createOfflineDatadir("送货单验证");
    }

    /**
     * Rebuilds the row area from mNoteEntities. When there are no notes it shows a single remark
     * field with its own submit button in place of the rows.
     */
    private void addItems() {
        mAddPhotoViewHolders.clear();
        mIvSigns.clear();
        mLlItem.removeAllViews();
        VerticalViewHolder holder;
        if (Lists.isNotEmpty(mNoteEntities)) {
            for (DeliveryNoteEntity noteEntity : mNoteEntities) {
                addItem(noteEntity);
            }
        }else {
            // Fallback for a day with no notes: the request carries only the remark, terminal,
            // day, user, region and flow number, with no note data.
            final DeliveryNoteCheckFragment fragment = this;
            holder = VerticalViewHolder.createView(mLlItem, R.string.text_remarks, "", true, 200);
            OneButtonViewHolder.createView(mLlItem, R.string.text_submit, view -> {
                DeliveryNoteListEntity entity = new DeliveryNoteListEntity();
                entity.remark = holder.getInputText();
                entity.tmncd = fragment.mTerminalEntity.getZzddzdbh();
                entity.docdate = fragment.mDate;
                entity.appuser = Global.getAppuser();
                String area = Global.getUser().getSales_area();
                if (area!=null){
                    // Removes every "O " from the sales area before it is sent as the region code,
                    // so "O 1001" becomes "1001".
                    area = area.replace("O ", "");
                }
                entity.regioncd = area;
                // The flow number comes from the check record that queryCheck() returns with no
                // arguments.
                CompletedTerminalCheckEntity terminalCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
                entity.flowNum = terminalCheckEntity.guid;
                mModel.submitDelivery(entity, aBoolean ->{
                    //成功提交之后调用一次getMonth()方法
                    isSave = true;
                    // Marking the day as saved lets the next calendar switch or back press skip
                    // the confirmation.
                    getMonth();
                } );
            });
        }
    }

    /**
     * Inflates the view for one note and appends it to mLlItem. The row has a product list, a
     * check-state picker for each product, a radio group, a signature view, a photo holder, a
     * remark field and a submit button, and edits are written straight into the note and product
     * objects.
     */
    private void addItem(DeliveryNoteEntity noteListEntity) {
        // Rows are only built once a field configuration has been loaded.
        if (mShowHiddenEntities == null) return;
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.delivery_note_check_recycle_item, null);
        RecyclerView rvProduct = view.findViewById(R.id.rv_product);
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        rvProduct.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(ConvertUtils.dp2px(1))
                .color(Color.LTGRAY)
                .build());

        final DeliveryNoteCheckFragment fragment = this;
        // The field configuration is walked on each product bind. Only entries with dispFlag "1"
        // and a known field code become read-only cells in a two-column grid, in configuration
        // order.
        CommonAdapter rvAdapter = new CommonAdapter<SalesCheckTypeRespEntity>(R.layout.delivery_note_check_product_recycle_item, (helper, item) -> {
            RecyclerView rv = helper.getView(R.id.rv_product_sub);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mCheckItems = Lists.newArrayList();
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                if (!entity.getDispFlag().equals("1")) {
                    continue;
                }
                switch (entity.getField()) {
                    case "ZZDDSHMC":
                        mCheckItems.add(new CheckItem(R.string.pcmc, item.productnm));
                        break;
                    case "ZZJHSL":
                        mCheckItems.add(new CheckItem(R.string.jhsl, item.amount));
                        break;
                    case "ZZDW":
                        mCheckItems.add(new CheckItem(R.string.dw, item.unit));
                        break;
                    case "ZZDJ":
                        mCheckItems.add(new CheckItem(R.string.dj, item.price));
                        break;
                    case "ZZYWLX":
                        mCheckItems.add(new CheckItem(R.string.ywlx, item.businesstype));
                        break;
                    case "ZZCKLX":
                        mCheckItems.add(new CheckItem(R.string.cklx, item.outtype));
                        break;
                    case "ZZKDRQ":
                        mCheckItems.add(new CheckItem(R.string.kdrq, item.docdate));
                        break;
                }

            }
            CommonAdapter adapter = new CommonAdapter<CheckItem>(R.layout.item_grid, (helper1, item1) -> {
                helper1.setText(R.id.text1, item1.title);
                EditText text = helper1.getView(R.id.edit);
                text.setText(item1.value);
                // The grid cells display values only; making them not focusable keeps them from
                // being edited.
                text.setFocusable(false);
                text.setHint("");
            });
            rv.setAdapter(adapter);
            adapter.setNewData(mCheckItems);

            EditText etState = helper.getView(R.id.ed_check_num);
            TextView tvState = helper.getView(R.id.tv_check_state);
            tvState.setOnClickListener(v1 -> {
                // The choice's position in R.array.check_state sets ispass: position 0 gives
                // "true", position 1 gives "false", and any later position gives an empty string.
                List<String> status = Arrays.asList(getResources().getStringArray(R.array.check_state));
                BottomSheetDialogHolder.createDialog(fragment.getContext(), status, (adapter1, view1, position) -> {
                    tvState.setText(status.get(position));
                    // The count field (with its caption) appears only for the second choice. It is emptied on every
                    // change, so an old count is not carried over.
                    ((View) etState.getParent()).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    item.ispass = (position == 0 ? "true" : (position == 1 ? "false" : ""));
                    // isCheck marks the product as reviewed; submit refuses to send until every
                    // product in every note has it set.
                    item.isCheck = true;
                    etState.setText("");
                });
            });
            // The counted amount entered here is kept in realamount, and submit keeps it only when
            // the product is marked "false".
            etState.setInputType(InputType.TYPE_CLASS_NUMBER);
            etState.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        item.realamount = "";
                    } else {
                        item.realamount = s.toString();
                    }
                }
            });
        });
        rvProduct.setAdapter(rvAdapter);
        // The product list shows the note's rec entries, the same objects that submit later checks
        // and sends.
        rvAdapter.setNewData(noteListEntity.rec);
        TextView title = view.findViewById(R.id.title);
        // Tapping the outbound number title folds or unfolds this note's product list.
        title.setText(getString(R.string.ckdh) + ":" + noteListEntity.outsn);
        title.setOnClickListener(v -> {
            if (rvProduct.getVisibility() == View.VISIBLE) {
                rvProduct.setVisibility(View.GONE);
            } else {
                rvProduct.setVisibility(View.VISIBLE);
            }
        });

        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        // The radio group appears only when the ZZDDSFDD field is configured for display. Until a
        // button is picked, isgsxlxtdd keeps whatever value the note already had.
        rg.setVisibility(checkNeedShow("ZZDDSFDD") ? View.VISIBLE : View.GONE);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                noteListEntity.isgsxlxtdd = ("true");
            } else if (checkedId == R.id.rb2) {
                noteListEntity.isgsxlxtdd = ("false");
            }
        });
        ImageView ivSign = view.findViewById(R.id.iv_sign);
        // The tag is the row's position, taken as the list size before this view is added, and so
        // it matches the note's position in mNoteEntities.
        ivSign.setTag(R.id.iv_sign, mIvSigns.size());
        ivSign.setOnClickListener(v -> {
            mSignIndex = (int) v.getTag(R.id.iv_sign);
            // Opens the signature screen with request code 1, which onActivityResult uses to tell
            // signatures apart from photos.
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "送货单验证").putExtra("KEY_IMAGE_TYPE", "Z0025")
                    .startParentActivity(fragment.getActivity(), SignFragment.class, 1);
        });
        mIvSigns.add(ivSign);
        LinearLayout llPhoto = view.findViewById(R.id.ll_photos);

        // The holder receives this row's position, and its callback stores the position tagged on
        // the tapped view in index so that a returned photo reaches this holder.
        AddPhotoViewHolder photoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), llPhoto,
                true, null, 4, mAddPhotoViewHolders.size(), view1 -> index = (int) view1.getTag(R.id.del));
        mAddPhotoViewHolders.add(photoViewHolder);
        LinearLayout llRemark = view.findViewById(R.id.ll_remark);
        // The remark field appears only when ZZSNRJH_BZ is configured for display; whatever is
        // typed goes into the note's desc.
        llRemark.setVisibility(checkNeedShow("ZZSNRJH_BZ") ? View.VISIBLE : View.GONE);
        EditText etRemark = view.findViewById(R.id.et_remark);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    noteListEntity.desc = "";
                } else {
                    noteListEntity.desc = s.toString();
                }
            }
        });
        // Every row's button calls the same submit(), which validates and sends all notes of the
        // day together.
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            submit();
        });
        mLlItem.addView(view);
    }

    @Subscribe
    public void onMessageEvent(MonthEvent event) {
        if (event != null) {
            // The event's date becomes the selected day, and only the calendar markers for its
            // month are reloaded.
            mDate = TimeUtil.format(event.mDate.getTime(), "yyyyMMdd");
            getMonth();
        }
    }

    /**
     * Clears the rows and their holder lists, then asks for the month's delivery markers. The
     * reply is stored in the local check record and shown on the calendar.
     */
    private void getMonth() {
        mAddPhotoViewHolders.clear();
        mIvSigns.clear();
        if (mLlItem != null) {
            mLlItem.removeAllViews();
        }
        // The month key is the first six characters of mDate (yyyyMM). An empty date is sent as an
        // empty string, and a date of six or fewer characters is sent unchanged.
        mModel.getMonth(TextUtils.isEmpty(mDate) ? "" : (mDate.length() > 6 ? mDate.substring(0, 6) : mDate),
                mTerminalEntity.getZzddzdbh(), deliveryDataEntities -> {
                    setSalesCheck(deliveryDataEntities);
                    for (DeliveryDataEntity entity : deliveryDataEntities) {
                        // Each marker's yyyyMMdd time is turned into its day of the month for the
                        // calendar.
                        entity.day = TimeUtil.stringToDate(entity.time, "yyyyMMdd").getDate();
                    }
                    mCalendarHolder.setRenwu(deliveryDataEntities);
                });
    }

    @Subscribe
    public void onMessageEvent(CalendarEvent event) {
        if (event != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mCalendarHolder.getCalendar().getCurrentYear());
            // The calendar holder's month is 1-based while Calendar.MONTH is 0-based, so a
            // displayed month of 3 becomes 2.
            calendar.set(Calendar.MONTH, mCalendarHolder.getCalendar().getCurrentMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, event.selectDay);
            //获取日期
            newDate = TimeUtil.format(calendar.getTimeInMillis(), "yyyyMMdd");
            if(!isSave){   //检查是否存在未上传的图片、数据
                // The cancel button does nothing, so mDate and the rows stay as they were. Only
                // the confirm button switches days.
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.is_submit), (DialogInterface.OnClickListener) (dialog, which) -> {
                }, R.string.text_cancel,(DialogInterface.OnClickListener) (dialog, which) -> {
                    mDate = newDate;
                    mCalendarHolder.setCalendarDraw();
                    //允许切换成功之后 清空这些内容
                    mNoteEntities = null;
                    mDate = newDate;
                    mAddPhotoViewHolders.clear();
                    mIvSigns.clear();
                    mLlItem.removeAllViews();
                    getDeliveryData();
                },R.string.text_confirm);
            }else{
                mCalendarHolder.setCalendarDraw();
                mDate = newDate;
                getDeliveryData();
            }
        }
    }

    private void initCalendar() {
        mCalendarHolder = CalendarHolder.createView(mLinearLayout, 0, null, integer -> {
        });
    }



    /**
     * Gives each note its storage target, zone and bucket from the TCOS entity, and up to four
     * photo ids and one signature id. It also registers each photo and signature through
     * addImageEntity under this screen's offline type.
     */
    private void setPhoto() {
        // The photo type depends only on whether the terminal type equals the dealer-check
        // SUPERVISION value.
        String type = TextUtils.equals(mTerminalEntity.getType(), CompleteddDealerCheckEntity.SUPERVISION) ? "Z0026" : "Z0035";
        String id = mTerminalEntity.getZzddzdbh();
        String terminal_name = "";
        // A terminal with no code gets the R.string.wzczd name; otherwise the partner name is
        // used, or zzddzdmc when the partner name is empty.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdbh())) {
            terminal_name = getString(R.string.wzczd);
        }else{
            terminal_name = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        }
        List<ImageEntity> imageEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(mNoteEntities)) {
            TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
            for (int i = 0; i < mNoteEntities.size(); i++) {
                DeliveryNoteEntity noteEntity = mNoteEntities.get(i);
                noteEntity.target = (tcosEntity.getTarget());
                noteEntity.zones = (tcosEntity.getZone());
                noteEntity.bucket = (tcosEntity.getBucket());
                // The four slots are reset first, so photos removed since the last submit do not
                // keep old ids.
                noteEntity.p1no = ("");
                noteEntity.p2no = ("");
                noteEntity.p3no = ("");
                noteEntity.p4no = ("");
                // A note gets photos only when a holder exists at its position. Photos are placed
                // in slots in order; any photo after the fourth is still registered but gets no
                // slot.
                if (mAddPhotoViewHolders.size() > i) {
                    List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolders.get(i).getDatas();
                    if (Lists.isNotEmpty(photoEntities)) {
                        for (int j = 0; j < photoEntities.size(); j++) {
                            PhotoUploadEntity PhotoUploadEntity = photoEntities.get(j);
                            String photoId = PhotoUploadEntity.getPhotoId();
                            addImageEntity("送货单验证", photoId, id, type, PhotoUploadEntity.getPhoto(), terminal_name);
                            switch (j) {
                                case 0:
                                    noteEntity.p1no = (photoId);
                                    break;
                                case 1:
                                    noteEntity.p2no = (photoId);
                                    break;
                                case 2:
                                    noteEntity.p3no = (photoId);
                                    break;
                                case 3:
                                    noteEntity.p4no = (photoId);
                                    break;
                            }
                        }
                    }
                }
                // The signature id is sent only if the signature file is still on disk. Its id is
                // taken from photoIds at the same row position.
                noteEntity.elecsign=("");
                if (mIvSigns.size() > i && !TextUtils.isEmpty(noteEntity.elecsignUrl) && FileUtils.isFileExists(noteEntity.elecsignUrl)){
                    noteEntity.elecsign = (photoIds.get(i));
                    addImageEntity("送货单验证", noteEntity.elecsign, id, "Z0025", noteEntity.elecsignUrl, terminal_name);
                }
            }
        }
        if (imageEntities.size() > 0) {
            ImageEntityHelper.getInstance().save(imageEntities);
        }
    }

    @Override
    protected void submit() {
        // setPhoto runs before validation, so photo and signature ids are already written into the
        // notes even if the check below stops the submit.
        setPhoto();
        DeliveryNoteListEntity entity = new DeliveryNoteListEntity();
        entity.appuser = Global.getAppuser();
        if (Lists.isNotEmpty(mNoteEntities)) {
            for (DeliveryNoteEntity noteEntity : mNoteEntities) {
                if (Lists.isNotEmpty(noteEntity.rec)) {
                    for (SalesCheckTypeRespEntity respEntity : noteEntity.rec) {
                        if (!respEntity.isCheck) {
                            SnowToast.showShort(R.string.please_completed_check, false);
                            return;
                        }
                        // A passed product's counted amount is the expected amount cut at the
                        // decimal point, so "12.50" becomes "12". A "false" product keeps the
                        // count that was typed in, and any other state gets an empty count.
                        if (TextUtils.equals(respEntity.ispass, "true")) {
                            String amount = respEntity.amount;
                            if (!TextUtils.isEmpty(amount)) {
                                int dot = amount.indexOf(".");
                                respEntity.realamount = dot >= 0 ? amount.substring(0, dot) : amount;
                            }
                        } else if (!TextUtils.equals(respEntity.ispass, "false")) {
                            respEntity.realamount = "";
                        }
                    }
                }
            }
        }
        // All notes of the day are sent in one request along with terminal, day, user, region and
        // flow number.
        entity.data = mNoteEntities;
        entity.tmncd = mTerminalEntity.getZzddzdbh();
        entity.docdate = mDate;
        entity.appuser = Global.getAppuser();
        String area = Global.getUser().getSales_area();
        if (area!=null){
            area = area.replace("O ", "");
        }
        entity.regioncd = area;
        CompletedTerminalCheckEntity terminalCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        entity.flowNum = terminalCheckEntity.guid;
        mModel.submitDelivery(entity, aBoolean -> {
                    // Dropping the notes and calling getMonth clears the rows. They are rebuilt
                    // only if the user tapped a different day while this day was unsaved.
                    mNoteEntities = null;
                    //成功提交之后调用一次getMonth()方法
                    isSave = true;
                    getMonth();
                    if (newDate != null && !TextUtils.equals(mDate, newDate)) {
                        mDate = newDate;
                        getDeliveryData();
                    }
                }
        );
    }

    /**
     * Saves the month's delivery data as JSON into the local check record for this terminal and
     * type; nothing is stored if no such record exists.
     */
    private void setSalesCheck(List<DeliveryDataEntity> deliveryDataEntities) {
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (checkEntity != null) {
            checkEntity.setEDeliveryNote(DeleveryDataJsonHelper.getContent(deliveryDataEntities));
            CompletedTerminalCheckHelper.getInstance().update(checkEntity);
        }
    }

    /**
     * Loads the notes for mDate and rebuilds the rows. A load resets isSave, so the freshly loaded
     * day counts as unsaved.
     */
    private void getDeliveryData() {
        mModel.getDeliveryNote(mDate, mTerminalEntity.getZzddzdbh(), deliveryInfoEntity -> {
            isSave = false;
            // A null reply keeps the current mNoteEntities; the calendar path clears it beforehand
            // so an empty day shows the remark form.
            if (deliveryInfoEntity != null) {
                mNoteEntities = deliveryInfoEntity.data;
            }
            addItems();
        });
    }

    @Override
    public boolean onBackPressed() {
        // Once the day is saved, back is left to default handling; otherwise the press is consumed
        // and exit() is called.
        if (isSave) {
            return false;
        }else {
            exit();
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned signature replaces the row's signature id and image path, and the previous
        // signature file is deleted first.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra("KEY_IMAGE_PATH");
            // photoIds holds one entry per row, so signing a row again replaces its id.
            while (photoIds.size() <= mSignIndex) {
                photoIds.add("");
            }
            photoIds.set(mSignIndex, data.getStringExtra("KEY_PHOTO_ID"));
            ImageView iv = mIvSigns.get(mSignIndex);
            FileUtils.deleteFile(mNoteEntities.get(mSignIndex).elecsignUrl);
            mNoteEntities.get(mSignIndex).elecsignUrl=(filePath);
            GlideUtils.display(getContext(), filePath, iv);
        } else if (index != -1 && data != null) {
            String type = TextUtils.equals(mTerminalEntity.getType(), CompleteddDealerCheckEntity.SUPERVISION) ? "Z0026" : "Z0035";
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "送货单验证");
            if (mAddPhotoViewHolders != null && mAddPhotoViewHolders.size() > 0) {
                mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data, mTerminalEntity, type, UserModel.getInstance().getNowAddress());
            }
        }
    }
}
