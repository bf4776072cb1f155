// Stand-in for Applied Energistics 2's matter cannon.
package appeng.items.tools.powered;

import net.minecraft.*;

public class MatterCannonItem {
    public static int getDamageFromPenetration(float penetration) { return (int) Math.ceil(penetration); }

    /**
     * Unlike the matter cannon, standardAmmo fires nothing here and ignores every argument but
     * penetration.
     */
    public int standardAmmo(float penetration, class_1937 world, class_1657 player, class_243 source, class_243 target,
            class_243 direction, double x, double y, double z) {
        return getDamageFromPenetration(penetration);
    }
}
