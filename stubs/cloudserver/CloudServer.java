// Stand-in for the Dropbox, Google Drive, token check and push send servers (not reachable here): one local HTTP server that keeps the files in memory.
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

/**
 * Answers the calls the app makes, in the wire format of the client libraries:
 * Dropbox /2/files/list_folder, /2/files/download, /2/files/upload, /2/files/delete_v2;
 * Drive GET /drive/v3/files, GET (/download)/drive/v3/files/{id}?alt=media, POST /upload/drive/v3/files
 * (multipart or resumable), PUT the resumable upload, DELETE /drive/v3/files/{id};
 * GET /oauth2/v1/tokeninfo; POST /fcm/send (kept in sentMessages).
 * Start it with start(port) and point the app at url() through the system property "cloud.server".
 */
public final class CloudServer {
    /** The OAuth client id the app's token check expects (the placeholder the app carries). */
    public static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID.apps.googleusercontent.com";

    private final HttpServer server;
    private final Map<String, Map<String, StoredFile>> stores = new LinkedHashMap<>();
    private final Map<String, JsonObject> pendingUploads = new LinkedHashMap<>();
    private final List<String> sentMessages = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong counter = new AtomicLong(1);

    static final class StoredFile {
        final String id;
        final String name;
        final byte[] data;
        final long rev;

        StoredFile(String id, String name, byte[] data, long rev) {
            this.id = id;
            this.name = name;
            this.data = data;
            this.rev = rev;
        }
    }

    private CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on this port (0 picks a free one) and sets "cloud.server" to it. */
    public static CloudServer start(int port) throws IOException {
        CloudServer cloud = new CloudServer(port);
        System.setProperty("cloud.server", cloud.url());
        return cloud;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON bodies of the push messages sent so far. */
    public List<String> sentMessages() {
        return new ArrayList<>(sentMessages);
    }

    /** The names of the files a provider ("dropbox" or "drive") holds. */
    public synchronized List<String> fileNames(String provider) {
        return new ArrayList<>(store(provider).keySet());
    }

    private Map<String, StoredFile> store(String provider) {
        return stores.computeIfAbsent(provider, k -> new LinkedHashMap<>());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            InputStream requestBody = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                requestBody = new GZIPInputStream(requestBody);
            }
            byte[] body = readAll(requestBody);
            if (path.startsWith("/2/files/")) {
                dropbox(exchange, path.substring("/2/files/".length()), body);
            } else if (path.startsWith("/upload/drive/v3/files")) {
                driveUpload(exchange, method, body);
            } else if (path.startsWith("/drive/v3/files") || path.startsWith("/download/drive/v3/files")) {
                drive(exchange, method, path.substring(path.indexOf("/files") + "/files".length()));
            } else if (path.equals("/oauth2/v1/tokeninfo")) {
                // Any token, valid or not, gets the same answer for the app's client id with the
                // appdata scope; Google's tokeninfo rejects unknown or expired tokens with an
                // error.
                JsonObject info = new JsonObject();
                info.addProperty("issued_to", OAUTH_CLIENT_ID);
                info.addProperty("audience", OAUTH_CLIENT_ID);
                info.addProperty("scope", "https://www.googleapis.com/auth/drive.appdata");
                info.addProperty("expires_in", 3599);
                send(exchange, 200, info.toString(), null);
            } else if (path.equals("/fcm/send")) {
                // No Authorization key is checked and every body is accepted with only a
                // message_id; FCM refuses a request without a valid server key.
                sentMessages.add(new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "{\"message_id\":" + counter.getAndIncrement() + "}", null);
            } else {
                send(exchange, 404, "{}", null);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{}", null);
        } finally {
            exchange.close();
        }
    }

    // Dropbox ---------------------------------------------------------------------------------

    private void dropbox(HttpExchange exchange, String call, byte[] body) throws IOException {
        Map<String, StoredFile> files = store("dropbox");
        String argHeader = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
        JsonObject arg = argHeader != null ? JsonParser.parseString(argHeader).getAsJsonObject()
                : body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String name = arg.has("path") ? arg.get("path").getAsString().replaceFirst("^/", "") : "";
        switch (call) {
            case "list_folder": {
                JsonArray entries = new JsonArray();
                // Every stored file is listed whatever path is asked for, all in one page, unlike
                // Dropbox, which lists only the named folder.
                for (StoredFile file : files.values()) {
                    entries.add(dropboxMetadata(file, true));
                }
                JsonObject result = new JsonObject();
                result.add("entries", entries);
                result.addProperty("cursor", "c" + counter.getAndIncrement());
                result.addProperty("has_more", false);
                send(exchange, 200, result.toString(), null);
                return;
            }
            case "upload": {
                // The mode argument is ignored and a file of the same name is always replaced;
                // Dropbox with its default add mode does not overwrite a differing file.
                StoredFile file = new StoredFile("id:" + name, name, body, counter.getAndIncrement());
                files.put(name, file);
                send(exchange, 200, dropboxMetadata(file, false).toString(), null);
                return;
            }
            case "download": {
                StoredFile file = files.get(name);
                if (file == null) {
                    dropboxNotFound(exchange);
                    return;
                }
                exchange.getResponseHeaders().add("Dropbox-API-Result", dropboxMetadata(file, false).toString());
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, file.data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.data);
                }
                return;
            }
            case "delete_v2": {
                StoredFile file = files.remove(name);
                if (file == null) {
                    dropboxNotFound(exchange);
                    return;
                }
                JsonObject result = new JsonObject();
                result.add("metadata", dropboxMetadata(file, true));
                send(exchange, 200, result.toString(), null);
                return;
            }
            default:
                send(exchange, 404, "{}", null);
        }
    }

    private static JsonObject dropboxMetadata(StoredFile file, boolean tagged) {
        JsonObject meta = new JsonObject();
        if (tagged) {
            meta.addProperty(".tag", "file");
        }
        meta.addProperty("name", file.name);
        meta.addProperty("id", file.id);
        // Every file reports the same fixed times rather than when it was written, as Dropbox
        // would.
        meta.addProperty("client_modified", "2024-01-01T00:00:00Z");
        meta.addProperty("server_modified", "2024-01-01T00:00:00Z");
        meta.addProperty("rev", String.format("%09x", file.rev));
        meta.addProperty("size", file.data.length);
        meta.addProperty("path_lower", "/" + file.name.toLowerCase());
        meta.addProperty("path_display", "/" + file.name);
        return meta;
    }

    private static void dropboxNotFound(HttpExchange exchange) throws IOException {
        send(exchange, 409, "{\"error_summary\":\"path/not_found/\",\"error\":{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}}", null);
    }

    // Google Drive ------------------------------------------------------------------------------

    private void drive(HttpExchange exchange, String method, String rest) throws IOException {
        Map<String, StoredFile> files = store("drive");
        String id = rest.startsWith("/") ? URLDecoder.decode(rest.substring(1), "UTF-8") : "";
        // The list ignores q, spaces and the fields asked for and returns every file with just id
        // and name, where Drive filters by the query and space.
        if (id.isEmpty() && method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (StoredFile file : files.values()) {
                list.add(driveFile(file));
            }
            JsonObject result = new JsonObject();
            result.add("files", list);
            send(exchange, 200, result.toString(), null);
            return;
        }
        StoredFile file = null;
        for (StoredFile candidate : files.values()) {
            if (candidate.id.equals(id)) {
                file = candidate;
            }
        }
        if (file == null) {
            send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"File not found: " + id + "\"}}", null);
        } else if (method.equals("DELETE")) {
            files.remove(file.name);
            exchange.sendResponseHeaders(204, -1);
        } else {
            // A GET by id returns the content even without alt=media; Drive returns the file's
            // metadata JSON in that case.
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.data);
            }
        }
    }

    private void driveUpload(HttpExchange exchange, String method, byte[] body) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (query != null && query.contains("upload_id=")) {
            // second step of a resumable upload: the content
            String uploadId = query.substring(query.indexOf("upload_id=") + "upload_id=".length()).split("&")[0];
            JsonObject metadata = pendingUploads.remove(uploadId);
            if (metadata == null) {
                send(exchange, 404, "{}", null);
                return;
            }
            send(exchange, 200, storeDriveFile(metadata, body).toString(), null);
        } else if (query != null && query.contains("uploadType=resumable")) {
            String uploadId = "u" + counter.getAndIncrement();
            pendingUploads.put(uploadId, body.length > 0
                    ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject());
            exchange.getResponseHeaders().add("Location", url() + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, "", null);
        } else if (contentType != null && contentType.startsWith("multipart/related")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            List<byte[]> parts = multipartBodies(body, boundary);
            JsonObject metadata = JsonParser.parseString(new String(parts.get(0), StandardCharsets.UTF_8)).getAsJsonObject();
            send(exchange, 200, storeDriveFile(metadata, parts.get(1)).toString(), null);
        } else {
            send(exchange, 200, storeDriveFile(new JsonObject(), body).toString(), null);
        }
    }

    private JsonObject storeDriveFile(JsonObject metadata, byte[] data) {
        String name = metadata.has("name") ? metadata.get("name").getAsString() : "file" + counter.get();
        StoredFile file = new StoredFile("f" + counter.getAndIncrement(), name, data, counter.get());
        // Files are keyed by name, so a second upload with the same name replaces the first under
        // a new id, though Drive keeps both as separate files.
        store("drive").put(name, file);
        return driveFile(file);
    }

    private static JsonObject driveFile(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        return json;
    }

    /** The bodies of the parts of a multipart/related request, headers stripped. */
    private static List<byte[]> multipartBodies(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) {
                continue;
            }
            String content = part.substring(start + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // -----------------------------------------------------------------------------------------

    private static void send(HttpExchange exchange, int code, String text, String contentType) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", contentType != null ? contentType : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
