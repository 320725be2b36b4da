/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
