/*
 * Builds a fixed, ordered set of camera filter presets for live video, each pairing a display
 * name, an icon and effect and beauty JSON read from app assets, and hands the selected preset to
 * an IChangeFilter listener. The constructor loads every preset and immediately reports the first
 * one, the default with no effect JSON. After that, nextFilter and preFilter step a shared index
 * forward or back with wrap-around. Their Filter overloads first move the index to the position of
 * a given preset's name. Each step reports the new preset through onFilterClickView.
 */
package com.dortefen.client.module.video.live.filter;

import android.content.Context;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.listener.IChangeFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import org.json.JSONObject;

public class WBLiveChangeFilter {

	/**
	 * names and mFilters are parallel lists: the name at index k belongs to the filter at index k,
	 * and the Filter overloads of nextFilter and preFilter rely on this to map a name back to a
	 * position.
	 */
	private final LinkedList<String> names = new LinkedList<>();
	private final LinkedList<Filter> mFilters = new LinkedList<>();
	private Context mContext;
	private IChangeFilter mIChangeFilter;
	/**
	 * Index of the current preset in mFilters. It starts at 0, matching the preset the constructor
	 * reports, and the next and previous methods wrap it so it stays within 0 to size - 1.
	 */
	private int i = 0;
	private Filter mDefaultFilter;

	public WBLiveChangeFilter(Context context, IChangeFilter iChangeFilter) {
		mContext = context;
		mIChangeFilter = iChangeFilter;
		// initFilter must run before the listener call so that mFilters.get(0), the default
		// preset, already exists.
		initFilter();
		if (mFilters != null && mIChangeFilter != null) {
			mIChangeFilter.onFilterClickView(mFilters.get(0));
		}
	}

	/**
	 * Reads an asset file and parses it as a JSON object. Any failure, such as a missing asset or
	 * malformed JSON, is printed and yields null, so a Filter's JSON fields may hold null.
	 */
	private JSONObject generateJson(String filename) {
		InputStream inputStream = null;
		try {
			inputStream = mContext.getAssets().open(filename);
			String json = inputStream2String(inputStream);
			return new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the asset stream on both the success and the failure
			// path.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	private void initFilter() {
		// The default preset has a beauty JSON but no effect JSON, and it is added first so it
		// sits at index 0.
		mDefaultFilter = new Filter();
		mDefaultFilter.name = "无滤镜";
		mDefaultFilter.effectJson = null;
		mDefaultFilter.beautyEffectJson = generateJson("live_recorder_beauty.json");
		mDefaultFilter.resourceId = R.drawable.live_icon_filter_default;
		putFilterDate(mDefaultFilter.name, mDefaultFilter);

		Filter filter = new Filter();
		filter.name = "自然清新";
		filter.effectJson = generateJson("live_recorder_gradient.json");
		filter.beautyEffectJson = generateJson("live_recorder_beauty_gradient.json");
		filter.resourceId = R.drawable.live_icon_filter_gradient;
		putFilterDate(filter.name, filter);

		Filter filter1 = new Filter();
		filter1.name = "淡雅";
		filter1.effectJson = generateJson("live_recorder_elegant.json");
		filter1.beautyEffectJson = generateJson("live_recorder_beauty_elegant.json");
		filter1.resourceId = R.drawable.live_icon_filter_elegant;
		putFilterDate(filter1.name, filter1);

		Filter filter2 = new Filter();
		filter2.name = "清逸";
		filter2.effectJson = generateJson("live_recorder_clearance.json");
		filter2.beautyEffectJson = generateJson("live_recorder_beauty_clearance.json");
		filter2.resourceId = R.drawable.live_icon_filter_clearance;
		putFilterDate(filter2.name, filter2);

		Filter filter3 = new Filter();
		filter3.name = "时尚";
		filter3.effectJson = generateJson("live_recorder_fashion.json");
		filter3.beautyEffectJson = generateJson("live_recorder_beauty_fashion.json");
		filter3.resourceId = R.drawable.live_icon_filter_fashion;
		putFilterDate(filter3.name, filter3);

		Filter filter4 = new Filter();
		filter4.name = "暖暖";
		filter4.effectJson = generateJson("live_recorder_warm.json");
		filter4.beautyEffectJson = generateJson("live_recorder_beauty_warm.json");
		filter4.resourceId = R.drawable.live_icon_filter_gradient;
		putFilterDate(filter4.name, filter4);

		Filter filter5 = new Filter();
		filter5.name = "阳光物语";
		filter5.effectJson = generateJson("live_recorder_sunshine.json");
		filter5.beautyEffectJson = generateJson("live_recorder_beauty_sunshine.json");
		filter5.resourceId = R.drawable.live_icon_filter_sunshine;
		putFilterDate(filter5.name, filter5);

		Filter filter6 = new Filter();
		filter6.name = "幻想";
		filter6.effectJson = generateJson("live_recorder_fantasy.json");
		filter6.beautyEffectJson = generateJson("live_recorder_beauty_fantasy.json");
		filter6.resourceId = R.drawable.live_icon_filter_fantasy;
		putFilterDate(filter6.name, filter6);

		Filter filter7 = new Filter();
		filter7.name = "古典";
		filter7.effectJson = generateJson("live_recorder_classical.json");
		filter7.beautyEffectJson = generateJson("live_recorder_beauty_classical.json");
		filter7.resourceId = R.drawable.live_icon_filter_classical;
		putFilterDate(filter7.name, filter7);

	}

	private void putFilterDate(String name, Filter filter) {
		// Skipping both lists together on null input keeps names and mFilters the same length and
		// aligned.
		if (name == null || filter == null) {
			return;
		}
		mFilters.add(filter);
		names.add(name);
	}

	public Filter getDefaultFilter(){
		return mDefaultFilter;
	}

	/**
	 * Lines are appended without separators, so line breaks are dropped, and the reader decodes
	 * with the platform default charset. A read error is printed and whatever was read so far is
	 * returned.
	 */
	String inputStream2String(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder builder = new StringBuilder();
		try {
			String line = null;

			do {
				line = reader.readLine();
				if (line != null) {
					builder.append(line);
				}
			} while (line != null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return builder.toString();
	}


	/**
	 * 滚动下一个选项
	 */
	public void nextFilter() {
		// Example with the nine presets built above: from i = 8, i becomes 9, which equals the
		// size and wraps to 0, so moving past the last preset returns to the default.
		i++;
		if (mFilters.size() >= i && i >= 0) {
			if (i == mFilters.size()) {
				i = 0;
			}
			LogProxy.e("LIVE","向左滑動进来"+i);
			mIChangeFilter.onFilterClickView(mFilters.get(i));
		}

	}
	/**
	 * 滚动下一个选项
	 */
	public void nextFilter(Filter filter) {
		String filterTag = filter.name;
		//根据点击过滤镜
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equals(filterTag)) {
				this.i = i;
			}
		}
		i++;
		if (mFilters.size() >= i && i >= 0) {
			if (i == mFilters.size()) {
				i = 0;
			}
			LogProxy.e("LIVE","向左滑動进来"+i);
			if(mIChangeFilter != null){
				mIChangeFilter.onFilterClickView(mFilters.get(i));
			}
		}
	}

	/**
	 * 滚动上一个选项
	 */
	public void preFilter() {
		// Example: from i = 0, i becomes -1, which wraps to size - 1 = 8, the last preset.
		i--;
		if (mFilters.size() > i && i >= -1) {
			if (i == -1) {
				i = mFilters.size() - 1;
			}
			mIChangeFilter.onFilterClickView(mFilters.get(i));
		}
	}

	/**
	 * 滚动上一个选项
	 */
	public void preFilter(Filter filter) {
		String filterTag = filter.name;
		//根据点击过滤镜
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equals(filterTag)) {
				this.i = i;
			}
		}
		// Uses the same name lookup as nextFilter(Filter), then steps back one, with the same wrap
		// from -1 to the last index.
		i--;
		if (mFilters.size() > i && i >= -1) {
			if (i == -1) {
				i = mFilters.size() - 1;
			}
			if (mIChangeFilter != null) {
				mIChangeFilter.onFilterClickView(mFilters.get(i));
			}
		}
	}
}
