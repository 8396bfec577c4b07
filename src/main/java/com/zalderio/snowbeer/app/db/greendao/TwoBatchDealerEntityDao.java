/*
 * Maps TwoBatchDealerEntity objects, taken from the order entity package, to rows of the
 * TWO_BATCH_DEALER_ENTITY SQLite table for greenDAO: one nullable Long key plus twenty-seven
 * nullable text columns. createTable and dropTable manage the schema. The two bindValues overloads
 * copy every field into statement parameters, skipping nulls. readKey and the two readEntity
 * overloads copy a cursor row back. With this many columns, the main rule to keep is alignment:
 * property ordinal n, createTable column n, bind index n + 1 and cursor column offset + n must all
 * describe the same field.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TWO_BATCH_DEALER_ENTITY".
*/
public class TwoBatchDealerEntityDao extends AbstractDao<TwoBatchDealerEntity, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "TWO_BATCH_DEALER_ENTITY";

    /**
     * Properties of entity TwoBatchDealerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0, stored in the column "_id", bound at index 1 and read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1: PARTNER_GUID, bound at index 2 and read at offset + 1; every later property
         * shifts by the same amounts.
         */
        public final static Property Partner_guid = new Property(1, String.class, "partner_guid", false, "PARTNER_GUID");
        public final static Property Partner = new Property(2, String.class, "partner", false, "PARTNER");
        public final static Property Name_org1 = new Property(3, String.class, "name_org1", false, "NAME_ORG1");
        public final static Property Rltyp = new Property(4, String.class, "rltyp", false, "RLTYP");
        public final static Property Station = new Property(5, String.class, "station", false, "STATION");
        public final static Property Txt = new Property(6, String.class, "txt", false, "TXT");
        public final static Property Psdz1 = new Property(7, String.class, "psdz1", false, "PSDZ1");
        public final static Property Psdz2 = new Property(8, String.class, "psdz2", false, "PSDZ2");
        public final static Property Psdz3 = new Property(9, String.class, "psdz3", false, "PSDZ3");
        /**
         * Appuser has ordinal 10 here, not the ordinal it has in other tables, so it is bound at
         * index 11 and read at offset + 10.
         */
        public final static Property Appuser = new Property(10, String.class, "appuser", false, "APPUSER");
        public final static Property Zztelphone = new Property(11, String.class, "zztelphone", false, "ZZTELPHONE");
        public final static Property Zzadd_detail = new Property(12, String.class, "zzadd_detail", false, "ZZADD_DETAIL");
        public final static Property Zzperson = new Property(13, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zzbackground = new Property(14, String.class, "zzbackground", false, "ZZBACKGROUND");
        public final static Property Zzreputation = new Property(15, String.class, "zzreputation", false, "ZZREPUTATION");
        /**
         * Ordinal 16: TELEPHONETEL, bind index 17, cursor offset + 16; it sits between
         * ZZREPUTATION and ZZQUDAO_TYPE in every list in this class.
         */
        public final static Property Telephonetel = new Property(16, String.class, "telephonetel", false, "TELEPHONETEL");
        public final static Property Zzqudao_type = new Property(17, String.class, "zzqudao_type", false, "ZZQUDAO_TYPE");
        public final static Property Zzclient_type = new Property(18, String.class, "zzclient_type", false, "ZZCLIENT_TYPE");
        public final static Property Zprovince_num = new Property(19, String.class, "zprovince_num", false, "ZPROVINCE_NUM");
        public final static Property Zcity_num = new Property(20, String.class, "zcity_num", false, "ZCITY_NUM");
        public final static Property Zcounty_num = new Property(21, String.class, "zcounty_num", false, "ZCOUNTY_NUM");
        public final static Property Llz_txt = new Property(22, String.class, "llz_txt", false, "LLZ_TXT");
        public final static Property Ywb_txt = new Property(23, String.class, "ywb_txt", false, "YWB_TXT");
        /**
         * Ordinal 24: XDELE, bind index 25, read at offset + 24.
         */
        public final static Property Xdele = new Property(24, String.class, "xdele", false, "XDELE");
        /**
         * Ordinal 25: CRDAT is a plain TEXT column like the rest; nothing in this DAO parses or
         * checks its contents.
         */
        public final static Property Crdat = new Property(25, String.class, "crdat", false, "CRDAT");
        public final static Property Partner_name = new Property(26, String.class, "partner_name", false, "PARTNER_NAME");
        /**
         * Zzremark, at ordinal 27, is the last property, so the table has 28 columns, statements
         * use parameters 1 to 28, and a row spans offset to offset + 27.
         */
        public final static Property Zzremark = new Property(27, String.class, "zzremark", false, "ZZREMARK");
    }


    /**
     * Builds the DAO from a DaoConfig with no DaoSession.
     */
    public TwoBatchDealerEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; both arguments go straight to AbstractDao.
     */
    public TwoBatchDealerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between CREATE TABLE and CREATE TABLE IF NOT EXISTS; only the second tolerates
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL _id on insert gets the next id
        // from SQLite. None of the 27 TEXT columns is NOT NULL, which is why every one of them may
        // be left unbound below.
        db.execSQL("CREATE TABLE " + constraint + "\"TWO_BATCH_DEALER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER_GUID\" TEXT," + // 1: partner_guid
                "\"PARTNER\" TEXT," + // 2: partner
                "\"NAME_ORG1\" TEXT," + // 3: name_org1
                "\"RLTYP\" TEXT," + // 4: rltyp
                "\"STATION\" TEXT," + // 5: station
                "\"TXT\" TEXT," + // 6: txt
                "\"PSDZ1\" TEXT," + // 7: psdz1
                "\"PSDZ2\" TEXT," + // 8: psdz2
                "\"PSDZ3\" TEXT," + // 9: psdz3
                "\"APPUSER\" TEXT," + // 10: appuser
                "\"ZZTELPHONE\" TEXT," + // 11: zztelphone
                "\"ZZADD_DETAIL\" TEXT," + // 12: zzadd_detail
                "\"ZZPERSON\" TEXT," + // 13: zzperson
                "\"ZZBACKGROUND\" TEXT," + // 14: zzbackground
                "\"ZZREPUTATION\" TEXT," + // 15: zzreputation
                "\"TELEPHONETEL\" TEXT," + // 16: telephonetel
                "\"ZZQUDAO_TYPE\" TEXT," + // 17: zzqudao_type
                "\"ZZCLIENT_TYPE\" TEXT," + // 18: zzclient_type
                "\"ZPROVINCE_NUM\" TEXT," + // 19: zprovince_num
                "\"ZCITY_NUM\" TEXT," + // 20: zcity_num
                "\"ZCOUNTY_NUM\" TEXT," + // 21: zcounty_num
                "\"LLZ_TXT\" TEXT," + // 22: llz_txt
                "\"YWB_TXT\" TEXT," + // 23: ywb_txt
                "\"XDELE\" TEXT," + // 24: xdele
                "\"CRDAT\" TEXT," + // 25: crdat
                "\"PARTNER_NAME\" TEXT," + // 26: partner_name
                "\"ZZREMARK\" TEXT);"); // 27: zzremark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TWO_BATCH_DEALER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert or update statement; each field's parameter index is its
     * property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TwoBatchDealerEntity entity) {
        // Every field here can be skipped when null, so clearing is what guarantees a reused
        // statement does not carry the previous entity's values into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so the insert receives an automatically assigned key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner_guid = entity.getPartner_guid();
        // partner_guid is bound at index 2; like every string below, a null value leaves its
        // parameter NULL.
        if (partner_guid != null) {
            stmt.bindString(2, partner_guid);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
 
        String name_org1 = entity.getName_org1();
        if (name_org1 != null) {
            stmt.bindString(4, name_org1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(5, rltyp);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(6, station);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(7, txt);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(8, psdz1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(9, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(10, psdz3);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            // appuser is bound at index 11, matching its ordinal 10.
            stmt.bindString(11, appuser);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(12, zztelphone);
        }
 
        String zzadd_detail = entity.getZzadd_detail();
        if (zzadd_detail != null) {
            stmt.bindString(13, zzadd_detail);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(14, zzperson);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(15, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(16, zzreputation);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            // telephonetel goes to index 17 (ordinal 16 + 1).
            stmt.bindString(17, telephonetel);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(18, zzqudao_type);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(19, zzclient_type);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(20, zprovince_num);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(21, zcity_num);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(22, zcounty_num);
        }
 
        String llz_txt = entity.getLlz_txt();
        if (llz_txt != null) {
            stmt.bindString(23, llz_txt);
        }
 
        String ywb_txt = entity.getYwb_txt();
        if (ywb_txt != null) {
            stmt.bindString(24, ywb_txt);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            // xdele goes to index 25 (ordinal 24 + 1).
            stmt.bindString(25, xdele);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(26, crdat);
        }
 
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(27, partner_name);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            // zzremark uses the highest index, 28; the statement must have at least that many
            // parameters.
            stmt.bindString(28, zzremark);
        }
    }

    /**
     * Repeats the DatabaseStatement version for a raw Android SQLiteStatement; an edit to one
     * overload must be copied to the other with the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TwoBatchDealerEntity entity) {
        // Clears the previous bindings for the same reason as the other overload: skipped nulls
        // must end up as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner_guid = entity.getPartner_guid();
        if (partner_guid != null) {
            stmt.bindString(2, partner_guid);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
 
        String name_org1 = entity.getName_org1();
        if (name_org1 != null) {
            stmt.bindString(4, name_org1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(5, rltyp);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(6, station);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(7, txt);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(8, psdz1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(9, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(10, psdz3);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            // Same index 11 for appuser as in the other overload.
            stmt.bindString(11, appuser);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(12, zztelphone);
        }
 
        String zzadd_detail = entity.getZzadd_detail();
        if (zzadd_detail != null) {
            stmt.bindString(13, zzadd_detail);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(14, zzperson);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(15, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(16, zzreputation);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            stmt.bindString(17, telephonetel);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(18, zzqudao_type);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(19, zzclient_type);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(20, zprovince_num);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(21, zcity_num);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(22, zcounty_num);
        }
 
        String llz_txt = entity.getLlz_txt();
        if (llz_txt != null) {
            stmt.bindString(23, llz_txt);
        }
 
        String ywb_txt = entity.getYwb_txt();
        if (ywb_txt != null) {
            stmt.bindString(24, ywb_txt);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(25, xdele);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(26, crdat);
        }
 
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(27, partner_name);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            // Last binding, index 28, as in the other overload.
            stmt.bindString(28, zzremark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TwoBatchDealerEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity from 28 consecutive columns starting at offset, passing them to the
        // constructor in property order, so the constructor's parameter list must match the column
        // order exactly; a column that is NULL becomes a null argument.
        TwoBatchDealerEntity entity = new TwoBatchDealerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner_guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name_org1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rltyp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // station
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // psdz1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // psdz2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // psdz3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appuser
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zztelphone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzadd_detail
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzperson
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzbackground
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zzreputation
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // telephonetel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zzqudao_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zzclient_type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zprovince_num
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zcity_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zcounty_num
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // llz_txt
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ywb_txt
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // xdele
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // crdat
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // partner_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // zzremark
        );
        // Returns a fresh object each time; the other readEntity overload fills an existing one
        // instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TwoBatchDealerEntity entity, int offset) {
        // Overwrites every field of an existing entity, so any value set earlier in memory is
        // replaced by the stored row, including nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner_guid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName_org1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRltyp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTxt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPsdz1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPsdz2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPsdz3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // APPUSER is read at offset + 10, matching bind index 11.
        entity.setAppuser(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZztelphone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzadd_detail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzperson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzbackground(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzreputation(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // TELEPHONETEL is read at offset + 16.
        entity.setTelephonetel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZzqudao_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZzclient_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZprovince_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZcity_num(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZcounty_num(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLlz_txt(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setYwb_txt(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // XDELE is read at offset + 24.
        entity.setXdele(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCrdat(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPartner_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // ZZREMARK, the last column, is read at offset + 27.
        entity.setZzremark(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TwoBatchDealerEntity entity, long rowId) {
        // Stores the row id SQLite returned for the insert, so the entity can be updated or
        // deleted afterwards by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TwoBatchDealerEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TwoBatchDealerEntity entity) {
        // Calls getId directly, so the entity must not be null; true means the row has already
        // been stored or given an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update operations on this entity type.
        return true;
    }
    
}
