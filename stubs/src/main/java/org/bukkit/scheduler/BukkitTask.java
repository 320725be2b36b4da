/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
