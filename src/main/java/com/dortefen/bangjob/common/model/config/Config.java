package com.dortefen.bangjob.common.model.config;

import java.io.File;
import java.util.HashMap;

/**
 * The app's configuration under its older name: every constant of the framework Config, plus the
 * pay and intro pages, the face tables and the per-user directories of ConfigUtil.
 */
public class Config extends com.dortefen.client.framework.protoconfig.constant.config.Config {

    public static final String KZPAY_URL = BANGJOB_BASE_URL + "/zcm/v2/kzpay";
    public static final String KUAIZHAO_INTRODUCE_URL = BANGJOB_BASE_URL + "/zcm/v2/kuaizhao/introduce";
    public static final String KUAIZHAO_NEW_INTRODUCE_URL = BANGJOB_BASE_URL + "/zcm/v2/kuaizhao/introduce/new";
    public static final String KUAIZHAO_CANDIDATE_INVITE_URL = BANGJOB_BASE_URL + "/zcm/v2/kuaizhao/candidate/invite";
    public static final String KUAIZHAO_MY_PUBLISH_POSTION_PUSH_STATUS = BANGJOB_BASE_URL + "/zcm/v2/kuaizhao/position/pushstatus";
    public static final String CATMONEY_PAY = BANGJOB_BASE_URL + "/zcm/v2/catcoinpay";
    public static final String CATMONEY_TASK = BANGJOB_BASE_URL + "/zcm/v2/catcointask";
    /** MessageFormat pattern, {0} is the uid. */
    public static final String MIC_JOB = BANGJOB_BASE_URL + "/zcm/v2/micjob?uid={0}";
    public static final String SERVER_PICTURE_URL = PIC_DOWN_58CDNS[0];

    public static final HashMap<String, String> FACE_TEXT = ConfigUtil.FACE_TEXT;
    public static final HashMap<String, String> FACE_IMAGE = ConfigUtil.FACE_IMAGE;
    public static final HashMap<String, Integer> FACE_IMAGE_RES = ConfigUtil.FACE_IMAGE_RES;

    public static File getDir(String dir) {
        return ConfigUtil.getDir(dir);
    }

    public static String DOWNLOAD_SERVER_URL() {
        return getTargetDownloadUrl();
    }
}
