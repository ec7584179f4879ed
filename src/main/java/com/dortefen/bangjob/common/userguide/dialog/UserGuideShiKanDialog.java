/*
 * Shows a guide dialog with a title and a three-part message whose middle part is orange between
 * two black-gray parts, closed by a confirm button. The data object comes from the constructor or
 * the setter. onCreate binds the views first and then fills them from that object. The setter
 * refills them later.
 */
package com.dortefen.bangjob.common.userguide.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.task.vo.UpdateDisplayPlatformVo;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UserGuideShiKanDialog extends RxDialog implements View.OnClickListener {

    private IMTextView titileText;
    private IMTextView displayText;
    private IMTextView confirmBtn;
    private UpdateDisplayPlatformVo updateDisplayPlatformVo;
    private Context mContext;

    public UpdateDisplayPlatformVo getUpdateDisplayPlatformVo() {
        return updateDisplayPlatformVo;
    }

    /**
     * Re-runs initData so a new value replaces the shown text; this relies on the views already
     * being bound by onCreate.
     */
    public void setUpdateDisplayPlatformVo(UpdateDisplayPlatformVo updateDisplayPlatformVo) {
        this.updateDisplayPlatformVo = updateDisplayPlatformVo;
        initData();
    }

    public UserGuideShiKanDialog(Context context, int themeResId, UpdateDisplayPlatformVo platformVo) {
        super(context, themeResId);
        this.updateDisplayPlatformVo = platformVo;
        mContext = context;
    }

    /**
     * Leaves the data null, so initData shows nothing until the setter supplies a value.
     */
    public UserGuideShiKanDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_guide_shi_kan);
        initView();
        initData();
    }


    private void initData() {
        // With no data, the layout's own text stays in place.
        if (updateDisplayPlatformVo == null) {
            return;
        }

        titileText.setText(updateDisplayPlatformVo.text1);

        // The message is built only when all three parts are non-empty; otherwise the content view
        // keeps its earlier text while the title is still set.
        if (!TextUtils.isEmpty(updateDisplayPlatformVo.text2) && !TextUtils.isEmpty(updateDisplayPlatformVo.text3) && !TextUtils.isEmpty(updateDisplayPlatformVo.text4)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(updateDisplayPlatformVo.text2);
            // SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing over text appended at its end, so
            // each color stays on its own part.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_gray)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With text2 "Go to " (6 chars) and text3 "Menu", orange covers offsets 6 to 10, and
            // text4 is colored from 10 to the end.
            int index = builder.length();
            builder.append(updateDisplayPlatformVo.text3);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange_button_normal_background)), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int lastIndex = builder.length();
            builder.append(updateDisplayPlatformVo.text4);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_gray)), lastIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            displayText.setText(builder);
        }
    }

    private void initView() {
        titileText = (IMTextView) findViewById(R.id.shi_kan_title);
        displayText = (IMTextView) findViewById(R.id.shi_kan_guide_content);
        confirmBtn = (IMTextView) findViewById(R.id.shi_kan_confirm);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reports every click to the analytics agent before the null check and the id switch.
        WmdaAgent.onViewClick(view);
        if (view == null)
            return;
        switch (view.getId()) {
            case R.id.shi_kan_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing to the base dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
