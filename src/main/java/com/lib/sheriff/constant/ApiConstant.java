/*
 * Holds the network timeouts, the shared key string and the backend lookup that the clients use.
 */
package com.lib.sheriff.constant;

public class ApiConstant {
    /** Timeouts in seconds. */
    public static final long connectTimeout = 30;
    public static final long readTimeout = 30;
    public static final long writeTimeout = 30;

    /** AES key (16 bytes, UTF-8) of the request/response encoding, see AesDesUtil. */
    public static final String AES_KEY = "brimelor.api.key";

    /**
     * The one backend setting: every client passes its placeholder host ("https://api.example",
     * "https://server.example", "http://agreement.example/") through here, and
     * -Dbrimelor.backend=http://127.0.0.1:PORT/ replaces it.
     */
    public static String backend(String placeholder) {
        // System.getProperty returns the placeholder whenever the property is unset, so each
        // client keeps its own default host.
        return System.getProperty("brimelor.backend", placeholder);
    }
}
