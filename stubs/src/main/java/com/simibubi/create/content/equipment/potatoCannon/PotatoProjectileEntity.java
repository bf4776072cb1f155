// Stand-in for Create's potato cannon projectile.
package com.simibubi.create.content.equipment.potatoCannon;

import net.minecraft.*;

public class PotatoProjectileEntity {
    private final class_1297 owner;
    private final float damage;

    public PotatoProjectileEntity(class_1297 owner, float damage) {
        this.owner = owner;
        this.damage = damage;
    }

    public class_1297 method_24921() { return owner; }
    /**
     * Fixed damage; Create derives it from the ammo type.
     */
    public void method_7454(class_3966 hit) { hit.entity().method_5643(new class_1282(), damage); }
}
