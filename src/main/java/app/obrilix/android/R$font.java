package app.obrilix.android;

/**
 * Font IDs, one per Outfit weight, each mapped to its own font file.
 */
public final class R$font {
  public static final int outfit_black=0x7f090000;

  public static final int outfit_bold=0x7f090001;

  public static final int outfit_extra_bold=0x7f090002;

  public static final int outfit_extra_light=0x7f090003;

  public static final int outfit_light=0x7f090004;

  public static final int outfit_medium=0x7f090005;

  public static final int outfit_regular=0x7f090006;

  public static final int outfit_semi_bold=0x7f090007;

  public static final int outfit_thin=0x7f090008;
}
