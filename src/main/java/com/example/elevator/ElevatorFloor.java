package com.example.elevator;

import org.bukkit.Location;

public class ElevatorFloor {

    private final Location location;
    private final String name;

    public ElevatorFloor(Location location, String name) {
        this.location = location;
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }
}
