/*
 * Keeps S3-style objects in memory keyed by "bucket/key", and handle() splits the request path
 * into bucket and key and dispatches on the method. Multipart uploads hold their parts in a
 * TreeMap per upload id, so completion joins them in part-number order.
 */
package elravo.stubserver;

import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain S3-style object store: PUT/GET/HEAD/DELETE of /bucket/key, multipart uploads and the
 * aws-chunked bodies the AWS SDK sends over http. Presigned query parameters are accepted as they
 * come: the store serves this machine only.
 */
final class MediaStore {
    record StoredObject(byte[] bytes, String contentType, String etag, long lastModified) {}

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final Store store;

    MediaStore(Store store) {
        this.store = store;
    }

    private static String id(String bucket, String key) {
        return bucket + "/" + key;
    }

    boolean exists(String bucket, String key) {
        return objects.containsKey(id(bucket, key));
    }

    StoredObject get(String bucket, String key) {
        return objects.get(id(bucket, key));
    }

    StoredObject put(String bucket, String key, byte[] bytes, String contentType) {
        StoredObject o = new StoredObject(bytes, contentType == null ? "application/octet-stream" : contentType, md5(bytes), store.now());
        objects.put(id(bucket, key), o);
        return o;
    }

    String lastModifiedIso(String bucket, String key) {
        StoredObject o = get(bucket, key);
        return o == null ? "" : Store.iso(o.lastModified);
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Handles a request whose path is /bucket/key. */
    Res handle(Req r) {
        String p = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        int slash = p.indexOf('/');
        // A GET of a bare bucket path gets a NoSuchKey 404 here, unlike S3, which lists the
        // bucket's objects.
        if (slash <= 0 || slash == p.length() - 1) {
            return r.method.equals("PUT") ? new Res(200, new byte[0], "application/xml") : xmlError(404, "NoSuchKey", p);
        }
        String bucket = p.substring(0, slash);
        String key = p.substring(slash + 1);
        String uploadId = r.query.get("uploadId");
        switch (r.method) {
            case "PUT": {
                byte[] body = decodeChunked(r);
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                    if (parts == null) return xmlError(404, "NoSuchUpload", key);
                    parts.put(Integer.parseInt(r.query.getOrDefault("partNumber", "1")), body);
                    return new Res(200, new byte[0], "application/xml").header("ETag", "\"" + md5(body) + "\"");
                }
                StoredObject o = put(bucket, key, body, r.header("Content-Type"));
                return new Res(200, new byte[0], "application/xml").header("ETag", "\"" + o.etag + "\"");
            }
            case "POST": {
                if (r.query.containsKey("uploads")) {
                    String u = Store.randomToken(12);
                    uploads.put(u, new TreeMap<>());
                    uploadTypes.put(u, r.header("Content-Type") == null ? "application/octet-stream" : r.header("Content-Type"));
                    return xml(200, "<InitiateMultipartUploadResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key)
                            + "</Key><UploadId>" + u + "</UploadId></InitiateMultipartUploadResult>");
                }
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.remove(uploadId);
                    if (parts == null) return xmlError(404, "NoSuchUpload", key);
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    // Completion joins every uploaded part and ignores the part list in the
                    // request body, unlike S3, which assembles only the parts that list names.
                    parts.values().forEach(all::writeBytes);
                    StoredObject o = put(bucket, key, all.toByteArray(), uploadTypes.remove(uploadId));
                    // The multipart ETag here is the MD5 of the whole object plus "-" and the part
                    // count, unlike S3, which hashes the joined MD5 digests of the parts.
                    String etag = md5(all.toByteArray()) + "-" + parts.size();
                    objects.put(id(bucket, key), new StoredObject(o.bytes, o.contentType, etag, o.lastModified));
                    return xml(200, "<CompleteMultipartUploadResult><Location>http://" + esc(r.host()) + "/" + esc(bucket) + "/" + esc(key)
                            + "</Location><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + etag
                            + "\"</ETag></CompleteMultipartUploadResult>");
                }
                return xmlError(400, "InvalidRequest", key);
            }
            case "DELETE": {
                if (uploadId != null) uploads.remove(uploadId);
                else objects.remove(id(bucket, key));
                return new Res(204, new byte[0], "application/xml");
            }
            case "GET":
            case "HEAD": {
                StoredObject o = get(bucket, key);
                if (o == null) return xmlError(404, "NoSuchKey", key);
                byte[] b = o.bytes;
                int status = 200;
                String range = r.header("Range");
                Res res;
                Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
                if (m != null && m.matches() && b.length > 0) {
                    long from = m.group(1).isEmpty() ? Math.max(0, b.length - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
                    long to = m.group(1).isEmpty() || m.group(2).isEmpty() ? b.length - 1 : Math.min(b.length - 1, Long.parseLong(m.group(2)));
                    if (from >= b.length) return xmlError(416, "InvalidRange", key);
                    byte[] part = java.util.Arrays.copyOfRange(b, (int) from, (int) to + 1);
                    res = new Res(206, part, o.contentType).header("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
                } else {
                    res = new Res(status, b, o.contentType);
                }
                return res.header("ETag", "\"" + o.etag + "\"").header("Accept-Ranges", "bytes")
                        .header("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(o.lastModified).atZone(ZoneOffset.UTC)));
            }
            default:
                return xmlError(405, "MethodNotAllowed", key);
        }
    }

    /** The payload of an aws-chunked body ("size;chunk-signature=...\r\n data \r\n" ... "0;..."), or the body. */
    private static byte[] decodeChunked(Req r) {
        String sha = r.header("x-amz-content-sha256");
        String enc = r.header("Content-Encoding");
        boolean chunked = (sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.contains("aws-chunked"));
        if (!chunked) return r.body;
        byte[] b = r.body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            String header = new String(b, i, eol - i, StandardCharsets.US_ASCII);
            int semi = header.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? header : header.substring(0, semi)).trim(), 16);
            if (size == 0) break;
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Res xml(int status, String body) {
        return new Res(status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    private static Res xmlError(int status, String code, String key) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + code + "</Message><Key>" + esc(key) + "</Key><RequestId>"
                + Store.randomToken(8) + "</RequestId></Error>");
    }
}
