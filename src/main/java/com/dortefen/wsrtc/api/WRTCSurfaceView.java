/*
 * A SurfaceView that draws nothing itself and turns setMirror and setRenderMode calls into
 * callbacks on a registered listener, tagged with whether this is the local or the remote view.
 * Until setSurfaceViewOperateListener is called, both requests are ignored.
 */
package com.dortefen.wsrtc.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class WRTCSurfaceView extends SurfaceView {

    private SurfaceViewOperateListener mSurfaceViewOperateListener;
    private boolean isLocal;

    /**
     * Separate type from WRTCTextureView.RENDERMODE and ZenveLorCanvas.RENDERMODE, so values do not
     * convert between them.
     */
    public enum RENDERMODE {
        FIT,//等比拉伸
        FILL,//全屏拉伸
    }


    public WRTCSurfaceView(Context context) {
        super(context);
    }

    public WRTCSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 画面是否镜像翻转
     */
    public void setMirror(boolean isMirror) {
        // Not stored when no listener is set, so a mirror request made before registration is lost
        // rather than applied later.
        if (mSurfaceViewOperateListener != null) {
            mSurfaceViewOperateListener.onMirror(isLocal,isMirror);
        }
    }

    /**
     * 画面显示模式, FIT（等比拉伸）或者FILL（全屏拉伸）
     */
    public void setRenderMode(RENDERMODE renderMode) {
        if (mSurfaceViewOperateListener != null) {
            mSurfaceViewOperateListener.onRenderMode(isLocal,renderMode);
        }
    }

    /**
     * isLocal and the listener are set together; calling again replaces both.
     */
    public void setSurfaceViewOperateListener(boolean isLocal,SurfaceViewOperateListener mSurfaceViewOperateListener) {
        this.isLocal = isLocal;
        this.mSurfaceViewOperateListener = mSurfaceViewOperateListener;
    }

    public void release() {
    }

    public interface SurfaceViewOperateListener {
        void onMirror(boolean isLocal,boolean isMirror);
        void onRenderMode(boolean isLocal,RENDERMODE renderMode);
    }

}
