/*
 * Reports a clicked item by its integer position through onItemClick.
 */
package com.dortefen.hrg.surveycamera.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
