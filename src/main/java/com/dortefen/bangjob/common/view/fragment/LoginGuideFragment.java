/*
 * Shows the login landing screen: an image carousel that turns pages by itself, with a page
 * indicator and one button per login route. onClick hands each button off to LoginHelper,
 * GanjiLoginActivity or the host LoginActivity, and the requestLoginForWX and requestLoginForQQ
 * routes also put the fragment into the busy state. Results come back through mCallback, which is
 * registered in onCreate and unregistered in onDestroy. A successful onLogin58Finished loads the
 * user, fetches job info with GetUserJobInfo, and then tells LoginActivity which success or error
 * action to run, clearing busy in every branch.
 */
package com.dortefen.bangjob.common.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMCirclePageIndicator;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LoginActivity;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetUserJobInfo;
import com.dortefen.bangjob.common.rx.view.RxFragment;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangbang.uicomponents.v2.custom.LoginHackyViewPager;
import com.dortefen.bangjob.ganji.login.view.GanjiLoginActivity;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.android.schedulers.AndroidSchedulers;

public class LoginGuideFragment extends RxFragment {
	private TextView mLoginRegister;
	private Button     mLoginWX;
	private TextView mLoginQQ;
	private TextView mLogin58;
	private TextView mLoginWB;
	private LoginHackyViewPager mHackyViewPager;

	private LayoutInflater mInflater;
	private ImagePagerAdapter mPageAdapter;

	/**
	 * Drawable ids for the carousel pages, in display order; the adapter's page count is this
	 * array's length, so adding an id adds a page.
	 */
	private int[] images = new int[]{R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Reports the click to WmdaAgent before dispatching on the view id, so each tracked button
		// is logged whatever its case does next.
		WmdaAgent.onViewClick(v);
		switch(v.getId()) {
			case R.id.guide_registered:
				((LoginActivity)mActivity).loginRegisterClickReport();
				LoginHelper.launchRegister(getActivity());
				break;
			case R.id.login_wx:
            	Logger.trace("guide_wx_click");
				LoginHelper.requestLoginForWX(getActivity());
				// The busy state set here is cleared only in the branches of mCallback's
				// onLogin58Finished.
				setOnBusy(true);
				break;
			case R.id.login_58:
            	Logger.trace("guide_58_click");
				// Switches the host to fragment index 1 only when the host is a LoginActivity; any
				// other host ignores the click.
				if(mActivity instanceof LoginActivity){
					((LoginActivity)mActivity).switchToFragment(1, true);
				}
				break;
			case R.id.login_wb:
				GanjiLoginActivity.startLoginActivity(getIMActivity());
				break;
			case R.id.login_qq:
            	Logger.trace("guide_qq_click");
				LoginHelper.requestLoginForQQ(getActivity());
				setOnBusy(true);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered once per fragment instance rather than per view, and paired with the
		// unregister in onDestroy so the callback is live only between these two calls.
		LoginClient.register(mCallback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.fragment_login_guide_layout, container, false);
        Logger.trace("start_login_guide");


		// ImagePagerAdapter inflates every page through this application-context inflater, so it
		// must be assigned before the adapter is attached to the pager.
		mInflater = LayoutInflater.from(App.getApp());
		mHackyViewPager = (LoginHackyViewPager)view.findViewById(R.id.guide_viewpager);

		mPageAdapter  = new ImagePagerAdapter(getActivity(),images);
	    mHackyViewPager.setAdapter(mPageAdapter);
		mHackyViewPager.setCurrentItem(0);



		IMCirclePageIndicator mIndicator = (IMCirclePageIndicator)view.findViewById(R.id.guide_indicator);
		// Bound after setAdapter, so the indicator sees the pager's three pages.
		mIndicator.setViewPager(mHackyViewPager);

		// Posted on the pager so startChange runs on the UI thread, once, 2000 ms after the view
		// is built; nothing here repeats or cancels it.
		mHackyViewPager.postDelayed(new Runnable() {
			@Override
			public void run() {
				mHackyViewPager.startChange(1, 250);
			}
		}, 2000);

        mLoginRegister = (TextView) view.findViewById(R.id.guide_registered);
        mLoginRegister.setOnClickListener(this);

        mLogin58 = (TextView) view.findViewById(R.id.login_58);
        mLogin58.setOnClickListener(this);

        mLoginWX = (Button) view.findViewById(R.id.login_wx);
        mLoginWX.setOnClickListener(this);

		mLoginQQ = (TextView) view.findViewById(R.id.login_qq);
		mLoginQQ.setOnClickListener(this);

		mLoginWB = (TextView) view.findViewById(R.id.login_wb);
		mLoginWB.setOnClickListener(this);

	    return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
    	LoginClient.unregister(mCallback);
	    // Unregistering first stops further results from reaching this fragment; then the pending
	    // non-UI login requests tied to the activity are cancelled.
	    LoginClient.cancelNonUIRequests(getActivity());
	}

	/**
	 * Supplies one inflated image page per drawable id; each page's root view also serves as the
	 * key object the pager tracks.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		private Context mContext;
		private int[] mImages;

		ImagePagerAdapter(Context context, int[] images) {
			mContext = context;
			mImages = images;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// object is the view returned by instantiateItem, so it can be cast back and removed
			// directly.
			container.removeView((View)object);
		}

		@Override
		public int getCount() {
			// A null array yields zero pages instead of throwing.
			return mImages == null ? 0 : mImages.length;
		}


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = mInflater.inflate(R.layout.guide_image_pager_item, container, false);
			IMImageView imageView = (IMImageView) imageLayout.findViewById(R.id.guide_image_view);
			imageView.setImageResource(mImages[position]);
			// The layout is inserted at child index 0 and returned as its own key, which
			// isViewFromObject matches by equality.
			container.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
	}

    private LoginCallback mCallback = new SimpleLoginCallback() {


		@Override
		public void onSMSCodeSendFinished(boolean success, String info,
				int errcode, String token) {
			super.onSMSCodeSendFinished(success, info, errcode, token);
		}

		@Override
		public void onLogin58Finished(boolean success, String info,
				LoginSDKBean result) {
			super.onLogin58Finished(success, info, result);

			// On success the login is reported, the user is loaded and job info is fetched. The
			// result is observed on the main thread because the handlers touch busy state and the
			// activity.
			if (success) {	// 58登录正常返回
				((LoginActivity)mActivity).login58FinishedReport(result);
				LoginHelper.loadUser();
				new GetUserJobInfo().exeForObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {

					@Override
					public void onNext(Void aVoid) {
						super.onNext(aVoid);
						// The outcome is read from JobUserInfoHelper after the emission. Null info
						// leads to doNetErrorAction when offline and doLogicErrorAction(null)
						// otherwise. Info for which isZpUser is false leads to doHRErrorAction.
						// Only the remaining case records page state 1 and succeeds.
						JobUserInfo param = JobUserInfoHelper.getInstance().getJobUserInfo();
						if (param != null) {
							if (!JobUserInfoHelper.isZpUser()) {
								setOnBusy(false);
								((LoginActivity)mActivity).doHRErrorAction();
							} else {
								LoginHelper.setLoginPageState(1);
								setOnBusy(false);
								((LoginActivity)mActivity).doLoginSuccessAction();	
							}
						} else {							
							setOnBusy(false);
							if(!NetworkDetection.getIsConnected(getActivity())){
								((LoginActivity)mActivity).doNetErrorAction();
							}else{
								((LoginActivity)mActivity).doLogicErrorAction(null);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Unlike the phone screen, any error here goes to doLogicErrorAction
						// without checking connectivity.
						setOnBusy(false);
						((LoginActivity)mActivity).doLogicErrorAction(e);
					}
				});
				
			} else {
				// A failed login passes the SDK's info and result straight to doLoginErrorAction.
				setOnBusy(false);
				((LoginActivity)mActivity).doLoginErrorAction(info, result);
			}
		}

    };


}
