// Stand-in for the Bukkit API: a player on the server, with the permissions granted to them.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Bukkit;

public class Player {
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private String playerListName;

	public Player(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.playerListName = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * A node granted to the player holds; else the default that a plugin declares for it, and a
	 * node that nothing declares holds for ops alone.
	 */
	public boolean hasPermission(String node) {
		if (permissions.contains(node)) {
			return true;
		}
		switch (Bukkit.getServer().getPluginManager().getPermissionDefault(node)) {
		case "true":
			return true;
		case "false":
			return false;
		case "not op":
			return !op;
		default:
			return op;
		}
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}
}
