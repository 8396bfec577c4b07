/*
 * Shows a terminal's delivery notes for one chosen day so the user can check each product line,
 * add photos and a signature, and submit the result. The terminal comes from the hosting
 * activity's intent, and the chosen day is kept in mDate as yyyyMMdd. mDate drives two loads:
 * getMonth marks the days that have data on the calendar, and getDeliveryData fetches that day's
 * notes, which addItems turns into one row per note. Each row appends its photo holder and
 * signature view to two lists in the same order as mNoteEntities, and setPhoto and
 * onActivityResult depend on that index match. isSave records whether the loaded day has been
 * submitted, and it controls both switching days and the back key.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.CalendarHolder;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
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
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/***
 *  日销量记录
 */
public class DayRetailPurchasesFragment extends BaseConfigFragment<DeliveryNoteModel> implements FragmentBackHelper {

    /**
     * Read from the activity intent in onViewCreated; its partner id is the terminal key for every
     * load, submit and visit update below.
     */
    private TerminalEntity mTerminalEntity;

    //产品检查
    private List<CheckItem> mCheckItems;

    /**
     * Created once in initCalendar; getMonth feeds it day markers and the calendar-click handler
     * reads its current year and month.
     */
    private CalendarHolder mCalendarHolder;

    //当前选中的日期
    private String mDate;

    //拜访录入数据数据
    private List<DeliveryNoteEntity> mNoteEntities;

    /**
     * Passes the bundle through as fragment arguments, but the terminal itself is read from the
     * activity intent, not from these arguments.
     */
    public static DayRetailPurchasesFragment newInstance(Bundle bundle) {
        DayRetailPurchasesFragment fragment = new DayRetailPurchasesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the model already exists when onViewCreated starts loading.
        mModel = new DeliveryNoteModel(getBaseActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_sales_check);
        //开启定位
        startLocation();
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // Without a terminal the fragment stops here, so no calendar, config or data is set up and
        // the screen shows only its title.
        if (mTerminalEntity == null) {
            return;
        }
        createOfflineDatadir("销量记录");
        //渲染界面
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XLJC", mTerminalEntity);
        // The order of this list sets the order of the check items in every product grid, because
        // addItem walks it in sequence.
        mShowHiddenEntities = ListCustomSortUtils.dayPurchaseList(mShowHiddenEntities);
        // Today's date is taken from the offline-aware clock; getMonth later uses only its first
        // six characters, the year and month.
        mDate = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyyMMdd");
        initCalendar();
        // getMonth clears the rows at once, before its request, so it must run before
        // getDeliveryData, which rebuilds them when its response arrives.
        getMonth();
        getDeliveryData();

    }



    /**
     * Rebuilds the whole item area from mNoteEntities. It clears the photo and signature lists
     * first so their indexes start at zero and match the note indexes again.
     */
    private void addItems() {
        mAddPhotoViewHolders.clear();
        mIvSigns.clear();
        if(mLlItem != null)
            mLlItem.removeAllViews();
        // With no notes for the day, only a remark field and a submit button are shown, so an
        // empty day can still be reported.
        if (Lists.isNotEmpty(mNoteEntities)) {
            for (DeliveryNoteEntity noteEntity : mNoteEntities) {
                addItem(noteEntity);
            }
        } else {
            //备注
            VerticalViewHolder holder = VerticalViewHolder.createView2(mLlItem, R.string.text_remarks, "", true);
            //提交
            OneButtonViewHolder.createView(mLlItem, R.string.text_submit, v -> {
                // Carries the remark, terminal, date, user and region but no data list, which
                // marks the day as checked with nothing delivered.
                DeliveryNoteListEntity entity = new DeliveryNoteListEntity();
                entity.remark = holder.getInputText();
                entity.tmncd = mTerminalEntity.getPartner();
                entity.docdate = mDate;
                entity.appuser = Global.getAppuser();
                String area = Global.getUser().getSales_area();
                if (area != null) {
                    // Every "O " in the sales area is removed, so a value such as "O X1" becomes
                    // "X1"; a null area is sent as null.
                    area = area.replace("O ", "");
                }
                entity.regioncd = area;

                // Links the submission to the visit that is still open, if there is one, through
                // its guid.
                CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
                if(completedVisitEntity != null)
                    entity.flowNum = completedVisitEntity.getGuid();

                // This callback does not look at the result flag, so the day counts as saved and
                // the calendar reloads in every case.
                mModel.submitDelivery(entity, aBoolean -> {
                    setSalesCheck();
                    isSave = true;
                    getMonth();
                });
            });
        }
    }

    /**
     * Builds one row for a delivery note: its product lines, the transfer radio choice, a
     * signature, photos, a remark and a submit button. All inputs write straight into the note
     * entity.
     */
    private void addItem(DeliveryNoteEntity noteListEntity) {
        // Returns before anything is added to the photo or signature lists, so without config no
        // row exists for this note.
        if (mShowHiddenEntities == null) return;
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.delivery_note_check_recycle_item, null);
        //产品检查
        RecyclerView mRvProduct = view.findViewById(R.id.rv_product);
        mRvProduct.setNestedScrollingEnabled(false);
        mRvProduct.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRvProduct.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(ConvertUtils.dp2px(1))
                .color(0xffcccccc)
                .build());

        // Binds one product line, a SalesCheckTypeRespEntity, from the note's rec list; the grid,
        // state picker and amount field all write into that item.
        CommonAdapter mRvAdapter = new CommonAdapter<SalesCheckTypeRespEntity>(R.layout.delivery_note_check_product_recycle_item, (helper, item) -> {
            //产品检查 base info
            RecyclerView mRvProductSub = helper.getView(R.id.rv_product_sub);
            mRvProductSub.setLayoutManager(new GridLayoutManager(getContext(), 2));
            //数据
            mCheckItems = Lists.newArrayList();
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                // Only fields whose display flag is exactly "1" are shown; any other field code is
                // skipped by the switch.
                if (!entity.getDispFlag().equals("1")) continue;
                switch (entity.getField()) {
                    case "ZZSNRJH_CPMC":
                        mCheckItems.add(new CheckItem(R.string.pcmc, item.productnm));
                        break;
                    case "ZZSNRJH_CKLX":
                        mCheckItems.add(new CheckItem(R.string.cklx, item.outtype));
                        break;
                    case "ZZSNRJH_KPRQ":
                        mCheckItems.add(new CheckItem(R.string.kdrq, item.docdate));
                        break;
                    case "ZZSNRJH_SL":
                        mCheckItems.add(new CheckItem(R.string.jhsl, item.amount));
                        break;
                    case "ZZSNRJH_DW":
                        mCheckItems.add(new CheckItem(R.string.dw, item.unit));
                        break;
                    case "ZZSNRJH_DJ":
                        mCheckItems.add(new CheckItem(R.string.dj, item.price));
                        break;
                }
            }

            // The grid only shows values: the edit fields cannot take focus and their hints are
            // cleared.
            CommonAdapter adapter = new CommonAdapter<CheckItem>(R.layout.item_grid, (helper1, item1) -> {
                helper1.setText(R.id.text1, item1.title);
                EditText text = helper1.getView(R.id.edit);
                text.setText(item1.value);
                text.setFocusable(false);
                text.setHint("");
            });

            mRvProductSub.setAdapter(adapter);
            adapter.setNewData(mCheckItems);

            //状态
            EditText etState = helper.getView(R.id.ed_check_num);
            EdInputemoji.setInput(etState);
            TextView tvState = helper.getView(R.id.tv_check_state);
            tvState.setOnClickListener(v -> {
                List<String> status = Arrays.asList(getResources().getStringArray(R.array.check_state));
                BottomSheetDialogHolder.createDialog(getContext(), status, (adapter1, view1, position) -> {
                    tvState.setText(status.get(position));
                    // The actual-amount field (with its caption) is shown only for the failed option, and submit
                    // requires it to be filled in for that case.
                    ((View) etState.getParent()).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    // Picker position 0 maps to "true", 1 to "false" and any other position to an
                    // empty string; choosing any option counts as checked.
                    item.ispass = position == 0 ? "true" : position == 1 ? "false" : "";
                    item.isCheck = true;
                });
            });
            // Only digits can be typed, and the text is stored unchanged as the actual amount.
            etState.setInputType(InputType.TYPE_CLASS_NUMBER);
            etState.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        // Clearing the field resets the amount to an empty string rather than
                        // null, which is the value the submit check tests for.
                        item.realamount = "";
                    } else {
                        item.realamount = s.toString();
                    }
                }
            });
        });
        mRvProduct.setAdapter(mRvAdapter);
        // The note's rec entries are the product lines, so a note without rec shows an empty list.
        mRvAdapter.setNewData(noteListEntity.rec);


        TextView title = view.findViewById(R.id.title);
        title.setText(getString(R.string.ckdh)+":"+noteListEntity.outsn);
        // Tapping the title shows or hides this note's product list; nothing else about the row
        // changes.
        title.setOnClickListener(v -> {
            if (mRvProduct.getVisibility() == View.VISIBLE) {
                mRvProduct.setVisibility(View.GONE);
            } else {
                mRvProduct.setVisibility(View.VISIBLE);
            }
        });
        RadioGroup rg = view.findViewById(R.id.rg);
        // Stores the radio choice as the string "true" or "false"; while neither button is checked
        // the field keeps its loaded value.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                noteListEntity.isgsxlxtdd = "true";
            } else if (checkedId == R.id.rb2) {
                noteListEntity.isgsxlxtdd = "false";
            }
        });
        ImageView ivSign = view.findViewById(R.id.iv_sign);
        // The tag is the list size before the add below, so it equals this row's position in
        // mNoteEntities.
        ivSign.setTag(R.id.iv_sign, mIvSigns.size());
        ivSign.setOnClickListener(v -> {
            // Remembers the row being signed; request code 1 is how onActivityResult tells a
            // signature result apart from photo results.
            mSignIndex = (int) v.getTag(R.id.iv_sign);
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "销量记录")
                    .putExtra("KEY_IMAGE_TYPE", "Z0025")
                    .startParentActivity(getActivity(), SignFragment.class, 1);
        });
        mIvSigns.add(ivSign);
        LinearLayout llPhoto = view.findViewById(R.id.ll_photos);

        // The row's position is passed as the holder index, and the click listener sets index so
        // onActivityResult can send photo results to this holder.
        AddPhotoViewHolder photoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), llPhoto, true, null,4, mAddPhotoViewHolders.size(), v -> {
            index = (int) v.getTag(R.id.del);
        });
        mAddPhotoViewHolders.add(photoViewHolder);
        //备注
        LinearLayout llRemark = view.findViewById(R.id.ll_remark);
        // The remark block is shown only when the config marks ZZSNRJH_BZ as visible; otherwise it
        // stays hidden.
        llRemark.setVisibility(checkNeedShow("ZZSNRJH_BZ") ? View.VISIBLE : View.GONE);
        EditText etRemark = view.findViewById(R.id.et_remark);
        EdInputemoji.setInput(etRemark);
        etRemark.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    noteListEntity.desc = "";
                } else {
                    noteListEntity.desc = s.toString();
                }
            }
        });
        //提交
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Each row's button runs the same submit, which validates and sends every note of the
            // day, not just this row.
            submit();
        });

        mLlItem.addView(view);
    }


    /**
     * Changes the selected date and reloads the month markers; the day's delivery rows are not
     * fetched again here.
     */
    @Subscribe
    public void onMessageEvent(MonthEvent mMonthEvent) {
        if (mMonthEvent != null) {
            mDate = TimeUtil.format(mMonthEvent.mDate.getTime(), "yyyyMMdd");
            getMonth();
        }
    }

    /**
     * Loads the calendar markers for the month of mDate. It also removes every row and clears both
     * holder lists, and only getDeliveryData builds the rows again.
     */
    private void getMonth() {
        mAddPhotoViewHolders.clear();
        mIvSigns.clear();
        if(mLlItem != null)
            mLlItem.removeAllViews();
        // Fewer than six characters cannot hold a year and month, so nothing is requested.
        if (TextUtils.isEmpty(mDate) || mDate.length() < 6) return;
        String date = mDate.substring(0, 6);
        // The first six characters of yyyyMMdd give yyyyMM, which is the month key sent to the
        // model.
        mModel.getMonth(date, mTerminalEntity.getPartner(), entities -> {
            if (Lists.isNotEmpty(entities)) {
                for (DeliveryDataEntity entity : entities) {
                    Date mDate = TimeUtil.stringToDate(entity.time, "yyyyMMdd");
                    // Each entry's yyyyMMdd time is turned into its day of the month, which the
                    // calendar uses to place the marker.
                    entity.day = mDate.getDate();
                }
                // An empty or null response leaves the markers already shown on the calendar.
                mCalendarHolder.setRenwu(entities);
            }
        });
    }


    /**
     * The last date clicked on the calendar; submit uses it to move to that day if the user stayed
     * on the old day to submit first.
     */
    private String newDate;

    @Subscribe
    public void onMessageEvent(CalendarEvent eventMessage) {
        if (eventMessage != null) {
            //点击日期
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mCalendarHolder.getCalendar().getCurrentYear());
            // The calendar reports months from 1 but Calendar counts from 0, so a month of 2 is
            // stored as 1.
            calendar.set(Calendar.MONTH, mCalendarHolder.getCalendar().getCurrentMonth() - 1);
            //注意月份是从0开始 所以 2月就是1
            calendar.set(Calendar.DATE, eventMessage.selectDay);
            // Only the date part is used, so the current time of day left in the Calendar does not
            // affect newDate.
            newDate = TimeUtil.format(calendar.getTimeInMillis(), "yyyyMMdd");

            if (!isSave) {
                // Unsaved input asks before switching. The listener passed with the cancel label
                // does nothing, so the current day and its input stay.
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.is_submit), (dialog, which) -> {


                }, R.string.text_cancel, (dialog, which) -> {
                    // The listener passed with the confirm label drops the unsaved notes and rows,
                    // redraws the calendar and loads the new day.
                    mDate = newDate;
                    mCalendarHolder.setCalendarDraw();
                    mNoteEntities = null;
                    mDate = newDate;
                    mAddPhotoViewHolders.clear();
                    mIvSigns.clear();
                    mLlItem.removeAllViews();
                    getDeliveryData();
                }, R.string.text_confirm);
            } else {
                // Nothing is pending, so the calendar redraws and the new day loads without
                // asking.
                mCalendarHolder.setCalendarDraw();
                mDate = newDate;
                getDeliveryData();
            }


        }
    }

    /**
     * The click callback passed here is empty; date clicks reach this fragment through
     * CalendarEvent instead.
     */
    private void initCalendar() {
        //日历试图
        mCalendarHolder = CalendarHolder.createView(mLinearLayout, 0, null, integer -> {

        });
    }

    /**
     * Signature photo ids stored by row index, filled in by onActivityResult and read in setPhoto.
     */
    private List<String> photoIds = Lists.newArrayList();


    /**
     * Copies each row's photo and signature ids onto its note and queues the matching image
     * records. Rows are matched by index to mAddPhotoViewHolders and mIvSigns.
     */
    private void setPhoto() {
        String imageType = "Z0004", terminalId = mTerminalEntity.getPartner(), terminalName = mTerminalEntity.getNameorg1();
        mImageEntities.clear();
        if (Lists.isNotEmpty(mNoteEntities)) {
            TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
            for (int i = 0; i < mNoteEntities.size(); i++) {
                PhotoUploadEntity photoUploadEntity;
                String photoId;
                DeliveryNoteEntity noteEntity = mNoteEntities.get(i);
                // The storage target, zone and bucket from the user's TCOS settings are copied
                // onto every note.
                noteEntity.target = tcosEntity.getTarget();
                noteEntity.zones = tcosEntity.getZone();
                noteEntity.bucket = tcosEntity.getBucket();

                // All four slots are reset first so ids from an earlier attempt cannot remain on
                // the note.
                noteEntity.p1no = "";
                noteEntity.p2no = "";
                noteEntity.p3no = "";
                noteEntity.p4no = "";
                // Photo holders are matched to notes by index, so a note without a holder keeps
                // empty photo slots.
                if (mAddPhotoViewHolders.size() > i) {
                    List<PhotoUploadEntity> entities = mAddPhotoViewHolders.get(i).getDatas();
                    if (Lists.isNotEmpty(entities))
                        for (int j = 0; j < entities.size(); j++) {
                            photoUploadEntity = entities.get(j);
                            photoId = photoUploadEntity.getPhotoId();
                            addImageEntity("销量记录", photoId, terminalId, imageType, photoUploadEntity.getPhoto(),terminalName);
                            // Only the first four photos fill p1no to p4no; later photos still get
                            // an image record but no slot on the note.
                            switch (j) {
                                case 0:
                                    noteEntity.p1no = photoId;
                                    break;
                                case 1:
                                    noteEntity.p2no = photoId;
                                    break;
                                case 2:
                                    noteEntity.p3no = photoId;
                                    break;
                                case 3:
                                    noteEntity.p4no = photoId;
                                    break;
                                default:
                                    break;
                            }
                        }
                }

                noteEntity.elecsign = "";
                // A signature is sent only if the row has a sign view and its file still exists on
                // disk.
                if (mIvSigns.size() > i && !TextUtils.isEmpty(noteEntity.elecsignUrl) && FileUtils.isFileExists(noteEntity.elecsignUrl)) {
                    // If no id was stored for this row, elecsign stays empty but the image record
                    // is still added.
                    if (photoIds.size() > i) {
                        noteEntity.elecsign = photoIds.get(i);
                    }
                    addImageEntity("销量记录", noteEntity.elecsign, terminalId, "Z0025", noteEntity.elecsignUrl,terminalName);
                }
            }
        }
        // Image records are saved locally only when at least one photo or signature was collected.
        if (mImageEntities.size() > 0) {
            ImageEntityHelper.getInstance().save(mImageEntities);
        }
    }


    @Override
    protected void submit() {
        // Runs before validation, so the image records are saved even when a check below stops the
        // submission.
        setPhoto();
        DeliveryNoteListEntity entity = new DeliveryNoteListEntity();
        entity.appuser = Global.getAppuser();
        if (Lists.isNotEmpty(mNoteEntities)) {
            for (DeliveryNoteEntity noteEntity : mNoteEntities) {
                // Notes without product lines need no checks and are still sent.
                if (!Lists.isNotEmpty(noteEntity.rec)) continue;
                for (SalesCheckTypeRespEntity respEntity : noteEntity.rec) {
                    // Every product line needs a state picked; one unchecked line blocks the whole
                    // submission.
                    if (!respEntity.isCheck) {
                        SnowToast.showShort(R.string.please_completed_check, false);
                        return;
                    }
                    if (TextUtils.equals(respEntity.ispass, "true")) {
                        String amount = respEntity.amount;
                        if (!TextUtils.isEmpty(amount)) {
                            int amouIndex = amount.indexOf(".");
                            // 无小数点时取整个数量
                            String realamount = amouIndex < 0 ? amount : amount.substring(0, amouIndex);
                            // For a passed line the actual amount is the whole-number part of the
                            // planned amount, so "12.000" gives "12" and "12" stays "12".
                            respEntity.realamount = realamount;
                        }
                    } else if (TextUtils.equals(respEntity.ispass, "false")) {
                        if (TextUtils.isEmpty(respEntity.realamount)) {
                            SnowToast.showError("输入实际销量");
                            return;
                        }
                    } else {
                        // Reached for the third state, an empty ispass, where any typed amount is
                        // dropped.
                        if (!TextUtils.equals(respEntity.ispass, "false"))
                            respEntity.realamount = "";
                    }
                }
            }
        }
        entity.data = mNoteEntities;
        entity.tmncd = mTerminalEntity.getPartner();
        entity.docdate = mDate;
        // Region is cleaned the same way as in the empty-day submission: every "O " is removed.
        entity.appuser = Global.getAppuser();
        String area = Global.getUser().getSales_area();
        if (area != null) {
            area = area.replace("O ", "");
        }
        entity.regioncd = area;

        // The visit is marked as sales-checked before the server replies, so it stays marked even
        // if sending fails.
        setSalesCheck();

        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if(completedVisitEntity != null)
            entity.flowNum = completedVisitEntity.getGuid();

        // Offline data is saved only on success, but the notes are cleared and the day counts as
        // saved either way.
        mModel.submitDelivery(entity, aBoolean -> {
            if (aBoolean) {
                OfflineHelper.getInstance().save(getActivity());
            }
            mNoteEntities = null;
            isSave = true;
            getMonth();
            // If the user clicked another day and chose to stay, that day loads now that this one
            // is submitted.
            if(newDate != null && !TextUtils.equals(mDate,newDate)){
                mDate = newDate;
                getDeliveryData();
            }
        });
    }

    /**
     * Sets the sales-check flag to "1" on this terminal's stored visit record; if there is no
     * record, nothing happens.
     */
    private void setSalesCheck(){
        CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
        CompletedVisitEntity completedVisitEntity = completedVisitHelper.queryVisit(mTerminalEntity.getPartner());
        if (completedVisitEntity != null) {
            completedVisitEntity.setSalesCheck("1");
            completedVisitHelper.update(completedVisitEntity);
        }
    }


    /**
     * Fetches the notes for mDate. Every response marks the day as unsaved, and rows are built
     * only while the fragment is still attached.
     */
    private void getDeliveryData() {
        mModel.getDeliveryNote(mDate, mTerminalEntity.getPartner(), deliveryInfoEntity -> {
            isSave = false;
            if (deliveryInfoEntity != null) {
                // A null response keeps whatever mNoteEntities already held, so the rows that
                // follow come from that list.
                mNoteEntities = deliveryInfoEntity.data;
            }
            if (isAdded()) {
                addItems();
            }

        });
    }


    /**
     * False after each load and true after a submit; it decides whether changing the day or
     * pressing back must ask first.
     */
    private boolean isSave = false;

    @Override
    public boolean onBackPressed() {
        if (!isSave) {
            createDialogVisit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * One photo holder per built row, in note order; cleared whenever the rows are rebuilt.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * One signature view per built row, in note order; the tag on each view is its position in
     * this list.
     */
    private List<ImageView> mIvSigns = Lists.newArrayList();

    //签名下标
    private int mSignIndex;
    //选取图片下标
    private int index = -1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("KEY_IMAGE_PATH");
            // photoIds holds one entry per row, so signing a row again replaces its id.
            while (photoIds.size() <= mSignIndex) {
                photoIds.add("");
            }
            photoIds.set(mSignIndex, data.getStringExtra("KEY_PHOTO_ID"));
            ImageView iv = mIvSigns.get(mSignIndex);
            // The old signature file is deleted before the new path is stored, so each row keeps
            // only its latest signature file.
            FileUtils.deleteFile(mNoteEntities.get(mSignIndex).elecsignUrl);
            mNoteEntities.get(mSignIndex).elecsignUrl = url;
            GlideUtils.display(getContext(), url, iv);
        } else {
            // Photo results are ignored if no holder was chosen, the index is out of range or
            // there is no intent; otherwise they go out with offline type, image type and current
            // address.
            if (index != -1 && Lists.listSize(mAddPhotoViewHolders) > index && data != null) {
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "销量记录");
                mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0004", UserModel.getInstance().getNowAddress());
            }
        }
    }
}
