// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
    private String descriptionId;

    /**
     * Drops category and color, which Minecraft keeps for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) { }

    MobEffect(MobEffectCategory category, int color, String name) {
        this(category, color);
        ForgeRegistries.MOB_EFFECTS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), this);
    }

    /**
     * Empty, whereas Minecraft's base class applies vanilla ticks such as regeneration and poison
     * here.
     */
    public void m_6742_(LivingEntity entity, int amplifier) { }

    /**
     * Always false; Minecraft returns true on vanilla effects' tick intervals.
     */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    public void addAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = map.m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22118_(new AttributeModifier(modifier.id(), getDescriptionId() + " " + amplifier, modifier.amount() * (amplifier + 1), modifier.operation()));
            }
        });
    }

    public void removeAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = map.m_22146_(attribute);
            if (instance != null) instance.m_22130_(modifier);
        });
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            var key = ForgeRegistries.MOB_EFFECTS.getKey(this);
            if (key != null) descriptionId = "effect." + key.m_135827_() + "." + key.m_135815_();
        }
        return descriptionId;
    }
}
