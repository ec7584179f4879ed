package com.dortefen.hrg.lbscheck;

public final class R {
  private R() {}

  public static final class id {
    public static final int comm_dialog_btn_layout = 2131297380;

    public static final int comm_dialog_btn_left = 2131297381;

    public static final int comm_dialog_btn_right = 2131297383;

    public static final int comm_dialog_content = 2131297385;

    public static final int comm_dialog_title = 2131297387;

    private id() {}
  }

  public static final class layout {
    public static final int lbs_comm_dialog = 2131494349;

    private layout() {}
  }

  public static final class style {
    public static final int lbs_dialog_transparent = 2131887154;

    private style() {}
  }
}
