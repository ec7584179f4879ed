/*
 * Tab strip for a ViewPager in which each tab is a RelativeLayout holding a centered title
 * TextView at child index 0 and a hidden red corner badge TextView at child index 1, placed to its
 * right. genrateAndAddTab builds one such tab per adapter page, and a click moves the pager to
 * that page and then notifies an optional listener. updateTabStyles gives the title at
 * currentPosition the selected color and every other title the normal color. showCorner,
 * hideCorner and setCornerNum find the badge by child index, so they depend on this layout and
 * work only after the tabs exist.
 */
package com.dortefen.bangjob.common.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;

public class CornerTextTabStrip extends BaseTabStrip {
    private OnItemClickListener onItemClickListener;
    public CornerTextTabStrip(Context context) {
        super(context);
    }

    public CornerTextTabStrip(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    public CornerTextTabStrip(Context context, AttributeSet attributeSet,
            int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void updateTabStyles() {
        // Each child is cast to RelativeLayout, which holds only for tabs built by
        // genrateAndAddTab below.
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            v.setBackgroundResource(tabBackgroundResId);
            View child = ((RelativeLayout)v).getChildAt(0);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTypeface(tabTypeface, tabTypefaceStyle);
                if (i == currentPosition) {
                    tab.setTextColor(tabTextSelectedColor);
                } else {
                    tab.setTextColor(tabTextColor);
                }
            }
        }
    }

    @Override
    protected void genrateAndAddTab() {
        super.genrateAndAddTab();

        // The tab count follows the adapter's page count, and each pass of the loop builds the tab
        // for page i.
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {

            RelativeLayout layout = new RelativeLayout(getContext());

            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The fixed id lets the badge's RIGHT_OF rule anchor to the title, and reusing it is
            // fine because each title sits in its own RelativeLayout.
            tab.setId(101);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(tab, tabParams);

            TextView corner = new TextView(getContext());
            // This text stays until setCornerNum replaces it, and the badge remains GONE until
            // showCorner is called.
            corner.setText("101");
            corner.setSingleLine();
            corner.setTextColor(0xFFFF0000);
            corner.setVisibility(View.GONE);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            cornerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cornerParams.addRule(RelativeLayout.RIGHT_OF, tab.getId());
            layout.addView(corner, cornerParams);

            // A final copy lets the click listener keep this tab's own index.
            final int position = i;
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view goes to WmdaAgent first, then the pager jumps to the tab, and the
                    // listener, if one is set, gets the same index.
                    WmdaAgent.onViewClick(view);
                    pager.setCurrentItem(position);
                    if(onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });

            // Inserting at index i keeps child order equal to page order, which the badge methods
            // and getTabView rely on.
            tabsContainer.addView(layout, i, defaultTabLayoutParams);
        }
    }

    /**
     * position must be an existing tab index, because getChildAt returns null outside that range.
     */
    public void showCorner(int position) {
        View v = tabsContainer.getChildAt(position);
        v.setBackgroundResource(tabBackgroundResId);

        View corner = ((RelativeLayout)v).getChildAt(1);
        corner.setVisibility(View.VISIBLE);

    }

    public void hideCorner(int position) {
        View v = tabsContainer.getChildAt(position);
        v.setBackgroundResource(tabBackgroundResId);

        View corner = ((RelativeLayout)v).getChildAt(1);
        corner.setVisibility(View.GONE);
    }

    /**
     * Only the badge text changes here, and its visibility stays as it was, so showCorner is still
     * needed to display the number.
     */
    public void setCornerNum(int position, int num) {
        View v = tabsContainer.getChildAt(position);
        v.setBackgroundResource(tabBackgroundResId);

        TextView corner = (TextView)((RelativeLayout)v).getChildAt(1);
        corner.setText(String.valueOf(num));
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns null when position is at or past the tab count, so position 3 with three tabs gives
     * null.
     */
    public View getTabView(int position) {
        int count = tabsContainer.getChildCount();
        if (count <= position) {
            return null;
        } else {
            return tabsContainer.getChildAt(position);
        }
    }
}
