/*
 * Contract for a task that parses an XML file into a list emitted by an Observable.
 */
package com.dortefen.bangjob.common.smartservice.task;

import java.util.List;

import rx.Observable;

public interface ISmartXMLParseTask {

    Observable<List> exeForObservable();
}
