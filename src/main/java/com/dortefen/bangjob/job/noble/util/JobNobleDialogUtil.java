package com.dortefen.bangjob.job.noble.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.job.noble.model.NobleLittlePackageVo;
import com.dortefen.bangjob.job.noble.model.NoblePopupInfoVo;
import com.dortefen.bangjob.job.noble.model.NobleUpLimitPackageVo;
import com.dortefen.bangjob.job.noble.task.GetNoblePopupInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;

/**
 * 贵族弹窗：按场景向服务端要弹窗信息，服务端说今天要弹时弹出；同一场景一次启动只弹一次，
 * 购买页关闭（EVENT_WEB_FINISH）后重新判断
 */
public class JobNobleDialogUtil {
    public static final String EVENT_WEB_FINISH = "job_noble_web_finish";

    private static final Set<String> shownTypes = new HashSet<>();
    private static Subscription webFinishSubscription;

    public static synchronized void openApp() {
        shownTypes.clear();
    }

    public static synchronized void initWebFinishEvent() {
        if (webFinishSubscription != null) {
            return;
        }
        webFinishSubscription = RxBus.getInstance().toObservableOnMain(EVENT_WEB_FINISH)
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        openApp();
                    }
                });
    }

    public static void isShowNobleDialog(Activity activity, String type) {
        if (activity == null || TextUtils.isEmpty(type)) {
            return;
        }
        synchronized (JobNobleDialogUtil.class) {
            if (shownTypes.contains(type)) {
                return;
            }
        }
        new GetNoblePopupInfoTask(type, "").exeForObservable().subscribe(new SimpleSubscriber<NoblePopupInfoVo>() {
            @Override
            public void onNext(NoblePopupInfoVo vo) {
                super.onNext(vo);
                if (vo == null || !NoblePopupInfoVo.IS_SHOW_YES.equals(vo.getIsTodayShow()) || activity.isFinishing()) {
                    return;
                }
                synchronized (JobNobleDialogUtil.class) {
                    if (!shownTypes.add(type)) {
                        return;
                    }
                }
                show(activity, vo);
            }
        });
    }

    private static void show(Activity activity, NoblePopupInfoVo vo) {
        String title;
        String message;
        String button;
        if (NoblePopupInfoVo.TYPE_UP_LIMIT.equals(vo.getType()) && vo.getUpLimitPackage() != null) {
            NobleUpLimitPackageVo pkg = vo.getUpLimitPackage();
            title = pkg.getTitle();
            message = pkg.getBottomDesc();
            button = pkg.getBtnDesc();
        } else if (vo.getLittlePackage() != null) {
            NobleLittlePackageVo pkg = vo.getLittlePackage();
            title = pkg.getTitle();
            message = pkg.getDesc();
            button = pkg.getBtnDesc();
        } else {
            return;
        }
        new IMAlert.Builder(activity).setEditable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(button) ? "知道了" : button, (v, which) -> {
                })
                .create().show();
    }
}
