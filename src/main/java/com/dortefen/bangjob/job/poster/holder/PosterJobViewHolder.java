/*
 * Renders one job onto a poster card and lets a template recolor its text, border and fill. The
 * constructor captures the container's background drawable once so that later binds can recolor
 * it. onBind fills the text lines, hides an empty welfare line, and applies the template set by
 * setSetting. A null item hides the whole card. bindQrCode and setGjIcon decorate a bound card,
 * and clearData undoes both.
 */
package com.dortefen.bangjob.job.poster.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.vo.PosterJobVo;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.docker.Docker;

public class PosterJobViewHolder extends BaseViewHolder<PosterJobVo> {

    /**
     * One dp in device pixels, used as the border stroke width when a template recolors the
     * border.
     */
    private final int DP_1 = ScreenUtils.dp2px(Docker.getApplication(), 1.0f);
    private final TextView txtTitle;
    private final TextView txtSalary;
    private final TextView txtDesc;
    private final TextView txtAddr;
    private final TextView txtWelfare;
    private final TextView txtRequirement;
    private final ImageView imgPosterQr;
    private final SimpleDraweeView ganjiIcon;
    /**
     * The container's own background, kept so template border and fill colors can be applied. It
     * is null when the background is not a GradientDrawable, and then those two colors are
     * skipped.
     */
    private final GradientDrawable bgDrawable;
    /**
     * Template colors from setSetting. They take effect only on the next onBind, so setSetting has
     * to come before binding.
     */
    private PosterTemplateVo.Setting setting;

    public PosterJobViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        View container = findViewById(R.id.layout_job_poster_job);
        Drawable background = container.getBackground();
        if (background != null && background instanceof GradientDrawable) {
            bgDrawable = (GradientDrawable) background;
        } else {
            bgDrawable = null;
        }
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtSalary = (TextView) findViewById(R.id.txt_salary);
        txtDesc = (TextView) findViewById(R.id.txt_desc);
        txtAddr = (TextView) findViewById(R.id.txt_addr);
        txtWelfare = (TextView) findViewById(R.id.txt_treatment);
        txtRequirement = (TextView) findViewById(R.id.txt_requirement);
        imgPosterQr = (ImageView) findViewById(R.id.img_poster_qr);
        ganjiIcon = (SimpleDraweeView) findViewById(R.id.ganji_icon);

    }

    @Override
    public void onBind(PosterJobVo data, int position) {
        this.data = data;
        // A null item hides the card and returns before any view is touched. The VISIBLE at the
        // end of the method shows the card again on a later non-null bind.
        if (data == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        txtTitle.setText(data.getTitle());
        String salary = data.getSalary();
        // A null or empty salary shows a fixed placeholder text instead.
        txtSalary.setText(TextUtils.isEmpty(salary) ? "薪资面议" : salary);
        txtDesc.setText(String.format("招%s人 | %s | %s", data.getHirenum(), data.getDegree(), data.getExperience()));

        txtAddr.setText(getBoldTitleSanned("工作地点：", data.getWorkaddress()));

        String welfare = data.getWelfare();
        // With no welfare text the line is emptied and set to GONE, so the lines below close the
        // gap.
        if (!TextUtils.isEmpty(welfare)) {
            txtWelfare.setText(getBoldTitleSanned("福利待遇：", welfare));
            txtWelfare.setVisibility(View.VISIBLE);
        } else {
            txtWelfare.setText("");
            txtWelfare.setVisibility(View.GONE);
        }

        txtRequirement.setText(getBoldTitleSanned("职位要求：", data.getContent()));

        if (setting != null) {
            txtTitle.setTextColor(parseColor(setting.titlecolor));
            txtSalary.setTextColor(parseColor(setting.salarycolor));
            int contentColor = parseColor(setting.contentcolor);
            txtDesc.setTextColor(contentColor);
            txtAddr.setTextColor(contentColor);
            txtWelfare.setTextColor(contentColor);
            txtRequirement.setTextColor(contentColor);
            if (bgDrawable != null) {
                bgDrawable.setStroke(DP_1, parseColor(setting.bordercolor));
                bgDrawable.setColor(parseColor(setting.fillcolor));
            }
        }
        // Runs after every non-null bind, undoing a GONE left by an earlier null item.
        itemView.setVisibility(View.VISIBLE);

    }

    /**
     * Null or empty input gives TRANSPARENT. A string Color.parseColor rejects, such as red-ish,
     * is logged and gives WHITE. A valid string such as #FF0000 gives that color.
     */
    private int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

    /**
     * Joins title and content and bolds only the title's characters. For the 5-character label
     * 工作地点： the span covers 0 to 5, and the address after it stays plain. EXCLUSIVE_EXCLUSIVE
     * stops text inserted at either edge from turning bold. An empty title gets no span.
     */
    private Spanned getBoldTitleSanned(String title, String content) {
        SpannableString spanned = new SpannableString(title + content);
        if (!TextUtils.isEmpty(title)) {
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    public void setSetting(PosterTemplateVo.Setting setting) {
        this.setting = setting;
    }

    public void bindQrCode(Bitmap qr) {
        imgPosterQr.setImageBitmap(qr);
    }

    public void setGjIcon() {
        ganjiIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the QR bitmap and hides the icon; the text fields keep their last values.
     */
    public void clearData() {
        imgPosterQr.setImageBitmap(null);
        ganjiIcon.setVisibility(View.GONE);
    }

}
