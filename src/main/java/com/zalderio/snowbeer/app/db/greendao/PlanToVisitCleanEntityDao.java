/*
 * Maps PlanToVisitCleanEntity objects to the PLAN_TO_VISIT_CLEAN_ENTITY table, keyed by an SQLite
 * auto-increment _id stored as a Long. The string fields map directly to TEXT columns. The
 * List<String> of files is folded into one TEXT column by a StringConverter on write and split
 * back by it on read. AbstractDao calls createTable once, bindValues for each insert or update,
 * updateKeyAfterInsert to store the new row id in the entity, and readKey or readEntity when a
 * query returns rows. Unlike PERSONS_ENTITY, this table has no unique index, so duplicate rows are
 * accepted.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.StringConverter;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAN_TO_VISIT_CLEAN_ENTITY".
*/
public class PlanToVisitCleanEntityDao extends AbstractDao<PlanToVisitCleanEntity, Long> {

    public static final String TABLENAME = "PLAN_TO_VISIT_CLEAN_ENTITY";

    /**
     * Properties of entity PlanToVisitCleanEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property: ordinal 0, primary-key flag true and column _id. Bind index 1 and cursor
         * offset+0 both refer to it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property PlanId = new Property(2, String.class, "planId", false, "PLAN_ID");
        public final static Property TerminalId = new Property(3, String.class, "terminalId", false, "TERMINAL_ID");
        public final static Property TerminalIds = new Property(4, String.class, "terminalIds", false, "TERMINAL_IDS");
        public final static Property CleanInfoId = new Property(5, String.class, "cleanInfoId", false, "CLEAN_INFO_ID");
        public final static Property CleanMessage = new Property(6, String.class, "cleanMessage", false, "CLEAN_MESSAGE");
        /**
         * Declared as String because the column holds text; the entity side is a List<String>
         * reached only through filesConverter.
         */
        public final static Property Files = new Property(7, String.class, "files", false, "FILES");
    }

    /**
     * Shared by every write and read in this DAO; converting a list and back must give the same
     * list, or files change on each save.
     */
    private final StringConverter filesConverter = new StringConverter();

    public PlanToVisitCleanEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PlanToVisitCleanEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless on an existing table; false lets SQLite raise an
        // error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TO_VISIT_CLEAN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"PLAN_ID\" TEXT," + // 2: planId
                "\"TERMINAL_ID\" TEXT," + // 3: terminalId
                "\"TERMINAL_IDS\" TEXT," + // 4: terminalIds
                "\"CLEAN_INFO_ID\" TEXT," + // 5: cleanInfoId
                "\"CLEAN_MESSAGE\" TEXT," + // 6: cleanMessage
                "\"FILES\" TEXT);"); // 7: files
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_TO_VISIT_CLEAN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanToVisitCleanEntity entity) {
        // All parameters are reset to NULL first, so any null field below ends up as SQL NULL in
        // its column.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite's AUTOINCREMENT supplies _id on insert; a set id
        // targets that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(3, planId);
        }
 
        String TerminalId = entity.getTerminalId();
        if (TerminalId != null) {
            stmt.bindString(4, TerminalId);
        }
 
        String terminalIds = entity.getTerminalIds();
        if (terminalIds != null) {
            stmt.bindString(5, terminalIds);
        }
 
        String CleanInfoId = entity.getCleanInfoId();
        if (CleanInfoId != null) {
            stmt.bindString(6, CleanInfoId);
        }
 
        String cleanMessage = entity.getCleanMessage();
        if (cleanMessage != null) {
            stmt.bindString(7, cleanMessage);
        }
 
        // The converter is only called for a non-null list; a null list stays SQL NULL and reads
        // back as null.
        List<String> files = entity.getFiles();
        if (files != null) {
            stmt.bindString(8, filesConverter.convertToDatabaseValue(files));
        }
    }

    /**
     * Same eight bindings as the DatabaseStatement overload, for Android's SQLiteStatement; change
     * both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanToVisitCleanEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(3, planId);
        }
 
        String TerminalId = entity.getTerminalId();
        if (TerminalId != null) {
            stmt.bindString(4, TerminalId);
        }
 
        String terminalIds = entity.getTerminalIds();
        if (terminalIds != null) {
            stmt.bindString(5, terminalIds);
        }
 
        String CleanInfoId = entity.getCleanInfoId();
        if (CleanInfoId != null) {
            stmt.bindString(6, CleanInfoId);
        }
 
        String cleanMessage = entity.getCleanMessage();
        if (cleanMessage != null) {
            stmt.bindString(7, cleanMessage);
        }
 
        List<String> files = entity.getFiles();
        if (files != null) {
            stmt.bindString(8, filesConverter.convertToDatabaseValue(files));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanToVisitCleanEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal for each field, e.g. at offset 0 cleanMessage is column
        // 6 and files is column 7. The constructor must take the values in this order.
        PlanToVisitCleanEntity entity = new PlanToVisitCleanEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // terminalId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // terminalIds
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cleanInfoId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cleanMessage
            cursor.isNull(offset + 7) ? null : filesConverter.convertToEntityProperty(cursor.getString(offset + 7)) // files
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanToVisitCleanEntity entity, int offset) {
        // Fills an existing entity from the same columns, replacing every field including the id
        // and the files list.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTerminalId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTerminalIds(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCleanInfoId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCleanMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFiles(cursor.isNull(offset + 7) ? null : filesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlanToVisitCleanEntity entity, long rowId) {
        // Stores the id SQLite just assigned, so the same object can be updated or deleted by key
        // without a reload.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlanToVisitCleanEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlanToVisitCleanEntity entity) {
        // True only once an id is present, either set by the caller, copied back after insert, or
        // read from the table.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows the in-place readEntity path to refresh existing objects.
        return true;
    }
    
}
