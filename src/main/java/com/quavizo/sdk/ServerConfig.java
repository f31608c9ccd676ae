/*
 * Holds one mutable static base address, which defaults to the local host.
 */
package com.quavizo.sdk;

/**
 * The SDK server's base address, put in front of the paths that the model beans parse.
 */
public class ServerConfig {
    public static String baseUrl = "http://localhost/";
}
