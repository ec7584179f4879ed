/*
 * A salary input for job publishing that switches between a negotiable state and a minimum-maximum
 * range. The checkbox listener and setSalary both go through setState, which shows or hides the
 * range fields and keeps the checkbox in step. The resulting state field then decides what
 * getSalary returns and whether checkSalary validates the numbers. Callers load a value with
 * setSalary, get an empty message from checkSalary when the input is acceptable, and then read the
 * "min-max" string with getSalary.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishSalaryLayout extends IMLinearLayout {

    private EditText min_salary;
    private EditText max_salary;
    private TextView discuss_personally_text;
    private ImageView arrow;
    private TextView yuan;
    private CheckBox salary_tobe_decided;

    /**
     * Starts null. Until setSalary or a checkbox toggle sets it, getSalary and checkSalary take
     * the range branch, because they only compare against DISCUSS_PERSONALLY.
     */
    private SalaryState state;
    private String salaryID;

    enum SalaryState{
        DISCUSS_PERSONALLY,
        USER_DEFINED

    }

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
        // Inflates with attach set to true, so the children become part of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.job_publish_salary_layout, this, true);

        min_salary = (EditText) findViewById(R.id.min_salary);
        max_salary = (EditText) findViewById(R.id.max_salary);
        salary_tobe_decided = (CheckBox) findViewById(R.id.salary_tobe_decided);
        discuss_personally_text = (TextView) findViewById(R.id.discuss_personally_text);
        arrow = (ImageView) findViewById(R.id.arrow);
        yuan = (TextView) findViewById(R.id.yuan);

        // The listener and setState call each other. CompoundButton only notifies when the checked
        // value actually changes, so the setChecked call inside setState does not loop back here.
        salary_tobe_decided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setState(SalaryState.DISCUSS_PERSONALLY);
                }else{
                    setState(SalaryState.USER_DEFINED);
                }
            }
        });

        if (attrs != null) {
            // Reads an integer text_size attribute with no namespace. The default -1 means the
            // attribute is absent, and the sizes are then left unchanged.
            int textSize = attrs.getAttributeIntValue(null, "text_size", -1);
            if (textSize != -1) {
                setTextSize(textSize);
            }
        }
    }

    public void setSalary(String salary){
        // Null, empty, or any text containing 面议 selects the negotiable state and records the
        // 面议-面议 marker.
        if (StringUtils.isNullOrEmpty(salary) || salary.contains("面议")) {
            salaryID = "面议-面议";
            setState(SalaryState.DISCUSS_PERSONALLY);
        }else if(salary.contains("-")){
            // The -1 limit keeps trailing empty parts, so code[1] exists whenever a dash is
            // present. "3000-5000" fills 3000 and 5000, and "3000-" fills 3000 with an empty max.
            // Any parts after a second dash are ignored.
            String[] code = salary.split("-", -1);
            min_salary.setText(code[0]);
            max_salary.setText(code[1]);
            setState(SalaryState.USER_DEFINED);
        }else{
            // Text with no dash, such as "3000", also falls back to the negotiable state, without
            // filling the fields or setting salaryID.
            setState(SalaryState.DISCUSS_PERSONALLY);
        }
    }

    /**
     * Returns the marker in the negotiable state. Otherwise it joins the raw field texts with a
     * dash, e.g. 3000 and 5000 give "3000-5000". Nothing is validated here, so checkSalary should
     * be called first.
     */
    public String getSalary(){
        String salary = "面议-面议";
        if( state == SalaryState.DISCUSS_PERSONALLY){
            salary = "面议-面议";
        }else{
            salaryID = min_salary.getText()+"-"+max_salary.getText();
            salary = salaryID;
        }
        return salary;
    }

    /**
     * The only place state is written. Each branch shows one set of views, hides the other, and
     * sets the checkbox colour and checked value to match.
     */
    private void setState(SalaryState stateCode){
        switch (stateCode){
            case DISCUSS_PERSONALLY:
                state = SalaryState.DISCUSS_PERSONALLY;
                discuss_personally_text.setVisibility(View.VISIBLE);
                min_salary.setVisibility(View.GONE);
                max_salary.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
                yuan.setVisibility(View.GONE);
                salary_tobe_decided.setTextColor(Color.parseColor("#333333"));
                salary_tobe_decided.setChecked(true);
                break;
            case USER_DEFINED:
                state = SalaryState.USER_DEFINED;
                discuss_personally_text.setVisibility(View.GONE);
                min_salary.setVisibility(View.VISIBLE);
                max_salary.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                yuan.setVisibility(View.VISIBLE);
                salary_tobe_decided.setTextColor(Color.parseColor("#999999"));
                salary_tobe_decided.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty message for the negotiable state or a valid range, and a prompt otherwise.
     * A blank field is reported before any numeric check runs.
     */
    public String checkSalary(){
        if(state == SalaryState.DISCUSS_PERSONALLY){
            return "";
        }else if(min_salary.getText().toString().equals("") || max_salary.getText().toString().equals("")){
            return "请输入月薪";
        }else{
            return checkSalaryNum(max_salary.getText().toString(), min_salary.getText().toString());
        }
    }

    private String checkSalaryNum(String max, String min) {
        if (StringUtils.isNullOrEmpty(max) || StringUtils.isNullOrEmpty(max)) {
            return "请输入完整薪资信息";
        }
        // Only one to five digits are allowed, so the largest value, 99999, cannot overflow
        // parseInt. Leading zeros such as 00500 are accepted.
        Pattern exp = Pattern.compile("[0-9]{1,5}");
        Matcher m1 = exp.matcher(max);
        Matcher m2 = exp.matcher(min);
        if (!(m1.matches() && m2.matches())) {
            return "请输入正确的薪资";
        } else {

            int max_num = Integer.parseInt(max);
            int min_num = Integer.parseInt(min);
            // The max must exceed the min and be at most double it. For example, 3000 and 6000
            // pass, 3000 and 6001 fail, and 5000 and 5000 fail.
            if (min_num >= max_num) {
                return "月薪最大值必须大于最小值";
            } else if (min_num*2 < max_num) {
                return "月薪最大值不可大于最小值的两倍";
            } else {
                return "";
            }
        }
    }

    /**
     * The size goes to TextView.setTextSize(float), which reads it in scaled pixels. The arrow
     * image is left as it is.
     */
    private void setTextSize(float size) {
        min_salary.setTextSize(size);
        max_salary.setTextSize(size);
        discuss_personally_text.setTextSize(size);
        yuan.setTextSize(size);
        salary_tobe_decided.setTextSize(size);
    }
}
