/*
 * Intro screen that pages through three guide images and offers a way on to login. onCreateView
 * wires an ImagePagerAdapter and a PageIndicator to the pager, and after two seconds asks the
 * pager to move on with startChange. A click on the gateway, when the host is LoginActivity,
 * records login page state 2 and switches to fragment 2.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.v2.custom.LoginHackyViewPager;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.PageIndicator;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.wmda.autobury.WmdaAgent;

public class LoginGuideFragment extends RxFragment {

    private LoginHackyViewPager mHackyViewPager;
    private ImagePagerAdapter mPageAdapter;
    private LayoutInflater mInflater;
    private TextView mLoginGateWay;
    /**
     * The array order is the page order, and its length is the page count.
     */
    private int[] images = {R.drawable.client_framework_guide_1, R.drawable.client_framework_guide_2, R.drawable.client_framework_guide_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the busy state each time the fragment resumes.
        setOnBusy(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.client_framework_fragment_login_guide_layout, container, false);

        ZCMTrace.trace(pageInfo(), "start_login_guide");

        // Kept for the adapter, which inflates each page with it; it is set here before setAdapter
        // can ask for pages.
        mInflater = LayoutInflater.from(getActivity());
        mHackyViewPager = view.findViewById(R.id.guide_viewpager);
        mPageAdapter = new ImagePagerAdapter(getActivity(), images);
        mHackyViewPager.setAdapter(mPageAdapter);
        mHackyViewPager.setCurrentItem(0);

        PageIndicator mIndicator = (PageIndicator) view.findViewById(R.id.guide_indicator);
        mIndicator.setViewPager(mHackyViewPager);
        // Runs once, 2000 ms after the view is created, passing page 1 and 250 to startChange.
        mHackyViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHackyViewPager.startChange(1, 250);
            }
        }, 2000);

        mLoginGateWay = view.findViewById(R.id.login_gateway);
        // The fragment itself is the listener, and onClick below handles the tap.
        mLoginGateWay.setOnClickListener(this);

        return view;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private int[] mImages;
        private Context mContext;

        ImagePagerAdapter(Context context, int[] images) {
            mContext = context;
            mImages = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with instantiateItem, which returns the page view itself as the key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null array gives zero pages.
            return mImages != null ? mImages.length : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.client_framework_guide_image_pager_item, container, false);
            final IMImageView imageView = view.findViewById(R.id.guide_image_view);
            imageView.setImageResource(mImages[position]);
            // The returned view also serves as the key that isViewFromObject matches.
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because each page's key is its own view.
            return view.equals(object);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only acts when the host is LoginActivity; other hosts get only the WMDA report.
        if (v.getId() == R.id.login_gateway && mActivity instanceof LoginActivity) {
            ZCMTrace.trace(pageInfo(), "guide_gateway_click");
            // The state is stored before the switch; the same value 2 is passed to both calls.
            UserComponent.setLoginPageState(2);
            ((LoginActivity) mActivity).switchToFragment(2, false);
        }
    }

}
