package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/** The meal database (download, search, frequent), coach insights and judgements, reports and graphs. */
final class InsightRoutes extends Routes {
    static final String MEAL_BUCKET = "gene-app-offline-support-files";
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private final DiaryRoutes diary;

    InsightRoutes(StubServer server, DiaryRoutes diary) {
        super(server);
        this.diary = diary;
    }

    @Override
    void register(Router r) {
        r.on("GET", "/v3/meal/master/{country}", this::mealMaster);
        r.on("POST", "/v3/meal/search/app", this::mealSearch);
        r.on("POST", "/v3/diary/meal/frequent", this::frequentMeals);
        r.on("POST", "/insights", this::insights);
        r.on("POST", "/judgement", this::judgement);
        r.on("POST", "/v3/diary/dmp/data", this::dmpReport);
        r.on("POST", "/v3/diary/data/activity/graph", this::stepsGraph);
    }

    // ---- meals ----

    List<Map<String, Object>> meals() {
        return catalog.items("meals", "meals");
    }

    Map<String, Object> meal(Object id) {
        for (Map<String, Object> m : meals()) {
            if (Http.str(m.get("id")).equals(Http.str(id))) return m;
        }
        return null;
    }

    private static String mealKey(String country) {
        return "meals/" + country + "/meal_db.json.gz";
    }

    /** Puts the gzip'd meal database of a country in the media store (done when first asked for). */
    private String publishMealDb(String country) {
        String key = mealKey(country);
        if (server.media.exists(MEAL_BUCKET, key)) return key;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : meals()) {
            Object codes = m.get("std_codes");
            if (codes instanceof List<?> l && !l.isEmpty() && l.stream().noneMatch(c -> Http.str(c).equals(country))) continue;
            Map<String, Object> item = new LinkedHashMap<>(m);
            item.remove("std_codes");
            items.add(item);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(Http.GSON.toJson(items).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new HttpError(500, "Could not build meal database");
        }
        server.media.put(MEAL_BUCKET, key, bytes.toByteArray(), "application/gzip");
        return key;
    }

    private Res mealMaster(Req r) {
        auth(r);
        String country = r.p("country").replaceAll("[^0-9]", "");
        if (country.isEmpty()) throw new HttpError(400, "Invalid country");
        String key = publishMealDb(country);
        String stamp = server.media.lastModifiedIso(MEAL_BUCKET, key);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> m : meals()) ids.add(Http.str(m.get("id")));
        return ok(map("id", Integer.parseInt(country), "std_code", Integer.parseInt(country), "file_path", key, "filePath", key,
                "file_updated_at", stamp, "fileUpdatedAt", stamp, "meal_ids", ids, "meal_items", new ArrayList<>(),
                "created_at", stamp, "updated_at", stamp));
    }

    /** The parts of a meal the app's search reads (id, food_name, unit, quantity, nutrition, translations). */
    private static Map<String, Object> searchItem(Map<String, Object> m) {
        return map("id", Http.str(m.get("id")), "food_name", m.get("food_name"), "unit", m.get("unit"),
                "quantity", Http.str(m.getOrDefault("quantity", 1)), "nutrition_data", m.get("nutrition_data"),
                "language_translation", m.getOrDefault("language_translation", new ArrayList<>()));
    }

    private static int rank(Map<String, Object> m, String q) {
        List<String> names = new ArrayList<>();
        names.add(String.valueOf(m.get("food_name")));
        if (m.get("alias") instanceof List<?> l) l.forEach(a -> names.add(String.valueOf(a)));
        if (m.get("language_translation") instanceof List<?> l) {
            for (Object t : l) if (t instanceof Map<?, ?> tm) names.add(String.valueOf(tm.get("food_name")));
        }
        int best = Integer.MAX_VALUE;
        for (String n : names) {
            String s = n.toLowerCase(Locale.ROOT);
            if (s.equals(q)) best = Math.min(best, 0);
            else if (s.startsWith(q)) best = Math.min(best, 1);
            else if (s.contains(" " + q)) best = Math.min(best, 2);
            else if (s.contains(q)) best = Math.min(best, 3);
        }
        return best;
    }

    private static <T> List<T> page(List<T> all, Req r, int defLimit) {
        int page = Math.max(1, (int) Http.num(r.f("page"), 1));
        int limit = Math.max(1, (int) Http.num(r.f("limit"), defLimit));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private Res mealSearch(Req r) {
        auth(r);
        String q = r.fOr("", "q", "query").trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return ok(new ArrayList<>());
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> m : meals()) if (rank(m, q) < Integer.MAX_VALUE) hits.add(m);
        hits.sort((a, b) -> rank(a, q) != rank(b, q) ? Integer.compare(rank(a, q), rank(b, q))
                : String.valueOf(a.get("food_name")).compareToIgnoreCase(String.valueOf(b.get("food_name"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : page(hits, r, 20)) out.add(searchItem(m));
        return ok(out);
    }

    /** The meals the patient logged most often, most frequent first. */
    @SuppressWarnings("unchecked")
    private Res frequentMeals(Req r) {
        Patient p = auth(r);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> rec : store.list(p.id, DiaryRoutes.LOG)) {
            if (!"meal".equals(rec.get("log_type"))) continue;
            Object fd = rec.get("food_data");
            List<Object> items = fd instanceof String s ? Http.parseList(s) : fd instanceof List ? (List<Object>) fd : List.of();
            for (Object i : items) {
                if (i instanceof Map<?, ?> im && im.get("id") != null && !Boolean.TRUE.equals(im.get("is_deleted"))) {
                    counts.merge(Http.str(im.get("id")), 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : page(sorted, r, 10)) {
            Map<String, Object> m = meal(e.getKey());
            if (m != null) {
                Map<String, Object> item = searchItem(m);
                item.put("count", e.getValue());
                out.add(item);
            }
        }
        return ok(out);
    }

    /** Nutrients eaten on a day, from the meal logs' food items and the meal database. */
    @SuppressWarnings("unchecked")
    Map<String, Double> consumed(Patient p, LocalDate day) {
        Map<String, Double> sum = new LinkedHashMap<>();
        for (String k : List.of("calories", "carbohydrate", "fat", "fibre", "protein")) sum.put(k, 0.0);
        for (Map<String, Object> rec : diary.logsOn(p, "meal", day)) {
            Object fd = rec.get("food_data");
            List<Object> items = fd instanceof String s ? Http.parseList(s) : fd instanceof List ? (List<Object>) fd : List.of();
            for (Object i : items) {
                if (!(i instanceof Map<?, ?> im) || Boolean.TRUE.equals(im.get("is_deleted"))) continue;
                Map<String, Object> m = meal(im.get("id"));
                double qty = Http.num(im.get("quantity"), 1);
                Map<String, Object> n = m == null ? Map.of() : (Map<String, Object>) m.get("nutrition_data");
                double base = m == null ? 1 : Math.max(Http.num(m.get("quantity"), 1), 0.0001);
                double f = qty / base;
                sum.merge("calories", m == null ? Http.num(im.get("value"), 0) : Http.num(n.get("calories_kcal"), 0) * f, Double::sum);
                sum.merge("carbohydrate", Http.num(n.get("carbohydrates"), 0) * f, Double::sum);
                sum.merge("fat", Http.num(n.get("fats"), 0) * f, Double::sum);
                sum.merge("fibre", Http.num(n.get("fibers"), 0) * f, Double::sum);
                sum.merge("protein", Http.num(n.get("proteins"), 0) * f, Double::sum);
            }
        }
        sum.replaceAll((k, v) -> Math.round(v * 10) / 10.0);
        return sum;
    }

    // ---- insights and judgements (the coach service: the app names the patient in the body) ----

    private Patient namedPatient(Req r) {
        Patient p = store.patients.get((int) Http.num(r.f("patient_data_fk", "patient_id_data_fk"), -1));
        if (p == null) throw new HttpError(404, "Patient not found");
        return p;
    }

    /** The reading a log carries, by type. */
    static double reading(Map<String, Object> rec) {
        String t = String.valueOf(rec.get("log_type"));
        return switch (t) {
            case "blood_pressure" -> Http.num(rec.get("systolic"), 0);
            case "peak_flow", "pulse_oximetry" -> Http.num(rec.get("measure"), Http.num(rec.get("value"), 0));
            case "activity", "weight" -> Http.num(rec.get("quantity"), Http.num(rec.get("value"), 0));
            default -> Http.num(rec.get("value"), Http.num(rec.get("measure"), 0));
        };
    }

    private Res insights(Req r) {
        Patient p = namedPatient(r);
        String type = DiaryRoutes.logType(r.fReq("type"));
        long now = store.now();
        List<Object> chart = new ArrayList<>();
        double total = 0;
        int n = 0;
        // The unit the average is in: the one the server counts in, else the one the latest log names.
        String unit = switch (type) {
            case "activity" -> "min";
            case "water" -> "ml";
            case "meal" -> "kcal";
            case "blood_pressure" -> "mmHg";
            default -> "";
        };
        for (int i = 6; i >= 0; i--) {
            LocalDate d = LocalDate.parse(Store.day(now - i * DAY_MS));
            double v;
            if (type.equals("activity")) v = diary.activityMinutes(p, d);
            else if (type.equals("water")) v = diary.waterMl(p, d);
            else if (type.equals("meal")) v = consumed(p, d).get("calories");
            else {
                List<Map<String, Object>> logs = diary.logsOn(p, type, d);
                v = logs.isEmpty() ? 0 : logs.stream().mapToDouble(InsightRoutes::reading).average().orElse(0);
                Object logUnit = logs.isEmpty() ? null : logs.get(logs.size() - 1).get("unit");
                if (logUnit != null) unit = String.valueOf(logUnit);
            }
            if (v > 0) {
                total += v;
                n++;
            }
            chart.add(map("value", Http.str(Math.round(v * 10) / 10.0), "tag", d.getDayOfWeek().toString().substring(0, 3),
                    "timestamp", String.valueOf(d.atStartOfDay(ZoneOffset.UTC).toEpochSecond())));
        }
        String label = type.replace('_', ' ');
        List<Object> scripts = new ArrayList<>();
        if (n == 0) {
            scripts.add(map("type", "text", "content", "You have no " + label + " logs in the last 7 days. Log one to see your trend."));
        } else {
            double avg = Math.round(total / n * 10) / 10.0;
            scripts.add(map("type", "text", "content", "Here is your " + label + " for the last 7 days."));
            // The patient picks what to see; each choice's flow plays after the chip is tapped.
            Map<String, Object> week = map("type", "chart", "chart_type", "bar", "chat_chart_type", label, "chart_data", chart,
                    "average_data", Http.list(map("value", Http.str(avg), "tag", "average", "timestamp", "")));
            Map<String, Object> average = map("type", "text", "content", "You logged " + label + " on " + n + " of 7 days, averaging " + (Http.str(avg) + " " + unit).trim() + ".");
            scripts.add(map("type", "choice", "content", "What would you like to see?", "choices", Http.list(
                    map("type", "text", "content", "My average", "flow", Http.list(average)),
                    map("type", "text", "content", "My week", "flow", Http.list(week, average)))));
        }
        return Res.json(200, map("chat_back", scripts, "status", 200, "message", "Success"));
    }

    @SuppressWarnings("unchecked")
    private Res judgement(Req r) {
        Patient p = namedPatient(r);
        String type = DiaryRoutes.logType(r.fReq("type"));
        Map<String, Object> rec = diary.latest(p, type, r.f("id"));
        if (rec == null) throw new HttpError(404, "No " + type.replace('_', ' ') + " log to judge");
        Map<String, Object> rules = catalog.obj("app", "judgement");
        Map<String, Object> out = new LinkedHashMap<>();
        String zone = "in_range";
        int timer = 0;
        if (type.equals("blood_sugar")) {
            boolean fasting = String.valueOf(rec.getOrDefault("blood_sugar_log_type", rec.get("meal_type"))).toLowerCase().contains("fast");
            Map<String, Object> ranges = (Map<String, Object>) rules.get(fasting ? "blood_sugar_fasting_ranges" : "blood_sugar_ranges");
            double v = reading(rec);
            zone = zoneOf(ranges, v);
            if (zone.equals("alert_zone")) timer = (int) Http.num(rules.get("low_recheck_minutes"), 15);
            out.put("ranges", ranges);
        } else if (type.equals("meal")) {
            LocalDate day = LocalDate.parse(Store.day(Store.parseTime(rec.get("log_date"))));
            Map<String, Double> eaten = consumed(p, day);
            Map<String, Object> targets = (Map<String, Object>) rules.get("nutrition_targets");
            Map<String, Object> md = new LinkedHashMap<>();
            for (Map.Entry<String, Double> e : eaten.entrySet()) {
                md.put("consumed_" + e.getKey(), e.getValue());
                md.put("target_" + e.getKey(), Http.num(targets.get(e.getKey()), 0));
            }
            out.put("meal_data", md);
            zone = eaten.get("calories") > Http.num(targets.get("calories"), 0) ? "h1" : "in_range";
        } else if (type.equals("blood_pressure")) {
            double sys = Http.num(rec.get("systolic"), 0);
            double dia = Http.num(rec.get("diastolic"), 0);
            zone = sys >= 140 || dia >= 90 ? "h2" : sys >= 130 || dia >= 85 ? "h1" : sys < 90 ? "alert_zone" : "in_range";
        } else if (type.equals("symptoms")) {
            // The most severe of the logged symptoms (none, mild, moderate, severe, extreme) decides the zone.
            Object ids = rec.get("symptom_ids");
            int worst = 0;
            for (Object o : ids instanceof String s ? Http.parseList(s) : ids instanceof List<?> l ? l : List.of()) {
                Object sev = o instanceof Map<?, ?> m ? m.get("value") : null;
                worst = Math.max(worst, List.of("none", "mild", "moderate", "severe", "extreme").indexOf(String.valueOf(sev).toLowerCase()));
            }
            zone = worst >= 3 ? "h2" : worst == 2 ? "h1" : "in_range";
        }
        Map<String, Object> look = (Map<String, Object>) ((Map<String, Object>) rules.get(type.equals("symptoms") ? "symptom_zones" : "zones")).get(zone);
        out.put("carey_image_color", look.get("color"));
        out.put("carey_image_link", look.get("image"));
        out.put("expression", look.get("expression"));
        // Symptoms carry no reading: their texts name neither type nor value.
        String text = String.valueOf(look.get("text")).replace("{type}", type.replace('_', ' '));
        out.put("feedback_text", text.replace("{value}", Http.str(Math.round(reading(rec) * 10) / 10.0)));
        out.put("feedback_subtext", look.get("subtext"));
        out.put("timer_minutes", timer);
        out.put("view_insights_enabled", !diary.logsBetween(p, type, store.now() - 7 * DAY_MS, store.now() + DAY_MS).isEmpty());
        return Res.json(200, out);
    }

    @SuppressWarnings("unchecked")
    private static String zoneOf(Map<String, Object> ranges, double v) {
        for (String z : List.of("alert_zone", "g1", "g2", "in_range", "h1", "h2")) {
            List<Object> b = (List<Object>) ranges.get(z);
            if (b != null && b.size() == 2 && v >= Http.num(b.get(0), 0) && v < Http.num(b.get(1), 0)) return z;
        }
        return "h2";
    }

    // ---- reports for a patient or a member of their policy ----

    private Patient subject(Req r) {
        Patient self = auth(r);
        String id = r.f("patient_id", "member_patient_id", "patient_id_data_fk", "patient_data_fk");
        if (id == null || id.equals(String.valueOf(self.id))) return self;
        Patient other = store.patients.get((int) Http.num(id, -1));
        if (other == null || !store.samePolicy(self.id, other.id)) throw new HttpError(403, "Not a member of your policy");
        return other;
    }

    private Res dmpReport(Req r) {
        Patient p = subject(r);
        long now = store.now();
        List<Object> report = new ArrayList<>();
        Map<String, String[]> rows = new LinkedHashMap<>();
        rows.put("blood_sugar", new String[]{"Blood sugar (7-day average)", "mg/dL"});
        rows.put("blood_pressure", new String[]{"Systolic BP (7-day average)", "mmHg"});
        rows.put("weight", new String[]{"Weight (latest)", "kg"});
        rows.put("pulse_oximetry", new String[]{"SpO2 (7-day average)", "%"});
        List<Object> vitals = new ArrayList<>();
        for (Map.Entry<String, String[]> e : rows.entrySet()) {
            List<Map<String, Object>> logs = diary.logsBetween(p, e.getKey(), now - 7 * DAY_MS, now + DAY_MS);
            String v = logs.isEmpty() ? "-" : e.getKey().equals("weight") ? Http.str(reading(logs.get(logs.size() - 1)))
                    : Http.str(Math.round(logs.stream().mapToDouble(InsightRoutes::reading).average().orElse(0) * 10) / 10.0);
            vitals.add(map("title", e.getValue()[0], "value", v, "unit", e.getValue()[1]));
        }
        report.add(map("report_name", "Vitals", "report_data", vitals));
        double steps = 0;
        double minutes = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.parse(Store.day(now - i * DAY_MS));
            steps += diary.steps(p, d);
            minutes += diary.activityMinutes(p, d);
        }
        report.add(map("report_name", "Activity", "report_data", Http.list(
                map("title", "Steps (daily average)", "value", Http.str(Math.round(steps / 7)), "unit", "steps"),
                map("title", "Active minutes (daily average)", "value", Http.str(Math.round(minutes / 7)), "unit", "min"))));
        return ok(report);
    }

    private Res stepsGraph(Req r) {
        Patient p = subject(r);
        String type = r.fOr("week", "type", "duration", "filter").toLowerCase(Locale.ROOT);
        long end = Store.parseTime(r.f("date", "end_date"));
        LocalDate last = LocalDate.parse(Store.day(end < 0 ? store.now() : end));
        int days = type.startsWith("m") ? 30 : type.startsWith("d") ? 1 : 7;
        List<Object> graph = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            LocalDate d = last.minusDays(i);
            double steps = diary.steps(p, d);
            double min = diary.activityMinutes(p, d);
            graph.add(map("key", d.toString(), "quantity", (int) Math.round(min), "value", (int) Math.round(steps), "steps", (int) Math.round(steps)));
        }
        Map<String, Object> goals = catalog.obj("app", "daily_goals");
        return ok(map("graphData", graph, "target", (int) Http.num(goals.get("steps"), 8000)));
    }
}
