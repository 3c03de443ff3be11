/*
 * Room row linking a rule to one watched app component; the three-column key allows each component
 * once per rule.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "watch_rule_app", primaryKeys = ["ruleId", "packageName", "activityName"])
data class WatchRuleApp(
    @ColumnInfo(index = true) val ruleId: Long,
    val packageName: String,
    val activityName: String,
)
