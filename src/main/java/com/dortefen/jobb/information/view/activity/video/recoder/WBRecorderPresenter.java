/*
 * Adds a beauty-effect toggle on top of the recorder presenter. onCreate loads a beauty effect
 * JSON from assets and switches beauty on. Each toggle picks either the plain or the beauty
 * variant of the chosen filter, or the asset effect when no filter is set. It applies that choice
 * through loadJsonClick, records it in mCurrentFilter and tells the IWBRecorderView.
 * updateRecorderParams reapplies mCurrentFilter after the superclass runs, and it tells the view
 * whether a real filter is active.
 */
package com.dortefen.jobb.information.view.activity.video.recoder;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.zenvelor.recorder.wrapper.RecorderPresenter;
import com.dortefen.jobb.information.view.activity.video.recoder.commonview.CurrentFilter;
import com.dortefen.jobb.information.view.activity.video.recoder.commonview.Filter;
import com.dortefen.jobb.information.view.activity.video.recoder.commonview.IWBRecorderView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class WBRecorderPresenter extends RecorderPresenter {
    /**
     * beautyClick reads this flag to pick the direction. onBeautyOpen and onBeautyClosed change it
     * only when mView is non-null; otherwise they do nothing.
     */
    public boolean isBeautyOPen = true; // 是否打开美颜特效
    private Filter mFilter;
    private Context mContext;
    /**
     * Holds the effect JSON and name applied by the last toggle, so that updateRecorderParams can
     * apply them again.
     */
    public CurrentFilter mCurrentFilter = new CurrentFilter();// 用于记录当前滤镜

    public WBRecorderPresenter(Context context, long minTime, long maxTime,
                               String savePath, boolean useFrontCamera) {
        super(minTime, maxTime, savePath, useFrontCamera);
        this.mContext = context;
    }

    /**
     * Static, so every instance shares it, and each onCreate reloads it.
     */
    private static JSONObject mBeautyJson; // 美颜滤镜
    private static final String NO_FILTER = "nofilter"; // 没有滤镜的名称字符串

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before onBeautyOpen so that the first open, with no filter chosen, has the asset
        // beauty effect to apply.
        mBeautyJson = getBeautyJsonString(mContext);
        onBeautyOpen();
    }

    // 美颜按钮点击回调
    public void beautyClick() {
        if (isBeautyOPen) {
            onBeautyClosed();
        } else {
            onBeautyOpen();
        }
    }

    protected void onBeautyClosed() {

        // 关闭美颜 (保存关闭状态下的滤镜为mCurrentFilter)
        if (mView != null) {
            // With no filter chosen, closing beauty applies no effect under the NO_FILTER name;
            // otherwise it applies the filter's plain effectJson.
            if (mFilter == null) {
                loadJsonClick(
                        (JSONObject) null, NO_FILTER);
                mCurrentFilter.setEffectJson(null);
                mCurrentFilter.setEffectname(NO_FILTER);
            } else {
                loadJsonClick(
                        mFilter.effectJson, mFilter.name);
                mCurrentFilter.setEffectJson(mFilter.effectJson);
                mCurrentFilter.setEffectname(mFilter.name);
            }
            ((IWBRecorderView) mView).onOpenBeautyChanged(false);
            isBeautyOPen = false;
        }
    }

    protected void onBeautyOpen() {

        // 打开美颜 (保存打开状态下的滤镜为mCurrentFilter)
        if (mView != null) {
            // Without a chosen filter, the asset beauty JSON is applied under "beautyfliter"; with
            // one, the filter's beauty_effectJson is applied under the filter's name.
            if (mFilter == null) {
                loadJsonClick(mBeautyJson,
                        "beautyfliter");
                mCurrentFilter.setEffectJson(mBeautyJson);
                mCurrentFilter.setEffectname("beautyfliter");
            } else {
                loadJsonClick(
                        mFilter.beauty_effectJson, mFilter.name);
                mCurrentFilter.setEffectJson(mFilter.beauty_effectJson);
                mCurrentFilter.setEffectname(mFilter.name);
            }
            ((IWBRecorderView) mView).onOpenBeautyChanged(true);
            isBeautyOPen = true;
        }
    }


    /**
     * Null is ignored, so once a filter is set the no-filter branches are never taken again. The
     * new filter takes effect only at the next beauty toggle, because only the toggles read
     * mFilter.
     */
    public void setFilter(Filter mFilter) {
        if (mFilter != null)
            this.mFilter = mFilter;
    }

    /**
     * Any exception while reading or parsing is caught, including one caused by a null result from
     * getJson, and an empty JSONObject is returned instead.
     */
    public static JSONObject getBeautyJsonString(Context context) {
        JSONObject json = new JSONObject();
        try {
            String file = getJson(
                    "zpb_information_wbvideoapp_recorder_beauty.json", context);
            json = new JSONObject(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it with the platform
     * default charset; returns null when the asset cannot be opened or read.
     */
    public static String getJson(String fileName, Context context) {
        String json = null;
        InputStream is = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            is = assetManager.open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 打开失败时流为空
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;
    }

    @Override
    public void updateRecorderParams() {
        super.updateRecorderParams();
        if (mCurrentFilter != null) {
            // Both NO_FILTER and "无" (meaning none) count as having no filter for the view's
            // indicator.
            if (mCurrentFilter.getEffectname().equals(NO_FILTER)
                    || mCurrentFilter.getEffectname().equals("无")) {
                ((IWBRecorderView) mView).onFilterHave(false);
            } else {
                ((IWBRecorderView) mView).onFilterHave(true);
            }
            loadJsonClick(mCurrentFilter.getEffectJson(),
                    mCurrentFilter.getEffectname());
        }
    }

    @Override
    protected void onCameraSwitched(boolean front) {
        super.onCameraSwitched(front);
    }

}
