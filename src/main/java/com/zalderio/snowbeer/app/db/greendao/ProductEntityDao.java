/*
 * Stores and loads ProductEntity objects in the SQLite table PRODUCT_ENTITY through greenDAO's
 * AbstractDao, keyed by the Long column _id. createTable and dropTable manage the schema. The base
 * class calls one of the two bindValues overloads to copy an entity's fields into statement
 * parameters 1 to 37 for inserts and updates, and calls readEntity or readKey to turn a cursor row
 * back into objects. After an insert, updateKeyAfterInsert writes the new row id back into the
 * entity. Every part relies on one shared column order: property ordinal n is column n of the
 * table, cursor column offset + n, and statement parameter n + 1, so adding or moving a column
 * means changing all of them together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.ProductEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRODUCT_ENTITY".
*/
public class ProductEntityDao extends AbstractDao<ProductEntity, Long> {

    /**
     * Table name passed to the base class. createTable and dropTable spell the same name out in
     * their SQL strings instead of reading this constant, so renaming the table means changing all
     * three places.
     */
    public static final String TABLENAME = "PRODUCT_ENTITY";

    /**
     * Properties of entity ProductEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, type Long, primary-key flag set, column _id. The ordinal is the column's
         * position in the CREATE TABLE list and its cursor index relative to the read offset; its
         * bind index is one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 through 36 are all non-key String properties whose column names are the field
         * names in upper case. This order must stay identical to the column list in createTable,
         * the bind indices in bindValues and the constructor arguments in readEntity.
         */
        public final static Property Productguid = new Property(1, String.class, "productguid", false, "PRODUCTGUID");
        public final static Property Productid = new Property(2, String.class, "productid", false, "PRODUCTID");
        public final static Property Zz0014 = new Property(3, String.class, "zz0014", false, "ZZ0014");
        public final static Property Zz0010 = new Property(4, String.class, "zz0010", false, "ZZ0010");
        public final static Property Zz0031 = new Property(5, String.class, "zz0031", false, "ZZ0031");
        public final static Property Zz0029 = new Property(6, String.class, "zz0029", false, "ZZ0029");
        public final static Property Zz0032 = new Property(7, String.class, "zz0032", false, "ZZ0032");
        public final static Property Zz0037 = new Property(8, String.class, "zz0037", false, "ZZ0037");
        public final static Property Z0010 = new Property(9, String.class, "z0010", false, "Z0010");
        public final static Property Z0011 = new Property(10, String.class, "z0011", false, "Z0011");
        public final static Property Z0012 = new Property(11, String.class, "z0012", false, "Z0012");
        public final static Property Z0013 = new Property(12, String.class, "z0013", false, "Z0013");
        /**
         * Z0014 at ordinal 13, ZZ0014 at ordinal 3 and ZZ0014DESC at ordinal 30 are three separate
         * columns with near-identical names, so match a property to its column by ordinal, not by
         * how the name looks.
         */
        public final static Property Z0014 = new Property(13, String.class, "z0014", false, "Z0014");
        public final static Property Z0015 = new Property(14, String.class, "z0015", false, "Z0015");
        public final static Property Z0016 = new Property(15, String.class, "z0016", false, "Z0016");
        public final static Property Z0017 = new Property(16, String.class, "z0017", false, "Z0017");
        public final static Property Z0018 = new Property(17, String.class, "z0018", false, "Z0018");
        public final static Property Z0019 = new Property(18, String.class, "z0019", false, "Z0019");
        public final static Property Z0020 = new Property(19, String.class, "z0020", false, "Z0020");
        public final static Property Z0021 = new Property(20, String.class, "z0021", false, "Z0021");
        public final static Property Z0022 = new Property(21, String.class, "z0022", false, "Z0022");
        public final static Property Z0023 = new Property(22, String.class, "z0023", false, "Z0023");
        public final static Property Z0024 = new Property(23, String.class, "z0024", false, "Z0024");
        /**
         * From here the word-named properties continue the same numbering, ending with Zz0040 at
         * ordinal 36, the highest index readEntity reads relative to its offset.
         */
        public final static Property Appuser = new Property(24, String.class, "appuser", false, "APPUSER");
        public final static Property Zpcraft = new Property(25, String.class, "zpcraft", false, "ZPCRAFT");
        public final static Property Category = new Property(26, String.class, "category", false, "CATEGORY");
        public final static Property Xdele = new Property(27, String.class, "xdele", false, "XDELE");
        public final static Property Zbpranddes2 = new Property(28, String.class, "zbpranddes2", false, "ZBPRANDDES2");
        public final static Property Zz0035 = new Property(29, String.class, "zz0035", false, "ZZ0035");
        public final static Property Zz0014desc = new Property(30, String.class, "zz0014desc", false, "ZZ0014DESC");
        public final static Property Prdesc = new Property(31, String.class, "prdesc", false, "PRDESC");
        public final static Property Zbrand = new Property(32, String.class, "zbrand", false, "ZBRAND");
        public final static Property Zbrand_desc = new Property(33, String.class, "zbrand_desc", false, "ZBRAND_DESC");
        public final static Property Zz0028 = new Property(34, String.class, "zz0028", false, "ZZ0028");
        public final static Property Zadvent = new Property(35, String.class, "zadvent", false, "ZADVENT");
        public final static Property Zz0040 = new Property(36, String.class, "zz0040", false, "ZZ0040");
    }


    /**
     * Creates the DAO from the table configuration alone, with no session passed to the base
     * class.
     */
    public ProductEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Creates the DAO and also hands the DaoSession to the base class along with the
     * configuration.
     */
    public ProductEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the clause turns the statement into a no-op when the table
        // already exists. With false, SQLite raises an error in that case, so false suits only a
        // database where the table is known to be absent.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row
        // inserted with _id left NULL gets a new id larger than any used before in this table.
        // Every other column is TEXT without NOT NULL, so null entity fields are stored as SQL
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCTGUID\" TEXT," + // 1: productguid
                "\"PRODUCTID\" TEXT," + // 2: productid
                "\"ZZ0014\" TEXT," + // 3: zz0014
                "\"ZZ0010\" TEXT," + // 4: zz0010
                "\"ZZ0031\" TEXT," + // 5: zz0031
                "\"ZZ0029\" TEXT," + // 6: zz0029
                "\"ZZ0032\" TEXT," + // 7: zz0032
                "\"ZZ0037\" TEXT," + // 8: zz0037
                "\"Z0010\" TEXT," + // 9: z0010
                "\"Z0011\" TEXT," + // 10: z0011
                "\"Z0012\" TEXT," + // 11: z0012
                "\"Z0013\" TEXT," + // 12: z0013
                "\"Z0014\" TEXT," + // 13: z0014
                "\"Z0015\" TEXT," + // 14: z0015
                "\"Z0016\" TEXT," + // 15: z0016
                "\"Z0017\" TEXT," + // 16: z0017
                "\"Z0018\" TEXT," + // 17: z0018
                "\"Z0019\" TEXT," + // 18: z0019
                "\"Z0020\" TEXT," + // 19: z0020
                "\"Z0021\" TEXT," + // 20: z0021
                "\"Z0022\" TEXT," + // 21: z0022
                "\"Z0023\" TEXT," + // 22: z0023
                "\"Z0024\" TEXT," + // 23: z0024
                "\"APPUSER\" TEXT," + // 24: appuser
                "\"ZPCRAFT\" TEXT," + // 25: zpcraft
                "\"CATEGORY\" TEXT," + // 26: category
                "\"XDELE\" TEXT," + // 27: xdele
                "\"ZBPRANDDES2\" TEXT," + // 28: zbpranddes2
                "\"ZZ0035\" TEXT," + // 29: zz0035
                "\"ZZ0014DESC\" TEXT," + // 30: zz0014desc
                "\"PRDESC\" TEXT," + // 31: prdesc
                "\"ZBRAND\" TEXT," + // 32: zbrand
                "\"ZBRAND_DESC\" TEXT," + // 33: zbrand_desc
                "\"ZZ0028\" TEXT," + // 34: zz0028
                "\"ZADVENT\" TEXT," + // 35: zadvent
                "\"ZZ0040\" TEXT);"); // 36: zz0040
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed when the table is missing; without it SQLite reports an
        // error. Dropping removes every stored product row together with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity before an insert or update. SQLite
     * parameters are 1-based, so each property's index is its ordinal plus one: id goes to 1,
     * productguid to 2, zz0040 to 37.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductEntity entity) {
        // Statements are reused between entities, and the null fields below are skipped rather
        // than bound. Without this reset, a field that is null in this entity would keep the value
        // bound for the previous one: if entity A had productguid "x" and entity B has none, B
        // would be written with "x". After the reset, every skipped parameter is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite assign a fresh _id on insert; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field follows one pattern: bind it when non-null, otherwise leave the
        // cleared parameter as NULL. An empty string is still non-null, so it is stored as empty
        // text rather than NULL.
        String productguid = entity.getProductguid();
        if (productguid != null) {
            stmt.bindString(2, productguid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
 
        String zz0014 = entity.getZz0014();
        if (zz0014 != null) {
            stmt.bindString(4, zz0014);
        }
 
        String zz0010 = entity.getZz0010();
        if (zz0010 != null) {
            stmt.bindString(5, zz0010);
        }
 
        String zz0031 = entity.getZz0031();
        if (zz0031 != null) {
            stmt.bindString(6, zz0031);
        }
 
        String zz0029 = entity.getZz0029();
        if (zz0029 != null) {
            stmt.bindString(7, zz0029);
        }
 
        String zz0032 = entity.getZz0032();
        if (zz0032 != null) {
            stmt.bindString(8, zz0032);
        }
 
        String zz0037 = entity.getZz0037();
        if (zz0037 != null) {
            stmt.bindString(9, zz0037);
        }
 
        // Parameters 10 to 24 carry z0010 through z0024, each one index above its ordinal in
        // Properties.
        String z0010 = entity.getZ0010();
        if (z0010 != null) {
            stmt.bindString(10, z0010);
        }
 
        String z0011 = entity.getZ0011();
        if (z0011 != null) {
            stmt.bindString(11, z0011);
        }
 
        String z0012 = entity.getZ0012();
        if (z0012 != null) {
            stmt.bindString(12, z0012);
        }
 
        String z0013 = entity.getZ0013();
        if (z0013 != null) {
            stmt.bindString(13, z0013);
        }
 
        String z0014 = entity.getZ0014();
        if (z0014 != null) {
            stmt.bindString(14, z0014);
        }
 
        String z0015 = entity.getZ0015();
        if (z0015 != null) {
            stmt.bindString(15, z0015);
        }
 
        String z0016 = entity.getZ0016();
        if (z0016 != null) {
            stmt.bindString(16, z0016);
        }
 
        String z0017 = entity.getZ0017();
        if (z0017 != null) {
            stmt.bindString(17, z0017);
        }
 
        String z0018 = entity.getZ0018();
        if (z0018 != null) {
            stmt.bindString(18, z0018);
        }
 
        String z0019 = entity.getZ0019();
        if (z0019 != null) {
            stmt.bindString(19, z0019);
        }
 
        String z0020 = entity.getZ0020();
        if (z0020 != null) {
            stmt.bindString(20, z0020);
        }
 
        String z0021 = entity.getZ0021();
        if (z0021 != null) {
            stmt.bindString(21, z0021);
        }
 
        String z0022 = entity.getZ0022();
        if (z0022 != null) {
            stmt.bindString(22, z0022);
        }
 
        String z0023 = entity.getZ0023();
        if (z0023 != null) {
            stmt.bindString(23, z0023);
        }
 
        String z0024 = entity.getZ0024();
        if (z0024 != null) {
            stmt.bindString(24, z0024);
        }
 
        // Parameter 25 is ordinal 24; the remaining word-named fields keep the same plus-one shift
        // up to parameter 37.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(25, appuser);
        }
 
        String zpcraft = entity.getZpcraft();
        if (zpcraft != null) {
            stmt.bindString(26, zpcraft);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(27, category);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(28, xdele);
        }
 
        String zbpranddes2 = entity.getZbpranddes2();
        if (zbpranddes2 != null) {
            stmt.bindString(29, zbpranddes2);
        }
 
        String zz0035 = entity.getZz0035();
        if (zz0035 != null) {
            stmt.bindString(30, zz0035);
        }
 
        String zz0014desc = entity.getZz0014desc();
        if (zz0014desc != null) {
            stmt.bindString(31, zz0014desc);
        }
 
        String prdesc = entity.getPrdesc();
        if (prdesc != null) {
            stmt.bindString(32, prdesc);
        }
 
        String zbrand = entity.getZbrand();
        if (zbrand != null) {
            stmt.bindString(33, zbrand);
        }
 
        String zbrand_desc = entity.getZbrand_desc();
        if (zbrand_desc != null) {
            stmt.bindString(34, zbrand_desc);
        }
 
        String zz0028 = entity.getZz0028();
        if (zz0028 != null) {
            stmt.bindString(35, zz0028);
        }
 
        String zadvent = entity.getZadvent();
        if (zadvent != null) {
            stmt.bindString(36, zadvent);
        }
 
        // Parameter 37 is the last placeholder, matching the 37 columns in createTable; a column
        // added to the table needs a matching bind here at index 38.
        String zz0040 = entity.getZz0040();
        if (zz0040 != null) {
            stmt.bindString(37, zz0040);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * bodies must list the same indices in the same order, or rows written through one path will
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductEntity entity) {
        // Reset for the same reason as in the other overload: skipped null fields must end up
        // NULL, not the previous entity's value.
        stmt.clearBindings();
 
        // A null id again leaves _id for SQLite to assign.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productguid = entity.getProductguid();
        if (productguid != null) {
            stmt.bindString(2, productguid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
 
        String zz0014 = entity.getZz0014();
        if (zz0014 != null) {
            stmt.bindString(4, zz0014);
        }
 
        String zz0010 = entity.getZz0010();
        if (zz0010 != null) {
            stmt.bindString(5, zz0010);
        }
 
        String zz0031 = entity.getZz0031();
        if (zz0031 != null) {
            stmt.bindString(6, zz0031);
        }
 
        String zz0029 = entity.getZz0029();
        if (zz0029 != null) {
            stmt.bindString(7, zz0029);
        }
 
        String zz0032 = entity.getZz0032();
        if (zz0032 != null) {
            stmt.bindString(8, zz0032);
        }
 
        String zz0037 = entity.getZz0037();
        if (zz0037 != null) {
            stmt.bindString(9, zz0037);
        }
 
        String z0010 = entity.getZ0010();
        if (z0010 != null) {
            stmt.bindString(10, z0010);
        }
 
        String z0011 = entity.getZ0011();
        if (z0011 != null) {
            stmt.bindString(11, z0011);
        }
 
        String z0012 = entity.getZ0012();
        if (z0012 != null) {
            stmt.bindString(12, z0012);
        }
 
        String z0013 = entity.getZ0013();
        if (z0013 != null) {
            stmt.bindString(13, z0013);
        }
 
        String z0014 = entity.getZ0014();
        if (z0014 != null) {
            stmt.bindString(14, z0014);
        }
 
        String z0015 = entity.getZ0015();
        if (z0015 != null) {
            stmt.bindString(15, z0015);
        }
 
        String z0016 = entity.getZ0016();
        if (z0016 != null) {
            stmt.bindString(16, z0016);
        }
 
        String z0017 = entity.getZ0017();
        if (z0017 != null) {
            stmt.bindString(17, z0017);
        }
 
        String z0018 = entity.getZ0018();
        if (z0018 != null) {
            stmt.bindString(18, z0018);
        }
 
        String z0019 = entity.getZ0019();
        if (z0019 != null) {
            stmt.bindString(19, z0019);
        }
 
        String z0020 = entity.getZ0020();
        if (z0020 != null) {
            stmt.bindString(20, z0020);
        }
 
        String z0021 = entity.getZ0021();
        if (z0021 != null) {
            stmt.bindString(21, z0021);
        }
 
        String z0022 = entity.getZ0022();
        if (z0022 != null) {
            stmt.bindString(22, z0022);
        }
 
        String z0023 = entity.getZ0023();
        if (z0023 != null) {
            stmt.bindString(23, z0023);
        }
 
        // Parameters 10 to 24 hold z0010 to z0024 here too, matching the first overload index for
        // index.
        String z0024 = entity.getZ0024();
        if (z0024 != null) {
            stmt.bindString(24, z0024);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(25, appuser);
        }
 
        String zpcraft = entity.getZpcraft();
        if (zpcraft != null) {
            stmt.bindString(26, zpcraft);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(27, category);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(28, xdele);
        }
 
        String zbpranddes2 = entity.getZbpranddes2();
        if (zbpranddes2 != null) {
            stmt.bindString(29, zbpranddes2);
        }
 
        String zz0035 = entity.getZz0035();
        if (zz0035 != null) {
            stmt.bindString(30, zz0035);
        }
 
        String zz0014desc = entity.getZz0014desc();
        if (zz0014desc != null) {
            stmt.bindString(31, zz0014desc);
        }
 
        String prdesc = entity.getPrdesc();
        if (prdesc != null) {
            stmt.bindString(32, prdesc);
        }
 
        String zbrand = entity.getZbrand();
        if (zbrand != null) {
            stmt.bindString(33, zbrand);
        }
 
        String zbrand_desc = entity.getZbrand_desc();
        if (zbrand_desc != null) {
            stmt.bindString(34, zbrand_desc);
        }
 
        String zz0028 = entity.getZz0028();
        if (zz0028 != null) {
            stmt.bindString(35, zz0028);
        }
 
        String zadvent = entity.getZadvent();
        if (zadvent != null) {
            stmt.bindString(36, zadvent);
        }
 
        String zz0040 = entity.getZz0040();
        if (zz0040 != null) {
            stmt.bindString(37, zz0040);
        }
    }

    /**
     * Reads only the key at offset + 0 without building an entity. isNull is checked first, so a
     * NULL key column gives null instead of whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. Every index is offset plus the ordinal, so with
     * offset 5 the id is read from column 5 and zz0040 from column 41. The constructor arguments
     * must stay in ordinal order, because they are matched by position, not by name.
     */
    @Override
    public ProductEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null. Text columns
        // are read with getString; only the id is read with getLong.
        ProductEntity entity = new ProductEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productguid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zz0014
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zz0010
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zz0031
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zz0029
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zz0032
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zz0037
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // z0010
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // z0011
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // z0012
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // z0013
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // z0014
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // z0015
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // z0016
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // z0017
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // z0018
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // z0019
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // z0020
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // z0021
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // z0022
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // z0023
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // z0024
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // appuser
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zpcraft
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // category
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // xdele
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // zbpranddes2
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // zz0035
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zz0014desc
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // prdesc
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zbrand
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zbrand_desc
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zz0028
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zadvent
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // zz0040
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place with the row at offset, using the same indices as the
     * other readEntity. Every field is set, so a NULL column replaces any value the entity held
     * with null.
     */
    @Override
    public void readEntity(Cursor cursor, ProductEntity entity, int offset) {
        // The id is overwritten as well, so after this call the entity carries the key of the row
        // just read, even if it held a different one before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZz0014(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZz0010(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZz0031(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZz0029(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZz0032(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZz0037(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZ0010(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZ0011(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZ0012(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZ0013(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZ0014(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZ0015(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZ0016(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZ0017(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZ0018(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZ0019(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZ0020(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZ0021(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZ0022(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZ0023(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZ0024(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAppuser(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZpcraft(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCategory(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setXdele(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setZbpranddes2(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setZz0035(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZz0014desc(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPrdesc(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZbrand(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZbrand_desc(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setZz0028(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZadvent(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZz0040(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is declared INTEGER
     * PRIMARY KEY, it is the row id itself, so storing rowId makes the entity's id match its
     * stored row. For example, an entity inserted with a null id that lands as row 12 afterwards
     * returns 12 from getId().
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductEntity entity, long rowId) {
        entity.setId(rowId);
        // Returns the same value as a Long so the base class can use it as the entity's key.
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns a null key for it instead of throwing.
     */
    @Override
    public Long getKey(ProductEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId directly, so the entity passed in must be non-null. A null
     * id means the entity has no row key yet.
     */
    @Override
    public boolean hasKey(ProductEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that this entity type supports update operations.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
