/*
 * Runs the stub server as a separate Java process on a free local port and points the app's server
 * setting at it. The constructor picks the port and sets the system property. start launches the
 * process and waits until the port accepts connections, and stop ends the process and clears the
 * property. The server's output goes to target/stub-server.log, which log reads back.
 */
package com.jalbenia.hindinews;

import app.network.di.NetworkModule;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/** Runs stubs/server/StubServer.java on 127.0.0.1 and points the app's server setting at it. */
public final class StubServerProcess {
    /**
     * Found by binding a socket to port 0 and closing it again; the number is then reused for the
     * server process.
     */
    public final int port;
    private Process process;

    public StubServerProcess() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(NetworkModule.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    public StubServerProcess start() throws Exception {
        return start("stubs/server/data");
    }

    /** Serves the data in dataDir (a test's own copy, which it may change between calls). */
    public StubServerProcess start(String dataDir) throws Exception {
        // Uses the java launcher of the running JVM, which runs StubServer.java directly from
        // source.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/server/StubServer.java", String.valueOf(port), dataDir)
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        // Tries to connect up to 300 times with 100 ms between tries, so it waits about 30 s
        // before giving up.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return this;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start, see target/stub-server.log");
    }

    /** What the server has printed so far (each request, and the reports a run reads back). */
    public String log() throws IOException {
        return Files.readString(Path.of("target/stub-server.log"));
    }

    public void stop() {
        if (process != null) {
            process.destroy();
        }
        System.clearProperty(NetworkModule.SERVER_PROPERTY);
    }
}
