/*
 * Builds a four-level label tree from flat rows. Each row that matches the head entity's id, and
 * the ywx filter when one is given, yields a level-one entry and, where its fields are filled,
 * entries for levels two to four. The four flat lists are deduplicated through hash sets using
 * each class's equals. Children are then attached to parents by matching numbers: four into three,
 * three into two, two into one. Only the level-one list is returned, and the rest of the tree
 * hangs off its children lists.
 */
package com.zalderio.snowbeer.app.entity.terminallabel;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TerminalLabelsHolder {

    /**
     * 将标签数据按层级进行组装
     */
    public static List<LabelOneEntity> getLablelOne(List<TerminalLabelDownEntity> terminalLabelDownEntities, TerminalLabelDwonHeadEntity headEntity, String ywx){
        // There is one flat collector per level, and a single row can add to several of them. A
        // null row list or head entity makes the loop throw NullPointerException.
        List<LabelOneEntity> labelOneEntities =new ArrayList<>();
        List<LabelTwoEntity> labelTwoEntities=new ArrayList<>();
        List<LabelThreeEntity> labelThreeEntities=new ArrayList<>();
        List<LabelFourEntity> labelFourEntities=new ArrayList<>();

        for (TerminalLabelDownEntity downEntity: terminalLabelDownEntities){
            // With no ywx given, rows are filtered by id alone. Otherwise the branch below also
            // requires the row's ywx to equal the argument or be empty, so rows with an empty ywx
            // pass for every ywx.
            if (TextUtils.isEmpty(ywx)){
                if (TextUtils.equals(downEntity.getId(),headEntity.getId())){
                    // A level-one entry is added for every matching row, even when its ztype1
                    // fields are empty. Duplicates are removed later.
                    LabelOneEntity oneEntity=new LabelOneEntity();
                    oneEntity.setZtype1_num(downEntity.getZtype1_num());
                    oneEntity.setZtype1_name(downEntity.getZtype1_name());
                    labelOneEntities.add(oneEntity);

                    LabelTwoEntity twoEntity=new LabelTwoEntity();
                    // Both number and name must be non-empty. ztype1_num is copied so the entry
                    // can later be matched to its level-one parent.
                    if (! TextUtils.isEmpty( downEntity.getZtype2_num())&&!TextUtils.isEmpty( downEntity.getZtype2_name())){
                        twoEntity.setZtype2_num(downEntity.getZtype2_num());
                        twoEntity.setZtype2_name(downEntity.getZtype2_name());
                        twoEntity.setZtype1_num(downEntity.getZtype1_num());
                        labelTwoEntities.add(twoEntity);
                    }
                    LabelThreeEntity threeEntity=new LabelThreeEntity();
                    if (!TextUtils.isEmpty(downEntity.getZtype3_name())&&!TextUtils.isEmpty(downEntity.getZtype3_num())){
                        threeEntity.setZtype3_name(downEntity.getZtype3_name());
                        threeEntity.setZtype3_num(downEntity.getZtype3_num());
                        // ztype2_num is copied even when empty. Such a level-three entry matches
                        // no level-two entry, since those require a non-empty ztype2_num, and it
                        // ends up in no tree.
                        threeEntity.setZtype2_num(downEntity.getZtype2_num());
                        labelThreeEntities.add(threeEntity);
                    }

                    LabelFourEntity fourEntity=new LabelFourEntity();
                    if (!TextUtils.isEmpty(downEntity.getZtype4_name())&& !TextUtils.isEmpty(downEntity.getZtype4_num())){
                        fourEntity.setZtype4_name(downEntity.getZtype4_name());
                        fourEntity.setZtype4_num(downEntity.getZtype4_num());
                        fourEntity.setZtype3_num(downEntity.getZtype3_num());
                        labelFourEntities.add(fourEntity);
                    }

                }
            }else {
                if (TextUtils.equals(downEntity.getId(),headEntity.getId())&&(TextUtils.equals(downEntity.getYwx(),ywx)||TextUtils.isEmpty(downEntity.getYwx()))){
                    LabelOneEntity oneEntity=new LabelOneEntity();
                    oneEntity.setZtype1_num(downEntity.getZtype1_num());
                    oneEntity.setZtype1_name(downEntity.getZtype1_name());
                    labelOneEntities.add(oneEntity);

                    LabelTwoEntity twoEntity=new LabelTwoEntity();
                    if (! TextUtils.isEmpty( downEntity.getZtype2_num())&&!TextUtils.isEmpty( downEntity.getZtype2_name())){
                        twoEntity.setZtype2_num(downEntity.getZtype2_num());
                        twoEntity.setZtype2_name(downEntity.getZtype2_name());
                        twoEntity.setZtype1_num(downEntity.getZtype1_num());
                        labelTwoEntities.add(twoEntity);
                    }
                    LabelThreeEntity threeEntity=new LabelThreeEntity();
                    if (!TextUtils.isEmpty(downEntity.getZtype3_name())&&!TextUtils.isEmpty(downEntity.getZtype3_num())){
                        threeEntity.setZtype3_name(downEntity.getZtype3_name());
                        threeEntity.setZtype3_num(downEntity.getZtype3_num());
                        threeEntity.setZtype2_num(downEntity.getZtype2_num());
                        labelThreeEntities.add(threeEntity);
                    }
                    LabelFourEntity fourEntity=new LabelFourEntity();
                    if (!TextUtils.isEmpty(downEntity.getZtype4_name())&& !TextUtils.isEmpty(downEntity.getZtype4_num())){
                        fourEntity.setZtype4_name(downEntity.getZtype4_name());
                        fourEntity.setZtype4_num(downEntity.getZtype4_num());
                        fourEntity.setZtype3_num(downEntity.getZtype3_num());
                        labelFourEntities.add(fourEntity);
                    }

                }
            }

        }
        //去重
        labelOneEntities=new ArrayList<>(new HashSet<>(labelOneEntities));
        // Each HashSet keeps the first-added entry of each equal group. The new lists follow hash
        // order rather than row order, and so does the returned tree.
        labelTwoEntities=new ArrayList<>(new HashSet<>(labelTwoEntities));
        labelThreeEntities=new ArrayList<>(new HashSet<>(labelThreeEntities));
        labelFourEntities=new ArrayList<>(new HashSet<>(labelFourEntities));
        //4级归纳到3级
        for (LabelThreeEntity threeEntity:labelThreeEntities){
            // Each level-three entry gets a fresh list of the level-four entries that share its
            // ztype3_num. Example: rows (A1,B1,C1,D1) and (A1,B1,C1,D2) give one C1 whose labels4
            // holds D1 and D2.
            List<LabelFourEntity> labels4=new ArrayList<>();
            for (LabelFourEntity fourEntity:labelFourEntities){
                if (TextUtils.equals(threeEntity.getZtype3_num(),fourEntity.getZtype3_num() )){
                    labels4.add(fourEntity);
                }
            }
            threeEntity.setLabels4(labels4);
        }
        //3级归纳到2级
        for (LabelTwoEntity twoEntity:labelTwoEntities){
            List<LabelThreeEntity> labelThree=new ArrayList<>();
            for (LabelThreeEntity threeEntity:labelThreeEntities){
                // Several level-two entries can share a ztype2_num when they differ in ztype1_num.
                // One level-three object may therefore sit in more than one list, and setting its
                // isChoose shows in each.
                if ( TextUtils.equals(threeEntity.getZtype2_num(),twoEntity.getZtype2_num() )){
                    labelThree.add(threeEntity);
                }
            }
            twoEntity.setLabels3(labelThree);
        }
        //二级归纳到1级
        for (LabelOneEntity oneEntity:labelOneEntities){
            List<LabelTwoEntity> labelTwos=new ArrayList<>();
            for (LabelTwoEntity twoEntity:labelTwoEntities){
                // A level-two entry whose ztype1_num is null attaches to a level-one entry whose
                // number is also null, because TextUtils.equals counts two nulls as equal.
                if ( TextUtils.equals(twoEntity.getZtype1_num(),oneEntity.getZtype1_num() )){
                    labelTwos.add(twoEntity);
                }
            }
            oneEntity.setLabels2(labelTwos);
        }
        // Level-one entries with no matching level-two entry are still returned, holding an empty
        // labels2 list.
        return labelOneEntities;
    }
}
