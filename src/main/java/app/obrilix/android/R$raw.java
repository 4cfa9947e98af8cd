/*
 * IDs of two raw resources, which Resources.openRawResource accepts to open a resource's bytes as
 * a stream.
 */
package app.obrilix.android;

public final class R$raw {
  public static final int animation=0x7f120000;

  public static final int cloudflare_new=0x7f120002;
}
