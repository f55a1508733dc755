/*
 * Runs example.LaunchMod as a server in a child JVM twice over one temporary run folder. The first
 * run must write config/sheepmod.cfg with defaults, and the second must pick up two edited values.
 * Because each run is its own process, the static registries start empty both times.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The settings file, through two starts of the example. */
public class SettingsTest
{
    /**
     * Starts a child with this JVM's java binary and class path, returns its whole console output,
     * and fails unless the child exits with 0.
     */
    private static String launch(File run) throws Exception
    {
        // Merging stderr into stdout lets the one reader drain everything, so the child cannot
        // stall on a full error pipe.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "example.LaunchMod", "server", run.getPath())
            .redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
        for (String line; (line = in.readLine()) != null;)
        {
            out.append(line).append('\n');
        }
        // The output serves as the failure message, so a bad exit shows the child's log.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    @Test
    public void missingFileWrittenWithDefaultsAndEditedValuesUsed() throws Exception
    {
        // A new temporary folder has no config yet, so the first run must create it.
        File run = Files.createTempDirectory("sheepmod").toFile();
        String first = launch(run);
        Path cfg = new File(run, "config/sheepmod.cfg").toPath();
        String text = new String(Files.readAllBytes(cfg), "UTF-8");
        for (String line : new String[] {"I:EntityBaseID=180", "B:CanSpawnOnAllBlocks=true", "B:CanSpawnDuringDay=false", "I:WalkerSpawnWeight=80", "B:SafeBlastFlag=true"})
        {
            assertTrue(line, text.contains(line));
        }
        assertTrue(first.contains("entity 180 walker"));
        assertTrue(first.contains("render id: -1"));

        // With base 300 the twenty ids run from 300 to 319, so the last one, junkBullet, lands on
        // 319.
        Files.write(cfg, text.replace("EntityBaseID=180", "EntityBaseID=300").replace("WalkerSpawnWeight=80", "WalkerSpawnWeight=7").getBytes("UTF-8"));
        String second = launch(run);
        assertTrue(second.contains("entity 300 walker"));
        assertTrue(second.contains("entity 319 junkBullet"));
        assertTrue(second.contains("spawn EntityWalker weight 7 group 1-2"));
    }
}
