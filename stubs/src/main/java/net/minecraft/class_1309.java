// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

/**
 * Unlike a real living entity, starts with no default attributes.
 */
public class class_1309 extends class_1297 {
    public final Map<class_1320, class_1324> attributes = new HashMap<>();

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
}
