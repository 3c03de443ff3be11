package app.iconpack2

import android.content.Context
import androidx.room.Room
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PackRepository(context: Context) {
	// Shared database instance, created once under the companion's lock.
	private val database: ZalmerenPackDatabase = ZalmerenPackDatabase.instance ?: synchronized(ZalmerenPackDatabase) {
		// Checked again inside the lock so that two threads racing past the first check build only
		// one database.
		ZalmerenPackDatabase.instance ?: Room.databaseBuilder(
			context.applicationContext,
			ZalmerenPackDatabase::class.java,
			"zalmerenPack"
		).addMigrations(*ZalmerenPackDatabase.MIGRATIONS)
			.addCallback(ZalmerenPackDatabase.callback)
			.build()
			.also { ZalmerenPackDatabase.instance = it }
	}
	internal val appDao = database.applicationDao()
	internal val iconPackDao = database.packDao()
	internal val colorDao = database.colorDao()
	internal val presetDao = database.presetDao()
	internal val statsDao = database.statsDao()
	internal val trashDao = database.trashDao()

	/**
	 * Only the list size is stored, as the count under OPEN_COUNT_ID; the strings themselves are
	 * not saved.
	 */
	suspend fun saveItems(items: ArrayList<String>) {
		withContext(Dispatchers.IO) {
			statsDao.upsertStat(StatsEntity(OPEN_COUNT_ID, items.size.toLong())) }
	}
	suspend fun saveItem(item: PackEntity) {
		withContext(Dispatchers.IO) { presetDao.upsertPreset(item) }
	}
	/**
	 * Although named saveList, this upserts the entities through the color DAO.
	 */
	suspend fun saveList(items: List<PackEntity>) =
		withContext(Dispatchers.IO) { colorDao.upsertCode(items) }
	suspend fun loadEntry(profileId: Long) =
		withContext(Dispatchers.IO) { trashDao.getTrashByProfile(profileId) }
	/**
	 * Despite the name, this reads the deleted rows for the profile and does not remove them.
	 */
	suspend fun deleteEntry(profileId: Long) =
		withContext(Dispatchers.IO) { appDao.getDeletedByProfile(profileId) }
}
