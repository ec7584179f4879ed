/*
 * Wraps the camera push presenter as a process-wide singleton that tracks three on/off switches
 * (beauty, filter, flash) and the current Filter. Each beauty or filter switch method picks one
 * effect config from the current filter, the default filter or the beauty asset, based on the
 * other switch. It passes that config to loadEffectConfig, tells the view cast to IWBLivePushView,
 * and then flips its own flag. Filter stepping and the default filter come from
 * WBLiveChangeFilter, which initLiveChangeFilter creates. onDestroy clears the singleton so the
 * next getInstance builds a new one.
 */
package com.dortefen.client.module.video.live.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvelor.pusherwrapper.PusherPresenter;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.filter.Filter;
import com.dortefen.client.module.video.live.filter.WBLiveChangeFilter;
import com.dortefen.client.module.video.live.listener.IChangeFilter;
import com.dortefen.client.module.video.live.listener.IWBLivePushView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class WBLivePusherPresenter extends PusherPresenter {
    private static final String LOG_TAG = "LivePush_WBLivePusherPresenter";

    /**
     * Shared instance, reset to null in onDestroy.
     */
    private static WBLivePusherPresenter mInstance;
    private static final String NO_FILTER = "nofilter";
    private WBLiveChangeFilter mWBLiveChangeFilter;
    private Context mContext;
    /**
     * Read by changeFilter and by each switch method to choose between beautyEffectJson and
     * effectJson, so it must match what is currently loaded.
     */
    public boolean isLiveBeautyOpen = true; // 美颜默认开启
    public boolean isLiveFilterOpen = true;// 滤镜默认开启
    public boolean isLiveFlashOpen = false;// 闪光灯默认关闭
    private Filter mFilter;
    private JSONObject beautyJson = null;

    private WBLivePusherPresenter(Context context, boolean isCameraFront) {
        super(isCameraFront);
        // Keeps the application context, not the caller's, because the singleton outlives any one
        // screen.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Double-checked creation: the arguments are used only when no instance exists, and later
     * calls return the existing presenter and ignore them.
     */
    public static WBLivePusherPresenter getInstance(Context context, boolean isCameraFront) {
        if (mInstance == null) {
            synchronized (WBLivePusherPresenter.class) {
                if (mInstance == null) {
                    mInstance = new WBLivePusherPresenter(context, isCameraFront);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void setQualityParam(String channel_id, String device_id, String dev_sdk_version, String app_id, String app_ver, String app_name, String user_id) {
        super.setQualityParam(channel_id, device_id, dev_sdk_version, app_id, app_ver, app_name, user_id);
        Logger.d(LOG_TAG, "setQualityParam channel_id:" + channel_id);
    }

    @Override
    public void startLivePush(String url) {
        Logger.d(LOG_TAG, "startLivePush url:" + url);
        super.startLivePush(url);
    }

    @Override
    public void stopLivePush() {
        Logger.d(LOG_TAG, "stopLivePush");
        super.stopLivePush();
    }

    @Override
    public void onResume() {
        Logger.d(LOG_TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger.d(LOG_TAG, "onPause");
        setPauseImage();
        super.onPause();
    }

    /**
     * Must run before onBeautyClosed or onFilterClosed is reached with a filter set, since those
     * read the default filter from this object; nextFilter and preFilter do nothing while it is
     * null.
     */
    public void initLiveChangeFilter(IChangeFilter iChangeFilter) {
        mWBLiveChangeFilter = new WBLiveChangeFilter(mContext, iChangeFilter);
    }

    /**
     * Re-reads and re-parses the asset on every call; if reading or parsing throws, the exception
     * is printed and the last successfully parsed object (or null) is returned.
     */
    public JSONObject getBeautyJsonString(Context context) {
        try {
            String json = getJson("live_recorder_beauty.json", context);
            beautyJson = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beautyJson;
    }

    // 读取assets中的文件内容，读取失败返回null
    public String getJson(String fileName, Context context) {
        String json = null;
        InputStream stream = null;
        try {
            stream = context.getResources().getAssets()
                    .open(fileName);
            // Sizes the buffer from available() and decodes the bytes with the platform default
            // charset.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            json = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * A null filter is ignored, so the current filter and its loaded effect stay unchanged.
     */
    public void setFilter(Filter filter) {
        if (filter != null) {
            this.mFilter = filter;
            changeFilter();
        }
    }

    public Filter getmFilter() {
        return mFilter;
    }

    /**
     * Picks the config only from isLiveBeautyOpen, not isLiveFilterOpen; any exception, including
     * from the view cast, is caught and printed so it does not reach the caller.
     */
    public void changeFilter() {
        if (mFilter != null) {
            try {
                if (isLiveBeautyOpen) {
                    loadEffectConfig(mFilter.beautyEffectJson, mFilter.name);
                } else {
                    loadEffectConfig(mFilter.effectJson, mFilter.name);
                }
                ((IWBLivePushView) mView).onFilterChanged(mFilter.name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换美颜开关
     */
    public void beautyClick() {
        if (isLiveBeautyOpen) {
            onBeautyClosed();
        } else {
            onBeautyOpen();
        }
    }

    /**
     * 切换滤镜开关
     */
    public void filterClick() {
        if (isLiveFilterOpen) {
            onFilterClosed();
        } else {
            onFilterOpen();
        }
    }

    /**
     * 切换闪光灯开关
     */
    public void flashClick() {
        isLiveFlashOpen = !isLiveFlashOpen;
        flashLamp();
    }

    //关闭美颜
    public void onBeautyClosed() {
        // With no view the method does nothing, and the flag stays unchanged as well.
        if (mView != null) {
            //当前滤镜为空则不加载任何效果
            if (mFilter == null) {
                loadEffectConfig(null, NO_FILTER);
            } else {
                //开启滤镜加载当前滤镜（无美颜），关闭滤镜加载默认滤镜（无美颜）
                if (isLiveFilterOpen) {
                    loadEffectConfig(mFilter.effectJson, mFilter.name);
                } else {
                    loadEffectConfig(mWBLiveChangeFilter.getDefaultFilter().effectJson, mWBLiveChangeFilter.getDefaultFilter().name);
                }
            }
            ((IWBLivePushView) mView).onOpenBeautyChanged(false);
            isLiveBeautyOpen = false;
        }
    }

    //打开美颜
    public void onBeautyOpen() {
        if (mView != null) {
            //当前滤镜为空则加载默认美颜配置
            if (mFilter == null) {
                // The asset config is loaded under the effect name "beautyfilter", not under a
                // Filter's name.
                loadEffectConfig(getBeautyJsonString(mContext), "beautyfilter");
            } else {
                //开启滤镜加载当前滤镜对应的美颜配置，关闭滤镜加载默认美颜配置
                if (isLiveFilterOpen) {
                    loadEffectConfig(mFilter.beautyEffectJson, mFilter.name);
                } else {
                    loadEffectConfig(getBeautyJsonString(mContext), "beautyfilter");
                }
            }
            ((IWBLivePushView) mView).onOpenBeautyChanged(true);
            isLiveBeautyOpen = true;
        }
    }

    //关闭滤镜
    public void onFilterClosed() {
        if (mView != null) {
            //当前滤镜为空则不加载任何效果
            if (mFilter == null) {
                // Unlike onFilterOpen, having no current filter loads no effect here even when
                // beauty is on.
                loadEffectConfig(null, NO_FILTER);
            } else {
                //开启美颜加载默认滤镜的美颜配置，关闭美颜加载默认滤镜配置
                if (isLiveBeautyOpen) {
                    loadEffectConfig(mWBLiveChangeFilter.getDefaultFilter().beautyEffectJson, mWBLiveChangeFilter.getDefaultFilter().name);
                } else {
                    loadEffectConfig(mWBLiveChangeFilter.getDefaultFilter().effectJson, mWBLiveChangeFilter.getDefaultFilter().name);
                }
            }
            ((IWBLivePushView) mView).onOpenFilterChanged(false);
            isLiveFilterOpen = false;
        }
    }

    //打开滤镜
    public void onFilterOpen() {
        if (mView != null) {
            //当前滤镜为空则加载默认美颜配置
            if (mFilter == null) {
                // With no current filter this loads the beauty asset whether or not beauty is on.
                loadEffectConfig(getBeautyJsonString(mContext), "beautyfilter");
            } else {
                //开启美颜加载当前滤镜对应的美颜配置，关闭美颜加载当前滤镜配置
                if (isLiveBeautyOpen) {
                    loadEffectConfig(mFilter.beautyEffectJson,mFilter.name );
                } else {
                    loadEffectConfig(mFilter.effectJson, mFilter.name);
                }
            }
            ((IWBLivePushView) mView).onOpenFilterChanged(true);
            isLiveFilterOpen = true;
        }
    }

    public void nextFilter() {
        // Both the switcher and a current filter are required; the current filter is passed as the
        // starting point.
        if (mWBLiveChangeFilter != null && mFilter != null) {
            mWBLiveChangeFilter.nextFilter(mFilter);
        }
    }

    public void preFilter() {
        if (mWBLiveChangeFilter != null && mFilter != null) {
            mWBLiveChangeFilter.preFilter(mFilter);
        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel and inSampleSize 2 halves each side, so a 720x1280 drawable
     * decodes to 360x640, or 460,800 bytes.
     */
    private void setPauseImage() {
        Logger.d(LOG_TAG, "setPauseImage");
        if (mView != null) {
            Resources res = mView.getActivity().getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.live_push_pause, options);
            // Hands the bitmap to the inherited setPauseImage(Bitmap) overload; onPause calls this
            // before the superclass pause.
            setPauseImage(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        Logger.d(LOG_TAG, "onDestroy");
        super.onDestroy();
        // Clearing the static reference lets the next getInstance create a fresh presenter with
        // new context and camera arguments.
        mInstance = null;
        mContext = null;
    }
}
