/*
 * String keys under which a user id, user name and order id are passed.
 */
package com.dortefen.client.framework.protoconfig.module.jobbgsurvey.vo;

public class JobCheckServiceParamKey {

    public static final  String USER_ID_KEY = "user_id_key";
    public static final  String USER_NAME_KEY = "user_name_key";
    public static final  String ORDER_ID_KEY = "order_id_key";
}
