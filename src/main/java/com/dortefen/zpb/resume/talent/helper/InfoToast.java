package com.dortefen.zpb.resume.talent.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.util.DpUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.zpb.resume.util.TextViewUtil;

/**
 * 普通的信息toast
 */
public class InfoToast extends Toast {

    /**
     * Construct an empty Toast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.
     */
    public InfoToast(Context context) {
        super(context);
    }

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param info    简历信息
     */
    public static void showToast(Context context, Info info) {
        // Nothing is shown when makeToast returns null, that is for a null context, a null info,
        // or an infoId of "0" or "-1".
        Toast toast = makeToast(context, info, Toast.LENGTH_SHORT);
        if (toast != null) {
            ShadowToast.show(toast);
        }
    }

    /**
     * @param context  上下文
     * @param info     简历信息
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast makeToast(Context context, Info info, int duration) {
        if (context == null) {
            return null;
        }

        // Info ids "0" and "-1" never get a toast, so callers of makeToast must handle a null
        // return.
        if (info == null || TextUtils.equals(info.getInfoId(), "0") || TextUtils.equals(info.getInfoId(), "-1")) {
            return null;
        }

        Toast toast = new InfoToast(context);

        View v = LayoutInflater.from(context)
                .inflate(com.dortefen.zpb.resume.R.layout.zpb_resume_talent_info_detail_toast, null);
        setData(v, info);
        toast.setView(v);
        //动态设置时长
        if (duration > 2 * 1000) {
            // duration is read as milliseconds: 3000 gives LENGTH_LONG, while 2000 or the
            // constants LENGTH_SHORT (0) and LENGTH_LONG (1) all give LENGTH_SHORT.
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        //设置居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * 设置参数
     *
     * @param v    展示的view
     * @param info 简历信息
     */
    private static void setData(View v, Info info) {
        //设置背景
        View bgView = v.findViewById(com.dortefen.zpb.resume.R.id.info_change_toast_bg);
        // Corner radius is 8 dp. "#B3000000" is ARGB: black at alpha 0xB3 (179/255, about 70%).
        Drawable roundRectDrawable = DrawableGetUtil.getRoundRectDrawable(DpUtils.dip2px(v.getContext(), 8.0F),
                SafeOperateUtil.parseColor("#B3000000"), true, 0);
        bgView.setBackground(roundRectDrawable);

        //设置文字
        TextView infoNameTv = v.findViewById(com.dortefen.zpb.resume.R.id.toast_info_name);
        TextView infoSalaryTv = v.findViewById(com.dortefen.zpb.resume.R.id.toast_info_salary);
        TextView infoAreaTv = v.findViewById(com.dortefen.zpb.resume.R.id.toast_info_area);
        TextView infoEduWorkYearTv = v.findViewById(com.dortefen.zpb.resume.R.id.toast_info_edu_worktime);
        TextViewUtil.setTextVisible(infoNameTv, info.getInfoName());
        TextViewUtil.setTextVisible(infoSalaryTv, info.getInfoSalary());
        TextViewUtil.setTextVisible(infoAreaTv, info.getInfoWorkAddress());
        String infoEdu = info.getInfoEdu();
        // Education alone is shown when there is no work year, and the work year alone when there is
        // no education; otherwise the two are joined by one space, e.g. "本科" and "3年" become "本科 3年".
        String eduWorkTime = infoEdu;
        if (!TextUtils.isEmpty(info.getInfoWorkyear())) {
            eduWorkTime = TextUtils.isEmpty(infoEdu) ? info.getInfoWorkyear()
                    : infoEdu + " " + info.getInfoWorkyear();
        }
        TextViewUtil.setTextVisible(infoEduWorkYearTv, eduWorkTime);
    }

}
