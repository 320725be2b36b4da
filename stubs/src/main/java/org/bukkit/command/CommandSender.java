/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);
}
