/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit;

public enum Sound {
    ENTITY_VILLAGER_AMBIENT, ENTITY_ZOMBIE_AMBIENT, BLOCK_BELL_USE, ENTITY_CREEPER_PRIMED
}
