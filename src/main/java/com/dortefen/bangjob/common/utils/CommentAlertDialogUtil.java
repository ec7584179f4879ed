/*
 * Shows a rating prompt and routes the answer. A good answer opens the app's store page, a bad
 * answer opens a feedback web page, and cancel only closes the prompt. popCommentView records a
 * show count through JobTalentProxy and builds the dialog with a custom layout. It then gives one
 * shared listener to all three buttons. Each click is traced through ZCMTrace and then cancels the
 * dialog. The good and bad answers also call closeCommentDialogShow before the dialog closes.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CommentAlertDialogUtil {
    public static void popCommentView(final Activity context, final PageInfo pageInfo) {
        if (context == null)
            return;

        final AlertDialog alertDialog = new AlertDialog.Builder(context,
                R.style.alert_style).create();
        try {
            // The show count is saved only while the activity is still alive, but the dialog is
            // still shown either way.
            if(!context.isFinishing()){
                JobTalentProxy.saveCommentShowTimes();
            }
            // show comes before setContentView and the button lookups, so the dialog's window
            // exists when its content is replaced by the custom layout.
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.dialog_comment);
            Button goodButton = (Button) window.findViewById(R.id.comment_dialog_good_button);
            Button badButton = (Button) window.findViewById(R.id.comment_dialog_bad_button);
            Button cancelButton = (Button) window.findViewById(R.id.comment_dialog_cancel_button);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    switch (v.getId()) {
                        case R.id.comment_dialog_good_button:
                            showMarkView(context, pageInfo);
                            JobTalentProxy.closeCommentDialogShow();
                            ZCMTrace.trace(pageInfo, "bjob_comment_dialog_good_click");
                            break;
                        case R.id.comment_dialog_bad_button:
                            showFeedBackView(context);
                            JobTalentProxy.closeCommentDialogShow();
                            ZCMTrace.trace(pageInfo, "bjob_comment_dialog_bad_click");
                            break;
                        case R.id.comment_dialog_cancel_button:
                            // Cancel falls through to default, so it only records its trace before
                            // the shared cancel below.
                            ZCMTrace.trace(pageInfo, "bjob_comment_dialog_cancel_click");
                      default:
                          break;
                    }
                    // Runs after every branch, so any button click closes the dialog.
                    alertDialog.cancel();
                }
            };
            goodButton.setOnClickListener(listener);
            badButton.setOnClickListener(listener);
            cancelButton.setOnClickListener(listener);
        } catch (Exception e) {
            Logger.td("CommentAlertDialogUtil"," mBusyDialog.show() error");
        }
    }


    public static void showMarkView(Activity context, PageInfo pageInfo) {
        // The trace is recorded before the store is opened, so it counts attempts even when no
        // store app exists.
        ZCMTrace.trace(pageInfo, "bjob_comment_dialog_show");
        try {
            Uri uri = Uri.parse("market://details?id=" + ServiceProvider.getService(IProductFlavorConfig.class).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when starting the store intent throws, for example when no app handles
            // market URIs; a failure toast is shown instead.
            IMCustomToast.makeText(context, context.getResources().getString(R.string.no_mark_app_msg), IMCustomToast.TYPE_FAIL).show();
        }
    }

    public static void showFeedBackView(Activity context) {
        // Opens the feedback page in the shared web view activity, with its title taken from
        // string resources.
        CommonWebViewActivity.startActivity(context, context.getString(R.string.setting_response_title),
                "https://help.example/feedback?siteId=5502&templateId=9513&terminal=M&sourceType=zcmm-*-*-*");
    }

}
