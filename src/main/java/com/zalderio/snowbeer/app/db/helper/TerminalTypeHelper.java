/*
 * Reads a table of terminal types arranged in levels 0 to 3, where each level is a number and name
 * pair. query_one, query_two and query_three run raw DISTINCT SQL on the DAO's database, each
 * keyed by the level above, and copy cursor columns into beans. queryall and the gettype*name
 * methods use greenDAO queries instead. One instance is kept in a static field typed as the base
 * helper and cast back in getInstance. With no DAO, every method returns null.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalTypeEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TerminalTypeHelper extends BaseDatabaseHelper<TerminalTypeEntity, TerminalTypeEntityDao> {

    protected static BaseDatabaseHelper helper;

    /**
     * Public, unlike the other helpers, so code may create instances beyond the one getInstance
     * keeps.
     */
    public TerminalTypeHelper() {
        DaoSession session = CreDbUtils.getDaoSession();
        if (session != null) {
            dao = session.getTerminalTypeEntityDao();
        }
    }

    public static TerminalTypeHelper getInstance() {
        if (helper == null) {
            helper = new TerminalTypeHelper();
        }
        return (TerminalTypeHelper) helper;
    }

    /**
     * 根据ZTYPE0NUM 查询下面各层的类型
     */
    public List<TerminalTypeEntity> query_one(String key) {
        if (dao == null) {
            return null;
        }
      // DISTINCT over the six selected columns merges rows that agree on all level 1 to 3 numbers
      // and names into one entry.
      String sql = "select distinct ZTYPE1NUM ,ZTYPE1NAME ,ZTYPE2NUM ,ZTYPE2NAME ,ZTYPE3NUM ,ZTYPE3NAME from TERMINAL_TYPE_ENTITY where ZTYPE0NUM = ?";
      // Each add to a CopyOnWriteArrayList copies its array, and callers can change it while
      // iterating without a ConcurrentModificationException.
      List<TerminalTypeEntity> ll = new CopyOnWriteArrayList<TerminalTypeEntity>();
      // The key is bound as a parameter; String.valueOf turns a null key into the text "null",
      // which is then compared as a literal.
      Cursor cursor = dao.getDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
      if(cursor != null){
          while (cursor.moveToNext()){
              // Each row becomes a fresh entity with only the level 1 to 3 fields set; columns are
              // looked up by name from the select list.
              TerminalTypeEntity entity = new TerminalTypeEntity();
              entity.setZtype1name(cursor.getString(cursor.getColumnIndex("ZTYPE1NAME")));
              entity.setZtype1num(cursor.getString(cursor.getColumnIndex("ZTYPE1NUM")));
              entity.setZtype2name(cursor.getString(cursor.getColumnIndex("ZTYPE2NAME")));
              entity.setZtype2num(cursor.getString(cursor.getColumnIndex("ZTYPE2NUM")));
              entity.setZtype3name(cursor.getString(cursor.getColumnIndex("ZTYPE3NAME")));
              entity.setZtype3num(cursor.getString(cursor.getColumnIndex("ZTYPE3NUM")));
              ll.add(entity);
          }
          // Closed once every row has been read.
          cursor.close();
      }
        return ll;
    }
    
    public List<TerminalType_one> query_two(String key){
        if (dao == null) {
            return null;
        }
        // Lists the distinct level-2 pairs under one level-1 number, held in TerminalType_one
        // beans.
        String sql = "select distinct ZTYPE2NUM ,ZTYPE2NAME from TERMINAL_TYPE_ENTITY where ZTYPE1NUM = ?";
        List<TerminalType_one> ll = new CopyOnWriteArrayList<TerminalType_one>();
        Cursor cursor = dao.getDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if(cursor != null){
            while (cursor.moveToNext()){
                TerminalType_one entity = new TerminalType_one();
                entity.setZtype2name(cursor.getString(cursor.getColumnIndex("ZTYPE2NAME")));
                entity.setZtype2num(cursor.getString(cursor.getColumnIndex("ZTYPE2NUM")));
                ll.add(entity);
            }
            cursor.close();
        }
        return ll;
    }

    public List<TerminalTpye_two> query_three(String key){
        if (dao == null) {
            return null;
        }
        // Lists the distinct level-3 pairs under one level-2 number, held in TerminalTpye_two
        // beans.
        String sql = "select distinct ZTYPE3NUM ,ZTYPE3NAME from TERMINAL_TYPE_ENTITY where ZTYPE2NUM = ?";
        List<TerminalTpye_two> ll = new CopyOnWriteArrayList<TerminalTpye_two>();
        Cursor cursor = dao.getDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if(cursor != null){
            while (cursor.moveToNext()){
                TerminalTpye_two entity = new TerminalTpye_two();
                entity.setZtype3name(cursor.getString(cursor.getColumnIndex("ZTYPE3NAME")));
                entity.setZtype3num(cursor.getString(cursor.getColumnIndex("ZTYPE3NUM")));
                ll.add(entity);
            }
            cursor.close();
        }
        return ll;
    }

    /**
     * Returns full rows for a level-0 number; an empty num gives an empty list without querying.
     */
    public List<TerminalTypeEntity> queryall(String num){
        if(dao == null){
            return null;
        }
        if(TextUtils.isEmpty(num)){
            return new ArrayList<>();
        }
        return  dao.queryBuilder().where(TerminalTypeEntityDao.Properties.Ztype0num.eq(num)).list();
    }
    /**
     * 根据ID 获取type1name
     * @param num
     * @return
     */
    public String gettype1name(String num){
        // Three distinct results: null when there is no DAO, "" for an empty num or no match,
        // otherwise the name from the first matching row.
        if(dao == null) return null;
        if(TextUtils.isEmpty(num)){ return ""; }
        List<TerminalTypeEntity> list = dao.queryBuilder().where(TerminalTypeEntityDao.Properties.Ztype1num.eq(num)).list();
        String type1name = "";
        if(!Lists.isEmpty(list)){
            type1name = list.get(0).getZtype1name();
        }
        return type1name;
    }
    /**
     * Same lookup as gettype1name, applied to level 2.
     */
    public String gettype2name(String num){
        if(dao == null) return null;
        if(TextUtils.isEmpty(num)){ return ""; }
        List<TerminalTypeEntity> list = dao.queryBuilder().where(TerminalTypeEntityDao.Properties.Ztype2num.eq(num)).list();
        String type2name = "";
        if(!Lists.isEmpty(list)){
            type2name = list.get(0).getZtype2name();
        }
        return type2name;
    }
    /**
     * Same lookup as gettype1name, applied to level 3.
     */
    public String gettype3name(String num){
        if(dao == null) return null;
        if(TextUtils.isEmpty(num)){ return ""; }
        List<TerminalTypeEntity> list = dao.queryBuilder().where(TerminalTypeEntityDao.Properties.Ztype3num.eq(num)).list();
        String type3name = "";
        if(!Lists.isEmpty(list)){
            type3name = list.get(0).getZtype3name();
        }
        return type3name;
    }
}
