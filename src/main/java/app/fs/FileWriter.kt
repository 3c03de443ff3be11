/*
 * Serializes a value into the file at file.path(), opening it read-write through a
 * RandomAccessHandle wrapped in a Buffer sink that ContentWriter fills.
 */
package app.fs

import fileio.Buffer
import fileio.DeleteRuleQuery
import fileio.RandomAccessHandle
import fileio.WatchRuleQuery
import serializer.ContentWriter

import java.io.RandomAccessFile

class FileWriter(
    fileSystem: WatchRuleQuery,
    file: DeleteRuleQuery,
) : FileSinkBase(fileSystem, file) {
    override suspend fun writeTo(value: Any?) {
        // Writes are refused once closeState reports closed, and this check runs before the file
        // is opened.
        if (closeState.closed.get()) throw IllegalStateException("This scope has already been closed.")
        val channel =
            RandomAccessHandle(true, RandomAccessFile(file.path(), "rw"))
        // The sink is closed before the handle; failures while closing are added as suppressed.
        channel.use { handle ->
            Buffer(RandomAccessHandle.channelOf(handle)).use { sink ->
                ContentWriter.writeTo(value, sink)
                // The handle is flushed after ContentWriter returns and before the sink or handle
                // is closed.
                handle.flush()
            }
        }
    }
}
