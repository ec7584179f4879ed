/*
 * Describes one replacement for a view method call, identified by a method name and an exact list
 * of parameter types; a subclass supplies both and performs the call itself.
 */
package com.dortefen.job.dynamicupdate.view.reflect;

import android.text.TextUtils;
import android.view.View;

import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;

public abstract class DUViewReflectInterface {

    public abstract Object viewInvoke(View view, ProtocolParser protocolParser, String methodName, Class<?>[] argsClass, Object[] args);

    /**
     * methodName
     * @return
     */
    public abstract String getMethodName();

    /**
     * 参数类型
     * @return
     */
    public abstract Class<?>[] getArgsClass();

    /**
     * Package-level signature match, not an override of Object.equals. It requires equal names and
     * then either two null type arrays, or two arrays of equal length whose Class objects are
     * identical in order. A subtype never matches, and null never matches an empty array.
     */
    boolean equals(String methodName, Class<?>[] argsClass){
        if(!TextUtils.equals(methodName, getMethodName())){
            return false;
        }

        if (argsClass == null && getArgsClass() == null) {
            return true;

        } else {
            Class<?>[] classes = getArgsClass();
            if(argsClass != null && classes != null && argsClass.length == classes.length){
                for(int i = 0; i < argsClass.length; i++){
                    if(argsClass[i] != classes[i]){
                        return false;
                    }
                }
            }else{
                return false;
            }
            return true;
        }
    }
}
