/*
 * Replaces the damage that MatterCannonItem.standardAmmo computes from penetration with a
 * config-scaled value. The redirect still calls the original getDamageFromPenetration, then adds
 * the configured additive and multiplies by a bonus built from the shooter's attribute values, so
 * each shot reads the live config and attributes.
 */
package net.belvolin.gunscaling.mixin;

import appeng.items.tools.powered.MatterCannonItem;

import net.belvolin.gunscaling.GunScalingMod;
import net.belvolin.gunscaling.config.GunScalingConfig;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(MatterCannonItem.class)
public abstract class MatterCannonItemMixin {

    @Shadow(remap = false)
    public static int getDamageFromPenetration(float penetration) {
        // Shadow stub: at runtime the call resolves to MatterCannonItem's own static method, so
        // this body never runs.
        throw new AssertionError();
    }

    @Redirect(method = "standardAmmo", at = @At(value = "INVOKE", target = "Lappeng/items/tools/powered/MatterCannonItem;getDamageFromPenetration(F)I"), remap = false)
    private int modifyCalculatedDamage(float penetration, float enclosingPenetration, class_1937 world, class_1657 player,
            class_243 source, class_243 target, class_243 direction, double angle, double a, double b) {
        int baseDamage = getDamageFromPenetration(penetration);
        GunScalingConfig.MatterCannonSection cfg = GunScalingMod.configManager.value.matterCannon;

        double scalingFactor = cfg.damageScalingFactor;
        // A zero factor would divide by zero in the formula below, so it is treated as 1.0.
        if (scalingFactor == 0) {
            scalingFactor = 1.0;
        }

        double playerBonus = 0.0;
        if (player != null) {
            for (GunScalingConfig.CachedEntry entry : cfg.cachedEntries) {
                // Entries whose attribute id is not in the registry, or that the player has no
                // instance of, add nothing to the bonus.
                class_1320 attr = class_7923.field_41190.method_10223(entry.attributeId());
                if (attr == null)
                    continue;

                class_1324 instance = player.method_5996(attr);
                if (instance == null)
                    continue;

                double value = instance.method_6194();
                playerBonus += value * entry.multiplier();
            }
        }

        // Example: base 10, additive 2, bonus 5 and factor 10 give 12 * 1.5 = 18; a negative
        // result is clamped to 0 after rounding.
        double modifiedDamage = (baseDamage + cfg.damageAdditive) * (1.0 + playerBonus / scalingFactor);
        int finalDamage = Math.max(0, (int) Math.round(modifiedDamage));

        GunScalingMod.LOGGER.debug("MatterCannon damage: base={}, additive={}, attrBonus={}, scalingFactor={}, final={}",
                baseDamage, cfg.damageAdditive, playerBonus, scalingFactor, finalDamage);

        return finalDamage;
    }
}
