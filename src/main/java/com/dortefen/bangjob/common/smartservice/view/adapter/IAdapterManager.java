/*
 * Contract that maps a chat message to its row generator, its view-type id and a newly built row
 * view, plus the total number of view types.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.smartservice.view.adapter.gengerator.IAdapterGenerator;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;

public interface IAdapterManager {
    IAdapterGenerator getGenerator(ISmartMessage message);
    int getItemViewType(ISmartMessage message);
    View getView(LayoutInflater mInflater, ISmartMessage message);
    int getViewTypeCount();
}
