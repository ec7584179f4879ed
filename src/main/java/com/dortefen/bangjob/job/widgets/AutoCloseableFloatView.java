/*
 * Runs a floating button that slides between an open position and a closed position where it is
 * shifted right by its width minus the action icon's width, and returns to closed on its own. Open
 * and close requests are queued as messages on a private background looper and handled by posting
 * runnables back to the view's thread, where the position is checked and changed. While attached,
 * a check message repeats every 3000 ms and closes the view when no open or close request is
 * pending. Taps are hit-tested against the close icon, the text and the action icon and reported
 * through the registered callback.
 */
package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;

public class AutoCloseableFloatView extends FloatView implements ActionFloatViewInterface {
    /**
     * Message codes for the background handler: the plain codes animate, the _FIRE codes jump
     * straight to the target X, and EVENT_CHECK drives the periodic auto-close.
     */
    public static final int EVENT_CLOSE = 100;
    public static final int EVENT_CLOSE_FIRE = 110;
    public static final int EVENT_OPEN = 200;
    public static final int EVENT_OPEN_FIRE = 220;

    public static final int EVENT_CHECK = 300;

    private ImageView mActionIcon;
    private ImageView mCloseIv;
    private TextView mActionTv;

    public enum BtnType{
        close,
        actionIconOpen,
        actionIconClose,
        actionText
    }

    private enum Status {
        open, close, unknown
    }

    private FloatClickCallback mCallback;

    /**
     * -100 marks an end point as not yet computed; curStatus fills both in lazily once startX is
     * known.
     */
    private float endXClose  = -100;
    private float endXOpen = -100;

    private Handler mHandler = null;
    /**
     * Set when detach quits the looper, so the next attach knows a new handler thread is needed.
     */
    private boolean mLooperQuit = false;

    /**
     * Last arguments passed to updateStatus; the -1 starting values let the first call always
     * reach the superclass.
     */
    int lastMoveType = -1;
    float lastRatioHigh = -1f;
    float lastRatioWidth = -1f;

    public AutoCloseableFloatView(Context context) {
        this(context, null);
    }

    public AutoCloseableFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCloseableFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AutoCloseableFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.layout_aotu_close_float_view,this);
        mActionIcon = findViewById(R.id.float_action_iv);
        mCloseIv = findViewById(R.id.float_close_iv);
        mActionTv = findViewById(R.id.float_action_tv);
        initHandler();
    }

    private void initHandler() {
        // Handlers run on this thread only to time messages; every view change is handed back with
        // post().
        HandlerThread handlerThread = new HandlerThread("FloatViewWatchDog");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case EVENT_CLOSE:
                        post(mCloseRunner);
                        break;
                    case EVENT_OPEN:
                        post(mOpenRunner);
                        break;
                    case EVENT_CLOSE_FIRE:
                        post(mFireCloseRunner);
                        break;
                    case EVENT_OPEN_FIRE:
                        post(mFireOpenRunner);
                        break;
                    case EVENT_CHECK:
                        // A pending open or close counts as activity, so the auto-close waits
                        // until the next check.
                        if (mHandler.hasMessages(EVENT_CLOSE) || mHandler.hasMessages(EVENT_CLOSE_FIRE)
                                || mHandler.hasMessages(EVENT_OPEN) || mHandler.hasMessages(EVENT_OPEN_FIRE)) {
                            //事件中
                        } else {
                            //无事件时,主动关闭
                            post(mCloseRunner);
                        }
                        // Re-arms the check, making it repeat every 3000 ms until
                        // onDetachedFromWindow clears the queue.
                        startCheckClose();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void sendClose(boolean shouldAnimator) {
        sendCloseDelayed(shouldAnimator, 0);
    }

    public void sendCloseDelayed(boolean shouldAnimator, long delay) {
        // Both close variants are removed first, so only the latest close request is pending, with
        // its own animation choice and delay.
        mHandler.removeMessages(EVENT_CLOSE);
        mHandler.removeMessages(EVENT_CLOSE_FIRE);
        mHandler.sendEmptyMessageDelayed(shouldAnimator ? EVENT_CLOSE : EVENT_CLOSE_FIRE, delay);
    }

    public void sendOpen(boolean shouldAnimator) {
        sendOpenDelayed(shouldAnimator, 0);
    }

    @Override
    public void sendOpenDelayed(boolean shouldAnimator, long delay) {
        mHandler.removeMessages(EVENT_OPEN);
        mHandler.removeMessages(EVENT_OPEN_FIRE);
        mHandler.sendEmptyMessageDelayed(shouldAnimator ? EVENT_OPEN : EVENT_OPEN_FIRE, delay);
    }

    public void startCheckClose() {
        // Schedules a check only when none is pending, so repeated calls do not stack extra
        // checks.
        if (mHandler.hasMessages(EVENT_CHECK)) {
        } else {
            mHandler.sendEmptyMessageDelayed(EVENT_CHECK, 3000);
        }
    }

    @Override
    public void setActionIcon(String iconUrl) {
        FrescoUtils.displayImage(new FrescoUtils.Config(mActionIcon)
                .setUri(iconUrl)
                .setPlaceholderImage(R.drawable.icon_float_action)
                .setFailureImage(R.drawable.icon_float_action));
    }

    @Override
    public void setActionText(String content) {
        mActionTv.setText(content);
    }

    @Override
    public void updateStatus(int moveType, float ratioHigh, float ratioWidth) {
        // Any moveType is turned into 0 before comparing and forwarding.
        if(moveType != 0){
            moveType = 0;
        }
        Status status = curStatus();
        // The superclass is skipped only when the view is settled open or closed and all three
        // arguments equal the previous call's.
        if((status == Status.close || status == Status.open)
                && this.lastMoveType == moveType
                && ratioHigh == this.lastRatioHigh
                && ratioWidth == this.lastRatioWidth){
            return;
        }else{
            this.lastMoveType = moveType;
            this.lastRatioHigh = ratioHigh;
            this.lastRatioWidth = ratioWidth;
            super.updateStatus(moveType, ratioHigh, ratioWidth);
        }

    }

    private Runnable mFireCloseRunner = new Runnable() {
        @Override
        public void run() {
            // Jumps without animation, and only from the open position; in any other position the
            // request is dropped.
            Status status = curStatus();
            if (status == Status.open) {
                setX(getCloseEndX());
            }
        }
    };

    private Runnable mCloseRunner = new Runnable() {
        @Override
        public void run() {
            Status status = curStatus();
            if (status == Status.open) {
                // Animates to the closed X over 300 ms, decelerating.
                toAnimator(getCloseEndX(), null, 300, DecelerateInterpolator.class);
            }
        }
    };

    private Runnable mFireOpenRunner = new Runnable() {
        @Override
        public void run() {
            Status status = curStatus();
            // Opening happens only from the closed position; after opening, an animated close is
            // queued for 3000 ms later.
            if (status == Status.close) {
                setX(getOpenEndX());
                sendCloseDelayed(true, 3000);
            }
        }
    };

    private Runnable mOpenRunner = new Runnable() {
        @Override
        public void run() {
            Status status = curStatus();
            if (status == Status.close) {
                // Animates to the open X over 850 ms with a bounce, then queues an animated close
                // 3000 ms later, replacing any close already pending.
                toAnimator(getOpenEndX(), null, 850, BounceInterpolator.class);
                sendCloseDelayed(true, 3000);
            }
        }
    };

    @Override
    protected void onContentClick(MotionEvent event) {
        // The checks run in this order, so a tap inside several child areas goes to the close icon
        // first, then the text, then the action icon.
        if (isEventOnView(event, mCloseIv)) {
            if(mCallback != null){
                mCallback.onFloatBtnClick(mCloseIv, BtnType.close);
            }
        } else if (isEventOnView(event, mActionTv)) {
            //内容区域事件
            if (mCallback != null) {
                mCallback.onFloatBtnClick(mActionTv, BtnType.actionText);
            }
        } else if (isEventOnView(event, mActionIcon)) {
            if (curStatus() == Status.open) {
                if(mCallback != null){
                    mCallback.onFloatBtnClick(mActionIcon, BtnType.actionIconOpen);
                }
            } else {
                sendOpen(true);
                if (mCallback != null) {
                    mCallback.onFloatBtnClick(mActionIcon, BtnType.actionIconClose);
                }
            }
        } else {
            // A tap on none of the three children shows a short toast.
            ShadowToast.show(Toast.makeText(getContext(), "other", Toast.LENGTH_SHORT));
        }
    }

    public void setFloatClickCallback(FloatClickCallback callback) {
        this.mCallback = callback;
    }

    public interface FloatClickCallback {
        /**
         * 浮动按钮点击
         */
        void onFloatBtnClick(View view, BtnType type);
    }

    private Status curStatus() {
        // End points are filled in only when either is still the -100 marker and the inherited
        // startX is set; otherwise the old values stay.
        if(endXOpen ==-100 || endXClose ==-100){
            if(startX != -1){
                float viewWidth = getWidth();
                float closeW = mActionIcon.getWidth();
                float endX = viewWidth - closeW;
                // Example: startX 500, view width 400, icon width 100 gives endXClose 800 and
                // endXOpen 500.
                endXClose = startX + endX;
                endXOpen = startX;
            }
        }

        final float curX = getX();
        // Positions within 10 px of an end point count as reaching it; with the numbers above, X
        // 805 is closed, 503 is open and 600 is unknown.
        if (Math.abs(curX - endXClose) < 10) {
            return Status.close;
        } else if (Math.abs(curX - endXOpen) < 10) {
            return Status.open;
        } else {
            return Status.unknown;
        }
    }

    //获得关闭位置end点X
    private float getCloseEndX() {
        // A value of 0 or less, including the -100 marker, triggers a recompute; if startX is
        // still -1 the old value is returned.
        if(endXClose <= 0){
            updateEndXY();
        }
        return endXClose;
    }

    private void updateEndXY(){
        // Without startX nothing can be derived, so the end points keep their earlier values.
        if(startX == -1){
            return;
        }
        float viewWidth = getWidth();
        float closeW = mActionIcon.getWidth();
        float endX = viewWidth - closeW;
        endXClose = startX + endX;
        endXOpen = startX;
    }

    private float getOpenEndX() {
        if(endXOpen <= 0){
            updateEndXY();
        }
        return endXOpen;
    }

    @Override
    public void setData(NewOperationVo.Result.FloatWindow data) {

    }

    @Override
    public void startRunnable() {

    }

    @Override
    public void pauseRunnable() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A quit looper cannot take new messages, so a fresh handler thread is made when the view
        // is attached again.
        if (mLooperQuit) {
            mLooperQuit = false;
            initHandler();
        }
        // Starts the auto-close loop each time the view is attached.
        startCheckClose();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending messages are dropped before quitting so no runnable is posted to a detached
        // view.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quit();
        mLooperQuit = true;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility, window visibility, size and inflation changes all recompute the end points,
        // since width and startX may have changed.
        updateEndXY();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateEndXY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateEndXY();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateEndXY();
    }
}
