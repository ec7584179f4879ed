/*
 * Migrates a fixed list of old shared-preferences XML files into the SpManager store, once per
 * file name. run() schedules a disk-executor task that, for each name, reads the raw file bytes
 * with readFileByFileInputStream and then queues a second disk task that calls parser on the same
 * instance. parser walks the XML with a pull parser and collects typed entries into a map. If the
 * whole document parses, it clears the old preferences. In its finally block it saves the map and
 * sets a per-name boolean flag in SpManager, which makes later calls for that name return early.
 */
package com.dortefen.bangjob.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Xml;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.CloseUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class SPMoveEncryptWork {

    private static final String TAG = "SPMoveEncryptWork";

    /**
     * Each name serves as the base name of the XML file under shared_prefs, as the preferences
     * name that gets cleared, and as the completion-flag key in SpManager.
     */
    private static final String[] spArr = new String[]{"bangbang.shareInfo","im_push"};

    // Copies the entries of an old shared-preferences XML file into SpManager's store and clears the old preferences.
    private void parser(String spName,byte[] data){
        // A missing file gives null data from readFileByFileInputStream, so nothing is migrated
        // and no flag is set, and a later run tries again.
        if(TextUtils.isEmpty(spName) || data == null){
            return;
        }
        // The flag is written in the finally block below, so once it is set this name is skipped
        // on every later call.
        boolean complete = SpManager.getSP().getBoolean(spName,false);
        if(complete){
            return;
        }

        long startTime = System.currentTimeMillis();
        String name = "";
        String value = "";
        XmlPullParser pullParser;
        int type;
        ByteArrayInputStream bais = null;
        Map<String,Object> kvMap = new HashMap<>();
        try {
            LogProxy.d(TAG,"parser start " + spName + " ~!");
            bais = new ByteArrayInputStream(data);
            pullParser = Xml.newPullParser();
            pullParser.setInput(bais, "UTF-8");
            type = pullParser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // The root map element holds no entry itself; each child element carries
                        // its key in the name attribute and its type in the element name.
                        if("map".equals(pullParser.getName())){
                            LogProxy.d(TAG,"parser.getName is map~!");
                        }else{
                            name = pullParser.getAttributeValue(null, "name");
                            if(!TextUtils.isEmpty(name)){
                                if("string".equals(pullParser.getName())) {
                                    // String entries keep their value as element text, read here
                                    // with nextText, while the other types keep it in a value
                                    // attribute; empty or null text is stored as an empty string.
                                    value = pullParser.nextText();
                                    kvMap.put(name,!TextUtils.isEmpty(value) ? value : "");
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }else if("long".equals(pullParser.getName())) {
                                    value = pullParser.getAttributeValue(null, "value");
                                    try{
                                        // A value that fails to parse is logged and left out of
                                        // the map, and parsing continues with the next element.
                                        long val = Long.parseLong(value);
                                        kvMap.put(name,val);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        LogProxy.d(TAG,"Long type had error, name="+name+":value="+value);
                                    }
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }else if("boolean".equals(pullParser.getName())){
                                    value = pullParser.getAttributeValue(null, "value");
                                    try{
                                        // Boolean.parseBoolean does not throw; any text other than
                                        // "true", ignoring case, becomes false, so an odd value is
                                        // stored as false rather than reaching the catch.
                                        boolean val = Boolean.parseBoolean(value);
                                        kvMap.put(name,val);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        LogProxy.d(TAG,"Boolean type had error, name="+name+":value="+value);
                                    }
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }else if("int".equals(pullParser.getName())){
                                    value = pullParser.getAttributeValue(null, "value");
                                    try{
                                        int val = Integer.parseInt(value);
                                        kvMap.put(name,val);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        LogProxy.d(TAG,"Integer type had error, name="+name+":value="+value);
                                    }
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }else if("float".equals(pullParser.getName())){
                                    value = pullParser.getAttributeValue(null, "value");
                                    try{
                                        float val = Float.parseFloat(value);
                                        kvMap.put(name,val);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        LogProxy.d(TAG,"Float type had error, name="+name+":value="+value);
                                    }
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }else {
                                    // Elements of any other type are logged and skipped, so their
                                    // entries are not copied into the map.
                                    LogProxy.e(TAG,"can't parser.getName:"+pullParser.getName());
                                    value = null;
                                    LogProxy.d(TAG,"name=" + name + ":value=" + value);
                                }

                            }else{
                                LogProxy.d(TAG,"parser.getName is Empty~!");
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                // For string entries nextText has already moved to the element's END_TAG, so this
                // advances past it to the following event.
                type = pullParser.next();
            }

            // This is reached only if the whole document parsed without an exception. apply()
            // writes asynchronously.
            SharedPreferences sp = Docker.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
            if(sp != null){
                sp.edit().clear().apply();
                LogProxy.d(TAG,spName + " clear success~!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG,e.toString());
        }finally {
            CloseUtils.closeQuietly(bais);
            LogProxy.d(TAG,spName + " parser cost time:" + (System.currentTimeMillis() - startTime));
            try {
                // This runs whether or not parsing succeeded, so after a partial parse the
                // completion flag is still set and the file is not read again.
                SpManager.getSP().saveAllParam(kvMap);
                LogProxy.d(TAG, spName + " commit success, count=" + kvMap.size());
                SpManager.getSP().setBoolean(spName,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns the bytes, or null when the file
     * does not exist or an IOException occurs before the buffer is copied out.
     */
    private byte[] readFileByFileInputStream(String fileName){
        File file = new File(fileName);
        if(!file.exists()){
            return null;
        }
        long startTime = System.currentTimeMillis();
        byte[] data = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = new FileInputStream(file);
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            data = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(is,baos);
        }
        LogProxy.d(TAG,"readFileByFileInputStream cost time:" + (System.currentTimeMillis() - startTime));
        return data;
    }

    // Reads each old preferences file on the disk executor and migrates it in a separate task.
    public static void run(){
        // The outer task only reads files; each parse is queued as its own task on the same
        // executor, so a file's bytes are always read before its parse is queued.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                for(String sp : spArr){
                    SPMoveEncryptWork spWork = new SPMoveEncryptWork();
                    // For example, "im_push" resolves to
                    // <app data dir>/shared_prefs/im_push.xml.
                    String path = Docker.getApplication().getApplicationInfo().dataDir + "/shared_prefs/"+sp+".xml";
                    final byte[] data = spWork.readFileByFileInputStream(path);
                    final String spName = sp;
                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            spWork.parser(spName, data);
                        }
                    });
                }
            }
        });
    }
}
