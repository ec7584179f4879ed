/*
 * Hands out one shared PushProxy through a nested holder class, and init registers the given
 * context with MiPushProxy. Both getInstance and init first pass a fixed string to
 * ReportHelper.report.
 */
package com.dortefen.bangjob.common.push;

import android.content.Context;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.mipush.MiPushProxy;

public class PushProxy {
    public static final String TAG = "PushProxy";
    
    public PushProxy(){
    }
    
    public static PushProxy getInstance(){
        ReportHelper.report("3954bcf5a8cec16a987eb7d52656d3f5");
        return PushProxyHolder.INSTANCE;
    }
    
    public void init(Context context){
        ReportHelper.report("b7a43ff42a5ba38ac397f4457e4ae762");
        MiPushProxy.register(context);
    }
    
    /**
     * The holder is loaded on the first getInstance call, so the JVM creates INSTANCE then, only
     * once.
     */
    private static class PushProxyHolder {
        private static PushProxy INSTANCE = new PushProxy();
        
        private PushProxyHolder(){
        }
    }
}
