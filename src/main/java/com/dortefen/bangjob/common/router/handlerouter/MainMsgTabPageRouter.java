/*
 * Groups router path handlers that each open the main interface activity at a message-tab page URI
 * built by MsgPageCodeHelper.getPageUri. Most handlers ignore the packet and pass a fixed page
 * code. InterviewAiVideo also appends the packet's data JSON as a data query parameter.
 * MainMsgTabRouter forwards the packet's own remaining path instead of a code. No handler keeps
 * state, so each call only builds a URI and starts the activity.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;

/**
 * 消息主容器跳转路由
 */
public class MainMsgTabPageRouter {

    /**
     * The nested handlers from here to Interview share one pattern: the packet is ignored and only
     * the numeric page code differs, so every call to a given handler opens the same page URI.
     */
    public static class Chat extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(100));
        }
    }

    public static class ChatAll extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(110));
        }
    }

    public static class ChatInterview extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(120));
        }
    }

    public static class Intent extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(200));
        }
    }

    public static class IntentDelivery extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(210));
        }
    }

    public static class IntentInterested extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(220));
        }
    }

    public static class IntentRecommend extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context,
                    MsgPageCodeHelper.getPageUri(230));
        }
    }


    public static class Interview extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(300));
        }
    }

    public static class InterviewAgree extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(310));
        }
    }

    public static class InterviewComplete extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(320));
        }
    }

    /**
     * Unlike the fixed-code handlers above, this one forwards the packet's data to the opened
     * page.
     */
    public static class InterviewAiVideo extends AbsUIRouterPathHandler {
        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            String path = MsgPageCodeHelper.getPageUri(330);
            // dataJson stays null when getDataJSONNoNull returns null, and the isEmpty check below
            // then leaves the path without a query.
            String dataJson = null;
            if(packet.getDataJSONNoNull() != null){
                dataJson = packet.getDataJSONNoNull().toString();
            }
            // TextUtils.isEmpty is true for both null and an empty string. An empty JSON object is
            // still appended, because its text is "{}", giving the page URI followed by ?data={}.
            // The JSON text is concatenated raw, without URL encoding.
            if(!TextUtils.isEmpty(dataJson)) {
                path += "?data=" + dataJson;
            }

            JobMainInterfaceActivity.startActivity(context, path);
        }
    }

    /**
     * 消息主容器跳转路由
     */
    public static class MainMsgTabRouter extends AbsUIRouterPathHandler {

        @Override
        public void hand(Context context, ZPRouterPacket packet) {
            // The page URI comes from the route itself: pathUntilEnd(true) yields the packet's
            // path from its current position, so the target is chosen by the caller rather than by
            // a fixed code.
            JobMainInterfaceActivity.startActivity(context, packet.pathUntilEnd(true));
        }
    }

}
