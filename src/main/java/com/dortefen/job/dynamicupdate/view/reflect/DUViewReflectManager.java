/*
 * Routes view method calls by name through a static registry of replacement handlers. registMethod
 * files each handler under its method name and turns away a second handler with the same
 * signature. viewInvoke uses a registered handler whose signature matches exactly, and otherwise
 * calls the public method of that name on the view's runtime class through Java reflection.
 * Handlers only affect calls made after they are registered.
 */
package com.dortefen.job.dynamicupdate.view.reflect;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DUViewReflectManager {

    private static final String TAG = "DUViewReflectManager";
    /**
     * Method name to handlers that share the name but differ in parameter types.
     */
    private static Map<String, List<DUViewReflectInterface>> viewReflectList = new ArrayMap<>();

    public static boolean registMethod(DUViewReflectInterface viewReflect){
        boolean isExist = false;
        if(viewReflect != null && !TextUtils.isEmpty(viewReflect.getMethodName())){

            List<DUViewReflectInterface> viewReflects = viewReflectList.get(viewReflect.getMethodName());
            if (viewReflects != null) {
                // 判断是否已经存在
                // 优化：先判断对象是不是同一个
                if (viewReflects.contains(viewReflect)) {
                    isExist = true;
                } else {
                    for (DUViewReflectInterface viewReflect1 : viewReflects) {
                        if (viewReflect1.equals(viewReflect.getMethodName(), viewReflect.getArgsClass())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        viewReflects.add(viewReflect);
                    }
                }
            } else {
                viewReflects = new ArrayList<>();
                viewReflects.add(viewReflect);
                viewReflectList.put(viewReflect.getMethodName(), viewReflects);
            }
        }
        if(isExist){
            Logger.e(TAG, getErrorString(viewReflect));
        }
        // For a duplicate, the message is logged and false is returned; the first handler stays in
        // place.
        return !isExist;
    }

    public static Object viewInvoke(final View view, ProtocolParser protocolParser, String methodName, Class<?>[] argsClass, Object[] args) throws Exception {
        List<DUViewReflectInterface> viewClasses = viewReflectList.get(methodName);

        DUViewReflectInterface viewReflectInterface = null;
        if (viewClasses != null && viewClasses.size() > 0) {

            for (DUViewReflectInterface clazz : viewClasses) {

                // The first handler in registration order whose parameter types match exactly
                // wins.
                if (clazz.equals(methodName, argsClass)) {
                    viewReflectInterface = clazz;
                    break;
                }

            }
        }

        if(viewReflectInterface != null){
            return viewReflectInterface.viewInvoke(view, protocolParser, methodName, argsClass, args);
        }

        // getMethod finds public methods only, including inherited ones, and needs the exact
        // parameter types, throwing NoSuchMethodException otherwise. An exception thrown by the
        // method itself comes out wrapped in InvocationTargetException.
        Method method = view.getClass().getMethod(methodName, argsClass);
        return method.invoke(view, args);
    }

    private static String getErrorString(DUViewReflectInterface viewReflect) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("methodName:").append(viewReflect.getMethodName()).append('\n');
        if(viewReflect.getArgsClass() != null){
            if(viewReflect.getArgsClass().length == 0){
                buffer.append("param's size is zero~!");
            }else{
                buffer.append("param:").append("[");
                for(Class<?> tempClass : viewReflect.getArgsClass()){
                    buffer.append(tempClass.getName()).append(',');
                }
                buffer.append("}\n");
            }
        }
        buffer.append("this method has been add.");
        return buffer.toString();
    }
}
