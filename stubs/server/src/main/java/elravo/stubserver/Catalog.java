package elravo.stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The data files the server ships (src/main/resources/data/*.json), read once. */
final class Catalog {
    private final Map<String, Map<String, Object>> files = new HashMap<>();

    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (InputStream in = Catalog.class.getResourceAsStream("/data/" + n + ".json")) {
                if (in == null) throw new IllegalStateException("missing data file " + n + ".json");
                return Http.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A deep copy of one entry of a data file, so answers can be filled in without touching the data. */
    Object get(String file, String key) {
        Object o = file(file).get(key);
        return o == null ? null : Http.copy(o);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String file, String key) {
        Object o = get(file, key);
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> items(String file, String key) {
        Object o = get(file, key);
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }
}
