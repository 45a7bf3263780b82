/*
 * StubServer: a small stand-in for the app's own backend (the feed host), for runs and tests on this
 * machine. The app's real hosts can't be reached here; start the app with
 * -Dhindinews.server=http://127.0.0.1:<port> and every call it makes comes here.
 *
 * Usage: java stubs/server/StubServer.java <port> <dataDir>     (Java 17, no dependencies)
 *
 * Every answer is built from the data folder, read again on each request:
 *   config.json        the "config" settings object
 *   sections/*.json    one section each, in file-name order (the drawer and tabs); a "subcategory" entry's
 *                      stories are those with its "sectionID" as their "subSectionID"; a home block of a
 *                      section with "section_type" (web, external) links to its "url" instead of a feed;
 *                      a "news_brief" section holds the stories that have a "bulletin_summary"; a "photo"
 *                      section the stories with "photos" (each with its "totalImages"), a "video" section
 *                      the videos; a "fever" section's feed is the fever feed
 *   hashtags.json      the hashtag strip
 *   stories/*.json     one story each; "sectionID" puts it in a section, "breaking": true makes it breaking news;
 *                      a photo story's detail lists its "photos"; "newsTimeline" in a story's detail says it has
 *                      a news timeline; its "tags" are the topic tags it is listed under
 *   videos/*.json      one video each ("videoScript" is its player embed), listed by "video" sections
 *   fever.json         the fever feed's cities, each with its "Program" list (its tracks are SoundCloud's, not here)
 *   audio/*            articles' audio files, served as they are
 *   cricket.json       the cricket matches feed
 *   polls.json         the older version's polls and quizzes
 *   banner.json        the event banner of the older screens: "EventLogo" and "EventURL" of each event
 *   images/*           the pictures the stories' "thumbImage"/"mediumRes" name
 *   states.json        the local-news chooser: {"states": [state with "subcategory" cities], "popular_city": [...]};
 *                      a city without feedURL gets its section feed here (stories whose "sectionID" is the city)
 *   epaper/            the e-paper: index.html and the PDF files it links to
 * In any string, "{base}" becomes this server's address as the client reached it, so the feed URLs in
 * the config point back here.
 *
 * Endpoints (GET), all under /mobile/api/android/:
 *   config                   the app config: {"config", "sections": [[...]], "hashtags"}
 *   home[/...]               the home feed: a top block of the latest stories, then one block per section
 *   section/<sectionID>[/<subSectionID>]   a section's (or subsection's) stories
 *   story/<itemId>           one story or video (also /mobi-feed/mobileStory.php?mid=<itemId>)
 *   search?q=&page=&count=   stories whose headline or summary contains q, one page (with totalResults)
 *   newsTimeline[/...]       stories grouped by day, newest first
 *   fever                    the fever feed: {"content": {"sectionName", "sectionItems": fever.json}}
 *   cricket                  cricket.json
 *   audio/<file>             an article's audio (audio/wav) from data/audio, for the audio-story player
 *   states                   states.json, each city with its section feed URL
 *   tags/<tag>/v16           the stories whose "tags" hold <tag> ("-" stands for a space): {"content": {"tagItems"}}
 *   rfu?storyId=             "read further": the latest stories other than storyId, at most count
 *   similar?storyId=         the other stories of storyId's section, at most count
 *                            (both as a list of related-news items: nid, title, field_url, field_image, ...)
 *   poll/<nid>, quiz/<nid>   the older version's poll and quiz from polls.json (see Polls; votes and answers
 *                            are POSTed to /createpoll and /site/quiz)
 * Outside it (the older screens' feeds, the e-paper):
 *   /images/<file>                       a picture of the data folder's images/
 *   /mobi-feed/mobileEventbanner.php     the event banner: {"sections": [[{"EventLogo", "EventURL"}]]}
 *   /mobi-feed/mobileReturnurl.php?newsid=<itemId>   a story's web address for the older share screen
 *   /epaper/                 epaper/index.html (HTML)
 *   /epaper/<name>.pdf       a PDF of epaper/, sent as an attachment; one not there is 404
 *
 * The push server (push1.news.example), POST with JSON bodies, under /device/, from push.json
 * ({"accounts": [{"username", "password"}], "expiresInSeconds", "readMarkingTime"}):
 *   accessKey                {username, password} -> {accessKey, expiresInSeconds}; other pairs get 401
 *   register                 device info + token [+ oldToken], header accessKey -> {deviceId, readMarkingTime};
 *                            a device that sends its old token keeps its id
 *   categories               {deviceId, categories}: keeps the device's push categories; an unknown device gets 404
 *   notification/received    {deviceId, notificationId, event}: a receipt report
 *   notification/opened      the same, for an opened notification
 *   unregister, nodes, nodes/subscribe, nodes/unsubscribe   {deviceId[, nodes]}: the older push settings
 *                            page's calls on the device's topics (see Push.nodes)
 * Every call but accessKey needs an access key it issued and not yet expired (else 401). What a run
 * must read back is printed to stdout as a line starting with "PUSH ".
 *
 * Sign-in (POST, JSON bodies, under /sso/, the paths of the config's "MobileSSO" block and its
 * "securedSocialLogin", "updateProfile" and "logout"): see Sso below. It keeps its users in memory
 * while it runs, issues each OTP (written to this log as "OTP <email or number> <code>"), checks it,
 * registers users, checks and resets passwords, updates profiles, logs out and answers a social login.
 * Errors are answers with "success": false and a "message": {"text"}, as the app reads them.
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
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
        if (ex.getRequestURI().getPath().startsWith(Sso.PATH)) {
            Sso.handle(ex);
            return;
        }
        int code = 200;
        Object body;
        try {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            if (path.startsWith("/epaper/")) {
                epaper(ex, path.substring("/epaper/".length()));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            body = path.startsWith(Push.PATH) ? Push.handle(path, ex)
                    : Polls.owns(path) ? Polls.handle(path, ex, base) : route(path, query, base);
            if (body == null) {
                code = 404;
                body = obj("error", "not found: " + path);
            }
        } catch (Refused e) {
            code = e.code;
            body = obj("error", e.getMessage());
        } catch (Exception e) {
            code = 500;
            body = obj("error", String.valueOf(e));
        }
        boolean audio = body instanceof byte[];
        byte[] bytes = audio ? (byte[]) body : Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", audio ? "audio/wav" : "application/json; charset=utf-8");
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
        if (path.equals("/mobi-feed/mobileReturnurl.php")) {
            return storyUrl(q.get("newsid"), base);
        }
        if (path.equals("/mobi-feed/mobileEventbanner.php")) {
            Object events = read("banner.json", base);
            return events == null ? null : obj("sections", List.of(events));
        }
        if (!path.startsWith(API)) {
            return null;
        }
        String[] parts = path.substring(API.length()).split("/");
        String arg = parts.length > 1 ? parts[1] : null;
        switch (parts[0]) {
            case "config": return obj("config", read("config.json", base), "sections", List.of(sections(base)), "hashtags", read("hashtags.json", base));
            case "home": return home(base);
            case "section": return parts.length > 2 ? subSection(arg, parts[2], base) : section(arg, base);
            case "story": return story(arg, base);
            case "search": return search(q.getOrDefault("q", ""), num(q.get("page"), 1), num(q.get("count"), 20), base);
            case "newsTimeline": return timeline(base);
            case "fever": return fever(base);
            case "cricket": return read("cricket.json", base);
            case "audio": return audio(arg);
            case "states": return states(base);
            case "tags": return tag(arg, base);
            case "rfu": return related(q.get("storyId"), false, num(q.get("count"), 40), base);
            case "similar": return related(q.get("storyId"), true, num(q.get("count"), 40), base);
            default: return null;
        }
    }

    /** A picture of the data folder's images/, or 404. */
    static void image(HttpExchange ex, String name) throws IOException {
        Path file = data.resolve("images").resolve(name).normalize();
        boolean found = file.startsWith(data.resolve("images")) && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println((found ? 200 : 404) + " " + ex.getRequestURI());
    }

    static Object home(String base) throws IOException {
        List<Map<String, Object>> stories = stories(base);
        List<Object> blocks = new ArrayList<>();
        blocks.add(obj("blockName", "", "blockItems", stories.subList(0, Math.min(5, stories.size()))));
        for (Map<String, Object> s : sections(base)) {
            boolean link = s.containsKey("section_type");
            if (Boolean.TRUE.equals(s.get("isHomeFeedURL")) || Boolean.TRUE.equals(s.get("isWebBasedSection")) && !link) {
                continue;
            }
            Map<String, Object> block = obj("blockName", s.get("displayName"), "sectionID", s.get("sectionID"),
                    "blockItems", storiesOf(s, stories, base));
            for (String key : link ? List.of("section_type", "url", "webType") : List.of("feedURL", "webType")) {
                if (s.containsKey(key)) {
                    block.put(key, s.get(key));
                }
            }
            blocks.add(block);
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
                List<Map<String, Object>> items = storiesOf(s, stories(base), base);
                return obj("content", obj("sectionName", s.get("displayName"), "sectionUrl", s.get("feedURL"),
                        "sectionItems", items, "totalResults", String.valueOf(items.size()), "itemsperpage", String.valueOf(items.size())));
            }
        }
        return null;
    }

    static Object subSection(String id, String subId, String base) throws IOException {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> story : inSection(stories(base), id)) {
            if (subId.equalsIgnoreCase(String.valueOf(story.get("subSectionID")))) {
                items.add(story);
            }
        }
        return obj("content", obj("sectionName", subId, "sectionItems", items, "totalResults", String.valueOf(items.size()), "itemsperpage", String.valueOf(items.size())));
    }

    /** A story's detail; a photo story's "sectionItems" are its photos, each with the story's id and address. */
    @SuppressWarnings("unchecked")
    static Object story(String id, String base) throws IOException {
        List<Map<String, Object>> all = new ArrayList<>(stories(base));
        all.addAll(videos(base));
        for (Map<String, Object> story : all) {
            if (String.valueOf(story.get("itemId")).equals(id)) {
                Object items = story;
                if (story.get("photos") instanceof List<?> photos) {
                    for (Object photo : photos) {
                        ((Map<String, Object>) photo).putIfAbsent("itemId", story.get("itemId"));
                        ((Map<String, Object>) photo).putIfAbsent("websiteURL", story.get("websiteURL"));
                    }
                    items = photos;
                }
                Map<String, Object> content = obj("sectionName", story.get("sectionID"), "sectionItems", items);
                if (story.containsKey("newsTimeline")) {
                    content.put("newsTimeline", story.get("newsTimeline"));
                }
                return obj("content", content);
            }
        }
        return null;
    }

    /** A story's web address, as the older share screen reads it: {"sections": [[{"storyurl"}]]}. */
    static Object storyUrl(String id, String base) throws IOException {
        for (Map<String, Object> story : stories(base)) {
            if (String.valueOf(story.get("itemId")).equals(id)) {
                return obj("sections", List.of(List.of(obj("storyurl", story.get("websiteURL")))));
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
        return obj("content", obj("sectionName", "search", "sectionItems", found.subList(from, Math.min(found.size(), from + count)),
                "totalResults", String.valueOf(found.size()), "currentpage", String.valueOf(page), "itemsperpage", String.valueOf(count)));
    }

    static Object timeline(String base) throws IOException {
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> story : stories(base)) {
            String date = String.valueOf(story.getOrDefault("publishedDate", ""));
            story.putIfAbsent("type", "story");
            byDay.computeIfAbsent(date.length() >= 10 ? date.substring(0, 10) : date, d -> new ArrayList<>()).add(story);
        }
        List<Object> items = new ArrayList<>();
        byDay.forEach((day, list) -> items.add(obj("date", day, "sectionItems", list)));
        return obj("content", obj("sectionName", "News timeline", "newsTimeline", 1, "item", items));
    }

    /** The fever feed: its cities from fever.json, under the fever section's name. */
    static Object fever(String base) throws IOException {
        Object items = read("fever.json", base);
        if (items == null) {
            return null;
        }
        Object name = "fever";
        for (Map<String, Object> s : sections(base)) {
            if ("fever".equals(s.get("feedType"))) {
                name = s.get("displayName");
            }
        }
        return obj("content", obj("sectionName", name, "sectionUrl", base + API + "fever", "sectionItems", items));
    }

    /** An article's audio from data/audio, as it is stored; null (404) when there is none. */
    static Object audio(String file) throws IOException {
        Path audio = data.resolve("audio").resolve(String.valueOf(file));
        return Files.isRegularFile(audio) ? Files.readAllBytes(audio) : null;
    }

    static Object tag(String name, String base) throws IOException {
        String wanted = String.valueOf(name).replace('-', ' ');
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> story : stories(base)) {
            if (story.get("tags") instanceof List<?> tags) {
                for (Object t : tags) {
                    if (String.valueOf(t).equalsIgnoreCase(wanted)) {
                        items.add(story);
                        break;
                    }
                }
            }
        }
        return items.isEmpty() ? null : obj("content", obj("tagName", wanted, "tagUrl", base + API + "tags/" + name + "/v16", "tagItems", items));
    }

    /** Stories for "read further" (the latest) or similar stories (same section), without the story itself. */
    static Object related(String storyId, boolean sameSection, int count, String base) throws IOException {
        List<Map<String, Object>> all = stories(base);
        Map<String, Object> story = null;
        for (Map<String, Object> s : all) {
            if (String.valueOf(s.get("itemId")).equals(storyId)) {
                story = s;
            }
        }
        if (story == null) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> s : sameSection ? inSection(all, story.get("sectionID")) : all) {
            if (s != story && items.size() < count) {
                String type = String.valueOf(s.get("contentType"));
                items.add(obj("nid", s.get("itemId"), "title", s.get("headLine"),
                        "field_short_headline", List.of(obj("value", s.getOrDefault("shortDescription", ""))),
                        "field_url", List.of(obj("value", s.getOrDefault("websiteURL", ""))),
                        "type", type.equals("News") ? "story" : type,
                        "field_image", List.of(obj("h_s1", s.getOrDefault("thumbImage", ""))),
                        "detailFeedURL", s.get("detailFeedURL"), "publishDate", s.get("publishedDate")));
            }
        }
        return items;
    }

    /** The sections in file-name order; a section without feedURL gets the home, timeline or section feed here. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sections(String base) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path file : files("sections")) {
            Map<String, Object> s = (Map<String, Object>) parse(file, base);
            if (!s.containsKey("feedURL")) {
                s.put("feedURL", Boolean.TRUE.equals(s.get("isHomeFeedURL")) ? base + API + "home"
                        : "newstimeline".equals(s.get("feedType")) ? base + API + "newsTimeline"
                        : "fever".equals(s.get("feedType")) ? base + API + "fever"
                        : base + API + "section/" + s.get("sectionID"));
            }
            if (s.get("subcategory") instanceof List<?> subs) {
                for (Object sub : subs) {
                    ((Map<String, Object>) sub).putIfAbsent("feedURL", base + API + "section/" + s.get("sectionID") + "/" + ((Map<?, ?>) sub).get("sectionID"));
                }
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

    /**
     * A section's stories: those of its sectionID; for a news brief those with a "bulletin_summary", for a
     * photo section the photo stories (each with its number of photos), for a video section the videos.
     */
    static List<Map<String, Object>> storiesOf(Map<String, Object> section, List<Map<String, Object>> stories, String base) throws IOException {
        Object type = section.get("feedType");
        if ("video".equals(type)) {
            return videos(base);
        }
        if (!"news_brief".equals(type) && !"photo".equals(type)) {
            return inSection(stories, section.get("sectionID"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> story : stories) {
            if ("news_brief".equals(type) ? story.containsKey("bulletin_summary") : story.get("photos") instanceof List<?>) {
                if ("photo".equals(type)) {
                    story.put("totalImages", String.valueOf(((List<?>) story.get("photos")).size()));
                }
                list.add(story);
            }
        }
        return list;
    }

    /** The videos of data/videos, newest first, each with its detail feed. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> videos(String base) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path file : files("videos")) {
            Map<String, Object> video = (Map<String, Object>) parse(file, base);
            video.putIfAbsent("contentType", "AudioVideo");
            video.putIfAbsent("detailFeedURL", base + API + "story/" + video.get("itemId"));
            list.add(video);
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

    /**
     * The older polls and quizzes, from polls.json ({"polls": [...], "quizzes": [...]}, each with its "nid").
     * GET poll/<nid> and quiz/<nid> under the API answer {"response": [the poll or quiz]}, a poll's option
     * scores raised by the votes of this run. POST /createpoll {pollId, questionId (the option's index)}
     * counts a vote; POST /site/quiz {nid, question: [{nid, options: [chosen option, from 1]}]} keeps the
     * answers and scores them against the quiz's options of value 1. Both answer {status, message} and are
     * logged as "POLL <nid> <option>" and "QUIZ <nid> <score>/<questions>".
     */
    static final class Polls {
        static final Map<String, Integer> votes = new ConcurrentHashMap<>();
        static final List<Object> answers = new ArrayList<>();

        static boolean owns(String path) {
            return path.equals("/createpoll") || path.equals("/site/quiz")
                    || path.startsWith(API + "poll/") || path.startsWith(API + "quiz/");
        }

        @SuppressWarnings("unchecked")
        static synchronized Object handle(String path, HttpExchange ex, String base) throws IOException {
            Map<String, Object> all = (Map<String, Object>) read("polls.json", base);
            if (all == null) {
                return null;
            }
            if (ex.getRequestMethod().equals("GET")) {
                boolean poll = path.startsWith(API + "poll/");
                Map<String, Object> item = find(all.get(poll ? "polls" : "quizzes"), path.substring(path.lastIndexOf('/') + 1));
                if (item == null) {
                    return null;
                }
                if (poll) {
                    List<Object> options = (List<Object>) item.getOrDefault("options", List.of());
                    for (int i = 0; i < options.size(); i++) {
                        Map<String, Object> option = (Map<String, Object>) options.get(i);
                        int score = num(Sso.str(option.get("score")), 0) + votes.getOrDefault(Sso.str(item.get("nid")) + "/" + i, 0);
                        option.put("score", score);
                    }
                }
                return obj("response", List.of(item));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> in = text.isBlank() ? Map.of() : (Map<String, Object>) new Json(text).value();
            if (path.equals("/createpoll")) {
                Map<String, Object> poll = find(all.get("polls"), Sso.str(in.get("pollId")));
                int option = num(Sso.str(in.get("questionId")), -1);
                if (poll == null || option < 0 || option >= ((List<Object>) poll.getOrDefault("options", List.of())).size()) {
                    return obj("status", false, "message", "no such poll or option");
                }
                votes.merge(Sso.str(poll.get("nid")) + "/" + option, 1, Integer::sum);
                System.out.println("POLL " + Sso.str(poll.get("nid")) + " " + option);
                return obj("status", true, "message", "Thank you for your vote");
            }
            Map<String, Object> quiz = find(all.get("quizzes"), Sso.str(in.get("nid")));
            if (quiz == null) {
                System.out.println("QUIZ " + Sso.str(in.get("nid")) + " unknown");
                return obj("status", false, "message", "no such quiz");
            }
            answers.add(in);
            int right = 0;
            List<Object> questions = (List<Object>) quiz.getOrDefault("question", List.of());
            for (Object answer : (List<Object>) in.getOrDefault("question", List.of())) {
                Map<String, Object> a = (Map<String, Object>) answer;
                Map<String, Object> question = find(questions, Sso.str(a.get("nid")));
                List<Object> chosen = (List<Object>) a.getOrDefault("options", List.of());
                if (question == null || chosen.isEmpty()) {
                    continue;
                }
                int index = num(Sso.str(chosen.get(0)), 0) - 1;
                List<Object> options = (List<Object>) question.getOrDefault("options", List.of());
                if (index >= 0 && index < options.size()
                        && num(Sso.str(((Map<String, Object>) options.get(index)).get("value")), 0) == 1) {
                    right++;
                }
            }
            System.out.println("QUIZ " + Sso.str(quiz.get("nid")) + " " + right + "/" + questions.size());
            return obj("status", true, "message", "Your score: " + right + "/" + questions.size());
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> find(Object list, String nid) {
            if (list instanceof List<?> items) {
                for (Object item : items) {
                    if (Sso.str(((Map<String, Object>) item).get("nid")).equals(nid)) {
                        return (Map<String, Object>) item;
                    }
                }
            }
            return null;
        }
    }

    /** An answer with an error code and message. */
    static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The push server: access keys, devices and their categories, kept while the server runs. */
    static final class Push {
        static final String PATH = "/device/";
        static final Map<String, Long> keys = new ConcurrentHashMap<>();
        static final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
        static final AtomicInteger lastDevice = new AtomicInteger();

        @SuppressWarnings("unchecked")
        static synchronized Object handle(String path, HttpExchange ex) throws IOException, Refused {
            Map<String, Object> settings = (Map<String, Object>) read("push.json", "");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> in = text.isBlank() ? Map.of() : (Map<String, Object>) new Json(text).value();
            String call = path.substring(PATH.length());
            if (settings == null || !ex.getRequestMethod().equals("POST")) {
                return null;
            }
            if (call.equals("accessKey")) {
                for (Object account : (List<Object>) settings.getOrDefault("accounts", List.of())) {
                    Map<String, Object> a = (Map<String, Object>) account;
                    if (a.get("username").equals(in.get("username")) && a.get("password").equals(in.get("password"))) {
                        String key = UUID.randomUUID().toString();
                        Object seconds = settings.get("expiresInSeconds");
                        keys.put(key, System.currentTimeMillis() + 1000L * num(seconds instanceof Json.Num n ? n.text() : String.valueOf(seconds), 0));
                        return obj("accessKey", key, "expiresInSeconds", settings.get("expiresInSeconds"));
                    }
                }
                throw new Refused(401, "unknown username or password");
            }
            Long expiry = keys.get(String.valueOf(ex.getRequestHeaders().getFirst("accessKey")));
            if (expiry == null || expiry < System.currentTimeMillis()) {
                throw new Refused(401, "no valid access key");
            }
            if (call.equals("register")) {
                String token = String.valueOf(in.getOrDefault("token", ""));
                if (token.isBlank()) {
                    throw new Refused(400, "no token");
                }
                String id = null;
                for (Map<String, Object> device : devices.values()) {
                    if (device.get("token").equals(in.get("oldToken")) || device.get("token").equals(token)) {
                        id = (String) device.get("deviceId");
                    }
                }
                id = id != null ? id : "device-" + lastDevice.incrementAndGet();
                Map<String, Object> device = new LinkedHashMap<>(in);
                device.put("deviceId", id);
                devices.put(id, device);
                System.out.println("PUSH register deviceId=" + id + " token=" + token);
                return obj("deviceId", id, "readMarkingTime", settings.get("readMarkingTime"));
            }
            Map<String, Object> device = devices.get(String.valueOf(in.get("deviceId")));
            if (device == null) {
                throw new Refused(404, "unknown device: " + in.get("deviceId"));
            }
            if (call.equals("categories")) {
                device.put("categories", in.get("categories"));
                System.out.println("PUSH categories deviceId=" + device.get("deviceId") + " " + Json.write(in.get("categories")));
                return obj("deviceId", device.get("deviceId"), "categories", in.get("categories"));
            }
            if (call.equals("unregister") || call.startsWith("nodes")) {
                return nodes(call, in, device, (List<Object>) settings.getOrDefault("nodes", List.of()));
            }
            if (call.equals("notification/received") || call.equals("notification/opened")) {
                String event = call.substring("notification/".length());
                System.out.println("PUSH " + event + " notificationId=" + in.get("notificationId") + " deviceId=" + device.get("deviceId"));
                return obj("deviceId", device.get("deviceId"), "notificationId", in.get("notificationId"), "event", event);
            }
            return null;
        }

        /**
         * The older push settings page's calls: unregister forgets the device; nodes/subscribe and
         * nodes/unsubscribe change its topics among push.json's "nodes" (status 0 for a topic it lacks);
         * nodes answers {status, userNodes, allNodes}.
         */
        @SuppressWarnings("unchecked")
        static Object nodes(String call, Map<String, Object> in, Map<String, Object> device, List<Object> all) {
            if (call.equals("unregister")) {
                devices.remove(String.valueOf(device.get("deviceId")));
                System.out.println("PUSH unregister deviceId=" + device.get("deviceId"));
                return obj("status", 1);
            }
            List<Object> nodes = new ArrayList<>((List<Object>) device.getOrDefault("nodes", List.of()));
            if (call.equals("nodes")) {
                return obj("status", 1, "userNodes", nodes, "allNodes", all);
            }
            List<Object> asked = (List<Object>) in.getOrDefault("nodes", List.of());
            if (!all.containsAll(asked)) {
                return obj("status", 0);
            }
            if (call.equals("nodes/subscribe")) {
                asked.stream().filter(n -> !nodes.contains(n)).forEach(nodes::add);
            } else if (call.equals("nodes/unsubscribe")) {
                nodes.removeAll(asked);
            } else {
                return null;
            }
            device.put("nodes", nodes);
            System.out.println("PUSH nodes deviceId=" + device.get("deviceId") + " " + Json.write(nodes));
            return obj("status", 1);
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

    /**
     * The sign-in server. Users live in memory while the server runs; a user is found by e-mail
     * (lower case) or by mobile number (digits with the country code, "919876543210"). Each OTP is a
     * random six-digit code, logged as "OTP <email or number> <code>". A login, an OTP check or a
     * social login answers the user with an "authToken"; the calls that change a user (set or reset
     * the password, link a contact, update the profile, log out) name it in the "Authorization" header;
     * one that names no known token acts for the user who signed in last (the stub serves one device).
     */
    static final class Sso {
        static final String PATH = "/sso/";
        static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
        static final Map<String, String> otps = new LinkedHashMap<>();
        static final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
        static final java.util.Random random = new java.util.Random();
        static Map<String, Object> lastSession;

        static synchronized void handle(HttpExchange ex) throws IOException {
            Object body;
            try {
                String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, Object> in = raw.isBlank() ? new LinkedHashMap<>() : (Map<String, Object>) new Json(raw).value();
                Map<String, Object> session = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
                body = route(ex.getRequestURI().getPath().substring(PATH.length()), in, session != null ? session : lastSession);
            } catch (Exception e) {
                body = fail(String.valueOf(e));
            }
            byte[] bytes = Json.write(body == null ? fail("not found") : body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            System.out.println((body == null ? 404 : 200) + " POST " + ex.getRequestURI());
        }

        static Object route(String path, Map<String, Object> in, Map<String, Object> session) {
            String contact = contact(in);
            Map<String, Object> user = contact == null ? null : users.get(contact);
            switch (path) {
                case "v2/email/init":
                case "v2/mobile/init":
                    // A known user with a password signs in with it; anyone else gets a sign-up OTP.
                    if (user != null && user.get("password") != null) {
                        return ok("Please enter your password", obj("registered", true, "signUp", false));
                    }
                    sendOtp(contact);
                    return ok("OTP sent", obj("registered", false, "signUp", true));
                case "email/generateOtp":
                case "mobile/generateOtp":
                    if (user == null) {
                        return fail("User not registered");
                    }
                    sendOtp(contact);
                    return ok("OTP sent", obj("registered", true, "signUp", false));
                case "v2/email/verify":
                case "v2/mobile/verify": {
                    if (!checkOtp(contact, in)) {
                        return fail("Invalid OTP");
                    }
                    boolean signUp = user == null;
                    if (signUp) {
                        user = obj("clientId", "c" + (users.size() + 1), "name", str(in.get("name")), "email", "", "secondaryEmail", "",
                                "cellNumber", "", "gender", "", "password", null);
                        user.put(contact.contains("@") ? "email" : "cellNumber", contact);
                        users.put(contact, user);
                    }
                    return login(user, signUp);
                }
                case "email/loginViaOtp":
                case "mobile/loginViaOtp":
                case "forgot/email/verifyOtp":
                case "forgot/mobile/verifyOtp":
                    if (user == null) {
                        return fail("User not registered");
                    }
                    return checkOtp(contact, in) ? login(user, false) : fail("Invalid OTP");
                case "email/login":
                case "mobile/login":
                    if (user == null) {
                        return fail("User not registered");
                    }
                    if (!String.valueOf(in.get("password")).equals(user.get("password"))) {
                        return fail("Invalid password");
                    }
                    return login(user, false);
                case "setPassword":
                case "forgot/updatePassword":
                    if (session == null) {
                        return fail("Please sign in again");
                    }
                    if (in.containsKey("oldPassword") && !String.valueOf(in.get("oldPassword")).equals(session.get("password"))) {
                        return fail("Current password is wrong");
                    }
                    if (!String.valueOf(in.get("password")).equals(String.valueOf(in.get("repeatPassword")))) {
                        return fail("Passwords do not match");
                    }
                    session.put("password", String.valueOf(in.get("password")));
                    return ok("Password updated", true);
                case "link/email/generateOtp":
                case "link/mobile/generateOtp": {
                    if (session == null) {
                        return fail("Please sign in again");
                    }
                    sendOtp(contact);
                    boolean registered = user != null && user != session;
                    return ok("OTP sent", obj("email", contact.contains("@") ? contact : "", "phone", contact.contains("@") ? "" : contact,
                            "isEmailRegistered", registered && contact.contains("@"), "isPhoneRegistered", registered && !contact.contains("@"),
                            "isMergeable", registered));
                }
                case "link/email/viaOtp":
                case "link/mobile/viaOtp":
                    if (session == null) {
                        return fail("Please sign in again");
                    }
                    if (!checkOtp(contact, in)) {
                        return fail("Invalid OTP");
                    }
                    session.put(contact.contains("@") ? "secondaryEmail" : "cellNumber", contact);
                    users.put(contact, session);
                    return login(session, false);
                case "user/updateProfile":
                    if (session == null) {
                        return fail("Please sign in again");
                    }
                    for (String key : List.of("name", "email", "gender")) {
                        if (in.containsKey(key)) {
                            session.put(key.equals("email") ? "secondaryEmail" : key, str(in.get(key)));
                        }
                    }
                    if (in.containsKey("mobileNumber")) {
                        session.put("cellNumber", str(in.get("mobileNumber")).replace("+", ""));
                    }
                    return ok("Profile updated", data(session, false, null));
                case "user/logout":
                    tokens.values().removeIf(u -> u == session);
                    if (lastSession == session) {
                        lastSession = null;
                    }
                    return ok("Logged out", session != null);
                case "secured/socialLogin": {
                    String email = str(in.get("email")).trim().toLowerCase();
                    if (email.isEmpty()) {
                        return fail("E-mail is required");
                    }
                    user = users.get(email);
                    boolean signUp = user == null;
                    if (signUp) {
                        user = obj("clientId", "c" + (users.size() + 1), "name", str(in.get("name")), "email", email, "secondaryEmail", "",
                                "cellNumber", "", "gender", "", "password", null);
                        users.put(email, user);
                    }
                    return login(user, signUp);
                }
                default:
                    return null;
            }
        }

        static String contact(Map<String, Object> in) {
            if (in.get("email") != null && !str(in.get("email")).isBlank()) {
                return str(in.get("email")).trim().toLowerCase();
            }
            Object cell = in.get("cellNumber") != null ? in.get("cellNumber") : in.get("mobileNumber");
            return cell == null ? null : str(cell).replaceAll("[^0-9]", "");
        }

        static void sendOtp(String contact) {
            String otp = String.format("%06d", random.nextInt(1000000));
            otps.put(contact, otp);
            System.out.println("OTP " + contact + " " + otp);
        }

        static boolean checkOtp(String contact, Map<String, Object> in) {
            return contact != null && otps.containsKey(contact) && otps.get(contact).equals(str(in.get("otp")))
                    && otps.remove(contact) != null;
        }

        static Object login(Map<String, Object> user, boolean signUp) {
            String token = "t" + Long.toHexString(random.nextLong());
            tokens.put(token, user);
            lastSession = user;
            return ok(signUp ? "Signed up" : "Signed in", data(user, signUp, token));
        }

        static Map<String, Object> data(Map<String, Object> user, boolean signUp, String token) {
            Map<String, Object> d = new LinkedHashMap<>(user);
            d.remove("password");
            d.put("signUp", signUp);
            d.put("registered", user.get("password") != null);
            d.put("authToken", token);
            return d;
        }

        static String str(Object o) {
            return o == null ? "" : String.valueOf(o instanceof Json.Num n ? n.text() : o);
        }

        static Map<String, Object> ok(String text, Object data) {
            return obj("success", true, "data", data, "message", obj("text", text));
        }

        static Map<String, Object> fail(String text) {
            return obj("success", false, "message", obj("text", text));
        }
    }
}
