/*
 * Forwards every storage volume state change to TaskDispatcher.invoke, without passing on which
 * volume changed.
 */
package app.flow;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

public final class StorageVolumeListener extends StorageManager.StorageVolumeCallback {
    public final TaskDispatcher owner;

    public StorageVolumeListener(TaskDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(StorageVolume volume) {
        // A null volume throws here before the owner is notified.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(volume, "volume");
        owner.invoke();
    }
}
