// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public record class_1324(double value) {
    /**
     * Stored value only; Minecraft adds modifiers to the base.
     */
    public double method_6194() { return value; }
}
