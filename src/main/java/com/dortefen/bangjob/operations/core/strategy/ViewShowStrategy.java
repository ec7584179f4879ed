package com.dortefen.bangjob.operations.core.strategy;

import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.view.OpViewHolder;

/**
 * 决定一条运营数据是否展示、如何展示
 */
public interface ViewShowStrategy {

    void handleShow(Advertisement ad, OpViewHolder holder);
}
