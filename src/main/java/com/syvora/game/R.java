package com.syvora.game;

public final class R {
  private R() {}

  public static final class drawable {
    public static int splash = 2131099660;
    public static int splash_bg_color = 2131099661;
    public static int splash_drawable = 2131099662;

    private drawable() {}
  }

  public static final class mipmap {
    public static int icon = 2131361792;
    public static int icon_background = 2131361793;
    public static int icon_foreground = 2131361794;

    private mipmap() {}
  }

  public static final class string {
    public static int godot_project_name_string = 2131427330;

    private string() {}
  }

  public static final class style {
    public static int GodotAppMainTheme = 2131492865;

    public static int GodotAppSplashTheme = 2131492866;

    private style() {}
  }

  public static final class xml {
    public static int fileprovider_paths = 2131623936;

    private xml() {}
  }
}
