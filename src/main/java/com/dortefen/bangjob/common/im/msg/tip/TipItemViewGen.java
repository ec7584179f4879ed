/*
 * Creates and binds chat rows for TipMessage objects. create inflates the prompt layout and keeps
 * a TipItemViewHolder in the view's tag; bindView renders the tip as HTML, records show events for
 * types 1 and 3, and stores the message on the text view so the click listener can read it back. A
 * click dispatches on the tip type: type 1 runs BGTipEntranceInfoTask and MySimpleSubscriber opens
 * the returned target, type 2 calls chatPage.setUnfit(true), and types 3 and 4 call
 * IMChatHelper.openVideoOnChatPage.
 */
package com.dortefen.bangjob.common.im.msg.tip;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.job.proxy.BGTipEntranceInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

public class TipItemViewGen implements ItemViewGeneator<TipMessage, TipItemViewHolder> {
    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, TipMessage data) {
        View view = inflater.inflate(R.layout.common_chat_message_list_prompt, parent, false);
        TipItemViewHolder holder = new TipItemViewHolder();
        holder.promptText = (TextView) view.findViewById(R.id.common_chat_message_list_prompt_text);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, final TipItemViewHolder holder, TipMessage data) {
        // Tip strings carry font and underline markup, like those IMTipUtils inserts, so
        // Html.fromHtml is needed to show them styled rather than as raw tags.
        holder.promptText.setText(Html.fromHtml(data.getTip()));
        // The listener reads the message from this tag at click time, so a reused row acts on the
        // tip it was last bound to.
        holder.promptText.setTag(data);
        if (data != null) {
            if (1 == data.getType()) {
                ZCMTrace.trace(chatPage.getPageInfo(), "bjob_bs_im_inter_show");
            } else if (2 == data.getType()) {
            } else if (3 == data.getType()) {
                ZCMTrace.trace(chatPage.getPageInfo(), "bjob_chat_videotip_show");
            } else if (4 == data.getType()) {

            }
        }
        holder.promptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                click(v);
            }

            private void click(View v) {
                TipMessage tipMessage = (TipMessage) v.getTag();
                if (tipMessage != null) {
                    if (1 == tipMessage.getType()) {
                        ZCMTrace.trace(chatPage.getPageInfo(), "bjob_bs_im_inter_click");
                        // The result arrives asynchronously; the subscriber keeps only a weak
                        // reference to the page context.
                        new BGTipEntranceInfoTask().exeForObservable().subscribe(new MySimpleSubscriber(chatPage.context()));
                    } else if (2 == tipMessage.getType()) {
                        chatPage.setUnfit(true);
                        ZCMTrace.trace(chatPage.getPageInfo(), "zcm_im_msg_unfit_tip_click");
                    } else if (3 == tipMessage.getType()) {
                        ZCMTrace.trace(chatPage.getPageInfo(), "bjob_chat_videotip_click");
                        IMChatHelper.openVideoOnChatPage(chatPage, chatPage.getFriendInfo());
                    } else if (4 == tipMessage.getType()) {
                        IMChatHelper.openVideoOnChatPage(chatPage, chatPage.getFriendInfo());
                    }
                }
            }
        });
    }

    @Override
    public int getViewType(TipMessage data) {
        // Every tip returns 8, so all tip rows share one layout and any tip view can be reused for
        // any tip.
        return 8;
    }

    /**
     * Handles the entrance-info result as a (type, url) pair and reports failures with a toast.
     */
    private static class MySimpleSubscriber extends SimpleSubscriber<Pair<String, String>> {
        private WeakReference<Context> contextWeakReference;

        public MySimpleSubscriber(Context context) {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void onNext(Pair<String, String> typeUrlPair) {
            super.onNext(typeUrlPair);

            // Nothing happens if the context is gone, the pair is null or its url is empty; a type
            // other than "1" or "0" is ignored too.
            if (contextWeakReference.get() != null && null != typeUrlPair && !TextUtils.isEmpty(typeUrlPair.second)) {
                String type = typeUrlPair.first;
                String url = typeUrlPair.second;
                if ("1".equals(type)) {
                    //路由跳转
                    ZPRouter.jump(contextWeakReference.get(), url, RouterSourceType.CHAT);
                } else if ("0".equals(type)) {
                    //网页打开查背景
                    CommonWebViewActivity.startActivity(contextWeakReference.get(),
                            "查员工背景", url);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Starts from the ResultCode text for 800002 and replaces it only with a non-empty
            // message carried by an ErrorResult.
            String msg = ResultCode.getError(800002);
            if (e instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) e;
                if (!TextUtils.isEmpty(errorResult.getMsg())) {
                    msg = errorResult.getMsg();
                }
            }
            // Falls back to Docker's global context when the page context has been collected, so
            // the failure toast can still be shown.
            Context context = null;
            if (contextWeakReference.get() != null) {
                context = contextWeakReference.get();
            } else {
                context = Docker.getGlobalContext();
            }
            if (context != null) {
                IMCustomToast.makeText(context, msg, IMCustomToast.TYPE_FAIL).show();

            }
        }
    }

}
