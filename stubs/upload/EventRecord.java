// Stand-in for datatransport's dropped-event record (count, log source, reason) under the
// renamed name "upload.EventRecord".
package upload;

import logevents.PayloadStatus;

public final class EventRecord {
    public final int count;
    public final String logSource;
    public final PayloadStatus reason;

    public EventRecord(int count, String logSource, PayloadStatus reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
