/*
 * Records and checks in shared preferences whether a guide image has been shown, per user and per
 * app version. There are two independent schemes. The activity-based pair keeps one string per
 * activity class, listing every seen uid and version pair joined by slashes. The key-based pair
 * keeps an integer flag under a key that embeds the uid and version. Each show overload displays a
 * NewGuideFragment and records it straight away, not on dismissal, and the matching isShown
 * returns true while no record exists yet.
 */
package com.dortefen.bangjob.common.utils;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.view.fragment.NewGuideFragment;

public final class FunctionGuideUtils {

    private static final String FUNCTION_GUIDE_SPLIT = "/";
    private static final String FUNCTION_GUIDE_TAG = "GUIDE_TAG";

    public FunctionGuideUtils () {

    }

    public static void show(int resourseId, FragmentActivity activity) {

        // A negative resource id or a null activity returns without showing or recording anything.
        if (resourseId < 0 || activity == null) {
            return;
        }
        NewGuideFragment.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelableOnTouchOutside(true)
                .setDrawlableId(resourseId)
                .show();

        saveState(activity);
    }

    public static void show(int resourseId, String key, FragmentActivity activity) {

        if (resourseId < 0 || activity == null) {
            return;
        }
        NewGuideFragment.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelableOnTouchOutside(true)
                .setDrawlableId(resourseId)
                .show();

        SharedPreferencesUtil sharePreference = SharedPreferencesUtil.getInstance(activity);
        String spKey = generateKey(key, activity);
        sharePreference.setInt(spKey, 1);
    }

    public static boolean isShown(Activity activity) {

        String key = getGuideKey(activity.getClass().getName());

        SharedPreferencesUtil sharePreference = SharedPreferencesUtil.getInstance(activity);
        int versionCode = AndroidUtil.getVersionCode(activity);
        long uid = User.getInstance().getUid();
        String value = uid + " " + versionCode;
        // True here means there is no record yet. Wrapping both sides in slashes matches whole
        // entries only: stored "7 12/7 13" does not match the value "7 1", although a plain
        // contains check would.
        if (!sharePreference.isContainKey(key) ||
                !(FUNCTION_GUIDE_SPLIT + sharePreference.getString(key) + FUNCTION_GUIDE_SPLIT)
                        .contains(FUNCTION_GUIDE_SPLIT + value + FUNCTION_GUIDE_SPLIT)) {
            return true;
        }

        return false;
    }

    public static boolean isShown(String key, FragmentActivity context) {

        SharedPreferencesUtil sharePreference = SharedPreferencesUtil.getInstance(context);
        String spKey = generateKey(key, context);
        int value = sharePreference.getInt(spKey);
        // Only a stored value above zero counts as recorded; show writes 1.
        if (value <= 0) {
            return true;
        }

        return false;
    }

    private static String generateKey(String key, FragmentActivity context) {
        long uid = User.getInstance().getUid();
        int versionCode = AndroidUtil.getVersionCode(context);
        // For key "post", uid 7 and version 13 the result is "post_7_13", so a new user or app
        // version starts out unrecorded.
        return key + "_" + uid + "_" + versionCode;
    }

    private static void saveState(Activity activity) {

        String key = getGuideKey(activity.getClass().getName());

        SharedPreferencesUtil sharePreference = SharedPreferencesUtil.getInstance(activity);
        int versionCode = AndroidUtil.getVersionCode(activity);
        long uid = User.getInstance().getUid();
        String existValue = sharePreference.getString(key);
        String value = uid + " " + versionCode;
        // An empty store gets the entry alone. An existing store gets the entry appended after a
        // slash, unless the entry is already present, in which case nothing is written.
        if (!StringUtils.isNullOrEmpty(existValue)) {
            if ((FUNCTION_GUIDE_SPLIT + existValue + FUNCTION_GUIDE_SPLIT)
                    .contains(FUNCTION_GUIDE_SPLIT + value + FUNCTION_GUIDE_SPLIT)) {
                value = null;
            } else {
                value = existValue + FUNCTION_GUIDE_SPLIT + value;
            }
        }
        if (value != null) {
            sharePreference.setString(key, value);
        }
    }

    private static String getGuideKey(String prex) {
        return prex + FUNCTION_GUIDE_TAG;
    }
}
