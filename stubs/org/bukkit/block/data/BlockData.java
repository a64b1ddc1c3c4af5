// Bukkit stand-in: a block's state.
package org.bukkit.block.data;

import org.bukkit.Material;

public record BlockData(Material material) {
}
