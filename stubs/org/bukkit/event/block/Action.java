// Bukkit stand-in: how a player clicked.
package org.bukkit.event.block;

/**
 * Lacks Bukkit's air clicks and PHYSICAL.
 */
public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
