/*
 * Rewrites the tooltip lines that getTooltip returns for items whose method_7909 result is a
 * GunItem, replacing the infinity and power enchantment lines with fixed English labels. It runs
 * after the original method returns and edits the returned list in place, so the caller gets the
 * changed lines without a new list being built.
 */
package net.belvolin.gunscaling.mixin;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_5250;
import net.soulsweaponry.items.gun.GunItem;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class GunTooltipMixin {

    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void gunScaling$modifyGunTooltip(@Nullable class_1657 player, class_1836 context,
            CallbackInfoReturnable<List<class_2561>> cir) {
        // 检查物品是否为 GunItem
        if (!(((class_1799) (Object) this).method_7909() instanceof GunItem))
            return;

        List<class_2561> tooltip = cir.getReturnValue();
        for (int i = 0; i < tooltip.size(); i++) {
            class_2561 original = tooltip.get(i);
            // Only lines whose method_10851 content is a class_2588 carry a translation key; every
            // other line is left untouched.
            if (!(original.method_10851() instanceof class_2588 ttc))
                continue;

            String key = ttc.method_11022();
            if ("enchantment.minecraft.infinity".equals(key)) {
                // The new literal text keeps the original style from method_10866, and the sibling
                // loop below carries over any appended parts, so only the base text changes.
                class_5250 modified = class_2561.method_43470("Bullet Infinity")
                        .method_10862(original.method_10866());
                // 复制原始文本的所有 siblings
                for (class_2561 sibling : original.method_10855()) {
                    modified.method_10852(sibling);
                }
                // Replacing by index keeps the line in its original position, and because the list
                // size never changes the loop index stays valid.
                tooltip.set(i, modified);
            } else if ("enchantment.minecraft.power".equals(key)) {
                class_5250 modified = class_2561.method_43470("Firepower")
                        .method_10862(original.method_10866());
                // 复制原始文本的所有 siblings
                for (class_2561 sibling : original.method_10855()) {
                    modified.method_10852(sibling);
                }
                tooltip.set(i, modified);
            }
        }
    }
}
