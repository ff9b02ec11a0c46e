/*
 * Lazily creates one Room AppDatabase file named app_database and stores it in the static
 * AppDatabase.instance, so getDatabase and getInstance return the same object on every call.
 */
package app.data;

import android.content.Context;

import androidx.room.Room;

import com.app.bmspulsa.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseProvider {

    public final AppDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppDatabase instance = AppDatabase.instance;
        // Double-checked locking: the unlocked read skips the lock once the instance exists, and
        // the re-read inside the lock stops two threads that both saw null from building two
        // databases.
        if (instance == null) {
            // pakai synchronized agar aman dari race condition
            synchronized (this) {
                instance = AppDatabase.instance;
                if (instance == null) {
                    // The application context is used so the database does not hold on to the
                    // caller's Activity or Service.
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                    // fallbackToDestructiveMigration makes Room drop and recreate the tables when
                    // no migration covers a version change, so stored rows are lost.
                    AppDatabase created = Room
                            .databaseBuilder(appContext, AppDatabase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .build();

                    AppDatabase.instance = created;
                    instance = created;
                }
            }
        }
        return instance;
    }

    public final AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
