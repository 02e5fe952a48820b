/*
 * A started service that logs and then stops itself when the user swipes the app's task out of
 * recents.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;

public class ExitService extends Service {

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service cannot be bound.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.d("App is closed from recents!");
        stopSelf();
    }
}
