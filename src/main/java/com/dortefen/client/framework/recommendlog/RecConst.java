/*
 * Groups the recommendation-log constants into nested interfaces: string source codes, network and
 * logging key names, selection-parameter keys and integer behavior codes. The code only declares
 * constants. Interface fields are implicitly public static final, so each value is a compile-time
 * constant that callers inline, and changing one requires recompiling its users.
 */
package com.dortefen.client.framework.recommendlog;

public interface RecConst {

    interface SourceType {
          /**
           * Source codes are strings, not ints, so compare them with equals rather than ==.
           */
          String FROM_RESUME_DELIVER = "1";
          String FROM_MANAGEMENT = "2";
    }

    interface NetProtocol {
         String RECOMMEND_DATA = "recommendData";
         String INFO_RECOMMEND_DATA = "infoRecommendData";
    }

    interface KProtocol {
         /**
          * Holds the same text as NetProtocol.RECOMMEND_DATA, so both constants name the same key.
          */
         String RECOMMEND_DATA = "recommendData";
         String CLICK_LOG = "clickLog";
         String SHOW_LOG = "showLog";
         String POS = "pos";
         String PAGEID = "pageid";
         /**
          * The SELECT_PARAM_ constants below hold bare key names with no selectparam prefix.
          */
         String SELECT_PARAM = "selectparam";
         String SELECT_PARAM_JOBSTATE = "jobstate";
         String SELECT_PARAM_UPDATETIME = "updatetime";
         String SELECT_PARAM_SORTTYPE = "sorttype";
         String SELECT_PARAM_CATE = "cate";
         String SELECT_PARAM_LOCAL = "local";
         String SELECT_PARAM_JOBTYPE = "jobtype";
         String SELECT_PARAM_EXPER = "exper";
         String SELECT_PARAM_EDU = "edu";
         String SELECT_PARAM_JOBCLASS = "jobclass";
         String SELECT_PARAM_AGE = "age";
         String SELECT_PARAM_SEX = "sex";
         String CLICK_BEHAVIOR = "clickbehavior";
    }

    /**
     * All seventeen codes are distinct. CLICK_SEARCH is declared near the top as 802 but fills the
     * gap between 801 and 803 in the management run, so check a new code against the whole
     * interface.
     */
    interface Behavior {
        //职位列表点击
          int CLICK_INFO = 100;

        //简历投递-简历面预览点击
          int CLICK_SEARCH_INVITE = 201;

        //全网搜索列表点击
          int CLICK_SEARCH = 802;

        //我的职位-职位面-点击立即沟通
          int CLICK_DETAIL_INVITE = 301;
          int CLICK_DETAIL_PHONE_CONTACT = 302;
          int CLICK_DETAIL_CHAT_ONLINE = 303;
          int CLICK_DETAIL_SHARE = 304;

        //聊天-发消息面
          int CLICK_CHAT_INVITE = 401;
          int CLICK_CHAT_INTERVIEW_INVITE = 402;
          int CLICK_CHAT_VIDEO_INTERVIEW = 403;
          int CLICK_CHAT_PHRASE = 404;

        //我的职位操作
          int CLICK_SIGN = 801;
          int MANAGEMENT_SHELF = 803;
          int MANAGEMENT_SET_TOP = 804;
          int MANAGEMENT_REFRESH = 805;
          int MANAGEMENT_SHARE = 806;

         int RESUME_DOWNLOAD = 807;
    }
}
