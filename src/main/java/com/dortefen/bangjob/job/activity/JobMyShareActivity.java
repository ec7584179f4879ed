/*
 * Declares an activity type that adds nothing to RxActivity.
 */
package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.common.rx.view.RxActivity;

public class JobMyShareActivity extends RxActivity {
}
