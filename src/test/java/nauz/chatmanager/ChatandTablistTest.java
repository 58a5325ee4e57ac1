/*
 * End-to-end tests. Each run builds a fresh server folder under the temporary directory and starts
 * the stub server's main in a child JVM with this test's classpath. It feeds console lines through
 * stdin and checks the standard output followed by the config.yml saved afterwards. The built
 * plug-in jar is copied in on every run, and the stub jar too unless a test clears pex, so both
 * jars must already be built. Expected strings use § colour codes and the constants below.
 */
package nauz.chatmanager;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatandTablistTest {

	/**
	 * P is the plug-in's message prefix. ALEX is a chat line from Alex as Alex himself receives
	 * it: the stub's "[Alex] ", then the format with his &cA prefix and &7* suffix translated.
	 */
	static final String P = "§eChatandTablist §7>> ", ALEX = "[Alex] §cA §7| Alex §7* §7>> ";

	@TempDir
	Path dir;
	/**
	 * JUnit makes a new instance for each test, so only withoutPermissionsEx runs without the stub
	 * PermissionsEx jar.
	 */
	boolean pex = true;

	// Types lines at a new server with the plug-in, config.yml and, if pex, PermissionsEx; gives output and config.
	String run(String config, String... lines) throws Exception {
		// p is the plugins folder of a fresh, uniquely named server folder; the stub resolves
		// plugins/ against its working directory, which is set below to p's parent.
		Path p = Files.createDirectories(Files.createTempDirectory(dir, "").resolve("plugins/PermissionsEx")).getParent();
		Files.writeString(p.resolve("PermissionsEx/permissions.yml"), "users: {Alex: {prefix: '&cA', suffix: '&7*'}}");
		Files.writeString(Files.createDirectories(p.resolve("ChatandTablist")).resolve("config.yml"), config);
		Files.copy(Path.of("target/ChatandTablist.jar"), p.resolve("ChatandTablist.jar"));
		if (pex)
			Files.copy(Path.of("stubs/target/stubs-1.jar"), p.resolve("PermissionsEx.jar"));
		// The child needs org.bukkit.Bukkit and SnakeYAML on the inherited classpath.
		Process s = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.Bukkit").directory(p.getParent().toFile()).start();
		s.getOutputStream().write(String.join("\n", lines).getBytes("UTF-8"));
		// Closing stdin ends the stub's input loop, so the server exits and readAllBytes can
		// return.
		s.getOutputStream().close();
		// Only stdout is read, so stack traces the stub prints to stderr are not part of the
		// result.
		return new String(s.getInputStream().readAllBytes(), "UTF-8") + Files.readString(p.resolve("ChatandTablist/config.yml"));
	}

	@Test
	void start() throws Exception {
		String out = run("options: {prefix: '&bTest'}"); // a console line, 26 of config.yml
		// The 27 lines are the single console line plus the 26 lines of the saved config.
		assertTrue(out.startsWith("§bTest §aErfolgreich aktiviert.\noptions:\n  prefix: '&bTest'") && out.lines().count() == 27);
	}

	@Test
	void withoutPermissionsEx() throws Exception {
		pex = false;
		String out = run("", "wait 40", "join Alex", "chat Alex hi");
		assertTrue(out.contains("aufgetreten.\n" + P + "§4§lPermissionsEx konnte nicht gefunden werden.\n" + P
				+ "§4§lPlugin wird deaktiviert.") && out.contains("game.\n[Alex] <Alex> hi"));
	}

	@Test
	void chat() throws Exception {
		// Under the default config the test expects &a to drop out of the line while % and $ come
		// through unchanged; with colorcodes true it becomes §a.
		assertTrue(run("", "join Alex", "join Bob", "chat Alex &ahi 100% $1").contains(ALEX + "ahi 100% $1\n[Bob] §cA"));
		assertTrue(run("options: {colorcodes: 'true'}", "join Alex", "chat Alex &ahi").contains(ALEX + "§ahi"));
	}

	@Test
	void spam() throws Exception {
		// Both chats happen at tick 10, since the stub clock moves only on wait. The second is
		// refused with the spam warning, and after 40 more ticks the third goes through.
		assertTrue(run("", "join Alex", "wait 10", "chat Alex one", "chat Alex two", "wait 40", "chat Alex three")
				.contains(">> one\n[Alex] " + P + "§cPlease do not spam!\n" + ALEX + "three"));
	}

	@Test
	void blacklist() throws Exception {
		// The join title shown after wait 10 comes just before the warning; "EZ" is refused while
		// "gg ez" later goes through.
		assertTrue(run("", "join Alex", "wait 10", "chat Alex EZ", "wait 40", "chat Alex gg ez")
				.contains("20/60/20\n[Alex] " + P + " §cWatch your word choice!\n" + ALEX + "gg ez"));
		assertTrue(run("blacklist: {active: 'false'}", "join Alex", "chat Alex EZ").contains(">> EZ"));
	}

	@Test
	void join() throws Exception {
		String out = run("", "join Alex", "wait 10", "list");
		// The list line shows the team prefix before the name, then the display name.
		assertTrue(out.contains("aktiviert.\n[Alex] header: §aYOUR-SERVER.com \n §cHave fun! footer: §cThis") && out.contains(
				"COM\n[Alex] title: §aYOUR-SERVER.com / §cWelcome, Alex 20/60/20\n§cA Alex | §7§cA Alex §7*"));
		// Two parts means exactly one match: with the join title off, only the header line
		// remains.
		assertTrue(run("jointitle: {active: 'false'}", "join Alex", "wait 10").split("] (title|header)").length == 2);
	}

	@Test
	void clearChat() throws Exception {
		String bob = "] " + P + "§aThe chat was cleared by Bob.\n";
		// Bob's /cc reaches players in join order, each getting 100 empty lines and then the
		// notice, before Alex's /clearchat output starts.
		assertTrue(run("", "join Alex", "join Bob", "chat Bob /cc", "chat Alex /clearchat")
				.contains("[Alex] \n".repeat(100) + "[Alex" + bob + "[Bob] \n".repeat(100) + "[Bob" + bob + "[Alex]"));
	}

}
