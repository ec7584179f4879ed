package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view for operation videos. getPreView gives the first frame of the set video, to show
 * until playback starts; viewDestory stops playback and frees the player.
 */
public class IMCustomerVideoView extends VideoView {

    private String mPath;

    public IMCustomerVideoView(Context context) {
        super(context);
    }

    public IMCustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        mPath = path;
        super.setVideoPath(path);
    }

    /**
     * The first frame of the video set last; null when there is none or it can't be read.
     */
    public Bitmap getPreView() {
        if (mPath == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    public void viewDestory() {
        stopPlayback();
    }
}
