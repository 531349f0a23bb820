/*
 * Queues the mod's seven status effects in a deferred register for the mob effect registry, and
 * register attaches that register to the mod event bus. Each effect is a PotionMagicEffect built
 * from an int, a boolean and a second int.
 */
package talvetec.bleachreborn.init;

import talvetec.bleachreborn.extras.PotionMagicEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bleachreborn");

    /**
     * The first arguments run from 53 to 59 in declaration order, one per effect, and the boolean
     * is true only for BLEEDING and HOLLOWFICATION.
     */
    public static final RegistryObject<MobEffect> SPIRIT_PRESSURE = MOB_EFFECTS.register("spirit_pressure",
            () -> new PotionMagicEffect(53, false, 0x8a8c8f));
    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
            () -> new PotionMagicEffect(54, true, 0xff2f02));
    public static final RegistryObject<MobEffect> SOUL_DISCONNECT = MOB_EFFECTS.register("soul_disconnect",
            () -> new PotionMagicEffect(55, false, 0xd2f5ff));
    public static final RegistryObject<MobEffect> DEFENSE_REJECT = MOB_EFFECTS.register("defense_reject",
            () -> new PotionMagicEffect(56, false, 0xff975d));
    /**
     * LIEUTENANT_BOOST and CAPTAIN_BOOST receive identical arguments, so only their registry names
     * set them apart here.
     */
    public static final RegistryObject<MobEffect> LIEUTENANT_BOOST = MOB_EFFECTS.register("lieutenant_boost",
            () -> new PotionMagicEffect(57, false, Integer.MAX_VALUE));
    public static final RegistryObject<MobEffect> CAPTAIN_BOOST = MOB_EFFECTS.register("captain_boost",
            () -> new PotionMagicEffect(58, false, Integer.MAX_VALUE));
    public static final RegistryObject<MobEffect> HOLLOWFICATION = MOB_EFFECTS.register("hollowfication",
            () -> new PotionMagicEffect(59, true, 0xe8e8e8));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }


}
