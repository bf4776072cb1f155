/*
 * Reads gunscaling.json from the loader's config folder with Gson, or writes the defaults there on
 * first run. It then turns the potato and matter cannon attribute maps into lists of identifier
 * and multiplier pairs, kept in each section's cachedEntries. Callers read the result through the
 * public value field.
 */
package net.belvolin.gunscaling.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class ConfigManager {
    private static final Gson GSON = new Gson();

    public GunScalingConfig value = new GunScalingConfig();

    public void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("gunscaling.json");
        try {
            if (Files.exists(file)) {
                // Replaces value with a new object, so a reference taken earlier keeps the old
                // settings. Keys absent from the file keep their field defaults, because Gson
                // builds GunScalingConfig and its sections through their no-argument constructors.
                value = GSON.fromJson(Files.readString(file), GunScalingConfig.class);
            } else {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(value));
            }
        } catch (IOException e) {
            // A failed read or write leaves value unchanged and surfaces unchecked, out of
            // onInitialize.
            throw new UncheckedIOException(e);
        }
        // Runs after both branches, so freshly written defaults get their cache too; the gun
        // section has no attribute map.
        for (GunScalingConfig.AttributeSection section : List.of(value.potato, value.matterCannon)) {
            // Keys become identifiers with no registry check, so an id like no:such with
            // multiplier 3 still yields an entry. Entries keep the map's iteration order.
            section.cachedEntries = section.attributes.entrySet().stream()
                    .map(entry -> new GunScalingConfig.CachedEntry(new class_2960(entry.getKey()), entry.getValue())).toList();
        }
    }
}
