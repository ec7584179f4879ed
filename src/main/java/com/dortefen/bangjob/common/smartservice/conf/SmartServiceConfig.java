/*
 * Constants naming where smart-service question and answer files live: a cache directory under
 * external storage, an asset subdirectory holding bundled copies, and the XML file names loaded
 * from either place.
 */
package com.dortefen.bangjob.common.smartservice.conf;

import java.io.File;

public class SmartServiceConfig {
    public static final String ACTION_END_TAG = "-#";
    public static final String ACTION_START_TAG = "#-";
    public static final String SMART_SERVICE_UID = "58zhinengkefu";
    public static final String SMARTSERVICE_ACTIONS_FILE = "actions.xml";
    /**
     * Joined to the external storage root by QuestionAnswerManager, both to read ver.xml and to
     * pick downloaded data files.
     */
    public static final String SMARTSERVICE_CACHE_DIR = "58bangjob" + File.separator + "smartservice";
    public static final String SMARTSERVICE_VER_RELATIVE_FILE = "ver.xml";
    /**
     * Asset subdirectory used when the external cache lacks data.xml.
     */
    public static final String SMARTSERVICE_CONFIG_RELATIVE_DIR = "smartservice";
    public static final String SMARTSERVICE_WEICLOME_FILE = "welcome.xml";
    /**
     * 如果无法匹配则随机抽取一个
     */
    public static final String SMARTSERVICE_NO_MATCH_FILE = "nomatch.xml";
    /**
     * Whether this file exists in the external cache decides which directory all four XML files
     * are loaded from.
     */
    public static final String SMARTSERVICE_RELATIVE_FILE = "data.xml";
}
