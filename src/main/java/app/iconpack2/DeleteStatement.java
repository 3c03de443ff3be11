/*
 * Supplies one fixed SQL string to Room's SharedSQLiteStatement, chosen by the integer given at
 * construction, so a single class can serve many delete and update statements. Each instance
 * compiles and reuses only the SQL that its queryKind picks. Callers bind placeholders in the
 * order they appear in that string.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    // Selects which SQL statement createQuery returns.
    public final int queryKind;

    public DeleteStatement(RoomDatabase roomDatabase, int queryKind) {
        super(roomDatabase);
        this.queryKind = queryKind;
    }

    @Override
    public final String createQuery() {
        // Values 0 to 28 map to the cases below; any other value, negatives included, falls to
        // default and deletes one watch_rule row by id.
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM BuiltIcon WHERE profileId = ?";
            case 1:
                return "DELETE FROM ColorPreset WHERE id = ?";
            case 2:
                return "DELETE FROM ColorPreset";
            case 3:
                // Binding is positional: index 1 is the new name and index 2 is the id.
                return "UPDATE ModifierPreset SET name = ? WHERE id = ?";
            case 4:
                // Four placeholders: payload, schemaVersion and lastUsedAt, with the id at index
                // 4.
                return "UPDATE ModifierPreset SET payload = ?, schemaVersion = ?, lastUsedAt = ? WHERE id = ?";
            case 5:
                return "UPDATE ModifierPreset SET lastUsedAt = ? WHERE id = ?";
            case 6:
                return "DELETE FROM ModifierPreset WHERE id = ?";
            case 7:
                return "DELETE FROM ModifierPreset";
            case 8:
                return "DELETE FROM PackVerdict";
            case 9:
                return "DELETE FROM Profile WHERE id = ?";
            case 10:
                return "DELETE FROM Profile";
            case 11:
                return "DELETE FROM DbApplication WHERE profileId = ?";
            case 12:
                return "DELETE FROM DbApplication";
            case 13:
                return "DELETE FROM watch_rule_pack WHERE ruleId = ?";
            case 14:
                // Three placeholders, ruleId, packageName and activityName, so one call removes a
                // single app entry from one rule.
                return "DELETE FROM watch_rule_app WHERE ruleId = ? AND packageName = ? AND activityName = ?";
            case 15:
                return "DELETE FROM icon_suggestion_candidate WHERE suggestionId = ?";
            case 16:
                return "DELETE FROM icon_suggestion WHERE id = ?";
            case 17:
                // Clears the candidates of every suggestion under a rule; it must run before case
                // 18 deletes those suggestions, or the subquery finds no ids and the candidates
                // stay.
                return "DELETE FROM icon_suggestion_candidate WHERE suggestionId IN (SELECT id FROM icon_suggestion WHERE ruleId = ?)";
            case 18:
                return "DELETE FROM icon_suggestion WHERE ruleId = ?";
            case 19:
                return "DELETE FROM watch_state WHERE ruleId = ?";
            case 20:
                return "DELETE FROM watch_state WHERE ruleId = ? AND packageName = ? AND activityName = ?";
            case 21:
                // Keeps a watch_state row only while a rule with completed = 0 still lists its
                // package and activity and either watches all packs or lists the row's
                // iconPackPackage. Example: state for rule 4, app A and pack P survives if rule 4
                // has completed = 0, an app entry for A, and watchAllPacks = 1 or a pack entry for
                // P; once completed becomes 1, the row is deleted.
                return "DELETE FROM watch_state WHERE NOT EXISTS (SELECT 1 FROM watch_rule_app ra JOIN watch_rule r ON r.id = ra.ruleId WHERE ra.ruleId = watch_state.ruleId AND r.completed = 0 AND ra.packageName = watch_state.packageName AND ra.activityName = watch_state.activityName AND (r.watchAllPacks = 1 OR EXISTS (SELECT 1 FROM watch_rule_pack rp WHERE rp.ruleId = r.id AND rp.iconPackPackage = watch_state.iconPackPackage)))";
            case 22:
                // There is no WHERE clause, so every row gets -1 and the same fixed hash string.
                return "UPDATE watch_state SET lastPackVersionCode = -1, lastIconHash = 'debug-force'";
            case 23:
                return "DELETE FROM watch_rule";
            case 24:
                return "DELETE FROM watch_rule_app";
            case 25:
                return "DELETE FROM watch_rule_pack";
            case 26:
                return "DELETE FROM icon_suggestion";
            case 27:
                return "DELETE FROM icon_suggestion_candidate";
            case 28:
                return "DELETE FROM watch_state";
            default:
                return "DELETE FROM watch_rule WHERE id = ?";
        }
    }
}
