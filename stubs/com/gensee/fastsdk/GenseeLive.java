// Stand-in for the Gensee live SDK's GenseeLive (live webcast can't be had; plain stand-in, not the SDK's code):
// startLive only keeps the last join parameters, for a run to read.
package com.gensee.fastsdk;

import android.content.Context;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeLive {
    private static InitParam sLastInitParam;

    public static void startLive(Context context, GSFastConfig config, InitParam initParam) {
        sLastInitParam = initParam;
    }

    /** The parameters of the last startLive, or null. */
    public static InitParam getLastInitParam() {
        return sLastInitParam;
    }
}
