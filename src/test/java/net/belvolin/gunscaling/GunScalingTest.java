package net.belvolin.gunscaling;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import appeng.items.tools.powered.MatterCannonItem;
import com.simibubi.create.content.equipment.potatoCannon.PotatoProjectileEntity;

import net.belvolin.gunscaling.config.GunScalingConfig;
import net.belvolin.gunscaling.config.GunScalingConfig.CachedEntry;
import net.minecraft.*;
import net.soulsweaponry.items.gun.GunItem;

import org.junit.jupiter.api.Test;

class GunScalingTest {
    static final class_2960 RANGED = new class_2960("ranged_weapon:damage");
    /**
     * JUnit builds a new instance per test, so this resets the shared config to defaults before
     * each test. config and value stay the same object until a load replaces value.
     */
    GunScalingConfig config = GunScalingMod.configManager.value = new GunScalingConfig();

    static class_1657 player(double rangedDamage) {
        class_1657 player = new class_1657();
        player.attributes.put(class_7923.field_41190.method_10223(RANGED), new class_1324(rangedDamage));
        return player;
    }

    @Test
    void configLoadsTheUserFileOrWritesTheDefaults() throws Exception {
        Path file = Path.of("config/gunscaling.json");
        // Files.delete throws if the file is absent, so config/gunscaling.json must exist in the
        // working folder before this test runs.
        Files.delete(file);
        // With no file, load keeps value and only writes the defaults, so config still points at
        // the object that gets the cache.
        GunScalingMod.configManager.load();
        assertEquals(List.of(new CachedEntry(RANGED, 1)), config.matterCannon.cachedEntries);
        // Passes only if matterCannon is written last and cachedEntries is left out of the JSON.
        assertTrue(Files.readString(file).endsWith("{\"ranged_weapon:damage\":1.0}}}"));

        // Single quotes parse because Gson reads leniently. The 2 becomes 2.0f, matterCannon keeps
        // its defaults, and the unregistered no:such id is still cached.
        Files.writeString(file, "{'gun': {'damageScalingFactor': 2}, 'potato': {'attributes': {'minecraft:generic.luck': 0.5, 'no:such': 3}}}");
        GunScalingMod.configManager.load();
        // Needed because the file exists now, so load replaced value with a new object.
        config = GunScalingMod.configManager.value;
        assertEquals(2, config.gun.damageScalingFactor);
        assertEquals(List.of(new CachedEntry(new class_2960("minecraft:generic.luck"), 0.5), new CachedEntry(new class_2960("no:such"), 3)), config.potato.cachedEntries);
    }

    @Test
    void tooltipRenamesOnlyAGunsInfinityAndPowerLines() {
        class_1799 gun = new class_1799(new GunItem(8, 3)), bow = new class_1799(new class_1792());
        gun.enchantments.put(new class_1887("unbreaking"), 3);
        gun.enchantments.put(class_1893.field_9125, 1);
        gun.enchantments.put(class_1893.field_9103, 2);
        bow.enchantments.put(class_1893.field_9125, 1);
        List<class_2561> lines = gun.method_7950(null, null);
        // Only infinity and power are renamed, and only on a GunItem stack. Unbreaking keeps its
        // key, and the plain item's infinity line is untouched.
        assertEquals("[GunItem, enchantment.minecraft.unbreaking 3, Bullet Infinity 1, Firepower 2]", lines.toString());
        // Every line in the stub tooltip shares one style object, so a renamed line must keep the
        // style it had.
        assertSame(lines.get(1).method_10866(), lines.get(3).method_10866());
        assertEquals("[class_1792, enchantment.minecraft.infinity 1]", bow.method_7950(null, null).toString());
    }

    @Test
    void silverBulletScalesWithAttributePowerAndRealSpeed() {
        config.gun.damageScalingFactor = 2;
        GunItem gun = new GunItem(8, 3);
        class_1799 stack = new class_1799(gun);
        stack.enchantments.put(class_1893.field_9103, 1);
        class_1657 shooter = player(1.5);
        shooter.velocity = new class_243(0, 0, 1);
        // 8 * 1.08 * (1 + 1.5 / 2) * 4 / 3, stored divided by speed 4
        assertEquals(20.16 / 4, gun.createSilverBulletEntity(null, shooter, stack).method_7448(), 1e-6);
        // A living shooter that is not a player gets the unscaled stub result: zero motion gives
        // speed 3, so 8 / 3 is stored.
        assertEquals(8.0 / 3, gun.createSilverBulletEntity(null, new class_1309(), stack).method_7448(), 1e-6);
    }

    static float potatoHit(class_1297 owner) {
        class_1297 target = new class_1297();
        // Base damage is 5, and the returned number is everything the fresh target took.
        new PotatoProjectileEntity(owner, 5).method_7454(new class_3966(target));
        return target.damageTaken;
    }

    @Test
    void potatoHitScalesOnlyForPlayers() {
        config.potato.damageAdditive = 1;
        config.potato.damageScalingFactor = 2;
        config.potato.cachedEntries = List.of(new CachedEntry(RANGED, 0.5));
        // (5 + 1) * (1 + 1 * 0.5 / 2)
        assertEquals(7.5f, potatoHit(player(1)));
        // A NaN attribute drops out of the multiplier, leaving only the additive: 5 + 1 = 6.
        assertEquals(6, potatoHit(player(Double.NaN)));
        // An owner that is not a player gets neither the additive nor the attribute bonus.
        assertEquals(5, potatoHit(new class_1309()));
        config.potato.damageAdditive = -10;
        // 5 - 10 is negative, and the damage is expected to stop at 0.
        assertEquals(0, potatoHit(player(1)));
    }

    @Test
    void matterCannonDamageIsScaledAndRounded() {
        config.matterCannon.damageAdditive = 0.5f;
        config.matterCannon.damageScalingFactor = 0;
        // The unregistered no:such id finds no attribute, so its multiplier of 5 is expected to
        // add nothing.
        config.matterCannon.cachedEntries = List.of(new CachedEntry(new class_2960("no:such"), 5), new CachedEntry(RANGED, 0.5));
        MatterCannonItem cannon = new MatterCannonItem();
        // (10 + 0.5) * (1 + 1 * 0.5) = 15.75
        assertEquals(16, cannon.standardAmmo(10, null, player(1), null, null, null, 0, 0, 0));
        config.matterCannon.damageAdditive = -20;
        // 10 - 20 is negative, and the result is expected to be 0, not a negative damage.
        assertEquals(0, cannon.standardAmmo(10, null, player(1), null, null, null, 0, 0, 0));
    }
}
