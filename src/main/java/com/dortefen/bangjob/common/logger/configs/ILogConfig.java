/*
 * Id and upload endpoints of one log target; Serializable so it can travel in intents.
 */
package com.dortefen.bangjob.common.logger.configs;

import java.io.Serializable;

public interface ILogConfig extends Serializable{
     String getLogID();
     void setLogID(String logID);
     String getBatUploadUrl();
     String getUploadUrl();
}
