/*
 * Supplies tab completions for the plugin's command. While the first argument is being typed, it
 * filters a fixed list of command words. Once a second argument exists, it offers the names of
 * online players filtered by that second argument.
 */
package io.github.calnovia.TrollMaster.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public class TabComplete implements TabCompleter {

    /**
     * Order here is the order suggestions appear in, since matching keeps list order.
     */
    private static final List<String> COMMANDS = Arrays.asList("help", "creeper", "zombie", "bells", "villager",
            "raid", "confuse", "drunk", "fatigue", "levitation", "poison", "clear", "gene");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> result = new ArrayList<>();
        // With two or more arguments, the second is matched, so later positions still filter by
        // args[1].
        if (args.length > 1) {
            for(Player target : Bukkit.getOnlinePlayers()) {
                result.add(target.getName());
            }
            if (args.length > 1) {
                return StringUtil.copyPartialMatches(args[1], result, new ArrayList<>());
            }
            return null;
        } else if (args.length > 0){
            // Matching ignores case and checks the prefix, so "cr" yields creeper and "c" yields
            // creeper, confuse and clear.
            return StringUtil.copyPartialMatches(args[0],COMMANDS, new ArrayList<>());
        }
        return null;
    }
}
