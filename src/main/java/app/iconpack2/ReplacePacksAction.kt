/*
 * Deletes every row through statsDao, then inserts a copy of each given pack with id set to 0 and
 * all other fields kept.
 */
package app.iconpack2

internal suspend fun PackRepository.replacePacks(packs: ArrayList<ModifierPreset>) {
    statsDao.deleteAll()
    packs.forEach { pack ->
        statsDao.insertAndReturnId2(
            ModifierPreset(
                id = 0L,
                name = pack.name,
                payload = pack.payload,
                schemaVersion = pack.schemaVersion,
                createdAt = pack.createdAt,
                lastUsedAt = pack.lastUsedAt,
            ),
        )
    }
}
