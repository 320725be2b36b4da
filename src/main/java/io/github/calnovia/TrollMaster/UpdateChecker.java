/*
 * Fetches the newest version for a resource id over HTTP and compares it with the plugin's own
 * version. The trollmaster.update-url system property replaces the default base URL.
 */
package io.github.calnovia.TrollMaster;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker
{
	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("trollmaster.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
			// Any mismatch, even an older version, gives true; a reply with no line throws.
			return !reader.readLine().trim().equals(plugin.getDescription().getVersion());
		}
	}
}
