package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;

import rx.Subscription;

/**
 * 消息页二级 tab 的一项：文字、提示点与选中样式；挂到窗口后按编码接收未读数变化
 */
public class MsgTabItemView extends FrameLayout {

    protected TextView mValueView;
    protected ImageView mTipView;
    private int mRedCountKey = -1;
    private Subscription mRedCountSubscription;

    public MsgTabItemView(@NonNull Context context) {
        this(context, null);
    }

    public MsgTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.layout_msg_tab_item_view);
    }

    protected MsgTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int layoutId) {
        super(context, attrs, defStyleAttr);
        inflate(context, layoutId, this);
        mValueView = findViewById(R.id.tv_tab_value);
        mTipView = findViewById(R.id.iv_tab_tip);
        if (mTipView != null) {
            mTipView.setVisibility(GONE);
        }
    }

    public void setValue(String value) {
        if (mValueView != null) {
            mValueView.setText(value);
        }
    }

    public void showTip(boolean show) {
        if (mTipView != null) {
            mTipView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void changeSelect(boolean isSelect) {
        if (mValueView != null) {
            mValueView.setTextColor(Color.parseColor(isSelect ? "#333333" : "#999999"));
            mValueView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * 该项对应的未读编码；设置后立即按当前未读数刷新一次
     */
    public void setRedCountUpdateEventKey(int code) {
        mRedCountKey = code;
        update(MainMsgUpdateManger.getInstance().getRedCountByKey(code), 0);
    }

    /**
     * 未读数变化：有未读时显示提示点
     */
    protected void update(int redCount, int zateCount) {
        showTip(redCount > 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRedCountSubscription == null) {
            mRedCountSubscription = RxBus.getInstance()
                    .toObservableOnMain(JobActions.MAIN_MSG_RED_COUNT_UPDATE_EVENTS)
                    .subscribe(event -> {
                        Object code = event instanceof SimpleEvent ? ((SimpleEvent<?>) event).getAttachObj() : null;
                        if (code instanceof Integer && (Integer) code == mRedCountKey) {
                            update(MainMsgUpdateManger.getInstance().getRedCountByKey(mRedCountKey), 0);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRedCountSubscription != null) {
            mRedCountSubscription.unsubscribe();
            mRedCountSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    public View getContent() {
        return mValueView;
    }
}
