// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
    private final class_1792 item;
    public final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }

    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        class_2583 style = new class_2583();
        List<class_2561> tooltip = new ArrayList<>(List.of(class_2561.method_43470(item.getClass().getSimpleName())));
        // Raw key and a numeric level; Minecraft translates the name and uses roman numerals.
        enchantments.forEach((enchantment, level) -> tooltip.add(new class_5250(new class_2588("enchantment.minecraft." + enchantment.name()))
                .method_10862(style).method_10852(class_2561.method_43470(" " + level))));
        return tooltip;
    }
}
