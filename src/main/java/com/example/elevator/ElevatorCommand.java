/*
 * Handles the /elevator command for players, routing the first argument to create, list or remove
 * on the shared ElevatorManager. Create and remove both key a floor by the block directly under
 * the player, so a floor is removed by standing on the same block it was created on. Create also
 * requires that block to be gold.
 */
package com.example.elevator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ElevatorCommand implements CommandExecutor {

    private final ElevatorManager manager;

    public ElevatorCommand(ElevatorManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders get a message, and returning true keeps Bukkit from
        // printing the command's usage text.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (args.length == 0) {
            player.sendMessage("§eUsage: /elevator create <name> | list | remove");
            return true;
        }

        // Lowercasing only affects matching; the raw arguments are still used to build the floor
        // name below.
        switch (args[0].toLowerCase()) {
            case "create" -> {
                if (!player.hasPermission("elevator.admin")) {
                    player.sendMessage("§cNo permission.");
                    return true;
                }

                if (args.length < 2) {
                    player.sendMessage("§cUsage: /elevator create <floor name>");
                    return true;
                }

                // Block the player is standing on
                Location loc = player.getLocation().clone().subtract(0, 1, 0).getBlock().getLocation();
                // getBlock().getLocation() snaps to whole block coordinates, which is the form the
                // manager's map keys need in order to match.
                if (loc.getBlock().getType() != Material.GOLD_BLOCK) {
                    player.sendMessage("§cYou must stand on the gold block elevator.");
                    return true;
                }

                // Joining all arguments and dropping the first seven characters removes the
                // six-letter subcommand and its space while keeping spaces inside the name, so
                // "create Main Hall" becomes "Main Hall".
                manager.createFloor(player, loc, String.join(" ", args).substring(7));
            }
            case "list" -> {
                player.sendMessage("§6Registered Elevator Floors:");
                for (ElevatorFloor floor : manager.getAllFloors()) {
                    player.sendMessage("§e- " + floor.getName() + " §7@ " + floor.getLocation().toVector());
                }
            }
            case "remove" -> {
                if (!player.hasPermission("elevator.admin")) return true;
                // This uses the same snapped block location as create, so it matches the key that
                // create stored.
                Location loc = player.getLocation().clone().subtract(0, 1, 0).getBlock().getLocation();
                manager.removeFloor(loc);
                player.sendMessage("§aFloor removed.");
            }
            default -> player.sendMessage("§cUnknown subcommand.");
        }

        return true;
    }
}
