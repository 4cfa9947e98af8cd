/*
 * Holds integer IDs for three mipmap resources, each packing package 0x7f with type byte 0x10.
 */
package app.obrilix.android;

public final class R$mipmap {
  public static final int ic_launcher_foreground=0x7f100001;

  public static final int ic_launcher_main=0x7f100002;

  public static final int ic_launcher_round_main=0x7f100004;
}
