/*
 * Serves the magazine endpoints from in-memory maps: opening an article bumps its view count and
 * records the patient in viewers, clap() keeps each patient's claps, helpful vote and completion
 * per article in progress, and shareLink() maps random codes to query paths. Every listing passes
 * articles through view(), which writes category name, counts and flags onto each article map it
 * is given, and trendingIds(), which ranks by views plus three times total likes (10 views and 2
 * likes score 16) and keeps up to three with a positive score. page() cuts any list by page and
 * limit, both at least 1.
 */
package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Magazine articles by category, trending, liked, viewed and new; views, claps, helpful votes, share links. */
final class MagazineRoutes extends Routes {
    /** article id -> patient id -> {like_count, is_helpful, is_completed}. */
    private final Map<String, Map<Integer, Map<String, Object>>> progress = new HashMap<>();
    /** article id -> patients who opened it, in order. */
    private final Map<String, Set<Integer>> viewers = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    /** share code -> deep link path ("article/5"). */
    private final Map<String, String> shareLinks = new HashMap<>();

    MagazineRoutes(StubServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.on("POST", "/v3/magazinecollection/allcategory", this::allCategories);
        r.on("POST", "/v3/magazinecollection/category/data", this::category);
        r.on("POST", "/v3/magazinecollection/trendingmagazines", req -> page(req, trending(auth(req))));
        r.on("POST", "/v3/magazinecollection/onemagazinebypatient", this::open);
        r.on("POST", "/v3/magazinecollection/likedmagazines", req -> page(req, filter(auth(req), "liked")));
        r.on("POST", "/v3/magazinecollection/viewedmagazines", req -> page(req, filter(auth(req), "viewed")));
        r.on("POST", "/v3/magazinecollection/newmagazines", req -> page(req, filter(auth(req), "new")));
        r.on("POST", "/v3/progress/magazine", this::clap);
        r.on("GET", "/v3/progress/magazine/all/{id}", this::patientProgress);
        r.on("POST", "/v3/deeplink", this::shareLink);
        r.on("GET", "/l/{code}", this::resolveShare);
    }

    private List<Map<String, Object>> articles() {
        return catalog.items("magazine", "articles");
    }

    private String categoryName(Object id) {
        for (Map<String, Object> c : catalog.items("magazine", "categories")) {
            if (Http.str(c.get("id")).equals(Http.str(id))) return String.valueOf(c.get("category"));
        }
        return "";
    }

    private int totalLikes(String id) {
        int sum = 0;
        for (Map<String, Object> m : progress.getOrDefault(id, Map.of()).values()) sum += (int) Http.num(m.get("like_count"), 0);
        return sum;
    }

    private Map<String, Object> mine(Patient p, String id) {
        return progress.getOrDefault(id, Map.of()).get(p.id);
    }

    /** An article as the app reads it, with the patient's and everyone's counts. */
    Map<String, Object> article(Patient p, Object id) {
        for (Map<String, Object> a : articles()) {
            if (Http.str(a.get("id")).equals(Http.str(id))) return view(p, a, trendingIds());
        }
        return null;
    }

    private Map<String, Object> view(Patient p, Map<String, Object> a, Set<String> trending) {
        String id = Http.str(a.get("id"));
        Map<String, Object> m = mine(p, id);
        a.put("category", categoryName(a.get("category_id")));
        a.put("total_views", views.getOrDefault(id, 0));
        a.put("total_likes", totalLikes(id));
        a.put("like_count", m == null ? 0 : (int) Http.num(m.get("like_count"), 0));
        a.put("item_like", m != null && Http.num(m.get("like_count"), 0) > 0);
        a.put("item_trending", trending.contains(id));
        a.put("item_category", true);
        a.putIfAbsent("updated_at", a.get("created_at"));
        a.remove("conditions");
        return a;
    }

    private double score(String id) {
        return views.getOrDefault(id, 0) + 3.0 * totalLikes(id);
    }

    private Set<String> trendingIds() {
        List<Map<String, Object>> all = articles();
        all.sort((x, y) -> Double.compare(score(Http.str(y.get("id"))), score(Http.str(x.get("id")))));
        Set<String> ids = new LinkedHashSet<>();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            if (score(Http.str(all.get(i).get("id"))) > 0) ids.add(Http.str(all.get(i).get("id")));
        }
        return ids;
    }

    private List<Map<String, Object>> trending(Patient p) {
        List<Map<String, Object>> all = articles();
        all.sort((x, y) -> Double.compare(score(Http.str(y.get("id"))), score(Http.str(x.get("id")))));
        Set<String> t = trendingIds();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : all) out.add(view(p, a, t));
        return out;
    }

    private List<Map<String, Object>> filter(Patient p, String which) {
        Set<String> t = trendingIds();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles()) {
            String id = Http.str(a.get("id"));
            boolean viewed = viewers.getOrDefault(id, Set.of()).contains(p.id);
            Map<String, Object> m = mine(p, id);
            boolean keep = switch (which) {
                case "liked" -> m != null && Http.num(m.get("like_count"), 0) > 0;
                case "viewed" -> viewed;
                default -> !viewed;
            };
            if (keep) out.add(view(p, a, t));
        }
        if (which.equals("new")) out.sort((x, y) -> String.valueOf(y.get("created_at")).compareTo(String.valueOf(x.get("created_at"))));
        return out;
    }

    private Res page(Req r, List<Map<String, Object>> all) {
        int page = Math.max(1, (int) Http.num(r.f("page"), 1));
        int limit = Math.max(1, (int) Http.num(r.f("limit"), 10));
        int from = Math.min(all.size(), (page - 1) * limit);
        return ok(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + limit))));
    }

    private Res allCategories(Req r) {
        Patient p = auth(r);
        Set<String> t = trendingIds();
        Map<String, Object> featured = null;
        List<Object> cats = new ArrayList<>();
        for (Map<String, Object> c : catalog.items("magazine", "categories")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> a : articles()) {
                if (Boolean.TRUE.equals(a.get("weekly_featured")) && featured == null) featured = view(p, Http.copy(a), t);
                if (Http.str(a.get("category_id")).equals(Http.str(c.get("id")))) items.add(view(p, a, t));
            }
            cats.add(map("id", c.get("id"), "category", c.get("category"), "magazine_data", items));
        }
        return ok(map("weekly_featured", featured, "category_data", cats));
    }

    private Res category(Req r) {
        Patient p = auth(r);
        String cat = r.fReq("category", "type_data_fk");
        Set<String> t = trendingIds();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles()) {
            String cid = Http.str(a.get("category_id"));
            if (cat.equals(cid) || cat.equalsIgnoreCase(categoryName(cid))) out.add(view(p, a, t));
        }
        return page(r, out);
    }

    /** Whether the patient has finished reading the article. */
    /** When the patient last read or clapped an article (the home feed's cache stamp counts it). */
    long lastUpdate(Patient p) {
        long max = -1;
        for (Map<Integer, Map<String, Object>> byPatient : progress.values()) {
            Map<String, Object> m = byPatient.get(p.id);
            if (m != null) max = Math.max(max, Store.parseTime(m.get("updated_at")));
        }
        return max;
    }

    boolean completed(Patient p, Object id) {
        Map<String, Object> m = mine(p, Http.str(id));
        return m != null && Boolean.TRUE.equals(m.get("is_completed"));
    }

    private Res open(Req r) {
        Patient p = auth(r);
        String id = r.fReq("magazine_id");
        if (article(p, id) == null) throw new HttpError(404, "Article " + id + " not found");
        views.merge(id, 1, Integer::sum);
        viewers.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(p.id);
        return ok(article(p, id));
    }

    /** Claps (like_count: claps added to the patient's running total), helpful votes and completion of an article. */
    private Res clap(Req r) {
        Patient p = auth(r);
        String id = r.fReq("magazine_id_data_fk");
        if (article(p, id) == null) throw new HttpError(404, "Article " + id + " not found");
        Map<String, Object> m = progress.computeIfAbsent(id, k -> new HashMap<>()).computeIfAbsent(p.id, k -> new LinkedHashMap<>());
        // The article screen sends the claps made since it opened; they add to the patient's total.
        if (r.f("like_count") != null) m.put("like_count", Math.max(0, (int) Http.num(m.get("like_count"), 0) + (int) Http.num(r.f("like_count"), 0)));
        if (r.f("is_helpful") != null) m.put("is_helpful", r.f("is_helpful"));
        if (r.f("is_completed") != null) m.put("is_completed", Boolean.parseBoolean(r.f("is_completed")));
        m.put("updated_at", store.nowIso());
        boolean completed = Boolean.TRUE.equals(m.get("is_completed"));
        return ok(map("is_completed", completed, "isIs_completed", completed, "like_count", (int) Http.num(m.get("like_count"), 0),
                "total_likes", totalLikes(id), "patient_id_data_fk", String.valueOf(p.id), "magazine_id_data_fk", id,
                "is_helpful", m.getOrDefault("is_helpful", "")));
    }

    private Res patientProgress(Req r) {
        Patient p = authSelf(r, "id");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<Integer, Map<String, Object>>> e : progress.entrySet()) {
            Map<String, Object> m = e.getValue().get(p.id);
            if (m != null) {
                out.add(map("like_count", (int) Http.num(m.get("like_count"), 0), "magazine_id_data_fk", (int) Http.num(e.getKey(), 0),
                        "is_helpful", m.getOrDefault("is_helpful", "")));
            }
        }
        return ok(out);
    }

    private Res shareLink(Req r) {
        auth(r);
        String query = r.fReq("query");
        String code = Store.randomToken(5);
        shareLinks.put(code, query);
        String link = "http://" + r.host() + "/l/" + code;
        return ok(map("shortLink", link, "debugLink", link + "?d=1"));
    }

    private Res resolveShare(Req r) {
        String q = shareLinks.get(r.p("code"));
        if (q == null) throw new HttpError(404, "Unknown link");
        return ok(map("deeplink", "/deeplink/" + q));
    }
}
