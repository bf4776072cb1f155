/*
 * Settings tree that Gson maps to and from gunscaling.json. It has a damage factor for the gun,
 * and for the potato and matter cannon sections a factor, an additive and a map from attribute id
 * to multiplier.
 */
package net.belvolin.gunscaling.config;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class GunScalingConfig {
    public GunSection gun = new GunSection();
    public PotatoSection potato = new PotatoSection();
    public MatterCannonSection matterCannon = new MatterCannonSection();

    public static class GunSection {
        public float damageScalingFactor = 1.0f;
    }

    public static class AttributeSection {
        public float damageScalingFactor = 1.0f;
        public float damageAdditive;
        /**
         * The default holds one entry, ranged_weapon:damage at 1.0. Map.of is immutable; a loaded
         * file swaps in Gson's own map.
         */
        public Map<String, Double> attributes = Map.of("ranged_weapon:damage", 1.0);
        /**
         * Transient, so Gson never writes or reads it; it stays empty until ConfigManager.load
         * fills it from attributes.
         */
        public transient List<CachedEntry> cachedEntries = List.of();
    }

    public static class PotatoSection extends AttributeSection {}

    public static class MatterCannonSection extends AttributeSection {}

    public record CachedEntry(class_2960 attributeId, double multiplier) {}
}
