/*
 * Starts process-wide services at launch (Firebase and a network checker) and keeps a static
 * reference to the Application, so code without a Context can still reach it. Screens share data
 * through the public static fields, which live as long as the process. The Volley queue is built
 * only when the first request is queued.
 */
package com.ralvatix.one.master.teacher;

import android.app.Application;
import android.content.Context;
import android.graphics.Path;
import android.hardware.display.VirtualDisplay;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.ralvatix.one.teacher.whiteboard.DrawView;

import java.util.ArrayList;

/**
 * The app's Application singleton: the Volley request queue and the state that screens share
 * (the open book's file name, the whiteboard's strokes, the projection's virtual display).
 */
public class MasterTApplication extends Application {

    private static MasterTApplication mInstance;
    private RequestQueue mRequestQueue;

    public static String encryptedFileName;
    /**
     * These are static lists, so the strokes outlive any one screen and stay until the process
     * ends.
     */
    public static ArrayList<Path> paths = new ArrayList<>();
    public static ArrayList<DrawView.Drawing> mDrawingListWithColor = new ArrayList<>();
    public static VirtualDisplay mVirtualDisplay;
    public static NetworkConnectivity networkConnectivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set at the start of onCreate, so getInstance returns null only if it is called
        // before the Application exists.
        mInstance = this;
        FirebaseApp.initializeApp(this);
        networkConnectivity = new NetworkConnectivity(this);
    }

    public static synchronized MasterTApplication getInstance() {
        return mInstance;
    }

    public void addToRequestQueue(JsonObjectRequest request, String tag) {
        // The queue is built lazily from the application context, so it belongs to the process
        // rather than to any screen.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    /** Tells a callback whether the device has a connected network. */
    public static class NetworkConnectivity {
        public interface Callback {
            void onResult(boolean result);
        }

        private final Context context;

        NetworkConnectivity(Context context) {
            this.context = context;
        }

        public void checkInternetConnection(Callback callback) {
            // getActiveNetworkInfo gives null when no network is active, and the callback then
            // gets false. The callback is called at once, on the caller's thread.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            callback.onResult(info != null && info.isConnected());
        }
    }
}
