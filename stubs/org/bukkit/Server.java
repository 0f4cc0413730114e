// Stand-in for the Bukkit API and server: loads the plugin, lets players typed on standard input join and chat.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Runs one console line: "join NAME [op] [PERMISSION...]" prints the player's tab-list name,
	 * "chat NAME MESSAGE" the chat line as the server shows it; anything else prints the usage.
	 */
	public String handle(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join") && words.length > 1) {
			boolean op = words.length > 2 && words[2].equals("op");
			Player player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return player.getPlayerListName();
		}
		words = line.split(" ", 3);
		if (words[0].equals("chat") && words.length == 3 && players.containsKey(words[1])) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[1]), words[2]);
			pluginManager.callEvent(event);
			return String.format(event.getFormat(), words[1], event.getMessage());
		}
		return "usage: join NAME [op] [PERMISSION...] | chat NAME MESSAGE (NAME has joined)";
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		JavaPlugin plugin = server.getPluginManager().loadPlugin();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			System.out.println(server.handle(in.nextLine()));
		}
		plugin.onDisable();
	}
}
