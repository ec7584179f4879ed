/*
 * Bottom bar that inflates its layout into itself and exposes the inflated button, platform and
 * agreement views. The setters null-check those views, and setBottomTv looks its button up again
 * when needed.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;

/**
 * Bottom bar whose children are inflated into this view. The public fields are set in
 * onFinishInflate.
 */
public class PublishBottomView extends LinearLayout {
	public TextView bottomTv;
	public View defaultTopView;
	public LinearLayout layoutAllPlatorm;
	public LinearLayout platformContainer;
	public TextView tv58Platform;

	public LinearLayout layoutAgree;
	public TextView tvAgree;

	public PublishBottomView(Context context) {
		this(context, null);
	}

	public PublishBottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PublishBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Passing this as the root attaches the layout's views as children of this bar.
		inflate(context, R.layout.cm_number_publish_bottom_item, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		bottomTv =  findViewById(R.id.cm_number_publish_bottom_tv);
		defaultTopView = findViewById(R.id.cm_number_default_layout);

		platformContainer = findViewById(R.id.cm_number_publish_layout_platform);
		tv58Platform = findViewById(R.id.cm_number_publish_58_platform);
		layoutAllPlatorm = findViewById(R.id.cm_number_publish_all_platform);

		layoutAgree = findViewById(R.id.cm_number_publish_layout_agree);
		tvAgree = findViewById(R.id.cm_number_publish_agree_tv);
	}

	public void setBottomTv(String text) {
		// Null or empty text is ignored; the button is looked up again if onFinishInflate has not
		// set it.
		if (text != null && !TextUtils.isEmpty(text)) {
			if (null == bottomTv) {
				bottomTv = findViewById(R.id.cm_number_publish_bottom_tv);
			}
			bottomTv.setText(text);
		}
	}

	public void setBottomListener(OnClickListener listener) {
		// Calls made while the button or the listener is missing are ignored.
		if (null == bottomTv || null == listener) {
			return;
		}
		bottomTv.setOnClickListener(listener);
	}

	/*设置显示用户协议*/
	public void setShowAgreeView() {
		if (null == layoutAgree) {
			return;
		}
		// The agreement row replaces the default top view.
		layoutAgree.setVisibility(VISIBLE);
		defaultTopView.setVisibility(GONE);
	}

	public void setAgreeListener(OnClickListener listener) {
		if (null == tvAgree || null == listener) {
			return;
		}
		tvAgree.setOnClickListener(listener);
	}

	/**
	 *  根据是否可点击切换底部按钮背景
	 * @param b
	 */
	public void setEnable(boolean b) {
		if (null == bottomTv) {
			return;
		}
		// Only the background drawable changes; the button's enabled state and click handling are
		// left as they are.
		if (b) {
			this.bottomTv.setBackground(getResources().getDrawable(R.drawable.cm_number_success_btn_radius));
		} else {
			this.bottomTv.setBackground(getResources().getDrawable(R.drawable.cm_number_gradient_btn_radius));
		}
	}
}
