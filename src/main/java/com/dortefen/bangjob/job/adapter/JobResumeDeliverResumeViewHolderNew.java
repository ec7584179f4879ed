/*
 * Binds one resume list item into a recycled row. onBind fills the text, avatar, gender mark,
 * feedback badge, source icon and two label rows, and sets the row click, message click,
 * long-press and call handlers again on every bind. Taps are passed to listeners the adapter
 * supplies through the setters; with no listener set, a tap does nothing and a long press returns
 * false. The call button depends on callFrom: for 2 and 7, an item with feedbacktype 0, a positive
 * getBizIdOrId() and a resume ID first shows an interest dialog, whose confirm button sends
 * FeedBackUserInterestTask and then dials whether the request succeeds or fails. Every other case
 * dials through SecrectCallManager at once, using the context and callFrom fixed in the
 * constructor.
 */
package com.dortefen.bangjob.job.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.job.model.FeedBackUseInterestVo;
import com.dortefen.bangjob.job.task.FeedBackUserInterestTask;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;

import java.util.List;

/**
 * Holds the child views found once in the constructor, so each rebind reuses them instead of
 * searching the layout again.
 */
public class JobResumeDeliverResumeViewHolderNew extends BaseViewHolder<JobResumeListItemVo> {

    IMImageView resumeUnread;

    SimpleDraweeView userIcon;
    IMImageView userSex;
    IMImageView resumeNewFlag;
    IMTextView resumeTime;
    IMTextView userName;
    IMTextView resumeCall;
    IMTextView resumeMsg;
    IMTextView wantTxtView;
    IMTextView resumeTarget;
    IMTextView mTvFeedback;
    IMImageView resumeAuth;
    IMTextView mUserInfoTv;
    SimpleDraweeView mResumeSourceIcon;//简历来源icon
    IMAutoBreakViewGroupSingleLine mGroupProfessional;
    IMAutoBreakFixLineViewGroup mFixLineViewGroup;

    /**
     * List origin code given by the creator: 2, 3, 4 and 7 send different trace events on a call
     * tap, and only 2 and 7 can show the interest dialog before dialing.
     */
    private int callFrom;
    private JobResumeDeliverListAdapterNew.OnResumeClickListener onResumeClickListener;
    private JobResumeDeliverListAdapterNew.OnResumeMsgClickListener onResumeMsgClickListener;
    private JobResumeDeliverListAdapterNew.OnResumeLongClickListener onResumeLongClickListener;
    private Context context;

    /**
     * Separator placed after each part in getUserInfo; the last one is cut off once the string is
     * built.
     */
    private static final String USER_TAG = "・";

    private int NAME_MAX_LENGTH = 15;

    private String mFilterType;

    /**
     * Original layout text of wantTxtView, kept so a recycled row that showed 在找 for linkType 2
     * can be restored for an item with any other linkType.
     */
    private CharSequence wantDefaultTxt;

    public JobResumeDeliverResumeViewHolderNew(Context context, View item, int from) {
        super(item);
        this.context = context;
        this.callFrom = from;
        userIcon = (SimpleDraweeView) item.findViewById(R.id.user_icon);
        userSex = (IMImageView) item.findViewById(R.id.user_sex);
        resumeNewFlag = (IMImageView) item.findViewById(R.id.resume_new_flag);
        resumeTime = (IMTextView) item.findViewById(R.id.resume_time);
        userName = (IMTextView) item.findViewById(R.id.user_name);
        resumeCall = (IMTextView) item.findViewById(R.id.resume_call);
        resumeMsg = (IMTextView) item.findViewById(R.id.resume_msg);
        wantTxtView = (IMTextView) item.findViewById(R.id.user_job_want_txt);
        // Must be read here, before any onBind overwrites the text, or the layout default would be
        // lost.
        wantDefaultTxt = wantTxtView.getText();
        resumeTarget = (IMTextView) item.findViewById(R.id.user_job_target);
        mTvFeedback = (IMTextView) item.findViewById(R.id.resume_feedback);
        resumeAuth = (IMImageView) item.findViewById(R.id.resume_auth);
        mUserInfoTv = (IMTextView) item.findViewById(R.id.resume_deliver_info_tv);
        mResumeSourceIcon = (SimpleDraweeView) item.findViewById(R.id.resume_source_icon);
        mGroupProfessional = (IMAutoBreakViewGroupSingleLine) item.findViewById(R.id.view_professional);
        mFixLineViewGroup = (IMAutoBreakFixLineViewGroup) item.findViewById(R.id.tag_resume_container);
    }

    public void setOnResumeClickListener(JobResumeDeliverListAdapterNew.OnResumeClickListener onResumeClickListener) {
        this.onResumeClickListener = onResumeClickListener;
    }

    public void setOnResumeMsgClickListener(JobResumeDeliverListAdapterNew.OnResumeMsgClickListener onResumeMsgClickListener) {
        this.onResumeMsgClickListener = onResumeMsgClickListener;
    }

    public void setOnResumeLongClickListener(JobResumeDeliverListAdapterNew.OnResumeLongClickListener onResumeLongClickListener) {
        this.onResumeLongClickListener = onResumeLongClickListener;
    }

    public void setmFilterType(String mFilterType) {
        this.mFilterType = mFilterType;
    }

    @Override
    public void onBind(final JobResumeListItemVo data, final int position) {
        // Every branch below sets both the shown and the hidden state, because rows are recycled;
        // dropping an else would leave the previous item's badge, labels or buttons on screen.
        super.onBind(data, position);
        resumeTime.setText(JobResumeListItemHelper.getTimeTxt(data));
        setSexAndHeadIcon(userIcon, data.sex, data.icon);
        setName(userName, data.name, data.fontKey);
        // The font key lets the font manager draw the info line with the item's custom font; the
        // text comes from getUserInfo, for example 28岁・本科.
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.fontKey, mUserInfoTv, getUserInfo(data));
        // The call handler is set even if the button is then hidden because calltxt is empty.
        setCallListener(resumeCall, data);
        setFeedback(mTvFeedback, data.feedbacktype);
        setResumeSourceIcon(mResumeSourceIcon, data);
        resumeTarget.setText(data.targetCateName);
        // A linkType of 2 changes the prefix to 在找; any other value puts back the captured layout
        // text.
        if (2 == data.linkType) {
            wantTxtView.setText("在找");
        } else {
            wantTxtView.setText(wantDefaultTxt);
        }

        // 电话文案为空时隐藏
        if (TextUtils.isEmpty(data.calltxt)) {
            resumeCall.setVisibility(View.GONE);
        } else {
            resumeCall.setText(data.calltxt);
            resumeCall.setVisibility(View.VISIBLE);
        }
        // 消息文案为空时隐藏
        if (TextUtils.isEmpty(data.invitetxt)) {
            resumeMsg.setVisibility(View.GONE);
        } else {
            resumeMsg.setText(data.invitetxt);
            resumeMsg.setVisibility(View.VISIBLE);
        }

        // 未点击未读标识
        if (data.unDeal == true) {
            resumeNewFlag.setVisibility(View.VISIBLE);
        } else {
            resumeNewFlag.setVisibility(View.GONE);
        }

        if (data.recommendMsgList == null || data.recommendMsgList.isEmpty()) {
            mGroupProfessional.setVisibility(View.GONE);
        } else {
            addLabels(mGroupProfessional, data.recommendMsgList);
            mGroupProfessional.setVisibility(View.VISIBLE);
        }
        if (CollectionUtils.isNotEmpty(data.resumeTagList)) {
            mFixLineViewGroup.setVisibility(View.VISIBLE);
            // Limits the image tags to one row; it is set again on each bind before the tags are
            // added.
            mFixLineViewGroup.setMaxLine(1);
            addResumeTagLabels(mFixLineViewGroup, data.resumeTagList);
        } else {
            mFixLineViewGroup.setVisibility(View.GONE);
        }

        if (data.isUserAuthName == 1) {// 实名认证
            resumeAuth.setVisibility(View.VISIBLE);
        } else {
            resumeAuth.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so the anonymous classes capture this bind's data
        // and position rather than those of an earlier item in the same row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (onResumeClickListener != null) {
                    onResumeClickListener.onClick(view, data, position);
                }
            }
        });

        resumeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (onResumeMsgClickListener != null) {
                    onResumeMsgClickListener.onMsgClick(view, data, position);
                }
            }
        });

        // Returning false when no listener is set leaves the long press unconsumed.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (onResumeLongClickListener != null) {
                    return onResumeLongClickListener.onLongClick(view, data, position);
                }

                return false;
            }
        });
    }

    /**
     * 添加专业适配标签
     */
    private void addLabels(ViewGroup viewGroup, List<JobResumeListItemVo.RecommendMsg> groupList) {
        // The group is reused between items, so old labels are cleared first; a null or empty list
        // leaves the group empty.
        viewGroup.removeAllViews();
        if (groupList == null || groupList.size() == 0) {
            return;
        }

        for (JobResumeListItemVo.RecommendMsg bean : groupList) {
            // Null entries and entries without a name are skipped, so the group can hold fewer
            // views than the list has items.
            if (bean == null || StringUtils.isNullOrEmpty(bean.name)) {
                continue;
            }
            View viewRecommendItem = LayoutInflater.from(context).inflate(R.layout.job_resume_item_label_view, null);
            if (viewRecommendItem != null) {
                TextView labelText = (TextView) viewRecommendItem.findViewById(R.id.label_text);
                labelText.setText(bean.name);
                if (!StringUtils.isNullOrEmpty(bean.textColor)) {
                    // Color.parseColor expects strings such as #RRGGBB; without textColor the
                    // label keeps its layout color.
                    int textColor = Color.parseColor(bean.textColor);
                    labelText.setTextColor(textColor);
                }

                // A gradient background is applied only when both end colors are present; it runs
                // left to right with corners from getCornersByType(0, 8dp).
                if (!StringUtils.isNullOrEmpty(bean.bgEndColor) && !StringUtils.isNullOrEmpty(bean.bgStartColor)) {
                    labelText.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(8f)),
                            new int[]{Color.parseColor(bean.bgStartColor),
                                    Color.parseColor(bean.bgEndColor)}));

                }

                viewGroup.addView(viewRecommendItem);
            }
        }
    }

    /**
     * Each non-empty string is treated as an image URI and loaded with Fresco into its own
     * inflated tag view; the view is added at once and resized later, when the image arrives.
     */
    private void addResumeTagLabels(IMAutoBreakFixLineViewGroup viewGroup, List<String> groupList) {
        viewGroup.removeAllViews();
        if (groupList != null && groupList.size() > 0) {
            for (String groupSrc : groupList) {
                // Skips null or empty entries, so no tag view is inflated for them.
                if (!StringUtils.isNotEmpty(groupSrc)) {
                    continue;
                }
                View viewGroupLabel = LayoutInflater.from(context).inflate(R.layout.job_resume_item_img_tag_view, null);
                if (viewGroupLabel != null) {
                    final SimpleDraweeView simdvLabel = (SimpleDraweeView) viewGroupLabel.findViewById(R.id.simdv_label);
                    final ViewGroup.LayoutParams layoutParams = simdvLabel.getLayoutParams();

                    simdvLabel.setController(Fresco.newDraweeControllerBuilder()
                            .setUri(groupSrc)
                            .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                @Override
                                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                    if (imageInfo == null) {
                                        return;
                                    }
                                    int preHeight = imageInfo.getHeight();
                                    int preWidth = imageInfo.getWidth();
                                    // Zero sizes are skipped to avoid dividing by zero; the tag
                                    // then keeps its layout size.
                                    if (preHeight != 0 && preWidth != 0) {
                                        // 固定高度16dp，宽度按图片比例缩放
                                        layoutParams.height = ScreenUtils.dp2px(16f);
                                        // Width keeps the image's aspect ratio at a fixed height:
                                        // if dp2px(16f) returns 48 and the image is 200x100, the
                                        // width is 48*200/100 = 96 px.
                                        layoutParams.width = (int) ((float) (ScreenUtils.dp2px(16f) * preWidth) / preHeight);
                                        simdvLabel.setLayoutParams(layoutParams);
                                    }
                                }
                            })
                            .build());

                    viewGroup.addView(viewGroupLabel);
                }
            }
        }
    }

    private void setResumeSourceIcon(SimpleDraweeView resumeSourceIcon, JobResumeListItemVo data) {
        if (resumeSourceIcon == null) {
            return;
        }
        // Without a brand picture the icon is hidden, so a recycled row does not keep the previous
        // item's icon.
        if (StringUtils.isNotEmpty(data.brandPic)) {
            resumeSourceIcon.setImageURI(Uri.parse(data.brandPic));
            resumeSourceIcon.setVisibility(View.VISIBLE);
        } else {
            resumeSourceIcon.setVisibility(View.GONE);
        }
    }

    private void setFeedback(IMTextView resumeFeedback, int type) {
        String typeName = JobResumeFeedbackUtils.getFeedbackTypeName(type);
        // Hidden for types of zero or less, for type 4, and for types JobResumeFeedbackUtils gives
        // no name; otherwise only the background is set here, and the badge text is not changed.
        if (type <= 0 || type == 4 || TextUtils.isEmpty(typeName)) {
            resumeFeedback.setVisibility(View.GONE);
        } else {
            resumeFeedback.setBackgroundResource(JobResumeFeedbackUtils.getFeedbackTypeTextbackgroudNew(type));
            resumeFeedback.setVisibility(View.VISIBLE);
        }
    }

    private void setCallListener(IMTextView resumeCall, JobResumeListItemVo resumeItemTemp) {
        final JobResumeListItemVo cur = resumeItemTemp;
        resumeCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // 1 for an item still marked unDeal, else 0; it is sent as a string in the traces
                // for lists 2 and 7.
                int allExchangeDataStatus = cur != null && cur.unDeal == true ? 1 : 0;
                if (2 == callFrom) {
                    // 投递列表点击致电
                    ZCMTrace.trace(pageInfo(), "bjob_qzz_phone_click", cur.buryJson, cur.applypositionid, "manage-delivery-list","delivery", String.valueOf(data.resumeBrand),String.valueOf(allExchangeDataStatus));
                } else if (3 == callFrom) {
                    // 下载列表点击致电
                    ZCMTrace.trace(pageInfo(), "bjob_qzz_download_phone_click", cur.resumeID, cur.applypositionid,"manage-download-list", "download");
                } else if (7 == callFrom) {
                    // 投递列表点击致电
                    ZCMTrace.trace(pageInfo(), "zcm_imresume_phone_click", cur.buryJson, cur.applypositionid, "delivery-list", "delivery", String.valueOf(cur.resumeBrand), String.valueOf(allExchangeDataStatus));
                } else if (4 == callFrom) {
                    // 分组列表点击致电
                    ZCMTrace.trace(pageInfo(), "bjob_qzzgl_fenz_phone_click", cur.resumeID, cur.applypositionid,"manage-group-list", "group");
                }
                // Lists other than 2 and 7 always dial straight away; protectphone equal to 1 is
                // passed to exeCall as true.
                if (7 != callFrom && 2 != callFrom) {
                    SecrectCallManager.getInstance(context, callFrom)
                            .exeCall(cur.phone, cur.resumeID, (cur.protectphone == 1 ? true : false), cur.resumeBrand);
                } else {
                    // The dialog appears only for items with no feedback yet (feedbacktype 0) that
                    // have a positive biz ID and a resume ID, both of which the interest request
                    // needs; other items dial directly.
                    if (cur.feedbacktype == 0 && cur.getBizIdOrId() > 0 && !TextUtils.isEmpty(cur.resumeID)) {
                        //弹框
                        checkUserIsInterestDialog(cur);
                    } else {
                        SecrectCallManager.getInstance(context, callFrom)
                                .exeCall(cur.phone, cur.resumeID, (cur.protectphone == 1 ? true : false), cur.resumeBrand);
                    }
                }
            }
        });
    }

    /**
     * The negative button has no handler, so cancelling neither records interest nor dials; trace
     * events for showing and confirming are sent only for lists 2 and 7.
     */
    private void checkUserIsInterestDialog(final JobResumeListItemVo jobResumeListItemVo) {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setEditable(false);
        builder.setTitle("对求职者感兴趣，需要马上获取电话号码联系对方吗？");
        builder.setNegativeButton("先算了", null);
        builder.setPositiveButton("感兴趣，立即致电", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (2 == callFrom) {
                    // 弹窗点击“立即致电”
                    ZCMTrace.trace(pageInfo(), "zcm_gl_toudi_list_callpop_yes");
                }
                if (7 == callFrom) {
                    // 弹窗点击“立即致电”
                    ZCMTrace.trace(pageInfo(), "zcm_intention_post_callpop_yes");
                }
                getFeedBackUserInterTask(jobResumeListItemVo);
            }
        });

        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        // The show trace is sent right after show() and only inside this check.
        if (!dialog.isShowing()) {
            dialog.show();
            if (2 == callFrom) {
                // 弹窗展现
                ZCMTrace.trace(pageInfo(), "zcm_gl_toudi_list_callpop_show");
            }
            if (7 == callFrom) {
                // 弹窗展现
                ZCMTrace.trace(pageInfo(), "zcm_intention_post_callpop_show");
            }
        }
    }

    /**
     * 进行用户意向对求职者感兴趣，需要马上获取电话号码联系对方吗？
     */
    private void getFeedBackUserInterTask(final JobResumeListItemVo jobResumeListItemVo) {
        // With a null item nothing is sent and nothing is dialed.
        if (jobResumeListItemVo == null) {
            return;
        }
        FeedBackUserInterestTask piu = new FeedBackUserInterestTask(FeedBackUserInterestTask.INTEREST_TYPE
                , jobResumeListItemVo.getBizIdOrId(), jobResumeListItemVo.resumeID);
        // onNext writes the returned feedbacktype into the item in place, so a later tap on the
        // same item skips the dialog unless the server sends 0; the badge itself changes only on
        // the next bind.
        piu.exeForObservable().subscribe(new SimpleSubscriber<FeedBackUseInterestVo>() {
            @Override
            public void onNext(FeedBackUseInterestVo feedBackUseInterestVo) {
                if (feedBackUseInterestVo != null) {
                    jobResumeListItemVo.feedbacktype = feedBackUseInterestVo.feedbacktype;
                }
                SecrectCallManager.getInstance(context, callFrom)
                        .exeCall(jobResumeListItemVo.phone, jobResumeListItemVo.resumeID, jobResumeListItemVo.protectphone == 1 ? true : false, jobResumeListItemVo.resumeBrand);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still dials, so the call does not depend on the interest
                // request succeeding.
                super.onError(e);
                SecrectCallManager.getInstance(context, callFrom)
                        .exeCall(jobResumeListItemVo.phone, jobResumeListItemVo.resumeID, jobResumeListItemVo.protectphone == 1 ? true : false, jobResumeListItemVo.resumeBrand);
            }
        });
    }

    /**
     * Joins the non-empty age (with 岁), experience and education, adding USER_TAG after each, then
     * cuts at the last tag: 28 and 本科 give 28岁・本科. If all three are empty the result is empty, and
     * any exception is logged and also gives an empty string.
     */
    private String getUserInfo(JobResumeListItemVo resumeItemVo) {
        try {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(resumeItemVo.ageStr)) {
                sb.append(resumeItemVo.ageStr);
                sb.append("岁");
                sb.append(USER_TAG);
            }
            if (!TextUtils.isEmpty(resumeItemVo.experience)) {
                sb.append(resumeItemVo.experience);
                sb.append(USER_TAG);
            }
            if (!TextUtils.isEmpty(resumeItemVo.educational)) {
                sb.append(resumeItemVo.educational);
                sb.append(USER_TAG);
            }
            String result = sb.toString();
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.lastIndexOf(USER_TAG));
            }
            return result;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return "";
    }

    private void setSexAndHeadIcon(SimpleDraweeView iconView, String sex, String headIcon) {
        if ("男".equals(sex)) {
            if (StringUtils.isNotEmpty(headIcon)) {
                iconView.setImageURI(Uri.parse(headIcon));
            } else {
                iconView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            }
            userSex.setVisibility(View.VISIBLE);
            userSex.setImageResource(R.drawable.icon_job_resume_sex_male);
        } else if ("女".equals(sex)) {
            if (StringUtils.isNotEmpty(headIcon)) {
                iconView.setImageURI(Uri.parse(headIcon));
            } else {
                iconView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131234692"));
            }
            userSex.setVisibility(View.VISIBLE);
            userSex.setImageResource(R.drawable.icon_job_resume_sex_female);
        } else {
            userSex.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(headIcon)) {
                iconView.setImageURI(Uri.parse(headIcon));
            } else {
                iconView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            }
        }
    }

    private void setName(IMTextView resumeName, String name, String fontKey) {
        //设置简历name
        if (TextUtils.isEmpty(name)) {
            name = "求职者";
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, resumeName, name);
    }
}
