package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The learning program (home feed: levels, modules, chapters, lessons, quizzes, coach cards) and
 * its progress, questionnaires, the medication survey, the condition tree, coach marks, device
 * permissions, air quality, analytics events and deferred deep links.
 */
final class ContentRoutes extends Routes {
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private final AuthRoutes auth;
    /** Deferred deep links created on the deeplink service, oldest first. */
    private final List<String> pendingDeeplinks = new ArrayList<>();

    ContentRoutes(StubServer server, AuthRoutes auth) {
        super(server);
        this.auth = auth;
    }

    @Override
    void register(Router r) {
        r.on("POST", "/v3/homefeed/data/{id}", this::homeFeed);
        for (String kind : List.of("lesson", "quiz", "question", "module", "feedback", "careycard")) {
            r.on("POST", "/v3/progress/" + kind, req -> progress(req, kind));
        }
        r.on("PATCH", "/v3/progress/question/reset/{set}", this::resetQuestions);
        r.on("POST", "/v3/questionnaire/getall", this::questionnaire);
        r.on("POST", "/v3/questionnaire/save/response", this::saveQuestionnaire);
        r.on("GET", "/v3/medicationsurvey/unfilled/{id}", this::nextSurvey);
        r.on("POST", "/v3/medicationsurvey", this::logSurvey);
        r.on("POST", "/v3/priority/mapping/log/app", this::conditions);
        r.on("GET", "/v3/coachmarksscreen/progress", this::coachmarks);
        r.on("POST", "/v3/coachmarksscreen/progress", this::coachmarks);
        r.on("GET", "/taskmanagement/permissions", this::permissions);
        r.on("POST", "/taskmanagement/permissions", this::permissions);
        r.on("GET", "/aqi/data", this::aqi);
        r.on("POST", "/v3/app/eventlist", this::events);
        r.on("POST", "/deeplink/create", this::createDeeplink);
        r.on("GET", "/deeplink/data", this::deferredDeeplink);
    }

    // ---- progress ----

    /** The patient's progress record for a node ("lesson:12"), or null. */
    private Map<String, Object> prog(Patient p, String node) {
        for (Map<String, Object> rec : store.list(p.id, "progress")) {
            if (node.equals(rec.get("node"))) return rec;
        }
        return null;
    }

    private Map<String, Object> saveProg(Patient p, String node, Map<String, Object> fields) {
        Map<String, Object> rec = prog(p, node);
        fields.put("node", node);
        fields.remove("patient_id_data_fk");
        if (rec == null) {
            fields.putIfAbsent("start_time", store.nowIso());
            return store.create(p.id, "progress", fields);
        }
        if (Boolean.TRUE.equals(rec.get("is_completed_flag"))) fields.remove("is_completed");
        return store.update(p.id, "progress", ((Number) rec.get("id")).longValue(), fields);
    }

    private boolean done(Patient p, String node) {
        Map<String, Object> rec = prog(p, node);
        return rec != null && Boolean.TRUE.equals(rec.get("is_completed_flag"));
    }

    private void markDone(Map<String, Object> rec) {
        rec.put("is_completed_flag", true);
        rec.put("is_completed", "true");
        if (rec.get("end_time") == null || String.valueOf(rec.get("end_time")).isEmpty()) rec.put("end_time", store.nowIso());
    }

    private void checkProgram(Patient p) {
        if (!Boolean.TRUE.equals(p.profile.get("therapy_activated"))) throw new HttpError(506, "No active program");
        if (auth.trialExpired(p)) throw new HttpError(403, "Trial period has expired");
    }

    @SuppressWarnings("unchecked")
    private Res progress(Req r, String kind) {
        Patient p = auth(r);
        checkProgram(p);
        Map<String, Object> f = r.fields();
        String idKey = switch (kind) {
            case "careycard" -> "carey_card_id_data_fk";
            default -> kind + "_id_data_fk";
        };
        String id = Http.str(f.get(idKey));
        if (id == null && kind.equals("careycard")) id = Http.str(f.get("careycard_id_data_fk"));
        if (id == null || id.isEmpty()) throw new HttpError(400, idKey + " is required");
        Map<String, Object> node = findNode(kind, id);
        if (node == null) throw new HttpError(404, kind + " " + id + " not found");
        if (kind.equals("question")) {
            // Answers are kept per quiz attempt, so a retry starts from a clean slate.
            Map<String, Object> q = node;
            int selected = (int) Http.num(f.get("selected_option"), -1);
            List<Map<String, Object>> options = (List<Map<String, Object>>) q.getOrDefault("options", List.of());
            boolean correct = selected >= 0 && selected < options.size() && Boolean.TRUE.equals(options.get(selected).get("is_correct"));
            f.put("selected_option_is_correct", correct);
            f.put("is_attempted", true);
            Map<String, Object> rec = saveProg(p, "question:" + id, f);
            markDone(rec);
            return ok(DiaryRoutes.view(rec));
        }
        Map<String, Object> rec = saveProg(p, nodeKey(kind, id), f);
        boolean complete = Boolean.parseBoolean(String.valueOf(f.getOrDefault("is_completed", "false")));
        if (kind.equals("quiz") && complete) complete = quizPassed(p, node);
        if (kind.equals("module")) complete = childrenDone(p, "chapter", (List<Map<String, Object>>) node.get("chapters"));
        if (complete || kind.equals("feedback") || kind.equals("careycard")) {
            markDone(rec);
            // The app decides when an item finishes its chapter, level or program, and says so.
            markIf(p, f, "mark_chapter_complete", "chapter", f.get("chapter_id_data_fk"));
            markIf(p, f, "mark_level_complete", "level", f.get("level_id_data_fk"));
            markIf(p, f, "mark_therapy_complete", "therapy", null);
        }
        propagate(p);
        return ok(DiaryRoutes.view(rec));
    }

    private void markIf(Patient p, Map<String, Object> f, String flag, String kind, Object id) {
        if (!"true".equals(String.valueOf(f.get(flag)))) return;
        String key = id == null ? kind : nodeKey(kind, Http.str(id));
        if (id != null && findNode(kind, Http.str(id)) == null) throw new HttpError(404, kind + " " + id + " not found");
        if (!done(p, key)) markDone(saveProg(p, key, new LinkedHashMap<>()));
    }

    private static String nodeKey(String kind, String id) {
        return kind + ":" + id;
    }

    /** A quiz is passed with at least pass_score correct answers; without recorded answers the app's result stands. */
    @SuppressWarnings("unchecked")
    private boolean quizPassed(Patient p, Map<String, Object> quiz) {
        Map<String, Object> mapping = (Map<String, Object>) quiz.getOrDefault("question_mapping", Map.of());
        int answered = 0;
        int correct = 0;
        for (Object set : mapping.values()) {
            for (Map<String, Object> q : (List<Map<String, Object>>) set) {
                Map<String, Object> rec = prog(p, "question:" + Http.str(q.get("id")));
                if (rec != null) {
                    answered++;
                    if (Boolean.TRUE.equals(rec.get("selected_option_is_correct"))) correct++;
                }
            }
        }
        return answered == 0 || correct >= Http.num(quiz.get("pass_score"), 0);
    }

    private boolean childrenDone(Patient p, String kind, List<Map<String, Object>> children) {
        if (children == null || children.isEmpty()) return true;
        for (Map<String, Object> c : children) if (!done(p, nodeKey(kind, Http.str(c.get("id"))))) return false;
        return true;
    }

    /** Completes chapters, modules, levels and the therapy whose parts are all complete. */
    @SuppressWarnings("unchecked")
    private void propagate(Patient p) {
        boolean allLevels = true;
        for (Map<String, Object> level : levels()) {
            boolean allModules = true;
            for (Map<String, Object> module : (List<Map<String, Object>>) level.get("modules")) {
                boolean allChapters = true;
                for (Map<String, Object> ch : (List<Map<String, Object>>) module.get("chapters")) {
                    boolean allParts = true;
                    for (Map<String, Object> sp : (List<Map<String, Object>>) ch.get("subparts")) {
                        Map<String, Object> d = (Map<String, Object>) sp.get("data");
                        if (!done(p, nodeKey(String.valueOf(sp.get("type")), Http.str(d.get("id"))))) allParts = false;
                    }
                    // A chapter's coach card comes after its lessons and quizzes: the app shows it then, and its answer completes the chapter.
                    if (ch.get("carey_card") instanceof Map<?, ?> card && !done(p, nodeKey("careycard", Http.str(card.get("id"))))) allParts = false;
                    String key = nodeKey("chapter", Http.str(ch.get("id")));
                    if (allParts && !done(p, key)) markDone(saveProg(p, key, new LinkedHashMap<>()));
                    allChapters &= allParts;
                }
                String key = nodeKey("module", Http.str(module.get("id")));
                if (allChapters && !done(p, key)) markDone(saveProg(p, key, new LinkedHashMap<>()));
                allModules &= allChapters;
            }
            String key = nodeKey("level", Http.str(level.get("id")));
            if (allModules && !done(p, key)) markDone(saveProg(p, key, new LinkedHashMap<>()));
            allLevels &= allModules;
        }
        if (allLevels && !done(p, "therapy")) markDone(saveProg(p, "therapy", new LinkedHashMap<>()));
    }

    private Res resetQuestions(Req r) {
        Patient p = auth(r);
        String quizId = r.fReq("quiz_id_data_fk");
        Map<String, Object> quiz = findNode("quiz", quizId);
        if (quiz == null) throw new HttpError(404, "quiz " + quizId + " not found");
        Object set = ((Map<?, ?>) quiz.getOrDefault("question_mapping", Map.of())).get("set_" + r.p("set"));
        int n = 0;
        if (set instanceof List<?> qs) {
            for (Object q : qs) {
                Map<String, Object> rec = prog(p, "question:" + Http.str(((Map<?, ?>) q).get("id")));
                if (rec != null) {
                    store.delete(p.id, "progress", ((Number) rec.get("id")).longValue());
                    n++;
                }
            }
        }
        return ok(map("reset", n, "retry_number", r.f("retry_number")));
    }

    // ---- the program tree ----

    private List<Map<String, Object>> levels() {
        return catalog.items("content", "levels");
    }

    /** Finds a lesson, quiz, question, chapter, module, level, coach card or feedback by id. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> findNode(String kind, String id) {
        for (Map<String, Object> level : levels()) {
            if (kind.equals("level") && id.equals(Http.str(level.get("id")))) return level;
            for (Map<String, Object> module : (List<Map<String, Object>>) level.get("modules")) {
                if (kind.equals("module") && id.equals(Http.str(module.get("id")))) return module;
                for (Map<String, Object> ch : (List<Map<String, Object>>) module.get("chapters")) {
                    if (kind.equals("chapter") && id.equals(Http.str(ch.get("id")))) return ch;
                    for (String k : List.of("carey_card", "feedback")) {
                        Map<String, Object> c = (Map<String, Object>) ch.get(k);
                        if (c != null && kind.replace("careycard", "carey_card").equals(k) && id.equals(Http.str(c.get("id")))) return c;
                    }
                    for (Map<String, Object> sp : (List<Map<String, Object>>) ch.get("subparts")) {
                        Map<String, Object> d = (Map<String, Object>) sp.get("data");
                        if (kind.equals(sp.get("type")) && id.equals(Http.str(d.get("id")))) return d;
                        if (kind.equals("question") && d.get("question_mapping") instanceof Map<?, ?> qm) {
                            for (Object set : qm.values()) {
                                for (Map<String, Object> q : (List<Map<String, Object>>) set) if (id.equals(Http.str(q.get("id")))) return q;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Writes the patient's progress fields into a node of the answer; uuxid is the node's id, which the app looks nodes up by. */
    private void stamp(Patient p, Map<String, Object> node, String key, String uuxid) {
        Map<String, Object> rec = prog(p, key);
        boolean complete = rec != null && Boolean.TRUE.equals(rec.get("is_completed_flag"));
        // Not started is null, which the app shows as locked until the node becomes the current one.
        node.put("progress_status", complete ? "completed" : rec != null ? "ongoing" : null);
        node.put("progress_updated_at", rec == null ? "" : rec.get("updated_at"));
        node.put("progress_is_completed", complete);
        node.put("progress_start_date", rec == null ? "" : Http.str(rec.getOrDefault("start_time", rec.get("created_at"))));
        node.put("progress_end_date", complete ? Http.str(rec.get("end_time")) : "");
        node.put("uuxid", uuxid);
    }

    @SuppressWarnings("unchecked")
    private Res homeFeed(Req r) {
        Patient p = authSelf(r, "id");
        checkProgram(p);
        Map<String, Set<String>> ids = new LinkedHashMap<>();
        for (String k : List.of("level", "module", "chapter", "lesson", "quiz", "question", "intent", "feedback", "carey_card", "magazine", "media", "user")) {
            ids.put(k, new LinkedHashSet<>());
        }
        long start = Math.max(0, Store.parseTime(p.profile.get("therapy_start_date")));
        boolean previousDone = true;
        long previousDoneAt = start;
        List<Object> levelsOut = new ArrayList<>();
        for (Map<String, Object> level : levels()) {
            String lid = Http.str(level.get("id"));
            ids.get("level").add(lid);
            List<Object> modulesOut = new ArrayList<>();
            for (Map<String, Object> module : (List<Map<String, Object>>) level.remove("modules")) {
                String mid = Http.str(module.get("id"));
                ids.get("module").add(mid);
                // A module opens after the one before it is complete, and not before its day of the program.
                long unlock = Math.max(start + (long) Http.num(module.remove("unlock_after_days"), 0) * DAY_MS, previousDone ? previousDoneAt : Long.MAX_VALUE);
                module.put("x_unlock_date", unlock == Long.MAX_VALUE ? "" : Store.iso(unlock));
                module.put("unlock_time", unlock == Long.MAX_VALUE ? "" : String.valueOf(unlock));
                module.put("is_locked", unlock == Long.MAX_VALUE || unlock > store.now());
                List<Object> chaptersOut = new ArrayList<>();
                for (Map<String, Object> ch : (List<Map<String, Object>>) module.remove("chapters")) {
                    chaptersOut.add(chapter(p, ch, ids, lid, mid));
                }
                module.put("chapter_data", chaptersOut);
                module.put("chapter_count", chaptersOut.size());
                stamp(p, module, nodeKey("module", mid), mid);
                Map<String, Object> mrec = prog(p, nodeKey("module", mid));
                previousDone = Boolean.TRUE.equals(module.get("progress_is_completed"));
                if (previousDone) previousDoneAt = Store.parseTime(mrec.get("updated_at"));
                modulesOut.add(module);
            }
            level.put("module_data", modulesOut);
            level.put("module_count", modulesOut.size());
            stamp(p, level, nodeKey("level", lid), lid);
            levelsOut.add(level);
        }
        markCurrent(levelsOut, "module_data", "chapter_data", "subpart_data");
        Map<String, Object> therapy = new LinkedHashMap<>();
        stamp(p, therapy, "therapy", Http.str(p.profile.get("therapy_id")));
        String last = store.lastUpdate(p.id, "progress");
        long read = server.magazine.lastUpdate(p);
        if (read > Store.parseTime(last)) last = Store.iso(read);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("therapy_data", therapy);
        data.put("level_data", levelsOut);
        data.put("homefeed_updated_at", last.isEmpty() ? Store.iso(start) : last);
        for (Map.Entry<String, Set<String>> e : ids.entrySet()) data.put("homefeed_" + e.getKey() + "_array", Http.GSON.toJson(e.getValue()));
        data.put("homefeed_staging_patient", Boolean.TRUE.equals(p.profile.get("is_test_patient")));
        return ok(data);
    }

    /**
     * The first unfinished node on each level of the tree is the current one ("ongoing"), down to the lesson or quiz;
     * nothing below a module that is still locked is current.
     */
    @SuppressWarnings("unchecked")
    private static void markCurrent(List<Object> nodes, String... childKeys) {
        for (Object o : nodes) {
            Map<String, Object> n = (Map<String, Object>) o;
            Map<String, Object> d = n.get("data") instanceof Map<?, ?> m ? (Map<String, Object>) m : n;
            if ("completed".equals(d.get("progress_status"))) continue;
            d.put("progress_status", "ongoing");
            if (childKeys.length > 0 && !Boolean.TRUE.equals(d.get("is_locked")) && d.get(childKeys[0]) instanceof List<?> children) {
                markCurrent((List<Object>) children, java.util.Arrays.copyOfRange(childKeys, 1, childKeys.length));
            }
            return;
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> chapter(Patient p, Map<String, Object> ch, Map<String, Set<String>> ids, String lid, String mid) {
        String cid = Http.str(ch.get("id"));
        ids.get("chapter").add(cid);
        List<Object> parts = new ArrayList<>();
        for (Map<String, Object> sp : (List<Map<String, Object>>) ch.remove("subparts")) {
            String type = String.valueOf(sp.get("type"));
            Map<String, Object> d = (Map<String, Object>) sp.get("data");
            String id = Http.str(d.get("id"));
            ids.get(type).add(id);
            if (d.get("question_mapping") instanceof Map<?, ?> qm) {
                int total = 0;
                for (Object set : qm.values()) {
                    for (Map<String, Object> q : (List<Map<String, Object>>) set) {
                        ids.get("question").add(Http.str(q.get("id")));
                        Map<String, Object> rec = prog(p, "question:" + Http.str(q.get("id")));
                        stamp(p, q, "question:" + Http.str(q.get("id")), Http.str(q.get("id")));
                        q.put("is_attempted", rec != null);
                        q.put("selected_option", rec == null ? -1 : (int) Http.num(rec.get("selected_option"), -1));
                        q.put("selected_option_is_correct", rec != null && Boolean.TRUE.equals(rec.get("selected_option_is_correct")));
                        q.put("selected_option_text", rec == null ? "" : Http.str(rec.getOrDefault("selected_option_text", "")));
                        q.put("retry_number", rec == null ? 0 : (int) Http.num(rec.get("retry_number"), 0));
                        q.put("option_count", ((List<?>) q.getOrDefault("options", List.of())).size());
                        total++;
                    }
                }
                // Each retry has its own set of as many questions: the quiz has the questions of one set.
                d.put("total_question", total / qm.size());
                Map<String, Object> qrec = prog(p, nodeKey("quiz", id));
                d.put("retry_number", qrec == null ? 0 : (int) Http.num(qrec.get("retry_number"), 0));
            }
            if (d.get("media") instanceof List<?> media) media.forEach(m -> ids.get("media").add(Http.str(((Map<?, ?>) m).get("id"))));
            stamp(p, d, nodeKey(type, id), id);
            parts.add(map("type", type, "id", id, "data", d));
        }
        ch.put("subpart_data", parts);
        ch.put("subpart_count", parts.size());
        Map<String, Object> card = (Map<String, Object>) ch.remove("carey_card");
        if (card != null) {
            ids.get("carey_card").add(Http.str(card.get("id")));
            if (card.get("intent") instanceof Map<?, ?> in) ids.get("intent").add(Http.str(in.get("id")));
            stamp(p, card, nodeKey("careycard", Http.str(card.get("id"))), Http.str(card.get("id")));
        }
        ch.put("carey_card_data", card);
        ch.put("carey_card_count", card == null ? 0 : 1);
        Map<String, Object> fb = (Map<String, Object>) ch.get("feedback");
        if (fb != null) {
            ids.get("feedback").add(Http.str(fb.get("id")));
            stamp(p, fb, nodeKey("feedback", Http.str(fb.get("id"))), Http.str(fb.get("id")));
        }
        Object magId = ch.remove("magazine_id");
        Map<String, Object> mag = magId == null ? null : server.magazine.article(p, magId);
        if (mag != null) {
            ids.get("magazine").add(Http.str(magId));
            if (mag.get("author_data") instanceof Map<?, ?> a) ids.get("user").add(Http.str(a.get("id")));
            // The app keys the article by uuxid and leaves a read one out of the feed.
            mag.put("uuxid", Http.str(magId));
            mag.put("progress_is_completed", server.magazine.completed(p, magId));
        }
        ch.put("magazine_data", mag);
        ch.put("magazine_count", mag == null ? 0 : 1);
        stamp(p, ch, nodeKey("chapter", cid), cid);
        return ch;
    }

    // ---- questionnaires and the medication survey ----

    private Res questionnaire(Req r) {
        Patient p = auth(r);
        String today = Store.day(store.now());
        for (Map<String, Object> q : catalog.items("content", "questionnaires")) {
            boolean answered = false;
            for (Map<String, Object> rec : store.list(p.id, "questionnaire_response")) {
                if (!Http.str(q.get("id")).equals(Http.str(rec.get("questionnaire_data_fk")))) continue;
                boolean later = "true".equals(String.valueOf(rec.get("clicked_on_later")));
                if (!later || Store.day(Store.parseTime(rec.get("created_at"))).equals(today)) answered = true;
            }
            if (!answered) return ok(map("questionnaire_data", map("id", q.get("id"), "title", q.get("title"), "type", q.get("type"))));
        }
        // None pending: the app reads id 0 as "no questionnaire".
        return ok(map("questionnaire_data", map("id", 0, "title", "", "type", "")));
    }

    private Res saveQuestionnaire(Req r) {
        Patient p = auth(r);
        String qid = r.fReq("questionnaire_data_fk");
        boolean known = catalog.items("content", "questionnaires").stream().anyMatch(q -> qid.equals(Http.str(q.get("id"))));
        if (!known) throw new HttpError(404, "Questionnaire " + qid + " not found");
        Map<String, Object> f = r.fields();
        f.remove("patient_id_data_fk");
        return ok(DiaryRoutes.view(store.create(p.id, "questionnaire_response", f)));
    }

    private Res nextSurvey(Req r) {
        Patient p = authSelf(r, "id");
        List<Map<String, Object>> logs = store.list(p.id, "medication_survey");
        String last = logs.isEmpty() ? "" : String.valueOf(logs.get(logs.size() - 1).get("created_at"));
        // Whether today's ("current") and yesterday's ("previous") surveys are answered, by the day each answer is for.
        Set<String> days = new LinkedHashSet<>();
        for (Map<String, Object> l : logs) {
            String d = Http.str(l.get("date"));
            if (d.length() >= 10) days.add(d.substring(0, 10));
        }
        return ok(Http.list(map("survey", "current", "last_survey_at", last, "filled", days.contains(Store.day(store.now()))),
                map("survey", "previous", "last_survey_at", last, "filled", days.contains(Store.day(store.now() - 86_400_000L)))));
    }

    private Res logSurvey(Req r) {
        Patient p = auth(r);
        Map<String, Object> f = r.fields();
        f.remove("patient_id_data_fk");
        f.put("patient_data_fk", String.valueOf(p.id));
        f.put("patientDataFkId", String.valueOf(p.id));
        f.put("created_by_data_fk", String.valueOf(p.id));
        f.put("is_skipped", Boolean.parseBoolean(String.valueOf(f.getOrDefault("is_skipped", "false"))));
        f.putIfAbsent("date", store.nowIso());
        // The app counts the survey as logged only on status 201 (created).
        return Res.json(201, Http.envelope(201, "Created", DiaryRoutes.view(store.create(p.id, "medication_survey", f))));
    }

    /** The condition tree (symptoms, triggers, lab templates) of the patient's condition. */
    @SuppressWarnings("unchecked")
    private Res conditions(Req r) {
        auth(r);
        String cond = r.f("conditionId", "condition_id");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : catalog.items("care", "condition_tree")) {
            if (cond == null || cond.equals(Http.str(c.get("condition_id_data_fk"))) || "0".equals(Http.str(c.get("condition_id_data_fk")))) items.add(c);
        }
        return ok(map("updatedAt", catalog.file("care").get("condition_tree_updated_at"), "items", items));
    }

    // ---- coach marks, permissions, AQI, events ----

    @SuppressWarnings("unchecked")
    private Res coachmarks(Req r) {
        Patient p = auth(r);
        List<Map<String, Object>> have = store.list(p.id, "coachmarks");
        Map<String, Object> rec = have.isEmpty() ? store.create(p.id, "coachmarks", map("screen", new ArrayList<>())) : have.get(0);
        if (r.method.equals("POST")) {
            List<Object> screens = (List<Object>) rec.get("screen");
            for (Object s : Http.parseList(r.fOr("[]", "screen"))) if (!screens.contains(s)) screens.add(s);
            store.update(p.id, "coachmarks", ((Number) rec.get("id")).longValue(), new LinkedHashMap<>());
        }
        List<Object> out = new ArrayList<>(List.of(String.valueOf(catalog.obj("app", "tab_flags").getOrDefault("default", "")).split(",")));
        for (Object s : (List<Object>) rec.get("screen")) if (!out.contains(s)) out.add(s);
        return ok(map("patient_id_fk", p.id, "screen", out, "id", rec.get("id")));
    }

    private Res permissions(Req r) {
        Patient p = auth(r);
        String device = r.fOr("", "device_id");
        Map<String, Object> rec = null;
        for (Map<String, Object> d : store.list(p.id, "device")) if (device.equals(d.get("device_id"))) rec = d;
        if (rec == null) {
            Map<String, Object> f = catalog.obj("app", "device_defaults");
            f.put("device_id", device);
            rec = store.create(p.id, "device", f);
        }
        if (r.method.equals("POST")) {
            Map<String, Object> f = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : r.fields().entrySet()) {
                Object v = e.getValue();
                f.put(e.getKey(), "true".equals(v) || "false".equals(v) ? Boolean.valueOf((String) v) : v);
            }
            f.remove("patient_id_fk");
            // Only the Health Connect sync, which runs once reading was allowed, posts its resync state.
            if (f.containsKey("ask_for_resync_google_health")) f.put("google_fit_access", true);
            if (Boolean.TRUE.equals(f.get("has_given_rating"))) f.put("rating_given_at", store.nowIso());
            store.update(p.id, "device", ((Number) rec.get("id")).longValue(), f);
        }
        // Ask for a rating once the patient has logged enough, has not rated, and was not asked this week.
        int minLogs = (int) Http.num(catalog.obj("app", "rating").get("min_logs"), 10);
        long askedAt = Store.parseTime(rec.get("rating_ask_at"));
        boolean ask = !Boolean.TRUE.equals(rec.get("has_given_rating")) && store.list(p.id, DiaryRoutes.LOG).size() >= minLogs
                && (askedAt < 0 || askedAt + 7 * DAY_MS < store.now());
        if (ask) rec.put("rating_ask_at", store.nowIso());
        rec.put("ask_for_rating", ask);
        return ok(DiaryRoutes.view(rec));
    }

    @SuppressWarnings("unchecked")
    private Res aqi(Req r) {
        auth(r);
        double lat = Http.num(r.query.get("lat"), Double.NaN);
        double lng = Http.num(r.query.get("lng"), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new HttpError(400, "lat and lng are required");
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> s : catalog.items("app", "aqi_stations")) {
            double d = Math.pow(Http.num(s.get("lat"), 0) - lat, 2) + Math.pow((Http.num(s.get("lng"), 0) - lng) * Math.cos(Math.toRadians(lat)), 2);
            if (d < bestD) {
                bestD = d;
                best = s;
            }
        }
        if (best == null) throw new HttpError(404, "No air quality station");
        return ok(Http.list(map("station", best.get("name"), "air", best.get("air"), "weather", best.get("weather"), "pollen", best.get("pollen"))));
    }

    private Res events(Req r) {
        auth(r);
        List<Object> list = Http.parseList(r.fOr("[]", "event_list"));
        store.events.addAll(list);
        return ok(map("received", list.size()));
    }

    // ---- the deferred deep link service (X-Api-Key) ----

    private void checkApiKey(Req r) {
        if (!String.valueOf(catalog.file("app").get("deeplink_api_key")).equals(r.header("X-Api-Key"))) throw new HttpError(403, "Invalid API key");
    }

    private Res createDeeplink(Req r) {
        checkApiKey(r);
        String link = r.fReq("deeplink", "link", "url");
        pendingDeeplinks.add(link);
        return ok(map("deeplink", link));
    }

    private Res deferredDeeplink(Req r) {
        checkApiKey(r);
        if (pendingDeeplinks.isEmpty()) throw new HttpError(404, "No deferred deep link");
        return ok(map("deeplink", pendingDeeplinks.remove(0)));
    }
}
