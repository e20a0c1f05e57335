package com.cylavo.geego.net.service;

/**
 * JSON-RPC method names of the legacy screens (activities).
 */
public class ServiceActivityMethod {
    public static String getBudsByTime() {
        // Sent as the JSON-RPC "method" and must match the server's name exactly.
        return "IActivityApi.getBudsByTime";
    }

    public static String getLastActBudByFocusId() {
        return "IActivityApi.getLastActBudByFocusId";
    }
}
