/*
 * Maps each layout resource name to the integer ID that Android inflation calls such as
 * setContentView or LayoutInflater.inflate take in place of a name. Every ID packs package byte
 * 0x7f, layout type byte 0x0d and a 16-bit entry index. The values rise down the list and none
 * repeats, so each field picks exactly one layout. Several screens have paired entries, such as a
 * plain layout and one ending in _compose or _new, and each member of a pair is an independent
 * resource with its own ID.
 */
package app.obrilix.android;

/**
 * Holds only static constants, read as R$layout.activity_main and similar without an instance.
 */
public final class R$layout {
  /**
   * Worked split: 0x7f0d001c is package 0x7f, type 0x0d and entry 0x001c, which is entry 28.
   */
  public static final int activity_animation=0x7f0d001c;

  public static final int activity_auth=0x7f0d001d;

  public static final int activity_checkout=0x7f0d0020;

  public static final int activity_home=0x7f0d0021;

  public static final int activity_main=0x7f0d0022;

  public static final int applied_coupon_list_background=0x7f0d005c;

  public static final int bottom_sheet_product_details=0x7f0d005d;

  public static final int cart_product_list_background=0x7f0d0060;

  public static final int coupons_list_background=0x7f0d0062;

  public static final int delete_account_dialog=0x7f0d0064;

  public static final int dialog_custom=0x7f0d0074;

  public static final int filter_list_background=0x7f0d0077;

  public static final int filter_list_details_background=0x7f0d0078;

  public static final int fragment_additional_field=0x7f0d007a;

  /**
   * fragment_address at 0x7f0d007b and fragment_address_compose at 0x7f0d007c are separate
   * resources, so editing one layout file leaves the other unchanged.
   */
  public static final int fragment_address=0x7f0d007b;

  public static final int fragment_address_compose=0x7f0d007c;

  public static final int fragment_appearance=0x7f0d007f;

  public static final int fragment_apply_coupon=0x7f0d0080;

  public static final int fragment_billing_details=0x7f0d0081;

  public static final int fragment_billing_details_compose=0x7f0d0082;

  public static final int fragment_bookmark=0x7f0d0083;

  public static final int fragment_cart=0x7f0d0085;

  public static final int fragment_cart_compose=0x7f0d0086;

  public static final int fragment_category=0x7f0d0087;

  public static final int fragment_category_compose=0x7f0d0088;

  public static final int fragment_change_password=0x7f0d0089;

  public static final int fragment_change_password_compose=0x7f0d008a;

  public static final int fragment_checkout_field_editor=0x7f0d008b;

  public static final int fragment_checkout_field_editor_compose=0x7f0d008c;

  public static final int fragment_consent=0x7f0d008d;

  public static final int fragment_custom_blog_list=0x7f0d008e;

  public static final int fragment_custom_chat=0x7f0d008f;

  public static final int fragment_custom_page_list=0x7f0d0090;

  public static final int fragment_custom_post_compose_list=0x7f0d0091;

  public static final int fragment_custom_search=0x7f0d0092;

  public static final int fragment_custom_web=0x7f0d0093;

  public static final int fragment_default_error=0x7f0d0094;

  public static final int fragment_details=0x7f0d0095;

  public static final int fragment_edit_profile=0x7f0d0096;

  public static final int fragment_edit_profile_compose=0x7f0d0097;

  public static final int fragment_forgot_password=0x7f0d0098;

  public static final int fragment_forgot_password_compose=0x7f0d0099;

  public static final int fragment_gallery=0x7f0d009a;

  public static final int fragment_getting_started=0x7f0d009b;

  public static final int fragment_home=0x7f0d009c;

  public static final int fragment_language=0x7f0d009d;

  public static final int fragment_language_compose=0x7f0d009e;

  public static final int fragment_login=0x7f0d009f;

  public static final int fragment_menu=0x7f0d00a0;

  public static final int fragment_multi_site=0x7f0d00a1;

  public static final int fragment_my_apps=0x7f0d00a2;

  public static final int fragment_my_orders=0x7f0d00a3;

  /**
   * fragment_new_review and fragment_new_review_new are distinct IDs, 0x7f0d00a4 and 0x7f0d00a5;
   * code must name the one it wants.
   */
  public static final int fragment_new_review=0x7f0d00a4;

  public static final int fragment_new_review_new=0x7f0d00a5;

  public static final int fragment_order_details=0x7f0d00a6;

  public static final int fragment_page_detail=0x7f0d00a7;

  public static final int fragment_page_list=0x7f0d00a8;

  public static final int fragment_page_list_compose=0x7f0d00a9;

  public static final int fragment_page_search=0x7f0d00aa;

  public static final int fragment_payment_method=0x7f0d00ab;

  public static final int fragment_payments=0x7f0d00ac;

  public static final int fragment_post_blog_list=0x7f0d00ad;

  public static final int fragment_post_compose_list=0x7f0d00ae;

  public static final int fragment_premium_order_details=0x7f0d00af;

  public static final int fragment_premium_purchase=0x7f0d00b0;

  public static final int fragment_product_category=0x7f0d00b1;

  public static final int fragment_product_details=0x7f0d00b2;

  public static final int fragment_product_filter=0x7f0d00b3;

  public static final int fragment_product_filter_compose=0x7f0d00b4;

  public static final int fragment_product_list=0x7f0d00b5;

  public static final int fragment_product_list_compose=0x7f0d00b6;

  public static final int fragment_profile=0x7f0d00b7;

  public static final int fragment_profile_compose=0x7f0d00b8;

  /**
   * As with the review form, the reviews list has two independent layouts, 0x7f0d00b9 and
   * 0x7f0d00ba.
   */
  public static final int fragment_reviews=0x7f0d00b9;

  public static final int fragment_reviews_new=0x7f0d00ba;

  public static final int fragment_rewards=0x7f0d00bb;

  public static final int fragment_rewards_compose=0x7f0d00bc;

  public static final int fragment_search=0x7f0d00bd;

  public static final int fragment_settings=0x7f0d00be;

  public static final int fragment_settings_compose=0x7f0d00bf;

  public static final int fragment_shipping_details=0x7f0d00c0;

  public static final int fragment_shipping_details_compose=0x7f0d00c1;

  public static final int fragment_shipping_method=0x7f0d00c2;

  public static final int fragment_simple_web_view=0x7f0d00c3;

  public static final int fragment_sort=0x7f0d00c4;

  public static final int fragment_splash=0x7f0d00c5;

  public static final int fragment_transaction=0x7f0d00c6;

  public static final int fragment_variation_selection=0x7f0d00c7;

  public static final int fragment_wish_list=0x7f0d00c8;

  public static final int language_confirmation_dialog=0x7f0d00cc;

  public static final int layout_banner=0x7f0d00cd;

  public static final int layout_blog_banner=0x7f0d00ce;

  public static final int layout_blog_categories=0x7f0d00cf;

  /**
   * The ten layout_custom_field entries take consecutive IDs from 0x7f0d00d0 to 0x7f0d00d9, with
   * the country field having both a plain and a _new form.
   */
  public static final int layout_custom_field_checkbox=0x7f0d00d0;

  public static final int layout_custom_field_country=0x7f0d00d1;

  public static final int layout_custom_field_country_new=0x7f0d00d2;

  public static final int layout_custom_field_dateview=0x7f0d00d3;

  public static final int layout_custom_field_dropdown=0x7f0d00d4;

  public static final int layout_custom_field_heading=0x7f0d00d5;

  public static final int layout_custom_field_multiselect=0x7f0d00d6;

  public static final int layout_custom_field_radio=0x7f0d00d7;

  public static final int layout_custom_field_textarea=0x7f0d00d8;

  public static final int layout_custom_field_textview=0x7f0d00d9;

  public static final int layout_featured_products=0x7f0d00da;

  public static final int layout_home_common_header=0x7f0d00db;

  public static final int layout_home_new_products=0x7f0d00dc;

  public static final int layout_home_pages=0x7f0d00dd;

  public static final int layout_home_webview=0x7f0d00de;

  public static final int layout_item_addition_info=0x7f0d00df;

  public static final int layout_item_app=0x7f0d00e0;

  public static final int layout_item_blog_banner=0x7f0d00e1;

  public static final int layout_item_blog_categories=0x7f0d00e2;

  /**
   * The _columns_1 form is a separate layout from layout_item_blog_categories, one entry higher.
   */
  public static final int layout_item_blog_categories_columns_1=0x7f0d00e3;

  public static final int layout_item_checkbox=0x7f0d00e4;

  public static final int layout_item_dropdown=0x7f0d00e5;

  /**
   * layout_item_dropdown and layout_item_dropdown_new are two resources, 0x7f0d00e5 and
   * 0x7f0d00e6.
   */
  public static final int layout_item_dropdown_new=0x7f0d00e6;

  public static final int layout_item_featured_product=0x7f0d00e7;

  public static final int layout_item_gallery=0x7f0d00e8;

  public static final int layout_item_language=0x7f0d00e9;

  public static final int layout_item_page=0x7f0d00ea;

  public static final int layout_item_popular_blog=0x7f0d00eb;

  public static final int layout_item_post=0x7f0d00ec;

  public static final int layout_item_product_categories=0x7f0d00ed;

  public static final int layout_item_product_detail_photo=0x7f0d00ee;

  public static final int layout_item_recent_blogs=0x7f0d00ef;

  public static final int layout_item_recent_products=0x7f0d00f0;

  public static final int layout_item_related_product=0x7f0d00f1;

  /**
   * The _linear form of the related product item is its own layout, 0x7f0d00f2, next to the plain
   * form at 0x7f0d00f1.
   */
  public static final int layout_item_related_product_linear=0x7f0d00f2;

  public static final int layout_item_review=0x7f0d00f3;

  public static final int layout_item_sale_product=0x7f0d00f4;

  public static final int layout_item_secondary_gallery=0x7f0d00f5;

  public static final int layout_item_variation=0x7f0d00f6;

  public static final int layout_item_variation_option=0x7f0d00f7;

  public static final int layout_multiselect_popup=0x7f0d00f8;

  public static final int layout_popular_blogs=0x7f0d00f9;

  public static final int layout_product_categories=0x7f0d00fa;

  public static final int layout_recent_blogs=0x7f0d00fb;

  public static final int layout_recent_products=0x7f0d00fc;

  public static final int layout_sale_products=0x7f0d00fd;

  public static final int layout_shimmer_placeholder=0x7f0d00fe;

  public static final int layout_webview_ad=0x7f0d00ff;

  /**
   * Entry 0x011a, which is 282 in decimal.
   */
  public static final int menu_search_list=0x7f0d011a;

  public static final int my_orders_background=0x7f0d013c;

  public static final int ordered_products_list_background=0x7f0d014e;

  /**
   * Highest layout ID here: entry 0x0163, which is 355.
   */
  public static final int shipping_method_background=0x7f0d0163;
}
