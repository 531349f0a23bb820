/*
 * Defines a passive human-type mob that flees from a fixed list of hollow mob classes, follows
 * players holding the zanpakuto item, and breaks up into reiatsu when a player uses a
 * BleachShinigamiItem on it. In m_6667_ it looks at the damage source. A hollow-faction player
 * source earns spirit XP, and a BaseHollowMob source makes it call spawnHollows at its own
 * position, passing that hollow along. In m_6518_ it picks a random texture index below MAX_TEX
 * before the parent setup runs. One static Random, shared by all instances, supplies both the
 * hollow index and the texture index.
 */
package talvetec.bleachreborn.entities.other;

import java.util.Random;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.hollow.EntityFisher;
import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.entities.hollow.EntityHollowBlaze;
import talvetec.bleachreborn.entities.hollow.EntityHollowGolem;
import talvetec.bleachreborn.entities.hollow.EntityHollowOre;
import talvetec.bleachreborn.entities.hollow.EntityHollowSnake;
import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.entities.hollow.EntityHollowStalker;
import talvetec.bleachreborn.entities.hollow.EntityHollowWasp;
import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;
import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.human.BaseHumanMob;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachShinigamiItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class EntityWhole extends BaseHumanMob {
    /**
     * Shared by every instance and used for the hollow index and the texture pick. The reiatsu
     * count uses the entity's own random source f_19796_ instead.
     */
    private static Random rand = new Random();
    /**
     * Exclusive upper bound for the texture index picked in m_6518_, so indices run 0 through 8.
     * getMaxTex returns the same value.
     */
    protected static int MAX_TEX = 9;
    public EntityWhole(EntityType<? extends BleachBaseMonster> type, Level levelIn) {
        super(type, levelIn);
    }

    /**
     * Registers goals on f_21345_. A lower priority number takes precedence, so avoiding a hollow
     * (1) wins over panic (2), tempting (3), looking around (4 to 6) and strolling (7).
     */
    protected void m_8099_()
    {
        // The same value goes to both the walk and the sprint argument of every AvoidEntityGoal,
        // so fleeing speed does not change with how close the hollow is.
        double walkSprint = 0.45F;
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Each hollow class needs its own goal, all at priority 1 with a 6-block detection range.
        // A hollow class not listed here is not avoided.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowBat.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowBlaze.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowSpider.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowGolem.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowSnake.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowWasp.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowStalker.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowWolf.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityHollowOre.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityFisher.class, 6.0F, walkSprint, walkSprint));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, EntityMenosGrande.class, 6.0F, walkSprint, walkSprint));

        this.f_21345_.m_25352_(2, new PanicGoal(this, 0.5D));
        // Only ModItems.ZANPAKUTO tempts this mob. The false flag keeps it from being scared off
        // by the tempting player's movement.
        this.f_21345_.m_25352_(3, new TemptGoal(this, 0.4F, Ingredient.m_43929_(new ItemLike[]{ModItems.ZANPAKUTO.get()}), false));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.38F));

    }

    protected boolean isAIEnabled()
    {
        return true;
    }

    /**
     * Starts from the base Mob attribute set and overrides two attributes, to 40.0 and 2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 2);

    }

    /**
     * When the held stack's item is any BleachShinigamiItem, the mob drops 4 to 6 reiatsu (4 +
     * nextInt(3), so a roll of 2 gives 6), plays a sound and removes itself. The parent
     * interaction still runs afterwards in every case.
     */
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if(itemstack != null && (itemstack.m_41720_() instanceof BleachShinigamiItem)) {
            int reiatsuAmount = 4 + f_19796_.m_188503_(3);
            this.m_5552_(new ItemStack(ModItems.REIATSU.get(), reiatsuAmount), 0f);
            this.m_5496_(SoundEvents.f_11852_, 1.0f, 1.0f);
            this.m_146870_();
        }
        return super.m_6071_(pPlayer, pHand);
    }


    protected SoundEvent m_7515_()
    {
        return SoundEvents.f_11899_;
    }

    protected SoundEvent getHurtSound()
    {
        return SoundEvents.f_11899_;
    }

    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_11852_;
    }

    /**
     * Returns a fixed packed value whatever par1 is, as getBrightness below does with 1.0F.
     */
    public int getBrightnessForRender(float par1)
    {
        return 15728880;
    }

    public float getBrightness(float par1)
    {
        return 1.0F;
    }

    public void initCreature()
    {
    }

    /**
     * The hollow index (0 to 11) is drawn on every call, even when no hollow ends up being
     * spawned. The player branch and the hollow branch are independent, and the parent call always
     * runs last.
     */
    public void m_6667_(DamageSource damageSource) {
        Level level = this.m_9236_();
        int randomHollow = rand.nextInt(12);
        if(damageSource.m_7639_() instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // Only a hollow-faction player gains the 5 SXP. Other factions gain nothing.
                if(props.getFaction() == BleachFaction.HOLLOW.getId()) {
                    props.addSXP(5.0F);
                }
            });
        }
        // This branch runs only when the damage source is a BaseHollowMob. spawnHollows gets the
        // random index, the current x, y and z, two 0.0F values and the attacking hollow.
        if(damageSource.m_7639_() instanceof BaseHollowMob) {
            Entity excludedHollow = damageSource.m_7639_();
            this.spawnHollows(level, randomHollow, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F, excludedHollow);
        }
        super.m_6667_(damageSource);
    }

    public int getMaxTex() {
        return MAX_TEX;
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The two-argument nextInt returns 0 through MAX_TEX - 1, here 0 to 8. The texture is set
        // before the parent runs, whatever the spawn reason.
        this.setTexture(rand.nextInt(0, MAX_TEX));

        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
}
