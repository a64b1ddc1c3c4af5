// Bukkit stand-in: the block at a location, read and written in its world.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Block {

    private final Location location;
    private final Map<Location, BlockData> blocks;

    public Block(Location location, Map<Location, BlockData> blocks) {
        this.location = location;
        this.blocks = blocks;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Material getType() {
        return getBlockData().material();
    }

    public void setType(Material type) {
        setBlockData(new BlockData(type));
    }

    public BlockData getBlockData() {
        return blocks.getOrDefault(location, new BlockData(Material.AIR));
    }

    public void setBlockData(BlockData data) {
        blocks.put(location, data);
    }
}
