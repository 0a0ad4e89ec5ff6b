/*
 * Feeds scripted console lines to the stub server and checks its printed output by regex, covering
 * warp commands, a restart that reloads saved warps, and warp signs.
 */
package me.mivavan;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;

public class WarpTest {
	/**
	 * Each test starts with no saved warps, so the first run expects the file-creation messages.
	 */
	@Before
	public void newServer() { new File("plugins/MivaVan-Warp/warps.yml").delete(); }

	static void says(String console, String expected) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		// (?s) lets . span lines, and the trailing .* means expected only has to match the start
		// of the output.
		assertTrue(out.toString(), out.toString().matches("(?s)" + expected + ".*"));
	}

	@Test
	public void commandsAndRestart() throws Exception {
		says("", "Generating Warp File!\nWarp File Created!");
		says("b /warp\nb /warp h\nb /warp setwarp h\nb /warp delwarp h\nop a\na move 1 2 3 90 10\na /warp setwarp h\na /warp setwarp h\nconsole /warp h",
				"b: .*<warp name>.*swarp.warp.*swarp.set.*swarp.del.*Set!.*Overrided!.*Only");
		// Each new Server has new players, so a is made op again, and warp h can only come from
		// the saved file.
		says("op a\na /warp h\na /warp delwarp h\na /warp h\na /warp delwarp h", "a is at 1.0 2.0 3.0 90.0 10.0.*Deleted!.*Not Exist!.*Cannot Be Deleted!");
	}

	@Test
	public void signs() throws Exception {
		says("op a\na /warp setwarp h\na sign 1 1 1 swarp h\na sign 1 1 1 swarp x\na sign 1 1 1 swarp\nb click 1 1 1\na /warp delwarp h\nb click 1 1 1",
				".*Created.*Could Not Create Sign!.*Could Not Create Sign!.*b is at.*does not exist!");
	}
}
