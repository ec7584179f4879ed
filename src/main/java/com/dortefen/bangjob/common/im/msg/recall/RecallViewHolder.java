package com.dortefen.bangjob.common.im.msg.recall;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

/**
 * 撤回提示行；可重新编辑时由倒计时在到期后去掉"重新编辑"
 */
public class RecallViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView timeText;
    public IMTextView textMessageText;
    public RecallCountDownTimer mRecallCountDownTimer;

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }

    /**
     * 到期时把提示换回不带"重新编辑"的文字；行已被回收或页面已关时什么也不做
     */
    public static class RecallCountDownTimer extends CountDownTimer {

        private WeakReference<RecallViewHolder> holderWeakReference;
        private WeakReference<RecallEditMessage> messageWeakReference;

        public RecallCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setHolderWeakReference(RecallViewHolder holder, RecallEditMessage message) {
            holderWeakReference = new WeakReference<>(holder);
            messageWeakReference = new WeakReference<>(message);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            RecallViewHolder holder = holderWeakReference == null ? null : holderWeakReference.get();
            RecallEditMessage message = messageWeakReference == null ? null : messageWeakReference.get();
            if (holder == null || message == null || holder.mRecallCountDownTimer != this
                    || holder.textMessageText == null) {
                return;
            }
            holder.mRecallCountDownTimer = null;
            message.setSpannableString(null);
            holder.textMessageText.setText(message.getWithNoEditText());
        }
    }
}
