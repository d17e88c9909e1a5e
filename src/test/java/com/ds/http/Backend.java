package com.ds.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrenia.core.global_config.api_config.AppApiManager;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the stub server around a test and points the app at it.
 */
public class Backend extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        AppApiManager.getInstance().setServer(server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Idles the main looper while the io thread talks to the server, until done holds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
