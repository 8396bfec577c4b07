/*
 * Maps TodayIndictorEntity objects to rows of the TODAY_INDICTOR_ENTITY SQLite table for greenDAO:
 * a nullable Long key, four int columns and one long column, all declared NOT NULL, plus two
 * nullable text columns. Primitive fields are always bound and read without null checks, while the
 * key and the two strings use the usual null handling. Property ordinals, createTable column
 * order, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal) must stay aligned, and
 * the two bindValues overloads must stay identical.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TodayIndictorEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_INDICTOR_ENTITY".
*/
public class TodayIndictorEntityDao extends AbstractDao<TodayIndictorEntity, Long> {

    /**
     * Matches the literal name in createTable and dropTable; a rename must change all three.
     */
    public static final String TABLENAME = "TODAY_INDICTOR_ENTITY";

    /**
     * Properties of entity TodayIndictorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int property, so its column is INTEGER NOT NULL, it is bound without a null
         * check and read with getInt.
         */
        public final static Property Cpzh = new Property(1, int.class, "cpzh", false, "CPZH");
        public final static Property Cpjg = new Property(2, int.class, "cpjg", false, "CPJG");
        public final static Property Sdh = new Property(3, int.class, "sdh", false, "SDH");
        /**
         * TotalTime is a primitive long; SQLite INTEGER columns hold 64-bit values, so the full
         * long range round-trips.
         */
        public final static Property TotalTime = new Property(4, long.class, "totalTime", false, "TOTAL_TIME");
        /**
         * Appuser (ordinal 5) and Date (ordinal 7) are the only nullable value columns in this
         * table.
         */
        public final static Property Appuser = new Property(5, String.class, "appuser", false, "APPUSER");
        /**
         * Ordinal 6: TERMINAL_NUM, bind index 7, read at offset + 6.
         */
        public final static Property TerminalNum = new Property(6, int.class, "terminalNum", false, "TERMINAL_NUM");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
    }


    public TodayIndictorEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TodayIndictorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears exactly on the primitive columns, so an insert can never store NULL
        // there; the text columns APPUSER and DATE have no such constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_INDICTOR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CPZH\" INTEGER NOT NULL ," + // 1: cpzh
                "\"CPJG\" INTEGER NOT NULL ," + // 2: cpjg
                "\"SDH\" INTEGER NOT NULL ," + // 3: sdh
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 4: totalTime
                "\"APPUSER\" TEXT," + // 5: appuser
                "\"TERMINAL_NUM\" INTEGER NOT NULL ," + // 6: terminalNum
                "\"DATE\" TEXT);"); // 7: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Omitting IF EXISTS makes dropping a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_INDICTOR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayIndictorEntity entity) {
        // Still needed although the primitive parameters are always rebound: APPUSER and DATE are
        // skipped when null and would otherwise keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The int is widened to long for bindLong; a cpzh of 5 is stored as INTEGER 5.
        stmt.bindLong(2, entity.getCpzh());
 
        stmt.bindLong(3, entity.getCpjg());
 
        stmt.bindLong(4, entity.getSdh());
 
        // totalTime is already a long, so it is bound without conversion.
        stmt.bindLong(5, entity.getTotalTime());
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(6, appuser);
        }
 
        // terminalNum goes to index 7 (ordinal 6 + 1), after the appuser string at index 6.
        stmt.bindLong(7, entity.getTerminalNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayIndictorEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getCpzh());
 
        stmt.bindLong(3, entity.getCpjg());
 
        stmt.bindLong(4, entity.getSdh());
 
        stmt.bindLong(5, entity.getTotalTime());
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(6, appuser);
        }
 
        stmt.bindLong(7, entity.getTerminalNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is checked for NULL; it yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayIndictorEntity readEntity(Cursor cursor, int offset) {
        // Primitive columns are read directly with getInt or getLong because the schema marks them
        // NOT NULL; only the id, appuser and date columns are checked for NULL.
        TodayIndictorEntity entity = new TodayIndictorEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cpzh
            cursor.getInt(offset + 2), // cpjg
            cursor.getInt(offset + 3), // sdh
            cursor.getLong(offset + 4), // totalTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appuser
            cursor.getInt(offset + 6), // terminalNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayIndictorEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCpzh(cursor.getInt(offset + 1));
        entity.setCpjg(cursor.getInt(offset + 2));
        entity.setSdh(cursor.getInt(offset + 3));
        // getLong, not getInt, so TOTAL_TIME values outside the int range are not truncated.
        entity.setTotalTime(cursor.getLong(offset + 4));
        entity.setAppuser(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // TERMINAL_NUM is read at offset + 6, between the two nullable strings.
        entity.setTerminalNum(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayIndictorEntity entity, long rowId) {
        // Stores SQLite's row id from the insert in the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayIndictorEntity entity) {
        if(entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayIndictorEntity entity) {
        // Needs a non-null entity; true once an id has been set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Permits updates of existing rows through this DAO.
        return true;
    }
    
}
