/*
 * Holds filter parameters. The constants name the filterparams and readstate keys, and readstate
 * is 1 for read and 0 for unread.
 */
package com.dortefen.jobb.information.interview.bean;

public class AiListFilterBean {
    public static final String ROUTER_FILTER_PARAMS = "filterparams";
    public static final String READ_STATE = "readstate";


    public FilterparamsDTO filterparams;

    public static class FilterparamsDTO {
        /**
         * readstate 1已读0未读
         */
        public String readstate;
    }
}
