/*
 * Shows a preview of a job poster: a template background image with up to two job cards laid over
 * it, each of which gets a QR code fetched from the server. The caller hands over the template and
 * jobs as WeakCache keys in the intent, and onCreate pops them back, closing the page if the
 * template, its setting or both jobs are missing. initView must run before binding because it
 * creates the two holders and sizes the image. loadQR then requests QR data for the joined info
 * ids and sends each result to the holder whose job id matches, and onDestroy releases that
 * request.
 */
package com.dortefen.bangjob.job.poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.holder.PosterJobViewHolder;
import com.dortefen.bangjob.job.poster.task.GetPosterQRTaskV2;
import com.dortefen.bangjob.job.poster.vo.PosterJobVo;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.bangjob.job.poster.vo.QRVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.WeakCache;

public class JobPosterPreviewActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * These extras carry the keys returned by WeakCache.put, not the objects themselves; onCreate
     * pops each key back into its field.
     */
    public static final String EXTRA_TEMPLATE = "extra_template";
    public static final String EXTRA_JOB_0 = "extra_job0";
    public static final String EXTRA_JOB_1 = "extra_job1";
    private PosterJobViewHolder jobHolder0;
    private PosterJobViewHolder jobHolder1;
    private PosterTemplateVo templateVo;
    private PosterJobVo job0;
    private PosterJobVo job1;
    private SimpleDraweeView imgPoster;
    private View layoutPosterJobs;
    /**
     * Kept as a field so onDestroy can unsubscribe from the QR request.
     */
    private SimpleSubscriber<QRVo> qrSubscriber;

    /**
     * Does nothing when the template or its setting is null or both jobs are null, the same test
     * onCreate repeats; a null job simply gets no extra.
     */
    public static void start(Activity activity, PosterTemplateVo templateVo, PosterJobVo job0, PosterJobVo job1) {
        if (templateVo != null && templateVo.setting != null && (job0 != null || job1 != null)) {
            Intent intent = new Intent(activity, JobPosterPreviewActivity.class);
            intent.putExtra(EXTRA_TEMPLATE, WeakCache.put(templateVo));
            if (job0 != null) {
                intent.putExtra(EXTRA_JOB_0, WeakCache.put(job0));
            }
            if (job1 != null) {
                intent.putExtra(EXTRA_JOB_1, WeakCache.put(job1));
            }
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        templateVo = (PosterTemplateVo) WeakCache.pop(intent, EXTRA_TEMPLATE);
        job0 = (PosterJobVo) WeakCache.pop(intent, EXTRA_JOB_0);
        job1 = (PosterJobVo) WeakCache.pop(intent, EXTRA_JOB_1);
        // The objects are checked again here because the intent carries only keys; if a required
        // one cannot be popped, the page closes before any view is built.
        if (templateVo == null || templateVo.setting == null || (job0 == null && job1 == null)) {
            finish();
            return;
        }
        initView();
        imgPoster.setImageURI(templateVo.imageurl);
        jobHolder0.setSetting(templateVo.setting);
        // Both holders are bound even when one job is null, with 0 or 1 as the slot index; the
        // holders' data is what loadQR later matches QR results against.
        jobHolder0.onBind(job0, 0);
        jobHolder1.setSetting(templateVo.setting);
        jobHolder1.onBind(job1, 1);
        loadQR();

        ZCMTrace.trace(pageInfo(), "zcm_poster_preview_page_create");
    }

    private void initView() {
        setContentView(R.layout.activity_job_poster_preview);
        IMHeadBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);
        imgPoster = findViewById(R.id.img_poster);
        jobHolder0 = new PosterJobViewHolder(findViewById(R.id.layout_job_poster_job_0));
        jobHolder1 = new PosterJobViewHolder(findViewById(R.id.layout_job_poster_job_1));
        layoutPosterJobs = findViewById(R.id.layout_poster_jobs);

        // Scale the poster from a 1125-wide layout to the screen width
        int screenwidth = ScreenUtils.getWidthPixels(this);
        // Worked example on a 1080 px wide screen: 1080*2733/1125 = 2623 px image height, and
        // 1080*900/1125 = 864 px top margin for the job area; integer division truncates both.
        int imgHeight = screenwidth * 2733 / 1125;
        int jobsMarginTop = screenwidth * 900 / 1125;

        ViewGroup.LayoutParams imgParams = imgPoster.getLayoutParams();
        imgParams.width = screenwidth;
        imgParams.height = imgHeight;

        ((ViewGroup.MarginLayoutParams) layoutPosterJobs.getLayoutParams()).topMargin = jobsMarginTop;
        // The job area is at least as tall as the part of the image below its top margin, less
        // 140dp, e.g. 2623 - 864 - dp2px(140) on the screen above.
        layoutPosterJobs.setMinimumHeight(imgHeight - jobsMarginTop - ScreenUtils.dp2px(this, 140));
    }

    private void loadQR() {
        String infoids = getInfoIds();
        GetPosterQRTaskV2 task = new GetPosterQRTaskV2(infoids);
        qrSubscriber = new SimpleSubscriber<QRVo>() {
            @Override
            public void onError(Throwable e) {
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(QRVo qrVo) {
                // Each QR item is matched to a holder by comparing the holder's infoid, turned
                // into a string, with item.infoId, so one item can update neither, one or both
                // holders; a non-empty icon marks the matching holder with setGjIcon before its QR
                // image is fetched.
                if (qrVo != null && qrVo.qrcodeResult != null) {
                    for (QRVo.QRData item : qrVo.qrcodeResult) {
                        if (!TextUtils.isEmpty(item.icon)) {
                            if (jobHolder0.getData() != null
                                    && TextUtils.equals(jobHolder0.getData().getInfoid() + "", item.infoId)) {
                                jobHolder0.setGjIcon();
                            }
                            if (jobHolder1.getData() != null
                                    && TextUtils.equals(jobHolder1.getData().getInfoid() + "", item.infoId)) {
                                jobHolder1.setGjIcon();
                            }
                        }
                        // Every item's url is downloaded, whether or not it matched a holder.
                        // Unsubscribing in onDestroy stops only the QR request, so both download
                        // callbacks check isFinishing before touching the views.
                        FrescoUtils.download(item.url, new FrescoUtils.DownloadListener() {
                            @Override
                            public void onSuccess(String url, Bitmap bitmap) {
                                if (JobPosterPreviewActivity.this.isFinishing()) {
                                    return;
                                }
                                PosterJobVo data0 = jobHolder0.getData();
                                PosterJobVo data1 = jobHolder1.getData();
                                String infoId = item.infoId;
                                if (data0 != null && TextUtils.equals(data0.getInfoid() + "", infoId)) {
                                    jobHolder0.bindQrCode(bitmap);
                                }
                                if (data1 != null && TextUtils.equals(data1.getInfoid() + "", infoId)) {
                                    jobHolder1.bindQrCode(bitmap);
                                }
                            }

                            @Override
                            public void onFail(String url) {
                                if (JobPosterPreviewActivity.this.isFinishing()) {
                                    return;
                                }
                                // A toast is shown once for each item whose image fails to
                                // download.
                                IMCustomToast.showFail(mContext, "获取二维码失败");
                            }
                        });
                    }
                }
            }
        };
        task.exeForObservable().subscribe(qrSubscriber);
    }

    /**
     * Builds the infoids parameter: both ids as "id0,id1" (e.g. 123 and 456 give "123,456"), the
     * single id when only one job is set, or an empty string when neither is.
     */
    private String getInfoIds() {
        if (job0 != null && job1 != null) {
            return String.format("%d,%d", job0.getInfoid(), job1.getInfoid());
        } else {
            if (job0 != null) {
                return String.valueOf(job0.getInfoid());
            } else if (job1 != null) {
                return String.valueOf(job1.getInfoid());
            }
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // qrSubscriber is still null if onCreate finished early, before loadQR ran.
        if (qrSubscriber != null) {
            qrSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }
}
