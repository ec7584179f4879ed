/*
 * Starts an image crop for script code. call reads ten positional arguments: operation type,
 * activity and fragment names, source image path, output path, aspect ratio, square flag and
 * maximum output size. It creates the parent directories of both paths, builds a Crop request with
 * initCropParams and starts it from the named activity when the type is "activity", otherwise from
 * the activity that hosts the named fragment. If no host is found, nothing starts and the callback
 * is not used.
 */
package com.dortefen.bangjob.du.extensible;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soundcloud.android.crop.Crop;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.job.dynamicupdate.app.BaseCmActivity;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;

import java.io.File;

public class ImageCropImpl extends IGeneral {

    private final String TAG="ImageCropImpl";
    @Override
    public void call(ICallback callback, Object... args) throws Exception {
        String operationType=(String)args[0];
        String context_activity=(String)args[1];
        String context_fragment=(String)args[2];
        String camera_url=(String)args[3];
        // Only the parent directories are created; the files themselves are left to the crop flow.
        if(DUStringUtils.isNotEmpty(camera_url)){
            File dir =new File(camera_url);
            FileUtil.createParentDir(dir);
        }

        String output_path=(String)args[4];
        if(DUStringUtils.isNotEmpty(output_path)){
            File dir =new File(output_path);
            FileUtil.createParentDir(dir);
        }

        // These are unboxing casts, so a null or wrongly typed argument throws before any crop
        // starts.
        int aspectX=(Integer)args[5];
        int aspectY=(Integer)args[6];
        boolean isSquare=(Boolean)args[7];
        int outputX=(Integer)args[8];
        int outputY=(Integer)args[9];
        Crop crop=null;
        if("activity".equals(operationType)){
            BaseCmActivity activity= ProtocolManager.getInstance().getActivity(context_activity);
            if(activity!=null){
                crop=initCropParams(camera_url,output_path,isSquare,aspectX,aspectY,outputX,outputY);
                crop.start(activity);
            }
        }else{
            Fragment fragment=ProtocolManager.getInstance().getFragment(context_activity,context_fragment);
            if(fragment!=null){
                FragmentActivity activity=fragment.getActivity();
                if(activity!=null){
                    crop=initCropParams(camera_url,output_path,isSquare,aspectX,aspectY,outputX,outputY);
                    crop.start(activity);
                }
            }
        }

    }

    /**
     * Each setting is applied only when it is given. An empty output path leaves the output unset,
     * and a zero or negative pair skips that constraint. Example: aspect 0,0 with isSquare true
     * and output 800,600 gives a square crop capped at 800 by 600.
     */
    private Crop initCropParams(String camera_url,String output_path,boolean isSquare,int aspectX,int aspectY,int outputX,int outputY){
        Crop crop=new Crop(Uri.fromFile(new File(camera_url)));
        if(!TextUtils.isEmpty(output_path)){
            crop.output(Uri.fromFile(new File(output_path)));
        }

        if (isSquare) {
            //1:1
            crop.asSquare();
        }

        // When a square is requested and a positive aspect is also given, withAspect is applied
        // after asSquare.
        if (aspectX > 0 && aspectY > 0) {
            crop.withAspect(aspectX, aspectY);
        }

        if (outputX > 0 && outputY > 0) {
            crop.withMaxSize(outputX, outputY);
        }

        return crop;
    }
}
