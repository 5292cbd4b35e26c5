// Stand-in for the app's content server (the CDN the ringtones catalog, its audio and its images
// come from). It serves a content folder over HTTP on 127.0.0.1. A request for X.txt where the
// folder holds X.json gets that catalog encrypted the way DecryptionHelper decrypts it, with
// ${BASE_URL} in it replaced by this server's address, so the plain catalog stays editable.
//
// Run:     java stubs/java/contentserver/ContentServer.java [port] [content folder]
//          (defaults 8080 and stubs/contentserver/content)
// Encrypt: java stubs/java/contentserver/ContentServer.java --encrypt <in.json> <out.txt> <base url>
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ContentServer {

  /** The key the app passes to DecryptionHelper for the catalogs. */
  public static final String CATALOG_KEY = "DECRYPTION_KEY_PLACEHOLDER";

  private final File contentDir;
  private final int requestedPort;
  private HttpServer server;

  /**
   * @param port 0 picks a free port
   */
  public ContentServer(File contentDir, int port) {
    this.contentDir = contentDir;
    this.requestedPort = port;
  }

  public synchronized ContentServer start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
    server.createContext("/", this::handle);
    server.start();
    return this;
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** For example http://127.0.0.1:8080, without a trailing slash. */
  public synchronized String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      File file = new File(contentDir, path).getCanonicalFile();
      byte[] body = null;
      String type = "application/octet-stream";
      if (!"GET".equals(exchange.getRequestMethod())
          || !file.getPath().startsWith(contentDir.getCanonicalPath())) {
        body = null;
      } else if (path.endsWith(".txt") && !file.isFile()) {
        File json = new File(file.getPath().substring(0, file.getPath().length() - 4) + ".json");
        if (json.isFile()) {
          String plain = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)
              .replace("${BASE_URL}", baseUrl());
          body = encrypt(plain, CATALOG_KEY).getBytes(StandardCharsets.UTF_8);
          type = "text/plain; charset=utf-8";
        }
      } else if (file.isFile()) {
        body = Files.readAllBytes(file.toPath());
        type = contentType(file.getName());
      }
      if (body == null) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    } catch (GeneralSecurityException e) {
      exchange.sendResponseHeaders(500, -1);
    } finally {
      exchange.close();
    }
  }

  private static String contentType(String name) {
    if (name.endsWith(".mp3")) return "audio/mpeg";
    if (name.endsWith(".ogg")) return "audio/ogg";
    if (name.endsWith(".wav")) return "audio/wav";
    if (name.endsWith(".png")) return "image/png";
    if (name.endsWith(".jpg")) return "image/jpeg";
    if (name.endsWith(".webp")) return "image/webp";
    if (name.endsWith(".json")) return "application/json; charset=utf-8";
    return "application/octet-stream";
  }

  /**
   * Base64 of a random 16-byte IV followed by the AES/CBC/PKCS5 cipher text of the UTF-8 text;
   * the AES key is the SHA-256 of key.
   */
  public static String encrypt(String plain, String key) throws GeneralSecurityException {
    byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
    byte[] iv = new byte[16];
    new SecureRandom().nextBytes(iv);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
    byte[] cipherText = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
    byte[] message = new byte[iv.length + cipherText.length];
    System.arraycopy(iv, 0, message, 0, iv.length);
    System.arraycopy(cipherText, 0, message, iv.length, cipherText.length);
    return Base64.getEncoder().encodeToString(message);
  }

  public static void main(String[] args) throws Exception {
    if (args.length == 4 && args[0].equals("--encrypt")) {
      String plain = new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8)
          .replace("${BASE_URL}", args[3]);
      Files.write(new File(args[2]).toPath(), encrypt(plain, CATALOG_KEY).getBytes(StandardCharsets.UTF_8));
      return;
    }
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    File dir = new File(args.length > 1 ? args[1] : "stubs/contentserver/content");
    ContentServer server = new ContentServer(dir.getCanonicalFile(), port).start();
    System.out.println("Content server on " + server.baseUrl() + " serving " + dir.getCanonicalPath());
    System.out.println("Point the app at it with the system property content.server=" + server.baseUrl());
  }
}
