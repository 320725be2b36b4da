/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
    private final PluginDescriptionFile description = StandInServer.current.loading;
    private final File configFile = new File(new File(StandInServer.current.folder, description.getName()), "config.yml");
    private final Logger logger = new Logger(description.getName(), null) {
        @Override
        public void log(LogRecord record) {
            StandInServer.current.out.println("[" + getName() + "] " + record.getMessage());
        }
    };
    private FileConfiguration config;

    /**
     * Unlike Bukkit, which refuses a plugin not loaded by its plugin class loader, this accepts
     * any caller and records the instance for getPlugin.
     */
    public JavaPlugin() {
        PLUGINS.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(PLUGINS.get(clazz));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Returns any command the server registered, without Bukkit's lowercasing of the name or its
     * check that this plugin owns the command.
     */
    public PluginCommand getCommand(String name) {
        return StandInServer.current.commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                config = new FileConfiguration(load(configFile.exists() ? new FileInputStream(configFile) : null),
                        load(getClass().getClassLoader().getResourceAsStream("config.yml")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static Map<String, Object> load(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            Map<String, Object> map = in == null ? null : new Yaml().load(in);
            return map == null ? new HashMap<>() : map;
        }
    }
}
