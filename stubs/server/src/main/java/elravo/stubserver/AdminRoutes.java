package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes for the start command and tests under /_admin (loopback only, like the whole server):
 * read what the server got, read the OTP it sent, post a coach's chat message, and move server-side
 * state (token and trial expiry, clock, master-data flags) to reach the app's error paths.
 */
final class AdminRoutes extends Routes {
    AdminRoutes(StubServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.on("GET", "/_admin/otp", this::otp);
        r.on("GET", "/_admin/patients", req -> {
            List<Object> out = new ArrayList<>();
            for (Patient p : store.patients.values()) out.add(p.profile);
            return ok(out);
        });
        r.on("GET", "/_admin/patient", req -> ok(patient(req).profile));
        r.on("GET", "/_admin/records", req -> ok(store.list(patient(req).id, req.query.getOrDefault("kind", DiaryRoutes.LOG))));
        r.on("POST", "/_admin/expire-token", req -> {
            store.expireAccessTokens(patient(req).id);
            return ok(map("expired", true));
        });
        r.on("POST", "/_admin/end-session", req -> {
            store.endSessions(patient(req).id);
            return ok(map("ended", true));
        });
        r.on("POST", "/_admin/expire-trial", req -> {
            Patient p = patient(req);
            if (!Boolean.TRUE.equals(p.profile.get("has_trial_period"))) throw new HttpError(400, "Patient is not on a trial");
            server.auth.expireTrial(p);
            return ok(p.profile);
        });
        r.on("POST", "/_admin/clock", req -> {
            store.clockOffsetMs = (long) (Http.num(req.f("days"), 0) * 86_400_000L + Http.num(req.f("offset_ms"), 0));
            return ok(map("now", store.nowIso()));
        });
        r.on("POST", "/_admin/master", req -> {
            server.masterOverrides.putAll(req.fields());
            return ok(server.masterOverrides);
        });
        r.on("POST", "/_admin/partner-token", req -> ok(map("token",
                server.auth.issuePartnerToken(req.fReq("country_code"), req.fReq("phone")))));
        r.on("POST", "/_admin/chat/coach", this::coachMessage);
        r.on("GET", "/_admin/chat/messages", req -> ok(server.chat.messagesOf(String.valueOf(patient(req).id))));
        r.on("GET", "/_admin/mqtt", req -> ok(server.published()));
        r.on("GET", "/_admin/events", req -> ok(store.events));
    }

    /** The patient named by ?patient_id= or ?phone= (digits; with or without country code). */
    private Patient patient(Req r) {
        String id = r.f("patient_id", "id");
        if (id != null) {
            Patient p = store.patients.get((int) Http.num(id, -1));
            if (p == null) throw new HttpError(404, "No patient " + id);
            return p;
        }
        String phone = r.fReq("phone").replaceAll("[^0-9]", "");
        for (Patient p : store.patients.values()) {
            String key = p.loginKey == null ? "" : p.loginKey.replaceAll("[^0-9]", "");
            if (!phone.isEmpty() && key.endsWith(phone)) return p;
        }
        throw new HttpError(404, "No patient with phone " + phone);
    }

    private Res otp(Req r) {
        String phone = r.fReq("phone").replaceAll("[^0-9]", "");
        for (Map.Entry<String, Store.Otp> e : store.otps.entrySet()) {
            if (e.getKey().replaceAll("[^0-9]", "").endsWith(phone) && e.getValue().expiresAt >= store.now()) {
                return ok(map("login", e.getKey(), "otp", e.getValue().code));
            }
        }
        throw new HttpError(404, "No pending OTP for " + phone);
    }

    /** JSON or form {patient_id | phone, body, type?, mimeType?, attachment?, rich_text?}; a media message may have no body. */
    private Res coachMessage(Req r) {
        Patient p = patient(r);
        Map<String, Object> f = r.fields();
        String body = f.get("attachment") != null ? r.fOr("", "body", "message") : r.fReq("body", "message");
        return ok(server.chat.coachMessage(p, body, r.f("type"), r.f("mimeType"), f.get("attachment"), f.get("rich_text")));
    }
}
