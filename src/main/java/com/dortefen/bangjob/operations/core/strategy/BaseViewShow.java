/*
 * Default show strategy that decides whether an Advertisement is displayed in an OpViewHolder.
 * handleShow is the entry point and branches to dontShow, noImageData, or loadImage plus
 * handleClick. Visibility changes go through opShow and opClose on the holder's parent, and events
 * are reported through onOpShow, onOpClick and onOpCloseClick. Subclasses override the protected
 * hooks to change single steps.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.operations.R;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BaseViewShow implements ViewShowStrategy {

	public static final String TAG = "OperationShow";

	Context mContext;
	protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BaseViewShow(Context context) {
		this.mContext = context;
	}

	protected void close(final Advertisement ad, final OpViewHolder holder) {
		LogProxy.d(TAG, "close: type=" + ad.getType());
		holder.parent.opClose();
		holder.parent.onOpCloseClick(ad.getType());
	}

	protected void dontShow(String type, OpViewHolder holder) {
		LogProxy.d(TAG, "[BaseViewShow] --- dontShow: type=" + type);
		holder.parent.opClose();
	}

	/**
	 * Sets a parent click listener only when the link URL is non-empty; otherwise it clears the
	 * listener so one left from an earlier ad cannot fire.
	 */
	protected void handleClick(final Advertisement ad, final OpViewHolder holder) {
		if (!TextUtils.isEmpty(ad.getLinkUrl())) {
			holder.parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					WmdaAgent.onViewClick(view);
					holder.parent.onOpClick(ad.getType());
					// Uses the no-arg getInstance, so the manager must have been initialized with
					// a Context before any click.
					OperationManager.getInstance().skipPage(holder.parent.getContext(), ad.getType(), ad.getLinkUrl());
				}
			});
		} else {
			holder.parent.setOnClickListener(null);
		}

		// The close listener is attached only when the holder has a close view.
		if (holder.close != null) {
			holder.close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					WmdaAgent.onViewClick(view);
					LogProxy.d(TAG, "close click: type=" + ad.getType());
					close(ad, holder);
				}
			});

		}

	}

	@Override
	public void handleShow(Advertisement ad, OpViewHolder holder) {

		LogProxy.d(TAG, "[BaseViewShow] handleShow() ad = [" + ad.getType() + "]");

		if (ad == null) {
			return;
		}

		// An "on" value of "0" means switched off; getOn() must not return null here.
		if (ad.getOn().equals("0")) {
			LogProxy.d(TAG, "[BaseViewShow] dontShow() 1");
			dontShow(ad.getType(), holder);
			return;
		}

		// An empty picture URL goes to noImageData instead of hiding the slot directly.
		if (TextUtils.isEmpty(ad.getPicUrl())) {
			LogProxy.d(TAG, "[BaseViewShow] noImageData() 1");
			noImageData(ad, holder);
			return;
		}

		if (holder.image != null) {
			LogProxy.d(TAG, "[BaseViewShow] loadImage() 1");
			loadImage(ad, holder);
			handleClick(ad, holder);
			return;
		}

		LogProxy.d(TAG, "[BaseViewShow] loadImage() 2");

		// A holder without an image view cannot show the ad, so the slot is hidden.
		dontShow(ad.getType(), holder);

	}

	protected void loadImage(Advertisement ad, OpViewHolder holder) {
		LogProxy.d(TAG, "loadImage: type=" + ad.getType());
		FrescoUtils.displayImage(ad.getPicUrl(), holder.image);
		show(ad, holder);
	}

	/**
	 * Only the "top_left" type with an image view gets the bundled drawable; for any other ad the
	 * slot keeps its current visibility.
	 */
	protected void noImageData(Advertisement ad, OpViewHolder holder) {
		LogProxy.d(TAG, "'[BaseViewShow] noImageData: type=" + ad.getType());
		if ("top_left".equals(ad.getType()) && holder.image != null) {
			holder.image.setImageResource(R.drawable.left_gift_lottery);
			show(ad, holder);
		}
	}

	/**
	 * Makes the slot visible first, then reports the shown type to the parent.
	 */
	protected void show(Advertisement ad, OpViewHolder holder) {
		LogProxy.d(TAG, "show: type=" + ad.getType());
		holder.parent.opShow();
		holder.parent.onOpShow(ad.getType());
	}

}
