package com.dortefen.bangjob.job.activity;

/**
 * 公司地址地图选择页：与 {@link JobAreaSelectorWithMapActivity} 是同一页面，
 * 传入 "vo"(JobAreaVo) 作为初始地址，选定后以 "resultVo" 返回。
 */
public class JobCompanyAddressMapActivity extends JobAreaSelectorWithMapActivity {
}
