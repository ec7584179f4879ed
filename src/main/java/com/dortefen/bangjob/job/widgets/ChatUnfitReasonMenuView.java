package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 标记不合适后选择原因：点一项即提交该原因，"跳过"提交空列表；页面销毁时自动关闭
 */
public class ChatUnfitReasonMenuView extends AnchorPopupWindow {

    public interface OnMenuItemListener {
        void onItemClick(List<String> reasonList);
    }

    private final Context context;
    private final int source;
    private OnMenuItemListener listener;

    public ChatUnfitReasonMenuView(Context context, LifecycleOwner owner, List<String> reasons, int source) {
        super(context);
        this.context = context;
        this.source = source;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * density);
        root.setPadding(pad, pad / 2, pad, pad / 2);

        TextView title = item(context, "请选择不合适的原因", density);
        title.setTextColor(Color.parseColor("#999999"));
        root.addView(title);
        List<String> list = reasons == null ? new ArrayList<>() : new ArrayList<>(reasons);
        for (String reason : list) {
            TextView tv = item(context, reason, density);
            tv.setOnClickListener(v -> choose(Collections.singletonList(reason)));
            root.addView(tv);
        }
        TextView skip = item(context, "跳过", density);
        skip.setTextColor(Color.parseColor("#0953E7"));
        skip.setOnClickListener(v -> choose(new ArrayList<>()));
        root.addView(skip);
        setContentView(root);

        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (o, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            });
        }
    }

    private static TextView item(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setMinHeight((int) (44 * density));
        return tv;
    }

    public void setOnMenuItemListener(OnMenuItemListener listener) {
        this.listener = listener;
    }

    private void choose(List<String> chosen) {
        ZCMTrace.trace(PageInfo.get(context), "zcm_im_unfit_reason_click", String.join(",", chosen), String.valueOf(source));
        dismiss();
        if (listener != null) {
            listener.onItemClick(chosen);
        }
    }
}
