// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener),
// which is not served by Maven Central.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error of a request subscribed with ErrorHandleSubscriber.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
