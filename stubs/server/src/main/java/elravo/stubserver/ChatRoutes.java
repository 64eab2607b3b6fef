package elravo.stubserver;

import static elravo.stubserver.Http.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/**
 * The chat service: users, conversations, messages, cursors, likes and deletes over REST, each
 * change relayed on MQTT topic /v3/prod/user/{userId} of the other participants (and the sender's
 * own, for its other devices). Errors answer 500 with {status, error, message}, as the app expects.
 */
final class ChatRoutes extends Routes {
    static final String TOPIC = "/v3/prod/user/";

    static final class ChatUser {
        final String userId;
        final int chatId;
        final String type;
        String name;
        boolean online;

        ChatUser(String userId, int chatId, String type) {
            this.userId = userId;
            this.chatId = chatId;
            this.type = type;
        }
    }

    static final class Conversation {
        final long id;
        final List<String> participants;
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Integer> readCursor = new HashMap<>();
        final Map<String, Integer> deliveryCursor = new HashMap<>();

        Conversation(long id, List<String> participants) {
            this.id = id;
            this.participants = participants;
        }
    }

    private final Map<String, ChatUser> users = new LinkedHashMap<>();
    private final Map<String, ChatUser> tokens = new HashMap<>();
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private int nextMessageId = 1;

    ChatRoutes(StubServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.on("POST", "/user/register", this::registerUser);
        r.on("POST", "/conversation", this::conversation);
        r.on("POST", "/conversation/metadata", this::metadata);
        r.on("POST", "/message/getMessages", this::getMessages);
        r.on("POST", "/conversation/message", this::send);
        r.on("POST", "/conversation/updateCursor", this::updateCursor);
        r.on("POST", "/message/likeMessages", req -> like(req, true));
        r.on("POST", "/message/unlikeMessages", req -> like(req, false));
        r.on("POST", "/message/deleteMessages", this::delete);
    }

    private static Res fail(String error) {
        return Res.json(500, map("status", "error", "error", error, "message", error));
    }

    private static Res success(Object... kv) {
        Map<String, Object> m = map("status", "success", "error", "");
        m.putAll(map(kv));
        return Res.json(200, m);
    }

    /** The chat user of the request's "token" header: a chat token, or the patient's access token. */
    private ChatUser caller(Req r) {
        String t = r.header("token");
        ChatUser u = t == null ? null : tokens.get(t);
        if (u == null) {
            Patient p = store.byAccessToken(t);
            if (p != null) u = user(String.valueOf(p.id), "user");
        }
        if (u == null) throw new HttpError(500, "invalid token");
        return u;
    }

    private ChatUser user(String userId, String type) {
        return users.computeIfAbsent(userId, id -> new ChatUser(id, (int) store.newId(), type));
    }

    /** Whether an id names a patient or one of the program's health coaches. */
    private boolean known(String userId) {
        if (store.patients.containsKey((int) Http.num(userId, -1))) return true;
        return isCoach(userId);
    }

    boolean isCoach(String userId) {
        for (Map<String, Object> hc : catalog.items("programs", "health_coaches")) {
            if (Http.str(hc.get("id")).equals(userId)) return true;
        }
        return false;
    }

    private Res registerUser(Req r) {
        String userId = r.f("user_object_id", "userId", "user_id");
        if (userId == null || !known(userId)) return fail("unknown user");
        boolean isNew = !users.containsKey(userId);
        ChatUser u = user(userId, isCoach(userId) ? "hc" : r.fOr("user", "type"));
        u.name = r.fOr(u.name == null ? "" : u.name, "name");
        String token = Store.randomToken(20);
        tokens.put(token, u);
        return Res.json(200, map("newUser", isNew, "message", isNew ? "user created" : "user already exists", "user_id", u.chatId,
                "chatUserId", u.chatId, "token", token));
    }

    private Conversation conversationOf(long id, ChatUser u) {
        Conversation c = conversations.get(id);
        if (c == null || !c.participants.contains(u.userId)) throw new HttpError(500, "conversation not found");
        return c;
    }

    /** The conversation of exactly these participants, created on first use. */
    Conversation conversationFor(List<String> participants) {
        Set<String> want = new LinkedHashSet<>(participants);
        for (Conversation c : conversations.values()) if (new LinkedHashSet<>(c.participants).equals(want)) return c;
        for (String p : want) {
            if (!known(p)) throw new HttpError(500, "unknown participant " + p);
            user(p, isCoach(p) ? "hc" : "user");
        }
        Conversation c = new Conversation(store.newId(), new ArrayList<>(want));
        conversations.put(c.id, c);
        return c;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        return out;
    }

    private Res conversation(Req r) {
        ChatUser u = caller(r);
        List<String> parts = strings(r.jsonObject().get("participants"));
        parts.removeIf(String::isEmpty);
        if (!parts.contains(u.userId) || parts.size() < 2) return fail("participants must include you and someone else");
        return success("conversationId", conversationFor(parts).id);
    }

    private String other(Conversation c, String me) {
        for (String p : c.participants) if (!p.equals(me)) return p;
        return me;
    }

    private Res metadata(Req r) {
        ChatUser u = caller(r);
        String userId = r.fOr(u.userId, "userId");
        if (!userId.equals(u.userId)) return fail("not your metadata");
        // The app's pages count from 1 (MetadataRequest sends pageNum 1 for the first).
        int page = Math.max(0, (int) Http.num(r.f("pageNum"), 1) - 1);
        List<Object> list = new ArrayList<>();
        List<Conversation> mine = new ArrayList<>();
        for (Conversation c : conversations.values()) if (c.participants.contains(u.userId)) mine.add(c);
        for (Conversation c : mine.subList(Math.min(mine.size(), page * 20), Math.min(mine.size(), page * 20 + 20))) {
            String o = other(c, u.userId);
            int selfRead = c.readCursor.getOrDefault(u.userId, 0);
            int unread = 0;
            Map<String, Object> last = null;
            for (Map<String, Object> m : c.messages) {
                if (Boolean.TRUE.equals(m.get("is_deleted"))) continue;
                last = m;
                if (!u.userId.equals(m.get("sender")) && ((Number) m.get("id")).intValue() > selfRead) unread++;
            }
            Map<String, Object> details = last == null ? null
                    : map("id", last.get("id"), "messageId", last.get("id"), "body", last.get("body"), "created_at", last.get("timestamp"));
            ChatUser ou = users.get(o);
            Map<String, Object> meta = map("conv_id", c.id, "unread_count", unread, "self_read_cursor", selfRead,
                    "self_delivery_cursor", c.deliveryCursor.getOrDefault(u.userId, 0), "last_sender", last == null ? "" : last.get("sender"),
                    "last_message_at", last == null ? 0 : last.get("timestamp"), "read_cursor", c.readCursor.getOrDefault(o, 0),
                    "delivery_cursor", c.deliveryCursor.getOrDefault(o, 0), "last_message_details", details,
                    "status", ou != null && ou.online ? "online" : "offline", "user", o);
            // The names the app's chat code reads (ChatRepo.applyMetadata), beside the DTO's keys.
            meta.putAll(map("conversationId", c.id, "unreadCount", unread, "lastActiveTime", last == null ? 0 : last.get("timestamp"),
                    "userId", o, "hcReadCursor", meta.get("read_cursor"), "hcDeliveryCursor", meta.get("delivery_cursor"),
                    "userReadCursor", selfRead, "userDeliveryCursor", meta.get("self_delivery_cursor"), "lastMessageDetails", details));
            list.add(meta);
        }
        return success("metadata", list, "data", list);
    }

    /** A message as the app reads it, with reply and like flags. */
    private Map<String, Object> view(Conversation c, Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        @SuppressWarnings("unchecked")
        Set<String> likes = (Set<String>) v.remove("likes");
        boolean userLiked = false;
        boolean hcLiked = false;
        for (String who : likes) {
            if (isCoach(who)) hcLiked = true;
            else userLiked = true;
        }
        v.put("is_user_liked", userLiked);
        v.put("is_hc_liked", hcLiked);
        Object replyTo = m.get("replyTo");
        Map<String, Object> reply = null;
        if (replyTo != null) {
            for (Map<String, Object> o : c.messages) {
                if (Http.str(o.get("id")).equals(Http.str(replyTo))) {
                    ChatUser s = users.get(String.valueOf(o.get("sender")));
                    reply = map("id", o.get("id"), "trackId", o.get("trackId"), "mimeType", o.get("mimeType"), "body", o.get("body"),
                            "sender", o.get("sender"), "attachment", o.get("attachment"), "senderName", s == null || s.name == null ? "" : s.name,
                            "rich_text", o.get("rich_text"));
                }
            }
        }
        v.put("replyTo", reply);
        return v;
    }

    private Res getMessages(Req r) {
        ChatUser u = caller(r);
        Conversation c = conversationOf((long) Http.num(r.f("conversationId"), -1), u);
        int count = Math.max(1, Math.min(200, (int) Http.num(r.f("count"), 50)));
        String type = r.fOr("latestWithConversationId", "type");
        int from = (int) Http.num(r.f("fromId"), 0);
        boolean after = "greaterThan".equals(r.f("direction"));
        List<Map<String, Object>> pick = new ArrayList<>();
        for (Map<String, Object> m : c.messages) {
            int id = ((Number) m.get("id")).intValue();
            if (type.equals("withConvAndMessageId") && (after ? id <= from : id >= from)) continue;
            pick.add(m);
        }
        List<Map<String, Object>> window = after ? pick.subList(0, Math.min(count, pick.size()))
                : pick.subList(Math.max(0, pick.size() - count), pick.size());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : window) out.add(view(c, m));
        return success("messages", out);
    }

    private Res send(Req r) {
        ChatUser u = caller(r);
        JsonObject b = r.jsonObject();
        Conversation c = conversationOf((long) Http.num(r.f("conversationId"), -1), u);
        String sender = r.fOr(u.userId, "sender");
        if (!sender.equals(u.userId)) return fail("sender must be you");
        Object attachment = b.has("attachment") ? Http.GSON.fromJson(b.get("attachment"), Object.class) : null;
        String body = r.fOr("", "body");
        if (body.isEmpty() && attachment == null) return fail("empty message");
        Map<String, Object> m = post(c, u.userId, body, r.fOr("text/plain", "mimeType"), r.fOr("conversation", "type"), attachment,
                r.f("trackId"), r.f("clientId"), r.f("replyTo"), (long) Http.num(r.f("timestamp"), store.now()), null);
        Map<String, Object> out = view(c, m);
        out.put("replyTo", m.get("replyTo"));
        out.put("participants", c.participants);
        return Res.json(200, out);
    }

    /** Stores a message and relays it to every participant's topic. */
    Map<String, Object> post(Conversation c, String sender, String body, String mimeType, String type, Object attachment,
                             String trackId, String clientId, String replyTo, long timestamp, Object richText) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextMessageId++);
        m.put("conversationId", c.id);
        m.put("trackId", trackId == null ? sender + "_" + store.now() + "_" + m.get("id") : trackId);
        m.put("type", type);
        m.put("body", body);
        m.put("mimeType", mimeType);
        m.put("attachment", attachment);
        m.put("replyTo", replyTo == null || replyTo.isEmpty() ? null : (int) Http.num(replyTo, 0));
        m.put("sender", sender);
        m.put("timestamp", timestamp);
        m.put("clientId", clientId == null ? "server" : clientId);
        m.put("is_deleted", false);
        m.put("rich_text", richText);
        m.put("likes", new LinkedHashSet<String>());
        c.messages.add(m);
        Map<String, Object> event = view(c, m);
        for (String p : c.participants) server.publish(TOPIC + p, Http.GSON.toJson(event));
        return m;
    }

    private Res updateCursor(Req r) {
        ChatUser u = caller(r);
        Conversation c = conversationOf((long) Http.num(r.f("conversationId"), -1), u);
        String type = r.fOr("", "type");
        int value = (int) Http.num(r.f("value"), 0);
        Map<String, Integer> cursors = switch (type) {
            case "readCursor" -> c.readCursor;
            case "deliveryCursor" -> c.deliveryCursor;
            default -> throw new HttpError(500, "unknown cursor type " + type);
        };
        cursors.merge(u.userId, value, Math::max);
        relay(c, u.userId, map("type", type, "conversationId", c.id, "userId", u.userId, "participants", c.participants, "value", cursors.get(u.userId)));
        // The app stores its cursor only on this status (UpdateCursorObserver).
        return Res.json(200, map("status", "updated cursor", "error", "", "value", cursors.get(u.userId)));
    }

    private void relay(Conversation c, String from, Map<String, Object> event) {
        for (String p : c.participants) if (!p.equals(from)) server.publish(TOPIC + p, Http.GSON.toJson(event));
    }

    private List<Integer> messageIds(Req r) {
        JsonObject b = r.jsonObject();
        JsonElement e = b.has("messages") ? b.get("messages") : b.get("messageIds");
        List<Integer> ids = new ArrayList<>();
        for (String s : strings(e)) ids.add((int) Http.num(s, -1));
        if (ids.isEmpty()) throw new HttpError(500, "no messages given");
        return ids;
    }

    @SuppressWarnings("unchecked")
    private Res like(Req r, boolean like) {
        ChatUser u = caller(r);
        Conversation c = conversationOf((long) Http.num(r.f("conversationId"), -1), u);
        List<Integer> ids = messageIds(r);
        for (Map<String, Object> m : c.messages) {
            if (ids.contains(((Number) m.get("id")).intValue())) {
                Set<String> likes = (Set<String>) m.get("likes");
                if (like) likes.add(u.userId);
                else likes.remove(u.userId);
            }
        }
        return success("message", like ? "messages liked" : "messages unliked");
    }

    private Res delete(Req r) {
        ChatUser u = caller(r);
        Conversation c = conversationOf((long) Http.num(r.f("conversationId"), -1), u);
        List<Integer> ids = messageIds(r);
        for (Map<String, Object> m : c.messages) {
            if (ids.contains(((Number) m.get("id")).intValue())) {
                if (!u.userId.equals(m.get("sender"))) return fail("only your own messages can be deleted");
            }
        }
        for (Map<String, Object> m : c.messages) {
            int id = ((Number) m.get("id")).intValue();
            if (ids.contains(id) && !Boolean.TRUE.equals(m.get("is_deleted"))) {
                m.put("is_deleted", true);
                relay(c, u.userId, map("type", "deleteCursor", "conversationId", c.id, "userId", u.userId, "value", id));
            }
        }
        return success("message", "messages deleted");
    }

    /** What clients publish on the broker: presence ("statusCursor") of users. */
    void onClientPublish(String topic, String payload) {
        try {
            Map<?, ?> m = Http.GSON.fromJson(payload, Map.class);
            if (m != null && "statusCursor".equals(m.get("type")) && m.get("userId") != null) {
                ChatUser u = users.get(Http.str(m.get("userId")));
                if (u != null) u.online = Http.num(m.get("value"), 0) != 0;
            }
        } catch (RuntimeException ignored) {
            // not JSON: nothing to record
        }
    }

    // ---- for the admin routes ----

    /** A health coach's message to a patient (text, or a deeplink/payment/notification card). */
    @SuppressWarnings("unchecked")
    Map<String, Object> coachMessage(Patient p, String body, String type, String mimeType, Object attachment, Object richText) {
        Map<String, Object> hc = (Map<String, Object>) p.profile.get("healthcoach_data");
        if (hc == null) throw new HttpError(400, "Patient has no health coach (program not activated)");
        String hcId = Http.str(hc.get("id"));
        Conversation c = conversationFor(List.of(String.valueOf(p.id), hcId));
        if ("notification".equals(type)) {
            Map<String, Object> n = map("type", "notification", "sender", hcId, "rich_text", richText,
                    "data", map("id", nextMessageId++, "type", mimeType == null ? "info" : mimeType, "message", body, "created_at", store.nowIso()));
            server.publish(TOPIC + p.id, Http.GSON.toJson(n));
            return n;
        }
        return view(c, post(c, hcId, body, mimeType == null ? "text/plain" : mimeType, type == null ? "conversation" : type,
                attachment, null, "coach", null, store.now(), richText));
    }

    /** All messages of a patient's conversations, for tests to read what the server got. */
    List<Object> messagesOf(String userId) {
        List<Object> out = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (c.participants.contains(userId)) for (Map<String, Object> m : c.messages) out.add(view(c, m));
        }
        return out;
    }
}
