package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;

/** Stand-in for the store's backend: a local HTTP server that answers the app's API routes. */
public final class StoreServer {
  private final HttpServer server;

  public StoreServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
  }

  public int start() {
    server.start();
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    int port = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    System.out.println("store stand-in listening on http://127.0.0.1:" + port + "/");
  }
}
