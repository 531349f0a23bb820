/*
 * Defines a hollow mob tied to a block state, which it keeps as an NBT compound in synced entity
 * data and saves under OreTags. setTexture picks one of three hollow ore blocks, and getDrop turns
 * the stored block into an item. onDeath awards element points and then spawns that item as a drop
 * whose maximum count depends on the block. The block defaults to Blocks.f_50069_ until it is set
 * or loaded.
 */
package talvetec.bleachreborn.entities.hollow;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EntityHollowOre extends BaseHollowMob {

    Item drop;

    private BlockState blockState;

    /**
     * Holds the block state as a compound in synced data so every side sees the same block;
     * setBlockState and getBlockState convert through NbtUtils.
     */
    private static final EntityDataAccessor<CompoundTag> TAGS = SynchedEntityData.m_135353_(EntityHollowSpider.class, EntityDataSerializers.f_135042_);


    /**
     * Upper bound for the drop count; getDrop rewrites it on every non-null call, to 2 for the
     * hollow ores and to 1 for any other block.
     */
    private int maxDropAmount = 2;

    public EntityHollowOre(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowOre spawn(Level level) {
        EntityHollowOre ore = new EntityHollowOre(ModEntities.HOLLOW_ORE.get(), level);
        // Uses the same default state that m_8097_ defines, so both paths agree before setTexture
        // or loading changes it.
        ore.setBlockState(Blocks.f_50069_.m_49966_());
        return ore;
    }

    public static EntityHollowOre spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowOre ore = spawn(level);
        ore.setSpawnFromBait(spawnFromBait);
        return ore;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The range is 12 plus the square of the target's m_20205_, so a target whose m_20205_ is
        // 0.6 gives 12.36.
        f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0F, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return EntityHollowOre.this.getReachDistance() + (double)(entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    @Override
    public int getReachDistance() {
        return 12;
    }

    public static AttributeSupplier.Builder createAttributes() {
        double health = 150d;
        double attackDamage = 16d;
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22279_, 0.23000000417232513D)
                .m_22268_(Attributes.f_22281_, attackDamage)
                .m_22268_(Attributes.f_22277_, 50d);
    }

    @Override
    public void onDeath(DamageSource damageSource) {
        super.onDeath(damageSource);

        deathAddPoints(damageSource, ServerUtilities.intMapPoints(BleachPointType.EARTH, 2, BleachPointType.ICE, 2,
                  BleachPointType.FLAME, 1), 8);


        // Java evaluates the ItemStack arguments left to right, so getDrop updates maxDropAmount
        // before the count is drawn between 1 and it; reversing them would use the bound from an
        // earlier call.
        ItemEntity drop = new ItemEntity(EntityType.f_20461_, this.m_9236_());
        drop.m_32045_(new ItemStack(getDrop(getBlockState()), this.f_19796_.m_216332_(1, maxDropAmount)));
        drop.m_146884_(this.m_20183_().m_252807_());
        this.m_9236_().m_7967_(drop);
    }

    public void setBlockState(BlockState blockState) {
        this.f_19804_.m_135381_(TAGS, NbtUtils.m_129202_(blockState));
    }

    public BlockState getBlockState() {
        // Decodes the synced compound through the level's block registry lookup, so it reflects
        // whatever was last set or loaded.
        return NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), this.f_19804_.m_135370_(TAGS));
    }

    private Item randomOre(Item rareItem, Item commonItem) {
        // m_188503_(50) == 1 picks the rare item with a 1 in 50 chance (2%), and otherwise the
        // common one.
        return this.f_19796_.m_188503_(50) == 1 ? rareItem : commonItem;
    }

    private ItemLike getDrop(BlockState blockState) {
        if (blockState == null) {
            // A null state returns the empty stack's item and leaves maxDropAmount as it was.
            return ItemStack.f_41583_.m_41720_();
        }

        // Reset before the checks, so each hollow ore allows up to 2 items even after an earlier
        // call lowered the bound to 1.
        maxDropAmount = 2;
        // Each hollow ore rarely drops itself and otherwise drops the matching Blocks item; the
        // checks run in this order and the first match wins.
        if (blockState.m_60713_(ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get())) {
            return randomOre(ModBlocks.HOLLOW_EMERALD_DEEPSLATE.get().m_5456_(), Blocks.f_152479_.m_5456_());
        } else if (blockState.m_60713_(ModBlocks.HOLLOW_EMERALD.get())) {
            return randomOre(ModBlocks.HOLLOW_EMERALD.get().m_5456_(), Blocks.f_50264_.m_5456_());
        } else if (blockState.m_60713_(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get())) {
            return randomOre(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE.get().m_5456_(), Blocks.f_152474_.m_5456_());
        } else if (blockState.m_60713_(ModBlocks.HOLLOW_DIAMOND.get())) {
            return randomOre(ModBlocks.HOLLOW_DIAMOND.get().m_5456_(), Blocks.f_50089_.m_5456_());
        } else if (blockState.m_60713_(ModBlocks.HOLLOW_GOLD_DEEPSLATE.get())) {
            return randomOre(ModBlocks.HOLLOW_GOLD_DEEPSLATE.get().m_5456_(), Blocks.f_152467_.m_5456_());
        } else if (blockState.m_60713_(ModBlocks.HOLLOW_GOLD.get())) {
            return randomOre(ModBlocks.HOLLOW_GOLD.get().m_5456_(), Blocks.f_49995_.m_5456_());
        }

        // any other block drops itself, at most once
        maxDropAmount = 1;
        return blockState.m_60734_().m_5456_();
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Saves the same compound that is synced; m_7378_ puts it back into TAGS, so the block
        // survives saving and loading.
        pCompound.m_128365_("OreTags", this.f_19804_.m_135370_(TAGS));
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A tag without OreTags gives an empty compound, which goes straight into the synced data.
        this.f_19804_.m_135381_(TAGS, pCompound.m_128469_("OreTags"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TAGS, NbtUtils.m_129202_(Blocks.f_50069_.m_49966_()));
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage of type f_268612_ is refused with false, as though none was dealt; all other
        // sources go to the base class.
        if (pSource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        } else {
            return super.m_6469_(pSource, pAmount);
        }
    }

    @Override
    public void setTexture(int tex) {
        super.setTexture(tex);
        // Textures 0, 1 and 2 map to hollow gold, emerald and diamond, and any other value keeps
        // the current block state.
        if (tex == 0) {
            setBlockState(ModBlocks.HOLLOW_GOLD.get().m_49966_());
        } else if (tex == 1) {
            setBlockState(ModBlocks.HOLLOW_EMERALD.get().m_49966_());
        } else if (tex == 2) {
            setBlockState(ModBlocks.HOLLOW_DIAMOND.get().m_49966_());
        }
    }
}
