/*
 * Fills a card from one resource with a title, a type tag coloured by resourceType, a content line
 * joined from two fields and rendered as HTML, and a guideBuyBtn label taken from linkContent. The
 * layout is inflated into this view and its TextViews are bound in the constructor. Because of
 * that, setNoConsumeData can run whether the view was built in code or from XML. The last resource
 * given is kept and passed to the click listener on each tap.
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

public class JobBNoConsumeView extends RelativeLayout {

    private TextView titleName;
    private TextView descName;
    private TextView contentName;
    private TextView guideBuyBtn;
    private View itemView;

    private JobInviteResumeResourceVo mJobInviteResumeResourceVo;
    private Context mContext;

    public JobBNoConsumeView(Context context) {
        this(context, null);
    }

    public JobBNoConsumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobBNoConsumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        itemView = inflate(context, R.layout.job_b_select_no_consume_layout, this);
        // onFinishInflate is not called for a view created in code, so binding here lets
        // setNoConsumeData work on such a view.
        bindViews();
    }

    /**
     * The child views are bound once the layout is inflated in the constructor, and again here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Ids are looked up inside this view, and any id missing from the inflated layout leaves its
     * field null.
     */
    private void bindViews() {
        titleName = findViewById(R.id.job_select_resource_title_tv);
        descName = findViewById(R.id.job_select_resource_type_tv);
        contentName = findViewById(R.id.job_select_resource_content_tv);
        guideBuyBtn = findViewById(R.id.job_dialog_guide_buy_tv);
    }

    public void setNoConsumeData(JobInviteResumeResourceVo resource) {
        // A null resource hides the whole card (itemView is this view) but keeps the earlier
        // resource and child texts.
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
            // The tag shows only for a nonzero type with text. Only types 1, 2 and 3 restyle it,
            // and any other nonzero type keeps its earlier background and colour.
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
                    descName.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d2_color));
                }
            }

            // Example: content "A" with descContent "B" gives "A | B", and an empty content gives
            // " | B".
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
                    // If Html.fromHtml throws, the line stays visible showing its previous text.
                    contentName.setText(Html.fromHtml(buffer.toString()));
                } catch (Exception e) {
                }
            }

            // The guide label is shown only when linkContent has text and shows that text
            // verbatim.
            if (TextUtils.isEmpty(mJobInviteResumeResourceVo.linkContent)) {
                guideBuyBtn.setVisibility(GONE);
            } else {
                guideBuyBtn.setVisibility(VISIBLE);
                guideBuyBtn.setText(mJobInviteResumeResourceVo.linkContent);
            }
        }
    }

    /**
     * A null listener is ignored and cannot clear an earlier one. The lambda reads the field when
     * tapped, so it reports the resource most recently set.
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
