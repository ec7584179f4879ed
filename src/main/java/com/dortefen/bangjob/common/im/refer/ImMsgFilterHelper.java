/*
 * Decides whether a chat should appear in the conversation list from the message's refer and the
 * other party's id and source. Decisions are memoized in a process-wide LruCache keyed by message
 * id, and a hit counts only if the cached refer string equals the current one. The check uses the
 * app's IMFilter once it reports itself initialized, and the built-in ImMsgFilter.shouldShowTalk
 * otherwise.
 */
package com.dortefen.bangjob.common.im.refer;

import android.text.TextUtils;
import android.util.LruCache;

import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.filter.IMFilter;
import com.dortefen.bangjob.filter.ImMsgFilter;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.docker.Docker;

public class ImMsgFilterHelper {
    final public static String TAG = ImMsgFilterHelper.class.getSimpleName();

    /**
     * Default LruCache sizing counts each entry as one, so this holds up to 2000 message ids.
     */
    private static final LruCache<Long, LruReferBean> referCache = new LruCache<>(2000);

    /**
     * Public and mutable; turning it off skips both the lookup and the store, so every call reruns
     * the filter.
     */
    public static boolean useReferCache = true;
    /**
     * Shared by both branches, so only the first filtered message in the process logs which filter
     * path was taken.
     */
    private static boolean logFilterRules = false;

    private static boolean ImMsgFilter(Message message) {
        // Showing is the default: a disabled switch, a null message, an empty refer or missing
        // other-user info all return true without touching the cache.
        if (!Docker.filterImSwitch) {
            return true;
        }
        if (message == null) {
            return true;
        }

        boolean isShow = true;

        String refer = message.getRefer();
        Message.MessageUserInfo originUserInfo = message.getTalkOtherUserInfo();
        long msgId = message.mMsgId;

        if (!TextUtils.isEmpty(refer) && originUserInfo != null) {
            // A message id of 0 is neither looked up nor stored.
            if (msgId != 0L && useReferCache) {
                LruReferBean lruReferBean = referCache.get(msgId);
                if (lruReferBean != null && lruReferBean.refer != null
                        && lruReferBean.refer.equals(refer)) {
                    return lruReferBean.isShow;
                }
            }

            IMFilter imFilter = AppLike.getInstance().getImFilter();
            if (imFilter == null || !imFilter.isInit()) {
                if (!logFilterRules) {
                    logFilterRules = true;
                    Logger.d(TAG, "use inner filter,current filterVersion is:" + IMFilter.mCurrentVersion);
                }
                isShow = ImMsgFilter.shouldShowTalk(refer, originUserInfo.mUserId, originUserInfo.mUserSource);
            } else {
                if (!logFilterRules) {
                    logFilterRules = true;
                    Logger.d("Dexer", "use filter." + imFilter);
                }
                isShow = imFilter.filter(refer, originUserInfo.mUserId, originUserInfo.mUserSource);
            }

            // Reached on a miss or a changed refer, and the fresh result replaces any older entry
            // for this id.
            if (msgId != 0L && useReferCache) {
                referCache.put(msgId, new LruReferBean(isShow, refer));
            }
        }
        return isShow;
    }

    static void clearReferCache() {
        referCache.evictAll();
    }

    /**
     * 根据消息的refer决定会话列表显示 true 显示会话 false 不显示会话
     */
    public static boolean shouldShowTalk(Message message) {
        return ImMsgFilter(message);
    }

}
