/*
 * Declares the contract for an item in a bubble list: it supplies a data string and exposes
 * read-write show and selected flags.
 */
package com.dortefen.bangbang.uicomponents.actionsheets.mulitplebubble;

public abstract class BubbleItem {

    public abstract String getBubbleData();

    public abstract boolean getBubbleShowBubble();

    public abstract void setBubbleShowBubble(boolean showBubble);

    public abstract boolean getBubbleSelected();

    public abstract void setBubbleSelected(boolean selected);
}
