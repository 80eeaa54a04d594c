package app.flow

import android.os.storage.StorageManager
import java.util.concurrent.Executors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun collectStorageVolumes(
    scope: ProducerScope<Any?>,
    storageManager: StorageManager,
) {
    val dispatcher = TaskDispatcher(scope, 3, storageManager)
    val listener = StorageVolumeListener(dispatcher)
    // Callbacks run on a new single-thread executor created for each call.
    val executor = Executors.newSingleThreadExecutor()
    storageManager.registerStorageVolumeCallback(executor, listener)
    // Runs once right after registration, not only from listener callbacks.
    dispatcher()
    val onClose = TaskDispatcher(storageManager, 2, listener)
    // Keeps the producer open until it closes, then runs onClose and stops the executor's thread.
    scope.awaitClose {
        onClose()
        executor.shutdown()
    }
}
