package app.chat2;

import app.chat.socket.AppPreferences;
import app.net.ConnectionManager;
import app.net.ListStream;
import app.net.ValueStream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zaltevia.entity.socket.TBatch;

import io.reactivex.Flowable;
import io.reactivex.flowables.GroupedFlowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The batch sync hub. A socket "batch" message (TBatch) carries the updates missed since the last
 * sync time, which the socket URL sends as its timestamp. Each update is a {type, data} object; the
 * updates are grouped by type, each group's data is converted into the element type of the ListStream
 * registered for that type and published on it as one list, and the batch's init time is stored
 * as the new sync time. Updates of a type with no registered stream are dropped.
 */
public class MessageHandler {

    static final String BATCH = "batch";

    private final ConnectionManager connection;
    private final AppPreferences preferences;
    private final Gson gson;

    private final Map<String, ListStream<?>> converters = new HashMap<>();

    public MessageHandler(ConnectionManager connection, AppPreferences preferences, Gson gson) {
        this.connection = connection;
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * Registering a type again replaces the earlier stream.
     */
    public <T> void registerConverter(String type, ListStream<T> stream) {
        converters.put(type, stream);
    }

    /**
     * Registers for the batches the server sends when the socket opens.
     */
    public void requestBatch() {
        ValueStream<TBatch> batches = new ValueStream<TBatch>() {
            @Override
            public Class<TBatch> getElementType() {
                return TBatch.class;
            }
        };
        connection.subscribe(batches, BATCH);
        batches.observe()
                .subscribe(new BatchConsumer(this), new ErrorLogger(this));
    }

    void persistBatch(TBatch batch) {
        if (batch.updates != null) {
            Flowable.fromIterable(batch.updates)
                    .filter(update -> update.isJsonObject() && update.getAsJsonObject().has("type"))
                    .groupBy(update -> update.getAsJsonObject().get("type").getAsString())
                    .subscribe(new EventMapConsumer(this), new ErrorLogger(this));
        }
        if (batch.initTs != null) {
            preferences.setLastBatchSyncTime(batch.initTs.getTime());
        }
    }

    /**
     * Publishes one group of updates, once the group is complete, as a list on its stream.
     */
    void publishUpdates(GroupedFlowable<String, JsonElement> events) {
        final ListStream<?> stream = converters.get(events.getKey());
        if (stream == null) {
            Timber.w("No converter for batch type %s", events.getKey());
            events.subscribe(update -> { }, new ErrorLogger(this));
            return;
        }
        events.toList()
                .subscribe(updates -> publish(stream, updates), new ErrorLogger(this));
    }

    private <T> void publish(ListStream<T> stream, List<JsonElement> updates) {
        List<T> values = new ArrayList<>(updates.size());
        for (JsonElement update : updates) {
            // An update wraps its payload in "data", as the socket frames do.
            values.add(gson.fromJson(update.getAsJsonObject().get("data"), stream.getElementType()));
        }
        stream.publish(values);
    }
}
