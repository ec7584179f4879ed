package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteSelectConsumeVo;

/**
 * 邀约二选一消耗方式中的一项：显示标题，选中项高亮，不可选项置灰
 */
public class JobSelectConsumeView extends LinearLayout {
    private final TextView titleTv;

    public JobSelectConsumeView(Context context) {
        this(context, null);
    }

    public JobSelectConsumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = new TextView(context);
        addView(titleTv);
    }

    public void setInviteViewShow(JobInviteSelectConsumeVo vo) {
        if (vo == null) {
            return;
        }
        titleTv.setText(TextUtils.isEmpty(vo.title) ? "" : Html.fromHtml(vo.title));
        boolean selected = "1".equals(vo.selected);
        setSelected(selected);
        setEnabled(!"0".equals(vo.choosable));
        setBackgroundResource(selected ? R.drawable.option_checked : R.drawable.option_check);
    }
}
