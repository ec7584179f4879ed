// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
