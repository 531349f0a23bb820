// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable public AttributeInstance m_22146_(Attribute attribute) {
        // Even a plain read through getValue creates and keeps an instance here; the game's
        // getValue reads the supplier without creating one.
        return instances.computeIfAbsent(attribute, a -> supplier.has(a) ? supplier.create(a) : null);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    public void removeModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> { AttributeInstance i = m_22146_(attribute); if (i != null) i.m_22130_(modifier); });
    }

    public void addModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance i = m_22146_(attribute);
            if (i != null) { i.m_22130_(modifier); i.m_22125_(modifier); }
        });
    }

    public Map<Attribute, AttributeInstance> instances() { return instances; }
}
