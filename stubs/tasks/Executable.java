// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the renamed name
// "tasks.Executable" (handleIntent = onComplete).
package tasks;

public interface Executable {
    void handleIntent(TaskResult taskResult);
}
