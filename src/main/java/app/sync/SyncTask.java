package app.sync;

import android.content.Intent;

import messaging.IntentHandler;
import messaging.PendingTaskRegistry;

import java.util.Map;

import logevents.PayloadStatus;

import upload.EventRecord;
import upload.EventStore;

import persistence.EventDatabase;

import synchronization.JobCallback;

import tasks.Executable;
import tasks.ResultCallback;
import tasks.TaskResult;

/**
 * One object serves three callback roles. kind decides how target and payload are cast in
 * execute(), so a kind paired with the wrong target or payload fails with ClassCastException.
 */
public final class SyncTask implements JobCallback, ResultCallback, Executable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SyncTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override 
    public final Object removeEntry(TaskResult taskResult) {
        PendingTaskRegistry registry = (PendingTaskRegistry) this.target;
        String key = (String) this.payload;
        // Removal happens under the registry's own monitor, so it is serialised with any other
        // code that locks the same registry.
        synchronized (registry) {
            registry.pending.remove(key);
        }
        // The result is passed through unchanged.
        return taskResult;
    }

    @Override 
    public final Object execute() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 1:
                EventStore eventStore2 = (EventStore) target;
                Iterable iterable = (Iterable) payload;
                EventDatabase eventDatabase2 = (EventDatabase) eventStore2.storage;
                // Dereferences the database first, so a null storage throws NullPointerException
                // before the ids are read.
                eventDatabase2.getClass();
                // An empty iterable issues no DELETE statement at all.
                if (iterable.iterator().hasNext()) {
                    String ids = EventDatabase.toInClause(iterable);
                    StringBuilder sb = new StringBuilder(ids.length() + 27);
                    sb.append("DELETE FROM events WHERE _id in ");
                    sb.append(ids);
                    eventDatabase2.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            default:
                EventStore eventStore = (EventStore) target;
                Map<String, Integer> map = (Map) payload;
                eventStore.getClass();
                // Each map key and its value go into one record with INVALID_PAYLOD status; an
                // empty map records nothing.
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    EventDatabase eventDatabase = (EventDatabase) eventStore.metricsStorage;
                    eventDatabase.record(new EventRecord(entry.getValue().intValue(), entry.getKey(), PayloadStatus.INVALID_PAYLOD));
                }
                return null;
        }
    }

    @Override 
    public final void handleIntent(TaskResult taskResult) {
        ((IntentHandler) this.target).handle((Intent) this.payload);
    }

}
