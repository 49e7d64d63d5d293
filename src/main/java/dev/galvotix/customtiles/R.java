package dev.galvotix.customtiles;

/**
 * Class containing resource IDs.
 */
public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f020002;

    public static final int ic_launcher_background = 0x7f020010;

    public static final int purple_200 = 0x7f020013;

    public static final int purple_500 = 0x7f020014;

    public static final int purple_700 = 0x7f020015;

    public static final int teal_200 = 0x7f020016;

    public static final int teal_700 = 0x7f020017;

    public static final int white = 0x7f02001a;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f04001b;

    public static final int ic_launcher_foreground = 0x7f04001c;

    public static final int icon = 0x7f04001d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f080000;

    public static final int ic_launcher_round = 0x7f080001;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f090001;
  }

  public static final class style {
    private style() {}

    public static final int Theme_FreshCompose = 0x7f0a000a;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f0c0000;

    public static final int data_extraction_rules = 0x7f0c0001;
  }
}
