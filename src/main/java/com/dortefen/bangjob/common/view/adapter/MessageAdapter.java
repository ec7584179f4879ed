/*
 * Renders a chat message list for an Android ListView. Each NewMessageItem's kind code and
 * received flag are turned into a view-type id, and getView calls createView to inflate a layout
 * and cache its child views in a holder tag when no row can be recycled. commitView then fills
 * that holder from the item on every bind. Received messages sit on the left with the peer avatar
 * and sent ones on the right with the user's own avatar. A time header appears only when the
 * minute changes from the previous item, and taps are forwarded to IMessageListListener with the
 * row position.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.NewMessageItem;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.vo.JobTalkAboutResultVO;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.utils.JobHeadUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ListView recycles rows per view-type id, so a recycled row reaches commitView with the holder
 * its layout was first built with. That holder must be the class commitView casts to for the
 * item's kind.
 */
public class MessageAdapter extends BaseAdapter {

	// 普通的文本消息
	private static final int LEFT_TEXT_MESSAGE = 0;
	private static final int RIGHT_TEXT_MESSAGE = 1;
	private static final int LEFT_FACE_MESSAGE = 14;
	private static final int RIGHT_FACE_MESSAGE = 15;

	private static final int LEFT_AUDIO_MESSAGE = 2;
	private static final int RIGHT_AUDIO_MESSAGE = 3;

	private static final int LEFT_PICTURE_MESSAGE = 4;
	private static final int RIGHT_PICTURE_MESSAGE = 5;

	private static final int LEFT_FOOTPRINT_MESSAGE = 6;
	private static final int LEFT_RECOMMEND_MESSAGE = 7;

	/**
	 * Prompt rows (kind 6) have no left or right side; they take this id whatever the received
	 * flag is.
	 */
	private static final int PROMPT_MESSAGE = 8;

	private static final int LEFT_POST = 9;
	private static final int RIGHT_POST = 10;

	private static final int JOB_TALK_ABOUT_MESSAGE = 11;

	private static final int JOB_SEND_INVITATION = 12;
	private static final int JOB_SEND_INVITATION_TIP = 13;

	private static final int JOB_SEND_RESUME_CARD = 16;

	/**
	 * Callbacks the hosting screen implements. Every position argument is the adapter position
	 * captured when the clicked row was last bound.
	 */
	public interface IMessageListListener {
		void jobTalkAboutReplyButtonClick(int position);

		void footprintReplyButtonClick(int position);

		void pictureClick(int position);

		void audioClick(int position);

		void postClick(int position);

		/**
		 * Fired when the row background is tapped rather than the bubble, for the text, picture,
		 * audio, footprint, recommend, post and face kinds.
		 */
		void clickEmptyArea();

		void invitationTipClick();

		void resumeCardClick(int position);
	}

	/**
	 * Backing list held by reference from the constructor. getMsgData returns this same list, so
	 * edits to it appear once the adapter is notified of the change.
	 */
	private List<NewMessageItem> mData;

	private Context mContext;

	private LayoutInflater mInflater;

	private IMessageListListener mListener;

	/**
	 * Own avatar URL, read from the User singleton once at construction and only when job user
	 * info exists. Later profile changes show only if this field is reassigned.
	 */
	public String userIcon;

	/**
	 * Peer avatar URL. This class never assigns it; while it is empty, setHeadPortrait leaves
	 * left-side avatars showing whatever the layout or a recycled row left there.
	 */
	public String friendIcon;

	/**
	 * Keeps the list and listener as passed in; the inflater is created from this context and
	 * reused for every row.
	 */
	public MessageAdapter(Context context, List<NewMessageItem> data,
			IMessageListListener listener) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mData = data;
		mListener = listener;
		if (User.getInstance().getJobUserInfo() != null) {
			userIcon = User.getInstance().getJobUserInfo().getIcon();
		}
	}

	/**
	 * Maps the message kind and received flag to a view-type id. For example, kind 3 received
	 * gives LEFT_AUDIO_MESSAGE (2) and kind 3 sent gives RIGHT_AUDIO_MESSAGE (3). Any kind not
	 * listed here, and sent items of kinds 4 and 5, keep the starting value 0, which is the
	 * left-text id.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		NewMessageItem data = mData.get(position);
		// The text branch tests the flag negated but gives the same mapping as the others: sent
		// goes right, received goes left.
		if (data.getType() == 1) {
			if (!data.getIsRecrived()) {
				type = RIGHT_TEXT_MESSAGE;
			} else {
				type = LEFT_TEXT_MESSAGE;
			}
		} else if (data.getType() == 3) {
			if (data.getIsRecrived()) {
				type = LEFT_AUDIO_MESSAGE;
			} else {
				type = RIGHT_AUDIO_MESSAGE;
			}
		} else if (data.getType() == 2) {
			if (data.getIsRecrived()) {
				type = LEFT_PICTURE_MESSAGE;
			} else {
				type = RIGHT_PICTURE_MESSAGE;
			}
		} else if (data.getType() == 4) {
			// Footprint and recommend rows exist only on the received side; no right-hand id is
			// defined for them.
			if (data.getIsRecrived()) {
				type = LEFT_FOOTPRINT_MESSAGE;
			}
		} else if (data.getType() == 5) {
			if (data.getIsRecrived()) {
				type = LEFT_RECOMMEND_MESSAGE;
			}
		} else if (data.getType() == 7) {
			if (data.getIsRecrived()) {
				type = LEFT_POST;
			} else {
				type = RIGHT_POST;
			}
		} else if (data.getType() == 8) {
			if (data.getIsRecrived()) {
				type = LEFT_FACE_MESSAGE;
			} else {
				type = RIGHT_FACE_MESSAGE;
			}
		} else if (data.getType() == 6) {
			type = PROMPT_MESSAGE;
		} else if (data.getType() == 100) {
			type = JOB_TALK_ABOUT_MESSAGE;
		} else if (data.getType() == 101) {
			type = JOB_SEND_INVITATION;
		} else if (data.getType() == 102) {
			type = JOB_SEND_INVITATION_TIP;
		}else if(data.getType() == 103){
			type = JOB_SEND_RESUME_CARD;
		}

		return type;
	}

	/**
	 * ListView requires every id from getItemViewType to be below this count. The ids run without
	 * gaps from 0 to JOB_SEND_RESUME_CARD (16), so 17 covers them; adding a type means raising
	 * this number.
	 */
	@Override
	public int getViewTypeCount() {
		return 17;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	/**
	 * Ids are plain positions, so they shift when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is built only when ListView has none to recycle. A recycled convertView is bound
	 * as it is, so its tag must already hold the holder commitView expects for this item's kind.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewMessageItem data = mData.get(position);
		int type = getItemViewType(position);
		if (convertView == null) {
			// createView chooses the layout family by the raw kind and the left or right variant
			// by the view-type id. An unknown kind returns null, so the row falls back to the text
			// layout, which with view type 0 is the left text bubble.
			convertView = createView(data.getType(), type);
			if (convertView == null) {
				convertView = createView(1, type);
			}
		}
		// Binding runs on every call, for new and recycled rows alike, so all text, visibility and
		// listeners are set again each time.
		commitView(convertView, data, position);
		// The row's id is overwritten with its current position on each bind.
		convertView.setId(position);
		return convertView;
	}

	/**
	 * Inflates with a null parent, so the inflater applies no layout params from the XML root.
	 * Each branch stores its child views in a holder set as the view tag, and commitView reads
	 * them from there instead of calling findViewById again. Returns null for a kind with no case.
	 */
	@SuppressLint({"InflateParams", "CutPasteId"})
	private View createView(int type, int chatType) {
		View view = null;

		switch (type) {

		case 1:

			// The side comes from the view-type id: only LEFT_TEXT_MESSAGE gives the left bubble,
			// and every other id gives the right one. getView's fallback for unknown kinds also
			// runs through this branch.
			if (chatType == LEFT_TEXT_MESSAGE) {
				view = mInflater.inflate(R.layout.common_chat_left_text_message,
						null);
			} else {
				view = mInflater.inflate(
						R.layout.common_chat_right_text_message, null);
			}
			TextMessageHolder textHolder = new TextMessageHolder();
			textHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			textHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			textHolder.messageText = (TextView) view
					.findViewById(R.id.common_chat_message_list_message_text);
			textHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(textHolder);
			break;

		case 2:

			if (chatType == LEFT_PICTURE_MESSAGE) {
				view = mInflater.inflate(
						R.layout.common_chat_left_picture_message, null);
			} else {
				view = mInflater.inflate(
						R.layout.common_chat_right_picture_message, null);
			}
			PictureMessageHolder pictureHolder = new PictureMessageHolder();
			pictureHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			pictureHolder.contentGroup = (ViewGroup) view
					.findViewById(R.id.common_chat_item_content);
			pictureHolder.pictureImageView = (SimpleDraweeView) view
					.findViewById(R.id.common_chat_message_list_image_view);
			pictureHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			pictureHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(pictureHolder);

			break;

		case 3:

			if (chatType == LEFT_AUDIO_MESSAGE) {
				view = mInflater.inflate(R.layout.common_chat_left_audio_message,
						null);
			} else {
				view = mInflater.inflate(
						R.layout.common_chat_right_audio_message, null);
			}
			AudioMessageHolder audioHolder = new AudioMessageHolder();
			audioHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			audioHolder.contentGroup = (ViewGroup) view
					.findViewById(R.id.common_chat_item_content);
			audioHolder.audioImageView = (ImageView) view
					.findViewById(R.id.common_chat_message_list_audio_image_view);
			audioHolder.audioTimeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_audio_time_text);
			audioHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			audioHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(audioHolder);

			break;

		case 4:

			// Footprint rows always use the left layout, whatever the view type.
			view = mInflater.inflate(R.layout.common_chat_left_footprint_message,
					null);
			LeftFootprintMessageHolder footprintHolder = new LeftFootprintMessageHolder();
			footprintHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			footprintHolder.mFootrintLabelTV = (TextView) view
					.findViewById(R.id.mFootrintLabelTV);
			footprintHolder.messageText = (TextView) view
					.findViewById(R.id.common_chat_message_list_message_text);
			footprintHolder.mFootPrintFromTV = (TextView) view
					.findViewById(R.id.mFootPrintFromTV);
			footprintHolder.mFootPrintSearchTV = (TextView) view
					.findViewById(R.id.mFootPrintSearchTV);
			footprintHolder.mFootPrintFilterTV = (TextView) view
					.findViewById(R.id.mFootPrintFilterTV);
			footprintHolder.replyButton = (TextView) view
					.findViewById(R.id.common_chat_message_list_footprint_reply_button);
			footprintHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			view.setTag(footprintHolder);

			break;

		case 5:

			view = mInflater.inflate(R.layout.common_chat_left_recommend_message,
					null);
			LeftRecommendMessageHolder recommendHolder = new LeftRecommendMessageHolder();
			recommendHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			recommendHolder.titleText = (TextView) view
					.findViewById(R.id.common_chat_message_list_recommend_title);
			recommendHolder.infoText = (TextView) view
					.findViewById(R.id.common_chat_message_list_recommend_info);
			recommendHolder.countdownText = (TextView) view
					.findViewById(R.id.common_chat_message_list_recommend_countdown);
			recommendHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			recommendHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(recommendHolder);

			break;

		case 6:

			// Prompt rows and invitation-tip rows (case 102) share this layout and
			// PromptMessageHolder.
			view = mInflater.inflate(R.layout.common_chat_message_list_prompt,
					null);
			PromptMessageHolder promptHolder = new PromptMessageHolder();
			promptHolder.promptText = (TextView) view
					.findViewById(R.id.common_chat_message_list_prompt_text);
			view.setTag(promptHolder);

			break;

		case 7:

			if (chatType == LEFT_POST) {
				view = mInflater.inflate(R.layout.common_chat_left_post_message,
						null);
			} else {
				view = mInflater.inflate(R.layout.common_chat_right_post_message,
						null);
			}
			PostMessageHolder postHolder = new PostMessageHolder();
			postHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			postHolder.contentGroup = (ViewGroup) view
					.findViewById(R.id.common_chat_item_content);
			postHolder.prompt = (TextView) view
					.findViewById(R.id.common_chat_post_prompt);
			postHolder.postPicture = (SimpleDraweeView) view
					.findViewById(R.id.common_chat_message_list_footprint_post_picture);
			postHolder.titleText = (TextView) view
					.findViewById(R.id.common_chat_message_list_footprint_post_title);
			postHolder.infoText = (TextView) view
					.findViewById(R.id.common_chat_message_list_footprint_post_info);
			postHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			postHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(postHolder);

			break;

		case 8:

			if (chatType == LEFT_FACE_MESSAGE) {
				view = mInflater.inflate(R.layout.common_chat_left_face_message,
						null);
			} else {
				view = mInflater.inflate(
						R.layout.common_chat_right_face_message, null);
			}
			FaceMessageHolder faceHolder = new FaceMessageHolder();
			faceHolder.background = (ViewGroup) view
					.findViewById(R.id.message_item_background);
			faceHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_time_text);
			faceHolder.messageFace = (SimpleDraweeView) view
					.findViewById(R.id.common_chat_message_list_message_face);
			faceHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(faceHolder);

			break;

		// This layout has no avatar or background view, so the holder keeps only the text fields
		// and the reply button.
		case 100:

			view = mInflater.inflate(R.layout.common_chat_left_job_talk_about_message,
					null);
			LeftJobTalkAboutMessageHolder jobTalkAboutHolder = new LeftJobTalkAboutMessageHolder();
			jobTalkAboutHolder.titleText = (TextView) view
					.findViewById(R.id.common_chat_message_list_job_talk_about_title);
			jobTalkAboutHolder.timeText = (TextView) view
					.findViewById(R.id.common_chat_message_list_job_talk_about_time);
			jobTalkAboutHolder.infoText = (TextView) view
					.findViewById(R.id.common_chat_message_list_job_talk_about_info);
			jobTalkAboutHolder.nameText = (TextView) view
					.findViewById(R.id.common_chat_message_list_job_talk_about_name);
			jobTalkAboutHolder.replyButton = (TextView) view
					.findViewById(R.id.common_chat_message_list_job_talk_about_reply_button);
			view.setTag(jobTalkAboutHolder);

			break;

		case 101:

			view = mInflater.inflate(R.layout.common_chat_left_send_invitation_message, null);

			InvitationMessageHolder invitationMessageHolder = new InvitationMessageHolder();
			invitationMessageHolder.timeText = (TextView)view.findViewById(R.id.common_chat_send_invitation_time_text);
			invitationMessageHolder.msgText = (TextView)view.findViewById(R.id.common_chat_send_invitation_message_text);
			invitationMessageHolder.jobNameText = (TextView)view.findViewById(R.id.common_chat_message_list_send_invitation_job_name);
			invitationMessageHolder.invitationTimeText = (TextView)view.findViewById(R.id.common_chat_message_list_send_invitation_time);
			invitationMessageHolder.addressText = (TextView)view.findViewById(R.id.common_chat_message_list_send_invitation_address);
			invitationMessageHolder.phoneText = (TextView)view.findViewById(R.id.common_chat_message_list_send_invitation_phone);
			invitationMessageHolder.contactText = (TextView)view.findViewById(R.id.common_chat_message_list_send_invitation_contact);
			invitationMessageHolder.headPortrait = (SimpleDraweeView) view
					.findViewById(R.id.head_portrait);
			view.setTag(invitationMessageHolder);

			break;

		case 102:

			view = mInflater.inflate(
					R.layout.common_chat_message_list_prompt, null);
			PromptMessageHolder invitationTipHolder = new PromptMessageHolder();
			invitationTipHolder.promptText = (TextView) view
					.findViewById(R.id.common_chat_message_list_prompt_text);
			view.setTag(invitationTipHolder);

			break;

		case 103:

			view = mInflater.inflate(R.layout.common_resume_card_list_item_layout, null);

			ResumeCardMessageHolder resumeCardMessageHolder = new ResumeCardMessageHolder();
			// Each cast must match the widget type declared in the resume card layout; a mismatch
			// throws ClassCastException as soon as this row is created.
			resumeCardMessageHolder.contentlayout = (IMRelativeLayout)view.findViewById(R.id.common_user_layout);
			resumeCardMessageHolder.iconSDV = (SimpleDraweeView) view.findViewById(R.id.common_user_icon);
			resumeCardMessageHolder.nameTV = (IMTextView)view.findViewById(R.id.common_user_name);
			resumeCardMessageHolder.ageTV = (IMTextView)view.findViewById(R.id.common_user_age);
			resumeCardMessageHolder.sexTV = (IMTextView)view.findViewById(R.id.common_user_sex);
			resumeCardMessageHolder.distanceTV = (IMTextView)view.findViewById(R.id.common_user_location);
			resumeCardMessageHolder.jobTV = (IMTextView)view.findViewById(R.id.common_user_job);
			resumeCardMessageHolder.salaryTV = (IMTextView)view.findViewById(R.id.common_user_salary);
			resumeCardMessageHolder.workExperienceTV = (TextView) view.findViewById(R.id.common_user_experience);
			resumeCardMessageHolder.bottomLineView = view.findViewById(R.id.common_bottom_line);
			resumeCardMessageHolder.phoneLayoutVG = (ViewGroup) view.findViewById(R.id.common_user_phone_layout);
			resumeCardMessageHolder.phoneTextVG = (ViewGroup) view.findViewById(R.id.common_user_phone_message);
			resumeCardMessageHolder.phoneCallVG = (ViewGroup) view.findViewById(R.id.common_user_phone_call);
			view.setTag(resumeCardMessageHolder);

			break;

		}

		return view;

	}

	/**
	 * Fills a row for the item at position. It switches on the raw kind, not the view-type id, and
	 * uses the id only to choose whose avatar to show. Kinds with no case leave the row unbound.
	 * Listeners are replaced on every bind and capture position, so a recycled row reports the
	 * position it now shows.
	 */
	private void commitView(View view, NewMessageItem data, int position) {
		int type = getItemViewType(position);

		switch (data.getType()) {

		case 1:
			TextMessageHolder textHolder = (TextMessageHolder) view.getTag();
			// The header shows on the first row and whenever this item's minute differs from the
			// previous item's; see checkIsShowTime.
			if (checkIsShowTime(position)) {
				textHolder.timeText.setVisibility(View.VISIBLE);
				textHolder.timeText.setText(data.getTimeString());
			} else {
				textHolder.timeText.setVisibility(View.GONE);
			}
			// The text is parsed as HTML, so markup in a message is rendered and entities are
			// decoded.
			textHolder.messageText.setText(Html.fromHtml(data.getText()));
			textHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.clickEmptyArea();
				}
			});
			// Left rows show the peer's avatar and right rows the user's own.
			if (type == LEFT_TEXT_MESSAGE) {
				setHeadPortrait(textHolder.headPortrait, true);
			} else {
				setHeadPortrait(textHolder.headPortrait, false);
			}
			break;

		case 2:
			final PictureMessageHolder pictureHolder = (PictureMessageHolder) view
					.getTag();
			if (checkIsShowTime(position)) {
				pictureHolder.timeText.setVisibility(View.VISIBLE);
				pictureHolder.timeText.setText(data.getTimeString());
			} else {
				pictureHolder.timeText.setVisibility(View.GONE);
			}
			FrescoUtils.resizeViewByLocalFile(pictureHolder.pictureImageView,
					data.getPath(), 2f);
			pictureHolder.pictureImageView.setImageURI(Uri.parse("file://"
					+ data.getPath()));
			pictureHolder.contentGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.pictureClick(position);
				}
			});
			pictureHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.clickEmptyArea();
				}
			});
			if (type == LEFT_PICTURE_MESSAGE) {
				setHeadPortrait(pictureHolder.headPortrait, true);
			} else {
				setHeadPortrait(pictureHolder.headPortrait, false);
			}
			break;

		case 3:
			AudioMessageHolder audioHolder = (AudioMessageHolder) view.getTag();
			if (checkIsShowTime(position)) {
				audioHolder.timeText.setVisibility(View.VISIBLE);
				audioHolder.timeText.setText(data.getTimeString());
			} else {
				audioHolder.timeText.setVisibility(View.GONE);
			}
			// The stored duration is in milliseconds. Whole seconds are shown with a floor of one:
			// 800 ms gives 0, which is raised to 1 and shown as 1''; 12500 ms gives 12''.
			int audioTime = data.getAudioTime() / 1000;
			if (audioTime < 1) {
				audioTime = 1;
			}
			// The audio layouts must supply an AnimationDrawable here, or this cast fails.
			AnimationDrawable an = (AnimationDrawable) audioHolder.audioImageView
					.getDrawable();
			// The animation follows the item's playing flag. Stopping also resets it to frame 0,
			// so a stopped clip or a recycled row shows the idle frame instead of a frame from
			// mid-animation.
			if (data.isPlaying()) {
				if (!an.isRunning()) {
					an.start();
				}
			} else {
				if (an.isRunning()) {
					an.stop();
					an.selectDrawable(0);
				}
			}
			audioHolder.audioTimeText.setText(audioTime + "''");
			audioHolder.contentGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.audioClick(position);
				}
			});
			audioHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.clickEmptyArea();
				}
			});
			if (type == LEFT_AUDIO_MESSAGE) {
				setHeadPortrait(audioHolder.headPortrait, true);
			} else {
				setHeadPortrait(audioHolder.headPortrait, false);
			}
			break;

		case 4:
			LeftFootprintMessageHolder footprintHolder = (LeftFootprintMessageHolder) view
					.getTag();
			if (checkIsShowTime(position)) {
				footprintHolder.timeText.setVisibility(View.VISIBLE);
				footprintHolder.timeText.setText(data.getTimeString());
			} else {
				footprintHolder.timeText.setVisibility(View.GONE);
			}
			// A sent item gets a disabled grey button labelled as answered; otherwise the button
			// is enabled in red with the quick-reply label. Both states are set explicitly because
			// the row may be recycled from the other state.
			if (data.isSend()) {
				footprintHolder.replyButton.setEnabled(false);
				footprintHolder.replyButton.setBackgroundColor(
								mContext.getResources().getColor(R.color.light_gray));
				footprintHolder.replyButton.setText("已应答");
			} else {
				footprintHolder.replyButton.setEnabled(true);
				footprintHolder.replyButton.setBackgroundColor(
								mContext.getResources().getColor(R.color.light_red_button_normal_background));
				footprintHolder.replyButton.setText("快速应答");
			}
			footprintHolder.mFootrintLabelTV.setText("访客信息：");
			footprintHolder.replyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.footprintReplyButtonClick(position);
				}
			});
			footprintHolder.messageText.setText("Ta访问了：" + data.getText());

			// Each optional line (origin, search key, filter) is hidden when its value is null or
			// empty and otherwise shown with its label prefix.
			if (StringUtils.isNullOrEmpty(data.getFootprintFrom())) {
				footprintHolder.mFootPrintFromTV.setVisibility(View.GONE);
			} else {
				footprintHolder.mFootPrintFromTV.setVisibility(View.VISIBLE);
				footprintHolder.mFootPrintFromTV.setText("Ta来自：" + data.getFootprintFrom());
			}
			if (StringUtils.isNullOrEmpty(data.getSearchKey())) {
				footprintHolder.mFootPrintSearchTV.setVisibility(View.GONE);
			} else {
				footprintHolder.mFootPrintSearchTV.setVisibility(View.VISIBLE);
				footprintHolder.mFootPrintSearchTV.setText("Ta搜索了：" + data.getSearchKey());
			}
			if (StringUtils.isNullOrEmpty(data.getFilterParams())) {
				footprintHolder.mFootPrintFilterTV.setVisibility(View.GONE);
			} else {
				footprintHolder.mFootPrintFilterTV.setVisibility(View.VISIBLE);
				footprintHolder.mFootPrintFilterTV.setText("Ta筛选了：" + data.getFilterParams());
			}
			footprintHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.clickEmptyArea();
				}
			});
			break;

		case 5:
			LeftRecommendMessageHolder recommendHolder = (LeftRecommendMessageHolder) view
					.getTag();
			if (checkIsShowTime(position)) {
				recommendHolder.timeText.setVisibility(View.VISIBLE);
				recommendHolder.timeText.setText(data.getTimeString());
			} else {
				recommendHolder.timeText.setVisibility(View.GONE);
			}
			recommendHolder.titleText.setText("我在关注" + data.getCatentryName()
					+ "信息:");
			recommendHolder.infoText.setText(data.getRecommendInfo());

			// A negative recommend time means no countdown and shows 已推荐. Otherwise the offer
			// lasts ten minutes, and remaining = 10 minus whole minutes elapsed. For example, 3
			// min 40 s ago gives 10 - 3 = 7 minutes left, while 12 minutes ago gives -2, which is
			// shown as expired in grey.
			if (data.getRecommendTime() >= 0) {
				int currentTime = 10 - (int) ((System.currentTimeMillis() - data
						.getRecommendTime()) / 1000 / 60);

				// A recommend time in the future makes the elapsed minutes zero or negative, for
				// example 5 minutes ahead gives 15. The cap keeps the display at ten minutes.
				if (currentTime > 10) {
					currentTime = 10;
				}
				if (currentTime > 0) {
					recommendHolder.countdownText.setText("剩余有效期:"
							+ currentTime + "分钟");
					recommendHolder.countdownText.setTextColor(Color.rgb(128,
							128, 128));
				} else {
					recommendHolder.countdownText.setText("已过期");
					recommendHolder.countdownText.setTextColor(mContext
							.getResources().getColor(R.color.gray_text));
				}
			} else {
				recommendHolder.countdownText.setText("已推荐");
				recommendHolder.countdownText.setTextColor(mContext
						.getResources().getColor(R.color.yellow_text));
			}

			recommendHolder.background
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mListener.clickEmptyArea();
						}
					});

			// Recommend rows are only received, so the peer avatar is always used.
			setHeadPortrait(recommendHolder.headPortrait, true);

			break;

		case 6:
			PromptMessageHolder promptHolder = (PromptMessageHolder) view
					.getTag();
			// Prompt text is set as plain text, without HTML parsing.
			promptHolder.promptText.setText(data.getText());
			break;

		case 7:
			PostMessageHolder postHolder = (PostMessageHolder) view.getTag();
			if (checkIsShowTime(position)) {
				postHolder.timeText.setVisibility(View.VISIBLE);
				postHolder.timeText.setText(data.getTimeString());
			} else {
				postHolder.timeText.setVisibility(View.GONE);
			}
			// Post data arrives as a map with short keys, and its 'type' entry chooses how the
			// prompt and info lines are built. Types 1, 2 and 3 read different keys, and type 4
			// shows a fixed prompt with empty info. When the map is null, only the time, listeners
			// and avatar are bound.
			Map<String, String> postInfo = data.getPostInfo();
			if (postInfo != null) {
				// A picture under key 'u' is used as given for received posts. Sent posts first
				// rewrite the /big/ and /small/ segments to /tiny/ and prefix
				// DOWNLOAD_SERVER_URL(), so /p/big/a.jpg becomes that server URL followed by
				// /p/tiny/a.jpg before FrescoUtils.getWebpPicUrl is applied.
				if(!StringUtils.isNullOrEmpty(postInfo.get("u"))){
					String picURL=postInfo.get("u");
					postHolder.postPicture.setVisibility(View.VISIBLE);
					if(data.getIsRecrived()){
						postHolder.postPicture.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(picURL)));
					}else{
						picURL=picURL.replaceAll("/big/", "/tiny/");
						picURL=picURL.replaceAll("/small/", "/tiny/");
						picURL=Config.DOWNLOAD_SERVER_URL()+picURL;
						postHolder.postPicture.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(picURL)));
					}
				}else{
					postHolder.postPicture.setVisibility(View.GONE);
				}

				postHolder.titleText.setText(postInfo.get("c"));
				// For types 1, 2 and 3, postType changes only the prompt. An empty or unlisted
				// value gives the recommend string, and '2' gives the been-seen string filled with
				// a category label.
				if (postInfo.get("type").equals("1")) {
					if (StringUtils.isNullOrEmpty(data.getPostType())) {
						postHolder.prompt
								.setText(R.string.common_chat_msg_recommend);
					} else if (data.getPostType().equals("2")) {
						postHolder.prompt.setText(mContext.getString(
								R.string.common_chat_msg_been_seen, "房源:"));
					} else {
						postHolder.prompt
								.setText(R.string.common_chat_msg_recommend);
					}
					// The info line joins key 'n' and key 'p' with a space; missing keys appear as
					// the text null.
					postHolder.infoText.setText(postInfo.get("n") + " "
							+ postInfo.get("p"));
				} else if (postInfo.get("type").equals("2")) {
					// Within type 2, key 'k' equal to '4' switches to an interest sentence built
					// around the 'c' value. Nothing is set when 'c' is empty.
					if ("4".equals(postInfo.get("k"))) {
						if (!StringUtils.isNullOrEmpty(postInfo.get("c"))) {
							postHolder.prompt.setText("你好，我对您发布的职位");
							postHolder.infoText.setText(postInfo.get("c")
									+ "感兴趣，想进一步了解。");
						}
					} else {
						if (StringUtils.isNullOrEmpty(data.getPostType())) {
							postHolder.prompt.setText(mContext.getString(
									R.string.common_chat_msg_been_seen, "职位:"));
						} else if (data.getPostType().equals("2")) {
							postHolder.prompt.setText(mContext.getString(
									R.string.common_chat_msg_been_seen, "职位:"));
						} else {
							postHolder.prompt
									.setText(R.string.common_chat_msg_recommend);
						}
						try {
							String infoTxt = "";
							// A usable city (not empty and not the literal text null) selects the
							// long form city/j/gznx/gz, with 'gs' on a second line. Otherwise the
							// short form is 'j', a space, 'd' and 更新. Any exception while building
							// the text falls back to the short form.
							if (!StringUtils.isNullOrEmpty(postInfo.get("city"))&&!postInfo.get("city").equals("null")) {
								infoTxt = postInfo.get("city") + "/" + postInfo.get("j") + "/" + postInfo.get("gznx") + "/" + postInfo.get("gz") + "\n";
								infoTxt = infoTxt+ postInfo.get("gs");
							}else{
								infoTxt = postInfo.get("j")+ " " + postInfo.get("d") + "更新";

							}
							postHolder.infoText.setText(infoTxt);
						} catch (Exception e) {
							postHolder.infoText.setText(postInfo.get("j")
									+ " " + postInfo.get("d") + "更新");
						}
					}
				} else if (postInfo.get("type").equals("3")) {
					if (StringUtils.isNullOrEmpty(data.getPostType())) {
						postHolder.prompt
								.setText(R.string.common_chat_msg_recommend);
					} else if (data.getPostType().equals("2")) {
						postHolder.prompt.setText(mContext.getString(
								R.string.common_chat_msg_been_seen, "车源:"));
					} else if (data.getPostType().equals("4")) {
						postHolder.prompt.setText("我看了您的:");
					} else {
						postHolder.prompt
								.setText(R.string.common_chat_msg_recommend);
					}
					// Concatenating a missing map value yields the text null, which is why these
					// strings are checked with contains("null"). Received rows prefer 'i' and fall
					// back to the ic/iy/im line; sent rows prefer that line and fall back to 'i'.
					// For example, with ic=A, iy=B and no im, the line is A/B/null, so a sent row
					// shows 'i'.
					String postText01 = postInfo.get("ic") + "/"
							+ postInfo.get("iy") + "/" + postInfo.get("im");
					String postText02 = postInfo.get("i");
					if (data.getIsRecrived()) {
						if (StringUtils.isNullOrEmpty(postText02)
								|| postText02.contains("null")) {
							postHolder.infoText.setText(postText01);
						} else {
							postHolder.infoText.setText(postText02);
						}
					} else {
						if (StringUtils.isNullOrEmpty(postText01)
								|| postText01.contains("null")) {
							postHolder.infoText.setText(postText02);
						} else {
							postHolder.infoText.setText(postText01);
						}
					}
				} else if (postInfo.get("type").equals("4")) {
					postHolder.prompt.setText("我看了您的:");
					postHolder.infoText.setText("");
				}
			}
			postHolder.contentGroup
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mListener.postClick(position);
						}
					});
			postHolder.background
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mListener.clickEmptyArea();
						}
					});

			if (type == LEFT_POST) {
				setHeadPortrait(postHolder.headPortrait, true);
			} else {
				setHeadPortrait(postHolder.headPortrait, false);
			}
			break;

		case 8:
			FaceMessageHolder faceHolder = (FaceMessageHolder) view.getTag();
			if (checkIsShowTime(position)) {
				faceHolder.timeText.setVisibility(View.VISIBLE);
				faceHolder.timeText.setText(data.getTimeString());
			} else {
				faceHolder.timeText.setVisibility(View.GONE);
			}
			// The path field holds a drawable resource id, loaded through a res URI under the app
			// package. Nothing is set when the path is null.
			if (data.getPath() != null) {
				faceHolder.messageFace.setImageURI(Uri.parse("res://com.dortefen.bangjob/"
						+ data.getPath()));
			}
			faceHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.clickEmptyArea();
				}
			});
			if (type == LEFT_FACE_MESSAGE) {
				setHeadPortrait(faceHolder.headPortrait, true);
			} else {
				setHeadPortrait(faceHolder.headPortrait, false);
			}
			break;

		case 100:
			LeftJobTalkAboutMessageHolder jobTalkAboutMessageHolder = (LeftJobTalkAboutMessageHolder) view
					.getTag();
			// The item text is a JSON object parsed with Gson, and the row is filled only when it
			// carries a result.
			Gson gson = new Gson();
			JobTalkAboutResultVO vo = null;
			vo = gson.fromJson(data.getText(), JobTalkAboutResultVO.class);
			if (vo != null && vo.getResult() != null) {
				// updatetime is read as epoch milliseconds and shown as year-month-day in the
				// device's default locale.
				Date date = new Date(vo.getResult().getUpdatetime());
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd", Locale.getDefault());
				jobTalkAboutMessageHolder.timeText.setText(simpleDateFormat
						.format(date));
				jobTalkAboutMessageHolder.titleText.setText(vo.getResult()
						.getJobtitle());
				// The info line joins city name, job type, years and salary with slashes.
				jobTalkAboutMessageHolder.infoText.setText(vo.getResult()
						.getCityname()
						+ "/"
						+ vo.getResult().getJobtype()
						+ "/"
						+ vo.getResult().getYears()
						+ "/"
						+ vo.getResult().getSal());
				jobTalkAboutMessageHolder.nameText.setText(vo.getResult()
						.getCompanyname());

				// A sent item disables the button and labels it 已发送; otherwise it is enabled and
				// labelled 发送职位.
				if (data.isSend()) {
					jobTalkAboutMessageHolder.replyButton.setEnabled(false);
					jobTalkAboutMessageHolder.replyButton.setText("已发送");
				} else {
					jobTalkAboutMessageHolder.replyButton.setEnabled(true);
					jobTalkAboutMessageHolder.replyButton.setText("发送职位");
				}

				jobTalkAboutMessageHolder.replyButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mListener.jobTalkAboutReplyButtonClick(position);
							}
						});

			}

			break;

		case 101:

			InvitationMessageHolder invitationMessageHolder = (InvitationMessageHolder) view.getTag();

			// The item text is JSON for a JobInvitationVO, and nothing is bound when parsing
			// returns null.
			JobInvitationVO jobInvitationVO = JsonUtils.getDataFromJson(data.getText(), JobInvitationVO.class);
			if(jobInvitationVO!=null){
				invitationMessageHolder.timeText.setText(data.getTimeString());
				// A blank recipient name becomes an empty string, so MessageFormat never inserts
				// the text null into the template.
				String toUserName = "";
				if(!StringUtils.isNullOrEmpty(jobInvitationVO.toUserName)){
					toUserName = jobInvitationVO.toUserName;
				}
				String iMsg = MessageFormat.format(
						mContext.getString(R.string.job_invitation_local_msg),
						toUserName);
				invitationMessageHolder.msgText.setText(iMsg);
				invitationMessageHolder.jobNameText.setText(jobInvitationVO.jobName);
				// The two-character labels carry a full-width space so they line up with the
				// three-character 联系人 label.
				invitationMessageHolder.invitationTimeText.setText("时　间：" + jobInvitationVO.time);
				invitationMessageHolder.addressText.setText("地　点：" + jobInvitationVO.address);
				invitationMessageHolder.contactText.setText("联系人：" + jobInvitationVO.contact);
				invitationMessageHolder.phoneText.setText("电　话：" + jobInvitationVO.phone);
				setHeadPortrait(invitationMessageHolder.headPortrait, true);
			}

			break;
		case 102:
			// The trace is logged on every bind of a tip row, including rebinds while the list
			// scrolls.
			Logger.trace(ReportLogData.BJOB_LTCK_YAOQ_TRIGGER);
			PromptMessageHolder invitationTipHolder = (PromptMessageHolder) view
					.getTag();
			// The tip is a string resource parsed as HTML. Tapping the text itself, not a
			// background, calls invitationTipClick.
			invitationTipHolder.promptText.setText(Html.fromHtml(mContext.getString(
					R.string.job_invitation_msg_tip)));
			invitationTipHolder.promptText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.invitationTipClick();
				}
			});
			break;

		case 103:

			final ResumeCardMessageHolder resumeCardMessageHolder = (ResumeCardMessageHolder)view.getTag();
			// The item text is JSON for a JobInviteOrderVo, kept final so the phone listeners
			// below can read it. Nothing is bound when parsing returns null.
			final JobInviteOrderVo resumeCardVo = JsonUtils.getDataFromJson(data.getText(),JobInviteOrderVo.class);
			if(resumeCardVo!=null){
				resumeCardMessageHolder.contentlayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mListener.resumeCardClick(position);
					}
				});
				// The default prefix 她在找 is kept for female and unknown sex; only male switches it
				// to 他在找.
				String jobTitlePre = "她在找：";
				// An empty name hides the view but keeps its space (INVISIBLE). An age of -1
				// collapses the age view instead (GONE).
				if (StringUtils.isNotEmpty(resumeCardVo.getUserName())) {
					resumeCardMessageHolder.nameTV.setText(resumeCardVo.getUserName());
					resumeCardMessageHolder.nameTV.setVisibility(View.VISIBLE);
				} else {
					resumeCardMessageHolder.nameTV.setVisibility(View.INVISIBLE);
				}

				if (-1 != resumeCardVo.getUserAge()) {
					resumeCardMessageHolder.ageTV.setText(resumeCardVo.getUserAge() + "岁");
					resumeCardMessageHolder.ageTV.setVisibility(View.VISIBLE);
				} else {
					resumeCardMessageHolder.ageTV.setVisibility(View.GONE);
				}
				resumeCardMessageHolder.sexTV.setVisibility(View.VISIBLE);
				// Sex chooses the icon drawn left of the sex text and the fallback avatar. A
				// drawable needs bounds before setCompoundDrawables or it draws nothing. The
				// unknown-sex branch always uses the male fallback avatar, whatever user icon is
				// present.
				if ("男".equals(resumeCardVo.getUserSex())) {
					resumeCardMessageHolder.sexTV.setText("男");
					Drawable img = mContext.getResources().getDrawable(R.drawable.job_invite_sex_man);
					img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
					resumeCardMessageHolder.sexTV.setCompoundDrawables(img, null, null, null);
					jobTitlePre = "他在找：";
					if (StringUtils.isNotEmpty(resumeCardVo.getUserIcon())){
						resumeCardMessageHolder.iconSDV.setImageURI(Uri.parse(resumeCardVo.getUserIcon()));
					} else {
						resumeCardMessageHolder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_invite_man));
					}
				} else if ("女".equals(resumeCardVo.getUserSex())) {
					Drawable img = mContext.getResources().getDrawable(R.drawable.job_invite_sex_woman);
					img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
					resumeCardMessageHolder.sexTV.setCompoundDrawables(img, null, null, null);
					resumeCardMessageHolder.sexTV.setText("女");
					if (StringUtils.isNotEmpty(resumeCardVo.getUserIcon())){
						resumeCardMessageHolder.iconSDV.setImageURI(Uri.parse(resumeCardVo.getUserIcon()));
					} else {
						resumeCardMessageHolder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_invite_woman));
					}
				} else {
					Drawable img = mContext.getResources().getDrawable(R.drawable.invite_unknow_sex);
					img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
					resumeCardMessageHolder.sexTV.setCompoundDrawables(img, null, null, null);
					resumeCardMessageHolder.sexTV.setText("性别保密");
					resumeCardMessageHolder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_invite_man));
				}
				// text is an HTML template from resources holding placeholder words. textShow
				// builds the same line as plain text so its width can be measured.
				StringBuilder textShow = new StringBuilder();
				String text = mContext.getResources().getString(R.string.invite_order_list_item_job);

				// Replacement order matters: expectsalary is replaced before salary, and findjob
				// before job, because each shorter placeholder is contained in the longer one and
				// would otherwise split it.
				if (StringUtils.isNotEmpty(resumeCardVo.getApplyJob())) {
					text = text.replace("expectsalary", "&nbsp;/期望薪资：");
					textShow.append(" /期望薪资：");
				} else {
					text = text.replace("expectsalary", "&nbsp;期望薪资：");
					textShow.append("期望薪资：");
				}

				// An empty salary shows 面议 in both the template and the measured text.
				if (StringUtils.isNotEmpty(resumeCardVo.getSalary())) {
					text = text.replace("salary", resumeCardVo.getSalary());
					textShow.append(resumeCardVo.getSalary());
				} else {
					text = text.replace("salary", "面议");
					textShow.append("面议");
				}

				if (StringUtils.isNotEmpty(resumeCardVo.getApplyJob())) {
					text = text.replace("findjob", jobTitlePre);
					text = text.replace("job", resumeCardVo.getApplyJob());
					textShow.append(jobTitlePre);
					textShow.append(resumeCardVo.getApplyJob());
				} else {
					// With no applied job, both job placeholders are removed and textShow holds
					// only the salary part.
					text = text.replace("findjob", "");
					text = text.replace("job", "");
				}

				resumeCardMessageHolder.jobTV.setVisibility(View.VISIBLE);

				// When the plain-text line is wider than the screen width minus 50 dp from dip2px,
				// the '&nbsp;/' separator becomes a line break so the job part starts a new line.
				// That separator exists only when an applied job is present. For example, with 930
				// px available and a 1000 px measurement, the line is split.
				int sreenWitdh = DensityUtil.gettDisplayWidth(mContext);
				int showWidth = sreenWitdh - DensityUtil.dip2px(mContext, 50);
				float textWidth = resumeCardMessageHolder.jobTV.getPaint().
						measureText(textShow.toString());
				if (textWidth > showWidth) {
					text = text.replace("&nbsp;/", "<br>");
				}

				resumeCardMessageHolder.jobTV.setText(Html.fromHtml(text));

				// The distance view is shown only when the card carries a URL; its text is not set
				// here.
				if (!StringUtils.isNullOrEmpty(resumeCardVo.getUrl())) {
					resumeCardMessageHolder.distanceTV.setVisibility(View.VISIBLE);
				} else {
					resumeCardMessageHolder.distanceTV.setVisibility(View.GONE);
				}

				if (StringUtils.isNotEmpty(resumeCardVo.getWorkExperience())) {
					resumeCardMessageHolder.workExperienceTV.setText(resumeCardVo.getWorkExperience());
				} else {
					resumeCardMessageHolder.workExperienceTV.setText("未知");
				}

				// Without a phone, the divider and phone section are hidden. With one, the message
				// and call areas pass that number to AndroidUtil for SMS and dialing.
				if (TextUtils.isEmpty(resumeCardVo.getPhone())) {
					resumeCardMessageHolder.bottomLineView.setVisibility(View.GONE);
					resumeCardMessageHolder.phoneLayoutVG.setVisibility(View.GONE);
				} else {
					resumeCardMessageHolder.bottomLineView.setVisibility(View.VISIBLE);
					resumeCardMessageHolder.phoneLayoutVG.setVisibility(View.VISIBLE);

					resumeCardMessageHolder.phoneTextVG.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							AndroidUtil.sendSmsByLocalApp(resumeCardVo.getPhone(), mContext);
						}
					});

					resumeCardMessageHolder.phoneCallVG.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							AndroidUtil.call(resumeCardVo.getPhone(), mContext);
						}
					});
				}
			}
			break;
		}
	}

	// 设置我方和好友方头像
	private void setHeadPortrait(SimpleDraweeView headPortrait, boolean isFriend) {
		// Own side uses userIcon through JobHeadUtils.getNewIconUrl, or the default head drawable
		// when it is empty. The friend side is set only when friendIcon is non-empty; otherwise
		// the view keeps whatever image it had.
		if (!isFriend) {
			if (StringUtils.isNotEmpty(userIcon)) {
				headPortrait.setImageURI(Uri.parse(
						JobHeadUtils.getNewIconUrl(userIcon, 3)));
			} else {
				headPortrait.setImageURI(Uri.parse("res://com.dortefen.bangjob/"
						+ (R.drawable.job_head_default)));
			}
		} else if (isFriend && StringUtils.isNotEmpty(friendIcon)) {
			headPortrait.setImageURI(Uri.parse(
					JobHeadUtils.getNewIconUrl(friendIcon, 3)));
		}
	}

	/**
	 * Compares the whole minutes since the epoch of this item and the previous one. Times of 60000
	 * ms and 119999 ms both fall in minute 1, so no header is shown; 120000 ms falls in minute 2,
	 * so the header appears. Position 0 always shows it, and a null item on either side hides it.
	 */
	private boolean checkIsShowTime(int position) {
		boolean result = false;
		if (position == 0) {
			result = true;
		} else {
			NewMessageItem nowData = mData.get(position);
			NewMessageItem lastData = mData.get(position - 1);
			if (nowData != null && lastData != null) {
				long nowMinute = nowData.getTime() / 1000 / 60;
				long lastMinute = lastData.getTime() / 1000 / 60;
				if (nowMinute != lastMinute) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Each holder mirrors one layout from createView and is cast back from the row tag in
	 * commitView; its fields are only as valid as the ids found in that layout.
	 */
	static class TextMessageHolder {
		ViewGroup background;
		TextView timeText;
		TextView messageText;
		SimpleDraweeView headPortrait;
	}

	static class PictureMessageHolder {
		ViewGroup background;
		ViewGroup contentGroup;
		TextView timeText;
		SimpleDraweeView pictureImageView;
		SimpleDraweeView headPortrait;
	}

	static class AudioMessageHolder {
		ViewGroup background;
		ViewGroup contentGroup;
		TextView timeText;
		ImageView audioImageView;
		TextView audioTimeText;
		SimpleDraweeView headPortrait;
	}

	/**
	 * This holder has no avatar or background fields; job talk-about rows bind only their texts
	 * and the reply button.
	 */
	static class LeftJobTalkAboutMessageHolder {
		TextView timeText;
		TextView titleText;
		TextView infoText;
		TextView nameText;
		TextView replyButton;
	}

	static class LeftFootprintMessageHolder {
		ViewGroup background;
		TextView timeText;
		// "访客信息：
		TextView mFootrintLabelTV;
		TextView messageText;
		// "Ta来自：
		TextView mFootPrintFromTV;
		// "Ta搜索了：
		public TextView mFootPrintSearchTV;
		// "Ta筛选了：
		public TextView mFootPrintFilterTV;

		TextView replyButton;
	}

	static class LeftRecommendMessageHolder {
		ViewGroup background;
		TextView timeText;
		TextView titleText;
		TextView infoText;
		TextView countdownText;
		SimpleDraweeView headPortrait;
	}

	/**
	 * Shared by prompt rows (kind 6) and invitation-tip rows (kind 102).
	 */
	static class PromptMessageHolder {
		TextView promptText;
	}

	/**
	 * prompt and infoText are rebuilt from the post map on each bind, and postPicture is hidden
	 * when the map has no picture.
	 */
	static class PostMessageHolder {
		ViewGroup background;
		ViewGroup contentGroup;
		TextView timeText;

		TextView prompt;
		SimpleDraweeView postPicture;
		TextView titleText;
		TextView infoText;

		SimpleDraweeView headPortrait;
	}

	static class FaceMessageHolder {
		ViewGroup background;
		TextView timeText;
		SimpleDraweeView messageFace;
		SimpleDraweeView headPortrait;
	}

	/**
	 * Base card fields. ResumeCardMessageHolder extends this with the phone section used by kind
	 * 103 rows.
	 */
	static class InviteMessageHolder {
		IMRelativeLayout contentlayout; // 整个卡片
		SimpleDraweeView iconSDV; // 用户头像
		TextView nameTV; // 用户名
		TextView ageTV; // 年龄
		TextView sexTV; // 性别
		TextView distanceTV;// 职位距离
		TextView jobTV; // 求职
		TextView salaryTV; // 薪资
		TextView workExperienceTV;//工作经验
	}

	static class ResumeCardMessageHolder extends InviteMessageHolder{
		View bottomLineView;//底部线条
		ViewGroup phoneLayoutVG;//电话根布局
		ViewGroup phoneTextVG;//短信图标
		ViewGroup phoneCallVG;//电话图标
	}

	/**
	 * Filled only from a parsed JobInvitationVO; the avatar here always shows the peer side.
	 */
	static class InvitationMessageHolder {
		TextView timeText;
		TextView msgText;
		TextView jobNameText;
		TextView addressText;
		TextView invitationTimeText;
		TextView phoneText;
		TextView contactText;
		SimpleDraweeView headPortrait;
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<NewMessageItem> getMsgData() {
		return mData;
	}
}
