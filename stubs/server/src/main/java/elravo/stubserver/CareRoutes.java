package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Care data the patient keeps in Settings: medicines, prescriptions and documents, medications,
 * pumps, reminders, doctor and caregiver, medical history, adverse events, insurance policy.
 */
final class CareRoutes extends Routes {
    static final String DOCS_BUCKET = "elravo-documents";
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    /** Upload permissions issued by document/s3/token: signature -> object key. */
    final Map<String, String> uploadGrants = new HashMap<>();
    private final DiaryRoutes diary;

    CareRoutes(StubServer server, DiaryRoutes diary) {
        super(server);
        this.diary = diary;
    }

    @Override
    void register(Router r) {
        r.on("GET", "/v3/setting/v2/data/{id}/{stamp}", this::settingsSync);
        r.on("GET", "/v3/setting/v2/data/{id}", this::settingsSync);
        r.on("POST", "/v3/medicine/list/data/app", req -> list(req, catalog.items("care", "medicine_menu")));
        r.on("POST", "/v3/medicine", req -> one(create(req, "medicine")));
        r.on("PATCH", "/v3/medicine/{id}", req -> one(update(req, "medicine")));
        r.on("DELETE", "/v3/medicine/delete/{id}", req -> delete(req, "medicine"));
        r.on("POST", "/v3/prescription", req -> list(req, List.of(create(req, "prescription"))));
        r.on("PATCH", "/v3/prescription/{id}", req -> list(req, List.of(update(req, "prescription"))));
        r.on("DELETE", "/v3/prescription/delete/{id}", req -> delete(req, "prescription"));
        r.on("POST", "/v3/document/s3/token", this::uploadToken);
        r.on("POST", "/v3/document/create", this::createDocument);
        r.on("POST", "/v3/medication/getall/app", req -> list(req, catalog.items("care", "medications")));
        r.on("POST", "/v3/medication/log", req -> one(unlinked(withCatalog(create(checked(req, "medications", "medication_id_fk"), "medication"), "medications", "medication_id_fk"))));
        r.on("PATCH", "/v3/medication/log/{id}", req -> one(unlinked(withCatalog(update(checked(req, "medications", "medication_id_fk"), "medication"), "medications", "medication_id_fk"))));
        r.on("DELETE", "/v3/medication/log/{id}", req -> delete(req, "medication"));
        r.on("POST", "/v3/medication/log/data/app", req -> list(req, store.list(auth(req).id, "medication")));
        r.on("GET", "/v3/pump/getall/app", req -> list(req, catalog.items("care", "pumps")));
        r.on("POST", "/v3/pump/log", req -> one(withCatalog(create(checked(req, "pumps", "pump_id_fk"), "pump"), "pumps", "pump_id_fk")));
        r.on("PATCH", "/v3/pump/log/{id}", req -> one(withCatalog(update(checked(req, "pumps", "pump_id_fk"), "pump"), "pumps", "pump_id_fk")));
        r.on("DELETE", "/v3/pump/log/delete/{id}", req -> delete(req, "pump"));
        r.on("POST", "/v3/pump/log/data/app", this::userPumps);
        r.on("POST", "/v3/reminder", req -> reminder(create(req, "reminder")));
        r.on("PATCH", "/v3/reminder/{id}", req -> reminder(update(req, "reminder")));
        r.on("POST", "/v3/reminder/v2", req -> reminder(create(req, "reminder")));
        r.on("PATCH", "/v3/reminder/v2/{id}", req -> reminder(update(req, "reminder")));
        r.on("DELETE", "/v3/reminder/delete/{id}", req -> delete(req, "reminder"));
        r.on("POST", "/v3/reminder/history", this::reminderHistory);
        r.on("POST", "/v3/patient/mapping/doctor", req -> mapDoctor(req, false));
        r.on("PATCH", "/v3/patient/mapping/doctor", req -> mapDoctor(req, true));
        r.on("POST", "/v3/caregiver", req -> one(singleton(req, "caregiver")));
        r.on("PATCH", "/v3/caregiver/{id}", req -> one(update(req, "caregiver")));
        r.on("POST", "/v3/medicalhistory", req -> one(medicalHistory(singleton(req, "medical_history"))));
        r.on("GET", "/v3/medicalhistory/{id}", this::getMedicalHistory);
        r.on("GET", "/v3/v2/adverse/typec/fields", req -> {
            auth(req);
            return ok(catalog.get("care", "adverse_event_fields"));
        });
        r.on("POST", "/v3/adverse/typec/effect", req -> one(create(req, "adverse_event")));
        r.on("PATCH", "/v3/adverse/typec/effect/{id}", req -> one(update(req, "adverse_event")));
        r.on("POST", "/v3/adverse/typec/effect/getbydate", this::adverseByDate);
        r.on("GET", "/v3/patient/{id}/policy/reward", this::policyReward);
        r.on("POST", "/v3/patient/policy/deactivate", this::deactivateMember);
    }

    // ---- generic create/update/delete of the patient's records ----

    private Map<String, Object> create(Req r, String kind) {
        Patient p = auth(r);
        Map<String, Object> f = r.fields();
        f.remove("id");
        f.remove("patient_id_data_fk");
        return store.create(p.id, kind, f);
    }

    private Map<String, Object> update(Req r, String kind) {
        Patient p = auth(r);
        Map<String, Object> f = r.fields();
        f.remove("patient_id_data_fk");
        return store.update(p.id, kind, parseId(r), f);
    }

    private static long parseId(Req r) {
        try {
            return Long.parseLong(r.p("id"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Invalid id");
        }
    }

    private Res delete(Req r, String kind) {
        Patient p = auth(r);
        store.delete(p.id, kind, parseId(r));
        return ok(map("id", parseId(r), "is_deleted", true));
    }

    /** Kinds a patient has at most one of (caregiver, medical history): a second POST updates it. */
    private Map<String, Object> singleton(Req r, String kind) {
        Patient p = auth(r);
        List<Map<String, Object>> have = store.list(p.id, kind);
        Map<String, Object> f = r.fields();
        f.remove("id");
        f.remove("patient_id_data_fk");
        if (have.isEmpty()) return store.create(p.id, kind, f);
        return store.update(p.id, kind, ((Number) have.get(0).get("id")).longValue(), f);
    }

    private static Res one(Map<String, Object> rec) {
        return ok(DiaryRoutes.view(rec));
    }

    /** A saved reminder with what the app's reply reads besides the record: its category, schedule and start. */
    private static Res reminder(Map<String, Object> rec) {
        Map<String, Object> v = DiaryRoutes.view(rec);
        List<String> times = new ArrayList<>();
        if (rec.get("time") instanceof List<?> l) for (Object t : l) if (t instanceof Map<?, ?> m) times.add(Http.str(m.get("t")));
        List<String> days = new ArrayList<>();
        if (rec.get("days") instanceof List<?> l) for (Object d : l) days.add(Http.str(d));
        v.put("category", rec.get("type"));
        v.put("schedule", String.join(", ", times) + " on days " + String.join(", ", days));
        v.put("start_date_time", rec.get("start_date"));
        return ok(v);
    }

    private Res list(Req r, List<Map<String, Object>> items) {
        auth(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : items) out.add(DiaryRoutes.view(i));
        return ok(out);
    }

    /** The request, once its catalogue reference (unless an "other" pump) names a catalogue entry. */
    private Req checked(Req r, String catalogue, String fk) {
        String id = r.f(fk);
        if (id == null || "true".equals(r.f("is_other_pump"))) return r;
        for (Map<String, Object> c : catalog.items("care", catalogue)) if (Http.str(c.get("id")).equals(id)) return r;
        throw new HttpError(400, "Unknown " + fk + " " + id);
    }

    /** Adds the catalogue entry's title (and route) to a medication or pump the patient saved. */
    private Map<String, Object> withCatalog(Map<String, Object> rec, String catalogue, String fk) {
        for (Map<String, Object> c : catalog.items("care", catalogue)) {
            if (Http.str(c.get("id")).equals(Http.str(rec.get(fk)))) {
                rec.putIfAbsent("title", c.get("title"));
                if (c.get("route_of_administration") != null) rec.putIfAbsent("route_of_administration", c.get("route_of_administration"));
                if (c.get("add_pump_status") != null) rec.put("valid_pump_status", c.get("add_pump_status"));
                return rec;
            }
        }
        return rec;
    }

    /** A medication the app keeps its own reminder for: it links no reminder record of the server. */
    private static Map<String, Object> unlinked(Map<String, Object> rec) {
        rec.putIfAbsent("reminder_id_data_fk", null);
        return rec;
    }

    private Res userPumps(Req r) {
        Patient p = auth(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list(p.id, "pump")) out.add(DiaryRoutes.view(withCatalog(rec, "pumps", "pump_id_fk")));
        return ok(out);
    }

    // ---- settings sync ----

    private Res settingsSync(Req r) {
        Patient p = authSelf(r, "id");
        String stamp = r.p("stamp");
        if (stamp == null || stamp.equals("0") || stamp.equals("null")) stamp = "";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("medicine_data", views(store.changedSince(p.id, "medicine", stamp)));
        data.put("prescription_data", views(store.changedSince(p.id, "prescription", stamp)));
        data.put("reminder_data", views(store.changedSince(p.id, "reminder", stamp)));
        data.put("doctor_data", first(p.id, "doctor"));
        data.put("caregiver_data", first(p.id, "caregiver"));
        data.put("medical_data", first(p.id, "medical_history"));
        String last = store.lastUpdate(p.id, "medicine", "prescription", "reminder", "doctor", "caregiver", "medical_history");
        data.put("setting_updated_at", last.isEmpty() ? store.nowIso() : last);
        return ok(data);
    }

    private static List<Object> views(List<Map<String, Object>> recs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : recs) out.add(DiaryRoutes.view(r));
        return out;
    }

    private Object first(int patientId, String kind) {
        List<Map<String, Object>> l = store.list(patientId, kind);
        return l.isEmpty() ? null : DiaryRoutes.view(l.get(0));
    }

    // ---- documents: a signed upload URL into the media store, then the document record ----

    private Res uploadToken(Req r) {
        Patient p = auth(r);
        String name = r.fOr("file", "file_name", "name", "filename", "title").replaceAll("[^A-Za-z0-9._-]", "_");
        String key = p.id + "/" + store.newId() + "-" + name;
        // The signature is a random token that uploadAllowed later looks up in uploadGrants, not a
        // value computed from a secret key over the request, and the URL carries only
        // X-Amz-Signature with no algorithm, credential, date or expiry parameters, unlike an S3
        // presigned URL, where the signature is derived from the signer's credentials and the URL
        // stops working once its expiry time has passed.
        String sig = Store.randomToken(16);
        uploadGrants.put(sig, key);
        String base = "http://" + r.host() + "/" + DOCS_BUCKET + "/" + key;
        return ok(map("path", key, "signed_request", base + "?X-Amz-Signature=" + sig, "url", base));
    }

    /** Whether a PUT into the documents bucket carries the signature issued for its key. */
    boolean uploadAllowed(String key, String signature) {
        return signature != null && key.equals(uploadGrants.get(signature));
    }

    private Res createDocument(Req r) {
        Patient p = auth(r);
        String path = r.fReq("path");
        String key = path.contains(DOCS_BUCKET + "/") ? path.substring(path.indexOf(DOCS_BUCKET + "/") + DOCS_BUCKET.length() + 1) : path;
        if (!key.startsWith(p.id + "/")) throw new HttpError(403, "Not your file");
        MediaStore.StoredObject o = server.media.get(DOCS_BUCKET, key);
        if (o == null) throw new HttpError(400, "File not uploaded: " + key);
        Map<String, Object> f = r.fields();
        f.put("path", key);
        f.put("size", String.valueOf(o.bytes().length));
        f.putIfAbsent("mime", o.contentType());
        f.putIfAbsent("title", key.substring(key.lastIndexOf('/') + 1));
        f.put("url", "http://" + r.host() + "/" + DOCS_BUCKET + "/" + key);
        f.remove("patient_id_data_fk");
        return one(store.create(p.id, "document", f));
    }

    // ---- reminders ----

    private Res reminderHistory(Req r) {
        Patient p = auth(r);
        String rid = r.f("reminder_id_data_fk", "reminder_id");
        if (rid != null) store.get(p.id, "reminder", (long) Http.num(rid, -1));
        Map<String, Object> f = r.fields();
        f.remove("patient_id_data_fk");
        Map<String, Object> rec = store.create(p.id, "reminder_history", f);
        rec.put("patient_id_fk", String.valueOf(p.id));
        return one(rec);
    }

    // ---- doctor and caregiver ----

    private Res mapDoctor(Req r, boolean reassign) {
        Patient p = auth(r);
        String code = r.f("user_code", "doctor_code", "code");
        String docId = r.f("doctor_id", "doctor_id_data_fk", "doctor_data_fk");
        Map<String, Object> doctor = null;
        for (Map<String, Object> d : catalog.items("care", "doctors")) {
            if ((code != null && code.equalsIgnoreCase(String.valueOf(d.get("user_code")))) || (docId != null && docId.equals(Http.str(d.get("id"))))) {
                doctor = d;
            }
        }
        if (doctor == null) throw new HttpError(404, "Doctor not found");
        List<Map<String, Object>> have = store.list(p.id, "doctor");
        if (reassign && have.isEmpty()) throw new HttpError(404, "No doctor mapped yet");
        Map<String, Object> rec = new LinkedHashMap<>(doctor);
        rec.put("doctor_id", doctor.get("id"));
        rec.remove("id");
        Map<String, Object> saved = have.isEmpty() ? store.create(p.id, "doctor", rec)
                : store.update(p.id, "doctor", ((Number) have.get(0).get("id")).longValue(), rec);
        return one(saved);
    }

    // ---- medical history ----

    /** Fills the counts the app reads from the lists it sent. */
    private static Map<String, Object> medicalHistory(Map<String, Object> rec) {
        for (String k : List.of("comorbidities", "previous_conditions", "hospitalisations")) {
            Object v = rec.get(k);
            if (v instanceof String s) v = Http.parseList(s);
            if (v == null) v = new ArrayList<>();
            rec.put(k, v);
            rec.put(k + "_count", ((List<?>) v).size());
        }
        return rec;
    }

    private Res getMedicalHistory(Req r) {
        Patient p = authSelf(r, "id");
        List<Map<String, Object>> l = store.list(p.id, "medical_history");
        return ok(l.isEmpty() ? null : DiaryRoutes.view(l.get(0)));
    }

    private Res adverseByDate(Req r) {
        Patient p = auth(r);
        long day = Store.parseTime(r.fReq("date", "log_date", "effect_date"));
        if (day < 0) throw new HttpError(400, "Invalid date");
        String d = Store.day(day);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list(p.id, "adverse_event")) {
            Object when = rec.getOrDefault("date", rec.getOrDefault("log_date", rec.getOrDefault("effect_date", rec.get("created_at"))));
            if (!d.equals(Store.day(Math.max(0, Store.parseTime(when))))) continue;
            Map<String, Object> v = DiaryRoutes.view(rec);
            // The app sends the answered questions as a JSON text and reads them back as a list.
            if (v.get("data") instanceof String s) v.put("data", Http.parseList(s));
            out.add(v);
        }
        return ok(out);
    }

    // ---- insurance policy ----

    /** Members' rewards: points for each of the last 30 days on which the step goal was met. */
    @SuppressWarnings("unchecked")
    private Res policyReward(Req r) {
        Patient p = authSelf(r, "id");
        Map<String, Object> rules = catalog.obj("care", "policy_rewards");
        double stepGoal = Http.num(catalog.obj("app", "daily_goals").get("steps"), 8000);
        double perDay = Http.num(rules.get("points_per_day"), 10);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : store.policies.entrySet()) {
            List<Integer> members = (List<Integer>) e.getValue().get("members");
            if (!members.contains(p.id)) continue;
            Map<String, Object> pol = new LinkedHashMap<>(e.getValue());
            pol.remove("members");
            List<Object> ms = new ArrayList<>();
            double total = 0;
            LocalDate today = LocalDate.parse(Store.day(store.now()));
            for (int id : members) {
                Patient m = store.patients.get(id);
                int points = 0;
                for (int i = 0; i < 30; i++) if (diary.steps(m, today.minusDays(i)) >= stepGoal) points += perDay;
                total += points;
                ms.add(map("patient_id", String.valueOf(id), "name", m.profile.getOrDefault("name", ""), "customer_id", "C" + id,
                        "reward", points, "ring_color", points >= Http.num(rules.get("green_from"), 200) ? "green"
                                : points > 0 ? "amber" : "grey"));
            }
            pol.put("policy_members", ms);
            pol.put("policy_discounts", map("reward", (float) Math.min(total / Math.max(1, members.size()) / 10.0, Http.num(rules.get("max_discount"), 20))));
            long end = Store.parseTime(pol.get("policy_end_date"));
            pol.put("is_policy_ended", end >= 0 && end + DAY_MS < store.now());
            out.add(pol);
        }
        return ok(out);
    }

    @SuppressWarnings("unchecked")
    private Res deactivateMember(Req r) {
        Patient p = auth(r);
        String member = r.fReq("patient_id", "customer_id", "member_patient_id").replaceFirst("^C", "");
        for (Map<String, Object> pol : store.policies.values()) {
            List<Integer> members = (List<Integer>) pol.get("members");
            if (members.contains(p.id) && members.remove(Integer.valueOf((int) Http.num(member, -1)))) {
                Patient m = store.patients.get((int) Http.num(member, -1));
                if (m != null) m.profile.put("policy_data", null);
                return ok(map("patient_id", member, "is_active", false));
            }
        }
        throw new HttpError(404, "Member not in your policy");
    }
}
