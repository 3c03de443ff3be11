package app.iconpack2

/**
 * Every insert passes id 0 so the store assigns a fresh id; the old rows are deleted first.
 */
suspend fun PackRepository.replacePacks(packs: ArrayList<ModifierPreset>) {
    store.deleteAll()
    packs.forEach { pack ->
        store.insertAndReturnId(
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
