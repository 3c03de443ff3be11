/*
 * One saved color preset: its name, style string and creation time.
 */
package app.backup

data class BackupColorPreset(
    val name        : String    ,
    val style       : String    ,
    val createdAt   : Long
)
