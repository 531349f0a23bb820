/*
 * Declares the mod's sound events under the bleachreborn namespace through one deferred register.
 * Each static field calls the private helper while the class initialises, and the helper queues a
 * supplier under that name. The suppliers only become real registry entries after register hands
 * the deferred register to the mod event bus and the registry event fires. Calling get() on any
 * field before that point fails, so register must run during mod setup.
 */
package talvetec.bleachreborn.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * The namespace here matches the one the helper uses for each sound's ResourceLocation, so a
     * sound's registry name and its own location are the same id.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bleachreborn");

    /**
     * Each name must be unique within this register; Forge's deferred register rejects a second
     * registration under the same name.
     */
    public static final RegistryObject<SoundEvent> ASTERISK = registrySoundEvents("record_asterisk");
    public static final RegistryObject<SoundEvent> NUMBER_ONE = registrySoundEvents("record_number_one");
    public static final RegistryObject<SoundEvent> ESCALON = registrySoundEvents("record_escalon");
    public static final RegistryObject<SoundEvent> BOW_CHARGE = registrySoundEvents("bow_charge");
    public static final RegistryObject<SoundEvent> BOW_FIRE = registrySoundEvents("bow_fire");
    public static final RegistryObject<SoundEvent> FISHER_LAUGH_1 = registrySoundEvents("fisher_laugh_1");
    public static final RegistryObject<SoundEvent> FISHER_LAUGH_2 = registrySoundEvents("fisher_laugh_2");
    public static final RegistryObject<SoundEvent> FISHER_LAUGH_3 = registrySoundEvents("fisher_laugh_3");
    public static final RegistryObject<SoundEvent> HOLLOW_SCREAM = registrySoundEvents("hollow_scream");
    public static final RegistryObject<SoundEvent> ORE_HOLLOW = registrySoundEvents("ore_hollow");
    public static final RegistryObject<SoundEvent> SHUNPO = registrySoundEvents("shunpo");
    public static final RegistryObject<SoundEvent> PRESSURE = registrySoundEvents("pressure");
    public static final RegistryObject<SoundEvent> SONIDO = registrySoundEvents("sonido");
    public static final RegistryObject<SoundEvent> BANKAI = registrySoundEvents("bankai");
    public static final RegistryObject<SoundEvent> MEDITATION = registrySoundEvents("meditation");
    public static final RegistryObject<SoundEvent> BANKAINUMBER = registrySoundEvents("bankainumber");
    public static final RegistryObject<SoundEvent> CHOMP = registrySoundEvents("chomp");
    public static final RegistryObject<SoundEvent> ARDOR = registrySoundEvents("ardor");
    public static final RegistryObject<SoundEvent> BELONG = registrySoundEvents("belong");
    public static final RegistryObject<SoundEvent> HEART = registrySoundEvents("heart");
    public static final RegistryObject<SoundEvent> HOME = registrySoundEvents("home");
    public static final RegistryObject<SoundEvent> STAY = registrySoundEvents("stay");
    public static final RegistryObject<SoundEvent> WIND = registrySoundEvents("wind");
    public static final RegistryObject<SoundEvent> GETSUGATENSHOU = registrySoundEvents("getsugatenshou");
    public static final RegistryObject<SoundEvent> POISON = registrySoundEvents("poison");
    public static final RegistryObject<SoundEvent> TREACHERY = registrySoundEvents("treachery");

    /**
     * The lambda delays building the SoundEvent until the registry event. The name serves as both
     * the registry path and the sound's location, so "shunpo" yields bleachreborn:shunpo for both,
     * and that is the key the sound definitions must use.
     */
    private static RegistryObject<SoundEvent> registrySoundEvents(String name)
    {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("bleachreborn", name)));
    }

    /**
     * Subscribes the deferred register to the given bus; it must be called once during mod setup,
     * before registration runs.
     */
    public static void register(IEventBus event)
    {
        SOUND_EVENTS.register(event);
    }

}
