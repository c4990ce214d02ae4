// Stand-in for the Bukkit API (no Minecraft server can be had here): YAML files read through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> values) {
        super(values);
    }

    /**
     * A missing file gives an empty configuration; one that can't be read is logged and gives one too.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Object loaded = new Yaml().load(reader);
                // A top level that is not a map gives an empty configuration without a log line;
                // Bukkit logs it as invalid.
                if (loaded instanceof Map) values = withStringKeys((Map<?, ?>) loaded);
            } catch (IOException | YAMLException exception) {
                Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, exception);
            }
        }
        return new YamlConfiguration(values);
    }

    private static Map<String, Object> withStringKeys(Map<?, ?> map) {
        Map<String, Object> values = new LinkedHashMap<>();
        map.forEach((key, value) -> values.put(String.valueOf(key), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value));
        return values;
    }
}
