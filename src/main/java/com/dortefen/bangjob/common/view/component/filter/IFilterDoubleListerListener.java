package com.dortefen.bangjob.common.view.component.filter;

/**
 * callback fires on a final pick. firstListOnclick fires on every first-list click.
 */
public interface IFilterDoubleListerListener <T>{

    /**
     * 最后点击确认的事件
     * @param data
     */
    public void callback( DoubleListSelectedData<T> data);

    /**
     * 当第一的List 的item被点击的时候
     * @param data
     * @param position
     */
    public void firstListOnclick(DoubleListSelectedData<T> data, int position);
}
