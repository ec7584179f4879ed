/*
 * Restores a closed job. showOpenDialog asks the user to confirm, and on the positive button it
 * calls jobRecover. jobRecover runs JobPositionRecoverTask on the io scheduler, observes on the
 * main thread, and reports every outcome to the caller's subscriber as a ProxyEntity with action
 * "recover_job". Failures do not reach the caller's onError; they arrive through onNext carrying
 * error code 800001. The subscription is added to the caller's CompositeSubscription, so clearing
 * that composite cancels a pending recovery.
 */
package com.dortefen.client.module.job.detail.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.job.detail.task.JobPositionRecoverTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 职位管理的操作
 */
public class JobManagmentHelper {

  /**
   * 显示开启事件的弹窗
   */
  public void showOpenDialog(final Context context, final JobJobManagerListVo vo,
                             final CompositeSubscription rx,final SimpleSubscriber simpleSubscriber){
    IMAlertClickListener imAlertClickListener=new IMAlertClickListener(true,vo) {
      @Override
      protected void alertClick(View v, int which, Object obj) {
        super.alertClick(v, which, obj);
        // Only the positive button starts recovery; other buttons just run the listener's default
        // handling.
        if(which==DialogInterface.BUTTON_POSITIVE) {
          jobRecover(vo,rx,simpleSubscriber);
        }
      }
    };
    IMAlert.initializeAlert(context,
            "您的职位已关闭，如需修改请先恢复职位，是否操作恢复？", null, "恢复", "取消", null, imAlertClickListener);

  }

  /**
   * 职位恢复
   */
  public static void jobRecover(final JobJobManagerListVo vo, final CompositeSubscription rx,final SimpleSubscriber simpleSubscriber){
    // vo must be non-null, since its job id is read while the task is being built.
    Subscription subscription = new JobPositionRecoverTask(vo.getJobId()).exeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Wrapper02>(){
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // A request error becomes an ordinary onNext, so the caller handles success and failure in
        // one place by checking the error code.
        ProxyEntity returnEntity = new ProxyEntity();
        returnEntity.setAction("recover_job");
        returnEntity.setErrorCode(800001);
        simpleSubscriber.onNext(returnEntity);
      }

      @Override
      public void onNext(Wrapper02 model) {
        ProxyEntity returnEntity = new ProxyEntity();
        returnEntity.setAction("recover_job");
        try {
          returnEntity.setData(model.resultmsg);
          // Any nonzero resultcode marks failure, while the data still carries resultmsg so the
          // caller can show the server text.
          if (model.resultcode != 0) {
            returnEntity.setErrorCode(800001);
          }
        } catch (Exception e) {
          returnEntity.setErrorCode(800001);
          e.printStackTrace();
        } finally {
          simpleSubscriber.onNext(returnEntity);
        }
      }
    });
    // Tying the subscription to the caller's composite lets the caller's lifecycle cancel the
    // request.
    rx.add(subscription);
  }
}
