// Stand-in for com.google.firebase.messaging.EnhancedIntentService's task completion under the
// renamed name "messaging.IntentHandler" (handle = finishTask): a handler of delivered intents.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
