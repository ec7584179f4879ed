/*
 * Loads color, dimen and string values from resource XML files into three singleton maps. It then
 * resolves references such as "$color/name" so that lookups return final values. init parses the
 * three files through ResourcesParser, which fills the maps via the put methods and calls format
 * after each file. getRealValue then turns a key or a literal into its stored value.
 */
package com.dortefen.job.dynamicupdate.resources;

import android.content.Context;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResourcesManager {


    private final static String TAG = "ResourcesManager";

    public final static String TYPE_COLOR = "color";
    public final static String TYPE_STRING = "string";
    public final static String TYPE_DIMEN = "dimen";

    private final static String ASSET_PATH = "file:///android_asset/";
    private final static String FILE_PATH = "file://";

    /**
     * Keys are resource names. Values are either literals or references in the "$type/name" form
     * until format resolves them.
     */
    private Map<String,String> colors = new HashMap<String,String>();
    private Map<String,String> dimens = new HashMap<String,String>();
    private Map<String,String> strings = new HashMap<String,String>();

    /**
     * Created eagerly, so every caller shares the same three maps.
     */
    private static ResourcesManager instance = new ResourcesManager();

    public static ResourcesManager getInstance() {
        return instance;
    }

    private ResourcesManager(){
    }

    /**
     * Follows each chain of color references to its end and stores the result. For example, a →
     * "$color/b" and b → "#fff" leave a → "#fff". A reference to a name not yet loaded becomes
     * null.
     */
    private void formatColor(){
        for (Map.Entry<String, String> entry : colors.entrySet()) {
            String pkey = entry.getKey();
            String value = entry.getValue();
            String outValue = value;
            while (outValue != null && outValue.startsWith("$color/")){
                String key = outValue.substring("$color/".length());
                outValue = colors.get(key);
            }
            // The key is already present, so put only replaces the value. The map is not
            // structurally changed while it is being iterated.
            colors.put(pkey,outValue);
        }
    }

    private void formatDimen(){
        for (Map.Entry<String, String> entry : dimens.entrySet()) {
            String pkey = entry.getKey();
            String value = entry.getValue();
            String outValue = value;
            while (outValue != null && outValue.startsWith("$dimen/")){
                String key = outValue.substring("$dimen/".length());
                outValue = dimens.get(key);
            }
            dimens.put(pkey,outValue);
        }
    }

    private void formatString(){
        for (Map.Entry<String, String> entry : strings.entrySet()) {
            String pkey = entry.getKey();
            String value = entry.getValue();
            String outValue = value;
            while (outValue != null && outValue.startsWith("$string/")){
                String key = outValue.substring("$string/".length());
                outValue = strings.get(key);
            }
            strings.put(pkey,outValue);
        }
    }

    /**
     * Each map is resolved only against itself, so the order of the three steps does not matter.
     */
    public void format(){
        formatColor();
        formatDimen();
        formatString();
    }

    /**
     * Does only one lookup and does not follow chains, so it relies on format having run. A value
     * without a prefix is returned unchanged, and an unknown name gives null.
     */
    public String getRealValue(String resourceKey){
        if(resourceKey == null){
            return resourceKey;
        }
        String value = resourceKey;
        if(resourceKey.startsWith("$color/")){
            value = colors.get(resourceKey.substring("$color/".length()));
        }else if(resourceKey.startsWith("$dimen/")){
            value = dimens.get(resourceKey.substring("$dimen/".length()));
        }else if(resourceKey.startsWith("$string/")){
            value = strings.get(resourceKey.substring("$string/".length()));
        }
        return value;
    }

    /**
     * Only the folder lookup can reach this catch, because parseResourcesXml logs its own errors.
     */
    public void init(Context context){
        try {
            String folderPath = Config.getResDir(context, GlobalConfig.isUseAssetPath(),
                    GlobalConfig.getJsLocalVersion());
            parseResourcesXml(context, folderPath+"/values/color.xml");
            parseResourcesXml(context, folderPath+"/values/dimen.xml");
            parseResourcesXml(context, folderPath+"/values/strings.xml");
        } catch (Exception e) {
            LogProxy.e(TAG, "init res error:", e);
        }
    }

    public void parseResourcesXml(Context context,String resUrl) throws  Exception{

        InputStream resIs = null;
        try {
            if(GlobalConfig.isUseAssetPath()) {
                // resUrl must start with ASSET_PATH, since that prefix is cut off to get the
                // asset-relative path.
                resIs = context.getAssets().open(resUrl.substring(ASSET_PATH.length()));
            }else{
                File resFile = new File(resUrl);
                if(resFile.exists()){
                    resIs = new FileInputStream(resFile);
                }else{
                    LogProxy.e(TAG,"res file not found!" +  resUrl);
                    // This exception is caught by the catch just below, so a missing file is only
                    // logged and never reaches the caller.
                    throw new Exception("res file not found: resUrl=" +resUrl);
                }
            }
            ResourcesParser layoutParser = new ResourcesParser();
            layoutParser.parse(resIs);
        } catch (Exception e) {
            LogProxy.e(TAG, "parse res error: resUrl=" + resUrl, e);
        } finally {
            // The stream is closed here whether or not parsing succeeded, and errors while closing
            // are ignored.
            if (resIs != null) {
                try {
                    resIs.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Entries with the same key are overwritten, so the last definition read wins.
     */
    public void putColor(String key,String color){
        colors.put(key,color);
    }

    public void putDimen(String key,String dimen){
        dimens.put(key,dimen);
    }

    public void putString(String key,String value){
        strings.put(key,value);
    }


}
