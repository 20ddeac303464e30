/*
 * Shared helpers that let tests drive the app against a local ApiServer. start() creates a fresh
 * temporary data folder, starts the server on it, publishes its address as api.host and seeds the
 * login and user-info replies; it must run before the Application starts. reply() writes the JSON
 * file the server reads on every request, so a reply can be swapped mid-test and applies to the
 * next matching request. await() and request() poll by idling the Robolectric main looper.
 * requests() filters the server's shared request log, which settle() clears so each test counts
 * only its own requests.
 */
package cn.fzrztechnology.chouduoduo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;
import app.library.core.base.callback.ResponseCallback;
import cn.fzrztechnology.chouduoduo.data.model.AppResponseDto;
import cn.lanlelin.quicklibrary.custom.http.ResponseBean;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Tests' side of the server stand-in: a fresh data folder, replies written per test, waiting on the
 * main looper for results.
 */
public final class StandIn {
    /**
     * A success body whose data is a user with 100 coins. start() answers both the login action
     * and the user-info action with it.
     */
    public static final String USER = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"phone\":\"13800000000\",\"coin\":100}}";
    /**
     * Set by start() or directly by a test class. requests() locks its request list, so it throws
     * NullPointerException while this is null.
     */
    public static ApiServer server;

    /** A callback that keeps what reached it. */
    public static class Result implements ResponseCallback {
        public AppResponseDto<?> response;
        public ResponseBean error;
        /**
         * Set by either callback, so await() also returns after an error. Check error and response
         * afterwards.
         */
        public boolean done;

        @Override
        public void onSuccessResponse(Object response) {
            // A success value that is not an AppResponseDto throws ClassCastException here.
            this.response = (AppResponseDto<?>) response;
            done = true;
        }

        @Override
        public void onErrorResponse(ResponseBean error) {
            this.error = error;
            done = true;
        }

        /**
         * Returns this so the call can be chained. The wait is StandIn.await's, so it idles the
         * main looper between checks and fails after about five seconds.
         */
        public Result await() {
            StandIn.await(() -> done);
            return this;
        }
    }

    /**
     * Null until start() runs; reply() resolves its files against it.
     */
    private static Path dataDir;

    /** Starts the stand-in on an empty data folder and points api.host at it; call before the Application starts. */
    public static void start() throws IOException {
        // Each call makes a new temporary folder, so replies written for an earlier test class are
        // not read by this server.
        dataDir = Files.createTempDirectory("api-data");
        server = new ApiServer(0, dataDir);
        System.setProperty("api.host", server.host());
        // Without these files the server would echo back the request's own data. With them, the
        // login chain gets USER.
        reply("session/register_login", USER);
        reply("userinfo/get_use_info", USER);
    }

    /** The whole reply body for /mapi/{action}. */
    public static void reply(String action, String json) throws IOException {
        // An action may contain slashes: "debris/get_activity_info" becomes
        // <dataDir>/debris/get_activity_info.json, and createDirectories makes the debris folder.
        // writeString replaces an existing file, so the latest reply for an action wins.
        Path file = dataDir.resolve(action + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    /**
     * Polls until done is true. Each turn idles the main looper so queued work runs, then checks,
     * then sleeps 10 ms so the server's threads can make progress. The check always runs once more
     * before the deadline test. A timeout fails with the whole request log, to show what was sent.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; requests: " + server.requests);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of going on polling.
                throw new AssertionError(e);
            }
        }
    }

    /** Request lines for /mapi/{action} seen so far. */
    public static List<String> requests(String action) {
        // The copy is made while holding the list's lock, because iterating a synchronized list is
        // not guarded by the wrapper and the server thread may be adding lines. The trailing space
        // after the action stops a prefix from matching: "debris/get_activity" does not match a
        // line for "debris/get_activity_info".
        List<String> lines = new ArrayList<>();
        synchronized (server.requests) {
            for (String line : server.requests) {
                if (line.startsWith("POST /mapi/" + action + " ")) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** Waits for a request to /mapi/{action} and returns the last one. */
    public static String request(String action) {
        // Returns at once if a matching line is already logged, even one from earlier in the test.
        // Callers that need a new request compare counts instead.
        await(() -> !requests(action).isEmpty());
        List<String> lines = requests(action);
        return lines.get(lines.size() - 1);
    }

    /** Lets the Application's login chain finish, then forgets every request seen. */
    public static void settle() throws InterruptedException {
        // Robolectric starts the Application again in each test, and it logs in again. Waiting for
        // these two requests of the login chain, then pausing and idling, lets its replies be
        // handled before the log is cleared, so each test's counts start at zero.
        request("global/record_last_startup_time");
        request("global/get_global_info");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        server.requests.clear();
    }
}
