/*
 * Shows two linked wheels, provinces and the cities of the chosen province, filled from a
 * CityProxy request. The constructor inflates the layout and reads the data type attribute.
 * onFinishInflate then builds the adapters and scroll listeners and asks for the province list.
 * The reply comes back through mProxyCallbackHandler into onResponse, which fills the province
 * wheel, selects the preset province and calls updateCityAdapter to fill the city wheel.
 * updateCityAdapter runs again each time province scrolling stops. Presets from locateWheel only
 * take effect if they are stored before that reply arrives.
 */
package com.dortefen.bangjob.common.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;
import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelTextAdapter;
import com.dortefen.bangbang.uicomponents.wheelview.listener.IOnWheelScrollListener;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.bangjob.common.model.vo.Province;
import com.dortefen.bangjob.common.proxy.CityProxy;
import com.dortefen.client.framework.base.ProxyEntity;

import java.util.List;

/**
 * 
 *<p/>
 *公共选择城市，主要用于省份和城市的选择
 */
public class SelectProvinceAndCityView extends FrameLayout {

	/**
	 * Text size applied to both wheel adapters.
	 */
	private static final int mFontSize = 18;
	/**
	 * adapter
	 */
	private MyAdapter mProvinceAdapter;
	private MyAdapter mCityAdapter;
	
	/**
	 * wheelviews
	 */
	private IMWheelView mProvinceWheelView;
	private IMWheelView mCityWheelView;
	
	/**
	 *预设省和城市 
	 */
	private String mSelectedProvinceName;
	private String mSelectedCityName;
	private ViewListener mViewListener;
	private CityProxy mCityProxy;
	private List<Province> mProvinceDataList;
	private List<City> mCityDataList;
	/**
	 * Passed to getProvinceList; it stays "0" unless the first extend_attr attribute is present in
	 * the XML.
	 */
	private String mDataType = "0";
	@SuppressLint("HandlerLeak")
	private final Handler mProxyCallbackHandler = new Handler() {
		public void handleMessage(Message paramMessage) {
			if (paramMessage.obj instanceof ProxyEntity){
				ProxyEntity entity = (ProxyEntity)paramMessage.obj;
				onResponse(entity);
			}
		}
	};
	
	public SelectProvinceAndCityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching to this view is what lets onFinishInflate find the two wheels with
		// findViewById.
		LayoutInflater.from(context).inflate(R.layout.common_select_province_city_view, this,true);
		try{
			// Any failure reading the attribute is only printed, and mDataType keeps its default.
			TypedArray aa = context.obtainStyledAttributes(attrs,R.styleable.extend_attr);
			if (aa.hasValue(0)){
				mDataType=aa.getString(0);
			}
			aa.recycle();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mProvinceWheelView = (IMWheelView) findViewById(R.id.privince_wheel_view);
		mCityWheelView = (IMWheelView) findViewById(R.id.city_wheel_view);
		mProvinceAdapter = new MyAdapter(getContext());
		mProvinceAdapter.setTextSize(mFontSize);
		mProvinceWheelView.setViewAdapter(mProvinceAdapter);
		mCityAdapter = new MyAdapter(getContext());
		mCityAdapter.setTextSize(mFontSize);
		mCityWheelView.setViewAdapter(mCityAdapter);
		mProvinceWheelView
				.addScrollingListener(new IOnWheelScrollListener() {
					// Reloads the city list for the province now shown, then moves the city wheel
					// back to the first city. This overrides any preset city that
					// updateCityAdapter selected.
					public void onScrollingFinished(IMWheelView wheel) {
						updateCityAdapter(mProvinceWheelView.getCurrentItem());
						mCityWheelView.setCurrentItem(0, true);
					}
					
					@Override
					public void onScrollingStarted(IMWheelView wheel) {
						if (mViewListener != null) {
							mViewListener.onScrollStart();
						}
					}
				});
		mCityWheelView
				.addScrollingListener(new IOnWheelScrollListener() {
					public void onScrollingFinished(IMWheelView wheel) {
						if (mViewListener != null) {
							mViewListener.onChange();
						}
					}
					@Override
					public void onScrollingStarted(IMWheelView wheel) {
						if (mViewListener != null) {
							mViewListener.onScrollStart();
						}
					}
				});
		// onLoadStart reaches only a listener that was already set when this runs.
		mCityProxy = new CityProxy(mProxyCallbackHandler,getContext());
		mCityProxy.getProvinceList(mDataType);
		if (mViewListener != null) {
			mViewListener.onLoadStart();
		}
		
	}
	public void onResponse(ProxyEntity entity){
		// Replies with any action other than "province" are ignored.
		if (entity.getAction().equals("province")) {
			int resultCode = entity.getErrorCode();
			if (resultCode == 0) {
				mProvinceDataList = (List<Province>) entity.getData();
				mProvinceAdapter.update(mProvinceDataList);
				// 省份的默认选项，如果有预设省份，则选中之
				int index = 0;
				if (!TextUtils.isEmpty(mSelectedProvinceName)) {
					// The loop does not break, so the last matching name wins. For example, with
					// matches at positions 2 and 5, index ends as 5. With no match, index stays 0.
					for (int i = 0; i < mProvinceDataList.size(); i++) {
						if (TextUtils.equals(mProvinceDataList.get(i).getName(),
								mSelectedProvinceName)) {
							mProvinceWheelView.setCurrentItem(i);
							index = i;
						}
					}
				}
				//根据选中省份，动态加载城市的adapter
				updateCityAdapter(index);
				if (mViewListener != null) {
					mViewListener.onLoadSuccess();
				}
			} else {
				if (mViewListener != null) {
					mViewListener.onLoadFail();
				}
			}
		}
	
	}
	/**
	 * 
	 * <p/>
	 * 根据省份更新二级城市adapter
	 */
	private void updateCityAdapter(int index) {
		// An index past the list, or a list that has not loaded yet, sets the city list to null,
		// and the adapter then reports zero items.
		if (mProvinceDataList != null && mProvinceDataList.size() > index) {
			Province selectProvince = mProvinceDataList.get(index);
			mCityDataList = selectProvince.getCities();
		} else {
			mCityDataList =null;
		}
		mCityAdapter.update(mCityDataList);
		
		
		//城市的默认选项，如果有预设城市，则选中之
		if (mCityDataList != null && !TextUtils.isEmpty(mSelectedCityName)) {
			for (int i = 0; i < mCityDataList.size(); i++) {
				if (TextUtils.equals(mCityDataList.get(i).getName(),
						mSelectedCityName)) {
					mCityWheelView.setCurrentItem(i);
				}
			}
		}
		// onChange fires on every city reload, including the first load after the province reply.
		if (mViewListener != null) {
			mViewListener.onChange();
		}
	}
	/**
	 * Returns null when the list is not loaded or the wheel position is outside it; the exception
	 * is only printed.
	 */
	public Province getSelectedProvince() {
		Province entity = null;
		try{
			entity = mProvinceDataList.get(mProvinceWheelView
					.getCurrentItem());
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Same null rule as getSelectedProvince, applied to the current city list.
	 */
	public City getSelectedCity() {
		City entity =null;
		try{
			entity= mCityDataList.get(mCityWheelView.getCurrentItem());
		}catch (Exception ex){
			ex.printStackTrace();;
		}
		return entity;
	}
	
	public void setViewListener(ViewListener viewListener) {
		this.mViewListener = viewListener;
	}
	
	
	public interface ViewListener {

		void onChange();

		void onLoadFail();

		void onLoadSuccess();

		void onLoadStart();

		void onScrollStart();
	}
	
	/**
	 * 
	 * <p/>
	 * 定位
	 */
	public void locateWheel(String provinceName,String cityName){
		// Only stores the names; they are applied on the next onResponse or city reload.
		mSelectedProvinceName = provinceName;
		mSelectedCityName = cityName;
	}
	/**
	 * Holds either Province or City items and shows their names; any other item type shows as an
	 * empty string.
	 */
	private class MyAdapter extends AbstractWheelTextAdapter {

		private List mData;

		public MyAdapter(Context context) {
			super(context);
		}

		public int getItemsCount() {
			// A null list, such as after clearing the cities, counts as zero items.
			return mData != null ? mData.size() : 0;
		}

		protected CharSequence getItemText(int index) {
			return mData.get(index) instanceof Province ? ((Province) mData
					.get(index)).getName()
					: mData.get(index) instanceof City ? ((City) mData
							.get(index)).getName() : "";
		}

		public void update(List data) {
			this.mData = data;
			// Both change and invalidation events are sent so the wheel rebuilds its items for the
			// new list.
			notifyDataChangedEvent();
			notifyDataInvalidatedEvent();
		}

	}
	
	/**
	 * 
	 * <p/>
	 * 邦邦这些特殊性的接口，暴露出来
	 */

	public IMWheelView getmCityWheelView() {
		return mCityWheelView;
	}

	public MyAdapter getmProvinceAdapter() {
		return mProvinceAdapter;
	}
	
	
}
