// Stand-in for the Baidu map SDK's search result base (com.baidu.mapapi.search.core), not served here: carries the error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
