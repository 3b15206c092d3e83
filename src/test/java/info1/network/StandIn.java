/*
 * Launches the stub server in a separate JVM running its single source file, waits until it
 * accepts connections, then routes HTTP through it by setting the proxy system properties; the
 * chosen port doubles as the started flag, so later calls return at once.
 */
package info1.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;

/**
 * Starts the game-server stand-in of stubs/ once, on a free port of 127.0.0.1, and points the proxy
 * setting at it, as the README's start does with -Dhttp.proxyHost.
 */
public final class StandIn {

    private static int port;

    public static synchronized void demarrer() throws Exception {
        if (port != 0) return;
        try (ServerSocket libre = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = libre.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process serveur = new ProcessBuilder(java, "stubs/ServeurJeu.java", String.valueOf(port))
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Destroying the process on JVM exit keeps the server from outliving the test run.
        Runtime.getRuntime().addShutdownHook(new Thread(serveur::destroy));
        // Polls up to 301 times, 100 ms apart (about 30 seconds), and rethrows the last connection
        // failure if the server never answers.
        for (int essai = 0; ; essai++) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                break;
            } catch (IOException pasEncore) {
                if (essai == 300) throw pasEncore;
                Thread.sleep(100);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }
}
