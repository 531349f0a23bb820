// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.effect;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Builds the effects the mod uses, some adding attribute modifiers and some ticking at an interval
 * halved per amplifier level. Unlike Minecraft, every color is 0, modifier UUIDs derive from
 * effect names rather than fixed strings, and wither hurts through the same source call as poison
 * rather than a wither source.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = plain("speed", MobEffectCategory.BENEFICIAL).m_19472_(Attributes.f_22279_, id("speed"), 0.2, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = plain("slowness", MobEffectCategory.HARMFUL).m_19472_(Attributes.f_22279_, id("slowness"), -0.15, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19600_ = plain("strength", MobEffectCategory.BENEFICIAL).m_19472_(Attributes.f_22281_, id("strength"), 3.0, Operation.ADDITION);
    public static final MobEffect f_19603_ = plain("jump_boost", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19604_ = plain("nausea", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19605_ = new Ticking("regeneration", MobEffectCategory.BENEFICIAL, 50) {
        @Override public void m_6742_(LivingEntity entity, int amplifier) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F); }
    };
    public static final MobEffect f_19606_ = plain("resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19607_ = plain("fire_resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19608_ = plain("water_breathing", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19609_ = plain("invisibility", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19610_ = plain("blindness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19611_ = plain("night_vision", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19613_ = plain("weakness", MobEffectCategory.HARMFUL).m_19472_(Attributes.f_22281_, id("weakness"), -4.0, Operation.ADDITION);
    public static final MobEffect f_19614_ = new Ticking("poison", MobEffectCategory.HARMFUL, 25) {
        @Override public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269264_(), 1.0F);
        }
    };
    public static final MobEffect f_19615_ = new Ticking("wither", MobEffectCategory.HARMFUL, 40) {
        @Override public void m_6742_(LivingEntity entity, int amplifier) { entity.m_6469_(entity.m_269291_().m_269264_(), 1.0F); }
    };

    private static MobEffect plain(String name, MobEffectCategory category) { return new MobEffect(category, 0, name); }

    private static String id(String name) { return UUID.nameUUIDFromBytes(("effect." + name).getBytes()).toString(); }

    private static class Ticking extends MobEffect {
        private final int interval;
        Ticking(String name, MobEffectCategory category, int interval) { super(category, 0, name); this.interval = interval; }
        @Override public boolean m_6584_(int duration, int amplifier) {
            int every = interval >> amplifier;
            return every <= 0 || duration % every == 0;
        }
    }
}
