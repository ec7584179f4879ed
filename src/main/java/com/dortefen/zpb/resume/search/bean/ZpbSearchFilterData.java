/*
 * Gson target for search filter options: tag groups, a featured entry, an invite-limit entry and a
 * recommended-tag block. Whether that block shows a filter or a guide depends on both showState
 * and the host app checks in ZPHostAppUtils.
 */
package com.dortefen.zpb.resume.search.bean;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.platform.api.host.ZPHostAppUtils;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class ZpbSearchFilterData {
    @SerializedName("selectTag")
    public List<ZpbTalentMutliFilterData> selectTag;
    @SerializedName("jingxuan")
    public ZpbTalentSelectedData jingxuan;

    @SerializedName("recommendSelectTag")
    public RecSelectTag recommendSelectTag;
    @SerializedName("inviteLimitFilter")
    public ZpbTalentSelectedData inviteLimitFilter;

    public static class RecSelectTag {
        public static final String SHOW_STATE_HIDE = "0"; // 不展示
        public static final String SHOW_STATE_GUIDE = "1"; // 升级商家版指引
        public static final String SHOW_STATE_FILTER = "2"; // 推荐简历筛选项

        public ArrayList<ZpbTalentMutliFilterData> selectTag;
        public String showState;
        public GuideData toGanjiRoute;

        /**
         * A non-empty selectTag is needed in every case. Beyond that, the result is true when
         * isAppGJ() holds, when showState is "2", or when showGuide() holds. For example,
         * showState "1" with isApp58() true and one tag gives true.
         */
        public boolean showFilter() {
            return (ZPHostAppUtils.isAppGJ()
                    || SHOW_STATE_FILTER.equals(showState)
                    || showGuide()
            )
                    && ArrayUtils.notEmpty(selectTag);
        }

        /**
         * True only when showState is "1" and isApp58() is true.
         */
        public boolean showGuide() {
            return SHOW_STATE_GUIDE.equals(showState) && ZPHostAppUtils.isApp58();
        }
    }

    public static class GuideData {
        public String content;
        public String confirmTitle;
        public String cancelTitle;
        public String action;
    }
}
