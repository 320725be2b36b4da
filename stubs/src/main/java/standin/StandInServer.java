/* Stands in for a Minecraft server: loads the plug-ins in a folder, runs console lines and ticks. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements ConsoleCommandSender, BukkitScheduler {
    public static StandInServer current;
    public final File folder;
    public final PrintStream out;
    public final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public PluginDescriptionFile loading;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long ticks;

    public StandInServer(File folder, PrintStream out, String... names) {
        this.folder = folder;
        this.out = out;
        for (String name : names) {
            players.put(name, new StandInPlayer(name));
        }
        current = this;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), System.out, args);
        File[] jars = server.folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.command(server, line);
        }
        ticker.shutdown();
        server.disable();
    }

    public synchronized void enable(ClassLoader loader) throws Exception {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            loading = new PluginDescriptionFile(in);
        }
        for (String name : loading.getCommands().keySet()) {
            commands.put(name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    public synchronized void disable() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /**
     * Command lookup is case-sensitive and the executor's result is ignored, whereas Bukkit
     * lowercases the label and sends the usage message when onCommand returns false.
     */
    public synchronized void command(CommandSender sender, String line) {
        boolean tab = line.endsWith("\t");
        String[] words = line.replaceFirst("^/", "").replace("\t", "").split(" ", tab ? -1 : 0);
        PluginCommand command = commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            out.println("Unknown command: " + words[0]);
        } else if (tab) {
            // A missing completer or a null result is not replaced by Bukkit's default list of
            // online player names.
            out.println(command.getTabCompleter().onTabComplete(sender, command, words[0], args));
        } else {
            command.getExecutor().onCommand(sender, command, words[0], args);
        }
    }

    public synchronized void tick() {
        ticks++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= ticks) {
                task.next += task.period;
                task.runnable.run();
            }
        }
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, ticks + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    private final class Task implements BukkitTask {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            tasks.remove(this);
        }
    }

    private final class StandInPlayer implements Player {
        private final String name;
        private final Location location = new Location(64);
        private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

        StandInPlayer(String name) {
            this.name = name;
        }

        private void print(String what) {
            out.println("[" + name + "] " + what);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isOnline() {
            return players.get(name) == this;
        }

        @Override
        public boolean hasPermission(String permission) {
            return false;
        }

        @Override
        public void sendMessage(String message) {
            print("message: " + message);
        }

        @Override
        public Location getLocation() {
            return new Location(location.getY());
        }

        @Override
        public boolean teleport(Location to) {
            location.setY(to.getY());
            print("teleported to y " + to.getY());
            return true;
        }

        @Override
        public void setFireTicks(int ticks) {
            print("fire ticks: " + ticks);
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            effects.put(effect.getType(), effect);
            print("effect added: " + effect);
            return true;
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            effects.remove(type);
            print("effect removed: " + type);
        }

        @Override
        public Collection<PotionEffect> getActivePotionEffects() {
            return new ArrayList<>(effects.values());
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            // Only prints; location, volume and pitch are ignored.
            print("hears " + sound);
        }
    }
}
