// Stand-in for WorkManager's Room-generated PreferenceDao_Impl (R8-renamed "app.storage.CountDatabase";
// its entity is the merged app/storage/Preference): the DAO whose long-value query the merged
// app/storage/InsertOrQueryCallable kind 0 runs on "database".
package app.storage;

import androidx.room.RoomDatabase;

public final class CountDatabase {
    public final RoomDatabase database;

    public CountDatabase(RoomDatabase database) {
        this.database = database;
    }
}
