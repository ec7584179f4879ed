/*
 * Adapts a list of JobMyCatMoneyItemVo entries to list rows, each with a logo, title, cost
 * subtitle and button label. setDataList replaces the list and triggers a redraw. getView inflates
 * or reuses a row, caches its child views in a Holder stored as the row's tag, and hands the
 * holder and item to setData. setData fills the text and picks the logo source from the item's
 * url.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobMyCatMoneyItemVo;

import java.util.List;

public class JobMyCatMoneyAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Null until setDataList is called; while null, getCount reports zero and getItem returns
	 * null.
	 */
	private List<JobMyCatMoneyItemVo> dataList;

	public JobMyCatMoneyAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public JobMyCatMoneyItemVo getItem(int i) {
		return this.dataList != null ? this.dataList.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		Holder holder = null;

		// A null convertView means no recycled row is available. Otherwise the row already carries
		// its Holder as tag, so the findViewById lookups are skipped.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.job_mycatmoney_list_item, viewGroup, false);
			holder = new Holder();

			holder.logoView = (SimpleDraweeView) convertView
					.findViewById(R.id.mycatmoney_item_logo);
			holder.titleTxtView = (IMTextView) convertView
					.findViewById(R.id.mycatmoney_item_title);
			holder.subtitleTxtView = (IMTextView) convertView
					.findViewById(R.id.mycatmoney_item_subtitle);
			holder.buttonView = (IMTextView) convertView
					.findViewById(R.id.mycatmoney_item_button);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		this.setData(holder, this.getItem(i));

		return convertView;
	}

	/**
	 * Returns without changes on a null holder or item. Each of the three known url values maps to
	 * a bundled image addressed by an android.resource URI with a fixed numeric id. Any other url,
	 * including null, loads item.image after conversion by FrescoUtils.getWebpPicUrl.
	 */
	private void setData(Holder holder, JobMyCatMoneyItemVo item) {
		if (holder == null || item == null) {
			return;
		}
		holder.titleTxtView.setText(item.title);
		holder.subtitleTxtView.setText("消耗："+item.paycoin+"简历点");
		holder.buttonView.setText(item.buttontitle);

		if ("bjob:talent".equals(item.url)) {
			Uri uri = Uri
					.parse("android.resource://"
							+ mContext.getPackageName()
							+ "/2131233055");
			holder.logoView.setImageURI(uri);
		} else if ("bjob:resume".equals(item.url)) {
			Uri uri = Uri
					.parse("android.resource://"
							+ mContext.getPackageName()
							+ "/2131233057");
			holder.logoView.setImageURI(uri);
		} else if("bjob:seepicture".equals(item.url)) {
			Uri uri = Uri
					.parse("android.resource://"
							+ mContext.getPackageName()
							+ "/2131233056");
			holder.logoView.setImageURI(uri);
		} else {
			holder.logoView.setImageURI(Uri.parse(FrescoUtils
					.getWebpPicUrl(item.image)));
		}
	}

	public List<JobMyCatMoneyItemVo> getDataList() {
		return dataList;
	}

	public void setDataList(List<JobMyCatMoneyItemVo> dataList) {
		// Keeps the caller's list reference as is, then notifies so the widget re-reads getCount
		// and getView.
		this.dataList = dataList;
		this.notifyDataSetChanged();
	}

	public static final class Holder {
		public SimpleDraweeView logoView;
		public IMTextView titleTxtView;
		public IMTextView subtitleTxtView;
		public IMTextView buttonView;
	}
}
