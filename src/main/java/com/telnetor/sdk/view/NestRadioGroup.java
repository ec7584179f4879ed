/*
 * LinearLayout that tracks the id of one checked CompoundButton among its children, where each
 * child may be the button itself or a layout with the button nested inside it. The checked id is
 * held in checkedId, with -1 for none. Every change goes through notifyCheckedChanged, which
 * updates the id before telling the listener. A button that arrives through addView already
 * checked takes over the selection, and onFinishInflate applies that selection again once
 * inflation is done. This class's own hierarchy listener stays installed on the parent class;
 * setOnHierarchyChangeListener only stores the caller's listener inside it.
 */
package com.telnetor.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class NestRadioGroup extends LinearLayout {
    private HierarchyListener hierarchyListener;//层级监听
    private OnCheckedChangeListener onCheckedChangeListener;
    CompoundButton.OnCheckedChangeListener innerCheckedListener;//选中监听
    PassThroughListener passThroughListener;//透传监听
    /**
     * Starts at -1, meaning nothing is checked. check(-1) and clearCheck set it back to -1.
     */
    int checkedId = -1;//选中ID
    /**
     * True only while addView or onFinishInflate is itself changing a button's checked state.
     */
    boolean checkingChild = false;
    public NestRadioGroup(Context context) {
        super(context);
        init();
    }
    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Searches depth-first in child order. It returns the view when it is a CompoundButton,
     * otherwise the first CompoundButton found among its descendants, or null, which includes the
     * case of a null view. Example: a child LinearLayout holding an ImageView and then a
     * RadioButton yields the RadioButton.
     */
    private static CompoundButton findFirstCompoundButton(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) view;
            int count = viewgroup.getChildCount();
            for (int i = 0; i < count; i++) {
                CompoundButton button = findFirstCompoundButton(viewgroup.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
    private void notifyCheckedChanged(int checkId) {
        // Assigned before the callback, so getCheckedRadioButtonId called inside the listener
        // already returns the new id.
        this.checkedId = checkId;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, this.checkedId);
        }

    }
    /**
     * The id may belong to the button or to any view that encloses it. The button found may be
     * any CompoundButton.
     */
    final void setChildChecked(int checkId, boolean checked) {
        // findViewById also searches nested views. An id that matches nothing gives null, and the
        // call then does nothing.
        CompoundButton button = findFirstCompoundButton(findViewById(checkId));
        if (button != null && button instanceof CompoundButton) {
             button.setChecked(checked);
        }
    }
    private void init() {
        checkedId = -1;
        innerCheckedListener = new InnerCheckedListener(this);
        passThroughListener = new PassThroughListener(this);
        hierarchyListener = new HierarchyListener(this);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }
    @Override
    public void addView(View childView, int idex, ViewGroup.LayoutParams layoutParams) {
        // Android's shorter addView overloads route through this one, so children added from XML
        // are seen here too. Only the first button in the child is inspected. If it is checked,
        // the old selection is unchecked and the button's own id, not the wrapper's, becomes the
        // checked id.
        CompoundButton button = findFirstCompoundButton(childView);
        if (button != null && button.isChecked()) {
            checkingChild = true;
            if (checkedId != -1) {
                setChildChecked(checkedId, false);
            }
            checkingChild = false;
            notifyCheckedChanged(button.getId());
        }
        super.addView(childView, idex, layoutParams);
    }
    public void check(int checkId) {
        // Checking the id that is already checked does nothing, but -1 always passes, so
        // clearCheck notifies the listener with -1 even when nothing was checked. Example: with 5
        // checked, check(7) unchecks 5, checks 7 and reports 7.
        if (checkId == -1 || checkId != checkedId) {//根据有效的ID开始设置
            if (checkedId != -1) {
                setChildChecked(checkedId, false);
            }
            if (checkId != -1) {
                setChildChecked(checkId, true);
            }
            notifyCheckedChanged(checkId);
        }
    }
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's nested LayoutParams count as valid for children.
        return p instanceof LayoutParams;
    }
    public void clearCheck() {
        check(-1);
    }
    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT, used here for both width and height.
        return new LayoutParams(-2, -2);
    }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeset) {
        return new LayoutParams(getContext(), attributeset);
    }
    public int getCheckedRadioButtonId() {
        return checkedId;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // checkedId is set at this point only if a child arrived checked during inflation or
        // check() was called earlier. That child's button is checked again and the listener is
        // told once more.
        if (checkedId != -1) {
            checkingChild = true;
            setChildChecked(checkedId, true);
            checkingChild = false;
            notifyCheckedChanged(checkedId);
        }
    }
    @Override
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
        if (this instanceof ViewGroup) {
            int i = getChildCount();
            for (int j = 0; j < i; j++) {
                // Only the first button inside each direct child is enabled or disabled. Any
                // further nested buttons keep their state.
                CompoundButton button = findFirstCompoundButton(getChildAt(j));
                if (button != null) {
                    button.setEnabled(flag);
                }
            }
        }
    }
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener changeListener) {
        // The caller's listener is not passed to the parent class, which keeps the listener set in
        // init.
        hierarchyListener.listener = changeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * Returned by generateLayoutParams(AttributeSet), so children declared in XML get LinearLayout
     * attributes such as weight.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
