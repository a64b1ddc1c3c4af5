// Bukkit stand-in: a plugin's base class, loaded through plugin.yml as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File dataFolder;
    private Logger logger;

    /**
     * Bukkit has no such method, since the server loads plugins itself; here plugin.yml comes from
     * the classpath and onEnable runs before load returns.
     */
    public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, name);
        plugin.logger = Logger.getLogger(name);
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            plugin.commands.put(command, new Command(command));
        }
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
