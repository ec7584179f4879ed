/*
 * Binds one candidate card in the AI-interview video list and sends its taps back to the list's
 * listener. onBind fills name and info text, photo, tags or evaluation, score, unread dot and
 * suitability toggle from the item. It then installs new click handlers that capture that item and
 * its bind-time position. A StringBuffer kept in the holder is reused across binds to assemble the
 * info line. Show and click events are logged through ZpTrace, with page names resolved at trace
 * time. A pending suitability animation is played once and then cleared on the item.
 */
package com.dortefen.jobb.information.interview.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.widget.SuitabilityToggleView;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.jobb.information.view.widgets.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.List;

public class JobResumeAiVideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callbacks through which the card hands user actions back to its owner.
     */
    public interface OnRightOrWrongClickListener {
        /**
         * TYPE_VIDEO_ICON_CLICK and TYPE_PHONE_CLICK are the actionType values this holder passes
         * to onRightOrWrong.
         */
        int TYPE_VIDEO_ICON_CLICK = 1;
        int TYPE_PHONE_CLICK = 2;

        void onRightOrWrong(AIVideoResumeItemVo item, int actionType, int position);

        /**
         * actionType is 0 when the unsuitable side of the toggle is tapped and 1 for the suitable
         * side; position is the adapter position captured at bind time.
         */
        void onsuitableClick(int actionType, int position);

        void onChatClick(AIVideoResumeItemVo data);
    }

    private Context mContext;
    OnRightOrWrongClickListener onRightOrWrongClickListener;
    View userView;
    SimpleDraweeView imgIcon;
    ImageView mIvPhone, mIvMessage;
    TextView txtName, txtBaseInfo, bottomResumeTime;
    /**
     * Reused for each bind to build the sex/age/degree line and cleared first, so text from a
     * previous candidate never leaks in.
     */
    StringBuffer sb = new StringBuffer();
    IMAutoBreakViewGroup mTagContainer;
    private ImageView unreadIcon;

    private LinearLayout reportScoreLy;
    private TextView reportScoreTxt;
    private TextView positionTxt;
    private TextView aiInformationTxt;

    private SuitabilityToggleView toggleView;

    public JobResumeAiVideoViewHolder(View v, OnRightOrWrongClickListener onRightOrWrongClickListener) {
        super(v);
        mContext = v.getContext();
        this.onRightOrWrongClickListener = onRightOrWrongClickListener;
        userView = v.findViewById(R.id.user_container);
        imgIcon = v.findViewById(R.id.user_icon);
        txtBaseInfo = v.findViewById(R.id.user_base_info);
        txtName = v.findViewById(R.id.user_name);
        bottomResumeTime = v.findViewById(R.id.bottom_resume_time);
        mTagContainer = v.findViewById(R.id.user_tags_container);
        mIvPhone = v.findViewById(R.id.iv_phone);
        mIvMessage = v.findViewById(R.id.iv_msg);
        unreadIcon = v.findViewById(R.id.unread_icon);
        reportScoreLy = v.findViewById(R.id.report_score_ly);
        reportScoreTxt = v.findViewById(R.id.report_score_txt);
        // The score digits use a typeface loaded from an app asset, and it is loaded again for
        // each holder created.
        reportScoreTxt.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                "don58-Medium_V1.66.ttf"));
        positionTxt = v.findViewById(R.id.tv_position);
        aiInformationTxt = v.findViewById(R.id.ai_information_txt);
        toggleView = v.findViewById(R.id.suit_toggle_view);
    }


    public void onBind(AIVideoResumeItemVo data, int position) {
        if (data == null) {
            return;
        }
        // The show event records the delivery id, read state and score of the bound item, with
        // isnewcover fixed at 1.
        String showTraceJson = TraceMapJsonUtil.createJsonString("isnewcover", 1,
                "deliverid", data.getDeliverid(),
                "readstate", data.getReadstate(),
                "score", data.getReportScore()
        );

        ZpTrace.build(() -> PageInfo.get(itemView.getContext()).getPageName(), "zp_b_aiinterview_list_page_video_item_show", "zp_b_aiinterview")
                .withEx1(showTraceJson)
                .trace();

        // Only 1 and 0 map to a label; any other value leaves sex empty, so it drops out of the
        // info line.
        String sex = "";
        if (data.getSex() == 1) {
            sex = "男";
        } else if (data.getSex() == 0) {
            sex = "女";
        } else {
            sex = "";
        }

        String name = data.getName();
        if (!StringUtils.isEmpty(name)) {
            // Name, info line and evaluation go through the proxy service with the item's font key
            // instead of a plain setText, while position and time are set directly.
            ServiceProvider.getService(ZpBAiVideoProxy.class).setCustomFontText(data.getFontKey(), txtName, name);
        } else {
            txtName.setText("");
        }

        if (!StringUtils.isEmpty(data.getVideoimg())) {
            Uri uri = Uri.parse(data.getVideoimg());
            imgIcon.setImageURI(uri);
        } else {
            // Clearing the image explicitly stops a recycled holder from showing the previous
            // candidate's photo.
            imgIcon.setImageURI((Uri) null);
        }

        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.setLength(0);
        }
        if (!StringUtils.isEmpty(sex)) {
            sb.append(sex);
            sb.append(" ");
        }

        String age = data.getAge();
        if (!StringUtils.isEmpty(age)) {
            sb.append(age);
            sb.append(" ");
        }

        String degree = data.getDegree();
        if (!StringUtils.isEmpty(degree)) {
            sb.append(degree);
        }
        // Each non-empty part is followed by a space, and one trailing space is trimmed. For
        // example, sex 1, age "25" and an empty degree build "男 25 ", which is shown as "男 25".
        // When all three parts are empty the line shows "-".
        if (sb.length() != 0) {
            String infoStr = sb.toString();

            if (infoStr.endsWith(" ") && infoStr.length() > 1) {
                infoStr = infoStr.substring(0, infoStr.length() - 1);
            }
            ServiceProvider.getService(ZpBAiVideoProxy.class).setCustomFontText(data.getFontKey(), txtBaseInfo, infoStr);
        } else {
            txtBaseInfo.setText("-");
        }

        // The click is logged before the checks. A deleted or closed resume and a missing detail
        // URL both end in the same toast, and only a non-empty URL is routed.
        txtName.setOnClickListener(v -> {

            ZpTrace.build(() -> PageInfo.get(itemView.getContext()).getPageName(), "zp_b_aiinterview_list_page_resume_detail_click", "zp_b_aiinterview")
                    .trace();

            if (isDeleteState(data)) {
                ZPToast.showToast("简历已被求职者删除");
                return;
            }

            if (!TextUtils.isEmpty(data.resumeDetailUrl)) {
                ZPRouterProvider.INSTANCE.jump(itemView.getContext(), data.resumeDetailUrl);
            } else {
                ZPToast.showToast("简历已被求职者删除");
            }

        });


        // The handlers are replaced on every bind, so they always report the item and position
        // from the latest bind.
        if (toggleView != null) {
            toggleView.setOnToggleClickListener(new SuitabilityToggleView.OnToggleClickListener() {
                @Override
                public void onUnsuitableClick(SuitabilityToggleView v) {
                    if (onRightOrWrongClickListener != null) {
                        String traceJson = "";
                        if (data != null) {
                            // marked is 1 when suitablestate is still 0 (not yet marked) and 0
                            // once it holds any other value.
                            traceJson = TraceMapJsonUtil.createJsonString(
                                    "marked", data.getSuitablestate() == 0 ? 1 : 0
                            );
                        }

                        ZpTrace.build(getITracePage(), "zp_b_aiinterview_list_mark_alert_unsuit_click", "zp_b_aiinterview").
                                withEx1(traceJson)
                                .trace();

                        onRightOrWrongClickListener.onsuitableClick(0, position);
                    }

                }

                @Override
                public void onSuitableClick(SuitabilityToggleView v) {
                    if (onRightOrWrongClickListener != null) {
                        String traceJson = "";
                        if (data != null) {
                            traceJson = TraceMapJsonUtil.createJsonString(
                                    "marked", data.getSuitablestate() == 0 ? 1 : 0
                            );
                        }
                        ZpTrace.build(getITracePage(), "zp_b_aiinterview_list_mark_alert_suit_click", "zp_b_aiinterview").
                                withEx1(traceJson)
                                .trace();
                        onRightOrWrongClickListener.onsuitableClick(1, position);
                    }
                }
            });
        }

        // A deleted or closed resume hides the phone, message and unread views. Otherwise the
        // unread dot shows only while readstate is 0.
        if (isDeleteState(data)) {
            mIvPhone.setVisibility(View.GONE);
            mIvMessage.setVisibility(View.GONE);
            unreadIcon.setVisibility(View.GONE);
        } else {
            mIvPhone.setVisibility(View.VISIBLE);
            mIvMessage.setVisibility(View.VISIBLE);
            if (data.getReadstate() == 0) {
                unreadIcon.setVisibility(View.VISIBLE);
            } else {
                unreadIcon.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(data.getPosition())) {
            positionTxt.setText(data.getPosition());
        } else {
            positionTxt.setText("");
        }

        // The score row shows only for a score above zero, so a score of 0 looks the same as
        // having no score.
        if (data.getReportScore() > 0) {
            reportScoreLy.setVisibility(View.VISIBLE);
            reportScoreTxt.setText(data.getReportScore() + "");
        } else {
            reportScoreLy.setVisibility(View.GONE);
        }

        String time = data.getTime();
        final boolean isTimeNull = StringUtils.isEmpty(time);
        boolean isTagNull = data.respTags == null || data.respTags.isEmpty();

        // A non-empty evaluation takes the slot in place of the tags, and the tag row is hidden
        // even when tags exist.
        if (!TextUtils.isEmpty(data.interviewEvaluation)) {
            //ai面试评语时，标签flowLayout不显示
            if (mTagContainer != null) {
                mTagContainer.setVisibility(View.GONE);
            }
            aiInformationTxt.setVisibility(View.VISIBLE);

            ServiceProvider.getService(ZpBAiVideoProxy.class).setCustomFontText(data.getFontKey(), aiInformationTxt, data.interviewEvaluation);

        } else {
            aiInformationTxt.setVisibility(View.GONE);

            if (!isTagNull) {
                if (mTagContainer != null) {
                    mTagContainer.setVisibility(View.VISIBLE);
                    // addLabels clears the container first, so a reused holder does not keep the
                    // previous candidate's tags.
                    addLabels(mTagContainer, data.respTags);
                }
            } else {
                if (mTagContainer != null) {
                    mTagContainer.setVisibility(View.GONE);
                }
            }
        }

        bottomResumeTime.setText(isTimeNull ? "" : time);

        // Tapping the photo and tapping anywhere else on the card report the same
        // TYPE_VIDEO_ICON_CLICK action.
        imgIcon.setOnClickListener(v -> {
            if (onRightOrWrongClickListener != null) {
                onRightOrWrongClickListener.onRightOrWrong(data, OnRightOrWrongClickListener.TYPE_VIDEO_ICON_CLICK, position);
            }
        });

        itemView.setOnClickListener(v -> {
            if (onRightOrWrongClickListener != null) {
                onRightOrWrongClickListener.onRightOrWrong(data, OnRightOrWrongClickListener.TYPE_VIDEO_ICON_CLICK, position);
            }
        });

        // For the phone button, both logging and the callback happen only when a listener is set.
        mIvPhone.setOnClickListener(v -> {
            if (onRightOrWrongClickListener != null) {
                String traceJson = "";
                if (data != null) {
                    traceJson = TraceMapJsonUtil.createJsonString(
                            "readed", data.getReadstate(),
                            "score", data.getReportScore()
                    );
                }
                ZpTrace.build(getITracePage(), "zp_b_aiinterview_list_call_click", "zp_b_aiinterview").
                        withEx1(traceJson)
                        .trace();
                onRightOrWrongClickListener.onRightOrWrong(data, OnRightOrWrongClickListener.TYPE_PHONE_CLICK, position);
            }
        });

        // 不合适状态且有原因时，一并展示原因
        if (data.getSuitablestate() == 2 && ArrayUtils.notEmpty(data.suitablereasons)) {
            // Reasons are joined with commas only for state 2. For example, reasons ["a", "b"]
            // give "a,b", and any other state or an empty reason list sets the state alone.
            String s = String.join(",", data.suitablereasons);
            toggleView.setState(data.getSuitablestate(), s);
        } else {
            toggleView.setState(data.getSuitablestate());
        }

        // Unlike the phone button, the chat click is logged even when no listener is set.
        mIvMessage.setOnClickListener(v -> {
            if (data == null)
                return;

            String traceJson = "";
            if (data != null) {
                traceJson = TraceMapJsonUtil.createJsonString(
                        "suitstate", data.getSuitablestate(),
                        "readed", data.getReadstate()
                );
            }

            ZpTrace.build(getITracePage(), "zp_b_aiinterview_list_chat_click", "zp_b_aiinterview").
                    withEx1(traceJson)
                    .trace();

            if (onRightOrWrongClickListener != null) {
                onRightOrWrongClickListener.onChatClick(data);
            }

        });

        // The flag is cleared before animating, so rebinding the same item, for instance while
        // scrolling, does not replay the animation. State 2 animates to unsuitable, state 1 to
        // suitable, and any other state only clears the flag.
        if (data.playAnimation) {
            data.playAnimation = false;
            if (toggleView == null) {
                return;
            }

            if (data.getSuitablestate() == 2) {
                toggleView.animateToNoSuitState();
            } else if (data.getSuitablestate() == 1) {
                toggleView.animateToSuitState();
            }

        }
    }

    /**
     * Either deletestate 1 or isclose 1 counts as deleted for both the contact buttons and the
     * name tap.
     */
    private boolean isDeleteState(AIVideoResumeItemVo aiVideoResumeItemVo) {
        return 1 == aiVideoResumeItemVo.getDeletestate() || 1 == aiVideoResumeItemVo.getIsclose();
    }

    /**
     * A new page object is built on each call, and it resolves the page name only when the trace
     * reads it. When the view or its context is null it falls back to a fixed name.
     */
    private ITracePage getITracePage() {
        return new ITracePage() {
            @Override
            public String getTracePageName() {

                if (itemView != null && itemView.getContext() != null) {
                    return PageInfo.get(itemView.getContext()).getPageName();
                } else {
                    return "jobResumeAiVideoFragment";
                }
            }
        };
    }


    /**
     * Empty strings in the list are skipped, and each remaining label is inflated from its own
     * item layout and appended in list order.
     */
    private void addLabels(ViewGroup viewGroup, List<String> labels) {

        viewGroup.removeAllViews();

        if (labels != null && labels.size() > 0) {
            for (String text : labels) {
                if (StringUtils.isNotEmpty(text)) {
                    View view = View.inflate(viewGroup.getContext(), R.layout.zpb_information_label_item, null);
                    if (view != null) {
                        TextView labelTextView = view.findViewById(R.id.label_text);
                        labelTextView.setText(text);
                        viewGroup.addView(view);
                    }
                }
            }
        }
    }
}
