/*
 * Plain holder of public fields for a job's title, description, salary, contact, company,
 * location, age range and sex, with no behavior of its own.
 */
package com.dortefen.bangjob.job.activity;

public class JobKZInfoVo {

  public String jobId;
  public String jobTitle;
  public String jobInfo;
  public String salary;
  public String salayrId;
  public String contactName;
  public String welfareid = "";
  public String companyName;
  public String contactNum;
  public int cityId;
  public String cityName;
  public String address;
  public int localId;
  public String localName;
  public int sqId;
  public String sqName;
  public String minAge;
  public String maxAge;
  public String longitude;
  public String latitude;
  public int sex;
  /**
   * Defaults to -1 until it is set.
   */
  public int orderNumber = -1;

}
