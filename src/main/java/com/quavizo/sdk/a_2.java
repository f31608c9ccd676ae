package com.quavizo.sdk;

/**
 * The SDK server's base address, put in front of the paths that the model beans parse.
 */
public class a_2 {
    public static String b = "http://localhost/";
}
