package tech.fenrazo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;
import tech.fenrazo.recipes.RecipeModule;

/**
 * Starts the stand-in server with the plugin on a folder, as the README's start does, and gives
 * what it printed.
 */
public class ServerRun {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final StandInServer server;
    public final String startLog;

    public ServerRun(Path folder, String minecraftVersion) throws ReflectiveOperationException {
        // A real server starts each time in a new JVM, with this static list empty.
        RecipeModule.CUSTOM_RECIPES.clear();
        server = new StandInServer(folder.toFile(), minecraftVersion, new PrintStream(output, true, StandardCharsets.UTF_8));
        // Holds all output up to the end of the start; type() resets the stream, so later output
        // stays out of it.
        startLog = output.toString(StandardCharsets.UTF_8);
    }

    public ServerRun(Path folder) throws ReflectiveOperationException {
        // Without a version the server reports 1.16.5.
        this(folder, "1.16.5");
    }

    public String type(String... lines) {
        // Cleared so each call returns only what its own lines printed.
        output.reset();
        for (String line : lines) server.handle(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    /**
     * Writes a file into the plugin's data folder, before or after the start.
     */
    public static Path dataFile(Path folder, String name, String text) throws IOException {
        // Under plugins/EzRecipe, the plugin's data folder. Missing folders are created and an
        // existing file is overwritten.
        Path file = folder.resolve("plugins/EzRecipe/" + name);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text);
    }
}
