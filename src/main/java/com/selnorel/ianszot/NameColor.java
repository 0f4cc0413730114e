/*
 * Colors a player's name in chat and in the tab player list according to the first namecolor
 * permission they hold. On enable the plugin registers itself as the listener for its own events.
 * When a player joins, the join handler tests the permissions in a fixed order and sets the list
 * name from the first match. On each chat message, getColour tests the same order and the chosen
 * code goes into the message format. Operators with no namecolor permission get dark red; other
 * players get white in chat and keep their default list name.
 */
package com.selnorel.ianszot;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NameColor extends JavaPlugin implements Listener {

        @Override
        public void onEnable() {
                this.getLogger().info("Enabled");
                    // Registers this instance as both the listener and its owning plugin, so the
                    // two @EventHandler methods below receive events; without this call neither
                    // handler ever runs.
                    Bukkit.getServer().getPluginManager().registerEvents(this, this);
        }
        
        @Override
        public void onDisable() {
                this.getLogger().info("Disabled");
        }
        
        /**
         * Returns the code for the first permission that matches, so the order of the checks
         * decides ties: a player holding both namecolor.red and namecolor.aqua gets AQUA, because
         * aqua is tested before red.
         */
        public ChatColor getColour(Player player) {
        	if (player.hasPermission("namecolor.aqua")) {
                return ChatColor.AQUA;
        	}
        	else if (player.hasPermission("namecolor.black")) {
        		return ChatColor.BLACK;
        	}
        	else if (player.hasPermission("namecolor.blue")) {
        		return ChatColor.BLUE;
        	}
        	else if (player.hasPermission("namecolor.bold")) {
        		// BOLD, ITALIC, MAGIC, STRIKETHROUGH and UNDERLINE are format codes rather than
        		// colors, so the name gets that style and no color of its own.
        		return ChatColor.BOLD;
        	}
        	else if (player.hasPermission("namecolor.dark_aqua")) {
        		return ChatColor.DARK_AQUA;
        	}
        	else if (player.hasPermission("namecolor.dark_blue")) {
        		return ChatColor.DARK_BLUE;
        	}
        	else if (player.hasPermission("namecolor.dark_gray")) {
        		return ChatColor.DARK_GRAY;
        	}
        	else if (player.hasPermission("namecolor.dark_green")) {
        		return ChatColor.DARK_GREEN;
        	}
        	else if (player.hasPermission("namecolor.dark_purple")) {
        		return ChatColor.DARK_PURPLE;
        	}
        	else if (player.hasPermission("namecolor.dark_red")) {
        		return ChatColor.DARK_RED;
        	}
        	else if (player.hasPermission("namecolor.gold")) {
        		return ChatColor.GOLD;
        	}
        	else if (player.hasPermission("namecolor.gray")) {
        		return ChatColor.GRAY;
        	}
        	else if (player.hasPermission("namecolor.green")) {
        		return ChatColor.GREEN;
        	}
        	else if (player.hasPermission("namecolor.italic")) {
        		return ChatColor.ITALIC;
        	}
        	else if (player.hasPermission("namecolor.light_purple")) {
        		return ChatColor.LIGHT_PURPLE;
        	}
        	else if (player.hasPermission("namecolor.magic")) {
        		return ChatColor.MAGIC;
        	}
        	else if (player.hasPermission("namecolor.red")) {
        		return ChatColor.RED;
        	}
        	else if (player.hasPermission("namecolor.strikethrough")) {
        		return ChatColor.STRIKETHROUGH;
        	}
        	else if (player.hasPermission("namecolor.underline")) {
        		return ChatColor.UNDERLINE;
        	}
        	else if (player.hasPermission("namecolor.white")) {
        		return ChatColor.WHITE;
        	}
        	else {
        		// Reached only when no namecolor permission matched, so an operator with no
        		// explicit choice still stands out in dark red.
        		if (player.isOp()) {
        			return ChatColor.DARK_RED;
        		} else {
        			return ChatColor.WHITE;
        		}
        	}
        }
        
        @EventHandler
        public void onPlayerJoin(PlayerJoinEvent Event) {
        	// Repeats the order and codes of getColour so the tab list and chat agree for a
        	// player; an edit to one chain needs the same edit in the other.
        	if (Event.getPlayer().hasPermission("namecolor.aqua")) {
                // Prefixing the code to the plain account name, for example AQUA followed by Alex,
                // colors the whole list entry.
                Event.getPlayer().setPlayerListName(ChatColor.AQUA + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.black")) {
        		Event.getPlayer().setPlayerListName(ChatColor.BLACK + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.blue")) {
        		Event.getPlayer().setPlayerListName(ChatColor.BLUE + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.bold")) {
        		Event.getPlayer().setPlayerListName(ChatColor.BOLD + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_aqua")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_AQUA + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_blue")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_BLUE + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_gray")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_GRAY + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_green")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_GREEN + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_purple")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_PURPLE + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.dark_red")) {
        		Event.getPlayer().setPlayerListName(ChatColor.DARK_RED + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.gold")) {
        		Event.getPlayer().setPlayerListName(ChatColor.GOLD + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.gray")) {
        		Event.getPlayer().setPlayerListName(ChatColor.GRAY + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.green")) {
        		Event.getPlayer().setPlayerListName(ChatColor.GREEN + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.italic")) {
        		Event.getPlayer().setPlayerListName(ChatColor.ITALIC + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.light_purple")) {
        		Event.getPlayer().setPlayerListName(ChatColor.LIGHT_PURPLE + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.magic")) {
        		Event.getPlayer().setPlayerListName(ChatColor.MAGIC + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.red")) {
        		Event.getPlayer().setPlayerListName(ChatColor.RED + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.strikethrough")) {
        		Event.getPlayer().setPlayerListName(ChatColor.STRIKETHROUGH + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.underline")) {
        		Event.getPlayer().setPlayerListName(ChatColor.UNDERLINE + Event.getPlayer().getName());
        	}
        	else if (Event.getPlayer().hasPermission("namecolor.white")) {
        		Event.getPlayer().setPlayerListName(ChatColor.WHITE + Event.getPlayer().getName());
        	}
        	else {
        		// Unlike getColour, a player who is not an operator and has no match gets no call
        		// here, so their list name stays as the server set it.
        		if (Event.getPlayer().isOp()) {
        			Event.getPlayer().setPlayerListName(ChatColor.DARK_RED + Event.getPlayer().getName());
        		}
        	}
        }

        @EventHandler
        public void onPlayerChat(AsyncPlayerChatEvent event) {
                Player player = event.getPlayer();
                // Computed for each message, so a permission change shows in chat on the next
                // message, while the list name only changes at the next join.
                ChatColor colour = getColour(player);
                // %1$s is the sender's display name, %2$s the message
                event.setFormat("<" + colour + "%1$s" + ChatColor.WHITE + "> %2$s");
        }
}
