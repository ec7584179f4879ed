package com.dortefen.bangbang.uicomponents.slidingcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Swipeable card stack. The top card follows the finger; let go far enough to the left and it
 * flies out as "not fit" (fly type 0), to the right as "invite" (fly type 1), else it springs
 * back. Buttons can fly the top card out with any fly type through vanishOnBtnClick.
 */
public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
        /**
         * A card reached the top; index is its adapter position.
         */
        void onShow(AdapterView<?> parent, int index);

        /**
         * The card at index left the stack; type is 0 for a swipe and 1 for a button.
         */
        void onCardVanish(AdapterView<?> parent, View view, int index, int flyType, int type);

        void onItemClick(int index);

        void onScroll(View view, int dy, int dx);

        /**
         * ishandle is true while the user drags the top card, false once it is let go.
         */
        void onHandleView(View view, boolean ishandle);
    }

    public interface OnLastItemVisible {
        void onVisible();
    }

    public static final int FLY_LEFT = 0;
    public static final int FLY_RIGHT = 1;
    private static final int TYPE_SWIPE = 0;
    private static final int TYPE_BUTTON = 1;
    private static final long FLY_TIME = 250;

    private CardAdapterView mCards;
    private CardSwitchListener mListener;
    private OnLastItemVisible mLastItemVisible;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mFlying;
    private int mShown = -1;
    private SlideBaseCardAdapter mAdapter;
    private DataSetObserver mObserver;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CardAdapterView cards() {
        if (mCards == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof CardAdapterView) {
                    mCards = (CardAdapterView) getChildAt(i);
                }
            }
            if (mCards == null) {
                mCards = new CardAdapterView(getContext());
                addView(mCards, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return mCards;
    }

    public void setViewCahce(int count) {
        cards().setViewCache(count);
    }

    public void setAdapter(SlideBaseCardAdapter adapter) {
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mObserver = null;
        cards().setAdapter(adapter);
        if (adapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (mShown != cards().getFirst()) {
                        notifyShow();
                    }
                }
            };
            adapter.registerDataSetObserver(mObserver);
        }
        notifyShow();
    }

    /**
     * A listener set after the cards reports the card already on top.
     */
    public void setCardSwitchListener(CardSwitchListener listener) {
        mListener = listener;
        mShown = -1;
        notifyShow();
    }

    public void setOnLastItemVisible(OnLastItemVisible listener) {
        mLastItemVisible = listener;
    }

    /**
     * The adapter position of the top card.
     */
    public int getCurrentViewId() {
        return cards().getFirst();
    }

    /**
     * Puts the card at position back on top, e.g. after an action on it failed.
     */
    public void resetViewToPostion(int position) {
        if (position >= 0 && position < cards().cardCount()) {
            cards().setFirst(position);
            notifyShow();
        }
    }

    public void vanishOnBtnClick(int flyType) {
        View top = cards().getSelectedView();
        if (top != null && !mFlying) {
            fly(top, flyType, TYPE_BUTTON);
        }
    }

    private void fly(View top, int flyType, int type) {
        mFlying = true;
        float toX = flyType == FLY_LEFT ? -getWidth() * 1.5f : flyType == FLY_RIGHT ? getWidth() * 1.5f : 0;
        float toY = flyType == FLY_LEFT || flyType == FLY_RIGHT ? top.getTranslationY() : -getHeight() * 1.5f;
        top.animate().translationX(toX).translationY(toY).setDuration(FLY_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        mFlying = false;
                        int index = cards().getFirst();
                        if (mListener != null) {
                            mListener.onCardVanish(cards(), top, index, flyType, type);
                        }
                        cards().setFirst(index + 1);
                        notifyShow();
                    }
                }).start();
    }

    private void notifyShow() {
        int first = cards().getFirst();
        int count = cards().cardCount();
        if (first < count) {
            if (mListener != null) {
                mShown = first;
                mListener.onShow(cards(), first);
            }
        } else if (count > 0 && mLastItemVisible != null) {
            mLastItemVisible.onVisible();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mFlying && Math.abs(ev.getRawX() - mDownX) > mTouchSlop && cards().getSelectedView() != null) {
                    mDragging = true;
                    if (mListener != null) {
                        mListener.onHandleView(cards().getSelectedView(), true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = cards().getSelectedView();
        if (top == null || mFlying) {
            return super.onTouchEvent(ev);
        }
        int dx = (int) (ev.getRawX() - mDownX);
        int dy = (int) (ev.getRawY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    if (mListener != null) {
                        mListener.onHandleView(top, true);
                    }
                }
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(dx * 10f / Math.max(1, getWidth()));
                if (mListener != null) {
                    mListener.onScroll(top, dy, dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null && mDragging) {
                    mListener.onHandleView(top, false);
                }
                if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.onItemClick(cards().getFirst());
                    }
                } else if (Math.abs(dx) > getWidth() / 3) {
                    top.setRotation(0);
                    fly(top, dx < 0 ? FLY_LEFT : FLY_RIGHT, TYPE_SWIPE);
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(FLY_TIME).start();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
