/*
 * Opens the AI interview room screen and relays interview state changes to listening lists. The
 * start methods build an explicit intent that carries an origin key. The state method parses a
 * JSON payload and posts it on the shared RxBus so that a list can refresh the matching item.
 */
package com.dortefen.jobb.information.interview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.jobb.information.interview.bean.AiInterViewStateBeans;
import com.dortefen.jobb.information.interview.view.activity.AIInterviewRoomMainActivity;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;

public class EntranceAIInterRoom {

    public static void startAiInterviewRoomMain(Context mContext, String fromCacheKey) {
        Intent intent = new Intent(mContext, AIInterviewRoomMainActivity.class);
        // The key travels as the "extra_from" extra; the no-key overload stores an empty string
        // rather than leaving the extra out.
        intent.putExtra("extra_from", fromCacheKey);
        mContext.startActivity(intent);
    }

    public static void startAiInterviewRoomMain(Context mContext) {
        startAiInterviewRoomMain(mContext, "");
    }

    public static void aiInterviewStateChange(String jsonResult) {

        AiInterViewStateBeans aiInterViewStateBeans = JsonUtils.getDataFromJson(jsonResult, AiInterViewStateBeans.class);
        // The event is posted only when parsing gives a bean with a non-empty deliverId. That id
        // is what lets a receiver find the item, so an unparsable payload or an id-less payload is
        // dropped silently.
        if (aiInterViewStateBeans != null && !TextUtils.isEmpty(aiInterViewStateBeans.deliverId)) {
            SimpleEvent refreshItemEvent = new SimpleEvent<>("external_resume_ai_video_list_refresh_item", aiInterViewStateBeans);
            RxBus.getInstance().postEvent(refreshItemEvent);
        }
    }
}
