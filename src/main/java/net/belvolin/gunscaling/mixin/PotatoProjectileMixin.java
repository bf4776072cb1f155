/*
 * Scales the damage amount that PotatoProjectileEntity.onEntityHit passes to the entity damage
 * call, but only when the projectile's owner from method_24921 is a class_1657. The amount becomes
 * (amount + additive) * (1 + bonus / factor), with the bonus summed from the configured
 * attributes; for any other owner the original amount passes through unchanged.
 */
package net.belvolin.gunscaling.mixin;

import com.simibubi.create.content.equipment.potatoCannon.PotatoProjectileEntity;

import net.belvolin.gunscaling.GunScalingMod;
import net.belvolin.gunscaling.config.GunScalingConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(PotatoProjectileEntity.class)
public class PotatoProjectileMixin {

    @ModifyArg(method = "onEntityHit", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"), index = 1)
    private float modifyDamageAmount(float vanillaAmount) {
        // 获取子弹的拥有者
        PotatoProjectileEntity projectile = (PotatoProjectileEntity) (Object) this;
        class_1297 ownerEntity = projectile.method_24921();

        if (ownerEntity instanceof class_1657 player) {
            GunScalingConfig.PotatoSection cfg = GunScalingMod.configManager.value.potato;
            // Zero would divide by zero in the formula, so it falls back to 1.
            float scalingFactor = cfg.damageScalingFactor;
            if (scalingFactor == 0.0f)
                scalingFactor = 1.0f;

            float bonus = 0.0f;
            // A null entry list leaves the bonus at 0, so only the additive applies.
            if (cfg.cachedEntries != null) {
                for (GunScalingConfig.CachedEntry entry : cfg.cachedEntries) {
                    class_1320 attr = class_7923.field_41190.method_10223(entry.attributeId());
                    if (attr == null)
                        continue;
                    class_1324 instance = player.method_5996(attr);
                    if (instance != null) {
                        double value = instance.method_6194();
                        // NaN or infinite attribute values are skipped so they cannot turn the
                        // damage into NaN.
                        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                            bonus += value * entry.multiplier();
                        }
                    }
                }
            }

            float newDamage = (vanillaAmount + cfg.damageAdditive) * (1.0f + bonus / scalingFactor);
            // Example: amount 4 with additive -6 gives -2 times the bonus factor, which is floored
            // to 0 here.
            if (newDamage < 0)
                newDamage = 0;
            return newDamage;
        }
        return vanillaAmount;
    }
}
