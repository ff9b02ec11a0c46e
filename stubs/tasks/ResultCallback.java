// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name
// "tasks.ResultCallback" (removeEntry = then).
package tasks;

public interface ResultCallback {
    Object removeEntry(TaskResult taskResult);
}
