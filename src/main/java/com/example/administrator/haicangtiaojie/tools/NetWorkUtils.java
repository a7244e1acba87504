/*
 * Checks connectivity through the system ConnectivityManager: any active network, the Wi-Fi
 * network or the mobile network. Each check reports true only if that network's NetworkInfo exists
 * and says it is connected.
 */
package com.example.administrator.haicangtiaojie.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    public static boolean isNetworkConnected(Context context) {
        return isConnected(manager(context).getActiveNetworkInfo());
    }

    public static boolean isWifiConnected(Context context) {
        return isConnected(manager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(manager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
    }

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A null NetworkInfo, as when no network is active, counts as not connected.
     */
    private static boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }
}
