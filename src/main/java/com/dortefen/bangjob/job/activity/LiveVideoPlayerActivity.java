/*
 * Plays a video whose URL, title and description arrive as intent extras, in a full-screen page
 * with a seekable progress bar, an elapsed/total time label and a mute toggle. onPrepared starts a
 * MyHandle loop that calls updateView every 100 ms while the player is playing, and a completed
 * seek refreshes the view through updateView as well. Dragging the progress bar turns its position
 * into a fraction for seekPercentage. Resume, pause and destroy are forwarded to
 * VideoLifeCyclePresenter, and the static startActivity builds the intent that opens the page.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.job.live.video.LiveWPlayerVideoView;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.jobb.information.view.activity.video.view.MHorizontalProgressBar;
import com.dortefen.jobb.information.view.activity.video.vo.VideoLifeCyclePresenter;
import com.dortefen.jobb.information.view.activity.video.vo.VideoModule;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wplayer.player.IMediaPlayer;

import java.lang.ref.WeakReference;

/**
 * 直播视频播放页面
 */

public class LiveVideoPlayerActivity extends RxActivity {
    /**
     * Serves as the progress bar's max, so progress is counted in thousandths of the duration: 500
     * means halfway.
     */
    public static final int DEFAULT_TIME_UNIT = 1000;
    private Context context;
    public String videoUrl;
    //播放器
    private LiveWPlayerVideoView mwPlayerVideoView;
    private IMImageView backIcon;
    private IMImageView shareIcon;
    private TextView title;
    private TextView content;
    public String videoTitle = "";
    public String videoContent = "";
    private MHorizontalProgressBar horizontalProgress;
    private TextView timeTV;
    private ImageView voiceIV;

    //视频生命周期策略,用于跟Activity 生命周期同步
    private VideoLifeCyclePresenter videoLifeCyclePresenter;

    private MyHandle myHandle;
    /**
     * Flipped by voiceClickEvent; playback starts unmuted.
     */
    private boolean ifMute = false;//是否静音


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 以下两个状态栏的设置，必须放在setContentView 之前
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // FLAG_FULLSCREEN is added on every API level, while the translucent status flag is added
        // only from KitKat on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//使用这种方式可以获得与普通全屏相同的无状态栏效果
        setContentView(R.layout.activity_live_video_player);
        context = this;
        // getIntentData also creates myHandle. It must run before initView registers onPrepared,
        // which posts to that handler.
        getIntentData();
        initView();
        initBackListener();
        initShareListener();
        initData();
        ZCMTrace.trace(pageInfo(), "live_strategy_page_create");
    }

    private void getIntentData() {
        myHandle = new MyHandle(this);
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("DATA_URL");
            videoTitle = getIntent().getStringExtra("DATA_TITLE");
            videoContent = getIntent().getStringExtra("DATA_CONTENT");
        }
    }

    private void initView() {
        mwPlayerVideoView = (LiveWPlayerVideoView) findViewById(R.id.live_video_player);
        horizontalProgress = (MHorizontalProgressBar) findViewById(R.id.live_horizontalProgress);
        backIcon = (IMImageView) findViewById(R.id.live_video_player_back_iv);
        shareIcon = (IMImageView) findViewById(R.id.live_video_player_share_iv);
        title = (TextView) findViewById(R.id.live_video_player_title);
        content = (TextView) findViewById(R.id.live_video_player_content);
        timeTV = (TextView) findViewById(R.id.live_video_player_time);
        voiceIV = (ImageView) findViewById(R.id.live_video_player_voice);

        horizontalProgress.setProgress(0);
        horizontalProgress.setMax(DEFAULT_TIME_UNIT);

        horizontalProgress.setOnProgressUpdateListener((progress, max) -> updateProgress(progress, max));

        // 生命周期管理类，该类的使用务必写在setData  ； setVideoPosition 代码行的前边
        videoLifeCyclePresenter = new VideoLifeCyclePresenter(mwPlayerVideoView);
        //设置缓冲大小
        mwPlayerVideoView.setIsUseBuffing(true, 1024 * 1024 * 15);
        mwPlayerVideoView.setOnSeekCompleteListener(iMediaPlayer -> onSeekComplete(iMediaPlayer));
        mwPlayerVideoView.setOnPreparedListener(iMediaPlayer -> onPrepared(iMediaPlayer));
        mwPlayerVideoView.setOnErrorListener((iMediaPlayer, i, i1) -> onVideoPlayerError(iMediaPlayer, i, i1));

    }

    private void initBackListener() {
        backIcon.setOnClickListener(view -> {
            finish();
            ZCMTrace.trace(pageInfo(), "live_strategy_back_btn_clk");
        });
        voiceIV.setOnClickListener(view -> voiceClickEvent(view));
    }

    private void initShareListener() {
        shareIcon.setOnClickListener(view -> {

        });
    }

    private void initData() {
        if (TextUtils.isEmpty(videoUrl)) {
            // finish only schedules the close, so the title and content below are still applied
            // when the URL is empty.
            finish();
        } else {
            VideoModule videoModule = new VideoModule();
            // The cover image URL comes from the upload service, not from the intent extras.
            String coverImgUrl = ServiceProvider.getService(CFUploadInterface.class).getNewIconUrl(Config.getTargetDownloadUrl(), 2);
            videoModule.setVideoCoverImg(coverImgUrl);
            videoModule.setVideoUrl(videoUrl);
            mwPlayerVideoView.setVideoData(videoModule);
        }
        if (!TextUtils.isEmpty(videoTitle)) {
            title.setText(videoTitle);
        }
        if (!TextUtils.isEmpty(videoContent)) {
            content.setText(videoContent);
        }
    }

    /**
     * 静音按钮事件
     *
     * @param view
     */
    private void voiceClickEvent(View view) {
        // Each tap flips the flag, passes it to the player and swaps the icon to match.
        ifMute = !ifMute;
        mwPlayerVideoView.setMute(ifMute);
        if (ifMute) {
            voiceIV.setImageResource(R.drawable.video_mute_icon);
        } else {
            voiceIV.setImageResource(R.drawable.video_voice_icon);
        }
    }

    /**
     * 视频播放加载完成监听
     *
     * @param iMediaPlayer
     */
    private void onPrepared(IMediaPlayer iMediaPlayer) {
        // Sends the first UPDATE_PROGRESS with no delay; updateView then keeps rescheduling itself
        // while the video plays.
        myHandle.sendEmptyMessage(MyHandle.UPDATE_PROGRESS);
    }

    /**
     * 视频播放失败监听
     *
     * @param iMediaPlayer
     * @param i
     * @param i1
     * @return
     */
    private boolean onVideoPlayerError(IMediaPlayer iMediaPlayer, int i, int i1) {
        showFailTip(getString(R.string.video_player_has_error));
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        videoLifeCyclePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoLifeCyclePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending UPDATE_PROGRESS messages are dropped before teardown, so updateView does not run
        // after the activity is destroyed.
        myHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
        videoLifeCyclePresenter.onDestory();
    }

    /**
     * 更新移动进度
     *
     * @param progress
     * @param max
     */
    private void updateProgress(int progress, int max) {
        if (mwPlayerVideoView != null) {
            // Bar position over max gives the seek fraction: 250 of 1000 seeks to 0.25 of the
            // video.
            mwPlayerVideoView.seekPercentage((progress * 1.0) / max);
        }
    }

    /**
     * 移到指定位置监听
     *
     * @param iMediaPlayer
     */
    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // After a seek, updateView refreshes the label and bar and restarts polling if the player
        // is playing.
        updateView();
    }

    //MyHandle
    private static class MyHandle extends Handler {

        static final int UPDATE_PROGRESS = 17;

        static final int UPDATE_INTERVAL = 100;

        /**
         * The weak reference keeps queued messages from holding the activity alive; when get()
         * returns null the message is ignored.
         */
        private WeakReference<LiveVideoPlayerActivity> weakReference;

        private MyHandle(LiveVideoPlayerActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == UPDATE_PROGRESS) {
                if (weakReference.get() != null) {
                    weakReference.get().updateView();
                }
            }
        }
    }


    public void updateView() {

        LiveWPlayerVideoView player = mwPlayerVideoView;
        long currentTime = player.getCurrentTime();
        long durationTime = player.getDurationTime();

        // Milliseconds are cut to whole seconds for the label, e.g. 75,400 ms becomes 75.
        Spanned text = getShowProgressText(currentTime / 1000, durationTime / 1000);
        // The text is set only when it changed, so the 100 ms loop does not reset the view with
        // identical text.
        if (!TextUtils.equals(text, timeTV.getText())) {
            timeTV.setText(text);
        }

        // Elapsed share in thousandths, matching the bar's max of 1000. For example, 30,000 ms of
        // 120,000 ms gives 250.
        int showProgress = (int) (((currentTime * 1000) * 1.0 / durationTime));
        horizontalProgress.changeProgress(showProgress);
        // The next update is queued only while playing. Once paused or ended the loop stops until
        // onPrepared or a completed seek calls updateView again.
        if (mwPlayerVideoView.getwPlayerVideoView().isPlaying()) {
            myHandle.sendEmptyMessageDelayed(MyHandle.UPDATE_PROGRESS, MyHandle.UPDATE_INTERVAL);
        }
    }

    private Spanned getShowProgressText(long mProgress, long mDuration) {
        // Minutes are not zero-padded except that zero prints "00", while seconds are always two
        // digits. For example, 65 s of 605 s gives "1:05/10:05", with the total wrapped in a
        // colored font tag.
        int minute1 = (int) (mProgress / 60.0);
        String getMinute = String.valueOf(minute1 == 0 ? "00" : minute1);

        long second1 = (mProgress % 60);
        String getSecond = String.valueOf((second1 == 0 ? "00" : second1 <= 9 ? "0" + second1 : second1));

        int minute2 = (int) (mDuration / 60.0);
        String getTotalMinute = String.valueOf(minute2 == 0 ? "00" : minute2);

        long second2 = (mDuration % 60);
        String getTotalSecond = String.valueOf((second2 == 0 ? "00" : second2 <= 9 ? "0" + second2 : second2));

        String showText = getMinute + ":" + getSecond + "/" + String.format("<html><font color='#CFD9E6'>%s</font></html>", getTotalMinute + ":" + getTotalSecond);
        return Html.fromHtml(showText);
    }

    /**
     * 进入直播视频播放页面
     *
     * @param context
     * @param videoUrl
     * @param videoTitle
     * @param videoContent
     */
    public static void startActivity(Context context, String videoUrl, String videoTitle, String videoContent) {
        // A null context or an empty URL returns without tracing or starting anything.
        if (context == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        IMTrace.trace(PageInfo.get(context), "zcm_live_msg_flow_video_click");
        Intent intent = new Intent(context, LiveVideoPlayerActivity.class);
        intent.putExtra("DATA_URL", videoUrl);
        intent.putExtra("DATA_TITLE", videoTitle);
        intent.putExtra("DATA_CONTENT", videoContent);
        context.startActivity(intent);
    }
}
