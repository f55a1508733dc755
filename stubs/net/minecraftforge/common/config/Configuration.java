// Stand-in for Forge's net.minecraftforge.common.config.Configuration: reads and writes the
// Forge config format (categories in braces, typed keys "I:name=value", "B:name=value"); keys
// asked for and absent get their default, written on save.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    /**
     * Forge's constructor already loads the file; this one only stores it, so load must run before
     * any get.
     */
    public Configuration(File file)
    {
        this.file = file;
    }

    private Map<String, Property> category(String name)
    {
        name = name.toLowerCase();
        if (!this.categories.containsKey(name))
        {
            this.categories.put(name, new LinkedHashMap<String, Property>());
        }
        return this.categories.get(name);
    }

    public void load()
    {
        if (!this.file.isFile())
        {
            return;
        }
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), "UTF-8"));
            try
            {
                Map<String, Property> current = null;
                for (String line; (line = in.readLine()) != null;)
                {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#"))
                    {
                        continue;
                    }
                    if (line.endsWith("{"))
                    {
                        current = this.category(line.substring(0, line.length() - 1).trim().replace("\"", ""));
                    }
                    else if (line.equals("}"))
                    {
                        // Any closing brace ends the category, so in nested categories, which
                        // Forge supports, the keys after an inner block are lost.
                        current = null;
                    }
                    else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0)
                    {
                        int eq = line.indexOf('=');
                        current.put(line.substring(2, eq).replace("\"", ""), new Property(line.charAt(0), line.substring(eq + 1)));
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error reading " + this.file, e);
        }
    }

    private Property get(String category, String key, char type, String defaultValue)
    {
        Map<String, Property> cat = this.category(category);
        Property p = cat.get(key);
        if (p == null || p.type != type)
        {
            p = new Property(type, defaultValue);
            cat.put(key, p);
        }
        return p;
    }

    public Property get(String category, String key, int defaultValue)
    {
        return this.get(category, key, 'I', Integer.toString(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue)
    {
        return this.get(category, key, 'B', Boolean.toString(defaultValue));
    }

    public void save()
    {
        try
        {
            if (this.file.getParentFile() != null)
            {
                this.file.getParentFile().mkdirs();
            }
            Writer out = new OutputStreamWriter(new FileOutputStream(this.file), "UTF-8");
            try
            {
                out.write("# Configuration file\n\n");
                for (Map.Entry<String, Map<String, Property>> cat : this.categories.entrySet())
                {
                    out.write(cat.getKey() + " {\n");
                    for (Map.Entry<String, Property> e : cat.getValue().entrySet())
                    {
                        out.write("    " + e.getValue().type + ":" + e.getKey() + "=" + e.getValue().value + "\n");
                    }
                    out.write("}\n\n");
                }
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error writing " + this.file, e);
        }
    }
}
