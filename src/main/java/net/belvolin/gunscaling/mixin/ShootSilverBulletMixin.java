/*
 * Rewrites the damage of the projectile that GunItem.createSilverBulletEntity returns, combining
 * the gun's bullet damage with the shooter's ranged-weapon damage attribute, the gun's
 * class_1893.field_9103 enchantment level and a per-level multiplier read by reflection from
 * net.archers.ArchersMod. It also scales by how far the projectile's actual speed differs from the
 * gun's designated velocity, then divides by that speed before storing the result with
 * method_7438. The reflected multiplier is kept in a static field shared by every instance, so it
 * is looked up once per run.
 */
package net.belvolin.gunscaling.mixin;

import java.lang.reflect.Field;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.belvolin.gunscaling.GunScalingMod;
import net.belvolin.gunscaling.config.GunScalingConfig;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.soulsweaponry.items.gun.GunItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GunItem.class)
public class ShootSilverBulletMixin {

    @Unique
    private static Double cachedArchersPowerMultiplier = null;

    @Unique
    private double getArchersPowerMultiplier() {
        if (cachedArchersPowerMultiplier != null) {
            return cachedArchersPowerMultiplier;
        }
        // Any failure along the chain (class absent, field missing, null object) lands in the
        // catch, so the fallback is cached too and reflection is not retried.
        try {
            // 获取主模组类
            Class<?> archersModClass = Class.forName("net.archers.ArchersMod");
            // 获取 tweaksConfig 字段
            Field tweaksConfigField = archersModClass.getField("tweaksConfig");
            Object tweaksConfigManager = tweaksConfigField.get(null);
            // 获取配置管理器中的 value 字段
            Field valueField = tweaksConfigManager.getClass().getField("value");
            Object valueObj = valueField.get(tweaksConfigManager);
            // 获取 power_enchantment_multiplier_per_level 字段
            Field multiplierField = valueObj.getClass()
                    .getField("power_enchantment_multiplier_per_level");
            cachedArchersPowerMultiplier = multiplierField.getDouble(valueObj);
        } catch (Exception e) {
            // 反射失败
            cachedArchersPowerMultiplier = 0.08;
        }
        return cachedArchersPowerMultiplier;
    }

    @Inject(method = "createSilverBulletEntity", at = @At("RETURN"), cancellable = false)
    private void gunScaling$modifyProjectileDamage(class_1937 world, class_1309 shooter, class_1799 gun,
            CallbackInfoReturnable<class_1665> cir) {
        class_1665 projectile = cir.getReturnValue();
        if (projectile == null || shooter == null)
            return;

        class_1324 instance = shooter.method_5996(EntityAttributes_RangedWeapon.DAMAGE.attribute);
        // Without the attribute instance the projectile keeps the damage set by the original
        // method.
        if (instance == null)
            return;

        // 获取枪械设定的速度和伤害
        GunItem gunItem = (GunItem) gun.method_7909();
        float designatedVelocity = gunItem.getBulletVelocity(gun);
        double baseDamage = gunItem.getBulletDamage(gun);
        // 获取配置值
        float damageScalingFactor = GunScalingMod.configManager.value.gun.damageScalingFactor;
        double attributeBonus = instance.method_6194(); // 玩家属性加成（未加1）
        // 获取玩家武器的强力等级
        int powerLevel = class_1890.method_8225(class_1893.field_9103, gun);
        // 获取等级倍率
        double powerMultiplier = getArchersPowerMultiplier();
        // 检查缩放因子是否有效（防止除零）
        if (damageScalingFactor == 0) {
            damageScalingFactor = 1.0f; // 默认值
        }

        // 获取实际速度
        double velocity = projectile.method_18798().method_1033();

        // 速度修正
        double velocityBonus = 1.0;
        if (designatedVelocity > 0) {
            // This equals velocity / designatedVelocity; for example, designated 3 and actual 3.6
            // give 1.2. A non-positive designated velocity leaves the factor at 1.
            velocityBonus = 1.0 + (velocity - designatedVelocity) / designatedVelocity;
        }
        double damageBonus = 1.0 + (attributeBonus / damageScalingFactor);
        double powerBonus = 1.0 + powerLevel * powerMultiplier;

        double bulletDamage = baseDamage * powerBonus * damageBonus * velocityBonus;
        float actualBulletDamage;
        if (velocity > 0) {
            // Example: base 8, power level 2 at 0.08 gives 1.16, attribute 0 gives 1, and a speed
            // ratio of 1 at speed 3 stores 8 * 1.16 / 3 ≈ 3.09; a zero speed stores the undivided
            // damage.
            actualBulletDamage = (float) (bulletDamage / velocity);
        } else {
            actualBulletDamage = (float) bulletDamage;
        }
        projectile.method_7438(actualBulletDamage);
    }
}
