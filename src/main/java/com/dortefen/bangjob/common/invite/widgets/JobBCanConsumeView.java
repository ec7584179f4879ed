/*
 * Fills a card from one resource with a title, a type tag coloured by resourceType, an HTML
 * content line, a selection indicator and a "more" button, all switched by UseType. The layout is
 * inflated into this view in the constructor, and the child TextViews are looked up in
 * onFinishInflate, so setCanConsumeData must run after that. The last resource given is kept and
 * passed to the click listener on each tap.
 */
package com.dortefen.bangjob.common.invite.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

public class JobBCanConsumeView extends RelativeLayout {

    private TextView titleName;
    private TextView descName;
    private TextView contentName;
    private TextView selectMoreBtn;
    private TextView statusBtn;
    private JobInviteResumeResourceVo mJobInviteResumeResourceVo;
    private View itemView;

    public enum UseType {
        SELECT_RESOURCE_TYPE,//选择权益
        SELECT_CONFIRM_TYPE,//确认权益
    }

    private Context mContext;

    public JobBCanConsumeView(Context context) {
        this(context, null);
    }

    public JobBCanConsumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobBCanConsumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With this as root, inflate attaches the layout and returns the root, so itemView is this
        // view itself and hiding it hides the whole card.
        itemView = inflate(context, R.layout.job_b_select_can_consume_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleName = findViewById(R.id.job_select_resource_title_tv);
        descName = findViewById(R.id.job_select_resource_type_tv);
        selectMoreBtn = findViewById(R.id.job_dialog_resource_more_select_tv);
        statusBtn = findViewById(R.id.job_dialog_resource_select_tv);
        contentName = findViewById(R.id.job_select_resource_content_tv);
    }

    /**
     * 设置数据
     */
    public void setCanConsumeData(JobInviteResumeResourceVo resource, UseType type) {
        setCanConsumeData(resource, false, type);
    }


    /**
     * 设置数据
     *
     * @param hideMore 二次选择的弹窗 隐藏 更多选择按钮
     */
    public void setCanConsumeData(JobInviteResumeResourceVo resource, boolean hideMore, UseType type) {
        // A null resource hides the card but keeps the previous resource and child texts.
        if (resource == null) {
            itemView.setVisibility(GONE);
        } else {
            mJobInviteResumeResourceVo = resource;
            itemView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mJobInviteResumeResourceVo.resourceName)) {
                titleName.setVisibility(GONE);
            } else {
                titleName.setVisibility(VISIBLE);
                titleName.setText(mJobInviteResumeResourceVo.resourceName);
            }
            // The tag shows only for a nonzero type with text. Types 1, 2 and 3 each set a
            // background and text colour, and any other nonzero type keeps the tag's earlier look.
            if (mJobInviteResumeResourceVo.resourceType == 0 || TextUtils.isEmpty(mJobInviteResumeResourceVo.typeContent)) {
                descName.setVisibility(GONE);
            } else {
                descName.setVisibility(VISIBLE);
                descName.setText(mJobInviteResumeResourceVo.typeContent);
                if (1 == mJobInviteResumeResourceVo.resourceType) {
                    descName.setBackground(mContext.getResources().getDrawable(R.drawable.job_ff8073_gradient_d17856_bg));
                    descName.setTextColor(SafeOperateUtil.parseColor("#09D57E"));
                } else if (2 == mJobInviteResumeResourceVo.resourceType) {
                    descName.setBackground(mContext.getResources().getDrawable(R.drawable.job_ffeabe_gradient_fff0c1_bg));
                    descName.setTextColor(SafeOperateUtil.parseColor("#FFBF3D"));
                } else if (3 == mJobInviteResumeResourceVo.resourceType) {
                    descName.setBackground(mContext.getResources().getDrawable(R.drawable.job_c6c7d1_gradient_c4cbdd_bg));
                    descName.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
                }
            }

            // Example: content "A" and descContent "B" give "A | B", content alone gives "A", and
            // descContent "B" alone gives " | B".
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(mJobInviteResumeResourceVo.content)) {
                buffer.append(mJobInviteResumeResourceVo.content);
            }

            if (!TextUtils.isEmpty(mJobInviteResumeResourceVo.descContent)) {
                buffer.append(" | ");
                buffer.append(mJobInviteResumeResourceVo.descContent);
            }

            if (TextUtils.isEmpty(buffer)) {
                contentName.setVisibility(GONE);
            } else {
                contentName.setVisibility(VISIBLE);
                try {
                    // Html.fromHtml renders any markup in the two fields. If it throws, the line
                    // stays visible with its previous text.
                    contentName.setText(Html.fromHtml(buffer.toString()));
                } catch (Exception e) {
                }
            }

            // Selection is applied even when statusBtn ends up hidden, so it already matches if a
            // later mode shows the button.
            statusBtn.setSelected(resource.isSelect);

            // Confirm mode shows "more" unless hideMore is set and hides the status button. Select
            // mode shows the status button and hides "more". A null type hides both.
            if (UseType.SELECT_CONFIRM_TYPE == type) {
                if (hideMore) {
                    selectMoreBtn.setVisibility(GONE);
                } else {
                    selectMoreBtn.setVisibility(VISIBLE);
                }
                statusBtn.setVisibility(GONE);
            } else {
                if (UseType.SELECT_RESOURCE_TYPE == type) {
                    statusBtn.setVisibility(VISIBLE);
                    selectMoreBtn.setVisibility(GONE);
                } else {
                    statusBtn.setVisibility(GONE);
                    selectMoreBtn.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A null listener is ignored, so it cannot clear one set earlier. The lambda reads the field
     * at tap time and reports the latest resource set, not the one present when the listener was
     * registered.
     */
    public void setOnResourceClickListener(OnResourceClickListener listener) {
        if (listener != null && itemView != null) {
            itemView.setOnClickListener(v -> listener.onResourceItemClick(mJobInviteResumeResourceVo));
        }
    }

    public interface OnResourceClickListener {
        void onResourceItemClick(JobInviteResumeResourceVo bean);
    }
}
