/*
 * Holds one chat row that shows a dynamic template card filled with the message's JSON data.
 * setData clears the row, remembers the bound message and lazily builds a render helper from the
 * page's engine. It then asks the helper for the named card with a default placeholder template: a
 * card returned at once is rendered immediately, and a card loaded later arrives through a
 * callback. renderCardData attaches the card's root view, sets its data, reports the show and
 * installs a gesture handler; a missing card or a failing bind hides the container instead.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.minicard.action.MINICardGestureHandler;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper;
import com.dortefen.hrg.minicard.beans.MINICardTemplate;
import com.dortefen.hrg.minicard.card.MINICard;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;
import com.dortefen.hrg.minicard.view.optimize.IMINICardRealtimeLoadCallback;
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper;

import kotlinx.coroutines.Job;

public class JobDynamicClientCardHolder implements ItemViewGeneator.ViewHolder {
    private View mItemView;
    private FrameLayout container;
    private TextView timeVIew;
    private MINICardRenderOptimizeHelper optimizeHelper = null;
    private Job mTaskJob;
    /**
     * The message most recently passed to setData, used to drop late card loads meant for a
     * message this recycled holder no longer shows.
     */
    private JobDynamicClientCardMessage mBoundMessage;

    public JobDynamicClientCardHolder(View itemView){
        this.mItemView = itemView;
        this.container = (FrameLayout) itemView.findViewById(R.id.common_chat_item_content);
        this.timeVIew = (TextView) itemView.findViewById(R.id.common_chat_message_list_time_text);
    }

    public void setData(ChatPage chatPage, JobDynamicClientCardMessage message) {
        container.removeAllViews();
        // Recorded before the asynchronous request so the callback can compare against it.
        mBoundMessage = message;
        String cardName = message.cardName;
        IMINICardRenderEngine miniCardRenderEngine = chatPage.getMINICardRenderEngine();

        // A missing engine, message, payload or card name hides the whole card area instead of
        // leaving an empty box.
        if (container == null
                || miniCardRenderEngine == null
                || message == null || message.message == null
                || StringUtils.isNullOrEmpty(cardName)) {
            container.setVisibility(View.GONE);
            return;
        }
        // The helper is created once per holder and keeps the engine of the first page that bound
        // it.
        if(optimizeHelper == null){
            optimizeHelper = new MINICardRenderOptimizeHelper(miniCardRenderEngine);
        }

        final Context mContext = mItemView.getContext();
        MINICard miniCard = optimizeHelper != null ? optimizeHelper.renderWithDefault(cardName, "job_default_placeholder_head_card", container, new IMINICardRealtimeLoadCallback() {
            @Override
            public void onCardLoaded(String tmpName, MINICard<? extends MINICardTemplate, ? extends View> miniCard, int status) {
                // A late load is applied only while this holder still shows the same message;
                // after the holder is rebound to another message, the loaded card is dropped. The
                // report receives status == 0 as its success flag.
                if(miniCard != null && mBoundMessage == message){
                    renderCardData(chatPage, message, cardName, miniCard);
                    MINICardReportHelper.getInstance().reportLoadCardRealTime(mContext, cardName, status == 0);
                }
            }
        }) : null;
        renderCardData(chatPage, message, cardName, miniCard);
    }

    private void renderCardData(ChatPage chatPage, JobDynamicClientCardMessage message, String cardName, MINICard miniCard) {
        // Show and null-card reports from this method are always sent with isRealtime false.
        boolean isRealtime = false;
        if (miniCard != null) {
            try {
                container.setVisibility(View.VISIBLE);
                View cardView = miniCard.getRootView();
                container.addView(cardView);
                // jsonData is null when the payload had no data object; any exception from this
                // step or the ones after it is caught below and hides the card.
                miniCard.setData(new MINICardDataWrapper(message.message.jsonData), 3, 0);
                Logger.d(XMiniCardHelper.Tag, String.format("cardName =%s，bingview setdata %s, 消息时间：%s ", cardName, message.message.jsonData, DateUtil.formatDate(message.getTime())));
                MINICardReportHelper.getInstance().reportShow(chatPage.context(), miniCard, isRealtime);
                miniCard.setGestureDelegate(new MINICardGestureHandler(chatPage, message.message.message, chatPage.getCurrentViewModel(),false));
            } catch (Exception e) {
                container.setVisibility(View.GONE);
                Logger.d(XMiniCardHelper.Tag, String.format("cardName =%s, bind card failed: %s", cardName, e));
            }
        } else {
            container.setVisibility(View.GONE);
            MINICardReportHelper.getInstance().reprotCardrenderNull(mItemView.getContext(), cardName, isRealtime);
        }
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return timeVIew;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }
}
