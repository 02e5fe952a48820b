package com.ralvatix.one.master.utility;

import android.os.Environment;

/**
 * Free space where downloads are stored (the DFOE folder on the device's shared storage).
 */
public class StorageInfo {

    /**
     * Bytes this app can still write there; callers compare it with three times a download's size.
     */
    public long getAvailableInternalMemorySize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
