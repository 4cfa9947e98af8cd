/*
 * Holds integer IDs for three animation resources, each packing package byte 0x7f, type byte 0x01
 * and an entry index.
 */
package app.obrilix.android;

public final class R$anim {
  public static final int error_animation=0x7f01001e;

  public static final int two_cycle_interpolator=0x7f010037;

  public static final int view_tap=0x7f010038;
}
