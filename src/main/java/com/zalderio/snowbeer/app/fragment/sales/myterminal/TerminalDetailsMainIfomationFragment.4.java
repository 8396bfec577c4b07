package com.zalderio.snowbeer.app.fragment.sales.myterminal;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;

/**
 * 描述 : 终端基本信息
 */
public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {

    InputEditViewHolder mDzqzzhHolder;



    private TerminalEntity mTerminalEntity;

    /**
     * 终端名称
     */
    private InputEditViewHolder mTerminalNameHolder;

    private InputEditViewHolder mDxtmcHolder;
    /**
     * 终端编号
     */
    private InputEditViewHolder mTerminalNumHolder;

    private InputEditViewHolder mProvinceHolder;


    private InputEditViewHolder mJdZHolder;//街道


    /**
     * 详细地址
     */
    private InputEditViewHolder mDetailedAddressHolder;
    /**
     * 营业执照名称
     */
    private InputEditViewHolder mYyzzmcHolder;
    /**
     * 营业执照编号
     */
    private InputEditViewHolder mYyzzbhHolder;

    private InputEditViewHolder mJyqsnHolder;

    /**
     * 业务电话
     */
    InputEditViewHolder mBusinessPhoneHolder;
    /**
     * 负责人
     */
    private InputEditViewHolder mHeaderHolder;
    /**
     * 负责人电话
     */
    private InputEditViewHolder mHeaderPhoneHolder;

    AttributeCategoryViewHolder mGjrTitleHolder;

    private RgViewHolder mXxydHolder;
    /**
     * 店状态
     */
    private RgViewHolder mTerminalStateHolder;
    /**
     * 经销商
     */
    private TextViewNewHolder mJxs1Holder;




    /**
     * 供货信息：供货商
     */
    private TextViewNewHolder mSupplyHolder;



    /**
     * 传真
     */
    private InputEditViewHolder mCzHolder;
    /**
     * 网址
     */
    private InputEditViewHolder mWzHolder;
    /**
     * 电子邮箱
     */
    private InputEditViewHolder mDzyxHolder;



    /**
     * 终端线路和渠道信息：线路
     */
    private TextViewNewHolder mTerminallineHolder;

    private InputEditViewHolder mTypeHolder;

    private DropdownViewHolder mHzxzHolder;

    private InputEditViewHolder mLsdlxHolder;

    private DropdownViewHolder mLsdxzHolder;

    private InputEditViewHolder mLsgsmcHolder;

    InputEditViewHolder mLsgsdhHolder;


    private InputEditViewHolder mLsjsHolder;


    private InputEditViewHolder mLsppHolder;

    private InputEditViewHolder mLxHolder;
    private InputEditViewHolder mBfsxHolder;
    private InputEditViewHolder mVisitFrequencyHolder;
    private InputEditViewHolder mZxqyHolder;
    private DropdownViewHolder mZdtxHolder;
    private DropdownViewHolder mQdxsmsHolder;
    private DropdownViewHolder mXyfHolder;
    private RgViewHolder mSfxydHolder;
    private InputEditViewHolder mHzyxHolder;



    private RgViewHolder mCxhdHolder;
    private RgViewHolder mSdhHolder;
    private RgViewHolder mClHolder;
    private InputEditViewHolder mQtsmHolder;


    /**
     * 地理归属
     * */
    private DropdownViewHolder mDlgsHolder;

    /**
     * positionName
     * */
    private InputEditViewHolder wzmcHolder;

    private DropdownViewHolder mWeizhimiaoshuHolder;

    private InputEditViewHolder mZdytHolder;

    private InputEditViewHolder mZgdflHolder;


    private InputEditViewHolder zyxfnldHolder;
    /**
     * 主要消费场景
     * */
    private InputEditViewHolder zyxfcjHolder;

    private InputEditViewHolder zypjgmjcHolder;
    /**
     * 啤酒饮用程度
     * */
    private InputEditViewHolder pjyycdHolder;
    /**
     * 消费水平
     * */
    private InputEditViewHolder bhjsxfspHolder;

    private InputEditViewHolder zjpqdyxhdHolder;
    /**
     * 啤酒经营导向
     * */
    private InputEditViewHolder pjjydwHolder;

    private InputEditViewHolder gxhhzxqHolder;


    private InputEditViewHolder xyksTHolder;
    private InputEditViewHolder xyendTHolder;



    private InputEditViewHolder zdddcfjHolder;
    private InputEditViewHolder zddglfjHolder;
    private RgViewHolder sjzgdHolder;//上级主供点


    private String mTerminalLine="";

    /**
     * 审批中的变更：逐项比较当前终端与变更后的数据，标出有变化的字段
     */
    public void onSetChangeLabelColorState(TerminalEntity info) {

        // The approval state is read from the current entity, not from the incoming data, so
        // mTerminalEntity must already be set; there is no null check on it.
        String status= mTerminalEntity.getZaptype();
        String status1= mTerminalEntity.getZappstatus();
        // The change marker on the title is hidden before the state test so that it stays hidden
        // whenever the method returns early.
        if(mGjrTitleHolder!=null)  mGjrTitleHolder.setChangeVisibility(false);
        // Field marking only runs when both the type and the status equal "20". In every other
        // case nothing is compared and no field is marked.
        if(!TextUtils.equals(status,"20")||!TextUtils.equals(status1,"20")) return;
        if(mGjrTitleHolder!=null) mGjrTitleHolder.setChangeVisibility(true);


        isChange(mTerminalNameHolder, mTerminalEntity.getNameorg1(), info.getNameorg1());

        // Only some holders are null-checked before isChange; the calls for these holders are
        // skipped when they are null.
        if(mDxtmcHolder!=null) isChange(mDxtmcHolder, mTerminalEntity.getZzkasystem(), info.getZzkasystem());
        isChange(mTerminalNumHolder, mTerminalEntity.getPartner(), info.getPartner());
        // Region, city and county share one holder, so only the highest level that differs is
        // compared. For example, if the region matches but the city differs, the county is never
        // checked.
        if (TextUtils.equals(mTerminalEntity.getRegion(),info.getRegion())){
            if (!TextUtils.equals(mTerminalEntity.getZzcity(),info.getZzcity())){
                isChange(mProvinceHolder, mTerminalEntity.getZzcity(), info.getZzcity());

            }else {
                isChange(mProvinceHolder, mTerminalEntity.getZzcounty(), info.getZzcounty());
            }
        }else {
            isChange(mProvinceHolder, mTerminalEntity.getRegion(), info.getRegion());
        }

        isChange(mJdZHolder, mTerminalEntity.getZzstreet_txt(), info.getZzstreet_txt());

        isChange(mDetailedAddressHolder, mTerminalEntity.getZzadddetail(), info.getZzadddetail());
        isChange(mYyzzmcHolder, mTerminalEntity.getZzgszzmc(), info.getZzgszzmc());
        isChange(mYyzzbhHolder, mTerminalEntity.getZzgsyyzzh(), info.getZzgsyyzzh());
        isChange(mJyqsnHolder, mTerminalEntity.getZzage(), info.getZzage());


        isChange(mBusinessPhoneHolder, mTerminalEntity.getTelnumber(), info.getTelnumber());

        isChange(mHeaderHolder, mTerminalEntity.getZzperson(), info.getZzperson());

        isChange(mHeaderPhoneHolder, mTerminalEntity.getZztelphone(), info.getZztelphone());
        isChange(mDzqzzhHolder, mTerminalEntity.getName_org4(), info.getName_org4());

        if(mXxydHolder!=null) isChange(mXxydHolder, mTerminalEntity.getZxxyd(), info.getZxxyd());

        if(mTerminalStateHolder!=null) isChange(mTerminalStateHolder, mTerminalEntity.getZzstatus1(), info.getZzstatus1());
        // The same cascade applies to the three dealer levels: jxs01 is checked first, then jxs02,
        // and jxs03 only when the first two match.
        if (TextUtils.equals(mTerminalEntity.getJxs01(),info.getJxs01())){
            if (!TextUtils.equals(mTerminalEntity.getJxs02(),info.getJxs02())){
                isChange(mJxs1Holder, mTerminalEntity.getJxs02(), info.getJxs02());

            }else {
                isChange(mJxs1Holder, mTerminalEntity.getJxs03(), info.getJxs03());
            }
        }else {
            isChange(mJxs1Holder, mTerminalEntity.getJxs01(), info.getJxs01());
        }


        // Suppliers are compared by the name mModel resolves for each supplier value, not by the
        // raw values. Two different values that resolve to the same name count as unchanged.
        isChange(mSupplyHolder, mModel.getSupplierName(mTerminalEntity.getEtSupplyer()), mModel.getSupplierName(info.getEtSupplyer()));



        isChange(mCzHolder, mTerminalEntity.getFaxnumber(), info.getFaxnumber());

        isChange(mWzHolder, mTerminalEntity.getUriaddr(), info.getUriaddr());

        isChange(mDzyxHolder, mTerminalEntity.getSmtpaddr(), info.getSmtpaddr());


        // The old side here is the cached mTerminalLine text rather than a getter on
        // mTerminalEntity. It starts as "" and so is never null.
        isChange(mTerminallineHolder, mTerminalLine, info.getZzstoretype1());
        // Store type levels 2 to 4 cascade the same way into mTypeHolder. Level 1 is handled on
        // its own through the line holder above.
        if (TextUtils.equals(mTerminalEntity.getZzstoretype2(),info.getZzstoretype2())){
            if (!TextUtils.equals(mTerminalEntity.getZzstoretype3(),info.getZzstoretype3())){
                isChange(mTypeHolder, mTerminalEntity.getZzstoretype3(), info.getZzstoretype3());

            }else {
                isChange(mTypeHolder, mTerminalEntity.getZzstoretype4(), info.getZzstoretype4());
            }
        }else {
            isChange(mTypeHolder, mTerminalEntity.getZzstoretype2(), info.getZzstoretype2());
        }


        isChange(mHzxzHolder, mTerminalEntity.getZzfld00005v(), info.getZzfld00005v());

        isChange(mZdytHolder, mTerminalEntity.getZbn_type(), info.getZbn_type());
        isChange(mZgdflHolder, mTerminalEntity.getZzgdfl(), info.getZzgdfl());

        isChange(zddglfjHolder, mTerminalEntity.getZzcommpointmag(), info.getZzcommpointmag());

        isChange(zdddcfjHolder, mTerminalEntity.getZzcommpointlev(), info.getZzcommpointlev());

        isChange(sjzgdHolder, mTerminalEntity.getZztopcommpoint(), info.getZztopcommpoint());

        // wzsxHolder is declared after the methods; Java field order does not affect this use.
        isChange(wzsxHolder, mTerminalEntity.getZzfld0000cg(), info.getZzfld0000cg());//位置属性

        isChange(mDlgsHolder, mTerminalEntity.getZzgeo(), info.getZzgeo());//地理归属
        isChange(mWeizhimiaoshuHolder, mTerminalEntity.getZzorganiztionid(), info.getZzorganiztionid());
        isChange(wzmcHolder, mTerminalEntity.getZzpositionname(), info.getZzpositionname());

        isChange(zyxfnldHolder, mTerminalEntity.getZzmainconsage(), info.getZzmainconsage());
        isChange(zyxfcjHolder, mTerminalEntity.getZzmainconsscen(), info.getZzmainconsscen());
        isChange(zypjgmjcHolder, mTerminalEntity.getZzmainbeerpurc(), info.getZzmainbeerpurc());
        isChange(pjyycdHolder, mTerminalEntity.getZzbeerdrinkde(), info.getZzbeerdrinkde());
        isChange(bhjsxfspHolder, mTerminalEntity.getZzconslevel(), info.getZzconslevel());
        isChange(pjjydwHolder, mTerminalEntity.getZzbeerbusiorien(), info.getZzbeerbusiorien());
        isChange(zjpqdyxhdHolder, mTerminalEntity.getZzmaincompmark(), info.getZzmaincompmark());
        isChange(gxhhzxqHolder, mTerminalEntity.getZzpersonalneed(), info.getZzpersonalneed());
        isChange(xyksTHolder, mTerminalEntity.getZzprotocolstr(), info.getZzprotocolstr());
        isChange(xyendTHolder, mTerminalEntity.getZzprotocolend(), info.getZzprotocolend());
        isChange(mZxqyHolder, mTerminalEntity.getZzminarea(), info.getZzminarea());
        isChange(mZdtxHolder, mTerminalEntity.getZzcharacter(), info.getZzcharacter());
        isChange(mQdxsmsHolder, mTerminalEntity.getZzsaleschannel(), info.getZzsaleschannel());
        isChange(mLsgsmcHolder, mTerminalEntity.getZzchainname(), info.getZzchainname());
        isChange(mLsgsdhHolder, mTerminalEntity.getZzchaintel(), info.getZzchaintel());
        isChange(mLsdlxHolder, mTerminalEntity.getZzchaintype(), info.getZzchaintype());
        isChange(mLsdxzHolder, mTerminalEntity.getZzchainqua(), info.getZzchainqua());
        isChange(mLsjsHolder, mTerminalEntity.getZzchainnum(), info.getZzchainnum());
        isChange(mLsppHolder, mTerminalEntity.getZzchain_brand(), info.getZzchain_brand());
        isChange(mLxHolder, mTerminalEntity.getZzroad(), info.getZzroad());
        isChange(mBfsxHolder, mTerminalEntity.getZzsequence(), info.getZzsequence());
        isChange(mVisitFrequencyHolder, mTerminalEntity.getZzvisit(), info.getZzvisit());


        isChange(mXyfHolder, mTerminalEntity.getZzxyly(), info.getZzxyly());
        isChange(mSfxydHolder, mTerminalEntity.getZzprotocol(), info.getZzprotocol());
        isChange(mHzyxHolder, mTerminalEntity.getZzworkwilling(), info.getZzworkwilling());


        isChange(mClHolder, mTerminalEntity.getZzdisplayway1(), info.getZzdisplayway1());
        isChange(mSdhHolder, mTerminalEntity.getZzdisplayway2(), info.getZzdisplayway2());
        isChange(mCxhdHolder, mTerminalEntity.getZzdisplayway3(), info.getZzdisplayway3());
        isChange(mQtsmHolder, mTerminalEntity.getZzdisplayway4(), info.getZzdisplayway4());



    }

    /**
     * Returns the value a holder currently shows, in the form each holder type exposes. If the
     * holder is null, the given text is returned, with null turned into "".
     */
    public String getHolderText(BaseHolder holder, String text) {
        if (holder != null) {
            if (holder instanceof InputEditViewHolder) {
                InputEditViewHolder tmp = (InputEditViewHolder) holder;
                return tmp.getInputText();

            } else if (holder instanceof DropdownViewHolder) {
                DropdownViewHolder tmp = (DropdownViewHolder) holder;
                return tmp.getSelectId();

            } else if (holder instanceof VerticalViewHolder) {
                VerticalViewHolder tmp = (VerticalViewHolder) holder;
                return tmp.getInputText();

            } else if (holder instanceof TextViewNewHolder) {
                TextViewNewHolder tmp = (TextViewNewHolder) holder;
               return tmp.getSelectId();

            } else if (holder instanceof RgViewHolder) {
                RgViewHolder tmp = (RgViewHolder) holder;
                // Holders are matched by identity. The display-way holders and mXxydHolder encode
                // a checked first or second button as "X" or "N".
                if(holder==mClHolder || holder== mSdhHolder || holder==mCxhdHolder || holder== mXxydHolder ){
                    if(tmp.getmRb1().isChecked()) return "X";
                    if(tmp.getmRb2().isChecked()) return "N";
                }else  if(holder==mSfxydHolder || holder==mTerminalStateHolder ){
                    if(tmp.getmRb1().isChecked()) return getString(R.string.yes_01);
                    if(tmp.getmRb2().isChecked()) return getString(R.string.no_02);
                }



               // If no button is checked, or the radio holder is not one of those listed, the
               // given text is returned unchanged, and this may be null.
               return text;
            }
            // Holder types not listed above also fall back to the given text without turning null
            // into "".
            return text;
        } else {
            return TextUtils.isEmpty(text) ? "" : text;
        }
    }
    private InputEditViewHolder wzsxHolder;

    /**
     * 设置必填项的星号
     */
    public SpannableStringBuilder getName(String required, int text) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(text));
        if (TextUtils.equals("1", required)) {
            // SpanUtils applies the colour to the span appended last, so only the asterisk is
            // coloured and the label text keeps its default colour.
            spanUtils.append(getString(R.string.text_asterisk)).setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }

}
