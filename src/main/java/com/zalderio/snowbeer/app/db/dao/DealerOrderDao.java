/*
 * Reads and writes rows of appuser, partner, type and a numeric id in a local SQLite table. It
 * uses one handle obtained in the constructor, and every method checks that handle and silently
 * does nothing, or returns null, when no database was obtained. The save methods add rows and the
 * update methods rewrite only the id of the rows matching an entity's appuser, partner and type.
 * The query methods read rows back with the appuser bound from Global.
 */
package com.zalderio.snowbeer.app.db.dao;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.utils.CRMSdcardUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * Keeps one row per appuser, partner and type in t_order, which the constructor creates when it is
 * missing. Both queries take the appuser from Global.getAppuser(), not from the caller, so they
 * return only the current user's rows.
 */
public class DealerOrderDao {
    public static final String TABLE = "t_order";
    
    /**
     * Strings for the type column; each value equals its constant's name, and the queries compare
     * it exactly.
     */
    public static final String TYPE_SUPPLIER_SELECT = "TYPE_SUPPLIER_SELECT";
    public static final String TYPE_DEALER_VISIT = "TYPE_DEALER_VISIT";
    
    /**
     * Stays null when CRMSdcardUtils returns no database; every method below checks for this
     * before touching it.
     */
    private SQLiteDatabase db;
    public DealerOrderDao(Activity context) {
        db = CRMSdcardUtils.getDatabase(context);
        if(db!=null){
            // The table has no primary key or unique constraint, so nothing here prevents two rows
            // with the same appuser, partner and type.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER, appuser TEXT, partner TEXT, type TEXT)");
        }
    }

    public void save(DistributorsOrderEntity entity) {
        if(db!=null && entity!=null){
            ContentValues cv = new ContentValues();
            cv.put("id", entity.getId());
            cv.put("appuser", entity.getAppuser());
            cv.put("partner", entity.getPartner());
            cv.put("type", entity.getType());
            // Adds a new row without looking for an existing one with the same triple; the row id
            // returned by insert is ignored.
            db.insert(TABLE, null, cv);
        }
    }

    public void save(List<DistributorsOrderEntity> entitys) {
        // A null or empty list is skipped as a whole, but a null element inside a non-empty list
        // throws NullPointerException at getId.
        if(db!=null && Lists.isNotEmpty(entitys)){
            for(DistributorsOrderEntity entity : entitys){
                ContentValues cv = new ContentValues();
                cv.put("id", entity.getId());
                cv.put("appuser", entity.getAppuser());
                cv.put("partner", entity.getPartner());
                cv.put("type", entity.getType());
                db.insert(TABLE, null, cv);
            }
        }
    }

    public void update(DistributorsOrderEntity entity) {
        if(db!=null && entity!=null){
            ContentValues cv = new ContentValues();
            cv.put("id", entity.getId());
            // Matches on the entity's own appuser, not Global.getAppuser(); when no row matches,
            // nothing changes and no row is inserted.
            db.update(TABLE, cv, "appuser=? and partner=? and type=?", new String[]{entity.getAppuser(),entity.getPartner(),entity.getType()});
        }
        
    }

    public void update(List<DistributorsOrderEntity> entitys) {
        if(db!=null && Lists.isNotEmpty(entitys)){
            for(DistributorsOrderEntity entity : entitys){
                ContentValues cv = new ContentValues();
                cv.put("id", entity.getId());
                db.update(TABLE, cv, "appuser=? and partner=? and type=?", new String[]{entity.getAppuser(),entity.getPartner(),entity.getType()});
            }
        }
    }

    public void delete(int id) {
        
    }

    /**
     * The first argument is matched against the partner column. For example, with Global appuser
     * u1, query("P01", TYPE_DEALER_VISIT) binds u1, P01 and TYPE_DEALER_VISIT; with no ordering
     * given, several matching rows yield whichever the cursor returns first.
     */
    public DistributorsOrderEntity query(String query, String type) {
        if(db!=null){
            String[] columns = new String[] { "id", "appuser", "partner", "type" };
            String[] selection = new String[] {Global.getAppuser(), query, type };
            Cursor c = db.query(TABLE, columns, "appuser=? and partner=? and type=?", selection, null, null,
                    null);
            DistributorsOrderEntity data = null;
            if (c != null && c.moveToFirst()) {
                data = new DistributorsOrderEntity();
                data.setId(c.getLong(c.getColumnIndex("id")));
                data.setAppuser(c.getString(c.getColumnIndex("appuser")));
                data.setPartner(c.getString(c.getColumnIndex("partner")));
                data.setType(c.getString(c.getColumnIndex("type")));
            }
            // Closed whether or not a row was found, so the cursor is released on both paths.
            if (c != null) {
                c.close();
            }
            return data;
        }
        return null;
    }

    public List<DistributorsOrderEntity> query(String type) {
        if(db!=null){
            String[] columns = new String[] { "id", "appuser", "partner", "type" };
            String[] selection = new String[] {Global.getAppuser(), type };
            // Rows come back with the largest id first.
            Cursor c = db.query(TABLE, columns, "appuser=? and type=?", selection, null, null,
                    "id desc");
            // An empty list means no matching rows, while null is returned only when there is no
            // database.
            List<DistributorsOrderEntity> datas = Lists.newArrayList();
            if (c != null && c.moveToFirst()) {
                // A do-while is used because moveToFirst has already placed the cursor on the
                // first row, which a plain while(moveToNext) loop would skip.
                do {
                    DistributorsOrderEntity data = new DistributorsOrderEntity();
                    data.setId(c.getLong(c.getColumnIndex("id")));
                    data.setAppuser(c.getString(c.getColumnIndex("appuser")));
                    data.setPartner(c.getString(c.getColumnIndex("partner")));
                    data.setType(c.getString(c.getColumnIndex("type")));
                    datas.add(data);
                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
            return datas;
        }
        return null;
    }

}
