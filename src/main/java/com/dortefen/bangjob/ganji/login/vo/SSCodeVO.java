/*
 * Holds the sscode and uid passed from token verification to the user-info task.
 */
package com.dortefen.bangjob.ganji.login.vo;

public class SSCodeVO {
    public String sscode;
    public long uid;
}
