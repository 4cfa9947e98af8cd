/*
 * Holds integer IDs for style and theme resources, all with type byte 0x14, which Android applies
 * through view style attributes or setTheme.
 */
package app.obrilix.android;

public final class R$style {
  public static final int AddressTextView=0x7f140000;

  public static final int AppBottomSheetDialogTheme=0x7f14000c;

  public static final int ApplyCouponTextInputLayout=0x7f14000e;

  public static final int CustomTextInputLayout=0x7f140131;

  public static final int ProfileTextView=0x7f14017e;

  public static final int RatingBar=0x7f14017f;

  public static final int TextInputEditTextAddressDetails=0x7f140287;

  public static final int TextInputEditTextFirstName=0x7f140288;

  public static final int TextInputLayoutAddressDetails=0x7f140289;

  public static final int TextInputLayoutFirstName=0x7f14028a;

  /**
   * Underscores here stand for the dots in the style's resource name, because Java field names
   * cannot contain dots.
   */
  public static final int Theme_App_Starting=0x7f14028b;

  public static final int Theme_Wordpress_new=0x7f1402fb;
}
