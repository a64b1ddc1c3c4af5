// Bukkit stand-in: a named world holding its blocks (unset ones are air).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.data.BlockData;

public class World {

    private final String name;
    final Map<Location, BlockData> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
