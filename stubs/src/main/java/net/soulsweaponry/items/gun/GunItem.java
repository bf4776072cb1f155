// Stand-in for Souls Weaponry's gun.
package net.soulsweaponry.items.gun;

import net.minecraft.*;

public class GunItem extends class_1792 {
    private final double bulletDamage;
    private final float bulletVelocity;

    public GunItem(double bulletDamage, float bulletVelocity) {
        this.bulletDamage = bulletDamage;
        this.bulletVelocity = bulletVelocity;
    }

    public double getBulletDamage(class_1799 stack) { return bulletDamage; }
    public float getBulletVelocity(class_1799 stack) { return bulletVelocity; }

    public class_1665 createSilverBulletEntity(class_1937 world, class_1309 shooter, class_1799 stack) {
        class_1665 bullet = new class_1665();
        class_243 motion = shooter.method_18798();
        bullet.velocity = new class_243(motion.x(), motion.y(), motion.z() + bulletVelocity);
        bullet.method_7438(bulletDamage / bullet.method_18798().method_1033());
        return bullet;
    }
}
