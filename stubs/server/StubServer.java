/*
 * StubServer: a small stand-in for the app's own backend (the feed host), for runs and tests on this
 * machine. The app's real hosts can't be reached here; start the app with
 * -Dhindinews.server=http://127.0.0.1:<port> and every call it makes comes here.
 *
 * Usage: java stubs/server/StubServer.java <port> <dataDir>     (Java 17, no dependencies)
 *
 * Every answer is built from the data folder, read again on each request:
 *   config.json        the "config" settings object
 *   sections/*.json    one section each, in file-name order (the drawer and tabs)
 *   hashtags.json      the hashtag strip
 *   stories/*.json     one story each; "sectionID" puts it in a section, "breaking": true makes it breaking news
 *   cricket.json       the cricket matches feed
 *   states.json        the local-news chooser: {"states": [state with "subcategory" cities], "popular_city": [...]};
 *                      a city without feedURL gets its section feed here (stories whose "sectionID" is the city)
 *   epaper/            the e-paper: index.html and the PDF files it links to
 * In any string, "{base}" becomes this server's address as the client reached it, so the feed URLs in
 * the config point back here.
 *
 * Endpoints (GET), all under /mobile/api/android/:
 *   config                   the app config: {"config", "sections": [[...]], "hashtags"}
 *   home[/...]               the home feed: a top block of the latest stories, then one block per section
 *   section/<sectionID>      a section's stories
 *   story/<itemId>           one story (also /mobi-feed/mobileStory.php?mid=<itemId>)
 *   search?q=&page=&count=   stories whose headline or summary contains q, one page
 *   newsTimeline[/...]       stories grouped by day, newest first
 *   cricket                  cricket.json
 *   states                   states.json, each city with its section feed URL
 * and outside it:
 *   /epaper/                 epaper/index.html (HTML)
 *   /epaper/<name>.pdf       a PDF of epaper/, sent as an attachment; one not there is 404
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class StubServer {

    static final String API = "/mobile/api/android/";
    static Path data;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java StubServer.java <port> <dataDir>");
            System.exit(2);
        }
        data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + data.toAbsolutePath());
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/epaper/")) {
                epaper(ex, path.substring("/epaper/".length()));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            body = route(path, query, base);
            if (body == null) {
                code = 404;
                body = obj("error", "not found: " + path);
            }
        } catch (Exception e) {
            code = 500;
            body = obj("error", String.valueOf(e));
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(code + " " + ex.getRequestURI());
    }

    static Object route(String path, Map<String, String> q, String base) throws IOException {
        if (path.equals("/mobi-feed/mobileStory.php")) {
            return story(q.get("mid"), base);
        }
        if (!path.startsWith(API)) {
            return null;
        }
        String[] parts = path.substring(API.length()).split("/");
        String arg = parts.length > 1 ? parts[1] : null;
        switch (parts[0]) {
            case "config": return obj("config", read("config.json", base), "sections", List.of(sections(base)), "hashtags", read("hashtags.json", base));
            case "home": return home(base);
            case "section": return section(arg, base);
            case "story": return story(arg, base);
            case "search": return search(q.getOrDefault("q", ""), num(q.get("page"), 1), num(q.get("count"), 20), base);
            case "newsTimeline": return timeline(base);
            case "cricket": return read("cricket.json", base);
            case "states": return states(base);
            default: return null;
        }
    }

    static Object home(String base) throws IOException {
        List<Map<String, Object>> stories = stories(base);
        List<Object> blocks = new ArrayList<>();
        blocks.add(obj("blockName", "", "blockItems", stories.subList(0, Math.min(5, stories.size()))));
        for (Map<String, Object> s : sections(base)) {
            if (Boolean.TRUE.equals(s.get("isHomeFeedURL")) || Boolean.TRUE.equals(s.get("isWebBasedSection"))) {
                continue;
            }
            blocks.add(obj("blockName", s.get("displayName"), "sectionID", s.get("sectionID"), "feedURL", s.get("feedURL"),
                    "blockItems", inSection(stories, s.get("sectionID"))));
        }
        List<Object> breaking = new ArrayList<>();
        for (Map<String, Object> story : stories) {
            if (Boolean.TRUE.equals(story.get("breaking"))) {
                breaking.add(story);
            }
        }
        return obj("content", obj("sectionName", "home", "sectionItems", blocks, "breakingItems", breaking));
    }

    static Object section(String id, String base) throws IOException {
        List<Map<String, Object>> all = new ArrayList<>(sections(base));
        all.addAll(cities(base));
        for (Map<String, Object> s : all) {
            if (String.valueOf(s.get("sectionID")).equalsIgnoreCase(id)) {
                List<Map<String, Object>> items = inSection(stories(base), id);
                return obj("content", obj("sectionName", s.get("displayName"), "sectionUrl", s.get("feedURL"),
                        "sectionItems", items, "totalResults", String.valueOf(items.size()), "itemsperpage", String.valueOf(items.size())));
            }
        }
        return null;
    }

    static Object story(String id, String base) throws IOException {
        for (Map<String, Object> story : stories(base)) {
            if (String.valueOf(story.get("itemId")).equals(id)) {
                return obj("content", obj("sectionName", story.get("sectionID"), "sectionItems", story));
            }
        }
        return null;
    }

    static Object search(String text, int page, int count, String base) throws IOException {
        String needle = text.toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> story : stories(base)) {
            String hay = (story.getOrDefault("headLine", "") + " " + story.getOrDefault("shortDescription", "")).toLowerCase();
            if (!needle.isBlank() && hay.contains(needle)) {
                found.add(story);
            }
        }
        int from = Math.min(found.size(), Math.max(0, (page - 1) * count));
        return obj("content", obj("sectionName", "search", "sectionItems", found.subList(from, Math.min(found.size(), from + count))));
    }

    static Object timeline(String base) throws IOException {
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> story : stories(base)) {
            String date = String.valueOf(story.getOrDefault("publishedDate", ""));
            byDay.computeIfAbsent(date.length() >= 10 ? date.substring(0, 10) : date, d -> new ArrayList<>()).add(story);
        }
        List<Object> items = new ArrayList<>();
        byDay.forEach((day, list) -> items.add(obj("date", day, "sectionItems", list)));
        return obj("content", obj("sectionName", "News timeline", "newsTimeline", 1, "item", items));
    }

    /** The sections in file-name order; a section without feedURL gets the home or section feed here. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sections(String base) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path file : files("sections")) {
            Map<String, Object> s = (Map<String, Object>) parse(file, base);
            if (!s.containsKey("feedURL")) {
                s.put("feedURL", Boolean.TRUE.equals(s.get("isHomeFeedURL")) ? base + API + "home" : base + API + "section/" + s.get("sectionID"));
            }
            list.add(s);
        }
        return list;
    }

    /** The chooser's states and popular cities; every city (and state) without feedURL gets its section feed. */
    @SuppressWarnings("unchecked")
    static Object states(String base) throws IOException {
        Map<String, Object> states = (Map<String, Object>) read("states.json", base);
        if (states == null) {
            return null;
        }
        List<Map<String, Object>> places = new ArrayList<>((List<Map<String, Object>>) states.getOrDefault("states", List.of()));
        for (Map<String, Object> state : List.copyOf(places)) {
            places.addAll((List<Map<String, Object>>) state.getOrDefault("subcategory", List.of()));
        }
        places.addAll((List<Map<String, Object>>) states.getOrDefault("popular_city", List.of()));
        for (Map<String, Object> place : places) {
            place.putIfAbsent("feedURL", base + API + "section/" + place.get("sectionID"));
        }
        return states;
    }

    /** Every state and city of states.json, as sections of their own. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cities(String base) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> states = (Map<String, Object>) states(base);
        if (states != null) {
            for (Map<String, Object> state : (List<Map<String, Object>>) states.getOrDefault("states", List.of())) {
                list.add(state);
                list.addAll((List<Map<String, Object>>) state.getOrDefault("subcategory", List.of()));
            }
            list.addAll((List<Map<String, Object>>) states.getOrDefault("popular_city", List.of()));
        }
        return list;
    }

    /** The e-paper page, and its PDFs as attachments (the app's downloader saves only those). */
    static void epaper(HttpExchange ex, String name) throws IOException {
        Path folder = data.resolve("epaper");
        Path file = folder.resolve(name.isEmpty() ? "index.html" : name).normalize();
        byte[] bytes;
        int code = 200;
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
            boolean pdf = file.getFileName().toString().endsWith(".pdf");
            ex.getResponseHeaders().set("Content-Type", pdf ? "application/pdf" : "text/html; charset=utf-8");
            if (pdf) {
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.getFileName() + "\"");
            }
        } else {
            code = 404;
            bytes = ("not found: " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(code + " " + ex.getRequestURI());
    }

    /** The stories, newest first, each with its detail feed URL on this server. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> stories(String base) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path file : files("stories")) {
            Map<String, Object> story = (Map<String, Object>) parse(file, base);
            story.putIfAbsent("contentType", "News");
            story.putIfAbsent("detailFeedURL", base + API + "story/" + story.get("itemId"));
            list.add(story);
        }
        list.sort((a, b) -> String.valueOf(b.get("publishedDate")).compareTo(String.valueOf(a.get("publishedDate"))));
        return list;
    }

    static List<Map<String, Object>> inSection(List<Map<String, Object>> stories, Object sectionId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> story : stories) {
            if (String.valueOf(story.get("sectionID")).equalsIgnoreCase(String.valueOf(sectionId))) {
                list.add(story);
            }
        }
        return list;
    }

    static List<Path> files(String dir) throws IOException {
        Path folder = data.resolve(dir);
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(folder)) {
            return s.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
    }

    static Object read(String name, String base) throws IOException {
        Path file = data.resolve(name);
        return Files.exists(file) ? parse(file, base) : null;
    }

    static Object parse(Path file, String base) throws IOException {
        return new Json(Files.readString(file).replace("{base}", base)).value();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Just enough JSON: objects, arrays, strings, numbers (kept as written), true, false, null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("expected } at " + (i - 1));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("expected ] at " + (i - 1));
                return l;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            return new Num(s.substring(start, i));
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
            return b.toString();
        }

        void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        record Num(String text) {
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        static void write(Object v, StringBuilder b) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(l.get(k), b);
                }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (v instanceof Num n) {
                b.append(n.text());
            } else {
                b.append(v);
            }
        }
    }
}
