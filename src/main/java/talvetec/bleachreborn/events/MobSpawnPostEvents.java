/*
 * Adjusts mobs as they finish spawning, and spawns a doll when a player uses REIATSU on an entity.
 * On FinalizeSpawn, Bleach mobs get a random texture and a reach value, whole and decoy entities
 * receive a SOUL_CHAIN, and gigai get five times their f_22276_ attribute. Listed mob classes then
 * get attributes from ServerUtilities.setAttributesDiff using the level's difficulty. The spawn
 * steps are independent ifs followed by the switch, so one entity can pass through several of
 * them.
 */
package talvetec.bleachreborn.events;

import java.util.Random;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.entities.BleachBaseMob;
import talvetec.bleachreborn.entities.doll.EntityDollBitto;
import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.other.EntityDecoy;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bleachreborn")
public class MobSpawnPostEvents {

    @SubscribeEvent
    public static void onMobSpawnEvent(MobSpawnEvent.FinalizeSpawn event) {
        Difficulty diff = event.getLevel().m_46791_();
        LivingEntity entity = event.getEntity();
        // EntityMenosGrande is left out here and keeps its texture and reach as they were, though
        // it still gets attributes from the switch below.
        if(entity instanceof BleachBaseMob bleachMob && !(entity instanceof EntityMenosGrande)) {
        	// nextInt picks from 0 to getMaxTex() - 1, for example 0 to 3 for a max of 4. A
        	// getMaxTex() of 0 or less makes nextInt throw IllegalArgumentException.
        	int texture = new Random().nextInt(bleachMob.getMaxTex());
        	bleachMob.setTexture(texture);
            ServerUtilities.setAttributeNull(entity, ForgeMod.ENTITY_REACH.get(), 1.0);
        }

        if(event.getEntity() instanceof EntityWhole || event.getEntity() instanceof EntityDecoy) {
            // A single SOUL_CHAIN goes into EquipmentSlot.CHEST.
            event.getEntity().m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.SOUL_CHAIN.get(), 1));
        }
        if (event.getEntity() instanceof EntityGigai gigai) {
        	// Scales from the current m_21133_ value, so a gigai at 20 ends at 100.
        	ServerUtilities.setAttributeNull(gigai, Attributes.f_22276_, gigai.m_21133_(Attributes.f_22276_) * 5);
        }
        // Dispatch is on the exact simple class name, so a subclass or renamed class falls through
        // with no attribute change. Every case receives the difficulty diff, and several take
        // their first value from a ConfigHandler field.
        switch(entity.getClass().getSimpleName()) {
            case "EntityAizen":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.aizenHealth, 160, 15600, 90);
                break;
            case "EntityChad":
                ServerUtilities.setAttributesDiff(entity, diff, 500, 30, 4500, 30);
            	break;
            case "EntityFisher":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.fisherHealth, 6, 200, 16);
            	break;
            case "EntityGrimmjow":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.grimmjowHealth, 60, 4500, 45);
            	break;
            case "EntityHollowBat":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.batHealth, 3, 150, 8);
            	break;
            case "EntityHollowBlaze":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.blazeHealth, 6, 150, 16);
                break;
            case "EntityHollowGolem":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.golemHealth,4.5, 150, 12);
                break;
            case "EntityHollowOre":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.oreHealth, 6, 150, 16);
                break;
            case "EntityHollowSnake":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.snakeHealth, 6, 150, 16);
                break;
            case "EntityHollowSpider":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.spiderHealth, 6, 150, 16);
                break;
            case "EntityHollowStalker":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.stalkerHealth, 6, 150, 16);
                break;
            case "EntityHollowWasp":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.waspHealth, 4, 150, 16);
                break;
            case "EntityHollowWolf":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.wolfHealth, 6, 150, 16);
            	break;
            case "EntityInnerSpirit":
                ServerUtilities.setAttributesDiff(entity, diff, 2500, 35, 2500, 35);
            	break;
            case "EntityMenosGrande":
                ServerUtilities.setAttributesDiff(entity, diff, ConfigHandler.menosHealth, 8, 250, 32);
            	break;
            case "EntityOrihime":
                ServerUtilities.setAttributesDiff(entity, diff, 500, 20, 4500, 20);
            	break;
            case "EntityShinigami":
                ServerUtilities.setAttributesDiff(entity, diff, 150, 6, 480, 16);
            	break;
        }
    }
    
    @SubscribeEvent
    public static void onBittoSpawnEvent(PlayerInteractEvent.EntityInteract event) {
    	// Only the stack in the hand that raised the event is checked, and the item is not used up
    	// here.
    	ItemStack inHand = event.getEntity().m_21120_(event.getHand());
        if (inHand.m_150930_(ModItems.REIATSU.get())){
            EntityDollBitto doll = EntityDollBitto.spawn(event.getLevel());
            // The doll is placed at the target's m_20182_ position before m_7967_ adds it to the
            // level.
            doll.m_146884_(event.getTarget().m_20182_());
            event.getLevel().m_7967_(doll);
        }
    }
}
