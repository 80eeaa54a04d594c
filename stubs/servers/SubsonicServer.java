// Stand-in for a Subsonic server: the REST API (rest/<method>, f=json) on 127.0.0.1 at the given port (0 = any free
// one), answered from library.tsv and from the request; u with t = md5(password + s) or p is checked on every call,
// and getLicense answers that there is no valid licence. Stars and playlist edits live in memory.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class SubsonicServer {
    private final LibraryData data = new LibraryData();
    private final Set<String> starred = new HashSet<>();
    private final HttpServer server;
    private int nextPlaylist = 100;

    public SubsonicServer(int port) throws java.io.IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rest/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // The account's password, as the server's administrator changes it.
    public synchronized void setPassword(String password) {
        data.password = password;
    }

    private static String ok(String body) {
        return "{\"subsonic-response\":{\"status\":\"ok\",\"version\":\"1.16.1\"" + (body.isEmpty() ? "" : "," + body) + "}}";
    }

    private static String failed(int code, String message) {
        return "{\"subsonic-response\":{\"status\":\"failed\",\"version\":\"1.16.1\",\"error\":{\"code\":" + code
                + ",\"message\":" + LibraryData.json(message) + "}}}";
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> q = LibraryData.query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestURI().getPath().substring("/rest/".length()).replace(".view", "");
        String body;
        try {
            String authError = authenticate(q);
            body = authError != null ? authError : answer(method, q);
        } catch (RuntimeException e) {
            body = failed(0, String.valueOf(e));
        }
        // The answer is always JSON, whatever f says, whereas a Subsonic server answers in XML
        // when f is absent.
        LibraryData.reply(exchange, 200, body);
    }

    private String authenticate(Map<String, String> q) throws java.io.IOException {
        String user = q.get("u"), token = q.get("t"), salt = q.get("s"), pass = q.get("p");
        if (user == null || ((token == null || salt == null) && pass == null)) return failed(10, "Required parameter is missing.");
        boolean match;
        if (token != null && salt != null) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest((data.password + salt).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
                match = hex.toString().equals(token);
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        } else {
            // The plain password is compared as sent. Subsonic also accepts the password
            // hex-encoded after an enc: prefix, which fails here.
            match = pass.equals(data.password);
        }
        return user.equals(data.user) && match ? null : failed(40, "Wrong username or password.");
    }

    private String answer(String method, Map<String, String> q) {
        String id = q.get("id");
        switch (method) {
            case "ping":
                return ok("");
            case "getLicense":
                return ok("\"license\":{\"valid\":false}");
            case "getAlbumList2":
                return ok("\"albumList2\":{\"album\":" + list(albumList(q), this::album) + "}");
            case "getArtists": {
                List<String> index = new ArrayList<>();
                for (String[] artist : data.all("artist").values()) {
                    // Each artist gets its own index entry, so artists sharing an initial repeat
                    // that name, whereas Subsonic groups them under one entry.
                    index.add("{\"name\":" + LibraryData.json(artist[1].substring(0, 1).toUpperCase()) + ",\"artist\":[" + artist(artist) + "]}");
                }
                return ok("\"artists\":{\"index\":[" + String.join(",", index) + "]}");
            }
            case "getArtist": {
                String[] artist = data.get("artist", id);
                if (artist == null) return failed(70, "Artist not found.");
                String json = artist(artist);
                return ok("\"artist\":" + json.substring(0, json.length() - 1) + ",\"album\":"
                        + list(data.where("album", 2, id), this::album) + "}");
            }
            case "getAlbum": {
                String[] album = data.get("album", id);
                if (album == null) return failed(70, "Album not found.");
                String json = album(album);
                return ok("\"album\":" + json.substring(0, json.length() - 1) + ",\"song\":"
                        + list(data.where("song", 2, id), this::song) + "}");
            }
            case "getSong": {
                String[] song = data.get("song", id);
                return song == null ? failed(70, "Song not found.") : ok("\"song\":" + song(song));
            }
            case "getGenres": {
                List<String> genres = new ArrayList<>();
                for (String genre : data.genres()) {
                    genres.add("{\"value\":" + LibraryData.json(genre) + ",\"songCount\":" + songsOfGenre(genre).size()
                            + ",\"albumCount\":" + data.where("album", 4, genre).size() + "}");
                }
                return ok("\"genres\":{\"genre\":[" + String.join(",", genres) + "]}");
            }
            case "getSongsByGenre":
                // count and offset are ignored, so every song of the genre comes back.
                return ok("\"songsByGenre\":{\"song\":" + list(songsOfGenre(q.get("genre")), this::song) + "}");
            case "getRandomSongs":
                // Songs come back in library order, not at random, and the genre, fromYear and
                // toYear filters are ignored.
                return ok("\"randomSongs\":{\"song\":" + list(limit(new ArrayList<>(data.all("song").values()), q), this::song) + "}");
            case "getStarred2": {
                List<String[]> songs = new ArrayList<>();
                for (String songId : starred) if (data.get("song", songId) != null) songs.add(data.get("song", songId));
                return ok("\"starred2\":{\"song\":" + list(songs, this::song) + "}");
            }
            case "star":
            case "unstar":
                // Only id is read, and albumId and artistId are ignored. Any id is kept, even one
                // that names no song, and getStarred2 lists only songs.
                if (id != null) for (String one : id.split(",")) {
                    if (method.equals("star")) starred.add(one); else starred.remove(one);
                }
                return ok("");
            case "getPlaylists":
                return ok("\"playlists\":{\"playlist\":" + list(new ArrayList<>(data.all("playlist").values()), this::playlist) + "}");
            case "getPlaylist": {
                String[] playlist = data.get("playlist", id);
                return playlist == null ? failed(70, "Playlist not found.") : ok("\"playlist\":" + playlistWithSongs(playlist));
            }
            case "createPlaylist": {
                String newId = "pl" + nextPlaylist++;
                // playlistId, which Subsonic uses to replace an existing playlist's songs, is
                // ignored here, and a new playlist is always made.
                String[] playlist = {newId, q.getOrDefault("name", ""), q.getOrDefault("songId", "")};
                data.all("playlist").put(newId, playlist);
                return ok("\"playlist\":" + playlistWithSongs(playlist));
            }
            case "updatePlaylist": {
                String[] playlist = data.get("playlist", q.get("playlistId"));
                if (playlist == null) return failed(70, "Playlist not found.");
                if (q.get("name") != null) playlist[1] = q.get("name");
                List<String> songs = new ArrayList<>(songIds(playlist));
                if (q.get("songIndexToRemove") != null) {
                    Integer[] indexes = Arrays.stream(q.get("songIndexToRemove").split(",")).map(Integer::valueOf).sorted((a, b) -> b - a).toArray(Integer[]::new);
                    for (int index : indexes) if (index < songs.size()) songs.remove(index);
                }
                if (q.get("songIdToAdd") != null) songs.addAll(Arrays.asList(q.get("songIdToAdd").split(",")));
                playlist[2] = String.join(",", songs);
                return ok("\"playlist\":" + playlistWithSongs(playlist));
            }
            case "deletePlaylist":
                return data.all("playlist").remove(id) == null ? failed(70, "Playlist not found.") : ok("");
            case "getLyricsBySongId": {
                if (data.get("song", id) == null) return failed(70, "Song not found.");
                List<String> lines = new ArrayList<>();
                for (String[] line : data.lyrics(id)) lines.add("{\"start\":" + line[0] + ",\"value\":" + LibraryData.json(line[1]) + "}");
                return ok("\"lyricsList\":{\"structuredLyrics\":" + (lines.isEmpty() ? "[]"
                        : "[{\"lang\":\"und\",\"synced\":true,\"line\":[" + String.join(",", lines) + "]}]") + "}");
            }
            case "search3": {
                // artistCount, albumCount, songCount and their offsets are ignored, so every match
                // is returned.
                String text = q.getOrDefault("query", "").replace("\"", "").toLowerCase();
                Function<String[], Boolean> match = r -> r[1].toLowerCase().contains(text);
                return ok("\"searchResult3\":{\"artist\":" + list(filter("artist", match), this::artist)
                        + ",\"album\":" + list(filter("album", match), this::album)
                        + ",\"song\":" + list(filter("song", match), this::song) + "}");
            }
            default:
                return failed(0, "Unknown method " + method);
        }
    }

    private List<String[]> filter(String kind, Function<String[], Boolean> match) {
        List<String[]> out = new ArrayList<>();
        for (String[] r : data.all(kind).values()) if (match.apply(r)) out.add(r);
        return out;
    }

    private List<String[]> albumList(Map<String, String> q) {
        List<String[]> albums = new ArrayList<>(data.all("album").values());
        // A missing or other type, such as random, keeps library order, and offset is ignored.
        // Subsonic requires type, and newest there means most recently added rather than latest
        // year.
        switch (q.getOrDefault("type", "")) {
            case "alphabeticalByName": albums.sort((a, b) -> a[1].compareToIgnoreCase(b[1])); break;
            case "newest": albums.sort((a, b) -> b[3].compareTo(a[3])); break;
            case "byGenre": albums = data.where("album", 4, q.getOrDefault("genre", "")); break;
            default: break;
        }
        return limit(albums, q);
    }

    private static List<String[]> limit(List<String[]> list, Map<String, String> q) {
        // The default is 500 with no upper cap, whereas Subsonic's default for these calls is 10
        // and its maximum is 500.
        int size = Integer.parseInt(q.getOrDefault("size", "500"));
        return list.subList(0, Math.min(size, list.size()));
    }

    private List<String[]> songsOfGenre(String genre) {
        List<String[]> songs = new ArrayList<>();
        for (String[] album : data.where("album", 4, genre == null ? "" : genre)) songs.addAll(data.where("song", 2, album[0]));
        return songs;
    }

    private List<String> songIds(String[] playlist) {
        return playlist.length < 3 || playlist[2].isEmpty() ? new ArrayList<>() : Arrays.asList(playlist[2].split(","));
    }

    private static String list(List<String[]> rows, Function<String[], String> toJson) {
        List<String> items = new ArrayList<>();
        for (String[] r : rows) items.add(toJson.apply(r));
        return "[" + String.join(",", items) + "]";
    }

    private String artist(String[] a) {
        return "{\"id\":" + LibraryData.json(a[0]) + ",\"name\":" + LibraryData.json(a[1]) + ",\"coverArt\":" + LibraryData.json(a[0])
                + ",\"albumCount\":" + data.where("album", 2, a[0]).size() + "}";
    }

    private String album(String[] a) {
        List<String[]> songs = data.where("song", 2, a[0]);
        int duration = 0;
        for (String[] s : songs) duration += Integer.parseInt(s[4]);
        return "{\"id\":" + LibraryData.json(a[0]) + ",\"name\":" + LibraryData.json(a[1]) + ",\"artist\":" + LibraryData.json(data.get("artist", a[2])[1])
                + ",\"artistId\":" + LibraryData.json(a[2]) + ",\"coverArt\":" + LibraryData.json(a[0]) + ",\"songCount\":" + songs.size()
                + ",\"duration\":" + duration + ",\"year\":" + a[3] + ",\"genre\":" + LibraryData.json(a[4]) + "}";
    }

    private String song(String[] s) {
        String[] album = data.get("album", s[2]);
        // The content type and suffix are fixed, and a starred song always shows the same fixed
        // starred time rather than when it was starred.
        return "{\"id\":" + LibraryData.json(s[0]) + ",\"parent\":" + LibraryData.json(s[2]) + ",\"title\":" + LibraryData.json(s[1])
                + ",\"album\":" + LibraryData.json(album[1]) + ",\"artist\":" + LibraryData.json(data.get("artist", album[2])[1])
                + ",\"track\":" + s[3] + ",\"year\":" + album[3] + ",\"genre\":" + LibraryData.json(album[4]) + ",\"coverArt\":" + LibraryData.json(album[0])
                + ",\"type\":\"music\",\"contentType\":\"audio/mpeg\",\"suffix\":\"mp3\",\"duration\":" + s[4] + ",\"albumId\":" + LibraryData.json(album[0])
                + ",\"artistId\":" + LibraryData.json(album[2]) + (starred.contains(s[0]) ? ",\"starred\":\"2024-01-01T00:00:00Z\"" : "") + "}";
    }

    private String playlist(String[] p) {
        return "{\"id\":" + LibraryData.json(p[0]) + ",\"name\":" + LibraryData.json(p[1]) + ",\"owner\":" + LibraryData.json(data.user)
                + ",\"songCount\":" + songIds(p).size() + "}";
    }

    private String playlistWithSongs(String[] p) {
        List<String[]> songs = new ArrayList<>();
        for (String songId : songIds(p)) if (data.get("song", songId) != null) songs.add(data.get("song", songId));
        String json = playlist(p);
        return json.substring(0, json.length() - 1) + ",\"entry\":" + list(songs, this::song) + "}";
    }
}
