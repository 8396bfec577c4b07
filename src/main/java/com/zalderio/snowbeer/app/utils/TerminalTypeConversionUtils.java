/*
 * Converts one terminal record between three shapes: the nested NewTerminalEntity, whose
 * cs_terapplication and cs_zsntm0091 parts hold the fields beside routes, photos and employees;
 * the flat TerminalEntity; and the flat TerminalApplyEntity. TerminalEntity sits in the middle:
 * each method turns one shape into or out of it, and newTerminalApplyToTerminalApply chains two of
 * them through it. The methods are static and keep no state of their own; terminaltoNewTerminal
 * also reads the current user from Global and the system clock. Most steps copy a value from a
 * getter to a setter whose name differs only in spelling, underscores or a numeric suffix. The
 * creation date is the one value reshaped as it moves between the shapes.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.CsZsntm0091Entity;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierBusData;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 终端类型转换
 * */
public class TerminalTypeConversionUtils {

    /**
     * 新建终端转当前终端对象
     */
    public static TerminalEntity newTerminalApplyToTerminal(NewTerminalEntity terminalEntity) {
        // Builds a fresh flat terminal from the nested form. Nearly every field comes from the
        // cs_terapplication part. Photos, routes and employees come from the wrapper itself. The
        // five cs_zsntm0091 values come across only when that part exists. Nothing is reformatted
        // except the creation date, which is joined with its time.
        TerminalEntity terminals = new TerminalEntity();
        // The application part is read once and then dereferenced on every following line without
        // a check, so callers must pass a wrapper whose cs_terapplication is non-null; otherwise
        // the first getter call on it throws NullPointerException.
        CsTerapplicationEntity apply = terminalEntity.getCs_terapplication();
        // Photos live on the wrapper, not on the application part, so they are read from
        // terminalEntity and not from apply.
        terminals.setPHOTOS(terminalEntity.getPHOTOS());
        terminals.setZaptype(apply.getZaptype());
        terminals.setZappstatus(apply.getZappstatus());
        // Field names change across the boundary: bu_partner becomes partner and zappname becomes
        // nameorg1. The reverse method terminaltoNewTerminal writes them back under the same
        // pairs, so any renamed field has to be changed in both places to keep round trips intact.
        terminals.setPartner(apply.getBu_partner());
        terminals.setNameorg1(apply.getZappname());
        terminals.setRemark(apply.getZremark());
        // The route list is taken from the wrapper and handed to the terminal as the same
        // reference the getter returns; no per-item conversion happens here, unlike
        // visitRouteEntityToItRoute.
        terminals.setIt_route(terminalEntity.getIt_route());
        terminals.setCreatedby(apply.getCreatedby());
        terminals.setCreateat(apply.getCreateat());
        //组织机构
        terminals.setZbn_type(apply.getZbn_type());
        terminals.setZzgsyyzzh(apply.getZzgsyyzzh());
        terminals.setZzgszzmc(apply.getZzgszzmc());
        terminals.setName_org4(apply.getName_org4());
        terminals.setZzstatus1(apply.getZzstatus1());
        terminals.setSales_area(apply.getSales_area());
        terminals.setSales_org(apply.getSales_org());
        terminals.setSales_group(apply.getSales_group());
        terminals.setSales_office(apply.getSales_office());
        terminals.setSales_station(apply.getSales_station());
        // The employee list is read from the wrapper rather than from the application part,
        // mirroring terminaltoNewTerminal, which also puts it back on the wrapper.
        terminals.setEtEmployeeList(terminalEntity.getEtEmployeeList());
        // The application stores the detailed address as zappddress; the terminal calls it
        // zzadddetail. The same pair is used in terminalApplyEntitytoTerminalentity and in both
        // reverse methods.
        terminals.setZzadddetail(apply.getZappddress());
        terminals.setZzlongitude(apply.getZzlongitude());
        terminals.setZzlatitude(apply.getZzlatitude());
        terminals.setZzminarea(apply.getZzminarea());
        terminals.setZzstreet_txt(apply.getZzstreet_txt());
        terminals.setZzstreet_num(apply.getZzstreet_num());
        // The four contact channels are renamed here: ztelephonetel to telnumber, zfaxfax to
        // faxnumber, zuriuri to uriaddr and ze_mailsmt to smtpaddr. terminaltoNewTerminal maps the
        // same four back.
        terminals.setTelnumber(apply.getZtelephonetel());
        terminals.setFaxnumber(apply.getZfaxfax());
        terminals.setUriaddr(apply.getZuriuri());
        terminals.setSmtpaddr(apply.getZe_mailsmt());
        terminals.setZzperson(apply.getZzperson());
        terminals.setZztelphone(apply.getZztelphone());
        // The three contact-person blocks are copied as plain strings, birthdays included. This
        // direction does no date handling; the birthday normalisation happens only in
        // terminaltoNewTerminal.
        terminals.setZzper1name(apply.getZzper1_name());
        terminals.setZzper1tel(apply.getZzper1_tel());
        terminals.setZzper1bir(apply.getZzper1_bir());
        terminals.setZzper1po(apply.getZzper1_po());
        terminals.setZzper2name(apply.getZzper2_name());
        terminals.setZzper2tel(apply.getZzper2_tel());
        terminals.setZzper2bir(apply.getZzper2_bir());
        terminals.setZzper2po(apply.getZzper2_po());
        terminals.setZzper3name(apply.getZzper3_name());
        terminals.setZzper3tel(apply.getZzper3_tel());
        terminals.setZzper3bir(apply.getZzper3_bir());
        terminals.setZzper3po(apply.getZzper3_po());
        terminals.setZzstoretype1(apply.getZzstore_type1());
        terminals.setZzstoretype2(apply.getZzstore_type2());
        terminals.setZzstoretype3(apply.getZzstore_type3());
        terminals.setZzstoretype4(apply.getZzstore_type4());
        terminals.setZzsaleschannel(apply.getZzsales_channel());
        terminals.setZzvisit(apply.getZzvisit());
        terminals.setZzage(apply.getZzage());
        terminals.setZzinnerarea(apply.getZzinner_area());
        terminals.setZzalco(apply.getZzalco());
        terminals.setZzcashiernum(apply.getZzcashier_num());
        terminals.setZzstorage(apply.getZzstorage());
        terminals.setZzfld00005v(apply.getZzfld00005v());
        // The table count arrives as zztable1 and is stored as zztable; the other converters use
        // the same pairing.
        terminals.setZztable(apply.getZztable1());
        terminals.setZzbox(apply.getZzbox());
        terminals.setZzseat(apply.getZzseat());
        terminals.setZzoutarea(apply.getZzout_area());
        terminals.setZzbeer(apply.getZzbeer());
        terminals.setZzddcl(apply.getZzddcl());
        terminals.setZzrl(apply.getZzrl());
        terminals.setZzgdfl(apply.getZzgdfl());
        terminals.setZzgdfj(apply.getZzgdfj());
        terminals.setZzgeo(apply.getZzgeo());
        terminals.setZzchaintype(apply.getZzchain_type());
        terminals.setZzcuisine(apply.getZzcuisine());
        terminals.setZzcharacteristic(apply.getZzcharacterist());
        terminals.setZzchainname(apply.getZzchain_name());
        terminals.setZzchain_brand(apply.getZzchain_brand());
        terminals.setZzchaintel(apply.getZzchain_tel());
        terminals.setZzchainnum(apply.getZzchain_num());
        terminals.setZzchainqua(apply.getZzchain_qua());
        terminals.setZzperconsume(apply.getZzpersonsume());
        terminals.setZzfreezer(apply.getZzfreezer());
        terminals.setZzcharacter(apply.getZzcharacter());
        terminals.setZzdisplayway1(apply.getZzdisplay_way1());
        terminals.setZzworkwilling(apply.getZzwork_willing());
        terminals.setZzbigboxnum(apply.getZzbigbox_num());
        terminals.setZzmidboxnum(apply.getZzmidbox_num());
        terminals.setZzsmallboxnum(apply.getZzsmallbox_num());
        terminals.setZzdeckname(apply.getZzdeck_name());
        terminals.setZzwhetchain(apply.getZzwhet_chain());
        terminals.setZzfld000052(apply.getZzfld000052());
        terminals.setZzopentime(apply.getZzopen_time());
        terminals.setZzbesttime(apply.getZzbest_time());
        terminals.setZzpornprice(apply.getZzporn_price1());
        terminals.setZzkasystem(apply.getZzkasystem1());
        terminals.setZzdisplayway2(apply.getZzdisplay_way2());
        terminals.setZzdisplayway3(apply.getZzdisplay_way3());
        terminals.setZzdisplayway4(apply.getZzdisplay_way4());
        // The application's distributor1..3 become jxs01..03 on the terminal.
        // terminaltoNewTerminal later fills both distributor1..3 and jxs01..03 on the application
        // from these same three terminal fields.
        terminals.setJxs01(apply.getDistributor1());
        terminals.setJxs02(apply.getDistributor2());
        terminals.setJxs03(apply.getDistributor3());
        // Unlike the employee list, the distributor list is read from the application part, not
        // from the wrapper.
        terminals.setEtDistributorList(apply.getEtDistributorList());
        terminals.setZzsequence(apply.getZzsequence());
        terminals.setZzfld0000cg(apply.getZzfld0000cg());
        terminals.setAppuser(apply.getAppuser());
        //省市县
        terminals.setRegion(apply.getZprovince_num());
        terminals.setZzcity(apply.getZcity_num());
        terminals.setZzcounty(apply.getZcounty_num());
        terminals.setZzpronum2(apply.getZzpro_num2());
        terminals.setZzproname2(apply.getZzpro_name2());
        terminals.setZzprorank(apply.getZzpro_rank());
        terminals.setZzbeerrank(apply.getZzbeerrank());
        terminals.setZzxyly(apply.getZzxyly());
        terminals.setZzprotocol(apply.getZzprotocol());
        terminals.setZzweixinnum(apply.getZzweixin_num());
        terminals.setZzorganiztionid(apply.getZzorganiztionid());
        terminals.setZzdistriway(apply.getZzdistri_way());
        terminals.setZzdeliveraddr(apply.getZzdeliver_addr());
        terminals.setZzdelivernote(apply.getZzdeliver_note());
        terminals.setZzcarlimitdesc(apply.getZzcarlimit_desc());
        terminals.setZzdayrevenue(apply.getZzday_revenue());
        terminals.setZzroad(apply.getZzroad());
        //联系人角色、爱好
        terminals.setZzper1role(apply.getZzper1role());
        terminals.setZzper2role(apply.getZzper2role());
        terminals.setZzper3role(apply.getZzper3role());
        terminals.setZzper1hobby(apply.getZzper1hobby());
        terminals.setZzper2hobby(apply.getZzper2hobby());
        terminals.setZzper3hobby(apply.getZzper3hobby());
        terminals.setZzrldc(apply.getZzrldc());
        //Cs_terapplication数据
        terminals.setCrdat(TextUtils.isEmpty(apply.getCrdat()) ? apply.getCrdat() : apply.getCrdat() + " " + apply.getCrtim());
        // The application id is copied as is. terminaltoNewTerminal reads it back when rebuilding
        // the application part.
        terminals.setZappid(apply.getZappid());
        terminals.setZzprotocolstr(apply.getZzprotocolstr());
        terminals.setZzprotocolend(apply.getZzprotocolend());
        terminals.setZztmposition(apply.getZztmposition());
        terminals.setZzpositionname(apply.getZzpositionname());
        terminals.setZzmainconsage(apply.getZzmainconsage());
        terminals.setZzmainconsscen(apply.getZzmainconsscen());
        terminals.setZzmainbeerpurc(apply.getZzmainbeerpurc());
        terminals.setZzbeerdrinkde(apply.getZzbeerdrinkde());
        terminals.setZzconslevel(apply.getZzconslevel());
        terminals.setZzbeerbusiorien(apply.getZzbeerbusiorien());
        terminals.setZzmaincompmark(apply.getZzmaincompmark());
        terminals.setZzpersonalneed(apply.getZzpersonalneed());
        terminals.setZzcommpointmag(apply.getZzcommpointmag());
        terminals.setZzcommpointlev(apply.getZzcommpointlev());
        terminals.setZzqianjiewandian(apply.getZzqianjiewandian());
        terminals.setZztopcommpoint(apply.getZztopcommpoint());
        terminals.setZzcommpointsrc(apply.getZzcommpointsrc());
        terminals.setZzplancoopsta(apply.getZzplancoopsta());
        terminals.setZzreachedmonth(apply.getZzreachedmonth());
        terminals.setZzplanproperties(apply.getZzplanproperties());
        terminals.setZzprodcoverplanp(apply.getZzprodcoverplanp());
        terminals.setZzqjwdplan(apply.getZzqjwdplan());
        terminals.setZzcorevolume(apply.getZzcorevolume());
        terminals.setZzcorevolume1(apply.getZzcorevolume1());
        terminals.setZzcorevolume2(apply.getZzcorevolume2());
        terminals.setZzcorevolumemi(apply.getZzcorevolumemi());
        terminals.setZzprodcoveract(apply.getZzprodcoveract());
        terminals.setZzactimageshop(apply.getZzactimageshop());
        terminals.setZzqjttheme(apply.getZzqjttheme());
        terminals.setZzwdttheme(apply.getZzwdttheme());
        terminals.setZzmaincompbrand(apply.getZzmaincompbrand());
        terminals.setZzmaincompstr(apply.getZzmaincompstr());
        terminals.setZzmaincompend(apply.getZzmaincompend());
        //zsntm0091中的字段
        if (terminalEntity.getCs_zsntm0091() != null) {
            terminals.setZzkabeernum(terminalEntity.getCs_zsntm0091().getZzkabeer_num());
            terminals.setZzkabeerpile(terminalEntity.getCs_zsntm0091().getZzkabeer_pile());
            terminals.setZzkanonbeerpile(terminalEntity.getCs_zsntm0091().getZzkanonbeer_pile());
            terminals.setZzkaicenum(terminalEntity.getCs_zsntm0091().getZzkaice_num());
            terminals.setZzkacoldnum(terminalEntity.getCs_zsntm0091().getZzkacold_num());
        }
        // The supplier list and partnerguid are not set in this method. A terminal built here
        // carries no suppliers unless a caller adds them.
        return terminals;
    }

    /**
     * 终端转新建终端对象
     * @param terminalEntity
     * @param pFlag
     * @return
     */
    public static NewTerminalEntity terminaltoNewTerminal(TerminalEntity terminalEntity, String pFlag){
        // Reverse of newTerminalApplyToTerminal. It builds a new wrapper plus fresh application
        // and zsntm0091 parts and fills them from the flat terminal. Along the way it supplies
        // defaults for the creator and creation date, normalises three birthdays, and attaches
        // both parts to the wrapper only at the end.
        NewTerminalEntity newTerminalEntity = new NewTerminalEntity();
        // The wrapper's appuser is always the current global user, whatever the terminal says. The
        // inner application part gets the terminal's own appuser further down, so the two values
        // can differ.
        newTerminalEntity.setAppuser(Global.getAppuser());
        CsTerapplicationEntity newTerminal = new CsTerapplicationEntity();
        // The zsntm0091 part is created unconditionally. The returned wrapper therefore always has
        // one, even when every zzka field on the terminal is empty.
        CsZsntm0091Entity csZsntm0091Entity = new CsZsntm0091Entity();

        // zappddress is assigned here and again later in the method from the same getter. Both
        // writes carry the same value, so either one can be moved without changing the result.
        newTerminal.setZappddress(terminalEntity.getZzadddetail());

        newTerminal.setBu_partner(terminalEntity.getPartner());
        newTerminal.setZappname(terminalEntity.getNameorg1());
        newTerminal.setZappid(terminalEntity.getZappid());
        newTerminal.setZremark(terminalEntity.getRemark());

        //路线信息
        newTerminalEntity.setIt_route(terminalEntity.getIt_route());
        //图片信息
        newTerminalEntity.setPHOTOS(terminalEntity.getPHOTOS());
        //供应商
        newTerminalEntity.setBusdata(new TerminalSupplierBusData( terminalEntity.getEtSupplyer()));
        //创建人
        if (TextUtils.isEmpty(terminalEntity.getCreatedby())){
            newTerminal.setCreatedby(Global.getAppuser());
        }else {
            newTerminal.setCreatedby(terminalEntity.getCreatedby());
        }

        //创建日期
        if (TextUtils.isEmpty(terminalEntity.getCrdat())){
            // With no creation date on the terminal, today's date is used. It is formatted with a
            // new SimpleDateFormat("yyyyMMdd") in the device's default time zone, giving eight
            // digits: a four-digit year followed by two-digit month and day.
            newTerminal.setCreateat(TimeUtils.millis2String(System.currentTimeMillis(),new SimpleDateFormat("yyyyMMdd")) );
        }else {
            // An existing crdat, which can be the space-joined "date time" form produced by the
            // other converters, is passed to StringUtils.getTime with the same yyyyMMdd pattern so
            // that createat is stored in one layout.
            newTerminal.setCreateat(StringUtils.getTime(terminalEntity.getCrdat(),"yyyyMMdd"));
        }

        //固定电话
        newTerminal.setZtelephonetel(terminalEntity.getTelnumber());
        //传真
        newTerminal.setZfaxfax(terminalEntity.getFaxnumber());
        //URL
        newTerminal.setZuriuri(terminalEntity.getUriaddr());
        //邮箱
        newTerminal.setZe_mailsmt(terminalEntity.getSmtpaddr());
        //联系人
        newTerminal.setZzperson(terminalEntity.getZzperson());
        //电话
        newTerminal.setZztelphone(terminalEntity.getZztelphone());
        newTerminal.setZzper1_name(terminalEntity.getZzper1name());
        newTerminal.setZzper1_tel(terminalEntity.getZzper1tel());
        //处理生日
        long birthTime1 = StringUtils.getTime(terminalEntity.getZzper1bir());
        // A result of -1 keeps the terminal's original birthday text untouched rather than
        // dropping it.
        if (birthTime1 == -1 ){
            newTerminal.setZzper1_bir(terminalEntity.getZzper1bir());
        }else if (birthTime1 == 0){
            newTerminal.setZzper1_bir("");
        }else {
            // Any other result is treated as milliseconds and formatted as yyyy-MM-dd, meaning a
            // four-digit year, then two-digit month and day separated by hyphens, in the default
            // time zone. A new formatter is built for each call, so no SimpleDateFormat instance
            // is shared.
            newTerminal.setZzper1_bir( TimeUtils.millis2String(birthTime1,new SimpleDateFormat("yyyy-MM-dd")));
        }
        newTerminal.setZzper1_po(terminalEntity.getZzper1po());
        newTerminal.setZzper2_name(terminalEntity.getZzper2name());
        newTerminal.setZzper2_tel(terminalEntity.getZzper2tel());
        //处理生日
        long birthTime2 = StringUtils.getTime(terminalEntity.getZzper2bir());
        if (birthTime2 == -1 ){
            newTerminal.setZzper2_bir(terminalEntity.getZzper2bir());
        }else if (birthTime2 == 0){
            newTerminal.setZzper2_bir("");
        }else {
            newTerminal.setZzper2_bir( TimeUtils.millis2String(birthTime2,new SimpleDateFormat("yyyy-MM-dd")));
        }
        newTerminal.setZzper2_po(terminalEntity.getZzper2po());

        newTerminal.setZzper3_name(terminalEntity.getZzper3name());
        newTerminal.setZzper3_tel(terminalEntity.getZzper3tel());
        //处理生日
        long birthTime3 = StringUtils.getTime(terminalEntity.getZzper3bir());
        if (birthTime3 == -1 ){
            newTerminal.setZzper3_bir(terminalEntity.getZzper3bir());
        }else if (birthTime3 == 0){
            newTerminal.setZzper3_bir("");
        }else {
            newTerminal.setZzper3_bir( TimeUtils.millis2String(birthTime3,new SimpleDateFormat("yyyy-MM-dd")));
        }
        newTerminal.setZzper3_po(terminalEntity.getZzper3po());
        newTerminal.setZzstore_type1(terminalEntity.getZzstoretype1());
        newTerminal.setZzstore_type2(terminalEntity.getZzstoretype2());
        newTerminal.setZzstore_type3(terminalEntity.getZzstoretype3());
        newTerminal.setZzstore_type4(terminalEntity.getZzstoretype4());
        newTerminal.setZzsales_channel(terminalEntity.getZzsaleschannel());
        newTerminal.setZzvisit(terminalEntity.getZzvisit());
        newTerminal.setZzage(terminalEntity.getZzage());
        newTerminal.setZzinner_area(terminalEntity.getZzinnerarea());
        newTerminal.setZzalco(terminalEntity.getZzalco());
        newTerminal.setZzcashier_num(terminalEntity.getZzcashiernum());
        newTerminal.setZzstorage(terminalEntity.getZzstorage());
        newTerminal.setZzfld00005v(terminalEntity.getZzfld00005v());
        // zztable goes back out as zztable1, the inverse of the pairing used when reading the
        // application.
        newTerminal.setZztable1(terminalEntity.getZztable());
        newTerminal.setZzbox(terminalEntity.getZzbox());
        newTerminal.setZzseat(terminalEntity.getZzseat());
        newTerminal.setZzout_area(terminalEntity.getZzoutarea());
        newTerminal.setZzbeer(terminalEntity.getZzbeer());
        newTerminal.setZzddcl(terminalEntity.getZzddcl());
        newTerminal.setZzrl(terminalEntity.getZzrl());
        newTerminal.setZzxyly(terminalEntity.getZzxyly());
        newTerminal.setZzprotocol(terminalEntity.getZzprotocol());

        newTerminal.setZzgdfl(terminalEntity.getZzgdfl());
        newTerminal.setZzgdfj(terminalEntity.getZzgdfj());

        newTerminal.setZzgeo(terminalEntity.getZzgeo());
        newTerminal.setZzchain_type(terminalEntity.getZzchaintype());
        newTerminal.setZzcuisine(terminalEntity.getZzcuisine());
        newTerminal.setZzcharacterist(terminalEntity.getZzcharacteristic());
        newTerminal.setZzchain_name(terminalEntity.getZzchainname());
        newTerminal.setZzchain_brand(terminalEntity.getZzchain_brand());
        newTerminal.setZzchain_tel(terminalEntity.getZzchaintel());
        newTerminal.setZzchain_num(terminalEntity.getZzchainnum());
        newTerminal.setZzchain_qua(terminalEntity.getZzchainqua());
        newTerminal.setZzpersonsume(terminalEntity.getZzperconsume());
        newTerminal.setZzfreezer(terminalEntity.getZzfreezer());
        newTerminal.setZzcharacter(terminalEntity.getZzcharacter());
        newTerminal.setZzdisplay_way1(terminalEntity.getZzdisplayway1());
        newTerminal.setZzwork_willing(terminalEntity.getZzworkwilling());
        newTerminal.setZzbigbox_num(terminalEntity.getZzbigboxnum());
        newTerminal.setZzmidbox_num(terminalEntity.getZzmidboxnum());
        newTerminal.setZzsmallbox_num(terminalEntity.getZzsmallboxnum());
        newTerminal.setZzdeck_name(terminalEntity.getZzdeckname());
        newTerminal.setZzwhet_chain(terminalEntity.getZzwhetchain());
        newTerminal.setZzfld000052(terminalEntity.getZzfld000052());
        newTerminal.setZzopen_time(terminalEntity.getZzopentime());
        newTerminal.setZzbest_time(terminalEntity.getZzbesttime());
        newTerminal.setZzporn_price1(terminalEntity.getZzpornprice());
        newTerminal.setZzkasystem1(terminalEntity.getZzkasystem());
        newTerminal.setZzdisplay_way2(terminalEntity.getZzdisplayway2());
        newTerminal.setZzdisplay_way3(terminalEntity.getZzdisplayway3());
        newTerminal.setZzdisplay_way4(terminalEntity.getZzdisplayway4());
        // The three jxs values are written twice: into distributor1..3 here and into jxs01..03
        // just below. Both pairs on the application therefore hold identical values after this
        // method.
        newTerminal.setDistributor1(terminalEntity.getJxs01());
        newTerminal.setDistributor2(terminalEntity.getJxs02());
        newTerminal.setDistributor3(terminalEntity.getJxs03());
        //经销商
        newTerminal.setJxs01(terminalEntity.getJxs01());
        newTerminal.setJxs02(terminalEntity.getJxs02());
        newTerminal.setJxs03(terminalEntity.getJxs03());
        // The distributor list goes onto the application part. The employee list, a few lines
        // down, goes onto the wrapper, matching where newTerminalApplyToTerminal reads each one
        // from.
        newTerminal.setEtDistributorList(terminalEntity.getEtDistributorList());

        newTerminal.setZbn_type(terminalEntity.getZbn_type());
        newTerminal.setZzgsyyzzh(terminalEntity.getZzgsyyzzh());
        newTerminal.setZzgszzmc(terminalEntity.getZzgszzmc());
        newTerminal.setName_org4(terminalEntity.getName_org4());

        //组织机构
        newTerminal.setSales_area(terminalEntity.getSales_area());
        newTerminal.setSales_org(terminalEntity.getSales_org());
        newTerminal.setSales_group(terminalEntity.getSales_group());
        newTerminal.setSales_office(terminalEntity.getSales_office());
        newTerminal.setSales_station(terminalEntity.getSales_station());

        // The employee list is placed on the wrapper rather than on cs_terapplication, so code
        // that reads employees from the application part will not find them.
        newTerminalEntity.setEtEmployeeList(terminalEntity.getEtEmployeeList());
        newTerminal.setZzstatus1(terminalEntity.getZzstatus1());

        newTerminal.setZappddress(terminalEntity.getZzadddetail());
        newTerminal.setZzlongitude(terminalEntity.getZzlongitude());
        newTerminal.setZzlatitude(terminalEntity.getZzlatitude());

        newTerminal.setZzstreet_txt(terminalEntity.getZzstreet_txt());
        newTerminal.setZzstreet_num(terminalEntity.getZzstreet_num());
        newTerminal.setZzorganiztionid(terminalEntity.getZzorganiztionid());
        newTerminal.setZzminarea(terminalEntity.getZzminarea());

        newTerminal.setZzsequence(terminalEntity.getZzsequence());
        newTerminal.setZzfld0000cg(terminalEntity.getZzfld0000cg());
        // The inner application keeps the terminal's own appuser, while the wrapper was given
        // Global.getAppuser() at the start.
        newTerminal.setAppuser(terminalEntity.getAppuser());
        //省市县
        newTerminal.setZprovince_num(terminalEntity.getRegion());
        newTerminal.setZcity_num(terminalEntity.getZzcity());
        newTerminal.setZcounty_num(terminalEntity.getZzcounty());

        newTerminal.setZzpro_num2(terminalEntity.getZzpronum2());
        newTerminal.setZzpro_name2(terminalEntity.getZzproname2());
        newTerminal.setZzpro_rank(terminalEntity.getZzprorank());
        newTerminal.setZzbeerrank(terminalEntity.getZzbeerrank());
        newTerminal.setZzprotocol(terminalEntity.getZzprotocol());
        newTerminal.setZzweixin_num(terminalEntity.getZzweixinnum());
        newTerminal.setZzorganiztionid(terminalEntity.getZzorganiztionid());
        newTerminal.setZzdistri_way(terminalEntity.getZzdistriway());
        newTerminal.setZzdeliver_addr(terminalEntity.getZzdeliveraddr());
        newTerminal.setZzdeliver_note(terminalEntity.getZzdelivernote());
        newTerminal.setZzcarlimit_desc(terminalEntity.getZzcarlimitdesc());
        newTerminal.setZzday_revenue(terminalEntity.getZzdayrevenue());
        newTerminal.setZzroad(terminalEntity.getZzroad());
        //联系人角色、爱好
        newTerminal.setZzper1role(terminalEntity.getZzper1role());
        newTerminal.setZzper2role(terminalEntity.getZzper2role());
        newTerminal.setZzper3role(terminalEntity.getZzper3role());
        newTerminal.setZzper1hobby(terminalEntity.getZzper1hobby());
        newTerminal.setZzper2hobby(terminalEntity.getZzper2hobby());
        newTerminal.setZzper3hobby(terminalEntity.getZzper3hobby());
        newTerminal.setZzrldc(terminalEntity.getZzrldc());
        // Application type and status are copied back unchanged, so a terminal that came from
        // newTerminalApplyToTerminal keeps the status it was read with.
        newTerminal.setZaptype(terminalEntity.getZaptype());
        newTerminal.setZappstatus(terminalEntity.getZappstatus());
        newTerminal.setZappid(terminalEntity.getZappid());
        newTerminal.setZzprotocolstr(terminalEntity.getZzprotocolstr());
        newTerminal.setZzprotocolend(terminalEntity.getZzprotocolend());
        newTerminal.setZztmposition(terminalEntity.getZztmposition());
        newTerminal.setZzpositionname(terminalEntity.getZzpositionname());
        newTerminal.setZzmainconsage(terminalEntity.getZzmainconsage());
        newTerminal.setZzmainconsscen(terminalEntity.getZzmainconsscen());
        newTerminal.setZzmainbeerpurc(terminalEntity.getZzmainbeerpurc());
        newTerminal.setZzbeerdrinkde(terminalEntity.getZzbeerdrinkde());
        newTerminal.setZzconslevel(terminalEntity.getZzconslevel());
        newTerminal.setZzbeerbusiorien(terminalEntity.getZzbeerbusiorien());
        newTerminal.setZzmaincompmark(terminalEntity.getZzmaincompmark());
        newTerminal.setZzpersonalneed(terminalEntity.getZzpersonalneed());
        newTerminal.setZzcommpointmag(terminalEntity.getZzcommpointmag());
        newTerminal.setZzcommpointlev(terminalEntity.getZzcommpointlev());
        newTerminal.setZzqianjiewandian(terminalEntity.getZzqianjiewandian());
        newTerminal.setZztopcommpoint(terminalEntity.getZztopcommpoint());
        newTerminal.setZzcommpointsrc(terminalEntity.getZzcommpointsrc());
        newTerminal.setZzplancoopsta(terminalEntity.getZzplancoopsta());
        newTerminal.setZzreachedmonth(terminalEntity.getZzreachedmonth());
        newTerminal.setZzplanproperties(terminalEntity.getZzplanproperties());
        newTerminal.setZzprodcoverplanp(terminalEntity.getZzprodcoverplanp());
        newTerminal.setZzqjwdplan(terminalEntity.getZzqjwdplan());
        newTerminal.setZzcorevolume(terminalEntity.getZzcorevolume());
        newTerminal.setZzcorevolume1(terminalEntity.getZzcorevolume1());
        newTerminal.setZzcorevolume2(terminalEntity.getZzcorevolume2());
        newTerminal.setZzcorevolumemi(terminalEntity.getZzcorevolumemi());
        newTerminal.setZzprodcoveract(terminalEntity.getZzprodcoveract());
        newTerminal.setZzactimageshop(terminalEntity.getZzactimageshop());
        newTerminal.setZzqjttheme(terminalEntity.getZzqjttheme());
        newTerminal.setZzwdttheme(terminalEntity.getZzwdttheme());
        newTerminal.setZzmaincompbrand(terminalEntity.getZzmaincompbrand());
        newTerminal.setZzmaincompstr(terminalEntity.getZzmaincompstr());
        newTerminal.setZzmaincompend(terminalEntity.getZzmaincompend());

        //设置zsntm0091数据
        csZsntm0091Entity.setZzkabeer_num(terminalEntity.getZzkabeernum());
        csZsntm0091Entity.setZzkabeer_pile(terminalEntity.getZzkabeerpile());
        csZsntm0091Entity.setZzkanonbeer_pile(terminalEntity.getZzkanonbeerpile());
        csZsntm0091Entity.setZzkaice_num(terminalEntity.getZzkaicenum());
        csZsntm0091Entity.setZzkacold_num(terminalEntity.getZzkacoldnum());

        // Both parts are attached last, after all their fields have been filled. The returned
        // wrapper always holds one application part and one zsntm0091 part.
        newTerminalEntity.setCs_zsntm0091(csZsntm0091Entity);

        newTerminalEntity.setCs_terapplication(newTerminal);

        return newTerminalEntity;
    }

    /**
     * Turns visit-route rows into route items. For each row only the partner number and guid are
     * used, in that order, as the second and third constructor arguments. The first, fourth and
     * fifth arguments are empty strings.
     */
    public static List<ItRoute> visitRouteEntityToItRoute(List<VisitRouteEntity> it_route) {
        // The result list is created before the check, so the method returns an empty list, not
        // null, whenever Lists.isNotEmpty rejects the input.
        List<ItRoute> itRouteEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(it_route)) {
            // Input order is kept, and duplicate rows produce duplicate route items, since nothing
            // is filtered or merged.
            for (VisitRouteEntity visitRouteEntity : it_route) {
                ItRoute itRouteEntity = new ItRoute("", visitRouteEntity.getPartnerno(), visitRouteEntity.getGuid(), "", "");
                itRouteEntities.add(itRouteEntity);
            }
        }
        return itRouteEntities;
    }

    /**
     * 终端申请转终端
     *
     * @param terminalApplyEntity
     * @return
     */
    public static TerminalEntity terminalApplyEntitytoTerminalentity(TerminalApplyEntity terminalApplyEntity) {
        // Flattens an application record into a terminal. Most fields are straight copies with
        // renamed getters. The supplier rows are rebuilt one by one, and the creation date and
        // time are merged into a single crdat string.
        TerminalEntity terminalEntity = new TerminalEntity();
        // The application's et_route list becomes the terminal's it_route list, passed over as
        // returned by the getter.
        terminalEntity.setIt_route(terminalApplyEntity.getEt_route());
        terminalEntity.setZappstatus(terminalApplyEntity.getZappstatus());
        // bupartner maps to partner and zappname to nameorg1, the same pairs that
        // TerminalentityToTerminalApplyEntity reverses.
        terminalEntity.setPartner(terminalApplyEntity.getBupartner());
        terminalEntity.setNameorg1(terminalApplyEntity.getZappname());
        terminalEntity.setRegion(terminalApplyEntity.getZprovincenum());
        terminalEntity.setZzcity(terminalApplyEntity.getZcitynum());
        terminalEntity.setZzcounty(terminalApplyEntity.getZcountynum());
        terminalEntity.setTelnumber(terminalApplyEntity.getZtelephonetel());
        terminalEntity.setZzperson(terminalApplyEntity.getZzperson());
        terminalEntity.setZztelphone(terminalApplyEntity.getZztelphone());
        terminalEntity.setZzstoretype1(terminalApplyEntity.getZzstoretype1());
        //组织机构
        terminalEntity.setZbn_type(terminalApplyEntity.getZbn_type());
        terminalEntity.setZzgsyyzzh(terminalApplyEntity.getZzgsyyzzh());
        terminalEntity.setZzgszzmc(terminalApplyEntity.getZzgszzmc());
        terminalEntity.setName_org4(terminalApplyEntity.getName_org4());
        terminalEntity.setSales_area(terminalApplyEntity.getSales_area());
        terminalEntity.setSales_org(terminalApplyEntity.getSales_org());
        terminalEntity.setSales_group(terminalApplyEntity.getSales_group());
        terminalEntity.setSales_office(terminalApplyEntity.getSales_office());
        terminalEntity.setSales_station(terminalApplyEntity.getSales_station());
        terminalEntity.setEtEmployeeList(terminalApplyEntity.getEtEmployeeList());
        terminalEntity.setZzstatus1(terminalApplyEntity.getZzstatus1());
        terminalEntity.setZzadddetail(terminalApplyEntity.getZappddress());
        terminalEntity.setZzlongitude(terminalApplyEntity.getZzlongitude());
        terminalEntity.setZzlatitude(terminalApplyEntity.getZzlatitude());
        terminalEntity.setZzstreet_txt(terminalApplyEntity.getZzstreet_txt());
        terminalEntity.setZzstreet_num(terminalApplyEntity.getZzstreet_num());
        terminalEntity.setZzminarea(terminalApplyEntity.getZzminarea());

        terminalEntity.setZzstoretype2(terminalApplyEntity.getZzstoretype2());
        terminalEntity.setZzstoretype3(terminalApplyEntity.getZzstoretype3());
        terminalEntity.setZzstoretype4(terminalApplyEntity.getZzstoretype4());
        terminalEntity.setJxs01(terminalApplyEntity.getDistributor1());
        terminalEntity.setJxs02(terminalApplyEntity.getDistributor2());
        terminalEntity.setJxs03(terminalApplyEntity.getDistributor3());
        terminalEntity.setEtDistributorList(terminalApplyEntity.getEtDistributorList());
        // Suppliers are converted item by item, because the application and the terminal use
        // different supplier types.
        List<TerminalSupplierEntity> supplierEntityList = Lists.newArrayList();
        // With no suppliers the loop is skipped, but an empty list is still set on the terminal
        // below, so getEtSupplyer on the result is an empty list rather than an unset value.
        if (Lists.isNotEmpty(terminalApplyEntity.getEtSupplyer())) {
            for (ApplySupplierEntity applySupplierEntity : terminalApplyEntity.getEtSupplyer()) {
                // Each terminal supplier is built from three values of the application supplier:
                // its zappid, distributor code and distributor name, in that constructor order.
                supplierEntityList.add(new TerminalSupplierEntity(applySupplierEntity.getZappid(),
                        applySupplierEntity.getDistributor(), applySupplierEntity.getDistname()
                ));
            }
        }
        terminalEntity.setEtSupplyer(supplierEntityList);
        terminalEntity.setZzgdfl(terminalApplyEntity.getZzgdfl());
        terminalEntity.setZzgdfj(terminalApplyEntity.getZzgdfj());
        terminalEntity.setZzgeo(terminalApplyEntity.getZzgeo());
        terminalEntity.setZzper1name(terminalApplyEntity.getZzper1name());
        terminalEntity.setZzper1bir(terminalApplyEntity.getZzper1bir());
        terminalEntity.setZzper1po(terminalApplyEntity.getZzper1po());
        terminalEntity.setZzper1tel(terminalApplyEntity.getZzper1tel());
        terminalEntity.setZzper2name(terminalApplyEntity.getZzper2name());
        terminalEntity.setZzper2bir(terminalApplyEntity.getZzper2bir());
        terminalEntity.setZzper2po(terminalApplyEntity.getZzper2po());
        terminalEntity.setZzper2tel(terminalApplyEntity.getZzper2tel());
        terminalEntity.setZzper3name(terminalApplyEntity.getZzper3name());
        terminalEntity.setZzper3bir(terminalApplyEntity.getZzper3bir());
        terminalEntity.setZzper3po(terminalApplyEntity.getZzper3po());
        terminalEntity.setZzper3tel(terminalApplyEntity.getZzper3tel());
        terminalEntity.setZzrl(terminalApplyEntity.getZzrl());
        terminalEntity.setZzbeer(terminalApplyEntity.getZzbeer());
        terminalEntity.setZzxyly(terminalApplyEntity.getZzxyly());
        terminalEntity.setZzprotocol(terminalApplyEntity.getZzprotocol());
        terminalEntity.setZzage(terminalApplyEntity.getZzage());
        terminalEntity.setZzvisit(terminalApplyEntity.getZzvisit());
        terminalEntity.setZzfld0000cg(terminalApplyEntity.getZzfld0000cg());
        terminalEntity.setZzcharacter(terminalApplyEntity.getZzcharacter());
        terminalEntity.setZzbox(terminalApplyEntity.getZzbox());
        // zztable1 on the application becomes zztable on the terminal.
        terminalEntity.setZztable(terminalApplyEntity.getZztable1());
        terminalEntity.setZzseat(terminalApplyEntity.getZzseat());
        terminalEntity.setZzinnerarea(terminalApplyEntity.getZzinnerarea());
        terminalEntity.setZzoutarea(terminalApplyEntity.getZzoutarea());
        terminalEntity.setZzweixinnum(terminalApplyEntity.getZzweixinnum());
        terminalEntity.setZzchainname(terminalApplyEntity.getZzchainname());
        terminalEntity.setZzchain_brand(terminalApplyEntity.getZzchain_brand());
        terminalEntity.setZzchaintel(terminalApplyEntity.getZzchaintel());
        terminalEntity.setZzchaintype(terminalApplyEntity.getZzchaintype());
        terminalEntity.setZzchainqua(terminalApplyEntity.getZzchainqua());
        terminalEntity.setZzchainnum(terminalApplyEntity.getZzchainnum());
        terminalEntity.setZzcuisine(terminalApplyEntity.getZzcuisine());
        terminalEntity.setZzcharacteristic(terminalApplyEntity.getZzcharacterist());
        terminalEntity.setZzperconsume(terminalApplyEntity.getZzpersonsume());
        terminalEntity.setZzopentime(terminalApplyEntity.getZzopentime());
        terminalEntity.setZzfreezer(terminalApplyEntity.getZzfreezer());
        terminalEntity.setRemark(terminalApplyEntity.getZremark());
        terminalEntity.setZzworkwilling(terminalApplyEntity.getZzworkwilling());
        terminalEntity.setZzdisplayway1(terminalApplyEntity.getZzdisplayway1());
        terminalEntity.setZzdisplayway2(terminalApplyEntity.getZzdisplayway2());
        terminalEntity.setZzdisplayway3(terminalApplyEntity.getZzdisplayway3());
        terminalEntity.setZzdisplayway4(terminalApplyEntity.getZzdisplayway4());
        terminalEntity.setZzpronum2(terminalApplyEntity.getZzpronum2());
        terminalEntity.setZzproname2(terminalApplyEntity.getZzproname2());
        terminalEntity.setZzprorank(terminalApplyEntity.getZzprorank());
        terminalEntity.setZzbeerrank(terminalApplyEntity.getZzbeerrank());
        // zzkasystem1 becomes zzkasystem, and zzpornprice1 further down becomes zzpornprice. Both
        // keep the suffix on the application side only.
        terminalEntity.setZzkasystem(terminalApplyEntity.getZzkasystem1());
        terminalEntity.setFaxnumber(terminalApplyEntity.getZfaxfax());
        terminalEntity.setUriaddr(terminalApplyEntity.getZuriuri());
        terminalEntity.setSmtpaddr(terminalApplyEntity.getZemailsmt());
        // The application getter is spelled getZzorganizitonid while the terminal setter is
        // setZzorganiztionid. The reverse method uses the same two spellings, so renaming either
        // side needs both methods updated.
        terminalEntity.setZzorganiztionid(terminalApplyEntity.getZzorganizitonid());

        terminalEntity.setZzsaleschannel(terminalApplyEntity.getZzsaleschannel());
        terminalEntity.setZzalco(terminalApplyEntity.getZzalco());
        terminalEntity.setZzstorage(terminalApplyEntity.getZzstorage());
        terminalEntity.setZzcashiernum(terminalApplyEntity.getZzcashiernum());
        terminalEntity.setZzdistriway(terminalApplyEntity.getZzdistriway());
        terminalEntity.setZzdelivernote(terminalApplyEntity.getZzdelivernote());
        terminalEntity.setZzdeliveraddr(terminalApplyEntity.getZzdeliveraddr());
        terminalEntity.setZzcarlimitdesc(terminalApplyEntity.getZzcarlimitdesc());
        // The five zzka values sit directly on the flat application entity, not in a separate
        // zsntm0091 part as in the nested form.
        terminalEntity.setZzkabeernum(terminalApplyEntity.getZzkabeernum());
        terminalEntity.setZzkabeerpile(terminalApplyEntity.getZzkabeerpile());
        terminalEntity.setZzkanonbeerpile(terminalApplyEntity.getZzkanonbeerpile());
        terminalEntity.setZzkaicenum(terminalApplyEntity.getZzkaicenum());
        terminalEntity.setZzkacoldnum(terminalApplyEntity.getZzkacoldnum());
        terminalEntity.setZzwhetchain(terminalApplyEntity.getZzwhetchain());
        terminalEntity.setZzfld000052(terminalApplyEntity.getZzfld000052());
        terminalEntity.setZzbigboxnum(terminalApplyEntity.getZzbigboxnum());
        terminalEntity.setZzmidboxnum(terminalApplyEntity.getZzmidboxnum());
        terminalEntity.setZzsmallboxnum(terminalApplyEntity.getZzsmallboxnum());
        terminalEntity.setZzdeckname(terminalApplyEntity.getZzdeckname());
        terminalEntity.setZzbesttime(terminalApplyEntity.getZzbesttime());
        terminalEntity.setZzpornprice(terminalApplyEntity.getZzpornprice1());
        terminalEntity.setZzdayrevenue(terminalApplyEntity.getZzdayrevenue());
        terminalEntity.setZzddcl(terminalApplyEntity.getZzddcl());
        // zzper1bir and zzper1po were already set above from the same getters. These writes repeat
        // the same values, so the outcome does not depend on which of the two is kept.
        terminalEntity.setZzper1bir(terminalApplyEntity.getZzper1bir());
        terminalEntity.setZzper1po(terminalApplyEntity.getZzper1po());
        terminalEntity.setZzfld00005v(terminalApplyEntity.getZzfld00005v());
        terminalEntity.setZzroad(terminalApplyEntity.getZzroad());
        terminalEntity.setZzsequence(terminalApplyEntity.getZzsequence());
        terminalEntity.setZzper1hobby(terminalApplyEntity.getZzper1hobby());
        terminalEntity.setZzper2hobby(terminalApplyEntity.getZzper2hobby());
        terminalEntity.setZzper3hobby(terminalApplyEntity.getZzper3hobby());
        terminalEntity.setZzper1role(terminalApplyEntity.getZzper1role());
        terminalEntity.setZzper2role(terminalApplyEntity.getZzper2role());
        terminalEntity.setZzper3role(terminalApplyEntity.getZzper3role());
        terminalEntity.setZzrldc(terminalApplyEntity.getZzrldc());
        terminalEntity.setZzprotocolstr(terminalApplyEntity.getZzprotocolstr());
        terminalEntity.setZzprotocolend(terminalApplyEntity.getZzprotocolend());
        terminalEntity.setZztmposition(terminalApplyEntity.getZztmposition());
        terminalEntity.setZzpositionname(terminalApplyEntity.getZzpositionname());
        terminalEntity.setZzmainconsage(terminalApplyEntity.getZzmainconsage());
        terminalEntity.setZzmainconsscen(terminalApplyEntity.getZzmainconsscen());
        terminalEntity.setZzmainbeerpurc(terminalApplyEntity.getZzmainbeerpurc());
        terminalEntity.setZzbeerdrinkde(terminalApplyEntity.getZzbeerdrinkde());
        terminalEntity.setZzconslevel(terminalApplyEntity.getZzconslevel());
        terminalEntity.setZzbeerbusiorien(terminalApplyEntity.getZzbeerbusiorien());
        terminalEntity.setZzmaincompmark(terminalApplyEntity.getZzmaincompmark());
        terminalEntity.setZzpersonalneed(terminalApplyEntity.getZzpersonalneed());
        terminalEntity.setZzcommpointmag(terminalApplyEntity.getZzcommpointmag());
        terminalEntity.setZzcommpointlev(terminalApplyEntity.getZzcommpointlev());
        terminalEntity.setZzqianjiewandian(terminalApplyEntity.getZzqianjiewandian());
        terminalEntity.setZzqjttheme(terminalApplyEntity.getZzqjttheme());
        terminalEntity.setZzwdttheme(terminalApplyEntity.getZzwdttheme());
        terminalEntity.setZztopcommpoint(terminalApplyEntity.getZztopcommpoint());
        terminalEntity.setZzcommpointsrc(terminalApplyEntity.getZzcommpointsrc());
        terminalEntity.setZzplancoopsta(terminalApplyEntity.getZzplancoopsta());
        terminalEntity.setZzreachedmonth(terminalApplyEntity.getZzreachedmonth());
        terminalEntity.setZzplanproperties(terminalApplyEntity.getZzplanproperties());
        terminalEntity.setZzprodcoverplanp(terminalApplyEntity.getZzprodcoverplanp());
        terminalEntity.setZzqjwdplan(terminalApplyEntity.getZzqjwdplan());
        terminalEntity.setZzcorevolume(terminalApplyEntity.getZzcorevolume());
        terminalEntity.setZzcorevolume1(terminalApplyEntity.getZzcorevolume1());
        terminalEntity.setZzcorevolume2(terminalApplyEntity.getZzcorevolume2());
        terminalEntity.setZzcorevolumemi(terminalApplyEntity.getZzcorevolumemi());
        terminalEntity.setZzprodcoveract(terminalApplyEntity.getZzprodcoveract());
        terminalEntity.setZzactimageshop(terminalApplyEntity.getZzactimageshop());
        terminalEntity.setZzmaincompbrand(terminalApplyEntity.getZzmaincompbrand());
        terminalEntity.setZzmaincompstr(terminalApplyEntity.getZzmaincompstr());
        terminalEntity.setZzmaincompend(terminalApplyEntity.getZzmaincompend());
        // partnerguid is carried across here. newTerminalApplyToTerminal does not set it.
        terminalEntity.setPartnerguid(terminalApplyEntity.getPartnerguid());
        // Space-joined form "<crdat> <crtim>", with "null" standing in for a missing time. A
        // missing date stays empty.
        terminalEntity.setCrdat(TextUtils.isEmpty(terminalApplyEntity.getCrdat()) ? terminalApplyEntity.getCrdat() : terminalApplyEntity.getCrdat() + " " + terminalApplyEntity.getCrtim());
        // The application id is copied last. It does not depend on any other field.
        terminalEntity.setZappid(terminalApplyEntity.getZappid());
        return terminalEntity;
    }

    /**
     * 终端转终端申请
     *
     * @param terminalEntity
     * @return
     */
    public static TerminalApplyEntity TerminalentityToTerminalApplyEntity(TerminalEntity terminalEntity) {
        // Builds a flat application record from a terminal, field for field, with no date
        // reformatting. The route, supplier and distributor lists are not copied into the
        // application here.
        TerminalApplyEntity terminalApplyEntity = new TerminalApplyEntity();
        terminalApplyEntity.setZappstatus(terminalEntity.getZappstatus());
        terminalApplyEntity.setBupartner(terminalEntity.getPartner());
        terminalApplyEntity.setZappname(terminalEntity.getNameorg1());
        terminalApplyEntity.setZprovincenum(terminalEntity.getRegion());
        terminalApplyEntity.setZcitynum(terminalEntity.getZzcity());
        terminalApplyEntity.setZcountynum(terminalEntity.getZzcounty());
        // zzadddetail is written to zappddress here and again a few lines below, both times from
        // the same getter.
        terminalApplyEntity.setZappddress(terminalEntity.getZzadddetail());
        terminalApplyEntity.setZtelephonetel(terminalEntity.getTelnumber());
        terminalApplyEntity.setZzperson(terminalEntity.getZzperson());
        terminalApplyEntity.setZztelphone(terminalEntity.getZztelphone());
        terminalApplyEntity.setZzstoretype1(terminalEntity.getZzstoretype1());
        //组织机构
        terminalApplyEntity.setZbn_type(terminalEntity.getZbn_type());
        terminalApplyEntity.setZzgsyyzzh(terminalEntity.getZzgsyyzzh());
        terminalApplyEntity.setZzgszzmc(terminalEntity.getZzgszzmc());
        terminalApplyEntity.setName_org4(terminalEntity.getName_org4());
        terminalApplyEntity.setSales_area(terminalEntity.getSales_area());
        terminalApplyEntity.setSales_org(terminalEntity.getSales_org());
        terminalApplyEntity.setSales_group(terminalEntity.getSales_group());
        terminalApplyEntity.setSales_office(terminalEntity.getSales_office());
        terminalApplyEntity.setSales_station(terminalEntity.getSales_station());
        terminalApplyEntity.setEtEmployeeList(terminalEntity.getEtEmployeeList());
        terminalApplyEntity.setZzstatus1(terminalEntity.getZzstatus1());
        terminalApplyEntity.setZappddress(terminalEntity.getZzadddetail());
        terminalApplyEntity.setZzlongitude(terminalEntity.getZzlongitude());
        terminalApplyEntity.setZzlatitude(terminalEntity.getZzlatitude());
        terminalApplyEntity.setZzstreet_txt(terminalEntity.getZzstreet_txt());
        terminalApplyEntity.setZzstreet_num(terminalEntity.getZzstreet_num());
        terminalApplyEntity.setZzminarea(terminalEntity.getZzminarea());

        terminalApplyEntity.setZzstoretype2(terminalEntity.getZzstoretype2());
        terminalApplyEntity.setZzstoretype3(terminalEntity.getZzstoretype3());
        terminalApplyEntity.setZzstoretype4(terminalEntity.getZzstoretype4());
        // jxs01..03 become distributor1..3, reversing terminalApplyEntitytoTerminalentity.
        terminalApplyEntity.setDistributor1(terminalEntity.getJxs01());
        terminalApplyEntity.setDistributor2(terminalEntity.getJxs02());
        terminalApplyEntity.setDistributor3(terminalEntity.getJxs03());
        terminalApplyEntity.setZzgdfl(terminalEntity.getZzgdfl());
        terminalApplyEntity.setZzgdfj(terminalEntity.getZzgdfj());
        terminalApplyEntity.setZzgeo(terminalEntity.getZzgeo());
        terminalApplyEntity.setZzper1name(terminalEntity.getZzper1name());
        terminalApplyEntity.setZzper1bir(terminalEntity.getZzper1bir());
        terminalApplyEntity.setZzper1po(terminalEntity.getZzper1po());
        terminalApplyEntity.setZzper1tel(terminalEntity.getZzper1tel());
        terminalApplyEntity.setZzper2name(terminalEntity.getZzper2name());
        terminalApplyEntity.setZzper2bir(terminalEntity.getZzper2bir());
        terminalApplyEntity.setZzper2po(terminalEntity.getZzper2po());
        terminalApplyEntity.setZzper2tel(terminalEntity.getZzper2tel());
        terminalApplyEntity.setZzper3name(terminalEntity.getZzper3name());
        terminalApplyEntity.setZzper3bir(terminalEntity.getZzper3bir());
        terminalApplyEntity.setZzper3po(terminalEntity.getZzper3po());
        terminalApplyEntity.setZzper3tel(terminalEntity.getZzper3tel());
        terminalApplyEntity.setZzrl(terminalEntity.getZzrl());
        terminalApplyEntity.setZzbeer(terminalEntity.getZzbeer());
        terminalApplyEntity.setZzxyly(terminalEntity.getZzxyly());
        terminalApplyEntity.setZzprotocol(terminalEntity.getZzprotocol());
        terminalApplyEntity.setZzage(terminalEntity.getZzage());
        terminalApplyEntity.setZzvisit(terminalEntity.getZzvisit());
        terminalApplyEntity.setZzfld0000cg(terminalEntity.getZzfld0000cg());
        terminalApplyEntity.setZzcharacter(terminalEntity.getZzcharacter());
        terminalApplyEntity.setZzbox(terminalEntity.getZzbox());
        // zztable becomes zztable1 again.
        terminalApplyEntity.setZztable1(terminalEntity.getZztable());
        terminalApplyEntity.setZzseat(terminalEntity.getZzseat());
        terminalApplyEntity.setZzinnerarea(terminalEntity.getZzinnerarea());
        terminalApplyEntity.setZzoutarea(terminalEntity.getZzoutarea());
        terminalApplyEntity.setZzweixinnum(terminalEntity.getZzweixinnum());
        terminalApplyEntity.setZzchainname(terminalEntity.getZzchainname());
        terminalApplyEntity.setZzchain_brand(terminalEntity.getZzchain_brand());
        terminalApplyEntity.setZzchaintel(terminalEntity.getZzchaintel());
        terminalApplyEntity.setZzchaintype(terminalEntity.getZzchaintype());
        terminalApplyEntity.setZzchainqua(terminalEntity.getZzchainqua());
        terminalApplyEntity.setZzchainnum(terminalEntity.getZzchainnum());
        terminalApplyEntity.setZzcuisine(terminalEntity.getZzcuisine());
        terminalApplyEntity.setZzcharacterist(terminalEntity.getZzcharacteristic());
        terminalApplyEntity.setZzpersonsume(terminalEntity.getZzperconsume());
        terminalApplyEntity.setZzopentime(terminalEntity.getZzopentime());
        terminalApplyEntity.setZzfreezer(terminalEntity.getZzfreezer());
        terminalApplyEntity.setZremark(terminalEntity.getRemark());
        terminalApplyEntity.setZzworkwilling(terminalEntity.getZzworkwilling());
        terminalApplyEntity.setZzdisplayway1(terminalEntity.getZzdisplayway1());
        terminalApplyEntity.setZzdisplayway2(terminalEntity.getZzdisplayway2());
        terminalApplyEntity.setZzdisplayway3(terminalEntity.getZzdisplayway3());
        terminalApplyEntity.setZzdisplayway4(terminalEntity.getZzdisplayway4());
        terminalApplyEntity.setZzpronum2(terminalEntity.getZzpronum2());
        terminalApplyEntity.setZzproname2(terminalEntity.getZzproname2());
        terminalApplyEntity.setZzprorank(terminalEntity.getZzprorank());
        terminalApplyEntity.setZzbeerrank(terminalEntity.getZzbeerrank());
        terminalApplyEntity.setZzkasystem1(terminalEntity.getZzkasystem());
        terminalApplyEntity.setZfaxfax(terminalEntity.getFaxnumber());
        terminalApplyEntity.setZuriuri(terminalEntity.getUriaddr());
        terminalApplyEntity.setZemailsmt(terminalEntity.getSmtpaddr());
        terminalApplyEntity.setZzorganizitonid(terminalEntity.getZzorganiztionid());

        terminalApplyEntity.setZzsaleschannel(terminalEntity.getZzsaleschannel());
        terminalApplyEntity.setZzalco(terminalEntity.getZzalco());
        terminalApplyEntity.setZzstorage(terminalEntity.getZzstorage());
        terminalApplyEntity.setZzcashiernum(terminalEntity.getZzcashiernum());
        terminalApplyEntity.setZzdistriway(terminalEntity.getZzdistriway());
        terminalApplyEntity.setZzdelivernote(terminalEntity.getZzdelivernote());
        terminalApplyEntity.setZzdeliveraddr(terminalEntity.getZzdeliveraddr());
        terminalApplyEntity.setZzcarlimitdesc(terminalEntity.getZzcarlimitdesc());
        // The zzka values come from flat terminal fields. With no nested part involved, there is
        // nothing to null-check.
        terminalApplyEntity.setZzkabeernum(terminalEntity.getZzkabeernum());
        terminalApplyEntity.setZzkabeerpile(terminalEntity.getZzkabeerpile());
        terminalApplyEntity.setZzkanonbeerpile(terminalEntity.getZzkanonbeerpile());
        terminalApplyEntity.setZzkaicenum(terminalEntity.getZzkaicenum());
        terminalApplyEntity.setZzkacoldnum(terminalEntity.getZzkacoldnum());
        terminalApplyEntity.setZzwhetchain(terminalEntity.getZzwhetchain());
        terminalApplyEntity.setZzfld000052(terminalEntity.getZzfld000052());
        terminalApplyEntity.setZzbigboxnum(terminalEntity.getZzbigboxnum());
        terminalApplyEntity.setZzmidboxnum(terminalEntity.getZzmidboxnum());
        terminalApplyEntity.setZzsmallboxnum(terminalEntity.getZzsmallboxnum());
        terminalApplyEntity.setZzdeckname(terminalEntity.getZzdeckname());
        terminalApplyEntity.setZzbesttime(terminalEntity.getZzbesttime());
        terminalApplyEntity.setZzpornprice1(terminalEntity.getZzpornprice());
        terminalApplyEntity.setZzdayrevenue(terminalEntity.getZzdayrevenue());
        terminalApplyEntity.setZzddcl(terminalEntity.getZzddcl());
        terminalApplyEntity.setZzper1bir(terminalEntity.getZzper1bir());
        terminalApplyEntity.setZzper1po(terminalEntity.getZzper1po());
        terminalApplyEntity.setZzfld00005v(terminalEntity.getZzfld00005v());
        terminalApplyEntity.setZzroad(terminalEntity.getZzroad());
        terminalApplyEntity.setZzsequence(terminalEntity.getZzsequence());
        terminalApplyEntity.setZzper1hobby(terminalEntity.getZzper1hobby());
        terminalApplyEntity.setZzper2hobby(terminalEntity.getZzper2hobby());
        terminalApplyEntity.setZzper3hobby(terminalEntity.getZzper3hobby());
        terminalApplyEntity.setZzper1role(terminalEntity.getZzper1role());
        terminalApplyEntity.setZzper2role(terminalEntity.getZzper2role());
        terminalApplyEntity.setZzper3role(terminalEntity.getZzper3role());
        terminalApplyEntity.setZzrldc(terminalEntity.getZzrldc());
        terminalApplyEntity.setZzprotocolstr(terminalEntity.getZzprotocolstr());
        terminalApplyEntity.setZzprotocolend(terminalEntity.getZzprotocolend());
        terminalApplyEntity.setZztmposition(terminalEntity.getZztmposition());
        terminalApplyEntity.setZzpositionname(terminalEntity.getZzpositionname());
        terminalApplyEntity.setZzmainconsage(terminalEntity.getZzmainconsage());
        terminalApplyEntity.setZzmainconsscen(terminalEntity.getZzmainconsscen());
        terminalApplyEntity.setZzmainbeerpurc(terminalEntity.getZzmainbeerpurc());
        terminalApplyEntity.setZzbeerdrinkde(terminalEntity.getZzbeerdrinkde());
        terminalApplyEntity.setZzconslevel(terminalEntity.getZzconslevel());
        terminalApplyEntity.setZzbeerbusiorien(terminalEntity.getZzbeerbusiorien());
        terminalApplyEntity.setZzmaincompmark(terminalEntity.getZzmaincompmark());
        terminalApplyEntity.setZzpersonalneed(terminalEntity.getZzpersonalneed());
        terminalApplyEntity.setZzcommpointmag(terminalEntity.getZzcommpointmag());
        terminalApplyEntity.setZzcommpointlev(terminalEntity.getZzcommpointlev());
        terminalApplyEntity.setZzqianjiewandian(terminalEntity.getZzqianjiewandian());
        terminalApplyEntity.setZztopcommpoint(terminalEntity.getZztopcommpoint());
        terminalApplyEntity.setZzcommpointsrc(terminalEntity.getZzcommpointsrc());
        terminalApplyEntity.setZzplancoopsta(terminalEntity.getZzplancoopsta());
        terminalApplyEntity.setZzreachedmonth(terminalEntity.getZzreachedmonth());
        terminalApplyEntity.setZzplanproperties(terminalEntity.getZzplanproperties());
        terminalApplyEntity.setZzprodcoverplanp(terminalEntity.getZzprodcoverplanp());
        terminalApplyEntity.setZzqjwdplan(terminalEntity.getZzqjwdplan());
        terminalApplyEntity.setZzcorevolume(terminalEntity.getZzcorevolume());
        terminalApplyEntity.setZzcorevolume1(terminalEntity.getZzcorevolume1());
        terminalApplyEntity.setZzcorevolume2(terminalEntity.getZzcorevolume2());
        terminalApplyEntity.setZzcorevolumemi(terminalEntity.getZzcorevolumemi());
        terminalApplyEntity.setZzprodcoveract(terminalEntity.getZzprodcoveract());
        terminalApplyEntity.setZzactimageshop(terminalEntity.getZzactimageshop());
        terminalApplyEntity.setZzqjttheme(terminalEntity.getZzqjttheme());
        terminalApplyEntity.setZzwdttheme(terminalEntity.getZzwdttheme());
        terminalApplyEntity.setZzmaincompbrand(terminalEntity.getZzmaincompbrand());
        terminalApplyEntity.setZzmaincompstr(terminalEntity.getZzmaincompstr());
        terminalApplyEntity.setZzmaincompend(terminalEntity.getZzmaincompend());
        terminalApplyEntity.setPartnerguid(terminalEntity.getPartnerguid());
        // crdat is copied raw and no crtim is set. After terminalApplyEntitytoTerminalentity turns
        // crdat "D" and crtim "T" into "D T", converting back yields an application whose crdat is
        // "D T".
        terminalApplyEntity.setCrdat(terminalEntity.getCrdat());
        // The application id closes the copy. It maps one to one in both directions.
        terminalApplyEntity.setZappid(terminalEntity.getZappid());
        return terminalApplyEntity;
    }
    /**
     * 新建终端转终端申请
     * @return
     */
    public static TerminalApplyEntity newTerminalApplyToTerminalApply(NewTerminalEntity terminalEntity) {
        // Goes through the flat terminal so that only one mapping per direction is maintained. Any
        // field or rename added to the two steps reaches this path automatically.
        TerminalEntity entity = newTerminalApplyToTerminal(terminalEntity);
        // The result inherits both steps' behaviour. crdat arrives in the space-joined "date time"
        // form, the zzka values come from cs_zsntm0091 when present, and route lists are not
        // carried, because the second step does not copy them.
        return TerminalentityToTerminalApplyEntity(entity);
    }
}
