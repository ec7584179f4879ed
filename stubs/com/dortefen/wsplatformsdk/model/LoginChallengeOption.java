// Stand-in for the anti-bot (captcha) SDK's sign-in challenge settings
// (com.dortefen.wsplatformsdk.model.LoginChallengeOption).
package com.dortefen.wsplatformsdk.model;

public class LoginChallengeOption {
    public String namespace;
    public String loginSceneId;
    public String loginSource;
}
