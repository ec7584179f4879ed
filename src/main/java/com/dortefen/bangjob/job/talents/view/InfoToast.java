package com.dortefen.bangjob.job.talents.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.utils.TextViewUtil;
import com.dortefen.bangjob.job.vo.JobPositionListBean;

/**
 * 切换职位时居中提示当前职位的名称、薪资、地址和要求；职位 id 为空、"0" 或 "-1" 时不提示
 */
public class InfoToast {

    public static void showToast(Context context, JobPositionListBean.JobPositionBean position) {
        if (context == null || position == null || TextUtils.isEmpty(position.infoId)
                || TextUtils.equals(position.infoId, "0") || TextUtils.equals(position.infoId, "-1")) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.job_talent_info_toast, null);
        TextViewUtil.setTextVisible((TextView) v.findViewById(R.id.job_toast_info_name), position.infoName);
        TextViewUtil.setTextVisible((TextView) v.findViewById(R.id.job_toast_info_salary), position.infoSalary);
        TextViewUtil.setTextVisible((TextView) v.findViewById(R.id.job_toast_info_area), position.infoWorkAddress);
        String eduWorkYear = position.infoEdu == null ? "" : position.infoEdu;
        if (!TextUtils.isEmpty(position.infoWorkyear)) {
            eduWorkYear = TextUtils.isEmpty(eduWorkYear) ? position.infoWorkyear
                    : eduWorkYear + " " + position.infoWorkyear;
        }
        TextViewUtil.setTextVisible((TextView) v.findViewById(R.id.job_toast_info_edu_worktime), eduWorkYear);
        Toast toast = new Toast(context);
        toast.setView(v);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
