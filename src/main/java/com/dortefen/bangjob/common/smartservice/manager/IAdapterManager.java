/*
 * Maps an IM `Message` to the generator that builds its list-item view, its view type and the
 * count of view types.
 */
package com.dortefen.bangjob.common.smartservice.manager;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.smartservice.manager.gengerator.IAdapterGenerator;

public interface IAdapterManager {
    View getView(LayoutInflater inflater, Message msg);
    int getItemViewType(Message msg);
    IAdapterGenerator getGenerator(Message msg);
    int getViewTypeCount();
}
