package elravo.stubserver;

import static elravo.stubserver.Http.map;
import static elravo.stubserver.Http.ok;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Otp;
import elravo.stubserver.Store.Patient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Sign-in (OTP, register, social, partner), tokens, activation and trial, master data, profile. */
final class AuthRoutes extends Routes {
    /** ActivationData fields the app reads as Int: stored as whole numbers. */
    private static final Set<String> INT_KEYS = Set.of("age", "height", "weight", "country_code", "therapy_id");
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /** One-time partner login tokens (authenticate/nexus), issued by the admin route. */
    final Map<String, String> partnerTokens = new LinkedHashMap<>();

    AuthRoutes(StubServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.on("GET", "/v3/app/master/data", this::masterData);
        r.on("POST", "/v3/otp/login/send", this::sendOtp);
        r.on("POST", "/v3/otp/login/verify", this::verifyOtp);
        r.on("POST", "/v3/patient/register", this::registerPatient);
        r.on("GET", "/v3/authenticate/nexus", this::partnerLogin);
        r.on("POST", "/v3/auth/token/refresh", this::refresh);
        r.on("DELETE", "/v3/auth/logout/p/{id}", this::logout);
        r.on("POST", "/v3/patient/activate", this::activate);
        r.on("POST", "/v3/patient/activate/bycampaign", this::activate);
        r.on("POST", "/v3/v2/patient/activate/bypaid", this::activatePaid);
        r.on("POST", "/v3/patient/complete/{id}", this::complete);
        for (String path : List.of("/v3/patient/{id}", "/v3/patient/switchlanguage/{id}", "/v3/patient/healthdetails/{id}",
                "/v3/patient/updateprofile/{id}")) {
            r.on("PATCH", path, req -> updateProfile(req, authSelf(req, "id")));
        }
        // These two are sent by the app without an access token.
        r.on("PATCH", "/v3/v2/patient/healthdetails/{id}", req -> updateProfile(req, patientAt(req, "id")));
        r.on("PATCH", "/v3/v2/patient/{id}", req -> updateProfile(req, patientAt(req, "id")));
        r.on("POST", "/v3/patient/fcm", this::fcm);
    }

    // ---- master data ----

    private Res masterData(Req r) {
        Map<String, Object> m = catalog.obj("app", "master_data");
        m.put("SERVER_LIVE_TIMESTAMP", store.nowIso());
        m.put("DEFAULT_FREE_CAMPAIGN_ID", catalog.file("programs").get("default_free_campaign_id"));
        m.putAll(server.masterOverrides);
        return ok(m);
    }

    // ---- OTP ----

    private static String login(String countryCode, String phone) {
        return "+" + countryCode.replace("+", "").trim() + " " + phone.replaceAll("[^0-9]", "");
    }

    private String loginOf(Req r) {
        return login(r.fReq("country_code", "dialing_code", "std_code", "countryCode"), r.fReq("phone", "phone_number", "mobile", "phoneNo"));
    }

    private Res sendOtp(Req r) {
        String key = loginOf(r);
        Otp o = new Otp();
        o.code = Store.randomDigits(6);
        o.expiresAt = store.now() + Store.OTP_TTL_MS;
        store.otps.put(key, o);
        server.log("OTP for " + key + ": " + o.code);
        Patient p = store.patientsByLogin.get(key);
        Map<String, Object> body = Http.envelope(200, "OTP sent", map("otp", "", "message", "OTP sent to " + key,
                "patient_id", p == null ? "" : String.valueOf(p.id), "status", "pending"));
        return Res.json(200, body);
    }

    private Res verifyOtp(Req r) {
        String key = loginOf(r);
        String code = r.fReq("otp", "code", "pin", "verification_code");
        Otp o = store.otps.get(key);
        if (o == null || o.expiresAt < store.now()) throw new HttpError(400, "OTP expired or not requested");
        if (++o.attempts > Store.OTP_MAX_ATTEMPTS) {
            store.otps.remove(key);
            throw new HttpError(429, "Too many attempts");
        }
        if (!o.code.equals(code)) throw new HttpError(400, "Incorrect OTP");
        store.otps.remove(key);
        String idToken = Store.randomToken(20);
        store.idTokens.put(idToken, key);
        Patient p = store.patientsByLogin.get(key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id_token", idToken);
        data.put("status", "approved");
        data.put("data", p == null ? null : p.profile);
        return Res.json(200, Http.envelope(200, "OTP verified", data));
    }

    // ---- registration and sign-in ----

    private Res registerPatient(Req r) {
        String mode = r.f("login_mode");
        String key;
        String country = null;
        String phone = null;
        Object email = null;
        if (mode != null && !mode.equals("phone")) {
            // A social sign-in: the identity is the subject of the token the provider gave the app.
            String token = r.fReq("login_token");
            key = mode + ":" + subjectOf(token);
            Map<?, ?> claims = claimsOf(token);
            email = claims == null ? null : claims.get("email");
        } else {
            String idToken = r.fReq("id_token");
            key = store.idTokens.get(idToken);
            if (key == null) throw new HttpError(401, "Invalid id_token");
            country = r.f("country_code");
            phone = r.f("phone");
            if (country != null && phone != null && !login(country, phone).equals(key)) throw new HttpError(401, "id_token does not match phone");
            String[] cp = key.split(" ");
            country = cp[0].substring(1);
            phone = cp[1];
        }
        Patient p = store.patientsByLogin.get(key);
        if (p == null) {
            p = newPatient(key, country, phone, mode);
            // The provider's account e-mail, when its token shares one.
            if (email != null) p.profile.put(mode + "_email", email.toString());
        }
        for (String f : List.of("device_id", "device_type", "device_version")) {
            if (r.f(f) != null) p.profile.put(f, r.f(f));
        }
        if (r.f("language_data_fk") != null) setLanguage(p, r.f("language_data_fk"));
        store.issueTokens(p);
        return ok(p.profile);
    }

    /** The "sub" (or email) of a JWT's payload, or the whole token when it is not a JWT. */
    private static String subjectOf(String token) {
        Map<?, ?> claims = claimsOf(token);
        Object sub = claims == null ? null : claims.get("sub") != null ? claims.get("sub") : claims.get("email");
        return sub != null ? sub.toString() : token;
    }

    /** The claims of a JWT's payload, or null when the token is not a readable JWT (an unsigned one ends in "."). */
    private static Map<?, ?> claimsOf(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            String payload = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8);
            return Http.GSON.fromJson(payload, Map.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Patient newPatient(String key, String country, String phone, String mode) {
        Patient p = new Patient((int) store.newId());
        p.loginKey = key;
        Map<String, Object> pr = p.profile;
        pr.putAll(catalog.obj("app", "profile_defaults"));
        pr.put("id", p.id);
        pr.put("country_code", country == null ? 0 : Integer.parseInt(country));
        pr.put("phone", phone == null ? "" : phone);
        pr.put("phone_number_verified", phone != null);
        if ("google".equals(mode)) {
            pr.put("google_email", key.substring(key.indexOf(':') + 1));
            pr.put("google_email_verified", true);
        } else if ("apple".equals(mode)) {
            pr.put("apple_email", key.substring(key.indexOf(':') + 1));
            pr.put("apple_email_verified", true);
        }
        pr.put("profile_updated_at", store.nowIso());
        store.patients.put(p.id, p);
        store.patientsByLogin.put(key, p);
        return p;
    }

    /** Issues a one-time partner token for a phone (admin), standing for the partner's own system. */
    String issuePartnerToken(String countryCode, String phone) {
        String t = Store.randomToken(16);
        partnerTokens.put(t, login(countryCode, phone));
        return t;
    }

    private Res partnerLogin(Req r) {
        String key = partnerTokens.remove(String.valueOf(r.header("auth-token")));
        if (key == null) throw new HttpError(401, "Invalid partner token");
        Patient p = store.patientsByLogin.get(key);
        if (p == null) {
            String[] cp = key.split(" ");
            p = newPatient(key, cp[0].substring(1), cp[1], "partner");
        }
        store.issueTokens(p);
        return ok(p.profile);
    }

    private Res refresh(Req r) {
        String refresh = r.fReq("refreshtoken", "refresh_token");
        Integer pid = store.refreshTokens.remove(refresh);
        if (pid == null) throw new HttpError(401, "Invalid refresh token");
        String access = r.f("token");
        if (access != null) {
            Store.Session s = store.accessTokens.get(access);
            if (s != null && s.patientId != pid) throw new HttpError(401, "Token pair mismatch");
            store.accessTokens.remove(access);
        }
        Patient p = store.patients.get(pid);
        store.issueTokens(p);
        return ok(map("token", p.profile.get("token"), "refreshtoken", p.profile.get("refreshtoken")));
    }

    private Res logout(Req r) {
        Patient p = patientAt(r, "id");
        String token = r.header("x-access-token");
        Patient byToken = store.byAccessToken(token);
        if (byToken != null && byToken.id != p.id) throw new HttpError(403, "Forbidden");
        store.endSessions(p.id);
        p.fcmTokens.clear();
        return ok(map("logged_out", true));
    }

    // ---- activation, plans and trial ----

    /** The patient activating: by access token, or by the id_token of a fresh OTP sign-in. */
    private Patient activatingPatient(Req r) {
        Patient p = store.byAccessToken(r.header("x-access-token"));
        if (p != null) return p;
        String key = store.idTokens.get(String.valueOf(r.header("id-token")));
        if (key == null) throw new HttpError(401, "Unauthorized");
        String cc = r.header("country-code");
        String phone = r.header("phone");
        if (cc != null && phone != null && !login(cc, phone).equals(key)) throw new HttpError(401, "id-token does not match phone");
        p = store.patientsByLogin.get(key);
        if (p == null) throw new HttpError(404, "Patient not registered");
        return p;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findCode(Req r) {
        Map<String, Object> programs = catalog.file("programs");
        String campaign = r.f("campaign_id_fk", "campaign_id");
        String code = r.f("activation_code");
        if (campaign != null) {
            for (Map<String, Object> c : (List<Map<String, Object>>) programs.get("campaigns")) {
                if (campaign.equals(c.get("id"))) return c;
            }
            throw new HttpError(404, "Invalid campaign");
        }
        if (code == null) throw new HttpError(400, "activation_code is required");
        for (Map<String, Object> c : (List<Map<String, Object>>) programs.get("codes")) {
            if (code.trim().equalsIgnoreCase(String.valueOf(c.get("code")))) return c;
        }
        throw new HttpError(404, "Invalid activation code");
    }

    private void checkUsable(Map<String, Object> code, Patient p) {
        long validTill = Store.parseTime(code.get("valid_till"));
        if (validTill >= 0 && validTill + DAY_MS < store.now()) throw new HttpError(404, "Activation code expired");
        String id = String.valueOf(code.get(code.containsKey("code") ? "code" : "id"));
        int max = (int) Http.num(code.get("max_uses"), Integer.MAX_VALUE);
        if (store.codeUses.getOrDefault(id, 0) >= max) throw new HttpError(404, "Activation code already used up");
        if ("trial".equals(code.get("plan")) && p.trialUsed) throw new HttpError(404, "Trial already used for this account");
        Object programId = Http.str(code.get("program_id"));
        if (Boolean.TRUE.equals(p.profile.get("therapy_activated")) && programId.equals(Http.str(p.profile.get("therapy_id")))
                && !(Boolean.TRUE.equals(p.profile.get("has_trial_period")) && "paid".equals(code.get("plan")))) {
            throw new HttpError(404, "You already have activated this program");
        }
        store.codeUses.merge(id, 1, Integer::sum);
    }

    /** What a patient's profile names as the activation: the code, or the campaign's id. */
    private static String codeId(Map<String, Object> code) {
        return Http.str(code.getOrDefault("code", code.get("id")));
    }

    private Res activate(Req r) {
        Patient p = activatingPatient(r);
        Map<String, Object> code = findCode(r);
        // The code the patient activated, sent again (Back from the conditions step), is that activation: its dates stay.
        boolean repeat = Boolean.TRUE.equals(p.profile.get("therapy_activated"))
                && codeId(code).equalsIgnoreCase(Http.str(p.profile.get("activation_code")));
        if (!repeat) {
            checkUsable(code, p);
            applyProgram(p, code);
        }
        if (p.profile.get("token") == null || store.byAccessToken(String.valueOf(p.profile.get("token"))) == null) store.issueTokens(p);
        return ok(p.profile);
    }

    private Res activatePaid(Req r) {
        Patient p = auth(r);
        Map<String, Object> code = findCode(r);
        if (!"paid".equals(code.get("plan"))) throw new HttpError(404, "Not a paid activation code");
        checkUsable(code, p);
        applyProgram(p, code);
        return ok(p.profile);
    }

    @SuppressWarnings("unchecked")
    private void applyProgram(Patient p, Map<String, Object> code) {
        Map<String, Object> programs = catalog.file("programs");
        Map<String, Object> program = null;
        for (Map<String, Object> pg : (List<Map<String, Object>>) programs.get("programs")) {
            if (Http.str(pg.get("id")).equals(Http.str(code.get("program_id")))) program = Http.copy(pg);
        }
        if (program == null) throw new HttpError(500, "Program of code not found");
        Map<String, Object> pr = p.profile;
        String now = store.nowIso();
        boolean sameProgram = Http.str(program.get("id")).equals(Http.str(pr.get("therapy_id")));
        pr.put("therapy_id", (int) Http.num(program.get("id"), 0));
        if (!sameProgram || Store.parseTime(pr.get("therapy_start_date")) < 0) pr.put("therapy_start_date", now);
        pr.put("therapy_activated", true);
        pr.put("status", "active");
        pr.put("activation_code", codeId(code));
        pr.put("therapy_data", program.get("therapy_data"));
        pr.put("therapy_condition_data", program.get("therapy_condition_data"));
        pr.put("therapy_language_data", program.get("therapy_language_data"));
        pr.put("conditions", program.get("conditions"));
        pr.put("profile_flags", program.get("profile_flags"));
        for (String k : List.of("pump_access", "medication_access", "lab_report_access", "is_remodulin", "is_nonremodulin",
                "show_aqi", "show_support_email_id", "show_support_phone_number", "show_utilities", "show_history", "show_targets",
                "show_questionnaire", "show_triggers", "has_asthma", "show_manufacturer", "show_prescription_carey_card",
                "is_prescription_card_swipeable", "theme_data")) {
            if (program.containsKey(k)) pr.put(k, program.get(k));
        }
        pr.put("healthcoach_data", byId(programs.get("health_coaches"), program.get("healthcoach_id")));
        pr.put("patient_client_data", byId(programs.get("clients"), program.get("client_id")));
        pr.put("has_update_healthcoach_id", now);
        pr.put("has_update_therapy_id", now);
        pr.put("has_update_client_id", now);
        if ("trial".equals(code.get("plan"))) {
            p.trialUsed = true;
            p.trialStartMs = store.now();
            pr.put("has_trial_period", true);
            pr.put("trial_days", Http.str(programs.get("trial_days")));
            pr.put("is_paid", false);
            pr.put("patient_plan_data", null);
            pr.put("has_update_campaign_id", now);
        } else {
            long days = (long) Http.num(code.get("plan_days"), 365);
            pr.put("has_trial_period", false);
            pr.put("trial_days", "0");
            pr.put("is_paid", true);
            pr.put("patient_plan_data", map("activation_code", pr.get("activation_code"), "conditions", new ArrayList<>(),
                    "payment_created_at", now, "plan_data_fk", (int) Http.num(code.get("plan_id"), 1), "status", "active",
                    "subscription_id", "SUB-" + p.id + "-" + store.newId(), "subscription_title", code.get("subscription_title"),
                    "therapy_title", ((Map<String, Object>) program.get("therapy_data")).get("alias_name"),
                    "valid_till", Store.iso(store.now() + days * DAY_MS)));
        }
        if (code.get("policy") instanceof Map<?, ?> pol) joinPolicy(p, (Map<String, Object>) pol);
        refreshPolicies(p);
        pr.put("profile_updated_at", now);
    }

    /** Adds the patient to the code's insurance policy. */
    private void joinPolicy(Patient p, Map<String, Object> policy) {
        String number = String.valueOf(policy.get("policy_number"));
        Map<String, Object> pol = store.policies.computeIfAbsent(number, n -> {
            Map<String, Object> m = new LinkedHashMap<>(policy);
            m.put("members", new ArrayList<Integer>());
            return m;
        });
        @SuppressWarnings("unchecked")
        List<Integer> members = (List<Integer>) pol.get("members");
        if (!members.contains(p.id)) members.add(p.id);
    }

    /** Writes each policy of the patient, with its members' current names and programmes, into every member's profile. */
    @SuppressWarnings("unchecked")
    private void refreshPolicies(Patient p) {
        store.policies.forEach((number, policy) -> {
            List<Integer> members = (List<Integer>) policy.get("members");
            if (members.contains(p.id)) writePolicy(number, policy, members);
        });
    }

    @SuppressWarnings("unchecked")
    private void writePolicy(String number, Map<String, Object> policy, List<Integer> members) {
        List<Object> customers = new ArrayList<>();
        for (int id : members) {
            Patient m = store.patients.get(id);
            customers.add(map("customer_id", "C" + id, "email", m.profile.getOrDefault("email", ""), "proposer_id", "C" + members.get(0),
                    "policy_number", number, "sub_plan_id", policy.getOrDefault("sub_plan_id", ""), "plan_id", policy.get("plan_id"),
                    "policy_start_date", policy.get("policy_start_date"), "policy_end_date", policy.get("policy_end_date"),
                    "customer_details", map("name", m.profile.getOrDefault("name", ""), "customer_id", "C" + id,
                            "relation", id == members.get(0) ? "self" : "member", "gender", m.profile.getOrDefault("gender", "")),
                    "patient_data", map("id", String.valueOf(id), "country_code", Http.str(m.profile.get("country_code")),
                            "phone", m.profile.get("phone"), "therapy_title",
                            m.profile.get("therapy_data") instanceof Map<?, ?> t ? t.get("alias_name") : ""),
                    "is_verified", true, "is_dmp", Boolean.TRUE.equals(policy.get("is_dmp"))));
        }
        Map<String, Object> data = map("proposer", Http.list(customers.get(0)), "customer", customers);
        for (int id : members) store.patients.get(id).profile.put("policy_data", data);
    }

    private static Object byId(Object list, Object id) {
        if (list instanceof List<?> l) {
            for (Object o : l) {
                if (o instanceof Map<?, ?> m && Http.str(m.get("id")).equals(Http.str(id))) return Http.copy(m);
            }
        }
        return null;
    }

    /** True when the patient is on a trial (not paid) whose days have all passed. */
    boolean trialExpired(Patient p) {
        if (!Boolean.TRUE.equals(p.profile.get("has_trial_period")) || Boolean.TRUE.equals(p.profile.get("is_paid"))) return false;
        long days = (long) Http.num(p.profile.get("trial_days"), 0);
        long start = p.trialStartMs > 0 ? p.trialStartMs : Store.parseTime(p.profile.get("therapy_start_date"));
        return start >= 0 && store.now() > start + days * DAY_MS;
    }

    /** Moves the trial start back so that the trial has ended (admin, for tests of the expiry gate). */
    void expireTrial(Patient p) {
        long days = (long) Http.num(p.profile.get("trial_days"), 0);
        p.trialStartMs = store.now() - (days + 1) * DAY_MS;
        p.profile.put("therapy_start_date", Store.iso(p.trialStartMs));
    }

    private Res complete(Req r) {
        Patient p = authSelf(r, "id");
        // A patient without an activated programme gets the profile as it stands: only an activated one is completed here.
        if (!Boolean.TRUE.equals(p.profile.get("therapy_activated"))) return ok(p.profile);
        Map<String, Object> fields = r.fields();
        mergeProfile(p, fields);
        return ok(p.profile);
    }

    // ---- profile ----

    private Res updateProfile(Req r, Patient p) {
        Map<String, Object> fields = r.fields();
        // Linking a Google or Apple account from the profile: its e-mail, as the provider's token names it.
        Object mode = fields.get("login_mode");
        Object token = fields.remove("login_token");
        if (("google".equals(mode) || "apple".equals(mode)) && fields.get("email") != null) {
            Map<?, ?> claims = token == null ? null : claimsOf(token.toString());
            if (claims == null || !fields.get("email").equals(claims.get("email"))) throw new HttpError(401, "login_token does not name this e-mail");
            p.profile.put(mode + "_email", fields.get("email"));
            p.profile.put(mode + "_email_verified", true);
        }
        mergeProfile(p, fields);
        return ok(p.profile);
    }

    private void mergeProfile(Patient p, Map<String, Object> fields) {
        for (String k : List.of("id", "token", "refreshtoken", "therapy_id", "therapy_activated", "is_paid", "has_trial_period",
                "trial_days", "patient_plan_data", "profile_flags", "activation_code", "patient_id_data_fk")) {
            fields.remove(k);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object v = e.getValue();
            if (INT_KEYS.contains(e.getKey())) v = (int) Math.round(Http.num(v, 0));
            else if ("true".equals(v) || "false".equals(v)) v = Boolean.valueOf((String) v);
            p.profile.put(e.getKey(), v);
        }
        if (fields.get("phone") != null) {
            // A number counts as verified once an OTP sent to it was checked.
            String login = login(String.valueOf(p.profile.get("country_code")), String.valueOf(p.profile.get("phone")));
            p.profile.put("phone_number_verified", store.idTokens.containsValue(login));
        }
        if (fields.get("first_name") != null && !fields.containsKey("name")) {
            p.profile.put("name", (fields.get("first_name") + " " + fields.getOrDefault("last_name", "")).trim());
        }
        refreshPolicies(p);
        Object lang = fields.get("language_data_fk");
        if (lang == null) lang = fields.get("language_id");
        if (lang != null) setLanguage(p, lang.toString());
        p.profile.put("profile_updated_at", store.nowIso());
    }

    private void setLanguage(Patient p, String id) {
        Object lang = byId(catalog.file("programs").get("languages"), id);
        if (lang == null) throw new HttpError(400, "Unknown language " + id);
        p.profile.put("language_data_fk", id);
        p.profile.put("patient_language_data", lang);
        p.profile.put("has_update_language_id", store.nowIso());
    }

    private Res fcm(Req r) {
        Patient p = auth(r);
        String token = r.fReq("fcm_token");
        if (!p.fcmTokens.contains(token)) p.fcmTokens.add(token);
        p.profile.put("fcm_token", token);
        return ok(map("fcm_token", token));
    }
}
