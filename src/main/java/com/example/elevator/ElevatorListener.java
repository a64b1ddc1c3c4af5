/*
 * Turns block clicks into elevator rides. A right click picks the nearest registered floor above
 * the clicked block, in the same world and x/z column, and a left click picks the nearest one
 * below. The chosen floor goes to the manager's smoothMovePlatform; when there is none, the player
 * gets a red message instead.
 */
package com.example.elevator;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ElevatorListener implements Listener {

    private final ElevatorManager manager;

    public ElevatorListener(ElevatorPlugin plugin, ElevatorManager manager) {
        this.manager = manager;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        boolean up = event.getAction() == Action.RIGHT_CLICK_BLOCK;
        // Because && binds tighter than ||, any action other than the two block clicks returns
        // here, and so does a block the manager rejects.
        if (!up && event.getAction() != Action.LEFT_CLICK_BLOCK || !manager.isElevatorBlock(event.getClickedBlock())) return;

        // Right click rides to the nearest floor above, left click to the nearest below, in the same column
        Location from = event.getClickedBlock().getLocation();
        ElevatorFloor target = null;
        for (ElevatorFloor floor : manager.getAllFloors()) {
            Location loc = floor.getLocation();
            if (loc.getWorld() != from.getWorld() || loc.getBlockX() != from.getBlockX() || loc.getBlockZ() != from.getBlockZ()) continue;
            double y = loc.getY();
            // Example: clicking at y 64 with floors at 70 and 80, up keeps 70, since 80 is not
            // below the current target.
            if (up ? y > from.getY() && (target == null || y < target.getLocation().getY())
                    : y < from.getY() && (target == null || y > target.getLocation().getY())) {
                target = floor;
            }
        }

        if (target == null) {
            event.getPlayer().sendMessage("§cNo floor " + (up ? "above." : "below."));
            return;
        }
        manager.smoothMovePlatform(event.getPlayer(), target);
    }
}
