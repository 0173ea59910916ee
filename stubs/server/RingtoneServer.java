/*
 * Stand-in for the app's ringtone server (the real one can't be had). It serves the protocol of the app's
 * ApiService: GET /<cataloguePath> gives the encrypted catalogue {"iv","data","hmac"} (AES/CBC/PKCS5 JSON,
 * HMAC-SHA256 over iv+ciphertext, shared key) of the audio files in its folder, and GET /media/<file> gives
 * one of those files. Loopback only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RingtoneServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final File folder;
    private final String cataloguePath;
    private final byte[] key;

    private RingtoneServer(HttpServer http, File folder, String cataloguePath, byte[] key) {
        this.http = http;
        this.folder = folder;
        this.cataloguePath = cataloguePath;
        this.key = key;
    }

    public static RingtoneServer start(int port, File folder, String cataloguePath, String keyBase64) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RingtoneServer server = new RingtoneServer(http, folder, cataloguePath, Base64.getDecoder().decode(keyBase64));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (path.equals("/" + cataloguePath)) {
                send(ex, 200, "application/json", catalogue(ex.getRequestHeaders().getFirst("Host")));
            } else if (path.startsWith("/media/") && path.indexOf('/', 7) < 0 && new File(folder, path.substring(7)).isFile()) {
                File file = new File(folder, path.substring(7));
                send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (GeneralSecurityException e) {
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private byte[] catalogue(String host) throws IOException, GeneralSecurityException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".wav"));
        Arrays.sort(files);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            String base = files[i].getName().substring(0, files[i].getName().length() - 4);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", i + 1);
            row.put("name", base.replace('_', ' '));
            row.put("duration", durationMs(files[i]));
            row.put("mediapath", "media/" + files[i].getName());
            row.put("imagepath", new File(folder, base + ".png").isFile() ? "http://" + host + "/media/" + base + ".png" : "");
            row.put("rank", (long) (i + 1));
            rows.add(row);
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] data = aes.doFinal(GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(iv);
        Base64.Encoder b64 = Base64.getEncoder();
        Map<String, String> body = new LinkedHashMap<>();
        body.put("iv", b64.encodeToString(iv));
        body.put("data", b64.encodeToString(data));
        body.put("hmac", b64.encodeToString(mac.doFinal(data)));
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    /** Duration of a RIFF/WAVE file: size of its "data" chunk over the byte rate of its "fmt " chunk. */
    private static int durationMs(File wav) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            long byteRate = 0;
            long pos = 12;
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                byte[] head = new byte[8];
                in.readFully(head);
                String id = new String(head, 0, 4, StandardCharsets.US_ASCII);
                long size = le(head, 4);
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[12];
                    in.readFully(fmt);
                    byteRate = le(fmt, 8);
                } else if (id.equals("data")) {
                    return byteRate == 0 ? 0 : (int) (size * 1000 / byteRate);
                }
                pos += 8 + size + (size & 1);
            }
            return 0;
        }
    }

    private static long le(byte[] b, int off) {
        return (b[off] & 0xFFL) | (b[off + 1] & 0xFFL) << 8 | (b[off + 2] & 0xFFL) << 16 | (b[off + 3] & 0xFFL) << 24;
    }

    private static String contentType(String name) {
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: port folder cataloguePath keyBase64. Prints the port and keeps serving. */
    public static void main(String[] args) throws IOException {
        RingtoneServer server = start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
        System.out.println(server.port());
    }
}
