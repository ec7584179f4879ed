/*
 * Reads advertisement entries by type and decides whether each one is shown, then turns a click
 * into navigation. getAdvertisement parses a JSON entry from preferences and keeps it only if it
 * is switched on. isShow combines that entry with a close time that saveCloseTime stores per type
 * and per user. initOperationsAd3 applies both to the "banner" type: it reveals the banner views,
 * loads the image, sends clicks to handlerClick and records a close time when the banner is
 * dismissed. handlerClick opens web links in OperationsActivity and maps "bjob:" links to app
 * screens. setObject and getObject are a separate pair that keep one Java-serialized object as
 * Base64 text.
 */
package com.dortefen.bangjob.common.utils.operations;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.OperationsActivity;
import com.dortefen.bangjob.job.activity.JobCirclePublishActivity;
import com.dortefen.bangjob.job.activity.JobCompanyDetailActivity;
import com.dortefen.bangjob.job.activity.JobInterestMeActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobPersonalCreateActivity;
import com.dortefen.bangjob.job.activity.JobTalentSearchActivity;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class OperationsUtils {

    private static final String TAG = "OperationsUtils";

    /**
     * Private preferences file that only setObject and getObject use.
     */
    private static final String NAME = "Operations_Config";

    /**
     * Key for the Base64 object in setObject and getObject. getAdvertisement also uses it as a
     * prefix with the type appended directly, giving for example "operations_config_keybanner".
     */
    public static final String OPERATIONS_CONFIG_KEY = "operations_config_key";

    /**
     * Close-time keys are built as prefix + "_" + type + "_" + uid, for example
     * "operations_close_time_key_banner_42" for uid 42.
     */
    public static final String OPERATIONS_CLOSE_TIME_KEY = "operations_close_time_key";

    public OperationsUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Serializes the object, Base64-encodes the bytes and commits the result under
     * OPERATIONS_CONFIG_KEY, replacing any earlier value. A null context falls back to the
     * application. A non-Serializable object makes writeObject throw; the error is logged and
     * nothing is stored.
     */
    public static void setObject(Context context, Object object) {
        context = context == null ? App.getApp() : context;

        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            //创建对象输出流，并封装字节流
            out = new ObjectOutputStream(baos);
            //将对象写入字节流
            out.writeObject(object);
            //将字节流编码成base64的字符窜
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(OPERATIONS_CONFIG_KEY, objectVal);
            // commit writes synchronously on the calling thread.
            editor.commit();
        } catch (Exception e) {
            Logger.e(TAG, e, e);
        } finally {
            try {
                //关闭流
                if (baos != null) {
                    baos.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                Logger.e(TAG, e, e);
            }
        }
    }

    /**
     * 从SharedPreferences中读取setObject保存的对象
     */
    private static <T> T getObject(Context context) {
        // Unlike setObject, a null context is not replaced here. The method returns null when the
        // key is absent or when deserialization fails; those errors are logged. The cast to T is
        // unchecked, so a type mismatch only fails at the caller's assignment.
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);

        Object object = null;

        if (sp.contains(OPERATIONS_CONFIG_KEY)) {
            String objectVal = sp.getString(OPERATIONS_CONFIG_KEY, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            //一样的，读取也要创建两个流
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);

                object = ois.readObject();
            } catch (StreamCorruptedException e) {
                Logger.e(TAG, e, e);
            } catch (IOException e) {
                Logger.e(TAG, e, e);
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, e, e);
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }

                    if (ois != null) {
                        ois.close();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e, e);
                }
            }
        }
        return (T) object;
    }

    /**
     * A null or empty type returns null without a lookup.
     */
    public static Advertisement getAdvertisement(String type) {
	    if (StringUtils.isNullOrEmpty(type)) {
		    return null;
	    }
        String key = OPERATIONS_CONFIG_KEY + type;
        // The JSON string is read through SharedPreferencesUtil, not from the private file used by
        // setObject.
        String jsonStr = SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).getString(key);
        try {
            Advertisement advertisement = JsonUtils.getDataFromJson(jsonStr, Advertisement.class);
            // Returns null both for an entry that is switched off and for one that fails to parse,
            // so callers cannot tell the two apart.
            return advertisement != null && "1".equals(advertisement.getOn()) ? advertisement : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCloseTime(Context context, String type) {
        context = context == null ? App.getApp() : context;
        // Including the uid in the key means one account's close does not hide the ad for another
        // account on the same device.
        String uid = String.valueOf(User.getInstance().getUid());
        SharedPreferencesUtil.getInstance(context).setLong(OPERATIONS_CLOSE_TIME_KEY + "_" + type + "_" + uid, System.currentTimeMillis());

     }

    /**
     * Returns true when the ad is on and it has never been closed (stored time 0), or when
     * interval hours have passed since the last close. After a close, a null interval keeps the ad
     * hidden. An unparseable interval leaves 0 hours, so the ad shows again at once.
     */
    public static boolean isShow(String type) {
        String uid = String.valueOf(User.getInstance().getUid());
        long closeTime = SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).getLong(OPERATIONS_CLOSE_TIME_KEY + "_" + type+"_" + uid, 0);
        Advertisement operations = getAdvertisement(type);
        if (operations != null && "1".equals(operations.getOn())) {
            if (closeTime == 0) {
                return true;
            } else {
                String interval = operations.getInterval();
                if (interval == null) {
                    return false;
                }
                long intervalHours = 0L;
                try {
                    intervalHours = Long.parseLong(interval);
                } catch (Exception e) {
                    Logger.e(TAG, e, e);
                }
                // Converts hours to milliseconds: 60 × hours × 60 × 1000. Example: closed at T
                // with interval "24" gives T + 86,400,000 ms.
                long timeLimit = closeTime + 60L * intervalHours * 60L * 1000L;

                return timeLimit <= System.currentTimeMillis();
            }
        }
        return false;
    }

    /**
     * Does nothing unless the banner entry is on and isShow allows it. Each view is looked up in
     * the given view and skipped if missing. The layout is only ever made visible here, so its
     * hidden state must come from the layout itself.
     */
    public static void initOperationsAd3(final Context context, View view) {
        Advertisement advertisement = getAdvertisement("banner");
        if (advertisement == null || !"1".equals(advertisement.getOn())) {
            return;
        }
        // Copied into finals so the anonymous listeners below can capture them.
        final String picUrl = advertisement.getPicUrl();
        final String linkUrl = advertisement.getLinkUrl();
        final String version = advertisement.getVersion();

        if (isShow("banner")) {
            final ViewGroup mOperationsLayout = (ViewGroup) view.findViewById(R.id.operations_layout);
            SimpleDraweeView mOperationsView = (SimpleDraweeView) view.findViewById(R.id.operations_image);

            if (mOperationsLayout != null) {
                mOperationsLayout.setVisibility(View.VISIBLE);
            }
            if (mOperationsView != null) {
                // The image loads only for an http or https picUrl, but the click listener is
                // attached either way.
                if (StringUtils.isHttpOrHttpsUrl(picUrl)) {

                    FrescoUtils.displayImageStretchHeight(picUrl, mOperationsView, new BaseControllerListener<ImageInfo>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // The show event is traced once a final image with non-null info has
                            // been set.
                            if (imageInfo != null) {
                                Logger.trace(ReportLogData.BJOB_XXL_XIAOXLBANNER_SHOW);
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {


                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                        }
                    });
                }

                mOperationsView.setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // This link already carries the city parameter when it is a web URL,
                        // because setLinkUrl added it.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            handlerClick(context, linkUrl, "banner");
                            Logger.trace(ReportLogData.BJOB_XXL_XIAOXLBANNER_CLICK);
                        }
                    }
                });
            }
            IMImageView mOperationsCancel = (IMImageView) view.findViewById(R.id.operations_cancel);

            if (mOperationsCancel != null) {
                mOperationsCancel.setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View view) {

                        // The close time is saved only when the layout was found. After a close,
                        // the next call to this method keeps the banner hidden until the interval
                        // has passed.
                        if (mOperationsLayout != null) {
                            mOperationsLayout.setVisibility(View.GONE);
                            OperationsUtils.saveCloseTime(App.getApp(), "banner");
                        }
                    }
                });
            }
        }

    }

    /**
     * 根据key从url中获取参数
     */
    public static String getParamFromRul(String url, String key) {
        try {
            if (url == null || url.length() == 0) {
                return null;
            }
            int indexQuestionMark = url.indexOf('?');
            if (indexQuestionMark == -1) {
                return null;
            }
            String queryString = url.substring(indexQuestionMark + 1, url.length());
            Map<String, String[]> params;
            params = getParamsMap(queryString, "utf-8");

            String[] paramsVal = params.get(key);
            if (paramsVal == null || paramsVal.length == 0) {
                return null;
            }

            return paramsVal[0];    //默认返回数组第一个，url中可以有重复参数，暂时不考虑并不处理
        } catch (Exception e) {
            Logger.e("Operations", "parse url fail ", e);
        }

        return null;
    }
    /**
     * Splits the query on '&', then each piece on '='. Only the text between the first and second
     * '=' becomes the value, so "t=a=b" gives "a". Names are not decoded. Repeated names collect
     * their values in order of appearance.
     */
    private static Map<String, String[]> getParamsMap(String queryString, final String enc) {
        Map<String, String[]> params;
        params = new HashMap<String, String[]>();
        if (queryString != null && queryString.length() > 0) {
            int ampersandIndex, lastAmpersandIndex = 0;
            do {
                // indexOf returns -1 when no '&' remains, so +1 yields 0 and ends the loop after
                // this final piece. Example: for "a=1&b=2", the first pass takes "a=1" and moves
                // to 4. The second pass finds no '&' and takes "b=2".
                ampersandIndex = queryString.indexOf('&', lastAmpersandIndex) + 1;
                String subStr;
                if (ampersandIndex > 0) {
                    subStr = queryString.substring(lastAmpersandIndex, ampersandIndex - 1);
                    lastAmpersandIndex = ampersandIndex;
                } else {
                    subStr = queryString.substring(lastAmpersandIndex);
                }
                String[] paramPair, values, newValues;
                paramPair = subStr.split("=");
                String name = paramPair[0];
                String value;
                if (paramPair.length == 1) {
                    // A piece with no '=' maps to an empty value. An empty piece, as in "a&&b",
                    // maps to the name "".
                    value = "";
                } else {
                    value = paramPair[1];
                }

                try {
                    // Decoding turns '+' into a space and %XX escapes into characters. An
                    // unsupported encoding leaves the raw value in place.
                    value = URLDecoder.decode(value, enc);
                } catch (UnsupportedEncodingException ignored) {
                }

                if (params.containsKey(name)) {
                    values = params.get(name);
                    int len = values.length;
                    // Grows the array by one and copies the old values, so the first occurrence
                    // stays at index 0.
                    newValues = new String[len + 1];
                    System.arraycopy(values, 0, newValues, 0, len);
                    newValues[len] = value;
                } else {
                    newValues = new String[1];
                    newValues[0] = value;
                }

                params.put(name, newValues);
            } while (ampersandIndex > 0);
        }
        return params;
    }

    /**
     * Does nothing for a null context or an empty link. Web links open OperationsActivity with the
     * link and type as extras. "bjob:joblist" and "bjob:resume" must match exactly, while later
     * branches match any link containing the text. The first matching branch wins, and unmatched
     * links are ignored.
     */
    public static void handlerClick(Context context, String linkUrl, String advertisement_type) {
        if (context == null || StringUtils.isNullOrEmpty(linkUrl)) {
            return;
        }
        if (StringUtils.isHttpOrHttpsUrl(linkUrl)) {
            Intent intent = new Intent(context, OperationsActivity.class);
            intent.putExtra("link_url", linkUrl);
            intent.putExtra("advertisement_type", advertisement_type);
            context.startActivity(intent);
        } else if (linkUrl.equals("bjob:joblist")) {
            // The flags are set on the user's job cache before the main screen starts, so that
            // screen can read them when it opens.
            User.getInstance().getJobCache().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
            gotoWorkbench(context);
        } else if (linkUrl.equals("bjob:resume")) {
            context.startActivity(new Intent(context, JobTalentSearchActivity.class));
        } else if (linkUrl.contains("bjob:talent")) {
            User.getInstance().getJobCache().mSkipToTalent = true;
            gotoWorkbench(context);
        } else if (linkUrl.contains("bjob:circlepublish")) {
            context.startActivity(new Intent(context, JobCirclePublishActivity.class));
        } else if (linkUrl.contains("bjob:workbench")) {
            User.getInstance().getJobCache().mSkipToWorkbenck = true;
            gotoWorkbench(context);
        } else if (linkUrl.contains("bjob:manager")) {
            User.getInstance().getJobCache().mSkiptoManage = true;
            gotoWorkbench(context);
        } else if (linkUrl.contains("bjob:me")) {
            User.getInstance().getJobCache().mSkipToSettint = true;
            gotoWorkbench(context);
        }else if (linkUrl.contains("bjob:checkphone")) {
            context.startActivity(new Intent(context, JobInterestMeActivity.class));
        }else if (linkUrl.contains("bjob:footprint")) {
            context.startActivity(new Intent(context, JobInterestMeActivity.class));
        }else if (linkUrl.contains("bjob:company")) {
            // Chooses the company detail screen only when createqy equals "1"; otherwise it opens
            // the personal create screen.
            if(User.getInstance().getJobUserInfo().getCreateqy().equals("1")){
                context.startActivity(new Intent(context, JobCompanyDetailActivity.class));
            }else{
                context.startActivity(new Intent(context, JobPersonalCreateActivity.class));
            }

        }

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing JobMainInterfaceActivity in
     * the task instead of stacking a new copy over them.
     */
    private static void gotoWorkbench(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, JobMainInterfaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Looks up the enabled entry for advType and follows its link. It does nothing if the entry is
     * off, missing or has no link. isShow is not consulted here.
     */
    public static void handlerClick(Context context, String advType) {
        Advertisement advertisement = getAdvertisement(advType);
        if (advertisement != null && advertisement.getLinkUrl() != null) {
            handlerClick(context, advertisement.getLinkUrl(), advType);
        }
    }
}
