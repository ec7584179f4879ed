/*
 * Shows the launch-screen advertisement and drives its countdown, telling an OnSkipHandler when
 * the screen should end. initHolder inflates the layout and builds, without starting, a timer
 * sized from the cached ad duration. The strategy from getShowStrategy then decides whether the ad
 * may show and loads its image through Fresco, starting the countdown only once the image is set
 * or was already shown. The timer's finish, the skip button, ad clicks and close all call onSkip
 * with the ad's duration, and the click and close paths also cancel the timer. Static helpers
 * pre-check the cached ad, fetch a new one into memory and cache, and hold GIFs back until they
 * are prefetched to disk.
 */
package com.dortefen.bangjob.common.operations;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.core.strategy.BaseViewShow;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.operate.AdCache;
import com.dortefen.bangjob.operations.operate.AdCacheAsyn;
import com.dortefen.bangjob.operations.operate.OperationsProxy;
import com.dortefen.bangjob.operations.operate.ProxyResponse;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.operations.view.BaseOperationsView;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

/**
 * desc : 新启动页：
 */
public class OpNewLaunchView extends BaseOperationsView implements View.OnClickListener {

    private static final String TAG = "OpNewLaunchView";
    /**
     * Fallback countdown length in seconds, used when the stored ad has no usable duration.
     */
    private static final int mDefaultTime = 3;
    IMImageView jumpButton;
    RelativeLayout skipView;    // 跳过按钮

    TextView timeView;  // 倒计时文本

    /**
     * Prefix of the shared-preferences key holding the per-day show count as "day:count"; the full
     * key appends "launch", an underscore and the user id.
     */
    public static final String MAX_SHOW_TIME_KEY = "max_show_time_key_";

    /**
     * Seconds that mDownTimer was built for; startCountDown compares the ad's duration to it to
     * decide whether the existing timer can be reused.
     */
    private int loadTime = mDefaultTime;

    /**
     * Picture URL whose image was last set successfully; loadImage skips reloading when the ad's
     * URL matches it and starts the countdown directly.
     */
    private String loadUrl = "";
    OnSkipHandler mOnSkipHandler;
    CountDownTimer mDownTimer;

    public OpNewLaunchView(Context context) {
        super(context);
    }

    public OpNewLaunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpNewLaunchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OpViewHolder initHolder(Context context) {
        // Inflates into this view itself, so the ids looked up below belong to the new_launch_view
        // layout.
        LayoutInflater.from(context).inflate(R.layout.new_launch_view, this);
        SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.new_launch_image);

        jumpButton = (IMImageView) findViewById(R.id.launch_jump_button);
        // The jump button starts visible and animating; loadImage later stops or restarts it
        // depending on whether the ad has a link.
        startJumpButtonAnimate();

        skipView = (RelativeLayout) findViewById(R.id.launch_skip_button);
        skipView.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.launch_skip_time);

        // Duration of the launch ad from memory or disk cache; 0 means no ad or no parsable
        // duration, so the three-second default is used instead.
        int defaultTime = getShowTime(getType());

        if (defaultTime == 0) {
            defaultTime = mDefaultTime;
        }
        loadTime = defaultTime;

        timeView.setText(String.valueOf(defaultTime));
        Logger.dn(TAG,"initHolder");
        // The timer is only created here; startCountDown starts it, or replaces it if the
        // displayed ad turns out to have a different duration.
        mDownTimer = getDownTimer(defaultTime);
        // The holder gets the drawee view as its image, which handleShow requires to be non-null
        // before loading.
        return new OpViewHolder(this, draweeView, null);
    }

    private void startJumpButtonAnimate(){
        jumpButton.setVisibility(VISIBLE);
        // The cast requires the button's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) jumpButton.getBackground();
        animationDrawable.start();
    }

    private void stopJumpButtonAnimate(){
        jumpButton.setVisibility(GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) jumpButton.getBackground();
        animationDrawable.stop();
    }


    /**
     * Ticks once per second to update the remaining-seconds label. The extra 70 ms keeps the
     * integer-division readout on whole numbers: for time 3 the timer runs 3070 ms, so ticks near
     * 3070, 2070 and 1070 ms show 3, 2 and 1, where a tick landing just under a whole second
     * without the margin would show one less.
     */
    private CountDownTimer getDownTimer(int time) {
        Logger.dn(TAG,"[OpNewLaunchView] ==> getDownTimer ::"+time);
        return new CountDownTimer(time * 1000L + 70, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = millisUntilFinished / 1000 + "";
                Logger.dn(TAG,"onTick ==>"+time);
                if (timeView != null) {
                    timeView.setText(time);
                }
            }

            @Override
            public void onFinish() {
                onCountDownFinished();
            }
        };
    }

    /**
     * Sets the label to 0 and reports the skip with the ad's duration in seconds; also reached
     * directly when the ad has no duration.
     */
    private void onCountDownFinished() {
        Logger.dn(TAG,"onFinish ==>");
        if (timeView != null) {
            timeView.setText("0");
        }
        if (mOnSkipHandler != null) {
            mOnSkipHandler.onSkip(getShowTime(getType()));
        }
    }


    /**
     * Picks one of three cases by the ad's parsed duration. Equal to loadTime: the timer from
     * initHolder is reused, checkCountDownTimer rebuilding it only if missing. Different and
     * nonzero: the old timer is cancelled first so two timers never drive the label, then a new
     * one is built; a cached duration of 3 and an ad duration of 5 gives a fresh 5-second timer
     * and loadTime 5. Zero: nothing to count, so the screen ends at once.
     */
    private void startCountDown(final Advertisement ad) {
        final int realTime = getShowTime(ad);
        Logger.dn(TAG,"startCountDown :" + realTime);

        if (realTime == loadTime) {
            checkCountDownTimer(realTime);
            mDownTimer.start();
            if (mOnSkipHandler != null) {   // 有广告开始计时
                mOnSkipHandler.onStartCountDown();
            } else {
                Logger.d(TAG,"mOnSkipHandler is null");
            }
        } else if (realTime != 0) {    // 有广告开始计时
            // 防止重复倒计时
            closeCountDownTimer();
            mDownTimer = getDownTimer(realTime);
            loadTime = realTime;
            mDownTimer.start();
            if (mOnSkipHandler != null) {   // 有广告开始计时
                mOnSkipHandler.onStartCountDown();
            } else {
                Logger.d(TAG,"mOnSkipHandler is null");
            }
        } else {    // 无广告直接跳转
            onCountDownFinished();
        }
    }


    /**
     * Looks in OperationManager's memory first and falls back to the on-disk AdCache, then parses
     * that ad's duration.
     */
    private int getShowTime(String type) {
        Advertisement ad = OperationManager.getInstance(getContext()).getAdvertisement(type);
        if (ad == null) {
            AdCache adCache = AdCache.from(getContext().getApplicationContext());
            ad = adCache.readData(type);
        }

        return getShowTime(ad);
    }

    /**
     * Returns the duration field as whole seconds; a null ad, a null duration or text that is not
     * an integer, such as "3.5", all give 0, which callers treat as no countdown.
     */
    private int getShowTime(Advertisement ad) {
        if (ad == null)
            return 0;
        String showTime = ad.duration;
        int defaultTime = 0;
        if (showTime != null) {
            try {
                defaultTime = Integer.parseInt(showTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultTime;
    }

    /**
     * Enforces the per-day limit in the ad's times field and counts this display as a side effect,
     * so it must run once per show. It returns true, meaning do not show, when no launch ad is
     * found in memory or cache; an empty or non-integer limit means no limit.
     */
    private boolean overMaxShowTimes(Advertisement advertisement) {
        Advertisement ad = OperationManager.getInstance().getAdvertisement("launch");
        if (ad == null) {
            AdCache adCache = AdCache.from(getContext().getApplicationContext());
            ad = adCache.readData("launch");
        }
        if (ad == null) {
            return true;
        }

        String showTimes = advertisement.times;
        if (TextUtils.isEmpty(showTimes)) {
            return false;
        }
        int times = 0;
        try {
            times = Integer.parseInt(showTimes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        long curTime = System.currentTimeMillis();
        SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(getContext());
        // 使用日期作为区分不同天设置的
        String spKey = MAX_SHOW_TIME_KEY + "launch" + "_" + OperationManager.getInstance().getUid();

        String spValue = spUtil.getString(spKey);
        String curTimeStr = DateUtil.formatDateToDay(curTime);
        // An empty stored value starts today's count at 1 and allows the show.
        if (TextUtils.isEmpty(spValue)) {
            spUtil.setString(spKey, curTimeStr + ":" + 1);
            return false;
        }

        // With times = 2: the first show of a day stores "day:1", the second finds 1 < 2 and
        // stores "day:2", the third finds 2 < 2 false and returns true without writing. A
        // malformed count resets to 1 and allows the show.
        String[] spValues = spValue.split(":");
        String beginTime = spValues[0];
        int beginTimes = 0;
        if (curTimeStr.equals(beginTime)) {
            try {
                beginTimes = Integer.parseInt(spValues[1]);
            } catch (Exception e) {
                spUtil.setString(spKey, curTimeStr + ":" + 1);
                e.printStackTrace();
                return false;
            }

            if (beginTimes < times) {
                spUtil.setString(spKey, curTimeStr + ":" + (beginTimes + 1));
                return false;
            } else {
                return true;
            }
        } else {    // 不在同一天可显示 开始重新计数
            spUtil.setString(spKey, curTimeStr + ":" + 1);
            return false;
        }
    }

    /**
     * The handler receives every end-of-screen signal from this view; while it is null those
     * signals are only logged.
     */
    public void setOnSkipHandler(OnSkipHandler handler) {
        mOnSkipHandler = handler;
    }

    /**
     * Implemented by the host of this view. onSkip receives the ad's duration in seconds as
     * returned by getShowTime, 0 when none; onStartCountDown fires each time a countdown starts
     * for a displayed ad.
     */
    public interface OnSkipHandler {
        void onSkip(long loadTime);

        void onStartCountDown();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        int viewId = v.getId();
        // Only the skip button registers this view as listener; the jump button gets its own
        // lambda in handleShow.
        if (viewId == R.id.launch_skip_button) {
            if (mOnSkipHandler != null) {
                mOnSkipHandler.onSkip(getShowTime(getType()));
            } else {
                Logger.d(TAG,"skip btn --> mOnSkipHandler is null");
            }

            // Cancelled after notifying so the timer cannot later reach onFinish and report the
            // skip a second time.
            closeCountDownTimer();
        }
    }

    /**
     * Ad clicks end the launch screen like the skip button: report the skip, then cancel the
     * timer.
     */
    @Override
    public void onOpClick(String type) {
        super.onOpClick(type);
        Logger.dn(TAG,"[OpNewLaunchView] onOpClick ");
        if (mOnSkipHandler != null) {
            mOnSkipHandler.onSkip(getShowTime(getType()));
        } else {
            Logger.d(TAG," mOnSkipHandler is null");
        }
        closeCountDownTimer();
    }

    /**
     * Closing the ad also ends the launch screen and cancels the countdown.
     */
    @Override
    public void onOpCloseClick(String type){
        super.onOpCloseClick(type);
        Logger.dn(TAG,"[OpNewLaunchView] onOpCloseClick  ");
        if (mOnSkipHandler != null) {
            mOnSkipHandler.onSkip(getShowTime(getType()));
        } else {
            Logger.d(TAG," mOnSkipHandler is null");
        }
        closeCountDownTimer();
    }

    /**
     * Same ending as the click paths, run after the base class's close handling.
     */
    @Override
    public void opClose() {
        super.opClose();

        Logger.dn(TAG,"[OpNewLaunchView] opClose  ");
        if (mOnSkipHandler != null) {
            mOnSkipHandler.onSkip(getShowTime(getType()));
        } else {
            Logger.d(TAG," mOnSkipHandler is null");
        }
        closeCountDownTimer();
    }

    /**
     * Returns a new strategy on each call; its handleShow filters the ad and its loadImage
     * displays it and starts the countdown.
     */
    @Override
    public ViewShowStrategy getShowStrategy() {
        Logger.dn(TAG,"getShowStrategy" + getType());
        return new BaseViewShow(getContext()) {
            @Override
            protected void loadImage(final Advertisement ad, OpViewHolder viewHolder) {
                Logger.dn("OperationShow","launch loadImage: type=" + ad);
                if (isGif(ad.getPicUrl()) && !hasCache(ad.getPicUrl())) {    // gif 未缓存时先缓存，本次不显示
                    Logger.dn("OperationShow", "loadImage: url=" + ad.getPicUrl());
                    cache(ad.getPicUrl());
                    // This show is handled as if the ad had no picture; the prefetched GIF is used
                    // on a later launch, once hasCache finds it.
                    noImageData(ad, viewHolder);
                    return;
                }
                // A URL already set by an earlier successful load is not requested again; the
                // countdown starts right away.
                if (loadUrl == null || !loadUrl.equals(ad.getPicUrl())) {
                    Logger.dn("OperationShow","displayImageWithoutResize");
                    displayImageWithoutResize(ad.getPicUrl(), viewHolder.image, new BaseControllerListener() {
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);

                            Logger.d("OperationShow","loadImage: type=" + ad.getType() + " image load error,skip");

                            // gif 加载失败时清除缓存并重新缓存
                            if (isGif(ad.getPicUrl()) && hasCache(ad.getPicUrl())) {
                                clearCache(ad.getPicUrl());
                                LogProxy.d("OperationShow", "clear cache:" + hasCache(ad.getPicUrl()));
                                cache(ad.getPicUrl());
                            }

                            // A failed image ends the launch screen instead of waiting on a
                            // countdown that was never started.
                            if (mOnSkipHandler != null) {
                                mOnSkipHandler.onSkip(getShowTime(OpNewLaunchView.this.getType()));
                            } else {
                                Logger.d("OperationShow","loadImage failure mOnSkipHandler is null");
                            }
                        }

                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);

                            // Recorded only on success, so a failed URL is requested again on the
                            // next loadImage.
                            loadUrl = ad.getPicUrl();

                            Logger.dn("OperationShow","[getShowStrategy]  loadImage ===> onFinalImageSet");
                            startCountDown(ad);
                            if (animatable != null) {
                                // Animated images are also started here explicitly.
                                animatable.start();
                            }
                        }
                    });
                } else {
                    Logger.dn("OperationShow", "[getShowStrategy]  loadImage ===> startCountDown");
                    startCountDown(ad);
                }

                // Runs right after the request is issued, not after it completes, so the holder is
                // shown while the image may still be loading.
                show(ad, viewHolder);

                // The jump button is hidden when there is no link to follow and animated again
                // when there is one.
                if(TextUtils.isEmpty(ad.getLinkUrl())){
                    stopJumpButtonAnimate();
                }else{
                    startJumpButtonAnimate();
                }
            }

            // Checks in order: daily limit reached, then empty picture URL, then a missing image
            // view; the first and third call dontShow, the second noImageData, and only an ad
            // passing all three is loaded. A null ad is ignored.
            @Override
            public void handleShow(Advertisement ad, OpViewHolder holder) {
                Logger.dn("OperationShow","[OpNewLaunchView] handleShow() ad = [" + (ad == null ? null : ad.getType()) + "]");
                if (ad != null) {
                    if (overMaxShowTimes(ad)) {
                        dontShow(ad.getType(),holder);
                    } else if (TextUtils.isEmpty(ad.getPicUrl())) {
                        noImageData(ad, holder);
                    } else {
                        if (holder.image != null) {
                            loadImage(ad, holder);

                            // Only launch ads with a link make the jump button clickable; the
                            // click goes through onOpClick, which also ends the screen.
                            if (!TextUtils.isEmpty(ad.getType()) && ad.getType().equals("launch") && !TextUtils.isEmpty(ad.getLinkUrl())) {
                                jumpButton.setOnClickListener(view -> {
                                    onOpClick(ad.getType());
                                });
                            }
                        } else {
                            dontShow(ad.getType(), holder);
                        }
                    }
                }
            }
        };
    }

    /**
     * Prefetches the WebP-converted URL into Fresco's disk cache at medium priority; hasCache and
     * clearCache use the same converted URL as key.
     */
    private void cache(String url) {
        Uri uri;
        uri = Uri.parse(FrescoUtils.getWebpPicUrl(url));
        final ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();

        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.prefetchToDiskCache(imageRequest, getContext().getApplicationContext(), Priority.MEDIUM);
    }

    /**
     * Evicts the image from the pipeline's caches and removes the main file cache entry keyed by
     * the converted URL string, so the next cache call downloads a broken GIF again.
     */
    private void clearCache(String url) {
        Uri uri = Uri.parse(FrescoUtils.getWebpPicUrl(url));
        Fresco.getImagePipeline().evictFromCache(uri);
        Fresco.getImagePipelineFactory().getMainFileCache().remove(new SimpleCacheKey(FrescoUtils.getWebpPicUrl(url)));
    }

    /**
     * True when the main disk file cache holds an entry under the converted URL string; used to
     * hold back GIFs until they are stored.
     */
    public static boolean hasCache(String url) {
        return Fresco.getImagePipelineFactory().getMainFileCache().hasKey(new SimpleCacheKey(FrescoUtils.getWebpPicUrl(url)));
    }

    /**
     * 是否是gif
     * @param url 请求地址url
     * @return true or false
     */
    public static boolean isGif(String url) {
        // Example: "a.gif?w=100" is cut to "a.gif" and returns true, while "a.png?f=.gif" is cut
        // to "a.png" and returns false. The match is case-sensitive, and a null URL throws
        // NullPointerException.
        if (url.contains("?")) { // 考虑有参数的情况进行处理
            url = url.substring(0, url.indexOf("?"));
        }
        return url.endsWith(".gif");
    }

    /**
     * Sets a controller for the WebP-converted URL with animations auto-playing and the view's
     * previous controller reused. The caller's listener is wrapped so each callback is posted to
     * this view's UI-thread queue instead of running inline; a null listener sets no listener at
     * all.
     */
    public final void displayImageWithoutResize(String url, SimpleDraweeView draweeView, final ControllerListener controllerListener) {
        String webpPicUrl = FrescoUtils.getWebpPicUrl(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)      // 自动播放动画
                .setUri(webpPicUrl)
                .setControllerListener(controllerListener == null ? null : new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(final String id, final ImageInfo imageInfo, final Animatable animatable) {
                        Logger.dn(TAG,"[displayImageWithoutResize] onFinalImageSet  start ");
                        if (controllerListener != null) {
                            post(() -> controllerListener.onFinalImageSet(id, imageInfo, animatable));
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(final String id, final ImageInfo imageInfo) {
                        Logger.dn(TAG,"[displayImageWithoutResize] onIntermediateImageSet  start ");
                        if (controllerListener != null) {
                            post(() -> controllerListener.onIntermediateImageSet(id, imageInfo));
                        }
                    }

                    @Override
                    public void onFailure(final String id, final Throwable throwable) {
                        Logger.dn(TAG,"[displayImageWithoutResize] onFailure  start ");
                        if (controllerListener != null) {
                            post(() -> controllerListener.onFailure(id, throwable));
                        }
                    }

                })
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    @Override
    public String getType() {
        // Fixed type key under which the launch ad is stored in OperationManager and the caches.
        return "launch";
    }


    /**
     * Rebuilds the timer only if none exists; an existing timer is kept even if it was built for
     * another length.
     */
    private void checkCountDownTimer(int time) {
        if (mDownTimer == null) {
            mDownTimer = getDownTimer(time);
        }
    }

    /**
     * Cancelling keeps the object, so startCountDown can still start it again with its original
     * length.
     */
    private void closeCountDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    /**
     * Static pre-check against the asynchronously written cache, usable before this view exists:
     * false for no cached ad, an ad switched off with on = "0", an empty picture URL, or a GIF not
     * yet on disk; true otherwise.
     */
    public static boolean handleShowAdvert(final Context context){
        AdCacheAsyn adCache = AdCacheAsyn.from(context);
        Advertisement ad = adCache.readData("launch");
        Logger.dn(TAG, String.format("advertisement:%s", ad));
        if(ad == null){
            return false;
        }
        if ("0".equals(ad.getOn())) {
            Logger.dn(TAG, "dontShow() 1");
            return false;
        } else if (TextUtils.isEmpty(ad.getPicUrl())) {
            Logger.dn(TAG, "noImageData() 1");
            return false;
        } else {
            Logger.dn(TAG, "shouldLoadImage? 1");
            return shouldLoadImage(ad);
        }
    }

    /**
     * Mirrors the GIF rule in loadImage, so the pre-check and the view agree on when a GIF is
     * ready.
     */
    private static boolean shouldLoadImage(final Advertisement ad) {
        if (isGif(ad.getPicUrl()) && !hasCache(ad.getPicUrl())) {
            Logger.dn(TAG, "gif, cache first, url=" + ad.getPicUrl());
            return false;
        } else {
            Logger.dn(TAG, "load image directly.");
            return true;
        }
    }

    /**
     * Requests the current launch ad for the user and replaces the stored one. An empty pic, times
     * or actionid in result.launch clears the cache; a missing result or launch object makes
     * optJSONObject return null, the next call throws, and the catch clears the cache too. A
     * failed request clears it as well.
     */
    public static void load(){
        final AdCacheAsyn adCache = AdCacheAsyn.from(ServiceProvider.getApplication());
        final OperationManager instance = OperationManager.getInstance();
        OperationsProxy operationsProxy = new OperationsProxy(ServiceProvider.getApplication());
        operationsProxy.getNewLaunchOperation(instance.getUid(), new ProxyResponse() {
            @Override
            public void onResponse(String s) {
                try {
                    Logger.dn(TAG, String.format("advertisement reponse:%s", s));
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject = jsonObject.optJSONObject("result");
                    jsonObject = jsonObject.optJSONObject("launch");
                    String pic = jsonObject.optString("pic");
                    String href = jsonObject.optString("url");
                    String times = jsonObject.optString("times");
                    String actionid = jsonObject.optString("actionid");
                    String duration = jsonObject.optString("duration");
                    if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(times) || TextUtils.isEmpty(actionid)) {
                        adCache.clearCache("launch");
                        return;
                    }
                    Advertisement adInfo = new Advertisement();
                    adInfo.setPicUrl(pic);
                    adInfo.setLinkUrl(href);
                    adInfo.actionId = actionid;
                    adInfo.times = times;
                    adInfo.duration = duration;
                    adInfo.setType("launch");
                    // Stored in memory and in the cache so getShowTime and overMaxShowTimes find
                    // it either way; url and duration may be empty.
                    instance.setAdvertisement("launch", adInfo);
                    adCache.writeData("launch", adInfo);
                } catch (Exception ignore) {
                    adCache.clearCache("launch");
                }
            }

            @Override
            public void onFailed(Exception e) {
                LogProxy.d("Operations", "新启动页请求失败");
                adCache.clearCache("launch");
            }
        });
    }
}
