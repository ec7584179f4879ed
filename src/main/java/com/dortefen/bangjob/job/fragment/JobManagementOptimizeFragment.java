/*
 * Renders the job-optimization panel and runs its small state machine, with one layout serving
 * four hosts chosen by mInWhere. onCreateView binds the views and calls initView, which fills the
 * title, info text and button from the shared JobOptimizeVo singleton according to the host. The
 * button's label doubles as its state: setOptimizeButton writes it and clickOptimizeButton
 * compares against it to choose the action. In the optimizing host, startAnimation pulses four
 * images around a central icon while a Timer counts txtNum up toward animationPerTop.
 * setAnimationPerTopNum changes that cap, which decides how the pulse loop ends and when
 * OptimizeEndCallBack fires; checked, optimized, stopAnimation and clearAnimation let the host
 * push later updates.
 */
package com.dortefen.bangjob.job.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobCustomizationOptimizeActivity;
import com.dortefen.bangjob.job.activity.JobOptimizingActivity;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The lint check is silenced because of the listener constructor; a fragment recreated by the
 * framework goes through the no-argument constructor, leaving mListener null, which is why every
 * use of it is null-checked.
 */
@SuppressLint("ValidFragment")
public class JobManagementOptimizeFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Intent actions sent to mListener through onFragmentCallback: CLICK_CHECK_AGAIN when the
	 * check-again button is pressed in the management host, CLICK_CUSTOMIZATION_OPTIMIZE when the
	 * customization link is tapped.
	 */
	public static final String CLICK_CHECK_AGAIN = "check_again";
	public static final String CLICK_CUSTOMIZATION_OPTIMIZE = "click_customization_optimize";

	/**
	 * Button states accepted by setOptimizeButton; each maps to one label string, and because
	 * clickOptimizeButton matches on that label, the label rather than a stored number is the live
	 * state.
	 */
	public static final int OPTIMIZE_BUTTON_STATE_NORMAL = 0;
	public static final int OPTIMIZE_BUTTON_STATE_CHECK_AGAIN = 1;
	public static final int OPTIMIZE_BUTTON_STATE_CHECKING = 2;
	public static final int OPTIMIZE_BUTTON_STATE_OPTIMIZING = 3;
	public static final int OPTIMIZE_BUTTON_STATE_OPTIMIZED = 4;

	/**
	 * Host values for mInWhere, read by initView, clickOptimizeButton and onResume; any other
	 * value, including the default 0, matches no case, so initView leaves the layout as inflated.
	 */
	public static final int IN_MANAGEMENT_FRAGMENT = 1;
	public static final int IN_CUSTOMIZATION_OPTIMIZE_ACTIVITY = 2;
	public static final int IN_OPTIMIZING_ACTIVITY = 3;
	public static final int IN_OPTIMIZED_ACTIVITY = 4;

	private int mInWhere; // 使用位置,IN_MANAGEMENT_FRAGMENT 在职位管理IN_CUSTOMIZATION_OPTIMIZE_ACTIVITY
							// 在定制优化Activity中IN_OPTIMIZING_ACTIVITY
							// 在优化中Activity中IN_OPTIMIZED_ACTIVITY在已优化Activity中

	private IMTextView mOptimizeTitle;
	private IMTextView mOptimizeInfo;
	private IMImageView mUnreadIcon; // 未读气泡
	private IMRelativeLayout mCircleLayout; // 优化中动画

	private IMButton mOptimizeBtn;

	private IMTextView mCustomizationBtn;

	private View mLayoutRoot;

	/**
	 * target is the central icon, target1 to target4 are the images scaled and faded around it,
	 * and txtNum shows the counter driven by the timer.
	 */
	private TextView txtNum;
	private ImageView target;
	private ImageView target1;
	private ImageView target2;
	private ImageView target3;
	private ImageView target4;
	/**
	 * Created lazily by startTimer and cleared by stopTimer; while both are non-null, repeated
	 * startAnimation calls cannot schedule a second task.
	 */
	private Timer timer;
	private TimerTask task;
	/**
	 * Cap for the counter and also the mode read when the first image's scale ends: 85, the
	 * default, restarts the pulse, 100 plays stopAnimation, and any other value fires
	 * animationEndCallBack at once.
	 */
	private int animationPerTop = 85;
	/**
	 * Counter shown in txtNum; it is raised only on the timer thread and read on the handler's
	 * thread, and nothing resets it, so a restarted timer resumes from the last value.
	 */
	private int animationPer = 0;

	/**
	 * Built with the no-argument constructor, so it handles messages on the looper of the thread
	 * that creates the fragment; the Timer thread hands text updates here instead of touching
	 * txtNum itself.
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every tick sends what = 1, so this always passes; the number shown is read when the
			// message is handled, not when it was sent.
			if (msg.what > 0)
				txtNum.setText(animationPer + "");
		}
	};

	private IFragmentCallbackListener mListener;

	/**
	 * Must be called before onCreateView, since initView reads mInWhere there; changing it later
	 * affects clickOptimizeButton and onResume but does not rebuild the views.
	 */
	public void setInWhere(int inWhere) {
		mInWhere = inWhere;
	}

	public int getInWhere() {
		return mInWhere;
	}

	public JobManagementOptimizeFragment() {
	}

	/**
	 * The listener is kept only in this field, so it does not survive the framework recreating the
	 * fragment.
	 */
	public JobManagementOptimizeFragment(IFragmentCallbackListener listener) {
		mListener = listener;
	}

	/**
	 * Binds every view before initView runs, because the setViewIn methods write to these fields
	 * without null checks.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayoutRoot = inflater.inflate(
				R.layout.job_management_optimize_fragment, container, false);
		mOptimizeTitle = (IMTextView) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_title);
		mOptimizeInfo = (IMTextView) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_info);
		mUnreadIcon = (IMImageView) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_unread_icon);
		mCircleLayout = (IMRelativeLayout) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_circle);
		mOptimizeBtn = (IMButton) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_button);
		mCustomizationBtn = (IMTextView) mLayoutRoot
				.findViewById(R.id.zp_management_optimize_customization);
		mOptimizeBtn.setOnClickListener(this);
		mCustomizationBtn.setOnClickListener(this);

		target1 = (ImageView) mLayoutRoot.findViewById(R.id.img1);
		target2 = (ImageView) mLayoutRoot.findViewById(R.id.img2);
		target3 = (ImageView) mLayoutRoot.findViewById(R.id.img3);
		target4 = (ImageView) mLayoutRoot.findViewById(R.id.img4);
		target = (ImageView) mLayoutRoot.findViewById(R.id.img);
		txtNum = (TextView) mLayoutRoot.findViewById(R.id.txtNum);

		initView();
		return mLayoutRoot;
	}

	private void initView() {
		// Called on creation and again by checked; only the management host shows the unread
		// badge.
		switch (mInWhere) {
		case IN_MANAGEMENT_FRAGMENT:
			setViewInManagementFragment();
			showUnreadIcon();
			break;
		case IN_CUSTOMIZATION_OPTIMIZE_ACTIVITY:
			setViewInOptimizeActivity();
			break;
		case IN_OPTIMIZING_ACTIVITY:
			setViewInOptimizingActivity();
			break;
		case IN_OPTIMIZED_ACTIVITY:
			setViewInOptimizedActivity();
			break;
		}
	}

	/**
	 * Reads the three candidate lists from JobOptimizeVo; when all are empty the panel offers a
	 * re-check, otherwise it lists each non-empty category with its count and offers optimization.
	 */
	private void setViewInManagementFragment() {
		int refreshJobSize = JobOptimizeVo.getInstance().getRefreshJobArr()
				.size();
		int setBoutiqueSize = JobOptimizeVo.getInstance().getSetBoutiqueArr()
				.size();
		int extendBoutiqueSize = JobOptimizeVo.getInstance()
				.getExtendBoutiqueArr().size();
		if (refreshJobSize <= 0 && setBoutiqueSize <= 0
				&& extendBoutiqueSize <= 0) {
			// loadState picks the empty-state title; a value other than 1, 2 or 3 leaves the title
			// as it was.
			if (JobOptimizeVo.getInstance().loadState == 1) {
				mOptimizeTitle
						.setText(R.string.job_management_optimize_status);
			} else if (JobOptimizeVo.getInstance().loadState == 2
					|| JobOptimizeVo.getInstance().loadState == 3) {
				mOptimizeTitle
						.setText(R.string.job_management_optimize_fail_status);
			}
			mOptimizeInfo.setVisibility(View.INVISIBLE);
			setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
			mCustomizationBtn.setVisibility(View.GONE);
			return;
		} else {
			// Builds an HTML fragment with a label and a coloured count per non-empty list, three
			// spaces before the second and third labels; for example refresh 2, boutique 0, extend
			// 1 gives the refresh label, a coloured " 2", three spaces, the extend label and a
			// coloured " 1".
			String infoStr = "";
			if (refreshJobSize > 0) {
				infoStr += getIMResources().getString(
						R.string.job_customization_optimize_refresh_job);
				infoStr += "<font color='#ff704f'> "
						+ String.valueOf(refreshJobSize) + "</font>";
			}
			if (setBoutiqueSize > 0) {
				infoStr += "   "
						+ getIMResources()
								.getString(
										R.string.job_customization_optimize_set_boutique);
				infoStr += "<font color='#ff704f'> "
						+ String.valueOf(setBoutiqueSize) + "</font>";
			}
			if (extendBoutiqueSize > 0) {
				infoStr += "   "
						+ getIMResources()
								.getString(
										R.string.job_customization_optimize_extend_boutique);
				infoStr += "<font color='#ff704f'> "
						+ String.valueOf(extendBoutiqueSize) + "</font>";
			}
			mOptimizeTitle.setText(R.string.job_management_can_optimize);
			// Html.fromHtml turns the font tags into coloured spans.
			mOptimizeInfo.setText(Html.fromHtml(infoStr));
			mOptimizeInfo.setVisibility(View.VISIBLE);
			// NORMAL puts the optimize label on the button, the label clickOptimizeButton tests
			// before opening JobOptimizingActivity.
			setOptimizeButton(OPTIMIZE_BUTTON_STATE_NORMAL);
			mCustomizationBtn.setVisibility(View.VISIBLE);
		}
	}

	private void setViewInOptimizeActivity() {
		setViewInManagementFragment();
		// Builds the management layout first, then hides the customization link it may have shown.
		mCustomizationBtn.setVisibility(View.GONE);
	}

	/**
	 * Hides everything but the circle layout and starts the pulse and the counter together.
	 */
	private void setViewInOptimizingActivity() {
		mOptimizeTitle.setText(R.string.job_optimizing_title);
		mCircleLayout.setVisibility(View.VISIBLE);
		mOptimizeInfo.setVisibility(View.GONE);
		mOptimizeBtn.setVisibility(View.GONE);
		mOptimizeTitle.setVisibility(View.GONE);
		mCustomizationBtn.setVisibility(View.GONE);
		startAnimation();
	}

	public int getAnimationPerTop() {
		return animationPerTop;
	}

	/**
	 * Sets the cap and the end callback together; the cap applies from the timer's next tick and
	 * decides the branch at the next end of the first image's scale. For example, with the counter
	 * at 85 and a new cap of 100, it climbs to 100 in 15 more ticks, about 300 ms, and the next
	 * pulse end plays stopAnimation instead of restarting.
	 */
	public void setAnimationPerTopNum(int animationPerTopNum,
			OptimizeEndCallBack optimizeEndCallBack) {
		this.animationPerTop = animationPerTopNum;
		animationEndCallBack = optimizeEndCallBack;
	}

	/**
	 * Ticks every 20 ms from now; each tick posts the current value and then increments it while
	 * below the cap, so from 0 the counter reaches 85 after 85 ticks, about 1.7 s, and stays
	 * there. The null checks keep one task and one timer however often startAnimation calls this.
	 */
	private void startTimer() {
		if (task == null) {
			task = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
					if (animationPer < animationPerTop) {
						animationPer++;
					}
				}
			};
		}

		if (timer == null) {
			timer = new Timer();
			timer.schedule(task, 0, 20);
		}
	}

	/**
	 * Cancels and drops both objects so a later startTimer builds fresh ones; the counter value is
	 * kept.
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}

		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	/**
	 * Plays one pulse cycle: each of the four images grows about its centre while fading, over 1.5
	 * s or 2 s depending on the image. Only the first image's scale has a listener, so its 2 s end
	 * is where the cycle repeats or finishes according to animationPerTop.
	 */
	private void startAnimation() {
		startTimer();
		new AccelerateDecelerateInterpolator();

		AnimationSet animatinSet1 = new AnimationSet(true);
		AlphaAnimation alpha11 = new AlphaAnimation(1.0f, 0.2f);
		alpha11.setDuration(1000);
		animatinSet1.addAnimation(alpha11);
		ScaleAnimation scale11 = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale11.setDuration(2000);
		scale11.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				target.setImageResource(R.drawable.job_optimization);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Read at each cycle end, so a cap changed through setAnimationPerTopNum mid-cycle
				// takes effect here.
				if (animationPerTop == 100) {
					stopAnimation();
				} else if (animationPerTop == 85) {
					// The repeat runs through the animation callback, not the stack; startTimer
					// reuses the running timer, so only the images restart.
					startAnimation();
				} else {
					if (animationEndCallBack != null) {
						animationEndCallBack.callback();
					}
				}
			}
		});
		animatinSet1.addAnimation(scale11);
		// Fill-after holds each image at its end scale and alpha, which are the values
		// stopAnimation animates from, 4.0 and 0.2 for the first image.
		animatinSet1.setFillAfter(true);
		target1.startAnimation(animatinSet1);

		AnimationSet animatinSet2 = new AnimationSet(true);
		AlphaAnimation alpha2 = new AlphaAnimation(1.0f, 0.2f);
		alpha2.setDuration(1000);
		animatinSet2.addAnimation(alpha2);
		ScaleAnimation scale2 = new ScaleAnimation(1.0f, 2.2f, 1.0f, 2.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale2.setDuration(1500);
		animatinSet2.addAnimation(scale2);
		animatinSet2.setFillAfter(true);
		target2.startAnimation(animatinSet2);

		AnimationSet animatinSet3 = new AnimationSet(true);
		AlphaAnimation alpha3 = new AlphaAnimation(1.0f, 0.3f);
		alpha3.setDuration(1000);
		animatinSet3.addAnimation(alpha3);
		ScaleAnimation scale3 = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale3.setDuration(2000);
		animatinSet3.addAnimation(scale3);
		animatinSet3.setFillAfter(true);
		target3.startAnimation(animatinSet3);

		AnimationSet animatinSet4 = new AnimationSet(true);
		AlphaAnimation alpha4 = new AlphaAnimation(1.0f, 0.3f);
		alpha4.setDuration(1000);
		animatinSet4.addAnimation(alpha4);
		ScaleAnimation scale4 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale4.setDuration(1500);
		animatinSet4.addAnimation(scale4);
		animatinSet4.setFillAfter(true);
		target4.startAnimation(animatinSet4);
	}
	
	/**
	 * Eases each image from where startAnimation left it to a smaller scale while fading to zero,
	 * after a 500 ms delay. Only the first image's set has a listener, so the end callback fires
	 * once, about 2.5 s after the call (500 ms offset plus 2000 ms scale). The timer keeps
	 * running; clearAnimation stops it.
	 */
	public void stopAnimation() {

		AnimationSet animatinSet1 = new AnimationSet(true);
		AlphaAnimation alpha11 = new AlphaAnimation(0.2f, 0.0f);
		alpha11.setDuration(1500);
		ScaleAnimation scale11 = new ScaleAnimation(4.0f, 3.0f, 4.0f, 3.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale11.setDuration(2000);
		scale11.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Resets the central icon before handing control to the host.
				target.setImageResource(R.drawable.job_optimization);
				if (animationEndCallBack != null) {
					animationEndCallBack.callback();
				}
			}
		});
		animatinSet1.addAnimation(alpha11);
		animatinSet1.addAnimation(scale11);
		animatinSet1.setStartOffset(500);
		animatinSet1.setFillAfter(true);
		target1.startAnimation(animatinSet1);

		AnimationSet animatinSet2 = new AnimationSet(true);
		AlphaAnimation alpha2 = new AlphaAnimation(0.2f, 0.0f);
		alpha2.setDuration(1000);
		animatinSet2.addAnimation(alpha2);
		ScaleAnimation scale2 = new ScaleAnimation(2.2f, 1.2f, 2.2f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale2.setDuration(1000);
		animatinSet2.addAnimation(scale2);
		animatinSet2.setStartOffset(500);
		animatinSet2.setFillAfter(true);
		target2.startAnimation(animatinSet2);

		AnimationSet animatinSet3 = new AnimationSet(true);
		AlphaAnimation alpha3 = new AlphaAnimation(0.3f, 0.0f);
		alpha3.setDuration(1500);
		animatinSet3.addAnimation(alpha3);
		ScaleAnimation scale3 = new ScaleAnimation(3.0f, 1.2f, 3.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale3.setDuration(2000);
		animatinSet3.addAnimation(scale3);
		animatinSet3.setStartOffset(500);
		animatinSet3.setFillAfter(true);
		target3.startAnimation(animatinSet3);

		AnimationSet animatinSet4 = new AnimationSet(true);
		AlphaAnimation alpha4 = new AlphaAnimation(0.3f, 0.0f);
		alpha4.setDuration(1000);
		ScaleAnimation scale4 = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale4.setDuration(1000);
		animatinSet4.addAnimation(alpha4);
		animatinSet4.addAnimation(scale4);
		animatinSet4.setStartOffset(500);
		animatinSet4.setFillAfter(true);
		target4.startAnimation(animatinSet4);
	}
	
	/**
	 * Stops only the counter timer; running view animations continue, and without this call the
	 * timer keeps posting every 20 ms even after reaching the cap.
	 */
	public void clearAnimation() {
		stopTimer();
	}

	/**
	 * Shows a finished run based on JobOptimizeVo.state: 2 or 4 give the failure title, 3 the
	 * success title and effect text, and other values keep the inflated title. The button always
	 * ends in the finished state, which clickOptimizeButton uses to close the activity.
	 */
	private void setViewInOptimizedActivity() {
		switch (JobOptimizeVo.getInstance().state) {
		case 2:
		case 4:
			mOptimizeTitle.setText(R.string.job_optimized_fail_title);
			mOptimizeInfo.setVisibility(View.INVISIBLE);
			break;
		case 3:
			mOptimizeTitle.setText(R.string.job_optimized_title);
			String infoStr = getIMResources().getString(
					R.string.job_optimized_info);
			infoStr += "<font color='#ff704f'>"
					+ getIMResources().getString(R.string.job_optimized_effect)
					+ "</font>";
			mOptimizeInfo.setText(Html.fromHtml(infoStr));
			mOptimizeInfo.setVisibility(View.VISIBLE);
			break;
		}
		mCircleLayout.setVisibility(View.GONE);
		setOptimizeButton(OPTIMIZE_BUTTON_STATE_OPTIMIZED);
		mCustomizationBtn.setVisibility(View.GONE);
	}

	private void setOptimizeButton(int state) {
		// Returns early when the fragment is not attached, leaving the label unchanged, since the
		// labels come from getIMResources.
		if (!isAdded())
			return;
		// Yellow is the default; only CHECK_AGAIN and OPTIMIZED switch to green.
		mOptimizeBtn.setBackgroundResource(R.drawable.job_yellow_button_background);
		switch (state) {
		case OPTIMIZE_BUTTON_STATE_NORMAL:
			mOptimizeBtn.setText(getIMResources().getString(
					R.string.job_management_optimize));
			break;
		case OPTIMIZE_BUTTON_STATE_CHECK_AGAIN:
			mOptimizeBtn.setText(getIMResources().getString(
					R.string.job_management_check_again));
			mOptimizeBtn.setBackgroundResource(R.drawable.job_green_button_background);
			break;
		case OPTIMIZE_BUTTON_STATE_CHECKING:
			mOptimizeBtn.setText(getIMResources().getString(
					R.string.job_management_checking));
			break;
		case OPTIMIZE_BUTTON_STATE_OPTIMIZING:
			mOptimizeBtn.setText(getIMResources().getString(
					R.string.job_optimizing_button_lable));
			break;
		case OPTIMIZE_BUTTON_STATE_OPTIMIZED:
			mOptimizeBtn.setText(getIMResources().getString(
					R.string.job_optimized_finish));
			mOptimizeBtn.setBackgroundResource(R.drawable.job_green_button_background);
			break;
		}
	}

	/**
	 * Shows the badge only when JobOptimizeVo reports something can be optimized; this method
	 * never hides it.
	 */
	private void showUnreadIcon() {
		if (mUnreadIcon != null) {
			if (JobOptimizeVo.getInstance().getCanOptimize()) {
				mUnreadIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	private void hideUnreadIcon() {
		if (mUnreadIcon != null) {
			mUnreadIcon.setVisibility(View.GONE);
			// Dropping the reference makes later showUnreadIcon calls, such as the one from
			// initView after checked, do nothing, so once hidden the badge stays hidden for this
			// view.
			mUnreadIcon = null;
		}
	}

	@Override
	public void onClick(View v) {
		// The click is reported to the analytics agent before dispatch.
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.zp_management_optimize_button:
			clickOptimizeButton();
			hideUnreadIcon();
			break;
		case R.id.zp_management_optimize_customization:
			User.getInstance();
			ZCMTrace.trace(pageInfo(), "bjob_gl_dingzyh_click");
			hideUnreadIcon();
			// The listener is told first, then the customization screen opens; it opens even when
			// no listener is set.
			Intent intt = new Intent();
			intt.setAction(CLICK_CUSTOMIZATION_OPTIMIZE);
			if (mListener != null)
				mListener.onFragmentCallback(intt);
			Intent intent = new Intent(mActivity,
					JobCustomizationOptimizeActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Chooses the action by host and by comparing the button text with the label strings, so the
	 * label set by setOptimizeButton must equal these resources exactly; a label such as checking
	 * matches nothing and the click only hides the badge.
	 */
	private void clickOptimizeButton() {
		User.getInstance();
		switch (mInWhere) {
		case IN_MANAGEMENT_FRAGMENT:
			if (mOptimizeBtn.getText().equals(
					getIMResources().getString(
							R.string.job_management_optimize))) {
				ZCMTrace.trace(pageInfo(), "bjob_gl_yijyh_click");
				Intent intent = new Intent(mActivity,
						JobOptimizingActivity.class);
				startActivity(intent);
			} else if (mOptimizeBtn.getText().equals(
					getIMResources().getString(
							R.string.job_management_check_again))) {
				ZCMTrace.trace(pageInfo(), "bjob_gl_zaicjc_click");
				Intent intent = new Intent();
				intent.setAction(CLICK_CHECK_AGAIN);
				if (mListener != null)
					mListener.onFragmentCallback(intent);
				// Puts the panel into its checking state; the views are rebuilt only when checked
				// is called later.
				checking();
			}
			break;
		case IN_CUSTOMIZATION_OPTIMIZE_ACTIVITY:
			if (mOptimizeBtn.getText().equals(
					getIMResources().getString(
							R.string.job_management_optimize))) {
				// Uses the need lists, separate from the lists counted in
				// setViewInManagementFragment, to require at least one selected item; with none it
				// shows a toast and stays.
				if (JobOptimizeVo.getInstance().getNeedRefreshJobArr().size() == 0
						&& JobOptimizeVo.getInstance().getNeedSetBoutiqueArr()
								.size() == 0
						&& JobOptimizeVo.getInstance().getNeedExtendBoutiqueArr()
								.size() == 0) {
					IMCustomToast
							.makeText(
									mActivity,
									getIMResources()
											.getString(
													R.string.job_customization_optimize_nothing_selected),
									2)
							.show();
				} else {
					Intent intent = new Intent(mActivity,
							JobOptimizingActivity.class);
					startActivity(intent);
					// Finishes the customization screen so going back from the optimizing screen
					// does not return to it.
					mActivity.finish();
				}
			}
			break;
		case IN_OPTIMIZING_ACTIVITY:
			break;
		case IN_OPTIMIZED_ACTIVITY:
			// TextUtils.equals compares the label as a string; the finished label is set by
			// setViewInOptimizedActivity.
			if (TextUtils
					.equals(getIMResources().getString(
							R.string.job_optimized_finish), mOptimizeBtn
							.getText().toString())) {
				mActivity.finish();
			}
			break;
		}
	}

	private void checking() {
		mOptimizeTitle.setText(R.string.job_management_optimize_checking_status);
		mOptimizeInfo.setVisibility(View.INVISIBLE);
		setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECKING);
	}

	/**
	 * Rebuilds the views through initView after 1 s, keeping the checking state visible at least
	 * that long; the new Handler binds to the calling thread's looper, so the caller's thread must
	 * have one.
	 */
	@SuppressLint("HandlerLeak")
	public void checked() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				initView();
			}
		}, 1000);
	}

	/**
	 * Applies the final result from JobOptimizeVo.state: 2 or 4 show the failure state, 3 the
	 * success state, and any other value changes nothing.
	 */
	public void optimized() {
		switch (JobOptimizeVo.getInstance().state) {
		case 2:
		case 4:
			optimizedFail();
			break;
		case 3:
			optimizedSuccess();
			break;
		}
	}

	private void optimizing() {
		mOptimizeTitle.setText(R.string.job_optimizing_title);
		mOptimizeInfo.setVisibility(View.INVISIBLE);
		setOptimizeButton(OPTIMIZE_BUTTON_STATE_OPTIMIZING);
		mCustomizationBtn.setVisibility(View.GONE);
	}

	/**
	 * Both outcome views leave the button on check again, so the next click in the management host
	 * sends CLICK_CHECK_AGAIN.
	 */
	private void optimizedSuccess() {
		mOptimizeTitle.setText(R.string.job_optimized_title);
		String infoStr = getIMResources().getString(R.string.job_optimized_info);
		infoStr += "<font color='#73B8E2'>"
				+ getIMResources().getString(R.string.job_optimized_effect)
				+ "</font>";
		mOptimizeInfo.setText(Html.fromHtml(infoStr));
		mOptimizeInfo.setVisibility(View.VISIBLE);
		setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
		mCustomizationBtn.setVisibility(View.GONE);
	}

	private void optimizedFail() {
		mOptimizeTitle.setText(R.string.job_optimized_fail_title);
		mOptimizeInfo.setVisibility(View.INVISIBLE);
		setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
		mCustomizationBtn.setVisibility(View.GONE);
	}

	/**
	 * Only the management host reacts: a state of 1, 2 or 4 shows the failure view and 3 the
	 * success view, replacing what initView built; other states and other hosts keep the current
	 * views.
	 */
	@Override
	public void onResume() {
		super.onResume();
		switch (mInWhere) {
		case IN_MANAGEMENT_FRAGMENT:
			switch (JobOptimizeVo.getInstance().state) {
			case 1:
				optimizedFail();
				break;
			case 2:
			case 4:
				optimizedFail();
				break;
			case 3:
				optimizedSuccess();
				break;
			}
			break;
		case IN_CUSTOMIZATION_OPTIMIZE_ACTIVITY:
			break;
		case IN_OPTIMIZING_ACTIVITY:
			break;
		case IN_OPTIMIZED_ACTIVITY:
			break;
		}
	}

	/**
	 * Set through setAnimationPerTopNum; invoked at a pulse end when the cap is neither 85 nor
	 * 100, or at the end of stopAnimation.
	 */
	private OptimizeEndCallBack animationEndCallBack;

	/**
	 * Implemented by the host to learn when the optimizing animation has finished.
	 */
	public interface OptimizeEndCallBack {
		void callback();
	}
}
