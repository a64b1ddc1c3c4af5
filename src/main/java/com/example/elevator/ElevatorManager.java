/*
 * Keeps the registry of elevator floors keyed by block location, stores it in elevators.yml in the
 * plugin folder, and animates platform moves between floors. The constructor loads the file,
 * commands add and remove floors in memory, and saveData writes the whole map back, so changes
 * reach disk only when saveData runs. Moving platforms are tracked in a second map keyed by their
 * center block. A repeating scheduler task moves a platform one step per tick and re-keys it when
 * it arrives.
 */
package com.example.elevator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ElevatorManager {

    private final ElevatorPlugin plugin;
    /**
     * Lookups rely on Location equality, so keys must be whole-block locations such as those from
     * Block.getLocation; a player's raw position would not match.
     */
    private final Map<Location, ElevatorFloor> elevators = new HashMap<>();
    private final File dataFile;
    private FileConfiguration dataConfig;

    public ElevatorManager(ElevatorPlugin plugin) {
        this.plugin = plugin;
        this.dataFile = new File(plugin.getDataFolder(), "elevators.yml");
        loadData();
    }

    public boolean isElevatorBlock(Block block) {
        return elevators.containsKey(block.getLocation());
    }

    public ElevatorFloor getFloor(Location loc) {
        return elevators.get(loc);
    }

    public void createFloor(Player player, Location elevatorLoc, String floorName) {
        ElevatorFloor floor = new ElevatorFloor(elevatorLoc, floorName, elevatorLoc.getWorld().getName());
        elevators.put(elevatorLoc, floor);
        player.sendMessage("§aElevator floor '" + floorName + "' created at " + formatLocation(elevatorLoc));
    }

    public void removeFloor(Location loc) {
        elevators.remove(loc);
    }

    public List<ElevatorFloor> getAllFloors() {
        // Returns a new list, so callers that iterate it are not affected by later adds or removes
        // on the map.
        return new ArrayList<>(elevators.values());
    }

    private final Map<Location, ElevatorPlatform> activePlatforms = new HashMap<>();

    public void smoothMovePlatform(Player player, ElevatorFloor targetFloor) {
        // Get the gold block elevator block player is standing on
        Block standingOn = player.getLocation().clone().subtract(0, 1, 0).getBlock();
        if (standingOn.getType() != Material.GOLD_BLOCK) {
            player.sendMessage("§cStand on the elevator block!");
            return;
        }

        Location startCenter = standingOn.getLocation();
        // Reuses a platform that last stopped on this block, so the ring of blocks it captured
        // earlier carries over to this trip.
        ElevatorPlatform platform = activePlatforms.get(startCenter);

        if (platform == null) {
            platform = new ElevatorPlatform(startCenter);
            activePlatforms.put(startCenter, platform);
        }

        ElevatorPlatform finalPlatform = platform;
        Location targetCenter = targetFloor.getLocation().clone(); // assuming only Y changes
        double startY = startCenter.getY();
        double targetY = targetCenter.getY();
        boolean goingUp = startY < targetY;
        // Distance in blocks per tick; from Y 64 to 70 the platform takes about 40 steps of 0.15,
        // then one more run to finish.
        double speed = 0.15;

        // Schedule repeating task to animate platform movement
        int[] taskId = new int[1];
        // The one-element array lets the anonymous Runnable read the task id assigned after
        // scheduling, which it needs to cancel itself.
        taskId[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            double currentY = startY;

            @Override
            public void run() {
                // The arrival check runs before stepping, so on the run after currentY reaches
                // targetY the platform is placed at the target and re-keyed.
                if ((goingUp && currentY >= targetY) || (!goingUp && currentY <= targetY)) {
                    // Set final position
                    Location finalLoc = targetCenter.clone();
                    finalLoc.setY(targetY);
                    finalPlatform.moveTo(finalLoc);

                    // Re-keying under the arrival location lets the next trip that starts from
                    // that floor find this platform.
                    activePlatforms.remove(startCenter);
                    activePlatforms.put(finalLoc, finalPlatform);

                    player.sendMessage("§aPlatform arrived at floor: " + targetFloor.getName());
                    plugin.getServer().getScheduler().cancelTask(taskId[0]);
                    return;
                }

                // Move platform step by step
                currentY = goingUp ? Math.min(currentY + speed, targetY) : Math.max(currentY - speed, targetY);
                // Math.min and Math.max above clamp the last step so it lands exactly on targetY.
                // Block positions are floored from the fractional Y, so the blocks advance one row
                // at a time while the player moves smoothly.
                Location newCenter = startCenter.clone();
                newCenter.setY(currentY);
                finalPlatform.moveTo(newCenter);

                // Carry the player
                Location playerNewLoc = player.getLocation().clone();
                playerNewLoc.setY(currentY + 1.0); // keep player above elevator
                // The teleport keeps the player's X, Z, yaw and pitch; only Y is replaced.
                player.teleport(playerNewLoc);
            }
        }, 0L, 1L); // schedule every tick
    }

    private String formatLocation(Location loc) {
        return loc.getWorld().getName() + " " + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
    }

    public void saveData() {
        if (dataConfig == null) return;

        // Clearing the section first drops entries for floors removed since the last save.
        dataConfig.set("elevators", null);
        int i = 0;
        for (ElevatorFloor floor : elevators.values()) {
            // Entries are written under sequential keys 0, 1, 2 and so on, and only block
            // coordinates are stored.
            String path = "elevators." + (i++);
            dataConfig.set(path + ".world", floor.getWorldName());
            dataConfig.set(path + ".x", floor.getLocation().getBlockX());
            dataConfig.set(path + ".y", floor.getLocation().getBlockY());
            dataConfig.set(path + ".z", floor.getLocation().getBlockZ());
            dataConfig.set(path + ".name", floor.getName());
        }

        try {
            dataConfig.save(dataFile);
        } catch (IOException e) {
            // A failed save is only logged, and the floors stay in memory.
            plugin.getLogger().severe("Could not save elevator data!");
        }
    }

    private void loadData() {
        if (!dataFile.exists()) {
            // On first run an empty file is created, so loadConfiguration below finds no elevators
            // section and the map starts empty.
            dataFile.getParentFile().mkdirs();
            try {
                dataFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().severe("Could not create elevator data file.");
            }
        }

        dataConfig = YamlConfiguration.loadConfiguration(dataFile);

        if (dataConfig.contains("elevators")) {
            // Each child key under elevators is read whatever its name, so the keys need not be
            // sequential.
            for (String key : dataConfig.getConfigurationSection("elevators").getKeys(false)) {
                String path = "elevators." + key;
                String world = dataConfig.getString(path + ".world");
                int x = dataConfig.getInt(path + ".x");
                int y = dataConfig.getInt(path + ".y");
                int z = dataConfig.getInt(path + ".z");
                String name = dataConfig.getString(path + ".name");
                // If the world is not loaded, getWorld returns null; the floor keeps its world name
                // so that it is saved again.
                Location loc = new Location(plugin.getServer().getWorld(world), x, y, z);
                elevators.put(loc, new ElevatorFloor(loc, name, world));
            }
        }
    }
}
