/*
 * Maps SummaryEntity objects to the SUMMARY_ENTITY SQLite table for the greenDAO AbstractDao base
 * class, which calls these overrides when it inserts, updates, loads and refreshes rows. The table
 * has an autoincrementing _id key and eleven nullable TEXT columns. One column order is shared by
 * the Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal plus one) and the
 * cursor offsets (ordinal added to offset). Any column change has to touch all of them in step.
 * bindValues carries entity fields into insert and update statements, readEntity carries cursor
 * columns back, and updateKeyAfterInsert copies the SQLite row id onto a newly inserted entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.SummaryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUMMARY_ENTITY".
*/
public class SummaryEntityDao extends AbstractDao<SummaryEntity, Long> {

    /**
     * Both DDL strings below hard-code this same name, so renaming the table means changing this
     * constant and both statements.
     */
    public static final String TABLENAME = "SUMMARY_ENTITY";

    /**
     * Properties of entity SummaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in "_id". Each Property's ordinal doubles as its
         * column position and cursor offset, so these declarations, the CREATE TABLE list and both
         * read methods must agree.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zid = new Property(1, String.class, "zid", false, "ZID");
        public final static Property Acreatebt = new Property(2, String.class, "acreatebt", false, "ACREATEBT");
        public final static Property Zcreateat = new Property(3, String.class, "zcreateat", false, "ZCREATEAT");
        public final static Property Ztext = new Property(4, String.class, "ztext", false, "ZTEXT");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
        public final static Property Zkey = new Property(6, String.class, "zkey", false, "ZKEY");
        public final static Property Appuser = new Property(7, String.class, "appuser", false, "APPUSER");
        /**
         * Sales_org has ordinal 8, so it binds at index 9 and is read at offset + 8. The four
         * sales columns occupy ordinals 8 to 11 in that order.
         */
        public final static Property Sales_org = new Property(8, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(9, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(10, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Sales_station = new Property(11, String.class, "sales_station", false, "SALES_STATION");
    }


    public SummaryEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession given here is passed to the base class together with the config; the
     * one-argument constructor passes only the config.
     */
    public SummaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so calling it when the table is
        // already present does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. None of the TEXT columns
        // has NOT NULL, so every field other than the key may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUMMARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZID\" TEXT," + // 1: zid
                "\"ACREATEBT\" TEXT," + // 2: acreatebt
                "\"ZCREATEAT\" TEXT," + // 3: zcreateat
                "\"ZTEXT\" TEXT," + // 4: ztext
                "\"SIGN\" TEXT," + // 5: sign
                "\"ZKEY\" TEXT," + // 6: zkey
                "\"APPUSER\" TEXT," + // 7: appuser
                "\"SALES_ORG\" TEXT," + // 8: sales_org
                "\"SALES_OFFICE\" TEXT," + // 9: sales_office
                "\"SALES_GROUP\" TEXT," + // 10: sales_group
                "\"SALES_STATION\" TEXT);"); // 11: sales_station
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUMMARY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SummaryEntity entity) {
        // Parameters keep their values until cleared. Clearing first makes every field skipped
        // below a NULL instead of whatever the previous entity bound.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next autoincrement key
        // on insert. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The string fields all follow one pattern: null is left unbound and so stored as NULL,
        // anything else binds at ordinal plus one, here zid at 2.
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String acreatebt = entity.getAcreatebt();
        if (acreatebt != null) {
            stmt.bindString(3, acreatebt);
        }
 
        String zcreateat = entity.getZcreateat();
        if (zcreateat != null) {
            stmt.bindString(4, zcreateat);
        }
 
        String ztext = entity.getZtext();
        if (ztext != null) {
            stmt.bindString(5, ztext);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(7, zkey);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(8, appuser);
        }
 
        // The last four fields bind at 9 to 12. The highest index, 12, equals the number of
        // columns, so a new column would bind at 13.
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(9, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(10, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(11, sales_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(12, sales_station);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SummaryEntity entity) {
        // This is the platform SQLiteStatement counterpart of the overload above, and it must bind
        // the same fields at the same indexes. If the two drift apart, rows would be written
        // differently depending on the statement type in use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String acreatebt = entity.getAcreatebt();
        if (acreatebt != null) {
            stmt.bindString(3, acreatebt);
        }
 
        String zcreateat = entity.getZcreateat();
        if (zcreateat != null) {
            stmt.bindString(4, zcreateat);
        }
 
        String ztext = entity.getZtext();
        if (ztext != null) {
            stmt.bindString(5, ztext);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(7, zkey);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(8, appuser);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(9, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(10, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(11, sales_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(12, sales_station);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0. A NULL _id gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SummaryEntity readEntity(Cursor cursor, int offset) {
        // The twelve constructor arguments are in column order, offsets 0 to 11. Each NULL column
        // becomes a null field instead of an empty string.
        SummaryEntity entity = new SummaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // acreatebt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zcreateat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ztext
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sign
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zkey
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appuser
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sales_org
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sales_office
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sales_group
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // sales_station
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SummaryEntity entity, int offset) {
        // Refreshes an existing instance in place. Every field, id included, is overwritten from
        // the cursor, so a NULL column clears its field to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcreatebt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZcreateat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZtext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZkey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppuser(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSales_org(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSales_office(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSales_group(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSales_station(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SummaryEntity entity, long rowId) {
        // rowId is the key SQLite assigned; writing it back means a later update or delete of the
        // same object targets the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SummaryEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SummaryEntity entity) {
        // The base class treats a non-null id as an already stored entity, so save-style calls
        // update it instead of inserting a new row.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated key back through
        // updateKeyAfterInsert after inserts.
        return true;
    }
    
}
