/*
 * Fills a text avatar with a one- or two-character abbreviation of a name and colors it by online
 * state. Both methods first pick the characters. They then set a background drawable chosen from
 * those characters and the online flag. The text color comes from those characters when online, or
 * from a fixed color resource when offline.
 */
package com.dortefen.bangjob.job.utils;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.FootprintImgRandomUtil;
import com.dortefen.client.core.utils.StringUtils;

public class JobHeadDisplayer {

    /**
     * Throws even on reflective construction, so only the static methods can be used.
     */
    private JobHeadDisplayer() {
        throw new RuntimeException(getClass().getSimpleName() + " 是个静态工具类，无需实例化");
    }

    public static void displayWithEnd(final Context context, final IMTextView iconTV, final String name, final boolean isOnline) {
        // A null or empty name leaves this empty; the view still gets a background and empty text.
        String tempName = "";
        if(!StringUtils.isNullOrEmpty(name)) {
            int len = name.length();
            if (len == 1) {
                tempName = name;
            } else {
                tempName = name.substring(len - 1, len);
                // A Chinese last character stands alone; otherwise the last two characters are
                // kept, e.g. "张三" gives "三" and "Tom" gives "om".
                tempName = FootprintImgRandomUtil.isChinese(tempName) ? tempName : name.substring(len - 2, len);
            }
        }

        iconTV.setBackgroundDrawable(FootprintImgRandomUtil.getBgDrawable(context,tempName, isOnline));
        if(isOnline) {
            iconTV.setTextColor(FootprintImgRandomUtil.getTextColor(context,tempName));
        }else{
            iconTV.setTextColor(context.getResources().getColor(R.color.NO13_LBLCOLOR));
        }
        iconTV.setText(tempName);
    }

    public static void displayWithStart(final Context context, final IMTextView iconTV, final String name, final boolean isOnline) {
        String tempName = "";
        if(!StringUtils.isNullOrEmpty(name)){
             tempName = name.substring(0,1);
             // The first character is kept if it is Chinese or the name is one character long,
             // else the first two: "李四" gives "李", "Tom" gives "To".
             tempName = FootprintImgRandomUtil.isChinese(tempName)||name.length() <= 1? tempName : name.substring(0, 2);

        }

        iconTV.setBackgroundDrawable(FootprintImgRandomUtil.getBgDrawable(context,tempName, isOnline));
        if(isOnline) {
            iconTV.setTextColor(FootprintImgRandomUtil.getTextColor(context,tempName));
        }else{
            iconTV.setTextColor(context.getResources().getColor(R.color.NO13_LBLCOLOR));
        }
        iconTV.setText(tempName);
    }

}
