/*
 * Maps PersonsEntity objects to the PERSONS_ENTITY table, whose SQLite auto-increment _id is the
 * Long key. Plain string fields go straight into TEXT columns. The list of CompetingPromotorEntity
 * is turned into a single TEXT value by one shared PersonsPropertyConverter when writing and
 * rebuilt by it when reading. AbstractDao drives the calls: createTable first, then bindValues on
 * insert or update, updateKeyAfterInsert to copy the new row id back, and readKey or readEntity on
 * queries. A unique index over PARTNER and PARTNER1 makes the database reject a second row with
 * the same pair of values.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.PersonsPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PERSONS_ENTITY".
*/
public class PersonsEntityDao extends AbstractDao<PersonsEntity, Long> {

    public static final String TABLENAME = "PERSONS_ENTITY";

    /**
     * Properties of entity PersonsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag marks this as the key property; its column is _id rather than ID,
         * and its ordinal 0 matches the first CREATE TABLE column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Partner1 = new Property(2, String.class, "partner1", false, "PARTNER1");
        public final static Property Nameorg1 = new Property(3, String.class, "nameorg1", false, "NAMEORG1");
        public final static Property Rltyp = new Property(4, String.class, "rltyp", false, "RLTYP");
        public final static Property Upemployee = new Property(5, String.class, "upemployee", false, "UPEMPLOYEE");
        public final static Property Appuser = new Property(6, String.class, "appuser", false, "APPUSER");
        public final static Property Et_cmo_pro = new Property(7, String.class, "et_cmo_pro", false, "ET_CMO_PRO");
    }

    /**
     * One converter instance serves every bind and read call of this DAO, so it must not keep
     * per-row state.
     */
    private final PersonsPropertyConverter et_cmo_proConverter = new PersonsPropertyConverter();

    public PersonsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PersonsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table and the unique index
        // statements, so a repeat call with true skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats NULLs as distinct in a unique index, so several rows with a null PARTNER
        // or PARTNER1 are still allowed, while two rows with PARTNER "A" and PARTNER1 "B" fail the
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"PARTNER1\" TEXT," + // 2: partner1
                "\"NAMEORG1\" TEXT," + // 3: nameorg1
                "\"RLTYP\" TEXT," + // 4: rltyp
                "\"UPEMPLOYEE\" TEXT," + // 5: upemployee
                "\"APPUSER\" TEXT," + // 6: appuser
                "\"ET_CMO_PRO\" TEXT);"); // 7: et_cmo_pro
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PERSONS_ENTITY_PARTNER_PARTNER1 ON \"PERSONS_ENTITY\"" +
                " (\"PARTNER\" ASC,\"PARTNER1\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonsEntity entity) {
        // Resets all eight parameters to NULL, so each skipped null field below is written as SQL
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which makes SQLite pick the next AUTOINCREMENT value
        // for _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String partner1 = entity.getPartner1();
        if (partner1 != null) {
            stmt.bindString(3, partner1);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(4, nameorg1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(5, rltyp);
        }
 
        String upemployee = entity.getUpemployee();
        if (upemployee != null) {
            stmt.bindString(6, upemployee);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        // Only a non-null list is passed to the converter; a null list leaves column 8 NULL, and
        // the read side then returns null without calling the converter.
        List<CompetingPromotorEntity> et_cmo_pro = entity.getEt_cmo_pro();
        if (et_cmo_pro != null) {
            stmt.bindString(8, et_cmo_proConverter.convertToDatabaseValue(et_cmo_pro));
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; indices 1 to 8 must
     * stay the same in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String partner1 = entity.getPartner1();
        if (partner1 != null) {
            stmt.bindString(3, partner1);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(4, nameorg1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(5, rltyp);
        }
 
        String upemployee = entity.getUpemployee();
        if (upemployee != null) {
            stmt.bindString(6, upemployee);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        List<CompetingPromotorEntity> et_cmo_pro = entity.getEt_cmo_pro();
        if (et_cmo_pro != null) {
            stmt.bindString(8, et_cmo_proConverter.convertToDatabaseValue(et_cmo_pro));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the entity's offset; NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonsEntity readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset plus its ordinal, e.g. with offset 3 the partner value
        // comes from cursor column 4 and et_cmo_pro from column 10, and the constructor's argument
        // order must match.
        PersonsEntity entity = new PersonsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partner1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameorg1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rltyp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // upemployee
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appuser
            cursor.isNull(offset + 7) ? null : et_cmo_proConverter.convertToEntityProperty(cursor.getString(offset + 7)) // et_cmo_pro
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonsEntity entity, int offset) {
        // Overwrites every field of an existing object, including the id, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameorg1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRltyp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpemployee(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEt_cmo_pro(cursor.isNull(offset + 7) ? null : et_cmo_proConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PersonsEntity entity, long rowId) {
        // rowId is the value SQLite assigned to _id, so after insert the entity holds its new key
        // and later updates or deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonsEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PersonsEntity entity) {
        // An entity counts as keyed only when its id is set, e.g. after insert or a read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to refresh an existing object in place from the cursor.
        return true;
    }
    
}
