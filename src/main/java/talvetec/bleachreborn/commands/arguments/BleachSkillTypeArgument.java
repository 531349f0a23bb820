package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.commands.CommandSourceStack;

/**
 * A skill by name, such as "hado_4", or "all" for every skill, for /bleach skill.
 */
public class BleachSkillTypeArgument extends BleachEnumArgument<BleachSkill> {
    private BleachSkillTypeArgument() {
        super("skill_type.invalid", BleachSkill::values, BleachSkill::byName);
    }

    public static BleachSkillTypeArgument setType() {
        return new BleachSkillTypeArgument();
    }

    public static BleachSkill getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, BleachSkill.class);
    }
}
