/*
 * Keeps a static registry of module names and routes calls and releases to the registered IGeneral
 * objects. call wraps the session id in a callback, so a module can answer later through
 * ProtocolManager.onNativeExecute as a static-type message. Unknown names and exceptions thrown by
 * modules are logged and swallowed, so nothing reaches the caller.
 */
package com.dortefen.job.dynamicupdate.extensible;

import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {

    private final static String TAG = "ModuleManager";

    private static Map<String, IGeneral> modules = new HashMap<String, IGeneral>() {
    };

    /**
     * 注册一个模块，方便通过ModuleManager调用
     * @param moduleName  模块名称
     * @param general 模块实现
     */
    public static void registerModule(String moduleName,IGeneral general){
        // Registering the same name again replaces the earlier module.
        modules.put(moduleName,general);
    }

    /**
     * 调用注册的module
     * @param moduleName 模块名称
     * @param sessionId  回调id
     * @param args 传递的参数
     */
    public static void call(String moduleName, final String sessionId, Object... args){
        Logger.d(TAG,"call   moduleName="+moduleName+"  sessionId="+sessionId);
        IGeneral iGeneral = modules.get(moduleName);
        if(iGeneral == null){
            Logger.e(TAG,"module not find:"+moduleName);
            return;
        }
        try {
            iGeneral.call(new ICallback() {
                // Captures the session id so every callBack from this call reports to the same JS
                // session, with empty class and activity names.
                private String session = sessionId;

                @Override
                public void callBack(String result) {
                    Logger.d(TAG,"callBack  session="+session+"  result="+result);
                    ProtocolManager.onNativeExecute(ProtocolParser.TYPE_STATIC, "", "", session, result);
                }
            }, args);
        } catch (Exception e) {
            Logger.e(TAG,"Exception", e);
        }
    }

    /**
     * The arguments go unchanged to the module's release. For IGeneralContext modules they must
     * again start with the type, class name and session id.
     */
    public static void release(String moduleName,Object... args){
        IGeneral iGeneral = modules.get(moduleName);
        if(iGeneral == null){
            Logger.e(TAG,"release module not find:"+moduleName);
            return;
        }
        try {
            iGeneral.release(args);
        } catch (Exception e) {
            Logger.e(TAG,"release Exception", e);
        }
    }

}
