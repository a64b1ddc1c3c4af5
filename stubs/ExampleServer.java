// Example: plays the server's part on the Bukkit stand-in and runs one player's lines from standard input (see README).
import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        Server server = new Server("world");
        JavaPlugin plugin = JavaPlugin.load(server, new File("plugins"));
        Player player = new Player(new Location(server.getWorld("world"), 0.5, 65, 0.5), "elevator.admin");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().split(" +");
            Location at = line.startsWith("/") || words.length < 4 ? null : new Location(server.getWorld("world"),
                    Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            System.out.println("> " + line);
            switch (words[0]) {
                case "/elevator" -> plugin.getCommand("elevator").execute(player, Arrays.copyOfRange(words, 1, words.length));
                case "tp" -> player.teleport(at);
                case "set" -> at.getBlock().setType(Material.valueOf(words[4]));
                case "right", "left" -> server.getPluginManager().callEvent(
                        new PlayerInteractEvent(player, Action.valueOf(words[0].toUpperCase() + "_CLICK_BLOCK"), at.getBlock()));
                case "tick" -> {
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        server.getScheduler().tick();
                    }
                }
                case "block" -> System.out.println(at.getBlock().getType());
            }
            player.getMessages().forEach(System.out::println);
            player.getMessages().clear();
        }
        plugin.onDisable();
    }
}
