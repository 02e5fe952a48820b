/*
 * Responds to connectivity broadcasts by asking HomeScreen to reconnect, and offers
 * connectionProperties to join a named wifi access point. When the active network is connected and
 * HomeScreen's handler exists, onReceive sends CONNECT three times. connectionProperties returns
 * early if the device is already on that SSID. Otherwise it searches the last scan results,
 * classifies the matching result with getScanResultSecurity, and adds an open, WEP or WPA-PSK
 * configuration. When nothing matches, it schedules retries two seconds apart on the fields
 * lastConnectedSsid and lastConnectedSsidPwd. Those retries depend on the context and handler that
 * onReceive stores.
 */
package com.ralvatix.one.master.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.List;

public class CheckInternetReceiver extends BroadcastReceiver{
    Context context;
    private Handler handler;
    String lastConnectedSsidPwd,lastConnectedSsid;
    /**
     * This counter only grows; with the check "<= 5" it allows six scheduled retries per receiver
     * instance, and after that the red toast is shown.
     */
    int attemptToConnect=0;


    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context private_context, Intent intent) {
        Log.i("CheckInternetReceiver","Wow the network is changes in some where !! ");
        context = private_context;
        SessionManager sessionManager = SessionManager.getInstance(context);
        // A Handler created without arguments binds to the looper of the thread delivering the
        // broadcast, which is the main thread, so retries run there.
        handler = new Handler();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null){
            return;
        }
        try {
            // With no active network, nothing is sent to HomeScreen.
            if (connectivityManager.getActiveNetworkInfo() != null){
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork == null){
                    return;
                }
                if (activeNetwork.isConnected()) {
                    // CONNECT is sent only while HomeScreen has published its handler; otherwise
                    // the broadcast is ignored.
                    if(HomeScreen.mTaskHandler!=null)
                    {
                        // Re-register the current user now and again after 5 s and 25 s
                        HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.CONNECT);
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.CONNECT,5000);
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.CONNECT,25000);
                    }
                }
            }

        }catch (Exception e){

        }
    }



    // Connects to the given access point, choosing the configuration by its security type
    private final String NETWORK_OPEN = "OPEN";
    /**
     * Holds "WEP", which is matched against the scan result's capability string.
     */
    private final String NETWORK_PWD = "WEP";
    public void connectionProperties(String networkSSID,String networkPass,WifiManager wifiMan){
        WifiConfiguration wifiConfig = new WifiConfiguration();

        WifiInfo wInfo = wifiMan.getConnectionInfo();
        String connectedSSID = wInfo.getSSID();
        if (networkSSID!=null&&connectedSSID!=null){
        // getSSID returns a UTF-8 name wrapped in double quotes, so the quotes are removed before
        // comparing. For example, "\"Room1\"" matches Room1 and the method returns early.
        if(networkSSID.equalsIgnoreCase(connectedSSID.contains("\"")?connectedSSID.replace("\"",""):connectedSSID))
        return;
        }
        Log.d(TAG,"# password ***");
        // Uses the results of the last system scan; no new scan is started.
        List<ScanResult> scanResultList = wifiMan.getScanResults();
        int count = 0;
        if(scanResultList!=null) {
            for (ScanResult sr : scanResultList) {
                count++;
                // The match here is exact and case-sensitive, unlike the case-insensitive check
                // against the connected SSID above.
                if (sr.SSID.equals(networkSSID)) {
                    String security = getScanResultSecurity(sr);
                    if (security.equalsIgnoreCase(NETWORK_OPEN)){
                        // WifiConfiguration expects the SSID wrapped in double quotes.
                        wifiConfig.SSID = "\""+networkSSID+"\"";
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        int netId = wifiMan.addNetwork(wifiConfig);
                        Log.d(TAG, "# add Network returned " + netId);
                        boolean enableNetwork = wifiMan.enableNetwork(netId, true);
                        Log.d(TAG, "# enableNetwork returned " + enableNetwork);
                        wifiMan.setWifiEnabled(true);
                        break;
                    }else if(security.equalsIgnoreCase(NETWORK_PWD)){
                        wifiConfig.SSID = "\""+networkSSID+"\"";
                        // A quoted WEP key is treated as ASCII text rather than hex digits.
                        wifiConfig.wepKeys[0] = "\"" + networkPass + "\"";
                        wifiConfig.wepTxKeyIndex = 0;
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                        int netId = wifiMan.addNetwork(wifiConfig);
                        Log.d(TAG, "### 1 ### add Network returned " + netId);
                        boolean enableNetwork = wifiMan.enableNetwork(netId, true);
                        Log.d(TAG, "# enableNetwork returned " + enableNetwork);
                        wifiMan.setWifiEnabled(true);
                        break;
                    }
                    // This WPA-PSK configuration is added only for PSK and EAP results; open and
                    // WEP ones leave the loop above.
                    wifiConfig.SSID = "\""+ networkSSID +"\"";
                    wifiConfig.preSharedKey = "\""+ networkPass +"\"";
                    wifiConfig.hiddenSSID = true;
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    int netId = wifiMan.addNetwork(wifiConfig);
                    Log.d(TAG, "### 2 ### add Network returned " + netId);
                    wifiMan.enableNetwork(netId, true);
                    // Success is logged only when addNetwork returned an id other than -1 and
                    // saving the configuration also succeeded.
                    boolean saveConfiguration = wifiMan.saveConfiguration();
                    if (netId != -1 && saveConfiguration) {
                        Log.d(TAG, "### Change happen");
                    } else {
                        Log.d(TAG, "*** Change NOT happen");
                    }
                    wifiMan.setWifiEnabled(true);
                    break;
                }

            }
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            Log.i(TAG,"wifiInfo.getIpAddress() "+wifiInfo.getIpAddress()+" wifiInfo.getLinkSpeed() "+wifiInfo.getLinkSpeed()+" wifiInfo.getSSID() "+wifiInfo.getSSID());
             // The loop breaks only on a matching SSID, so this test is true exactly when nothing
             // matched. For example, with 3 results, none named networkSSID, count reaches 3 and
             // the last SSID differs, so a retry is scheduled. A match at index 1 leaves count at
             // 2, so no retry is scheduled.
             if(count == scanResultList.size() && (count == 0 || !scanResultList.get(count - 1).SSID.equals(networkSSID))){
                 if (networkSSID!=null) {
                     if (attemptToConnect <= 5) {
                         final WifiManager finalWifiMan = wifiMan;
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 // The retry uses the fields lastConnectedSsid and
                                 // lastConnectedSsidPwd, not the arguments of this call.
                                 Toast toast = Toast.makeText(context, "Retrying to connect: " + lastConnectedSsid, Toast.LENGTH_SHORT);
                                 toast.setGravity(Gravity.CENTER, 0, 0);
                                 toast.show();
                                 if (!finalWifiMan.isWifiEnabled()) {
                                     // Enabling wifi and polling its state run on a worker thread,
                                     // so the one-second sleeps do not block the main thread.
                                     Thread t = new Thread() {
                                         @Override
                                         public void run() {
                                             try {
                                                 WifiManager wifiManager = finalWifiMan;
                                                 wifiManager.setWifiEnabled(true);
                                                 int state = wifiManager.getWifiState();
                                                 // Wait until wifi is enabled before connecting
                                                 while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                                                     // Polls once a second, with no limit on the number
                                                     // of polls.
                                                     Thread.sleep(1000);
                                                     Log.i("HomeScreen", this.getName() + "Thread:Wifi:Enabling..");
                                                 }
                                                 connectionProperties(lastConnectedSsid, lastConnectedSsidPwd, finalWifiMan);
                                             } catch (Exception e) {
                                                 Log.e(TAG, "Retry to connect failed", e);
                                             }

                                         }
                                     };
                                     t.start();
                                 } else {
                                     try {
                                         connectionProperties(lastConnectedSsid, lastConnectedSsidPwd, finalWifiMan);
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 }
                             }
                         }, 2000);
                         // The counter increments when the retry is scheduled, not when it runs.
                         attemptToConnect++;

                     } else {
                         Toast toast = Toast.makeText(context, "Classroom Access Point " + networkSSID + " is not available", Toast.LENGTH_SHORT);
                         toast.setGravity(Gravity.CENTER, 0, 0);
                         View view = toast.getView();
                         view.setBackgroundColor(Color.RED);
                         toast.show();
                     }
                 }
             }

        }
    }


    /**
     * Checks the modes from last to first: EAP, then PSK, then WEP. For example,
     * "[WPA2-PSK-CCMP][ESS]" gives "PSK", and a capability string containing none of the three
     * gives OPEN.
     */
    private String getScanResultSecurity(ScanResult scanResult) {
        Log.i(TAG,"* getScanResultSecurity");
        String cap = scanResult.capabilities;
        String[] securityModes = { NETWORK_PWD, "PSK", "EAP" };
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }
        return NETWORK_OPEN;
    }

}
