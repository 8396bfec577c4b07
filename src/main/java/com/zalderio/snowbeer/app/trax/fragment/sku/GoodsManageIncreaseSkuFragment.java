/*
 * Drives a form for proposing a new SKU: a scanned bar code, a typed product name and a two-column
 * grid of image slots. Loading the starting slots, picking images, checking uniqueness and
 * submitting are all handed to IncreaseSkuModel. A scan starts ScanActivity with request code 1;
 * its result fills the code view and asks the model for a uniqueness check, while every other
 * activity result goes to the model with the tapped slot position. The model answers through
 * EventBus: an image event fills the slot at mClickPosition, a submit event either closes the
 * screen or lists repeats, and a uniqueness event lists repeats to inspect. initView runs before
 * bindData, and subclasses override both to reuse this layout for viewing and re-editing
 * applications.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ScanActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.trax.entity.IncreaseSkuImageEntity;
import com.zalderio.snowbeer.app.trax.event.IncreaseSkuImgEvent;
import com.zalderio.snowbeer.app.trax.event.IncreaseSkuSubmitEvent;
import com.zalderio.snowbeer.app.trax.event.ScanSkuUniqueEvent;
import com.zalderio.snowbeer.app.trax.model.IncreaseSkuModel;
import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSkuRepeat;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc SKU新增 fragment
 */
public class GoodsManageIncreaseSkuFragment extends BaseTakePhotoFragment<IncreaseSkuModel> {

    public static final int REQUEST_PICK = 101;
    /**
     * Grid adapter over IncreaseSkuImageEntity slots, created in initView; bindData and the event
     * handlers read and replace its data.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Grid position of the last tapped image slot, or -1 until a slot is tapped. Submit passes
     * mClickPosition == -1 to the model as a flag, so tapping any slot turns that flag false. The
     * image event writes into this position.
     */
    protected int mClickPosition = -1;
    @BindView(R.id.tv_increase_code_value)
    protected TextView tvIncreaseCode;
    @BindView(R.id.et_increase_product_name)
    protected EditText etIncreaseProdName;
    @BindView(R.id.rcv_increase_sku_images)
    RecyclerView rcvIncreaseSkuImages;


    /**
     * Big-image dialog, created on the first row tap in a repeat dialog and reused after that; its
     * builder callback hands back the photo fragment stored below.
     */
    private Dialog mDialogSkuViewImage;
    private GoodsManageSkuViewImageFragment mFragmentShowPhoto;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The base class sees every result before this method branches on the request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the scanner started from onClickEvent. A scan returning no data or no
        // extras leaves the code view unchanged.
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanned text comes from the response_key extra. It is sent for a uniqueness
                // check and shown at once; the check replies later through ScanSkuUniqueEvent.
                String barCode = bundle.getString("response_key");
                mModel.checkSkuUnique(barCode);

                tvIncreaseCode.setText(barCode);
            }
        } else {
            // Every other request code, whatever its result code, goes to the model with the
            // tapped position, so the model can tie an image result to its grid cell.
            mModel.onSkuImgActivityResult(requestCode, resultCode, data, mClickPosition);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built before any view exists because initView and bindData call mModel as
        // soon as the views are bound.
        mModel = new IncreaseSkuModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_goods_manage_increase_sku, container, false);
        // Binds the annotated views and the two click handlers; the fields stay null before this
        // call, and the returned unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location permission is asked each time the view is created. A grant starts location and
        // a denial only shows a toast; initView and bindData run straight after without waiting
        // for the answer.
        getRxPermission().request(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 启动定位
                        startLocation();
                    } else {
                        SnowToast.showShort(R.string.please_open_location_permission, false);
                    }
                });
        initView();
        bindData();
    }


    /**
     * Sets the title, adds the record menu item with id 1 (the detail screen removes it by that
     * id) and builds the image grid. The menu listener ignores which item was tapped, so any item
     * opens the record list.
     */
    protected void initView() {
        setTitle(R.string.txt_ai_goods_manage_increase_sku_title);
        mToolbar.getMenu().add(Menu.NONE, 1, Menu.NONE, R.string.txt_ai_goods_manage_increase_record)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setOnMenuItemClickListener(item -> {
            IntentBuilder.Builder()
                    .startParentActivity(getBaseActivity(), GoodsAddRecordTabFragment.class);
            return true;
        });

        rcvIncreaseSkuImages.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvIncreaseSkuImages.setAdapter(mAdapter = new CommonAdapter<IncreaseSkuImageEntity>(R.layout.item_increase_sku_imges,
                (helper, item) -> {
                    helper.setText(R.id.tv_sku_images_desc_type, item.getImgName());
                    ImageView ivSkuImg = helper.getView(R.id.iv_sku_image);
                    // The picture shows only once a slot is picked; INVISIBLE rather than GONE
                    // keeps the picture's space in the cell while it is empty.
                    ivSkuImg.setVisibility(item.isImgPick() ? View.VISIBLE : View.INVISIBLE);

                    if (item.isImgPick()) {
                        GlideUtils.display(getBaseActivity(), item.getImgLocalPath(), ivSkuImg);
                    }

                    // Both the background and the image register child clicks, so an empty or a
                    // filled slot reaches the same listener.
                    helper.addOnClickListener(R.id.view_sku_images_bg);
                    helper.addOnClickListener(R.id.iv_sku_image);
                }));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            // The position is stored right after the pick request; the picked image comes back
            // later through onActivityResult and IncreaseSkuImgEvent, which both read
            // mClickPosition.
            mModel.pickSkuImage();
            mClickPosition = position;

        });
    }

    /**
     * Creates the offline image directory under a fixed name, loads the model's starting slots,
     * and puts an empty list under KEY_LIST in the host activity's intent, replacing whatever that
     * key held.
     */
    protected void bindData() {

        // 创建离线图片目录
        createOfflineDatadir("新增sku草图");

        // 初始化图片
        mAdapter.setNewData(mModel.getIncreaseSkuInitImages());

        getActivity().getIntent().putExtra("KEY_LIST", new ArrayList<>());
    }


    /**
     * Handles the two bound buttons. Submit hands the model the shown code, the typed name,
     * whether no slot was ever tapped, the grid entries and a fixed false.
     */
    @OnClick({R.id.tv_increase_submit, R.id.iv_increase_scan_code})
    protected void onClickEvent(View view) {


        if (view.getId() == R.id.tv_increase_submit) {

            mModel.submitIncreaseSku(
                    tvIncreaseCode.getText().toString(),
                    etIncreaseProdName.getText().toString(),
                    mClickPosition == -1,
                    mAdapter.getData(), false);

        } else if (view.getId() == R.id.iv_increase_scan_code) {
            // Request code 1 routes the scan result to the first branch of onActivityResult.
            startActivityForResult(new Intent(getBaseActivity(), ScanActivity.class), 1);
        }
    }

    /**
     * Fills the last tapped slot: stores the local path, marks it picked, and clears the uploaded
     * flag and photo id, so the new image counts as not yet uploaded. The null check skips
     * positions with no item, such as -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IncreaseSkuImgEvent event) {

        IncreaseSkuImageEntity entity = ((IncreaseSkuImageEntity) mAdapter.getItem(mClickPosition));

        if (entity != null) {
            entity.setImgLocalPath(event.getImgLocalPath());
            entity.setImgPick(true);
            entity.setUploaded(false);
            entity.setImgPhotoId(null);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IncreaseSkuSubmitEvent event) {
        // On success a toast shows and the screen closes; otherwise the event's repeats go to
        // showRepeatSkuDialog, which can offer a second submit.
        if (event.isSubmitSuccess()) {
            SnowToast.showSuccess(R.string.toast_increase_sku_success);
            finish();
        } else {
            showRepeatSkuDialog(event.getRepeats());
        }

    }

    /**
     * 扫码新增检查唯一性
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanSkuUniqueEvent event) {

        // Only repeats with a front image are kept. For example, three repeats of which one has an
        // empty front image give a dialog of two rows, and if none remain no dialog appears.
        List<RespIncreaseSkuRepeat> repeatList = event.getRepeats();
        List<RespIncreaseSkuRepeat> newRepeatList = Lists.newArrayList();

        if (Lists.isNotEmpty(repeatList)) {
            for (RespIncreaseSkuRepeat repeat : repeatList) {
                if (!TextUtils.isEmpty(repeat.getFrontImg())) {
                    newRepeatList.add(repeat);
                }
            }
        }

        if (Lists.isNotEmpty(newRepeatList)) {
            // 有重复的提醒
            DialogUtils.createSkuRepeatPromptDialog(getBaseActivity(), newRepeatList, v -> {
                tvIncreaseCode.setText("");
            }, v -> {

            }, (adapter, view, position) -> {

                // URLs are built in the order front, back, side 1, side 2, skipping blanks, so a
                // row with only front and side 2 images gives a two-page viewer.
                ArrayList<String> list = Lists.newArrayList();
                RespIncreaseSkuRepeat entity = (RespIncreaseSkuRepeat) adapter.getItem(position);

                if (!TextUtils.isEmpty(entity.getFrontImg())) {
                    list.add(TCosUtils.getObjectUrl(entity.getFrontImg()));
                }
                if (!TextUtils.isEmpty(entity.getBackImg())) {
                    list.add(TCosUtils.getObjectUrl(entity.getBackImg()));
                }
                if (!TextUtils.isEmpty(entity.getSide1Img())) {
                    list.add(TCosUtils.getObjectUrl(entity.getSide1Img()));
                }
                if (!TextUtils.isEmpty(entity.getSide2Img())) {
                    list.add(TCosUtils.getObjectUrl(entity.getSide2Img()));
                }

                // The dialog's callback stores the photo fragment, and notifyImages is called on
                // it after show.
                if (mDialogSkuViewImage == null) {
                    mDialogSkuViewImage = DialogUtils.createSkuViewBigImageDialog(getBaseActivity(), photoFragment -> {
                        mFragmentShowPhoto = photoFragment;
                        mFragmentShowPhoto.setTitle(R.string.txt_ai_goods_manage_increase_sku_title);
                    });
                }

                mDialogSkuViewImage.show();
                // The viewer always opens on the first image.
                mFragmentShowPhoto.notifyImages(list, 0);
            }).show();
        }


    }

    /**
     * Filters and shows repeats just like the scan check, but here the second button resubmits
     * through submitIncreaseSkuRepeat.
     */
    private void showRepeatSkuDialog(List<RespIncreaseSkuRepeat> repeats) {

        List<RespIncreaseSkuRepeat> newRepeatList = Lists.newArrayList();

        if (Lists.isNotEmpty(repeats)) {
            for (RespIncreaseSkuRepeat repeat : repeats) {
                if (!TextUtils.isEmpty(repeat.getFrontImg())) {
                    newRepeatList.add(repeat);
                }
            }
        }

        if (Lists.isNotEmpty(newRepeatList)) {

            // 有重复的提醒
            DialogUtils.createSkuRepeatPromptDialog(getBaseActivity(), newRepeatList, v -> {
                tvIncreaseCode.setText("");
            }, v -> {
                // The form values are read when the button is tapped, not when the dialog opened,
                // so edits made in between are sent.
                mModel.submitIncreaseSkuRepeat(tvIncreaseCode.getText().toString(),
                        etIncreaseProdName.getText().toString(),
                        mClickPosition == -1,
                        mAdapter.getData());
            }, (adapter, view, position) -> {

                ArrayList<String> list = Lists.newArrayList();
                RespIncreaseSkuRepeat entity = (RespIncreaseSkuRepeat) adapter.getItem(position);

                if (!TextUtils.isEmpty(entity.getFrontImg())) {
                    list.add(TCosUtils.getObjectUrl(entity.getFrontImg()));
                }
                if (!TextUtils.isEmpty(entity.getBackImg())) {
                    list.add(TCosUtils.getObjectUrl(entity.getBackImg()));
                }
                if (!TextUtils.isEmpty(entity.getSide1Img())) {
                    list.add(TCosUtils.getObjectUrl(entity.getSide1Img()));
                }
                if (!TextUtils.isEmpty(entity.getSide2Img())) {
                    list.add(TCosUtils.getObjectUrl(entity.getSide2Img()));
                }

                if (mDialogSkuViewImage == null) {
                    mDialogSkuViewImage = DialogUtils.createSkuViewBigImageDialog(getBaseActivity(), photoFragment -> {
                        mFragmentShowPhoto = photoFragment;
                        mFragmentShowPhoto.setTitle(R.string.txt_ai_goods_manage_increase_sku_title);
                    });
                }

                mDialogSkuViewImage.show();
                mFragmentShowPhoto.notifyImages(list, 0);
            }).show();

        }
    }
}
