package com.dortefen.bangbang.uicomponents.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * List whose rows slide left to show a menu of buttons (e.g. delete). The menu of each row comes
 * from the menu creator; a tap on a button goes to the menu item listener, and the menu closes
 * unless the listener returns true. Only one row's menu is open at a time.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private RowLayout mOpenRow;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void smoothOpenMenu(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof RowLayout) {
            ((RowLayout) child).open();
        }
    }

    public void smoothCloseMenu() {
        if (mOpenRow != null) {
            mOpenRow.close();
        }
    }

    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter mInner;

        MenuAdapter(ListAdapter inner) {
            mInner = inner;
        }

        @Override
        public int getCount() {
            return mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mInner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return mInner.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return mInner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            mInner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mInner.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int menuType = mInner instanceof SwipeAdapter ? ((SwipeAdapter) mInner).getItemMenuType(position) : 0;
            View oldContent = null;
            if (convertView instanceof RowLayout && ((RowLayout) convertView).menuType == menuType) {
                oldContent = ((RowLayout) convertView).content;
            }
            View content = mInner.getView(position, oldContent, parent);
            RowLayout row;
            if (oldContent != null && content == oldContent) {
                row = (RowLayout) convertView;
                row.close();
            } else {
                SwipeMenu menu = new SwipeMenu(getContext(), menuType);
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new RowLayout(getContext(), content, menu, menuType);
            }
            row.position = position;
            return row;
        }
    }

    private class RowLayout extends HorizontalScrollView {

        final View content;
        final int menuType;
        final LinearLayout menuView;
        int position;

        RowLayout(Context context, View content, SwipeMenu menu, int menuType) {
            super(context);
            this.content = content;
            this.menuType = menuType;
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                menuView.addView(createButton(context, menu, items.get(i), i));
            }
            root.addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (!content.hasOnClickListeners()) {
                content.setOnClickListener(v -> {
                    if (getScrollX() > 0) {
                        close();
                    } else {
                        performItemClick(RowLayout.this, position, getAdapter().getItemId(position));
                    }
                });
            }
        }

        private View createButton(Context context, SwipeMenu menu, SwipeMenuItem item, int index) {
            LinearLayout button = new LinearLayout(context);
            button.setGravity(Gravity.CENTER);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setBackground(item.getBackground());
            button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(item.getIcon());
                button.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setGravity(Gravity.CENTER);
                title.setTextColor(item.getTitleColor());
                if (item.getTitleSize() > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.addView(title);
            }
            button.setOnClickListener(v -> {
                boolean keepOpen = mOnMenuItemClickListener != null
                        && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                if (!keepOpen) {
                    close();
                }
            });
            return button;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp.width != width) {
                lp.width = width;
                content.setLayoutParams(lp);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        void open() {
            if (mOpenRow != null && mOpenRow != this) {
                mOpenRow.close();
            }
            mOpenRow = this;
            smoothScrollTo(menuView.getWidth(), 0);
        }

        void close() {
            if (mOpenRow == this) {
                mOpenRow = null;
            }
            smoothScrollTo(0, 0);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                if (getScrollX() > menuView.getWidth() / 2) {
                    open();
                } else {
                    close();
                }
            }
            return handled;
        }

        @Override
        public void fling(int velocityX) {
            // the row snaps open or shut on release instead
        }
    }
}
