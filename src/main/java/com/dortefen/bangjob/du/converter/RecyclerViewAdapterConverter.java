/*
 * Turns a JSON description into a RecyclerViewAdapter. It finds the host context from the named
 * fragment's activity, or else the named activity. It parses one layout template per entry of the
 * "type" array into a map keyed by that entry's "key", then hands the map and the "data_set" array
 * to the adapter. Any failure, including a missing context, yields null instead of an exception.
 */
package com.dortefen.bangjob.du.converter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.du.view.recyclerviewadapter.RecyclerViewAdapter;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.Config;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.converter.Converter;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutParser;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecyclerViewAdapterConverter implements Converter<RecyclerView.Adapter> {

    private final String TAG = RecyclerViewAdapterConverter.class.getSimpleName();

    @Override
    public RecyclerView.Adapter convert(String data) {
        InputStream inputStream = null;
        Context context = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String activityName = jsonObject.optString("attachActivityName");
            String fragmentName = jsonObject.optString("attachFragmentName");
            // The fragment takes priority over the activity; a detached fragment gives a null
            // activity and so a null result.
            Fragment fragment = ProtocolManager.getInstance().getFragment(activityName, fragmentName);
            if (fragment != null) {
                context = fragment.getActivity();
            } else {
                context = ProtocolManager.getInstance().getActivity(activityName);
            }

            if (context == null) {
                LogProxy.e(TAG, "RecyclerViewAdapter Context = null!");
                return null;
            }
            String path = Config.getLayoutDir(context);
            JSONArray typeArray = jsonObject.optJSONArray("type");
            HashMap<String, TemplateViewVo> viewVoHashMap = new HashMap<>();
            // Without a "type" array the adapter is built with an empty template map.
            if (typeArray != null){
                int size = typeArray.length();
                for (int i = 0; i < size; i++) {
                    // A non-object entry gives null here; the exception that follows is caught
                    // below and the whole conversion returns null.
                    JSONObject typeItem = typeArray.optJSONObject(i);
                    String itemPath = typeItem.optString("key");
                    if (GlobalConfig.isUseAssetPath()) {
                        // For asset loading, the first 22 characters of the layout directory are
                        // dropped and the item key appended to form an asset path; a directory
                        // shorter than 22 characters makes substring throw.
                        String assetPath = path.substring(22,path.length()) + itemPath;
                        inputStream = context.getAssets().open(assetPath);
                    } else {
                        inputStream = new FileInputStream(path + itemPath);
                    }
                    viewVoHashMap.put(itemPath,new LayoutParser().parse(inputStream));
                    try {
                        inputStream.close();
                    } catch (IOException e) {

                    }
                    // Clearing the reference keeps the finally block from closing this stream
                    // again, so it closes only a stream left open by an exception.
                    inputStream = null;
                }
            }
            Logger.d("js", "data_source:" + jsonObject.toString());
            RecyclerViewAdapter adapter = new RecyclerViewAdapter(context, viewVoHashMap, jsonObject.optJSONArray("data_set"));
            return adapter;
        } catch (Exception e) {
            e.printStackTrace();
           return null;
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }

    }

    @Override
    public Class getType(String type) {
        return RecyclerView.Adapter.class;
    }
}
