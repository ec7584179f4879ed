/*
 * A province-and-city wheel picker that only forwards its constructor to
 * SelectProvinceAndCityView, so it inherits all loading and selection behaviour.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 
 *<p/>
 *邦邦选择城市和商圈，继承共用选择省市view
 */
public class SelectCityAndBussView extends SelectProvinceAndCityView{
	
	

	public SelectCityAndBussView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
