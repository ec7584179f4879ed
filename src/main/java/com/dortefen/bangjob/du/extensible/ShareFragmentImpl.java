/*
 * Opens the share panel from dynamically loaded code and reports each share event back as a
 * JSON-serialized Model. The main ShareInfo comes from objects[0], the option text from
 * objects[1], and per-platform overrides from the JSONObject in objects[2]. The overrides are
 * parsed up front into shareInfos. When an entry in the panel is clicked, the matching override is
 * copied into the main shareInfo in place before the click is reported, so the object handed to
 * openShare carries that platform's content. Each Model carries the event name, the platform
 * number and, for failures, the message.
 */
package com.dortefen.bangjob.du.extensible;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.StandardPreformClickListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneralContext;
import com.dortefen.job.dynamicupdate.view.proxy.BaseProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShareFragmentImpl extends IGeneralContext {
    private static final String TAG = "ShareFragmentImpl";

    @Override
    public void call(final ICallback iCallback, Context context, Object... objects) throws Exception {

        // A context that is not a FragmentActivity ends the call silently, with no callback,
        // because the panel is opened through its support FragmentManager.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;

        String shareInfoStr = (String) objects[0];
        ShareInfo shareInfo = JsonUtils.getDataFromJson(shareInfoStr, ShareInfo.class);
        // An empty or missing image URL falls back to a fixed default image. A value beginning
        // with "@drawable/" is replaced by the resource id that BaseProperty resolves for it,
        // stored as decimal text.
        if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
            shareInfo.setImageUrl("https://img.example/share_default.png");
        } else {
            if (shareInfo.getImageUrl().startsWith("@drawable/")) {
                shareInfo.setImageUrl(String.valueOf(BaseProperty.getResIdByString(shareInfo.getImageUrl())));
            }
        }
        Logger.td(TAG, "Shareinfo = " + JsonUtils.toJson(shareInfo));

        String data = (String) objects[1];

        ModuleShareService mModuleShareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);

        JSONObject otherShareInfoJson = (JSONObject) objects[2];
        final Map<Integer, ShareInfo> shareInfos = new HashMap<>();
        // Keys "0", "1", "2", "3", "7" and "8" are copied into the map for the lookups below.
        if (otherShareInfoJson.length() != 0) {
            if (otherShareInfoJson.has(String.valueOf(0))) {
                String wechatInfo = otherShareInfoJson.getString(String.valueOf(0));
                if (!TextUtils.isEmpty(wechatInfo)) {
                    shareInfos.put(0, JsonUtils.getDataFromJson(wechatInfo, ShareInfo.class));
                }
            }

            if (otherShareInfoJson.has(String.valueOf(1))) {
                String weixinGroupInfo = otherShareInfoJson.getString(String.valueOf(1));
                if (!TextUtils.isEmpty(weixinGroupInfo)) {
                    shareInfos.put(1, JsonUtils.getDataFromJson(weixinGroupInfo, ShareInfo.class));
                }
            }

            // Keys 2, 3, 7 and 8 are loaded the same way in one loop, and each is read back by
            // exactly one click handler.
            for (int platform : new int[]{2, 3, 7, 8}) {
                if (otherShareInfoJson.has(String.valueOf(platform))) {
                    String platformInfo = otherShareInfoJson.getString(String.valueOf(platform));
                    if (!TextUtils.isEmpty(platformInfo)) {
                        shareInfos.put(platform, JsonUtils.getDataFromJson(platformInfo, ShareInfo.class));
                    }
                }
            }
        }

        // When the share module cannot be found, only an error log is written and iCallback is
        // never called.
        if (mModuleShareService != null) {
            List<ShareOption> options;
            // An empty option string uses the module's default options; otherwise getOptionsByStr
            // builds the list from the text.
            if (TextUtils.isEmpty(data)) {
                options = mModuleShareService.getDefaultOptions();
            } else {
                options = mModuleShareService.getOptionsByStr(data);
            }
            // Each listener method sends one JSON message whose function field names the event and
            // whose platform field is the value the share module passes in. Only onFailed also
            // fills data, with the failure message.
            mModuleShareService.openShare(activity.getSupportFragmentManager(), shareInfo, options, new OnShareListener() {
                @Override
                public void onSharing(int platform) {
                    iCallback.callBack(JsonUtils.toJson(getModel("onSharing", platform)));
                }

                @Override
                public void onCompleted(int platform) {
                    iCallback.callBack(JsonUtils.toJson(getModel("onCompleted", platform)));
                }

                @Override
                public void onCanceled(int platform) {
                    iCallback.callBack(JsonUtils.toJson(getModel("onCanceled", platform)));
                }

                @Override
                public void onFailed(int platform, String message) {
                    iCallback.callBack(JsonUtils.toJson(getModel("onFailed", platform).setData(message)));
                }
            }, new StandardPreformClickListener() {
                @Override
                public void onClickPrefromToWeixin() {
                    // Key 0 is read here. A missing override leaves shareInfo as it was, yet the
                    // click is still reported with function "onClickPrefrom" and platform 0.
                    ShareInfo info = shareInfos.get(0);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    iCallback.callBack(JsonUtils.toJson(getModel("onClickPrefrom", 0)));
                }

                @Override
                public void onClickPrefromToWeixinGroup() {
                    ShareInfo info = shareInfos.get(1);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    iCallback.callBack(JsonUtils.toJson(getModel("onClickPrefrom", 1)));
                }

                @Override
                public void onClickPrefromToQQ() {
                    ShareInfo info = shareInfos.get(2);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    iCallback.callBack(JsonUtils.toJson(getModel("onClickPrefrom", 2)));
                }

                @Override
                public void onClickPrefromToQQZone() {
                    ShareInfo info = shareInfos.get(3);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    iCallback.callBack(JsonUtils.toJson(getModel("onClickPrefrom", 3)));
                }

                @Override
                public void onClickPreformUrl() {
                    ShareInfo info = shareInfos.get(7);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    // These last two handlers serialize with makeDataToJson instead of toJson, and
                    // they look up keys 7 and 8.
                    iCallback.callBack(JsonUtils.makeDataToJson(getModel("onClickPrefrom", 7)));
                }

                @Override
                public void onClickPreformScreenShot() {
                    ShareInfo info = shareInfos.get(8);
                    if (info != null) {
                        shareInfo.setShareInfo(info);
                    }
                    iCallback.callBack(JsonUtils.makeDataToJson(getModel("onClickPrefrom", 8)));
                }
            });
        } else {
            Logger.te("openShareView", "ModuleShareService is null");
        }
    }

    /**
     * Builds a fresh Model per event, so no state is shared between callbacks. data stays null
     * unless setData is chained on, as in onFailed.
     */
    private Model getModel(String function, int platform) {
        Model model = new Model();
        model.function = function;
        model.platform = platform;
        return model;
    }

    /**
     * A non-static inner class, so each Model holds a reference to its enclosing
     * ShareFragmentImpl. Its package-private fields are set only through getModel and setData.
     */
    public class Model {
        String data;
        String function;
        int platform;

        /**
         * Returns this so the call can be chained onto getModel before serialization.
         */
        public Model setData(String data) {
            this.data = data;
            return this;
        }
    }
}
