// Stand-in for datatransport's dropped-event record (count, log source, reason), which
// SQLiteEventStore.recordLogEventDropped takes as separate arguments; app/sync/SyncTask passes one.
package upload;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventRecord {
    public final int count;
    public final String logSource;
    public final LogEventDropped.Reason reason;

    public EventRecord(int count, String logSource, LogEventDropped.Reason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
