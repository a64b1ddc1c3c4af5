/*
 * Plugin entry point. On enable it creates the shared ElevatorManager, which loads saved floors,
 * and hands it to the listener and to the /elevator executor. On disable it writes the floors back
 * to disk.
 */
package com.example.elevator;

import org.bukkit.plugin.java.JavaPlugin;

public class ElevatorPlugin extends JavaPlugin {

    private ElevatorManager elevatorManager;

    @Override
    public void onEnable() {
        elevatorManager = new ElevatorManager(this);
        getServer().getPluginManager().registerEvents(new ElevatorListener(this, elevatorManager), this);
        getCommand("elevator").setExecutor(new ElevatorCommand(elevatorManager));

        getLogger().info("Elevator plugin enabled!");
    }

    @Override
    public void onDisable() {
        elevatorManager.saveData();
        getLogger().info("Elevator plugin disabled.");
    }

    public ElevatorManager getElevatorManager() {
        return elevatorManager;
    }
}
