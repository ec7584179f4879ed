/*
 * Holds relative endpoint paths for resume search. They cover the local area list, all cities,
 * city by location, filter options, suggestions, the search itself, resume blocking and a pre
 * path. The last two have no /wbpro prefix.
 */
package com.dortefen.zpb.resume.search.net;

public class ZpbSearchUrlPath {
    public static final String JOB_SEARCH_LOCALLIST = "/wbpro/resumesearch/localList";
    public static final String JOB_SEARCH_CITY_LIST = "/wbpro/resumesearch/allcities";
    public static final String JOB_CITY_BY_LOCAL = "/wbpro/resumesearch/citybylocal";
    public static final String JOB_SEARCH_OPTIONS = "/wbpro/resumesearch/optionsV2";
    public static final String JOB_SEARCH_SEARCH_SUGGEST = "/wbpro/resumesearch/suggest";
    public static final String JOB_SEARCH_RESUME_LIST = "/wbpro/resumesearch/search";
    public static final String JOB_SEARCH_RESUME_BLOCK = "/resumeblock/add";
    public static final String JOB_B_RESUME_SEARCH_PRE = "/resumesearch/pre";
}
