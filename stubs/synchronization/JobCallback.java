// Stand-in for datatransport's synchronization.SynchronizationGuard.CriticalSection under the
// renamed name "synchronization.JobCallback".
package synchronization;

public interface JobCallback {
    Object execute();
}
