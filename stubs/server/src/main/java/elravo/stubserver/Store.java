package elravo.stubserver;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's whole state, in memory: patients, OTPs, sessions and the records the app sends. */
final class Store {
    static final long ACCESS_TTL_MS = 60 * 60 * 1000L;
    static final long OTP_TTL_MS = 10 * 60 * 1000L;
    static final int OTP_MAX_ATTEMPTS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final Catalog catalog;
    private long nextId = 1000;
    /** Added to the wall clock; moved only by the admin route for tests. */
    long clockOffsetMs;

    static final class Otp {
        String code;
        long expiresAt;
        int attempts;
    }

    static final class Session {
        final int patientId;
        final long expiresAt;

        Session(int patientId, long expiresAt) {
            this.patientId = patientId;
            this.expiresAt = expiresAt;
        }
    }

    /** A patient: the profile the app reads as ActivationData, plus server-side bookkeeping. */
    static final class Patient {
        final int id;
        final Map<String, Object> profile = new LinkedHashMap<>();
        String loginKey;
        boolean trialUsed;
        long trialStartMs;
        final List<String> fcmTokens = new ArrayList<>();

        Patient(int id) {
            this.id = id;
        }
    }

    final Map<String, Otp> otps = new HashMap<>();
    /** id_token issued by OTP verification -> login key ("+91 9999999999"). */
    final Map<String, String> idTokens = new HashMap<>();
    final Map<Integer, Patient> patients = new LinkedHashMap<>();
    final Map<String, Patient> patientsByLogin = new HashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** patient id -> kind -> record id -> record. */
    private final Map<Integer, Map<String, Map<Long, Map<String, Object>>>> records = new HashMap<>();
    /** Uses of each activation code, by code. */
    final Map<String, Integer> codeUses = new HashMap<>();
    /** Insurance policies by number: the policy's fields and its "members" (patient ids). */
    final Map<String, Map<String, Object>> policies = new LinkedHashMap<>();
    /** Events the app posted (app/eventlist), newest last; a sink tests can read. */
    final List<Object> events = new ArrayList<>();

    Store(Catalog catalog) {
        this.catalog = catalog;
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    String nowIso() {
        return iso(now());
    }

    static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms));
    }

    /** Milliseconds of an ISO date-time or a yyyy-MM-dd date (UTC); -1 when unreadable. */
    static long parseTime(Object o) {
        if (o == null) return -1;
        String s = o.toString().trim();
        if (s.isEmpty()) return -1;
        if (s.matches("\\d{12,}")) return Long.parseLong(s);
        if (s.length() >= 19 && s.charAt(10) == ' ') s = s.substring(0, 10) + "T" + s.substring(11);
        try {
            return Instant.parse(s.endsWith("Z") || s.matches(".*[+-]\\d\\d:\\d\\d$") ? s : s + "Z").toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli();
            } catch (DateTimeParseException e2) {
                try {
                    return LocalDate.parse(s.length() >= 10 ? s.substring(0, 10) : s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                } catch (DateTimeParseException e3) {
                    return -1;
                }
            }
        }
    }

    static String day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    synchronized long newId() {
        return ++nextId;
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Whether two patients are members of one policy. */
    @SuppressWarnings("unchecked")
    boolean samePolicy(int a, int b) {
        for (Map<String, Object> pol : policies.values()) {
            List<Integer> m = (List<Integer>) pol.get("members");
            if (m.contains(a) && m.contains(b)) return true;
        }
        return false;
    }

    // ---- sessions ----

    /** Issues a fresh access and refresh token pair and writes them into the profile. */
    void issueTokens(Patient p) {
        String access = randomToken(24);
        String refresh = randomToken(24);
        accessTokens.put(access, new Session(p.id, now() + ACCESS_TTL_MS));
        refreshTokens.put(refresh, p.id);
        p.profile.put("token", access);
        p.profile.put("refreshtoken", refresh);
    }

    /** The patient of a valid, unexpired access token, or null. */
    Patient byAccessToken(String token) {
        if (token == null) return null;
        Session s = accessTokens.get(token);
        if (s == null || s.expiresAt < now()) return null;
        return patients.get(s.patientId);
    }

    void endSessions(int patientId) {
        accessTokens.values().removeIf(s -> s.patientId == patientId);
        refreshTokens.values().removeIf(id -> id == patientId);
    }

    /** Makes every access token of the patient expired (for tests of the refresh path). */
    void expireAccessTokens(int patientId) {
        accessTokens.replaceAll((k, s) -> s.patientId == patientId ? new Session(patientId, 0) : s);
    }

    // ---- records ----

    Map<Long, Map<String, Object>> table(int patientId, String kind) {
        return records.computeIfAbsent(patientId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** Stores a new record with a server id and created/updated stamps. */
    Map<String, Object> create(int patientId, String kind, Map<String, Object> fields) {
        Map<String, Object> rec = new LinkedHashMap<>(fields);
        long id = newId();
        String now = nowIso();
        rec.put("id", id);
        rec.put("patient_id_data_fk", String.valueOf(patientId));
        rec.put("is_active", true);
        rec.put("is_deleted", false);
        rec.put("created_at", now);
        rec.put("updated_at", now);
        table(patientId, kind).put(id, rec);
        return rec;
    }

    Map<String, Object> get(int patientId, String kind, long id) {
        Map<String, Object> rec = table(patientId, kind).get(id);
        if (rec == null || Boolean.TRUE.equals(rec.get("is_deleted"))) throw new Http.HttpError(404, kind + " " + id + " not found");
        return rec;
    }

    Map<String, Object> update(int patientId, String kind, long id, Map<String, Object> fields) {
        Map<String, Object> rec = get(patientId, kind, id);
        fields.remove("id");
        rec.putAll(fields);
        rec.put("updated_at", nowIso());
        return rec;
    }

    /** Soft delete: the row stays, marked deleted, so sync cursors can report it. */
    Map<String, Object> delete(int patientId, String kind, long id) {
        Map<String, Object> rec = get(patientId, kind, id);
        rec.put("is_deleted", true);
        rec.put("is_active", false);
        rec.put("updated_at", nowIso());
        return rec;
    }

    List<Map<String, Object>> list(int patientId, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(patientId, kind).values()) {
            if (!Boolean.TRUE.equals(r.get("is_deleted"))) out.add(r);
        }
        return out;
    }

    /** Rows changed after the stamp (deleted ones included), or all live rows for an empty stamp. */
    List<Map<String, Object>> changedSince(int patientId, String kind, String stamp) {
        long since = parseTime(stamp);
        if (since < 0) return list(patientId, kind);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(patientId, kind).values()) {
            if (parseTime(r.get("updated_at")) > since) out.add(r);
        }
        return out;
    }

    /** The latest updated_at among the kinds' rows, or "" when there are none. */
    String lastUpdate(int patientId, String... kinds) {
        long max = -1;
        for (String k : kinds) {
            for (Map<String, Object> r : table(patientId, k).values()) max = Math.max(max, parseTime(r.get("updated_at")));
        }
        return max < 0 ? "" : iso(max);
    }
}
