// Stand-in for the store's backend and admin API (local replacement; see stubs/backend/pom.xml).
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the stand-in for the store's backend, over HTTP as the app reaches it. */
public class StoreServerTest {
  private StoreServer server;
  private final HttpClient http = HttpClient.newHttpClient();

  @Before
  public void start() throws Exception {
    server = new StoreServer(0);
    server.start();
  }

  @After
  public void stop() {
    server.stop();
  }

  private HttpResponse<String> call(String method, String path, String body, String token) throws Exception {
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("Content-Type", "application/json")
        .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
    if (token != null) b.header("Authorization", "Bearer " + token);
    return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static JsonElement json(HttpResponse<String> r) {
    return JsonParser.parseString(r.body());
  }

  private static String code(HttpResponse<String> r) {
    return json(r).getAsJsonObject().get("code").getAsString();
  }

  @Test
  public void loginChecksTheStoredPassword() throws Exception {
    HttpResponse<String> wrong = call("POST", "/api/login", "{\"username\":\"alice\",\"password\":\"alice-pass-2\",\"login_type\":\"0\"}", null);
    assertEquals(403, wrong.statusCode());
    assertEquals("incorrect_password", code(wrong));
    assertEquals(403, json(wrong).getAsJsonObject().getAsJsonObject("data").get("status").getAsInt());
    String token = json(call("POST", "/api/login", "{\"username\":\"alice@shop.test\",\"password\":\"alice-pass-1\",\"login_type\":\"0\"}", null))
        .getAsJsonObject().get("access_token").getAsString();
    assertEquals("alice", json(call("GET", "/api/user/profile", null, token)).getAsJsonObject().get("username").getAsString());
    assertEquals(401, call("GET", "/api/user/profile", null, "not-a-token").statusCode());
  }

  @Test
  public void unknownProductIsNotFound() throws Exception {
    HttpResponse<String> r = call("GET", "/api/product-details/999", null, null);
    assertEquals(404, r.statusCode());
    assertEquals("woocommerce_rest_product_invalid_id", code(r));
  }

  @Test
  public void orderTotalComesFromStorePricesCouponAndShippingAndTakesStock() throws Exception {
    // 2 x 12.00 mug + blue M shirt on sale at 18.00 = 42.00; save10 takes 4.20; US flat rate adds 5.00.
    String order = "{\"line_items\":[{\"product_id\":\"105\",\"quantity\":2,\"price\":\"0.01\"},{\"product_id\":\"101\",\"variation_id\":\"1013\",\"quantity\":1}],"
        + "\"shipping_lines\":[{\"method_id\":\"flat_rate\",\"total\":\"0\"}],\"coupon_lines\":[{\"code\":\"save10\"}],\"payment_method\":\"cod\","
        + "\"billing\":{\"email\":\"guest@shop.test\",\"country\":\"US\"}}";
    JsonObject o = json(call("POST", "/api/create-guest-order", order, null)).getAsJsonObject();
    assertEquals("42.80", o.get("total").getAsString());
    assertEquals("4.20", o.get("discount_total").getAsString());
    assertEquals("5.00", o.get("shipping_total").getAsString());
    // 3 blue M shirts were in stock; one is sold, so three more are refused.
    HttpResponse<String> again = call("POST", "/api/create-guest-order", order.replace("\"quantity\":1}", "\"quantity\":3}"), null);
    assertEquals(400, again.statusCode());
    assertEquals("woocommerce_rest_out_of_stock", code(again));
  }

  @Test
  public void couponsAreCheckedForExistenceExpiryUsageAndMinimumSpend() throws Exception {
    assertEquals("save10", json(call("GET", "/api/coupons/SAVE10", null, null)).getAsJsonArray().get(0).getAsJsonObject().get("code").getAsString());
    assertEquals(404, call("GET", "/api/coupons/nosuch", null, null).statusCode());
    assertEquals("woocommerce_coupon_expired", code(call("GET", "/api/coupons/oldsale", null, null)));
    assertEquals("woocommerce_coupon_usage_limit_reached", code(call("GET", "/api/coupons/used", null, null)));
    HttpResponse<String> small = call("POST", "/api/applicable-shipping-methods",
        "{\"line_items\":[{\"product_id\":\"105\",\"quantity\":1}],\"shipping\":{\"country\":\"US\"},\"coupon_lines\":[{\"code\":\"five\"}]}", null);
    assertEquals("woocommerce_coupon_min_spend", code(small));
  }

  @Test
  public void cartVerificationReportsLinesWithTooLittleStock() throws Exception {
    JsonArray lines = json(call("POST", "/api/verify-cart-items", "{\"line_items\":[{\"product_id\":\"103\",\"quantity\":\"3\"},"
        + "{\"product_id\":\"103\",\"quantity\":\"2\"},{\"product_id\":\"101\",\"variation_id\":\"1012\",\"quantity\":\"1\"}]}", null))
        .getAsJsonObject().getAsJsonArray("line_items");
    assertEquals("outofstock", lines.get(0).getAsJsonObject().get("stock_status").getAsString());
    assertEquals("instock", lines.get(1).getAsJsonObject().get("stock_status").getAsString());
    assertEquals(0, lines.get(2).getAsJsonObject().get("stock_quantity").getAsInt());
  }

  @Test
  public void pagingAndSearchFilterTheCatalogue() throws Exception {
    HttpResponse<String> last = call("GET", "/api/products?per_page=3&page=3", null, null);
    assertEquals(2, json(last).getAsJsonArray().size());
    assertEquals("8", last.headers().firstValue("X-WP-Total").orElse(""));
    JsonArray found = json(call("GET", "/api/search-products?search=hoodie&orderby=price&order=asc", null, null)).getAsJsonArray();
    assertEquals(2, found.size());
    assertEquals(103, found.get(0).getAsJsonObject().get("id").getAsInt());
    JsonArray posts = json(call("GET", "/api/blogs?search=hoodie&page=2&per_page=1", null, null)).getAsJsonArray();
    assertEquals(1, posts.size());
    assertEquals(202, posts.get(0).getAsJsonObject().get("id").getAsInt());
  }

  @Test
  public void inAppPurchasesStayUnpaidUntilATestDeclaresThemPaid() throws Exception {
    String token = json(call("POST", "/api/login", "{\"username\":\"bob\",\"password\":\"bob-pass-2\"}", null)).getAsJsonObject().get("access_token").getAsString();
    String check = "/api/iap/check-product-purchase/" + java.util.Base64.getEncoder().encodeToString("premium_chat".getBytes());
    call("POST", "/api/iap/save-transaction", "{\"product_id\":\"premium_chat\",\"purchase_token\":\"t1\"}", token);
    JsonObject data = json(call("GET", check, null, token)).getAsJsonObject().getAsJsonObject("data");
    assertEquals(false, data.get("is_purchased").getAsBoolean());
    assertEquals("unverified", data.getAsJsonObject("purchase_info").get("verification_status").getAsString());
    String order = "{\"product_id\":\"105\",\"line_items\":[{\"product_id\":\"105\",\"quantity\":1}],\"status\":\"completed\"}";
    assertEquals(402, call("POST", "/api/create-iap-order", order, token).statusCode());
    server.acceptPurchase("105");
    JsonObject o = json(call("POST", "/api/create-iap-order", order, token)).getAsJsonObject();
    assertTrue(o.get("is_iap_order").getAsBoolean());
    assertEquals("12.00", o.get("total").getAsString());
  }

  @Test
  public void defaultDataPointsEveryRouteBackAtThisServer() throws Exception {
    JsonObject d = json(call("GET", "/api/default", null, null)).getAsJsonObject();
    assertEquals(server.baseUrl() + "/api", d.get("api_v2_baseurl").getAsString());
    JsonObject info = d.getAsJsonObject("api_version_info");
    assertEquals(62, info.size());
    for (String key : info.keySet()) assertTrue(key, info.getAsJsonObject(key).get("v2_status").getAsInt() == 1);
  }
}
