/*
 * Maps OrderLoginEntity objects onto ORDER_LOGIN_ENTITY through greenDAO's AbstractDao, with
 * userLoginName as the String primary key and ten nullable text columns beside it. Writes go
 * through the two bindValues overloads and reads go through readKey and the two readEntity
 * methods. The key methods all take the key from userLoginName, so two entities with the same
 * login name refer to the same row. Properties, createTable, the binders and the readers share one
 * column order, and a new column has to be added to all of them at the same position.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORDER_LOGIN_ENTITY".
*/
public class OrderLoginEntityDao extends AbstractDao<OrderLoginEntity, String> {

    public static final String TABLENAME = "ORDER_LOGIN_ENTITY";

    /**
     * Properties of entity OrderLoginEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only UserLoginName carries the true primary-key flag; ordinals set column positions,
         * e.g. UserName is ordinal 10, read at offset + 10 and bound at parameter 11.
         */
        public final static Property UserLoginName = new Property(0, String.class, "userLoginName", true, "USER_LOGIN_NAME");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Region = new Property(2, String.class, "region", false, "REGION");
        public final static Property DealerCode = new Property(3, String.class, "dealerCode", false, "DEALER_CODE");
        public final static Property ClientId = new Property(4, String.class, "clientId", false, "CLIENT_ID");
        public final static Property ClientCode = new Property(5, String.class, "clientCode", false, "CLIENT_CODE");
        public final static Property ClientName = new Property(6, String.class, "clientName", false, "CLIENT_NAME");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        public final static Property SalesmanId = new Property(8, String.class, "salesmanId", false, "SALESMAN_ID");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
    }


    /**
     * Constructor without a session; the two-argument form below also passes the DaoSession to the
     * base class.
     */
    public OrderLoginEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns this into CREATE TABLE IF NOT EXISTS, so a repeated call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_LOGIN_NAME is TEXT PRIMARY KEY NOT NULL: there is at most one row per login name,
        // and a row without one is rejected; the table's rowid is separate from this key.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LOGIN_ENTITY\" (" + //
                "\"USER_LOGIN_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: userLoginName
                "\"TOKEN\" TEXT," + // 1: token
                "\"REGION\" TEXT," + // 2: region
                "\"DEALER_CODE\" TEXT," + // 3: dealerCode
                "\"CLIENT_ID\" TEXT," + // 4: clientId
                "\"CLIENT_CODE\" TEXT," + // 5: clientCode
                "\"CLIENT_NAME\" TEXT," + // 6: clientName
                "\"USER_TYPE\" TEXT," + // 7: userType
                "\"SALESMAN_ID\" TEXT," + // 8: salesmanId
                "\"USER_ID\" TEXT," + // 9: userId
                "\"USER_NAME\" TEXT);"); // 10: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LOGIN_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds column ordinal i at parameter i + 1 after clearing the statement's earlier bindings,
     * so a null field goes in as NULL; a null userLoginName leaves parameter 1 unbound, which the
     * NOT NULL key column rejects.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLoginEntity entity) {
        stmt.clearBindings();
 
        String userLoginName = entity.getUserLoginName();
        if (userLoginName != null) {
            stmt.bindString(1, userLoginName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(3, region);
        }
 
        String dealerCode = entity.getDealerCode();
        if (dealerCode != null) {
            stmt.bindString(4, dealerCode);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(5, clientId);
        }
 
        String clientCode = entity.getClientCode();
        if (clientCode != null) {
            stmt.bindString(6, clientCode);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(7, clientName);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String salesmanId = entity.getSalesmanId();
        if (salesmanId != null) {
            stmt.bindString(9, salesmanId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
 
        // Parameter 11 is the last placeholder, matching USER_NAME at ordinal 10.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
    }

    /**
     * Raw Android statement form of the binding above; both must list the columns in the same
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLoginEntity entity) {
        stmt.clearBindings();
 
        String userLoginName = entity.getUserLoginName();
        if (userLoginName != null) {
            stmt.bindString(1, userLoginName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(3, region);
        }
 
        String dealerCode = entity.getDealerCode();
        if (dealerCode != null) {
            stmt.bindString(4, dealerCode);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(5, clientId);
        }
 
        String clientCode = entity.getClientCode();
        if (clientCode != null) {
            stmt.bindString(6, clientCode);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(7, clientName);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String salesmanId = entity.getSalesmanId();
        if (salesmanId != null) {
            stmt.bindString(9, salesmanId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
    }

    /**
     * The key is the login name in the first column at offset; a NULL there maps to null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new entity from eleven consecutive columns starting at offset, each NULL column
     * becoming a null field; e.g. with offset 2 the token is read from column 3.
     */
    @Override
    public OrderLoginEntity readEntity(Cursor cursor, int offset) {
        OrderLoginEntity entity = new OrderLoginEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userLoginName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // region
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dealerCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clientId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clientCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clientName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // salesmanId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userName
        );
        return entity;
    }
     
    /**
     * Rewrites every field of an existing instance, the key included, from the same eleven
     * columns.
     */
    @Override
    public void readEntity(Cursor cursor, OrderLoginEntity entity, int offset) {
        entity.setUserLoginName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDealerCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClientId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClientCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClientName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSalesmanId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * The rowid SQLite assigned is not this table's key, so it is dropped and the login name
     * already on the entity is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(OrderLoginEntity entity, long rowId) {
        return entity.getUserLoginName();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(OrderLoginEntity entity) {
        if(entity != null) {
            return entity.getUserLoginName();
        } else {
            return null;
        }
    }

    /**
     * True when the login name is set, so greenDAO's save updates the matching row; when it is
     * false, save inserts, and the NOT NULL key column then rejects the row. The entity itself
     * must not be null.
     */
    @Override
    public boolean hasKey(OrderLoginEntity entity) {
        return entity.getUserLoginName() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
