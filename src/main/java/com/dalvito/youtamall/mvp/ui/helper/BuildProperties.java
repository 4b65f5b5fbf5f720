/*
 * Loads the system build properties file from the Android root directory into a
 * java.util.Properties and exposes read-only style accessors over it. Instances are created only
 * through load(). Any I/O failure in reading surfaces to the caller as IOException.
 */
package com.dalvito.youtamall.mvp.ui.helper;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 读取系统属性文件
 */
public class BuildProperties {
    private final Properties properties;

    /**
     * The file is read once, here. Later calls see that snapshot, not the file's current content.
     */
    private BuildProperties() throws IOException {
        properties = new Properties();
        // try-with-resources closes the stream whether or not load succeeds.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }

    }

    public boolean hasKey(final Object key) {
        return properties.containsKey(key);
    }

    public boolean hasValue(final Object value) {
        return properties.containsValue(value);
    }

    /**
     * The entry, key and value collections returned below are views backed by the Properties
     * table, not copies.
     */
    public Set<Map.Entry<Object, Object>> getEntries() {
        return properties.entrySet();
    }

    /**
     * Returns null for an absent name. getPropertyWithDefault returns the supplied default
     * instead.
     */
    public String getProperty(final String name) {
        return properties.getProperty(name);
    }

    public String getPropertyWithDefault(final String name, final String defaultVal) {
        return properties.getProperty(name, defaultVal);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Enumeration<Object> getKeys() {
        return properties.keys();
    }

    public Set<Object> getKeySet() {
        return properties.keySet();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> getValues() {
        return properties.values();
    }

    /**
     * Each call reads the file again and returns a new instance.
     */
    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }

}
