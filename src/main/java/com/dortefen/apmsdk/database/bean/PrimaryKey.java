/*
 * Extends Property with an auto-generate flag for a key column; the flag stays false until its
 * setter is called.
 */
package com.dortefen.apmsdk.database.bean;

public class PrimaryKey
  extends Property
{
  private boolean isAutoGenerate;
  
  public boolean isAutoGenerate()
  {
    return this.isAutoGenerate;
  }
  
  public void setAutoGenerate(boolean isAutoGenerate)
  {
    this.isAutoGenerate = isAutoGenerate;
  }
}
