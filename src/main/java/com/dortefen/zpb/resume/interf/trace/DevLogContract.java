/*
 * Declares seven string names for lists, searches and monitoring. Each is a compile-time constant,
 * so it is inlined into any class that reads it.
 */
package com.dortefen.zpb.resume.interf.trace;

public interface DevLogContract {

    String NEARBY_TALENT_LIST = "nearby_talent_list";
    String SEARCH_RESUME = "search_resume";
    /**
     * The value starts zpb_, not zp_b_ like its constant name and the line below.
     */
    String ZP_B_TECH_MONITOR_AT = "zpb_tech_monitor_at";
    String ZP_B_TECH_RESUME_LIST_CONTAINER = "zp_b_tech_resume_list_container";
    String INTEREST_LIST = "interest_list";
    String RECEIVE_RESUME_LIST = "receive_resume_list";
    String DOWNLOAD_RESUME_LIST = "download_resume_list";
}
