/*
 * Extends ScrollView so that pulling past the top stretches a header view and pulling past the
 * bottom shifts the content view upward, and both spring back on release. The single child is the
 * content, and its first child is the header unless setHeaderContainer supplies one. During a
 * drag, once past the touch slop, the code picks a pull mode, and the pull methods resize the
 * header's layout height or offset the content, consuming the event. Flings and spring-backs run
 * on a private OverScroller, stepped by computeScroll according to mCurrentMode. Scroll changes
 * report how much of the header is still on screen to a listener.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.dortefen.bangjob.permission.LogProxy;

public class PullZoomScrollView extends ScrollView {
	
	private final int NORMAL = 0;
	private final int PULL_UP = 1;
	private final int PULL_DOWN = 2;
	private final int UP_TO_SPRING = 3;
	private final int DOWN_TO_SPRING = 4;
	private final int FLING = 5;
	/**
	 * Divisor for upward pulls at the bottom: a 30 px upward finger move shifts the content 15 px.
	 */
	private final float FACTION = 2.0f;
	/**
	 * Pixels the fling may overshoot either scroll limit; computeScroll turns that excess into
	 * stretch.
	 */
	private final int MAX_OVER_SCROLL = 500;
	private static final int BUFFER_HEIGHT = 100;
	
	private View mHeaderContainer;
	private View mContentView;
	/**
	 * Resting header height, -1 until the first layout with a header records it; every stretch and
	 * spring-back is measured against it.
	 */
	private int mHeaderHeight;
	private int mCurrentMode = NORMAL;
	private OverScroller mSelfScroller;
	private float mInitY;
	/**
	 * Scroll position where the content bottom meets the view bottom, recomputed on each layout.
	 */
	private int maxScrollY = 0;
	private float mTouchSlop;
	private float mLastY;
    /**
     * Content bounds from the last layout, the rest position that shifted content returns to.
     */
    private Rect mRect;
	
    private View mAnimView;
    private OnScrollUpListener onScrollUpListener;
    /**
     * Header-bottom threshold below which the listener gets onScrollUp; 0 until
     * setMaxShowHeaderHeight runs with content present.
     */
    private int maxShowHeaderHeight;
    
    /**
     * 监听上滑的变化
     */
    public interface OnScrollUpListener {
    	void onScrollUp(float ratio);
    	void OnScrollDown();
    }
    
	public PullZoomScrollView(Context context) {
		super(context);
		init(context);
	}
	
	public PullZoomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PullZoomScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if(mContentView == null) {
			mContentView = getChildAt(0);
			if(mContentView != null && mHeaderContainer == null) {
				ViewGroup vg = (ViewGroup) mContentView;
				mHeaderContainer = vg.getChildAt(0);
			}
		}
	}
	
	private boolean canPullDown() {
		// Before the first layout the resting height is -1, so any header passes the height check.
		return getScrollY()==0 && mHeaderContainer != null && mHeaderContainer.getHeight() >= mHeaderHeight;
	}
	
	
	private boolean canPullUp() {
		// True when scrolled to the end, or when the content is no taller than the view.
		return mContentView != null && mContentView.getHeight() <= getHeight()+getScrollY();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		switch (mCurrentMode) {
		case FLING:
			if(mSelfScroller.computeScrollOffset()) {
				int currY = mSelfScroller.getCurrY();
				//当ScrollView拉到头后，只替换LayoutContainer的高度，维持ScrollView不滚动
				if(getScrollY() == maxScrollY && mContentView != null && mContentView.getBottom() <= mRect.bottom) {
					
					// The overshoot past maxScrollY becomes an unscaled upward shift: scrollY 800
					// and currY 850 give -50, moving the content up 50 px. pullUpTo force-finishes
					// the scroller, so the next call takes the finished branch.
					pullUpTo(-(currY-getScrollY()), false);
				} 
				else if(getScrollY() == 0 && mHeaderContainer != null 
						&& mHeaderContainer.getHeight() >= mHeaderHeight) {
					// Overshoot at the top gives a negative currY: -40 makes the header 40 px
					// taller than rest.
					pullDownTo(-currY, false);
				} else {
					scrollTo(0, currY);
				}
			} else {
				if(isReset) {
					isReset = false;
					
					if(mContentView != null && mContentView.getBottom() < mRect.bottom) {
						scrollBackToEnd();
					} else if(mHeaderContainer != null && mHeaderContainer.getHeight() > mHeaderHeight) {
						scrollBackToTop();
					} else {
						mCurrentMode = NORMAL;
					}
				}
				return;
			}
			break;
		case UP_TO_SPRING:
			if(mContentView != null && mSelfScroller.computeScrollOffset()) {
				int currY = mSelfScroller.getCurrY();
				// Puts the content's bottom at currY, carrying it from its shifted position back
				// to mRect.bottom.
				mContentView.layout(mRect.left, currY-mRect.bottom, mRect.right, currY);
				postInvalidate();
			} else {
				if(isReset && mSelfScroller.isFinished()) {
					isReset = false;
					mCurrentMode = NORMAL;
				}
				return;
			}
			break;
		case DOWN_TO_SPRING:
			if(mHeaderContainer != null && mSelfScroller.computeScrollOffset()) {
				int currY = mSelfScroller.getCurrY();
				ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
				// currY runs from minus the extra height up to 0: with rest 300 and current 420,
				// the height goes from 420 back to 300.
				lp.height = mHeaderHeight - currY;
				mHeaderContainer.setLayoutParams(lp);
			} else {
				if(isReset && mSelfScroller.isFinished()) {
					isReset = false;
					mCurrentMode = NORMAL;
				}
				return;
			}
			break;

		default:
			return;
		}
		isReset = true;
	}
	
	
	
	@Override
	public void fling(int velocityY) {
		mCurrentMode = FLING;
		if(getChildCount() > 0) {
			int height = getHeight()-getPaddingBottom()-getPaddingTop();
			int bottom = getChildAt(0).getHeight();
			mSelfScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, Math.max(0, bottom - height), 0, MAX_OVER_SCROLL);
			postInvalidate();
		}
	}
	
	private void init(Context context) {
		setOverScrollMode(OVER_SCROLL_NEVER);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderHeight = -1;
		mRect = new Rect();
		mSelfScroller = new OverScroller(getContext());
	}

	@Override
	protected void onFinishInflate() {
		mContentView = getChildAt(0);
		if(mContentView != null && mHeaderContainer == null) {
			ViewGroup vg = (ViewGroup) mContentView;
			mHeaderContainer = vg.getChildAt(0);
		}
		super.onFinishInflate();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 只处理edgeFlags为0的按下事件
			if(ev.getEdgeFlags() == 0) {
				mInitY = mLastY = ev.getY();
				mCurrentMode = NORMAL;
				if(!mSelfScroller.isFinished()) {
					mSelfScroller.abortAnimation();
				}
			}
			break;

		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recorded only once, so layouts while the header is stretched cannot change the rest
		// height.
		if(mHeaderHeight == -1 && mHeaderContainer != null) {
			mHeaderHeight = mHeaderContainer.getHeight();
		}
		if(mContentView != null) {
			mRect.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(), mContentView.getBottom());
			maxScrollY = mContentView.getHeight() - getHeight();
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		float zoomBottom = 0;
		if(mHeaderContainer != null) {
			// Header bottom in viewport coordinates, i.e. how far down the screen the header still
			// reaches.
			zoomBottom = mHeaderContainer.getBottom()-getScrollY();
		}
		if (onScrollUpListener == null) {
			onScrollUpListener = mOnScrollUpListener;
		}
		if (onScrollUpListener != null) {
			if (zoomBottom <= maxShowHeaderHeight) {
				Float bottomValue = new Float(zoomBottom);
				Float maxValue = new Float(maxShowHeaderHeight);
				// With threshold 200 and the header bottom at 50, the ratio is 0.25, which the
				// built-in listener turns into alpha 0.75.
				float ratio = bottomValue / maxValue;
				onScrollUpListener.onScrollUp(ratio);
			} else {
				onScrollUpListener.OnScrollDown();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitY = mLastY = ev.getY();
			mCurrentMode = NORMAL;
			if(!mSelfScroller.isFinished()) {
				mSelfScroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float currentY = ev.getY();
			// Positive when the finger moves down, truncated to whole pixels.
			int dx = (int) (currentY-mLastY);
			
			// 如果由拉缩变正常，需要重新设定originY
			if(mCurrentMode == NORMAL) {
				if(Math.abs(currentY-mInitY) < mTouchSlop) {

				} else {
					// The mode's start point becomes the last Y so the pull measures from here.
					if(dx >= 0.1f && canPullDown()) {
						mInitY = mLastY;
						mCurrentMode = PULL_DOWN;
					} else if(dx <= -0.1f && canPullUp()) {
						mInitY = mLastY;
						mCurrentMode = PULL_UP;
					} 
				}
			}
			mLastY = currentY;
			//当ScrollView拉到头后，只替换LayoutContainer的高度，维持ScrollView不滚动
			if(mCurrentMode == PULL_DOWN) {
				// A handled pull consumes the event so ScrollView doesn't also scroll; a false
				// return means nothing was left to move, so the mode drops to NORMAL and
				// ScrollView takes over.
				if(pullDownBy(dx)) {
					return true;
				}
			}
			else if(mCurrentMode == PULL_UP) {
				if(pullUpBy(dx)) {
					return true;
				}
			} else {
				return super.onTouchEvent(ev);
			}
			mCurrentMode = NORMAL;
			return super.onTouchEvent(ev);
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if(mContentView != null && mContentView.getBottom() < mRect.bottom) {
				scrollBackToEnd();
			} else if(mHeaderContainer != null && mHeaderContainer.getHeight() > mHeaderHeight) {
				scrollBackToTop();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Sets an absolute offset from mRect instead of adding to the current one; returns false when
	 * nothing moved.
	 */
	private boolean pullUpTo(float dx, boolean factor) {
		if(!mSelfScroller.isFinished()) {
			mSelfScroller.forceFinished(true);
		}
		
		int offset = (int) (dx);
		if(factor && dx < 0) {
			offset = (int) (dx / FACTION);
		}
		if(mContentView != null && offset < 0) {
			mContentView.layout(mRect.left, mRect.top+offset, mRect.right, mRect.bottom+offset);
		} else if(mContentView != null && offset >= 0 && mContentView.getBottom() < mRect.bottom) {
			mContentView.layout(mRect.left, mRect.top, mRect.right, mRect.bottom);
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds the move to the current offset. A downward move that would pass rest snaps exactly to
	 * rest; returns false when the content is at or below rest and the move isn't upward.
	 */
	private boolean pullUpBy(float dx) {
		if(!mSelfScroller.isFinished()) {
			mSelfScroller.forceFinished(true);
		}
		
		int offset = (int) dx;
		if(dx < 0) {
			offset = (int) (dx / FACTION);
		}
		if(mContentView != null) {
			if(mContentView.getBottom()+offset < mRect.bottom) {
				mContentView.offsetTopAndBottom(offset);
			} else if(mContentView.getBottom() < mRect.bottom) {
				int dsy = mRect.bottom - mContentView.getBottom();
				mContentView.offsetTopAndBottom(dsy);
			} else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Like pullUpTo, but sets the header to rest plus an absolute offset, scaled by the current
	 * stretch when factor is set.
	 */
	private boolean pullDownTo(float dx, boolean factor) {
		if(!mSelfScroller.isFinished()) {
			mSelfScroller.forceFinished(true);
		}
		
		if(mHeaderContainer != null) {
			ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
			int offset = (int) (dx);
			if(factor && dx >= 0) {
				//按当前拉伸比例减小拉动距离
				offset = (int) (dx / (2.0f*lp.height / mHeaderHeight));
			}
			if(offset > 0) {
				lp.height = mHeaderHeight+offset;
			} else if(offset < 0 && mHeaderContainer.getHeight() > mHeaderHeight) {
				lp.height = mHeaderHeight;
			} else {
				return false;
			}
			mHeaderContainer.setLayoutParams(lp);
		}
		return true;
	}
	
	private boolean pullDownBy(float dx) {
		if(!mSelfScroller.isFinished()) {
			mSelfScroller.forceFinished(true);
		}
		
		if(mHeaderContainer != null) {
			ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
			// MATCH_PARENT and WRAP_CONTENT are negative constants; the measured height keeps the
			// arithmetic valid.
			if(lp.height < 0) {
				lp.height = mHeaderContainer.getHeight();
			}
			int offset = (int) dx;
			// At rest (300 of 300), a 20 px pull adds 10; at 600 of 300, it adds 5.
			if(dx >= 0) {
				//按当前拉伸比例减小拉动距离
				offset = (int) (dx / (2.0f*lp.height / mHeaderHeight));
			}
			
			// Upward moves apply unscaled while the height stays above rest. Otherwise the height
			// clamps to rest, or the method returns false at rest so ScrollView scrolls.
			if(lp.height+dx > mHeaderHeight) {
				lp.height += offset;
			} else {
				if(lp.height > mHeaderHeight) {
					lp.height = mHeaderHeight;
				} else {
					return false;
				}
			}
			mHeaderContainer.setLayoutParams(lp);
		}
		return true;
	}
	
	// 手指松开后，回弹到原位置
	private void scrollBackToEnd() {
		
		if(mContentView == null) {
			return;
		}
		LogProxy.d("wangguang", "scrollBackToEnd");
		mCurrentMode = UP_TO_SPRING;
		
		final int acceleration = 2000;
		int Y0 = mContentView.getBottom();
		int Y1 = mRect.bottom;
		int d = Y1-Y0;
		// t = sqrt(2d/a) in ms at 2000 px/s²: 50 px takes about 223 ms.
		int T = (int) (1000*Math.sqrt(Math.abs(2.0d*d/acceleration)));
		mSelfScroller.startScroll(0, Y0, 0, Y1-Y0, T);
		postInvalidate();
		mSelfScroller.computeScrollOffset();
	}

	private void scrollBackToTop() {
		
		if(mHeaderContainer == null) {
			return;
		}
		mCurrentMode = DOWN_TO_SPRING;
		final int acceleration = 2000;
		int Y0 = mHeaderContainer.getHeight();
		int Y1 = mHeaderHeight;
		//距离
		int d = Y0-Y1;
		int T = (int) (1000*Math.sqrt(Math.abs(2.0d*d/acceleration)));
		mSelfScroller.startScroll(0, Y1-Y0, 0, Y0-Y1, T);
		postInvalidate();
	}

	/**
	 * Set after each frame computeScroll advances, so the finish handling runs once and only after
	 * some frame ran.
	 */
	boolean isReset;
	
	/**
	 * The view fades in as the header scrolls away (alpha 1 minus ratio) and is hidden once the
	 * header reaches past the threshold again.
	 */
	OnScrollUpListener mOnScrollUpListener = new OnScrollUpListener() {
        @Override
        public void onScrollUp(float ratio) {
            if (mAnimView == null) return;

            if (mAnimView.getVisibility() == View.GONE) {
                mAnimView.setVisibility(View.VISIBLE);
            }

            mAnimView.setAlpha(1.00f-ratio);
        }

		@Override
		public void OnScrollDown() {
			if (mAnimView == null) return;

			if (mAnimView.getVisibility() == View.GONE) {
				return;
			}
			
			mAnimView.setVisibility(View.GONE);
		}

    };
    
    /**
     * 设置附属的视图
     * @param animView
     */
    public void setAnimView(View animView) {
         this.mAnimView = animView;
    }
    
    /**
     * addView and onFinishInflate keep a header that is already set.
     */
    public void setHeaderContainer(View headerSrollview) {
    	mHeaderContainer = headerSrollview;
    }

    /**
     * 设置能显示动画ImageView的最大高度
     * @param maxShowHeaderHeight
     */
	public void setMaxShowHeaderHeight(int maxShowHeaderHeight){
		// Reads heights from a finished layout, and each call appends one more placeholder to the
		// content.
		if(mContentView != null) {
			this.maxShowHeaderHeight = maxShowHeaderHeight;
			//内容不够高时在底部补一个占位视图
			int contentH = mContentView.getHeight();
			int scrollH = getHeight();
			
			View view = new View(getContext());
			ViewGroup vg = (ViewGroup) mContentView;
			vg.addView(view);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// Pads short content so the header can scroll off: a 1000 px view, 300 px header and
			// 1100 px content give 200 + 100 = 300 px.
			if(scrollH+mHeaderHeight-contentH > 0) {
				lp.height = scrollH+mHeaderHeight-contentH + BUFFER_HEIGHT;
			}
		}
	}
    
	/**
	 * 设置上滑监听
	 * @param listener
	 */
    public void setOnScrollUpListener(OnScrollUpListener listener) {
        // onScrollChanged uses the built-in fading listener only while this is null.
        this.onScrollUpListener = listener;
    }
}
