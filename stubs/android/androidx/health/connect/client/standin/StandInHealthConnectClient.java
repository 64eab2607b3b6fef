// Stand-in for the Health Connect provider (a device service; not the real library): a
// HealthConnectClient that holds the records it is given through insertRecords and answers reads,
// single-record lookups, the step and exercise-duration aggregates and daily step buckets from
// them. Under Robolectric HealthConnectClient.getSdkStatus reports SDK_UNAVAILABLE (no
// "healthconnect" system service), so no served client can exist there. Permissions are granted
// as the provider's permission screen would, through grantPermissions.
package androidx.health.connect.client.standin;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.aggregate.AggregationResult;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod;
import androidx.health.connect.client.records.ExerciseSessionRecord;
import androidx.health.connect.client.records.InstantaneousRecord;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.request.ChangesTokenRequest;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.response.ChangesResponse;
import androidx.health.connect.client.response.InsertRecordsResponse;
import androidx.health.connect.client.response.ReadRecordResponse;
import androidx.health.connect.client.response.ReadRecordsResponse;
import androidx.health.connect.client.time.TimeRangeFilter;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Records live only in this object's in-memory map keyed by id, and every client call returns its
 * answer straight away without suspending on the continuation, unlike the provider, which answers
 * over a service call.
 */
public final class StandInHealthConnectClient implements HealthConnectClient {

    private static volatile StandInHealthConnectClient installed;

    /** The provider on this device, or null when none is installed. */
    public static StandInHealthConnectClient installed() {
        return installed;
    }

    /** Installs (or, with null, removes) the provider on this device. */
    public static void install(StandInHealthConnectClient client) {
        installed = client;
    }

    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Set<String> granted = Collections.synchronizedSet(new LinkedHashSet<>());

    private final PermissionController permissionController = new PermissionController() {
        @Override
        public Object getGrantedPermissions(Continuation<? super Set<String>> continuation) {
            synchronized (granted) {
                return new LinkedHashSet<>(granted);
            }
        }

        @Override
        public Object revokeAllPermissions(Continuation<? super Unit> continuation) {
            granted.clear();
            return Unit.INSTANCE;
        }
    };

    /** What the user allows on the provider's permission screen. */
    public void grantPermissions(Set<String> permissions) {
        granted.addAll(permissions);
    }

    @Override
    public PermissionController getPermissionController() {
        return permissionController;
    }

    /** A record inserted without an id gets one, as the provider assigns ids on insert. */
    private static String idOf(Record record) {
        Metadata metadata = record.getMetadata();
        if (metadata.getId().isEmpty()) {
            try {
                Field id = Metadata.class.getDeclaredField("id");
                id.setAccessible(true);
                id.set(metadata, UUID.randomUUID().toString());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot assign a record id", e);
            }
        }
        return metadata.getId();
    }

    @Override
    public synchronized Object insertRecords(List<? extends Record> list, Continuation<? super InsertRecordsResponse> continuation) {
        List<String> ids = new ArrayList<>();
        for (Record record : list) {
            String id = idOf(record);
            records.put(id, record);
            ids.add(id);
        }
        return new InsertRecordsResponse(ids);
    }

    @Override
    public synchronized Object updateRecords(List<? extends Record> list, Continuation<? super Unit> continuation) {
        for (Record record : list) {
            records.put(idOf(record), record);
        }
        return Unit.INSTANCE;
    }

    @Override
    public synchronized Object deleteRecords(KClass<? extends Record> type, List<String> ids, List<String> clientIds,
            Continuation<? super Unit> continuation) {
        // Only the ids list is used: the type is not checked and clientIds are ignored, whereas
        // Health Connect deletes only records of the given type and also matches records by their
        // client record ids.
        for (String id : ids) {
            records.remove(id);
        }
        return Unit.INSTANCE;
    }

    @Override
    public synchronized Object deleteRecords(KClass<? extends Record> type, TimeRangeFilter filter, Continuation<? super Unit> continuation) {
        for (Record record : recordsOf(type, filter, null)) {
            records.values().remove(record);
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Record> Object readRecord(KClass<T> type, String id, Continuation<? super ReadRecordResponse<T>> continuation) {
        Record record = records.get(id);
        if (record == null || !JvmClassMappingKt.getJavaClass(type).isInstance(record)) {
            throw new IllegalArgumentException("No record with id " + id);
        }
        return new ReadRecordResponse<>((T) record);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Record> Object readRecords(ReadRecordsRequest<T> request, Continuation<? super ReadRecordsResponse<T>> continuation) {
        List<T> found = new ArrayList<>();
        for (Record record : recordsOf(request.getRecordType(), request.getTimeRangeFilter(), request.getDataOriginFilter())) {
            found.add((T) record);
        }
        // All matches come back in one page, in insertion order, with no page token; the request's
        // page size, page token and sort order are not applied, whereas Health Connect pages its
        // results and orders them by time.
        return new ReadRecordsResponse<>(found, null);
    }

    @Override
    public synchronized Object aggregate(AggregateRequest request, Continuation<? super AggregationResult> continuation) {
        return aggregate(request.getMetrics$connect_client_release(), request.getTimeRangeFilter$connect_client_release(),
                request.getDataOriginFilter$connect_client_release());
    }

    /** One bucket a period from the filter's local start; buckets with no data are left out. */
    @Override
    public synchronized Object aggregateGroupByPeriod(AggregateGroupByPeriodRequest request,
            Continuation<? super List<AggregationResultGroupedByPeriod>> continuation) {
        TimeRangeFilter filter = request.getTimeRangeFilter$connect_client_release();
        Period slicer = request.getTimeRangeSlicer$connect_client_release();
        LocalDateTime start = localStart(filter);
        LocalDateTime end = localEnd(filter);
        List<AggregationResultGroupedByPeriod> buckets = new ArrayList<>();
        if (start == null || end == null) return buckets;
        for (LocalDateTime from = start; from.isBefore(end); from = from.plus(slicer)) {
            LocalDateTime to = from.plus(slicer).isAfter(end) ? end : from.plus(slicer);
            AggregationResult result = aggregate(request.getMetrics$connect_client_release(), TimeRangeFilter.between(from, to),
                    request.getDataOriginFilter$connect_client_release());
            if (!result.getDataOrigins().isEmpty()) {
                buckets.add(new AggregationResultGroupedByPeriod(result, from, to, false));
            }
        }
        return buckets;
    }

    @Override
    public Object aggregateGroupByDuration(AggregateGroupByDurationRequest request,
            Continuation<? super List<AggregationResultGroupedByDuration>> continuation) {
        // Grouping by duration, like the two change-token calls below, throws here, though Health
        // Connect provides both.
        throw new UnsupportedOperationException("Grouping by duration is not provided by this stand-in");
    }

    @Override
    public Object getChangesToken(ChangesTokenRequest request, Continuation<? super String> continuation) {
        throw new UnsupportedOperationException("Change tokens are not provided by this stand-in");
    }

    @Override
    public Object getChanges(String token, Continuation<? super ChangesResponse> continuation) {
        throw new UnsupportedOperationException("Change tokens are not provided by this stand-in");
    }

    /** Step totals and exercise durations (in ms) over the records in range. */
    private AggregationResult aggregate(Set<AggregateMetric<?>> metrics, TimeRangeFilter filter, Set<DataOrigin> origins) {
        Map<String, Long> longValues = new HashMap<>();
        Set<DataOrigin> seen = new LinkedHashSet<>();
        // Only the step total and exercise duration metrics are computed; any other requested
        // metric is left out of the result, so asking the result for it finds no value.
        for (AggregateMetric<?> metric : metrics) {
            if (metric == StepsRecord.COUNT_TOTAL) {
                long total = 0;
                boolean any = false;
                for (Record record : recordsOf(JvmClassMappingKt.getKotlinClass(StepsRecord.class), filter, origins)) {
                    total += ((StepsRecord) record).getCount();
                    seen.add(record.getMetadata().getDataOrigin());
                    any = true;
                }
                if (any) longValues.put(metric.getMetricKey(), total);
            } else if (metric == ExerciseSessionRecord.EXERCISE_DURATION_TOTAL) {
                long millis = 0;
                boolean any = false;
                for (Record record : recordsOf(JvmClassMappingKt.getKotlinClass(ExerciseSessionRecord.class), filter, origins)) {
                    ExerciseSessionRecord session = (ExerciseSessionRecord) record;
                    millis += session.getEndTime().toEpochMilli() - session.getStartTime().toEpochMilli();
                    seen.add(record.getMetadata().getDataOrigin());
                    any = true;
                }
                if (any) longValues.put(metric.getMetricKey(), millis);
            }
        }
        return new AggregationResult(longValues, new HashMap<>(), seen);
    }

    private List<Record> recordsOf(KClass<? extends Record> type, TimeRangeFilter filter, Set<DataOrigin> origins) {
        Class<?> javaType = JvmClassMappingKt.getJavaClass(type);
        List<Record> found = new ArrayList<>();
        for (Record record : records.values()) {
            if (!javaType.isInstance(record)) continue;
            if (origins != null && !origins.isEmpty() && !origins.contains(record.getMetadata().getDataOrigin())) continue;
            if (inRange(record, filter)) found.add(record);
        }
        return found;
    }

    /** A record is in range when it starts within [start, end). */
    private static boolean inRange(Record record, TimeRangeFilter filter) {
        Instant time;
        ZoneOffset offset;
        if (record instanceof InstantaneousRecord) {
            time = ((InstantaneousRecord) record).getTime();
            offset = ((InstantaneousRecord) record).getZoneOffset();
        } else if (record instanceof IntervalRecord) {
            time = ((IntervalRecord) record).getStartTime();
            offset = ((IntervalRecord) record).getStartZoneOffset();
        } else {
            return true;
        }
        if (filter.getStartTime() != null && time.isBefore(filter.getStartTime())) return false;
        if (filter.getEndTime() != null && !time.isBefore(filter.getEndTime())) return false;
        LocalDateTime local = LocalDateTime.ofInstant(time, offset != null ? offset : ZoneId.systemDefault());
        if (filter.getLocalStartTime() != null && local.isBefore(filter.getLocalStartTime())) return false;
        return filter.getLocalEndTime() == null || local.isBefore(filter.getLocalEndTime());
    }

    private static LocalDateTime localStart(TimeRangeFilter filter) {
        if (filter.getLocalStartTime() != null) return filter.getLocalStartTime();
        return filter.getStartTime() == null ? null : LocalDateTime.ofInstant(filter.getStartTime(), ZoneId.systemDefault());
    }

    private static LocalDateTime localEnd(TimeRangeFilter filter) {
        if (filter.getLocalEndTime() != null) return filter.getLocalEndTime();
        return filter.getEndTime() == null ? null : LocalDateTime.ofInstant(filter.getEndTime(), ZoneId.systemDefault());
    }
}
