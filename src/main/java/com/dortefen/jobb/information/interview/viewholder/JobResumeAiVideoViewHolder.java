/*
 * Binds one AI video resume item into a list row and sends an exposure trace event on each bind.
 * onBind fills the name and a joined line of sex, age, experience and degree, both through the
 * ZpBAiVideoProxy font service. It also fills the avatar, a read and suitability badge, the
 * position, the video duration, and either tag labels or the submission time. Taps on the avatar,
 * the row and the phone icon go to the OnRightOrWrongClickListener with a type code, while a tap
 * on the name traces the click and opens the resume detail route or shows a toast. Because holders
 * are reused, most fields are also reset in their empty branch.
 */
package com.dortefen.jobb.information.interview.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.List;

/**
 * 在线简历的ViewHolder
 *
 */

public class JobResumeAiVideoViewHolder extends BaseViewHolder<AIVideoResumeItemVo> {
    Context context;
    View userView;
    View userBlackView;
    SimpleDraweeView imgIcon;
    TextView txtName;
    ImageView tvResumeState;
    TextView bottomResumeTime;
    ImageView mIvPhone;
    TextView txtresumeSuitable;
    TextView txtresumeNoSuitable;
    ShapeTextView txtUnRead;

    ShapeTextView txtSuitable;

    ShapeTextView txtNoSuitable;

    TextView txtBaseInfo;
    TextView txtJob;
    TextView txtDuration;
    IMAutoBreakViewGroupSingleLine mTagContainer;
    /**
     * Reused across binds to build the base-info line; onBind clears it rather than creating a new
     * buffer each time.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Read when a click happens, so a listener set after onBind still gets later clicks. While it
     * is null, avatar, row and phone taps do nothing.
     */
    OnRightOrWrongClickListener onRightOrWrongClickListener;

    public void setOnRightOrWrongClickListener(OnRightOrWrongClickListener onRightOrWrongClickListener) {
        this.onRightOrWrongClickListener = onRightOrWrongClickListener;
    }

    public JobResumeAiVideoViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        userView = view.findViewById(R.id.user_container);
        userBlackView = view.findViewById(R.id.user_container_black_view);
        imgIcon = (SimpleDraweeView) view.findViewById(R.id.user_icon);
        txtBaseInfo = (TextView) view.findViewById(R.id.user_base_info);
        txtName = (TextView) view.findViewById(R.id.user_name);
        txtJob = (TextView) view.findViewById(R.id.user_job);
        txtDuration = (TextView) view.findViewById(R.id.ai_video_duration);
        tvResumeState = (ImageView) view.findViewById(R.id.resume_state);
        bottomResumeTime = (TextView) findViewById(R.id.bottom_resume_time);
        mTagContainer = (IMAutoBreakViewGroupSingleLine) view.findViewById(R.id.user_tags_container);
        mIvPhone = view.findViewById(R.id.iv_phone);
    }

    @Override
    public void onBind(final AIVideoResumeItemVo itemBean, int position) {
        super.onBind(itemBean, position);
        // A null item leaves the row's views as the previous bind left them, since nothing below
        // runs.
        if (itemBean == null) {
            return;
        }
        long currentTime = itemBean.getAddtime();

        // Items added after this fixed threshold get isNewCover 1 and all others get 0. The flag
        // is written onto the item itself and sent in the exposure trace together with the deliver
        // id.
        if (currentTime > 1722960000000l) {
            itemBean.isNewCover = 1;
        } else {
            itemBean.isNewCover = 0;
        }
        String traceParams = TraceMapJsonUtil.createJsonString("isnewcover", String.valueOf(itemBean.isNewCover), "deliverid", itemBean.getDeliverid());
        //视频曝光
        ZpTrace.build(()->PageInfo.get(context).getPageName(),"zp_b_aiinterview_list_page_video_item_show", "zp_b_aiinterview").
                withEx1(traceParams).trace();
        //性别
        String sex = "";
        // sex 1 maps to 男 and 0 to 女. Any other value leaves the string empty, so it is skipped in
        // the base-info line.
        if (itemBean.getSex() == 1) {
            sex = "男";
        } else if (itemBean.getSex() == 0) {
            sex = "女";
        }

        //名称
        String name = itemBean.getName();
        if (!StringUtils.isEmpty(name)) {
            ZpBAiVideoProxy zpBAiVideoProxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
            zpBAiVideoProxy.setCustomFontText(itemBean.getFontKey(), txtName, name);
        } else {
            txtName.setText("");
        }

        //头像
        String uri = itemBean.getVideoimg();
        if (!StringUtils.isEmpty(uri)) {
            Uri photoUri = Uri.parse(uri);
            imgIcon.setImageURI(photoUri);
        } else {
            imgIcon.setImageURI((Uri) null);
        }

        //简历状态
        int suitablestate = itemBean.getSuitablestate();
        int readstate = itemBean.getReadstate();

        tvResumeState.setVisibility(View.VISIBLE);
        // Unread (readstate 0) takes priority over the suitability state. Once an item is read,
        // suitablestate 1 and 2 pick their own badge, and any other value shows the not-yet-marked
        // badge.
        if (readstate == 0) {
            tvResumeState.setImageResource(R.drawable.zpb_information_ai_video_resume_no_read);
        } else {
            if (1 == suitablestate) {
                tvResumeState.setImageResource(R.drawable.zpb_information_ai_video_resume_suitable);

            } else if (2 == suitablestate) {
                tvResumeState.setImageResource(R.drawable.zpb_information_ai_video_resume_no_suitable);
            } else {
                tvResumeState.setImageResource(R.drawable.zpb_information_ai_video_resume_no_remark);
            }
        }


        //基本信息
        if (null == sb) {
            sb = new StringBuffer();
        } else {
            sb.setLength(0);
        }
        // Each part except degree is followed by the ｜ separator, so a trailing separator remains
        // whenever degree is empty. For example, sex 男 and age 25 with nothing else give 男｜25｜,
        // which is trimmed below to 男｜25.
        if (!StringUtils.isEmpty(sex)) {
            sb.append(sex);
            sb.append("｜");
        }
        String age = itemBean.getAge();
        if (!StringUtils.isEmpty(age)) {
            sb.append(age);
            sb.append("｜");
        }
        String experience = itemBean.getExperience();
        if (!StringUtils.isEmpty(experience)) {
            sb.append(experience);
            sb.append("｜");
        }
        String degree = itemBean.getDegree();
        if (!StringUtils.isEmpty(degree)) {
            sb.append(degree);
        }
        // With no parts at all, the line shows - instead of being left blank.
        if (sb.length() != 0) {
            String baseInfo = sb.toString();
            if (baseInfo.endsWith("｜") && baseInfo.length() > 1) {
                baseInfo = baseInfo.substring(0, baseInfo.length() - 1);
            }
            ZpBAiVideoProxy zpBAiVideoProxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
            zpBAiVideoProxy.setCustomFontText(itemBean.getFontKey(), txtBaseInfo, baseInfo);
        } else {
            txtBaseInfo.setText("-");
        }

        //职位
        String job = itemBean.getPosition();
        if (!StringUtils.isEmpty(job)) {
            txtJob.setText(job);
        } else {
            txtJob.setText("");
        }

        //展示时长
        String duration = itemBean.getNewtimeinterva();
        if (!StringUtils.isEmpty(duration)) {
            txtDuration.setVisibility(View.VISIBLE);
            txtDuration.setText(duration);
        } else {
            txtDuration.setVisibility(View.GONE);
        }


        // The literal 1 equals TYPE_VIDEO_ICON_CLICK. The row tap below sends the same type, so
        // the listener cannot tell an avatar tap from a row tap.
        imgIcon.setOnClickListener(v -> {
            if (null != onRightOrWrongClickListener) {
                onRightOrWrongClickListener.onRightOrWrong(itemBean, 1, position);
            }
        });

        txtName.setOnClickListener(v -> {
            ZpTrace.build(new ITracePage() { 
                @Override
                public String getTracePageName() {
                    return PageInfo.get(context).getPageName();
                }
            },"zp_b_aiinterview_list_page_resume_detail_click", "zp_b_aiinterview").
                    trace();
            // A closed resume and a missing detail URL both end in the same toast; only a
            // non-empty URL reaches the router.
            if (itemBean.getIsclose() == 1) {
                ZPToast.showToast("简历已被求职者删除");
                return;
            }
            if (!TextUtils.isEmpty(itemBean.resumeDetailUrl)) {
                ZPRouterProvider.INSTANCE.jump(context, itemBean.resumeDetailUrl);
            }else {
                ZPToast.showToast("简历已被求职者删除");
            }
        });

        itemView.setOnClickListener(view -> {
            if (null != onRightOrWrongClickListener) {
                onRightOrWrongClickListener.onRightOrWrong(itemBean, 1, position);
            }
        });

        // The phone icon is hidden only when deletestate is 1, while the overlay view is hidden
        // when either deletestate or isclose is 1.
        if (1 == itemBean.getDeletestate()) {
            mIvPhone.setVisibility(View.GONE);
        } else {
            mIvPhone.setVisibility(View.VISIBLE);
        }

        if (1 == itemBean.getDeletestate() || 1 == itemBean.getIsclose()) {
            userBlackView.setVisibility(View.GONE);
        } else {
            userBlackView.setVisibility(View.VISIBLE);
        }

        // The call trace fires only when a listener is set, just before the listener receives
        // TYPE_PHONE_CLICK.
        mIvPhone.setOnClickListener(view -> {
            if (null != onRightOrWrongClickListener) {
                ZpTrace.build(new ITracePage() {
                    @Override
                    public String getTracePageName() {
                        return PageInfo.get(context).getPageName();
                    }
                },"zp_b_aiinterview_list_call_click", "zp_b_aiinterview").
                        trace();
                onRightOrWrongClickListener.onRightOrWrong(itemBean, OnRightOrWrongClickListener.TYPE_PHONE_CLICK, position);
            }
        });


        String resumeTime = itemBean.getTime();
        boolean isTimeEmpty = StringUtils.isEmpty(resumeTime);
        //没有标签才展示投递时长
        if (itemBean.respTags == null || itemBean.respTags.isEmpty()) {
            if (mTagContainer != null) {
                mTagContainer.setVisibility(View.GONE);
            }
            bottomResumeTime.setVisibility(View.VISIBLE);
            bottomResumeTime.setText(isTimeEmpty ? "" : resumeTime);
        } else {
            if (mTagContainer != null) {
                mTagContainer.setVisibility(View.VISIBLE);
                //标签
                addLabels(mTagContainer, itemBean.respTags);
            }

            bottomResumeTime.setVisibility(View.GONE);
        }
    }

    private void addLabels(ViewGroup viewGroup, List<String> tags) {
        // Clears the labels from the previous bind first, so a reused row does not pile up tags.
        viewGroup.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (String str : tags) {
                // Empty strings are skipped, so a list holding only empty tags leaves the
                // container visible but empty.
                if (StringUtils.isNotEmpty(str)) {
                    View view = View.inflate(viewGroup.getContext(), R.layout.zpb_information_label_item, null);
                    if (view != null) {
                        TextView label = (TextView) view.findViewById(R.id.label_text);
                        TextView tv = label;
                        tv.setText(str);

                        viewGroup.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Type codes passed as the second argument: 1 for avatar or row taps, 2 for the phone icon.
     */
    public interface OnRightOrWrongClickListener {

        int TYPE_VIDEO_ICON_CLICK = 1;
        int TYPE_PHONE_CLICK = 2;

        void onRightOrWrong(AIVideoResumeItemVo model, int type, int position);
    }
}
