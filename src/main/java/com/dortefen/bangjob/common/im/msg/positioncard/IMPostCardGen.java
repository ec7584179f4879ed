/*
 * Builds and fills the chat-list row for a job card message. create inflates the card layout,
 * gathers its views into an IMPostCardViewHolder stored as the view's tag, and keeps an inflater
 * in mInflater. bindView then fills that holder from an IMPostCardMessage: it hides each section
 * whose data is empty, wires a tap that opens the job overview page, and lays out a description
 * that folds to four lines. Tag chips are inflated with mInflater, so binding a card with tags
 * depends on create having run at least once on the same instance.
 */
package com.dortefen.bangjob.common.im.msg.positioncard;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.List;

public class IMPostCardGen implements ItemViewGeneator<IMPostCardMessage, IMPostCardViewHolder> {
	public static final String TAG = "IMPostCardGen";

	/**
	 * Set by each create call from the given context and reused by addWelfareLabels to inflate tag
	 * chips.
	 */
	private LayoutInflater mInflater;


	@Override
	public View create(PageInfo pageInfo, Context context,LayoutInflater inflater, ViewGroup parent, IMPostCardMessage message) {
		mInflater = LayoutInflater.from(context);
		View lstView = inflater.inflate(R.layout.common_chat_post_card_message, parent, false);
		IMPostCardViewHolder viewHolder = new IMPostCardViewHolder();
		viewHolder.mRootView = (LinearLayout) lstView.findViewById(R.id.ll_root);
		viewHolder.titleTv = (IMTextView)lstView.findViewById(R.id.common_chat_post_card_title_tv);
		viewHolder.salaryTv = (IMTextView) lstView.findViewById(R.id.common_chat_post_card_salary_tv);
		viewHolder.mWelfareTagLayout = (IMAutoBreakViewGroupSingleLine) lstView.findViewById(R.id.job_tag_layout);
		viewHolder.companyTv = (IMTextView) lstView.findViewById(R.id.common_chat_post_card_company_tv);
		viewHolder.tvJobDuties = (TextView) lstView.findViewById(R.id.tv_job_duties);
		viewHolder.tvJobDutiesEnd = (TextView) lstView.findViewById(R.id.tv_job_duties_end);
		viewHolder.mInflater = LayoutInflater.from(lstView.getContext());
		lstView.setTag(viewHolder);
		return lstView;
	}


	@Override
	public void bindView(final ChatPage chatPage, IMPostCardViewHolder imPostCardViewHolder, final IMPostCardMessage message) {
		if (message == null || imPostCardViewHolder == null || imPostCardViewHolder.titleTv == null ||
				imPostCardViewHolder.salaryTv == null || imPostCardViewHolder.mWelfareTagLayout == null ||
				imPostCardViewHolder.companyTv == null) {
			return;
		}
		ZCMTrace.trace(chatPage.getPageInfo(), "zcm_im_post_card_show", message.bizID);

		// 跳转详情页
		imPostCardViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				// infoId goes into the route parameter without quotes, so infoId "123" gives
				// {"jobid":123}; an empty infoId shows a toast instead of navigating.
				if (!TextUtils.isEmpty(message.infoId)) {
					ZPRouter.navigation(
							RouterSourceHelper.of(chatPage),
							"bjob:jobOverview",
							String.format("{\"jobid\":%s}", message.infoId));
				} else {
					ZPToast.showToast("找不到职位啦~");
				}
			}
		});

		// 主标题、副标题
		if (TextUtils.isEmpty(message.title) && TextUtils.isEmpty(message.subTitle)) {
			imPostCardViewHolder.titleTv.setVisibility(View.GONE);
		} else {
			imPostCardViewHolder.titleTv.setVisibility(View.VISIBLE);
			StringBuilder names = new StringBuilder();
			if (!TextUtils.isEmpty(message.title)) {
				names.append(message.title);
			}
			if (!TextUtils.isEmpty(message.title) && !TextUtils.isEmpty(message.subTitle)) {
				names.append(" · ");
			}
			if (!TextUtils.isEmpty(message.subTitle)) {
				names.append(message.subTitle);
			}
			imPostCardViewHolder.titleTv.setText(names.toString());
		}

		// 薪资
		if (!TextUtils.isEmpty(message.salary)) {
			imPostCardViewHolder.salaryTv.setVisibility(View.VISIBLE);
			imPostCardViewHolder.salaryTv.setText(message.salary);
		} else {
			imPostCardViewHolder.salaryTv.setVisibility(View.GONE);
		}

		// 职位标签
		if (!CollectionUtils.isEmpty(message.tags)) {
			imPostCardViewHolder.mWelfareTagLayout.setVisibility(View.VISIBLE);
			addWelfareLabels(imPostCardViewHolder.mWelfareTagLayout, message.tags);
		} else {
			imPostCardViewHolder.mWelfareTagLayout.setVisibility(View.GONE);
		}

		//公司
		if (!TextUtils.isEmpty(message.company)) {
			imPostCardViewHolder.companyTv.setVisibility(View.VISIBLE);
			imPostCardViewHolder.companyTv.setText(message.company);
		} else {
			imPostCardViewHolder.companyTv.setVisibility(View.GONE);
		}

		//职位描述
		if (!TextUtils.isEmpty(message.desc)) {
			imPostCardViewHolder.tvJobDuties.setVisibility(View.VISIBLE);
			// Posted so the text is set once the view is attached; max lines are reset to
			// unlimited first so a recycled row that was clamped to four lines measures the full
			// description.
			imPostCardViewHolder.tvJobDuties.post(new Runnable() {
				@Override
				public void run() {
					CharSequence cs = message.desc;

					imPostCardViewHolder.tvJobDuties.setMaxLines(Integer.MAX_VALUE);
					Spanned charSequence = Html.fromHtml(cs.toString());
					imPostCardViewHolder.tvJobDuties.setText(charSequence);
					// 排版后超过4行时折叠，并显示“展开”
					imPostCardViewHolder.tvJobDuties.post(() -> {
						Layout l = imPostCardViewHolder.tvJobDuties.getLayout();

						if (l != null && l.getLineCount() > 4) {

							imPostCardViewHolder.tvJobDuties.setMaxLines(4);

							imPostCardViewHolder.tvJobDutiesEnd.setText(Html.fromHtml("...<font color='#09D57E'>展开</font>"));
							imPostCardViewHolder.tvJobDutiesEnd.setVisibility(View.VISIBLE);
							imPostCardViewHolder.tvJobDuties.requestLayout();
						} else
							imPostCardViewHolder.tvJobDutiesEnd.setVisibility(View.GONE);
					});
				}
			});

		} else {
			imPostCardViewHolder.tvJobDuties.setVisibility(View.GONE);
			imPostCardViewHolder.tvJobDutiesEnd.setVisibility(View.GONE);
		}
	}

	private void addWelfareLabels(ViewGroup viewGroup, List<IMPostCardTagVo> tags) {
		// Clears chips from an earlier bind so a recycled row keeps no old tags; null entries and
		// tags with empty text add no chip.
		viewGroup.removeAllViews();
		for (int index = 0; index < tags.size(); index++) {
			if (tags.get(index) == null) {
				continue;
			}
			String text = tags.get(index).text;

			if (TextUtils.isEmpty(text)) {
				continue;
			}

			View labelView = mInflater.inflate(R.layout.chat_welfare_tag, viewGroup, false);
			TextView labelText = (TextView)labelView.findViewById(R.id.label_text);
			labelText.setText(text);
			viewGroup.addView(labelView);
		}
	}

	@Override
	public int getViewType(IMPostCardMessage message) {
		return 40;
	}

}
