/*
 * Maps DeductionHistoryEntity objects to rows of one SQLite table keyed by a text protocol number,
 * working under greenDAO's AbstractDao. DaoMaster's schema passes call the static createTable and
 * dropTable. The bindValues overloads write an entity's fields into statements, and readKey and
 * readEntity turn cursor rows back into keys and objects. All of these rely on one column order,
 * PROTOCOL_NO through UNIQUE_KEY, which matches the Properties ordinals, the 1-based bind indexes
 * and the cursor offsets.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEDUCTION_HISTORY_ENTITY".
*/
public class DeductionHistoryEntityDao extends AbstractDao<DeductionHistoryEntity, String> {

    public static final String TABLENAME = "DEDUCTION_HISTORY_ENTITY";

    /**
     * Properties of entity DeductionHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position. It must equal the createTable column order,
         * the bind index minus one, and the read offset. Only ProtocolNo passes true as primary
         * key. Queries refer to these objects, e.g. Properties.IsSubmit.eq(false).
         */
        public final static Property ProtocolNo = new Property(0, String.class, "protocolNo", true, "PROTOCOL_NO");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property TerminalNo = new Property(2, String.class, "terminalNo", false, "TERMINAL_NO");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property IsSubmit = new Property(4, boolean.class, "isSubmit", false, "IS_SUBMIT");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property UniqueKey = new Property(6, String.class, "uniqueKey", false, "UNIQUE_KEY");
    }


    public DeductionHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DeductionHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PROTOCOL_NO is TEXT PRIMARY KEY NOT NULL, so each stored entity needs a non-null
        // protocol number that is unique in the table; IS_SUBMIT is the only other NOT NULL
        // column.
        db.execSQL("CREATE TABLE " + constraint + "\"DEDUCTION_HISTORY_ENTITY\" (" +
                "\"PROTOCOL_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: protocolNo
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"TERMINAL_NO\" TEXT," + // 2: terminalNo
                "\"CONTENT\" TEXT," + // 3: content
                "\"IS_SUBMIT\" INTEGER NOT NULL ," + // 4: isSubmit
                "\"DATE\" TEXT," + // 5: date
                "\"UNIQUE_KEY\" TEXT);"); // 6: uniqueKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEDUCTION_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeductionHistoryEntity entity) {
        // Statements are reused between entities, so clearing is required. Without it, a field
        // skipped as null would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        String protocolNo = entity.getProtocolNo();
        // A null value is skipped rather than bound, so its parameter stays NULL after
        // clearBindings. For protocolNo that makes the insert break the NOT NULL primary key.
        if (protocolNo != null) {
            stmt.bindString(1, protocolNo);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String terminalNo = entity.getTerminalNo();
        if (terminalNo != null) {
            stmt.bindString(3, terminalNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // Always bound: true becomes 1L and false 0L, matching the INTEGER NOT NULL column.
        stmt.bindLong(5, entity.getIsSubmit() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(7, uniqueKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeductionHistoryEntity entity) {
        // Same bindings as the DatabaseStatement overload, for Android's raw SQLiteStatement; both
        // must stay identical or the two write paths would store different rows.
        stmt.clearBindings();
 
        String protocolNo = entity.getProtocolNo();
        if (protocolNo != null) {
            stmt.bindString(1, protocolNo);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String terminalNo = entity.getTerminalNo();
        if (terminalNo != null) {
            stmt.bindString(3, terminalNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIsSubmit() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(7, uniqueKey);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, hence offset + 0. The offset lets this entity's
        // columns follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeductionHistoryEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. Each text column maps SQL NULL to Java null, and
        // IS_SUBMIT is true for any non-zero value, so a stored 1 gives true and 0 gives false.
        DeductionHistoryEntity entity = new DeductionHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // protocolNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // terminalNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0, // isSubmit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // uniqueKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeductionHistoryEntity entity, int offset) {
        entity.setProtocolNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTerminalNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSubmit(cursor.getShort(offset + 4) != 0);
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUniqueKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeductionHistoryEntity entity, long rowId) {
        // The rowId is ignored because the key is the protocol number the entity already carried
        // before the insert.
        return entity.getProtocolNo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeductionHistoryEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getProtocolNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeductionHistoryEntity entity) {
        return entity.getProtocolNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
