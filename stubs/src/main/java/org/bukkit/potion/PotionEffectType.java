/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.potion;

public enum PotionEffectType {
    CONFUSION, SLOW, BLINDNESS, SLOW_DIGGING, LEVITATION, POISON, HUNGER, BAD_OMEN
}
