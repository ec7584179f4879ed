// Stand-in for the HeyTap OpenID SDK (com.heytap.openid): the id result type.
package com.heytap.openid.bean;

public class OpenIDInfo {
}
