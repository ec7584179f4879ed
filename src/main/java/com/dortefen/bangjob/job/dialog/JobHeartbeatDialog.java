package com.dortefen.bangjob.job.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 进入聊天页时的心动提示：展示文案，点"知道了"关闭
 */
public class JobHeartbeatDialog extends Dialog {
    private final String desc;

    public JobHeartbeatDialog(Context context, String desc) {
        super(context);
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descView.setTextColor(Color.parseColor("#333333"));
        descView.setGravity(Gravity.CENTER);
        descView.setText(TextUtils.isEmpty(desc) ? "" : desc);
        root.addView(descView);

        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ok.setTextColor(Color.parseColor("#0953E7"));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad / 2, pad, 0);
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(true);
    }
}
