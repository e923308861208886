// Stand-in for the 96k media SDK's MediaServer (its media service cannot be had; not the SDK's code):
// stream addresses come from the backend stand-in at System property hnje.server, local files from disk.
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MediaServer {
    static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        // one request at a time, in the order asked: line one answers before line two
        CLIENT.dispatcher().setMaxRequests(1);
    }

    public interface OnPreparedListener {
        void onPrepared(String url);

        void onPrepared(JSONObject json);

        void onError();
    }

    static String host() {
        return System.getProperty("hnje.server", "http://127.0.0.1:8080");
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** GET <host>/96k/stream?videoId=..&line=1|2; onPrepared(JSONObject) or onError() on the main looper. */
    public static void prepareNetworkStreamAsync(String videoId, boolean lineTwo, final OnPreparedListener listener) {
        HttpUrl url = HttpUrl.get(host() + "/96k/stream").newBuilder()
                .addQueryParameter("videoId", videoId)
                .addQueryParameter("line", lineTwo ? "2" : "1").build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(listener::onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) json = new JSONObject(body.string());
                } catch (Exception e) {
                    json = null;
                }
                final JSONObject result = json;
                onMain(() -> {
                    if (result != null) listener.onPrepared(result);
                    else listener.onError();
                });
            }
        });
    }

    /**
     * onPrepared(path) on the main looper if path is an existing file (it is played as is), else onError().
     * type (1 video, 3 audio) and rate name the stream inside the SDK's files; here the file is the stream.
     */
    public static void prepareLocalFileAsync(final String path, int type, int rate, final OnPreparedListener listener) {
        onMain(() -> {
            if (path != null && new File(path).isFile()) listener.onPrepared(path);
            else listener.onError();
        });
    }
}
