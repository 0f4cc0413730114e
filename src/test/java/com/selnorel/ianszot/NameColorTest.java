/*
 * Checks the NameColor plugin end to end: it captures the plugin's log output, loads the plugin
 * through the stub server, then sends join and chat console lines and compares the returned
 * strings. The setup has to wire the log capture and the global server before the plugin loads.
 */
package com.selnorel.ianszot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads NameColor from plugin.yml as the stand-in server does, and drives it with console lines. */
class NameColorTest {
	/**
	 * This logger shares its name with the one JavaPlugin.getLogger returns for NameColor, so the
	 * handler sees the plugin's messages.
	 */
	private final Logger logger = Logger.getLogger(NameColor.class.getName());
	private final List<String> logged = new ArrayList<>();
	private Server server;
	private JavaPlugin plugin;

	@BeforeEach
	void load() throws Exception {
		// The handler must be attached before loadPlugin, because loadPlugin calls onEnable, which
		// logs "Enabled".
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		server = new Server();
		// Player.hasPermission reads permission defaults through Bukkit.getServer(), so this must
		// be set before any join.
		Bukkit.setServer(server);
		plugin = server.getPluginManager().loadPlugin();
	}

	@Test
	void enablesAndDisables() {
		plugin.onDisable();
		assertEquals(List.of("Enabled", "Disabled"), logged);
	}

	@Test
	void joinColoursListNameFromFirstNodeOrOpFallback() {
		assertEquals("\u00a7bSteve", server.handle("join Steve namecolor.white namecolor.aqua"));
		// The word "op" marks Alex as an operator and is not counted as a permission; the expected
		// code §4 is DARK_RED.
		assertEquals("\u00a74Alex", server.handle("join Alex op"));
		// Bob is not an op and has no nodes, so his list name stays his plain name.
		assertEquals("Bob", server.handle("join Bob"));
	}

	@Test
	void chatColoursNameThenWhite() {
		server.handle("join Steve namecolor.aqua");
		server.handle("join Alex op");
		server.handle("join Bob");
		assertEquals("<\u00a7bSteve\u00a7f> hi", server.handle("chat Steve hi"));
		assertEquals("<\u00a74Alex\u00a7f> hello", server.handle("chat Alex hello"));
		// Bob's list name was plain, yet chat still shows him in §f (WHITE).
		assertEquals("<\u00a7fBob\u00a7f> yo", server.handle("chat Bob yo"));
	}
}
