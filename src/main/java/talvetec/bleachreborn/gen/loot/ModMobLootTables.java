/*
 * Builds the mob drops for the mod's entities as loot tables. The known-type method lists every
 * entity registered in ModEntities.ENTITY_TYPES, and m_246942_ gives each type it names a table
 * through m_245309_. Four pool builders are made first and reused: a REIATSU pool and three music
 * record pools that several mobs share. Most tables start with the REIATSU pool and add pools for
 * that mob, whose entries are gated by a killed-by-player condition joined through m_285747_ with
 * a looting-scaled random chance. Each pool in a table is rolled separately.
 */
package talvetec.bleachreborn.gen.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModMobLootTables extends EntityLootSubProvider {
    public ModMobLootTables() {
        super(FeatureFlags.f_244280_.m_247355_());	// FeatureFlagSet
    }

    /**
     * Every entry of ModEntities.ENTITY_TYPES is reported as known, including DECOY, whose table
     * is empty.
     */
    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        List<EntityType<?>> entities = new ArrayList<EntityType<?>>();
        for (RegistryObject<EntityType<?>> entity : ModEntities.ENTITY_TYPES.getEntries()) {
            // get() resolves the registry object, so this only works once the entries have been
            // registered.
            entities.add(entity.get());
        }

        // The list is rebuilt on each call, so the stream reflects the registry at that moment.
        return entities.stream();
    }

    /**
     * Makes the shared pools first, then registers one table per entity. A change to a shared
     * builder reaches every table that adds it.
     */
    @Override
    public void m_246942_() {
        // Only the item of this stack, read through m_41720_, feeds the shared REIATSU pool.
        ItemStack reiItem = ModItems.REIATSU.get().m_7968_();
        CompoundTag tag = new CompoundTag();
        
        // Shared REIATSU pool. The UniformGenerator of 2.0 to 3.0 given to SetItemCountFunction is
        // rounded to a whole count, so each drop is 2 or 3 items. The count function is applied to
        // the entry here.
        LootPool.Builder rei = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
        .m_79076_(LootItem.m_79579_(reiItem.m_41720_())
        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))));

        LootPool.Builder escalon = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.02F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.RECORD_ESCALON.get()))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 1.0F)));
        // Same shape as the ESCALON pool with a 0.05 base chance. Only HOLLOW_FISHER adds it.
        LootPool.Builder asterisk = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.05F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.RECORD_ASTERISK.get()))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 1.0F)));
        // Same shape again with a 0.05 base chance. Only HOLLOW_MENOS adds it.
        LootPool.Builder numberOne = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.05F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.RECORD_NUMBER_ONE.get()))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 1.0F)));

        // AIZEN's ZANPAKUTO pool has no condition, so its count of 0 or 1 from the
        // UniformGenerator alone decides whether the item drops. The ESCALON record is added after
        // it.
        this.m_245309_(ModEntities.AIZEN.get(),
            LootTable.m_79147_().m_79161_(rei)
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(ModItems.ZANPAKUTO.get()))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 1.0F))))
                .m_79161_(escalon));
        
        // These mobs drop only from the shared REIATSU pool.
        this.m_245309_(ModEntities.ASHIDO.get(), LootTable.m_79147_().m_79161_(rei));
        this.m_245309_(ModEntities.CHAD.get(), LootTable.m_79147_().m_79161_(rei));
        
        ItemStack zanpakuto = ModItems.ZANPAKUTO.get().m_7968_();
        CompoundTag tagz = new CompoundTag();
        tag.m_128405_("drop", 1);
        zanpakuto.m_41751_(tagz);

        // Robe, pants and sandals sit in three separate pools, each with a 0.15 base chance. They
        // are rolled independently, so any mix of them can come from one kill, next to the REIATSU
        // and ESCALON pools.
        this.m_245309_(ModEntities.SHINIGAMI.get(), LootTable.m_79147_().m_79161_(rei)
        	.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
            	.m_79080_(LootItemKilledByPlayerCondition.m_81901_()
            	.m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
            	.m_79076_(LootItem.m_79579_(ModItems.SHINI_ROBE.get())))
        	.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
            	.m_79080_(LootItemKilledByPlayerCondition.m_81901_()
            	.m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
            	.m_79076_(LootItem.m_79579_(ModItems.SHINI_PANTS.get())))
        	.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
            	.m_79080_(LootItemKilledByPlayerCondition.m_81901_()
            	.m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
            	.m_79076_(LootItem.m_79579_(ModItems.SANDALS.get())))
        	.m_79161_(escalon));
        
        this.m_245309_(ModEntities.ORIHIME.get(), LootTable.m_79147_().m_79161_(rei).m_79161_(escalon));
        
        // Uses the same three armour pools as SHINIGAMI plus a ZANPAKUTO pool, all at a 0.15 base
        // chance, and adds no record pool.
        this.m_245309_(ModEntities.INNER_SPIRIT.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.ZANPAKUTO.get())))
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.SHINI_ROBE.get())))
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.SHINI_PANTS.get())))
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.15F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.SANDALS.get()))));
        
        // GRIMJOW's ZANPAKUTO pool starts at a 0.5 base chance, the highest base chance among
        // these tables. The ESCALON record pool follows it.
        this.m_245309_(ModEntities.GRIMJOW.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.5F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.ZANPAKUTO.get())))
            .m_79161_(escalon));
        
        // DECOY gets an empty builder, so it has a table but drops nothing.
        this.m_245309_(ModEntities.DECOY.get(), LootTable.m_79147_());
        
        // Most hollows from here to HOLLOW_STALKER pair the REIATSU pool with one headgear pool at
        // a 0.2 base chance. HOLLOW_MENOS is built differently.
        this.m_245309_(ModEntities.HOLLOW_BAT.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.BAT_HELMET.get()))));
        
        this.m_245309_(ModEntities.HOLLOW_BLAZE.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.BLAZE_HELMET.get()))));
        
        // Besides its mask pool, HOLLOW_FISHER adds the ASTERISK record pool.
        this.m_245309_(ModEntities.HOLLOW_FISHER.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.FISHER_MASK.get())))
            .m_79161_(asterisk));
        
        this.m_245309_(ModEntities.HOLLOW_GOLEM.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.GOLEM_HELMET.get())))
            );
        
        // HOLLOW_MENOS skips the shared pool and builds its own REIATSU pool with a count of 8 to
        // 12. It then adds the mask at 0.2, DEBUG_ITEM at 0.1 and the NUMBER_ONE record pool.
        this.m_245309_(ModEntities.HOLLOW_MENOS.get(),
            LootTable.m_79147_()
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(ModItems.REIATSU.get()))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 12.0F))))
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.MENO_MASK.get())))
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.1F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.DEBUG_ITEM.get())))
            .m_79161_(numberOne));

        this.m_245309_(ModEntities.HOLLOW_ORE.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.ORE_MASK.get())))
            );
        
        this.m_245309_(ModEntities.HOLLOW_SNAKE.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.SNAKE_HELMET.get())))
            );
        
        this.m_245309_(ModEntities.HOLLOW_SPIDER.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.SPIDER_HELMET.get())))
            );
        
        this.m_245309_(ModEntities.HOLLOW_WASP.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.WASP_HELMET.get())))
            );
        
        this.m_245309_(ModEntities.HOLLOW_STALKER.get(), LootTable.m_79147_().m_79161_(rei)
            .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemKilledByPlayerCondition.m_81901_()
                .m_285747_(LootItemRandomChanceWithLootingCondition.m_81963_(0.2F, 1.00F)))
                .m_79076_(LootItem.m_79579_(ModItems.STALKER_HELMET.get())))
            );

        // These two hollows have no headgear pool, only REIATSU.
        this.m_245309_(ModEntities.HOLLOW_WOLF.get(), LootTable.m_79147_().m_79161_(rei));
        this.m_245309_(ModEntities.HOLLOW_SMALL_LIZARD.get(), LootTable.m_79147_().m_79161_(rei));
        
        // WHOLE likewise drops only from the shared REIATSU pool.
        this.m_245309_(ModEntities.WHOLE.get(), LootTable.m_79147_().m_79161_(rei));
        
        // PLAYER_DUMMY and DOLL also drop REIATSU through the shared pool and nothing else.
        this.m_245309_(ModEntities.PLAYER_DUMMY.get(), LootTable.m_79147_().m_79161_(rei));
        this.m_245309_(ModEntities.DOLL.get(), LootTable.m_79147_().m_79161_(rei));
    }
}
