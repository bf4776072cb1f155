// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_243 velocity = new class_243(0, 0, 0);
    public float damageTaken;

    public class_243 method_18798() { return velocity; }

    public boolean method_5643(class_1282 source, float amount) {
        // Always adds the amount and returns true; Minecraft's Entity checks invulnerability
        // first.
        damageTaken += amount;
        return true;
    }
}
