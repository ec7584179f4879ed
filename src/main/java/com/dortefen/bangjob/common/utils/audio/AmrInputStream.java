/*
 * Drives the platform class android.media.AmrInputStream through reflection, wrapping the given
 * input stream. If the class or its constructor cannot be reached, the failure is logged and the
 * wrapped object stays null. After that, `read` returns -1 and `close` only logs. Each call looks
 * the method up again.
 */
package com.dortefen.bangjob.common.utils.audio;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 通过反射使用 android.media.AmrInputStream
 */
public class AmrInputStream {
    private Class<?> mTempClass;
    private Object mTempObj;
    public AmrInputStream(InputStream inputStream) {
        try {
            mTempClass = Class.forName("android.media.AmrInputStream");
            Constructor<?> con = mTempClass.getConstructor(InputStream.class);
            mTempObj = con.newInstance(inputStream);
        } catch (Exception ex) {
            Logger.e("AmrInputStream", ex.getMessage());
        }
    }

    public int read(byte[] buffer, int offset, int length){
        int retNum = -1;
        try{
            Method method = mTempClass.getMethod("read", byte[].class,int.class,int.class);
            // Any reflection or read failure is swallowed and reported as -1, the same as end of
            // stream.
            retNum = (Integer)method.invoke(mTempObj,buffer,offset,length);
        }catch (Exception ex) {

        }
        return retNum;
    }
    public void close() {
        try{
            Method method = mTempClass.getMethod("close");
            method.invoke(mTempObj);
        }catch (Exception ex) {
            Logger.e("AmrInputStream", ex.getMessage());
        }
    }
}
