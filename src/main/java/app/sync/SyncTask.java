/*
 * Acts as three different callbacks, and each one casts target and payload to what its role needs.
 * As a task continuation it removes a key from a registry's pending map and passes the task
 * through. As a synchronization critical section it either deletes stored events by id or records
 * dropped-event counts, chosen by kind. As a completion listener it hands an Intent to a handler.
 * Only execute() looks at kind.
 */
package app.sync;

import android.content.Intent;

import messaging.IntentHandler;
import messaging.PendingTaskRegistry;

import java.util.Map;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import upload.EventRecord;
import upload.EventStore;

import persistence.EventDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SyncTask implements SynchronizationGuard.CriticalSection, Continuation, OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SyncTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override 
    public final Object then(Task task) {
        PendingTaskRegistry registry = (PendingTaskRegistry) this.target;
        String key = (String) this.payload;
        synchronized (registry) {
            // The removal holds the registry's monitor, so it is serialized with any other code
            // that locks the same registry object.
            registry.pending.remove(key);
        }
        // Returns the incoming task unchanged, so the continuation's result mirrors it.
        return task;
    }

    @Override 
    public final Object execute() {
        switch (kind) {
            case 1:
                EventStore store = (EventStore) target;
                Iterable iterable = (Iterable) payload;
                EventDatabase storage = store.storage;
                // Calling getClass() dereferences storage, so a null storage throws here.
                storage.getClass();
                // An empty id collection issues no statement, and the method still returns null.
                if (iterable.iterator().hasNext()) {
                    String ids = EventDatabase.toInClause(iterable);
                    StringBuilder sb = new StringBuilder(ids.length() + 27);
                    sb.append("DELETE FROM events WHERE _id in ");
                    sb.append(ids);
                    storage.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            default:
                EventStore eventStore = (EventStore) target;
                Map<String, Integer> map = (Map) payload;
                eventStore.getClass();
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    // Each map entry becomes one record, with the value passed as the count and
                    // the key next, all using reason INVALID_PAYLOD. For example, {"a"=2, "b"=5}
                    // records two entries.
                    eventStore.metricsStorage.record(new EventRecord(entry.getValue().intValue(), entry.getKey(), LogEventDropped.Reason.INVALID_PAYLOD));
                }
                return null;
        }
    }

    @Override 
    public final void onComplete(Task task) {
        ((IntentHandler) this.target).handle((Intent) this.payload);
    }

}
