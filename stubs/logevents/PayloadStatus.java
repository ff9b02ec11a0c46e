// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
// under the renamed name "logevents.PayloadStatus" (INVALID_PAYLOD is spelled so in the SDK).
package logevents;

public enum PayloadStatus {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
