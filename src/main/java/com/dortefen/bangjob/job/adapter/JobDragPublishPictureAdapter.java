/*
 * Shows the pictures picked for a post in a draggable grid of square cells, each sized from the
 * screen width so that four fit in a row. An entry is a remote URL, a local file path, or the
 * DEFAULT marker, which draws the add-picture button, and the first real picture gets a head
 * badge. The drag grid calls reorderItems to move a path within the list and setHideItem to blank
 * the cell being dragged. Binding the last cell reports back through the picture listener, which
 * must be set first.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.DragGridView.DragGridBaseAdapter;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.component.JobCompanySelectView2;

import java.util.ArrayList;
import java.util.Collections;

public class JobDragPublishPictureAdapter extends BaseAdapter implements DragGridBaseAdapter {

	private Context mContext;
	/**
	 * -1 hides no cell; otherwise the cell at this position is drawn INVISIBLE while it is being
	 * dragged.
	 */
	private int mHidePosition = -1;
	private int picW;
	private ArrayList<String> mPics;

	private boolean hasHeadIcon = true;
	private JobCompanySelectView2.ISelectPictureListener mSelectListener;

	private static final String DEFAULT_TAG = "DEFAULT";

	public JobDragPublishPictureAdapter(Context context, ArrayList<String> pics) {
		mContext = context;
		mPics = pics;

		int padding = dip2px(8);
		int middle = dip2px(8);

		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

		int screenW = dm.widthPixels;

		// Four columns with two edge paddings and three gaps between them; on a 1080 px screen at
		// density 3, 8 dp rounds to 24 px and each cell is (1080 - 48 - 72) / 4 = 240 px.
		picW = (screenW - padding * 2 - middle * 3) / 4;
	}

	private int dip2px(float dpValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, so 8
		// dp at density 2.75 gives 22 px.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public int getCount() {
		return mPics.size();
	}

	@Override
	public Object getItem(int position) {
		return mPics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.job_company_item_select_picture_view, null);
			holder = new Holder();
			holder.mHeadIcon = (IMTextView) convertView.findViewById(R.id.head_image);
			holder.mPic = (SimpleDraweeView) convertView.findViewById(R.id.select_picture);
			ViewGroup.LayoutParams layoutParams = holder.mPic.getLayoutParams();
			layoutParams.width = picW;
			layoutParams.height = picW;
			holder.mPic.setLayoutParams(layoutParams);
		} else {
			holder = (Holder) convertView.getTag();
		}
		String url = mPics.get(position);
		// The badge marks the first cell only when it holds a real picture; a DEFAULT entry at the
		// front shows no badge.
		if (position == 0 && !DEFAULT_TAG.equals(url)) {
			holder.mHeadIcon.setVisibility(View.VISIBLE);
		} else {
			holder.mHeadIcon.setVisibility(View.GONE);
		}

		// When hasHeadIcon is false, this overrides the rule above and hides the badge on every
		// cell.
		if (!hasHeadIcon){
			holder.mHeadIcon.setVisibility(View.GONE);
		}

		if (DEFAULT_TAG.equals(url)) {
			holder.mPic.setImageResource(R.drawable.company_add_image);
		} else {
			if (StringUtils.isHttpOrHttpsUrl(url)) {
				holder.mPic.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(url)));
			}else {
				holder.mPic.setImageURI(Uri.parse("file://" + url));
			}
		}

		convertView.setTag(holder);
		if (position == mHidePosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		// Fires each time the last position is bound, not just once, and needs setCustomListener
		// to have been called beforehand.
		if (position == mPics.size() - 1) {
			mSelectListener.onFinishImageLoaderAllPictureSuccess();
		}

		return convertView;
	}

	private static class Holder {
		private SimpleDraweeView mPic;
		private IMTextView mHeadIcon;
	}

	/**
	 * A null list is ignored and the current one is kept.
	 */
	public void setListData(ArrayList<String> dataArr) {
		if (dataArr != null) {
			this.mPics = dataArr;
			notifyDataSetChanged();
		}
	}

	@Override
	public void reorderItems(int oldPosition, int newPosition) {

		if (mPics == null || oldPosition < 0 || oldPosition >= mPics.size()) {
			return;
		}
		Logger.d("kim", "DragPublicPictureAdapter: recordItems " + oldPosition
				+ " :" + newPosition);
		// temp holds the moved path while adjacent swaps shift every entry between the two
		// positions by one; for example, [A,B,C] moved from 0 to 2 becomes [B,C,A].
		String temp = mPics.get(oldPosition);
		if (oldPosition < newPosition) {
			for (int i = oldPosition; i < newPosition; i++) {
				Collections.swap(mPics, i, i + 1);
			}
		} else if (oldPosition > newPosition) {
			for (int i = oldPosition; i > newPosition; i--) {
				Collections.swap(mPics, i, i - 1);
			}
		}
		mPics.set(newPosition, temp);

	}

	@Override
	public void setHideItem(int hidePosition) {
		this.mHidePosition = hidePosition;
		notifyDataSetChanged();
	}
	public void setCustomListener(JobCompanySelectView2.ISelectPictureListener listener) {
		this.mSelectListener = listener;
	}

	public void setHasHeadIcon(Boolean bool) {
		this.hasHeadIcon = bool;
	}
}
