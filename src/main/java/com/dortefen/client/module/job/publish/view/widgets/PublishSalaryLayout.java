/*
 * Edits a monthly salary range with two EditTexts for the minimum and maximum, plus a checkbox
 * that switches to a negotiable mode. setState keeps the state field, the widgets' visibility and
 * the checkbox in step. The checkbox listener calls setState, and setState in turn calls
 * setChecked. setSalary parses a "min-max" string into the fields. getSalary builds that string
 * back. checkSalary validates the range before it is used and returns an error message, or an
 * empty string when the input is acceptable. Every field and focus event is also sent as a trace
 * tagged with the new-user flag.
 */
package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.v2.utils.UIStringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布职位月薪组合视图
 */
public class PublishSalaryLayout extends LinearLayout {
    /**
     * Read at each trace call and sent as "0" when true and "1" when false, so it only affects
     * events fired after it is set.
     */
    private boolean mIsNewUserGuide;

    enum SalaryState {
        DISCUSS_PERSONALLY, USER_DEFINED
    }

    private EditText min_salary, max_salary;
    private CheckBox salary_tobe_decided;
    private TextView discuss_personally_text, yuan;
    private ImageView arrow;
    /**
     * Stays null until setSalary or the checkbox sets it. While it is null, getSalary and
     * checkSalary treat the salary as user-defined and read the two fields.
     */
    private SalaryState state;

    /**
     * Overwritten by getSalary on every user-defined read. In negotiable mode getSalary returns
     * the marker directly and does not use this field.
     */
    private String salaryID;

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
        min_salary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(PageInfo.get(getContext()), "zcmxk_zhiweibianji_djyxsrl_click",
                        mIsNewUserGuide ? "0" : "1");

            }
        });
        // Gaining focus reports the same event as a click, so focus that arrives without a tap is
        // recorded too.
        min_salary.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ZCMTrace.trace(PageInfo.get(getContext()), "zcmxk_zhiweibianji_djyxsrl_click",
                            mIsNewUserGuide ? "0" : "1");
                }
            }
        });
        max_salary = (EditText) findViewById(R.id.max_salary);
        max_salary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(PageInfo.get(getContext()), "zcmxk_zhiweibianji_djyxsrl_click",
                        mIsNewUserGuide ? "0" : "1");
            }
        });
        max_salary.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ZCMTrace.trace(PageInfo.get(getContext()), "zcmxk_zhiweibianji_djyxsrl_click",
                            mIsNewUserGuide ? "0" : "1");
                }
            }
        });
        salary_tobe_decided = findViewById(R.id.salary_tobe_decided);
        discuss_personally_text = findViewById(R.id.discuss_personally_text);
        arrow = (ImageView) findViewById(R.id.arrow);
        yuan = (TextView) findViewById(R.id.yuan);

        // Fires on user toggles and also when setState calls setChecked with a different value.
        // The nested setState then calls setChecked with the value already set, which does not
        // fire again, so there is no loop.
        salary_tobe_decided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ZCMTrace.trace(PageInfo.get(getContext()), "zcm_normal_publish_salary_view_neg_btn_clk"
                        , mIsNewUserGuide ? "0" : "1");
                if (isChecked)
                    setState(SalaryState.DISCUSS_PERSONALLY);
                else
                    setState(SalaryState.USER_DEFINED);
            }
        });

        // Reads an integer attribute named text_size with no namespace. The default of -1 means
        // the attribute is absent, and the text size is then left unchanged.
        if (attrs != null) {
            // 自定义控件的时候 使用相应的属性设置
            int _text_size = attrs.getAttributeIntValue(null, "text_size", -1);
            if (_text_size != -1) {
                setTextSize(_text_size);
            }
        }
    }

    /**
     * Empty, null, or containing 面议 switches to negotiable mode. "3000-5000" fills min 3000 and
     * max 5000 and switches to user-defined mode. "3000", with no dash, falls to negotiable mode.
     */
    public void setSalary(String salary) {
        if (UIStringUtils.isNullOrEmpty(salary) || salary.contains("面议")) {
            salaryID = "面议-面议";
            setState(SalaryState.DISCUSS_PERSONALLY);
            return;
        }
        if (salary.contains("-")) {
            // split drops trailing empty strings, so "3000-" gives one element and becomes
            // negotiable. "1-2-3" keeps only the first two parts.
            String[] months = salary.split("-");
            if (months != null && months.length >= 2) {
                min_salary.setText(months[0]);
                max_salary.setText(months[1]);
                setState(SalaryState.USER_DEFINED);
            } else {
                setState(SalaryState.DISCUSS_PERSONALLY);
            }
        } else {
            setState(SalaryState.DISCUSS_PERSONALLY);
        }
    }

    /**
     * Negotiable mode always returns the marker, whatever the fields contain. Otherwise the raw
     * field text is joined, for example "3000-5000", with no validation, so checkSalary should be
     * called first.
     */
    public String getSalary() {
        if (state == SalaryState.DISCUSS_PERSONALLY) {
            return "面议-面议";
        } else {
            salaryID = min_salary.getText() + "-" + max_salary.getText();
        }
        return salaryID;
    }

    /**
     * Negotiable mode hides both inputs, the arrow and the unit label and shows the negotiable
     * text. User-defined mode does the reverse. The checkbox text colour and checked state follow
     * the mode.
     */
    private void setState(SalaryState state) {
        switch (state) {
            case DISCUSS_PERSONALLY:
                this.state = SalaryState.DISCUSS_PERSONALLY;
                discuss_personally_text.setVisibility(View.VISIBLE);
                min_salary.setVisibility(View.GONE);
                max_salary.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
                yuan.setVisibility(View.GONE);
                salary_tobe_decided.setTextColor(Color.parseColor("#303740"));
                salary_tobe_decided.setChecked(true);
                break;
            case USER_DEFINED:
                this.state = SalaryState.USER_DEFINED;
                discuss_personally_text.setVisibility(View.GONE);
                min_salary.setVisibility(View.VISIBLE);
                max_salary.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                yuan.setVisibility(View.VISIBLE);
                salary_tobe_decided.setTextColor(Color.parseColor("#96A4B5"));
                salary_tobe_decided.setChecked(false);
                break;
        }
    }

    /**
     * Returns an empty string in negotiable mode. If either field is empty it asks for the salary.
     * Otherwise it checks the numbers, passing max first and min second.
     */
    public String checkSalary() {
        if (state == SalaryState.DISCUSS_PERSONALLY)
            return "";
        if (min_salary.getText().toString().equals("") || max_salary.getText().toString().equals("")) {
            return "请输入月薪";
        } else {
            return checkSalaryNum(max_salary.getText().toString(),
                    min_salary.getText().toString());
        }
    }

    private String checkSalaryNum(String max, String min) {
        if (UIStringUtils.isNullOrEmpty(max) || UIStringUtils.isNullOrEmpty(min)) {
            return "请输入完整薪资信息";
        }

        // matches() must cover the whole string, so only 1 to 5 plain digits pass. That caps each
        // value at 99999, keeps parseInt and the doubling below inside int range, and rejects
        // signs, decimals and spaces.
        Pattern pattern = Pattern.compile("[0-9]{1,5}");
        Matcher maxMatcher = pattern.matcher(max);
        Matcher minMatcher = pattern.matcher(min);

        if (!maxMatcher.matches() || !minMatcher.matches()) {
            return "请输入正确的薪资";
        } else {
            int maxInt = Integer.parseInt(max);
            int minInt = Integer.parseInt(min);

            // For example, min 3000 and max 5000 passes, because 6000 is not below 5000. Min 3000
            // and max 7000 fails the two-times rule. Min 5000 and max 5000 fails here.
            if (minInt >= maxInt) {
                return "月薪最大值必须大于最小值";
            }

            if (minInt * 2 < maxInt) {
                return "月薪最大值不可大于最小值的两倍";
            }

            return "";
        }
    }

    /**
     * Applies one size to both inputs, the negotiable text, the unit label and the checkbox. The
     * arrow is an image and is not resized.
     */
    private void setTextSize(float textSize) {
        min_salary.setTextSize(textSize);
        max_salary.setTextSize(textSize);
        discuss_personally_text.setTextSize(textSize);
        yuan.setTextSize(textSize);
        salary_tobe_decided.setTextSize(textSize);
    }

    /**
     * Affects only traces fired after this call, since each listener reads the flag at event time.
     */
    public void setIsNewUserGuide(boolean isNewUserGuide) {
        this.mIsNewUserGuide = isNewUserGuide;
    }
}
