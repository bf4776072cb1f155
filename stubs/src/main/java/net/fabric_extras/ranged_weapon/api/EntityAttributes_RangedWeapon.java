// Stand-in for the Ranged Weapon API's attributes.
package net.fabric_extras.ranged_weapon.api;

import net.minecraft.class_1320;

public enum EntityAttributes_RangedWeapon {
    DAMAGE;

    public final class_1320 attribute = new class_1320();
}
