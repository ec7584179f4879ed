/*
 * Wraps an IMAlert that shows msg as its title with a "确定" button and a "更多刷新" button; the latter
 * opens the quality-refresh flow for infoid through BusinessProductHelper and then closes the
 * alert.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class JobJobRefreshDlg {
    private Context context;
    private String infoid;
    private String msg;

    /**
     * Built in the constructor, so show and dismiss may be called right after construction.
     */
    private Dialog realDlg;

    private PageInfo pageInfo;

    public JobJobRefreshDlg(Context context, String infoid, String msg, PageInfo pageInfo) {
        this.context = context;
        this.infoid = infoid;
        this.msg = msg;
        this.pageInfo = pageInfo;
        initDialog();
    }

    public void show() {
        realDlg.show();
    }

    public void dismiss() {
        realDlg.dismiss();
    }

    private void initDialog() {
        realDlg = new IMAlert.Builder(context)
                .setEditable(false)
                .setTitle(msg)
                .setNegativeButton("确定", null)
                .setPositiveButton("更多刷新", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        doMoreRefreshClick();
                    }
                }).create();
    }

    private void doMoreRefreshClick() {
        // The refresh flow is started with the context given at construction, before the alert is
        // closed.
        BusinessProductHelper.simpleGoQualityRefresh(context, infoid);
        dismiss();
    }
}
