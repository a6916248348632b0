// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

/**
 * Stored as Java properties rather than YAML as in Bukkit.
 */
public class FileConfiguration extends Properties
{
	private final File file;

	public FileConfiguration(File file) throws IOException
	{
		this.file = file;
		if(file.exists())
		{
			try(InputStream in = new FileInputStream(file))
			{
				load(in);
			}
		}
	}

	public void set(String path, Object value) { setProperty(path, String.valueOf(value)); }
	public String getString(String path) { return getProperty(path); }
	public double getDouble(String path) { return Double.parseDouble(getProperty(path, "0")); }
	public FileConfiguration options() { return this; }
	/**
	 * Does nothing here, where Bukkit copies default values into the configuration.
	 */
	public void copyDefaults(boolean copy) { }

	public void save()
	{
		file.getParentFile().mkdirs();
		try(OutputStream out = new FileOutputStream(file))
		{
			store(out, null);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
