// Stand-in for the store's backend and admin API (local replacement; see stubs/backend/pom.xml).
package backend;

import backend.StoreServer.ApiError;
import backend.StoreServer.Raw;
import backend.StoreServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the store's backend: the handlers and rules (logins, stock, coupons, order totals,
 * shipping zones, points, wishlists, bookmarks, reviews, paging and search) over the small data set
 * in resources/store. State lives in memory; each server starts from the shipped data.
 */
final class StoreApi {
  /** api_version_info key → route under {base}/api (every key the app's DefaultData names). */
  static final Map<String, String> ROUTES = new LinkedHashMap<>();

  static {
    String[] r = {
      "api_ams_wc_login", "login", "api_ams_verify_otp", "verify-otp", "api_ams_wc_register", "register",
      "api_debug_woocommerce_connectivity", "debug/woocommerce", "api_debug_wordpress_connectivity", "debug/wordpress",
      "api_ams_wc_get_defaults", "default", "api_ams_wc_get_all_settings", "settings",
      "api_ams_wc_get_async_dashboard", "async-dashboard", "api_ams_wc_post_send_password_reset_link", "lost-password",
      "api_ams_wc_get_products", "products", "api_ams_wc_get_search_products", "search-products",
      "api_ams_wc_get_product_details", "product-details", "api_ams_wc_get_product_variations", "product-variations",
      "api_ams_wc_get_product_variation_details", "product-variation-details",
      "api_ams_wc_get_product_attributes", "product-attributes", "api_ams_wc_get_product_attribute_terms", "product-attribute-terms",
      "api_ams_wc_get_product_reviews", "products/reviews", "api_ams_wc_post_product_reviews", "products/submit-reviews",
      "api_ams_wc_get_product_reviews_star_ratings", "products/reviews/star-ratings", "api_ams_wc_get_countries", "countries",
      "api_ams_wc_get_payment_gateways", "paymentgateways", "api_ams_wc_get_all_shipping_methods", "shipping-methods",
      "api_ams_wc_post_shipping_zone_locations", "shipping-zone-locations", "api_ams_wc_post_shipping_zone_methods", "shipping-zone-methods",
      "api_ams_wc_get_applicable_shipping_method", "applicable-shipping-methods", "api_ams_wc_post_verify_cart_items", "verify-cart-items",
      "api_ams_wc_get_order_details", "orderdetails", "api_ams_wc_post_create_guest_order", "create-guest-order",
      "api_ams_wc_post_create_order", "createorder", "api_ams_wc_get_orders", "orders",
      "api_ams_wc_get_order_payment_url", "order-payment-url", "api_ams_wc_get_coupon", "coupons", "api_ams_wc_get_menu", "menu",
      "api_ams_wc_get_all_categories", "products/all-categories", "api_ams_wc_get_blogs", "blogs", "api_ams_wc_get_pages", "pages",
      "api_ams_wc_get_all_blog_categories", "all-blog-categories", "api_ams_wc_get_pr_settings", "wc-points-rewards-settings",
      "api_ams_wc_get_pr_effective_discount", "wc-points-rewards-effective-discount", "api_ams_wc_get_custom_posts", "custom-posts",
      "api_ams_wc_get_custom_post_details", "custom-post-details", "api_ams_wc_verify_user", "verify-user",
      "api_ams_wc_get_user_profile", "user/profile", "api_ams_wc_get_user_auth_cookies", "user/auth-cookies",
      "api_ams_wc_post_user_profile_change_password", "user/profile/change-password", "api_ams_wc_get_logout", "logout",
      "api_ams_wc_get_shipping_zones", "shipping-zones", "api_ams_wc_post_cancel_order", "cancel-order",
      "api_ams_wc_get_checkout_fields", "checkout-fields", "api_ams_wc_delete_user", "user/delete",
      "api_ams_wc_get_product_attributes_and_terms", "ams-product-attributes", "api_ams_wc_get_wishlist", "wishlist",
      "api_ams_wc_post_wishlist_add", "wishlist/add", "api_ams_wc_post_wishlist_remove", "wishlist/remove",
      "api_ams_wc_post_wishlist_clear", "wishlist/clear", "api_ams_wc_post_verify_purchase", "verify-purchase",
      "api_ams_wc_post_create_iap_order", "create-iap-order", "api_ams_wc_post_iap_transaction", "iap/save-transaction",
      "api_ams_wc_check_product_purchase", "iap/check-product-purchase", "api_ams_wc_post_bookmarks_add", "bookmarks/add",
      "api_ams_wc_post_bookmarks_remove", "bookmarks/remove", "api_ams_wc_get_bookmarks", "bookmarks"};
    for (int i = 0; i < r.length; i += 2) ROUTES.put(r[i], r[i + 1]);
  }

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
  private static final String NOT_VERIFIED = "iap_purchase_not_verified";

  private final String base;
  private final JsonObject data, defaults;
  private final List<JsonObject> products, reviews, users, coupons, posts, pages, orders = new ArrayList<>(), iap = new ArrayList<>();
  private final Map<String, Long> tokens = new HashMap<>();
  private final Map<String, String> otps = new HashMap<>();
  private final Set<String> adminTokens = new HashSet<>();
  /** Purchases (product ids or purchase tokens) a test declared paid in-process; no HTTP route adds to it. */
  private final Set<String> paid = new HashSet<>();
  private final SecureRandom random = new SecureRandom();
  private String initStamp = now();
  private long nextId = 10_000;

  StoreApi(String base) {
    this.base = base;
    data = load("store/data.json").getAsJsonObject();
    defaults = load("store/default.json").getAsJsonObject();
    products = list("products");
    reviews = list("reviews");
    users = list("users");
    coupons = list("coupons");
    posts = list("posts");
    pages = list("pages");
    adminTokens.addAll(admin().getAsJsonObject("tokens").keySet());
  }

  private JsonElement load(String name) {
    try (InputStream in = StoreApi.class.getClassLoader().getResourceAsStream(name)) {
      return JsonParser.parseString(new String(Objects.requireNonNull(in, name).readAllBytes(), StandardCharsets.UTF_8).replace("{BASE}", base));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  void routes(StoreServer s) {
    s.route("GET", "/api/(?:wc/)?init", r -> obj("init_updated_at", initStamp));
    s.route("GET", "/api/defaults?", r -> defaultData());
    get(s, "api_ams_wc_get_all_settings", "", r -> settings());
    get(s, "api_ams_wc_get_async_dashboard", "", r -> dashboard());
    get(s, "api_ams_wc_get_menu", "", this::menu);
    get(s, "api_ams_wc_get_all_categories", "", this::categories);
    get(s, "api_ams_wc_get_products", "/(\\d+)/variations", r -> variations(r.seg(1)));
    get(s, "api_ams_wc_get_product_variations", "/(\\d+)", r -> variations(r.seg(1)));
    get(s, "api_ams_wc_get_product_variation_details", "/(\\d+)", r -> variationDetails(r.seg(1)));
    get(s, "api_ams_wc_get_products", "", this::products);
    get(s, "api_ams_wc_get_search_products", "", this::products);
    get(s, "api_ams_wc_get_product_details", "(?:/(\\d+))?", r -> productDetails(
        r.seg(1) != null ? r.seg(1) : r.q("id") != null ? r.q("id") : r.q("product_id")));
    get(s, "api_ams_wc_get_product_attributes_and_terms", "", this::filterList);
    get(s, "api_ams_wc_get_product_attributes", "", r -> attributes());
    get(s, "api_ams_wc_get_product_attribute_terms", "/(\\d+)", r -> attributeTerms(r.seg(1)));
    get(s, "api_ams_wc_get_product_reviews_star_ratings", "", this::starRatings);
    get(s, "api_ams_wc_get_product_reviews", "", this::reviews);
    post(s, "api_ams_wc_post_product_reviews", this::submitReview);
    get(s, "api_ams_wc_get_wishlist", "", r -> user(r).get("wishlist").deepCopy());
    post(s, "api_ams_wc_post_wishlist_add", r -> wishlist(r, true));
    post(s, "api_ams_wc_post_wishlist_remove", r -> wishlist(r, false));
    post(s, "api_ams_wc_post_wishlist_clear", r -> put(user(r), "wishlist", new JsonArray()).get("wishlist").deepCopy());
    get(s, "api_ams_wc_get_coupon", "/([^/]+)", r -> coupon(r.seg(1)));
    get(s, "api_ams_wc_get_coupon", "", r -> coupon(r.q("code")));
    post(s, "api_ams_wc_post_verify_cart_items", this::verifyCart);
    get(s, "api_ams_wc_get_checkout_fields", "", r -> checkoutFields());
    post(s, "api_ams_wc_get_applicable_shipping_method", r -> shippingMethods(r.obj()));
    get(s, "api_ams_wc_get_shipping_zones", "", r -> json(zones().map(z -> obj("id", z.get("id"), "name", z.get("name"))).toList()));
    get(s, "api_ams_wc_get_all_shipping_methods", "", r -> json(zones().flatMap(z -> objs(z.get("methods")))
        .map(m -> str(m, "method_id")).distinct().map(id -> obj("id", id, "title", id.replace('_', ' '), "description", "")).toList()));
    post(s, "api_ams_wc_post_shipping_zone_locations", r -> json(objs(zone(str(r.obj(), "zone_id")).get("countries"))
        .map(c -> obj("code", str(c, null), "type", "country")).toList()));
    post(s, "api_ams_wc_post_shipping_zone_methods", r -> zone(str(r.obj(), "zone_id")).get("methods"));
    get(s, "api_ams_wc_get_payment_gateways", "", r -> json(objs(data.get("payment_gateways")).filter(g -> bool(g, "enabled")).toList()));
    post(s, "api_ams_wc_post_create_order", r -> createOrder(r.obj(), user(r)));
    post(s, "api_ams_wc_post_create_guest_order", r -> createOrder(r.obj(), null));
    post(s, "api_ams_wc_post_create_iap_order", this::iapOrder);
    post(s, "api_ams_wc_get_order_details", r -> orderJson(order(str(r.obj(), "order_id"), optUser(r))));
    get(s, "api_ams_wc_get_order_details", "/(\\d+)", r -> orderJson(order(r.seg(1), optUser(r))));
    get(s, "api_ams_wc_get_orders", "", this::orders);
    get(s, "api_ams_wc_get_order_payment_url", "", r -> obj("payment_url", orderJson(order(r.q("order_id"), optUser(r))).get("payment_url")));
    post(s, "api_ams_wc_post_cancel_order", r -> cancelOrder(order(str(r.obj(), "order_id"), user(r))));
    get(s, "api_ams_wc_get_pr_settings", "", r -> data.get("rewards"));
    post(s, "api_ams_wc_get_pr_effective_discount", this::effectiveDiscount);
    get(s, "api_ams_wc_get_blogs", "", r -> postList(r, "post", posts));
    get(s, "api_ams_wc_get_custom_posts", "/([^/]+)(?:/(\\d+))?", this::customPosts);
    get(s, "api_ams_wc_get_custom_post_details", "/([^/]+)/(\\d+)", r -> postList(r, r.seg(1), one(posts, r.seg(2))));
    get(s, "api_ams_wc_get_all_blog_categories", "(?:/([^/]+))?", r -> blogCategories(r.seg(1)));
    get(s, "api_ams_wc_get_pages", "", r -> postList(r, "page", pages));
    get(s, "api_ams_wc_get_bookmarks", "", r -> postList(r, "post",
        posts.stream().filter(p -> has(user(r).getAsJsonArray("bookmarks"), str(p, "id"))).toList()));
    post(s, "api_ams_wc_post_bookmarks_add", r -> bookmarks(r, true));
    post(s, "api_ams_wc_post_bookmarks_remove", r -> bookmarks(r, false));
    post(s, "api_ams_wc_login", this::login);
    post(s, "api_ams_verify_otp", this::verifyOtp);
    post(s, "api_ams_wc_register", this::register);
    post(s, "api_ams_wc_verify_user", this::verifyUser);
    post(s, "api_ams_wc_post_send_password_reset_link", this::forgotPassword);
    get(s, "api_ams_wc_get_user_profile", "", r -> profile(user(r)));
    post(s, "api_ams_wc_get_user_profile", this::editProfile);
    post(s, "api_ams_wc_post_user_profile_change_password", this::changePassword);
    s.route("DELETE", path("api_ams_wc_delete_user"), this::deleteUser);
    get(s, "api_ams_wc_get_user_auth_cookies", "", r -> authCookies(user(r)));
    get(s, "api_ams_wc_get_logout", "", r -> message(tokens.remove(r.bearer("Authorization")) != null ? "Logged out." : "Not logged in."));
    get(s, "api_ams_wc_get_countries", "", r -> json(objs(data.get("countries"))
        .map(c -> put(c.deepCopy(), "_links", links("/api/countries/" + str(c, "code")))).toList()));
    post(s, "api_ams_wc_post_verify_purchase", r -> {
      if (!paid.contains(str(r.obj(), "purchaseToken"))) throw new ApiError(402, NOT_VERIFIED, "The purchase could not be verified with the app store.");
      return obj("success", true, "verification_status", "verified");
    });
    post(s, "api_ams_wc_post_iap_transaction", this::saveIapTransaction);
    get(s, "api_ams_wc_check_product_purchase", "/([^/]+)", r -> checkPurchase(user(r), r.seg(1)));
    get(s, "api_ams_wc_get_defaults", "", r -> defaultData());
    get(s, "api_debug_woocommerce_connectivity", "", r -> message("WooCommerce is reachable."));
    get(s, "api_debug_wordpress_connectivity", "", r -> message("WordPress is reachable."));
    s.route("POST", "/admin/api/user/user-app", this::adminApps);
    s.route("POST", "/admin/api/user/logout", r -> {
      adminOwner(r);
      adminTokens.remove(r.bearer("Authorization"));
      return obj("code", 200);
    });
    s.route("GET", "/checkout/order-pay/(\\d+)", r -> payPage(order(r.seg(1), null), r.q("key"), false));
    s.route("GET", "/checkout/order-received/(\\d+)", r -> payPage(order(r.seg(1), null), r.q("key"), true));
    s.route("GET", "/img/.*", r -> new Raw(200, "image/png", PNG));
    s.route("GET", "/support", r -> new Raw(200, "text/html; charset=UTF-8",
        "<html><body><h1>Support</h1><p>Write to help@shop.test.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
  }

  private static String path(String key) {
    return "/api/" + Pattern.quote(ROUTES.get(key));
  }

  private static void get(StoreServer s, String key, String suffix, Function<Req, Object> h) {
    s.route("GET", path(key) + suffix, h);
  }

  private static void post(StoreServer s, String key, Function<Req, Object> h) {
    s.route("POST", path(key), h);
  }

  // ---------------------------------------------------------------- start-up data

  JsonObject defaultData() {
    JsonObject d = defaults.deepCopy(), info = new JsonObject();
    d.remove("_comment");
    ROUTES.forEach((key, route) -> info.add(key, obj("v1_route", route, "v1_status", 1, "v2_route", route, "v2_status", 1)));
    d.add("api_version_info", info);
    // the store's checkout account settings (guest checkout, login reminder, sign-up), where the app reads them
    objs(settings()).filter(st -> str(st, "id").matches("woocommerce_enable_(guest_checkout|checkout_login_reminder|signup_and_login_from_checkout)"))
        .forEach(d.getAsJsonArray("account_settings")::add);
    d.add("post_types", json(objs(data.get("post_types")).map(t -> put(t.deepCopy(), "description", "", "hierarchical", false,
        "type", str(t, "slug"), "_links", links("/api/custom-posts/" + str(t, "slug")))).toList()));
    return d;
  }

  private JsonElement settings() {
    return json(data.getAsJsonArray("settings").asList().stream().map(JsonElement::getAsJsonArray).map(s -> obj(
        "id", s.get(0), "label", s.get(1), "description", "", "type", s.get(2).isJsonArray() ? "multiselect" : "text",
        "default", s.get(2), "value", s.get(2), "options", s.size() > 3 ? s.get(3) : new JsonObject(), "tip", "",
        "_links", links("/api/settings/" + s.get(0).getAsString()))).toList());
  }

  private JsonElement dashboard() {
    List<JsonObject> live = products.stream().map(this::productJson).toList();
    List<JsonObject> blog = posts.stream().filter(p -> "post".equals(str(p, "type")))
        .sorted(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed()).toList();
    Object[] items = {
      "main_banner", "Demo Shop", List.of(),
      "product_categories", "Shop by category", cats().filter(c -> lng(c, "parent") == 0).map(this::categoryJson).toList(),
      "featured_products", "Featured", live.stream().filter(p -> p.get("featured").getAsBoolean()).toList(),
      "sale_products", "On sale", live.stream().filter(p -> p.get("on_sale").getAsBoolean()).toList(),
      "new_products", "New arrivals", live.stream().sorted(Comparator.comparing((JsonObject p) -> str(p, "date_created")).reversed()).limit(6).toList(),
      "sticky_blogs", "Highlights", blog.stream().filter(p -> bool(p, "sticky")).map(this::postJson).toList(),
      "new_blogs", "Latest posts", blog.stream().limit(4).map(this::postJson).toList(),
      "blog_categories", "Blog categories", objs(data.get("blog_categories")).map(t -> termJson(t, "category")).toList(),
      "new_pages", "Pages", pages.stream().map(this::postJson).toList()};
    JsonArray out = new JsonArray();
    for (int i = 0; i < items.length; i += 3) {
      JsonObject style = obj("layout", "horizontal", "view_type", "grid", "height", "", "width", "", "color", "",
          "section_heading_color", "#000000", "categories_text_bg_color", "#3064F9", "categories_solid_text_color", "#FFFFFF",
          "categories_solid_bg_color", "#3064F9", "categories_text_font_color", "#1A1A1A", "blog_categories_text_color", "#1A1A1A",
          "blog_categories_bg_color", "#F2F2F2", "section_bg_color", "#FFFFFF", "section_button_color", "#F2F2F2",
          "section_button_text_color", "#FFFFFF", "main_banner_font_color", "#FFFFFF", "main_banner_solid_color", "#3064F9",
          "main_banner_text", items[i + 1], "main_banner_text_align", "center", "main_banner_font_size", "",
          "product_categories_shape", "square", "blog_categories_shape", "square", "hide_html_element_by_class", "",
          "hide_html_element_by_id", "", "blog_categories_columns", 3, "product_categories_columns", 3, "product_categories_type", 1,
          "show_product_category_name", 1, "show_web_view_footer", 1, "show_web_view_header", 1, "show_web_view_header_footer", 1,
          "show_web_view_sidebar_bool", 0, "view_more", true);
      // each colour also in its object form, which the app reads first: app_data's colour stops
      // (the section button colour is the product cards' background, under their dark text)
      for (String key : List.copyOf(style.keySet()))
        if (key.endsWith("_color"))
          style.add(key + "_object", obj("app_data", obj("colors", List.of(obj("hex", style.get(key), "alpha", 1))), "portal_data", style.get(key)));
      List<JsonObject> values = ((List<?>) items[i + 2]).stream().map(v -> asValue(((JsonObject) v).deepCopy())).toList();
      out.add(obj("item_type", items[i], "label", items[i + 1], "position", String.valueOf(i / 3), "enable", 1, "style", style, "value", values));
    }
    return out;
  }

  /** Dashboard entries are read as products (Value): an image object, post categories under blog_categories. */
  private static JsonObject asValue(JsonObject o) {
    if (o.has("image") && o.get("image").isJsonPrimitive()) o.add("image", obj("src", o.get("image")));
    if (objs(o.get("categories")).anyMatch(c -> c.has(""))) put(o, "blog_categories", o.get("categories"), "categories", List.of());
    return o;
  }

  /** menu_name: one or more menu names, comma-separated (the theme's default_menus list). */
  private JsonElement menu(Req r) {
    JsonArray out = new JsonArray();
    for (String name : r.all("menu_name").isEmpty() ? List.of("primary") : r.all("menu_name")) {
      JsonArray items = data.getAsJsonObject("menus").getAsJsonArray(name);
      if (items == null) throw new ApiError(404, "menu_not_found", "No menu named " + name + ".");
      out.addAll(menuItems(items, "0"));
    }
    return out;
  }

  private JsonArray menuItems(JsonArray items, String parent) {
    JsonArray out = new JsonArray();
    for (JsonObject m : objs(items).toList())
      out.add(obj("ID", m.get("ID"), "db_id", m.get("ID"), "title", m.get("title"), "post_title", m.get("title"), "url", m.get("url"),
          "type", m.get("type"), "type_label", m.get("object"), "object", m.get("object"), "object_id", m.get("object_id"),
          "post_type", "nav_menu_item", "menu_item_parent", parent, "menu_order", out.size() + 1, "post_status", "publish",
          "target", "", "attr_title", "", "description", "", "classes", List.of(), "xfn", "",
          "children", menuItems(m.getAsJsonArray("children"), str(m, "ID"))));
    return out;
  }

  // ---------------------------------------------------------------- catalogue

  private Stream<JsonObject> cats() {
    return objs(data.get("categories"));
  }

  /** The category ids named by id or slug, with all their descendants. */
  private Set<Long> categoryTree(List<String> refs) {
    Set<Long> ids = cats().filter(c -> refs.contains(str(c, "id")) || refs.contains(str(c, "slug"))).map(c -> lng(c, "id"))
        .collect(Collectors.toSet());
    for (boolean grew = true; grew; ) {
      grew = false;
      for (JsonObject c : cats().toList()) if (ids.contains(lng(c, "parent"))) grew |= ids.add(lng(c, "id"));
    }
    return ids;
  }

  private JsonObject categoryJson(JsonObject c) {
    long id = lng(c, "id");
    Set<Long> tree = categoryTree(List.of(String.valueOf(id)));
    int depth = 0;
    for (long parent = lng(c, "parent"); parent != 0; depth++) {
      long p = parent;
      parent = cats().filter(x -> lng(x, "id") == p).findFirst().map(x -> lng(x, "parent")).orElse(0L);
    }
    return obj("term_id", id, "id", id, "name", c.get("name"), "slug", c.get("slug"), "term_group", "0",
        "term_taxonomy_id", String.valueOf(id), "taxonomy", "product_cat", "description", c.get("description"),
        "parent", str(c, "parent"), "count", String.valueOf(products.stream().filter(p -> inCategories(p, tree)).count()),
        "filter", "raw", "depth", String.valueOf(depth), "image", c.get("image"),
        "children", cats().filter(x -> lng(x, "parent") == id).map(this::categoryJson).toList());
  }

  private JsonElement categories(Req r) {
    String parent = r.q("category") == null || r.q("category").isBlank() ? "0" : r.q("category");
    if (!"0".equals(parent) && cats().noneMatch(c -> str(c, "id").equals(parent)))
      throw new ApiError(404, "woocommerce_rest_term_invalid", "Resource does not exist.");
    return json(cats().filter(c -> str(c, "parent").equals(parent)).map(this::categoryJson).toList());
  }

  private static boolean inCategories(JsonObject p, Set<Long> ids) {
    return p.getAsJsonArray("categories").asList().stream().anyMatch(c -> ids.contains(c.getAsLong()));
  }

  private JsonObject product(String id) {
    return products.stream().filter(p -> str(p, "id").equals(id)).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_product_invalid_id", "Invalid ID."));
  }

  private static JsonObject variation(JsonObject product, String id) {
    return objs(product.get("variations")).filter(v -> str(v, "id").equals(id)).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_product_variation_invalid_id", "Invalid variation ID."));
  }

  private static double unitPrice(JsonObject p) {
    return Double.parseDouble(str(p, "sale_price").isEmpty() ? str(p, "regular_price") : str(p, "sale_price"));
  }

  private static long stock(JsonObject p) {
    return p.has("variations") ? objs(p.get("variations")).mapToLong(v -> lng(v, "stock_quantity")).sum() : lng(p, "stock_quantity");
  }

  JsonObject productJson(JsonObject p) {
    String id = str(p, "id"), img = base + "/img/product-" + id + ".png", link = base + "/product/" + str(p, "slug");
    List<JsonObject> vs = objs(p.get("variations")).toList();
    JsonObject priced = vs.isEmpty() ? p : vs.stream().min(Comparator.comparingDouble(StoreApi::unitPrice)).orElseThrow();
    double regular = Double.parseDouble(str(priced, "regular_price")), price = unitPrice(priced);
    boolean onSale = Stream.concat(Stream.of(p), vs.stream()).anyMatch(v -> !str(v, "sale_price").isEmpty());
    long stock = stock(p);
    List<JsonObject> rs = reviews.stream().filter(x -> str(x, "product_id").equals(id)).toList();
    String[] earn = str(data.getAsJsonObject("rewards"), "wc_points_rewards_earn_points_ratio").split(":"); // points : currency
    JsonObject image = obj("id", Long.parseLong(id) * 10, "src", img, "name", p.get("slug"), "alt", p.get("name"));
    JsonObject o = obj("id", Long.parseLong(id), "parent_id", 0, "name", p.get("name"), "slug", p.get("slug"), "type", p.get("type"),
        "status", "publish", "featured", bool(p, "featured"), "description", p.get("description"),
        "short_description", p.get("short_description"), "sku", p.get("sku"), "permalink", link, "link", link,
        "date", p.get("date_created"), "date_created", p.get("date_created"), "date_created_gmt", p.get("date_created"),
        "date_modified", p.get("date_created"), "date_modified_gmt", p.get("date_created"), "modified", p.get("date_created"),
        "title", rendered(str(p, "name")), "content", rendered(str(p, "description")), "excerpt", rendered(str(p, "short_description")),
        "guid", rendered(base + "/?p=" + id), "dimensions", obj("length", "", "width", "", "height", ""),
        "blog_images", obj("large", img, "medium", img), "images", List.of(image), "image", image, "image_src", img,
        "categories", objs(p.get("categories")).map(c -> cats().filter(x -> str(x, "id").equals(str(c, null))).findFirst().orElseThrow())
            .map(x -> obj("id", x.get("id"), "name", x.get("name"), "slug", x.get("slug"))).toList(),
        "attributes", attributeList(p), "related_ids", p.has("related_ids") ? p.get("related_ids") : List.of(),
        "variations", vs.stream().map(v -> v.get("id")).toList(), "ams_default_variation_id", vs.isEmpty() ? 0 : lng(vs.get(0), "id"),
        "has_options", !vs.isEmpty(), "regular_price", money(regular),
        "regular_point", String.valueOf(Math.round(price * Double.parseDouble(earn[0]) / Double.parseDouble(earn[1]))), "sale_price", onSale && vs.isEmpty() ? money(price) : "",
        "price", money(price), "ams_price_to_display", money(price), "price_html", "$" + money(price), "on_sale", onSale,
        "ams_product_discount_percentage", regular > 0 ? Math.round((regular - price) * 100 / regular) : 0,
        "stock_quantity", stock, "stock_status", stock > 0 ? "instock" : "outofstock", "manage_stock", true,
        "average_rating", money(rs.stream().mapToDouble(x -> lng(x, "rating")).average().orElse(0)), "rating_count", rs.size(),
        "total_sales", lng(p, "total_sales"), "backorders", "no", "catalog_visibility", "visible", "tax_status", "taxable",
        "taxonomy", "product_cat", "download_expiry", -1, "download_limit", -1, "low_stock_amount", null, "acf", List.of(),
        "meta", List.of(), "_links", links("/api/product-details/" + id));
    for (String k : List.of("comment_status", "date_gmt", "modified_gmt", "display", "external_url", "format", "purchase_note",
        "shipping_class", "tax_class", "template", "target_url", "weight", "button_text", "featured_image_src", "date_on_sale_from",
        "date_on_sale_from_gmt", "date_on_sale_to", "date_on_sale_to_gmt", "ping_status")) o.addProperty(k, "");
    for (String k : List.of("author", "count", "featured_media", "menu_order", "parent", "shipping_class_id")) o.addProperty(k, 0);
    for (String k : List.of("backordered", "backorders_allowed", "downloadable", "sold_individually", "sticky", "virtual")) o.addProperty(k, false);
    for (String k : List.of("reviews_allowed", "shipping_required", "shipping_taxable", "purchasable")) o.addProperty(k, true);
    for (String k : List.of("ams_acf", "ams_product_points_reward", "blog_categories", "cross_sell_ids", "default_attributes",
        "downloads", "grouped_products", "meta_data", "tags", "upsell_ids")) o.add(k, new JsonArray());
    return o;
  }

  private JsonArray attributeList(JsonObject p) {
    JsonArray out = new JsonArray();
    for (JsonObject a : objs(p.get("attributes")).toList()) {
      List<String> options = a.getAsJsonArray("options").asList().stream().map(JsonElement::getAsString).toList();
      out.add(obj("id", a.get("id"), "name", a.get("name"), "slug", a.get("slug"), "position", out.size(), "visible", true,
          "variation", bool(a, "variation"), "options", options, "option", "",
          "options_slugs", options.stream().map(x -> x.toLowerCase(Locale.ROOT)).toList(),
          "terms", options.stream().map(x -> obj("term_id", termId(str(a, "slug"), x), "name", x,
              "slug", x.toLowerCase(Locale.ROOT), "taxonomy", a.get("slug"))).toList()));
    }
    return out;
  }

  /** A stable term id for an attribute value (the data set names values only). */
  private static int termId(String attribute, String value) {
    return 1000 + Math.abs((attribute + ":" + value.toLowerCase(Locale.ROOT)).hashCode() % 9000);
  }

  private JsonElement variations(String productId) {
    JsonObject p = product(productId);
    return json(objs(p.get("variations")).map(v -> variationJson(p, v)).toList());
  }

  private JsonElement variationDetails(String variationId) {
    for (JsonObject p : products)
      for (JsonObject v : objs(p.get("variations")).toList()) if (str(v, "id").equals(variationId)) return variationJson(p, v);
    throw new ApiError(404, "woocommerce_rest_product_variation_invalid_id", "Invalid variation ID.");
  }

  private JsonObject variationJson(JsonObject parent, JsonObject v) {
    double price = unitPrice(v);
    long stock = lng(v, "stock_quantity");
    Set<Map.Entry<String, JsonElement>> attrs = v.getAsJsonObject("attributes").entrySet();
    return put(productJson(parent), "id", lng(v, "id"), "parent_id", lng(parent, "id"), "type", "variation",
        "name", str(parent, "name") + " - " + attrs.stream().map(e -> e.getValue().getAsString()).collect(Collectors.joining(", ")),
        "variations", List.of(), "regular_price", v.get("regular_price"), "sale_price", v.get("sale_price"), "price", money(price),
        "ams_price_to_display", money(price), "price_html", "$" + money(price), "on_sale", !str(v, "sale_price").isEmpty(),
        "stock_quantity", stock, "stock_status", stock > 0 ? "instock" : "outofstock",
        "attributes", attrs.stream().map(e -> obj("id", 0, "name", e.getKey(), "slug", "pa_" + e.getKey().toLowerCase(Locale.ROOT),
            "option", e.getValue(), "options", List.of(), "options_slugs", List.of(), "terms", List.of(), "position", 0,
            "variation", true, "visible", true)).toList());
  }

  private JsonElement productDetails(String id) {
    if (id == null || id.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): id");
    return productJson(product(id.trim()));
  }

  /** The products a list/filter query selects (before sorting and paging). */
  private List<JsonObject> selectProducts(Req r) {
    List<Predicate<JsonObject>> rules = new ArrayList<>();
    if (!r.all("category").isEmpty()) {
      Set<Long> tree = categoryTree(r.all("category"));
      rules.add(p -> inCategories(p, tree));
    }
    String s = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
    if (!s.isEmpty()) rules.add(p -> (str(p, "name") + " " + str(p, "sku") + " " + str(p, "short_description") + " "
        + str(p, "description").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT).contains(s));
    if (isTrue(r.q("featured"))) rules.add(p -> bool(p, "featured"));
    if (isTrue(r.q("on_sale"))) rules.add(p -> productJson(p).get("on_sale").getAsBoolean());
    if (r.q("stock_status") != null && !r.q("stock_status").isBlank())
      rules.add(p -> (stock(p) > 0 ? "instock" : "outofstock").equals(r.q("stock_status")));
    if (!r.all("include").isEmpty()) rules.add(p -> r.all("include").contains(str(p, "id")));
    if (!r.all("exclude").isEmpty()) rules.add(p -> !r.all("exclude").contains(str(p, "id")));
    if (r.q("min_price") != null) rules.add(p -> num(productJson(p).get("price")) >= Double.parseDouble(r.q("min_price")));
    if (r.q("max_price") != null) rules.add(p -> num(productJson(p).get("price")) <= Double.parseDouble(r.q("max_price")));
    Map<String, List<String>> attrFilters = new LinkedHashMap<>();
    if (r.q("attribute") != null && r.q("attribute_term") != null) attrFilters.put(r.q("attribute"), r.all("attribute_term"));
    r.query.keySet().stream().filter(k -> k.startsWith("pa_")).forEach(k -> attrFilters.put(k.replace("[]", ""), r.all(k)));
    // The app's filter screen sends filter[<attribute slug>]=<term ids>.
    r.query.keySet().stream().filter(k -> k.startsWith("filter[")).forEach(k -> attrFilters.put(k.substring(7, k.length() - 1), r.all(k)));
    attrFilters.forEach((attr, wanted) -> rules.add(p -> objs(attributeList(p))
        .filter(a -> str(a, "slug").equals(attr) || str(a, "name").equalsIgnoreCase(attr)).flatMap(a -> objs(a.get("terms")))
        .anyMatch(t -> wanted.contains(str(t, "term_id")) || wanted.stream().anyMatch(w -> w.equalsIgnoreCase(str(t, "name"))))));
    return products.stream().filter(p -> rules.stream().allMatch(x -> x.test(p))).toList();
  }

  private JsonElement products(Req r) {
    List<JsonObject> list = selectProducts(r).stream().map(this::productJson).collect(Collectors.toList());
    String by = r.q("orderby") == null || r.q("orderby").isBlank() ? "date" : r.q("orderby");
    Comparator<JsonObject> cmp = switch (by) {
      case "price" -> Comparator.comparingDouble(p -> num(p.get("price")));
      case "popularity" -> Comparator.comparingDouble(p -> num(p.get("total_sales")));
      case "rating" -> Comparator.comparingDouble(p -> num(p.get("average_rating")));
      case "title", "name" -> Comparator.comparing(p -> str(p, "name").toLowerCase(Locale.ROOT));
      case "id", "menu_order" -> Comparator.comparingDouble(p -> num(p.get("id")));
      case "date" -> Comparator.comparing(p -> str(p, "date_created"));
      default -> throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): orderby");
    };
    String order = r.q("order") == null || r.q("order").isBlank() ? ("title".equals(by) ? "asc" : "desc") : r.q("order");
    list.sort("asc".equalsIgnoreCase(order) ? cmp : cmp.reversed());
    return page(r, list, 10);
  }

  /** Filter-screen attributes with counts over the products the same query selects. */
  private JsonElement filterList(Req r) {
    Map<String, JsonObject> byAttr = new LinkedHashMap<>();
    for (JsonObject p : selectProducts(r))
      for (JsonObject a : objs(attributeList(p)).toList()) {
        JsonObject f = byAttr.computeIfAbsent(str(a, "slug"), k -> obj("id", k, "label", a.get("name"), "values", new JsonArray()));
        for (JsonObject t : objs(a.get("terms")).toList()) {
          JsonObject v = objs(f.get("values")).filter(x -> str(x, "term_id").equals(str(t, "term_id"))).findFirst().orElse(null);
          if (v == null) f.getAsJsonArray("values").add(v = obj("label", t.get("name"), "values", t.get("slug"),
              "term_id", str(t, "term_id"), "count", 0, "isSelected", false));
          v.addProperty("count", v.get("count").getAsInt() + 1);
        }
      }
    return json(new ArrayList<>(byAttr.values()));
  }

  private JsonElement attributes() {
    Map<String, JsonObject> seen = new LinkedHashMap<>();
    products.forEach(p -> objs(attributeList(p)).forEach(a -> seen.putIfAbsent(str(a, "id"),
        obj("id", a.get("id"), "name", a.get("name"), "slug", a.get("slug")))));
    return json(new ArrayList<>(seen.values()));
  }

  private JsonElement attributeTerms(String attributeId) {
    Map<String, JsonObject> terms = new LinkedHashMap<>();
    products.forEach(p -> objs(attributeList(p)).filter(a -> str(a, "id").equals(attributeId))
        .flatMap(a -> objs(a.get("terms"))).forEach(t -> terms.putIfAbsent(str(t, "term_id"), t)));
    if (terms.isEmpty()) throw new ApiError(404, "woocommerce_rest_taxonomy_invalid", "Resource does not exist.");
    return json(new ArrayList<>(terms.values()));
  }

  // ---------------------------------------------------------------- reviews

  private JsonObject reviewJson(JsonObject x) {
    JsonObject p = product(str(x, "product_id"));
    return put(x.deepCopy(), "status", "approved", "date_created_gmt", x.get("date_created"), "product_name", p.get("name"),
        "product_permalink", base + "/product/" + str(p, "slug"),
        "reviewer_avatar_urls", obj("48", base + "/img/avatar-48.png", "96", base + "/img/avatar-96.png"),
        "_links", links("/api/products/reviews/" + str(x, "id")));
  }

  private JsonElement reviews(Req r) {
    String pid = r.q("product_id") != null ? r.q("product_id") : r.q("product");
    if (pid != null) product(pid);
    return page(r, reviews.stream().filter(x -> pid == null || str(x, "product_id").equals(pid))
        .sorted(Comparator.comparing((JsonObject x) -> str(x, "date_created")).reversed()).map(this::reviewJson).toList(), 10);
  }

  private JsonElement starRatings(Req r) {
    String pid = r.q("product_id");
    if (pid == null) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): product_id");
    product(pid);
    int[] stars = new int[6];
    reviews.stream().filter(x -> str(x, "product_id").equals(pid)).forEach(x -> stars[(int) lng(x, "rating")]++);
    int total = stars[1] + stars[2] + stars[3] + stars[4] + stars[5];
    return obj("one_star_ratings", stars[1], "two_star_ratings", stars[2], "three_star_ratings", stars[3],
        "four_star_ratings", stars[4], "five_star_ratings", stars[5], "total_star_ratings", total,
        "average_rating", money(total == 0 ? 0 : (stars[1] + 2.0 * stars[2] + 3 * stars[3] + 4 * stars[4] + 5 * stars[5]) / total));
  }

  private JsonElement submitReview(Req r) {
    JsonObject b = r.obj(), p = product(str(b, "product_id"));
    long rating = lng(b, "rating");
    if (rating < 1 || rating > 5) throw new ApiError(400, "rest_invalid_param", "Rating must be between 1 and 5.");
    for (String k : List.of("review", "reviewer", "reviewer_email"))
      if (str(b, k).isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): " + k);
    String email = str(b, "reviewer_email");
    if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "rest_invalid_param", "Invalid email address.");
    boolean bought = orders.stream().anyMatch(o -> email.equalsIgnoreCase(str(o.getAsJsonObject("billing"), "email"))
        && objs(o.get("line_items")).anyMatch(l -> str(l, "product_id").equals(str(p, "id"))));
    JsonObject x = obj("id", ++nextId, "product_id", lng(p, "id"), "reviewer", b.get("reviewer"), "reviewer_email", email,
        "review", b.get("review"), "rating", rating, "verified", bought, "date_created", now());
    reviews.add(x);
    return reviewJson(x);
  }

  // ---------------------------------------------------------------- accounts

  private JsonObject optUser(Req r) {
    Long id = tokens.get(r.bearer("Authorization"));
    return id == null ? null : users.stream().filter(u -> lng(u, "id") == id).findFirst().orElse(null);
  }

  private JsonObject user(Req r) {
    JsonObject u = optUser(r);
    if (u == null) throw new ApiError(401, "jwt_auth_invalid_token", "Expired or invalid token. Please log in again.");
    return u;
  }

  private JsonObject findUser(String login) {
    return users.stream().filter(u -> str(u, "username").equalsIgnoreCase(login) || str(u, "email").equalsIgnoreCase(login))
        .findFirst().orElse(null);
  }

  private JsonElement issueToken(JsonObject u) {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    tokens.put(token, lng(u, "id"));
    return obj("access_token", token, "token_type", "Bearer", "expires_in", 604800, "refresh_token", sha256(token + "refresh"));
  }

  private JsonElement login(Req r) {
    JsonObject b = r.obj();
    if ("2".equals(str(b, "login_type"))) { // social sign-in: the account's email names the customer; a new email gets one
      String email = str(b, "username").trim();
      if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "rest_invalid_param", "Please provide a valid email address.");
      JsonObject u = findUser(email);
      return issueToken(u != null ? u : addUser(email, "", "", "", sha256(str(b, "social_id") + random.nextLong())));
    }
    String login = str(b, "username").trim();
    if (login.isEmpty() || str(b, "password").isEmpty()) throw new ApiError(400, "empty_username", "Username and password are required.");
    JsonObject u = findUser(login);
    if (u == null) throw new ApiError(403, login.contains("@") ? "invalid_email" : "invalid_username", "Unknown username or email address.");
    if (!sha256(str(b, "password")).equals(str(u, "password_sha256")))
      throw new ApiError(403, "incorrect_password", "The password you entered for " + login + " is incorrect.");
    return issueToken(u);
  }

  /**
   * The user record for an email or name, or one with an empty user_login when there is none (the
   * app then offers registration). A one-time code for verify-otp goes to the server log.
   */
  private JsonElement verifyUser(Req r) {
    String login = str(r.obj(), "username").trim();
    JsonObject u = findUser(login);
    String email = u != null ? str(u, "email") : login;
    if (u == null && !EMAIL.matcher(email).matches()) throw new ApiError(400, "rest_invalid_param", "Please provide a valid email address.");
    String otp = String.format("%06d", random.nextInt(1_000_000));
    otps.put(email.toLowerCase(Locale.ROOT), otp);
    System.out.println("store stand-in: one-time code for " + email + " is " + otp);
    return u != null ? userJson(u) : userJson(obj("id", 0, "username", "", "email", email, "first_name", "", "last_name", ""));
  }

  /** The right code logs in; an email with no account gets one (OTP sign-in serves new and known users alike). */
  private JsonElement verifyOtp(Req r) {
    String email = str(r.obj(), "email").trim().toLowerCase(Locale.ROOT), otp = otps.get(email);
    if (otp == null || !otp.equals(str(r.obj(), "otp").trim())) throw new ApiError(403, "invalid_otp", "OTP is invalid or has expired");
    otps.remove(email);
    JsonObject u = findUser(email);
    return issueToken(u != null ? u : addUser(email, "", "", "", sha256(otp + random.nextLong())));
  }

  private JsonElement register(Req r) {
    JsonObject b = r.obj();
    String email = str(b, "email").trim(), first = str(b, "first_name"), last = str(b, "last_name");
    if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "registration-error-invalid-email", "Please provide a valid email address.");
    if (str(b, "password").length() < 6) throw new ApiError(400, "registration-error-missing-password", "Please enter a password of at least 6 characters.");
    if (findUser(email) != null) throw new ApiError(400, "registration-error-email-exists", "An account is already registered with your email address.");
    return issueToken(addUser(email, first, last, str(b, "phone"), sha256(str(b, "password"))));
  }

  private JsonObject addUser(String email, String first, String last, String phone, String passwordHash) {
    String name = email.substring(0, email.indexOf('@'));
    JsonObject u = obj("id", users.stream().mapToLong(x -> lng(x, "id")).max().orElse(0) + 1,
        "username", findUser(name) == null ? name : email, "email", email, "password_sha256", passwordHash,
        "first_name", first, "last_name", last, "points", 0, "wishlist", List.of(), "bookmarks", List.of(),
        "billing", put(address(first, last), "email", email, "phone", phone), "shipping", address(first, last));
    users.add(u);
    return u;
  }

  private static JsonObject address(String first, String last) {
    JsonObject a = obj("first_name", first, "last_name", last);
    for (String k : List.of("company", "address_1", "address_2", "city", "state", "postcode", "country", "phone")) a.addProperty(k, "");
    return a;
  }

  private JsonElement forgotPassword(Req r) {
    String email = str(r.obj(), "email").trim();
    if (findUser(email) == null) throw new ApiError(404, "invalid_email", "There is no account with that username or email address.");
    return message("A password reset link has been sent to " + email + ".");
  }

  private JsonObject profile(JsonObject u) {
    String since = "2026-01-01T00:00:00";
    return obj("id", lng(u, "id"), "username", u.get("username"), "email", u.get("email"), "first_name", u.get("first_name"),
        "last_name", u.get("last_name"), "name", displayName(u), "role", "customer", "date_created", since, "date_created_gmt", since,
        "date_modified", since, "date_modified_gmt", since, "is_paying_customer", orders.stream().anyMatch(x -> lng(x, "customer_id") == lng(u, "id")),
        "avatar_url", base + "/img/avatar-96.png", "billing", u.get("billing"), "shipping", u.get("shipping"), "meta_data", List.of(),
        "_links", links("/api/user/profile"), "ams_wishlist", u.get("wishlist"), "ams_bookmarks", u.get("bookmarks"),
        "ams-rewards-points-balance", lng(u, "points"));
  }

  private JsonElement editProfile(Req r) {
    JsonObject u = user(r), b = r.obj();
    if (!str(b, "email").isBlank()) {
      String email = str(b, "email").trim();
      if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "rest_invalid_param", "Invalid email address.");
      JsonObject other = findUser(email);
      if (other != null && other != u) throw new ApiError(400, "registration-error-email-exists", "An account is already registered with that email address.");
      u.addProperty("email", email);
    }
    for (String k : List.of("first_name", "last_name")) if (b.has(k) && !b.get(k).isJsonNull()) u.addProperty(k, str(b, k));
    for (String part : List.of("billing", "shipping"))
      if (b.has(part) && b.get(part).isJsonObject())
        b.getAsJsonObject(part).entrySet().stream().filter(e -> !e.getValue().isJsonNull())
            .forEach(e -> u.getAsJsonObject(part).addProperty(e.getKey(), e.getValue().getAsString()));
    return profile(u);
  }

  private JsonElement changePassword(Req r) {
    JsonObject u = user(r), b = r.obj();
    if (!sha256(str(b, "old_password")).equals(str(u, "password_sha256")))
      throw new ApiError(400, "incorrect_password", "Your current password is incorrect.");
    if (str(b, "new_password").length() < 6) throw new ApiError(400, "weak_password", "The new password must be at least 6 characters.");
    if (!str(b, "new_password").equals(str(b, "confirm_password"))) throw new ApiError(400, "password_mismatch", "New passwords do not match.");
    u.addProperty("password_sha256", sha256(str(b, "new_password")));
    return message("Password changed successfully.");
  }

  private JsonElement deleteUser(Req r) {
    JsonObject u = user(r), out = profile(u);
    users.remove(u);
    tokens.values().removeIf(id -> id == lng(u, "id"));
    return out;
  }

  private JsonObject userJson(JsonObject u) {
    return obj("ID", str(u, "id"), "id", lng(u, "id"), "user_login", u.get("username"), "user_nicename", u.get("username"),
        "user_email", u.get("email"), "display_name", displayName(u), "first_name", u.get("first_name"), "last_name", u.get("last_name"),
        "roles", List.of("customer"), "user_activation_key", "", "user_pass", "", "user_url", "",
        "user_registered", "2026-01-01 00:00:00", "user_status", "0");
  }

  /** The WordPress login cookies a web view needs; the value is signed with the user's password hash. */
  private JsonElement authCookies(JsonObject u) {
    long expiration = System.currentTimeMillis() / 1000 + 1_209_600;
    String hash = digest("MD5", base), token = sha256(str(u, "email") + expiration);
    String value = str(u, "username") + "|" + expiration + "|" + token + "|" + sha256(str(u, "password_sha256") + token);
    return put(userJson(u), "expiration", expiration, "cookie_hash", hash, "wordpress_", "wordpress_" + hash + "=" + value,
        "wordpress_logged_in_", "wordpress_logged_in_" + hash + "=" + value);
  }

  private static String displayName(JsonObject u) {
    String n = (str(u, "first_name") + " " + str(u, "last_name")).trim();
    return n.isEmpty() ? str(u, "username") : n;
  }

  // ---------------------------------------------------------------- wishlist, bookmarks

  private JsonElement wishlist(Req r, boolean add) {
    JsonObject u = user(r);
    String id = str(r.obj(), "product_id").trim();
    product(id);
    JsonArray list = u.getAsJsonArray("wishlist");
    if (add && has(list, id)) throw new ApiError(409, "wishlist_item_exists", "The product is already in the wishlist.");
    if (!add && !has(list, id)) throw new ApiError(404, "wishlist_item_missing", "The product is not in the wishlist.");
    if (add) list.add(id);
    else list.asList().removeIf(e -> e.getAsString().equals(id));
    return list.deepCopy();
  }

  private JsonElement bookmarks(Req r, boolean add) {
    JsonObject u = user(r);
    JsonElement ids = r.obj().get("post_ids");
    if (ids == null || !ids.isJsonArray()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): post_ids");
    JsonArray list = u.getAsJsonArray("bookmarks");
    for (JsonElement e : ids.getAsJsonArray()) {
      long id = (long) num(e);
      if (posts.stream().noneMatch(p -> lng(p, "id") == id)) throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID " + id + ".");
      if (add && !has(list, String.valueOf(id))) list.add(id);
      if (!add) list.asList().removeIf(x -> (long) num(x) == id);
    }
    return list.deepCopy();
  }

  // ---------------------------------------------------------------- cart, coupons, shipping

  /** Existence, expiry and usage limit; the minimum spend is checked against a cart where one is known. */
  private JsonObject validCoupon(String code) {
    if (code == null || code.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): code");
    JsonObject c = coupons.stream().filter(x -> str(x, "code").equalsIgnoreCase(code.trim())).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_coupon_invalid", "Coupon \"" + code.trim() + "\" does not exist!"));
    if (!str(c, "date_expires").isEmpty() && LocalDateTime.parse(str(c, "date_expires")).isBefore(LocalDateTime.now()))
      throw new ApiError(400, "woocommerce_coupon_expired", "This coupon has expired.");
    if (!str(c, "usage_limit").isEmpty() && lng(c, "usage_count") >= lng(c, "usage_limit"))
      throw new ApiError(400, "woocommerce_coupon_usage_limit_reached", "Coupon usage limit has been reached.");
    return c;
  }

  private JsonElement coupon(String code) {
    String since = "2026-01-01T00:00:00";
    JsonObject c = put(validCoupon(code).deepCopy(), "status", "publish", "date_created", since, "date_created_gmt", since,
        "date_modified", since, "date_modified_gmt", since, "individual_use", false, "exclude_sale_items", false, "maximum_amount", null,
        "usage_limit_per_user", null, "limit_usage_to_x_items", null,
        "links", obj("self", List.of(base + "/api/coupons/" + str(validCoupon(code), "code")), "collection", List.of()));
    c.add("date_expires_gmt", c.get("date_expires"));
    for (String k : List.of("product_ids", "excluded_product_ids", "product_categories", "excluded_product_categories", "email_restrictions", "used_by"))
      c.add(k, new JsonArray());
    return json(List.of(c));
  }

  /** A cart line resolved against the catalogue. */
  private record Line(JsonObject product, JsonObject variation, long quantity) {
    JsonObject stocked() {
      return variation != null ? variation : product;
    }

    double price() {
      return unitPrice(stocked());
    }
  }

  /** Finds the product for an id that may be a variation id (the app's cart sends either). */
  private String[] resolve(JsonObject l) {
    String pid = str(l, "product_id"), vid = str(l, "variation_id");
    if (products.stream().noneMatch(p -> str(p, "id").equals(pid)))
      for (JsonObject p : products) if (objs(p.get("variations")).anyMatch(v -> str(v, "id").equals(pid))) return new String[] {str(p, "id"), pid};
    return new String[] {pid, "0".equals(vid) ? "" : vid};
  }

  private List<Line> lines(JsonElement items, boolean strict) {
    List<Line> out = new ArrayList<>();
    if (strict && (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()))
      throw new ApiError(400, "woocommerce_rest_cart_empty", "The cart is empty.");
    for (JsonObject l : objs(items).toList()) {
      String[] ids = resolve(l);
      JsonObject p = product(ids[0]), v = ids[1].isEmpty() ? null : variation(p, ids[1]);
      if (v == null && p.has("variations"))
        throw new ApiError(400, "woocommerce_rest_variation_required", "Please choose product options for " + str(p, "name") + ".");
      long q = str(l, "quantity").isEmpty() ? 1 : lng(l, "quantity");
      if (q < 1) throw new ApiError(400, "woocommerce_rest_invalid_quantity", "Quantity must be at least 1.");
      out.add(new Line(p, v, q));
    }
    return out;
  }

  /** Each line with its current price and stock; too little stock for the quantity reads "outofstock". */
  private JsonElement verifyCart(Req r) {
    JsonObject b = r.obj();
    JsonArray out = new JsonArray();
    for (JsonObject l : objs(b.has("line_items") ? b.get("line_items") : b.get("items")).toList()) {
      JsonObject o = obj("product_id", str(l, "product_id"), "variation_id", str(l, "variation_id"));
      Line line;
      try {
        line = lines(json(List.of(l)), false).get(0);
      } catch (ApiError e) {
        out.add(put(o, "status", "trash", "stock_quantity", 0, "stock_status", "outofstock"));
        continue;
      }
      JsonObject src = line.stocked();
      long stock = lng(src, "stock_quantity");
      out.add(put(o, "name", line.product().get("name"), "type", line.variation() != null ? "variation" : str(line.product(), "type"),
          "status", "publish", "price", money(line.price()), "regular_price", src.get("regular_price"), "sale_price", src.get("sale_price"),
          "on_sale", !str(src, "sale_price").isEmpty(), "manage_stock", "yes", "stock_quantity", stock,
          "stock_status", stock >= line.quantity() ? "instock" : "outofstock"));
    }
    return obj("line_items", out);
  }

  private JsonElement checkoutFields() {
    JsonObject o = new JsonObject(), cf = data.getAsJsonObject("checkout_fields");
    for (String part : List.of("billing", "shipping", "additional"))
      o.add("checkout_" + part + "_fields", json(cf.getAsJsonArray(part).asList().stream().map(JsonElement::getAsJsonArray).map(f -> obj(
          "field_name", f.get(0), "label", f.get(1), "type", f.get(2), "required", f.get(3), "priority", f.get(4), "enabled", true,
          "custom", false, "placeholder", "", "autocomplete", f.get(0).getAsString().replaceFirst("^(billing|shipping)_", ""),
          "country", "", "country_field", part.equals("additional") ? "" : part + "_country", "options", List.of(),
          "validate", switch (f.get(2).getAsString()) {
            case "email" -> List.of("email");
            case "tel" -> List.of("phone");
            default -> List.of();
          })).toList()));
    return o;
  }

  private Stream<JsonObject> zones() {
    return objs(data.get("zones"));
  }

  private JsonObject zone(String id) {
    return zones().filter(z -> str(z, "id").equals(id)).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_shipping_zone_invalid", "Resource does not exist."));
  }

  private static double subtotal(List<Line> lines) {
    return lines.stream().mapToDouble(l -> l.price() * l.quantity()).sum();
  }

  /** Coupon discount on the lines; throws when the cart misses the coupon's minimum spend. */
  private static double discount(JsonObject c, List<Line> lines) {
    double sub = subtotal(lines), amount = num(c.get("amount"));
    if (sub < num(c.get("minimum_amount")))
      throw new ApiError(400, "woocommerce_coupon_min_spend", "The minimum spend for coupon " + str(c, "code") + " is " + str(c, "minimum_amount") + ".");
    double d = switch (str(c, "discount_type")) {
      case "percent" -> sub * amount / 100;
      case "fixed_product" -> lines.stream().mapToDouble(l -> Math.min(amount, l.price()) * l.quantity()).sum();
      default -> amount;
    };
    return Math.min(d, sub);
  }

  private List<JsonObject> couponsOf(JsonElement couponLines) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : couponLines != null && couponLines.isJsonArray() ? couponLines.getAsJsonArray() : new JsonArray()) {
      String code = e.isJsonObject() ? str(e.getAsJsonObject(), "code") : e.getAsString();
      if (!code.isBlank() && out.stream().noneMatch(c -> str(c, "code").equalsIgnoreCase(code.trim()))) out.add(validCoupon(code));
    }
    return out;
  }

  /** Methods of the destination's zone; free shipping only above its minimum or with a free-shipping coupon. */
  private List<JsonObject> applicable(String country, List<Line> lines, List<JsonObject> coupons) {
    double discounted = subtotal(lines) - coupons.stream().mapToDouble(c -> discount(c, lines)).sum();
    boolean couponFree = coupons.stream().anyMatch(c -> bool(c, "free_shipping"));
    JsonObject zone = zones().filter(z -> has(z.getAsJsonArray("countries"), country)).findFirst().orElse(zone("0"));
    List<JsonObject> out = objs(zone.get("methods")).filter(m -> !"free_shipping".equals(str(m, "method_id"))
        || couponFree || discounted >= num(m.get("min_amount"))).collect(Collectors.toList());
    if (couponFree && out.stream().noneMatch(m -> "free_shipping".equals(str(m, "method_id"))))
      out.add(obj("instance_id", "coupon", "method_id", "free_shipping", "title", "Free shipping", "cost", "0.00"));
    return out;
  }

  private JsonElement shippingMethods(JsonObject b) {
    List<Line> lines = lines(b.get("line_items"), true);
    String country = b.has("shipping") && b.get("shipping").isJsonObject() ? str(b.getAsJsonObject("shipping"), "country") : "";
    if (country.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): shipping.country");
    return json(applicable(country, lines, couponsOf(b.get("coupon_lines"))).stream().map(m -> obj(
        "id", str(m, "method_id") + ":" + str(m, "instance_id"), "method_id", m.get("method_id"), "title", m.get("title"),
        "cost", m.get("cost"), "tax", "0.00")).toList());
  }

  // ---------------------------------------------------------------- orders

  /** Prices, stock, coupons and shipping are all taken from the store, never from the request. */
  private JsonElement createOrder(JsonObject b, JsonObject u) {
    List<Line> lines = lines(b.get("line_items"), true);
    JsonObject billing = b.has("billing") && b.get("billing").isJsonObject() ? b.getAsJsonObject("billing").deepCopy()
        : u != null ? u.getAsJsonObject("billing").deepCopy() : new JsonObject();
    if (str(billing, "email").isBlank()) throw new ApiError(400, "woocommerce_rest_invalid_billing", "A billing email address is required.");
    JsonObject shipping = b.has("shipping") && b.get("shipping").isJsonObject() ? b.getAsJsonObject("shipping").deepCopy() : billing.deepCopy();
    String country = str(shipping, "country").isBlank() ? str(billing, "country") : str(shipping, "country");
    JsonObject gateway = objs(data.get("payment_gateways")).filter(g -> str(g, "id").equals(str(b, "payment_method")) && bool(g, "enabled"))
        .findFirst().orElseThrow(() -> new ApiError(400, "woocommerce_rest_invalid_payment_method", "Invalid payment method."));
    Map<JsonObject, Long> wanted = new HashMap<>();
    lines.forEach(l -> wanted.merge(l.stocked(), l.quantity(), Long::sum));
    for (Line l : lines)
      if (lng(l.stocked(), "stock_quantity") < wanted.get(l.stocked()))
        throw new ApiError(400, "woocommerce_rest_out_of_stock", "Not enough stock for " + str(l.product(), "name") + ".");
    List<JsonObject> used = couponsOf(b.get("coupon_lines"));
    double sub = subtotal(lines), disc = 0, ship = 0;
    JsonArray couponLines = new JsonArray(), shippingLines = new JsonArray();
    for (JsonObject c : used) {
      double d = Math.min(discount(c, lines), sub - disc);
      disc += d;
      couponLines.add(obj("code", c.get("code"), "discount", money(d)));
    }
    // points redeemed at checkout (meta _ams_wc_points_redeemed): worth points / ratio, capped like a cart discount
    long redeem = objs(b.get("meta_data")).filter(m -> "_ams_wc_points_redeemed".equals(str(m, "key"))).mapToLong(m -> lng(m, "value")).sum();
    if (redeem > 0) {
      if (u == null || redeem > lng(u, "points")) throw new ApiError(400, "woocommerce_points_insufficient", "Not enough points to redeem.");
      double value = Math.min(Math.min(Math.floor(redeem / pointsPerUnit() * 100) / 100, maxPointsDiscount()), sub - disc);
      disc += value;
      couponLines.add(obj("code", "wc_points_redemption", "discount", money(value)));
    }
    List<JsonObject> methods = applicable(country, lines, used);
    for (JsonObject s : objs(b.get("shipping_lines")).toList()) {
      String mid = str(s, "method_id");
      JsonObject m = methods.stream().filter(x -> str(x, "method_id").equals(mid) || (str(x, "method_id") + ":" + str(x, "instance_id")).equals(mid))
          .findFirst().orElseThrow(() -> new ApiError(400, "woocommerce_rest_invalid_shipping_method", "Shipping method " + mid + " is not available for this order."));
      ship += num(m.get("cost"));
      shippingLines.add(obj("method_id", m.get("method_id"), "instance_id", m.get("instance_id"), "method_title", m.get("title"), "total", m.get("cost")));
    }
    for (Line l : lines) {
      l.stocked().addProperty("stock_quantity", lng(l.stocked(), "stock_quantity") - l.quantity());
      l.product().addProperty("total_sales", lng(l.product(), "total_sales") + l.quantity());
    }
    used.forEach(c -> c.addProperty("usage_count", lng(c, "usage_count") + 1));
    if (redeem > 0) u.addProperty("points", lng(u, "points") - redeem);
    long id = ++nextId;
    String gid = str(gateway, "id");
    JsonObject o = obj("id", id, "order_key", "wc_order_" + sha256(id + base).substring(0, 13), "customer_id", u == null ? 0 : lng(u, "id"),
        "status", "cod".equals(gid) ? "processing" : "bacs".equals(gid) ? "on-hold" : "pending", "payment_method", gid,
        "payment_method_title", gateway.get("title"), "customer_note", str(b, "customer_note"), "billing", billing, "shipping", shipping,
        "line_items", lines.stream().map(l -> {
          String img = base + "/img/product-" + str(l.product(), "id") + ".png";
          return obj("id", ++nextId, "product_id", str(l.product(), "id"), "variation_id", l.variation() == null ? 0 : lng(l.variation(), "id"),
              "quantity", l.quantity(), "name", l.product().get("name"), "parent_name", l.variation() == null ? "" : str(l.product(), "name"),
              "sku", l.product().get("sku"), "price", money(l.price()), "subtotal", money(l.price() * l.quantity()),
              "total", money(l.price() * l.quantity()), "image", obj("id", str(l.product(), "id"), "src", img), "ams_order_thumbnail", img,
              "meta_data", l.variation() == null ? List.of() : l.variation().getAsJsonObject("attributes").entrySet().stream().map(e -> obj(
                  "id", e.getKey(), "key", "pa_" + e.getKey().toLowerCase(Locale.ROOT), "value", e.getValue(), "display_key", e.getKey(),
                  "display_value", e.getValue())).toList());
        }).toList(),
        "shipping_lines", shippingLines, "coupon_lines", couponLines, "discount_total", money(disc), "shipping_total", money(ship),
        "total", money(sub - disc + ship), "date_created", now(), "date_paid", null, "meta_data", b.has("meta_data") ? b.get("meta_data") : List.of());
    orders.add(o);
    return orderJson(o);
  }

  JsonObject orderJson(JsonObject o) {
    String pay = base + "/checkout/order-pay/" + str(o, "id") + "?key=" + str(o, "order_key");
    return put(o.deepCopy(), "parent_id", 0, "currency", "USD", "currency_symbol", "$", "version", "9.0", "prices_include_tax", false,
        "date_created_gmt", o.get("date_created"), "date_modified", o.get("date_created"), "date_modified_gmt", o.get("date_created"),
        "discount_tax", "0.00", "shipping_tax", "0.00", "cart_tax", "0.00", "total_tax", "0.00", "transaction_id", "",
        "customer_ip_address", "127.0.0.1", "customer_user_agent", "", "created_via", "rest-api", "date_completed", null,
        "fee_lines", List.of(), "payment_url", pay, "order_checkout_payment_url", pay, "is_iap_order", bool(o, "is_iap_order"));
  }

  private JsonObject order(String id, JsonObject u) {
    JsonObject o = orders.stream().filter(x -> str(x, "id").equals(id == null ? "" : id.trim())).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID."));
    if (u != null && lng(o, "customer_id") != 0 && lng(o, "customer_id") != lng(u, "id"))
      throw new ApiError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
    return o;
  }

  private JsonElement orders(Req r) {
    JsonObject u = user(r);
    String s = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
    return page(r, orders.stream().filter(o -> lng(o, "customer_id") == lng(u, "id"))
        .filter(o -> s.isEmpty() || str(o, "id").equals(s) || objs(o.get("line_items")).anyMatch(l -> str(l, "name").toLowerCase(Locale.ROOT).contains(s)))
        .sorted(Comparator.comparingLong((JsonObject o) -> lng(o, "id")).reversed()).map(this::orderJson).toList(), 10);
  }

  private JsonElement cancelOrder(JsonObject o) {
    if (!Set.of("pending", "on-hold").contains(str(o, "status"))) throw new ApiError(400, "woocommerce_rest_cannot_cancel", "Only unpaid orders can be cancelled.");
    for (JsonObject l : objs(o.get("line_items")).toList()) {
      JsonObject p = product(str(l, "product_id")), src = lng(l, "variation_id") == 0 ? p : variation(p, str(l, "variation_id"));
      src.addProperty("stock_quantity", lng(src, "stock_quantity") + lng(l, "quantity"));
    }
    o.addProperty("status", "cancelled");
    return orderJson(o);
  }

  /** The store's web payment page and its thank-you page (one of payment_success_callback_urls). */
  private Object payPage(JsonObject o, String key, boolean received) {
    if (!str(o, "order_key").equals(key)) throw new ApiError(403, "woocommerce_order_invalid_key", "Invalid order key.");
    if (received && "pending".equals(str(o, "status"))) put(o, "status", "processing", "date_paid", now());
    String html = received ? "<h1>Thank you. Order #" + str(o, "id") + " has been received.</h1>"
        : "<h1>Order #" + str(o, "id") + "</h1><p>Total: $" + str(o, "total") + "</p><a id=\"pay\" href=\"" + base
            + "/checkout/order-received/" + str(o, "id") + "?key=" + key + "\">Pay now</a>";
    return new Raw(200, "text/html; charset=UTF-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
  }

  // ---------------------------------------------------------------- points and rewards

  private double pointsPerUnit() {
    String[] ratio = str(data.getAsJsonObject("rewards"), "wc_points_rewards_redeem_points_ratio").split(":");
    return Double.parseDouble(ratio[0]) / Double.parseDouble(ratio[1]);
  }

  private double maxPointsDiscount() {
    String max = str(data.getAsJsonObject("rewards"), "wc_points_rewards_cart_max_discount");
    return max.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(max);
  }

  /** What the user's points (or the amount asked for) are worth on these lines. */
  private JsonElement effectiveDiscount(Req r) {
    JsonObject b = r.obj(), known = optUser(r);
    JsonObject u = known != null ? known : users.stream().filter(x -> lng(x, "id") == lng(b, "customer_id")).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_invalid_customer", "Invalid customer."));
    double balance = lng(u, "points"), wanted = num(b.get("wc_points_rewards_discount_amount"));
    double points = wanted > 0 ? Math.min(wanted, balance) : balance;
    double value = Math.min(Math.min(Math.floor(points / pointsPerUnit() * 100) / 100, maxPointsDiscount()),
        subtotal(lines(b.get("line_items"), false)));
    return json(List.of(obj("effective_discount_value", value, "points_redeemed", Math.ceil(value * pointsPerUnit()))));
  }

  // ---------------------------------------------------------------- posts, pages, categories

  private JsonObject postJson(JsonObject p) {
    String id = str(p, "id"), img = base + "/img/post-" + id + ".png";
    JsonArray cats = p.has("categories") ? p.getAsJsonArray("categories") : new JsonArray();
    JsonObject o = obj("id", Long.parseLong(id), "type", p.get("type"), "slug", p.get("slug"), "status", "publish",
        "link", base + "/" + str(p, "slug"), "date", p.get("date"), "date_gmt", p.get("date"), "modified", p.get("date"),
        "modified_gmt", p.get("date"), "title", rendered(str(p, "title")), "content", put(rendered(str(p, "content")), "protected", false),
        "excerpt", rendered(str(p, "excerpt")), "guid", rendered(base + "/?p=" + id), "author", 1, "featured_media", Long.parseLong(id) * 10,
        "comment_status", "open", "ping_status", "open", "sticky", bool(p, "sticky"), "template", "", "format", "standard",
        "menu_order", 0, "parent", 0, "meta", List.of(), "acf", List.of(), "ams_acf", List.of(), "categories", cats, "tags", List.of(),
        "featured_image_src", img, "source_url", img, "blog_images", obj("large", img, "medium", img),
        "_links", links("/api/" + ("page".equals(str(p, "type")) ? "pages" : "blogs") + "?include[]=" + id),
        "_embedded", obj("author", List.of(obj("id", 1, "name", "Shop editor")),
            "wp:featuredmedia", List.of(obj("id", Long.parseLong(id) * 10, "source_url", img)),
            "wp:term", List.of(objs(data.get("blog_categories")).filter(t -> has(cats, str(t, "id"))).map(t -> termJson(t, "category")).toList())));
    if (p.has("terms")) p.getAsJsonObject("terms").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    return o;
  }

  private JsonElement postList(Req r, String type, List<JsonObject> source) {
    List<Predicate<JsonObject>> rules = new ArrayList<>();
    rules.add(p -> type.equals(str(p, "type")));
    if (!r.all("categories").isEmpty()) {
      Set<String> tree = new HashSet<>(r.all("categories"));
      for (boolean grew = true; grew; ) {
        grew = false;
        for (JsonObject t : objs(data.get("blog_categories")).toList()) if (tree.contains(str(t, "parent"))) grew |= tree.add(str(t, "id"));
      }
      rules.add(p -> p.getAsJsonArray("categories").asList().stream().anyMatch(c -> tree.contains(c.getAsString())));
    }
    for (String tax : data.getAsJsonObject("taxonomy_terms").keySet())
      if (!r.all(tax).isEmpty())
        rules.add(p -> p.has("terms") && objs(p.getAsJsonObject("terms").get(tax)).anyMatch(t -> r.all(tax).contains(str(t, null))));
    List<String> include = new ArrayList<>(r.all("include"));
    include.addAll(r.all("page_id"));
    if (!include.isEmpty()) rules.add(p -> include.contains(str(p, "id")));
    if (!r.all("exclude").isEmpty()) rules.add(p -> !r.all("exclude").contains(str(p, "id")));
    if (isTrue(r.q("sticky"))) rules.add(p -> bool(p, "sticky"));
    if (!r.all("author").isEmpty()) rules.add(p -> r.all("author").contains("1")); // every post is by author 1
    if (!r.all("tags").isEmpty()) rules.add(p -> objs(p.get("tags")).anyMatch(t -> r.all("tags").contains(str(t, null))));
    String s = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
    if (!s.isEmpty()) rules.add(p -> (str(p, "title") + " " + str(p, "content").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT).contains(s));
    List<JsonObject> list = source.stream().filter(p -> rules.stream().allMatch(x -> x.test(p))).collect(Collectors.toList());
    if (include.size() == 1 && list.isEmpty()) throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID.");
    boolean byTitle = "title".equals(r.q("orderby"));
    Comparator<JsonObject> cmp = byTitle ? Comparator.comparing(p -> str(p, "title").toLowerCase(Locale.ROOT)) : Comparator.comparing(p -> str(p, "date"));
    list.sort((r.q("order") != null ? "asc".equalsIgnoreCase(r.q("order")) : byTitle) ? cmp : cmp.reversed());
    return page(r, list.stream().map(this::postJson).toList(), 10);
  }

  /** custom-posts/{post type}[/{id}] lists posts; custom-posts/{taxonomy}[/{id}] lists its terms. */
  private JsonElement customPosts(Req r) {
    String type = r.seg(1), id = r.seg(2);
    JsonObject terms = data.getAsJsonObject("taxonomy_terms");
    boolean blogCats = "categories".equals(type) || "category".equals(type);
    if (terms.has(type) || blogCats) {
      List<JsonObject> out = objs(blogCats ? data.get("blog_categories") : terms.get(type)).map(t -> termJson(t, blogCats ? "category" : type))
          .filter(t -> id == null || str(t, "id").equals(id)).toList();
      if (id != null && out.isEmpty()) throw new ApiError(404, "rest_term_invalid", "Term does not exist.");
      return json(out);
    }
    if (objs(data.get("post_types")).noneMatch(t -> str(t, "slug").equals(type))) throw new ApiError(404, "rest_no_route", "No post type named " + type + ".");
    if (id != null && one(posts, id).isEmpty()) throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID.");
    return postList(r, type, id == null ? posts : one(posts, id));
  }

  private JsonObject termJson(JsonObject t, String taxonomy) {
    String id = str(t, "id");
    return obj("id", lng(t, "id"), "term_id", lng(t, "id"), "term_taxonomy_id", lng(t, "id"), "term_group", 0, "name", t.get("name"),
        "slug", t.get("slug"), "description", t.get("description"), "parent", lng(t, "parent"), "taxonomy", taxonomy, "filter", "raw",
        "link", base + "/" + taxonomy + "/" + str(t, "slug"), "meta", List.of(), "acf", List.of(),
        "count", posts.stream().filter(p -> "category".equals(taxonomy) ? has(p.getAsJsonArray("categories"), id)
            : p.has("terms") && p.getAsJsonObject("terms").has(taxonomy) && has(p.getAsJsonObject("terms").getAsJsonArray(taxonomy), id)).count(),
        "_links", links("/api/all-blog-categories/" + taxonomy));
  }

  private JsonElement blogCategories(String taxonomy) {
    JsonObject terms = data.getAsJsonObject("taxonomy_terms");
    boolean custom = taxonomy != null && !"category".equals(taxonomy) && !"categories".equals(taxonomy);
    if (custom && !terms.has(taxonomy)) throw new ApiError(404, "rest_taxonomy_invalid", "Invalid taxonomy.");
    return categoryChildren(objs(custom ? terms.get(taxonomy) : data.get("blog_categories")).toList(), 0, 0, custom ? taxonomy : "category");
  }

  private JsonArray categoryChildren(List<JsonObject> src, long parent, int depth, String taxonomy) {
    return json(src.stream().filter(t -> lng(t, "parent") == parent).map(t -> put(termJson(t, taxonomy), "depth", depth,
        "children", categoryChildren(src, lng(t, "id"), depth + 1, taxonomy))).toList()).getAsJsonArray();
  }

  // ---------------------------------------------------------------- in-app purchases

  void setDefault(String path, JsonElement value) {
    String[] keys = path.split("\\.");
    JsonObject o = defaults;
    for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
    o.add(keys[keys.length - 1], value);
    // The store's data changed: its init stamp moves on, so apps load the data again.
    initStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"));
  }

  void acceptPurchase(String productIdOrToken) {
    paid.add(productIdOrToken);
  }

  /** An order for an in-app purchase: refused unless that purchase was declared paid (see acceptPurchase). */
  private JsonElement iapOrder(Req r) {
    JsonObject b = r.obj(), u = optUser(r);
    String pid = str(b, "product_id");
    if (!paid.contains(pid)) throw new ApiError(402, NOT_VERIFIED, "The in-app purchase could not be verified with the store, so no order was made.");
    JsonObject p = product(pid);
    long id = ++nextId;
    String price = money(unitPrice(objs(p.get("variations")).findFirst().orElse(p)));
    JsonObject o = obj("id", id, "order_key", "wc_order_" + sha256(id + base).substring(0, 13), "customer_id", u == null ? 0 : lng(u, "id"),
        "status", "completed", "payment_method", "iap", "payment_method_title", "In-app purchase", "customer_note", "",
        "billing", b.has("billing") ? b.get("billing") : new JsonObject(), "shipping", new JsonObject(),
        "line_items", List.of(obj("id", ++nextId, "product_id", pid, "variation_id", 0, "quantity", 1, "name", p.get("name"),
            "parent_name", "", "price", price, "subtotal", price, "total", price, "meta_data", List.of())),
        "shipping_lines", List.of(), "coupon_lines", List.of(), "discount_total", "0.00", "shipping_total", "0.00", "total", price,
        "date_created", now(), "date_paid", now(), "meta_data", b.has("meta_data") ? b.get("meta_data") : List.of(),
        "is_iap_order", true, "product_id", pid, "order_id", String.valueOf(id), "created_at", now(),
        "product_price", price, "product_title", p.get("name"), "payment_platform", "android", "verification_status", "verified");
    orders.add(o);
    return orderJson(o);
  }

  private JsonElement saveIapTransaction(Req r) {
    JsonObject u = optUser(r);
    iap.add(put(r.obj().deepCopy(), "customer_id", u == null ? 0 : lng(u, "id"), "verification_status", "unverified", "saved_at", now()));
    return obj("success", true, "verification_status", "unverified", "message", "Transaction saved; it could not be verified with the app store.");
  }

  /** Not purchased unless a test declared it paid; saved transactions alone stay "unverified" (nothing here can verify a payment). */
  private JsonElement checkPurchase(JsonObject u, String encoded) {
    String productId;
    try {
      productId = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new ApiError(400, "rest_invalid_param", "Invalid product id encoding.");
    }
    JsonObject saved = iap.stream().filter(t -> lng(t, "customer_id") == lng(u, "id") && t.toString().contains("\"" + productId + "\""))
        .reduce((a, b) -> b).orElse(null);
    if (paid.contains(productId)) return obj("success", true, "data", obj("is_purchased", true, "product_id", productId,
        "purchase_info", obj("verification_status", "verified")));
    return obj("success", true, "data", obj("is_purchased", false, "product_id", productId,
        "purchase_info", saved == null ? null : obj("verification_status", "unverified", "saved_at", saved.get("saved_at"))));
  }

  // ---------------------------------------------------------------- admin API

  private JsonObject admin() {
    return data.getAsJsonObject("admin");
  }

  private String adminOwner(Req r) {
    String token = r.bearer("Authorization");
    if (token == null || !adminTokens.contains(token)) throw new ApiError(401, "unauthenticated", "Unauthenticated.");
    return admin().getAsJsonObject("tokens").get(token).getAsString();
  }

  private JsonElement adminApps(Req r) {
    long owner = admin().getAsJsonObject("owners").get(adminOwner(r)).getAsLong();
    JsonObject b = r.obj();
    String s = str(b, "search").trim().toLowerCase(Locale.ROOT);
    long page = Math.max(1, lng(b, "page")), limit = b.has("limit") ? Math.max(1, lng(b, "limit")) : 20;
    return obj("code", 200, "status", "success", "token", List.of(), "page_data", obj("limit", limit, "page", page, "role", 1),
        "data", objs(admin().get("apps")).filter(a -> lng(a, "user_id") == owner)
            .filter(a -> s.isEmpty() || str(a, "app_name").toLowerCase(Locale.ROOT).contains(s)).skip((page - 1) * limit).limit(limit).toList());
  }

  // ---------------------------------------------------------------- helpers

  /** WordPress-style paging: page (1-based), per_page or limit (max 100), X-WP-Total and X-WP-TotalPages headers. */
  private static JsonArray page(Req r, List<JsonObject> list, int defaultPerPage) {
    int perPage = r.qi("per_page", r.qi("limit", defaultPerPage)), page = r.qi("page", 1);
    if (perPage < 1 || perPage > 100) throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): per_page");
    if (page < 1) throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): page");
    r.replyHeaders.put("X-WP-Total", String.valueOf(list.size()));
    r.replyHeaders.put("X-WP-TotalPages", String.valueOf((list.size() + perPage - 1) / perPage));
    return json(list.stream().skip((long) (page - 1) * perPage).limit(perPage).toList()).getAsJsonArray();
  }

  private List<JsonObject> list(String key) {
    return objs(data.get(key)).collect(Collectors.toCollection(ArrayList::new));
  }

  private static List<JsonObject> one(List<JsonObject> src, String id) {
    return src.stream().filter(p -> str(p, "id").equals(id)).toList();
  }

  /** The objects of a JSON array (primitives are wrapped as {"":value}; read them with str(x, null)); none for null. */
  static Stream<JsonObject> objs(JsonElement a) {
    if (a == null || !a.isJsonArray()) return Stream.empty();
    return a.getAsJsonArray().asList().stream().map(e -> e.isJsonObject() ? e.getAsJsonObject() : obj("", e));
  }

  static JsonObject obj(Object... kv) {
    return put(new JsonObject(), kv);
  }

  static JsonObject put(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
    return o;
  }

  static JsonElement json(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement e) return e;
    if (v instanceof String s) return new JsonPrimitive(s);
    if (v instanceof Number n) return new JsonPrimitive(n);
    if (v instanceof Boolean b) return new JsonPrimitive(b);
    JsonArray a = new JsonArray();
    ((Collection<?>) v).forEach(x -> a.add(json(x)));
    return a;
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key == null ? "" : key);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double num(JsonElement e) {
    String s = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    return s.isEmpty() ? 0 : Double.parseDouble(s);
  }

  static long lng(JsonObject o, String key) {
    return (long) num(o.get(key));
  }

  private static boolean bool(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : isTrue(e.getAsString()));
  }

  private static boolean isTrue(String s) {
    return s != null && (s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes"));
  }

  private static boolean has(JsonArray a, String value) {
    return a.asList().stream().anyMatch(e -> e.getAsString().equals(value)
        || (e.getAsJsonPrimitive().isNumber() && value.matches("\\d+") && e.getAsLong() == Long.parseLong(value)));
  }

  static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
  }

  private static JsonObject rendered(String s) {
    return obj("rendered", s);
  }

  private JsonObject links(String self) {
    return obj("self", List.of(obj("href", base + self)), "collection", List.of(obj("href", base + self)));
  }

  private static JsonObject message(String m) {
    return obj("status", true, "message", m);
  }

  private static String now() {
    return LocalDateTime.now().format(ISO);
  }

  static String sha256(String s) {
    return digest("SHA-256", s);
  }

  private static String digest(String alg, String s) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
