/*
 * Shows one comment row in a post's detail page: the commenter's avatar, name, time and text. Its
 * layout is inflated into the view itself. setData fills the widgets from a JobStateCommentVo and
 * keeps that object. Clicks on the avatar or anywhere on the row go to the registered
 * IStateDetialCommentItemOnClick along with the stored comment.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.job.model.vo.JobStateCommentVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 职言详情查看评论单个UI
 *
 */
public class JobStateDetialCommentItem extends IMRelativeLayout implements View.OnClickListener{
	private SimpleDraweeView imageView;
	private IMTextView nameTxt;
	private IMTextView timeTxt;
	private IMTextView contentTxt;
	
	private JobStateCommentVo mData;
	
	private IStateDetialCommentItemOnClick mListener;
	public JobStateDetialCommentItem(Context context) {
		this(context, null);
	}
	public JobStateDetialCommentItem(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}
	public JobStateDetialCommentItem(Context context, AttributeSet attributeset,
			int defStyle) {
		super(context, attributeset, defStyle);
		
		initView();
	}
	private void initView(){
		// Inflating with this as the root attaches the layout's children to this view, so the
		// lookups below search this view.
		View view = View.inflate(getContext(), R.layout.job_state_detial_comment_item, this);
		imageView = (SimpleDraweeView)view.findViewById(R.id.state_detial_comment_item_icon);
		imageView.setOnClickListener(this);
		nameTxt = (IMTextView) view.findViewById(R.id.state_detial_comment_item_name_txt);
		timeTxt = (IMTextView) view.findViewById(R.id.state_detial_comment_item_time_txt);
		contentTxt = (IMTextView) view.findViewById(R.id.state_detial_comment_item_content_txt);
		// The avatar and the row share one handler; the listener gets the clicked view and can
		// tell them apart.
		view.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		if (null != mListener) {
			// The data passed on is whatever setData last stored, which may be null.
			mListener.itemOnclick(v, mData);
		}
	}
	
	public void setCommentItemOnClick(IStateDetialCommentItemOnClick l){
		this.mListener = l;
	}
	
	public void setData(JobStateCommentVo data,JobStateVo vo){
		// Stored before the null check, so after setData(null) a click passes null while the
		// widgets keep their old content.
		this.mData = data;
		if(null == data){
			return;
		}
		// A header image of "-1" or an empty value means there is no avatar, so the bundled
		// default drawable is shown.
		if (!"-1".equals(data.headerimage) && !TextUtils.isEmpty(data.headerimage)) {
			Uri uri=Uri.parse(FrescoUtils.getWebpPicUrl(data.headerimage));
			imageView.setImageURI(uri);
		} else {
			imageView.setImageResource(R.drawable.boss_header_image);
		}
		// A replyuid of 0 marks a direct comment. Otherwise the text gets a reply prefix, so a
		// comment "ok" replying to name N shows as "回复N:ok".
		if(data.replyuid == 0){
			nameTxt.setText(data.subname);
			contentTxt.setText(data.subcomment);
		}else{
			nameTxt.setText(data.subname);
			contentTxt.setText("回复"+data.replyname+":"+data.subcomment);
		}
		// comtime is turned into display text by DateUtil.formatLastLoginDate.
		timeTxt.setText(DateUtil.formatLastLoginDate(data.comtime));
	}
	
	public interface IStateDetialCommentItemOnClick{
		public void itemOnclick(View view ,JobStateCommentVo data);
	}
}
