/*
 * Shows a bar with one filter button per key of the descriptor's filter data map. Every button
 * opens the same full-screen popup list, filled with that key's options. Call initializeData first
 * and then notifyDataChanged, which builds the buttons; only after that can a tap reach
 * onTopClick, which marks the tapped button open and loads its options into the one shared
 * adapter. Picking a row stores it in chooseFilterEntities under the open button's key, retitles
 * the button, closes the popup and passes the whole map to the listener. topViews (key to button)
 * and isTopViewClick (button to open flag) are the state that every handler walks.
 */
package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class IMFilterComponent extends LinearLayout {

    private Context mContext;

    private IFilterDataChangeListener mFilterListener;

    /**
     * Maps each filter key to its title button. A button's key is found by scanning this map for
     * the button as a value.
     */
    private Map<String, View> topViews;

    /**
     * Maps each filter key to the options shown in the popup for it. It is taken from the
     * descriptor in notifyDataChanged or updateFilterItemData, so it stays null until one of them
     * runs.
     */
    private Map<String, ArrayList<Object>> mFilterDatas;
    private LinearLayout filter_content_view;
    private IMListView lv_filter_content;
    private LinearLayout ll_filter_holder;
    private LinearLayout ll_filter_top_root;
    private LinearLayout ll_filter_top_views;

    private IMFilterComponentDescriptor mDescriptor;

    /**
     * Holds an open flag for each title button. onTopClick sets at most one flag to true, and the
     * handlers use it to find which button the popup belongs to.
     */
    private Map<View, Boolean> isTopViewClick = new HashMap<View, Boolean>();
    private IMFilterListAdapter mFilterAdapter;
    private PopupWindow mPopWindow;

    /**
     * Holds the latest chosen option for each filter key and survives across popup openings. The
     * row at position 0 is stored here as well, and updateFilterItemData removes a key.
     */
    private Map<String, Object> chooseFilterEntities;

    private View boderView;
    private LinearLayout.LayoutParams boderViewLayoutParam;

    private static final String tag = IMFilterComponent.class.getSimpleName();

    public IMFilterComponent(Context context) {
        super(context);
        topViews = new HashMap<String, View>();
        chooseFilterEntities = new HashMap<String, Object>();
        initializeView(context);
        setListener();
    }

    public IMFilterComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        topViews = new HashMap<String, View>();
        chooseFilterEntities = new HashMap<String, Object>();
        initializeView(context);
        setListener();
    }

    public IMFilterComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        topViews = new HashMap<String, View>();
        chooseFilterEntities = new HashMap<String, Object>();
        initializeView(context);
        setListener();
    }

    /**
     * Inflates the bar into this view, then inflates the popup content with no parent so it can be
     * given to the PopupWindow. The popup fills the parent size and takes focus. The transparent
     * background is set together with outside touchability, which older platform versions need
     * before outside touches can dismiss a popup.
     */
    private void initializeView(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.filter_component, this);
        ll_filter_top_views = (LinearLayout) findViewById(R.id.ll_filter_top_views);
        ll_filter_top_root = (LinearLayout) findViewById(R.id.ll_filter_top_root);

        LayoutInflater mInflater = LayoutInflater.from(context);
        filter_content_view = (LinearLayout) mInflater.inflate(
                R.layout.filter_list, null);
        lv_filter_content = (IMListView) filter_content_view
                .findViewById(R.id.lv_filter_content);
        ll_filter_holder = (LinearLayout) filter_content_view
                .findViewById(R.id.ll_filter_holder);
        mPopWindow = new PopupWindow(filter_content_view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        boderView = new View(mContext);
        boderView.setBackgroundColor(getResources().getColor(R.color.dividing_line));
        boderViewLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * Uses mPopWindow, lv_filter_content and ll_filter_holder, so it must run after
     * initializeView, as every constructor does.
     */
    private void setListener() {
        // This resets the arrows to the closed look and clears the open flags in
        // isTopViewClick.
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                for (Entry<View, Boolean> entry : isTopViewClick.entrySet()) {
                    changeStatus((Button) entry.getKey(), false);
                    entry.setValue(false);
                }
            }
        });
        lv_filter_content.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                Object obj = parent.getItemAtPosition(position);
                // Looks for the button whose popup is open. Its key is found by scanning topViews,
                // and the clicked item is stored under that key.
                for (Entry<View, Boolean> entry : isTopViewClick.entrySet()) {
                    if (entry.getValue()) {
                        Button btn = (Button) entry.getKey();
                        String filterName = null;
                        for (Iterator<Entry<String, View>> iterator = topViews
                                .entrySet().iterator(); iterator.hasNext(); ) {
                            Entry<String, View> e = iterator.next();
                            if (btn.equals(e.getValue())) {
                                filterName = e.getKey();
                                chooseFilterEntities.put(filterName, obj);
                            }
                        }
                        // Row 0 sets the button text back to the filter key itself. For other rows
                        // the name is shown in full when there are one or two filters, and
                        // shortened when there are three or more, the same rule notifyDataChanged
                        // uses for widths.
                        if (position == 0) {
                            btn.setText(filterName);
                        } else if (obj instanceof BaseFilterEntity) {
                            BaseFilterEntity baseEntity = (BaseFilterEntity) obj;
                            if (mFilterDatas.size() == 1
                                    || mFilterDatas.size() == 2) {
                                setTopTitle(baseEntity.getmName(), btn, false);
                            } else {
                                setTopTitle(baseEntity.getmName(), btn, true);
                            }
                        } else {
                            // Items that are not entities are shown through toString, using the
                            // same full-or-shortened rule.
                            setTopTitle(obj.toString(), btn, mFilterDatas.size() != 1
                                    && mFilterDatas.size() != 2);
                        }
                        changeStatus(btn, false);
                        mPopWindow.dismiss();
                        isTopViewClick.put(entry.getKey(), false);
                        // Stops after the first open button, since onTopClick leaves at most one
                        // flag set.
                        break;
                    }
                }
                // The listener gets the whole choice map after every row click, even if no button
                // was found open.
                mFilterListener.onFilterDataChange(chooseFilterEntities);
            }
        });
        // A tap on ll_filter_holder closes the popup and puts every arrow and flag back to closed.
        ll_filter_holder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mPopWindow.dismiss();
                for (Entry<View, Boolean> entry : isTopViewClick.entrySet()) {
                    changeStatus((Button) entry.getKey(), false);
                    isTopViewClick.put(entry.getKey(), false);
                }

            }
        });
        // Receives touches on the popup content that its children do not consume. It resets every
        // arrow, and for the button still flagged open it calls onTopClick, which sees the true
        // flag and dismisses the popup. It returns true so the touch goes no further.
        mPopWindow.getContentView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                for (Entry<View, Boolean> entry : isTopViewClick.entrySet()) {
                    changeStatus((Button) entry.getKey(), false);
                    if (entry.getValue()) {
                        Button btn = (Button) entry.getKey();
                        for (Entry<String, View> e : topViews.entrySet()) {
                            if (btn.equals(e.getValue())) {
                                onTopClick(btn, e.getKey());
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * With true it shows the up arrow and the primary colour for an open button; with false it
     * shows the down arrow in black. Bounds are set from the drawable's minimum size because
     * setCompoundDrawables draws with the bounds it is given rather than computing them.
     */
    public void changeStatus(Button btn, boolean flag) {
        if (flag) {
            final Drawable upArrow = getResources().getDrawable(
                    R.drawable.zp_tab_up);
            upArrow.setBounds(0, 0, upArrow.getMinimumWidth(),
                    upArrow.getMinimumHeight());

            btn.setCompoundDrawables(null, null, upArrow, null);
            btn.setTextColor(getResources().getColor(
                    R.color.jobb_primary_color));

        } else {
            final Drawable downArrow = getResources().getDrawable(
                    R.drawable.zp_tab_down);
            downArrow.setBounds(0, 0, downArrow.getMinimumWidth(),
                    downArrow.getMinimumHeight());

            btn.setCompoundDrawables(null, null, downArrow, null);
            btn.setTextColor(Color.BLACK);
        }
    }

    /**
     * Only stores the descriptor and the listener. Nothing is shown until notifyDataChanged is
     * called.
     */
    public void initializeData(IMFilterComponentDescriptor descriptor,
                               IFilterDataChangeListener listener) {
        this.mDescriptor = descriptor;
        this.mFilterListener = listener;
    }

    /**
     * 当descriptor中的数据修改及调用，即可变更视图信息，即动态的添加需要展示的布局信息，或者根据chooseData填充标题
     *
     * @return false：descriptor为空
     */
    public boolean notifyDataChanged() {
        if (mDescriptor == null) {
            this.setVisibility(View.GONE);
            return false;
        }

        mFilterDatas = mDescriptor.getmFilterDatas();

        // Removes only the buttons this class added, so any other children of ll_filter_top_views
        // stay.
        for (View oldView : topViews.values()) {
            ll_filter_top_views.removeView(oldView);
        }
        topViews.clear();
        isTopViewClick.clear();

        Set<String> topTitles = mFilterDatas.keySet();
        // With one or two filters, buttons wrap their content and keep full titles. With three or
        // more, each gets weight 1 to share the width, and its title is shortened. Button order
        // follows the iteration order of the descriptor's map.
        for (String top : topTitles) {
            if (mFilterDatas.size() == 1 || mFilterDatas.size() == 2) {
                addTopView(top, false);

            } else {
                addTopView(top, true);
            }
        }
        // Runs after the buttons exist, so choices already held by the descriptor replace the
        // default key titles.
        changeTopViewTitle();
        return true;
    }

    /**
     * For each chosen entry in the descriptor whose key matches a button, shows the entity's name
     * in full without shortening. Keys with no button are ignored, and the put writes back the
     * same button, so topViews does not change.
     */
    private void changeTopViewTitle() {
        Map<String, BaseFilterEntity> hasChosenData = mDescriptor.getHasChosenDataMap();
        if (hasChosenData != null && hasChosenData.size() > 0) {
            for (Entry<String, BaseFilterEntity> entry : hasChosenData.entrySet()) {
                String chooseKey = entry.getKey();
                BaseFilterEntity choosenEntity = entry.getValue();
                String chooseValue = choosenEntity.getmName();
                for (Entry<String, View> e : topViews.entrySet()) {
                    if (chooseKey.equals(e.getKey())) {
                        Button btn = (Button) e.getValue();
                        btn.setText(chooseValue);
                        topViews.put(e.getKey(), btn);
                    }
                }
            }
        }
    }

    /**
     * 添加标题栏的标题信息
     *
     * @param isSet 是否按权重平分宽度并截取标题文本
     */
    private void addTopView(String title, boolean isSet) {
        Button btn = new Button(mContext);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (isSet) {
            layoutParam.weight = 1f;
        }
        btn.setCompoundDrawablePadding(15);
        // Margin and padding are raw pixel values, not density-scaled.
        layoutParam.rightMargin = 3;
        btn.setBackgroundColor(getResources().getColor(
                R.color.white_button_normal_background));
        // getDimension already returns pixels, so the size unit is set to pixels to avoid scaling
        // twice.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.size_14_text));
        btn.setTextColor(getResources().getColor(R.color.normal_text));
        btn.setSingleLine(true);
        setTopTitle(title, btn, isSet);
        changeStatus(btn, false);

        // The button is registered before its click handler can run, because the handler finds its
        // key by scanning topViews for it.
        topViews.put(title, btn);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                for (Entry<String, View> entry : topViews.entrySet()) {
                    if (entry.getValue().equals(v)) {
                        onTopClick((Button) v, entry.getKey());
                        break;
                    }
                }
            }
        });
        ll_filter_top_views.addView(btn, layoutParam);
        // Every new button starts closed, and onTopClick unboxes this flag, so any button passed
        // there must have been added here.
        isTopViewClick.put(btn, false);
    }

    /**
     * @param isAutoAction 标识是否需要自动截取文本信息
     */
    private void setTopTitle(String textStr, Button btn, boolean isAutoAction) {
        if (isAutoAction) {
            setTopTitle(textStr, btn);
        } else {
            btn.setText(textStr);
        }
    }

    /**
     * 根据在使用的过程中传递过来的数据进行进行截取操作
     */
    private void setTopTitle(String textStr, Button btn) {
        // Text containing "-" keeps 6 characters and other text keeps 3, followed by "..". For
        // example, "Beijing" has 7 characters and becomes "Bei..", while "10-20k" has exactly 6
        // and stays unchanged.
        if (textStr.contains("-")) {
            if (textStr.length() > 6) {
                btn.setText(textStr.substring(0, 6) + "..");
            } else {
                btn.setText(textStr);
            }
        } else {
            if (textStr.length() > 3) {
                btn.setText(textStr.substring(0, 3) + "..");
            } else {
                btn.setText(textStr);
            }
        }

    }

    /**
     * If the button is closed, shows the popup below ll_filter_top_root, flags this button open
     * and every other one closed with matching arrows, then loads mFilterDatas.get(title) into the
     * shared adapter. If the button is already open, it only dismisses the popup and marks the
     * button closed.
     */
    protected void onTopClick(Button btn, String title) {
        if (!isTopViewClick.get(btn)) {
            mPopWindow.showAsDropDown(ll_filter_top_root);
            for (Entry<View, Boolean> entry : isTopViewClick.entrySet()) {
                if (entry.getKey().equals(btn)) {
                    isTopViewClick.put(entry.getKey(), true);
                    changeStatus(btn, true);
                } else {
                    changeStatus((Button) entry.getKey(), false);
                    isTopViewClick.put(entry.getKey(), false);
                }
            }
            ArrayList<Object> filters = mFilterDatas.get(title);
            if (mFilterAdapter == null) {
                // The adapter is created on first use and reused afterwards. It copies the list,
                // so later changes to the descriptor's list appear only on the next opening.
                mFilterAdapter = new IMFilterListAdapter(mContext, filters);
                lv_filter_content.setAdapter(mFilterAdapter);
            } else {
                mFilterAdapter.updateDataset(filters);
            }
        } else {
            mPopWindow.dismiss();
            isTopViewClick.put(btn, false);
            changeStatus(btn, false);
        }
    }

    /**
     * 需要更新某一项的筛选数据的时候需要另外刷新界面
     *
     * @param itemParam 键值选项
     */
    public void updateFilterItemData(IMFilterComponentDescriptor descriptor,
                                     String itemParam, boolean isAutoAction) {
        // Replaces the option data, then, for the button keyed itemParam, drops its stored choice
        // and, if isAutoAction is true, resets its text to the key. Buttons are not rebuilt and
        // the listener is not called. An unknown key only replaces mFilterDatas.
        this.mFilterDatas = descriptor.getmFilterDatas();
        if (topViews.size() > 0) {
            for (Iterator<Entry<String, View>> iterator = topViews.entrySet()
                    .iterator(); iterator.hasNext(); ) {
                Entry<String, View> entry = iterator.next();
                if (entry.getKey().equals(itemParam)) {
                    if (isAutoAction) {
                        Button btn = (Button) entry.getValue();
                        btn.setText(itemParam);
                    }
                    chooseFilterEntities.remove(itemParam);
                    break;
                }
            }
        }
    }

    /**
     * 批量刷新多个筛选项目
     */
    public void updateFilterItemData(IMFilterComponentDescriptor descriptor,
                                     List<String> actionTitles) {
        // Each title is reset the same way as a single update with isAutoAction true.
        for (String title : actionTitles) {
            updateFilterItemData(descriptor, title, true);
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller also reach the
     * listener on the next row click.
     */
    public Map<String, Object> getChooseFilterEntities() {
        return this.chooseFilterEntities;
    }

    public boolean isShow() {
        return this.mPopWindow.isShowing();
    }

    public void dismiss() {
        this.mPopWindow.dismiss();
    }
}
