/*
 * A gallery pager with two delayed page changes, each run 500 ms after it is asked for. The
 * level-down change first lays a full-size view of the given colour over the current page. That
 * view fades from alpha 0 to 0.6 over the given time and is removed when the fade ends, and the
 * pager then switches to the target page. The level-up change only switches pages. Any exception
 * thrown while switching pages is swallowed.
 */
package com.dortefen.bangjob.du.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dortefen.bangjob.du.view.pageradapter.PagerAdapterRefreshInterface;
import com.dortefen.bangjob.du.view.pageradapter.PagerAdapterRefreshItemInterface;
import com.dortefen.bangjob.permission.LogProxy;

public class NobleGalleryViewPager extends GalleryViewPager implements PagerAdapterRefreshInterface, PagerAdapterRefreshItemInterface {
    public NobleGalleryViewPager(Context context) {
        super(context);
    }

    public NobleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLevelDownAnimation(final int position, final int color, final long time){
        postDelayed(new Runnable() {
            public void run() {
                // The current item is read when the runnable runs, not when it was posted. Pages
                // are found by a tag equal to their index, as an Integer.
                int currentItem = getCurrentItem();
                LogProxy.d("noble_debug1111", "position: "+currentItem);
                View view = NobleGalleryViewPager.this.findViewWithTag(currentItem);
                // If no page has that tag, or the page is not a ViewGroup, there is no overlay and
                // the pager does not switch pages either.
                if (view instanceof ViewGroup) {
                    LogProxy.d("noble_debug1111", "11111111111");
                    final ViewGroup viewGroup = (ViewGroup) view;
                    final View bottomView = new View(getContext());
                    bottomView.setBackgroundColor(color);
                    // Added last, so the overlay is drawn above the page's other children and
                    // covers the whole page.
                    viewGroup.addView(bottomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.6f);
                    alphaAnimation.setDuration(time);
                    bottomView.startAnimation(alphaAnimation);
                    // The listener is attached after startAnimation but still gets the end
                    // callback, because the animation only begins on the next drawn frame.
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewGroup.removeView(bottomView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    try {
                        // The switch starts at once, so the page change and the colour fade run
                        // together.
                        NobleGalleryViewPager.this.setCurrentItem(position);
                    } catch (Exception e) {
                    }

                }
            }
        }, 500);
    }

    public void startLevelUpAnimation(final int position) {
        postDelayed(new Runnable() {
            public void run() {
                try {
                    NobleGalleryViewPager.this.setCurrentItem(position);
                } catch (Exception e) {
                }
            }
        }, 500);
    }
}
