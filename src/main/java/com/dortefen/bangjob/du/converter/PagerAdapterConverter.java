/*
 * Builds a PagerAdapter from a JSON description sent by the dynamic-update layer. convert reads
 * the attach activity and fragment names and resolves a Context through ProtocolManager. For each
 * entry of the "type" array it opens the named layout template, either from assets or from the
 * local layout directory, parses it with LayoutParser and keys the result by its name. The
 * templates and the "data_set" array then go to CommonPagerAdapter. isInsideDir rejects any
 * template name that resolves outside the layout root, and getType reports PagerAdapter whatever
 * it is given.
 */
package com.dortefen.bangjob.du.converter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.dortefen.bangjob.du.view.pageradapter.CommonPagerAdapter;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.converter.Converter;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutParser;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PagerAdapterConverter implements Converter<PagerAdapter> {

    private final String TAG = "AdapterConverter";

    @Override
    public PagerAdapter convert(String json) {
        // Declared outside the try so the finally block can close a stream that is still open when
        // a parse throws partway through the loop.
        InputStream fileInputStream=null;
        try {
            JSONObject jsonObject=new JSONObject(json);
            String activityName=jsonObject.optString("attachActivityName");
            String fragmentName=jsonObject.optString("attachFragmentName");

            // A fragment, when found, takes priority over the activity of the same name; its
            // getActivity can be null when detached, which leads to the null-context return below.
            Fragment fragment=ProtocolManager.getInstance().getFragment(activityName,fragmentName);
            Context context=null;
            if(fragment!=null){
                context=fragment.getActivity();
            }else{
                context=ProtocolManager.getInstance().getActivity(activityName);
            }

            if(context==null){
                LogProxy.e(TAG,"AdapterConverter Context = null!");
                return null;
            }
            // The root depends on the asset flag and the local JS version, and the same root is
            // used for every template in the loop.
            String layoutRootPath=Config.getLayoutDir(context,GlobalConfig.isUseAssetPath(),GlobalConfig.getJsLocalVersion());

            JSONArray jsonArray=jsonObject.optJSONArray("type");
            HashMap<String,TemplateViewVo> templetArray=new HashMap<>();
            if(jsonArray!=null){
                int size=jsonArray.length();
                for(int i=0;i<size;i++){
                    JSONObject item=jsonArray.optJSONObject(i);
                    // The key is both the file name under the layout root and the map key the
                    // adapter receives, so a duplicate key replaces the earlier template.
                    String templeteName=item.optString("key");
                    if(GlobalConfig.isUseAssetPath()){
                        // drop the 22-char prefix to get a path relative to the assets
                        String path=layoutRootPath.substring(22,layoutRootPath.length());
                        // A name that resolves outside the root is logged and skipped, so the
                        // other templates still load.
                        if(!isInsideDir(path,templeteName)){
                            LogProxy.e(TAG,"AdapterConverter invalid template: "+templeteName);
                            continue;
                        }
                        String full_path=path+templeteName;
                        fileInputStream=context.getAssets().open(full_path);
                    }else{
                        if(!isInsideDir(layoutRootPath,templeteName)){
                            LogProxy.e(TAG,"AdapterConverter invalid template: "+templeteName);
                            continue;
                        }
                        String full_path=layoutRootPath+templeteName;
                        fileInputStream=new FileInputStream(full_path);
                    }
                    TemplateViewVo templateViewVo=new LayoutParser().parse(fileInputStream);
                    // Closing and nulling right after each parse releases every template file
                    // before the next one opens, and keeps the finally block from closing the same
                    // stream twice.
                    fileInputStream.close();
                    fileInputStream=null;
                    templetArray.put(templeteName,templateViewVo);
                }
            }
            Logger.d("js","data_source:"+jsonObject.toString());
            return new CommonPagerAdapter(context,templetArray,jsonObject.optJSONArray("data_set"));
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            if(fileInputStream!=null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Canonicalises both the root and root+name, so "..", "." and symbolic links are resolved
     * before the prefix test. The trailing separator added to the base stops a sibling such as
     * "layout2" from passing as inside "layout". Example: dir "/a/layout/" and name "../x" give
     * the target "/a/x", which fails the test. The name is appended to dir directly, exactly as
     * the caller builds full_path, so both rely on dir ending with a separator.
     */
    private static boolean isInsideDir(String dir, String name) throws IOException {
        String basePath = new File(dir).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String targetPath = new File(dir + name).getCanonicalPath();
        return targetPath.startsWith(basePath);
    }

    @Override
    public Class getType(String type) {
        return PagerAdapter.class;
    }
}
