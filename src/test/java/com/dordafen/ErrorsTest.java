/*
 * Checks the start-up message for two network failures, restoring the shared test server in a
 * finally block each time so later tests still get working responses.
 */
package com.dordafen;

import org.junit.Test;

import cinemaapi.CinemaApiServer;

public class ErrorsTest extends AppTestCase {

    @Test
    public void noConnectionSaysSo() throws Exception {
        server.stop();
        try {
            launchApp();
            waitForToast(context().getString(R.string.no_internet));
        } finally {
            // The stopped server is replaced by a newly started one, assigned back to the shared
            // field.
            server = CinemaApiServer.start();
        }
    }

    @Test
    public void aServerErrorSaysSo() throws Exception {
        server.failWith(500);
        try {
            launchApp();
            waitForToast(context().getString(R.string.server_error));
        } finally {
            server.failWith(0);
        }
    }
}
