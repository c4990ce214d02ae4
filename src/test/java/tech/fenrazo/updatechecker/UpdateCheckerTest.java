/*
 * Runs the update check against a local HTTP server or a closed port by setting the address
 * property before the plugin starts, since the plugin checks during its start. The first test
 * serves a newer and then the same version from a shared reference; the second expects a failure
 * and no join notice. The property the build set is put back after each test.
 */
package tech.fenrazo.updatechecker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.fenrazo.EzRecipePlugin;
import tech.fenrazo.ServerRun;

class UpdateCheckerTest {

    private static final String URL_PROPERTY = "tech.fenrazo.updatechecker.url";
    /**
     * Read when the test instance is built, so restoreUrl can put the build's value back.
     */
    private final String buildUrl = System.getProperty(URL_PROPERTY);

    @TempDir
    Path folder;

    @AfterEach
    void restoreUrl() {
        System.setProperty(URL_PROPERTY, buildUrl);
    }

    @Test
    void aNewerVersionIsLoggedAndToldToOperatorsWhoJoin() throws Exception {
        // Shared with the handler, which runs on the HTTP server's thread; changing it changes the
        // next answer without restarting the server.
        AtomicReference<String> published = new AtomicReference<>("1.0.10");
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/latest-version", exchange -> {
            byte[] body = published.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        try {
            // Must be set before ServerRun, because the plugin's check runs during start.
            System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + site.getAddress().getPort() + "/latest-version");
            ServerRun server = new ServerRun(folder);

            // The running version is 1.0.0, so [1,0,10] beats [1,0,0].
            assertTrue(server.startLog.contains("A new version is available: 1.0.10 (running 1.0.0)"), server.startLog);
            assertTrue(server.type("join alice world op").contains("[alice] chat: §7[§6EzRecipe§7] §eA new version is available: §61.0.10"));
            // bob is not an operator, so he gets no message.
            assertFalse(server.type("join bob").contains("chat"));

            published.set("1.0.0");
            // A second checker on the same plugin; equal versions compare as 0, which gives
            // RUNNING_LATEST_VERSION.
            assertEquals(UpdateCheckResult.RUNNING_LATEST_VERSION, UpdateChecker.init(EzRecipePlugin.getInstance(), 1).checkNow().getResult());
        } finally {
            site.stop(0);
        }
    }

    @Test
    void aFailedCheckGivesUnknownAndNoNotice() throws Exception {
        int closedPort;
        // The socket is bound and closed at once, so nothing listens on that port and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/latest-version");
        ServerRun server = new ServerRun(folder);

        // Notices are turned on so the join below shows that a failed check alone keeps them back.
        UpdateChecker updateChecker = UpdateChecker.init(EzRecipePlugin.getInstance(), 1).setNotifyOpsOnJoin(true).checkNow();

        // This warning comes from the check the plugin ran during start, as startLog was captured
        // then.
        assertTrue(server.startLog.contains("[WARNING] [EzRecipe] Could not check for updates"), server.startLog);
        assertEquals(UpdateCheckResult.UNKNOWN, updateChecker.getResult());
        assertEquals(UpdateCheckSuccess.FAIL, updateChecker.getSuccess());
        assertFalse(server.type("join alice world op").contains("chat"));
    }
}
