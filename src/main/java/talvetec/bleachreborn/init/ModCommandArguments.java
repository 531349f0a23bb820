/*
 * Registers the mod's custom command argument types so that commands which use them can be sent to
 * clients and parsed there. Each field queues an entry in a private deferred register for the
 * command argument type registry. The entry's supplier calls ArgumentTypeInfos.registerByClass,
 * which records the argument class against its info and returns that same info as the registry
 * value. Every info is a singleton info built from the argument class's own static factory. The
 * entries are created only after register has attached the register to the mod event bus and the
 * registry event fires.
 */
package talvetec.bleachreborn.init;

import talvetec.bleachreborn.commands.arguments.BleachFactionTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachMaskTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachPointTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachResetTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachSetTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachSkillTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachToggleTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachUnlockTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachZanpakutoTypeArgument;
import talvetec.bleachreborn.commands.arguments.HollowCeroTypeArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartArmsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartHeadArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartLegsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartTailsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartTorsosArgument;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModCommandArguments {

    /**
     * This field is private, so register is the only way to attach it to a bus; the ids below
     * share the bleachreborn namespace and must be unique within it.
     */
    private static final DeferredRegister<ArgumentTypeInfo<?, ?>> ARGUMENT_TYPES_INFO =
            DeferredRegister.create(ForgeRegistries.COMMAND_ARGUMENT_TYPES, "bleachreborn");

    /**
     * The lambda defers registerByClass until the registry event, so the class mapping and the
     * registry entry are made together. The mapping is keyed by class, and each argument class
     * appears in only one entry here.
     */
    public static final RegistryObject<SingletonArgumentInfo<BleachPointTypeArgument>> ARGUMENT_TYPE_POINT_LOOKUP =
            ARGUMENT_TYPES_INFO.register("point_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachPointTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachPointTypeArgument::pointType)));
    /**
     * The toggle, set, reset and unlock entries differ from the point entry only in class, id and
     * factory method.
     */
    public static final RegistryObject<SingletonArgumentInfo<BleachToggleTypeArgument>> ARGUMENT_TYPE_TOGGLE_LOOKUP =
            ARGUMENT_TYPES_INFO.register("toggle_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachToggleTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachToggleTypeArgument::toggleType)));
    public static final RegistryObject<SingletonArgumentInfo<BleachSetTypeArgument>> ARGUMENT_TYPE_SET_LOOKUP =
            ARGUMENT_TYPES_INFO.register("set_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachSetTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachSetTypeArgument::setType)));
    public static final RegistryObject<SingletonArgumentInfo<BleachResetTypeArgument>> ARGUMENT_TYPE_RESET_LOOKUP =
            ARGUMENT_TYPES_INFO.register("reset_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachResetTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachResetTypeArgument::resetType)));
    public static final RegistryObject<SingletonArgumentInfo<BleachUnlockTypeArgument>> ARGUMENT_TYPE_UNLOCK_LOOKUP =
            ARGUMENT_TYPES_INFO.register("unlock_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachUnlockTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachUnlockTypeArgument::unlockType)));

    /**
     * The field name says unlock, but the registry id is faction_lookup and the factory is
     * BleachFactionTypeArgument::setType; it is the id, not the field, that names the registered
     * type.
     */
    public static final RegistryObject<SingletonArgumentInfo<BleachFactionTypeArgument>>
            ARGUMENT_FACTION_UNLOCK_LOOKUP =
            ARGUMENT_TYPES_INFO.register("faction_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachFactionTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachFactionTypeArgument::setType)));


    public static final RegistryObject<SingletonArgumentInfo<BleachZanpakutoTypeArgument>>
            ARGUMENT_ZANPAKUTO_LOOKUP =
            ARGUMENT_TYPES_INFO.register("zanpakuto_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachZanpakutoTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachZanpakutoTypeArgument::setType)));


    /**
     * The five hollow part arguments all follow one pattern: an id ending in _lookup and the
     * partType factory of their own class.
     */
    public static final RegistryObject<SingletonArgumentInfo<BleachHollowPartHeadArgument>>
            ARGUMENT_HOLLOW_PART_HEAD_LOOKUP =
            ARGUMENT_TYPES_INFO.register("hollow_part_head_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachHollowPartHeadArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachHollowPartHeadArgument::partType)));

    public static final RegistryObject<SingletonArgumentInfo<BleachHollowPartTorsosArgument>>
            ARGUMENT_HOLLOW_PART_TORSOS_LOOKUP =
            ARGUMENT_TYPES_INFO.register("hollow_part_torsos_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachHollowPartTorsosArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachHollowPartTorsosArgument::partType)));

    public static final RegistryObject<SingletonArgumentInfo<BleachHollowPartArmsArgument>>
            ARGUMENT_HOLLOW_PART_ARMS_LOOKUP =
            ARGUMENT_TYPES_INFO.register("hollow_part_arms_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachHollowPartArmsArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachHollowPartArmsArgument::partType)));

    public static final RegistryObject<SingletonArgumentInfo<BleachHollowPartLegsArgument>>
            ARGUMENT_HOLLOW_PART_LEGS_LOOKUP =
            ARGUMENT_TYPES_INFO.register("hollow_part_legs_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachHollowPartLegsArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachHollowPartLegsArgument::partType)));


    public static final RegistryObject<SingletonArgumentInfo<BleachHollowPartTailsArgument>>
            ARGUMENT_HOLLOW_PART_TAILS_LOOKUP =
            ARGUMENT_TYPES_INFO.register("hollow_part_tails_lookup",
                    () -> ArgumentTypeInfos.registerByClass(BleachHollowPartTailsArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachHollowPartTailsArgument::partType)));


    /**
     * From here on the ids drop the _lookup suffix (skill, mask, cero_color), and changing an id
     * renames the registered type.
     */
    public static final RegistryObject<SingletonArgumentInfo<BleachSkillTypeArgument>>
            ARGUMENT_SKILL_LOOKUP =
            ARGUMENT_TYPES_INFO.register("skill",
                    () -> ArgumentTypeInfos.registerByClass(BleachSkillTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachSkillTypeArgument::setType)));


    public static final RegistryObject<SingletonArgumentInfo<BleachMaskTypeArgument>>
            ARGUMENT_MASK_LOOKUP =
            ARGUMENT_TYPES_INFO.register("mask",
                    () -> ArgumentTypeInfos.registerByClass(BleachMaskTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(BleachMaskTypeArgument::setType)));
    /**
     * HollowCeroTypeArgument sits in the base arguments package, unlike the other hollow
     * arguments, but it registers the same way through its setType factory.
     */
    public static final RegistryObject<SingletonArgumentInfo<HollowCeroTypeArgument>> ARGUMENT_CERO_COLOR_LOOKUP =
            ARGUMENT_TYPES_INFO.register("cero_color", () -> ArgumentTypeInfos.registerByClass(HollowCeroTypeArgument.class,
                            SingletonArgumentInfo.m_235451_(HollowCeroTypeArgument::setType)));

    /**
     * Run this during mod construction, before the argument type registry event; the call also
     * loads this class, which queues every field above first.
     */
    public static void register(IEventBus bus) {
        ARGUMENT_TYPES_INFO.register(bus);
    }

}
