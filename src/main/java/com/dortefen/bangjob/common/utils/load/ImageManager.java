/*
 * Keeps one process-wide map from image name to a soft reference to its Bitmap, and every access
 * holds mLock. Soft references let the garbage collector reclaim bitmaps under memory pressure,
 * and getBitmapByChat then drops the stale entry and returns null. isContainsByChat checks only
 * the key, so it can return true for a reclaimed bitmap. clearMapByChat recycles every live bitmap
 * before clearing, so none of them may still be in use.
 */
package com.dortefen.bangjob.common.utils.load;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ImageManager {
	private HashMap<String, SoftReference<Bitmap>> mChatBitmapMap = new HashMap<String, SoftReference<Bitmap>>();
	private final String mLock = "lock";
	private static final ImageManager mInstance = new ImageManager();

	private ImageManager() {
	}

	public static ImageManager getInstance() {
		return mInstance;
	}

	public void putBitmapToChat(String bitmapName, Bitmap bitmap) {
		synchronized (mLock) {
			// A null bitmap is not stored, which leaves any existing entry under that name in
			// place.
			if (bitmap != null) {
				SoftReference<Bitmap> soft = new SoftReference<Bitmap>(bitmap);
				mChatBitmapMap.put(bitmapName, soft);
			}
		}
	}

	public Bitmap getBitmapByChat(String bitmapName) {
		synchronized (mLock) {
			Bitmap bitmap = null;
			SoftReference<Bitmap> soft = mChatBitmapMap.get(bitmapName);
			if (soft != null && soft.get() != null) {
				bitmap = soft.get();
			} else {
				// Removes an entry whose bitmap was reclaimed; for a name that was never stored
				// the call has no effect.
				mChatBitmapMap.remove(bitmapName);
			}
			return bitmap;
		}

	}

	public boolean isContainsByChat(String bitmapName) {
		synchronized (mLock) {
			return mChatBitmapMap.containsKey(bitmapName);
		}
	}

	public void clearMapByChat() {
		synchronized (mLock) {
			// 回收已加载值的图片
			Set<String> imageName = mChatBitmapMap.keySet();
			Iterator<String> it = imageName.iterator();
			while (it.hasNext()) {
				String key = it.next();
				SoftReference<Bitmap> soft = mChatBitmapMap.get(key);
				if (soft != null) {
					Bitmap bitmap = soft.get();
					// The isRecycled check keeps an already recycled bitmap from being recycled a
					// second time.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
			mChatBitmapMap.clear();
		}
	}
}
