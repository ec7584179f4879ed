/*
 * Shows candidate records (JobInviteOrderVo) as rows in a RecyclerView list. onCreateViewHolder
 * inflates one row layout, and ViewHolderItem caches its child views. onBind fills those views
 * from the item: name, avatar, a "·"-joined summary line, advantage labels, self-evaluation,
 * location, job and salary. A tap on the row's select view passes the bound item to the
 * OnItemSelectedListener stored by setOnBtnClickListener. Rows are recycled, so each bind step
 * either sets or clears its view, and any step that skips this can show the previous item's value.
 */
package com.dortefen.bangjob.common.userguide.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Arrays;
import java.util.List;

public class JobUserGuideResumeAdapterNew extends BaseRecyclerAdapter<JobInviteOrderVo> {

	/**
	 * Read when a tap happens, not when a row is bound, so a listener set after rows are shown
	 * still receives taps; while it is null a tap does nothing beyond the WmdaAgent call.
	 */
	private OnItemSelectedListener mSelectedListener;
	/**
	 * Used only to look up color resources in onBind.
	 */
	private Context mContext;

	public JobUserGuideResumeAdapterNew(PageInfo pageInfo, Context context, List<JobInviteOrderVo> data) {
		super(pageInfo, context, data);
		mContext = context;
	}

	/**
	 * onConnect receives the item currently bound to the row whose select view was tapped.
	 */
	public interface OnItemSelectedListener {

		void onConnect(JobInviteOrderVo item);
	}

	public void setOnBtnClickListener(OnItemSelectedListener listener) {
		mSelectedListener = listener;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
		// Passing parent with attachToParent false gives the row layout params from the
		// RecyclerView while leaving attachment to the RecyclerView.
		View view = mInflater.inflate(R.layout.item_job_userguide_invite_list_new, parent, false);
		return new ViewHolderItem(view);
	}

	class ViewHolderItem extends BaseViewHolder<JobInviteOrderVo> {

		SimpleDraweeView mIconSDV;
		IMUserNameTv mTvName;
		IMAutoBreakViewGroupSingleLine mGroupProfessional;
		TextView mTvEvaluation;
		TextView mTvLocation;
		TextView mTvJob;
		IMTextView mTvSalary;
		IMTextView mTvWorkExperience;
		TextView mTvReason;
		ImageView mIvRealName;
		IMTextView mTvSelect;

		public ViewHolderItem(View view) {
			super(view);
			mIconSDV = view.findViewById(R.id.user_icon);
			mTvName = view.findViewById(R.id.user_name);
			mGroupProfessional = view.findViewById(R.id.view_professional);
			mTvEvaluation = view.findViewById(R.id.tv_evaluation);
			mTvLocation = view.findViewById(R.id.user_location);
			mTvJob = view.findViewById(R.id.user_job);
			mTvSalary = view.findViewById(R.id.user_salary);
			mTvWorkExperience = view.findViewById(R.id.user_experience);
			mTvReason = view.findViewById(R.id.user_reason);
			mIvRealName = view.findViewById(R.id.resume_real_name_iv);
			mTvSelect = view.findViewById(R.id.tv_userguide_item_select);
		}


		@Override
		public void onBind(JobInviteOrderVo currentVo, int i) {
			super.onBind(data, i);

			// A null item returns before any view is touched, so a recycled row keeps whatever the
			// previous item put there.
			if (currentVo == null) {
				return;
			}

			// An empty name uses INVISIBLE rather than GONE, so the name keeps its space in the
			// row.
			if (StringUtils.isNotEmpty(currentVo.getUserName())) {
				mTvName.setNameOrBg(currentVo.getUserName(), currentVo.getUserNameUrl());
				if (!StringUtils.isEmpty(currentVo.getUserNameUrl())) {
					mTvName.setNameOrBg(currentVo.getUserName(), currentVo.getUserNameUrl());
				} else {
					Docker.getGlobalVisitor().getFontManager().setCustomFontText(currentVo.getFontKey(), mTvName, currentVo.getUserName());
				}
				mTvName.setVisibility(View.VISIBLE);
				// Both branches set both colors, because a recycled row would otherwise keep the
				// watched gray color.
				if (currentVo.isWatched) {     //已被处理过了的候选人改变文案颜色
					mTvName.setTextColor(mContext.getResources().getColor(R.color.color_9));
					mTvWorkExperience.setTextColor(mContext.getResources().getColor(R.color.color_9));
				} else {
					mTvName.setTextColor(mContext.getResources().getColor(R.color.job_title_common_color));
					mTvWorkExperience.setTextColor(mContext.getResources().getColor(R.color.color_111));
				}
			} else {
				mTvName.setVisibility(View.INVISIBLE);
			}


			if (!TextUtils.isEmpty(currentVo.getReason())) {//备注信息
				mTvReason.setText(currentVo.getReason());

			} else {
				// Set to empty rather than hidden, so the view keeps its space but drops a
				// previous item's text.
				mTvReason.setText("");
			}

			// Only the value 1 shows the badge; any other value hides it.
			if(currentVo.isUserAuthName == 1){
				mIvRealName.setVisibility(View.VISIBLE);
			}else{
				mIvRealName.setVisibility(View.GONE);
			}


			if ("男".equals(currentVo.getUserSex())) {
				if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
					mIconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
				} else {
					mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.ic_recruitment_portrait_male));
				}

			} else if ("女".equals(currentVo.getUserSex())) {
				if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
					mIconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
				} else {
					mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.ic_recruitment_portrait_female));
				}

			} else {
				if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
					mIconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
				} else {
					mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.ic_recruitment_portrait_male));
				}
			}


			// Example: ageStr "25", sex "女", empty experience, education and job give "25岁·女·无经验".
			// A missing age gives "未知", and a missing experience gives "无经验", so those two parts
			// are always present.
			StringBuilder builder = new StringBuilder();
			if (StringUtils.isNotEmpty(currentVo.getAgeStr())) {
				builder.append(currentVo.getAgeStr()).append("岁");
			} else {
				builder.append("未知");
			}

			if ("男".equals(currentVo.getUserSex())) {
				builder.append("·").append("男");
			} else if ("女".equals(currentVo.getUserSex())) {
				builder.append("·").append("女");
			}

			if (StringUtils.isNotEmpty(currentVo.getWorkExperience())) {
				builder.append("·").append(currentVo.getWorkExperience());
			} else {
				builder.append("·").append("无经验");
			}


			if (StringUtils.isNotEmpty(currentVo.getEducational())) {
				builder.append("·").append(currentVo.getEducational());
			}

			if (StringUtils.isNotEmpty(currentVo.getApplyJob())) {
				builder.append("·").append(currentVo.getApplyJob());
			}

			if (StringUtils.isNotEmpty(builder.toString())) {
				mTvWorkExperience.setVisibility(View.VISIBLE);

				// Drawn through the font manager with the item's font key, not with setText.
				Docker.getGlobalVisitor().getFontManager().setCustomFontText(currentVo.getFontKey(), mTvWorkExperience, builder.toString());

			} else {
				mTvWorkExperience.setVisibility(View.GONE);
			}
			// Example: professional "A,B" and personal "C" give "A,B,C", then labels A, B and C.
			// Professional "A" alone gives "A,", and split drops the trailing empty string, so
			// only A is shown.
			StringBuilder builder1 = new StringBuilder();

			if (StringUtils.isNotEmpty(currentVo.getProfessionalAdvantage())) {
				builder1.append(currentVo.getProfessionalAdvantage()).append(",");
			}

			if (StringUtils.isNotEmpty(currentVo.getPersonalAdvantage())) {
				builder1.append(currentVo.getPersonalAdvantage());

			}


			if (StringUtils.isNotEmpty(builder1.toString())) {

				String advantage = builder1.toString();
				String[] temp = advantage.split(",");
				// addLabels clears the group first, so labels from a recycled row do not build up.
				addLabels(mGroupProfessional, Arrays.asList(temp));
				mGroupProfessional.setVisibility(View.VISIBLE);
			} else {
				mGroupProfessional.setVisibility(View.GONE);
			}

			if (StringUtils.isNotEmpty(currentVo.getSelfEvaluation())) {
				mTvEvaluation.setVisibility(View.VISIBLE);
				mTvEvaluation.setText(currentVo.getSelfEvaluation());
			} else {
				mTvEvaluation.setVisibility(View.GONE);
			}


			// Distance is preferred, the business area is the fallback, and the view is hidden
			// when both are empty.
			if (StringUtils.isNotEmpty(currentVo.getDistance())) {                                               //有距离使用距离
				mTvLocation.setVisibility(View.VISIBLE);
				mTvLocation.setText(currentVo.getDistance());
			} else {
				if (StringUtils.isNotEmpty(currentVo.getBusiness())) {                                               //无距离使用商圈
					mTvLocation.setVisibility(View.VISIBLE);
					mTvLocation.setText(currentVo.getBusiness());
				} else {
					mTvLocation.setVisibility(View.GONE);
				}
			}


			if (!StringUtils.isEmpty(currentVo.getApplyJob())) {
				mTvJob.setText(currentVo.getApplyJob());
				mTvJob.setVisibility(View.VISIBLE);
			} else {
				mTvJob.setText("");
				mTvJob.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(currentVo.getSalary())) {
				Docker.getGlobalVisitor().getFontManager().setCustomFontText(currentVo.getFontKey(), mTvSalary, currentVo.getSalary());
				mTvSalary.setVisibility(View.VISIBLE);
			} else {
				mTvSalary.setText("");
				mTvSalary.setVisibility(View.GONE);
			}

			// Each bind replaces the earlier listener. The click captures this bind's currentVo,
			// so the row reports the item it last showed. WmdaAgent.onViewClick runs before the
			// null check.
			mTvSelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					if (mSelectedListener == null) {
						return;
					}
					mSelectedListener.onConnect(currentVo);
				}
			});

		}
	}

	/**
	 * Removes every child and then inflates one label per non-empty string. A null or empty list
	 * leaves the group empty. Because the inflate uses a null root, each label's own root layout
	 * params are dropped and addView applies the group's defaults.
	 */
	private void addLabels(ViewGroup parentView, List<String> labels) {
		parentView.removeAllViews();
		if (labels != null && labels.size() > 0) {
			for (String labelText : labels) {
				if (StringUtils.isNotEmpty(labelText)) {
					View labelItemView = mInflater.inflate(R.layout.job_invite_item_label_view, null);
					if (labelItemView != null) {
						TextView textView = (TextView) labelItemView.findViewById(R.id.label_text);
						textView.setText(labelText);
						parentView.addView(labelItemView);
					}
				}
			}
		}
	}
}
