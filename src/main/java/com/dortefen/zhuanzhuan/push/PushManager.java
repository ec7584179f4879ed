/*
 * Chooses and starts push channels, then forwards later push commands to them. initialize stores
 * the context and PushConfig in static fields, saves some ids to shared preferences and can call
 * initServer. initServer gets a channel bit mask on a background thread, from the PushInitFilter
 * or the channel server, and posts chooserPush to the main thread. chooserPush loads each enabled
 * client class by reflection and keeps the PushInterface each register call returns in a static
 * list, which setAlias, subscribe, pausePush and similar methods walk. initialize must run first,
 * because the other calls read those fields.
 */
package com.dortefen.zhuanzhuan.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.zhuanzhuan.push.core.CommonsUtil;
import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushInterface;
import com.dortefen.zhuanzhuan.push.core.PushLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class PushManager {
    /**
     * Filled only by successful register calls and replaced by an empty list on every initialize,
     * so commands sent before chooserPush runs reach no channel.
     */
    private static List<PushInterface> interfaces;
    static PushConfig mPushConfig;
    static Context mContext;

    /**
     * The channel bit mask chosen by initServer; -1 makes chooserPush do nothing. It is written on
     * the worker thread and read in the task posted to the main thread.
     */
    private static int state = -1;

    public static void initialize(Context context, PushConfig pushConfig, boolean immediately){
        mContext = context;
        mPushConfig = pushConfig;
        // The list is created before the null check, so the forwarding methods iterate an empty
        // list even when no config was given.
        interfaces = new ArrayList<>();
        if(mPushConfig == null){
            Log.e(PushConstants.TAG,"PushConfig is null");
            return;
        }
        SharedPreferences sp = CommonsUtil.getSp(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("devices_id",pushConfig.devicesID);
        editor.putString("push_id",pushConfig.pushId);
        editor.putString("alias",pushConfig.alias);
        // apply() commits the edits in the background without blocking the caller.
        editor.apply();

        // When immediately is false, initServer must be called later for any channel to start.
        if(immediately){
            PushManager.initServer();
        }
    }



    public static void initServer() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A negative value raises this thread's priority above the default of 0.
                        android.os.Process.setThreadPriority(-4);
                        CommonsUtil util = new CommonsUtil();
                        // Base parameters come from CommonsUtil; pushId and special are added
                        // under the keys appid and special only when they are non-empty.
                        Map<String, String> params = util.requestParams(mContext, mPushConfig.devicesID);

                        if (!TextUtils.isEmpty(mPushConfig.pushId)) {
                            params.put("appid", mPushConfig.pushId);
                        }

                        if (!TextUtils.isEmpty(mPushConfig.special)) {
                            params.put("special", mPushConfig.special);
                        }
                        // When a filter is present, it replaces the network request entirely, and
                        // its return value becomes the channel mask.
                        if (mPushConfig.mPushInitFilter != null) {
                            state = mPushConfig.mPushInitFilter.filterRequest(params);
                        } else {
                            // fetchServer returns -1 when offline; that value is stored like any
                            // other and makes chooserPush skip all channels.
                            state = fetchServer("http://channel.example/getchannel", params);
                        }
                        CommonsUtil.putInt(mContext, "push_channel_v1", state);
                    } catch (Exception e) {
                        //失败时使用上次保存的通道
                        e.printStackTrace();
                        // The fallback reads the key push_channel_last_v1, not push_channel_v1,
                        // and defaults to 1, so only bit 0x1 is set.
                        state = CommonsUtil.getInt(mContext, "push_channel_last_v1", 1);
                    } finally {
                        PushLog.e(PushConstants.TAG, "state = " + state);
                        // Posting from finally means chooserPush runs on the main thread whether
                        // the lookup succeeded or fell back.
                        Handler handle = new Handler(Looper.getMainLooper());
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                chooserPush(state);
                            }
                        });
                    }
                }
            }).start();
        }catch (Exception e){
            //失败时使用上次保存的通道
            e.printStackTrace();
            // Reached only if creating or starting the thread throws; the same fallback then runs
            // on the calling thread.
            state = CommonsUtil.getInt(mContext, "push_channel_last_v1", 1);
            Handler handle = new Handler(Looper.getMainLooper());
            handle.post(new Runnable() {
                @Override
                public void run() {
                    chooserPush(state);
                }
            });
        }
    }


    /**
     * Returns the server's push_type as the channel mask, -1 when no network is connected, and 1
     * when the response is null, empty or does not start with "{". Exceptions from the post or
     * from JSON parsing propagate to initServer's fallback.
     */
    private static int fetchServer(String address, Map<String, String> params) throws Exception {
        ConnectivityManager connectivityManager = null;
        connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
        if (netinfo != null && netinfo.isConnected()) {
            Map<String, String> tmp = params;
            if (mPushConfig.mPushInitFilter != null) {
                // The filter may rewrite the parameters before they are sent; without a filter,
                // the map is sent as built.
                tmp = mPushConfig.mPushInitFilter.filterRequestParams(params);
            }
            String response = PushNetHelper.post(address, tmp);
            if (response != null && response.length() > 0 && response.startsWith("{")) {
                JSONObject object = new JSONObject(response);
                // A missing push_type gives 1. Example: {"push_type":4352} is 0x1100, which sets
                // bits 0x100 and 0x1000, and a filter can still remap it below.
                int pushType = object.optInt("push_type", 1);
                String timestamp = object.optString("timestamp", "");

                if (mPushConfig.mPushInitFilter != null) {
                    pushType = mPushConfig.mPushInitFilter.filterResponse(pushType);
                }
                // Saved as "" when the response has no timestamp field.
                CommonsUtil.putString(mContext, "timestamp", timestamp);
                return pushType;
            }
        } else {
            PushLog.e(PushConstants.TAG, "network not connected");
            return -1;
        }
        return 1;
    }

    /**
     * Example: pushType 0x1001 sets the 0x1 and 0x1000 bits, so it starts the XMPushClient and
     * GTPushClient classes, removes the stored hw tokens from preferences and creates a latch with
     * a count of 2. For every bit that is clear, the stored tokens of that channel are removed.
     */
    static void chooserPush(int pushType) {
        if (pushType != -1) {
            // 按位判断开启的通道：小米 0x1，华为 0x100，个推 0x1000
            int hasChannel = 0;
            boolean hasXiaoMi = false;
            boolean hasHw = false;
            boolean hasGt = false;
            if ((pushType & 1) != 0) {
                hasChannel++;
                hasXiaoMi = true;
            } else {
                CommonsUtil.getSp(mContext).edit().remove("xm_token").remove("xm_token_last_v1").apply();
            }
            if ((pushType & 0x100) != 0) {
                hasChannel++;
                hasHw = true;
            } else {
                CommonsUtil.getSp(mContext).edit().remove("hw_token").remove("hw_token_last_v1").apply();
            }

            if ((pushType & 0x1000) != 0) {
                hasChannel++;
                hasGt = true;
            } else {
                CommonsUtil.getSp(mContext).edit().remove("gt_token").remove("gt_token_last_v1").apply();
            }


            //如果全部关闭
            if (hasChannel == 0) {
                // A mask with none of the three bits, for example 0x10, still starts XMPushClient,
                // with a latch count of 1.
                hasChannel = 1;
                hasXiaoMi = true;
                PushLog.w(PushConstants.TAG, "channel is null , init by def channel xiaomi");
            }
            // The latch holds one count per channel being started. A failed registration counts
            // down at once, so no count is left for a channel that never started.
            CommonsUtil.countDownLatch = new CountDownLatch(hasChannel);

            // The token event is posted before any channel registers.
            PushNetHelper.postTokenEvent(mContext, mPushConfig.pushId, mPushConfig.devicesID);
            if (hasXiaoMi) {
                boolean ok = registerMiPush(
                        "com.dortefen.zhuanzhuan.push.xiaomi.XMPushClient",
                        mContext,
                        mPushConfig.appID,
                        mPushConfig.appKey);
                if (ok) {
                    PushLog.i(PushConstants.TAG, "start xiaomi success");
                } else {
                    PushLog.w(PushConstants.TAG, "start xiaomi fail");
                    if (CommonsUtil.countDownLatch != null) {
                        CommonsUtil.countDownLatch.countDown();
                    }
                }
            }
            if (hasHw) {
                boolean ok = registerHwPush("com.dortefen.zhuanzhuan.push.huawei.HWPushClient", mContext);
                if (ok) {
                    PushLog.i(PushConstants.TAG, "start hawei success");
                } else {
                    PushLog.w(PushConstants.TAG, "Start hawei fail");
                    if (CommonsUtil.countDownLatch != null) {
                        CommonsUtil.countDownLatch.countDown();
                    }
                }
            }

            if (hasGt) {
                // registerHwPush is used here too; it only looks up a static register(Context)
                // method on the named class.
                boolean ok = registerHwPush("com.dortefen.zhuanzhuan.push.getui.GTPushClient", mContext);
                if (ok) {
                    PushLog.i(PushConstants.TAG, "start gt success");
                } else {
                    PushLog.w(PushConstants.TAG, "Start gt fail");
                    if (CommonsUtil.countDownLatch != null) {
                        CommonsUtil.countDownLatch.countDown();
                    }
                }
            }
        }
    }

    /**
     * Loads the class by name and invokes its static register(Context, String, String). Reflection
     * failures, including exceptions thrown inside register and wrapped in
     * InvocationTargetException, return false. If register returns something that is not a
     * PushInterface, the call still counts as success but adds nothing to interfaces.
     */
    static boolean registerMiPush(String classn, Context context, String appID, String appKey) {
        boolean found = true;
        try {
            Class<?> clent = Class.forName(classn);
            Method method = clent.getMethod("register", Context.class, String.class, String.class);
            Object obj = method.invoke(null, context, appID, appKey);
            if (obj instanceof PushInterface) {
                interfaces.add((PushInterface) obj);
            }
            PushLog.d(PushConstants.TAG, "register xm success");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            found = false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            found = false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            found = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            found = false;
        }
        return found;
    }

    /**
     * Works like registerMiPush, but looks up a register method that takes only a Context.
     */
    static boolean registerHwPush(String classn, Context context) {
        boolean found = true;
        try {
            Class<?> clent = Class.forName(classn);
            Method method = clent.getMethod("register", Context.class);
            Object obj = method.invoke(null, context);
            if (obj instanceof PushInterface) {
                interfaces.add((PushInterface) obj);
            }
            PushLog.d(PushConstants.TAG, "register hw success");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            found = false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            found = false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            found = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            found = false;
        }

        return found;
    }


    public static void
    setDebug(boolean debug) {
        PushConstants.DEBUG = debug;
    }

    /**
     * Records the alias in the config first, then forwards it to every registered channel,
     * skipping null entries.
     */
    public static void setAlias(Context context, String alias, String topicId) {
        mPushConfig.alias = alias;
        for (PushInterface in : interfaces) {
            if (in != null)
                in.setAlias(context, alias, topicId);
        }
    }

    /**
     * Unlike setAlias, this leaves the alias stored in the config unchanged.
     */
    public static void unsetAlias(Context context, String alias, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.unsetAlias(context, alias, topicId);
        }
    }

    private static void setUserAccount(Context context, String userAccount, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.setUserAccount(context, userAccount, topicId);
        }
    }

    private static void unsetUserAccount(Context context, String userAccount, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.unsetUserAccount(context, userAccount, topicId);
        }
    }

    /**
     * Forwards to each registered channel in registration order; with no channel registered, it
     * does nothing.
     */
    public static void subscribe(Context context, String topic, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.subscribe(context, topic, topicId);
        }
    }

    public static void unSubscribe(Context context, String topic, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.unSubscribe(context, topic, topicId);
        }
    }

    public static void pausePush(Context context, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.pausePush(context, topicId);
        }
    }

    public static void resumePush(Context context, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.resumePush(context, topicId);
        }
    }

    /**
     * Start and end hours and minutes are passed unchanged to every channel.
     */
    private static void setAcceptTime(Context context, int startH, int startM, int endH, int endM, String topicId) {
        for (PushInterface in : interfaces) {
            if (in != null)
                in.setAcceptTime(context, startH, startM, endH, endM, topicId);
        }
    }


    @Nullable
    public static String getProcessName(Context context) {
        if (context == null) return null;
        return context.getPackageName() + ":pushservice";
    }
}
