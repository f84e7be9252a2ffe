// Stand-in for the TopOn ad SDK's entry point: init only logs the app id.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
    }
}
