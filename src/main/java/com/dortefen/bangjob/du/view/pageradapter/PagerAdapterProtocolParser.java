/*
 * Turns JSON messages into updates for a CommonPagerAdapter. refreshItem parses one page object
 * and swaps it in at an existing position. refresh reads the "type" array, parses one layout file
 * per entry's "key" from the app assets or from a local directory, and passes the resulting
 * template map and the "data_set" array to the adapter's three-argument notifyDataSetChanged.
 * Layout files are looked up under the directory Config returns for the current asset flag and
 * local version.
 */
package com.dortefen.bangjob.du.view.pageradapter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutParser;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerAdapterProtocolParser {

    public static void refreshItem(int position,String messageInfo, CommonPagerAdapter pagerAdapter) {
        // A negative position, an empty message or a missing adapter is ignored. A position at or
        // beyond the current page count gets past this check but is then ignored by setItemData.
        if (position < 0 || TextUtils.isEmpty(messageInfo) || pagerAdapter == null) {
            return;
        }
        try {
            JSONObject msgJson = new JSONObject(messageInfo) ;
            pagerAdapter.setItemData(position, msgJson);
            // The refresh is requested even when setItemData left the data unchanged.
            pagerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void refresh(String messageInfo, CommonPagerAdapter pagerAdapter,boolean append) {
        if (TextUtils.isEmpty(messageInfo) || pagerAdapter == null) {
            return ;
        }
        Context mContext = ProtocolManager.getInstance().getContext() ;

        InputStream is = null ;

        try {
            JSONObject msgJson = new JSONObject(messageInfo) ;

            //布局文件目录
            String root_dir = Config.getLayoutDir(mContext, GlobalConfig.isUseAssetPath(), GlobalConfig.getJsLocalVersion());

            // Each entry's "key" is both the file name under root_dir and the map key, so it has
            // to equal the "type" used by the data entries.
            JSONArray typeArray = msgJson.optJSONArray("type");

            HashMap<String, TemplateViewVo> refreshViewMap = new HashMap<>();

            if (typeArray != null) {
                int typeLength = typeArray.length() ;
                for (int i = 0 ; i < typeLength ; i++) {

                    JSONObject curTypeObject = (JSONObject)typeArray.optJSONObject(i) ;

                    String layoutFile = curTypeObject.optString("key") ;

                    if (GlobalConfig.isUseAssetPath()) {
                        String assetDir = root_dir.substring("file:///android_asset/".length(), root_dir.length());
                        String filePath = assetDir+layoutFile;

                        is= mContext.getAssets().open(filePath);
                    } else {
                        is = new FileInputStream(root_dir+layoutFile) ;
                    }

                    LayoutParser parser = new LayoutParser();
                    TemplateViewVo vo = parser.parse(is);
                    // Each stream is closed as soon as it is parsed and then set to null, so the
                    // finally block only closes a stream left open by a failure.
                    is.close();
                    is = null;
                    refreshViewMap.put(layoutFile, vo) ;
                }
            }

            Logger.d("refreshData","data_source:"+msgJson.toString());
            // A message without "data_set" passes null: with append nothing is added, and without
            // append the adapter's data becomes null.
            pagerAdapter.notifyDataSetChanged(refreshViewMap,msgJson.optJSONArray("data_set"),append);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
    }

}
