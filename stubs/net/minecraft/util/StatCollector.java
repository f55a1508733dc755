// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: translates keys from the
// en_US.lang files of every assets domain on the classpath; a key with no entry comes back as is.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
    private static Map<String, String> table;

    private static synchronized Map<String, String> table()
    {
        if (table == null)
        {
            table = new HashMap<String, String>();
            try
            {
                Enumeration<URL> roots = StatCollector.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements())
                {
                    load(roots.nextElement());
                }
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        return table;
    }

    private static void load(URL assets) throws Exception
    {
        // Only folders on disk are read; the game also reads assets packed in jars.
        if (!"file".equals(assets.getProtocol()))
        {
            return;
        }
        java.io.File[] domains = new java.io.File(assets.toURI()).listFiles();
        for (java.io.File domain : domains == null ? new java.io.File[0] : domains)
        {
            java.io.File lang = new java.io.File(domain, "lang/en_US.lang");
            if (!lang.isFile())
            {
                continue;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(lang), "UTF-8"));
            try
            {
                for (String line; (line = in.readLine()) != null;)
                {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#"))
                    {
                        // Values are kept as written; the game turns numeric codes such as %d into
                        // %s.
                        table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
    }

    public static String func_74838_a(String key)
    {
        String value = table().get(key);
        return value == null ? key : value;
    }
}
