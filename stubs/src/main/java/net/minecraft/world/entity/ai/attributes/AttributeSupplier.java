// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> instances;

    AttributeSupplier(Map<Attribute, Double> instances) { this.instances = Map.copyOf(instances); }

    public boolean has(Attribute attribute) { return instances.containsKey(attribute); }

    AttributeInstance create(Attribute attribute) {
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.m_22100_(instances.get(attribute));
        return instance;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder add(Attribute attribute) { values.put(attribute, attribute.defaultValue()); return this; }
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        /**
         * Copies the values and leaves the builder open, so later calls do not throw; the game's
         * builder refuses changes after building.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
