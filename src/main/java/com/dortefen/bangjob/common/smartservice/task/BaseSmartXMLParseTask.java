/*
 * Holds the XML file path for the parse tasks; it is fixed at construction and read by their
 * exeForObservable.
 */
package com.dortefen.bangjob.common.smartservice.task;

public abstract class BaseSmartXMLParseTask implements ISmartXMLParseTask {

    protected final String xmlFilePath;

    public BaseSmartXMLParseTask(String xmlFilePath) {
        this.xmlFilePath = xmlFilePath;
    }
}
