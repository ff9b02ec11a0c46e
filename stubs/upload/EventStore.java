// Stand-in for datatransport's scheduling.jobscheduling.Uploader, whose stores app/sync/SyncTask
// reads but which are private there: storage = eventStore, metricsStorage =
// clientHealthMetricsStore.
package upload;

import persistence.EventDatabase;

public final class EventStore {
    public final EventDatabase storage;
    public final EventDatabase metricsStorage;

    public EventStore(EventDatabase storage, EventDatabase metricsStorage) {
        this.storage = storage;
        this.metricsStorage = metricsStorage;
    }
}
