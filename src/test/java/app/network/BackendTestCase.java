package app.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import backend.BackendServer;

import callback.ApiCallback;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that call the server: starts the backend stand-in once on a free port, points
 * the app at it through wrdc.baseUrl, and gives each test the data file's state afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {
    private static BackendServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = new BackendServer(0, BackendServer.DATA);
            System.setProperty("wrdc.baseUrl", server.url());
        }
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** One answer of a repository call, waited for on the main looper that Retrofit posts to. */
    public static final class Answer implements ApiCallback {
        private Object[] success;
        private Object[] error;

        @Override
        public void onSuccess(Object... data) {
            success = data;
        }

        @Override
        public void onError(Object... data) {
            error = data;
        }

        private void await() {
            long end = System.currentTimeMillis() + 10000;
            while (success == null && error == null) {
                if (System.currentTimeMillis() > end) {
                    fail("no answer from the repository");
                }
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }

        /** The values given to onSuccess; fails with the error when onError came instead. */
        public Object[] data() {
            await();
            assertNull("error: " + (error == null ? "" : Arrays.toString(error)), error);
            return success;
        }

        /** The message given to onError; fails when onSuccess came instead. */
        public String error() {
            await();
            assertNotNull("expected an error, got " + (success == null ? "" : Arrays.toString(success)), error);
            return (String) error[0];
        }
    }
}
