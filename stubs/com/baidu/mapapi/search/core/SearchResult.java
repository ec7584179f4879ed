// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    /** The map service is not reachable here, so every search ends with no result. */
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
