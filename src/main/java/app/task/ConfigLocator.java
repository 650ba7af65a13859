package app.task;

import config.ServerConfig;

/** Hands out the one ServerConfig of the process, made on first use. */
public final class ConfigLocator {
    private static ServerConfig serverConfig;

    private ConfigLocator() {
    }

    public static synchronized ServerConfig getServerConfig() {
        if (serverConfig == null) {
            serverConfig = new ServerConfig();
        }
        return serverConfig;
    }
}
