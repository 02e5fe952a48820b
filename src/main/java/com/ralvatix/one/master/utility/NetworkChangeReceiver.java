/*
 * Reacts to connectivity broadcasts: when Wi-Fi or mobile data is connected it shows a toast
 * naming the Wi-Fi SSID, or else the mobile network type, and starts a ConnectionDetector task for
 * automatic backup. Nothing happens when neither is connected.
 */
package com.ralvatix.one.master.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;

public class NetworkChangeReceiver extends BroadcastReceiver {
/**
 * Overwritten with the broadcast's context on every onReceive.
 */
Context mContext;
    @Override
    public void onReceive(final Context context, final Intent intent) {
        mContext=context;
        ConnectivityManager connectivityManager = (ConnectivityManager) 
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        WifiManager wifiManager = (WifiManager) context.getSystemService
                (Context.WIFI_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);


       if ((activeNetInfo != null && activeNetInfo.isConnected()) || (mobNetInfo != null && mobNetInfo
                .isConnected())) {

            // The mobile branch runs only when Wi-Fi is not connected, which by the check above
            // means mobile is, so mobNetInfo cannot be null there.
            String networkSSID = (activeNetInfo != null && activeNetInfo.isConnected())
                    ? wifiManager.getConnectionInfo().getSSID() : mobNetInfo.getTypeName();

            Toast.makeText(context, "Connected to " + networkSSID,
                    Toast.LENGTH_LONG)
                    .show();
           // Each qualifying broadcast starts a new task, so repeated connectivity changes each
           // trigger their own backup check.
           new ConnectionDetector(HomeScreen.TaskHandler.AUTO_BACKUP).execute();

        }
    }


}
