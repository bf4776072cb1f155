// Stand-in for the game: a player with the attributes given (id=value) uses each weapon.
package net.minecraft.client.main;

import appeng.items.tools.powered.MatterCannonItem;
import com.simibubi.create.content.equipment.potatoCannon.PotatoProjectileEntity;

import net.minecraft.*;
import net.soulsweaponry.items.gun.GunItem;

public class Main {
    /**
     * Runs one fixed scenario instead of launching the game; the args set the player's attributes.
     */
    public static void main(String[] args) {
        class_1657 player = new class_1657();
        for (String arg : args) {
            String[] pair = arg.split("=");
            player.attributes.put(class_7923.field_41190.method_10223(new class_2960(pair[0])), new class_1324(Double.parseDouble(pair[1])));
        }
        GunItem gun = new GunItem(8, 3);
        class_1799 stack = new class_1799(gun);
        stack.enchantments.put(class_1893.field_9125, 1);
        stack.enchantments.put(class_1893.field_9103, 2);
        System.out.println("Tooltip: " + stack.method_7950(player, null));
        class_1665 bullet = gun.createSilverBulletEntity(null, player, stack);
        System.out.println("Silver bullet: stores " + bullet.method_7448() + ", deals " + bullet.method_7448() * bullet.method_18798().method_1033());
        class_1297 target = new class_1297();
        new PotatoProjectileEntity(player, 5).method_7454(new class_3966(target));
        System.out.println("Potato: " + target.damageTaken);
        System.out.println("Matter cannon: " + new MatterCannonItem().standardAmmo(10, null, player, null, null, null, 0, 0, 0));
    }
}
