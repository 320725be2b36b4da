/*
 * Handles the /troll command for a Bukkit server plugin. onCommand reads the first argument as a
 * subcommand name, strips it off, and passes the remaining arguments to one handler per prank.
 * Every handler except help runs the same chain of checks: permission, presence of a player name,
 * then an exact lookup of an online player. A handler acts only when exactly one argument remains.
 * Most pranks apply timed potion effects or move the target, while the villager, zombie, bells and
 * creeper pranks start repeating scheduler tasks that play sounds, stored per player in a shared
 * map so clear, or the task itself once the player is offline, can cancel them.
 */
package io.github.calnovia.TrollMaster.Commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.calnovia.TrollMaster.Main;
import io.github.calnovia.TrollMaster.utils.Permissions;
import io.github.calnovia.TrollMaster.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

/**
 * Registered as the executor for the troll command. A single instance holds the sound-task map, so
 * every running sound prank is tracked by this object.
 */
public class TrollCommands implements CommandExecutor {
	/**
	 * Plugin instance obtained from Main.getPlugin. The handlers read the message prefix from its
	 * config and pass it to the scheduler as the owner of each sound task.
	 */
	public Main plugin = Main.getPlugin(Main.class);
	/**
	 * Sound tasks keyed by target player. Each sound subcommand appends a new task without looking
	 * at existing ones, so running villager twice on the same player gives two tasks that both
	 * play every second until stopSounds cancels the whole list.
	 */
	private final Map<Player, List<BukkitTask>> soundTasks = new HashMap<>();

    /**
     * Only wires this executor to the troll command; the parameter is not stored, and the handlers
     * use the plugin field instead. The command must be declared for the plugin, since getCommand
     * yields null otherwise.
     */
    public TrollCommands(Main plugin) {
        plugin.getCommand("troll").setExecutor(this);
    }
	
	/**
	 * Prints the command list. args holds the words after help, or the empty array when /troll is
	 * typed alone, so any extra word such as /troll help 2 gets the invalid-command message
	 * instead of the list.
	 */
	private void onHelp(CommandSender sender, String[] args)
	{
        if(!sender.hasPermission(Permissions.HELP))
		{
        	sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
					+ "permission to execute this command");
			return;
		}	
		else 
		if(args.length != 0 )
		{
			sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "Invalid command, try /troll help");
			return;
		}
		else
		{
			// The list is sent as one message split by newlines. Nothing generates it from the
			// cases in onCommand, so adding a subcommand there means adding its line here by hand.
			sender.sendMessage(ChatColor.AQUA + "-----------------------------------------------------\n"
					+ ChatColor.GOLD + "/troll help - " + ChatColor.DARK_AQUA + "List of troll master commands" + "\n"
					+ ChatColor.GOLD + "/troll clear <player> - " + ChatColor.DARK_AQUA + "Clear the target effects" + "\n"
					+ ChatColor.GOLD + "/troll confuse <player> - " + ChatColor.DARK_AQUA + "Give the target nausea effect" + "\n"
					+ ChatColor.GOLD + "/troll drunk <player> - " + ChatColor.DARK_AQUA + "Give the target slowness and blindness effect" + "\n"
					+ ChatColor.GOLD + "/troll fatigue <player> - " + ChatColor.DARK_AQUA + "Give the target mining fatigue effect" + "\n"
					+ ChatColor.GOLD + "/troll gene <player> - " + ChatColor.DARK_AQUA + "lift up the target and set it on fire" + "\n"
					+ ChatColor.GOLD + "/troll levitation <player> - " + ChatColor.DARK_AQUA + "Give the target levitation effect" + "\n"
					+ ChatColor.GOLD + "/troll poison <player> - " + ChatColor.DARK_AQUA + "Give the target poison and hungry effect" + "\n"
					+ ChatColor.GOLD + "/troll raid <player> - " + ChatColor.DARK_AQUA + "Give the target bad omen effect" + "\n"
					+ ChatColor.GOLD + "/troll villager <player> - " + ChatColor.DARK_AQUA + "Annoy the target by villagers sounds" + "\n"
					+ ChatColor.GOLD + "/troll zombie <player> - " + ChatColor.DARK_AQUA + "Annoy the target by zombie sounds" + "\n"
					+ ChatColor.GOLD + "/troll bells <player> - " + ChatColor.DARK_AQUA + "Annoy the target by bell sounds" + "\n"
					+ ChatColor.GOLD + "/troll creeper <player> - " + ChatColor.DARK_AQUA + "Scare the target by creeper sounds" );
			sender.sendMessage(ChatColor.AQUA + "-----------------------------------------------------");
		}
	}
	
	
	/**
	 * Undoes the pranks on one player: puts out fire, removes every active potion effect and
	 * cancels that player's sound tasks. With two or more arguments the target lookup still runs,
	 * but no branch acts and the sender gets no reply, the same as in the other handlers.
	 */
	private void onClear(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.CLEAR))
		{
			sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
				sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
				// getPlayerExact matches only the full name of an online player, so a partial name
				// or an offline player gives null and the not-online message.
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else 
				if(args.length == 1)
				{
					// The confirmation goes out before the clearing steps and echoes args[0]
					// exactly as the sender typed it.
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " effects have been cleared");
					target.setFireTicks(0);
                    // Removal is by type, so each effect is dropped whatever its level or
                    // remaining time, including effects the target had before any prank.
                    for (PotionEffect effect : target.getActivePotionEffects()) {
                        target.removePotionEffect(effect.getType());
                    }
					// Works even for a player with no sound tasks, because stopSounds falls back
					// to an empty list.
					stopSounds(target);
				}
			}
		}
	}
	
	/**
	 * Cancels every repeating sound task recorded for the target and drops its map entry, so a
	 * later sound prank starts a fresh list. Called from clear and from inside the tasks once the
	 * player is offline; in that case the running task cancels itself along with the player's
	 * other tasks.
	 */
	private void stopSounds(Player target)
	{
		for (BukkitTask task : soundTasks.getOrDefault(target, new ArrayList<>()))
		{
			task.cancel();
		}
		// Removing the key after cancelling keeps cancelled tasks out of the map; a second call
		// for the same player just loops over an empty default list.
		soundTasks.remove(target);
	}
	
	private void onConfuse(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.CONFUSE))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;		
		}
		else
		{
			if(args.length == 0)
			{
				sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else 
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " is now confuse");
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 600, 1));
					return;
				}
			}
		}		
	}
	
	/**
	 * Same order of checks as the other handlers, even though the outer else here has no braces of
	 * its own: permission, then name present, then player online, then exactly one argument.
	 */
	private void onDrunk(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.DRUNK))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else 
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " is now having a hangover" );
                    // Slowness and blindness get the same 600-tick duration, so both wear off
                    // together after 30 seconds.
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 600, 1));
                    target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 1));
					return;
				}
			}
	
		
	}
	
	private void onFatigue(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.FATIGUE))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}	
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else 
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " is now mining like an old lady");
                    // Mining fatigue for 600 ticks, 30 seconds, at level II.
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 600, 1));
					return;
				}	
			}	
				
		}
	}
	
	/**
	 * Sets the target alight briefly and lifts it 20 blocks straight up, using the same checks as
	 * the other handlers before acting.
	 */
	public void onGene(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.GENE))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}	
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
 				else 
					if(args.length == 1)
					{
                        sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
								+ " is now having a jetlag");
                        // 20 fire ticks is one second of burning at 20 ticks per second.
                        target.setFireTicks(20);
                        Location loc = target.getLocation();
                        // Only Y is changed, so a player at Y 64 is sent to Y 84 with the same X,
                        // Z and facing taken from getLocation.
                        loc.setY(loc.getY() + 20);
                        target.teleport(loc);
						return;
					}	
			}	
		}
	}
	
	/**
	 * Unlike its neighbours, this handler runs the lookup after an early return rather than inside
	 * an else block; the checks and their order are the same.
	 */
	private void onLevitation(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.LEVITATION))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return; 
		}
		else
		{
			if (args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
            Player target = Bukkit.getPlayerExact(args[0]);
            if (target == null)
			{
				sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
						+ args[0] + ChatColor.DARK_RED + " is not online!");
				return;
			}
			else
			if (args.length == 1)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
						+ " is now walking in the air");
                // 100 ticks is 5 seconds of levitation; amplifier 1 gives level II.
                target.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 1));
				return;
			}
		}
	}
	
	private void onPoison(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.POISON))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}	
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
 				else 
					if(args.length == 1)
					{
                        sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
								+ " is hungry and ate a pufferfish");
                        // Poison and hunger each last 300 ticks, 15 seconds, at level II. That is
                        // half the 600-tick span the other potion pranks use.
                        target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 300, 1));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 300, 1));
						return;
					}	
			}	

		}
		
	}
	
	private void onRaid(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.RAID))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}	
			else
			{
				Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
 				else 
					if(args.length == 1)
					{
                        sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
								+ " and his/her village is now being targeted by a bunch of maniac");
                        // Bad omen for 600 ticks, 30 seconds, at level II. What the effect then
                        // triggers is left to the game.
                        target.addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, 600, 1));
						return;
					}	
			}	
				
		}
		
	}
	
	/**
	 * Starts a villager sound that has no end of its own: it keeps playing until clear is run for
	 * the target or the target goes offline.
	 */
	private void onVillager(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.VILLAGER))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " is now hearing villager sounds");
                    // runTaskTimer runs the task once with no delay and then every 20 ticks, about
                    // once a second. computeIfAbsent creates the player's list on the first sound
                    // prank, and later ones append to it.
                    soundTasks.computeIfAbsent(target, key -> new ArrayList<>()).add(Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
                        @Override
                        public void run() {
                    		// The task checks on every run whether the captured player is still
                    		// online. Without this check the timer would keep firing for a player
                    		// who has left.
                    		if(!target.isOnline())
                    		{
                    			stopSounds(target);
                    			return;
                    		}
                    		// Player.playSound is heard only by the target, at its position at the
                    		// moment of each run, with volume 10 and pitch 1.
                    		target.playSound(target.getLocation(), Sound.ENTITY_VILLAGER_AMBIENT, 10, 1);
                        }
                    },0L, 20L));
					return;
				}
			}
		}	
	}
	/**
	 * Same timer pattern as the villager prank with the zombie ambient sound, once a second until
	 * clear or logout.
	 */
	private void onZombie(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.ZOMBIE))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " is now hearing zombies sounds");
                    soundTasks.computeIfAbsent(target, key -> new ArrayList<>()).add(Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
                        @Override
                        public void run() {
                    		if(!target.isOnline())
                    		{
                    			stopSounds(target);
                    			return;
                    		}
                    		target.playSound(target.getLocation(), Sound.ENTITY_ZOMBIE_AMBIENT, 10, 1);
                        } 
                    },0L, 20L));
					return;
				}
			}
		}	
	}	
	
	private void onBells(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.BELLS))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " will now realized, its time to go to church");
                    soundTasks.computeIfAbsent(target, key -> new ArrayList<>()).add(Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
                        public void run()
						{
							if(!target.isOnline())
							{
								stopSounds(target);
								return;
							}
							target.playSound(target.getLocation(), Sound.BLOCK_BELL_USE, 10, 1);
                        }
                    },0L, 20L));
					return;
				}
			}
		}		
	}
	
	/**
	 * Creeper priming sound on a slower timer than the other sound pranks, stopped the same way by
	 * clear or logout.
	 */
	private void onCreeper(CommandSender sender, String[] args)
	{
		if(!sender.hasPermission(Permissions.CREEPER))
		{
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "You dont have "
                    + "permission to execute this command");
			return;
		}
		else
		{
			if(args.length == 0)
			{
                sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED
						+ "Not enough arguments, add a player name");
				return;
			}
			else
			{
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null)
				{
					sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.DARK_RED + "The player "
							+ args[0] + ChatColor.DARK_RED + " is not online!");
					return;
				}
				else
				if(args.length == 1)
				{
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.AQUA + args[0]
							+ " will now rage quit because creepers are trolling him/her");
                    soundTasks.computeIfAbsent(target, key -> new ArrayList<>()).add(Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
                        public void run()
						{
							if(!target.isOnline())
							{
								stopSounds(target);
								return;
							}
							target.playSound(target.getLocation(), Sound.ENTITY_CREEPER_PRIMED, 10, 1);
                        }
                    },0L, 100L));
					return;
				}
			}
		}		
	}
	
	/**
	 * Returns true on every path, so Bukkit never shows the usage text from the command
	 * declaration; all feedback comes from the messages sent here.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// The switch is on the label the sender typed, not on the command's name. A call under any
		// other label sends nothing and still returns true.
		switch (label)
		{
			case "troll":
			if (args.length > 0)
			{
				// arguments after the subcommand name
				String[] sub = new String[args.length -1];
				// Copies everything after the subcommand. For /troll confuse Steve, args is
				// [confuse, Steve] and sub becomes [Steve]; for /troll help, sub is empty.
				System.arraycopy(args, 1, sub, 0, sub.length);
				
				// Subcommand names are matched case-sensitively, so Confuse falls to the default
				// branch.
				switch (args[0])
				{
					case "help":
						this.onHelp(sender, sub);
						break;
					case "clear":
						this.onClear(sender, sub);
						break;
					case "confuse":
						this.onConfuse(sender, sub);
						break;
					case "drunk":
						this.onDrunk(sender, sub);
						break;
					case "fatigue":
						this.onFatigue(sender, sub);
						break;
					case "gene":
						this.onGene(sender, sub);
						break;
					case "levitation":
						this.onLevitation(sender, sub);
						break;
					case "poison":
						this.onPoison(sender, sub);
						break;
					case "raid":
						this.onRaid(sender, sub);
						break;
					case "villager":
						this.onVillager(sender, sub);
						break;
					case "zombie":
						this.onZombie(sender, sub);
						break;
					case "bells":
						this.onBells(sender, sub);
						break;
					case "creeper":
						this.onCreeper(sender, sub);
						break;
						
					// Any name not listed above, including an empty string, gets this message and
					// no handler runs.
					default:
						sender.sendMessage(Utils.chat(plugin.getConfig().getString("prefix")) + ChatColor.RED + "Invalid Command, Try /troll help");
				}
			}
			else
			{
				// With no arguments at all the help list is shown, since args is empty here and
				// passes onHelp's zero-argument check.
				this.onHelp(sender, args);
			}
			break;
		
		}
		return true;
	}
	
}
