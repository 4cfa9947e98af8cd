// Stand-in for the store's backend and admin API (local replacement; see stubs/backend/pom.xml).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the store's backend and its admin API: a local HTTP server (the JDK's) with a
 * route table over {@link StoreApi}. Every self-reference is built from the address it listens on
 * (127.0.0.1 and its port; port 0 picks a free one). Store API under {base}/api/, admin API under
 * {base}/admin/api/. Errors are WordPress-REST shaped: {"code","message","data":{"status"}}.
 */
public final class StoreServer {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  /** An error answer: HTTP status plus the code/message the app's ErrorBody reads. */
  static final class ApiError extends RuntimeException {
    final int status;
    final String code;

    ApiError(int status, String code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  /** A non-JSON answer (the payment web pages, placeholder images). */
  record Raw(int status, String type, byte[] body) {}

  /** One request as the handlers see it. */
  static final class Req {
    final String method;
    final Matcher path;
    final Map<String, List<String>> query;
    final JsonElement body;
    final Headers headers;
    final Map<String, String> replyHeaders = new LinkedHashMap<>();

    Req(String method, Matcher path, Map<String, List<String>> query, JsonElement body, Headers headers) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.body = body;
      this.headers = headers;
    }

    String q(String key) {
      List<String> v = query.get(key);
      return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
    }

    /** Every value given for key, key[] and comma lists, flattened. */
    List<String> all(String key) {
      List<String> out = new ArrayList<>();
      for (String k : new String[] {key, key + "[]"})
        for (String v : query.getOrDefault(k, List.of()))
          for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
      return out;
    }

    int qi(String key, int def) {
      try {
        return q(key) == null || q(key).isBlank() ? def : Integer.parseInt(q(key).trim());
      } catch (NumberFormatException e) {
        throw new ApiError(400, "rest_invalid_param", "Invalid parameter: " + key);
      }
    }

    String seg(int group) {
      return path.groupCount() >= group ? path.group(group) : null;
    }

    JsonObject obj() {
      return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    String bearer(String header) {
      String v = headers.getFirst(header);
      if (v == null || v.isBlank()) return null;
      String[] parts = v.trim().split("\\s+");
      return parts[parts.length - 1];
    }
  }

  private record Route(String method, Pattern pattern, Function<Req, Object> handler) {}

  private final HttpServer server;
  private final List<Route> routes = new ArrayList<>();
  final StoreApi api;
  final String base;

  public StoreServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    api = new StoreApi(base);
    api.routes(this);
    server.createContext("/", this::handle);
  }

  /** Adds a route; path is a regex matched against the whole path (after the base URL). */
  void route(String method, String path, Function<Req, Object> handler) {
    routes.add(new Route(method, Pattern.compile(path), handler));
  }

  public int start() {
    server.start();
    return server.getAddress().getPort();
  }

  public String baseUrl() {
    return base;
  }

  /**
   * For a test's own use only (no HTTP route reaches it): declares an in-app purchase paid, by
   * product id (create-iap-order, check-product-purchase) or purchase token (verify-purchase).
   */
  public void acceptPurchase(String productIdOrToken) {
    synchronized (api) {
      api.acceptPurchase(productIdOrToken);
    }
  }

  /**
   * For a test's own use only (no HTTP route reaches it): sets one value of the store's default
   * data by its dotted path, e.g. "theme.subscription_add_ons.consent_form_feature.status" to 1.
   */
  public void setDefault(String path, Object value) {
    synchronized (api) {
      api.setDefault(path, GSON.toJsonTree(value));
    }
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    Object out;
    Req req = null;
    try {
      String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
      if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
      path = URLDecoder.decode(path, StandardCharsets.UTF_8);
      Route found = null;
      Matcher m = null;
      boolean pathKnown = false;
      for (Route r : routes) {
        Matcher mm = r.pattern.matcher(path);
        if (!mm.matches()) continue;
        pathKnown = true;
        if (r.method.equals(ex.getRequestMethod())) {
          found = r;
          m = mm;
          break;
        }
      }
      if (found == null)
        throw pathKnown
            ? new ApiError(405, "rest_no_route", "No route was found matching the URL and request method.")
            : new ApiError(404, "rest_no_route", "No route was found matching the URL and request method.");
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonElement body = JsonNull.INSTANCE;
      if (!text.isBlank()) {
        try {
          body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
          body = form(text); // form-encoded bodies (admin API) read like JSON objects
        }
      }
      req = new Req(ex.getRequestMethod(), m, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
      synchronized (api) {
        out = found.handler.apply(req);
      }
    } catch (ApiError e) {
      JsonObject err = new JsonObject();
      err.addProperty("code", e.code);
      err.addProperty("message", e.getMessage());
      JsonObject data = new JsonObject();
      data.addProperty("status", e.status);
      err.add("data", data);
      out = new Raw(e.status, "application/json; charset=UTF-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      out = new Raw(500, "application/json; charset=UTF-8",
          ("{\"code\":\"internal_server_error\",\"message\":\"" + e.getClass().getSimpleName()
              + "\",\"data\":{\"status\":500}}").getBytes(StandardCharsets.UTF_8));
    }
    Raw raw = out instanceof Raw r ? r
        : new Raw(200, "application/json; charset=UTF-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
    if (req != null) req.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    ex.getResponseHeaders().set("Content-Type", raw.type());
    ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(raw.body());
    }
  }

  private static Map<String, List<String>> query(String raw) {
    Map<String, List<String>> q = new LinkedHashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
      String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
      q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }
    return q;
  }

  private static JsonObject form(String text) {
    JsonObject o = new JsonObject();
    query(text).forEach((k, v) -> o.addProperty(k, v.get(v.size() - 1)));
    return o;
  }

  /** Starts the stand-in: {@code main(port)}; 0 picks a free port. */
  public static void main(String[] args) throws IOException {
    StoreServer s = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    s.start();
    System.out.println("store stand-in listening on " + s.baseUrl() + "/ (store API " + s.baseUrl()
        + "/api, default data " + s.baseUrl() + "/api/default, admin API " + s.baseUrl() + "/admin/api/)");
  }
}
