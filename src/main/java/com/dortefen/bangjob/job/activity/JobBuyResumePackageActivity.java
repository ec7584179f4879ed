package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.R;

/**
 * 简历套餐购买页：打开 buy_page_url 指向的支付页
 */
public class JobBuyResumePackageActivity extends JobCateringPayWebActivity {

    @Override
    protected int titleRes() {
        return R.string.job_buy_resume_package_title;
    }
}
