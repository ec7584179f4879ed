package com.dortefen.client.module.number.publish.util;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.salary.CombinedSalaryVo;

import java.util.List;

/**
 * 编辑职位时回填的薪资范围校验
 */
public class EditSalaryRangeHelper {

    /**
     * "最小值-最大值"形式的薪资，两端不是数字或最小值不小于最大值时清空，重新选择；"面议"与空值不动
     */
    public static void validateAndClearInvalidSalary(List<PublishModuleVo> list) {
        if (list == null) {
            return;
        }
        for (PublishModuleVo vo : list) {
            if (!(vo instanceof CombinedSalaryVo)) {
                continue;
            }
            CombinedSalaryVo salaryVo = (CombinedSalaryVo) vo;
            if (salaryVo.salaryUnit == null) {
                continue;
            }
            String value = salaryVo.salaryUnit.currValue;
            if (TextUtils.isEmpty(value) || value.contains("面议")) {
                continue;
            }
            if (!isValidRange(value)) {
                salaryVo.salaryUnit.currValue = "";
            }
        }
    }

    private static boolean isValidRange(String value) {
        String[] parts = value.split("-");
        if (parts.length != 2) {
            return false;
        }
        try {
            int min = Integer.parseInt(parts[0].trim());
            int max = Integer.parseInt(parts[1].trim());
            return min >= 0 && min < max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
