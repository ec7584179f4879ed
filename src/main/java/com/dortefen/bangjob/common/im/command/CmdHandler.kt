/*
 * Routes incoming IM commands to a handler for each event type. The `cmdReceiver` listener keeps
 * only `EventCommand` instances and passes them to `parserEventCmd`, which switches on
 * `eventType`. Handlers do one of four things: post the payload on `RxBus`, parse `eventInfo` as
 * JSON and navigate to a URL through `ZPRouter`, pass the payload to another component, or give it
 * to the login client. The object holds no mutable state, so handlers do not depend on call order.
 * Raw JSON strings sent to the listener are only logged.
 */
package com.dortefen.bangjob.common.im.command

import android.text.TextUtils
import com.common.gmacs.core.CommandManager
import com.common.gmacs.parse.command.Command
import com.common.gmacs.parse.command.EventCommand
import com.dortefen.bangjob.common.im.utils.IMLog
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.jobb.information.interfaces.ZpBAiVideoHelper
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.zpb.imchatquick.resprate.RespRateDataSource
import org.json.JSONException
import org.json.JSONObject

object CmdHandler {
    const val EVENT_TYPE_KICK_TICKET = "CLOUD_PASSPORT"
    private const val ZP_IM_MES_FLOW = "zp_im_mes_flow"
    const val EVENT_ZP_IM_CHAT_LOCK = "zp_im_chat_lock"
    const val EVENT_ZP_IM_CHAT_UNLOCK = "zp_im_chat_unlock"
    private const val EVENT_ZP_IM_COUPON_MARKET_ROUTER = "zp_im_coupon_market_router"
    private const val eventInsertLocalImGreetCard = "insert_local_job_im_greet_card"
    private const val ZP_IM_SKY_DROP_COUPONS = "zp_im_sky_drop_coupons"
    private const val ZP_BEEHIVE_DYNAMIC_POPUP = "zp_beehive_dynamic_popup"
    const val TAG = "CmdHandler"

    @JvmStatic
    val cmdReceiver: CommandManager.OnReceivedCommandListener = object : CommandManager.OnReceivedCommandListener {
        override fun onReceivedCommand(cmd: Command?) {
            // Null commands return early, and command types other than `EventCommand` fall through
            // with no action.
            cmd?: return
            if (cmd is EventCommand){
                parserEventCmd(cmd)
            }
        }


        override fun onReceivedJSONString(json: String?) {
            IMLog.logD(TAG, "onReceivedJSONString->$json")
        }
    }

    private fun parserEventCmd(cmd: EventCommand) {
        Logger.d(TAG, "parserEventCmd[" + cmd.eventType + "]==>" + cmd.eventInfo)
        // This `when` has no `else` branch, so any unlisted event type stops after the debug log
        // above. Lock and unlock share one handler; the parsed command is expected to carry the
        // difference.
        when (cmd.eventType) {
            EVENT_TYPE_KICK_TICKET -> handlePassportKickTicket(cmd)
            EVENT_ZP_IM_CHAT_LOCK, EVENT_ZP_IM_CHAT_UNLOCK -> handleImChatLock(cmd)
            EVENT_ZP_IM_COUPON_MARKET_ROUTER -> handleCouponRouter(cmd)
            eventInsertLocalImGreetCard -> handleInsertLocalImGreetCard(cmd)
            "airemote" ->handleAiAuditCmd(cmd)
            "aiinvite" -> handleAiInterViewCmd(cmd)
            ZP_IM_MES_FLOW -> handleQuickMsgRouter(cmd)
            ZP_BEEHIVE_DYNAMIC_POPUP -> handleBeehiveDyRouter(cmd)
            ZP_IM_SKY_DROP_COUPONS->handleSkyDropCouponsRouter(cmd)
        }
    }

    /**
     * Posts the unparsed `eventInfo` string under the key `"ai_audit_cmd"`, so subscribers must
     * parse it themselves.
     */
    private fun handleAiAuditCmd(cmd: EventCommand) {
        RxBus.getInstance().postEvent(SimpleEvent("ai_audit_cmd",cmd?.eventInfo))
    }

    private fun handleBeehiveDyRouter(cmd: EventCommand) {
        try {
            // A null or malformed payload makes the `JSONObject` constructor throw, which the
            // catch below absorbs. A missing `jumpUrl` gives `""`, so no navigation happens.
            // Navigation here passes `null` as the source context.
            val borthRouter = JSONObject(cmd.eventInfo).optString("jumpUrl")
            if (!TextUtils.isEmpty(borthRouter)) {
                ZPRouter.navigation(null, borthRouter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleQuickMsgRouter(cmd: EventCommand) {
        // Passes the payload on without any parsing or empty check.
        RespRateDataSource.cmdCall(cmd?.eventInfo)
    }

    /**
     * Only `eventtype` `"zpb_ai_inter_auto_open"` is handled here, by tracing and then navigating
     * to `zcmActionUrl`. Any other value, including a missing one (read as `""`), sends the whole
     * payload to `ZpBAiVideoHelper`.
     */
    private fun handleAiInterViewCmd(cmd: EventCommand) {
        if (cmd.eventInfo != null) {
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject(cmd.eventInfo)
            } catch (e: JSONException) {
                com.dortefen.hrg.utils.log.Logger.d(TAG, "Invalid JSON format: " + cmd.eventInfo)
                return
            }

            val eventType = jsonObject.optString("eventtype", "")
            if (eventType == "zpb_ai_inter_auto_open") {
                val zcmActionUrl = jsonObject.optString("zcmActionUrl", "")
                if (zcmActionUrl.isNotEmpty()) {
                    // The trace is recorded against the current page before navigating, so it is
                    // logged even if navigation leaves that page.
                    ZCMTrace.trace(
                        PageInfo.get(ZPRouter.pageContext),
                        "zpb_ai_inter_auto_open_msg_receive"
                    )
                    ZPRouter.navigation(
                        RouterSourceHelper.of(ZPRouter.pageContext),
                        zcmActionUrl
                    )
                } else {
                    com.dortefen.hrg.utils.log.Logger.d(TAG, "jumpUrl is empty!")
                }
            } else {
                ZpBAiVideoHelper.sendImEvent(cmd.eventInfo)
            }

        } else {
            com.dortefen.hrg.utils.log.Logger.d(TAG, "ec.eventInfo is null !!!")
        }
    }

    private fun handleCouponRouter(cmd: EventCommand) {
        // The empty check returns before parsing. Other malformed JSON is caught below.
        if (TextUtils.isEmpty(cmd.eventInfo)) {
            return
        }
        try {
            val borthRouter = JSONObject(cmd.eventInfo).optString("jumpUrl")
            if (TextUtils.isEmpty(borthRouter)) {
                return
            }
            ZPRouter.navigation(RouterSourceHelper.of(ZPRouter.pageContext), borthRouter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleInsertLocalImGreetCard(cmd: EventCommand) {
        if (TextUtils.isEmpty(cmd.eventInfo)) {
            return
        }
        // The command's `userSource` becomes the target source. `build` returns null for empty or
        // unparsable JSON, and the safe call then skips insertion.
        val event = InsertIMGreetCardEvent.build(cmd.eventInfo, cmd.userSource)
        event?.insertLocalMsg()
    }

    private fun handlePassportKickTicket(cmd: EventCommand) {
        val command = PassportKickTicketCommand.parse(cmd)
        // The payload is forwarded only when it parses and a user is logged in. The command
        // service is null-checked before use.
        if (command != null && LoginClient.isLogin()) {
            if (LoginClient.getCommandService() != null) {
                IMLog.logD(TAG, "LoginClient.getCommandService().handleCommandInfo " + command.event_info)
                LoginClient.getCommandService().handleCommandInfo(command.event_info)
            }
        }
    }

    private fun handleImChatLock(cmd: EventCommand) {
        // `parse` may return null, and that null is still posted as the event payload.
        // `"ACTION_IM_CHAT_LOCK"` subscribers receive both lock and unlock commands.
        val imChatLockCommand: ImChatLockCommand? = ImChatLockCommand.parse(cmd)
        val simpleEvent = SimpleEvent("ACTION_IM_CHAT_LOCK", imChatLockCommand)
        RxBus.getInstance().postEvent(simpleEvent)
    }

    /**
     * Same flow as `handleCouponRouter`: an empty payload, unparsable JSON or an empty `jumpUrl`
     * all end without navigating.
     */
    private fun handleSkyDropCouponsRouter(cmd: EventCommand) {
        if (TextUtils.isEmpty(cmd.eventInfo)) {
            return
        }
        try {
            val skyDropCoupon = JSONObject(cmd.eventInfo).optString("jumpUrl")
            if (TextUtils.isEmpty(skyDropCoupon)) {
                return
            }
            ZPRouter.navigation(RouterSourceHelper.of(ZPRouter.pageContext), skyDropCoupon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
