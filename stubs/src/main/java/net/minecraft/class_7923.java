// Stand-in for Minecraft's Registries.
package net.minecraft;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;

public class class_7923 {
    public static final class_2378<class_1320> field_41190 = new class_2378<>();

    static {
        // Only these two ids resolve; the game's registry holds every registered attribute.
        field_41190.entries.put(new class_2960("minecraft:generic.luck"), new class_1320());
        field_41190.entries.put(new class_2960("ranged_weapon:damage"), EntityAttributes_RangedWeapon.DAMAGE.attribute);
    }
}
