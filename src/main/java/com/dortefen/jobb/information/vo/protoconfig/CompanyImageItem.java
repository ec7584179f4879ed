/*
 * Public text, button-action and image-URL fields, with no defaults or logic.
 */
package com.dortefen.jobb.information.vo.protoconfig;

public class CompanyImageItem {
  public String title;
  public String tip;

  public String subTitle;
  public String btnTitle;
  public String btnAction;
  public String companyImageUrl;
}
