package com.dalvito.youtamall;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

/**
 * Robolectric runner that first starts the stand-in API server (once per JVM, outside the sandbox)
 * and points the app's base-URL setting ({@code api.base.url}) at it.
 */
public class ShopTestRunner extends RobolectricTestRunner {
    private static ShopServer server;

    public ShopTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    static synchronized void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }
}
