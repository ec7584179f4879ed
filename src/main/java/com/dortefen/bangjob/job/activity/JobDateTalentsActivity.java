/*
 * Shows a pager with two talent-list tabs, and on the first tab it may also show a radar overlay
 * that hides itself four seconds later. onCreate builds the tabs, registers a receiver that
 * switches to the second tab when a broadcast arrives, and reads the "from" extra to pick the
 * starting tab. The overlay appears only when the date stored for the current user is absent or
 * differs from today, and today's date is saved before the overlay is shown. showWave schedules a
 * runnable that hides the overlay, and onDestroy unregisters the receiver and cancels that
 * runnable.
 */
package com.dortefen.bangjob.job.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.bangjob.common.view.viewpager.PagerAdapter;
import com.dortefen.bangjob.common.view.viewpager.TextTabStrip;
import com.dortefen.bangjob.common.view.viewpager.vo.ViewPagerVo;
import com.dortefen.bangjob.job.component.JobRadarView;
import com.dortefen.bangjob.job.fragment.JobDateTalentsFragment;
import com.dortefen.bangjob.job.fragment.JobOverTalentsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class JobDateTalentsActivity extends BaseActivity implements IFragmentCallbackListener, IMHeadBar.IOnBackClickListener {
    
    /**
     * Default value of the "from" extra, which opens on the first tab and runs the once-a-day
     * radar check.
     */
    public static final int SKIP_DATE = 0;
    
    /**
     * Opens on the second tab and skips the radar check entirely.
     */
    public static final int SKIP_OVER = 1;
    
    /**
     * Broadcast action that makes an open instance switch to the second tab.
     */
    public static final String RECEIVER_SKIP_OVER = "receiver_skip_over";
    
    private ViewPager pager;
    
    private PagerAdapter adapter;
    
    private String[] mTabTitle;
    
    private TextTabStrip tabs;
    
    private IMHeadBar job_headbar;
    
    private IMRelativeLayout mRadarLayout;

    private JobRadarView radar_device_view;
    
    private SkipBroadcastReceiver mSkipReceiver;
    
    private Handler mWaveHandler;
    
    private int mfrom = SKIP_DATE;
    
    /**
     * Set to true by showWave and back to false by the runnable when the overlay hides.
     */
    private boolean waveFlag = false;
    
    private SharedPreferencesUtil spUtil;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.job_date_tanlent_view);
        
        tabs = (TextTabStrip) findViewById(R.id.date_tanlent_tabs);
        pager = (ViewPager) findViewById(R.id.date_tanlent_pager);
        // Keeps up to two pages on each side alive, so neither tab's fragment is torn down while
        // switching.
        pager.setOffscreenPageLimit(2);
        adapter = new PagerAdapter(getSupportFragmentManager());
        // The array needs at least two entries, because indexes 0 and 1 are read below for the tab
        // titles.
        mTabTitle = getResources().getStringArray(R.array.zp_date_tanlent);
        job_headbar = (IMHeadBar) findViewById(R.id.job_date_talents_headbar);
        job_headbar.setOnBackClickListener(this);
        job_headbar.setTitle(getResources().getString(R.string.job_date_tanlent_title));
        mRadarLayout = (IMRelativeLayout) findViewById(R.id.job_date_radar_device_view_layout);
        radar_device_view = (JobRadarView) findViewById(R.id.date_radar_device_view);
        // Clears the will-not-draw flag so that the radar view's onDraw is called.
        radar_device_view.setWillNotDraw(false);
        
        ArrayList<ViewPagerVo> viewPagerData = new ArrayList<ViewPagerVo>();
        {
            ViewPagerVo vo = new ViewPagerVo();
            vo.title = mTabTitle[0];
            vo.fragmentClassName = JobDateTalentsFragment.class.getName();
            viewPagerData.add(vo);
            
        }
        {
            ViewPagerVo vo = new ViewPagerVo();
            vo.title = mTabTitle[1];
            vo.fragmentClassName = JobOverTalentsFragment.class.getName();
            viewPagerData.add(vo);
            
        }
        // List order sets the tab order, and index 1 (JobOverTalentsFragment) is the tab that
        // SKIP_OVER and the receiver select.
        adapter.setData(viewPagerData);
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels at the screen density, for example 8 px at density 2.0, and the
        // int cast drops any fraction.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);
        
        mSkipReceiver = new SkipBroadcastReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mSkipReceiver, new IntentFilter(RECEIVER_SKIP_OVER));
        
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            mfrom = getIntent().getIntExtra("from", SKIP_DATE);
            if (mfrom == SKIP_OVER) {
                tabs.setPosition(1);
            } else {
                // The radar animation is shown at most once per day for each user
                User user = User.getInstance();
                // A zero-padded year.month.day string in the device's default time zone, so two
                // equal strings mean the same calendar day.
                String currDate = new SimpleDateFormat("yyyy.MM.dd").format(new Date(Calendar.getInstance().getTimeInMillis()));
                spUtil =  SharedPreferencesUtil.getInstance(this);
                // The key joins a fixed prefix with the user id, so each user has a separate
                // last-shown date.
                String lastDate = spUtil.getString("tanlent_date_radar" + user.getUid());
                boolean isBlank = StringUtils.isBlank(lastDate);
                boolean isEmpty = StringUtils.isEmpty(lastDate);
                // No date is stored, so this is the user's first visit: today is recorded and the
                // overlay is shown.
                if(isBlank || isEmpty){
                    spUtil.setString("tanlent_date_radar" + user.getUid() , currDate);
                    mRadarLayout.setVisibility(View.VISIBLE);
                    showWave();
                }else{
                    // The overlay was already shown today, so it is hidden and no runnable is
                    // scheduled, which leaves waveFlag false.
                    if(currDate.equals(lastDate)){
                        mRadarLayout.setVisibility(View.GONE);
                    }else{
                        spUtil.setString("tanlent_date_radar" + user.getUid(), currDate);
                        mRadarLayout.setVisibility(View.VISIBLE);
                        showWave();
                    }
                }
            }
        }
        
    }
    
    /**
     * The Handler binds to the looper of the calling thread, which is the main thread when called
     * from onCreate, and the hide is scheduled 4000 ms later.
     */
    private void showWave() {
        mWaveHandler = new Handler();
        mWaveHandler.postDelayed(runnable, 4000);
        waveFlag = true;
    }
    
    /**
     * Runs on the main thread through the handler, so it can change view visibility directly.
     */
    private Runnable runnable = new Runnable() {
        
        @Override
        public void run() {
            mRadarLayout.setVisibility(View.GONE);
            waveFlag = false;
        }
    };

    /**
     * Both the head bar's back button and the hardware back key end up here and close the
     * activity.
     */
    @Override
    public void onBackClick(View v) {
        if (waveFlag) {
        }
        finish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key goes to onBackClick and returns false instead of reaching the superclass,
        // while other keys fall through to it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
            return flag;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSkipReceiver != null) {
            unregisterReceiver(mSkipReceiver);
        }
        if (mWaveHandler != null) {
            // Cancels a pending hide when the activity closes within four seconds, so the runnable
            // does not run after destruction.
            mWaveHandler.removeCallbacks(runnable);
            mWaveHandler = null;
        }
    }
    
    /**
     * An inner class, so it can reach the pager and select the second tab for each matching
     * broadcast.
     */
    private class SkipBroadcastReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(RECEIVER_SKIP_OVER)) {
                pager.setCurrentItem(1);
            }
        }
    }
}
