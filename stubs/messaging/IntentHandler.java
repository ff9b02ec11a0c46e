// Stand-in for com.google.firebase.messaging.EnhancedIntentService's task completion (handle =
// finishTask, which is private there): a handler of delivered intents.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
