package com.dortefen.bangjob.job.talents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.zpb.resume.talent.bean.OldTalentUserBenchVo;

/**
 * 中高端老版工作台卡片：标题、副标题和跳转按钮
 */
public class TalentOldUserCard extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSubTitle;
    private final TextView mRightButton;
    private final TextView mLeftDownButton;
    private final TextView mRightDownButton;

    public TalentOldUserCard(Context context) {
        this(context, null);
    }

    public TalentOldUserCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = addText(context);
        mSubTitle = addText(context);
        mRightButton = addText(context);
        mLeftDownButton = addText(context);
        mRightDownButton = addText(context);
    }

    private TextView addText(Context context) {
        TextView tv = new TextView(context);
        addView(tv);
        return tv;
    }

    public void updateUi(OldTalentUserBenchVo vo, String jobId) {
        if (vo == null) {
            return;
        }
        mTitle.setText(vo.getTitle());
        mSubTitle.setText(vo.getSubTitle());
        OldTalentUserBenchVo.RightButtonDTO right = vo.getRightButton();
        bindButton(mRightButton, right == null ? null : right.getText(), right == null ? null : right.getUrl());
        OldTalentUserBenchVo.ButtonDTO leftDown = vo.getLeftDownButton();
        bindButton(mLeftDownButton, leftDown == null ? null : leftDown.getText(), leftDown == null ? null : leftDown.getUrl());
        OldTalentUserBenchVo.ButtonDTO rightDown = vo.getRightDownButton();
        bindButton(mRightDownButton, rightDown == null ? null : rightDown.getText(), rightDown == null ? null : rightDown.getUrl());
    }

    private void bindButton(TextView button, String text, String url) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                ZPRouter.jump(getContext(), url);
            }
        });
    }
}
