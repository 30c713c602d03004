// A stand-in of the server API, not the real one: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		// Read plugin.yml.
		yaml = new Yaml().load(in);
	} // End PluginDescriptionFile.

	public String getName() {
		// The plug-in's name.
		return String.valueOf(yaml.get("name"));
	} // End getName.

	public String getVersion() {
		// The plug-in's version.
		return String.valueOf(yaml.get("version"));
	} // End getVersion.

	public String getMain() {
		// The plug-in's class that the server creates.
		return String.valueOf(yaml.get("main"));
	} // End getMain.

	public List<String> getAuthors() {
		// The author, then the authors.
		List<String> authors = new ArrayList<String>();
		if (yaml.get("author") != null) {
			authors.add(String.valueOf(yaml.get("author")));
		}
		if (yaml.get("authors") instanceof List) {
			for (Object author : (List<?>) yaml.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		return authors;
	} // End getAuthors.

	public Set<String> getCommands() {
		// The names of the commands that go to the plug-in.
		Object commands = yaml.get("commands");
		return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : new HashSet<String>();
	} // End getCommands.
} // End class.
