/*
 * Holds a login-guide token and a source string, built from a passport bean or from a raw token.
 * Both factories return null instead of an instance when the token is empty. The source is never
 * null because the builder maps null to an empty string.
 */
package com.dortefen.loginsdk.login.guide;

import android.text.TextUtils;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 登录引导的 token 实体：结合 {@link PassportCommonBean} 提取 token，避免调用方自行解析。
 */
public final class LoginGuideToken {
  private final String token;
  private final String source;

  private LoginGuideToken(Builder builder) {
    this.token = builder.token;
    this.source = builder.source;
  }

  /**
   * 从 {@link PassportCommonBean} 创建 token。
   * 若 bean 为空或未携带 token，返回 null。
   */
  public static LoginGuideToken fromBean(PassportCommonBean bean, String source) {
    if (bean == null || TextUtils.isEmpty(bean.getLoginGuideToken())) {
      return null;
    }
    return new Builder(bean.getLoginGuideToken())
        .setSource(source)
        .build();
  }

  /**
   * 直接从 token 字符串创建；token 为空时返回 null。
   */
  public static LoginGuideToken fromToken(String token, String source) {
    if (token == null || TextUtils.isEmpty(token)) {
      return null;
    }
    return new Builder(token)
        .setSource(source)
        .build();
  }

  public String getToken() {
    return token;
  }

  public String getSource() {
    return source;
  }

  /**
   * This can be false only for instances built directly through the Builder with an empty or null
   * token, since both factories reject those.
   */
  public boolean hasToken() {
    return !TextUtils.isEmpty(token);
  }

  public static final class Builder {
    private final String token;
    private String source = "";

    public Builder(String token) {
      this.token = token;
    }

    public Builder setSource(String source) {
      this.source = source == null ? "" : source;
      return this;
    }

    public LoginGuideToken build() {
      return new LoginGuideToken(this);
    }
  }
}
