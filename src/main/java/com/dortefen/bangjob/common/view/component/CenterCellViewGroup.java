/*
 * Lays visible children out in wrapped rows and centres each row horizontally. onLayout works in
 * two passes: it first groups children into rows by measured width, then places at most max_line
 * rows, shifting each by half its leftover width and moving down by line_height plus row_space per
 * row. The spacing and limit values are inherited fields.
 */
package com.dortefen.bangjob.common.view.component;

import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.ArrayList;

public class CenterCellViewGroup extends CellViewGroup {

	public CenterCellViewGroup(Context context) {
		super(context);
	}

	public CenterCellViewGroup(Context context, AttributeSet attrs){
		super(context, attrs);
	}


	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		final int count = getChildCount();
		final int width = r - l;
		int xpos = getPaddingLeft();
		int ypos = getPaddingTop();
		int xpos_r = getPaddingRight();
		ArrayList<ArrayList<View>> viewlines = new ArrayList<ArrayList<View>>();
		ArrayList<View> viewline = new ArrayList<View>();
		viewlines.add(viewline);
		
		for( int i = 0; i < count; ++i ){
			final View child = getChildAt(i);
			// 8 is View.GONE; gone children get no slot.
			if (child.getVisibility() == 8){
				continue;
			}
			final int childw = child.getMeasuredWidth();
			// An empty row always accepts the child, so a child wider than the line still gets a
			// row of its own.
			if( viewline.isEmpty() || xpos + childw + col_space + xpos_r < width ){
				viewline.add(child);
				xpos += col_space + childw;
			}else{
				viewline = new ArrayList<View>();
				viewlines.add(viewline);
				viewline.add(child);
				xpos = getPaddingLeft() + childw + col_space;
			}
		}
		Logger.d("CenterCellViewGroup", "[onLayout] viewlines : " + viewlines);
		
		xpos = getPaddingLeft();
		for( int i = 0; i < Math.min(viewlines.size(), max_line); ++i ){
            ArrayList<View> _viewline = viewlines.get(i);
            int totalWidth = 0;
            for( int j = 0; j < _viewline.size(); ++j ){
                final View childView = _viewline.get(j);
                totalWidth += childView.getMeasuredWidth();
            }
            totalWidth = totalWidth + col_space*(_viewline.size()-1) + xpos + xpos_r;
            // E.g. width 300, both paddings 10, two 50-wide children and col_space 10 give
            // totalWidth 50+50+10+10+10 = 130, so xpos becomes 10 + 85 = 95.
            xpos += (width - totalWidth)/2;
			for( int j = 0; j < _viewline.size(); ++j ){
				final View childView = _viewline.get(j);
				final int childw = childView.getMeasuredWidth();
				childView.layout(xpos, ypos, xpos+childw, ypos+childView.getMeasuredHeight());
				xpos += col_space + childw;
			}
			ypos += line_height + row_space;
			xpos = getPaddingLeft();
		}
	}
}
