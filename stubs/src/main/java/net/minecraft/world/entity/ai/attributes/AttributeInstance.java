// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new java.util.HashSet<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.defaultValue();
    }

    public double baseValue() { return baseValue; }
    /**
     * No change here or to modifiers is reported to an owner, where the game's instance calls back
     * into its map so synced values reach clients; the value is recomputed on each read instead of
     * cached.
     */
    public void m_22100_(double value) { baseValue = value; }

    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.id()); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22118_(AttributeModifier modifier) { m_22125_(modifier); permanent.add(modifier.id()); }
    public void m_22130_(AttributeModifier modifier) { removeModifier(modifier.id()); }
    public void removeModifier(UUID id) { modifiers.remove(id); permanent.remove(id); }

    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADDITION) value += m.amount();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + m.amount();
        return attribute.sanitize(result);
    }

    public java.util.List<AttributeModifier> permanentModifiers() { return permanent.stream().map(modifiers::get).toList(); }
    /** replaceFrom: the base and modifiers of another instance, as the client takes them from the server. */
    public void replaceFrom(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
        permanent.clear();
        permanent.addAll(other.permanent);
    }
}
