/*
 * Marks a delivery's video as suitable or unsuitable on the server, then runs the follow-up UI the
 * server response asks for, and returns a Single<Boolean> to the caller. Both public paths send
 * the mark through callAIVideoSetSuitableTask. That method posts the request off the main thread;
 * on code 0 it shows a toast and broadcasts an AiVIdeoMarkedEvent, and it turns any other code
 * into an error. A suitable mark then either opens the response's actionUrl or shows
 * AiReceiveResumeCallDialog and waits for it. An unsuitable mark first collects reasons in
 * AIVideoSetUnSuitDialog, then opens actionUrl or shows up to two reason dialogs in turn. Errors
 * are shown as a tip and end as false instead of reaching the subscriber.
 */
package com.dortefen.jobb.information.interview.view.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.interview.events.AiVIdeoMarkedEvent;
import com.dortefen.jobb.information.interview.listener.SuitableNextListener;
import com.dortefen.jobb.information.interview.task.AIVideoSetSuitableTask;
import com.dortefen.jobb.information.interview.view.dialog.AIVideoSetUnSuitDialog;
import com.dortefen.jobb.information.interview.view.dialog.AiInappropriateReasonDialog;
import com.dortefen.jobb.information.interview.view.dialog.AiRangeSelectionDialog;
import com.dortefen.jobb.information.interview.view.dialog.AiReceiveResumeCallDialog;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.vo.AiVideoMarkResultVo;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <summary>AI视频标记管理</summary>
 */
public class AISetSuitableHelper {
    private static final String TAG = "AISetSuitableHelper";

    /**
     * Same as the three-argument form, with false for the autoplay flag that goes into the
     * broadcast result.
     */
    public static Single<Boolean> setSuitable(Context context, String deliverid) {
       return setSuitable(context,deliverid,false);
    }
    public static Single<Boolean> setSuitable(Context context, String deliverid,boolean autoPlayNextVideoForStatusChange) {
        // A missing context or delivery id ends at once with false, and no request is sent.
        if (context == null || TextUtils.isEmpty(deliverid)) {
            return Single.just(false);
        }
        // Suitable marks are sent as state 1 with an empty tag list, so the broadcast result
        // carries no reason list.
        return callAIVideoSetSuitableTask(deliverid, 1, new ArrayList<AIVideoPlayerVo.SuitTagBean>(),autoPlayNextVideoForStatusChange)
                .flatMap(new Function<AiInappropriateReasonBean, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(AiInappropriateReasonBean aiInappropriateReasonBean) throws Exception {
                        return handlerSuit(context, deliverid, aiInappropriateReasonBean);
                    }
                }).onErrorReturnItem(false);
    }

    public static Single<Boolean> setUnSuitable(Context context, String infoId,
                                                String deliverid,
                                                List<AIVideoPlayerVo.SuitTagBean> selectedTags) {
        return setUnSuitable(context,infoId,deliverid,selectedTags,false);
    }

    /**
     * Unlike setSuitable, nothing is sent until the user confirms reasons in
     * AIVideoSetUnSuitDialog.
     */
    public static Single<Boolean> setUnSuitable(Context context, String infoId,
                                                String deliverid,
                                                List<AIVideoPlayerVo.SuitTagBean> selectedTags,boolean autoPlayNextVideoForStatusChange) {
        if (context == null || TextUtils.isEmpty(deliverid)) {
            return Single.just(false);
        }
        // Single.create is lazy, so the dialog appears only on subscription. Posting to the main
        // looper lets the caller subscribe from any thread while the dialog is still built on the
        // main thread.
        return Single.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
            AIVideoSetUnSuitDialog.showDialog(context, selectedTags, new SuitableNextListener() {
                @Override
                public void suitableCheckOnClick() {
                }

                @Override
                public void noSuitableCheckOnClick() {
                }

                @Override
                public void sendReportOnClick(boolean needStatsSuccess, List<AIVideoPlayerVo.SuitTagBean> reason) {
                    callAIVideoSetSuitableTask(deliverid, 2, reason,autoPlayNextVideoForStatusChange).flatMap(new Function<AiInappropriateReasonBean, Single<Boolean>>() {
                                @Override
                                public Single<Boolean> apply(AiInappropriateReasonBean bean) throws Exception {
                                    return handlerUnSuit(context, infoId, deliverid, bean);
                                }
                            }).onErrorReturnItem(false)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean result) throws Exception {
                                    // After the first onSuccess the emitter counts as disposed, so
                                    // this check also drops a second result, for example if the
                                    // dialog is closed after the report was sent.
                                    if (!emitter.isDisposed()) {
                                        emitter.onSuccess(result);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(throwable);
                                    }
                                }
                            });
                }

                @Override
                public void onDialogClose() {
                    // Closing the reason dialog without sending ends the Single with false.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(false);
                    }
                }
            });
        }));
    }

    /**
     * The response's actionUrl takes priority. If it is present, the router opens it and the
     * result is true without any dialog. Otherwise the result comes from the phone dialog.
     */
    private static Single<Boolean> handlerSuit(Context context, String deliverid, AiInappropriateReasonBean aiInappropriateReasonBean) {
        if (context == null || TextUtils.isEmpty(deliverid) || aiInappropriateReasonBean == null) {
            return Single.just(false);
        }
        if (!TextUtils.isEmpty(aiInappropriateReasonBean.actionUrl)) {
            ZPRouterProvider.INSTANCE.jump(context, aiInappropriateReasonBean.actionUrl);
            return Single.just(true);
        }
        return getResumePhone(context, deliverid);
    }

    private static Single<Boolean> handlerUnSuit(Context context, String infoId, String deliverid, AiInappropriateReasonBean aiInappropriateReasonBean) {
        if (null == aiInappropriateReasonBean) {
            return Single.just(false);
        }
        // As in handlerSuit, a non-empty actionUrl wins and skips the reason dialogs.
        if (!TextUtils.isEmpty(aiInappropriateReasonBean.actionUrl)) {
            ZPRouterProvider.INSTANCE.jump(context, aiInappropriateReasonBean.actionUrl);
            return Single.just(true);
        }

        if (ArrayUtils.notEmpty(aiInappropriateReasonBean.popWindowResList)) {
            return showInappropriateReasonDialogs(context, aiInappropriateReasonBean.popWindowResList, infoId, deliverid);
        }

        // No actionUrl and no pop-up list means the mark is complete, so the result is true.
        return Single.just(true);
    }

    private static Single<AiInappropriateReasonBean> callAIVideoSetSuitableTask(final String deliverid,
                                                                                final int suitableState,
                                                                                final List<AIVideoPlayerVo.SuitTagBean> tags,
                                                                                final boolean autoPlayNextVideo) {
        // The request runs on the io scheduler, and the result is handled on the main thread, so
        // the toast and the RxBus post run there.
        return new AIVideoSetSuitableTask(deliverid, suitableState, tags).method("POST").exec()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<IBaseResponse<AiInappropriateReasonBean>, ObservableSource<AiInappropriateReasonBean>>() {
                    @Override
                    public ObservableSource<AiInappropriateReasonBean> apply(IBaseResponse<AiInappropriateReasonBean> response) throws Exception {
                        // Only code 0 counts as success; any other code goes to the error branch
                        // below.
                        boolean stats = response.getCode() == 0;
                        if (stats) {
                            ZPToast.showToast("标记成功");
                            AiInappropriateReasonBean data = response.getData();
                            AiVideoMarkResultVo aiVideoMarkResultVo = new AiVideoMarkResultVo();
                            aiVideoMarkResultVo.deliverid = deliverid;
                            aiVideoMarkResultVo.suitableState = suitableState;
                            // reasonList is set only when tags were given. Tags keyed "manual" are
                            // left out, so the tags [{key "manual"}, {key "a", text "X"}] give
                            // reasonList ["X"].
                            if (ArrayUtils.notEmpty(tags)) {
                                aiVideoMarkResultVo.reasonList = new ArrayList<>();
                                for (AIVideoPlayerVo.SuitTagBean tag : tags) {
                                    if (!"manual".equals(tag.key)) {
                                        aiVideoMarkResultVo.reasonList.add(tag.text);
                                    }
                                }
                            }
                            // The caller's autoplay flag reaches subscribers of the event as
                            // playAnimation.
                            aiVideoMarkResultVo.playAnimation = autoPlayNextVideo;
                            AiVIdeoMarkedEvent aiVIdeoMarkedEvent = new AiVIdeoMarkedEvent(aiVideoMarkResultVo);
                            RxBus.getInstance().postEvent(aiVIdeoMarkedEvent);
                            // A success without data goes on as one with no actionUrl and no reason list.
                            return Observable.just(data != null ? data : new AiInappropriateReasonBean());
                        }

                        // Other codes fail with the server's message, which the error tip shows.
                        return Observable.error(new ServerApiException(response.getCode(), response.getMessage()));
                    }
                }).firstOrError().doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The tip appears for both transport errors and non-zero codes. The error
                        // still flows on, where the callers' onErrorReturnItem turns it into
                        // false.
                        ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                    }
                });
    }

    private static Single<Boolean> getResumePhone(Context context, String deliverid) {
        // Without a context or delivery id no dialog is shown, and the flow still reports true.
        if (context == null || TextUtils.isEmpty(deliverid)) {
            return Single.just(true);
        } else {
            AiReceiveResumeCallDialog dialog = AiReceiveResumeCallDialog.create(context, deliverid);
            dialog.show();
            // single(true) yields the one value the dialog reports, or true if its observable
            // completes without a value; a second value would make it fail.
            return dialog.asDismissObservable().single(true);
        }
    }

    private static Single<Boolean> showInappropriateReasonDialogs(Context context,
                                                                  List<AiInappropriateReasonBean.InappropriateBean> popWindowResList,
                                                                  String infoId, String deliverid) {
        if (popWindowResList.isEmpty()) {
            return Single.just(true);
        }
        // At most the first two entries are shown. For example, a list of five gives dialogs for
        // indexes 0 and 1 only.
        final List<AiInappropriateReasonBean.InappropriateBean> limitedList =
                popWindowResList.size() > 2 ? popWindowResList.subList(0, 2) : popWindowResList;
        return showDialogSequentially(context, limitedList, infoId, deliverid);
    }

    private static Single<Boolean> showDialogSequentially(Context context, List<AiInappropriateReasonBean.InappropriateBean> beans,
                                                          String infoId, String deliverid) {
        return Single.create(emitter -> {
            // An AtomicInteger serves as a mutable counter that the dismiss lambdas share, since
            // the captured variable itself must stay effectively final.
            final AtomicInteger currentIndex = new AtomicInteger(0);
            showNextDialog(context, beans, currentIndex, emitter, infoId, deliverid);
        });
    }

    private static void showNextDialog(Context context, List<AiInappropriateReasonBean.InappropriateBean> beans,
                                       AtomicInteger currentIndex, SingleEmitter<Boolean> emitter, String infoId, String deliverid) {
        // 检查索引范围
        if (currentIndex.get() >= beans.size() || context == null) {
            // Reached once every entry has been shown or skipped, or when the context is null. The
            // result is true whatever the user chose in the dialogs.
            emitter.onSuccess(true);
            return;
        }
        // 显示当前Dialog
        showDialogForBean(context, beans.get(currentIndex.get()), currentIndex, beans, emitter, infoId, deliverid);
    }

    private static void showDialogForBean(Context context, AiInappropriateReasonBean.InappropriateBean bean,
                                          AtomicInteger currentIndex, List<AiInappropriateReasonBean.InappropriateBean> beans,
                                          SingleEmitter<Boolean> emitter, String infoId, String deliverid) {
        // Null entries are skipped. For example, [range, null] shows the range dialog, and its
        // dismissal moves to index 1, which is skipped; index 2 then reaches the size check and
        // ends with true.
        if (null == bean) {
            currentIndex.incrementAndGet();
            showNextDialog(context, beans, currentIndex, emitter, infoId, deliverid);
            return;
        }
        if (bean.isRangeType()) {
            AiRangeSelectionDialog dialog = AiRangeSelectionDialog.create(context, bean, infoId, deliverid);
            // Any dismissal, however it happens, advances to the next entry. The listener is
            // attached before show() so no dismissal is missed.
            dialog.setOnDismissListener(dialogInterface -> {
                currentIndex.incrementAndGet();
                showNextDialog(context, beans, currentIndex, emitter, infoId, deliverid);
            });
            dialog.show();
        } else if (bean.isEnumType()) {
            if (null == context) {
                return;
            }
            AiInappropriateReasonDialog dialog = AiInappropriateReasonDialog.create(context, bean, infoId, deliverid);
            dialog.setOnDismissListener(dialogInterface -> {
                currentIndex.incrementAndGet();
                showNextDialog(context, beans, currentIndex, emitter, infoId, deliverid);
            });
            dialog.show();
        } else {
            // Entries that are neither range nor enum type are skipped without a dialog.
            currentIndex.incrementAndGet();
            showNextDialog(context, beans, currentIndex, emitter, infoId, deliverid);
        }
    }

}
