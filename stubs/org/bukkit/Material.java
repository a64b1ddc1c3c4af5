// Bukkit stand-in: block materials.
package org.bukkit;

/**
 * Only three of Bukkit's many materials.
 */
public enum Material {
    AIR, GOLD_BLOCK, STONE
}
