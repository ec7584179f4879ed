/*
 * Header view of a post's detail list. It shows the author's avatar, name, date, company, text,
 * address, topics and an image grid from a JobStateVo. init inflates the layout, binds the widgets
 * and creates a JobCircleProxy that replies through proxyCallbackHandler. It requires a
 * BaseActivity context. setData must run before the address is clicked, since the click reads the
 * stored state. Tapping the address opens JobMapPointActivity, and tapping a picture opens a
 * full-size viewer at that picture's index. A delete confirmed in the dialog sends a request
 * through the proxy; a successful reply reaches onResponse, which calls CallBack.onFinishDelete.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.component.JobCircleImageView;
import com.dortefen.bangjob.common.view.component.JobCircleLocalImageView;
import com.dortefen.bangjob.job.activity.JobMapPointActivity;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  职言动态列表头部view
 */
public class JobStateTopView extends IMRelativeLayout implements View.OnClickListener {
	private CallBack callBack;
	public SimpleDraweeView headerimage;
	private JobCircleImageView showImageView;
	private IMTextView deleteBtn;
	private IMTextView commentNumTxt;
	private IMTextView praiseNumTxt;
	private IMTextView contentTxt;
	private IMTextView jobCircleTopic;
	private IMTextView distanceTxt;
	private IMTextView dateTxt;
	private IMTextView postionTxt;
	private IMTextView preTxtView;
	private JobStateVo state;
	private JobStatePraiseVo vopraise;
	private JobCircleProxy mJobCircleProxy;
	private BaseActivity activity;

	private OnSomeBtnClickListener onSomeBtnClickListener;
	private JobCircleWorkbenchVO mCircleVo;
	
	//查看大图部分相关变量
	private final int mMaxPictureCount = 9;
	/**
	 * Refers to the most recent full-size viewer without keeping it alive once it is closed.
	 */
	private WeakReference<JobCircleLocalImageView> mJobComapnyImageViewReference;

	/**
	 * Receives the proxy's results as messages and passes on only those whose obj is a
	 * ProxyEntity.
	 */
	private Handler proxyCallbackHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (activity == null) {
				return;
			}

			if (msg != null && msg.obj != null
					&& msg.obj instanceof ProxyEntity) {
				ProxyEntity entity = (ProxyEntity) msg.obj;
				onResponse(entity);
			}
		}
	};

	public JobStateTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public JobStateTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JobStateTopView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		View view = View.inflate(getContext(), R.layout.job_state_top_view,
				this);

		headerimage = (SimpleDraweeView) view
				.findViewById(R.id.job_circle_state_boss_header);
		headerimage.setOnClickListener(this);
		
		dateTxt = (IMTextView) view.findViewById(R.id.job_circle_state_date);
		distanceTxt = (IMTextView) view
				.findViewById(R.id.job_circle_state_distance);

		preTxtView = (IMTextView) view
				.findViewById(R.id.job_circle_state_pre_txt);
		preTxtView.setOnClickListener(this);
		showImageView = (JobCircleImageView) view
				.findViewById(R.id.job_circle_state_slectview);
		contentTxt = (IMTextView) view
				.findViewById(R.id.job_circle_state_content_txt);

		postionTxt = (IMTextView) view
				.findViewById(R.id.job_circle_state_position);
		postionTxt.setOnClickListener(this);
		jobCircleTopic = (IMTextView) view
				.findViewById(R.id.job_circle_state_topic);

		// The proxy replies through proxyCallbackHandler, so its results are handled on the thread
		// that owns that handler.
		mJobCircleProxy = new JobCircleProxy(proxyCallbackHandler, context);

		// Any context other than a BaseActivity makes the constructor throw
		// IllegalArgumentException. The viewer, dialog and busy flag all need the activity.
		if (context instanceof BaseActivity) {
			activity = (BaseActivity) context;
		} else {
			throw new IllegalArgumentException("该控件只支持基于BaseActivity使用");
		}

		vopraise = new JobStatePraiseVo();
	}

	/**
	 * Runs on every setData, so the grid's picture limit and listener are set again each time.
	 */
	private void initImageGridView(JobCircleImageView view) {
		view.setMaxPicture(mMaxPictureCount);
		view.setListener(new JobCircleImageView.ISelectPictureListener() {

					@Override
					public void onClickPicture(List<String> imageUrls,
							String mCurrentUrl) {
						// Each tap builds a new viewer, shown through the activity's support
						// fragment manager.
						JobCircleLocalImageView imageView = new JobCircleLocalImageView();
						mJobComapnyImageViewReference = new WeakReference<JobCircleLocalImageView>(
								imageView);
						imageView.setImages(
								imageUrls);
						int pos = getPosition(mCurrentUrl, imageUrls);
						imageView.setInitPosition(
								pos);
						imageView.show(
								activity.getSupportFragmentManager());
					}

					@Override
					public void onFinishImageLoaderAllPictureSuccess() {

					}
				});

	}

	/**
	 * 弹出确定删除提示框
	 */
	@SuppressWarnings("unused")
	private void initializeAlert(final String msg, String title, String sure,
			String cancel, View contentStr, final JobStateVo data) {
		IMAlert.Builder builder = new IMAlert.Builder(activity);
		builder.setEditable(false);
		builder.setTitle(title);
		builder.setContentView(contentStr);
		builder.setPositiveButton(sure, new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View v, int which) {
				// The listener is told right after the request is sent, without waiting for the
				// result; the server's reply comes later through onResponse.
				mJobCircleProxy.deleteStates(data.stateid);
				if (onSomeBtnClickListener != null) {
					onSomeBtnClickListener.onDeleteClick(JobStateTopView.this,
							data);
				}
			}
		});

		// A negative button is added only when cancel has non-blank text; otherwise it is hidden.
		if (StringUtils.isNotBlank(cancel) && StringUtils.isNotEmpty(cancel)) {
			builder.setNegativeButton(cancel, new IMAlert.IOnClickListener() {
				@Override
				public void onClick(View v, int which) {
				}
			});
		} else {
			builder.setIsShowNegativeButton(View.GONE);
		}

		IMAlert alert = builder.create();
		alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back dismisses the dialog on the first press and ignores repeats. Returning
				// false still lets default key handling run.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					dialog.dismiss();
				}
				return false;
			}
		});
		alert.show();
	}

	private final void onResponse(ProxyEntity entity) {
		// The busy indicator is cleared for every response, success or error.
		activity.setOnBusy(false);
		// A non-zero error code shows the entity's data text in an alert crouton.
		if (entity.getErrorCode() != 0) {
			Crouton.makeText(activity, entity.getData().toString(), Style.ALERT)
					.show();
		} else {
			final String action = entity.getAction();
			// Only the delete action is reported, and the callback gets the state from the last
			// setData, not the dialog's argument.
			if (action.equals("action_delete_states")) {
				if (callBack != null) {
					callBack.onFinishDelete(this, state);
				}
			}
		}
	}

	/**
	 * Http(s) links are matched in full; any other value is matched by its last path segment. For
	 * example, "p.jpg" matches the second of two entries ending in "/q.jpg" and "/p.jpg", which
	 * gives 1. When several match, the last one wins; with no match the result is 0.
	 */
	public int getPosition(String mCurrentUrl, List<String> imageUrls) {
		int pos = 0;
		if (StringUtils.isHttpOrHttpsUrl(mCurrentUrl)) {
			for (int i = 0; i < imageUrls.size(); i++) {
				String url = imageUrls.get(i);
				if (TextUtils.equals(mCurrentUrl, url)) {
					pos = i;
				}
			}
		} else {
			String[] urlnames = mCurrentUrl.split("/");
			String fileName = urlnames[urlnames.length - 1];
			for (int i = 0; i < imageUrls.size(); i++) {
				String url = imageUrls.get(i);
				String[] names = url.split("/");
				String currFileName = names[names.length - 1];
				if (TextUtils.equals(fileName, currFileName)) {
					pos = i;
				}
			}
		}
		return pos;
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.job_circle_state_position:
			Logger.trace("bjob_quanz_address_click", "","from", "2");
			// An empty coordinate string becomes 0.0; non-numeric text makes Double.parseDouble
			// throw NumberFormatException.
			double logitude = (TextUtils.isEmpty(state.longtitude)) ? 0.0
					: Double.parseDouble(state.longtitude);
			double latitude = (TextUtils.isEmpty(state.laititude)) ? 0.0
					: Double.parseDouble(state.laititude);
			Intent it = new Intent(getContext(), JobMapPointActivity.class);
			it.putExtra("longitude", logitude);
			it.putExtra("latitude", latitude);

			it.putExtra("from_type", JobMapPointActivity.FROM_TYPE_CIRCLE);
			getContext().startActivity(it);
			break;

		// Clicks on the avatar and the name land here and are only reported to WmdaAgent.
		default:
			break;
		}
	}

	/**
	 * Of these methods, the view calls only onFinishDelete, after a successful delete response.
	 */
	public interface CallBack {
		public void onFinishPraise(View subView, JobStateVo state);

		public void onFinishComment(View subView, JobStateVo state);

		public void onFinishDelete(View subView, JobStateVo state);
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public void setCommentNum(String num) {
		commentNumTxt.setText(num);
	}

	public void setData(JobStateVo data) {
		// Null input leaves the view showing the previous post.
		if (null == data) {
			return;
		}
		this.state = data;

		if (!"-1".equals(state.headerimage)
				&& !TextUtils.isEmpty(state.headerimage)) {
			Uri uri = Uri.parse(FrescoUtils.getWebpPicUrl(state.headerimage));
			headerimage.setImageURI(uri);
		} else {
			headerimage.setImageResource(R.drawable.boss_header_image);
		}

		preTxtView.setText(data.name);
		dateTxt.setText(DateUtil.formatLastLoginDate(data.sortid));
		distanceTxt.setText(data.comyname);
		contentTxt.setText(data.content);
		postionTxt.setText(data.comyadress);
		// Each topic is wrapped in hashes and the results are joined with no separator, so topics
		// a and b show as "#a##b#".
		if (data.topic == null || data.topic.size() == 0) {
			jobCircleTopic.setVisibility(View.GONE);
		} else {
			jobCircleTopic.setVisibility(View.VISIBLE);
			String topic = "";
			for (int i = 0; i < data.topic.size(); i++) {
				topic += "#" + data.topic.get(i).getTopicname() + "#";
			}
			jobCircleTopic.setText(topic);
		}

		String temp = data.images;

		List<String> gridList = new ArrayList<String>();

		// The empty check must come first because "".split(",") gives one empty element. Text made
		// only of commas splits to zero elements and reaches the last branch.
		String[] dataTmpArray = temp.split(",");
		if (temp.equals("")) {
			showImageView.setVisibility(GONE);
		} else if (dataTmpArray != null && dataTmpArray.length > 0) {
			showImageView.setVisibility(VISIBLE);
			int len = dataTmpArray.length;
			for (int i = 0; i < len; i++) {
				String subSource = dataTmpArray[i];
				// Every "big" in the path becomes "tiny", and the result gets the download base
				// URL as a prefix, so "big/1.jpg" is requested as that base plus "tiny/1.jpg".
				subSource = subSource.replace("big", "tiny");
				gridList.add(Config.getTargetDownloadUrl() + subSource);
			}
		} else {
			showImageView.setVisibility(GONE);
		}
		// The grid is set up and filled even when hidden; for an empty images value it gets an
		// empty list.
		initImageGridView(showImageView);
		showImageView.addPictureData(gridList, true);
	}

	/**
	 * Of these methods, the view calls only onDeleteClick, from the delete confirmation dialog.
	 */
	public interface OnSomeBtnClickListener {
		public void onPraiseClick(View view, JobStateVo data);

		public void onCommentClick(View view, JobStateVo data);

		public void onDeleteClick(View view, JobStateVo data);
	}

	public void setOnSomeBtnClickListener(OnSomeBtnClickListener l) {
		this.onSomeBtnClickListener = l;
	}
}
