package com.dortefen.zpb.resume.search.adapter.decoration;

import com.dortefen.zpb.resume.widget.GridSpaceItemDecoration;

/**
 * 人才检索网格的间距，同 GridSpaceItemDecoration。
 */
public class ZpbGridSpaceItemDecoration extends GridSpaceItemDecoration {

    public ZpbGridSpaceItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        super(spanCount, columnSpacing, rowSpacing);
    }
}
