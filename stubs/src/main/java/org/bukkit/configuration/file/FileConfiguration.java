// Stand-in of the Bukkit API (not served by any registry here): only what MEssentials and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The top-level values of a YAML file, read when it is built; an absent file reads as empty.
 */
public class FileConfiguration {

    private final Map<?, ?> values;

    public FileConfiguration(File file) throws IOException {
        Map<?, ?> read = null;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                read = new Yaml().load(reader);
            }
        }
        values = read == null ? new HashMap<>() : read;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
