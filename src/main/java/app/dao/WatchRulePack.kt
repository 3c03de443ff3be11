/*
 * Room row linking a rule to one icon pack; the pair key allows each pack once per rule.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "watch_rule_pack", primaryKeys = ["ruleId", "iconPackPackage"])
data class WatchRulePack(
    @ColumnInfo(index = true) val ruleId: Long,
    val iconPackPackage: String,
)
