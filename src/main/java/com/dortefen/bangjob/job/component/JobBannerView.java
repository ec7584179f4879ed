/*
 * Auto-scrolling image carousel. setDataList builds one page per image URL, adding end copies for
 * wrap-around, replaces the ViewPager and redraws the dot indicator. A background thread started
 * on attach sleeps, then posts a one-page advance to the UI thread. Touches pause it and detaching
 * stops it. onPageSelected silently jumps from an end copy to the matching real page. The shared
 * lock flag makes pending jumps and auto advances skip while a rebuild is running.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class JobBannerView extends IMFrameLayout {

    /**
     * Milliseconds between automatic page advances.
     */
    private static final int INTERVAL = 3200;
    /**
     * 广告图片地址
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * 由特定逻辑排列过的图片组，会进行无限左右滑动，所以list会在两端增加最后一个图片和第一个图片
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * 广告页frame
     */
    private ViewPager contentPagerView;
    /**
     * 广告标识的frame
     */
    private LinearLayout indexView;

    /**
     * 广告是否暂停滑动
     */
    private volatile boolean pause = true;
    /**
     * 控制广告守护线程启停
     */
    private volatile boolean stop = true;
    /**
     * 广告守护线程，负责切换自动滑动的viewpager
     */
    private Thread runThread = null;
    /**
     * 控制control和守护线程访问pager控件跟新的开关来动态切换广告，
     * 为了避免过程中，viewpager的content更新不及时带来的异常
     */
    private boolean lock = false;

    private Context context;
    /**
     * 向主ui线程传送切换广告的handler
     */
    private Activity handler = null;

    /**
     * 广告中每一个图片规则化的layoutParam
     */
    private ViewPager.LayoutParams paperLayoutParams = new ViewPager.LayoutParams();

    public JobBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public JobBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobBannerView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The indicator is looked up only after inflation finishes; updateIndexLayout needs it to
        // be set before any data arrives.
        indexView = (LinearLayout) this.findViewById(R.id.indexView);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.job_banner_view, this, true);
    }

    public void setDataList(List<String> list) {
        // Null or empty input is ignored, so the banners already shown stay in place.
        if (list == null || list.size() == 0) {
            return;
        }
        // The lock stays raised for the whole rebuild, so a queued wrap jump or auto advance that
        // runs meanwhile is skipped.
        lock = true;
        dataList.clear();
        dataList.addAll(new ArrayList<>(list));
        initViewList();
        initPageView();
        updateIndexLayout();
        lock = false;
    }

    private void initViewList() {
        viewList.clear();
        int dataSize = dataList.size();
        for (int i = 0; i < dataSize; i++) {
            SimpleDraweeView imageLayout = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.job_banner_paper_view, null);
            imageLayout.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(Config.SERVER_PICTURE_URL + dataList.get(i))));
            viewList.add(imageLayout);
        }
        // With more than one image, a copy of the first image is added at the end and a copy of
        // the last at the front. For example, [A,B,C] becomes [C,A,B,C,A], and the real pages are
        // at positions 1 to 3.
        if (dataSize > 1) {
            SimpleDraweeView imageLayout = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.job_banner_paper_view, null);
            imageLayout.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(Config.SERVER_PICTURE_URL + dataList.get(0))));
            viewList.add(imageLayout);

            imageLayout = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.job_banner_paper_view, null);
            imageLayout.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(Config.SERVER_PICTURE_URL + dataList.get(dataList.size() - 1))));
            viewList.add(0, imageLayout);
        }
    }

    public List<String> getDataList() {
        return dataList;
    }

    private void initPageView() {
        // The old pager is removed before a new one is built, and the new one is added at index 0
        // so it sits behind the indicator views.
        if (contentPagerView != null) {
            contentPagerView.removeAllViewsInLayout();
            this.removeView(contentPagerView);
        }
        contentPagerView = new ViewPager(context);
        this.addView(contentPagerView, 0);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        contentPagerView.setAdapter(pagerAdapter);

        contentPagerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pauseRunThread();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        reStartRunThread();
                        break;
                    default:
                        break;
                }
                // Returning false lets the ViewPager still handle the swipe after the pause or
                // resume.
                return false;
            }
        });
        contentPagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int arg0) {
                Logger.d("JobBannerView", "[onPageSelected] arg0 = " + arg0);
                updateIndexLayout();
                if (dataList.size() > 1) {
                    final int curItem = contentPagerView.getCurrentItem();
                    // Landing on an end copy schedules a jump without animation to the matching
                    // real page after 350 ms; with 5 views, position 4 goes to 1 and position 0
                    // goes to 3.
                    if (curItem == viewList.size() - 1) {
                        contentPagerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lock) {
                                    return;
                                }
                                if (dataList.size() > 1) {
                                    contentPagerView.setCurrentItem(1, false);
                                }
                            }
                        }, 350);
                    } else if (curItem == 0) {
                        contentPagerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lock) {
                                    return;
                                }
                                if (dataList.size() > 1) {
                                    contentPagerView.setCurrentItem(viewList.size() - 2, false);
                                }
                            }
                        }, 350);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // Starts on the first real page rather than on the front copy.
        if (dataList.size() > 1) {
            contentPagerView.setCurrentItem(1, false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startRunThread();
    }

    private void startRunThread() {
        pause = false;
        stop = false;
        runThread = new Thread(new Runnable() {
            boolean isOutPause = false;

            @Override
            public void run() {
                // Each round sleeps INTERVAL, then polls every 200 ms while paused. A round that
                // waited out a pause skips its advance, so after a touch ends a full interval
                // passes before the next move.
                while (!stop) {
                    try {
                        Thread.sleep(JobBannerView.INTERVAL);
                    } catch (InterruptedException ie) {
                        // stopRunThread interrupts after stop = true, so this thread ends here.
                        return;
                    }
                    while (true) {
                        //暂停情况下永远循环
                        if (pause) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException ie) {
                                return;
                            }
                            isOutPause = true;
                        } else {
                            break;
                        }
                    }
                    if (isOutPause) {
                        isOutPause = false;
                        continue;
                    }
                    moveViewPagerAuto();
                }
            }
        });

        runThread.start();
    }

    private void moveViewPagerAuto() {
        // Nothing happens during a rebuild or when there is at most one image.
        if (lock || getDataList().size() <= 1) {
            return;
        }
        if (handler == null) {
            // Casts the view's context to Activity to reach the UI thread, so this needs the
            // banner to be hosted directly in an Activity.
            handler = (Activity) getContext();
        }
        handler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != contentPagerView) {
                    int index = contentPagerView.getCurrentItem();
                    index++;
                    // Moves forward one page with animation; onPageSelected takes care of wrapping
                    // off the end copy.
                    contentPagerView.setCurrentItem(index, true);
                }
            }
        });
    }

    private void reStartRunThread() {
        pause = false;
    }

    private void pauseRunThread() {
        pause = true;
    }

    private void stopRunThread() {
        // stop is set before the interrupt, so the thread sees it whether it wakes from sleep or
        // checks the loop condition.
        stop = true;
        if (runThread != null) {
            runThread.interrupt();
        }
        runThread = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRunThread();
    }

    private int getTruePosition(int position) {
        // Maps a pager position to a data index: the last view (copy of the first) maps to 0, and
        // other positions map to position - 1. With 5 views, 3 gives 2, while 0 gives -1, so no
        // dot is checked until the wrap jump.
        return position == (viewList.size() - 1) ? 0 : position - 1;
    }

    private void updateIndexLayout() {
        if (dataList != null && dataList.size() > 1) {
            indexView.setVisibility(View.VISIBLE);
            // The dots are rebuilt from scratch on every call, one per image, with the current
            // page's dot shown as checked.
            indexView.removeAllViewsInLayout();
            for (int i = 0; i < dataList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                int curItem = contentPagerView.getCurrentItem();
                if (getTruePosition(curItem) == i) {
                    imageView.setImageResource(R.drawable.job_banner_image_index_checked);
                } else {
                    imageView.setImageResource(R.drawable.job_banner_image_index_uncheck);
                }
                LinearLayout.LayoutParams actorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each dot gets a 12 dp left margin.
                actorLayoutParams.leftMargin = DensityUtil.dip2px(getContext(), 12);
                indexView.addView(imageView, actorLayoutParams);
            }
        } else {
            indexView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands out the prebuilt views from viewList instead of creating them, and matches a page to
     * its view by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view, paperLayoutParams);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
