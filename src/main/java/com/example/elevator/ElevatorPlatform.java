/*
 * Moves a 3x3 ring of blocks with a gold block at its center. The data of the eight surrounding
 * blocks is captured once, when the platform is created, and keyed by its original locations. Each
 * moveTo erases the blocks at the current position, then redraws the captured data around the new
 * center.
 */
package com.example.elevator;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class ElevatorPlatform {

    private final Map<Location, BlockData> platformBlocks = new HashMap<>();
    // Center at capture time; platformBlocks keys are relative to it
    private final Location originCenter;
    private Location currentCenter;

    public ElevatorPlatform(Location center) {
        this.currentCenter = center.clone();
        this.originCenter = center.clone();
        capturePlatform();
    }

    /**
     * Captures from currentCenter, which equals originCenter at this point, so each stored key
     * minus originCenter gives an offset from -1 to 1 in X and Z.
     */
    private void capturePlatform() {
        platformBlocks.clear();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (x == 0 && z == 0) continue; // skip center gold block
                Location loc = currentCenter.clone().add(x, 0, z);
                platformBlocks.put(loc.clone(), loc.getBlock().getBlockData());
            }
        }
    }

    public void moveTo(Location newCenter) {
        // Clear old platform
        for (Location loc : platformBlocks.keySet()) {
            // A key captured at center plus (1, 0, -1) yields offset (1, 0, -1), which is then
            // applied to the current center.
            Location offset = loc.clone().subtract(originCenter);
            currentCenter.clone().add(offset).getBlock().setType(Material.AIR);
        }
        // Every old block is cleared before any new one is placed, so a move that stays on the
        // same block row rewrites those blocks instead of leaving them as air.
        currentCenter.getBlock().setType(Material.AIR);

        // Update center
        currentCenter = newCenter.clone();

        // Place platform blocks at new location
        for (Map.Entry<Location, BlockData> entry : platformBlocks.entrySet()) {
            Location offset = entry.getKey().clone().subtract(originCenter);
            Location newLoc = currentCenter.clone().add(offset);
            // getBlock floors the fractional Y, so several small moves place blocks on the same
            // row.
            newLoc.getBlock().setBlockData(entry.getValue());
        }
        // The center is reset to gold on every move, which is the block that ElevatorCommand and
        // smoothMovePlatform require under the player.
        currentCenter.getBlock().setType(Material.GOLD_BLOCK);
    }

    public Location getCurrentCenter() {
        return currentCenter;
    }
}
