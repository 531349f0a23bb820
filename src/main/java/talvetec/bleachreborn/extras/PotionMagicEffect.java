/*
 * Defines a mob effect whose behaviour is chosen by an integer id; the category constructor fixes
 * id 53, and the others take the id as an argument. On an effect tick, id 53 damages a player by
 * an amount from the BLEACH_PLAYER capability and id 54 deals 1 damage to any living entity. Both
 * apply only where m_5776_() of the entity's level is false. In m_19472_, ids 53 and 56 replace
 * the amount and operation for particular inputs before passing them to the superclass.
 */
package talvetec.bleachreborn.extras;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class PotionMagicEffect extends MobEffect {

    private final int textureIndex;
    private final int id;

    public PotionMagicEffect(MobEffectCategory category, int color) {
        super(category, color);
        this.textureIndex = 0;
        this.id = 53;
    }

    public PotionMagicEffect(int id, boolean isBadEffect, int liquidColorIn, int textureIndex) {
        // isBadEffect selects HARMFUL, otherwise NEUTRAL; any other category can only come through
        // the first constructor.
        super(isBadEffect? MobEffectCategory.HARMFUL:MobEffectCategory.NEUTRAL, liquidColorIn);
        this.textureIndex = textureIndex;
        this.id = id;
    }

    public PotionMagicEffect(int id, boolean isBadEffect, int liquidColorIn) {
        // Defaults textureIndex to 1.
        this(id, isBadEffect, liquidColorIn, 1);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.m_9236_().m_5776_()) {
            switch (this.id) {
                case 53: {
                    if (pLivingEntity instanceof Player player) {
                        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(exPlayer -> {
                            // Damage is getCurrentCap() / 100 + 3, so a value of 250 deals 5.5;
                            // when the capability is absent, ifPresent skips the damage.
                            pLivingEntity.m_6469_(pLivingEntity.m_9236_().m_269111_().m_269264_(),
                                    (float) (exPlayer.getCurrentCap() / 100D + 3D));
                        });
                    }
                    break;
                }
                case 54: {
                    pLivingEntity.m_6469_(pLivingEntity.m_9236_().m_269111_().m_269264_(), 1.0F);
                    break;
                }
            }
        }
        // The superclass call runs for every id, after any damage above.
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public MobEffect m_19472_(Attribute pAttribute, String pUuid, double pAmount, AttributeModifier.Operation pOperation) {

        switch (this.id) {
            case 53: {
                // Id 53 changes only the modifier whose pUuid equals this string, to 0.5 with
                // MULTIPLY_BASE; other UUIDs keep the amount and operation passed in.
                if ("91AEAA56-376B-4498-935B-2F7F68070635".equals(pUuid)) {
                    pAmount = 0.5;
                    pOperation = AttributeModifier.Operation.MULTIPLY_BASE;
                }
                break;
            }
            case 56: {
                // For id 56, any modifier on Attributes.f_22284_ becomes 2.0 with MULTIPLY_BASE,
                // whatever amount was passed.
                if (pAttribute.equals(Attributes.f_22284_)) {
                    pAmount = 2.0D;
                    pOperation = AttributeModifier.Operation.MULTIPLY_BASE;
                }
                break;
            }
        }
        // Ids without a case, such as 54, forward their arguments unchanged.
        return super.m_19472_(pAttribute, pUuid, pAmount, pOperation);
    }

}
