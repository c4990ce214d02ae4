// Stand-in for the Bukkit API (no Minecraft server can be had here): what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> values = new Yaml().load(stream);
        // A missing key reads as "null"; Bukkit rejects such a file.
        name = String.valueOf(values.get("name"));
        version = String.valueOf(values.get("version"));
        main = String.valueOf(values.get("main"));
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }
}
