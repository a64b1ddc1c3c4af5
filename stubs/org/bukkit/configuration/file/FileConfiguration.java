// Bukkit stand-in: nested maps addressed by dotted paths, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    Map<String, Object> root = new LinkedHashMap<>();

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        if (value == null) {
            map.remove(keys[keys.length - 1]);
        } else {
            map.put(keys[keys.length - 1], value);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * A missing path yields a section with a null root; Bukkit returns null instead.
     */
    public FileConfiguration getConfigurationSection(String path) {
        FileConfiguration section = new FileConfiguration();
        section.root = (Map<String, Object>) get(path);
        return section;
    }

    /**
     * The deep flag is ignored; Bukkit, given true, also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return root.keySet();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    /**
     * Unlike Bukkit, this does not create parent folders.
     */
    public void save(File file) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(root, writer);
        }
    }
}
