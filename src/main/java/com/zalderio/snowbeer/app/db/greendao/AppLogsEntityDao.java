/*
 * Maps AppLogsEntity objects to rows of the APP_LOGS_ENTITY SQLite table for greenDAO's
 * AbstractDao, using a Long primary key. Writes go through one of the two bindValues overloads,
 * which put the entity's nineteen fields into statement parameters 1 to 19. Reads go through
 * readEntity, which takes them back from cursor columns offset to offset+18 in the same order. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * follow one shared sequence, so adding, removing or reordering a column means changing all of
 * them together. After an insert, the base class calls updateKeyAfterInsert to copy the generated
 * row id into the entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.AppLogsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_LOGS_ENTITY".
*/
public class AppLogsEntityDao extends AbstractDao<AppLogsEntity, Long> {

    /**
     * Same name as the one written out in createTable and dropTable; renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "APP_LOGS_ENTITY";

    /**
     * Properties of entity AppLogsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it maps the Java field id to the
         * column named _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each property's ordinal is its column position in createTable and its cursor offset in
         * readEntity, and one less than its bind index in bindValues; for example, Guid at ordinal
         * 1 is bound at index 2 and read from offset+1.
         */
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property App_version = new Property(3, String.class, "app_version", false, "APP_VERSION");
        public final static Property Ph_type = new Property(4, String.class, "ph_type", false, "PH_TYPE");
        public final static Property Ph_item = new Property(5, String.class, "ph_item", false, "PH_ITEM");
        public final static Property Ph_no = new Property(6, String.class, "ph_no", false, "PH_NO");
        public final static Property Ph_ramsize = new Property(7, String.class, "ph_ramsize", false, "PH_RAMSIZE");
        public final static Property Ph_ramrate = new Property(8, String.class, "ph_ramrate", false, "PH_RAMRATE");
        public final static Property Ph_date = new Property(9, String.class, "ph_date", false, "PH_DATE");
        public final static Property Ph_time = new Property(10, String.class, "ph_time", false, "PH_TIME");
        public final static Property Zlongitude = new Property(11, String.class, "zlongitude", false, "ZLONGITUDE");
        public final static Property Zlatitude = new Property(12, String.class, "zlatitude", false, "ZLATITUDE");
        public final static Property Nets = new Property(13, String.class, "nets", false, "NETS");
        public final static Property App_move = new Property(14, String.class, "app_move", false, "APP_MOVE");
        public final static Property App_mes = new Property(15, String.class, "app_mes", false, "APP_MES");
        public final static Property Sign = new Property(16, String.class, "sign", false, "SIGN");
        public final static Property Errinfo = new Property(17, String.class, "errinfo", false, "ERRINFO");
        public final static Property Appuser = new Property(18, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO from its table configuration alone; the second constructor also hands a
     * DaoSession to the base class.
     */
    public AppLogsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppLogsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, creating over an existing table makes SQLite report an
        // error through execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is TEXT with no NOT NULL constraint, so any of them may hold
        // NULL. _id, as INTEGER PRIMARY KEY AUTOINCREMENT, gets a fresh value from SQLite whenever
        // a row is inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LOGS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT," + // 1: guid
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"APP_VERSION\" TEXT," + // 3: app_version
                "\"PH_TYPE\" TEXT," + // 4: ph_type
                "\"PH_ITEM\" TEXT," + // 5: ph_item
                "\"PH_NO\" TEXT," + // 6: ph_no
                "\"PH_RAMSIZE\" TEXT," + // 7: ph_ramsize
                "\"PH_RAMRATE\" TEXT," + // 8: ph_ramrate
                "\"PH_DATE\" TEXT," + // 9: ph_date
                "\"PH_TIME\" TEXT," + // 10: ph_time
                "\"ZLONGITUDE\" TEXT," + // 11: zlongitude
                "\"ZLATITUDE\" TEXT," + // 12: zlatitude
                "\"NETS\" TEXT," + // 13: nets
                "\"APP_MOVE\" TEXT," + // 14: app_move
                "\"APP_MES\" TEXT," + // 15: app_mes
                "\"SIGN\" TEXT," + // 16: sign
                "\"ERRINFO\" TEXT," + // 17: errinfo
                "\"APPUSER\" TEXT);"); // 18: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false on a table that is absent makes SQLite fail; true makes the call do
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LOGS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement through greenDAO's Database abstraction; it must bind
     * exactly what the SQLiteStatement overload below binds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLogsEntity entity) {
        // Resetting all parameters to NULL first matters because the statement may be reused for
        // several entities. Each null field below is skipped, and without this reset it would keep
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so it goes in as NULL and SQLite assigns a new _id; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQL parameters count from 1, so each field's bind index is its Properties ordinal plus
        // one: guid, at ordinal 1, binds at 2, and appuser, at ordinal 18, binds at 19.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(4, app_version);
        }
 
        String ph_type = entity.getPh_type();
        if (ph_type != null) {
            stmt.bindString(5, ph_type);
        }
 
        String ph_item = entity.getPh_item();
        if (ph_item != null) {
            stmt.bindString(6, ph_item);
        }
 
        String ph_no = entity.getPh_no();
        if (ph_no != null) {
            stmt.bindString(7, ph_no);
        }
 
        String ph_ramsize = entity.getPh_ramsize();
        if (ph_ramsize != null) {
            stmt.bindString(8, ph_ramsize);
        }
 
        String ph_ramrate = entity.getPh_ramrate();
        if (ph_ramrate != null) {
            stmt.bindString(9, ph_ramrate);
        }
 
        String ph_date = entity.getPh_date();
        if (ph_date != null) {
            stmt.bindString(10, ph_date);
        }
 
        String ph_time = entity.getPh_time();
        if (ph_time != null) {
            stmt.bindString(11, ph_time);
        }
 
        String zlongitude = entity.getZlongitude();
        if (zlongitude != null) {
            stmt.bindString(12, zlongitude);
        }
 
        String zlatitude = entity.getZlatitude();
        if (zlatitude != null) {
            stmt.bindString(13, zlatitude);
        }
 
        String nets = entity.getNets();
        if (nets != null) {
            stmt.bindString(14, nets);
        }
 
        String app_move = entity.getApp_move();
        if (app_move != null) {
            stmt.bindString(15, app_move);
        }
 
        String app_mes = entity.getApp_mes();
        if (app_mes != null) {
            stmt.bindString(16, app_mes);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(17, sign);
        }
 
        String errinfo = entity.getErrinfo();
        if (errinfo != null) {
            stmt.bindString(18, errinfo);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(19, appuser);
        }
    }

    /**
     * Same steps as the overload above, for a raw Android SQLiteStatement; any change to one must
     * be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLogsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(4, app_version);
        }
 
        String ph_type = entity.getPh_type();
        if (ph_type != null) {
            stmt.bindString(5, ph_type);
        }
 
        String ph_item = entity.getPh_item();
        if (ph_item != null) {
            stmt.bindString(6, ph_item);
        }
 
        String ph_no = entity.getPh_no();
        if (ph_no != null) {
            stmt.bindString(7, ph_no);
        }
 
        String ph_ramsize = entity.getPh_ramsize();
        if (ph_ramsize != null) {
            stmt.bindString(8, ph_ramsize);
        }
 
        String ph_ramrate = entity.getPh_ramrate();
        if (ph_ramrate != null) {
            stmt.bindString(9, ph_ramrate);
        }
 
        String ph_date = entity.getPh_date();
        if (ph_date != null) {
            stmt.bindString(10, ph_date);
        }
 
        String ph_time = entity.getPh_time();
        if (ph_time != null) {
            stmt.bindString(11, ph_time);
        }
 
        String zlongitude = entity.getZlongitude();
        if (zlongitude != null) {
            stmt.bindString(12, zlongitude);
        }
 
        String zlatitude = entity.getZlatitude();
        if (zlatitude != null) {
            stmt.bindString(13, zlatitude);
        }
 
        String nets = entity.getNets();
        if (nets != null) {
            stmt.bindString(14, nets);
        }
 
        String app_move = entity.getApp_move();
        if (app_move != null) {
            stmt.bindString(15, app_move);
        }
 
        String app_mes = entity.getApp_mes();
        if (app_mes != null) {
            stmt.bindString(16, app_mes);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(17, sign);
        }
 
        String errinfo = entity.getErrinfo();
        if (errinfo != null) {
            stmt.bindString(18, errinfo);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(19, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so _id is read at
        // offset+0; a NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppLogsEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor by position in column order, offset+0 to offset+18, so
        // this relies on the AppLogsEntity constructor listing its parameters in that same order.
        // With offset 0, guid comes from column 1; if the entity's columns start at column 5 of a
        // joined row, guid comes from column 6.
        AppLogsEntity entity = new AppLogsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // app_version
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ph_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ph_item
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ph_no
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ph_ramsize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ph_ramrate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ph_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ph_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zlongitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zlatitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nets
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // app_move
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // app_mes
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sign
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // errinfo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // appuser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppLogsEntity entity, int offset) {
        // Refills an existing entity instead of creating one. Every setter is called, so a column
        // that is NULL clears the matching field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApp_version(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPh_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPh_item(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPh_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPh_ramsize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPh_ramrate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPh_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPh_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZlongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZlatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNets(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setApp_move(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setApp_mes(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSign(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setErrinfo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAppuser(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppLogsEntity entity, long rowId) {
        // rowId is the value SQLite assigned on insert, and storing it lets later getKey and
        // hasKey calls see the saved row; for example, an entity inserted with id null and given
        // row 42 returns 42 from getId afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppLogsEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppLogsEntity entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entity objects may be changed in place, which
        // is what lets it write keys and refreshed values back into them.
        return true;
    }
    
}
