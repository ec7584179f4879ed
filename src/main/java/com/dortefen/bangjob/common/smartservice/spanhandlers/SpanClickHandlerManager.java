/*
 * Dispatches a clicked span's action string to the ISpanClickHandler registered for it. A single
 * lazily created instance holds the action-to-handler map. init must run before handAction,
 * because an action with no registered handler is dropped silently. handAction checks its inputs,
 * looks the handler up, logs the click and then runs the handler with the activity.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers;

import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.AuthSpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.ISpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.LegalSpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.LicenseSpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.PublishSpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.SearchResumeSpanClickHandler;
import com.dortefen.bangjob.common.smartservice.spanhandlers.handlers.TalentSpanClickHandler;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SpanClickHandlerManager {

    /**
     * A key that already has a handler keeps it; register does not replace it.
     */
    private Map<String, ISpanClickHandler> handlerMap = new HashMap<String, ISpanClickHandler>();

    private static SpanClickHandlerManager instance = null;

    /**
     * Created on the first call and shared afterwards, so handlers registered through one caller
     * are visible to every later caller.
     */
    public static SpanClickHandlerManager getInstance() {
        if (instance == null) {
            instance = new SpanClickHandlerManager();
        }
        return instance;
    }

    /**
     * Registers one handler for each of the six SmartSpanClickActions keys; calling it again keeps
     * the handlers already stored.
     */
    public void init() {
        register(SmartSpanClickActions.ACTION_PUBLISH, new PublishSpanClickHandler());
        register(SmartSpanClickActions.ACTION_AUTH, new AuthSpanClickHandler());
        register(SmartSpanClickActions.ACTION_RESUME, new SearchResumeSpanClickHandler());
        register(SmartSpanClickActions.ACTION_TALENT, new TalentSpanClickHandler());
        register(SmartSpanClickActions.ACTION_LICENSE, new LicenseSpanClickHandler());
        register(SmartSpanClickActions.ACTION_LEGAL, new LegalSpanClickHandler());

    }

    public void register(String action, ISpanClickHandler handler) {
        if (handlerMap == null || handler == null) {
            handlerMap = new HashMap<String, ISpanClickHandler>();
        }
        ISpanClickHandler existing = handlerMap.get(action);
        if (existing == null) {
            handlerMap.put(action, handler);
        }
    }

    public ISpanClickHandler getHandler(String action) {
        return handlerMap == null ? null : handlerMap.get(action);
    }

    public void remove(String action) {
        if (handlerMap != null) {
            handlerMap.remove(action);
        }
    }

    public void removeAll() {
        if (handlerMap != null) {
            handlerMap.clear();
        }
    }

    /**
     * 处理action点击事件
     * @param action
     * @param context
     */
    public void handAction(String action, BaseActivity context) {
        // A null activity or an empty action returns before any lookup or log.
        if (context == null || StringUtils.isNullOrEmpty(action)) {
            return;
        }
        // Unregistered actions are neither logged nor handled, so only known keys show up in the
        // click log.
        ISpanClickHandler clickHandler = getHandler(action);
        // 满足条件的action:分发
        if (clickHandler != null) {
            // 日志统计智能客服点击
            NewLogger.traceById("zcmPartLog", "smart_service_span_click", action);

            clickHandler.handler(context);
        }
    }

}
