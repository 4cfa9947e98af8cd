/*
 * Holds one dimension resource ID: 0x7f070419 is entry 0x0419 of type 0x07.
 */
package app.obrilix.android;

public final class R$dimen {
  public static final int text_size_normal=0x7f070419;
}
