/*
 * TextureView counterpart of WRTCSurfaceView. Mirror and render-mode requests go to a registered
 * listener together with the view's local flag, and are dropped while none is registered. It also
 * adds rounded corners through an outline provider that clips the view to a rounded rectangle the
 * size of its visible area.
 */
package com.dortefen.wsrtc.api;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

public class WRTCTextureView extends TextureView {
    private TextureViewOperateListener mTextureViewOperateListener;
    private boolean isLocal;

    public enum RENDERMODE {
        FIT,//等比拉伸
        FILL,//全屏拉伸
    }

    public WRTCTextureView(Context context) {
        super(context);
    }

    public WRTCTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 画面是否镜像翻转
     */
    public void setMirror(boolean isMirror) {
        if (mTextureViewOperateListener != null) {
            mTextureViewOperateListener.onMirrorTextureView(isLocal,isMirror);
        }
    }

    /**
     * 画面显示模式, FIT（等比拉伸）或者FILL（全屏拉伸）
     */
    public void setRenderMode(RENDERMODE renderMode) {
        if (mTextureViewOperateListener != null) {
            mTextureViewOperateListener.onRenderModeTexTureView(isLocal,renderMode);
        }
    }

    /**
     * Same pattern as in WRTCSurfaceView despite the name; isLocal and the listener are replaced
     * together.
     */
    public void setSurfaceViewOperateListener(boolean isLocal,TextureViewOperateListener mTextureViewOperateListener) {
        this.isLocal = isLocal;
        this.mTextureViewOperateListener = mTextureViewOperateListener;
    }

    public interface TextureViewOperateListener {
        void onMirrorTextureView(boolean isLocal,boolean isMirror);
        void onRenderModeTexTureView(boolean isLocal,RENDERMODE renderMode);
    }

    public void release() {
    }


    public void setViewRadius(float mRadius) {
        // Outline clipping exists from API 21; on older devices the radius is ignored and the view
        // stays rectangular.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new TextureVideoViewOutlineProvider(mRadius));
            setClipToOutline(true);
        }
    }

    class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
        private float mRadius;
        public TextureVideoViewOutlineProvider(float mRadius) {
            this.mRadius = mRadius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            // Only the width and height of the global visible rectangle are used. For example,
            // (100,200)-(400,500) becomes an outline from (0,0) to (300,300), rounded by mRadius,
            // since both margins are zero.
            view.getGlobalVisibleRect(rect);
            int leftMargin = 0;
            int topMargin = 0;
            Rect selfRect = new Rect(leftMargin, topMargin,
                    rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
            outline.setRoundRect(selfRect, mRadius);
        }
    }

}
