/*
 * ListView adapter for recommended resumes, each row showing avatar, name, age, sex icon,
 * experience, location, applied job, salary, a tag row and a chat button. Missing fields are
 * hidden or replaced by defaults. Rows are recycled through a Holder stored in the view's tag, and
 * setData rebinds the fields on each call. The chat button of every row shares the click listener
 * passed in by the caller and carries its row position in its tag, so that listener can tell which
 * resume was tapped.
 */
package com.dortefen.client.module.job.detail.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.helper.ResumeShowTagsHelper;

import java.util.List;

public class JobRecommendListAdapter extends BaseAdapter {

	private List<JobResumeListItemVo> list;
	private Context mContext;
	private View.OnClickListener mOnClickListener;
	private ResumeShowTagsHelper tagsHelper;

	public JobRecommendListAdapter(Context context, List<JobResumeListItemVo> list, View.OnClickListener onClickListener) {
		this.mContext = context;
		this.list = list;
		this.mOnClickListener = onClickListener;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position itself as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.job_recommend_list_item_layout, parent, false);
			holder = new Holder();
			holder.iconSDV = convertView.findViewById(R.id.user_icon);
			holder.nameTV = convertView.findViewById(R.id.user_name);
			holder.ageTV = convertView.findViewById(R.id.user_age);
			holder.sexIV = convertView.findViewById(R.id.user_sex);
			holder.workExperienceTV = convertView.findViewById(R.id.user_experience);
			holder.locationTV = convertView.findViewById(R.id.user_location);
			holder.jobTV = convertView.findViewById(R.id.user_job_name);
			holder.salaryTV = convertView.findViewById(R.id.user_salary);
			holder.tagsGroup = convertView.findViewById(R.id.tags_group);
			holder.resumeInvite = convertView.findViewById(R.id.resume_invite);
			holder.userhintView = convertView.findViewById(R.id.user_hint_view);

			// The shared listener is attached once when the row is created; the position it needs
			// is refreshed on every bind in setData.
			holder.resumeInvite.setOnClickListener(mOnClickListener);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		setData(holder, position);
		return convertView;
	}

	private void setData(Holder holder, int position) {
		JobResumeListItemVo info = list.get(position);
		// Recycled rows move between positions, so the button tag must be reset on each bind.
		holder.resumeInvite.setTag(position);

		// A name image URL takes precedence through setNameOrBg; otherwise the plain name is drawn
		// with the row's custom font, and with neither the view turns INVISIBLE so it keeps its
		// space.
		if (StringUtils.isNotEmpty(info.nameurl)) {
			holder.nameTV.setNameOrBg(info.name, info.nameurl);
		} else if (StringUtils.isNotEmpty(info.name)){
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey, holder.nameTV,
					info.name);
			holder.nameTV.setVisibility(View.VISIBLE);
		} else {
			holder.nameTV.setVisibility(View.INVISIBLE);
		}

		//添加突出优势标签
		this.getTagsHelper().addShowTags(mContext,holder.tagsGroup,info.showTags);

		String age = info.ageStr;
		if (StringUtils.isNotEmpty(age)) {
			// Appends the age unit, so an ageStr of "25" is shown as "25岁"; an empty age hides the
			// view.
			age += "岁";
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey,holder.ageTV,age);
			holder.ageTV.setVisibility(View.VISIBLE);
		} else {
			holder.ageTV.setVisibility(View.GONE);
		}

		// The sex icon is shown again first because a recycled row may have hidden it; "男" and "女"
		// pick their icons and any other value hides it.
		holder.sexIV.setVisibility(View.VISIBLE);
		if ("男".equals(info.sex)) {
			holder.sexIV.setImageResource(R.drawable.job_invite_sex_manic);
			if (StringUtils.isNotEmpty(info.portraitUrl)) {
				holder.iconSDV.setImageURI(Uri.parse(info.portraitUrl));
			} else {
				holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/"+R.drawable.man_header_icon));
			}
		} else if("女".equals(info.sex)){
			holder.sexIV.setImageResource(R.drawable.job_invite_sex_womanic);
			if (StringUtils.isNotEmpty(info.portraitUrl)) {
				holder.iconSDV.setImageURI(Uri.parse(info.portraitUrl));
			} else {
				holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/"+R.drawable.woman_header_icon));
			}
		} else {
			holder.sexIV.setVisibility(View.GONE);
			if (StringUtils.isNotEmpty(info.portraitUrl)) {
				holder.iconSDV.setImageURI(Uri.parse(info.portraitUrl));
			} else {
				// When the sex is unknown and there is no portrait, the male default avatar is
				// used.
				holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/"+R.drawable.man_header_icon));
			}
		}

		if (StringUtils.isNotEmpty(info.experience)) {
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey,holder.workExperienceTV,info.experience);
		} else {
			// An empty experience shows the fixed text "无经验" instead of hiding the view.
			holder.workExperienceTV.setText("无经验");
		}

		if (StringUtils.isNotEmpty(info.district)) {
			holder.locationTV.setVisibility(View.VISIBLE);
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey,holder.locationTV,info.district);
		} else {
			holder.locationTV.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(info.applyJob)) {
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey,holder.jobTV,info.applyJob);
			holder.jobTV.setVisibility(View.VISIBLE);
		} else {
			holder.jobTV.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(info.salary)) {
			holder.salaryTV.setText(info.salary);
			Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.fontKey,holder.salaryTV,info.salary);
			holder.salaryTV.setVisibility(View.VISIBLE);
		} else {
			holder.salaryTV.setVisibility(View.GONE);
		}

		// Already invited candidates get "继续沟通", the others "在线沟通".
		if (info.isInvited) {
			holder.resumeInvite.setText("继续沟通");
		} else {
			holder.resumeInvite.setText("在线沟通");
		}

		// userhintView is hidden on the last row only and shown on all others.
		if (position == list.size() - 1) {
			holder.userhintView.setVisibility(View.GONE);
		} else {
			holder.userhintView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class Holder {
		SimpleDraweeView iconSDV;
		IMUserNameTv nameTV;
		ImageView sexIV;
		TextView ageTV;
		TextView workExperienceTV;
		TextView locationTV;
		TextView jobTV;
		TextView salaryTV;
		IMAutoBreakViewGroupSingleLine tagsGroup;
		IMTextView resumeInvite;
		View userhintView;
	}

	/**
	 * Creates the helper on first use and reuses it afterwards.
	 */
	private ResumeShowTagsHelper getTagsHelper() {
		if(tagsHelper == null) {
			tagsHelper = new ResumeShowTagsHelper();
		}

		return tagsHelper;
	}

}
