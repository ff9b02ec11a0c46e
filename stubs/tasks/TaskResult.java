// Stand-in for com.google.android.gms.tasks.Task under the renamed name "tasks.TaskResult".
package tasks;

import com.google.android.gms.tasks.Task;

public abstract class TaskResult<T> extends Task<T> {
}
