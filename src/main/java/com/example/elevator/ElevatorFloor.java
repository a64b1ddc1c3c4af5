/*
 * Holds one registered floor: its location, display name and world name, set once in the
 * constructor and read back through getters.
 */
package com.example.elevator;

import org.bukkit.Location;

public class ElevatorFloor {

    private final Location location;
    private final String name;
    private final String worldName;

    public ElevatorFloor(Location location, String name, String worldName) {
        this.location = location;
        this.name = name;
        this.worldName = worldName;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getWorldName() {
        return worldName;
    }
}
