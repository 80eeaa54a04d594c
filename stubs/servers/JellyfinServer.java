// Stand-in for a Jellyfin server: Users/AuthenticateByName, Items, Items/{id}, Artists, MusicGenres, Audio/{id}/Lyrics on
// 127.0.0.1 at the given port (0 = any free one), answered from library.tsv and from the
// request. A login with the right user and password gets an access token; every other call needs it (Token="..." in the
// Authorization header), or it gets 401. Item ids are UUIDs made from the library's ids, written without dashes.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JellyfinServer {
    private static final Pattern TOKEN = Pattern.compile("Token=\"([^\"]*)\"");
    private final LibraryData data = new LibraryData();
    private final Set<String> tokens = new HashSet<>();
    private final HttpServer server;

    public JellyfinServer(int port) throws java.io.IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static String uuid(String id) {
        return UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> q = LibraryData.query(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any HTTP method is accepted here, whereas Jellyfin accepts only POST for this login.
        if (path.equals("/Users/AuthenticateByName")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (auth == null || !auth.contains("DeviceId=")) {
                LibraryData.reply(exchange, 400, "");
            } else if (body.contains("\"Username\":" + LibraryData.json(data.user)) && body.contains("\"Pw\":" + LibraryData.json(data.password))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                LibraryData.reply(exchange, 200, "{\"User\":{\"Id\":\"" + uuid(data.user) + "\",\"Name\":" + LibraryData.json(data.user)
                        + "},\"AccessToken\":\"" + token + "\",\"ServerId\":\"" + uuid("server") + "\"}");
            } else {
                LibraryData.reply(exchange, 401, "");
            }
            return;
        }
        // Only the Token in the Authorization header is read, whereas Jellyfin also accepts an
        // X-Emby-Token header or an api_key query parameter.
        Matcher matcher = TOKEN.matcher(auth == null ? "" : auth);
        if (!matcher.find() || !tokens.contains(matcher.group(1))) {
            LibraryData.reply(exchange, 401, "");
            return;
        }
        String[] parts = path.split("/");
        if (path.equals("/Items")) {
            LibraryData.reply(exchange, 200, page(items(q)));
        } else if (path.equals("/Artists")) {
            // Query parameters such as searchTerm, sorting and paging are ignored here, and
            // likewise for genres.
            LibraryData.reply(exchange, 200, page(rows("artist")));
        } else if (path.equals("/MusicGenres")) {
            List<String[]> genres = new ArrayList<>();
            for (String genre : data.genres()) genres.add(new String[] {"genre", "g:" + genre, genre});
            LibraryData.reply(exchange, 200, page(genres));
        } else if (parts.length == 3 && parts[1].equals("Items") && find(parts[2]) != null) {
            LibraryData.reply(exchange, 200, item(find(parts[2])));
        } else if (parts.length == 4 && parts[1].equals("Audio") && parts[3].equals("Lyrics") && find(parts[2]) != null
                && !data.lyrics(find(parts[2])[1]).isEmpty()) {
            // Start in ticks of 100 ns; a song without lyrics is not found (404), as on the server.
            List<String> lines = new ArrayList<>();
            for (String[] line : data.lyrics(find(parts[2])[1])) {
                lines.add("{\"Text\":" + LibraryData.json(line[1]) + ",\"Start\":" + Long.parseLong(line[0]) * 10_000L + "}");
            }
            LibraryData.reply(exchange, 200, "{\"Metadata\":{},\"Lyrics\":[" + String.join(",", lines) + "]}");
        } else {
            LibraryData.reply(exchange, 404, "");
        }
    }

    // Rows as {kind, id, columns...}.
    private List<String[]> rows(String kind) {
        List<String[]> out = new ArrayList<>();
        for (String[] r : data.all(kind).values()) out.add(prepend(kind, r));
        return out;
    }

    private static String[] prepend(String kind, String[] r) {
        String[] out = new String[r.length + 1];
        out[0] = kind;
        System.arraycopy(r, 0, out, 1, r.length);
        return out;
    }

    private String[] find(String uuid) {
        String plain = uuid.replace("-", "");
        for (String kind : new String[] {"artist", "album", "song", "playlist"}) {
            for (String[] r : data.all(kind).values()) if (uuid(r[0]).equals(plain)) return prepend(kind, r);
        }
        for (String genre : data.genres()) if (uuid("g:" + genre).equals(plain)) return new String[] {"genre", "g:" + genre, genre};
        return null;
    }

    private List<String[]> items(Map<String, String> q) {
        // Parameter names match case-sensitively, unlike Jellyfin's case-insensitive query
        // binding. startIndex and limit are never applied, so TotalRecordCount always equals the
        // number of items returned.
        String types = q.getOrDefault("includeItemTypes", "");
        List<String[]> out = new ArrayList<>();
        String[] parent = q.get("parentId") == null ? null : find(q.get("parentId"));
        String[] artist = q.get("artistIds") == null ? null : find(q.get("artistIds"));
        String[] genre = q.get("genreIds") == null ? null : find(q.get("genreIds"));
        if (parent != null && parent[0].equals("genre")) {
            // A genre's children: its albums and their songs.
            for (String[] a : data.where("album", 4, parent[2])) out.add(prepend("album", a));
            for (String[] a : data.where("album", 4, parent[2])) for (String[] s : data.where("song", 2, a[0])) out.add(prepend("song", s));
        } else if (parent != null && parent[0].equals("album")) {
            for (String[] s : data.where("song", 2, parent[1])) out.add(prepend("song", s));
        } else if (parent != null && parent[0].equals("playlist")) {
            for (String id : parent[3].split(",")) if (data.get("song", id) != null) out.add(prepend("song", data.get("song", id)));
        } else if (artist != null) {
            for (String[] a : data.where("album", 2, artist[1])) out.add(prepend("album", a));
        } else if (genre != null) {
            for (String[] a : data.where("album", 4, genre[2])) out.add(prepend("album", a));
        } else {
            // Every item of the requested types (comma-separated).
            for (String type : types.split(",")) {
                String kind = type.equals("MusicArtist") ? "artist" : type.equals("MusicAlbum") ? "album" : type.equals("Playlist") ? "playlist"
                        : type.equals("Audio") ? "song" : null;
                if (kind != null) out.addAll(rows(kind));
            }
        }
        String term = q.get("searchTerm");
        if (term != null) out.removeIf(r -> !r[2].toLowerCase().contains(term.toLowerCase()));
        // Only a sortBy of exactly SortName sorts the items. A list such as SortName,Name leaves
        // library order, and Descending then reverses that order.
        if ("SortName".equals(q.get("sortBy"))) out.sort((a, b) -> a[2].compareToIgnoreCase(b[2]));
        if ("Descending".equals(q.get("sortOrder"))) java.util.Collections.reverse(out);
        return out;
    }

    private String page(List<String[]> rows) {
        List<String> items = new ArrayList<>();
        for (String[] r : rows) items.add(item(r));
        return "{\"Items\":[" + String.join(",", items) + "],\"TotalRecordCount\":" + rows.size() + "}";
    }

    private String item(String[] r) {
        StringBuilder b = new StringBuilder("{\"Id\":\"" + uuid(r[1]) + "\",\"Name\":" + LibraryData.json(r[2]));
        switch (r[0]) {
            case "artist": b.append(",\"Type\":\"MusicArtist\""); break;
            case "genre": b.append(",\"Type\":\"MusicGenre\""); break;
            case "playlist": b.append(",\"Type\":\"Playlist\""); break;
            case "album":
                b.append(",\"Type\":\"MusicAlbum\",\"AlbumArtist\":").append(LibraryData.json(data.get("artist", r[3])[1]))
                        .append(",\"ProductionYear\":").append(r[4]);
                break;
            default: {
                String[] album = data.get("album", r[3]);
                b.append(",\"Type\":\"Audio\",\"Album\":").append(LibraryData.json(album[1])).append(",\"AlbumArtist\":")
                        .append(LibraryData.json(data.get("artist", album[2])[1])).append(",\"ProductionYear\":").append(album[3])
                        .append(",\"IndexNumber\":").append(r[4]).append(",\"RunTimeTicks\":").append(Long.parseLong(r[5]) * 10_000_000L);
            }
        }
        return b.append('}').toString();
    }
}
