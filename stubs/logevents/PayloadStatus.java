// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
// under the renamed name "logevents.PayloadStatus", with the one value app/sync/SyncTask names
// (INVALID_PAYLOD is spelled so in the SDK).
package logevents;

public enum PayloadStatus {
    INVALID_PAYLOD
}
