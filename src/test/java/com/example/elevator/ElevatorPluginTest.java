package com.example.elevator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElevatorPluginTest {

    /**
     * JUnit makes a fresh folder for each test and uses it as the plugins folder, so saved floors
     * start empty.
     */
    @TempDir
    File plugins;
    Server server = new Server("world");
    /**
     * Starts at y 65, just above the lower gold block, so the first create registers Ground.
     */
    Player admin = new Player(at(0.5, 65, 0.5), "elevator.admin");
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        plugin = JavaPlugin.load(server, plugins);
        block(0, 64, 0).setType(Material.GOLD_BLOCK);
        block(1, 64, 0).setType(Material.STONE);
        block(0, 70, 0).setType(Material.GOLD_BLOCK);
        elevator(admin, "create", "Ground");
        // Now standing above the y 70 block; the two arguments become the name 'Top Floor'.
        admin.teleport(at(0.5, 71, 0.5));
        elevator(admin, "create", "Top", "Floor");
    }

    Location at(double x, double y, double z) {
        return new Location(server.getWorld("world"), x, y, z);
    }

    Block block(int x, int y, int z) {
        return at(x, y, z).getBlock();
    }

    void elevator(CommandSender sender, String... args) {
        plugin.getCommand("elevator").execute(sender, args);
    }

    String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    // Clicks a block, then lets 60 ticks pass: enough for a ride of six blocks
    void click(Action action, Block block) throws Exception {
        server.getPluginManager().callEvent(new PlayerInteractEvent(admin, action, block));
        for (int i = 0; i < 60; i++) {
            server.getScheduler().tick();
        }
    }

    @Test
    void createListAndRemove() {
        elevator(admin, "list");
        // Uses containsAll because setup's create messages come before the list lines.
        assertTrue(admin.getMessages().containsAll(List.of("§aElevator floor 'Top Floor' created at world 0,70,0",
                "§e- Ground §7@ 0.0,64.0,0.0", "§e- Top Floor §7@ 0.0,70.0,0.0")));
        // remove takes no name; Top Floor is the one that disappears while the admin stands above
        // it.
        elevator(admin, "remove");
        admin.getMessages().clear();
        elevator(admin, "list");
        assertEquals(List.of("§6Registered Elevator Floors:", "§e- Ground §7@ 0.0,64.0,0.0"), admin.getMessages());

        Player guest = new Player(at(0.5, 65, 0.5));
        elevator(guest, "create", "Mine");
        assertEquals("§cNo permission.", last(guest));
        elevator(admin, "create");
        assertEquals("§cUsage: /elevator create <floor name>", last(admin));
        // At x 1.5 the admin stands over the stone block, not gold.
        admin.teleport(at(1.5, 65, 0.5));
        elevator(admin, "create", "Stone");
        assertEquals("§cYou must stand on the gold block elevator.", last(admin));
    }

    @Test
    void rideUpAndDown() throws Exception {
        // The admin is still at y 71, above the highest floor.
        click(Action.RIGHT_CLICK_BLOCK, block(0, 70, 0));
        assertEquals("§cNo floor above.", last(admin));
        admin.teleport(at(0.5, 65, 0.5));
        click(Action.RIGHT_CLICK_BLOCK, block(0, 64, 0));
        assertEquals("§aPlatform arrived at floor: Top Floor", last(admin));
        assertEquals(List.of(Material.GOLD_BLOCK, Material.STONE, Material.AIR, Material.AIR),
                List.of(block(0, 70, 0).getType(), block(1, 70, 0).getType(), block(0, 64, 0).getType(), block(1, 64, 0).getType()));
        // The rider ends one block above the top floor, within 0.2.
        assertEquals(71, admin.getLocation().getY(), 0.2);

        click(Action.LEFT_CLICK_BLOCK, block(0, 70, 0));
        // Feet minus one gives the block underfoot, showing the left click returned to 64.
        assertEquals(64, admin.getLocation().subtract(0, 1, 0).getBlockY());

        // 5,5 is outside the column, so the ride is refused.
        admin.teleport(at(5, 65, 5));
        click(Action.RIGHT_CLICK_BLOCK, block(0, 64, 0));
        assertEquals("§cStand on the elevator block!", last(admin));
    }

    @Test
    void floorsSurviveRestart() throws Exception {
        // onDisable writes the file under the folder named by plugin.yml's name.
        plugin.onDisable();
        assertTrue(new File(plugins, "Elevator/elevators.yml").isFile());
        // Floors of a world not loaded at start are saved again
        plugin = JavaPlugin.load(new Server("nether"), plugins);
        plugin.onDisable();
        server = new Server("world");
        plugin = JavaPlugin.load(server, plugins);
        admin.getMessages().clear();
        elevator(admin, "list");
        // A heading plus both floors, so the reload through a server lacking 'world' lost neither.
        assertEquals(3, admin.getMessages().size());
        assertTrue(admin.getMessages().containsAll(List.of("§e- Ground §7@ 0.0,64.0,0.0", "§e- Top Floor §7@ 0.0,70.0,0.0")));
    }

    @Test
    void helpAndErrors() {
        elevator(admin);
        assertEquals("§eUsage: /elevator create <name> | list | remove", last(admin));
        elevator(admin, "fly");
        assertEquals("§cUnknown subcommand.", last(admin));
        List<String> console = new ArrayList<>();
        // A lambda over List.add acts as a sender that is not a player.
        elevator(console::add, "list");
        assertEquals(List.of("Only players can use this command."), console);
    }
}
