// Bukkit stand-in: a command that plugin.yml declares, run by its executor.
package org.bukkit.command;

public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * A false result sends no usage message, unlike Bukkit's PluginCommand.
     */
    public boolean execute(CommandSender sender, String... args) {
        return executor.onCommand(sender, this, name, args);
    }
}
