/*
 * Animation listener that, at each animation end, passes its stored state to handleState, which
 * calls the FlipCompleteCallback only for state 2 or 4; states 1 and 3 end silently.
 */
package com.dortefen.loginsdk.login.flip;

import android.view.animation.Animation;

public class FlipStateListener implements Animation.AnimationListener {

    public static final class StateConstants {
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
    }

    /**
     * Fixed at construction and never changed by the code shown here.
     */
    private int state;
    private FlipCompleteCallback listener;

    public FlipStateListener(final int startState) {
        this.state = startState;
    }

    public void setListener(FlipCompleteCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handleState(state);
    }

    /**
     * 状态为 2 或 4 时通知完成回调
     */
    public void handleState(final int state) {
        // handleState is public and can be called with any value; for example, handleState(4)
        // notifies even when the stored state is 1.
        if (state == StateConstants.STATE_2 || state == StateConstants.STATE_4) {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
