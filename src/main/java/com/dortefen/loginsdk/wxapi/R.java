package com.dortefen.loginsdk.wxapi;

public final class R {
   private R() {
      super();
   }

   public static final class style {
      public static final int WXAuth_Theme_Translucent = 2131886728;

      private style() {
         super();
      }
   }
}
