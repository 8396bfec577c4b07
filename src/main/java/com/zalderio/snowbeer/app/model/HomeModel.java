/*
 * Builds the home-screen grid for the signed-in user from the menu permission codes on that user's
 * account. The code sorts the codes into three groups: sales, steering and manage. getHomeBean1
 * turns them into a flat list of HomeSection rows: one leading row, then each group's header
 * followed by the group's tiles. The caller hands this list to a multi-type sectioned adapter.
 * Badge counts are kept in a shared static map, so setTipCount must be called before getHomeBean1
 * for a badge to show.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.MenusBean;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HomeModel extends BaseModel {


    /*销售助手的权限*/
    public static final String ZSNBB = "ZSNBB"; // 报表
    public static final String ZSNCXY = "ZSNCXY"; // 终端促销员管理
    public static final String ZSNFJZD = "ZSNFJZD"; // 附近站点
    public static final String ZSNGZXJ = "ZSNGZXJ"; // 工作小结
    public static final String ZSNJHBF = "ZSNJHBF"; // 计划拜访
    public static final String ZSNJHRW = "ZSNJHRW"; // 计划任务
    public static final String ZSNJXSBF = "ZSNJXSBF"; // 经销商拜访
    public static final String ZSNRW = "ZSNRW"; // 任务
    public static final String ZSNSDHYS = "ZSNSDHYS"; // 亮灯火眼睛
    public static final String ZSNWDZD = "ZSNWDZD"; // 我的站点
    public static final String ZSNSIJL = "ZSNSIJL";//变更记录
    public static final String ZSNTZDKF = "ZSNTZDKF"; // 终端开发
    public static final String ZSNXYZX = "ZSNXYZX"; // 协议执行
    public static final String ZSNDZCXP = "ZSNDZCXP";//电子促销品
    public static final String ZSNCXZX = "ZSNCXZX";//促销执行
    public static final String ZSNDZQ = "ZSNDZQ";//电子签

    /*刷点员的权限*/
    public static final String ZSNJXSDC = "ZSNJXSDC"; // 经销商盘存
    public static final String ZSNZDDC = "ZSNZDDC"; // 终端盘存
    public static final String ZSNDCGZ = "ZSNDCGZ"; // 盘存跟踪
    public static final String ZSNDCBB = "ZSNDCBB"; // 盘存报表

    /*管理助手的权限*/
    public static final String ZSGZRW = "ZSGZRW"; // 工作任务
    public static final String ZSNFXBB = "ZSNFXBB"; // 分析报表
    public static final String ZSNBFGL = "ZSNBFGL"; // 拜访跟踪
    public static final String ZZZDZF = "ZZZDZF"; // 终端拜访
    public static final String ZZJXSZF = "ZZJXSZF"; // 经销商拜访
    public static final String ZSNTYDSP = "ZSNTYDSP";//事件审批


    /**
     * Membership in this array decides whether the sales header is shown. Each of its 16 codes
     * also has its own tile branch in getHomeBean1, so the header never appears without at least
     * one tile under it.
     */
    public static String[] listSales = {ZSNBB, ZSNCXY, ZSNFJZD, ZSNGZXJ, ZSNJHBF, ZSNJHRW, ZSNJXSBF, ZSNRW, ZSNSDHYS, ZSNWDZD,ZSNSIJL, ZSNTZDKF, ZSNXYZX,ZSNDZCXP,ZSNCXZX,ZSNDZQ};
    /**
     * Steering group codes. All four have tile branches, so the steering header always gets at
     * least one tile.
     */
    public static String[] listSteers = {ZSNJXSDC, ZSNZDDC, ZSNDCGZ, ZSNDCBB};
    /**
     * Manage group codes. All six have tile branches.
     */
    public static String[] listManages = {ZSGZRW, ZSNFXBB, ZSNBFGL, ZZZDZF, ZZJXSZF,ZSNTYDSP};

    /**
     * Static and shared by every caller, keyed by permission code. Only the ZSNTYDSP entry is
     * read, when the approval tile is built.
     */
    public static Map<String, Integer> mTipCountMap = Maps.newHashMap();


    public HomeModel(Context activity) {
        super(activity);
    }

    /**
     * Stores or overwrites the badge count for a code. A list that was already built keeps its old
     * count until getHomeBean1 runs again.
     */
    public static void setTipCount(String menuType, int count) {
        mTipCountMap.put(menuType, count);
    }

    /**
     * Scans the user's menus once to collect codes and set the group flags, then emits rows in a
     * fixed order: placeholder, sales, manage, steering. Tile order comes from the if-chains, not
     * from the server's menu order. Duplicate codes give no duplicate tiles, because each is only
     * tested with contains. For example, menus [ZSNDCBB, ZSNJHBF] yield five rows: placeholder,
     * sales header, visit-plan tile, steering header, inspection-report tile.
     */
    public static List<HomeSection> getHomeBean1() {

        boolean isSalesAssistant = false;
        boolean isSteeringAssistant = false;
        boolean isManageAssistant = false;

        List<MenusBean> menusBeen = Global.getUser().getMenus();
        // Plain list of the field names, used later for the per-tile contains checks.
        List<String> menus = Lists.newArrayList();
        int totalMenues = 0;
        String fieldName = null;
        // A null or empty menu list leaves all three flags false, so the result holds only the
        // placeholder row.
        if (menusBeen != null && menusBeen.size() > 0) {
            totalMenues = menusBeen.size();
            for (int i = 0; i < totalMenues; i++) {
                fieldName = menusBeen.get(i).getFieldName();
                menus.add(fieldName);
                // A code may match only one group array, but the three checks are independent, so
                // one pass can set several flags.
                if (Arrays.asList(listSales).contains(fieldName)) {
                    isSalesAssistant = true;
                }
                if (Arrays.asList(listSteers).contains(fieldName)) {
                    isSteeringAssistant = true;
                }
                if (Arrays.asList(listManages).contains(fieldName)) {
                    isManageAssistant = true;
                }
            }
        }


        List<HomeSection> list = Lists.newArrayList();

        // Item type 0 wraps a bare Object with no data. The adapter has to give type 0 its own
        // layout, because this row is always first, even for a user with no menus.
        list.add(new HomeSection(new Object(), 0));

        if (isSalesAssistant) {
            // Group header: isHeader true, title text, isMore false, item type 2. Every header in
            // this method uses type 2, and every tile uses type 1.
            list.add(new HomeSection(true, UIUtils.getString(R.string.text_sales_assistant), false, 2));
            if (menus.contains(ZSNJHBF)) {  //计划拜访
                list.add(new HomeSection(new HomeBean(R.drawable.vector_visit_plan, UIUtils.getString(R.string.text_visit_terminal))
                        , 1));
            }

            if (menus.contains(ZSNJXSBF)) {//经销商拜访
                list.add(new HomeSection(new HomeBean(R.drawable.vector_dealer_visit, UIUtils.getString(R.string.text_visit_dealer))
                        , 1));
            }

            if (menus.contains(ZSNGZXJ)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_work_summary, UIUtils.getString(R.string.text_work_summary))
                        , 1));
            }

            if (menus.contains(ZSNBB)) {//报表
                list.add(new HomeSection(new HomeBean(R.drawable.vector_report_form, UIUtils.getString(R.string.text_Report_analysis))
                        , 1));
            }

            if (menus.contains(ZSNWDZD)) {//我的站点
                list.add(new HomeSection(new HomeBean(R.drawable.vector_my_terminal, UIUtils.getString(R.string.text_my_terminal))
                        , 1));
            }

            if (menus.contains(ZSNSIJL)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_project_estimation, UIUtils.getString(R.string.change_record))
                        , 1));//变更记录
            }

            if (menus.contains(ZSNFJZD)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_nearby_terminal, UIUtils.getString(R.string.text_nearby_terminal))
                        , 1));//附近站点
            }

            if (menus.contains(ZSNJHRW)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_route_plan, UIUtils.getString(R.string.text_route_plan))
                        , 1));//计划任务 -- 线路计划
            }

            if (menus.contains(ZSNSDHYS)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_light_box_shop, UIUtils.getString(R.string.text_light_box_shop))
                        , 1));//亮灯火眼睛
            }

            if (menus.contains(ZSNCXY)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_sales_promoter, UIUtils.getString(R.string.text_sales_promoter))
                        , 1));//促销员
            }

            if (menus.contains(ZSNRW)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_work_task, UIUtils.getString(R.string.text_task))
                        , 1));//任务
            }

            if (menus.contains(ZSNTZDKF)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_development_track, UIUtils.getString(R.string.terminal_dev))
                        , 1));//终端开发
            }

            if (menus.contains(ZSNXYZX)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_terminal_protocol_exec, UIUtils.getString(R.string.text_terminal_protocol_exec))
                        , 1));//协议执行
            }

            if (menus.contains(ZSNDZCXP)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_mass_promotional_items, UIUtils.getString(R.string.text_mass_promotional_items))
                        , 1));//电子促销品
            }

            if (menus.contains(ZSNCXZX)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_promotion_execution, UIUtils.getString(R.string.text_sales_promotion_exec))
                        , 1));//促销执行
            }
            if (menus.contains(ZSNDZQ)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_electronic_signature, UIUtils.getString(R.string.text_electronic_signature))
                        , 1));//电子签
            }

        }


        // Built after sales and before steering, even though the constants declare steering first.
        // Moving a block changes the on-screen group order.
        if (isManageAssistant) {
            list.add(new HomeSection(true, UIUtils.getString(R.string.text_administrative_assistant), false, 2));
            if (menus.contains(ZSGZRW)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_work_task, UIUtils.getString(R.string.text_work_task_manage))
                        , 1));//工作任务
            }

            if (menus.contains(ZSNFXBB)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_work_summary, UIUtils.getString(R.string.text_analysis_Report))
                        , 1));//分析报表
            }

            if (menus.contains(ZSNBFGL)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_visit_track, UIUtils.getString(R.string.text_visit_manage))
                        , 1));//拜访跟踪
            }

            if (menus.contains(ZZZDZF)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_steering_check, UIUtils.getString(R.string.text_terminal_visit))
                        , 1));//终端拜访
            }

            if (menus.contains(ZZJXSZF)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_dealer_visit, UIUtils.getString(R.string.text_distributor_check))
                        , 1));//经销商拜访
            }
            // The only tile built with the three-argument HomeBean, so it is the only one that can
            // carry a non-zero badge.
            if (menus.contains(ZSNTYDSP)) {
                int count = 0;
                // The containsKey guard avoids unboxing a missing entry to null. Values from
                // setTipCount are never null, since it takes a primitive int.
                if (mTipCountMap.containsKey(ZSNTYDSP)) {
                    count = mTipCountMap.get(ZSNTYDSP);
                }
                list.add(new HomeSection(new HomeBean(R.drawable.vector_project_estimation, UIUtils.getString(R.string.mobile_approval), count)
                        , 1));//事件审批
            }
        }

        // Emitted last. Its tiles come from the ZSNJXSDC to ZSNDCBB codes.
        if (isSteeringAssistant) {
            list.add(new HomeSection(true, UIUtils.getString(R.string.text_steering_assistant), false, 2));
            if (menus.contains(ZSNJXSDC)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_dealer_inspection, UIUtils.getString(R.string.text_dealer_inspection))
                        , 1));//经销商盘存
            }

            if (menus.contains(ZSNZDDC)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_terminal_inspection, UIUtils.getString(R.string.text_terminal_inspection))
                        , 1));//终端盘存
            }

            if (menus.contains(ZSNDCGZ)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_inspection_track, UIUtils.getString(R.string.text_inspection_track))
                        , 1));//盘存跟踪
            }

            if (menus.contains(ZSNDCBB)) {
                list.add(new HomeSection(new HomeBean(R.drawable.vector_inspection_report_form, UIUtils.getString(R.string.text_inspection_report_form))
                        , 1));//盘存报表
            }
        }


        // The result is a fresh list on every call, with at least one element (the placeholder).
        // Callers rebuild it to pick up menu or badge changes.
        return list;
    }

    /**
     * One row of the home grid. It is either a header, via SectionEntity's header constructor, or
     * a wrapped payload. The row's adapter view type is stored separately in item_type.
     */
    public static class HomeSection extends SectionEntity<Object> implements MultiItemEntity {

        /**
         * View type for the adapter: 0 for the leading row, 1 for a tile, 2 for a group header.
         */
        int item_type = 0;
        /**
         * Only set by the header constructor. In getHomeBean1 it is always false.
         */
        private boolean isMore;

        /**
         * Non-header row. The payload is a HomeBean for tiles, or a bare Object for the type-0
         * row.
         */
        public HomeSection(Object t, int item_type) {
            super(t);
            this.item_type = item_type;
        }

        /**
         * Header row. The title goes to SectionEntity. The type must be passed as well, because
         * getItemType reads only this field.
         */
        public HomeSection(boolean isHeader, String header, boolean isMroe, int item_type) {
            super(isHeader, header);
            this.isMore = isMroe;
            this.item_type = item_type;
        }

        /**
         * Read by the multi-type adapter to choose the layout, instead of relying on
         * SectionEntity's header flag.
         */
        @Override
        public int getItemType() {
            return item_type;
        }

        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean mroe) {
            isMore = mroe;
        }

    }

    /**
     * Tile payload: a drawable resource id, a display string already resolved through UIUtils, and
     * a badge count.
     */
    public static class HomeBean {
        private int img;
        private String name;
        /**
         * Badge value. It stays 0 when the two-argument constructor is used.
         */
        private int count;

        public HomeBean(int img, String name, int count) {
            this.img = img;
            this.name = name;
            this.count = count;
        }

        /**
         * Leaves count at 0, so tiles made this way show no badge.
         */
        public HomeBean(int img, String name) {
            this.img = img;
            this.name = name;
        }


        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
