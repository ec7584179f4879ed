/*
 * Button model for category dialogs that carries the label text, the request type and the toast
 * shown after a tap.
 */
package com.dortefen.client.module.number.publish.bean.category;

public class CateGoryButtonVo {
    /**
     点击后展示的文案
     */
    public String title;
    /**
     点击后调用的接口参数
     */
    public String type;
    /**
     点击后的 toast
     */
    public String toast;
}
