/*
 * Reads the whole response body as a string and parses it with Gson into a PublicListEntity, so
 * subclasses only handle the parsed result and errors.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 把返回的 json 解析成 PublicListEntity
 */
public abstract class PublicListEntityCallback extends Callback<PublicListEntity> {
    @Override
    public PublicListEntity parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), PublicListEntity.class);
    }
}
