/*
 * Base request task whose responses are wrapped in IBaseResponse. exec first lets subclasses add
 * params through processParams. When an encryptor exists and encryption is on, it then replaces
 * all params with their encrypted form keyed by cmd. parseResponse decrypts or checks the text,
 * deserializes it to the generic type and hands it to the business callback. The encryptor comes
 * from ServiceProvider once, in the constructor.
 */
package com.dortefen.hrg.zpb.zrequest.base;

import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpb.zrequest.business.ZpbBusinessDefault;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncrypt;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.rx2.Rx2RequestTask;
import com.dortefen.wand.spi.android.ServiceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 *
 * 请求基类
 * 本类做以下几件事
 * 1.设置加密参数
 * 2.设置网络请求成功的回调
 *
 *
 */

public class ZpBaseTask<DATA> extends Rx2RequestTask<IBaseResponse<DATA>>{


    /**
     * Used as both key and value of a marker param that is added only when ZCM is set.
     */
    public static final String TMP_ENCRYPT_CMD = "ENCRYPT_CMDENCRYPT_CMD";

    private boolean isEncrypt = true;

    private boolean isZCM=false;

    /**
     * Passed to the encryptor as the command; stays "default" unless setCmd is called.
     */
    private String cmd = "default";

    private IZpEncryptGenerator encryptGenerator;

    IZpEncrypt zpEncrypt = null;

    /**
     * The one encryptor built here serves both exec and parseResponse of this task.
     */
    public ZpBaseTask (){
        encryptGenerator = ServiceProvider.getService(IZpEncryptGenerator.class);
        zpEncrypt = encryptGenerator.generation();
    }

    /**
     * 是否使用加密
     * @param encrypt
     */
    public void setEncrypt(boolean encrypt) {
        this.isEncrypt = encrypt;
    }
    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setZCM(boolean isZCM) {
        this.isZCM = isZCM;
    }

    public boolean isZCM(){
        return this.isZCM;
    }


    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * 整个请求发起流程:
     *
     * 1.处理参数
     *
     * 2.需要加密时,设置加密参数
     *
     * 3.执行网络请求
     *
     * @return
     */
    @Override
    public final Observable<IBaseResponse<DATA>> exec() {
        // Runs before encryption so that params added by subclasses are encrypted too.
        processParams();
        if(zpEncrypt != null && isEncrypt()){
            Map<String, Object> params = getParams();
            Map<String, Object> encryptParams = zpEncrypt.encrypt(params , getCmd());
            // Cleared only after encrypt has read the plain params; the encrypted entries then
            // fully replace them.
            params.clear();
            Set<Map.Entry<String, Object>> entrys = encryptParams.entrySet();
            for(Map.Entry<String, Object> entry : entrys){
                addParam(entry.getKey() , entry.getValue());
            }

            // Added after encryption, so the marker is sent unencrypted.
            if(isZCM()){
                addParam(TMP_ENCRYPT_CMD , TMP_ENCRYPT_CMD);
            }
        }
        return super.exec();
    }

    @Override
    protected final IBaseResponse<DATA> parseResponse(String response) {

        // Runs even when encryption is off, and the flag is passed so the encryptor decides how to
        // handle the text.
        if(zpEncrypt != null){
            response = zpEncrypt.decryptOrSafecode(response , getUrl() , isEncrypt());
        }

        Type type = getGenericType();
        IBaseResponse<DATA> baseResponse = (IBaseResponse<DATA>) getDeserialization().deserialization(response, type);
        // Exceptions from the business callback are discarded, so the parsed response is still
        // returned.
        try{
            ZpbBusinessDefault.getZpbBusiness().callbackResponse(baseResponse , response , getUrl());
        }catch (Exception e){
        }

        return baseResponse;
    }

    @Override
    protected RuntimeException getResponseException(IBaseResponse<DATA> dataIBaseResponse) {
        return getDeserialization().checkResponseException(dataIBaseResponse);
    }


    protected void processParams(){
    }

    @Override
    public String getBusinessTag() {
        return "default";
    }

}
