/*
 * Holds integer IDs for four array resources, all sharing type byte 0x03, for Android's Resources
 * array lookups.
 */
package app.obrilix.android;

public final class R$array {
  public static final int DialingCountryCode=0x7f030000;

  public static final int feedTypeArray=0x7f030001;

  public static final int frequentProd=0x7f030002;

  public static final int reasons=0x7f030003;
}
