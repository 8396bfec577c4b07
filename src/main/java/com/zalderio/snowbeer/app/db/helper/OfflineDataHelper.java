/*
 * Keeps per-user records of offline files in the OFFLINE_FILES_STATUS SQLite table and answers
 * which are still waiting to upload, which failed and which finished. One lazily created instance
 * is shared. Each data method opens the writable database from DatabaseManager, takes the
 * single-permit semaphore and runs its SQL inside a transaction; in finally it ends the
 * transaction, returns the permit and calls closeDatabase, so the statements run one call at a
 * time. A row counts as pending when FINISH_TIME is 0 and FAILED_TIMES is at most 5, and the two
 * bulk updates move rows across that limit by writing 6 or 0. Errors are reported through
 * BuglyExceptionManager and swallowed, so callers get null, false, zero or an empty result instead
 * of an exception.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalderio.snowbeer.app.db.dao.AbstractDao;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.utils.DatabaseManager;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class OfflineDataHelper implements AbstractDao<OfflineFilesStatus> {

	/**
	 * The table name is joined into every statement, including the sqlite_sequence reset in
	 * delete.
	 */
	public static final String TABLE_OFFLINE_FILE_STATUS = "OFFLINE_FILES_STATUS";

	/**
	 * This is the only instance, built on the first getInstance call; the constructor is private,
	 * so no other instance can be created.
	 */
	private static OfflineDataHelper mDao;
	/**
	 * It is static and set again on each getInstance call, so it is assigned before any instance
	 * method can run; each data method returns early when it is null.
	 */
	private static DatabaseManager mManager;
	/**
	 * With one permit, the work between acquire and release in one call never overlaps with
	 * another call on the shared instance.
	 */
	private Semaphore mSemaphore = new Semaphore(1);

	private OfflineDataHelper() {

	}


	/**
	 * mManager is refreshed first. The instance is then created under the class lock with a second
	 * null check, so concurrent first calls build only one object.
	 */
	public static OfflineDataHelper getInstance() {
		mManager = DatabaseManager.getInstance();

		if (mDao == null) {
			synchronized (OfflineDataHelper.class) {
				if (mDao == null) {
					mDao = new OfflineDataHelper();
				}
			}
		}
		return mDao;
	}


	@Override
	public void save(OfflineFilesStatus entity) {
		// A null entity is ignored without error and no empty row is inserted.
		if (mManager == null || entity == null) {
			return;
		}
		SQLiteDatabase database = null;
		// Records whether acquire succeeded. acquire can throw InterruptedException, and releasing
		// a permit that was never taken would add a second permit and let two calls run together.
		boolean acquired = false;
		try {
			database = mManager.getWritableDatabase();

			mSemaphore.acquire();
			acquired = true;
			if (database != null) {
				database.beginTransaction();
				// Only ten columns are inserted. ID, UPDATE_TIME, FINISH_TIME, FAILED_TIME and
				// FAILED_TIMES get whatever the table definition gives them.
				String INSERT_SQL = "insert into " + TABLE_OFFLINE_FILE_STATUS
						 + " (USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,NAME_DESC,ERROR_DESC,TYPE,GUID)"
						 + " values (?,?,?,?,?,?,?,?,?,?)";
				// Strings pass through returnString, so a null GUID is stored as '' and the row
				// matches the GUID = '' filters in query, queryList and notUploadCount. CREAT_TIME
				// is bound as given; delete filters on it and most queries order by it.
				database.execSQL(INSERT_SQL, new Object[]{returnString(entity.getUser()),
						returnString(entity.getDir1()),
						returnString(entity.getDir2()),
						returnString(entity.getDir3()),
						returnString(entity.getExt()),
						entity.getCreat_time(),
						returnString(entity.getName_desc()),
						returnString(entity.getError_desc()),
						returnString(entity.getType()),
						returnString(entity.getGuid())

				});
				// Without this call, endTransaction in finally rolls the insert back.
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			BuglyExceptionManager.operateOfflineDataBase("save", e.getMessage()+" data="+ GsonUtil.toJson(entity));
			Log.e("TAG", "save=" + e.getMessage());
		} finally {
			// endTransaction has its own try, so a failure there still lets the permit be released
			// and closeDatabase run.
			try {
				if (database != null && database.inTransaction()) {
					database.endTransaction();
				}
			} catch (Exception e) {
			}
			if (acquired) {
				mSemaphore.release();
			}
			mManager.closeDatabase();
		}
	}

	/**
	 * Turns null and "" into "" and returns any other string unchanged; for example, null gives ""
	 * and "abc" gives "abc".
	 */
	private String returnString(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			return str;
		}
	}

	@Override
	public void update(OfflineFilesStatus entity) {
		if (mManager == null || entity == null) {
			return;
		}
		SQLiteDatabase database = null;
		boolean acquired = false;
		try {
			database = mManager.getWritableDatabase();

			mSemaphore.acquire();
			acquired = true;
			if (database != null) {
				database.beginTransaction();
				// Every column is overwritten, so the entity must carry all its current values. ID
				// is set to the same value it is matched on, so the key stays the same.
				String UPDATE_SQL = "update " + TABLE_OFFLINE_FILE_STATUS
						+ " set ID=?,USER=?,DIR1=?,DIR2=?,DIR3=?,EXT=?,CREAT_TIME=?,UPDATE_TIME=?,FINISH_TIME=?," +
						"FAILED_TIME=?,FAILED_TIMES=?,NAME_DESC=?,ERROR_DESC=?,TYPE=?,GUID=?"
						+ " WHERE ID=?";
				// Unlike save, values are bound without returnString, so a null field is written
				// as NULL, and a row whose GUID becomes NULL no longer matches GUID = ''.
				database.execSQL(UPDATE_SQL, new Object[]{
						entity.getId(),
						entity.getUser(),
						entity.getDir1(),
						entity.getDir2(),
						entity.getDir3(),
						entity.getExt(),
						entity.getCreat_time(),
						entity.getUpdate_time(),
						entity.getFinish_time(),
						entity.getFailed_time(),
						entity.getFailed_times(),
						entity.getName_desc(),
						entity.getError_desc(),
						entity.getType(),
						entity.getGuid(),
						entity.getId()
				});
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			BuglyExceptionManager.operateOfflineDataBase("update", e.getMessage());
			Log.e("TAG", "update=" + e.getMessage());
		} finally {
			try {
				if (database != null && database.inTransaction()) {
					database.endTransaction();
				}
			} catch (Exception e) {
			}
			if (acquired) {
				mSemaphore.release();
			}
			mManager.closeDatabase();
		}
	}

	@Override
    public void delete(int day) {
        if (mManager == null) {
            return;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();

                // The long literal makes the product a long, so large day counts do not overflow
                // int. For example, day = 7 gives 604800000 ms, and rows created at or before
                // seven days ago are removed.
                long l = System.currentTimeMillis() - day * 86400000L;

                // CREAT_TIME is compared with epoch milliseconds from System.currentTimeMillis, so
                // it has to be stored in that unit.
                String DELETE_SQL = "delete from " + TABLE_OFFLINE_FILE_STATUS+" WHERE CREAT_TIME <= "+l;

                database.execSQL(DELETE_SQL);

                // Sets this table's counter in sqlite_sequence to 0 inside the same transaction,
                // so it is rolled back along with the delete if either statement fails.
                database.execSQL("UPDATE sqlite_sequence SET seq = 0 WHERE name = '"+TABLE_OFFLINE_FILE_STATUS+"'");

                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("delete", e.getMessage());
            Log.e("TAG", "delete=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
    }



	@Override
	public OfflineFilesStatus query(String ext) {
		// An empty ext returns null without opening the database.
		if (mManager == null || TextUtils.isEmpty(ext)) {
			return null;
		}
		SQLiteDatabase database = null;
		boolean acquired = false;
		OfflineFilesStatus entity = null;
		try {
			// Reads also open the writable database and a transaction, with the same acquire and
			// release order as the writes.
			database = mManager.getWritableDatabase();

			mSemaphore.acquire();
			acquired = true;
			if (database != null) {
				database.beginTransaction();

				// Chooses the oldest pending row of the current user that has no GUID. With
				// FAILED_TIMES <= 5, a row with 5 failures is still returned and one with 6 is
				// not.
				String sql = "SELECT " +
						"ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
						"FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = '' AND USER = ? AND EXT  = ?" +
						" AND FINISH_TIME = ? AND FAILED_TIMES <= ? ORDER BY CREAT_TIME ASC LIMIT 1";

				// The user value is turned into a string for binding, and the limits 0 and 5 are
				// bound as string arguments too.
				Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(Global.getAppuser()), ext, "0", "5"});
				// With LIMIT 1 there is at most one row, and the first moveToNext lands on it.
				if (cursor != null && cursor.moveToNext()) {
					entity = getOfflineFileStatusEntity(cursor);
				}

				if (cursor != null) {
					cursor.close();
				}

				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			BuglyExceptionManager.operateOfflineDataBase("queryOne", e.getMessage());
			Log.e("TAG", "queryOne=" + e.getMessage());
		} finally {
			try {
				if (database != null && database.inTransaction()) {
					database.endTransaction();
				}
			} catch (Exception e) {
			}
			if (acquired) {
				mSemaphore.release();
			}
			mManager.closeDatabase();
		}
		return entity;
	}

    @Override
    public OfflineFilesStatus queryAiNotUploadData(String guid, String ext, String type) {
        // All three arguments must be non-empty; otherwise null is returned at once.
        if (mManager == null || TextUtils.isEmpty(guid) || TextUtils.isEmpty(ext) || TextUtils.isEmpty(type)) {
            return null;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        OfflineFilesStatus entity = null;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();

                // Uses the same pending rule as query, but for one GUID and TYPE instead of rows
                // without a GUID.
                String sql = "SELECT " +
                        "ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
                        "FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = ? AND TYPE = ? AND USER = ? " +
                        "AND EXT  = ?" +
                        " AND FINISH_TIME = ? AND FAILED_TIMES <= ? ORDER BY CREAT_TIME ASC LIMIT 1";

                Cursor cursor = database.rawQuery(sql, new String[]{guid, type, String.valueOf(Global.getAppuser()), ext, "0", "5"});
                if (cursor != null && cursor.moveToNext()) {
                    entity = getOfflineFileStatusEntity(cursor);
                }

                if (cursor != null) {
                    cursor.close();
                }

                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("queryOne", e.getMessage());
            Log.e("TAG", "queryOne=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
        return entity;
    }

	@Override
	public List<OfflineFilesStatus> queryList(int count, String ext) {
		// Returns a new empty list instead of null, so callers can iterate the result directly.
		if (mManager == null || TextUtils.isEmpty(ext)) {
			return Lists.newArrayList();
		}
		SQLiteDatabase database = null;
		boolean acquired = false;
		List<OfflineFilesStatus> list = Lists.newArrayList();
		try {
			database = mManager.getWritableDatabase();

			mSemaphore.acquire();
			acquired = true;
			if (database != null) {
				database.beginTransaction();

				// Lists the newest rows first with no FINISH_TIME or FAILED_TIMES filter, so
				// finished and failed rows are included. count is joined into LIMIT, and in SQLite
				// a negative LIMIT means no limit.
				String SELECT_SQL = "SELECT " +
						"ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
						"FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = '' AND USER = ? AND EXT  = ?" +
						" ORDER BY CREAT_TIME DESC LIMIT " + count;

				Cursor cursor = database.rawQuery(SELECT_SQL, new String[]{String.valueOf(Global.getAppuser()), ext});
				if (cursor != null) {
					// Rows are mapped in cursor order, which keeps the CREAT_TIME DESC ordering.
					while (cursor.moveToNext()) {
						list.add(getOfflineFileStatusEntity(cursor));
					}
				}
				if (cursor != null) {
					cursor.close();
				}
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			BuglyExceptionManager.operateOfflineDataBase("queryList", e.getMessage());
			Log.e("TAG", "queryList=" + e.getMessage());
		} finally {
			try {
				if (database != null && database.inTransaction()) {
					database.endTransaction();
				}
			} catch (Exception e) {
			}
			if (acquired) {
				mSemaphore.release();
			}
			mManager.closeDatabase();
		}
		return list;
	}

	/**
	 * Counts the rows that query chooses from: current user, empty GUID, FINISH_TIME 0 and
	 * FAILED_TIMES at most 5. The int count is widened to long on return.
	 */
	@Override
	public long notUploadCount(String ext) {

		if (mManager == null || TextUtils.isEmpty(ext)) {
			return 0;
		}
		SQLiteDatabase database = null;
		boolean acquired = false;
		int rowCount = 0;
		try {
			database = mManager.getWritableDatabase();

			mSemaphore.acquire();
			acquired = true;
			if (database != null) {
				database.beginTransaction();

				String SELECT_COUNT_SQL = "SELECT COUNT(*) AS C FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = '' AND USER = ? AND EXT = ?" +
						" AND FINISH_TIME = ? AND FAILED_TIMES <= ?";
				Cursor cursor = database.rawQuery(SELECT_COUNT_SQL, new String[]{String.valueOf(Global.getAppuser()), ext, "0", "5"});
				if (cursor != null && cursor.moveToNext()) {
					// The count is read through its column alias C.
					rowCount = cursor.getInt(cursor.getColumnIndex("C"));
				}
				if (cursor != null) {
					cursor.close();
				}
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			BuglyExceptionManager.operateOfflineDataBase("notUploadCount", e.getMessage());
			Log.e("TAG", "notUploadCount=" + e.getMessage());
		} finally {
			try {
				if (database != null && database.inTransaction()) {
					database.endTransaction();
				}
			} catch (Exception e) {
			}
			if (acquired) {
				mSemaphore.release();
			}
			mManager.closeDatabase();
		}
		return rowCount;
	}



	/**
	 * Builds an entity from the cursor's current row by column name. Each SELECT whose rows are
	 * mapped here lists all fifteen columns, because a missing column gives index -1 and the read
	 * fails.
	 */
	private OfflineFilesStatus getOfflineFileStatusEntity(Cursor cursor) {
		OfflineFilesStatus entity = new OfflineFilesStatus();
		entity.setId(cursor.getLong(cursor.getColumnIndex("ID")));
		entity.setUser(cursor.getString(cursor.getColumnIndex("USER")));
		entity.setDir1(cursor.getString(cursor.getColumnIndex("DIR1")));
		entity.setDir2(cursor.getString(cursor.getColumnIndex("DIR2")));
		entity.setDir3(cursor.getString(cursor.getColumnIndex("DIR3")));
		entity.setExt(cursor.getString(cursor.getColumnIndex("EXT")));
		entity.setCreat_time(cursor.getLong(cursor.getColumnIndex("CREAT_TIME")));
		entity.setUpdate_time(cursor.getLong(cursor.getColumnIndex("UPDATE_TIME")));
		entity.setFinish_time(cursor.getLong(cursor.getColumnIndex("FINISH_TIME")));
		entity.setFailed_time(cursor.getLong(cursor.getColumnIndex("FAILED_TIME")));
		entity.setFailed_times(cursor.getLong(cursor.getColumnIndex("FAILED_TIMES")));
		entity.setName_desc(cursor.getString(cursor.getColumnIndex("NAME_DESC")));
		entity.setError_desc(cursor.getString(cursor.getColumnIndex("ERROR_DESC")));
		entity.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
		entity.setGuid(cursor.getString(cursor.getColumnIndex("GUID")));
		return entity;
	}

    /**
     * Sets FAILED_TIMES back to 0 for rows of one GUID and ext that are above 5, so unfinished
     * ones become pending again. Rows with exactly 5 are left as they are, and no user or finish
     * filter is applied.
     */
    @Override
    public void updateEnableUploadByGuid(String aiGuid, String ext) {
        if (mManager == null) {
            return;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();
                // Resets the failure counter so the records fall back within the upload limit
                String UPDATE_SQL = "update " + TABLE_OFFLINE_FILE_STATUS
                        + " set FAILED_TIMES = 0 WHERE GUID=? AND EXT = ? AND FAILED_TIMES > 5";
                database.execSQL(UPDATE_SQL, new Object[]{aiGuid, ext});
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("update", e.getMessage());
            Log.e("TAG", "update=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
    }

    /**
     * Unfinished rows of one GUID and ext get FAILED_TIMES 6. That drops them from queryOneByGuid
     * and queryAiNotUploadData, while aiExistErrorData (>= 5) now finds them. Because 6 > 5,
     * updateEnableUploadByGuid undoes it.
     */
    @Override
    public void updateNotUploadToUnableUploadByGuid(String aiGuid, String ext) {
        if (mManager == null) {
            return;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();
                // A failure count above 5 excludes unfinished records from the upload queries
                String UPDATE_SQL = "update " + TABLE_OFFLINE_FILE_STATUS
                        + " set FAILED_TIMES = 6 WHERE FINISH_TIME == 0 AND GUID=? AND EXT = ? ";
                database.execSQL(UPDATE_SQL, new Object[]{aiGuid, ext});
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("update", e.getMessage());
            Log.e("TAG", "update=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
    }

    /**
     * Returns the oldest pending row of the current user for one GUID and ext, whatever its TYPE.
     */
    @Override
    public OfflineFilesStatus queryOneByGuid(String guid, String ext) {
        if (mManager == null || TextUtils.isEmpty(guid) || TextUtils.isEmpty(ext)) {
            return null;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        OfflineFilesStatus entity = null;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();

                String sql = "SELECT " +
                        "ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
                        "FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = ? AND USER = ? " +
                        "AND EXT  = ?" +
                        " AND FINISH_TIME = ? AND FAILED_TIMES <= ? ORDER BY CREAT_TIME ASC LIMIT 1";

                Cursor cursor = database.rawQuery(sql, new String[]{guid, String.valueOf(Global.getAppuser()), ext, "0", "5"});
                if (cursor != null && cursor.moveToNext()) {
                    entity = getOfflineFileStatusEntity(cursor);
                }

                if (cursor != null) {
                    cursor.close();
                }

                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("queryOne", e.getMessage());
            Log.e("TAG", "queryOne=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
        return entity;
    }

    /**
     * Tallies every jpeg row of one GUID and TYPE, across all users, into counts under
     * SUCCESS_COUNT, ERROR_COUNT, NOT_UPLOAD_COUNT and TOTAL_COUNT.
     */
    @Override
    public Map<String, Integer> queryAiImageUpload(String guid, String type) {
        // All four keys are set to 0 first, so an empty GUID, a missing manager or an exception
        // still returns every key.
        Map<String, Integer> map = Maps.newHashMap();
        map.put("SUCCESS_COUNT", 0);
        map.put("ERROR_COUNT", 0);
        map.put("NOT_UPLOAD_COUNT", 0);
        map.put("TOTAL_COUNT", 0);

        if (mManager == null || TextUtils.isEmpty(guid)) {
            return map;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();

                int successCount = 0;
                int errorCount = 0;
                int notUploadCount = 0;
                int total = 0;

                String sql = "SELECT " +
                        "ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
                        "FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = ? AND EXT  = 'jpeg' AND TYPE = ?";

                // String.valueOf turns a null type into "null", which is then matched literally;
                // an empty type is not rejected.
                Cursor cursor = database.rawQuery(sql, new String[]{guid, String.valueOf(type)});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        OfflineFilesStatus entity = getOfflineFileStatusEntity(cursor);
                        total++;
                        // A finished row counts as success whatever its FAILED_TIMES. Otherwise
                        // one failure is enough to count as error, unlike the limit of 5 used
                        // elsewhere. For example, rows (FINISH_TIME, FAILED_TIMES) = (1, 2), (0,
                        // 3), (0, 0) give 1 success, 1 error, 1 not uploaded and a total of 3.
                        if (entity.getFinish_time() != 0) {
                            successCount++;
                        } else if (entity.getFailed_times() != 0) {
                            errorCount++;
                        } else {
                            notUploadCount++;
                        }
                    }
                }

                // The counts are written only after the loop, so an exception while reading rows
                // leaves every value at 0.
                map.put("SUCCESS_COUNT", successCount);
                map.put("ERROR_COUNT", errorCount);
                map.put("NOT_UPLOAD_COUNT", notUploadCount);
                map.put("TOTAL_COUNT", total);

                if (cursor != null) {
                    cursor.close();
                }

                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // This catch only reports to BuglyExceptionManager and writes no log line.
            BuglyExceptionManager.operateOfflineDataBase("queryByGuid", e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
        return map;
    }

    /**
     * Tells whether the current user has an unfinished row for the GUID, TYPE and ext with
     * FAILED_TIMES of 5 or more. A row with exactly 5 is therefore an error here and still pending
     * for queryAiNotUploadData, which allows up to 5.
     */
    @Override
    public boolean aiExistErrorData(String guid, String ext, String type) {
        boolean flag = false;
        if (mManager == null || TextUtils.isEmpty(guid) || TextUtils.isEmpty(ext) || TextUtils.isEmpty(type)) {
            return flag;
        }
        SQLiteDatabase database = null;
        boolean acquired = false;
        try {
            database = mManager.getWritableDatabase();

            mSemaphore.acquire();
            acquired = true;
            if (database != null) {
                database.beginTransaction();

                String sql = "SELECT " +
                        "ID,USER,DIR1,DIR2,DIR3,EXT,CREAT_TIME,UPDATE_TIME,FINISH_TIME,FAILED_TIME,FAILED_TIMES,NAME_DESC,ERROR_DESC,TYPE,GUID " +
                        "FROM " + TABLE_OFFLINE_FILE_STATUS + " WHERE GUID = ? AND TYPE = ? AND USER = ? " +
                        "AND EXT  = ?" +
                        " AND FINISH_TIME = ? AND FAILED_TIMES >= ? ORDER BY CREAT_TIME ASC LIMIT 1";

                Cursor cursor = database.rawQuery(sql, new String[]{guid, type, String.valueOf(Global.getAppuser()), ext, "0", "5"});
                // Only whether a row exists matters, so the row is not mapped into an entity.
                if (cursor != null && cursor.moveToNext()) {
                    flag = true;
                }

                if (cursor != null) {
                    cursor.close();
                }

                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            BuglyExceptionManager.operateOfflineDataBase("queryOne", e.getMessage());
            Log.e("TAG", "queryOne=" + e.getMessage());
        } finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
            if (acquired) {
                mSemaphore.release();
            }
            mManager.closeDatabase();
        }
        return flag;
    }

}
