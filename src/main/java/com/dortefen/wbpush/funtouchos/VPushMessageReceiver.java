/*
 * Handles vivo push callbacks. When a notification is clicked, it takes the title and text, cuts a
 * payload out of the skip content after a known prefix, and reads the "customer" parameter. It
 * then forwards all of these as a Notify message, unless skip type 4 arrives with no usable custom
 * content. A new registration id is passed on under the "vivo" label.
 */
package com.dortefen.wbpush.funtouchos;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.e.a_2;
import com.dortefen.wbpush.e.b;
import com.dortefen.wbpush.i.e;

import java.util.Map;

public class VPushMessageReceiver extends OpenClientPushMessageReceiver {

    public static final String TAG = VPushMessageReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        /** 点击通知回调 */
        if (msg != null) {
            e.a(TAG, "onNotificationMessageClicked for Vivo UPSNotificationMessage: " + msg.toString());

            String contentTitle = msg.getTitle();
            String contentText = msg.getContent();
            String configContent = msg.getSkipContent();
            e.a(TAG, "UPSNotificationMessage skipContent:" + configContent);

            String uri = "";
            if (!TextUtils.isEmpty(configContent)) {
                // The prefix is a shared static field. It is filled only when empty, so later
                // clicks reuse the first value.
                if (TextUtils.isEmpty(a_2.a_3.a)) {
                    a_2.a_3.a = "push://" + context.getApplicationInfo().packageName + ":200/vpush?param=";
                    e.a(TAG, " vivo uri = " + a_2.a_3.a);
                }
                int index = configContent.indexOf(a_2.a_3.a);
                if (index != -1) {
                    uri = configContent.substring(index + a_2.a_3.a.length());
                    e.a(TAG, "UPSNotificationMessage configContent: " + uri);
                } else {
                    e.b(TAG, "skipContent 格式错误");
                }
            }

            Map<String, String> customMap = msg.getParams();
            String customContent = "";
            if (customMap != null && customMap.size() > 0) {
                e.a(TAG, "UPSNotificationMessage param: " + customMap.toString());
                // If the value is null, Java string concatenation produces the text "null", which
                // is why the check below also rejects "null".
                if (customMap.containsKey("customer")) {
                    customContent += customMap.get("customer");
                }
            } else {
                e.a(TAG, "getParams is null");
            }
            // Only skip type 4 requires custom content. Other skip types are forwarded even when
            // it is empty.
            if (msg.getSkipType() == 4 && (TextUtils.isEmpty(customContent) || "null".equals(customContent))) {
                e.b(TAG, "onNotificationMessageClicked, customContent is empty.");
            } else {
                b.b().b(context, Push.MessageType.Notify, contentTitle, contentText, uri, customContent);
            }
        } else {
            e.b(TAG, "UPSNotificationMessage is null");
        }

    }
    @Override
    public void onReceiveRegId(Context context, String regId) {
        /** 接收regId回调 */
        e.a(TAG, "regId:" + regId);
        // Passes the registration id on under the label "vivo" with the flag true.
        b.b().a("vivo", regId, true);

    }
}
