/*
 * Stores and reads Java-serialized values as files in one folder, one file per key. A write
 * overwrites any earlier value, and a read that fails for any reason returns null.
 */
package com.quavizo.sdk.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache in one folder: each key is a serialized file named by the key's hash. A missing or
 * unreadable key reads as null.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(File dir) {
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // Files are named by the key's decimal hash, so two keys with equal hashes, such as "Aa"
        // and "BB" (both 2112), share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A stored value that is not a String also reads as null.
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return file(key).delete();
    }
}
