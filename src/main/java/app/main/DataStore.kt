package app.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's settings store; one instance per process, shared by every caller. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The settings store of the given context. */
fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

/** The settings store of this context, for callers that use the extension form. */
@JvmName("getDataStore2OfReceiver")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
