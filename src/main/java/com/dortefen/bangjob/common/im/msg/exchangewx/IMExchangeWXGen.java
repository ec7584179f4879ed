/*
 * Renders the card that asks to exchange WeChat IDs and handles its two buttons. create inflates a
 * side-specific layout and saves each button's original background in a view tag. bindView fills
 * title, description and buttons, traces an impression, and sets the enabled or answered look from
 * message.state. A click is dispatched by the button's status: 3 copies the WeChat ID, while 1 and
 * 2 send agree or refuse through JobCExchangeWXTask. A successful answer marks the message state,
 * persists it and greys the buttons.
 */
package com.dortefen.bangjob.common.im.msg.exchangewx;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.job.dialog.JobAddWXDialog;
import com.dortefen.bangjob.job.model.vo.JobExchangeWXVo;
import com.dortefen.bangjob.job.task.JobCExchangeWXTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class IMExchangeWXGen implements ItemViewGeneator<IMExchangeWXMessage, IMExchangeWXViewHolder> {
    public static final String TAG = "IMExchangeWXGen";

    /**
     * Fetched lazily on the first copyChatId call from the global context and reused by later
     * calls on this generator.
     */
    private ClipboardManager clipboardManager;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, IMExchangeWXMessage item) {
        View view;
        if (item.isSelfSendMsg()) {
            view = inflater.inflate(R.layout.common_chat_right_send_exchange_wx_message, parent, false);
        } else {
            view = inflater.inflate(R.layout.common_chat_left_send_exchange_wx_message, parent, false);
        }

        IMExchangeWXViewHolder holder = new IMExchangeWXViewHolder();
        holder.headPortrait = view.findViewById(R.id.head_portrait);
        holder.titleTv = view.findViewById(R.id.common_chat_exchange_wx_title_tv);
        holder.descTv = view.findViewById(R.id.common_chat_exchange_wx_desc_tv);
        holder.firstTv = view.findViewById(R.id.common_chat_exchange_wx_first_tv);
        holder.secondTv = view.findViewById(R.id.common_chat_exchange_wx_second_tv);
        // Each button's original background is tagged under its own view id. The enabled branch of
        // bindView can then restore it after setExchangeHolderEnable has swapped it for the grey
        // drawables.
        if (holder.firstTv != null && holder.secondTv != null) {
            holder.firstTv.setTag(R.id.common_chat_exchange_wx_first_tv, holder.firstTv.getBackground());
            holder.secondTv.setTag(R.id.common_chat_exchange_wx_second_tv, holder.secondTv.getBackground());
        }
        holder.mInflater = LayoutInflater.from(view.getContext());
        view.setTag(holder);

        return view;
    }


    @Override
    public void bindView(ChatPage page, IMExchangeWXViewHolder holder, IMExchangeWXMessage message) {
        // If any of these views is missing, the bind does nothing and the row keeps whatever it
        // showed before.
        if (message != null && holder != null && holder.headPortrait != null && holder.titleTv != null && holder.descTv != null
                && holder.firstTv != null && holder.secondTv != null) {
            // Exactly one impression is traced per bind. It is the copy-card event if the first
            // button, or failing that the second, has status 3; otherwise it is the exchange-card
            // event.
            boolean copyShow = false;
            if (message.firstButton != null && 3 == message.getBottomStatus(message.firstButton.id)) {
                ZCMTrace.trace(page.getPageInfo(), "zcm_im_copy_wx_card_show");
                copyShow = true;
            } else if (message.secondButton != null && 3 == message.getBottomStatus(message.secondButton.id)) {
                ZCMTrace.trace(page.getPageInfo(), "zcm_im_copy_wx_card_show");
                copyShow = true;
            }
            if (!copyShow) {
                ZCMTrace.trace(page.getPageInfo(), "zcm_im_exchange_wx_card_show");
            }
            if (!TextUtils.isEmpty(message.title)) {
                holder.titleTv.setVisibility(View.VISIBLE);
                holder.titleTv.setText(message.title);
            } else {
                holder.titleTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message.desc)) {
                holder.descTv.setVisibility(View.VISIBLE);
                holder.descTv.setText(message.desc);
            } else {
                holder.descTv.setVisibility(View.GONE);
            }

            // A button is shown only when both its id and text are non-empty; the id is what
            // getBottomStatus is asked about on click.
            if (message.firstButton != null && !TextUtils.isEmpty(message.firstButton.id) && !TextUtils.isEmpty(message.firstButton.text)) {
                holder.firstTv.setVisibility(View.VISIBLE);
                holder.firstTv.setText(message.firstButton.text);
            } else {
                holder.firstTv.setVisibility(View.GONE);
            }

            if (message.secondButton != null && !TextUtils.isEmpty(message.secondButton.id) && !TextUtils.isEmpty(message.secondButton.text)) {
                holder.secondTv.setVisibility(View.VISIBLE);
                holder.secondTv.setText(message.secondButton.text);
            } else {
                holder.secondTv.setVisibility(View.GONE);
            }

            // state true means the request was already answered: both buttons are disabled and
            // greyed. Otherwise they are re-enabled and their text colours and backgrounds reset, so a holder
            // disabled by an earlier bind does not keep that look.
            if (message.state) {
                setExchangeHolderEnable(page, holder);
            } else {
                holder.firstTv.setEnabled(true);
                holder.secondTv.setEnabled(true);
                holder.firstTv.setTextColor(page.context().getResources().getColor(R.color.jobb_primary_color));
                holder.secondTv.setTextColor(page.context().getResources().getColor(R.color.white));
                holder.firstTv.setBackground((Drawable) holder.firstTv.getTag(R.id.common_chat_exchange_wx_first_tv));
                holder.secondTv.setBackground((Drawable) holder.secondTv.getTag(R.id.common_chat_exchange_wx_second_tv));
            }

            // Listeners are replaced on every bind, so a reused holder acts on the current
            // message. They look the status up at click time rather than capturing it during the
            // bind.
            holder.firstTv.setOnClickListener(v -> {
                if (message.firstButton == null) {
                    return;
                }
                bottomButtonClick(page, holder, message.getBottomStatus(message.firstButton.id), message.wechatID, message);
            });

            holder.secondTv.setOnClickListener(v -> {
                if (message.secondButton == null) {
                    return;
                }
                bottomButtonClick(page, holder, message.getBottomStatus(message.secondButton.id), message.wechatID, message);
            });
        }

    }

    public void bottomButtonClick(ChatPage page, IMExchangeWXViewHolder holder, int buttonStatus, String wechatID, IMExchangeWXMessage message) {
        // A status of 0 is ignored, and so is any value other than 1, 2 or 3, since no branch
        // below matches it.
        if (page == null || buttonStatus == 0) {
            return;
        }

        // 3: 复制微信号, 1: 同意, 2: 拒绝
        if (3 == buttonStatus) {
            ZCMTrace.trace(page.getPageInfo(), "zcm_im_copy_wx_card_click");
            // The clip is set even for an empty ID; only the toast depends on whether the ID was
            // empty.
            copyChatId(wechatID);
            if (!TextUtils.isEmpty(wechatID)) {
                IMCustomToast.showSuccess(page.context(), "微信号复制成功");
            } else {
                IMCustomToast.showFail(page.context(), "微信号复制失败");
            }
        } else if (1 == buttonStatus) {
            ZCMTrace.trace(page.getPageInfo(), "zcm_im_exchange_wx_card_define_click");
            // Agree sends isAgree 1 and refuse sends 0; both go through the same request path.
            setAgreeChatId(page, holder, 1, message);
        } else if (2 == buttonStatus) {
            ZCMTrace.trace(page.getPageInfo(), "zcm_im_exchange_wx_card_cancel_click");
            setAgreeChatId(page, holder, 0, message);
        }
    }

    /**
     * Sends the agree or refuse answer for the current friend and applies the server's reply code
     * to the card.
     */
    public void setAgreeChatId(ChatPage chatPage, IMExchangeWXViewHolder imExchangeWXViewHolder, int isAgree, IMExchangeWXMessage message) {
        if (chatPage == null || imExchangeWXViewHolder == null) {
            return;
        }
        // The busy indicator is shown only for an RxActivity page, and doAfterTerminate clears it
        // after either success or error.
        boolean isActivity = chatPage instanceof RxActivity;
        if (isActivity) {
            ((RxActivity) chatPage).setOnBusy(true);
        }
        // Wrapping the task in just("").flatMap delays reading the friend info and building the
        // task until subscription. observeOn moves onNext and onError to the main thread, where
        // the views are touched.
        Subscription subscription = Observable.just("").flatMap(new Func1<String, Observable<JobExchangeWXVo>>() {
                    @Override
                    public Observable<JobExchangeWXVo> call(String s) {
                        String referInfoId = IMReferHelper.getReferInfoId(chatPage.getFriendInfo().getRefer());
                        return new JobCExchangeWXTask(chatPage.getFriendInfo().getFriendMB(), isAgree, referInfoId, chatPage.getFriendInfo().getRefer()).exeForObservable();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (chatPage instanceof RxActivity) {
                            ((RxActivity) chatPage).setOnBusy(false);
                        }
                    }
                }).subscribe(new SimpleSubscriber<JobExchangeWXVo>() {
                    @Override
                    public void onNext(JobExchangeWXVo vo) {
                        super.onNext(vo);
                        // A null result shows the page's generic error only when the page is an
                        // RxActivity; otherwise nothing is shown.
                        if (vo == null) {
                            if (chatPage instanceof RxActivity) {
                                ((RxActivity) chatPage).showErrormsg();
                            }
                            return;
                        }
                        // 1
                        if (1 == vo.code) {
                            //添交换微信
                            JobAddWXDialog.show(chatPage.context(), vo.alert, new JobAddWXDialog.SetWxSuccessListener() {
                                @Override
                                public void onSuccess() {
                                    // Code 1 shows the add-WeChat dialog with vo.alert. Its
                                    // success callback repeats this whole request with the same
                                    // isAgree value, so the answer is retried after the user
                                    // completes the dialog.
                                    setAgreeChatId(chatPage, imExchangeWXViewHolder, isAgree, message);
                                }
                            });
                            // 0
                        } else if (vo.code == 0) {
                            // Codes 0 and 2 both mark the message answered and grey the buttons;
                            // code 2 also toasts vo.toastMsg when it is not empty.
                            setExchangeMsgState(message);
                            setExchangeHolderEnable(chatPage, imExchangeWXViewHolder);
                            // 2
                        } else if (2 == vo.code) {
                            setExchangeMsgState(message);
                            setExchangeHolderEnable(chatPage, imExchangeWXViewHolder);
                            if (TextUtils.isEmpty(vo.toastMsg)) {
                                return;
                            }
                            IMCustomToast.showFail(chatPage.context(), vo.toastMsg);
                            // -1
                        } else if (-1 == vo.code) {
                            // Code -1 only toasts and leaves the buttons enabled, so the user can
                            // try again. Codes not handled above change nothing.
                            if (TextUtils.isEmpty(vo.toastMsg)) {
                                return;
                            }
                            IMCustomToast.showFail(chatPage.context(), vo.toastMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ErrorResult failures surface a message, shown with mode 3. Other
                        // errors are left to SimpleSubscriber.onError.
                        if (e instanceof ErrorResult) {
                            String msg = ((ErrorResult) e).getMsg();
                            chatPage.showMsg(msg, 3);
                        }
                    }
                });

        // Only an RxActivity page receives the subscription; for other ChatPage types it is not
        // kept anywhere here.
        if (isActivity) {
            ((RxActivity) chatPage).addSubscription(subscription);
        }

    }

    /**
     * Despite its name, this puts both buttons into the disabled, answered look. bindView calls it
     * when message.state is true, and setAgreeChatId calls it after codes 0 and 2.
     */
    public void setExchangeHolderEnable(ChatPage chatPage, IMExchangeWXViewHolder imExchangeWXViewHolder) {
        if (chatPage == null || imExchangeWXViewHolder == null || imExchangeWXViewHolder.firstTv == null || imExchangeWXViewHolder.secondTv == null) {
            return;
        }
        imExchangeWXViewHolder.firstTv.setEnabled(false);
        imExchangeWXViewHolder.secondTv.setEnabled(false);
        imExchangeWXViewHolder.firstTv.setTextColor(ContextCompat.getColor(chatPage.context(), R.color.jobb_font_d2_color));
        // The answered look also replaces both backgrounds. The enabled branch in bindView
        // restores the ones saved in create.
        imExchangeWXViewHolder.firstTv.setBackgroundResource(R.drawable.bg_gradient_99efefef_00f5f5f5_6_radius);
        imExchangeWXViewHolder.secondTv.setBackgroundResource(R.drawable.bg_gradient_ffd6d6d6_ffc3c3c3_6_radius);
        imExchangeWXViewHolder.secondTv.setTextColor(chatPage.context().getResources().getColor(R.color.color_ffffffff));
    }

    /**
     * Sets the flag that bindView reads, so a later rebind shows the answered look. When the
     * original IM content is an IMExchangeWXMsg, the flag is mirrored there too and that message
     * is passed to IMMessageMgr.updateLocalMessage.
     */
    public void setExchangeMsgState(IMExchangeWXMessage message) {
        if (message == null) {
            return;
        }
        message.state = true;
        if (message.getOriMsg() != null && message.getOriMsg().getMsgContent() instanceof IMExchangeWXMsg) {
            ((IMExchangeWXMsg) message.getOriMsg().getMsgContent()).setState(true);
            IMMessageMgr.updateLocalMessage(message.getOriMsg());
        }
    }

    /**
     * Puts the ID on the system clipboard as plain text under the label "Label".
     */
    public void copyChatId(String wechatId) {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) Docker.getGlobalContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText("Label", wechatId);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    public int getViewType(IMExchangeWXMessage item) {
        // Self-sent and received cards report different view types (38 and 37), matching the two
        // layouts that create inflates for them.
        if (item.isSelfSendMsg()) {
            return 38;
        } else {
            return 37;
        }
    }

}
