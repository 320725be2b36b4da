/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

public final class Bukkit {

    public static ConsoleCommandSender getConsoleSender() {
        return StandInServer.current;
    }

    public static Player getPlayerExact(String name) {
        return StandInServer.current.players.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.current.players.values();
    }

    public static BukkitScheduler getScheduler() {
        return StandInServer.current;
    }
}
