/*
 * One vehicle model row: its request id, name, brand type, deposit and a checked flag for
 * selection.
 */
package com.dortefen.client.module.number.publish.bean.carmode;

public class PublishCarModeVo {
    public long id;                      //此为请求接口返回的车型ID,非UI的车型ID
    public String vehicleModeName;
    public boolean checked;
    public String vehicleBrandType;
    public String vehicleDeposit;
}
