/*
 * Stand-in for the plug-in host's SDKParams: the key/value pairs of the app's SDK params file.
 */
package com.cydator.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SDKParams {
    private final Properties properties = new Properties();

    public SDKParams(InputStream in) throws IOException {
        properties.load(new InputStreamReader(in, "UTF-8"));
    }

    public int getInt(String key) {
        return Integer.parseInt(getString(key).trim());
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
