/*
 * Maps EmployeeEntity objects to rows of the EMPLOYEE_ENTITY SQLite table for greenDAO's
 * AbstractDao, which drives inserts, queries and updates through the hooks here. createTable and
 * dropTable manage the schema. bindValues copies an entity's fields into a prepared statement's
 * parameters in column order, and readEntity and readKey turn cursor columns back into objects.
 * Column order is shared by the Properties ordinals, the CREATE TABLE text, the bind indexes
 * (ordinal plus one) and the cursor offsets, so a change to one must be made in all. After an
 * insert, the generated row id is written back into the entity as its key.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.EmployeeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EMPLOYEE_ENTITY".
*/
public class EmployeeEntityDao extends AbstractDao<EmployeeEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "EMPLOYEE_ENTITY";

    /**
     * Properties of entity EmployeeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, stored in _id and flagged as primary key by the true
         * argument. Each ordinal equals the column's cursor offset and is one less than its
         * statement bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Employee = new Property(1, String.class, "employee", false, "EMPLOYEE");
        public final static Property Employee_name = new Property(2, String.class, "employee_name", false, "EMPLOYEE_NAME");
        public final static Property Position_desc = new Property(3, String.class, "position_desc", false, "POSITION_DESC");
        public final static Property User_head = new Property(4, String.class, "user_head", false, "USER_HEAD");
    }


    public EmployeeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EmployeeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's row id, and a NULL bound for it on insert
        // makes SQLite assign the next id. AUTOINCREMENT keeps ids from being reused after
        // deletes. All other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EMPLOYEE\" TEXT," + // 1: employee
                "\"EMPLOYEE_NAME\" TEXT," + // 2: employee_name
                "\"POSITION_DESC\" TEXT," + // 3: position_desc
                "\"USER_HEAD\" TEXT);"); // 4: user_head
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmployeeEntity entity) {
        // Statements are reused across rows, so clearing first resets every parameter to NULL. A
        // null field below is then simply not bound and is stored as NULL instead of keeping the
        // previous row's value.
        stmt.clearBindings();
 
        // A null id stays NULL so SQLite generates the key on insert; for example, the first
        // insert into an empty table gets 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(2, employee);
        }
 
        String employee_name = entity.getEmployee_name();
        if (employee_name != null) {
            stmt.bindString(3, employee_name);
        }
 
        String position_desc = entity.getPosition_desc();
        if (position_desc != null) {
            stmt.bindString(4, position_desc);
        }
 
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(5, user_head);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's plain SQLiteStatement type;
     * the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmployeeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(2, employee);
        }
 
        String employee_name = entity.getEmployee_name();
        if (employee_name != null) {
            stmt.bindString(3, employee_name);
        }
 
        String position_desc = entity.getPosition_desc();
        if (position_desc != null) {
            stmt.bindString(4, position_desc);
        }
 
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(5, user_head);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is at offset + 0;
        // a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmployeeEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each column is checked with isNull first so SQL NULL
        // becomes Java null, including for the Long id.
        EmployeeEntity entity = new EmployeeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // employee
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // employee_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // position_desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // user_head
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmployeeEntity entity, int offset) {
        // Fills an existing instance in place using the same offsets as the constructor form,
        // overwriting every field, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmployee(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmployee_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition_desc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_head(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmployeeEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; it replaces whatever id the entity
        // held and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmployeeEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmployeeEntity entity) {
        // False for a new entity whose id has not yet been set by an insert or by the caller.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows the base class to write keys back into entities, as updateKeyAfterInsert
        // does after an insert.
        return true;
    }
    
}
