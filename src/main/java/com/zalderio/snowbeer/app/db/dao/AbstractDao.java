/*
 * Declares the persistence calls a data-access class offers for entity type T, keyed by guid,
 * numeric status or photo id. Most of them also take an appuser string to scope the rows.
 */
package com.zalderio.snowbeer.app.db.dao;

import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : Dao的通用接口
 * </pre>
 */

public interface AbstractDao<T> {
    void save(T data);

    void update(T data);

    T query(String guid);

    void delete(int status);

    List<T> queryList(int status, String appuser);

    Map<String, Integer> queryAiImageUpload(String guid, String appuser);

    /**
     * Returns the concrete OfflineFilesStatus type rather than T, so every implementation must be
     * able to produce that entity whatever T it handles.
     */
    OfflineFilesStatus queryOneByGuid (String guid, String appuser);

    boolean aiExistErrorData(String guid, String aiphotoid, String appuser);

    long notUploadCount(String appuser);

    void updateNotUploadToUnableUploadByGuid(String guid, String appuser);

    void updateEnableUploadByGuid(String guid, String appuser);

    T queryAiNotUploadData(String guid, String photoid, String appuser);

}
