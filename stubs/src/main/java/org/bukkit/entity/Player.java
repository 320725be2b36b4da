/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
    String getName();

    boolean isOnline();

    Location getLocation();

    boolean teleport(Location location);

    void setFireTicks(int ticks);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
