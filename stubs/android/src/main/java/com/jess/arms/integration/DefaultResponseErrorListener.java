// Part of the MVPArms/RxErrorHandler stand-in (com.jess.arms.*): the listener every request
// error reaches.
package com.jess.arms.integration;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * Logs the error and shows a short message about it on the current screen.
 */
public class DefaultResponseErrorListener implements ResponseErrorListener {
    private static final String TAG = "ResponseError";

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w(TAG, "request failed", t);
        String message;
        if (t instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            message = "服务器错误 (" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            message = "数据解析错误";
        } else {
            message = "请求失败";
        }
        ArmsUtils.snackbarText(message);
    }
}
