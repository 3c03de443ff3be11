package app.iconpack2

import android.content.Context
import androidx.room.Room
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackRepository(context: Context) {
	// Shared database instance, created once under the companion's lock.
	val database: ZalmerenPackDatabase = ZalmerenPackDatabase.instance ?: synchronized(ZalmerenPackDatabase::class.java) {
		// Checked again inside the lock so that two threads racing past the first check build only
		// one database.
		ZalmerenPackDatabase.instance ?: Room.databaseBuilder(
			context.applicationContext,
			ZalmerenPackDatabase::class.java,
			"zalmerenPack"
		).addMigrations(*ZalmerenPackDatabase.migrations)
			.addCallback(ZalmerenPackDatabase.sharedCallback)
			.build()
			.also { ZalmerenPackDatabase.instance = it }
	}
	@JvmField internal val appDao = database.packRepository2()
	@JvmField internal val iconPackDao = database.profileDao()
	@JvmField internal val colorDao = database.typedHolder()
	@JvmField internal val presetDao = database.packSyncer()
	@JvmField internal val statsDao = database.packDaoHolder()
	@JvmField internal val trashDao = database.composeBridge()

	suspend fun saveItem(item: Profile) {
		withContext(Dispatchers.IO) { database.runInTransaction { (iconPackDao.packLabelList as BannerState).handle(item) } }
	}
	/**
	 * Although named saveList, this upserts the entities through the color DAO.
	 */
	suspend fun saveList(items: List<BuiltIcon>) =
		withContext(Dispatchers.IO) { database.runInTransaction { (colorDao.helper as TagDao).insert(items) } }
	suspend fun loadEntry(profileId: Long): Profile? = io(LookupProfile(profileId, this, null))
	/**
	 * Despite the name, this reads the deleted rows for the profile and does not remove them.
	 */
	suspend fun deleteEntry(profileId: Long): Unit = io(DeleteEntrySuspend(profileId, this, null))

	suspend fun insertDefault(): Profile = io(InsertDefaultPackSuspend(this, null))

	suspend fun insertProfile(profile: Profile): Long = io(InsertProfileCall(this, profile, null))

	suspend fun loadProfiles(): List<Profile> = io(SelectAllProfiles(this, null))

	suspend fun loadBuiltKeys(profileId: Long): List<BuiltIcon> = io(BuiltIconsLoader(profileId, this, null))

	suspend fun loadColorPresets(): List<ColorPreset> = io(ColorPresetsLoader(this, null))

	suspend fun insertColorPreset(preset: ColorPreset): Long = withContext(Dispatchers.IO) { presetDao.insertEntry(preset) }

	suspend fun deleteColorPreset(id: Long): Unit = io(DeleteByIdCall(id, this, null))

	suspend fun loadModifierPresets(): List<ModifierPreset> = io(ModifierPresetsLoader(this, null))

	suspend fun insertModifierPreset(preset: ModifierPreset): Long = withContext(Dispatchers.IO) { statsDao.insertAndReturnId2(preset) }

	suspend fun updateModifierPreset(id: Long, payload: String, schemaVersion: Int) {
		withContext(Dispatchers.IO) {
			val statement = statsDao.primaryStatement
			val bound = statement.acquire()
			bound.bindString(1, payload)
			bound.bindLong(2, schemaVersion.toLong())
			bound.bindLong(3, System.currentTimeMillis())
			bound.bindLong(4, id)
			try {
				database.runInTransaction { bound.executeUpdateDelete() }
			} finally {
				statement.release(bound)
			}
		}
	}

	suspend fun renameModifierPreset(id: Long, name: String): Unit = io(UpdateProfileName(this, id, name, null))

	suspend fun markModifierPresetUsed(id: Long): Unit = io(MarkProfileUsed(id, this, null))

	suspend fun deleteModifierPreset(id: Long): Unit = io(DeleteByIdSuspend(id, this, null))

	/** The colour presets, oldest first, again after every change. */
	@Suppress("UNCHECKED_CAST")
	fun observeColorPresets(): kotlinx.coroutines.flow.Flow<List<ColorPreset>> = androidx.room.CoroutinesRoom.createFlow(
		database, false, arrayOf("ColorPreset"),
		RoomQueryCallable(0, presetDao, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ColorPreset ORDER BY createdAt", 0))
	) as kotlinx.coroutines.flow.Flow<List<ColorPreset>>

	/** The modifier presets, most recently used first, again after every change. */
	@Suppress("UNCHECKED_CAST")
	fun observeModifierPresets(): kotlinx.coroutines.flow.Flow<List<ModifierPreset>> = androidx.room.CoroutinesRoom.createFlow(
		database, false, arrayOf("ModifierPreset"),
		RoomQueryCallable(1, statsDao, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ModifierPreset ORDER BY lastUsedAt DESC, id DESC", 0))
	) as kotlinx.coroutines.flow.Flow<List<ModifierPreset>>

	/** The profiles by id, again after every change. */
	@Suppress("UNCHECKED_CAST")
	fun observeProfiles(): kotlinx.coroutines.flow.Flow<List<Profile>> = androidx.room.CoroutinesRoom.createFlow(
		database, false, arrayOf("Profile"),
		RoomQueryCallable(2, iconPackDao, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Profile ORDER BY id", 0))
	) as kotlinx.coroutines.flow.Flow<List<Profile>>

	/** The app rows of one profile. */
	suspend fun loadApps(profileId: Long): List<DbApplication> = io(AppsByProfileQuery(profileId, this, null))

	/** The app rows of every profile. */
	suspend fun loadApps(): List<DbApplication> = io(AllAppsQuery(this, null))

	/** Stores app rows, replacing rows with the same key. */
	suspend fun saveApps(items: List<DbApplication>) {
		withContext(Dispatchers.IO) { appDao.insertAll(ArrayList<Any>(items)) }
	}

	/** Removes every app row and profile, then stores [entries] with their ids and [items]. */
	@Suppress("UNCHECKED_CAST")
	suspend fun replaceAll(entries: List<Profile>, items: List<DbApplication>) {
		withContext(Dispatchers.IO) { (ClearAllProfileData(this@PackRepository, ArrayList(entries), ArrayList(items), null) as suspend () -> Unit).invoke() }
	}

	/** The stored pack verdicts of [list], keyed by package name; packages without one are absent. */
	@JvmName("loadVerdicts")
	suspend fun saveList(list: List<String>): Map<String, PackVerdict> = io(LoadVerdictsByPackage(this, list, null))

	/** Stores pack verdicts, replacing the verdict of the same package. */
	suspend fun saveItems(list: List<PackVerdict>) {
		withContext(Dispatchers.IO) { trashDao.insertAll(ArrayList(list)) }
	}

	/**
	 * Runs one of the compiled query bodies of this repository on the IO dispatcher.
	 */
	@Suppress("UNCHECKED_CAST")
	private suspend fun <T> io(body: Any): T = withContext(Dispatchers.IO, body as suspend kotlinx.coroutines.CoroutineScope.() -> T)
}
