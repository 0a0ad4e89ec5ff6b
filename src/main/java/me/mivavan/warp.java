/*
 * Keeps named warp points as coordinates in warps.yml in the plugin data folder and teleports
 * players to them by command or by right-clicking specially formatted signs. The command handler
 * and both event listeners share one loaded configuration object, and every edit is written back
 * to disk through saveWarpConfig. Each warp lives under "warp.<name>" with x, y, z, yaw and pitch
 * children. Warp signs are recognised on click by the marker lines that createWarpSign writes.
 */
package me.mivavan;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class warp extends JavaPlugin implements Listener {

	String prefix = ChatColor.GREEN + "[" + ChatColor.GOLD + "MivaVan-Warp" + ChatColor.GREEN + "]" + ChatColor.AQUA;
	String signline = ChatColor.GREEN + "[" + ChatColor.AQUA + "MivaVan-Warp" + ChatColor.GREEN + "]";

	/**
	 * These initialisers run when the plugin object is built, so the file is read before onEnable;
	 * a missing file gives an empty configuration.
	 */
	private File file = new File(getDataFolder(), "warps.yml");
	private FileConfiguration warp = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Overwritten on every sign click, so it only ever holds the most recently clicked sign.
	 */
	Sign clickedSign;

	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// When warps.yml is missing, one top-level entry is set and saved, which creates the file
		// on disk.
		if(!file.exists()){
			Bukkit.broadcastMessage("Generating Warp File!");
			warp.set("MivaVan", "Warps");
			saveWarpConfig();
			Bukkit.broadcastMessage("Warp File Created!");
		}
	}

	/**
	 * Dispatches on argument count: none prints usage, one teleports (e.g. "/warp home"), two
	 * edits (e.g. "/warp setwarp home"). It always returns true, so Bukkit never shows the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + " Only Players Can Use Warps!");
			return true;
		}
		Player player = (Player) sender;

		if(cmd.getName().equalsIgnoreCase("warp")) {
			if(args.length == 0){
				player.sendMessage(prefix + " /warp setwarp <warp name>");
			}
			if((args.length == 1)){
				if(args[0].equalsIgnoreCase(args[0])){
					if(player.hasPermission("swarp.warp")){
						// Names go into the key path unchanged, so "Home" and "home" are separate
						// warps.
						if(warp.get("warp." + args[0]) != null){
							Location loc = getWarp(player.getWorld(), args[0]);
							player.teleport(loc);
							player.sendMessage(prefix + " You Have Been Teleported To Warp \"" + args[0] + "\"");
						}else{
							player.sendMessage(prefix + " Warp \"" + args[0] + "\" Does Not Exist!");
						}
					}else{
						player.sendMessage(prefix + " You Dont Have Permission For That Command! Per: \"" + "swarp.warp" + "\"");
					}
				}
			}
			// With two arguments and a first word other than setwarp or delwarp, nothing is sent
			// back.
			if((args.length == 2)){
				if(args[0].equalsIgnoreCase("setwarp")){
					if(player.hasPermission("swarp.set")){
						if(args[1].equalsIgnoreCase(args[1])){
							SaveWarpAs(player, args[1]);
						}
					}else{
						player.sendMessage(prefix + " You Dont Have Permission For That Command! Per: \"" + "swarp.set" + "\"");
					}
				}
				if(args[0].equalsIgnoreCase("delwarp")){
					if(player.hasPermission("swarp.del")){
						if(args[1].equalsIgnoreCase(args[1])){
							if(warp.get("warp." + args[1]) != null){
								deleteWarp(player, args[1]);
							}else{
								player.sendMessage(prefix + " Warp \"" + args[1] + "\" Does Not Exist, Cannot Be Deleted!");
							}
						}
					}else{
						player.sendMessage(prefix + " You Dont Have Permission For That Command! Per: \"" + "swarp.del" + "\"");
					}
				}
			}	
		}
		return true;
	}

	@EventHandler
	public void createWarpSign(SignChangeEvent e){
		Player p = e.getPlayer();
		if((e.getLine(0).equalsIgnoreCase("swarp") && (e.getLine(1).equalsIgnoreCase(e.getLine(1))))){
			if(e.getLine(1).length() > 0){
				if(warp.getString("warp." + e.getLine(1)) != null){
					// Rewrite the sign: warp name moves to line 2, plugin tag goes on line 1
					e.setLine(0, "-=###########=-");
					e.setLine(2, e.getLine(1));
					e.setLine(1, signline);
					e.setLine(3, "-=###########=-");
					p.sendMessage(prefix + " Warp Sign Created For Warp \"" + e.getLine(2) + "\"");
				}else{
					p.sendMessage(prefix + " Warp \"" + e.getLine(1) + "\" Does Not Exist, Could Not Create Sign!");
					// Cancelling the event means the typed sign text is not applied.
					e.setCancelled(true);
				}
			}else{
				p.sendMessage(prefix + " Could Not Create Sign!");
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void warpBySign(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST) ){
			clickedSign = (Sign) e.getClickedBlock().getState();
			if(clickedSign.getLine(0).equalsIgnoreCase("-=###########=-") && (clickedSign.getLine(1).equalsIgnoreCase(signline) && clickedSign.getLine(2).equalsIgnoreCase(clickedSign.getLine(2)))){
				if(warp.getString("warp." + clickedSign.getLine(2)) != null){
					Location loc = getWarp(p.getWorld(), clickedSign.getLine(2));
					p.teleport(loc);
					p.sendMessage(prefix + " You Have Been Teleported To Warp \"" + clickedSign.getLine(2) + "\"");
				}else{
					p.sendMessage(prefix + " Warp " + "\"" + clickedSign.getLine(2) + "\" does not exist!");
				}
			}
		}
	}
	
	private void deleteWarp(Player player, String name){
		// Setting the section to null removes all five coordinate keys at once.
		warp.set("warp." + name, null);
		saveWarpConfig();
		player.sendMessage(prefix + " Warp \"" + name + "\" Has Been Deleted!");
	}

	private void SaveWarpAs(Player player, String name){
		// The message is chosen before writing, because afterwards the key always exists.
		if(warp.get("warp." + name) == null){
			player.sendMessage(prefix + " Warp \"" + name + "\" Has Been Set!");
		}else{
			player.sendMessage(prefix + " Warp \"" + name + "\" Has Been Overrided!");
		}
		warp.set("warp." + name + ".x", player.getLocation().getX());
		warp.set("warp." + name + ".y", player.getLocation().getY());
		warp.set("warp." + name + ".z", player.getLocation().getZ());
		warp.set("warp." + name + ".yaw", player.getLocation().getYaw());
		warp.set("warp." + name + ".pitch", player.getLocation().getPitch());
		saveWarpConfig();
	}

	// Warps store no world; the location is built in the given world
	private Location getWarp(World world, String name) {
		double x = warp.getDouble("warp." + name + ".x");
		double y = warp.getDouble("warp." + name + ".y");
		double z = warp.getDouble("warp." + name + ".z");
		// Yaw and pitch come back from YAML as doubles and are narrowed to float; any missing key
		// reads as 0.0.
		float yaw = (float) warp.getDouble("warp." + name + ".yaw");
		float pitch = (float) warp.getDouble("warp." + name + ".pitch");
		return new Location(world, x,y,z,yaw,pitch);
	}
	
	/**
	 * A failed save is only printed, so the in-memory change stays but is not on disk.
	 */
	public void saveWarpConfig(){
		try {
			warp.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
