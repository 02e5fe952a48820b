package com.ralvatix.one.master.teacher.rtc;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PresentationServiceRtc extends CastRemoteDisplayLocalService {

    private final String TAG = this.getClass().getSimpleName();
    private CastPresentation mPresentation;
    private ServiceConnection serviceConn;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onCreatePresentation(Display display) {
        createPresentation(display);
    }

    @Override
    public void onDismissPresentation() {
        dismissPresentation();
    }

    private void dismissPresentation() {
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
        if (serviceConn != null) {
            unbindService(serviceConn);
            serviceConn = null;
        }
    }

    private void createPresentation(final Display display) {
        dismissPresentation();

        Intent serviceIntent = new Intent(getApplicationContext(), RtcService.class);

        serviceConn = new ServiceConnection() {
            /**
             * Called when a connection to the Service has been established, with the IBinder of the communication channel to the Service.
             *
             * @param name    The concrete component name of the service that has been connected.
             * @param service The IBinder of the Service's communication channel, which you can now make calls on.
             */
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                RtcService controlMirroringService = ((RtcService.LocalBinder) service).getService();
                PresentationServiceRtc.this.mPresentation = controlMirroringService.getPresentation(PresentationServiceRtc.this, display);
                try {
                    mPresentation.show();
                } catch (WindowManager.InvalidDisplayException ex) {
                    Log.e(TAG, "Unable to show presentation, display was removed.", ex);
                    dismissPresentation();
                }
            }

            /**
             * Called when a connection to the Service has been lost.
             *
             * @param name The concrete component name of the service whose connection has been lost.
             */
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        /*
         * Binds to the service, creating it if it is not already running
         */
        bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
    }
}
