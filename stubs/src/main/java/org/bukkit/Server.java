// Bukkit server stand-in: runs the plug-in and plays players' actions typed on its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World();
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Block> blocks = new HashMap<>();
	final Map<Method, Listener> handlers = new HashMap<>();
	final File dataFolder;
	final JavaPlugin plugin;

	Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		dataFolder = new File("plugins", (String) description.get("name"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public File getDataFolder() { return dataFolder; }

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored, and fire runs handlers in HashMap order rather than by
	 * Bukkit's event priority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
		}
	}

	void fire(Object event) throws Exception {
		for (Method method : handlers.keySet()) {
			if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
		}
	}

	void play(String[] words) throws Exception {
		boolean op = words[0].equals("op");
		Player player = players.computeIfAbsent(words[op ? 1 : 0], name -> new Player(name, new Location(world, 0, 64, 0, 0, 0)));
		String at = String.join(" ", Arrays.copyOfRange(words, 2, 5));
		if (op) {
			player.setOp(true);
		} else if (words[1].equals("move")) {
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
		} else if (words[1].equals("sign")) {
			String[] lines = {"", "", "", ""};
			System.arraycopy(words, 5, lines, 0, Math.min(4, words.length - 5));
			SignChangeEvent event = new SignChangeEvent(player, lines);
			fire(event);
			if (!event.isCancelled()) blocks.put(at, new Block(Material.SIGN_POST, new Sign(lines)));
		} else if (words[1].equals("click") && blocks.containsKey(at)) {
			fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, blocks.get(at)));
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			plugin.onCommand(words[0].equals("console") ? System.out::println : player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) server.play(console.nextLine().trim().split("\\s+"));
	}
}
