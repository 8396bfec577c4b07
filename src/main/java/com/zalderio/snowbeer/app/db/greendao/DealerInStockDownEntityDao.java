/*
 * Maps DealerInStockDownEntity objects to rows of a six-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The static createTable and dropTable build and remove
 * the schema. The base class then calls bindValues to write an entity, readEntity and readKey to
 * turn cursor rows back into objects, and updateKeyAfterInsert to hand the generated row id back
 * to the object. Column order is the shared contract: the ordinal in Properties, the position in
 * CREATE TABLE, the bind index minus one and the cursor offset must all agree, so a new column has
 * to be added in every one of these places.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEALER_IN_STOCK_DOWN_ENTITY".
*/
public class DealerInStockDownEntityDao extends AbstractDao<DealerInStockDownEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which write it out as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "DEALER_IN_STOCK_DOWN_ENTITY";

    /**
     * Properties of entity DealerInStockDownEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in each row, and the true flag marks id as
         * the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Productcd = new Property(1, String.class, "productcd", false, "PRODUCTCD");
        public final static Property Dtcd = new Property(2, String.class, "dtcd", false, "DTCD");
        public final static Property Productnm = new Property(3, String.class, "productnm", false, "PRODUCTNM");
        public final static Property Balance = new Property(4, String.class, "balance", false, "BALANCE");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public DealerInStockDownEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DealerInStockDownEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEALER_IN_STOCK_DOWN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCTCD\" TEXT," + // 1: productcd
                "\"DTCD\" TEXT," + // 2: dtcd
                "\"PRODUCTNM\" TEXT," + // 3: productnm
                "\"BALANCE\" TEXT," + // 4: balance
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEALER_IN_STOCK_DOWN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DealerInStockDownEntity entity) {
        // The base class reuses compiled statements, so old bindings are cleared first; otherwise
        // a field that is null now would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it goes in as NULL and the AUTOINCREMENT key lets SQLite
        // assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productcd = entity.getProductcd();
        if (productcd != null) {
            stmt.bindString(2, productcd);
        }
 
        String dtcd = entity.getDtcd();
        if (dtcd != null) {
            stmt.bindString(3, dtcd);
        }
 
        String productnm = entity.getProductnm();
        if (productnm != null) {
            stmt.bindString(4, productnm);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DealerInStockDownEntity entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type; both
        // must keep the same column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productcd = entity.getProductcd();
        if (productcd != null) {
            stmt.bindString(2, productcd);
        }
 
        String dtcd = entity.getDtcd();
        if (dtcd != null) {
            stmt.bindString(3, dtcd);
        }
 
        String productnm = entity.getProductnm();
        if (productnm != null) {
            stmt.bindString(4, productnm);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, so only offset + 0 is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DealerInStockDownEntity readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the row, which lets it read from a joined
        // query; with offset 3, id comes from column 3 and type from column 8. Each column is
        // checked with isNull so an SQL NULL becomes a Java null.
        DealerInStockDownEntity entity = new DealerInStockDownEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productcd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dtcd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productnm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // balance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DealerInStockDownEntity entity, int offset) {
        // Refills an existing object in place, using the same column layout as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductcd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDtcd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductnm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBalance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DealerInStockDownEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so later updates and deletes can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DealerInStockDownEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DealerInStockDownEntity entity) {
        // Unlike getKey, there is no null check here, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class these entities are mutable, which the setters used by
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
