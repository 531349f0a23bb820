/*
 * Defines an arrow-based projectile that carries a BlockState, defaulting to the default state of
 * Blocks.f_50493_ when built with only a type and level. On an entity hit it deals speed-scaled
 * damage with arrow-style side effects. Then, for a player owner, it reassigns the equipment boost
 * fields and adds spirit damage taken from the owner's capability values. On a block hit whose
 * state matches its own, it sets one of three blocks at its position and removes itself.
 * onUpdateBlock holds it just ahead of its owner while the owner holds SHIKAI_EARTH and the
 * hasBlock flag is set. Block state and optional block data persist through NBT, and m_6901_
 * counts life ticks.
 */
package talvetec.bleachreborn.entities.projectile;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.BleachBaseMob;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EntityBlock extends BaseArrow {
    private BlockState blockState;
    @Nullable
    public CompoundTag blockData;
    /**
     * Synced start position, defaulting to BlockPos.f_121853_ in m_8097_ and read by getStartPos.
     */
    protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData.m_135353_(EntityBlock.class, EntityDataSerializers.f_135038_);
    public static final EntityDataAccessor<String> STRING = SynchedEntityData.m_135353_(EntityBlock.class, EntityDataSerializers.f_135030_);

    public EntityBlock(EntityType<? extends BaseArrow> type, Level worldIn)
    {
        super(type, worldIn);
        // blockState is always null at this point, so this constructor always starts from the
        // default dirt-like state. m_7378_ or setBlockState can replace it later.
        if(blockState == null) {
            blockState = Blocks.f_50493_.m_49966_();
        }
    }

    public EntityBlock(EntityType<? extends BaseArrow> type, double x, double y, double z, Level worldIn, BlockState blockState)
    {
        super(type, x, y, z, worldIn);
        this.blockState = blockState;
    }

    public EntityBlock(EntityType<? extends BaseArrow> type, LivingEntity shooter, Level worldIn, BlockState blockState)
    {
        super(type, shooter, worldIn);
        this.blockState = blockState;
    }

    public static EntityBlock spawn(LivingEntity shooter, Level world, BlockState blockState) {
        return new EntityBlock(ModEntities.BLOCK.get(), shooter, world, blockState);
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public boolean isDirt()
    {
        return false;
    }

    public BlockPos getStartPos()
    {
        return this.f_19804_.m_135370_(DATA_START_POS);
    }


    /**
     * Runs the parent update first, then onUpdate(true), on every call.
     */
    public void m_8119_()
    {
        super.m_8119_();
        this.onUpdate(true);
    }

    protected void m_5790_(EntityHitResult pResult){
        this.bleachHitEntity(pResult);
    }

    protected void bleachHitEntity(EntityHitResult pResult)
    {
        Entity entity = pResult.m_82443_();
        Entity owner = this.m_19749_();
        float speed = (float)this.m_20184_().m_82553_();
        // Speed times base damage is clamped to 0 through 2147483647 before conversion to int, so
        // it cannot overflow. For example, speed 1.5 and base damage 2.0 give 3.0, which becomes
        // 3.
        int damage = Mth.m_14165_(Mth.m_14008_((speed * this.getBaseDamage()), 0.0D, 2.147483647E9D));
        DamageSource source = this.m_269291_().m_269264_();
        // When the hurt call succeeds on an entity of this one EntityType, the return below leaves
        // the whole method. Knockback, enchantment effects and the spirit damage are then all
        // skipped.
        boolean isExcluded = entity.m_6095_() == EntityType.f_20566_;
        // This value is read before the hurt attempt and written back below if the hit is
        // refused.
        int fireTicks = entity.m_20094_();
        if(entity.m_6469_(source, damage)) {
            if(isExcluded) {
                return;
            }

            if(entity instanceof LivingEntity living) {


                // The counter on the target goes up only on the server and only when the
                // projectile has no pierce level.
                if (!this.m_9236_().f_46443_ && this.getPierceLevel() <= 0) {
                    living.m_21317_(living.m_21234_() + 1);
                }

                if (this.getKnockback() > 0) {
                    // Knockback is horizontal. Y is zeroed from the motion and the result is
                    // normalized, then scaled by knockback × 0.6 × max(0, 1 - attribute).
                    // Knockback 2 against an attribute of 0.25 gives a push of 2 × 0.6 × 0.75 =
                    // 0.9, plus a fixed 0.1 upward.
                    double knockbackFactor = Math.max(0.0D, 1.0D - living.m_21133_(Attributes.f_22278_));
                    Vec3 knockbackVec = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(this.getKnockback() * 0.6D * knockbackFactor);
                    // Motion that is straight up or down leaves a zero vector, so no push is
                    // applied.
                    if (knockbackVec.m_82556_() > 0.0D) {
                        living.m_5997_(knockbackVec.f_82479_, 0.1D, knockbackVec.f_82481_);
                    }
                }

                if (!this.m_9236_().f_46443_ && owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(living, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, living);
                }

                this.doPostHurtEffects(living);
                // The event packet goes only to a server-player owner who hits a different player
                // while the projectile is not silent.
                if (owner != null && living != owner && living instanceof Player && owner instanceof ServerPlayer && !this.m_20067_()) {
                    ((ServerPlayer) owner).f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                }

            }
        } else {
            // When the hurt call is refused, the fire ticks read earlier are written back.
            entity.m_7311_(fireTicks);
        }

        // This part runs whether or not the first hurt call succeeded. A player owner's three
        // boost fields are reassigned from equipment checks with the -0.2, -0.4 and -0.8
        // arguments, and those fields feed totalDamage in bleachHitBleachEntity.
        if(pResult.m_82443_() != null) {
            if(this.m_19749_() instanceof Player player) {
                sandalboost = shoeEquipmentBoost(player, -0.2f, true);
                pantboost = pantsEquipmentBoost(player, -0.4f, true);
                robeboost = robeEquipmentBoost(player, -0.8f, true);

            }


            if(pResult.m_82443_() instanceof LivingEntity e)     {
                this.bleachHitBleachEntity(e);
            }
        }

    }

    /**
     * Nothing happens unless the owner is a player with the capability present. A spirit
     * BleachBaseMob takes damageboost 3 plus cap × energy / 10 + 10, subtracted straight from its
     * health. Any other living target takes cap × energy / 40 + 10 through a level damage source,
     * with no damageboost. For cap 20 and energy 50 that is 110 + 3 versus 35, before the
     * equipment boosts are added. XP is 5 or 3 times the player's XP rate.
     */
    protected void bleachHitBleachEntity(LivingEntity entity)
    {
        if(this.m_19749_() instanceof Player player) {


            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                float spirit = 0;
                float totalDamage = 0;


                if (entity instanceof BleachBaseMob bleachBaseMob && bleachBaseMob.isSpirit()) {
                    this.damageboost = 3.0F;
                    spirit = (float) ((props.getCurrentCap() * props.getCurrentEnergy()) / 10.0 + 10.0);
                    props.addSXP(5.0F * props.getXpRate());
                    totalDamage = this.damageboost + this.robeboost + this.sandalboost + this.pantboost + spirit;
                    // Health is set directly instead of going through a hurt call, so this damage
                    // is not reduced the way hurt-based damage can be.
                    entity.m_21153_(entity.m_21223_() - totalDamage);
                } else {
                    this.damageboost = 0.0F;
                    props.addSXP(3.0F * props.getXpRate());
                    spirit = (float) ((props.getCurrentCap() * props.getCurrentEnergy()) / 40.0 + 10.0);
                    totalDamage = this.damageboost + this.robeboost + this.sandalboost + this.pantboost + spirit;
                    entity.m_6469_(this.m_9236_().m_269111_().m_269264_(), totalDamage);
                }
            });
        }
    }

    /**
     * The parent handling always runs first. The projectile is removed only when the struck state
     * is the same BlockState instance it carries, and only three block types are set back at its
     * position.
     */
    protected void m_8060_(BlockHitResult ray)
    {
        super.m_8060_(ray);
        BlockState hitState = this.m_9236_().m_8055_(ray.m_82425_());

        if(hitState == blockState) {
            if(hitState.m_60734_().equals(Blocks.f_50440_))
                this.m_9236_().m_7731_(this.m_20183_(), Blocks.f_50440_.m_49966_(), 0);
            if(hitState.m_60734_().equals(Blocks.f_50493_))
                this.m_9236_().m_7731_(this.m_20183_(), Blocks.f_50493_.m_49966_(), 0);
            if(hitState.m_60734_().equals(Blocks.f_50069_))
                this.m_9236_().m_7731_(this.m_20183_(), Blocks.f_50069_.m_49966_(), 0);
            this.m_146870_();
        }
    }

    /**
     * Nothing happens while m_20068_() returns true. Otherwise the projectile is removed if the
     * owner is not a player, if the flag is unset, or if the owner holds another item, which also
     * clears the flag.
     */
    public void onUpdateBlock() {


        if(!this.m_20068_()) {
            if(this.m_19749_() != null && this.m_19749_() instanceof Player player) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    if(player.m_21205_() != null && player.m_21205_().m_41720_().equals(ModItems.SHIKAI_EARTH.get())) {
                        if(props.getHasBlock()) {
                            // The +1 is added on the world z axis, not along the look direction. A
                            // look vector of (1, 0, 0) becomes an offset of (1, 0, 1) from the
                            // owner's position.
                            Vec3 look = player.m_20156_().m_82520_(0, 0, 1);
                            this.m_6034_(this.m_19749_().m_20185_() + look.f_82479_, this.m_19749_().m_20186_() + look.f_82480_, this.m_19749_().m_20189_() + look.f_82481_);
                        }
                        else this.m_146870_();
                    } else {
                        props.setHasBlock(false);
                        this.m_146870_();
                    }
                });
            } else this.m_146870_();
        }


    }




    protected void m_8097_()
    {
        super.m_8097_();
        // Default values for the synced entries: a fixed label string and the BlockPos.f_121853_
        // position.
        this.f_19804_.m_135372_(STRING, "blockname");
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The block state is always written. TileEntityData is written only when blockData is
        // non-null.
        pCompound.m_128365_("BlockState", NbtUtils.m_129202_(this.blockState));
        if (this.blockData != null) {
            pCompound.m_128365_("TileEntityData", this.blockData);
        }

    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The block state is resolved through the level's block registry lookup. Tag type 10 is an
        // NBT compound, so blockData is loaded only when a compound is stored under that key, and
        // otherwise keeps its current value.
        this.blockState = NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), pCompound.m_128469_("BlockState"));
        if (pCompound.m_128425_("TileEntityData", 10)) {
            this.blockData = pCompound.m_128469_("TileEntityData");
        }

    }

    /**
     * An empty stack, so picking the projectile up yields no item.
     */
    protected ItemStack m_7941_()
    {
        return ItemStack.f_41583_;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    /**
     * Each call adds one to life, and the projectile removes itself once life reaches 600.
     */
    protected void m_6901_()
    {
        this.life++;

        if (this.life >= 600)
        {
            this.m_146870_();
        }
    }

 }
