/*
 * Persists ImageEntity records in the IMAGE_ENTITY table through greenDAO's AbstractDao, which
 * uses the hooks here to bind entity fields into statements and to rebuild entities from cursor
 * rows. Its fifteen columns mix nullable text, such as uniqueKey, localUrl and startUpload, with
 * six NOT NULL integer columns backed by Java primitives: createTime and lastUploadTime as long,
 * and isCompleted, initTime, networkType and isUploading as int. Text fields are null-checked on
 * both write and read, while the primitive fields are bound and read directly. Column order is
 * shared by the Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor
 * offsets. The generated _id is written back after each insert.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.offline.ImageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMAGE_ENTITY".
*/
public class ImageEntityDao extends AbstractDao<ImageEntity, Long> {

    public static final String TABLENAME = "IMAGE_ENTITY";

    /**
     * Properties of entity ImageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key. Each ordinal equals the column's cursor offset and is
         * one less than its statement bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueKey = new Property(1, String.class, "uniqueKey", false, "UNIQUE_KEY");
        public final static Property Partner = new Property(2, String.class, "partner", false, "PARTNER");
        public final static Property TerminalId = new Property(3, String.class, "terminalId", false, "TERMINAL_ID");
        public final static Property LocalUrl = new Property(4, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property PhotoId = new Property(6, String.class, "photoId", false, "PHOTO_ID");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        /**
         * long.class and int.class here, unlike the boxed types above, declare columns that hold
         * no nulls; they pair with the NOT NULL clauses in createTable.
         */
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsCompleted = new Property(9, int.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property InitTime = new Property(10, int.class, "initTime", false, "INIT_TIME");
        public final static Property LastUploadTime = new Property(11, long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
        public final static Property NetworkType = new Property(12, int.class, "networkType", false, "NETWORK_TYPE");
        public final static Property IsUploading = new Property(13, int.class, "isUploading", false, "IS_UPLOADING");
        /**
         * The one text column after the primitive block, at ordinal 14 and bind index 15.
         */
        public final static Property StartUpload = new Property(14, String.class, "startUpload", false, "START_UPLOAD");
    }


    public ImageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ImageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the call harmless on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CREATE_TIME through IS_UPLOADING are INTEGER NOT NULL, so an insert that left any of
        // them NULL would be rejected; bindValues therefore binds all six every time. The other
        // columns accept NULL, and a NULL _id lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_KEY\" TEXT," + // 1: uniqueKey
                "\"PARTNER\" TEXT," + // 2: partner
                "\"TERMINAL_ID\" TEXT," + // 3: terminalId
                "\"LOCAL_URL\" TEXT," + // 4: localUrl
                "\"TYPE\" TEXT," + // 5: type
                "\"PHOTO_ID\" TEXT," + // 6: photoId
                "\"DESC\" TEXT," + // 7: desc
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 8: createTime
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 9: isCompleted
                "\"INIT_TIME\" INTEGER NOT NULL ," + // 10: initTime
                "\"LAST_UPLOAD_TIME\" INTEGER NOT NULL ," + // 11: lastUploadTime
                "\"NETWORK_TYPE\" INTEGER NOT NULL ," + // 12: networkType
                "\"IS_UPLOADING\" INTEGER NOT NULL ," + // 13: isUploading
                "\"START_UPLOAD\" TEXT);"); // 14: startUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageEntity entity) {
        // Clearing resets all fifteen parameters to NULL. Any text field that is null and skipped
        // below is then stored as NULL instead of a value left from the previous row bound to this
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
 
        String terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindString(4, terminalId);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(5, localUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(7, photoId);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
 
        // These six are bound without a null check, matching their NOT NULL columns, and the int
        // properties also go through bindLong. The bind index is ordinal plus one; for example,
        // createTime at ordinal 8 goes to index 9.
        stmt.bindLong(9, entity.getCreateTime());
 
        stmt.bindLong(10, entity.getIsCompleted());
 
        stmt.bindLong(11, entity.getInitTime());
 
        stmt.bindLong(12, entity.getLastUploadTime());
 
        stmt.bindLong(13, entity.getNetworkType());
 
        stmt.bindLong(14, entity.getIsUploading());
 
        // startUpload is the only text column bound after the primitives, at index 15.
        String startUpload = entity.getStartUpload();
        if (startUpload != null) {
            stmt.bindString(15, startUpload);
        }
    }

    /**
     * Same binding order as the DatabaseStatement overload, for Android's SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
 
        String terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindString(4, terminalId);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(5, localUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(7, photoId);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
 
        stmt.bindLong(9, entity.getCreateTime());
 
        stmt.bindLong(10, entity.getIsCompleted());
 
        stmt.bindLong(11, entity.getInitTime());
 
        stmt.bindLong(12, entity.getLastUploadTime());
 
        stmt.bindLong(13, entity.getNetworkType());
 
        stmt.bindLong(14, entity.getIsUploading());
 
        String startUpload = entity.getStartUpload();
        if (startUpload != null) {
            stmt.bindString(15, startUpload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first column of this entity in the cursor; the key is read from there,
        // and NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageEntity readEntity(Cursor cursor, int offset) {
        // The id and text columns go through isNull so SQL NULL becomes Java null, while the six
        // NOT NULL integer columns at offsets 8 to 13 are read directly into primitives. For
        // example, with offset 0 createTime comes from column 8, and with offset 3 from column 11.
        ImageEntity entity = new ImageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // terminalId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // photoId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.getLong(offset + 8), // createTime
            cursor.getInt(offset + 9), // isCompleted
            cursor.getInt(offset + 10), // initTime
            cursor.getLong(offset + 11), // lastUploadTime
            cursor.getInt(offset + 12), // networkType
            cursor.getInt(offset + 13), // isUploading
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // startUpload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageEntity entity, int offset) {
        // Same column layout as the constructor form, but it overwrites the fields of an existing
        // instance, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTerminalId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhotoId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Primitive fields need no null check since their columns are declared NOT NULL.
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setIsCompleted(cursor.getInt(offset + 9));
        entity.setInitTime(cursor.getInt(offset + 10));
        entity.setLastUploadTime(cursor.getLong(offset + 11));
        entity.setNetworkType(cursor.getInt(offset + 12));
        entity.setIsUploading(cursor.getInt(offset + 13));
        entity.setStartUpload(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImageEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes later updates, deletes and
        // hasKey treat the entity as persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImageEntity entity) {
        // True once an id is present, whether set by the caller or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into entities after an insert.
        return true;
    }
    
}
