/*
 * Describes where a video stream is drawn: a user id, an optional channel id, render and mirror
 * modes, and either a SurfaceView or a TextureView. The constructors taking a TextureView set
 * useTextureView to true, while the SurfaceView constructors leave it false. The setters change a
 * single field each and do not keep the flag and the views consistent with one another.
 */
package com.zenvelor.wbrtckit.boot.params;

import android.view.SurfaceView;
import android.view.TextureView;

public class ZenveLorCanvas {
    private String uid;
    private SurfaceView view;
    private TextureView textureView;
    /**
     * Stays null unless one of the constructors taking a channel id, or setChannelId, supplies
     * one.
     */
    private String channelId = null;
    /**
     * Public fields, so they can be changed directly as well as through the setters. A constructor
     * given a null mode stores that null over the default.
     */
    public RENDERMODE rendermode = RENDERMODE.RENDER_MODE_HIDDEN;
    public MIRRORMODE mirrormode = MIRRORMODE.VIDEO_MIRROR_AUTO;
    /**
     * Records which view kind is intended. The SurfaceView constructors never set it, so it stays
     * false for them.
     */
    private boolean useTextureView;

    public ZenveLorCanvas() {}

    /**
     * Keeps uid and channelId null, RENDER_MODE_HIDDEN and VIDEO_MIRROR_AUTO.
     */
    public ZenveLorCanvas(SurfaceView view) {
        this.view = view;
    }

    public ZenveLorCanvas(String uid, SurfaceView view, ZenveLorCanvas.RENDERMODE rendermode) {
        this.uid = uid;
        this.view = view;
        this.rendermode = rendermode;
    }

    public ZenveLorCanvas(String uid, SurfaceView view, String channelId, ZenveLorCanvas.RENDERMODE rendermode) {
        this.uid = uid;
        this.view = view;
        this.channelId = channelId;
        this.rendermode = rendermode;
    }

    public ZenveLorCanvas(String uid, SurfaceView view, ZenveLorCanvas.RENDERMODE rendermode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        this.uid = uid;
        this.view = view;
        this.rendermode = rendermode;
        this.mirrormode = mirrormode;
    }

    public ZenveLorCanvas(String uid, SurfaceView view, String channelId, ZenveLorCanvas.RENDERMODE rendermode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        this.uid = uid;
        this.view = view;
        this.channelId = channelId;
        this.rendermode = rendermode;
        this.mirrormode = mirrormode;
    }

    /**
     * Unlike the SurfaceView constructors, this one and every other TextureView constructor also
     * set useTextureView to true.
     */
    public ZenveLorCanvas(TextureView textureView) {
        this.textureView = textureView;
        this.useTextureView = true;
    }

    public ZenveLorCanvas(String uid, TextureView textureView, ZenveLorCanvas.RENDERMODE rendermode) {
        this.uid = uid;
        this.textureView = textureView;
        this.rendermode = rendermode;
        this.useTextureView = true;
    }

    public ZenveLorCanvas(String uid, TextureView textureView, String channelId, ZenveLorCanvas.RENDERMODE rendermode) {
        this.uid = uid;
        this.textureView = textureView;
        this.channelId = channelId;
        this.rendermode = rendermode;
        this.useTextureView = true;
    }

    public ZenveLorCanvas(String uid, TextureView textureView, ZenveLorCanvas.RENDERMODE rendermode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        this.uid = uid;
        this.textureView = textureView;
        this.rendermode = rendermode;
        this.mirrormode = mirrormode;
        this.useTextureView = true;
    }

    public ZenveLorCanvas(String uid, TextureView textureView, String channelId, ZenveLorCanvas.RENDERMODE rendermode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        this.uid = uid;
        this.textureView = textureView;
        this.channelId = channelId;
        this.rendermode = rendermode;
        this.mirrormode = mirrormode;
        this.useTextureView = true;
    }

    public String getChannelId() {
        return channelId;
    }

    public ZenveLorCanvas.MIRRORMODE getMirrormode() {
        return mirrormode;
    }

    public ZenveLorCanvas.RENDERMODE getRendermode() {
        return rendermode;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public String getUid() {
        return uid;
    }

    public SurfaceView getView() {
        return view;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMirrormode(ZenveLorCanvas.MIRRORMODE mirrormode) {
        this.mirrormode = mirrormode;
    }

    public void setRendermode(ZenveLorCanvas.RENDERMODE rendermode) {
        this.rendermode = rendermode;
    }

    /**
     * Does not touch useTextureView. After the no-argument constructor followed by setTextureView,
     * the flag is still false until setUseTextureView(true) is called.
     */
    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
    }

    /**
     * Does not clear textureView or reset useTextureView, so a canvas can end up holding both
     * views at once.
     */
    public void setView(SurfaceView view) {
        this.view = view;
    }

    @Override
    public String toString() {
        // Prints the views through their own toString. Only channelId is quoted, so a null uid
        // appears as uid=null and a null channelId as channelId='null'.
        return "ZenveLorCanvas{" +
                "uid=" + uid +
                ", view=" + view +
                ", textureView=" + textureView +
                ", channelId='" + channelId + '\'' +
                ", rendermode=" + rendermode +
                ", mirrormode=" + mirrormode +
                ", useTextureView=" + useTextureView +
                '}';
    }

    public enum RENDERMODE {
        RENDER_MODE_HIDDEN,
        RENDER_MODE_FIT,
        RENDER_MODE_FILL;
    }

    /**
     * A separate type from WBRTCVideoEncodeParam.MIRRORMODE, whose automatic constant is named
     * VIDEO_MIRROR_MODE_AUTO rather than VIDEO_MIRROR_AUTO. Values of one type cannot be assigned
     * to the other.
     */
    public enum MIRRORMODE {
        VIDEO_MIRROR_AUTO,
        VIDEO_MIRROR_MODE_ENABLED,
        VIDEO_MIRROR_MODE_DISABLED;
    }
}
