/*
 * Shows the connected state of an audio call. initView wires the minimize, hang-up, mute and
 * hands-free buttons to the WRTCHelper singleton, then reads its current State to sync the icons
 * and find the peer. fetchHeadInfo then loads the peer's name and avatar off the main thread, and
 * setHeadAndName applies them, with a blurred copy as the background. The static sPreferAudioMode
 * remembers whether the user picked mode 1 or 2, so updateAudioMode can restore that choice when
 * mode 3 comes and goes. Overridden hooks receive the running call time and audio mode changes.
 */
package com.dortefen.bangjob.common.im.imsdk.wrtckit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMDownloadUtils;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.utils.CheckFloatWindowPermissionUtil;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.BitmapUtil;
import com.dortefen.client.core.utils.RomUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Audio Call 接通时的 View
 */
public class AudioConnectedFragment extends BaseFragment {

	private TextView mChatTime;
	private Button mute;
	private Button handsFree;
	/**
	 * Being static, the value outlives this fragment, so a preference set during one call still
	 * applies when a later instance is created.
	 */
	public static int sPreferAudioMode = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.im_wrtc_fragment_audio_connected, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// View lookups happen here, not in onCreateView, because getView() is only set after
		// onCreateView has returned the inflated layout.
		initView();
	}

	private void initView() {
		if (getView() == null) return;

		RelativeLayout root = (RelativeLayout) getView();
		TextView name = (TextView) getView().findViewById(R.id.name);
		ImageView minimize = (ImageView) getView().findViewById(R.id.minimize);
		ImageView headImg = (ImageView) getView().findViewById(R.id.avatar);
		Button disconnect = (Button) getView().findViewById(R.id.disconnect);
		mute = (Button) getView().findViewById(R.id.mute);
		handsFree = (Button) getView().findViewById(R.id.hands_free);
		// 最小化
		minimize.setOnClickListener(v -> {
			IMTrace.trace(pageInfo(), "bjob_chat_voice_answer_retract_click");

			State currentState = WRTCHelper.getInstance().getCurrentState();
			// The call UI is handed to switchUI only when floating-window permission is granted
			// and a call state exists; without the permission, a dialog offers a route to the
			// settings page instead.
			if (CheckFloatWindowPermissionUtil.checkFloatWindowPermission(getApp().getApplicationContext())) {
				if (currentState != null) {
					WRTCHelper.getInstance().switchUI();
				}
			} else {
				showPermissionDialog(getIMActivity());

			}
		});

		mChatTime = (TextView) getView().findViewById(R.id.time);
		mConnectionStatusView = (TextView) getView().findViewById(R.id.network_status);

		// 信道挂断
		disconnect.setOnClickListener(v -> {
			IMTrace.trace(pageInfo(), "bjob_chat_voice_answer_cancel_click");
			WRTCHelper.getInstance().hangup();
		});

		// Must run after mute and handsFree are assigned, because it measures and repositions both
		// buttons.
		showUI();

		// 静音
		mute.setOnClickListener(v -> {
			IMTrace.trace(pageInfo(), "bjob_chat_voice_answer_mute_click");
			// onToggleMicMute returns the new mute state, which drives the icon directly; the
			// hands-free toggle below leaves its icon alone, since only updateAudioMode changes
			// that icon in this class.
			updateMicMute(WRTCHelper.getInstance().onToggleMicMute());
		});
		// 免提
		handsFree.setOnClickListener(v -> {
			IMTrace.trace(pageInfo(), "bjob_chat_voice_answer_hf_click");
			WRTCHelper.getInstance().onToggleMicMode();
		});

		State currentState = WRTCHelper.getInstance().getCurrentState();
		if (currentState != null) {
			// Mode 3, or a mode matching the preference, only needs its icon synced. Otherwise the
			// mode is toggled once toward the preference; for example, preference 2 with state
			// mode 1 calls onToggleMicMode and sets no icon here.
			if (currentState.audioMode == 3 || currentState.audioMode == sPreferAudioMode) {
				updateAudioMode(currentState.audioMode);
			} else {
				WRTCHelper.getInstance().onToggleMicMode();
			}
			updateMicMute(currentState.isMicMute);
			// The peer is the "to" party when this side started the call, and the sender
			// otherwise.
			mCallCommand = currentState.callCommand;
		}

		if (mCallCommand != null) {

			if (mCallCommand.isInitiator) {
				fetchHeadInfo(mCallCommand.getToId(), mCallCommand.getToSource());
			} else {
				fetchHeadInfo(mCallCommand.getSenderId(), mCallCommand.getSenderSource());
			}
		}
	}

	/**
	 * The single-element arrays let the lambdas and the download callbacks store results, since
	 * captured locals must be effectively final. Whatever they hold when the stream ends is what
	 * setHeadAndName receives on either the success or the error path.
	 */
	private void fetchHeadInfo(final String userId, int source) {
		final String[] otherName = {null};
		final Bitmap[] bitmap = {null};
		final Bitmap[] effectBitmap = {null};
		int view_size = getResources().getDimensionPixelOffset(R.dimen.im_wrtc_audio_avatar_size);
		Subscription subscription = Observable.just(userId).subscribeOn(Schedulers.io())
				.flatMap(id -> IMUserInfoPool.INSTANCE.asynFetchUserInfo(new IMUserToken(id, source)))
				.map(imUserInfoBean -> {
					// The starting URL is the call command's avatar, sized to the avatar
					// dimension. A non-null user info bean replaces it with its own icon, even an
					// empty one, and an empty URL throws, so control goes to onError.
					String icon = WRTCEnvi.makeUpUrl(mCallCommand.isInitiator ? mCallCommand.getToAvatar() : mCallCommand.getSenderAvatar(), view_size, view_size);

					if (imUserInfoBean != null) {

						otherName[0] = imUserInfoBean.getName();
						icon = imUserInfoBean.getIcon();
					}
					if (TextUtils.isEmpty(icon)) {
						throw new RuntimeException("icon is null");
					}
					return icon;
				})
				.flatMap(icon -> Observable.create(new Observable.OnSubscribe<Boolean>() {
					@Override
					public void call(Subscriber<? super Boolean> subscriber) {
						// Both callbacks emit true and then complete, so onNext runs whether the
						// download succeeds or fails. On success, a usable bitmap gives a circular
						// avatar plus a screen-sized blur. On failure, the default head icon and
						// its blur are used.
						IMDownloadUtils.downloadImg(icon, view_size, view_size, new IMDownloadUtils.ImgDownloadListener() {
							@Override
							public void onSuccess(String url, Bitmap bmp) {
								if (bmp != null && !bmp.isRecycled()) {
									bitmap[0] = BitmapUtil.circleBitmap(bmp);
									effectBitmap[0] = BitmapUtil.fastBlur(bmp, WRTCEnvi.screenWidth, WRTCEnvi.screenHeight);
								}
								subscriber.onNext(true);
								subscriber.onCompleted();
							}

							@Override
							public void onFailure(String url) {
								bitmap[0] = BitmapFactory.decodeResource(getResources(), R.drawable.man_header_icon);
								if (bitmap[0] != null && !bitmap[0].isRecycled()) {
									effectBitmap[0] = BitmapUtil.fastBlur(bitmap[0], WRTCEnvi.screenWidth, WRTCEnvi.screenHeight);
								}
								subscriber.onNext(true);
								subscriber.onCompleted();
							}
						});
					}
				}))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<Boolean>() {

					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						// Runs on the main thread because of observeOn, so views can be touched
						// here.
						setHeadAndName(otherName[0], bitmap[0], effectBitmap[0]);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// A failure still applies any name already fetched; null bitmaps make
						// setHeadAndName fall back to the default icon.
						setHeadAndName(otherName[0], bitmap[0], effectBitmap[0]);


					}
				});

		addSubscription(subscription);
	}

	private void setHeadAndName(String otherName, Bitmap bitmap, Bitmap effectBitmap) {
		// Nothing is drawn without a view.
		if (getView() == null) return;

		RelativeLayout root = (RelativeLayout) getView();
		TextView name = (TextView) getView().findViewById(R.id.name);
		ImageView headImg = (ImageView) getView().findViewById(R.id.avatar);

		if (!TextUtils.isEmpty(otherName)) {
			name.setText(otherName);
		}
		// An unusable avatar is replaced by the default icon. The blur is rebuilt from that icon
		// only when effectBitmap is also unusable, so a valid blur that was passed in is kept.
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.man_header_icon);
			if (effectBitmap == null || effectBitmap.isRecycled()) {
				effectBitmap = BitmapUtil.fastBlur(bitmap, WRTCEnvi.screenWidth, WRTCEnvi.screenHeight);
			}
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			headImg.setImageBitmap(bitmap);
		}
		if (effectBitmap != null && !effectBitmap.isRecycled()) {

			// View.setBackground exists only from API 16 (JELLY_BEAN); older versions need the
			// deprecated setBackgroundDrawable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				root.setBackground(new BitmapDrawable(getResources(), effectBitmap));
			} else {
				root.setBackgroundDrawable(new BitmapDrawable(getResources(), effectBitmap));
			}
		}
	}

	private void showPermissionDialog(Context context) {
		if (context == null) {
			IMCustomToast.makeText(context, "你的手机没有授权赶集直招商家版获得浮窗权限，视频面试最小化不能正常使用", 2).show();
			return;
		}
		IMAlert.Builder builder = new IMAlert.Builder(context);
		builder.setTitle(R.string.im_permission_title);
		builder.setMessage(R.string.im_permission_mssage);
		builder.setEditable(false);
		builder.setPositiveButton("去设置", (view, which) -> {
			// From API 23 one common settings route serves every ROM except one, which has its own
			// helper. Below API 23 the ROM checks run in order and the first match wins. If none
			// matches, tapping the button does nothing.
			final int version = Build.VERSION.SDK_INT;
			if (version >= 23) {
				if (RomUtils.isMeizuRom()) {
					CheckFloatWindowPermissionUtil.applyMeizuPermission(context);
				} else {
					CheckFloatWindowPermissionUtil.applyCommonPermission(context);
				}
			} else {
				if (RomUtils.isHuaweiRom()) {
					CheckFloatWindowPermissionUtil.applyHuaweiPermission(context);
				} else if (RomUtils.isMiuiRom()) {
					CheckFloatWindowPermissionUtil.applyMiuiPermission(context);
				} else if (RomUtils.isMeizuRom()) {
					CheckFloatWindowPermissionUtil.applyMeizuPermission(context);
				} else if (RomUtils.checkIs360Rom()) {
					CheckFloatWindowPermissionUtil.apply360Permission(context);
				} else if (RomUtils.isLetvRom()) {
					CheckFloatWindowPermissionUtil.applyLetvPermission(context);
				} else if (RomUtils.isVivoRom()) {
					CheckFloatWindowPermissionUtil.applyVivoPermission(context);
				} else if (RomUtils.isLenovoRom()) {
					CheckFloatWindowPermissionUtil.applyLenovoPermission(context);
				} else if (RomUtils.isCoolPadRom()) {
					CheckFloatWindowPermissionUtil.applyCoolpadPermission(context);
				} else if (RomUtils.isZTERom()) {
					CheckFloatWindowPermissionUtil.applyZTEPermission(context);
				}
			}
		});
		builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View view, int which) {
			}
		});
		IMAlert alert = builder.create();
		alert.setCancelable(false);
		alert.show();
	}

	@Override
	public void chatTimeCounting(String time) {
		// mChatTime stays null until initView runs, so times that arrive earlier are dropped.
		if (mChatTime != null) {
			mChatTime.setText(time);
		}
	}

	private void updateMicMute(boolean isMute) {
		Drawable drawable = null;
		if (isMute) {
			drawable = getResources().getDrawable(R.drawable.im_wrtc_ic_mute_selected);
		} else {
			drawable = getResources().getDrawable(R.drawable.im_wrtc_ic_mute_normal);
		}
		// setCompoundDrawables draws with the drawable's existing bounds, so without setBounds the
		// icon would not show; the padding of 42 is in pixels.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mute.setCompoundDrawables(null, drawable, null, null);
		mute.setCompoundDrawablePadding(42);
	}

	/**
	 * @param audioMode 音频模式：1 扬声器，2 听筒，3 耳机
	 */
	@Override
	public void updateAudioMode(int audioMode) {
		// Without a call state there is nothing to compare the requested mode against, so even the
		// icon is left unchanged.
		State currentState = WRTCHelper.getInstance().getCurrentState();
		if (currentState == null) return;

		Drawable drawable = null;
		switch (audioMode) {
			case 1:
				// When the state is at mode 3 and the preference is 2, a request for 1 is answered
				// by toggling instead, and the preference stays 2. Case 2 mirrors this; for
				// example, a request for 2 with state mode 3 and preference 1 toggles, returns,
				// and keeps preference 1 with no icon change.
				if (currentState.audioMode == 3 && sPreferAudioMode == 2) {
					// 连接上蓝牙耳机但用户期望手机扬声器进行通话时
					WRTCHelper.getInstance().onToggleMicMode();
					return;
				}
				sPreferAudioMode = audioMode;
				if (handsFree != null) {
					drawable = getResources().getDrawable(R.drawable.im_wrtc_ic_hands_free_selected);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					handsFree.setCompoundDrawables(null, drawable, null, null);
					handsFree.setCompoundDrawablePadding(42);
				}
				break;
			case 2:
				if (currentState.audioMode == 3 && sPreferAudioMode == 1) {
					// 连接上蓝牙耳机但用户期望手机扬声器进行通话时
					WRTCHelper.getInstance().onToggleMicMode();
					return;
				}
				sPreferAudioMode = audioMode;
				if (handsFree != null) {
					drawable = getResources().getDrawable(R.drawable.im_wrtc_ic_hands_free_normal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					handsFree.setCompoundDrawables(null, drawable, null, null);
					handsFree.setCompoundDrawablePadding(42);
				}
				break;
			case 3:
				// Mode 3 never becomes the preference. Only a positive state mode other than 3 is
				// recorded, so leaving mode 3 later can restore it.
				if (currentState.audioMode != 3 && currentState.audioMode > 0) {
					sPreferAudioMode = currentState.audioMode;
				}
				if (handsFree != null) {
					drawable = getResources().getDrawable(R.drawable.im_wrtc_ic_hands_free_pressed);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					handsFree.setCompoundDrawables(null, drawable, null, null);
					handsFree.setCompoundDrawablePadding(42);
				}
				break;
		}
	}

	private void showUI() {
		// The mute button is measured with UNSPECIFIED specs to get its natural width. Mute is
		// then centered in the left third of the screen, and hands-free gets the same margin from
		// the right edge. For example, screenWidth 1080 and mute width 200 give (360 − 200) / 2 =
		// 80.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		mute.measure(width, height);
		int mute_width = mute.getMeasuredWidth();

		int interval = (WRTCEnvi.screenWidth / 3 - mute_width) / 2;
		params.leftMargin = interval;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mute.setLayoutParams(params);

		RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		paramsLeft.rightMargin = interval;
		paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Hands-free reuses mute's margin, so it is centered in the right third only when both
		// buttons have the same width.
		handsFree.setLayoutParams(paramsLeft);
	}


	/**
	 * Connection status updates are ignored by this view.
	 */
	@Override
	public void setConnectionStatus(String connectionStatus) {
	}

	/**
	 * Name updates are ignored here; the displayed name comes only from fetchHeadInfo.
	 */
	@Override
	public void updateOtherName(String name) {

	}
}
