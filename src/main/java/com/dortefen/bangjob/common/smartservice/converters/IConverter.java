/*
 * Contract for turning one stored smart-service row into a typed adapter message.
 */
package com.dortefen.bangjob.common.smartservice.converters;

import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;

public interface IConverter<T extends ISmartMessage> {

    T convert(SmartServiceMsg smartServiceMsg);
}
