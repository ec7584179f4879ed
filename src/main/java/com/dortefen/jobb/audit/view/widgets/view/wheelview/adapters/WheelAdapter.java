package com.dortefen.jobb.audit.view.widgets.view.wheelview.adapters;

/**
 * Index is the item position on the wheel. A getMaximumLength result is part of the contract, so
 * implementers must supply one.
 */
public interface WheelAdapter {

  /**
   * Gets items count
   *
   * @return the count of wheel items
   */
  int getItemsCount();

  /**
   * Gets a wheel item by index.
   *
   * @param index the item index
   * @return the wheel item text
   */
  String getItem(int index);

  /**
   * Gets maximum item length.
   *
   * @return the maximum item length
   */
  int getMaximumLength();
}
