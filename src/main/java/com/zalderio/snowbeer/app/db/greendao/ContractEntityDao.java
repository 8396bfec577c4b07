/*
 * Maps ContractEntity objects to rows of the CONTRACT_ENTITY SQLite table for greenDAO's
 * AbstractDao, keyed by a Long row id. Writing goes through the two bindValues overloads, which
 * put each field into statement parameters 1 to 14. Reading goes through readKey and the two
 * readEntity overloads, which take columns offset+0 to offset+13. The picture list is stored as
 * one TEXT column by a converter that this DAO keeps for its whole life. The column order in
 * createTable, the Properties ordinals, the bind indexes and the cursor offsets must stay aligned,
 * or values land in the wrong fields.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.ContractPicPropertyConverter;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ContractPicEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTRACT_ENTITY".
*/
public class ContractEntityDao extends AbstractDao<ContractEntity, Long> {

    /**
     * The same name is written out as a literal inside createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "CONTRACT_ENTITY";

    /**
     * Properties of entity ContractEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make mainId the primary key, stored in the "_id" column; it
         * is a nullable Long so that a new entity without a key can be inserted.
         */
        public final static Property MainId = new Property(0, Long.class, "mainId", true, "_id");
        public final static Property Regioncd = new Property(1, String.class, "regioncd", false, "REGIONCD");
        public final static Property Marketorgcd = new Property(2, String.class, "marketorgcd", false, "MARKETORGCD");
        /**
         * The id column is a primitive int and NOT NULL, separate from the mainId key; it is
         * always bound and read without a null check.
         */
        public final static Property Id = new Property(3, int.class, "id", false, "ID");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, and a null Boolean leaves the column
         * NULL.
         */
        public final static Property IsSumbit = new Property(4, Boolean.class, "isSumbit", false, "IS_SUMBIT");
        public final static Property Isarchive = new Property(5, Boolean.class, "isarchive", false, "ISARCHIVE");
        public final static Property Contractcd = new Property(6, String.class, "contractcd", false, "CONTRACTCD");
        public final static Property Protocolcd = new Property(7, String.class, "protocolcd", false, "PROTOCOLCD");
        public final static Property Tmncd = new Property(8, String.class, "tmncd", false, "TMNCD");
        public final static Property Tmnnm = new Property(9, String.class, "tmnnm", false, "TMNNM");
        public final static Property Dtnm = new Property(10, String.class, "dtnm", false, "DTNM");
        public final static Property Dtcd = new Property(11, String.class, "dtcd", false, "DTCD");
        public final static Property Time = new Property(12, String.class, "time", false, "TIME");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself holds a List<ContractPicEntity>.
         */
        public final static Property PicEntities = new Property(13, String.class, "picEntities", false, "PIC_ENTITIES");
    }

    /**
     * One instance serves both directions: convertToDatabaseValue when binding and
     * convertToEntityProperty when reading, so a round trip only restores the list if these two
     * methods are inverse.
     */
    private final ContractPicPropertyConverter picEntitiesConverter = new ContractPicPropertyConverter();

    public ContractEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to the base class along with the config.
     */
    public ContractEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists=true gives "CREATE TABLE IF NOT EXISTS "CONTRACT_ENTITY" (...",
        // so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 13; each trailing note names the property that
        // the column holds.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mainId
                "\"REGIONCD\" TEXT," + // 1: regioncd
                "\"MARKETORGCD\" TEXT," + // 2: marketorgcd
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"IS_SUMBIT\" INTEGER," + // 4: isSumbit
                "\"ISARCHIVE\" INTEGER," + // 5: isarchive
                "\"CONTRACTCD\" TEXT," + // 6: contractcd
                "\"PROTOCOLCD\" TEXT," + // 7: protocolcd
                "\"TMNCD\" TEXT," + // 8: tmncd
                "\"TMNNM\" TEXT," + // 9: tmnnm
                "\"DTNM\" TEXT," + // 10: dtnm
                "\"DTCD\" TEXT," + // 11: dtcd
                "\"TIME\" TEXT," + // 12: time
                "\"PIC_ENTITIES\" TEXT);"); // 13: picEntities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false this runs DROP TABLE "CONTRACT_ENTITY", which fails if the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractEntity entity) {
        // Null fields skip their bind call, so clearing first makes those parameters NULL rather
        // than leaving the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each parameter index is the property ordinal plus one;
        // for example, mainId is ordinal 0 and binds to 1, and regioncd is ordinal 1 and binds to
        // 2.
        Long mainId = entity.getMainId();
        if (mainId != null) {
            // When mainId is null, "_id" stays NULL, and the AUTOINCREMENT key lets SQLite assign
            // the next row id.
            stmt.bindLong(1, mainId);
        }
 
        String regioncd = entity.getRegioncd();
        if (regioncd != null) {
            stmt.bindString(2, regioncd);
        }
 
        String marketorgcd = entity.getMarketorgcd();
        if (marketorgcd != null) {
            stmt.bindString(3, marketorgcd);
        }
        // Bound unconditionally because the column is NOT NULL and getId is bound without a null
        // check.
        stmt.bindLong(4, entity.getId());
 
        Boolean isSumbit = entity.getIsSumbit();
        if (isSumbit != null) {
            // true is written as 1 and false as 0, matching readEntity, where any nonzero value
            // reads back as true.
            stmt.bindLong(5, isSumbit ? 1L: 0L);
        }
 
        Boolean isarchive = entity.getIsarchive();
        if (isarchive != null) {
            stmt.bindLong(6, isarchive ? 1L: 0L);
        }
 
        String contractcd = entity.getContractcd();
        if (contractcd != null) {
            stmt.bindString(7, contractcd);
        }
 
        String protocolcd = entity.getProtocolcd();
        if (protocolcd != null) {
            stmt.bindString(8, protocolcd);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(9, tmncd);
        }
 
        String tmnnm = entity.getTmnnm();
        if (tmnnm != null) {
            stmt.bindString(10, tmnnm);
        }
 
        String dtnm = entity.getDtnm();
        if (dtnm != null) {
            stmt.bindString(11, dtnm);
        }
 
        String dtcd = entity.getDtcd();
        if (dtcd != null) {
            stmt.bindString(12, dtcd);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        List<ContractPicEntity> picEntities = entity.getPicEntities();
        if (picEntities != null) {
            // The whole list becomes a single string; a null list leaves PIC_ENTITIES NULL, while
            // an empty list is still passed to the converter.
            stmt.bindString(14, picEntitiesConverter.convertToDatabaseValue(picEntities));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractEntity entity) {
        // Repeats the DatabaseStatement overload for a raw Android SQLiteStatement with the same
        // indexes; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long mainId = entity.getMainId();
        if (mainId != null) {
            stmt.bindLong(1, mainId);
        }
 
        String regioncd = entity.getRegioncd();
        if (regioncd != null) {
            stmt.bindString(2, regioncd);
        }
 
        String marketorgcd = entity.getMarketorgcd();
        if (marketorgcd != null) {
            stmt.bindString(3, marketorgcd);
        }
        stmt.bindLong(4, entity.getId());
 
        Boolean isSumbit = entity.getIsSumbit();
        if (isSumbit != null) {
            stmt.bindLong(5, isSumbit ? 1L: 0L);
        }
 
        Boolean isarchive = entity.getIsarchive();
        if (isarchive != null) {
            stmt.bindLong(6, isarchive ? 1L: 0L);
        }
 
        String contractcd = entity.getContractcd();
        if (contractcd != null) {
            stmt.bindString(7, contractcd);
        }
 
        String protocolcd = entity.getProtocolcd();
        if (protocolcd != null) {
            stmt.bindString(8, protocolcd);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(9, tmncd);
        }
 
        String tmnnm = entity.getTmnnm();
        if (tmnnm != null) {
            stmt.bindString(10, tmnnm);
        }
 
        String dtnm = entity.getDtnm();
        if (dtnm != null) {
            stmt.bindString(11, dtnm);
        }
 
        String dtcd = entity.getDtcd();
        if (dtcd != null) {
            stmt.bindString(12, dtcd);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        List<ContractPicEntity> picEntities = entity.getPicEntities();
        if (picEntities != null) {
            stmt.bindString(14, picEntitiesConverter.convertToDatabaseValue(picEntities));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; offset shifts the block when the
        // entity's columns do not start at cursor column 0, so with offset 5 the key is read from
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContractEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order offset+0 to offset+13 and must match the order of the
        // ContractEntity constructor parameters. Each nullable column is checked with isNull
        // first, so NULL becomes null rather than a default value.
        ContractEntity entity = new ContractEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mainId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // regioncd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // marketorgcd
            cursor.getInt(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isSumbit
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isarchive
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contractcd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // protocolcd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tmncd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tmnnm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dtnm
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dtcd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // time
            cursor.isNull(offset + 13) ? null : picEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 13)) // picEntities
        );
        // Returns a new instance; the three-argument overload below refills an existing one
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContractEntity entity, int offset) {
        // Uses the same column-to-field mapping as the constructor overload above, so a change to
        // one overload has to be mirrored in the other.
        entity.setMainId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegioncd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMarketorgcd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getInt(offset + 3));
        // A stored 0 gives false and any other value gives true; NULL stays null.
        entity.setIsSumbit(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsarchive(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setContractcd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProtocolcd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTmncd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTmnnm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDtnm(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDtcd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The converter is called only on non-NULL text, so a NULL column gives a null list
        // instead of an empty one.
        entity.setPicEntities(cursor.isNull(offset + 13) ? null : picEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContractEntity entity, long rowId) {
        // Writes the row id returned by the insert back into the entity, so later updates or
        // deletes can find the row; for example, an insert that returns 42 sets mainId to 42.
        entity.setMainId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContractEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getMainId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContractEntity entity) {
        // Requires a non-null entity, since getMainId is called directly. A false result means the
        // entity has no row id yet.
        return entity.getMainId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that stored ContractEntity rows may be updated.
        return true;
    }
    
}
