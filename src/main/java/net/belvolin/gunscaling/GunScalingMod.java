/*
 * Fabric main entrypoint: it holds the mod's logger and one shared ConfigManager, whose default
 * config exists from class load until onInitialize replaces it from disk.
 */
package net.belvolin.gunscaling;

import net.belvolin.gunscaling.config.ConfigManager;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GunScalingMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("gunscaling");
    public static final ConfigManager configManager = new ConfigManager();

    @Override
    public void onInitialize() {
        configManager.load();
    }
}
