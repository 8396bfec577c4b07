/*
 * Holds six lists of organisation and position data as set by callers. Every getter except
 * getEtorglogin returns its stored list unchanged.
 */
package com.zalderio.snowbeer.app.entity;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TaskPersonalEntity {

    List<TaskPerPosEntity> etpositionbp;
    List<WorkTaskPersonnelOrgEntity> etorg;
    List<PosDescEntity> etpositondesc;
    List<EtorgLoginEntity> etorglogin;
    List<EtorgLoginEntity> etorglevel;
    List<WorkTaskPersonnelValidityEntity> etobject;

    public List<TaskPerPosEntity> getEtpositionbp() {
        return etpositionbp;
    }

    public void setEtpositionbp(List<TaskPerPosEntity> etpositionbp) {
        this.etpositionbp = etpositionbp;
    }

    public List<WorkTaskPersonnelOrgEntity> getEtorg() {
        return etorg;
    }

    public void setEtorg(List<WorkTaskPersonnelOrgEntity> etorg) {
        this.etorg = etorg;
    }

    public List<PosDescEntity> getEtpositondesc() {
        return etpositondesc;
    }

    public void setEtpositondesc(List<PosDescEntity> etpositondesc) {
        this.etpositondesc = etpositondesc;
    }

    // 按 zorg5 去重
    public List<EtorgLoginEntity> getEtorglogin() {
        // Builds a fresh list on each call, keeping the first entity for each getZorg5 value and
        // skipping later ones. For keys A, B, A the result holds the first A and then B. The
        // stored list is never changed, so edits to the result are lost; when Lists.isNotEmpty
        // rejects the field, the result is empty.
        List<EtorgLoginEntity> list=Lists.newArrayList();
        List<String> zorg5=Lists.newArrayList();
        if(Lists.isNotEmpty(etorglogin)){
            for (EtorgLoginEntity entity:etorglogin){
                // contains scans the seen keys one by one, so the cost grows with the square of
                // the list length.
                if(!zorg5.contains(entity.getZorg5())){
                    zorg5.add(entity.getZorg5());
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public void setEtorglogin(List<EtorgLoginEntity> etorglogin) {
        this.etorglogin = etorglogin;
    }

    public List<EtorgLoginEntity> getEtorglevel() {
        return etorglevel;
    }

    public void setEtorglevel(List<EtorgLoginEntity> etorglevel) {
        this.etorglevel = etorglevel;
    }

    public List<WorkTaskPersonnelValidityEntity> getEtobject() {
        return etobject;
    }

    public void setEtobject(List<WorkTaskPersonnelValidityEntity> etobject) {
        this.etobject = etobject;
    }
}
