// Stand-in for Minecraft's PersistentProjectileEntity: a hit deals damage times speed.
package net.minecraft;

public class class_1665 extends class_1297 {
    private double damage;

    public void method_7438(double damage) { this.damage = damage; }
    public double method_7448() { return damage; }
}
