// Bukkit stand-in: a player, keeping the messages it was sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final List<String> messages = new ArrayList<>();
    private final Set<String> permissions;
    private Location location;

    public Player(Location location, String... permissions) {
        this.location = location;
        this.permissions = Set.of(permissions);
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    /**
     * Only the names passed in count; Bukkit also applies permission defaults and operator status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
