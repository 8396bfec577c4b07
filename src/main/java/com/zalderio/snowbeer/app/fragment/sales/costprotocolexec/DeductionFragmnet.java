/*
 * Shows and edits one role's deduction data (terminal or dealer, chosen by a bundle argument) for
 * a cost protocol, as a RecyclerView list built by DeductionAdapter. Setup loads the protocol
 * detail from a locally saved history record when the protocol is unsubmitted and the record
 * parses, and otherwise from the network; either path ends in initView, which flattens the chosen
 * control mode's data into typed rows. A DeductionSwitchEvent flips between total and invest
 * control, first stashing the on-screen input of the mode being left into mDeductionEntity so that
 * switching back restores it. Callers read the result through getData, getImage,
 * getUploadImageList and isFillInTotalDeduction, all of which return empty values until initView
 * has created the adapter.
 */
package com.zalderio.snowbeer.app.fragment.sales.costprotocolexec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.DeductionAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DeductionHistoryHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.CostExecuteImageEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.DeductionEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.DeductionProductEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.DeductionTempEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.ProtocolDetailEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.TerminalWithDealerDeductionEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.TotalCxEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.costprotocolexec.DeductionSwitchEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.sales.CostProtocolExecModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 扣减
 */
public class DeductionFragmnet extends BaseListFragment<CostProtocolExecModel> {

    /**
     * Role values 1 and 2 are compared with the KEY_DEDUCTION_ROLE argument and with an event's
     * role; type values 3 and 4 are the only values mDeductionType takes and the ones a
     * DeductionSwitchEvent carries.
     */
    public static final int TERMINAL_DEDUCTION = 1; //终端扣减

    public static final int DEALER_DEDUCTION = 2; //经销商扣减

    public static final int TOTAL_DEDUCTION = 3; //整体管控

    public static final int INVEST_DEDUCTION = 4; //投资管控

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeductionRole {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeductionType {

    }

    /**
     * Stays null until initView runs, so every public getter checks it first and returns null or
     * false before then.
     */
    private DeductionAdapter mAdapter;

    /**
     * Read from the KEY_PROTOCOL argument; when it is null, setup stops and no adapter is ever
     * built.
     */
    private ProtocolEntity mProtocolEntity;

    //1-终端扣减，2-经销商扣减
    private int mDeductionRole;

    /**
     * Full execution detail, holding both the terminal and the dealer deduction; filled from local
     * history JSON or from the network response.
     */
    private ProtocolDetailEntity mProtocolDetailEntity;

    /**
     * The part of the detail for this fragment's role; stays null if the role is neither 1 nor 2
     * or the detail lacks that part, and it is the object switchSaveData writes the inactive
     * mode's data into.
     */
    private TerminalWithDealerDeductionEntity mDeductionEntity;

    //3-整体管控，4-投资管控
    private int mDeductionType = TOTAL_DEDUCTION;

    /**
     * Set only from a local history record of an unsubmitted protocol, otherwise null; handed to
     * the photo view holder in onActivityResult.
     */
    private String mUniqueKey;

    /**
     * Caller supplies KEY_PROTOCOL and KEY_DEDUCTION_ROLE in the bundle; onViewCreated reads both.
     */
    public static DeductionFragmnet newInstance(Bundle bundle) {
        DeductionFragmnet deductionFragmnet = new DeductionFragmnet();
        deductionFragmnet.setArguments(bundle);
        return deductionFragmnet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onViewCreated, so initData always finds a model to call.
        mModel = new CostProtocolExecModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProtocolEntity = getArguments().getParcelable("KEY_PROTOCOL");
        mDeductionRole = getArguments().getInt("KEY_DEDUCTION_ROLE");
        if (mProtocolEntity == null) {
            return;
        }

        // Three paths lead to a network fetch: a submitted protocol, no usable history record, or
        // history content that does not parse. Only an unsubmitted protocol with parseable saved
        // content skips the network.
        if (!mProtocolEntity.isprotocolsubmitted) {
            DeductionHistoryEntity deductionHistoryEntity = DeductionHistoryHelper.getInstance().query(mProtocolEntity.getTerminalId(),
                    mProtocolEntity.protocolcd);
            if (deductionHistoryEntity != null) {
                // The unique key is kept even when the record's content is empty, so photos still
                // link to that record.
                mUniqueKey = deductionHistoryEntity.getUniqueKey();
            }
            //存在本地协议执行详情
            if (deductionHistoryEntity != null && !TextUtils.isEmpty(deductionHistoryEntity.getContent())) {
                mProtocolDetailEntity = GsonUtil.fromJson(deductionHistoryEntity.getContent(), ProtocolDetailEntity.class);
                if (mProtocolDetailEntity != null) {
                    if (mDeductionRole == TERMINAL_DEDUCTION) {
                        mDeductionEntity = mProtocolDetailEntity.getTerminalDeduction();
                    } else if (mDeductionRole == DEALER_DEDUCTION) {
                        mDeductionEntity = mProtocolDetailEntity.getDealerDeduction();
                    }
                    // Local path builds the view at once, synchronously, keeping the saved
                    // totalControl flag as stored.
                    initView();
                } else {
                    initData();
                }
            } else {
                initData();
            }
        } else {
            initData();//查询网络获取协议执行详情
        }
    }

    private void initData() {
        // Month is the current time formatted as a six-digit year-month string, sent with protocol
        // id and terminal id.
        String month = TimeUtil.format(System.currentTimeMillis(), "yyyyMM");
        String terminalNo = mProtocolEntity.getTerminalId();
        String protocolId = mProtocolEntity.getProtocolid();
        mModel.getProtocolDetails(protocolId, month, terminalNo, new JsonCallback<ResponseJson<ProtocolDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ProtocolDetailEntity>> response) {
                super.onSuccess(response);
                // Returning here still lets onFinish run, so a failed response shows the default
                // total-control layout with no data.
                if (response == null || !response.isSuccessful()) {
                    return;
                }

                // data may be null; the entity fields then stay as they were and initView renders
                // empty sections.
                mProtocolDetailEntity = response.body().data;

                if (mProtocolDetailEntity != null) {
                    if (mDeductionRole == TERMINAL_DEDUCTION) {
                        mDeductionEntity = mProtocolDetailEntity.getTerminalDeduction();
                    } else if (mDeductionRole == DEALER_DEDUCTION) {
                        mDeductionEntity = mProtocolDetailEntity.getDealerDeduction();
                    }
                    //未提交时默认整体管控
                    if (!mProtocolEntity.isprotocolsubmitted && mDeductionEntity != null) {
                        mDeductionEntity.setTotalControl(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the list is built exactly
                // once per fetch whatever the outcome.
                initView();
            }
        });
    }

    private void initView() {
        boolean isProtocolSubmitted = mProtocolEntity.isprotocolsubmitted;
        TotalCxEntity totalCxEntity = null;
        DeductionEntity totalSxEntity = null;
        DeductionEntity investCxEntity = null;
        DeductionEntity investSxEntity = null;
        List<PhotoUploadEntity> photoUploadEntities = null;
        // With no deduction entity all four sources stay null and mDeductionType keeps its
        // previous value (initially total), so only headers and the photo section appear.
        if (mDeductionEntity != null) {
            boolean isTotalControl = mDeductionEntity.isTotalControl();
            if (isTotalControl) {
                //整体管控
                mDeductionType = TOTAL_DEDUCTION;
                TerminalWithDealerDeductionEntity.TotalControlDeductionDTO deduction = mDeductionEntity.getTotalControlDeduction();
                if (deduction != null) {
                    photoUploadEntities = deduction.getPhotoUploadEntities();
                    totalCxEntity = deduction.getProductCostDeduction();
                    totalSxEntity = deduction.getPresentProductDeduction();
                }

            } else {
                // Any false flag means invest control; the four source slots used depend on this
                // branch.
                mDeductionType = INVEST_DEDUCTION;
                TerminalWithDealerDeductionEntity.InvestDeductionDTO deduction = mDeductionEntity.getInvestDeduction();
                if (deduction != null) {
                    photoUploadEntities = deduction.getPhotoUploadEntities();
                    investCxEntity = deduction.getProductCostDeduction();
                    investSxEntity = deduction.getPresentProductDeduction();
                }
            }
        }

        // Every layout starts with the same three header rows regardless of mode.
        List<DeductionProductEntity> deductionProductList = Lists.newArrayList();
        deductionProductList.add(new DeductionProductEntity(1));
        deductionProductList.add(new DeductionProductEntity(2, getString(R.string.deduction_type)));
        deductionProductList.add(new DeductionProductEntity(9));

        if (mDeductionType == TOTAL_DEDUCTION) { //整体管控
            deductionProductList.add(new DeductionProductEntity(3, getString(R.string.cx_deduction)));
            deductionProductList.add(new DeductionProductEntity(10));
            if (totalCxEntity != null) {
                // Total-control CX is a single amount-and-reason row; its item type switches from
                // 4 to 12 once the protocol is submitted.
                int itemType = 4;
                if (isProtocolSubmitted) { //已下发的状态
                    itemType = 12;
                }
                DeductionProductEntity entity = new DeductionProductEntity(itemType);
                entity.setAmount(totalCxEntity.getAmount());
                entity.setDeductionReason(totalCxEntity.getDeductionReason());
                deductionProductList.add(entity);
            }
            deductionProductList.add(new DeductionProductEntity(9));

            deductionProductList.add(new DeductionProductEntity(3, getString(R.string.sx_deduction)));
            deductionProductList.add(new DeductionProductEntity(10));
            if (totalSxEntity != null) {
                List<DeductionProductEntity> list = totalSxEntity.getDeductionList();
                if (Lists.isNotEmpty(list)) {
                    // Each list entry is followed by a type 9 or 11 entry except the last; for 3
                    // entries this yields entry, extra, entry, extra, entry, five rows with none
                    // trailing.
                    int size = Lists.listSize(list);
                    for (int i = 0; i < size; i++) {
                        DeductionProductEntity entity = list.get(i);
                        //已下发的状态
                        int itemType = isProtocolSubmitted ? 13 : 5;
                        entity.setItemType(itemType);
                        deductionProductList.add(entity);
                        if (i != size - 1) {
                            int type = isProtocolSubmitted ? 9 : 11;
                            deductionProductList.add(new DeductionProductEntity(type));
                        }
                    }
                }
            }
            deductionProductList.add(new DeductionProductEntity(9));
        } else if (mDeductionType == INVEST_DEDUCTION) { //投资管控
            deductionProductList.add(new DeductionProductEntity(3, getString(R.string.cx_deduction)));
            deductionProductList.add(new DeductionProductEntity(10));
            if (investCxEntity != null) {  //有数据
                List<DeductionProductEntity> list = investCxEntity.getDeductionList();
                if (Lists.isNotEmpty(list)) {
                    int size = Lists.listSize(list);
                    for (int i = 0; i < size; i++) {
                        DeductionProductEntity entity = list.get(i);
                        //已下发的状态
                        int itemType = isProtocolSubmitted ? 14 : 6;
                        entity.setItemType(itemType);
                        deductionProductList.add(entity);
                        if (i != size - 1) {
                            int type = isProtocolSubmitted ? 9 : 11;
                            deductionProductList.add(new DeductionProductEntity(type));
                        }
                    }
                }
            }

            deductionProductList.add(new DeductionProductEntity(9));

            deductionProductList.add(new DeductionProductEntity(3, getString(R.string.sx_deduction)));
            deductionProductList.add(new DeductionProductEntity(10));
            // Invest SX rows use types 7 or 15, following the same interleaving rule as the other
            // lists.
            if (investSxEntity != null) {
                List<DeductionProductEntity> list = investSxEntity.getDeductionList();
                if (Lists.isNotEmpty(list)) {
                    int size = Lists.listSize(list);
                    for (int i = 0; i < size; i++) {
                        DeductionProductEntity entity = list.get(i);
                        //已下发的状态
                        int itemType = isProtocolSubmitted ? 15 : 7;
                        entity.setItemType(itemType);
                        deductionProductList.add(entity);
                        if (i != size - 1) {
                            int type = isProtocolSubmitted ? 9 : 11;
                            deductionProductList.add(new DeductionProductEntity(type));
                        }
                    }
                }
            }
            deductionProductList.add(new DeductionProductEntity(9));
        }

        //图片
        deductionProductList.add(new DeductionProductEntity(3, getString(R.string.exec_photo_upload)));
        deductionProductList.add(new DeductionProductEntity(10));
        deductionProductList.add(new DeductionProductEntity(8));

        // For a submitted protocol the photos come from the execute image's ID list, replacing any
        // list taken from the control DTO; each entry carries only a photo id.
        if (isProtocolSubmitted && mDeductionEntity != null) {
            //查询图片
            CostExecuteImageEntity photos = mDeductionEntity.getExecuteImage();
            if (photos != null) {
                List<CostExecuteImageEntity.PhotoIDListDTO> list = photos.getPhotoIDList();
                // A present execute image with an empty ID list gives an empty list, not null, to
                // the adapter.
                photoUploadEntities = Lists.newArrayList();
                if (Lists.isNotEmpty(list)) {
                    for (CostExecuteImageEntity.PhotoIDListDTO item : list) {
                        PhotoUploadEntity entity = new PhotoUploadEntity();
                        entity.photoid = item.getPhotoID();
                        photoUploadEntities.add(entity);
                    }
                }
            }
        }

        // A new adapter replaces the old one on every call, so input held only in the old adapter
        // is lost unless switchSaveData copied it out first.
        mAdapter = new DeductionAdapter(deductionProductList, mDeductionRole, mDeductionType, photoUploadEntities, isProtocolSubmitted);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are forwarded only when the adapter has a photo view holder and an intent
        // came back; otherwise the result is dropped.
        if (mAdapter.getAddPhotoViewHolder() != null && data != null) {
            // The extra and the fixed code passed below are given to the holder unchanged,
            // together with the terminal looked up by the protocol's terminal id, the user's
            // current address and mUniqueKey.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "\u534f\u8bae\u6267\u884c");
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(mProtocolEntity.getTerminalId());
            mAdapter.getAddPhotoViewHolder().onActivityResult(requestCode, resultCode, data,
                    terminalEntity, "Z0005", UserModel.getInstance().getNowAddress(), mUniqueKey);
        }
    }

    /**
     * 扣减方式切换监听
     */
    @Subscribe
    public void onMessageEvent(DeductionSwitchEvent event) {
        // Terminal and dealer fragments both receive the event; only the one whose role matches
        // reacts.
        if (event.getDeductionRole() == mDeductionRole) {
            boolean isTotalControl = event.getDeductionType() == TOTAL_DEDUCTION ? true : false;
            if (mDeductionEntity != null) {
                // The flag must change before switchSaveData: with the new mode set, it saves the
                // adapter's data as the mode being left, e.g. invest to total stores the invest
                // rows into the invest DTO.
                mDeductionEntity.setTotalControl(isTotalControl);
            }

            // Runs before initView replaces the adapter, because the adapter still holds the rows
            // of the mode being left.
            switchSaveData();
            //更新界面布局
            initView();
        }
    }

    /**
     * 获取该条目的数据
     */
    public TerminalWithDealerDeductionEntity getData(int saveType) {
        // Null before the view exists, so callers must handle a fragment that never loaded.
        if (mAdapter == null) {
            return null;
        }
        TerminalWithDealerDeductionEntity deductionEntity = new TerminalWithDealerDeductionEntity();
        // Mode is taken from mDeductionType as set by the last initView, not from
        // mDeductionEntity's flag.
        boolean isTotalControl = mDeductionType == TOTAL_DEDUCTION ? true : false;
        deductionEntity.setTotalControl(isTotalControl);

        // Temp data reflects the rows currently on screen, for the active mode only.
        DeductionTempEntity tempEntity = mAdapter.getTempData(); //获取缓存的数据

        if (isTotalControl) {
            TerminalWithDealerDeductionEntity.TotalControlDeductionDTO totalControlDeductionDTO = new TerminalWithDealerDeductionEntity.TotalControlDeductionDTO();
            // Only reason and amount are copied into a new TotalCxEntity; other fields of the temp
            // row are not carried over.
            if (tempEntity.getTotalCxEntity() != null) {  //整体管控CX数据
                TotalCxEntity totalCxEntity = new TotalCxEntity();
                totalCxEntity.setDeductionReason(tempEntity.getTotalCxEntity().getDeductionReason());
                totalCxEntity.setAmount(tempEntity.getTotalCxEntity().getAmount());
                totalControlDeductionDTO.setProductCostDeduction(totalCxEntity);
            }

            DeductionEntity totalSxEntity = new DeductionEntity(); //整体管控SX数据
            totalSxEntity.setDeductionList(tempEntity.getTotalSxEntity());
            totalControlDeductionDTO.setPresentProductDeduction(totalSxEntity);

            totalControlDeductionDTO.setPhotoUploadEntities(mAdapter.getImageData());
            deductionEntity.setTotalControlDeduction(totalControlDeductionDTO);

            //保存功能
            if(saveType ==1 && mDeductionEntity != null){
                deductionEntity.setInvestDeduction(mDeductionEntity.getInvestDeduction());
            }

        } else {
            TerminalWithDealerDeductionEntity.InvestDeductionDTO investDeductionDTO = new TerminalWithDealerDeductionEntity.InvestDeductionDTO();
            DeductionEntity investCxEntity = new DeductionEntity();  //投资管控CX数据
            investCxEntity.setDeductionList(tempEntity.getInvestCxEntity());
            investDeductionDTO.setProductCostDeduction(investCxEntity);

            DeductionEntity investSxEntity = new DeductionEntity(); //投资管控SX数据
            investSxEntity.setDeductionList(tempEntity.getInvestSxEntity());
            investDeductionDTO.setPresentProductDeduction(investSxEntity);

            investDeductionDTO.setPhotoUploadEntities(mAdapter.getImageData());
            deductionEntity.setInvestDeduction(investDeductionDTO);

            //保存功能
            if(saveType ==1 && mDeductionEntity != null){
                deductionEntity.setTotalControlDeduction(mDeductionEntity.getTotalControlDeduction());
            }
        }

        // Attached in both modes; null when the adapter holds no photos.
        deductionEntity.setExecuteImage(getImage());

        return deductionEntity;
    }

    /**
     * 切换管控状态保存数据
     * <p>
     * 例如：在投资管控输入了数据，切换到整体管控，面板展示整体管控类型，再切换到投资管控，展示的是上一次输入的投资管控的数据
     */
    public void switchSaveData() {
        // Without an adapter or a deduction entity there is nowhere to read from or store to, so
        // nothing is saved.
        if (mAdapter == null || mDeductionEntity == null) {
            return;
        }

        DeductionTempEntity tempEntity = mAdapter.getTempData(); //获取缓存的数据

        // The flag already names the new mode, so a true flag means the screen still shows invest
        // data, which is what gets stored.
        if (mDeductionEntity.isTotalControl()) { //保存投资管控数据
            TerminalWithDealerDeductionEntity.InvestDeductionDTO investDeductionDTO = new TerminalWithDealerDeductionEntity.InvestDeductionDTO();
            DeductionEntity investCxEntity = new DeductionEntity();  //投资管控CX数据
            investCxEntity.setDeductionList(tempEntity.getInvestCxEntity());
            investDeductionDTO.setProductCostDeduction(investCxEntity);

            DeductionEntity investSxEntity = new DeductionEntity(); //投资管控SX数据
            investSxEntity.setDeductionList(tempEntity.getInvestSxEntity());
            investDeductionDTO.setPresentProductDeduction(investSxEntity);

            // The current photo list goes into whichever DTO is being stored, so each mode keeps
            // its own photos across switches.
            investDeductionDTO.setPhotoUploadEntities(mAdapter.getImageData());
            mDeductionEntity.setInvestDeduction(investDeductionDTO);
        } else { //保存整体管控数据
            TerminalWithDealerDeductionEntity.TotalControlDeductionDTO totalControlDeductionDTO = new TerminalWithDealerDeductionEntity.TotalControlDeductionDTO();
            if (tempEntity.getTotalCxEntity() != null) {  //整体管控CX数据
                TotalCxEntity totalCxEntity = new TotalCxEntity();
                totalCxEntity.setDeductionReason(tempEntity.getTotalCxEntity().getDeductionReason());
                totalCxEntity.setAmount(tempEntity.getTotalCxEntity().getAmount());
                totalControlDeductionDTO.setProductCostDeduction(totalCxEntity);
            }

            DeductionEntity totalSxEntity = new DeductionEntity(); //整体管控SX数据
            totalSxEntity.setDeductionList(tempEntity.getTotalSxEntity());
            totalControlDeductionDTO.setPresentProductDeduction(totalSxEntity);

            totalControlDeductionDTO.setPhotoUploadEntities(mAdapter.getImageData());
            mDeductionEntity.setTotalControlDeduction(totalControlDeductionDTO);
        }
    }

    /**
     * Builds the execute image from the adapter's photos, or returns null when there are none.
     */
    public CostExecuteImageEntity getImage() {
        if (mAdapter == null) {
            return null;
        }

        List<PhotoUploadEntity> photoUploadEntities = mAdapter.getImageData();
        // An empty or null photo list yields null rather than an entity with an empty ID list.
        if (Lists.isNotEmpty(photoUploadEntities)) {
            CostExecuteImageEntity entity = new CostExecuteImageEntity();
            List<CostExecuteImageEntity.PhotoIDListDTO> list = Lists.newArrayList();
            for (int i = 0; i < photoUploadEntities.size(); i++) {
                PhotoUploadEntity item = photoUploadEntities.get(i);
                CostExecuteImageEntity.PhotoIDListDTO photoIDListDTO = new CostExecuteImageEntity.PhotoIDListDTO();
                // Each photo contributes only its id, in adapter order.
                photoIDListDTO.setPhotoID(item.getPhotoId());
                list.add(photoIDListDTO);
            }

            // Storage bucket, target and zone come from the user's stored TCOS settings; they stay
            // unset when none are stored.
            TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
            if (tcosEntity != null) {
                entity.setBucket(tcosEntity.getBucket());
                entity.setTarget(tcosEntity.getTarget());
                entity.setZones(tcosEntity.getZone());
            }
            entity.setCreator(Global.getAppuser());
            // Creation time uses the current clock in yyyy-MM-dd HH:mm:ss format, so each call
            // stamps a new time.
            entity.setCreatedDate(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (mProtocolEntity != null) {
                entity.setProtocolExecuteID(mProtocolEntity.getProtocolid());
            }
            entity.setPhotoIDList(list);
            return entity;
        }

        return null;
    }

    /**
     * Same list getImage converts, returned directly; null only when the adapter is missing.
     */
    public List<PhotoUploadEntity> getUploadImageList() {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter.getImageData();
    }

    /**
     * Value is 3 or 4, as last set by initView; before any view is built it is 3.
     */
    public int getDeductionType() {
        return mDeductionType;
    }

    /**
     * 整体管控是否填写了数据
     */
    public boolean isFillInTotalDeduction() {
        // No adapter means nothing was entered, so the answer is false.
        if (mAdapter == null) {
            return false;
        }

        DeductionTempEntity tempEntity = mAdapter.getTempData();

        DeductionProductEntity totalCxEntity = tempEntity.getTotalCxEntity();
        List<DeductionProductEntity> totalSxList = tempEntity.getTotalSxEntity();

        // True as soon as the CX amount parses above zero, e.g. "12.5"; empty, "0" or "abc" fall
        // through, since parse errors are swallowed.
        if (totalCxEntity != null) {
            String amount = totalCxEntity.getAmount();
            try {
                if (!TextUtils.isEmpty(amount)) {
                    double value = Double.parseDouble(amount);
                    if (value > 0.00) {
                        return true;
                    }
                }
            } catch (Exception exception) {}
        }

        // Otherwise any SX row whose count parses above zero makes it true; rows with blank or
        // unparseable counts are skipped.
        if (Lists.isNotEmpty(totalSxList)) {
            for (DeductionProductEntity entity : totalSxList) {
                String count = entity.getCount();
                try {
                    if (!TextUtils.isEmpty(count)) {
                        double value = Double.parseDouble(count);
                        if (value > 0.00) {
                            return true;
                        }
                    }
                } catch (Exception exception) {}
            }
        }

        // Reached only when neither the amount nor any count is a positive number.
        return false;
    }
}
