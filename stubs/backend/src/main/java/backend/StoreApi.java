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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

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

  private final String base;
  private final JsonObject data;
  private final JsonObject defaults;
  private final List<JsonObject> products, reviews, users, coupons, posts, pages, orders = new ArrayList<>();
  private final List<JsonObject> iapTransactions = new ArrayList<>();
  private final Map<String, Integer> tokens = new HashMap<>();
  private final Map<String, String> otps = new HashMap<>();
  private final Set<String> adminTokens = new HashSet<>();
  private final SecureRandom random = new SecureRandom();
  private final String initStamp = LocalDateTime.now().format(ISO);
  private int nextId = 10_000;

  StoreApi(String base) {
    this.base = base;
    data = load("store/data.json").getAsJsonObject();
    defaults = load("store/default.json").getAsJsonObject();
    products = list(data, "products");
    reviews = list(data, "reviews");
    users = list(data, "users");
    coupons = list(data, "coupons");
    posts = list(data, "posts");
    pages = list(data, "pages");
    adminTokens.addAll(data.getAsJsonObject("admin").getAsJsonObject("tokens").keySet());
  }

  private JsonElement load(String name) {
    try (InputStream in = StoreApi.class.getClassLoader().getResourceAsStream(name)) {
      String text = new String(Objects.requireNonNull(in, name).readAllBytes(), StandardCharsets.UTF_8);
      return JsonParser.parseString(text.replace("{BASE}", base));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  void routes(StoreServer s) {
    s.route("GET", "/api/(?:wc/)?init", r -> init());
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
    get(s, "api_ams_wc_get_product_details", "(?:/(\\d+))?", r -> productDetails(r.seg(1) != null ? r.seg(1)
        : r.q("id") != null ? r.q("id") : r.q("product_id")));
    get(s, "api_ams_wc_get_product_attributes_and_terms", "", this::filterList);
    get(s, "api_ams_wc_get_product_attributes", "", r -> attributes());
    get(s, "api_ams_wc_get_product_attribute_terms", "/(\\d+)", r -> attributeTerms(r.seg(1)));
    get(s, "api_ams_wc_get_product_reviews_star_ratings", "", this::starRatings);
    get(s, "api_ams_wc_get_product_reviews", "", this::reviews);
    post(s, "api_ams_wc_post_product_reviews", this::submitReview);
    get(s, "api_ams_wc_get_wishlist", "", r -> wishlist(user(r)));
    post(s, "api_ams_wc_post_wishlist_add", r -> wishlistAdd(r, true));
    post(s, "api_ams_wc_post_wishlist_remove", r -> wishlistAdd(r, false));
    post(s, "api_ams_wc_post_wishlist_clear", r -> { user(r).add("wishlist", new JsonArray()); return new JsonArray(); });
    get(s, "api_ams_wc_get_coupon", "/([^/]+)", r -> coupon(r.seg(1)));
    get(s, "api_ams_wc_get_coupon", "", r -> coupon(r.q("code")));
    post(s, "api_ams_wc_post_verify_cart_items", this::verifyCart);
    get(s, "api_ams_wc_get_checkout_fields", "", r -> checkoutFields());
    post(s, "api_ams_wc_get_applicable_shipping_method", r -> shippingMethods(r.obj()));
    get(s, "api_ams_wc_get_shipping_zones", "", r -> zones());
    get(s, "api_ams_wc_get_all_shipping_methods", "", r -> allShippingMethods());
    post(s, "api_ams_wc_post_shipping_zone_locations", r -> zoneLocations(r.obj()));
    post(s, "api_ams_wc_post_shipping_zone_methods", r -> zone(str(r.obj(), "zone_id")).get("methods"));
    get(s, "api_ams_wc_get_payment_gateways", "", r -> gateways());
    post(s, "api_ams_wc_post_create_order", r -> createOrder(r, user(r)));
    post(s, "api_ams_wc_post_create_guest_order", r -> createOrder(r, null));
    post(s, "api_ams_wc_post_create_iap_order", r -> {
      throw new ApiError(402, "iap_purchase_not_verified", "The in-app purchase could not be verified with the store, so no order was made.");
    });
    post(s, "api_ams_wc_get_order_details", r -> orderJson(order(str(r.obj(), "order_id"), optUser(r))));
    get(s, "api_ams_wc_get_order_details", "/(\\d+)", r -> orderJson(order(r.seg(1), optUser(r))));
    get(s, "api_ams_wc_get_orders", "", this::orders);
    get(s, "api_ams_wc_get_order_payment_url", "", r -> orderPaymentUrl(order(r.q("order_id"), optUser(r))));
    post(s, "api_ams_wc_post_cancel_order", r -> cancelOrder(order(str(r.obj(), "order_id"), user(r))));
    get(s, "api_ams_wc_get_pr_settings", "", r -> data.get("rewards"));
    post(s, "api_ams_wc_get_pr_effective_discount", this::effectiveDiscount);
    get(s, "api_ams_wc_get_blogs", "", r -> postList(r, "post", posts));
    get(s, "api_ams_wc_get_custom_posts", "/([^/]+)(?:/(\\d+))?", this::customPosts);
    get(s, "api_ams_wc_get_custom_post_details", "/([^/]+)/(\\d+)", r -> postList(r, r.seg(1), posts.stream()
        .filter(p -> str(p, "id").equals(r.seg(2))).toList()));
    get(s, "api_ams_wc_get_all_blog_categories", "(?:/([^/]+))?", r -> blogCategories(r.seg(1)));
    get(s, "api_ams_wc_get_pages", "", r -> postList(r, "page", pages));
    get(s, "api_ams_wc_get_bookmarks", "", r -> postList(r, "post", posts.stream()
        .filter(p -> has(user(r).getAsJsonArray("bookmarks"), str(p, "id"))).toList()));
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
    get(s, "api_ams_wc_get_logout", "", r -> { tokens.remove(r.bearer("Authorization")); return message("Logged out."); });
    get(s, "api_ams_wc_get_countries", "", r -> countries());
    post(s, "api_ams_wc_post_verify_purchase", r -> {
      throw new ApiError(402, "iap_purchase_not_verified", "The purchase could not be verified with the app store.");
    });
    post(s, "api_ams_wc_post_iap_transaction", this::saveIapTransaction);
    get(s, "api_ams_wc_check_product_purchase", "/([^/]+)", r -> checkPurchase(r, r.seg(1)));
    get(s, "api_ams_wc_get_defaults", "", r -> defaultData());
    get(s, "api_debug_woocommerce_connectivity", "", r -> message("WooCommerce is reachable."));
    get(s, "api_debug_wordpress_connectivity", "", r -> message("WordPress is reachable."));
    s.route("POST", "/admin/api/user/user-app", this::adminApps);
    s.route("POST", "/admin/api/user/logout", this::adminLogout);
    s.route("GET", "/checkout/order-pay/(\\d+)", r -> payPage(order(r.seg(1), null), r.q("key")));
    s.route("GET", "/checkout/order-received/(\\d+)", r -> paid(order(r.seg(1), null), r.q("key")));
    s.route("GET", "/img/.*", r -> new Raw(200, "image/png", PNG));
  }

  private static String path(String key) {
    return "/api/" + Pattern.quote(ROUTES.get(key));
  }

  private static void get(StoreServer s, String key, String suffix, java.util.function.Function<Req, Object> h) {
    s.route("GET", path(key) + suffix, h);
  }

  private static void post(StoreServer s, String key, java.util.function.Function<Req, Object> h) {
    s.route("POST", path(key), h);
  }

  // ---------------------------------------------------------------- start-up data

  private JsonElement init() {
    JsonObject o = new JsonObject();
    o.addProperty("init_updated_at", initStamp);
    return o;
  }

  JsonObject defaultData() {
    JsonObject d = defaults.deepCopy();
    d.remove("_comment");
    JsonObject info = new JsonObject();
    ROUTES.forEach((key, route) -> {
      JsonObject e = new JsonObject();
      e.addProperty("v1_route", route);
      e.addProperty("v1_status", 1);
      e.addProperty("v2_route", route);
      e.addProperty("v2_status", 1);
      info.add(key, e);
    });
    d.add("api_version_info", info);
    JsonArray types = new JsonArray();
    for (JsonElement t : data.getAsJsonArray("post_types")) {
      JsonObject o = t.getAsJsonObject().deepCopy();
      o.addProperty("description", "");
      o.addProperty("hierarchical", false);
      o.addProperty("type", str(o, "slug"));
      o.add("_links", links(base + "/api/" + ROUTES.get("api_ams_wc_get_custom_posts") + "/" + str(o, "slug")));
      types.add(o);
    }
    d.add("post_types", types);
    return d;
  }

  private JsonElement settings() {
    JsonArray out = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("settings")) {
      JsonArray s = e.getAsJsonArray();
      JsonObject o = new JsonObject();
      o.addProperty("id", s.get(0).getAsString());
      o.addProperty("label", s.get(1).getAsString());
      o.addProperty("description", "");
      o.addProperty("type", s.get(2).isJsonArray() ? "multiselect" : "text");
      o.add("default", s.get(2));
      o.add("value", s.get(2));
      o.add("options", new JsonObject());
      o.addProperty("tip", "");
      o.add("_links", links(base + "/api/settings/" + s.get(0).getAsString()));
      out.add(o);
    }
    return out;
  }

  private JsonElement dashboard() {
    JsonArray out = new JsonArray();
    List<JsonObject> live = products.stream().map(this::productJson).toList();
    Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> str(p, "date_created")).reversed();
    dashItem(out, "main_banner", "Demo Shop", List.of());
    dashItem(out, "product_categories", "Shop by category", data.getAsJsonArray("categories").asList().stream()
        .map(JsonElement::getAsJsonObject).filter(c -> num(c.get("parent")) == 0).map(this::categoryJson).toList());
    dashItem(out, "featured_products", "Featured", live.stream().filter(p -> p.get("featured").getAsBoolean()).toList());
    dashItem(out, "sale_products", "On sale", live.stream().filter(p -> p.get("on_sale").getAsBoolean()).toList());
    dashItem(out, "new_products", "New arrivals", live.stream().sorted(newest).limit(6).toList());
    dashItem(out, "sticky_blogs", "Highlights", posts.stream().filter(p -> bool(p, "sticky")).map(this::postJson).toList());
    dashItem(out, "new_blogs", "Latest posts", posts.stream().filter(p -> "post".equals(str(p, "type")))
        .sorted(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed()).limit(4).map(this::postJson).toList());
    dashItem(out, "blog_categories", "Blog categories", data.getAsJsonArray("blog_categories").asList().stream()
        .map(e -> termJson(e.getAsJsonObject(), "category")).toList());
    dashItem(out, "new_pages", "Pages", pages.stream().map(this::postJson).toList());
    return out;
  }

  private void dashItem(JsonArray out, String type, String label, List<JsonObject> values) {
    JsonObject o = new JsonObject();
    o.addProperty("item_type", type);
    o.addProperty("label", label);
    o.addProperty("position", String.valueOf(out.size()));
    o.addProperty("enable", 1);
    JsonObject style = new JsonObject();
    for (String k : new String[] {"layout", "view_type", "height", "width", "color", "section_heading_color",
        "categories_text_bg_color", "categories_solid_text_color", "main_banner_text", "main_banner_text_align",
        "main_banner_font_size", "product_categories_shape", "blog_categories_shape", "hide_html_element_by_class",
        "hide_html_element_by_id"}) style.addProperty(k, "");
    style.addProperty("layout", "horizontal");
    style.addProperty("view_type", "grid");
    style.addProperty("main_banner_text", label);
    style.addProperty("section_heading_color", "#000000");
    for (String k : new String[] {"blog_categories_columns", "product_categories_columns", "product_categories_type",
        "show_product_category_name", "show_web_view_footer", "show_web_view_header", "show_web_view_header_footer",
        "show_web_view_sidebar_bool"}) style.addProperty(k, k.endsWith("columns") ? 3 : 1);
    style.addProperty("view_more", true);
    o.add("style", style);
    JsonArray v = new JsonArray();
    values.forEach(v::add);
    o.add("value", v);
    out.add(o);
  }

  private JsonElement menu(Req r) {
    String name = r.q("menu_name") == null ? "primary" : r.q("menu_name");
    JsonArray items = data.getAsJsonObject("menus").getAsJsonArray(name);
    if (items == null) throw new ApiError(404, "menu_not_found", "No menu named " + name + ".");
    JsonArray out = new JsonArray();
    int order = 0;
    for (JsonElement e : items) out.add(menuItem(e.getAsJsonObject(), "0", ++order));
    return out;
  }

  private JsonObject menuItem(JsonObject m, String parent, int order) {
    JsonObject o = new JsonObject();
    int id = (int) num(m.get("ID"));
    o.addProperty("ID", id);
    o.addProperty("db_id", id);
    o.addProperty("title", str(m, "title"));
    o.addProperty("post_title", str(m, "title"));
    o.addProperty("url", str(m, "url"));
    o.addProperty("type", str(m, "type"));
    o.addProperty("type_label", str(m, "object"));
    o.addProperty("object", str(m, "object"));
    o.addProperty("object_id", str(m, "object_id"));
    o.addProperty("post_type", "nav_menu_item");
    o.addProperty("menu_item_parent", parent);
    o.addProperty("menu_order", order);
    o.addProperty("post_status", "publish");
    o.addProperty("target", "");
    o.addProperty("attr_title", "");
    o.addProperty("description", "");
    o.add("classes", new JsonArray());
    o.addProperty("xfn", "");
    JsonArray kids = new JsonArray();
    int i = 0;
    for (JsonElement c : m.getAsJsonArray("children")) kids.add(menuItem(c.getAsJsonObject(), String.valueOf(id), ++i));
    o.add("children", kids);
    return o;
  }

  private JsonElement countries() {
    JsonArray out = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("countries")) {
      JsonObject c = e.getAsJsonObject().deepCopy();
      c.add("_links", links(base + "/api/countries/" + str(c, "code")));
      out.add(c);
    }
    return out;
  }

  // ---------------------------------------------------------------- catalogue

  private List<JsonObject> cats() {
    return data.getAsJsonArray("categories").asList().stream().map(JsonElement::getAsJsonObject).toList();
  }

  /** The category ids named by id or slug, with all their descendants. */
  private Set<Long> categoryTree(List<String> refs) {
    Set<Long> ids = new HashSet<>();
    for (String ref : refs)
      for (JsonObject c : cats()) if (str(c, "id").equals(ref) || str(c, "slug").equals(ref)) ids.add((long) num(c.get("id")));
    for (boolean grew = true; grew; ) {
      grew = false;
      for (JsonObject c : cats()) if (ids.contains((long) num(c.get("parent")))) grew |= ids.add((long) num(c.get("id")));
    }
    return ids;
  }

  private JsonObject categoryJson(JsonObject c) {
    JsonObject o = new JsonObject();
    long id = (long) num(c.get("id"));
    o.addProperty("term_id", id);
    o.addProperty("id", id);
    o.addProperty("name", str(c, "name"));
    o.addProperty("slug", str(c, "slug"));
    o.addProperty("term_group", "0");
    o.addProperty("term_taxonomy_id", String.valueOf(id));
    o.addProperty("taxonomy", "product_cat");
    o.addProperty("description", str(c, "description"));
    o.addProperty("parent", str(c, "parent"));
    Set<Long> tree = categoryTree(List.of(String.valueOf(id)));
    o.addProperty("count", String.valueOf(products.stream().filter(p -> inCategories(p, tree)).count()));
    o.addProperty("filter", "raw");
    int depth = 0;
    for (JsonObject p = c; num(p.get("parent")) != 0; depth++) {
      long parent = (long) num(p.get("parent"));
      p = cats().stream().filter(x -> num(x.get("id")) == parent).findFirst().orElseThrow();
    }
    o.addProperty("depth", String.valueOf(depth));
    o.addProperty("image", str(c, "image"));
    JsonArray kids = new JsonArray();
    cats().stream().filter(x -> num(x.get("parent")) == id).forEach(x -> kids.add(categoryJson(x)));
    o.add("children", kids);
    return o;
  }

  private JsonElement categories(Req r) {
    String parent = r.q("category") == null || r.q("category").isBlank() ? "0" : r.q("category");
    if (!"0".equals(parent) && cats().stream().noneMatch(c -> str(c, "id").equals(parent)))
      throw new ApiError(404, "woocommerce_rest_term_invalid", "Resource does not exist.");
    JsonArray out = new JsonArray();
    cats().stream().filter(c -> str(c, "parent").equals(parent)).forEach(c -> out.add(categoryJson(c)));
    return out;
  }

  private boolean inCategories(JsonObject p, Set<Long> ids) {
    for (JsonElement c : p.getAsJsonArray("categories")) if (ids.contains(c.getAsLong())) return true;
    return false;
  }

  private JsonObject product(String id) {
    for (JsonObject p : products) if (str(p, "id").equals(id)) return p;
    throw new ApiError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
  }

  private JsonObject variation(JsonObject product, String id) {
    if (product.has("variations"))
      for (JsonElement v : product.getAsJsonArray("variations")) if (str(v.getAsJsonObject(), "id").equals(id)) return v.getAsJsonObject();
    throw new ApiError(404, "woocommerce_rest_product_variation_invalid_id", "Invalid variation ID.");
  }

  private static double unitPrice(JsonObject p) {
    String sale = str(p, "sale_price");
    return Double.parseDouble(sale.isEmpty() ? str(p, "regular_price") : sale);
  }

  private int stock(JsonObject p) {
    if (p.has("variations")) return p.getAsJsonArray("variations").asList().stream().mapToInt(v -> (int) num(v.getAsJsonObject().get("stock_quantity"))).sum();
    return (int) num(p.get("stock_quantity"));
  }

  private double[] ratings(String productId) {
    List<JsonObject> rs = reviews.stream().filter(x -> str(x, "product_id").equals(productId)).toList();
    return new double[] {rs.size(), rs.stream().mapToDouble(x -> num(x.get("rating"))).average().orElse(0)};
  }

  JsonObject productJson(JsonObject p) {
    JsonObject o = new JsonObject();
    String id = str(p, "id");
    for (String k : new String[] {"image_src", "catalog_visibility", "comment_status", "date_modified", "date_modified_gmt",
        "date_gmt", "modified", "modified_gmt", "display", "external_url", "format", "price_html", "purchase_note", "shipping_class",
        "tax_class", "taxonomy", "template", "target_url", "weight", "button_text", "featured_image_src", "date_on_sale_from",
        "date_on_sale_from_gmt", "date_on_sale_to", "date_on_sale_to_gmt", "ping_status", "link"}) o.addProperty(k, "");
    for (String k : new String[] {"author", "count", "featured_media", "menu_order", "parent", "shipping_class_id"}) o.addProperty(k, 0);
    for (String k : new String[] {"ams_acf", "ams_product_points_reward", "blog_categories", "cross_sell_ids", "default_attributes",
        "downloads", "grouped_products", "meta_data", "tags", "upsell_ids"}) o.add(k, new JsonArray());
    o.addProperty("id", Long.parseLong(id));
    o.addProperty("parent_id", 0);
    o.addProperty("name", str(p, "name"));
    o.addProperty("slug", str(p, "slug"));
    o.addProperty("type", str(p, "type"));
    o.addProperty("status", "publish");
    o.addProperty("featured", bool(p, "featured"));
    o.addProperty("description", str(p, "description"));
    o.addProperty("short_description", str(p, "short_description"));
    o.addProperty("sku", str(p, "sku"));
    o.addProperty("permalink", base + "/product/" + str(p, "slug"));
    o.addProperty("link", base + "/product/" + str(p, "slug"));
    o.addProperty("date", str(p, "date_created"));
    o.addProperty("date_created", str(p, "date_created"));
    o.addProperty("date_created_gmt", str(p, "date_created"));
    o.addProperty("date_modified", str(p, "date_created"));
    o.addProperty("backorders", "no");
    o.addProperty("catalog_visibility", "visible");
    o.addProperty("tax_status", "taxable");
    o.addProperty("taxonomy", "product_cat");
    o.addProperty("download_expiry", -1);
    o.addProperty("download_limit", -1);
    for (String k : new String[] {"backordered", "backorders_allowed", "downloadable", "sold_individually", "sticky", "virtual"}) o.addProperty(k, false);
    for (String k : new String[] {"reviews_allowed", "shipping_required", "shipping_taxable", "purchasable", "manage_stock"}) o.addProperty(k, true);
    o.add("low_stock_amount", JsonNull.INSTANCE);
    o.addProperty("total_sales", (long) num(p.get("total_sales")));
    o.add("acf", new JsonArray());
    o.add("meta", new JsonArray());
    o.add("title", rendered(str(p, "name")));
    o.add("content", rendered(str(p, "description")));
    o.add("excerpt", rendered(str(p, "short_description")));
    o.add("guid", rendered(base + "/?p=" + id));
    JsonObject dims = new JsonObject();
    dims.addProperty("length", "");
    dims.addProperty("width", "");
    dims.addProperty("height", "");
    o.add("dimensions", dims);
    JsonObject blogImages = new JsonObject();
    blogImages.addProperty("large", base + "/img/product-" + id + ".png");
    blogImages.addProperty("medium", base + "/img/product-" + id + ".png");
    o.add("blog_images", blogImages);
    JsonObject image = new JsonObject();
    image.addProperty("id", Long.parseLong(id) * 10);
    image.addProperty("src", base + "/img/product-" + id + ".png");
    image.addProperty("name", str(p, "slug"));
    image.addProperty("alt", str(p, "name"));
    JsonArray images = new JsonArray();
    images.add(image);
    o.add("images", images);
    o.add("image", image);
    o.addProperty("image_src", str(image, "src"));
    JsonArray catRefs = new JsonArray();
    for (JsonElement c : p.getAsJsonArray("categories"))
      cats().stream().filter(x -> num(x.get("id")) == c.getAsLong()).forEach(x -> {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", c.getAsLong());
        ref.addProperty("name", str(x, "name"));
        ref.addProperty("slug", str(x, "slug"));
        catRefs.add(ref);
      });
    o.add("categories", catRefs);
    o.add("attributes", attributeList(p));
    o.add("related_ids", p.has("related_ids") ? p.get("related_ids") : new JsonArray());
    JsonArray varIds = new JsonArray();
    double regular, price;
    boolean onSale;
    if (p.has("variations")) {
      List<JsonObject> vs = p.getAsJsonArray("variations").asList().stream().map(JsonElement::getAsJsonObject).toList();
      vs.forEach(v -> varIds.add(v.get("id")));
      JsonObject cheapest = vs.stream().min(Comparator.comparingDouble(StoreApi::unitPrice)).orElseThrow();
      regular = Double.parseDouble(str(cheapest, "regular_price"));
      price = unitPrice(cheapest);
      onSale = vs.stream().anyMatch(v -> !str(v, "sale_price").isEmpty());
      o.addProperty("ams_default_variation_id", (long) num(vs.get(0).get("id")));
      o.addProperty("has_options", true);
    } else {
      regular = Double.parseDouble(str(p, "regular_price"));
      price = unitPrice(p);
      onSale = !str(p, "sale_price").isEmpty();
      o.addProperty("ams_default_variation_id", 0);
      o.addProperty("has_options", false);
    }
    o.add("variations", varIds);
    o.addProperty("regular_price", money(regular));
    o.addProperty("sale_price", onSale && !p.has("variations") ? money(price) : "");
    o.addProperty("price", money(price));
    o.addProperty("ams_price_to_display", money(price));
    o.addProperty("price_html", "$" + money(price));
    o.addProperty("on_sale", onSale);
    o.addProperty("ams_product_discount_percentage", regular > 0 ? Math.round((regular - price) * 100 / regular) : 0);
    int stock = stock(p);
    o.addProperty("stock_quantity", stock);
    o.addProperty("stock_status", stock > 0 ? "instock" : "outofstock");
    double[] rating = ratings(id);
    o.addProperty("average_rating", money(rating[1]));
    o.addProperty("rating_count", (int) rating[0]);
    o.add("_links", links(base + "/api/product-details/" + id));
    return o;
  }

  private JsonArray attributeList(JsonObject p) {
    JsonArray out = new JsonArray();
    if (!p.has("attributes")) return out;
    int pos = 0;
    for (JsonElement e : p.getAsJsonArray("attributes")) {
      JsonObject a = e.getAsJsonObject(), o = new JsonObject();
      o.add("id", a.get("id"));
      o.addProperty("name", str(a, "name"));
      o.addProperty("slug", str(a, "slug"));
      o.addProperty("position", pos++);
      o.addProperty("visible", true);
      o.addProperty("variation", bool(a, "variation"));
      o.add("options", a.get("options"));
      JsonArray slugs = new JsonArray(), terms = new JsonArray();
      for (JsonElement opt : a.getAsJsonArray("options")) {
        slugs.add(opt.getAsString().toLowerCase(Locale.ROOT));
        JsonObject t = new JsonObject();
        t.addProperty("term_id", termId(str(a, "slug"), opt.getAsString()));
        t.addProperty("name", opt.getAsString());
        t.addProperty("slug", opt.getAsString().toLowerCase(Locale.ROOT));
        t.addProperty("taxonomy", str(a, "slug"));
        terms.add(t);
      }
      o.add("options_slugs", slugs);
      o.add("terms", terms);
      o.addProperty("option", "");
      out.add(o);
    }
    return out;
  }

  /** A stable term id for an attribute value (the data set names values only). */
  private static int termId(String attribute, String value) {
    return 1000 + Math.abs((attribute + ":" + value.toLowerCase(Locale.ROOT)).hashCode() % 9000);
  }

  private JsonElement variations(String productId) {
    JsonObject p = product(productId);
    JsonArray out = new JsonArray();
    if (p.has("variations"))
      for (JsonElement v : p.getAsJsonArray("variations")) out.add(variationJson(p, v.getAsJsonObject()));
    return out;
  }

  private JsonElement variationDetails(String variationId) {
    for (JsonObject p : products)
      if (p.has("variations"))
        for (JsonElement v : p.getAsJsonArray("variations"))
          if (str(v.getAsJsonObject(), "id").equals(variationId)) return variationJson(p, v.getAsJsonObject());
    throw new ApiError(404, "woocommerce_rest_product_variation_invalid_id", "Invalid variation ID.");
  }

  private JsonObject variationJson(JsonObject parent, JsonObject v) {
    JsonObject o = productJson(parent);
    o.addProperty("id", (long) num(v.get("id")));
    o.addProperty("parent_id", (long) num(parent.get("id")));
    o.addProperty("type", "variation");
    o.addProperty("name", str(parent, "name") + " - " + String.join(", ", v.getAsJsonObject("attributes").entrySet().stream()
        .map(e -> e.getValue().getAsString()).toList()));
    o.add("variations", new JsonArray());
    double price = unitPrice(v);
    o.addProperty("regular_price", str(v, "regular_price"));
    o.addProperty("sale_price", str(v, "sale_price"));
    o.addProperty("price", money(price));
    o.addProperty("ams_price_to_display", money(price));
    o.addProperty("price_html", "$" + money(price));
    o.addProperty("on_sale", !str(v, "sale_price").isEmpty());
    int stock = (int) num(v.get("stock_quantity"));
    o.addProperty("stock_quantity", stock);
    o.addProperty("stock_status", stock > 0 ? "instock" : "outofstock");
    JsonArray attrs = new JsonArray();
    for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("attributes").entrySet()) {
      JsonObject a = new JsonObject();
      a.addProperty("id", 0);
      a.addProperty("name", e.getKey());
      a.addProperty("slug", "pa_" + e.getKey().toLowerCase(Locale.ROOT));
      a.addProperty("option", e.getValue().getAsString());
      a.add("options", new JsonArray());
      a.add("options_slugs", new JsonArray());
      a.add("terms", new JsonArray());
      a.addProperty("position", attrs.size());
      a.addProperty("variation", true);
      a.addProperty("visible", true);
      attrs.add(a);
    }
    o.add("attributes", attrs);
    return o;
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
    String search = r.q("search");
    if (search != null && !search.isBlank()) {
      String s = search.toLowerCase(Locale.ROOT).trim();
      rules.add(p -> (str(p, "name") + " " + str(p, "sku") + " " + str(p, "short_description") + " "
          + str(p, "description").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT).contains(s));
    }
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
    attrFilters.forEach((attr, wanted) -> rules.add(p -> attributeList(p).asList().stream().map(JsonElement::getAsJsonObject)
        .filter(a -> str(a, "slug").equals(attr) || str(a, "name").equalsIgnoreCase(attr))
        .flatMap(a -> a.getAsJsonArray("terms").asList().stream().map(JsonElement::getAsJsonObject))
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
    String order = r.q("order") == null || r.q("order").isBlank() ? ("title".equals(by) ? "asc" : "desc") : r.q("order").toLowerCase(Locale.ROOT);
    list.sort("asc".equals(order) ? cmp : cmp.reversed());
    return page(r, list, 10);
  }

  /** Filter-screen attributes with counts over the products the same query selects. */
  private JsonElement filterList(Req r) {
    Map<String, JsonObject> byAttr = new LinkedHashMap<>();
    for (JsonObject p : selectProducts(r))
      for (JsonElement e : attributeList(p)) {
        JsonObject a = e.getAsJsonObject();
        JsonObject f = byAttr.computeIfAbsent(str(a, "slug"), k -> {
          JsonObject n = new JsonObject();
          n.addProperty("id", k);
          n.addProperty("label", str(a, "name"));
          n.add("values", new JsonArray());
          return n;
        });
        for (JsonElement t : a.getAsJsonArray("terms")) {
          JsonObject term = t.getAsJsonObject();
          JsonObject v = f.getAsJsonArray("values").asList().stream().map(JsonElement::getAsJsonObject)
              .filter(x -> str(x, "term_id").equals(str(term, "term_id"))).findFirst().orElse(null);
          if (v == null) {
            v = new JsonObject();
            v.addProperty("label", str(term, "name"));
            v.addProperty("values", str(term, "slug"));
            v.addProperty("term_id", str(term, "term_id"));
            v.addProperty("count", 0);
            v.addProperty("isSelected", false);
            f.getAsJsonArray("values").add(v);
          }
          v.addProperty("count", v.get("count").getAsInt() + 1);
        }
      }
    JsonArray out = new JsonArray();
    byAttr.values().forEach(out::add);
    return out;
  }

  private JsonElement attributes() {
    Map<String, JsonObject> seen = new LinkedHashMap<>();
    for (JsonObject p : products)
      for (JsonElement e : attributeList(p)) {
        JsonObject a = e.getAsJsonObject(), o = new JsonObject();
        o.add("id", a.get("id"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("slug", str(a, "slug"));
        seen.putIfAbsent(str(a, "id"), o);
      }
    JsonArray out = new JsonArray();
    seen.values().forEach(out::add);
    return out;
  }

  private JsonElement attributeTerms(String attributeId) {
    Map<String, JsonObject> terms = new LinkedHashMap<>();
    for (JsonObject p : products)
      for (JsonElement e : attributeList(p))
        if (str(e.getAsJsonObject(), "id").equals(attributeId))
          for (JsonElement t : e.getAsJsonObject().getAsJsonArray("terms")) terms.putIfAbsent(str(t.getAsJsonObject(), "term_id"), t.getAsJsonObject());
    if (terms.isEmpty()) throw new ApiError(404, "woocommerce_rest_taxonomy_invalid", "Resource does not exist.");
    JsonArray out = new JsonArray();
    terms.values().forEach(out::add);
    return out;
  }

  // ---------------------------------------------------------------- reviews

  private JsonObject reviewJson(JsonObject x) {
    JsonObject o = x.deepCopy();
    o.addProperty("status", "approved");
    o.addProperty("date_created_gmt", str(x, "date_created"));
    o.addProperty("product_name", str(product(str(x, "product_id")), "name"));
    o.addProperty("product_permalink", base + "/product/" + str(product(str(x, "product_id")), "slug"));
    JsonObject avatars = new JsonObject();
    avatars.addProperty("48", base + "/img/avatar-48.png");
    avatars.addProperty("96", base + "/img/avatar-96.png");
    o.add("reviewer_avatar_urls", avatars);
    o.add("_links", links(base + "/api/products/reviews/" + str(x, "id")));
    return o;
  }

  private JsonElement reviews(Req r) {
    String pid = r.q("product_id") != null ? r.q("product_id") : r.q("product");
    if (pid != null) product(pid);
    List<JsonObject> list = reviews.stream().filter(x -> pid == null || str(x, "product_id").equals(pid))
        .sorted(Comparator.comparing((JsonObject x) -> str(x, "date_created")).reversed()).map(this::reviewJson).toList();
    return page(r, list, 10);
  }

  private JsonElement starRatings(Req r) {
    String pid = r.q("product_id");
    if (pid == null) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): product_id");
    product(pid);
    int[] stars = new int[6];
    reviews.stream().filter(x -> str(x, "product_id").equals(pid)).forEach(x -> stars[(int) num(x.get("rating"))]++);
    JsonObject o = new JsonObject();
    String[] names = {"", "one", "two", "three", "four", "five"};
    for (int i = 1; i <= 5; i++) o.addProperty(names[i] + "_star_ratings", stars[i]);
    o.addProperty("total_star_ratings", stars[1] + stars[2] + stars[3] + stars[4] + stars[5]);
    o.addProperty("average_rating", money(ratings(pid)[1]));
    return o;
  }

  private JsonElement submitReview(Req r) {
    JsonObject b = r.obj();
    JsonObject p = product(str(b, "product_id"));
    int rating = (int) num(b.get("rating"));
    if (rating < 1 || rating > 5) throw new ApiError(400, "rest_invalid_param", "Rating must be between 1 and 5.");
    for (String k : new String[] {"review", "reviewer", "reviewer_email"})
      if (str(b, k).isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): " + k);
    if (!EMAIL.matcher(str(b, "reviewer_email")).matches()) throw new ApiError(400, "rest_invalid_param", "Invalid email address.");
    JsonObject x = new JsonObject();
    x.addProperty("id", ++nextId);
    x.addProperty("product_id", (long) num(p.get("id")));
    x.addProperty("reviewer", str(b, "reviewer"));
    x.addProperty("reviewer_email", str(b, "reviewer_email"));
    x.addProperty("review", str(b, "review"));
    x.addProperty("rating", rating);
    String email = str(b, "reviewer_email");
    x.addProperty("verified", orders.stream().anyMatch(o -> email.equalsIgnoreCase(str(o.getAsJsonObject("billing"), "email"))
        && o.getAsJsonArray("line_items").asList().stream().anyMatch(l -> str(l.getAsJsonObject(), "product_id").equals(str(p, "id")))));
    x.addProperty("date_created", now());
    reviews.add(x);
    return reviewJson(x);
  }

  // ---------------------------------------------------------------- accounts

  private JsonObject optUser(Req r) {
    Integer id = tokens.get(r.bearer("Authorization"));
    return id == null ? null : users.stream().filter(u -> num(u.get("id")) == id).findFirst().orElse(null);
  }

  private JsonObject user(Req r) {
    JsonObject u = optUser(r);
    if (u == null) throw new ApiError(401, "jwt_auth_invalid_token", "Expired or invalid token. Please log in again.");
    return u;
  }

  private JsonObject findUser(String login) {
    for (JsonObject u : users)
      if (str(u, "username").equalsIgnoreCase(login) || str(u, "email").equalsIgnoreCase(login)) return u;
    return null;
  }

  private JsonElement issueToken(JsonObject u) {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    tokens.put(token, (int) num(u.get("id")));
    JsonObject o = new JsonObject();
    o.addProperty("access_token", token);
    o.addProperty("token_type", "Bearer");
    o.addProperty("expires_in", 604800);
    o.addProperty("refresh_token", sha256(token + "refresh"));
    return o;
  }

  private JsonElement login(Req r) {
    JsonObject b = r.obj();
    if ("2".equals(str(b, "login_type")))
      throw new ApiError(403, "social_login_unverified", "Social sign-in cannot be verified by this store.");
    String login = str(b, "username").trim();
    if (login.isEmpty() || str(b, "password").isEmpty())
      throw new ApiError(400, "empty_username", "Username and password are required.");
    JsonObject u = findUser(login);
    if (u == null) throw new ApiError(403, login.contains("@") ? "invalid_email" : "invalid_username", "Unknown username or email address.");
    if (!sha256(str(b, "password")).equals(str(u, "password_sha256")))
      throw new ApiError(403, "incorrect_password", "The password you entered for " + login + " is incorrect.");
    return issueToken(u);
  }

  private JsonElement verifyUser(Req r) {
    JsonObject u = findUser(str(r.obj(), "username").trim());
    if (u == null) throw new ApiError(404, "user_not_found", "No account uses this email address.");
    String otp = String.format("%06d", random.nextInt(1_000_000));
    otps.put(str(u, "email").toLowerCase(Locale.ROOT), otp);
    System.out.println("store stand-in: one-time code for " + str(u, "email") + " is " + otp);
    return userJson(u);
  }

  private JsonElement verifyOtp(Req r) {
    String email = str(r.obj(), "email").trim().toLowerCase(Locale.ROOT);
    String otp = otps.get(email);
    if (otp == null || !otp.equals(str(r.obj(), "otp").trim()))
      throw new ApiError(403, "invalid_otp", "OTP is invalid or has expired");
    otps.remove(email);
    return issueToken(findUser(email));
  }

  private JsonElement register(Req r) {
    JsonObject b = r.obj();
    String email = str(b, "email").trim();
    if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "registration-error-invalid-email", "Please provide a valid email address.");
    if (str(b, "password").length() < 6) throw new ApiError(400, "registration-error-missing-password", "Please enter a password of at least 6 characters.");
    if (findUser(email) != null)
      throw new ApiError(400, "registration-error-email-exists", "An account is already registered with your email address.");
    JsonObject u = new JsonObject();
    u.addProperty("id", users.stream().mapToInt(x -> (int) num(x.get("id"))).max().orElse(0) + 1);
    String name = email.substring(0, email.indexOf('@'));
    u.addProperty("username", findUser(name) == null ? name : email);
    u.addProperty("email", email);
    u.addProperty("password_sha256", sha256(str(b, "password")));
    u.addProperty("first_name", str(b, "first_name"));
    u.addProperty("last_name", str(b, "last_name"));
    u.addProperty("points", 0);
    u.add("wishlist", new JsonArray());
    u.add("bookmarks", new JsonArray());
    JsonObject billing = address(str(b, "first_name"), str(b, "last_name"));
    billing.addProperty("email", email);
    billing.addProperty("phone", str(b, "phone"));
    u.add("billing", billing);
    u.add("shipping", address(str(b, "first_name"), str(b, "last_name")));
    users.add(u);
    return issueToken(u);
  }

  private static JsonObject address(String first, String last) {
    JsonObject a = new JsonObject();
    for (String k : new String[] {"first_name", "last_name", "company", "address_1", "address_2", "city", "state", "postcode", "country", "phone"})
      a.addProperty(k, "");
    a.addProperty("first_name", first);
    a.addProperty("last_name", last);
    return a;
  }

  private JsonElement forgotPassword(Req r) {
    String email = str(r.obj(), "email").trim();
    if (findUser(email) == null) throw new ApiError(404, "invalid_email", "There is no account with that username or email address.");
    return message("A password reset link has been sent to " + email + ".");
  }

  private JsonObject profile(JsonObject u) {
    JsonObject o = new JsonObject();
    o.addProperty("id", (long) num(u.get("id")));
    o.addProperty("username", str(u, "username"));
    o.addProperty("email", str(u, "email"));
    o.addProperty("first_name", str(u, "first_name"));
    o.addProperty("last_name", str(u, "last_name"));
    o.addProperty("name", displayName(u));
    o.addProperty("role", "customer");
    for (String k : new String[] {"date_created", "date_created_gmt", "date_modified", "date_modified_gmt"}) o.addProperty(k, "2026-01-01T00:00:00");
    o.addProperty("is_paying_customer", orders.stream().anyMatch(x -> num(x.get("customer_id")) == num(u.get("id"))));
    o.addProperty("avatar_url", base + "/img/avatar-96.png");
    o.add("billing", u.get("billing"));
    o.add("shipping", u.get("shipping"));
    o.add("meta_data", new JsonArray());
    o.add("_links", links(base + "/api/user/profile"));
    o.add("ams_wishlist", u.get("wishlist"));
    o.add("ams_bookmarks", u.get("bookmarks"));
    o.addProperty("ams_rewards_points_balance", (int) num(u.get("points")));
    return o;
  }

  private JsonElement editProfile(Req r) {
    JsonObject u = user(r), b = r.obj();
    if (b.has("email") && !str(b, "email").isBlank()) {
      String email = str(b, "email").trim();
      if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "rest_invalid_param", "Invalid email address.");
      JsonObject other = findUser(email);
      if (other != null && other != u) throw new ApiError(400, "registration-error-email-exists", "An account is already registered with that email address.");
      u.addProperty("email", email);
    }
    for (String k : new String[] {"first_name", "last_name"}) if (b.has(k) && !b.get(k).isJsonNull()) u.addProperty(k, str(b, k));
    for (String part : new String[] {"billing", "shipping"})
      if (b.has(part) && b.get(part).isJsonObject())
        for (Map.Entry<String, JsonElement> e : b.getAsJsonObject(part).entrySet())
          if (!e.getValue().isJsonNull()) u.getAsJsonObject(part).addProperty(e.getKey(), e.getValue().getAsString());
    return profile(u);
  }

  private JsonElement changePassword(Req r) {
    JsonObject u = user(r), b = r.obj();
    if (!sha256(str(b, "old_password")).equals(str(u, "password_sha256")))
      throw new ApiError(400, "incorrect_password", "Your current password is incorrect.");
    if (str(b, "new_password").length() < 6) throw new ApiError(400, "weak_password", "The new password must be at least 6 characters.");
    if (!str(b, "new_password").equals(str(b, "confirm_password")))
      throw new ApiError(400, "password_mismatch", "New passwords do not match.");
    u.addProperty("password_sha256", sha256(str(b, "new_password")));
    return message("Password changed successfully.");
  }

  private JsonElement deleteUser(Req r) {
    JsonObject u = user(r);
    JsonObject out = profile(u);
    users.remove(u);
    tokens.values().removeIf(id -> id == num(u.get("id")));
    return out;
  }

  private JsonElement authCookies(JsonObject u) {
    JsonObject o = userJson(u);
    long expiration = System.currentTimeMillis() / 1000 + 1_209_600;
    String hash = md5hex(base);
    String token = sha256(str(u, "email") + expiration);
    String value = str(u, "username") + "|" + expiration + "|" + token + "|" + sha256(str(u, "password_sha256") + token);
    o.addProperty("expiration", expiration);
    o.addProperty("cookie_hash", hash);
    o.addProperty("wordpress_", "wordpress_" + hash + "=" + value);
    o.addProperty("wordpress_logged_in_", "wordpress_logged_in_" + hash + "=" + value);
    return o;
  }

  private JsonObject userJson(JsonObject u) {
    JsonObject o = new JsonObject();
    o.addProperty("ID", str(u, "id"));
    o.addProperty("id", (long) num(u.get("id")));
    o.addProperty("user_login", str(u, "username"));
    o.addProperty("user_nicename", str(u, "username"));
    o.addProperty("user_email", str(u, "email"));
    o.addProperty("display_name", displayName(u));
    o.addProperty("first_name", str(u, "first_name"));
    o.addProperty("last_name", str(u, "last_name"));
    o.add("roles", roles());
    for (String k : new String[] {"user_activation_key", "user_pass", "user_url"}) o.addProperty(k, "");
    o.addProperty("user_registered", "2026-01-01 00:00:00");
    o.addProperty("user_status", "0");
    return o;
  }

  private static JsonArray roles() {
    JsonArray a = new JsonArray();
    a.add("customer");
    return a;
  }

  private static String displayName(JsonObject u) {
    String n = (str(u, "first_name") + " " + str(u, "last_name")).trim();
    return n.isEmpty() ? str(u, "username") : n;
  }

  // ---------------------------------------------------------------- wishlist, bookmarks

  private JsonElement wishlist(JsonObject u) {
    return u.getAsJsonArray("wishlist").deepCopy();
  }

  private JsonElement wishlistAdd(Req r, boolean add) {
    JsonObject u = user(r);
    String id = str(r.obj(), "product_id").trim();
    product(id);
    JsonArray list = u.getAsJsonArray("wishlist");
    boolean present = has(list, id);
    if (add && present) throw new ApiError(409, "wishlist_item_exists", "The product is already in the wishlist.");
    if (!add && !present) throw new ApiError(404, "wishlist_item_missing", "The product is not in the wishlist.");
    if (add) list.add(id);
    else list.asList().removeIf(e -> e.getAsString().equals(id));
    return wishlist(u);
  }

  private JsonElement bookmarks(Req r, boolean add) {
    JsonObject u = user(r);
    JsonElement ids = r.obj().get("post_ids");
    if (ids == null || !ids.isJsonArray()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): post_ids");
    JsonArray list = u.getAsJsonArray("bookmarks");
    for (JsonElement e : ids.getAsJsonArray()) {
      long id = (long) num(e);
      if (posts.stream().noneMatch(p -> num(p.get("id")) == id)) throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID " + id + ".");
      boolean present = has(list, String.valueOf(id));
      if (add && !present) list.add(id);
      if (!add) list.asList().removeIf(x -> (long) num(x) == id);
    }
    return list.deepCopy();
  }

  // ---------------------------------------------------------------- cart, coupons, shipping

  private JsonObject findCoupon(String code) {
    if (code == null || code.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): code");
    return coupons.stream().filter(c -> str(c, "code").equalsIgnoreCase(code.trim())).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_coupon_invalid", "Coupon \"" + code.trim() + "\" does not exist!"));
  }

  /** Existence, expiry and usage limit; the minimum spend is checked against a cart where one is known. */
  private JsonObject validCoupon(String code) {
    JsonObject c = findCoupon(code);
    JsonElement exp = c.get("date_expires");
    if (exp != null && !exp.isJsonNull() && LocalDateTime.parse(exp.getAsString()).isBefore(LocalDateTime.now()))
      throw new ApiError(400, "woocommerce_coupon_expired", "This coupon has expired.");
    JsonElement limit = c.get("usage_limit");
    if (limit != null && !limit.isJsonNull() && num(c.get("usage_count")) >= limit.getAsInt())
      throw new ApiError(400, "woocommerce_coupon_usage_limit_reached", "Coupon usage limit has been reached.");
    return c;
  }

  private JsonElement coupon(String code) {
    JsonObject c = validCoupon(code).deepCopy();
    c.addProperty("status", "publish");
    for (String k : new String[] {"date_created", "date_created_gmt", "date_modified", "date_modified_gmt"}) c.addProperty(k, "2026-01-01T00:00:00");
    c.add("date_expires_gmt", c.get("date_expires"));
    c.addProperty("individual_use", false);
    c.addProperty("exclude_sale_items", false);
    c.addProperty("maximum_amount", "");
    for (String k : new String[] {"product_ids", "excluded_product_ids", "product_categories", "excluded_product_categories", "email_restrictions", "used_by"})
      c.add(k, new JsonArray());
    c.add("usage_limit_per_user", JsonNull.INSTANCE);
    c.add("limit_usage_to_x_items", JsonNull.INSTANCE);
    JsonObject l = new JsonObject();
    JsonArray self = new JsonArray();
    self.add(base + "/api/coupons/" + str(c, "code"));
    l.add("self", self);
    l.add("collection", new JsonArray());
    c.add("links", l);
    JsonArray out = new JsonArray();
    out.add(c);
    return out;
  }

  /** A cart line resolved against the catalogue: [product, variation or null, quantity]. */
  private record Line(JsonObject product, JsonObject variation, int quantity) {
    double price() {
      return unitPrice(variation != null ? variation : product);
    }
  }

  private List<Line> lines(JsonElement items, boolean strict) {
    List<Line> out = new ArrayList<>();
    if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
      if (strict) throw new ApiError(400, "woocommerce_rest_cart_empty", "The cart is empty.");
      return out;
    }
    for (JsonElement e : items.getAsJsonArray()) {
      JsonObject l = e.getAsJsonObject();
      JsonObject p = product(str(l, "product_id"));
      String vid = str(l, "variation_id");
      JsonObject v = vid.isEmpty() || "0".equals(vid) ? null : variation(p, vid);
      if (v == null && p.has("variations"))
        throw new ApiError(400, "woocommerce_rest_variation_required", "Please choose product options for " + str(p, "name") + ".");
      int q = l.has("quantity") && !str(l, "quantity").isEmpty() ? (int) num(l.get("quantity")) : 1;
      if (q < 1) throw new ApiError(400, "woocommerce_rest_invalid_quantity", "Quantity must be at least 1.");
      out.add(new Line(p, v, q));
    }
    return out;
  }

  /** Accepts product ids that are really variation ids (the app's cart sends either). */
  private JsonElement normaliseLines(JsonElement items) {
    if (items == null || !items.isJsonArray()) return items;
    JsonArray out = new JsonArray();
    for (JsonElement e : items.getAsJsonArray()) {
      JsonObject l = e.getAsJsonObject().deepCopy();
      String pid = str(l, "product_id");
      if (products.stream().noneMatch(p -> str(p, "id").equals(pid)))
        for (JsonObject p : products)
          if (p.has("variations") && p.getAsJsonArray("variations").asList().stream().anyMatch(v -> str(v.getAsJsonObject(), "id").equals(pid))) {
            l.addProperty("product_id", str(p, "id"));
            l.addProperty("variation_id", pid);
          }
      out.add(l);
    }
    return out;
  }

  private JsonElement verifyCart(Req r) {
    JsonObject b = r.obj();
    JsonElement items = normaliseLines(b.has("line_items") ? b.get("line_items") : b.get("items"));
    JsonArray out = new JsonArray();
    if (items != null && items.isJsonArray())
      for (JsonElement e : items.getAsJsonArray()) {
        JsonObject l = e.getAsJsonObject(), o = new JsonObject();
        o.addProperty("product_id", str(l, "product_id"));
        o.addProperty("variation_id", str(l, "variation_id"));
        int wanted = l.has("quantity") ? (int) num(l.get("quantity")) : 1;
        JsonObject p = products.stream().filter(x -> str(x, "id").equals(str(l, "product_id"))).findFirst().orElse(null);
        JsonObject v = null;
        if (p != null && !str(l, "variation_id").isEmpty() && p.has("variations"))
          v = p.getAsJsonArray("variations").asList().stream().map(JsonElement::getAsJsonObject)
              .filter(x -> str(x, "id").equals(str(l, "variation_id"))).findFirst().orElse(null);
        if (p == null || (!str(l, "variation_id").isEmpty() && v == null)) {
          o.addProperty("status", "trash");
          o.addProperty("stock_quantity", 0);
          o.addProperty("stock_status", "outofstock");
        } else {
          JsonObject src = v != null ? v : p;
          int stock = v != null ? (int) num(v.get("stock_quantity")) : stock(p);
          o.addProperty("name", str(p, "name"));
          o.addProperty("type", v != null ? "variation" : str(p, "type"));
          o.addProperty("status", "publish");
          o.addProperty("price", money(unitPrice(src)));
          o.addProperty("regular_price", str(src, "regular_price"));
          o.addProperty("sale_price", str(src, "sale_price"));
          o.addProperty("on_sale", !str(src, "sale_price").isEmpty());
          o.addProperty("manage_stock", "yes");
          o.addProperty("stock_quantity", stock);
          o.addProperty("stock_status", stock >= wanted && stock > 0 ? "instock" : "outofstock");
        }
        out.add(o);
      }
    JsonObject res = new JsonObject();
    res.add("line_items", out);
    return res;
  }

  private JsonElement checkoutFields() {
    JsonObject o = new JsonObject();
    JsonObject cf = data.getAsJsonObject("checkout_fields");
    for (String part : new String[] {"billing", "shipping", "additional"}) {
      JsonArray out = new JsonArray();
      for (JsonElement e : cf.getAsJsonArray(part)) {
        JsonArray f = e.getAsJsonArray();
        JsonObject x = new JsonObject();
        x.addProperty("field_name", f.get(0).getAsString());
        x.addProperty("label", f.get(1).getAsString());
        x.addProperty("type", f.get(2).getAsString());
        x.addProperty("required", f.get(3).getAsBoolean());
        x.addProperty("priority", f.get(4).getAsInt());
        x.addProperty("enabled", true);
        x.addProperty("custom", false);
        x.addProperty("placeholder", "");
        x.addProperty("autocomplete", f.get(0).getAsString().replaceFirst("^(billing|shipping)_", ""));
        x.addProperty("country", "");
        x.addProperty("country_field", part.equals("additional") ? "" : part + "_country");
        x.add("options", new JsonArray());
        JsonArray validate = new JsonArray();
        if (f.get(2).getAsString().equals("email") || f.get(2).getAsString().equals("tel")) validate.add(f.get(2).getAsString().equals("tel") ? "phone" : "email");
        x.add("validate", validate);
        out.add(x);
      }
      o.add("checkout_" + part + "_fields", out);
    }
    return o;
  }

  private List<JsonObject> zoneList() {
    return data.getAsJsonArray("zones").asList().stream().map(JsonElement::getAsJsonObject).toList();
  }

  private JsonObject zone(String id) {
    return zoneList().stream().filter(z -> str(z, "id").equals(id)).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_shipping_zone_invalid", "Resource does not exist."));
  }

  private JsonObject zoneFor(String country) {
    return zoneList().stream().filter(z -> has(z.getAsJsonArray("countries"), country)).findFirst()
        .orElse(zone("0"));
  }

  private JsonElement zones() {
    JsonArray out = new JsonArray();
    zoneList().forEach(z -> {
      JsonObject o = new JsonObject();
      o.add("id", z.get("id"));
      o.add("name", z.get("name"));
      o.addProperty("order", out.size());
      out.add(o);
    });
    return out;
  }

  private JsonElement zoneLocations(JsonObject b) {
    JsonArray out = new JsonArray();
    for (JsonElement c : zone(str(b, "zone_id")).getAsJsonArray("countries")) {
      JsonObject o = new JsonObject();
      o.add("code", c);
      o.addProperty("type", "country");
      out.add(o);
    }
    return out;
  }

  private JsonElement allShippingMethods() {
    JsonArray out = new JsonArray();
    Set<String> seen = new HashSet<>();
    for (JsonObject z : zoneList())
      for (JsonElement m : z.getAsJsonArray("methods"))
        if (seen.add(str(m.getAsJsonObject(), "method_id"))) {
          JsonObject o = new JsonObject();
          o.add("id", m.getAsJsonObject().get("method_id"));
          o.add("title", m.getAsJsonObject().get("title"));
          o.addProperty("description", "");
          out.add(o);
        }
    return out;
  }

  private static double subtotal(List<Line> lines) {
    return lines.stream().mapToDouble(l -> l.price() * l.quantity()).sum();
  }

  /** Coupon discount on the lines; throws when the cart misses the coupon's minimum spend. */
  private double discount(JsonObject c, List<Line> lines) {
    double sub = subtotal(lines);
    if (sub < num(c.get("minimum_amount")))
      throw new ApiError(400, "woocommerce_coupon_min_spend", "The minimum spend for coupon " + str(c, "code") + " is " + str(c, "minimum_amount") + ".");
    double amount = num(c.get("amount"));
    double d = switch (str(c, "discount_type")) {
      case "percent" -> sub * amount / 100;
      case "fixed_product" -> lines.stream().mapToDouble(l -> Math.min(amount, l.price()) * l.quantity()).sum();
      default -> amount;
    };
    return Math.min(d, sub);
  }

  private List<JsonObject> couponsOf(JsonElement couponLines) {
    List<JsonObject> out = new ArrayList<>();
    if (couponLines != null && couponLines.isJsonArray())
      for (JsonElement e : couponLines.getAsJsonArray()) {
        String code = e.isJsonObject() ? str(e.getAsJsonObject(), "code") : e.getAsString();
        if (!code.isBlank() && out.stream().noneMatch(c -> str(c, "code").equalsIgnoreCase(code.trim()))) out.add(validCoupon(code));
      }
    return out;
  }

  /** Methods of the destination's zone; free shipping only above its minimum or with a free-shipping coupon. */
  private List<JsonObject> applicable(String country, List<Line> lines, List<JsonObject> coupons) {
    double discounted = subtotal(lines) - coupons.stream().mapToDouble(c -> discount(c, lines)).sum();
    boolean couponFree = coupons.stream().anyMatch(c -> bool(c, "free_shipping"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : zoneFor(country).getAsJsonArray("methods")) {
      JsonObject m = e.getAsJsonObject();
      if ("free_shipping".equals(str(m, "method_id")) && !couponFree && discounted < num(m.get("min_amount"))) continue;
      out.add(m);
    }
    if (couponFree && out.stream().noneMatch(m -> "free_shipping".equals(str(m, "method_id")))) {
      JsonObject free = new JsonObject();
      free.addProperty("instance_id", "coupon");
      free.addProperty("method_id", "free_shipping");
      free.addProperty("title", "Free shipping");
      free.addProperty("cost", "0.00");
      out.add(free);
    }
    return out;
  }

  private JsonElement shippingMethods(JsonObject b) {
    List<Line> lines = lines(normaliseLines(b.get("line_items")), true);
    String country = b.has("shipping") && b.get("shipping").isJsonObject() ? str(b.getAsJsonObject("shipping"), "country") : "";
    if (country.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): shipping.country");
    JsonArray out = new JsonArray();
    for (JsonObject m : applicable(country, lines, couponsOf(b.get("coupon_lines")))) {
      JsonObject o = new JsonObject();
      o.addProperty("id", str(m, "method_id") + ":" + str(m, "instance_id"));
      o.addProperty("method_id", str(m, "method_id"));
      o.addProperty("title", str(m, "title"));
      o.addProperty("cost", str(m, "cost"));
      o.addProperty("tax", "0.00");
      out.add(o);
    }
    return out;
  }

  private JsonElement gateways() {
    JsonArray out = new JsonArray();
    for (JsonElement g : data.getAsJsonArray("payment_gateways")) if (bool(g.getAsJsonObject(), "enabled")) out.add(g);
    return out;
  }

  // ---------------------------------------------------------------- orders

  private JsonElement createOrder(Req r, JsonObject u) {
    JsonObject b = r.obj();
    List<Line> lines = lines(normaliseLines(b.get("line_items")), true);
    JsonObject billing = b.has("billing") && b.get("billing").isJsonObject() ? b.getAsJsonObject("billing").deepCopy()
        : u != null ? u.getAsJsonObject("billing").deepCopy() : null;
    if (billing == null || str(billing, "email").isBlank())
      throw new ApiError(400, "woocommerce_rest_invalid_billing", "A billing email address is required.");
    JsonObject shipping = b.has("shipping") && b.get("shipping").isJsonObject() ? b.getAsJsonObject("shipping").deepCopy() : billing.deepCopy();
    String country = str(shipping, "country").isBlank() ? str(billing, "country") : str(shipping, "country");
    JsonObject gateway = data.getAsJsonArray("payment_gateways").asList().stream().map(JsonElement::getAsJsonObject)
        .filter(g -> str(g, "id").equals(str(b, "payment_method")) && bool(g, "enabled")).findFirst()
        .orElseThrow(() -> new ApiError(400, "woocommerce_rest_invalid_payment_method", "Invalid payment method."));
    Map<JsonObject, Integer> wanted = new HashMap<>();
    for (Line l : lines) wanted.merge(l.variation() != null ? l.variation() : l.product(), l.quantity(), Integer::sum);
    for (Line l : lines) {
      JsonObject src = l.variation() != null ? l.variation() : l.product();
      if (num(src.get("stock_quantity")) < wanted.get(src))
        throw new ApiError(400, "woocommerce_rest_out_of_stock", "Not enough stock for " + str(l.product(), "name") + ".");
    }
    List<JsonObject> used = couponsOf(b.get("coupon_lines"));
    double sub = subtotal(lines);
    double disc = 0;
    JsonArray couponLines = new JsonArray();
    for (JsonObject c : used) {
      double d = Math.min(discount(c, lines), sub - disc);
      disc += d;
      JsonObject cl = new JsonObject();
      cl.addProperty("code", str(c, "code"));
      cl.addProperty("discount", money(d));
      couponLines.add(cl);
    }
    JsonArray shippingLines = new JsonArray();
    double ship = 0;
    JsonElement wantedShip = b.get("shipping_lines");
    if (wantedShip != null && wantedShip.isJsonArray() && !wantedShip.getAsJsonArray().isEmpty()) {
      List<JsonObject> methods = applicable(country, lines, used);
      for (JsonElement e : wantedShip.getAsJsonArray()) {
        String mid = str(e.getAsJsonObject(), "method_id");
        JsonObject m = methods.stream().filter(x -> str(x, "method_id").equals(mid) || (str(x, "method_id") + ":" + str(x, "instance_id")).equals(mid))
            .findFirst().orElseThrow(() -> new ApiError(400, "woocommerce_rest_invalid_shipping_method", "Shipping method " + mid + " is not available for this order."));
        ship += num(m.get("cost"));
        JsonObject sl = new JsonObject();
        sl.addProperty("method_id", str(m, "method_id"));
        sl.addProperty("instance_id", str(m, "instance_id"));
        sl.addProperty("method_title", str(m, "title"));
        sl.addProperty("total", str(m, "cost"));
        shippingLines.add(sl);
      }
    }
    for (Line l : lines) {
      JsonObject src = l.variation() != null ? l.variation() : l.product();
      src.addProperty("stock_quantity", (long) num(src.get("stock_quantity")) - l.quantity());
      l.product().addProperty("total_sales", (long) num(l.product().get("total_sales")) + l.quantity());
    }
    used.forEach(c -> c.addProperty("usage_count", (long) num(c.get("usage_count")) + 1));
    JsonObject o = new JsonObject();
    int id = ++nextId;
    o.addProperty("id", id);
    o.addProperty("order_key", "wc_order_" + sha256(id + base).substring(0, 13));
    o.addProperty("customer_id", u == null ? 0 : (int) num(u.get("id")));
    o.addProperty("status", "cod".equals(str(gateway, "id")) ? "processing" : "bacs".equals(str(gateway, "id")) ? "on-hold" : "pending");
    o.addProperty("payment_method", str(gateway, "id"));
    o.addProperty("payment_method_title", str(gateway, "title"));
    o.addProperty("customer_note", str(b, "customer_note"));
    o.add("billing", billing);
    o.add("shipping", shipping);
    JsonArray items = new JsonArray();
    for (Line l : lines) {
      JsonObject li = new JsonObject();
      li.addProperty("id", ++nextId);
      li.addProperty("product_id", str(l.product(), "id"));
      li.addProperty("variation_id", l.variation() == null ? 0 : (int) num(l.variation().get("id")));
      li.addProperty("quantity", l.quantity());
      li.addProperty("name", str(l.product(), "name"));
      li.addProperty("parent_name", l.variation() == null ? "" : str(l.product(), "name"));
      li.addProperty("sku", str(l.product(), "sku"));
      li.addProperty("price", money(l.price()));
      li.addProperty("subtotal", money(l.price() * l.quantity()));
      li.addProperty("total", money(l.price() * l.quantity()));
      JsonArray meta = new JsonArray();
      if (l.variation() != null)
        for (Map.Entry<String, JsonElement> e : l.variation().getAsJsonObject("attributes").entrySet()) {
          JsonObject md = new JsonObject();
          md.addProperty("id", String.valueOf(meta.size() + 1));
          md.addProperty("key", "pa_" + e.getKey().toLowerCase(Locale.ROOT));
          md.add("value", e.getValue());
          md.addProperty("display_key", e.getKey());
          md.add("display_value", e.getValue());
          meta.add(md);
        }
      li.add("meta_data", meta);
      JsonObject img = new JsonObject();
      img.addProperty("id", str(l.product(), "id"));
      img.addProperty("src", base + "/img/product-" + str(l.product(), "id") + ".png");
      li.add("image", img);
      li.addProperty("ams_order_thumbnail", str(img, "src"));
      items.add(li);
    }
    o.add("line_items", items);
    o.add("shipping_lines", shippingLines);
    o.add("coupon_lines", couponLines);
    o.addProperty("discount_total", money(disc));
    o.addProperty("shipping_total", money(ship));
    o.addProperty("total", money(sub - disc + ship));
    o.addProperty("date_created", now());
    o.add("meta_data", b.has("meta_data") ? b.get("meta_data") : new JsonArray());
    orders.add(o);
    return orderJson(o);
  }

  JsonObject orderJson(JsonObject o) {
    JsonObject x = o.deepCopy();
    x.addProperty("parent_id", 0);
    x.addProperty("currency", "USD");
    x.addProperty("currency_symbol", "$");
    x.addProperty("version", "9.0");
    x.addProperty("prices_include_tax", false);
    x.addProperty("date_created_gmt", str(o, "date_created"));
    x.addProperty("date_modified", str(o, "date_created"));
    x.addProperty("date_modified_gmt", str(o, "date_created"));
    for (String k : new String[] {"discount_tax", "shipping_tax", "cart_tax", "total_tax"}) x.addProperty(k, "0.00");
    x.addProperty("transaction_id", "");
    x.addProperty("customer_ip_address", "127.0.0.1");
    x.addProperty("customer_user_agent", "");
    x.addProperty("created_via", "rest-api");
    if (!x.has("date_paid")) x.add("date_paid", JsonNull.INSTANCE);
    x.add("date_completed", JsonNull.INSTANCE);
    x.add("fee_lines", new JsonArray());
    String pay = base + "/checkout/order-pay/" + str(o, "id") + "?key=" + str(o, "order_key");
    x.addProperty("payment_url", pay);
    x.addProperty("order_checkout_payment_url", pay);
    x.addProperty("is_iap_order", false);
    return x;
  }

  private JsonObject order(String id, JsonObject u) {
    JsonObject o = orders.stream().filter(x -> str(x, "id").equals(id == null ? "" : id.trim())).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID."));
    if (u != null && num(o.get("customer_id")) != 0 && num(o.get("customer_id")) != num(u.get("id")))
      throw new ApiError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
    return o;
  }

  private JsonElement orders(Req r) {
    JsonObject u = user(r);
    String search = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> list = orders.stream().filter(o -> num(o.get("customer_id")) == num(u.get("id")))
        .filter(o -> search.isEmpty() || str(o, "id").equals(search) || o.getAsJsonArray("line_items").asList().stream()
            .anyMatch(l -> str(l.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(search)))
        .sorted(Comparator.comparingDouble((JsonObject o) -> num(o.get("id"))).reversed()).map(this::orderJson).toList();
    return page(r, list, 10);
  }

  private JsonElement orderPaymentUrl(JsonObject o) {
    JsonObject x = new JsonObject();
    x.add("payment_url", orderJson(o).get("payment_url"));
    return x;
  }

  private JsonElement cancelOrder(JsonObject o) {
    if (!Set.of("pending", "on-hold").contains(str(o, "status")))
      throw new ApiError(400, "woocommerce_rest_cannot_cancel", "Only unpaid orders can be cancelled.");
    for (JsonElement e : o.getAsJsonArray("line_items")) {
      JsonObject l = e.getAsJsonObject();
      JsonObject p = product(str(l, "product_id"));
      JsonObject src = num(l.get("variation_id")) == 0 ? p : variation(p, str(l, "variation_id"));
      src.addProperty("stock_quantity", (long) num(src.get("stock_quantity")) + (long) num(l.get("quantity")));
    }
    o.addProperty("status", "cancelled");
    return orderJson(o);
  }

  private Object payPage(JsonObject o, String key) {
    if (!str(o, "order_key").equals(key)) throw new ApiError(403, "woocommerce_order_invalid_key", "Invalid order key.");
    String html = "<html><body><h1>Order #" + str(o, "id") + "</h1><p>Total: $" + str(o, "total") + "</p>"
        + "<a id=\"pay\" href=\"" + base + "/checkout/order-received/" + str(o, "id") + "?key=" + key + "\">Pay now</a></body></html>";
    return new Raw(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
  }

  private Object paid(JsonObject o, String key) {
    if (!str(o, "order_key").equals(key)) throw new ApiError(403, "woocommerce_order_invalid_key", "Invalid order key.");
    if ("pending".equals(str(o, "status"))) {
      o.addProperty("status", "processing");
      o.addProperty("date_paid", now());
    }
    return new Raw(200, "text/html; charset=UTF-8", ("<html><body><h1>Thank you. Order #" + str(o, "id")
        + " has been received.</h1></body></html>").getBytes(StandardCharsets.UTF_8));
  }

  // ---------------------------------------------------------------- points and rewards

  private JsonElement effectiveDiscount(Req r) {
    JsonObject b = r.obj();
    JsonObject u = optUser(r);
    if (u == null) u = users.stream().filter(x -> num(x.get("id")) == num(b.get("customer_id"))).findFirst()
        .orElseThrow(() -> new ApiError(404, "woocommerce_rest_invalid_customer", "Invalid customer."));
    JsonObject rw = data.getAsJsonObject("rewards");
    String[] ratio = str(rw, "wc_points_rewards_redeem_points_ratio").split(":");
    double pointsPerUnit = Double.parseDouble(ratio[0]) / Double.parseDouble(ratio[1]);
    double balance = num(u.get("points"));
    double wanted = num(b.get("wc_points_rewards_discount_amount"));
    double points = wanted > 0 ? Math.min(wanted, balance) : balance;
    double value = Math.floor(points / pointsPerUnit * 100) / 100;
    value = Math.min(value, subtotal(lines(normaliseLines(b.get("line_items")), false)));
    if (!str(rw, "wc_points_rewards_cart_max_discount").isEmpty()) value = Math.min(value, num(rw.get("wc_points_rewards_cart_max_discount")));
    JsonObject o = new JsonObject();
    o.addProperty("effective_discount_value", value);
    o.addProperty("points_redeemed", Math.ceil(value * pointsPerUnit));
    JsonArray out = new JsonArray();
    out.add(o);
    return out;
  }

  // ---------------------------------------------------------------- posts, pages, categories

  private JsonObject postJson(JsonObject p) {
    JsonObject o = new JsonObject();
    String id = str(p, "id"), type = str(p, "type");
    o.addProperty("id", Long.parseLong(id));
    o.addProperty("type", type);
    o.addProperty("slug", str(p, "slug"));
    o.addProperty("status", "publish");
    o.addProperty("link", base + "/" + str(p, "slug"));
    for (String k : new String[] {"date", "date_gmt", "modified", "modified_gmt"}) o.addProperty(k, str(p, "date"));
    o.add("title", rendered(str(p, "title")));
    JsonObject content = rendered(str(p, "content"));
    content.addProperty("protected", false);
    o.add("content", content);
    o.add("excerpt", rendered(str(p, "excerpt")));
    o.add("guid", rendered(base + "/?p=" + id));
    o.addProperty("author", 1);
    o.addProperty("featured_media", Integer.parseInt(id) * 10);
    o.addProperty("comment_status", "open");
    o.addProperty("ping_status", "open");
    o.addProperty("sticky", bool(p, "sticky"));
    o.addProperty("template", "");
    o.addProperty("format", "standard");
    o.addProperty("menu_order", 0);
    o.addProperty("parent", 0);
    o.add("meta", new JsonArray());
    o.add("acf", new JsonArray());
    o.add("ams_acf", new JsonArray());
    o.add("categories", p.has("categories") ? p.get("categories") : new JsonArray());
    o.add("tags", new JsonArray());
    if (p.has("terms")) p.getAsJsonObject("terms").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    String img = base + "/img/post-" + id + ".png";
    o.addProperty("featured_image_src", img);
    o.addProperty("source_url", img);
    JsonObject bi = new JsonObject();
    bi.addProperty("large", img);
    bi.addProperty("medium", img);
    o.add("blog_images", bi);
    o.add("_links", links(base + "/api/" + ("page".equals(type) ? "pages" : "blogs") + "?include[]=" + id));
    JsonObject emb = new JsonObject();
    JsonObject author = new JsonObject();
    author.addProperty("id", 1);
    author.addProperty("name", "Shop editor");
    JsonArray authors = new JsonArray();
    authors.add(author);
    emb.add("author", authors);
    JsonObject media = new JsonObject();
    media.addProperty("id", Integer.parseInt(id) * 10);
    media.addProperty("source_url", img);
    JsonArray medias = new JsonArray();
    medias.add(media);
    emb.add("wp:featuredmedia", medias);
    JsonArray termGroups = new JsonArray(), cats = new JsonArray();
    for (JsonElement c : o.getAsJsonArray("categories"))
      data.getAsJsonArray("blog_categories").asList().stream().map(JsonElement::getAsJsonObject)
          .filter(x -> num(x.get("id")) == c.getAsLong()).forEach(x -> cats.add(termJson(x, "category")));
    termGroups.add(cats);
    emb.add("wp:term", termGroups);
    o.add("_embedded", emb);
    return o;
  }

  private JsonElement postList(Req r, String type, List<JsonObject> source) {
    List<Predicate<JsonObject>> rules = new ArrayList<>();
    rules.add(p -> type.equals(str(p, "type")));
    List<String> cats = r.all("categories");
    if (!cats.isEmpty()) {
      Set<String> tree = new HashSet<>(cats);
      for (boolean grew = true; grew; ) {
        grew = false;
        for (JsonElement e : data.getAsJsonArray("blog_categories"))
          if (tree.contains(str(e.getAsJsonObject(), "parent"))) grew |= tree.add(str(e.getAsJsonObject(), "id"));
      }
      rules.add(p -> p.getAsJsonArray("categories").asList().stream().anyMatch(c -> tree.contains(c.getAsString())));
    }
    for (String tax : data.getAsJsonObject("taxonomy_terms").keySet())
      if (!r.all(tax).isEmpty())
        rules.add(p -> p.has("terms") && p.getAsJsonObject("terms").has(tax)
            && p.getAsJsonObject("terms").getAsJsonArray(tax).asList().stream().anyMatch(t -> r.all(tax).contains(t.getAsString())));
    List<String> include = new ArrayList<>(r.all("include"));
    include.addAll(r.all("page_id"));
    if (!include.isEmpty()) rules.add(p -> include.contains(str(p, "id")));
    if (!r.all("exclude").isEmpty()) rules.add(p -> !r.all("exclude").contains(str(p, "id")));
    if (isTrue(r.q("sticky"))) rules.add(p -> bool(p, "sticky"));
    String search = r.q("search");
    if (search != null && !search.isBlank()) {
      String s = search.trim().toLowerCase(Locale.ROOT);
      rules.add(p -> (str(p, "title") + " " + str(p, "content").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT).contains(s));
    }
    List<JsonObject> list = source.stream().filter(p -> rules.stream().allMatch(x -> x.test(p))).collect(Collectors.toList());
    if (!include.isEmpty() && list.isEmpty() && include.size() == 1)
      throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID.");
    Comparator<JsonObject> cmp = "title".equals(r.q("orderby")) ? Comparator.comparing(p -> str(p, "title").toLowerCase(Locale.ROOT))
        : Comparator.comparing(p -> str(p, "date"));
    boolean asc = r.q("order") != null ? "asc".equalsIgnoreCase(r.q("order")) : "title".equals(r.q("orderby"));
    list.sort(asc ? cmp : cmp.reversed());
    return page(r, list.stream().map(this::postJson).toList(), 10);
  }

  private JsonElement customPosts(Req r) {
    String type = r.seg(1);
    JsonObject terms = data.getAsJsonObject("taxonomy_terms");
    if (terms.has(type) || "categories".equals(type) || "category".equals(type)) {
      // a taxonomy: its terms (the CustomPageList the category screens read)
      JsonArray src = terms.has(type) ? terms.getAsJsonArray(type) : data.getAsJsonArray("blog_categories");
      JsonArray out = new JsonArray();
      for (JsonElement t : src) {
        JsonObject term = termJson(t.getAsJsonObject(), terms.has(type) ? type : "category");
        if (r.seg(2) == null || str(term, "id").equals(r.seg(2))) out.add(term);
      }
      if (r.seg(2) != null && out.isEmpty()) throw new ApiError(404, "rest_term_invalid", "Term does not exist.");
      return out;
    }
    if (data.getAsJsonArray("post_types").asList().stream().noneMatch(t -> str(t.getAsJsonObject(), "slug").equals(type)))
      throw new ApiError(404, "rest_no_route", "No post type named " + type + ".");
    List<JsonObject> src = r.seg(2) == null ? posts : posts.stream().filter(p -> str(p, "id").equals(r.seg(2))).toList();
    if (r.seg(2) != null && src.isEmpty()) throw new ApiError(404, "rest_post_invalid_id", "Invalid post ID.");
    return postList(r, type, src);
  }

  private JsonObject termJson(JsonObject t, String taxonomy) {
    JsonObject o = new JsonObject();
    long id = (long) num(t.get("id"));
    o.addProperty("id", id);
    o.addProperty("term_id", id);
    o.addProperty("term_taxonomy_id", id);
    o.addProperty("term_group", 0);
    o.addProperty("name", str(t, "name"));
    o.addProperty("slug", str(t, "slug"));
    o.addProperty("description", str(t, "description"));
    o.addProperty("parent", (int) num(t.get("parent")));
    o.addProperty("taxonomy", taxonomy);
    o.addProperty("filter", "raw");
    o.addProperty("link", base + "/" + taxonomy + "/" + str(t, "slug"));
    o.addProperty("count", posts.stream().filter(p -> "category".equals(taxonomy)
        ? has(p.getAsJsonArray("categories"), String.valueOf(id))
        : p.has("terms") && p.getAsJsonObject("terms").has(taxonomy) && has(p.getAsJsonObject("terms").getAsJsonArray(taxonomy), String.valueOf(id))).count());
    o.add("meta", new JsonArray());
    o.add("acf", new JsonArray());
    o.add("_links", links(base + "/api/all-blog-categories/" + taxonomy));
    return o;
  }

  private JsonElement blogCategories(String taxonomy) {
    JsonObject terms = data.getAsJsonObject("taxonomy_terms");
    boolean custom = taxonomy != null && !"category".equals(taxonomy) && !"categories".equals(taxonomy);
    if (custom && !terms.has(taxonomy)) throw new ApiError(404, "rest_taxonomy_invalid", "Invalid taxonomy.");
    List<JsonObject> src = (custom ? terms.getAsJsonArray(taxonomy) : data.getAsJsonArray("blog_categories"))
        .asList().stream().map(JsonElement::getAsJsonObject).toList();
    return categoryChildren(src, 0, 0, custom ? taxonomy : "category");
  }

  private JsonArray categoryChildren(List<JsonObject> src, long parent, int depth, String taxonomy) {
    JsonArray out = new JsonArray();
    for (JsonObject t : src)
      if (num(t.get("parent")) == parent) {
        JsonObject o = termJson(t, taxonomy);
        o.addProperty("depth", depth);
        o.add("children", categoryChildren(src, (long) num(t.get("id")), depth + 1, taxonomy));
        out.add(o);
      }
    return out;
  }

  // ---------------------------------------------------------------- in-app purchases

  private JsonElement saveIapTransaction(Req r) {
    JsonObject u = optUser(r);
    JsonObject t = r.obj().deepCopy();
    t.addProperty("customer_id", u == null ? 0 : (int) num(u.get("id")));
    t.addProperty("verification_status", "unverified");
    t.addProperty("saved_at", now());
    iapTransactions.add(t);
    JsonObject o = new JsonObject();
    o.addProperty("success", true);
    o.addProperty("verification_status", "unverified");
    o.addProperty("message", "Transaction saved; it could not be verified with the app store.");
    return o;
  }

  /** Never purchased: the stand-in cannot verify a payment, so saved transactions stay "unverified". */
  private JsonElement checkPurchase(Req r, String encoded) {
    JsonObject u = user(r);
    String productId;
    try {
      productId = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new ApiError(400, "rest_invalid_param", "Invalid product id encoding.");
    }
    JsonObject saved = iapTransactions.stream().filter(t -> num(t.get("customer_id")) == num(u.get("id"))
        && t.toString().contains("\"" + productId + "\"")).reduce((a, b) -> b).orElse(null);
    JsonObject data = new JsonObject();
    data.addProperty("is_purchased", false);
    data.addProperty("product_id", productId);
    if (saved == null) data.add("purchase_info", JsonNull.INSTANCE);
    else {
      JsonObject info = new JsonObject();
      info.addProperty("verification_status", "unverified");
      info.addProperty("saved_at", str(saved, "saved_at"));
      data.add("purchase_info", info);
    }
    JsonObject o = new JsonObject();
    o.addProperty("success", true);
    o.add("data", data);
    return o;
  }

  // ---------------------------------------------------------------- admin API

  private String admin(Req r) {
    String token = r.bearer("Authorization");
    if (token == null || !adminTokens.contains(token)) throw new ApiError(401, "unauthenticated", "Unauthenticated.");
    return data.getAsJsonObject("admin").getAsJsonObject("tokens").get(token).getAsString();
  }

  private JsonElement adminApps(Req r) {
    String owner = admin(r);
    int ownerId = data.getAsJsonObject("admin").getAsJsonObject("owners").get(owner).getAsInt();
    JsonObject b = r.obj();
    String search = str(b, "search").trim().toLowerCase(Locale.ROOT);
    int page = Math.max(1, (int) num(b.get("page")));
    int limit = b.has("limit") ? Math.max(1, (int) num(b.get("limit"))) : 20;
    List<JsonElement> apps = data.getAsJsonObject("admin").getAsJsonArray("apps").asList().stream()
        .filter(a -> num(a.getAsJsonObject().get("user_id")) == ownerId)
        .filter(a -> search.isEmpty() || str(a.getAsJsonObject(), "app_name").toLowerCase(Locale.ROOT).contains(search)).toList();
    JsonArray out = new JsonArray();
    apps.stream().skip((long) (page - 1) * limit).limit(limit).forEach(out::add);
    JsonObject pd = new JsonObject();
    pd.addProperty("limit", limit);
    pd.addProperty("page", page);
    pd.addProperty("role", 1);
    JsonObject o = new JsonObject();
    o.addProperty("code", 200);
    o.addProperty("status", "success");
    o.add("data", out);
    o.add("page_data", pd);
    o.add("token", new JsonArray());
    return o;
  }

  private JsonElement adminLogout(Req r) {
    admin(r);
    adminTokens.remove(r.bearer("Authorization"));
    JsonObject o = new JsonObject();
    o.addProperty("code", 200);
    return o;
  }

  // ---------------------------------------------------------------- helpers

  /** WordPress-style paging: page (1-based), per_page (max 100), X-WP-Total and X-WP-TotalPages headers. */
  private JsonArray page(Req r, List<JsonObject> list, int defaultPerPage) {
    int perPage = r.qi("per_page", defaultPerPage), page = r.qi("page", 1);
    if (perPage < 1 || perPage > 100) throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): per_page");
    if (page < 1) throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): page");
    r.replyHeaders.put("X-WP-Total", String.valueOf(list.size()));
    r.replyHeaders.put("X-WP-TotalPages", String.valueOf((list.size() + perPage - 1) / perPage));
    JsonArray out = new JsonArray();
    list.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(out::add);
    return out;
  }

  private static List<JsonObject> list(JsonObject o, String key) {
    return o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toCollection(ArrayList::new));
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double num(JsonElement e) {
    if (e == null || e.isJsonNull()) return 0;
    String s = e.getAsString().trim();
    return s.isEmpty() ? 0 : Double.parseDouble(s);
  }

  private static boolean bool(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : isTrue(e.getAsString()));
  }

  private static boolean isTrue(String s) {
    return s != null && (s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes"));
  }

  private static boolean has(JsonArray a, String value) {
    for (JsonElement e : a) if (e.getAsString().equals(value) || (e.getAsJsonPrimitive().isNumber() && value.matches("\\d+") && e.getAsLong() == Long.parseLong(value))) return true;
    return false;
  }

  static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
  }

  private static JsonObject rendered(String s) {
    JsonObject o = new JsonObject();
    o.addProperty("rendered", s);
    return o;
  }

  private static JsonObject links(String self) {
    JsonObject l = new JsonObject();
    JsonObject href = new JsonObject();
    href.addProperty("href", self);
    JsonArray a = new JsonArray();
    a.add(href);
    l.add("self", a);
    l.add("collection", a.deepCopy());
    return l;
  }

  private static JsonObject message(String m) {
    JsonObject o = new JsonObject();
    o.addProperty("status", true);
    o.addProperty("message", m);
    return o;
  }

  private static String now() {
    return LocalDateTime.now().format(ISO);
  }

  static String sha256(String s) {
    return digest("SHA-256", s);
  }

  private static String md5hex(String s) {
    return digest("MD5", s);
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
