/*
 * Fetches a remote JSON config at most once per process and stores the parsed object in MMKV. It
 * sets needShowMoveSub when the config says to show, its version is newer than the stored shown
 * code, and the stored user id differs from the current one. This file only reads the shown-code
 * and user-id keys and never writes them.
 */
package com.dortefen.bangjob.job.helper;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.vo.MoveSubInfo;
import com.dortefen.client.framework.utils.MMKVHelper;

import org.json.JSONObject;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MoveSubjectHelper {

    /**
     * This file only ever sets it to true, never back to false.
     */
    public static boolean needShowMoveSub = false;
    public static boolean hadGetResult = false;
    public static final String TAG = MoveSubjectHelper.class.getSimpleName();
    public static final String MOVE_SUBJECT_KEY = "move_subject_key";
    public static final String MOVE_SUBJECT_INFO = "move_subject_info";
    public static final String MOVE_SUBJECT_SHOW_INFO_CODE = "move_subject_show_info_code";
    public static final String MOVE_SUBJECT_SHOW_USER_ID = "move_subject_show_user_id";

    public static void getMoveSubjectInfo() {
        if (hadGetResult){
            return;
        }

        FreedomApi api = RetrofitApiFactory.createApi(FreedomApi.class);
        // The timestamp query gives each request a distinct URL.
        String realUrl = "https://cdn.example/zcma/appconfig/forceNotify.json?t=" + System.currentTimeMillis();
        // The flag is set before the request runs, so a failed request is not retried within the
        // same process.
        hadGetResult = true;
        api.getJsonObject(realUrl)
                .subscribeOn(Schedulers.io())
                .map(new Func1<JSONObject, String>() {
                    @Override
                    public String call(JSONObject response) {
                        // The map runs only for its side effects on the io thread; the null it
                        // returns is discarded by the subscriber.
                        parseMoveSubjectInfo(response);
                        return null;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    public static void parseMoveSubjectInfo(JSONObject response) {
        try {
            MoveSubInfo info = JsonUtils.getDataFromJson(String.valueOf(response), MoveSubInfo.class);
            Logger.dn(TAG, "解析到主体迁移弹框的版本号:" + info.version);
            if (info != null) {
                // The parsed info is stored whatever its show value is; any exception during
                // parsing or storing is printed and swallowed.
                MMKVHelper.getKV(MOVE_SUBJECT_KEY).encode(MOVE_SUBJECT_INFO, JsonUtils.toJson(info));
                showMoveSubjectDialog(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMoveSubjectDialog(MoveSubInfo info) {

        if (info.show != 1) {
            return;
        }

        // Worked through: with show 1, a stored code of 3, version 4, a stored user 0 and a uid of
        // 123, the flag is set; with version 3 the method returns at the next check.
        int showCode = MMKVHelper.getKV(MOVE_SUBJECT_KEY).decodeInt(MOVE_SUBJECT_SHOW_INFO_CODE, 0);
        int newCode = info.version;

        if (newCode <= showCode) {
            return;
        }

        long showUserId = MMKVHelper.getKV(MOVE_SUBJECT_KEY).decodeLong(MOVE_SUBJECT_SHOW_USER_ID, 0);
        long currentUid = UserHelper.getUidLong();

        if (showUserId == currentUid) {
            return;
        }

        needShowMoveSub = true;
    }
}
