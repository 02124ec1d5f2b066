package unnamed

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferencesFactory
import com.google.firebase.datastorage.JavaDataStorage

/**
 * Code 0 handles a corrupted preferences file by logging it and starting from empty preferences;
 * any other code builds the shared preferences migration list for the given context.
 */
class DataStoreMigrationFunction(val storage: JavaDataStorage, val code: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (code) {
            0 -> {
                val e = o as CorruptionException
                Log.w(
                    JavaDataStorage::class.simpleName,
                    "CorruptionException in " + storage.b + " DataStore running in process " + Process.myPid(),
                    e
                )
                // After a corruption, the store restarts from empty preferences, so all earlier
                // values are lost.
                return PreferencesFactory.createEmpty()
            }
            else -> {
                val context = o as Context
                // The migration uses storage.b as the shared preferences name, the same name
                // written in the log line above.
                return ListUtils.listOf(SharedPreferencesMigration(context, storage.b))
            }
        }
    }
}
