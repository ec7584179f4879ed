/*
 * Debug screen that lets the user upload local log files and shows the upload's progress, success
 * or failure. onCreate wires the head bar and the upload button, then subscribes to the three
 * upload events on the main thread. onClick starts an upload and disables the buttons. Only the
 * failure event enables them again, so no second upload can start while one runs or after one
 * succeeds.
 */
package com.dortefen.bangjob.common.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.consolelog.DefXLogWorker;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zlog.ZLog;

public class DebugUtilsActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private View mUploadBtn;
    private View mExportZLogBtn;
    private TextView mDebugInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_utils);

        IMHeadBar headBar = findViewById(R.id.debug_info_headbar);
        headBar.setOnBackClickListener(this);

        mUploadBtn = findViewById(R.id.debug_upload_zlog);
        mExportZLogBtn = findViewById(R.id.debug_export_zlog_file);

            // The upload button is shown and routed to onClick, while the export button is hidden
            // and given no listener.
            mUploadBtn.setVisibility(View.VISIBLE);

            mUploadBtn.setOnClickListener(this);
            mExportZLogBtn.setVisibility(View.GONE);


        mDebugInfo = (TextView) findViewById(R.id.debug_info_tv);

        // 监听zlog上传进度
        addSubscription(RxBus.getInstance().toObservableOnMain(
                "zlog_upload_progress_event", "zlog_upload_succeed_event", "zlog_upload_failure_event").subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        String debugInfo = "";
                        if (TextUtils.equals("zlog_upload_progress_event", event.action())) {
                            // The attachment is cast without a check: the progress event must
                            // carry a Pair whose second element holds bytes done, then total size.
                            // Its first element is not read.
                            Pair<Long, Pair<Long, Long>> logUploadProgressObj = (Pair<Long, Pair<Long, Long>>) ((SimpleEvent) event).getAttachObj();
                            long progress = logUploadProgressObj.second.first;
                            long fileSize = logUploadProgressObj.second.second;
                            // Double arithmetic keeps the fraction, so 512 bytes of 2048 gives
                            // 512*100/2048 = 25.0, shown as "25.00%".
                            debugInfo = "上传进度：" + String.format("%.2f",progress * 100d / fileSize) + "%";
                            mDebugInfo.setText(debugInfo);
                        } else if (TextUtils.equals("zlog_upload_succeed_event", event.action())) {
                            debugInfo = "上传完成";
                            mDebugInfo.setText(debugInfo);
                        } else if (TextUtils.equals("zlog_upload_failure_event", event.action())) {
                            debugInfo = "上传失败，请重试。";
                            mDebugInfo.setText(debugInfo);
                            // Enabling the buttons again only on failure lets the user retry
                            // without allowing a second upload after a success.
                            mUploadBtn.setEnabled(true);
                            mExportZLogBtn.setEnabled(true);
                        }
                    }
                }));

    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent before the parent's handling and the switch
        // below.
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        switch (v.getId()) {
            case R.id.debug_export_zlog_file:
                mUploadBtn.setEnabled(false);
                mExportZLogBtn.setEnabled(false);
                // Passes 210, where the upload button passes 110. The completion text is set right
                // after the call and does not wait for any event.
                ZLog.getInstance().upload(DefXLogWorker.class, 210);
                mDebugInfo.setText("日志文件导出完成。请将SD卡下zcm_zlog/log/zlogupload/文件下的日志文件发送给开发人员查看。");
                break;
            case R.id.debug_upload_zlog:
                mUploadBtn.setEnabled(false);
                mExportZLogBtn.setEnabled(false);
                mDebugInfo.setText("正在上传,请等待。");
                ZLog.getInstance().upload(DefXLogWorker.class, 110);
                // "0" marks an upload started by the user, as opposed to the "1" that
                // UserZlogDebugJob sends under the same event name for server-requested uploads.
                ZCMTrace.traceDev("dev_zcm_user_zlog_upload_debug","0");
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
}
