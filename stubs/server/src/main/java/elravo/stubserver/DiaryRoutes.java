package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Health logs: create/update/delete (single, batch, async), diary sync, streaks, targets, peak flow. */
final class DiaryRoutes extends Routes {
    static final String LOG = "log";
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /** Type names the app uses in paths and batches (camelCase, spaced, snake) -> its Realm log_type. */
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[][] t = {{"meal", "meal"}, {"activity", "activity"}, {"water", "water"}, {"weight", "weight"},
                {"peakflow", "peak_flow"}, {"symptoms", "symptoms"}, {"symptom", "symptoms"}, {"bloodsugar", "blood_sugar"},
                {"bloodpressure", "blood_pressure"}, {"infusionsite", "infusion_site"}, {"bodytemperature", "body_temperature"},
                {"hipwaist", "hip_waist"}, {"pulseoximetry", "pulse_oximetry"}, {"heartrate", "heart_rate"},
                {"stepscount", "steps count"}, {"steps", "steps count"}, {"labreport", "lab_report"}, {"labreports", "lab_report"},
                {"suggestion", "suggestion"}, {"sleep", "sleep"}, {"mood", "mood"}, {"medicine", "medicine"}};
        for (String[] p : t) TYPES.put(p[0], p[1]);
    }

    DiaryRoutes(StubServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.on("POST", "/v3/diary/batchcreate", this::batchCreate);
        r.on("POST", "/v3/diary/consolidated/data", this::consolidated);
        r.on("POST", "/v3/diary/peakFlow/target/get", this::peakFlowTarget);
        r.on("POST", "/diary/async", this::asyncGeneric);
        r.on("POST", "/v3/diary/async", this::asyncGeneric);
        r.on("POST", "/v3/diary/async/activity", req -> asyncTyped(req, "activity"));
        r.on("POST", "/v3/diary/async/bloodsugar", req -> asyncTyped(req, "blood_sugar"));
        r.on("POST", "/diary/async/lab_reports", req -> asyncTyped(req, "pulse_oximetry"));
        r.on("POST", "/v3/diary/async/lab_reports", req -> asyncTyped(req, "pulse_oximetry"));
        r.on("POST", "/v3/healthkit/data", this::healthkit);
        r.on("GET", "/v3/dailygoals/streaks/graph", this::streaks);
        r.on("POST", "/v3/patient/targets", this::targets);
        r.on("POST", "/v3/healthgoals/app", this::healthGoals);
        r.on("POST", "/v3/diary/cbc/{type}", req -> createOne(req, true));
        r.on("PATCH", "/v3/diary/cbc/{type}/{id}", req -> updateOne(req, true));
        r.on("DELETE", "/v3/diary/cbc/{type}/{id}", req -> deleteOne(req, true));
        r.on("POST", "/v3/diary/{type}", req -> createOne(req, false));
        r.on("PATCH", "/v3/diary/{type}/{id}", req -> updateOne(req, false));
        r.on("DELETE", "/v3/diary/{type}/{id}", req -> deleteOne(req, false));
    }

    // ---- types and views ----

    /** The app's log_type for a type name; other names are lab report templates. */
    static String logType(String type) {
        String k = type.toLowerCase().replaceAll("[^a-z]", "");
        return TYPES.getOrDefault(k, "lab_report");
    }

    private static Map<String, Object> typed(String type, boolean cbc, Map<String, Object> fields) {
        Map<String, Object> f = new LinkedHashMap<>(fields);
        String lt = logType(type);
        // A peak flow's own log_type (before/after medication) is kept as the diary row's peakflow_log_type.
        if (lt.equals("peak_flow") && f.get("log_type") != null && !logType(f.get("log_type").toString()).equals(lt)) {
            f.put("peakflow_log_type", f.get("log_type"));
        }
        f.put("log_type", lt);
        if (lt.equals("lab_report") && !type.replaceAll("[^a-zA-Z]", "").equalsIgnoreCase("labreports")) {
            f.put("lab_reports_type", type);
        }
        if (cbc) f.put("is_cbc", true);
        return f;
    }

    /** A stored log as the app reads it: JSON text fields as structures, empty values left out. */
    static Map<String, Object> view(Map<String, Object> rec) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            Object o = e.getValue();
            if (o instanceof String s && s.isEmpty()) continue;
            if (("food_data".equals(e.getKey()) || "symptom_ids".equals(e.getKey())) && o instanceof String s) o = Http.parseList(s);
            v.put(e.getKey(), o);
        }
        return v;
    }

    /** A stored log as a diary row (the fields of the app's DiaryConsolidatedEntity). */
    private static Map<String, Object> row(Map<String, Object> rec) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            Object o = e.getValue();
            if (o instanceof String s && s.isEmpty()) continue;
            if ("food_data".equals(e.getKey()) || "image_ids".equals(e.getKey())) {
                o = o instanceof String ? o : Http.GSON.toJson(o);
            } else if ("symptom_ids".equals(e.getKey()) && o instanceof String s) {
                o = Http.parseList(s);
            } else if ("id".equals(e.getKey())) {
                o = Http.str(o);
            } else if ("log_date".equals(e.getKey()) && Store.parseTime(o) >= 0) {
                o = Store.iso(Store.parseTime(o)); // the app parses yyyy-MM-dd'T'HH:mm:ss.SSS'Z' only
            }
            v.put(e.getKey(), o);
        }
        v.put("isPassive", Boolean.TRUE.equals(rec.get("is_passive")) || "true".equals(rec.get("is_passive")));
        v.putIfAbsent("item_id", Http.str(rec.get("id")));
        if (rec.get("ratio") != null) v.putIfAbsent("hip_waist_ratio", Http.str(rec.get("ratio"))); // sent as ratio, read as hip_waist_ratio
        // A lab report's diary row is typed by its template, as the app's lab filter and edit screen read it ("urine_creatinine").
        if ("lab_report".equals(rec.get("log_type")) && rec.get("lab_reports_type") != null) {
            v.put("log_type", rec.get("lab_reports_type").toString().replaceAll("([a-z])([A-Z])", "$1_$2").replace(' ', '_').toLowerCase());
        }
        return v;
    }

    /** Creates a log, or updates the one with the same track_id (re-sent offline or synced items). */
    Map<String, Object> upsert(Patient p, Map<String, Object> fields) {
        Object track = fields.get("track_id");
        if (track != null && !track.toString().isEmpty()) {
            for (Map<String, Object> rec : store.list(p.id, LOG)) {
                if (track.toString().equals(rec.get("track_id")) && fields.get("log_type").equals(rec.get("log_type"))) {
                    return store.update(p.id, LOG, ((Number) rec.get("id")).longValue(), fields);
                }
            }
        }
        if (!fields.containsKey("log_date")) fields.put("log_date", store.nowIso());
        if (Store.parseTime(fields.get("log_date")) < 0) throw new HttpError(400, "Invalid log_date");
        fields.remove("patient_id_data_fk");
        return store.create(p.id, LOG, fields);
    }

    // ---- single logs ----

    private Res createOne(Req r, boolean cbc) {
        Patient p = auth(r);
        Map<String, Object> rec = upsert(p, typed(r.p("type"), cbc, r.fields()));
        return ok(view(rec));
    }

    private Res updateOne(Req r, boolean cbc) {
        Patient p = auth(r);
        long id = r.pInt("id");
        Map<String, Object> old = store.get(p.id, LOG, id);
        Map<String, Object> f = typed(r.p("type"), cbc, r.fields());
        if (!f.get("log_type").equals(old.get("log_type"))) throw new HttpError(400, "Log " + id + " is not of type " + r.p("type"));
        f.remove("patient_id_data_fk");
        return ok(view(store.update(p.id, LOG, id, f)));
    }

    private Res deleteOne(Req r, boolean cbc) {
        Patient p = auth(r);
        long id = r.pInt("id");
        Map<String, Object> old = store.get(p.id, LOG, id);
        if (!logType(r.p("type")).equals(old.get("log_type"))) throw new HttpError(400, "Log " + id + " is not of type " + r.p("type"));
        store.delete(p.id, LOG, id);
        return ok(map("id", id, "is_deleted", true));
    }

    // ---- batch and async ----

    @SuppressWarnings("unchecked")
    private Res batchCreate(Req r) {
        Patient p = auth(r);
        List<Object> items = Http.parseList(r.fReq("log_data"));
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            if (!(o instanceof Map)) throw new HttpError(400, "log_data items must be objects");
            Map<String, Object> item = (Map<String, Object>) o;
            String type = String.valueOf(item.getOrDefault("type", ""));
            if (type.isEmpty()) throw new HttpError(400, "log_data item without type");
            Map<String, Object> data = item.get("data") instanceof Map ? (Map<String, Object>) item.get("data") : new LinkedHashMap<>();
            Map<String, Object> rec = upsert(p, typed(type, false, data));
            Object id = rec.get("id");
            out.add(map("track_id", rec.get("track_id"), "log_id", id, "diary_id", id, "id", id, "type", rec.get("log_type"),
                    "additional_logs", Http.list(view(rec))));
        }
        return ok(out);
    }

    /** form log_data = [{type, data: [entries]}] (Health Connect sync). */
    @SuppressWarnings("unchecked")
    private Res asyncGeneric(Req r) {
        Patient p = auth(r);
        String raw = r.isJson() ? Http.GSON.toJson(r.jsonObject().get("log_data")) : r.fReq("log_data");
        int n = 0;
        for (Object o : Http.parseList(raw)) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> group = (Map<String, Object>) o;
            String type = String.valueOf(group.getOrDefault("type", ""));
            Object entries = group.get("data");
            if (!(entries instanceof List)) continue;
            for (Object e : (List<Object>) entries) {
                if (e instanceof Map) {
                    upsert(p, passive(typed(type, false, (Map<String, Object>) e)));
                    n++;
                }
            }
        }
        return ok(map("synced", n));
    }

    /** JSON {log_type, log_data: [entries]} (Health Connect activity, glucose, pulse oximetry). */
    @SuppressWarnings("unchecked")
    private Res asyncTyped(Req r, String defaultType) {
        Patient p = auth(r);
        Map<String, Object> body = (Map<String, Object>) Http.GSON.fromJson(r.jsonObject(), Map.class);
        String type = body.get("log_type") == null || body.get("log_type").toString().isEmpty() ? defaultType : body.get("log_type").toString();
        int n = 0;
        if (body.get("log_data") instanceof List<?> l) {
            for (Object e : l) {
                if (e instanceof Map) {
                    upsert(p, passive(typed(type, false, (Map<String, Object>) e)));
                    n++;
                }
            }
        }
        return ok(map("synced", n));
    }

    private static Map<String, Object> passive(Map<String, Object> f) {
        f.putIfAbsent("is_passive", true);
        Object pid = f.remove("patient_id_data_fk");
        if (pid != null) f.put("source_patient_id", Http.str(pid));
        return f;
    }

    private Res healthkit(Req r) {
        Patient p = auth(r);
        return ok(view(store.create(p.id, "healthkit", r.fields())));
    }

    // ---- diary sync ----

    private Res consolidated(Req r) {
        Patient p = auth(r);
        String since = r.fOr("", "log_updated_at");
        List<Object> rows = new ArrayList<>();
        long max = -1;
        for (Map<String, Object> rec : store.changedSince(p.id, LOG, since)) {
            rows.add(row(rec));
            max = Math.max(max, Store.parseTime(rec.get("updated_at")));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("log_data", rows);
        data.put("log_updated_at", max < 0 ? "" : Store.iso(max));
        data.put("objects", catalog.get("app", "diary_limits"));
        return ok(data);
    }

    // ---- aggregates ----

    /** The patient's live logs of one type whose log_date falls on the UTC day. */
    List<Map<String, Object>> logsOn(Patient p, String type, LocalDate day) {
        long from = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list(p.id, LOG)) {
            long t = Store.parseTime(rec.get("log_date"));
            if (type.equals(rec.get("log_type")) && t >= from && t < from + DAY_MS) out.add(rec);
        }
        return out;
    }

    /** Logs of one type with log_date in [from, to), oldest first. */
    List<Map<String, Object>> logsBetween(Patient p, String type, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list(p.id, LOG)) {
            long t = Store.parseTime(rec.get("log_date"));
            if (type.equals(rec.get("log_type")) && t >= from && t < to) out.add(rec);
        }
        out.sort((a, b) -> Long.compare(Store.parseTime(a.get("log_date")), Store.parseTime(b.get("log_date"))));
        return out;
    }

    /** Minutes of activity (or steps for step logs) on the day. */
    double activityMinutes(Patient p, LocalDate day) {
        double sum = 0;
        for (Map<String, Object> rec : logsOn(p, "activity", day)) {
            String unit = String.valueOf(rec.getOrDefault("unit", "min")).toLowerCase();
            double q = Http.num(rec.get("quantity"), Http.num(rec.get("value"), 0));
            sum += unit.startsWith("h") ? q * 60 : unit.startsWith("s") && !unit.startsWith("step") ? q / 60 : unit.startsWith("step") ? 0 : q;
        }
        return sum;
    }

    double steps(Patient p, LocalDate day) {
        double sum = 0;
        for (Map<String, Object> rec : logsOn(p, "activity", day)) sum += Http.num(rec.get("steps_count"), 0);
        for (Map<String, Object> rec : logsOn(p, "steps count", day)) sum += Http.num(rec.get("value"), Http.num(rec.get("steps_count"), 0));
        return sum;
    }

    /** Distinct meal types logged on the day. */
    int mealsLogged(Patient p, LocalDate day) {
        java.util.Set<String> types = new java.util.HashSet<>();
        for (Map<String, Object> rec : logsOn(p, "meal", day)) types.add(String.valueOf(rec.getOrDefault("meal_type", rec.get("id"))));
        return types.size();
    }

    double waterMl(Patient p, LocalDate day) {
        double sum = 0;
        for (Map<String, Object> rec : logsOn(p, "water", day)) {
            double v = Http.num(rec.get("value"), Http.num(rec.get("quantity"), 0));
            String unit = String.valueOf(rec.getOrDefault("unit", "ml")).toLowerCase();
            sum += unit.startsWith("l") ? v * 1000 : unit.contains("glass") ? v * 250 : v;
        }
        return sum;
    }

    private static double pct(double achieved, double target) {
        return target <= 0 ? 0 : Math.min(100, Math.round(achieved * 1000 / target) / 10.0);
    }

    private Res streaks(Req r) {
        Patient p = auth(r);
        Map<String, Object> goals = catalog.obj("app", "daily_goals");
        double mealTarget = Http.num(goals.get("meals"), 3);
        double activityTarget = Http.num(goals.get("activity_minutes"), 30);
        LocalDate today = LocalDate.parse(Store.day(store.now()));
        long fromMs = Store.parseTime(r.query.get("updated_at"));
        LocalDate from = fromMs < 0 ? today.minusDays(6) : LocalDate.parse(Store.day(fromMs));
        if (from.isBefore(today.minusDays(366))) from = today.minusDays(366);
        List<Object> days = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(today); d = d.plusDays(1)) {
            double meals = Math.min(mealsLogged(p, d), mealTarget);
            double act = activityMinutes(p, d);
            double totalTarget = mealTarget + activityTarget;
            double total = meals + Math.min(act, activityTarget);
            days.add(map("date", d.toString(), "meal_target", mealTarget, "meal_achieved", meals, "meal_percentage", pct(meals, mealTarget),
                    "activity_target", activityTarget, "activity_achieved", act, "activity_percentage", pct(act, activityTarget),
                    "total_target", totalTarget, "total_achieved", total, "total_percentage", pct(total, totalTarget),
                    "updated_at", store.nowIso()));
        }
        return ok(days);
    }

    /** Today's goals with what the patient's logs have achieved. */
    @SuppressWarnings("unchecked")
    private Res targets(Req r) {
        Patient p = auth(r);
        LocalDate today = LocalDate.parse(Store.day(store.now()));
        List<Object> goals = new ArrayList<>();
        for (Map<String, Object> g : catalog.items("app", "targets")) {
            String type = String.valueOf(g.get("type"));
            Object custom = ((Map<String, Object>) p.profile.getOrDefault("goal_targets", new HashMap<>())).get(type);
            double target = custom != null ? Http.num(custom, 0) : Http.num(g.get("target"), 0);
            double done = switch (type) {
                case "meal" -> mealsLogged(p, today);
                case "activity" -> activityMinutes(p, today);
                case "water" -> waterMl(p, today);
                case "steps count", "steps" -> steps(p, today);
                default -> logsOn(p, logType(type), today).size();
            };
            g.put("target", target);
            g.put("completed", done);
            goals.add(g);
        }
        return ok(map("goals", goals, "updatedAt", store.lastUpdate(p.id, LOG).isEmpty() ? store.nowIso() : store.lastUpdate(p.id, LOG)));
    }

    /** Goal targets the patient picked (sent without a token: the patient is named in the body). */
    @SuppressWarnings("unchecked")
    private Res healthGoals(Req r) {
        Patient p = store.byAccessToken(r.header("x-access-token"));
        if (p == null) {
            String id = r.f("patient_id_data_fk", "patient_id", "patient_data_fk", "id");
            p = id == null ? null : store.patients.get((int) Http.num(id, -1));
        }
        if (p == null) throw new HttpError(404, "Patient not found");
        Map<String, Object> custom = (Map<String, Object>) p.profile.computeIfAbsent("goal_targets", k -> new LinkedHashMap<>());
        for (Map.Entry<String, Object> e : r.fields().entrySet()) {
            if (e.getKey().endsWith("_target")) custom.put(e.getKey().substring(0, e.getKey().length() - 7), e.getValue());
        }
        return ok(map("goal_targets", custom));
    }

    /** Peak flow target: 80% of the personal best of the last 14 days (none without readings). */
    private Res peakFlowTarget(Req r) {
        Patient p = auth(r);
        double best = 0;
        for (Map<String, Object> rec : logsBetween(p, "peak_flow", store.now() - 14 * DAY_MS, store.now() + DAY_MS)) {
            best = Math.max(best, Http.num(rec.get("measure"), Http.num(rec.get("value"), 0)));
        }
        boolean has = best > 0;
        return ok(map("is_target_set", has, "personal_best", has ? best : null, "target", has ? Math.round(best * 0.8) : null));
    }

    /** Used by the chat/insight routes: the latest log of a type, or of a given id. */
    Map<String, Object> latest(Patient p, String type, String id) {
        if (id != null && !id.isBlank()) {
            try {
                return store.get(p.id, LOG, Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Invalid id");
            }
        }
        Map<String, Object> best = null;
        for (Map<String, Object> rec : store.list(p.id, LOG)) {
            if (logType(type).equals(rec.get("log_type")) && (best == null
                    || Store.parseTime(rec.get("log_date")) >= Store.parseTime(best.get("log_date")))) best = rec;
        }
        return best;
    }
}
