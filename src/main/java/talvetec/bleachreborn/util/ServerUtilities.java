package talvetec.bleachreborn.util;

import java.util.HashMap;
import java.util.Map;

import talvetec.bleachreborn.bleach.types.BleachPointType;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ServerUtilities {

    /**
     * Sets the attribute's base value, doing nothing when the entity lacks the attribute. A new
     * max health is filled at once.
     */
    public static void setAttributeNull(LivingEntity entity, Attribute attribute, double value) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
            if (attribute == Attributes.f_22276_) {
                entity.m_21153_(entity.m_21233_());
            }
        }
    }

    /**
     * Spawn stats by difficulty: health and attack damage on Peaceful, Easy and Normal, hardHealth
     * and hardAttack on Hard.
     */
    public static void setAttributesDiff(LivingEntity entity, Difficulty difficulty, double health, double attack, double hardHealth, double hardAttack) {
        boolean hard = difficulty == Difficulty.HARD;
        setAttributeNull(entity, Attributes.f_22281_, hard ? hardAttack : attack);
        setAttributeNull(entity, Attributes.f_22276_, hard ? hardHealth : health);
    }

    /** Points per BleachPointType id, for BaseHollowMob.deathAddPoints. */
    public static Map<Integer, Integer> intMapPoints(BleachPointType type1, int points1, BleachPointType type2, int points2, BleachPointType type3, int points3) {
        Map<Integer, Integer> map = new HashMap<>();
        map.merge(type1.getId(), points1, Integer::sum);
        map.merge(type2.getId(), points2, Integer::sum);
        map.merge(type3.getId(), points3, Integer::sum);
        return map;
    }
}
