/*
 * Gives each user id a default portrait: a random drawable name from nine candidates plus a colour
 * filter, saved as JSON in preferences and cached so later calls return the same picture. One
 * lazily built instance serves all callers. Names are drawn without repeats until all nine are
 * used, then the pool refills.
 */
package com.dortefen.bangbang.uicomponents.colorfulpicture.utils;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.dortefen.bangbang.uicomponents.colorfulpicture.voo.PictureData;
import com.dortefen.client.core.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随机图片
 */
public class RandomImageUtils {

    private SharedPreferencesUtil mSharedPreferencesUtils;
    private Vector<String> mNameChooseVector;
    /**
     * Names not yet handed out. getImage removes each pick and refills from all nine once empty.
     * Construction always starts it full, whatever uids were stored before.
     */
    private Vector<String> mNameLeftVector;
    private Vector<ColorMatrix> mMatrixVector;
    /**
     * Maps uid to PictureData JSON. It is seeded from preferences and extended by getImage; a hit
     * skips the random pick.
     */
    private HashMap<String, String> mUidMap;

    private static RandomImageUtils instance = null;
    /**
     * Divisor for the filter index and for the cycle sums below, while the name and filter lists
     * each hold nine entries.
     */
    private final int PIC_SIZE = 8;
    private static Context mContext;

    public static RandomImageUtils getInstance(Context context) {

        // Stored on every call and before the null check, because the constructor reads mContext
        // to open preferences; later calls replace the context used by getPicIdByName.
        mContext = context.getApplicationContext();

        if (instance == null) {
            instance = new RandomImageUtils();
        }

        return instance;
    }

    private RandomImageUtils() {
        mSharedPreferencesUtils = SharedPreferencesUtil.getHeaderInstance(mContext);
        mNameChooseVector = new Vector<String>();
        mMatrixVector = new Vector<ColorMatrix>();
        mUidMap = (HashMap<String, String>) mSharedPreferencesUtils
                .getAll();

        // A missing or empty stored map is swapped for an insertion-ordered LinkedHashMap, so
        // getImage can always put into it.
        if (mUidMap == null || mUidMap.size() == 0) {
            mUidMap = new LinkedHashMap<String, String>();
        }

        mNameChooseVector.add("common_portrait_0");
        mNameChooseVector.add("common_portrait_1");
        mNameChooseVector.add("common_portrait_2");
        mNameChooseVector.add("common_portrait_3");
        mNameChooseVector.add("common_portrait_4");
        mNameChooseVector.add("common_portrait_5");
        mNameChooseVector.add("common_portrait_6");
        mNameChooseVector.add("common_portrait_7");
        mNameChooseVector.add("common_portrait_8");
        mNameLeftVector = new Vector<String>(mNameChooseVector);

        //滤镜
        mMatrixVector.add(myFilterOrange);
        mMatrixVector.add(myFilterDarkpink);
        mMatrixVector.add(myFilterLightblue);
        mMatrixVector.add(myFilterBlue);
        mMatrixVector.add(myFilterDarkRed);
        mMatrixVector.add(myFilterDarkOrange);
        mMatrixVector.add(myFilterPurple);
        mMatrixVector.add(myFilterDarkgreen);
        mMatrixVector.add(myFilterDarkblue);
    }

    /**
     * Builds uidMap's keys followed by the nine names, then strips those keys again when the count
     * is not a multiple of PIC_SIZE. Trace: 3 entries give stillLeft 3 and cycleSize 0, leaving
     * only the nine names. 8 entries give stillLeft 0, so the 8 keys stay ahead of the names.
     */
    public Vector<String> getNowLeftNameVector(HashMap<String, String> uidMap) {
        int itemCount = uidMap.size();
        Vector<String> nowVector = new Vector<String>();
        Set<String> s = uidMap.keySet();
        Iterator<String> iterator = s.iterator();
        while (iterator.hasNext()) {
            nowVector.add(iterator.next());
        }
        for (int i = 0; i < mNameChooseVector.size(); i++) {
            nowVector.add(mNameChooseVector.get(i));
        }
        int stillLeft = itemCount % PIC_SIZE;
        int cycleSize = itemCount / PIC_SIZE;
        //未循环一轮
        if (stillLeft != 0) {
            // Removing from s would also remove that entry from uidMap, since a key set view is
            // backed by its map. With 9 entries, cycleSize is 1 and j takes only the value 8,
            // which fails the j < 8 test.
            for (int i = 0; i < cycleSize; i++) {
                for (int j = itemCount - cycleSize; j < itemCount; j++) {
                    if (j < mNameChooseVector.size() - 1)
                        s.remove(mNameChooseVector.get(j));
                }
            }
            Iterator<String> finalIterator = s.iterator();
            while (finalIterator.hasNext()) {
                // Vector.remove(Object) drops the first equal element, and keys were added before
                // the names, so each key's own entry goes first.
                nowVector.remove(finalIterator.next());
            }
        }
        return nowVector;
    }


    /**
     * 随机图片获取
     *
     * @param uid user id
     */
    public PictureData getImage(String uid) {
        PictureData pictureData = null;
        if (mUidMap.get(uid) == null) {
            if (mNameLeftVector == null || mNameLeftVector.size() == 0) {
                mNameLeftVector = new Vector<String>(mNameChooseVector);
            }
            Random random = new Random();
            // position indexes the shrinking pool, not the full list, and is stored as both
            // PictureData indexes. Example: with all nine left, position 8 picks the last name and
            // filter 8 % 8 = 0, the first one. After removals, the same position names a different
            // picture.
            int position = random.nextInt(mNameLeftVector.size());
            pictureData = new PictureData(mNameLeftVector.get(position), position, mMatrixVector.get(position % PIC_SIZE), position);
            String str = JsonUtils.makeDataToJson(pictureData);
            mSharedPreferencesUtils.setString(uid, str);
            mNameLeftVector.remove(position);
            mUidMap.put(uid, str);
            System.out.println("没有加载过的头像 setstring------------>" + uid + ":" + pictureData.getName());
        } else {
            System.out.println("加载过的头像 getstring------------>" + uid);
            pictureData = JsonUtils.getDataFromJson(mUidMap.get(uid), PictureData.class);
        }

        return pictureData;
    }

    /**
     * 获取所有信息的List
     */
    public LinkedList<PictureData> getAllPicList(HashMap<String, ?> uidMap) {
        LinkedList<PictureData> pictureDataList = new LinkedList<PictureData>();
        PictureData pictureData = null;
        for (Map.Entry<String, ?> entry : uidMap.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                int value = (Integer) entry.getValue();
                pictureDataList.add(new PictureData(String.valueOf(value), 0, null, 0));
            } else if (entry.getValue() instanceof String) {
                String strings = (String) entry.getValue();
                try {
                    JSONObject jsonObject = new JSONObject(strings);
                    pictureData = JsonUtils.getDataFromJson(jsonObject.toString(), PictureData.class);
                    pictureDataList.add(pictureData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return pictureDataList;
    }

    /**
     * 根据图片名称获取ID
     */
    public int getPicIdByName(String imageName) {
        // Resolves a drawable in this app's package by name; Resources.getIdentifier returns 0
        // when no such resource exists.
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }


    /**
     * 获取 Matrix
     */
    public Vector<ColorMatrix> getMatrixVector() {
        // Returns the internal vector itself, so a caller's changes alter the filters getImage
        // hands out.
        return mMatrixVector;
    }

    /**
     * Field initializers run before the constructor body, so all nine filters exist when the
     * constructor adds them. Each array holds 20 floats, which ColorMatrix reads as four rows of
     * five.
     */
    ColorMatrix myFilterOrange = new ColorMatrix(new float[] {0.9215f, 0.0f, 0.9843f, 0.0f, 0.0f, 0.3882f,
            0.0f, 0.8784f, 0.0f, 0.0f, 0.1490f, 0.0f,
            0.8313f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterDarkpink = new ColorMatrix(new float[] {0.8470f, 0.0f, 0.9686f, 0.0f, 0.0f, 0.3333f,
            0.0f, 0.8666f, 0.0f, 0.0f, 0.5686f, 0.0f,
            0.9137f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterLightblue = new ColorMatrix(new float[] {0.2745f, 0.0f, 0.8549f, 0.0f, 0.0f, 0.6823f,
            0.0f, 0.9372f, 0.0f, 0.0f, 0.8705f, 0.0f,
            0.9725f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterBlue = new ColorMatrix(new float[] {0.2117f, 0.0f, 0.8352f, 0.0f, 0.0f, 0.6823f,
            0.0f, 0.9372f, 0.0f, 0.0f, 0.6235f, 0.0f,
            0.9254f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterDarkRed = new ColorMatrix(new float[] {0.6666f, 0.0f, 0.9333f, 0.0f, 0.0f, 0.2901f,
            0.0f, 0.8588f, 0.0f, 0.0f, 0.2274f, 0.0f,
            0.8470f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterDarkOrange = new ColorMatrix(new float[] {0.8000f, 0.0f, 0.9607f, 0.0f, 0.0f, 0.4862f,
            0.0f, 0.8980f, 0.0f, 0.0f, 0.2980f, 0.0f,
            0.8588f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterPurple = new ColorMatrix(new float[] {0.5058f, 0.0f, 0.8941f, 0.0f, 0.0f, 0.3529f,
            0.0f, 0.8627f, 0.0f, 0.0f, 0.6509f, 0.0f,
            0.9254f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterDarkgreen = new ColorMatrix(new float[] {0.5137f, 0.0f, 0.9019f, 0.0f, 0.0f, 0.6705f,
            0.0f, 0.9333f, 0.0f, 0.0f, 0.1294f, 0.0f,
            0.8274f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});

    ColorMatrix myFilterDarkblue = new ColorMatrix(new float[] {0.2901f, 0.0f, 0.8588f, 0.0f, 0.0f, 0.3137f,
            0.0f, 0.8627f, 0.0f, 0.0f, 0.5137f, 0.0f,
            0.9058f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f});
}
