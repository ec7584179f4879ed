/*
 * Plays one company video passed in through the launching intent, with the company name, a mute
 * toggle, an elapsed/total time label and a draggable progress bar, and lets the user delete the
 * video. onCreate reads the intent, binds views, attaches listeners and then loads the video, in
 * that order because each step uses what the previous one set up. When the player reports it is
 * prepared, a handler message starts a loop in which updateView redraws the label and bar and
 * reposts itself every 100 ms while playback continues. Dragging the bar seeks by fraction, and a
 * finished seek refreshes again. Confirming deletion returns a VideoPlayResponse to the caller as
 * the activity result.
 */
package com.dortefen.jobb.information.view.activity.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.StatusBarHelper;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.upload.CFUploadService;
import com.dortefen.jobb.information.view.activity.video.view.MHorizontalProgressBar;
import com.dortefen.jobb.information.view.activity.video.view.MWPlayerVideoView;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoLifeCyclePresenter;
import com.dortefen.jobb.information.view.activity.video.vo.VideoModule;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPlayResponse;
import com.dortefen.jobb.information.view.widgets.IMAlert;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.lang.ref.WeakReference;

public class ZpbInfoVideoPlayerActivity extends RxActivity {

    /**
     * Extra key under which deleteVideo puts the VideoPlayResponse in the result intent.
     */
    public static final String PLAY_VIDEO_RESULT = "play_video_result";
    /**
     * Extra key the launching intent carries the CompanyVideoListItemVo under; without it initData
     * closes the screen.
     */
    public static final String DATA_KEY = "DATA_KEY";

    private MWPlayerVideoView mwPlayerVideoView;
    /**
     * Maximum of the progress bar, so bar positions run from 0 to 1000 and updateView scales
     * playback to thousandths of the duration.
     */
    public static final int DEFAULT_TIME_UNIT = 1000;
    private ImageView backIcon, voiceIV;
    private RelativeLayout rlHeader;
    private TextView companyNameTV, deleteView;
    private TextView timeTV;
    private MHorizontalProgressBar horizontalProgress;
    private VideoLifeCyclePresenter videoLifeCyclePresenter;
    /**
     * Current mute state, flipped on each tap of the voice icon; starts unmuted.
     */
    private boolean ifMute = false;

    private CompanyVideoListItemVo videoVo;

    /**
     * Drives the periodic progress refresh; created in getIntentData so it exists before any
     * player callback can post to it.
     */
    private MyHandle myHandle;

    /**
     * Set only when the user confirms deletion, then sent back as isDelete in the result.
     */
    boolean mIsDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_activity_video_player_layout);
        getIntentData();
        initView();
        initListener();
        initData();

        ZpTrace.build(this,"videopage_show","zp_b_corporate_information").trace();
    }

    /**
     * A missing intent leaves videoVo null, which initData treats as nothing to play.
     */
    private void getIntentData() {
        myHandle = new MyHandle(this);
        if (getIntent() != null) {
            videoVo = (CompanyVideoListItemVo) getIntent().getSerializableExtra(DATA_KEY);
        }
    }

    private void initView() {
        mwPlayerVideoView = findViewById(R.id.videoPlayer);
        horizontalProgress = findViewById(R.id.horizontalProgress);
        backIcon = findViewById(R.id.video_player_back);
        companyNameTV = findViewById(R.id.video_player_companyname);
        deleteView = findViewById(R.id.stv_player_delete);
        timeTV = findViewById(R.id.video_player_time);
        voiceIV = findViewById(R.id.video_player_voice);
        rlHeader = findViewById(R.id.rl_header);
        horizontalProgress.setProgress(0);
        horizontalProgress.setMax(DEFAULT_TIME_UNIT);
        // Bar drags go to updateProgress, which turns the position into a seek fraction.
        horizontalProgress.setOnProgressUpdateListener((progressNow, maxProgress) ->
                updateProgress(progressNow, maxProgress));
        videoLifeCyclePresenter = new VideoLifeCyclePresenter(mwPlayerVideoView);
        // Passes the buffering flag together with 15 * 1024 * 1024 = 15,728,640 bytes.
        mwPlayerVideoView.setIsUseBuffing(true, 15 * 1024 * 1024);
        // Prepared starts the refresh loop, seek completion refreshes once, and errors show a
        // toast.
        mwPlayerVideoView.setOnSeekCompleteListener(iMediaPlayer -> onSeekComplete(iMediaPlayer));
        mwPlayerVideoView.setOnPreparedListener(iMediaPlayer -> onPrepared(iMediaPlayer));
        mwPlayerVideoView.setOnErrorListener((iMediaPlayer, i, i1) -> onVideoPlayerError(iMediaPlayer, i, i1));

        //根据状态栏高度,调整头部
        ((RelativeLayout.LayoutParams) rlHeader.getLayoutParams()).setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
    }

    private void initListener() {
        backIcon.setOnClickListener(view -> {
            finish();
        });

        deleteView.setOnClickListener(view -> deleteClickEvent(view));
        voiceIV.setOnClickListener(view -> voiceClickEvent(view));
    }

    /**
     * Finishes at once when no item arrived, so nothing below dereferences a null videoVo.
     */
    private void initData() {
        if (videoVo == null) {
            finish();
            return;
        }
        companyNameTV.setText(videoVo.getCompanyName());
        VideoModule videoModule = new VideoModule();
        videoModule.setHeight(videoVo.getHeight());
        videoModule.setWidth(videoVo.getWidth());
        // The cover address is the configured download base URL plus the item's preview path,
        // passed through getNewIconUrl.
        videoModule.setVideoCoverImg(CFUploadService.getNewIconUrl(Config.getTargetDownloadUrl() + videoVo.getPreview(), 2));
        videoModule.setVideoUrl(videoVo.getVideoUrl());
        mwPlayerVideoView.setVideoData(videoModule);
        mwPlayerVideoView.setAspectRatio(1);
    }


    /**
     * Only the positive button leads to deleteVideo; the negative one just records a trace event.
     */
    private void deleteClickEvent(View view) {

        //视频播放页点击删除视频--弹窗
        ZpTrace.build(this,"videoPage_delete_click","zp_b_corporate_information").trace();

        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(getString(R.string.zpb_information_video_tip_title));
        builder.setMessage(getString(R.string.zpb_information_video_delete_tips_text));
        builder.setEditable(false);
        builder.setPositiveButton(getString(R.string.zpb_information_video_delete), (dialog, which) -> {
            deleteVideo();
        });
        builder.setNegativeButton(getString(R.string.zpb_information_video_retain), (dialog, which) -> {
            ZpTrace.build(this,"videoPagePop_cancel_click","zp_b_corporate_information").trace();
        });
        IMAlert imalert = builder.create();
        imalert.show();
    }

    /**
     * Reports the deletion to the calling screen as RESULT_OK with the video URL, then closes the
     * activity.
     */
    private void deleteVideo(){
        mIsDelete = true;
        //视频播放页点击删除视频-->删除按钮---删除成功
        ZpTrace.build(this,"videoPagePop_delete_click","zp_b_corporate_information").trace();

        ZPToast.showToast("删除成功");
        Intent intent = new Intent();
        VideoPlayResponse videoPlayResponse = new VideoPlayResponse();
        videoPlayResponse.videoUrl = videoVo.getVideoUrl();
        // mIsDelete was set to true at the top of this method, so this is always 1.
        videoPlayResponse.isDelete = mIsDelete ? 1 : 0;
        intent.putExtra(PLAY_VIDEO_RESULT, videoPlayResponse);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void voiceClickEvent(View view) {
        // XOR with true flips the flag each tap: false becomes true and back.
        ifMute ^= true;
        mwPlayerVideoView.setMute(ifMute);
        if (ifMute) {
            voiceIV.setImageResource(R.drawable.zpb_information_video_mute_icon);
        } else {
            voiceIV.setImageResource(R.drawable.zpb_information_video_voice_icon);
        }
    }

    /**
     * 视频资源准备好的回调
     */
    private void onPrepared(IMediaPlayer mp) {

        // Starts the refresh loop; updateView posts the next message only while the player is
        // playing.
        myHandle.sendEmptyMessage(MyHandle.UPDATE_PROGRESS);
    }

    /**
     * 视频资源播放错误，提示后返回false
     */
    private boolean onVideoPlayerError(IMediaPlayer mp, int what, int extra) {
        ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(this, "视频播放错误～！");
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter wraps the same player view, so playback follows the activity's resume and
        // pause.
        videoLifeCyclePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoLifeCyclePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Queued refreshes are dropped before the presenter is destroyed, so none runs against the
        // torn-down player afterwards.
        myHandle.removeCallbacksAndMessages(null);
        videoLifeCyclePresenter.onDestory();
        super.onDestroy();
    }

    /**
     * 拖动进度条的时候更新界面
     */
    private void updateProgress(int nowProgress, int maxProgress) {
        if (mwPlayerVideoView != null) {
            // Multiplying by 1.0 forces double division: at 250 of 1000 this seeks to 0.25 instead
            // of truncating to 0.
            mwPlayerVideoView.seekPercentage((nowProgress * 1.0) / maxProgress);
        }
    }

    /**
     * 视频资源拖动完毕之后的回调
     */
    private void onSeekComplete(IMediaPlayer mp) {

        updateView();
    }

    /**
     * Reads position and duration in milliseconds and schedules the next call only while playing,
     * so pausing or reaching the end stops the loop until the next prepare or seek.
     */
    public void updateView() {

        long nowProgress = mwPlayerVideoView.getCurrentTime();// milliseconds
        long maxProgress = mwPlayerVideoView.getDurationTime();

        // Times are cut to whole seconds before formatting, e.g. 45,900 ms shows as 45 s.
        CharSequence showProgressText = getShowProgressText(nowProgress / 1000, maxProgress / 1000);
        // The label changes at most once a second, so most 100 ms ticks skip setText.
        if (!TextUtils.equals(showProgressText, timeTV.getText())) {

            timeTV.setText(showProgressText);
        }

        // Scales the position to the bar's 0 to 1000 range: 45,000 ms of 120,000 ms gives 375.
        int currentProgress = (int) ((nowProgress * 1000 *1.0)/ maxProgress);
        horizontalProgress.changeProgress(currentProgress);

        if (mwPlayerVideoView.getwPlayerVideoView().isPlaying()) {

            myHandle.sendEmptyMessageDelayed(MyHandle.UPDATE_PROGRESS, MyHandle.UPDATE_INTERVAL);
        }
    }

    /**
     * 显示文本进度
     */
    private String getShowProgressText(long nowProgress, long maxProgress) {
        // Seconds always take two digits, but minutes are padded only when zero: 45 of 307 seconds
        // gives "00:45/5:07".
        String nowInfo, maxInfo;
        int min = (int) (nowProgress / 60.0);
        String minStr = String.valueOf(min == 0 ? "00" : min);
        long s = nowProgress % 60;
        String sStr = s == 0 ? "00" : s > 9 ? String.valueOf(s) : "0" + s;
        nowInfo = String.valueOf(minStr + ":" + sStr);

        int maxMin = (int) (maxProgress / 60.0);
        String maxMinStr = String.valueOf(maxMin == 0 ? "00" : maxMin);
        long maxS = maxProgress % 60;
        String maxSStr = maxS == 0 ? "00" : maxS > 9 ? String.valueOf(maxS) : "0" + maxS;
        maxInfo = String.valueOf(maxMinStr + ":" + maxSStr);
        return nowInfo + "/" + maxInfo;
    }

    /**
     * Static with a weak reference so queued messages don't keep the activity in memory; a message
     * arriving after the activity is collected is ignored.
     */
    private static class MyHandle extends Handler {

        static final int UPDATE_PROGRESS = 0x11;
        static final int UPDATE_INTERVAL = 100;// 频率，1秒10次
        private WeakReference<ZpbInfoVideoPlayerActivity> weakReference;

        private MyHandle(ZpbInfoVideoPlayerActivity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_PROGRESS:
                    if (weakReference.get() != null) {

                        weakReference.get().updateView();
                    }
                    break;
            }
        }
    }
}
