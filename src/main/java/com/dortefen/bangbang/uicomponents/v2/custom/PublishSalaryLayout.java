/*
 * A salary input widget for a publish page that switches between a negotiable mode and a min-max
 * range. The child views are looked up once in init, and setState is the one place that toggles
 * their visibility, the checkbox colour and the state field. setSalary loads a stored code,
 * getSalary rebuilds a code from the fields, and checkSalary validates the range. All three read
 * or write the shared state, so the mode on screen matches what they report.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.v2.utils.UIStringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布页薪资设置Layout
 */
public class PublishSalaryLayout extends IMLinearLayout {
    private EditText min_salary;
    private EditText max_salary;
    private TextView discuss_personally_text;
    private CheckBox salary_tobe_decided;
    private ImageView arrow;
    private TextView yuan;
    private String salaryID;
    /**
     * Null until setState first runs; getSalary and checkSalary test only for DISCUSS_PERSONALLY,
     * so a null state is treated like range mode.
     */
    private SalaryState state;

    public PublishSalaryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PublishSalaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PublishSalaryLayout(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.job_publish_salary_layout, this, true);
        min_salary = (EditText) findViewById(R.id.min_salary);
        max_salary = (EditText) findViewById(R.id.max_salary);
        salary_tobe_decided = (CheckBox) findViewById(R.id.salary_tobe_decided);
        discuss_personally_text = (TextView) findViewById(R.id.discuss_personally_text);
        arrow = (ImageView) findViewById(R.id.arrow);
        yuan = (TextView) findViewById(R.id.yuan);
        // Checking the box switches to negotiable mode and unchecking returns to range mode.
        // setState also calls setChecked, which re-enters this listener only when the checked
        // value actually changes; that nested call applies the same state again and stops there.
        salary_tobe_decided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setState(SalaryState.DISCUSS_PERSONALLY);
                } else {
                    setState(SalaryState.USER_DEFINED);
                }
            }
        });
        if (attrs != null) {
            // Reads text_size as a plain integer with no namespace; -1 is the default for an
            // absent attribute, so only a given value resizes the children.
            int textSize = attrs.getAttributeIntValue(null, "text_size", -1);
            if (textSize != -1) {
                setTextSize(textSize);
            }
        }
    }

    /**
     * 设置薪资
     *
     * @param salaryCode 工作薪资代码
     */
    public void setSalary(String salaryCode) {
        // A null or empty code, or one containing 面议, selects negotiable mode and stores the
        // combined negotiable code.
        if (UIStringUtils.isNullOrEmpty(salaryCode) || salaryCode.contains("面议")) {
            salaryID = "面议-面议";
            setState(SalaryState.DISCUSS_PERSONALLY);
        } else if (salaryCode.contains("-")) {
            // For example 3000-5000 fills the fields with 3000 and 5000, while 3000- yields one
            // element because split drops trailing empty strings, so it falls back to negotiable
            // mode.
            String[] salary = salaryCode.split("-");
            if (salary != null && salary.length >= 2) {
                min_salary.setText(salary[0]);
                max_salary.setText(salary[1]);
                setState(SalaryState.USER_DEFINED);
            } else {
                setState(SalaryState.DISCUSS_PERSONALLY);
            }
        } else {
            setState(SalaryState.DISCUSS_PERSONALLY);
        }
    }

    /**
     * 获取薪资
     *
     * @return String 薪资id(面议 or 数字区间）
     */
    public String getSalary() {
        String salary;
        // In negotiable mode the fixed pair 面议-面议 is returned whatever the fields hold; otherwise
        // the raw field text is joined with a dash, so two empty fields give just a dash.
        if (state == SalaryState.DISCUSS_PERSONALLY) {
            salary = "面议-面议";
        } else {
            salaryID = min_salary.getText() + "-" + max_salary.getText();
            salary = salaryID;
        }
        return salary;
    }

    /**
     * 设置薪资选择状态：面议 和 自定义薪资状态
     */
    private void setState(SalaryState stateCode) {
        // Each case sets the state field, shows either the negotiable text or the two inputs with
        // arrow and unit label, colours the checkbox text #333333 or #999999, and syncs the
        // checkbox.
        switch (stateCode) {
            case DISCUSS_PERSONALLY:
                state = SalaryState.DISCUSS_PERSONALLY;
                discuss_personally_text.setVisibility(VISIBLE);
                min_salary.setVisibility(GONE);
                max_salary.setVisibility(GONE);
                arrow.setVisibility(GONE);
                yuan.setVisibility(GONE);
                salary_tobe_decided.setTextColor(Color.parseColor("#333333"));
                salary_tobe_decided.setChecked(true);
                break;
            case USER_DEFINED:
                state = SalaryState.USER_DEFINED;
                discuss_personally_text.setVisibility(GONE);
                min_salary.setVisibility(VISIBLE);
                max_salary.setVisibility(VISIBLE);
                arrow.setVisibility(VISIBLE);
                yuan.setVisibility(VISIBLE);
                salary_tobe_decided.setTextColor(Color.parseColor("#999999"));
                salary_tobe_decided.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty string when negotiable or when the range is acceptable, otherwise a prompt
     * message; empty fields are reported before any numeric check.
     */
    public String checkSalary() {
        if (state == SalaryState.DISCUSS_PERSONALLY) {
            return "";
        } else {
            if (min_salary.getText().toString().equals("") || max_salary.getText().toString().equals("")) {
                return "请输入月薪";
            } else {
                return checkSalaryNum(max_salary.getText().toString(), min_salary.getText().toString());
            }
        }
    }

    /**
     * 校验薪资信息是否合理，是否是数字，并检验最小值是否大于最大值以及最大值不能超过最小值的两倍
     *
     * @param maxs 输入的最大值
     * @param mins 输入的最小值
     * @return 提示语句，薪资无问题情况下返回为""
     */
    private String checkSalaryNum(String maxs, String mins) {
        if (UIStringUtils.isNullOrEmpty(maxs) || UIStringUtils.isNullOrEmpty(maxs)) {
            return "请输入完整薪资信息";
        }
        // Each value must be one to five digits, so at most 99999, which keeps parseInt and the
        // doubling below within int range; signs, decimals or spaces give the invalid-salary
        // message.
        Pattern pattern = Pattern.compile("[0-9]{1,5}");
        Matcher max = pattern.matcher(maxs);
        Matcher min = pattern.matcher(mins);
        if (max.matches() && min.matches()) {
            int maxnum = Integer.parseInt(maxs);
            int minnum = Integer.parseInt(mins);
            // Example: min 5000 with max 9000 passes; max 12000 fails because 10000 < 12000; max
            // 5000 fails the strictly-greater rule; min 0 fails against any positive max.
            if (minnum >= maxnum) {
                return "月薪最大值必须大于最小值";
            } else if (minnum * 2 < maxnum) {
                return "月薪最大值不可大于最小值的两倍";
            } else {
                return "";
            }
        } else {
            return "请输入正确的薪资";
        }
    }

    /**
     * 设置内容文字大小
     *
     * @param size 文字大小
     */
    private void setTextSize(float size) {
        min_salary.setTextSize(size);
        max_salary.setTextSize(size);
        discuss_personally_text.setTextSize(size);
        yuan.setTextSize(size);
        salary_tobe_decided.setTextSize(size);
    }

    enum SalaryState {
        DISCUSS_PERSONALLY,
        USER_DEFINED
    }
}
