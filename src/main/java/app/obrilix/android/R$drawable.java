/*
 * Maps each drawable resource name to the integer ID Android uses to load that drawable at run
 * time, for example through Resources or an image view setter. Each ID packs three parts: the top
 * byte 0x7f marks the application's own package, the next byte 0x08 is the resource type shared by
 * every constant here, and the low 16 bits are the entry index within that type. The values rise
 * down the list and no two are equal, so each name resolves to exactly one drawable. Because these
 * are static final int constants, Java copies their values into every class that reads them.
 */
package app.obrilix.android;

/**
 * Holds only static constants, so callers read fields such as R$drawable.splash directly without
 * creating an instance.
 */
public final class R$drawable {
  /**
   * Worked split: 0x7f08007a is package 0x7f, type 0x08 and entry 0x007a, which is entry 122 of
   * the drawable type.
   */
  public static final int add_to_cart_page=0x7f08007a;

  /**
   * The dark variant is a separate resource with its own ID, 0x7f08007b; nothing in this class
   * links it to add_to_cart_page, so each must be referenced by its own field.
   */
  public static final int add_to_cart_page_dark=0x7f08007b;

  public static final int all_app_img=0x7f08007d;

  public static final int all_app_menu=0x7f08007e;

  public static final int app_icons=0x7f080080;

  /**
   * The three logo IDs sit at consecutive entries 0x81, 0x82 and 0x83; naming each field directly
   * keeps callers correct without relying on that spacing.
   */
  public static final int app_logo900x419_1=0x7f080081;

  public static final int app_logo900x419_2=0x7f080082;

  public static final int app_logo900x419_3=0x7f080083;

  public static final int applied_coupon_background=0x7f080084;

  public static final int bg_app_item=0x7f080087;

  public static final int bg_checkbox=0x7f080088;

  public static final int bg_country_separator=0x7f08008b;

  public static final int bg_dialog_language=0x7f08008c;

  public static final int bg_gallery_item=0x7f08008d;

  public static final int bg_green_circle=0x7f08008e;

  public static final int bg_grid_divider=0x7f08008f;

  public static final int bg_no_outline=0x7f080090;

  public static final int bg_outline=0x7f080091;

  public static final int bg_outline_rounded_corners=0x7f080092;

  public static final int bg_radio_button=0x7f080093;

  public static final int bg_rewards=0x7f080095;

  public static final int bg_rounded_close=0x7f080096;

  public static final int bg_rounded_corners=0x7f080097;

  public static final int bg_searchview=0x7f080098;

  public static final int bg_variation_value=0x7f08009a;

  public static final int bg_write_review=0x7f08009b;

  public static final int button_transparent=0x7f0800a6;

  public static final int cart_products_background=0x7f0800a7;

  /**
   * Like the other dark variants, this ID differs from cart_products_background by one entry, 0xa7
   * versus 0xa8, yet stands for a distinct drawable.
   */
  public static final int cart_products_background_dark=0x7f0800a8;

  public static final int checked=0x7f0800a9;

  public static final int cross_light=0x7f0800c2;

  public static final int cross_light_dark=0x7f0800c3;

  public static final int download_language_splash_background=0x7f0800cb;

  public static final int dummy_one_monochrome=0x7f0800cd;

  public static final int floating=0x7f0800cf;

  public static final int gallery_indicator_selected=0x7f0800d0;

  public static final int gallery_indicator_unselected=0x7f0800d1;

  public static final int gallery_selector=0x7f0800d2;

  public static final int googlelocation=0x7f0800d5;

  public static final int iap_android=0x7f0800d6;

  public static final int iap_ios=0x7f0800d7;

  public static final int ic_address=0x7f0800d9;

  public static final int ic_address_profile=0x7f0800da;

  public static final int ic_all_reviews=0x7f0800db;

  /**
   * The empty and full review stars are two IDs, 0x7f0800dc and 0x7f0800dd; a rating display has
   * to pick between them per star.
   */
  public static final int ic_all_reviews_star_empty=0x7f0800dc;

  public static final int ic_all_reviews_star_full=0x7f0800dd;

  public static final int ic_api_timeout=0x7f0800de;

  public static final int ic_appetize_splash=0x7f0800e0;

  public static final int ic_applied_coupon=0x7f0800e1;

  public static final int ic_applied_rewards=0x7f0800e2;

  public static final int ic_obvomex=0x7f0800e3;

  public static final int ic_arrow_next=0x7f0800e7;

  public static final int ic_arrow_right=0x7f0800e8;

  public static final int ic_back_product_details=0x7f0800eb;

  public static final int ic_bell=0x7f0800ed;

  public static final int ic_bookmark_new=0x7f0800f0;

  public static final int ic_calendar=0x7f0800f1;

  public static final int ic_cancel=0x7f0800f8;

  public static final int ic_cancel_popup_new=0x7f0800f9;

  public static final int ic_cancel_rounded=0x7f0800fa;

  public static final int ic_cart_add=0x7f0800fb;

  public static final int ic_cart_empty_dark=0x7f0800fd;

  public static final int ic_cart_minus=0x7f0800fe;

  public static final int ic_cart_product_details=0x7f0800ff;

  public static final int ic_cart_rounded=0x7f080100;

  public static final int ic_change_password_profile=0x7f080101;

  public static final int ic_chat_bg=0x7f080102;

  public static final int ic_chat_profile_new=0x7f080103;

  public static final int ic_correct=0x7f080108;

  public static final int ic_cross=0x7f08010a;

  public static final int ic_default_chat=0x7f08010d;

  public static final int ic_default_chat_black=0x7f08010e;

  public static final int ic_delete_account_new=0x7f08010f;

  public static final int ic_discount=0x7f080110;

  public static final int ic_discount_percentage=0x7f080112;

  public static final int ic_dumy_review_star_grey=0x7f080113;

  public static final int ic_dustbin=0x7f080114;

  public static final int ic_edit=0x7f080115;

  public static final int ic_edit_new=0x7f080116;

  public static final int ic_emoji_coupon=0x7f080118;

  public static final int ic_empty_cart_new=0x7f080119;

  public static final int ic_empty_settings=0x7f08011a;

  public static final int ic_empty_wishlist=0x7f08011c;

  public static final int ic_facebook=0x7f080120;

  public static final int ic_google=0x7f080122;

  public static final int ic_google_play=0x7f080123;

  public static final int ic_heart=0x7f080126;

  /**
   * Selected and unselected heart icons are separate resources, so toggling the state means
   * switching between these two IDs.
   */
  public static final int ic_heart_product_details_selected=0x7f080127;

  public static final int ic_heart_product_details_unselected=0x7f080128;

  public static final int ic_heart_red=0x7f080129;

  public static final int ic_heart_unselected=0x7f08012a;

  public static final int ic_incorrect=0x7f08012b;

  public static final int ic_key=0x7f08012c;

  public static final int ic_language_download=0x7f08012e;

  public static final int ic_language_download_fail=0x7f08012f;

  public static final int ic_launcher_background=0x7f080131;

  /**
   * R$mipmap.ic_launcher_foreground has the same field name but ID 0x7f100001, so the enclosing
   * class, not the field name, decides which resource loads.
   */
  public static final int ic_launcher_foreground=0x7f080132;

  public static final int ic_launcher_main_background=0x7f080133;

  public static final int ic_launcher_round_main_background=0x7f080134;

  public static final int ic_logout=0x7f080136;

  public static final int ic_logout_profile_new=0x7f080137;

  public static final int ic_ml_kit=0x7f080141;

  public static final int ic_more_profile=0x7f080142;

  public static final int ic_my_order_empty=0x7f08014a;

  public static final int ic_new_review_empty_star=0x7f08014b;

  public static final int ic_new_review_full_star=0x7f08014c;

  public static final int ic_new_review_star_empty=0x7f08014d;

  public static final int ic_new_review_star_half=0x7f08014e;

  public static final int ic_no_product_image=0x7f08014f;

  public static final int ic_notification_popup_bell=0x7f080151;

  public static final int ic_order_empty_dark=0x7f080155;

  public static final int ic_orders=0x7f080156;

  public static final int ic_orders_profile_new=0x7f080157;

  public static final int ic_password=0x7f080159;

  /**
   * Hide and show password icons are distinct IDs, 0x7f08015a and 0x7f08015b, suited to swapping
   * on a visibility toggle.
   */
  public static final int ic_password_hide=0x7f08015a;

  public static final int ic_password_show=0x7f08015b;

  public static final int ic_percentage=0x7f08015c;

  public static final int ic_plus_blue=0x7f08015e;

  public static final int ic_profile=0x7f080160;

  public static final int ic_profile_default=0x7f080162;

  /**
   * Four radio-button drawables exist here: ic_radio_checked, ic_radio_checked_2,
   * ic_radio_checked_png and ic_radio_unchecked, each with its own ID.
   */
  public static final int ic_radio_checked=0x7f080164;

  public static final int ic_radio_checked_2=0x7f080165;

  public static final int ic_radio_checked_png=0x7f080168;

  public static final int ic_radio_unchecked=0x7f080169;

  public static final int ic_reviews_product_details=0x7f08016d;

  public static final int ic_reward_points=0x7f08016e;

  public static final int ic_rewards=0x7f08016f;

  public static final int ic_rewards_logo=0x7f080170;

  public static final int ic_rewards_new=0x7f080172;

  public static final int ic_right=0x7f080173;

  public static final int ic_rounded_back=0x7f080174;

  public static final int ic_search=0x7f080175;

  public static final int ic_setting_profile_new=0x7f080179;

  public static final int ic_settings=0x7f08017a;

  public static final int ic_share=0x7f08017b;

  public static final int ic_site_settings=0x7f08017c;

  public static final int ic_star=0x7f08017f;

  public static final int ic_star_half=0x7f080180;

  public static final int ic_star_product_details=0x7f080181;

  public static final int ic_tick=0x7f080183;

  public static final int ic_tick_big=0x7f080184;

  public static final int ic_transaction_fail=0x7f080188;

  /**
   * The _png variants of the transaction icons have IDs of their own, one entry above their plain
   * counterparts, so switching to them means changing the referenced field.
   */
  public static final int ic_transaction_fail_png=0x7f080189;

  public static final int ic_transaction_success=0x7f08018a;

  public static final int ic_transaction_success_png=0x7f08018b;

  /**
   * Dark and light forms of this icon are adjacent entries 0x18c and 0x18d but independent
   * resources.
   */
  public static final int ic_twitter_new_dark=0x7f08018c;

  public static final int ic_twitter_new_light=0x7f08018d;

  public static final int ic_untick=0x7f08018e;

  public static final int ic_variation_arrow=0x7f080190;

  public static final int ic_verified=0x7f080191;

  public static final int ic_wishlist_profile=0x7f080193;

  public static final int img_no_internet=0x7f080198;

  public static final int img_no_post=0x7f08019a;

  public static final int img_placeholder=0x7f08019e;

  public static final int in_app_button_background=0x7f0801a4;

  /**
   * The disabled button background has its own ID, 0x7f0801a5, separate from
   * in_app_button_background at 0x7f0801a4.
   */
  public static final int in_app_button_background_disabled=0x7f0801a5;

  public static final int in_stock_background=0x7f0801a6;

  public static final int instagram=0x7f0801a7;

  public static final int linkedin=0x7f0801a8;

  public static final int menu_filter=0x7f0801c1;

  /**
   * Each menu icon with a _select suffix is a separate resource from its plain form, for example
   * 0x7f0801c1 and 0x7f0801c2 for the filter icon.
   */
  public static final int menu_filter_select=0x7f0801c2;

  public static final int menu_grid_1=0x7f0801c4;

  public static final int menu_grid_select=0x7f0801c5;

  public static final int menu_list_1=0x7f0801c7;

  public static final int menu_list_apps=0x7f0801c8;

  public static final int menu_list_select=0x7f0801c9;

  public static final int menu_search_close=0x7f0801ca;

  public static final int menu_search_left=0x7f0801cb;

  public static final int menu_sort=0x7f0801cc;

  public static final int menu_sort_select=0x7f0801cd;

  public static final int new_address_tv_bg=0x7f080200;

  public static final int out_of_stock_background=0x7f08020e;

  /**
   * Selected and unselected page indicators are two IDs, 0x7f080210 and 0x7f080211.
   */
  public static final int page_indicator_selected=0x7f080210;

  public static final int page_indicator_unselected=0x7f080211;

  public static final int pintrest=0x7f080212;

  public static final int rating_progress=0x7f08021a;

  public static final int search_background=0x7f08021d;

  public static final int social_facebook=0x7f080224;

  public static final int splash=0x7f080225;

  public static final int star_filled=0x7f080226;

  public static final int star_unfilled=0x7f080227;

  public static final int tab_selector=0x7f080228;

  public static final int tumblr=0x7f08022d;

  public static final int twitter=0x7f08022e;

  public static final int unchecked=0x7f08022f;

  /**
   * Highest drawable ID here: entry 0x0230, which is 560.
   */
  public static final int youtube=0x7f080230;
}
