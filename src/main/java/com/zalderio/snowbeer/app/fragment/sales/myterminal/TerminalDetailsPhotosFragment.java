/*
 * Shows and collects the photo section of a terminal form, with behaviour chosen by the TYPE
 * string in the argument bundle. onAttach unpacks the arguments, and onViewCreated calls
 * initViewNew. In display and change-apply modes, initViewNew fetches already uploaded photos from
 * the server; in the other modes it starts from an empty list or the entity's own photos.
 * initPhotos adds a photo view holder to mLinearLayout only when the show/hide configuration
 * displays the ZZZSNEPHOTO field. Camera results reach that holder through onActivityResult or an
 * ON_PHOTO_RESULT_EVENT bus event. setEntity validates the photos and turns them into upload
 * entries, using mPhotoUrls to tell photos already on the server from new captures.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class TerminalDetailsPhotosFragment extends BaseConfigFragment<TerminalModel> {
    Bundle bundle;
    /**
     * Stays "" until onAttach runs. It selects the mode in initViewNew, initPhotos, setEntity and
     * onActivityResult.
     */
    private String      mType         = "";
    private TerminalEntity mTerminalEntity;
    private String      mCoopState;
    private String      mTerminalLine = "";
    private AddPhotoViewHolder mAddPhotoViewHolder;

    // key 是图片地址的 path，value 是后台给的 photoid
    private Map<String, String> mPhotoUrls = Maps.newHashMap();

    /**
     * Expects the arguments built by newInstance: the real values sit in a nested bundle under
     * "KEY_BUNDLE", and without arguments getArguments() returns null and this throws.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        bundle = getArguments().getBundle("KEY_BUNDLE");
        mType = bundle.getString("TYPE");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // The per-field display configuration that initPhotos and checkInput consult.
        mShowHiddenEntities = bundle.getParcelableArrayList("ShowHidden");
    }

    /**
     * The caller's bundle is wrapped under "KEY_BUNDLE" instead of being used as the arguments
     * directly, matching the lookup in onAttach.
     */
    public static TerminalDetailsPhotosFragment newInstance(Bundle bundle) {
        Bundle         args     = new Bundle();
        TerminalDetailsPhotosFragment fragment = new TerminalDetailsPhotosFragment();
        args.putParcelable("KEY_BUNDLE", bundle);
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        // Runs after the view exists, because initPhotos adds its holder to mLinearLayout.
        initViewNew();
    }

    private void initdata() {
        Bundle bundle   = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        if (mTerminalEntity == null) {
            mTerminalEntity = new TerminalEntity();
        }
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        if (TextUtils.isEmpty(mTerminalLine)) {
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        mType = bundle.getString("TYPE");
    }

    private void initViewNew() {
        // The terminal line is copied before branching, but the display and change-apply branch
        // then replaces mTerminalEntity with whatever TerminalHelper returns for the same partner.
        // Photos for that branch arrive later through the network callback.
        mTerminalEntity.setZzstoretype1(mTerminalLine);
        if (TextUtils.equals(mType, "TYPE_DISPLAY") || TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            getTerminalPicList(mTerminalEntity.getPartner());
        } else if (TextUtils.equals(mType, "TYPE_ADD")) {
            // Add mode starts with no photos. It stamps mCoopState, the terminal line and the
            // logged-in user's sales org, office and group onto the entity, and leaves the
            // existing values when those strings are empty.
            initPhotos(Lists.newArrayList());
            {
                if (!TextUtils.isEmpty(mCoopState)) {
                    mTerminalEntity.setZzfld00005v(mCoopState);
                }
            }
            {
                if (!TextUtils.isEmpty(mTerminalLine)) {
                    mTerminalEntity.setZzstoretype1(mTerminalLine);
                }
            }
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());
        } else if (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
            // Replay and approval modes show the photos already carried on the entity. Any other
            // TYPE builds no photo view at all.
            initPhotos(mTerminalEntity.getPHOTOS());
        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            initPhotos(mTerminalEntity.getPHOTOS());
        }
    }

    /**
     * isAdd is passed to the holder and is true only for replay-change-apply, change-apply and
     * add. If no displayed config entry has field ZZZSNEPHOTO, mAddPhotoViewHolder stays null,
     * checkInput passes, and setEntity skips all photo handling.
     */
    void initPhotos(List<PhotoUploadEntity> photos) {
        boolean isAdd = false;
        switch (mType) {
            case "TYPE_REPLAY_CHANGE_APPLY":
            case "TYPE_CHANGE_APPLY":
            case "TYPE_ADD":
                isAdd = true;
                break;
        }
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity showHiddenEntity : mShowHiddenEntities) {
                // Only entries whose DispFlag is "1" are considered; every other value skips the
                // field.
                if (!showHiddenEntity.getDispFlag().equals("1"))continue;
                switch (showHiddenEntity.getField()) {
                    case "ZZZSNEPHOTO":
                        List<String> list = Lists.newArrayList();
                        if (Lists.isNotEmpty(photos)) {
                            for (PhotoUploadEntity photo : photos) {
                                // Each stored photoid becomes an object URL, which is written back
                                // into photo.photo so the holder loads it. The URL's path is then
                                // mapped to the photoid, so a server photo P is later recognised
                                // by its path and resent as P.
                                QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
                                String url = QingYunUtils.getObjectUrl(qingYunEntity,photo.photoid);
                                list.add(url);
                                photo.photo = url;
                                String path = Uri.parse(url).getPath();
                                mPhotoUrls.put(path,photo.photoid);
                            }
                        }
                        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView_(getActivity(), mLinearLayout,isAdd, photos, 4);
                        mAddPhotoViewHolder.setMaragins(0,0,0, ConvertUtils.dp2px(8));

                        break;
                }
            }
        }

    }


    /**
     * The result is inverted: true means the input is missing. It returns true only when
     * ZZZSNEPHOTO is marked obligatory (ObliFlag "1"), a holder exists and the holder has no
     * photos, and in that case it also shows a toast.
     */
    public boolean checkInput(){
        boolean isObliflag = false;
        for(VisitShowHiddenEntity visitShowHiddenEntity:mShowHiddenEntities){
            if (TextUtils.equals(visitShowHiddenEntity.getField(),"ZZZSNEPHOTO")) {
                if (visitShowHiddenEntity.getObliFlag().equals("1")) {
                    isObliflag = true;
                }
            }
        }
        if(mAddPhotoViewHolder!=null && isObliflag) {
            if (Lists.isEmpty(mAddPhotoViewHolder.getDatas())) {
                SnowToast.showShort("请拍照",false);
                return true;
            }
        }
        return false;
    }



    /**
     * Returns null on a failed check, which callers must tell apart from a possibly empty list.
     * ptype by mode: the change modes give Z0003, the add modes Z0043, close approval Z0044, and
     * replay picks by zaptype ("10" gives Z0043, "20" gives Z0003, anything else null). The same
     * table appears in onActivityResult, so the two must stay in step.
     */
    public List<PhotoUploadEntity> setEntity() {
        if(checkInput())
            return null;
        if(mAddPhotoViewHolder!=null){
            // Clearing first keeps repeated calls from piling up entries from earlier calls.
            mPhotoUploadEntities.clear();
            String ptype = null;
            switch (mType){
                case "TYPE_CHANGE_CLOSE_APPLY":
                case "TYPE_CHANGE_APPLY":
                case "TYPE_CHANGE_APPROVAL":
                    ptype = "Z0003";
                    break;

                case "TYPE_ADD":
                case "TYPE_ADD_APPLY":
                    ptype = "Z0043";
                    break;

                case "TYPE_CLOSE_APPROVAL":
                    ptype = "Z0044";
                    break;

                case "TYPE_REPLAY_CHANGE_APPLY":
                    String aptype = mTerminalEntity.getZaptype();
                    if(TextUtils.equals(aptype,"10")){
                        ptype = "Z0043";
                    }else if(TextUtils.equals(aptype,"20")){
                        ptype = "Z0003";
                    }
                    break;

            }

            List<PhotoUploadEntity> list = mAddPhotoViewHolder.getDatas();
            if(Lists.isNotEmpty(list)){
                // "newterminal" is the placeholder partner that onActivityResult sets in add mode.
                // It is reset to an empty partner here before any image records are built.
                if(TextUtils.equals("newterminal",mTerminalEntity.getPartner())){
                    mTerminalEntity.setPartner("");
                }
                for (int i = 0; i < list.size(); i++) {
                    PhotoUploadEntity entity = list.get(i);
                    // A path found in mPhotoUrls came from the server, so only a fresh entry with
                    // its photoid, user and ptype is added. Any other photo is a new capture and
                    // goes to addImageEntity with the terminal's partner and name.
                    String photoPath = entity.getPhoto() == null ? null : Uri.parse(entity.getPhoto()).getPath();
                    if(!mPhotoUrls.containsKey(photoPath)){
                        addImageEntity("终端操作", entity.getPhotoId(), mTerminalEntity.getPartner(), ptype, entity.getPhoto(), mTerminalEntity.getNameorg1());
                    }else {
                        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
                        photoUploadEntity.appuser = Global.getAppuser();
                        photoUploadEntity.ptype = ptype;
                        photoUploadEntity.photoid = mPhotoUrls.get(photoPath);
                        mPhotoUploadEntities.add(photoUploadEntity);
                    }
                }
            }

            if(Lists.isNotEmpty(mImageEntities)) {// 保存拍照   带id的不用保存
                ImageEntityHelper.getInstance().save(mImageEntities);
            }
        }
        return mPhotoUploadEntities;
    }

    /**
     * Bus route for photo results. requestCode and resultCode come from the event bundle, but the
     * Intent handed on carries only KEY_OFFLINE_DATA_TYPE. In the position where onActivityResult
     * passes ptype, this passes a screen-title string: "new terminal" in add mode, "terminal
     * details" otherwise.
     */
    @Subscribe public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case SimpleEventType.ON_PHOTO_RESULT_EVENT:
                Bundle bundle      = (Bundle) event.objectEvent;
                int    requestCode = bundle.getInt("requestCode");
                int    resultCode  = bundle.getInt("resultCode");
                Intent data        = new Intent();
                if (mAddPhotoViewHolder != null) {
                    data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端操作");
                    mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data,mTerminalEntity,getString(TextUtils.equals(mType, "TYPE_ADD") ? R.string.new_terminal
                            : R.string.text_terminal_details), UserModel.getInstance().getNowAddress());
                }
                break;
        }
    }

    // 获取已上传图片的信息
    public void getTerminalPicList(String zdbh) {
        // Asks photoService.photoFetch for page 1, size 4, of the photos for terminal zdbh. Only a
        // non-null, OK response reaches initPhotos; any other response leaves the fragment with no
        // photo view.
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("appuser",Global.getAppuser());
        objectObjectHashMap.put("zdbh",zdbh);
        objectObjectHashMap.put("pageNo","1");
        objectObjectHashMap.put("pageSize","4");
        OkGo.<ResponseJson<List<PhotoUploadEntity>>>post(CrmNetworkUtils.getUrl()).tag(getBaseActivity())
                .upJson(new CRMRequestHttpData().setData("photoService.photoFetch")
                        .setPara(new ResponseJson<>().setData(objectObjectHashMap)).toJson())
                .execute(new JsonCallback<ResponseJson<List<PhotoUploadEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<PhotoUploadEntity>>> result) {
                        if (result == null || result.body() == null) {
                            return;
                        }
                        if (result.body().isOk()) {
                            initPhotos(result.body().data);
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<PhotoUploadEntity>>>(){}.getType()));
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Does nothing unless a holder exists and the result has data.
        if (mAddPhotoViewHolder != null && data != null) {

            String ptype = null;
            switch (mType){
                case "TYPE_CHANGE_CLOSE_APPLY":
                case "TYPE_CHANGE_APPLY":
                case "TYPE_CHANGE_APPROVAL":
                    ptype = "Z0003";
                    break;

                case "TYPE_ADD":
                case "TYPE_ADD_APPLY":
                    ptype = "Z0043";
                    // 临时 名字
                    if(mTerminalEntity!=null&&TextUtils.isEmpty(mTerminalEntity.getPartner())) {
                        mTerminalEntity.setPartner("newterminal");
                    }
                    break;

                case "TYPE_CLOSE_APPROVAL":
                    ptype = "Z0044";
                    break;

                case "TYPE_REPLAY_CHANGE_APPLY":
                    String aptype = mTerminalEntity.getZaptype();
                    if(TextUtils.equals(aptype,"10")){
                        ptype = "Z0043";
                    }else if(TextUtils.equals(aptype,"20")){
                        ptype = "Z0003";
                    }
                    break;

            }


            // Tags the result as a terminal-operation photo before the holder handles it with
            // ptype and the current address.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端操作");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data,mTerminalEntity,ptype, UserModel.getInstance().getNowAddress());
        }
    }



}
