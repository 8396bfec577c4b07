/*
 * Persists VividnessEntity objects in the VIVIDNESS_ENTITY SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when binding insert and update statements, reading cursor
 * rows and tracking keys. Eighteen columns are mapped, and every method uses the same position
 * scheme. Properties ordinal k is column k in createTable, bind index k + 1, and cursor column
 * offset + k. The key is a nullable Long in "_id", filled from the SQLite row id after insert. The
 * other seventeen fields are nullable TEXT.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.VividnessEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIVIDNESS_ENTITY".
*/
public class VividnessEntityDao extends AbstractDao<VividnessEntity, Long> {

    /**
     * Also written literally into the SQL of createTable and dropTable, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "VIVIDNESS_ENTITY";

    /**
     * Properties of entity VividnessEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the primary key and it uses "_id". Field names with underscores such as
         * record_id keep them in the column name RECORD_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zzsdhlx = new Property(1, String.class, "zzsdhlx", false, "ZZSDHLX");
        public final static Property Zzsdhms = new Property(2, String.class, "zzsdhms", false, "ZZSDHMS");
        public final static Property Zzsfdb = new Property(3, String.class, "zzsfdb", false, "ZZSFDB");
        public final static Property Zzremarkdb = new Property(4, String.class, "zzremarkdb", false, "ZZREMARKDB");
        public final static Property Zzaiin2 = new Property(5, String.class, "zzaiin2", false, "ZZAIIN2");
        public final static Property Zzaifw = new Property(6, String.class, "zzaifw", false, "ZZAIFW");
        public final static Property Zzaiout2 = new Property(7, String.class, "zzaiout2", false, "ZZAIOUT2");
        public final static Property Zzaizd2 = new Property(8, String.class, "zzaizd2", false, "ZZAIZD2");
        public final static Property Record_id = new Property(9, String.class, "record_id", false, "RECORD_ID");
        public final static Property Parent_id = new Property(10, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Object_id = new Property(11, String.class, "object_id", false, "OBJECT_ID");
        public final static Property Zzbtbz = new Property(12, String.class, "zzbtbz", false, "ZZBTBZ");
        public final static Property Zzdtbz = new Property(13, String.class, "zzdtbz", false, "ZZDTBZ");
        public final static Property Zzsgbz = new Property(14, String.class, "zzsgbz", false, "ZZSGBZ");
        public final static Property Zzhjbz = new Property(15, String.class, "zzhjbz", false, "ZZHJBZ");
        public final static Property Zzjgbz = new Property(16, String.class, "zzjgbz", false, "ZZJGBZ");
        /**
         * Zzothbz has ordinal 17, the highest, so it binds at index 18 and is read at offset + 17.
         * A nineteenth column would need ordinal 18 and edits in createTable, both bindValues and
         * both readEntity methods.
         */
        public final static Property Zzothbz = new Property(17, String.class, "zzothbz", false, "ZZOTHBZ");
    }


    /**
     * Creates the DAO from configuration only; the overload below also gives AbstractDao a
     * DaoSession.
     */
    public VividnessEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VividnessEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS on request; without it, running this on a database that has the table
        // raises an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the ordinals. "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // a NULL key on insert gets a fresh id that is never one a deleted row used. The other
        // columns are plain TEXT with no NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIVIDNESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZSDHLX\" TEXT," + // 1: zzsdhlx
                "\"ZZSDHMS\" TEXT," + // 2: zzsdhms
                "\"ZZSFDB\" TEXT," + // 3: zzsfdb
                "\"ZZREMARKDB\" TEXT," + // 4: zzremarkdb
                "\"ZZAIIN2\" TEXT," + // 5: zzaiin2
                "\"ZZAIFW\" TEXT," + // 6: zzaifw
                "\"ZZAIOUT2\" TEXT," + // 7: zzaiout2
                "\"ZZAIZD2\" TEXT," + // 8: zzaizd2
                "\"RECORD_ID\" TEXT," + // 9: record_id
                "\"PARENT_ID\" TEXT," + // 10: parent_id
                "\"OBJECT_ID\" TEXT," + // 11: object_id
                "\"ZZBTBZ\" TEXT," + // 12: zzbtbz
                "\"ZZDTBZ\" TEXT," + // 13: zzdtbz
                "\"ZZSGBZ\" TEXT," + // 14: zzsgbz
                "\"ZZHJBZ\" TEXT," + // 15: zzhjbz
                "\"ZZJGBZ\" TEXT," + // 16: zzjgbz
                "\"ZZOTHBZ\" TEXT);"); // 17: zzothbz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS, when requested, turns dropping a missing table into a no-op instead of an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIVIDNESS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into parameters 1 to 18 of an insert or update statement. Parameter n
     * receives the Property with ordinal n - 1, for example zzaiin2 at ordinal 5 goes to index 6.
     * This Database-wrapper version and the SQLiteStatement version below must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VividnessEntity entity) {
        // Clearing first makes every parameter skipped below NULL; otherwise a statement bound for
        // a previous entity would keep that entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzsdhlx = entity.getZzsdhlx();
        if (zzsdhlx != null) {
            // Only non-null strings are bound; null stays NULL from the clear, while an empty
            // string is stored as an empty string.
            stmt.bindString(2, zzsdhlx);
        }
 
        String zzsdhms = entity.getZzsdhms();
        if (zzsdhms != null) {
            stmt.bindString(3, zzsdhms);
        }
 
        String zzsfdb = entity.getZzsfdb();
        if (zzsfdb != null) {
            stmt.bindString(4, zzsfdb);
        }
 
        String zzremarkdb = entity.getZzremarkdb();
        if (zzremarkdb != null) {
            stmt.bindString(5, zzremarkdb);
        }
 
        String zzaiin2 = entity.getZzaiin2();
        if (zzaiin2 != null) {
            stmt.bindString(6, zzaiin2);
        }
 
        String zzaifw = entity.getZzaifw();
        if (zzaifw != null) {
            stmt.bindString(7, zzaifw);
        }
 
        String zzaiout2 = entity.getZzaiout2();
        if (zzaiout2 != null) {
            stmt.bindString(8, zzaiout2);
        }
 
        String zzaizd2 = entity.getZzaizd2();
        if (zzaizd2 != null) {
            stmt.bindString(9, zzaizd2);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(10, record_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(11, parent_id);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(12, object_id);
        }
 
        String zzbtbz = entity.getZzbtbz();
        if (zzbtbz != null) {
            stmt.bindString(13, zzbtbz);
        }
 
        String zzdtbz = entity.getZzdtbz();
        if (zzdtbz != null) {
            stmt.bindString(14, zzdtbz);
        }
 
        String zzsgbz = entity.getZzsgbz();
        if (zzsgbz != null) {
            stmt.bindString(15, zzsgbz);
        }
 
        String zzhjbz = entity.getZzhjbz();
        if (zzhjbz != null) {
            stmt.bindString(16, zzhjbz);
        }
 
        String zzjgbz = entity.getZzjgbz();
        if (zzjgbz != null) {
            stmt.bindString(17, zzjgbz);
        }
 
        String zzothbz = entity.getZzothbz();
        if (zzothbz != null) {
            // Index 18, the last parameter, for the Property with ordinal 17.
            stmt.bindString(18, zzothbz);
        }
    }

    /**
     * Same bindings as the Database overload for a raw SQLiteStatement; a change to either must be
     * made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VividnessEntity entity) {
        // Cleared for the same reason as above, so null fields are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzsdhlx = entity.getZzsdhlx();
        if (zzsdhlx != null) {
            stmt.bindString(2, zzsdhlx);
        }
 
        String zzsdhms = entity.getZzsdhms();
        if (zzsdhms != null) {
            stmt.bindString(3, zzsdhms);
        }
 
        String zzsfdb = entity.getZzsfdb();
        if (zzsfdb != null) {
            stmt.bindString(4, zzsfdb);
        }
 
        String zzremarkdb = entity.getZzremarkdb();
        if (zzremarkdb != null) {
            stmt.bindString(5, zzremarkdb);
        }
 
        String zzaiin2 = entity.getZzaiin2();
        if (zzaiin2 != null) {
            stmt.bindString(6, zzaiin2);
        }
 
        String zzaifw = entity.getZzaifw();
        if (zzaifw != null) {
            stmt.bindString(7, zzaifw);
        }
 
        String zzaiout2 = entity.getZzaiout2();
        if (zzaiout2 != null) {
            stmt.bindString(8, zzaiout2);
        }
 
        String zzaizd2 = entity.getZzaizd2();
        if (zzaizd2 != null) {
            stmt.bindString(9, zzaizd2);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(10, record_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(11, parent_id);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(12, object_id);
        }
 
        String zzbtbz = entity.getZzbtbz();
        if (zzbtbz != null) {
            stmt.bindString(13, zzbtbz);
        }
 
        String zzdtbz = entity.getZzdtbz();
        if (zzdtbz != null) {
            stmt.bindString(14, zzdtbz);
        }
 
        String zzsgbz = entity.getZzsgbz();
        if (zzsgbz != null) {
            stmt.bindString(15, zzsgbz);
        }
 
        String zzhjbz = entity.getZzhjbz();
        if (zzhjbz != null) {
            stmt.bindString(16, zzhjbz);
        }
 
        String zzjgbz = entity.getZzjgbz();
        if (zzjgbz != null) {
            stmt.bindString(17, zzjgbz);
        }
 
        String zzothbz = entity.getZzothbz();
        if (zzothbz != null) {
            stmt.bindString(18, zzothbz);
        }
    }

    /**
     * Reads the key from the first column of this entity's block, offset + 0, returning null when
     * it is NULL. The offset is 0 in a plain query and higher when the entity's columns follow
     * another table's.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VividnessEntity readEntity(Cursor cursor, int offset) {
        // Passes all eighteen columns to the constructor in ordinal order, so its parameter order
        // must stay the same. Each isNull check turns SQL NULL into Java null rather than a
        // default value from getLong or getString. With offset 2, record_id (ordinal 9) is read
        // from column 11.
        VividnessEntity entity = new VividnessEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzsdhlx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zzsdhms
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzsfdb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzremarkdb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzaiin2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzaifw
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzaiout2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzaizd2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // record_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // parent_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // object_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzbtbz
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzdtbz
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzsgbz
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zzhjbz
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zzjgbz
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // zzothbz
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, id included, so AbstractDao can refresh an
     * entity without creating a new object; NULL columns make the field null.
     */
    @Override
    public void readEntity(Cursor cursor, VividnessEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzsdhlx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZzsdhms(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzsfdb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzremarkdb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzaiin2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzaifw(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzaiout2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzaizd2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecord_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParent_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setObject_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzbtbz(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzdtbz(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzsgbz(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzhjbz(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZzjgbz(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZzothbz(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * Copies the row id returned by the insert into the entity and returns it as the new key, so
     * later updates and deletes target that row. An insert with a null id where 99 is the highest
     * id used so far normally gets 100.
     */
    @Override
    protected final Long updateKeyAfterInsert(VividnessEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(VividnessEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so the entity must not be null; false means it has no id yet.
     */
    @Override
    public boolean hasKey(VividnessEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Declares entities of this type changeable in place, which the filling readEntity and
     * updateKeyAfterInsert do through setters.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
