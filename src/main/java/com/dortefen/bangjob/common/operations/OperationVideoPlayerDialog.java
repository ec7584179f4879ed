/*
 * Plays a local video file in a dialog that cannot be closed by touching outside. It starts muted,
 * behind a preview image and a looping loading animation. The static show method checks that the
 * file exists and is the only way to build the dialog; onCreate then binds the views, and
 * initVideoView wires the player callbacks. Half a second after the player is prepared, the
 * controls appear and the placeholders go. Every exit, whether the close button, playback
 * completion or an error, goes through dismiss(View), which closes the window, tears down the
 * video view and then calls the caller's close listener.
 */
package com.dortefen.bangjob.common.operations;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangbang.uicomponents.v2.custom.IMCustomerVideoView;
import com.dortefen.bangjob.common.rx.view.RxDialog;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

public class OperationVideoPlayerDialog extends RxDialog implements View.OnClickListener {
    private static final String TAG = "OperationVideoPlayer";
    /**
     * Path handed in by show, which has already checked that it is non-empty and names an existing
     * file.
     */
    private String localVideoPath;
    private Context mContext;
    private IMCustomerVideoView videoView;
    private View preView;
    private IMImageView voiceView;
    private IMImageView closeView;
    /**
     * Set only in onPrepared. Until then it is null, so volume changes only update the icon and
     * ifMute.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Music-stream volume as a fraction from 0 to 1, refreshed from the system whenever
     * updateCurrentVoice runs.
     */
    private float currentVoice;
    /**
     * Starts true, so playback begins silent. onPrepared applies whatever value the field holds by
     * then, so a tap on the voice button before preparing is kept.
     */
    private boolean ifMute = true;
    /**
     * Called after every dismiss(View), with the clicked view, or null when the close is
     * automatic.
     */
    private View.OnClickListener closeOnclickListener;
    private View animator_view;
    private AnimationDrawable animationDrawable;

    private OperationVideoPlayerDialog(Context context, int theme, String filePath, @NonNull View.OnClickListener closeOnclickListener) {
        super(context, theme);
        mContext = context;
        localVideoPath = filePath;
        this.closeOnclickListener = closeOnclickListener;
    }

    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (getWindow() != null) {
                getWindow().setFlags(1024, 1024);
            }
        }
    }

    /**
     * Reads the system volume first so that unmuting matches the current music-stream level: for
     * example, level 6 out of 15 sets both channels to 0.4. Muting sets both channels to 0. The
     * icon and flag change even when no player exists yet.
     */
    private void changeMediaVoice(boolean isMute) {
        updateCurrentVoice();
        if (!isMute) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(currentVoice, currentVoice);
            }
            voiceView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.operation_voide_voice_on));
            ifMute = false;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
            voiceView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.operation_voide_voice_off));
            ifMute = true;
        }
    }


    private void initVideoView() {
        // A null path, or an exception while setting it, closes the dialog at once; the listeners
        // below are still attached either way.
        try {
            if (null != this.localVideoPath) {
                videoView.setVideoPath(this.localVideoPath);
                // The video view's preview bitmap, if it has one, becomes the background shown
                // until playback has run for a moment.
                if (videoView.getPreView() != null) {
                    preView.setBackgroundDrawable(new BitmapDrawable(videoView.getPreView()));
                }
            } else {
                dismiss(null);
            }
        } catch (Exception e) {
            dismiss(null);
            Log.d(TAG, e.toString());
        }

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(TAG, "onPrepared");
                updateCurrentVoice();
                // Audio uses the music stream so that the volume read by updateCurrentVoice is the
                // one that applies. The stored ifMute then sets the starting volume before
                // playback begins.
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer = mp;
                changeMediaVoice(ifMute);
                mediaPlayer.start();
                videoView.start();
                // The delay lets the first frames render before the preview and loading animation
                // are hidden. The voice and close buttons, hidden in onCreate, are shown at the
                // same time.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        voiceView.setVisibility(View.VISIBLE);
                        closeView.setVisibility(View.VISIBLE);
                        preView.setVisibility(View.GONE);
                        animationDrawable.stop();
                        animator_view.setVisibility(View.GONE);
                    }
                }, DELAYED_PREVIEW_DIMISS_TIME);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion");
                // Closing waits the same half second after the last frame instead of cutting away
                // at once.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(null);
                    }
                }, DELAYED_PREVIEW_DIMISS_TIME);

            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Any playback error closes the dialog and notifies the caller with a null view.
                dismiss(null);
                return false;
            }
        });
    }

    /**
     * Returns false without creating anything when the path is empty or the file does not exist;
     * otherwise it shows the dialog and returns true. The close listener is the caller's only
     * signal that the dialog has ended.
     */
    public static boolean show(Context context, String localFilePath, @NonNull View.OnClickListener closeOnclickListener) {
        Logger.trace("zcm_kpdhzhanshi");
        if (!TextUtils.isEmpty(localFilePath) && new File(localFilePath).exists()) {
            OperationVideoPlayerDialog dialog = new OperationVideoPlayerDialog(context, R.style.dialog_goku, localFilePath, closeOnclickListener);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //拦截返回键，弹窗不能被返回键取消;
                    return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
                }
            });
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Example: a music-stream maximum of 15 and a current level of 6 give 6 / 15 = 0.4.
     */
    private float updateCurrentVoice() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        currentVoice = (float) (1.0 * value / max);
        return currentVoice;
    }

    /**
     * Milliseconds waited both before revealing the controls after preparing and before closing
     * after completion.
     */
    public static final int DELAYED_PREVIEW_DIMISS_TIME = 500;

    /**
     * Closes the window first, then releases the video view, then informs the caller. The view
     * argument is null when the close is automatic.
     */
    public void dismiss(View view) {
        dismiss();
        videoView.viewDestory();
        if (closeOnclickListener != null) {
            closeOnclickListener.onClick(view);
        }
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // The voice button toggles mute and the close button ends the dialog; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.voiceView:
                Logger.trace("zcm_kpdh_ypandj");
                changeMediaVoice(!ifMute);
                break;
            case R.id.closeView:
                Logger.trace("zcm_kpdh_qxandj");
                dismiss(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_operation_vidoe_player);
        preView = findViewById(R.id.preview);
        videoView = (IMCustomerVideoView) findViewById(R.id.videoView);
        voiceView = (IMImageView) findViewById(R.id.voiceView);
        voiceView.setOnClickListener(this);
        closeView = (IMImageView) findViewById(R.id.closeView);
        closeView.setOnClickListener(this);
        animator_view = findViewById(R.id.animator_view);
        animator_view.setBackgroundResource(R.drawable.operation_video_preview_loading);
        animationDrawable = (AnimationDrawable) animator_view.getBackground();
        animationDrawable.start();
        // initVideoView uses every view looked up above, so it must run after them. The buttons
        // stay invisible until the delayed task in onPrepared reveals them.
        initVideoView();
        voiceView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The mute key silences the video, and either volume key unmutes it at the current system
        // level. The key is then passed on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                changeMediaVoice(true);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                changeMediaVoice(false);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeMediaVoice(false);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
