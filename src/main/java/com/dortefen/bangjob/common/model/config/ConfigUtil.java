/*
 * Holds static emoticon tables and builds per-user directory paths under the app's external files
 * area. Text emoticon ids face0 to face32 map to text. Image ids face1001 to face1016 appear in
 * three parallel structures keyed by the same ids: a text map, a drawable map and an ordered
 * array. getDir reads the current user name and application context at call time, so its result
 * follows whoever is logged in.
 */
package com.dortefen.bangjob.common.model.config;

import androidx.core.content.ContextCompat;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.FaceInfo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.user.User;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.util.HashMap;

public class ConfigUtil {
	
	/**0-32的文本表情*/
	public static final HashMap<String, String> FACE_TEXT   = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;

      	{
      		// Thirty-three entries, keys face0 through face32 with no gaps; get for any other key,
      		// such as face33, returns null.
      		put("face0","可怜"); 
      		put("face1","汗");
      		put("face2","亲亲"); 
      		put("face3","无视");
      		put("face4","不会吧"); 
      		put("face5","哈哈");
      		put("face6","顶");
      		put("face7","火箭");
      		put("face8","阿弥陀佛");
      		put("face9","生气");
      		put("face10","蛋糕");
      		put("face11","啦啦啦");
      		put("face12","嗯？");
      		put("face13","吓死你");
      		put("face14","发工资了");
      		put("face15","囧");
      		put("face16","喝");
      		put("face17","跑");
      		put("face18","不高兴");
      		put("face19","啥");
      		put("face20","黑");
      		put("face21","额");
      		put("face22","挨打");
      		put("face23","哭");
      		put("face24","嘻嘻");
      		put("face25","惊讶");
      		put("face26","大哭");
      		put("face27","蝙蝠侠");
      		put("face28","睡");
      		put("face29","害怕");
      		put("face30","色");
      		put("face31","不知道");
      		put("face32","晕");
      		 
       }};
	
    /**图片的表情*/
    public final static HashMap<String, String> FACE_IMAGE = new HashMap<String, String>() {

        {
            // Image ids run from face1001 to face1016, and the same sixteen keys must also appear
            // in FACE_IMAGE_RES and FACE_DATA so that every lookup finds the same ids.
            put("face1001", "你好");
            put("face1002", "吃惊");
            put("face1003", "可爱");
            put("face1004", "无语");
            put("face1005", "凄凉");
            put("face1006", "色");
            put("face1007", "得意");
            put("face1008", "生气");
            put("face1009", "大笑");
            put("face1010", "开心");
            put("face1011", "么么");
            put("face1012", "冷笑");
            put("face1013", "疑问");
            put("face1014", "大笑");
            put("face1015", "晕");
            put("face1016", "晚安");
        }
    };

   /**自定义表情图集*/
    public final static HashMap<String, Integer> FACE_IMAGE_RES = new HashMap<String, Integer>() {

        {
            // Each id faceN points to drawable face(N minus 1000), for example face1007 to
            // R.drawable.face7.
            put("face1001", R.drawable.face1);
            put("face1002", R.drawable.face2);
            put("face1003", R.drawable.face3);
            put("face1004", R.drawable.face4);
            put("face1005", R.drawable.face5);
            put("face1006", R.drawable.face6);
            put("face1007", R.drawable.face7);
            put("face1008", R.drawable.face8);
            put("face1009", R.drawable.face9);
            put("face1010", R.drawable.face10);
            put("face1011", R.drawable.face11);
            put("face1012", R.drawable.face12);
            put("face1013", R.drawable.face13);
            put("face1014", R.drawable.face14);
            put("face1015", R.drawable.face15);
            put("face1016", R.drawable.face16);
        }
    };
    
    /**
     * The same id-to-drawable pairs as FACE_IMAGE_RES, but held in an array that keeps face1001 to
     * face1016 in order, which HashMap iteration does not guarantee.
     */
    public static final FaceInfo[] FACE_DATA = new FaceInfo[] { new FaceInfo("face1001", R.drawable.face1),
            new FaceInfo("face1002", R.drawable.face2), new FaceInfo("face1003", R.drawable.face3),
            new FaceInfo("face1004", R.drawable.face4), new FaceInfo("face1005", R.drawable.face5),
            new FaceInfo("face1006", R.drawable.face6), new FaceInfo("face1007", R.drawable.face7),
            new FaceInfo("face1008", R.drawable.face8), new FaceInfo("face1009", R.drawable.face9),
            new FaceInfo("face1010", R.drawable.face10), new FaceInfo("face1011", R.drawable.face11),
            new FaceInfo("face1012", R.drawable.face12), new FaceInfo("face1013", R.drawable.face13),
            new FaceInfo("face1014", R.drawable.face14), new FaceInfo("face1015", R.drawable.face15),
            new FaceInfo("face1016", R.drawable.face16) };

	/**
	 * 获取缓存目录
	 */
	public static File getDir(String dir) {
            // Both names resolve to element 0 of getExternalFilesDirs with no user subfolder, and
            // this check runs before the user name is read, so it works with no one logged in.
            if ("58bangjob".equals(dir) || Config.DIR_CACHE.equals(dir)) {
                return ContextCompat.getExternalFilesDirs(ServiceProvider.getApplication(), null)[0];
            }

            String userName = User.getInstance().getUserName();
            File[] fileDirs = ContextCompat.getExternalFilesDirs(ServiceProvider.getApplication(), null);
            // With no user name, every other dir value gives the same Log folder and the dir
            // argument is ignored.
            if (StringUtils.isNullOrEmpty(userName)) {
                return new File(fileDirs[0], "Log");
            }

            // A dir holding the %1$s placeholder gets the user name substituted by String.format;
            // for example, "%1$s/img" for user bob gives root/bob/img. The empty check keeps
            // contains from running on a null dir.
            if(!StringUtils.isNullOrEmpty(dir) && dir.contains("%1$s")){
                return new File(fileDirs[0], String.format(dir, userName));
            }
            // Otherwise the user name becomes the parent folder, so "img" for bob gives
            // root/bob/img; only a File path is built, and nothing is created on disk.
            return new File(fileDirs[0], userName + File.separator + dir);
	}
}
