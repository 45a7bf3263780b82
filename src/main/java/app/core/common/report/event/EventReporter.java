/*
 * Queues events in memory and flushes them on demand. report appends an event stamped with the
 * current time, and update logs and removes those that match a tag, a type mask and a cutoff time.
 * All three methods synchronize on the one instance, so reports and flushes from different threads
 * do not interleave.
 */
package app.core.common.report.event;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the reported events until they are sent. This build has no collection server: sending
 * writes each event to the log.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public Context context;

    private final List<Event> pending = new ArrayList<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context;
    }

    public synchronized void report(String tag, int type, String eventId, JSONObject values) {
        pending.add(new Event(tag, type, eventId, values, System.currentTimeMillis()));
    }

    /**
     * Sends the events of the tag whose type is in the mask (Codes.resolveCode) and that were
     * reported up to the given time.
     */
    public synchronized void update(String tag, int typeMask, long until) {
        // The explicit iterator allows removal inside the loop; removing through the list instead
        // would throw ConcurrentModificationException.
        Iterator<Event> it = pending.iterator();
        while (it.hasNext()) {
            Event event = it.next();
            // With typeMask 2 from Codes.resolveCode(1), an event of type 1 gives 2 & 2 = 2 and is
            // sent, while one of type 0 gives 1 & 2 = 0 and is kept; events of other tags, or
            // reported after until, also stay queued.
            if (event.tag.equals(tag) && (typeMask & (1 << event.type)) != 0 && event.time <= until) {
                Log.i("EventReporter", event.type + " " + event.eventId + " " + event.values);
                it.remove();
            }
        }
    }

    private static class Event {
        final String tag;
        final int type;
        final String eventId;
        final JSONObject values;
        final long time;

        Event(String tag, int type, String eventId, JSONObject values, long time) {
            this.tag = tag;
            this.type = type;
            this.eventId = eventId;
            this.values = values;
            this.time = time;
        }
    }
}
