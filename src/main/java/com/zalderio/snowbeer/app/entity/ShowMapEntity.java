/*
 * Holds one list of VisitShowHiddenEntity per key, each kept in a private field named by that key,
 * with accessors that read or replace the whole list. No logic runs on the lists. Every setter
 * stores the caller's reference as is, so later changes to that list show through the getter. A
 * field never set reads back as null rather than an empty list. Naming is mixed: each getter is
 * the bare key with no get prefix, and several setters drop the set prefix and reuse the getter's
 * name with one parameter, so callers must use each member's exact name.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * Describe:visit 显隐实体
 */
public class ShowMapEntity {
    //SFA客户陈列规范管理
    private List<VisitShowHiddenEntity> ZTAB00017X;

    //SFA系列文件存储形式
    private List<VisitShowHiddenEntity> ZSNTS0002;
    //经销商信用政策
    private List<VisitShowHiddenEntity> ZSNXYZX;
    //SPM填报第三方库存
    private List<VisitShowHiddenEntity> ZSNTJXSKC;
    //TAB0001展示陈列件
    private List<VisitShowHiddenEntity> ZTAB0001PZ;

    //SFAX系列调换货订单
    private List<VisitShowHiddenEntity> ZSNDZCXP;

    //经销商调账政策
    private List<VisitShowHiddenEntity> ZSNTZDKF;

    //终端用量查询
    private List<VisitShowHiddenEntity> ZSNCXZX;

    //SFA系列数量
    private List<VisitShowHiddenEntity> ZSNS_SFA_RCKL;

    //TAB000192SFA系列港澳台码
    private List<VisitShowHiddenEntity> ZTAB000192;

    //终端社区查询
    private List<VisitShowHiddenEntity> ZSNS_SFA_XLJC;

    //模点
    private List<VisitShowHiddenEntity> ZTAB0001DT;

    //终端点赞次数
    private List<VisitShowHiddenEntity> ZSNTSDHDB;
    //经销商拜访T系收款功能
    private List<VisitShowHiddenEntity> ZTAB0001H0;
    //SFA系列信息活动
    private List<VisitShowHiddenEntity> ZSNS_SFA_XXHD;

    //TAB0001控销
    private List<VisitShowHiddenEntity> ZTAB0001A8;

    //TAB0001出样
    private List<VisitShowHiddenEntity> ZTAB0001CY;

    //SFA定制促销品
    private List<VisitShowHiddenEntity> ZSNS_SFA_DZCXP;

    //SFA系列终端陈列执行费用
    private List<VisitShowHiddenEntity> ZSNS_SFA_ZYZX;

    /**
     * With no get prefix, JavaBeans introspection does not see this or the other getters here as
     * properties, so code that finds values through getter names has to call them directly.
     */
    public List<VisitShowHiddenEntity> ZSNTS0002() {
        return ZSNTS0002;
    }

    /**
     * Replaces the list reference outright: passing null clears the key, and nothing is merged
     * with a list set earlier.
     */
    public void setZSNTS0002(List<VisitShowHiddenEntity> ZSNTS0002) {
        this.ZSNTS0002 = ZSNTS0002;
    }

    public List<VisitShowHiddenEntity> ZTAB0001DT() {
        return ZTAB0001DT;
    }

    public void setZTAB0001DT(List<VisitShowHiddenEntity> ZTAB0001DT) {
        this.ZTAB0001DT = ZTAB0001DT;
    }

    public List<VisitShowHiddenEntity> ZSNTZDKF() {
        return ZSNTZDKF;
    }

    public void setZSNTZDKF(List<VisitShowHiddenEntity> ZSNTZDKF) {
        this.ZSNTZDKF = ZSNTZDKF;
    }

    public List<VisitShowHiddenEntity> ZTAB0001H0() {
        return ZTAB0001H0;
    }

    public void setZTAB0001H0(List<VisitShowHiddenEntity> ZTAB0001H0) {
        this.ZTAB0001H0 = ZTAB0001H0;
    }

    public List<VisitShowHiddenEntity> ZSNXYZX() {
        return ZSNXYZX;
    }

    public void setZSNXYZX(List<VisitShowHiddenEntity> ZSNXYZX) {
        this.ZSNXYZX = ZSNXYZX;
    }

    /**
     * Reads a field declared further down among the methods; where a field sits in the class body
     * does not change its behavior.
     */
    public List<VisitShowHiddenEntity> ZTAB0001E6() {
        return ZTAB0001E6;
    }

    public void setZTAB0001E6(List<VisitShowHiddenEntity> ZTAB0001E6) {
        this.ZTAB0001E6 = ZTAB0001E6;
    }

    public List<VisitShowHiddenEntity> ZSNCXZX() {
        return ZSNCXZX;
    }

    public void setZSNCXZX(List<VisitShowHiddenEntity> ZSNCXZX) {
        this.ZSNCXZX = ZSNCXZX;
    }

    public List<VisitShowHiddenEntity> ZSNS_SFA_RCKL() {
        return ZSNS_SFA_RCKL;
    }

    public void setZSNS_SFA_RCKL(List<VisitShowHiddenEntity> ZSNS_SFA_RCKL) {
        this.ZSNS_SFA_RCKL = ZSNS_SFA_RCKL;
    }

    public List<VisitShowHiddenEntity> ZSNTSDHDB() {
        return ZSNTSDHDB;
    }

    public void setZSNTSDHDB(List<VisitShowHiddenEntity> ZSNTSDHDB) {
        this.ZSNTSDHDB = ZSNTSDHDB;
    }

    public List<VisitShowHiddenEntity> ZSNDZCXP() {
        return ZSNDZCXP;
    }

    public void setZSNDZCXP(List<VisitShowHiddenEntity> ZSNDZCXP) {
        this.ZSNDZCXP = ZSNDZCXP;
    }

    public List<VisitShowHiddenEntity> ZSNS_SFA_XLJC() {
        return ZSNS_SFA_XLJC;
    }

    /**
     * Unlike the fields at the top, this one and the ones after it are declared between methods;
     * each still starts as null until its setter runs.
     */
    private List<VisitShowHiddenEntity> ZTAB0001E6;

    //出样
    private List<VisitShowHiddenEntity> ZTAB0001E3;

    //TAB0001CK//存列
    private List<VisitShowHiddenEntity> ZTAB0001CK;

    //TAB0001DC
    private List<VisitShowHiddenEntity> ZTAB0001DC;

    //TAB0001AM 重点代理商愿望清单
    private List<VisitShowHiddenEntity> ZTAB0001AM;

    //TAB00019H  物流费传统渠道考核政策
    private List<VisitShowHiddenEntity> ZTAB00019H;

    //出样
    public List<VisitShowHiddenEntity> ZTAB0001E3() {
        return ZTAB0001E3;
    }

    public void setZTAB0001E3(List<VisitShowHiddenEntity> ZTAB0001E3) {
        this.ZTAB0001E3 = ZTAB0001E3;
    }

    /**
     * This getter and the one-argument method below share a name, and Java picks between them by
     * argument count, so ZTAB0001E7() reads and ZTAB0001E7(list) writes.
     */
    public List<VisitShowHiddenEntity> ZTAB0001E7() {
        return ZTAB0001E7;
    }

    /**
     * Acts as the setter despite the missing set prefix, so anything looking for setZTAB0001E7
     * will not find it.
     */
    public void ZTAB0001E7 (List<VisitShowHiddenEntity> ZTAB0001E7) {
        this.ZTAB0001E7 = ZTAB0001E7;
    }

    private List<VisitShowHiddenEntity> ZTAB0001E7;

    public List<VisitShowHiddenEntity> ZTAB0001IY() {
        return ZTAB0001IY;
    }

    /**
     * The field sits between its getter and setter; the same read and write pair by shared name
     * applies here as for ZTAB0001E7.
     */
    private List<VisitShowHiddenEntity> ZTAB0001IY;

    public void ZTAB0001IY (List<VisitShowHiddenEntity> ZTAB0001IY) {
        this.ZTAB0001IY = ZTAB0001IY;
    }


    public List<VisitShowHiddenEntity> ZTAB0001IK() {
        return ZTAB0001IK;
    }

    /**
     * This is a same-name setter like the others in this run: calling ZTAB0001IK with a list
     * overwrites the field, and calling it with no argument reads it.
     */
    public void ZTAB0001IK (List<VisitShowHiddenEntity> ZTAB0001IK) {
        this.ZTAB0001IK = ZTAB0001IK;
    }

    private List<VisitShowHiddenEntity> ZTAB0001IK;



    public List<VisitShowHiddenEntity> ZTAB0001FH() {
        return ZTAB0001FH;
    }

    /**
     * ZTAB0001FH follows the same pattern: the method and the field share the key name, and the
     * one-parameter form stores the list.
     */
    public void ZTAB0001FH (List<VisitShowHiddenEntity> ZTAB0001FH) {
        this.ZTAB0001FH = ZTAB0001FH;
    }

    private List<VisitShowHiddenEntity> ZTAB0001FH;



    public List<VisitShowHiddenEntity> ZTAB0001FS() {
        return ZTAB0001FS;
    }

    private List<VisitShowHiddenEntity> ZTAB0001FS;

    public List<VisitShowHiddenEntity> ZTAB0001FE() {
        return ZTAB0001FE;
    }

    public void ZTAB0001FE (List<VisitShowHiddenEntity> ZTAB0001FE) {
        this.ZTAB0001FE = ZTAB0001FE;
    }

    private List<VisitShowHiddenEntity> ZTAB0001FE;


    public List<VisitShowHiddenEntity> ZTAB0001EZ() {
        return ZTAB0001EZ;
    }

    public void ZTAB0001EZ (List<VisitShowHiddenEntity> ZTAB0001EZ) {
        this.ZTAB0001EZ = ZTAB0001EZ;
    }

    private List<VisitShowHiddenEntity> ZTAB0001EZ;



    public List<VisitShowHiddenEntity> ZTAB0001HS() {
        return ZTAB0001HS;
    }

    public void ZTAB0001HS (List<VisitShowHiddenEntity> ZTAB0001HS) {
        this.ZTAB0001HS = ZTAB0001HS;
    }

    private List<VisitShowHiddenEntity> ZTAB0001HS;



    public List<VisitShowHiddenEntity> ZTAB0001HE() {
        return ZTAB0001HE;
    }

    public void ZTAB0001HE (List<VisitShowHiddenEntity> ZTAB0001HE) {
        this.ZTAB0001HE = ZTAB0001HE;
    }

    private List<VisitShowHiddenEntity> ZTAB0001HE;



    public List<VisitShowHiddenEntity> ZTAB0001I6() {
        return ZTAB0001I6;
    }

    public void ZTAB0001I6 (List<VisitShowHiddenEntity> ZTAB0001I6) {
        this.ZTAB0001I6 = ZTAB0001I6;
    }

    private List<VisitShowHiddenEntity> ZTAB0001I6;



    /**
     * The field for this key is declared near the top with the other commented fields, while its
     * setter below uses the same-name style rather than setZSNTJXSKC.
     */
    public List<VisitShowHiddenEntity> ZSNTJXSKC() {
        return ZSNTJXSKC;
    }

    public void ZSNTJXSKC (List<VisitShowHiddenEntity> ZSNTJXSKC) {
        this.ZSNTJXSKC = ZSNTJXSKC;
    }

    /**
     * This pair puts the set-prefixed writer before the bare-name reader, the reverse of the pairs
     * above; both act on the same field.
     */
    public void setZTAB0001PZ ( List<VisitShowHiddenEntity> ZTAB0001PZ) {
        this.ZTAB0001PZ = ZTAB0001PZ;
    }

    public List<VisitShowHiddenEntity> ZTAB0001PZ(){
        return ZTAB0001PZ;
    }

    public List<VisitShowHiddenEntity> ZSNS_SFA_XXHD() {
        return ZSNS_SFA_XXHD;
    }

    public void setZSNS_SFA_XXHD(List<VisitShowHiddenEntity> ZSNS_SFA_XXHD) {
        this.ZSNS_SFA_XXHD = ZSNS_SFA_XXHD;
    }

    public List<VisitShowHiddenEntity> ZTAB0001A8() {
        return ZTAB0001A8;
    }

    public void setZTAB0001A8(List<VisitShowHiddenEntity> ZTAB0001A8) {
        this.ZTAB0001A8 = ZTAB0001A8;
    }

    public List<VisitShowHiddenEntity> ZTAB0001CY() {
        return ZTAB0001CY;
    }

    public void setZTAB0001CY(List<VisitShowHiddenEntity> ZTAB0001CY) {
        this.ZTAB0001CY = ZTAB0001CY;
    }

    /**
     * The returned list is the stored one, not a copy, so adding to it changes what later calls
     * return.
     */
    public List<VisitShowHiddenEntity> ZSNS_SFA_DZCXP() {
        return ZSNS_SFA_DZCXP;
    }

    public void setZSNS_SFA_DZCXP(List<VisitShowHiddenEntity> ZSNS_SFA_DZCXP) {
        this.ZSNS_SFA_DZCXP = ZSNS_SFA_DZCXP;
    }

    public List<VisitShowHiddenEntity> ZTAB000192() {
        return ZTAB000192;
    }

    public void setZTAB000192(List<VisitShowHiddenEntity> ZTAB000192) {
        this.ZTAB000192 = ZTAB000192;
    }

    public List<VisitShowHiddenEntity> ZTAB0001DC() {
        return ZTAB0001DC;
    }

    public void setZTAB0001DC(List<VisitShowHiddenEntity> ZTAB0001DC) {
        this.ZTAB0001DC = ZTAB0001DC;
    }

    public List<VisitShowHiddenEntity> ZTAB00017X() {
        return ZTAB00017X;
    }

    public void setZTAB00017X(List<VisitShowHiddenEntity> ZTAB00017X) {
        this.ZTAB00017X = ZTAB00017X;
    }

    public List<VisitShowHiddenEntity> ZSNS_SFA_ZYZX() {
        return ZSNS_SFA_ZYZX;
    }

    public void setZSNS_SFA_ZYZX(List<VisitShowHiddenEntity> ZSNS_SFA_ZYZX) {
        this.ZSNS_SFA_ZYZX = ZSNS_SFA_ZYZX;
    }

    public List<VisitShowHiddenEntity> ZTAB00019H() {
        return ZTAB00019H;
    }

    public void setZTAB00019H(List<VisitShowHiddenEntity> ZTAB00019H) {
        this.ZTAB00019H = ZTAB00019H;
    }

    public List<VisitShowHiddenEntity> ZTAB0001AM() {
        return ZTAB0001AM;
    }

    public void setZTAB0001AM(List<VisitShowHiddenEntity> ZTAB0001AM) {
        this.ZTAB0001AM = ZTAB0001AM;
    }

    public List<VisitShowHiddenEntity> ZTAB0001CK() {
        return ZTAB0001CK;
    }

    public void setZTAB0001CK(List<VisitShowHiddenEntity> ZTAB0001CK) {
        this.ZTAB0001CK = ZTAB0001CK;
    }

    /**
     * Reads ZTAB0001BE, the last field in the class, which is declared after its accessors and
     * holds null until setZTAB0001BE runs.
     */
    public List<VisitShowHiddenEntity> ZTAB0001BE() {
        return ZTAB0001BE;
    }

    public void setZTAB0001BE(List<VisitShowHiddenEntity> ZTAB0001BE) {
        this.ZTAB0001BE = ZTAB0001BE;
    }

    private List<VisitShowHiddenEntity> ZTAB0001BE;
}
