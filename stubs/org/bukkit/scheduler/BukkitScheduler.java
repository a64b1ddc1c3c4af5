// Bukkit stand-in: repeating tasks, run as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private record Task(Runnable runnable, long period, long[] due) {
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int lastId;

    /**
     * The plugin argument is ignored; Bukkit throws when it is null or not enabled.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        tasks.put(++lastId, new Task(runnable, period, new long[] {currentTick + delay}));
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public void tick() {
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.due[0] <= currentTick && tasks.containsValue(task)) {
                task.due[0] += task.period;
                task.runnable.run();
            }
        }
        currentTick++;
    }
}
