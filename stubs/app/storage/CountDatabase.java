// Stand-in for WorkManager's Room-generated PreferenceDao_Impl (its entity is app/storage/Preference),
// whose database field is private, so the real class can't be used: the DAO whose long-value query
// app/storage/InsertOrQueryCallable kind 0 runs on "database".
package app.storage;

import androidx.room.RoomDatabase;

public final class CountDatabase {
    public final RoomDatabase database;

    public CountDatabase(RoomDatabase database) {
        this.database = database;
    }
}
