/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults;

    public FileConfigurationOptions copyDefaults(boolean value) {
        // Stored but never read here; in Bukkit it makes saving also write the defaults.
        copyDefaults = value;
        return this;
    }
}
