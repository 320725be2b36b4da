/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Looks up top-level keys only; Bukkit would also follow dotted paths into nested sections.
     */
    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }
}
