/*
 * Shows a list of entries, each with a sender's name, an avatar, a "liked you" marker or a comment
 * text, a time and an optional thumbnail. Entries whose rowId is "-1" are drawn as divider rows
 * instead. getItemViewType splits the two kinds so that recycled rows are only handed back to rows
 * of the same kind, and getView relies on that when it reuses convertView.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.orm.JobCircleMyAssess;

import java.text.SimpleDateFormat;
import java.util.List;

public class JobMyAssessListAdapter extends BaseAdapter {
	/**
	 * Must be non-null, since getCount and getItem use it without checks; the adapter keeps the
	 * caller's list rather than a copy.
	 */
	private List<JobCircleMyAssess> dateList;
	private Context context;
	/**
	 * Shows only hours and minutes, so entries from different days at the same time show the same
	 * text.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	public JobMyAssessListAdapter(Context context,
			List<JobCircleMyAssess> dateList) {
		this.dateList = dateList;
		this.context = context;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the divider and 1 is a content row; this must match getView's own "-1" check,
		// or a recycled divider could reach the content branch, where its tag is no ViewHolder.
		return "-1".equals(getItem(position).getRowId()) ? 0 : 1;
	}

	@Override
	public int getCount() {
		return dateList.size();
	}

	@Override
	public JobCircleMyAssess getItem(int position) {
		return dateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		JobCircleMyAssess myAssess = getItem(position);
		if ("-1".equals(myAssess.getRowId())) {
			convertView = getDivideArea(convertView);
		} else {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.job_myassess_list_item_content, null);
				holder = new ViewHolder();
				holder.comment = (IMTextView) convertView
						.findViewById(R.id.comment);
				holder.head = (SimpleDraweeView) convertView.findViewById(R.id.head);
				holder.name = (IMTextView) convertView.findViewById(R.id.name);
				holder.sortid = (IMTextView) convertView
						.findViewById(R.id.sortid);
				holder.image = (SimpleDraweeView) convertView
						.findViewById(R.id.image);
				holder.praise = (IMImageView) convertView
						.findViewById(R.id.praise);
				holder.dividedLine = (IMView) convertView
						.findViewById(R.id.divided_line);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Both "-1" and an empty value mean no avatar and fall back to the bundled drawable.
			if (!"-1".equals(myAssess.getHeadimage()) && !TextUtils.isEmpty(myAssess.getHeadimage())) {
                holder.head.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(myAssess.getHeadimage())));
            } else {
			    holder.head.setImageResource(R.drawable.boss_header_image);
            }

			holder.name.setText(myAssess.getFromname());
			// Type 0 shows fixed praise text and the praise icon; type 1 shows the comment text
			// and hides the icon.
			switch (myAssess.getType()) {
			case 0:
				holder.comment.setText("赞了你");
				holder.praise.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.comment.setText(myAssess.getComment());
				holder.praise.setVisibility(View.GONE);
				break;
			}

			holder.sortid.setText(sdf.format(myAssess.getSortid()));
			// INVISIBLE rather than GONE keeps the thumbnail's space, so rows with and without
			// images line up the same.
			if (TextUtils.isEmpty(myAssess.getImage())) {
				holder.image.setVisibility(View.INVISIBLE);
			} else {
				holder.image.setVisibility(View.VISIBLE);
				// The URL is the configured download base followed by the image path with every
				// "big" replaced by "tiny", so "a/big/x.jpg" becomes "a/tiny/x.jpg".
				holder.image.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(Config.getTargetDownloadUrl()
						+ myAssess.getImage().replace("big", "tiny"))));
			}
		}
		return convertView;
	}

	/**
	 * Reuses convertView as it is when one is given, because the view-type split guarantees it is
	 * a divider row.
	 */
	public View getDivideArea(View convertView) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.job_myassess_list_item_divide, null);
		}
		return convertView;
	}

	/**
	 * Per-row cache of child views, stored in the row's tag when the row is created.
	 */
	class ViewHolder {
		IMTextView comment;
		SimpleDraweeView head;
		IMTextView name;
		IMTextView sortid;
		SimpleDraweeView image;
		IMImageView praise;
		IMView dividedLine;
	}

}
