/*
 * A Quincy sword item with an inactive and an active form, told apart by which registered item a
 * stack is. Using it, or using it on a block, swaps an inactive seele in the inventory for an
 * active one at a cost of 70 energy. Using an active one on a block instead spawns an
 * EntitySeelePlaced at the clicked spot and removes one active seele from the inventory. Each hit
 * stores a computed bonus in the stack's tag, which getAttributeModifiers then adds as main-hand
 * attack damage. The block helpers follow the usual block-item placement checks, with getBlock
 * choosing the block from isActive.
 */
package talvetec.bleachreborn.items.quincy;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.entities.other.EntitySeeleSprenger;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachWeaponItem;
import talvetec.bleachreborn.renderer.item.SeeleScheniederRenderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class BaseSeeleschneider extends BleachWeaponItem {
    /**
     * A fixed id, so the main-hand bonus built in getAttributeModifiers is the same modifier on
     * every call.
     */
    private static final UUID BLEACH_MODIFIER = UUID.fromString("eef15354-6cba-46c8-9235-851a134b173f");

    /**
     * Picks the block getBlock returns: the seeleschneider block when true, air when false.
     */
    boolean isActive;

    /**
     * Passes the attack damage as given, with 0 for the parent's fourth argument.
     */
    public BaseSeeleschneider(Tier tier, int attackDamage, float attackSpeed, Properties properties, boolean isActive) {
        super(tier, attackDamage, attackSpeed, 0, properties);
        this.isActive = isActive;
    }
    
    /**
     * Adds the tier's attack damage bonus to attackDamage, and the int cast drops any fraction, so
     * a bonus of 2.5 adds 2.
     */
    public BaseSeeleschneider(Tier tier, int attackDamage, float attackSpeed, boolean isActive) {
        super(tier, attackDamage + (int) tier.m_6631_(), attackSpeed);
        this.isActive = isActive;
    }

    /**
     * Resolves the item through a default stack of the registered active or inactive seele.
     */
    public static Item getSeeleItem(boolean active) {
    	return getSeeleStack(active).m_41720_();
    }
    
    /**
     * Builds a new default stack on each call.
     */
    public static ItemStack getSeeleStack(boolean active) {
    	if (active) {
    		return ModItems.SEELE_ACTIVE.get().m_7968_();
    	} else {
    		return ModItems.SEELE.get().m_7968_();
    	}
    }
    
    /**
     * Active means the stack is the registered active seele item; this item's own isActive field
     * is not consulted.
     */
    public boolean isActive(ItemStack itemStack) {
		return itemStack.m_150930_(getSeeleItem(true));
	}
    
    @Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
    	ItemStack inHand = pPlayer.m_21120_(pUsedHand);
    	// When the hand does not hold an inactive seele, the first inactive seele in the main
    	// inventory list is activated instead, and the scan stops at that slot.
    	if (!inHand.m_150930_(getSeeleItem(false))) {
    		for (int i = 0; i < pPlayer.m_150109_().f_35974_.size(); i++) {
    			ItemStack itemStack = pPlayer.m_150109_().m_8020_(i);
    			if (itemStack.m_150930_(getSeeleItem(false))) {
    				seeleActivate(i,pPlayer, pUsedHand);
    				break;
    			}
    		}
    	} else {
    		// The held stack's slot: the selected hotbar slot, or 40 for the off hand.
    		seeleActivate(pUsedHand == InteractionHand.MAIN_HAND ? pPlayer.m_150109_().f_35977_ : 40, pPlayer, pUsedHand);
    	}
    	
    	// Runs whether or not a slot was swapped.
    	pPlayer.m_150109_().m_6596_();
    
    	return super.m_7203_(pLevel, pPlayer, pUsedHand);
	}

	/**
	 * Replaces the stack at index with a fresh active seele when the player passes the check, and
	 * does nothing if the player has no Bleach capability. The index must be a slot the
	 * inventory's setItem accepts, such as a main list index or 40 for the off hand.
	 */
	private void seeleActivate(int index, Player pPlayer, InteractionHand pUsedHand) {
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			// Energy is the fraction of the cap, so 70 / cap is exactly the 70 energy consumed. A
			// cap of 0 gives an infinite threshold, so only the creative-mode branch passes, and that
			// branch skips the faction check.
			if ((props.getCurrentEnergy() >= 70.0F / props.getCurrentCap() && props.isFaction(BleachFaction.QUINCY)) || pPlayer.m_7500_()) {
				props.consumeEnergy(70);
				// The slot's stack is replaced outright by one active seele, not merged with it.
				pPlayer.m_150109_().m_6836_(index, getSeeleStack(true));
			}
		});
    }

	/**
	 * place runs first, so an active seele spawns its entity before the other branches are tried.
	 * An inactive seele in hand always gets CONSUME after the activation attempt, because place
	 * has already returned FAIL for it.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext pContext) {
		InteractionResult result = place(pContext);
		ItemStack itemStack = pContext.m_43722_();
		if (pContext.m_43723_() != null &&
			itemStack.m_150930_(getSeeleItem(false))) {
			seeleActivate(pContext.m_43724_() == InteractionHand.MAIN_HAND ? pContext.m_43723_().m_150109_().f_35977_ : 40, pContext.m_43723_(), pContext.m_43724_());
			return InteractionResult.CONSUME;
		} else if (!result.equals(InteractionResult.SUCCESS) && m_41472_()) {
			InteractionResult useResult = m_7203_(pContext.m_43725_(), pContext.m_43723_(), pContext.m_43724_()).m_19089_();
			return useResult == InteractionResult.CONSUME ? InteractionResult.CONSUME_PARTIAL : useResult;
		} else {
			return result;
		}
	}

	/**
	 * Runs the block-item checks on a BlockPlaceContext, but once they pass it places no block: it
	 * spawns the entity and takes one active seele from the inventory.
	 */
	public InteractionResult place(UseOnContext useOnContext) {
		BlockPlaceContext pContext = new BlockPlaceContext(useOnContext);
		// Fails when the block is not enabled by the level's feature flags, or when the context
		// reports that the position cannot be replaced.
		if (!this.getBlock().m_245993_(pContext.m_43725_().m_246046_())) {
	         return InteractionResult.FAIL;
	      } else if (!pContext.m_7059_()) {
	         return InteractionResult.FAIL;
	      } else {
	         BlockPlaceContext updatedContext = this.updatePlacementContext(pContext);
	         ItemStack inHand = updatedContext.m_43722_();
	         if (updatedContext == null) {
	            return InteractionResult.FAIL;
	         } else {
	            // A null here means the block gave no placement state or canPlace rejected it.
	            BlockState state = this.getPlacementState(updatedContext);
	            if (state == null) {
	               return InteractionResult.FAIL;
	            } else {
		            // An inactive seele stops here, so only the active form spawns an entity or
		            // changes the inventory.
		            if (inHand.m_150930_(getSeeleItem(false))) {
		            	return InteractionResult.FAIL;
		            } 
		            
		            BlockPos blockpos = updatedContext.m_8083_();
		            Level level = updatedContext.m_43725_();
		            Player player = updatedContext.m_43723_();
		            level.m_45976_(EntitySeelePlaced.class, player.m_20191_().m_82400_(16.0D));
		            level.m_45976_(EntitySeeleSprenger.class, player.m_20191_().m_82400_(16.0D));
		            // The entity is positioned at the clicked location. It is only added to the
		            // level on the server side.
		            EntitySeelePlaced placed = EntitySeelePlaced.spawn(player, level);
		            placed.m_146884_(useOnContext.m_43720_());
		            if (!level.m_5776_()) {
		            	level.m_7967_(placed);
		            }
		            
		            if (player != null) {
		            	Inventory inventory = player.m_150109_();
		            	// Only active seeles in the main inventory list are counted, so one held in
		            	// the off hand is not.
		            	int seeleCount = 0;
			            for (int i = 0; i < inventory.f_35974_.size(); i++) {
			            	ItemStack item = inventory.m_8020_(i);
			            	if (item.m_150930_(ModItems.SEELE_ACTIVE.get())) {
			            		seeleCount++;
			            	}
			            }
			            // With more than one active seele, another one is taken from the inventory instead of the held one
			            for (ItemStack itemStack : player.m_150109_().f_35974_) {
							if (itemStack.m_150930_(ModItems.SEELE_ACTIVE.get()) && itemStack != inHand && seeleCount > 1) {
								player.m_150109_().m_36057_(itemStack);
								player.m_150109_().m_6596_();
								break;
							}
						}
			            // With at most one active seele there, the held stack itself shrinks by one.
			            if (seeleCount <= 1) {
			            	inHand.m_41774_(1);
			            }
		            }

		            // Gives SUCCESS on the client and CONSUME on the server.
		            return InteractionResult.m_19078_(level.f_46443_);
	            }
         	}
      	}
   }

   /**
    * Reads the placement sound from the state's sound type at that position.
    */
   protected SoundEvent getPlaceSound(BlockState pState, Level pLevel, BlockPos pPos, Player pEntity) {
      return pState.getSoundType(pLevel, pPos, pEntity).m_56777_();
   }

    /**
     * Returns the context unchanged; place treats a null result as a failed placement.
     */
    @Nullable
	public BlockPlaceContext updatePlacementContext(BlockPlaceContext pContext) {
	      return pContext;
	}
	
	/**
	 * The same merge as the static overload, with its arguments reordered.
	 */
	protected boolean updateCustomBlockEntityTag(BlockPos pPos, Level pLevel, @Nullable Player pPlayer, ItemStack pStack, BlockState pState) {
	    return updateCustomBlockEntityTag(pLevel, pPlayer, pPos, pStack);
    }

	/**
	 * This merges the stack's BlockEntityTag into the block entity at pPos. It returns false when
	 * there is no server, tag or block entity, or when the block entity's data may only be set by
	 * an operator and the player is not one. It returns true only when the merge changed the data.
	 */
	public static boolean updateCustomBlockEntityTag(Level pLevel, @Nullable Player pPlayer, BlockPos pPos, ItemStack pStack) {
	    MinecraftServer server = pLevel.m_7654_();
	    if (server == null) {
	        return false;
	    } else {
	       CompoundTag stackData = getBlockEntityData(pStack);
	       if (stackData != null) {
	          BlockEntity blockentity = pLevel.m_7702_(pPos);
	          if (blockentity != null) {
	             // The operator check is skipped on a client-side level.
	             if (!pLevel.f_46443_ && blockentity.m_6326_() && (pPlayer == null || !pPlayer.m_36337_())) {
	                return false;
	             }
	
	             CompoundTag blockEntityData = blockentity.m_187482_();
	             // The copy is taken before the merge so the comparison can tell whether the stack
	             // data changed anything.
	             CompoundTag dataBefore = blockEntityData.m_6426_();
	             blockEntityData.m_128391_(stackData);
	             if (!blockEntityData.equals(dataBefore)) {
	                // Loads the merged data back into the block entity and marks it changed.
	                blockentity.m_142466_(blockEntityData);
	                blockentity.m_6596_();
	                return true;
	             }
	          }
	       }
	
	       return false;
	    }
	}
	
	/**
	 * Reads the "BlockEntityTag" compound inside the stack's tag, or null when there is none.
	 */
	@Nullable
	public static CompoundTag getBlockEntityData(ItemStack pStack) {
		return pStack.m_41737_("BlockEntityTag");
	}
	
	@Nullable
	protected BlockState getPlacementState(BlockPlaceContext pContext) {
		BlockState state = this.getBlock().m_5573_(pContext);
		return state != null && this.canPlace(pContext, state) ? state : null;
	}

	/**
	 * Applies values from the stack's "BlockStateTag" to pState, one property per key. Keys that
	 * name no property of the block are skipped, and so are values the property cannot parse. The
	 * block at pPos is rewritten only when at least one value changed the state.
	 */
	private BlockState updateBlockStateFromTag(BlockPos pPos, Level pLevel, ItemStack pStack, BlockState pState) {
	    BlockState blockstate = pState;
	    CompoundTag stackTag = pStack.m_41783_();
	    if (stackTag != null) {
	       CompoundTag stateTag = stackTag.m_128469_("BlockStateTag");
	       StateDefinition<Block, BlockState> statedefinition = pState.m_60734_().m_49965_();
	
	       for(String propertyName : stateTag.m_128431_()) {
	          Property<?> property = statedefinition.m_61081_(propertyName);
	          if (property != null) {
	             String value = stateTag.m_128423_(propertyName).m_7916_();
	             blockstate = updateState(blockstate, property, value);
	          }
	       }
	    }
	
	    if (blockstate != pState) {
	       pLevel.m_7731_(pPos, blockstate, 2);
	    }
	
	    return blockstate;
	}

	/**
	 * Parses the text into the property's value type and returns pState unchanged when parsing
	 * yields nothing; for example, a boolean property given "true" is set, while "yes" leaves it
	 * as it was.
	 */
	private static <T extends Comparable<T>> BlockState updateState(BlockState pState, Property<T> pProperty, String pValueIdentifier) {
	    return pProperty.m_6215_(pValueIdentifier).map((value) -> {
	       return pState.m_61124_(pProperty, value);
	    }).orElse(pState);
	}

	/**
	 * Without a player the collision check uses the empty collision context. Because mustSurvive
	 * returns true, the state must also be able to survive at the clicked position.
	 */
	protected boolean canPlace(BlockPlaceContext pContext, BlockState pState) {
	    Player player = pContext.m_43723_();
	    CollisionContext collisioncontext = player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player);
	    return (!this.mustSurvive() || pState.m_60710_(pContext.m_43725_(), pContext.m_8083_())) && pContext.m_43725_().m_45752_(pState, pContext.m_8083_(), collisioncontext);
	}
	
	protected boolean mustSurvive() {
		return true;
	}
	
	/**
	 * Sets the state at the clicked position and reports whether the level accepted it.
	 */
	protected boolean placeBlock(BlockPlaceContext pContext, BlockState pState) {
		return pContext.m_43725_().m_7731_(pContext.m_8083_(), pState, 11);
	}
	
	/**
	 * Looks the raw block up through the block registry's delegate; the inactive form yields air,
	 * not null.
	 */
	public Block getBlock() {
		return this.getBlockRaw() == null ? null : ForgeRegistries.BLOCKS.getDelegateOrThrow(this.getBlockRaw()).get();
	}
	
	private Block getBlockRaw() {
		return this.isActive ? ModBlocks.SEELESCHNEIDER_BLOCK.get() : Blocks.f_50016_;
	}

    /**
     * The equipment boosts and damageBoost are recomputed on each hit and written to fields of
     * this item, which every stack of it shares, while the weather and light boosts are summed as
     * they stand.
     */
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        Player player = (Player) attacker;
        sandalboost = shoeEquipmentBoost(player, 1.0F, true);
        pantboost = pantsEquipmentBoost(player, 2.0F, -1.0F);
        robeboost = robeEquipmentBoost(player, 3.0F, -2.0F);
        damageBoost = damageBoostRequire(player, target, 2.0F, 0.0F);
        // For example, a damage boost of 2, equipment boosts of 1, 2 and 3 and the rest at 0 give
        // 8.
        float calcDamage = damageBoost + sandalboost + pantboost + robeboost + coldboost + waterboost + rainboost + lightboost;
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            // The bonus is kept in this stack's tag. It changes only for a positive total from a
            // Quincy attacker that does not exceed the target's health. Otherwise the previous
            // value stays.
            if (calcDamage > 0 && props.isFaction(BleachFaction.QUINCY) && calcDamage <= target.m_21223_()) {
                itemStack.m_41784_().m_128350_("bleachDamage", calcDamage);
            }
        });
        // Damage uses the stored bonus, so a hit that did not update it still applies the last
        // stored value, or 0 for a stack with none.
        hurtSpecial(itemStack, target, attacker, itemStack.m_41784_().m_128457_("bleachDamage"));
        return super.m_7579_(itemStack, target, attacker);
    }
    
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
       ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
       builder.putAll(super.getAttributeModifiers(slot, stack));

       if (slot.equals(EquipmentSlot.MAINHAND)) {
           // The modifier uses the stack's stored bonus, so it reflects this stack's last
           // qualifying hit. It is added only for the main hand, on top of the parent's modifiers.
           builder.put(Attributes.f_22281_, new AttributeModifier(BLEACH_MODIFIER, "Bleach modifier", stack.m_41782_() ? stack.m_41783_().m_128457_("bleachDamage") : 0, AttributeModifier.Operation.ADDITION));
       }

       return builder.build();
    }
    
    /**
     * Supplies the shared SeeleScheniederRenderer instance to draw this item on the client.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return SeeleScheniederRenderer.INSTANCE;
            }
        });
    }
}
