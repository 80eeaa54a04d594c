// Library of the Subsonic and Jellyfin stand-in servers (SubsonicServer, JellyfinServer), read from library.tsv beside this file.
package servers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class LibraryData {
    String user;
    String password;
    // Each row by kind ("artist", "album", "song", "playlist"): id -> columns after the kind (id first).
    final Map<String, Map<String, String[]>> rows = new LinkedHashMap<>();

    LibraryData() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                LibraryData.class.getResourceAsStream("library.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] cols = line.split("\t");
                String[] rest = java.util.Arrays.copyOfRange(cols, 1, cols.length);
                if (cols[0].equals("user")) {
                    user = cols[1];
                    password = cols[2];
                } else {
                    rows.computeIfAbsent(cols[0], k -> new LinkedHashMap<>()).put(cols[1], rest);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, String[]> all(String kind) {
        return rows.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    String[] get(String kind, String id) {
        return id == null ? null : all(kind).get(id);
    }

    // Rows of kind whose column col equals value.
    List<String[]> where(String kind, int col, String value) {
        List<String[]> out = new ArrayList<>();
        for (String[] r : all(kind).values()) if (r[col].equals(value)) out.add(r);
        return out;
    }

    // A song's lyrics (its optional last column) as {start_ms, text} pairs; none for an unknown song or one without.
    List<String[]> lyrics(String songId) {
        String[] song = get("song", songId);
        List<String[]> out = new ArrayList<>();
        if (song != null && song.length > 5) for (String line : song[5].split("\\|")) out.add(line.split(":", 2));
        return out;
    }

    TreeSet<String> genres() {
        TreeSet<String> set = new TreeSet<>();
        for (String[] album : all("album").values()) set.add(album[4]);
        return set;
    }

    static String json(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\');
            b.append(c);
        }
        return b.append('"').toString();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.merge(name, value, (a, b) -> a + "," + b);
        }
        return params;
    }

    static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
