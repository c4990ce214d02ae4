/*
 * Loads configuration at startup: it makes sure every config file exists, copies each Setting's
 * value as a string into Setting.CONFIGURATION_VALUES, and caches every message found in the
 * English messages file.
 */
package tech.fenrazo.config;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;

import tech.fenrazo.EzRecipePlugin;
import tech.fenrazo.config.message.Message;

public class ConfigModule {

    public static void initialize() {
        try {
            // Create all the config files
            ConfigurationFile.createDefaults();
        } catch (IOException ioException) {
            EzRecipePlugin.getInstance().getLogger().log(Level.WARNING, ioException.getMessage());
            ioException.printStackTrace();
            // Shutdown is only requested here, and the loading steps below still run.
            EzRecipePlugin.getInstance().getServer().shutdown();
        }

        // Copy all the configuration values to the CONFIGURATION_VALUES map.
        Arrays.stream(Setting.values()).forEach(configuration -> Setting.CONFIGURATION_VALUES.put(configuration, configuration.getYmlFile().value().getString(configuration.getValuePath())));

        // Load all the messages from the plugin.
        Arrays.stream(Message.values()).forEach(message -> {
            String messageValue = ConfigurationFile.MESSAGES_EN.value().getString(message.getPath());
            // Messages with no value in the file are not cached.
            if(messageValue != null) {
                Message.cacheMessage(message, messageValue);
            }
        });
    }
}
