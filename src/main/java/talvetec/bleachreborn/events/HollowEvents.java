/*
 * Runs the hollow side of combat on player deaths and hurts, with all player state kept in the
 * BLEACH_PLAYER capability. On death, a human who meets the soul-chain conditions may become a
 * hollow through a chance roll based on cap, and doEnvolveHollow then cancels the death; a player
 * who made the kill gets counters or SXP. Hits by hollow-faction players add damage scaled by
 * energy and cap. Hits by a BaseHollowMob on a player can stack HOLLOWFICATION, which raises that
 * death-time chance.
 */
package talvetec.bleachreborn.events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.ToolTypes;
import talvetec.bleachreborn.items.fullbring.ItemDiablo;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bleachreborn")
public class HollowEvents {

    @SubscribeEvent
    public static void onHollowDeathEvent(LivingDeathEvent event) {
        DamageSource source = event.getSource();
        if (event.getEntity() instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // Evolution needs isDisconnected plus three checks: SOUL_CHAIN at index 2, the
                // HUMAN faction, and either a BaseHollowMob as the source's m_7639_ entity or a
                // DamageTypes.f_268433_ death while m_21023_ reports HOLLOWFICATION.
                if (props.isDisconnected()) {
        			if (player.m_150109_().m_36052_(2).m_150930_(ModItems.SOUL_CHAIN.get()) &&
        					props.isFaction(BleachFaction.HUMAN) &&
        					(source.m_7639_() instanceof BaseHollowMob || event.getSource().m_276093_(DamageTypes.f_268433_) && player.m_21023_(ModEffects.HOLLOWFICATION.get()))) {
                        Random rand = new Random();
                        // Cap brackets are inclusive and do not overlap, so one death makes at
                        // most one roll. A cap below 50 or in a gap such as 102 matches none, and
                        // the death goes ahead.
                        List<HollowChance> chances = new ArrayList<>(Arrays.asList(
                                new HollowChance(50, 100, 15),
                                new HollowChance(105, 200, 20),
                                new HollowChance(205, 300, 30),
                                new HollowChance(305, 400, 45),
                                new HollowChance(405, 500, 50),
                                new HollowChance(505, 600, 65),
                                new HollowChance(605, 700, 75),
                                new HollowChance(705, 750, 80)
                        ));
                        // A cap of 750 or more always evolves, with useChance false; below it only
                        // a won roll evolves, with useChance true.
                        if (props.getCurrentCap() < 750) {
                            for (HollowChance entry : chances) {
                                if (props.getCurrentCap() >= entry.minCap && props.getCurrentCap() <= entry.maxCap) {
                                    int ran = rand.nextInt(100);
                                    // Each HOLLOWFICATION level adds 10 points. With m_19564_ at 1
                                    // the boost is (1 + 1) * 10 = 20, so at cap 250 (chance 30)
                                    // ran, drawn from 0 to 99, must be below 50, a 50 percent
                                    // chance.
                                    int chanceBoost = event.getEntity().m_21124_(ModEffects.HOLLOWFICATION.get()) != null ?
                                    		(1 + event.getEntity().m_21124_(ModEffects.HOLLOWFICATION.get()).m_19564_()) * 10 : 0;
                                    if (ran < entry.chance + chanceBoost) {
                                    	doEnvolveHollow(event, props, player, true);
                                    }
                                }
                            }
                        } else {
                        	doEnvolveHollow(event, props, player, false);
                        }
                    }
                }
            });
        }
        // The killer side runs even when the victim side has cancelled the death. A BaseHollowMob
        // victim adds one to each of three counters, and any other victim adds its m_213860_ value
        // as SXP.
        if (source.m_7639_() instanceof Player killer) {
            killer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                if (event.getEntity() instanceof BaseHollowMob) {
                    props.setHollowKills(props.getHollowKills() + 1);
                    props.setKillCounter(props.getKillCounter() + 1);
                    props.setSkillCounter(props.getSkillCounter() + 1);
                } else {
                    props.addSXP(event.getEntity().m_213860_());
                }
            });
        }
    }
    
    /**
     * One bracket: caps from minCap to maxCap inclusive win with a chance of chance percent out of
     * 100.
     */
    private static class HollowChance{
        private int minCap;
        private int maxCap;
        private int chance;

        public HollowChance(int minCap, int maxCap, int chance) {
            this.minCap = minCap;
            this.maxCap = maxCap;
            this.chance = chance;
        }
    }
    
    @SubscribeEvent
    public static void onHollowFactionPlayerHurtEvent(LivingHurtEvent event) {
    	Random rand = new Random();
    	Level level = event.getEntity().m_9236_();

    	if (event.getEntity() != null && event.getSource().m_7639_() instanceof Player player) {
            LivingEntity victim = event.getEntity();
    	    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                if ((props.isHollowFactions() || props.isFaction(BleachFaction.ARRANCAR_RESURRECTION)) &&
                    player.m_21205_() != null) {
        			// All three branches use the same SXP rule: a victim whose m_6336_ equals
        			// ToolTypes.SPIRIT gives 5 and 5 on every hit, and any other victim gives 2
        			// and 2 on a 1 in 4 roll.
        			if (victim.m_6336_().equals(ToolTypes.SPIRIT)) {
    	         		props.addSXP(5.0f, 5.0f);
    	         	}
    	         	else if (rand.nextInt(4) == 0) {
    	         		props.addSXP(2.0f, 2.0f);
    	         	}
        			// Damage grows with energy times cap, and the cast truncates. Energy 10 and
        			// cap 100 give 1000, so 30 for HOLLOW, 41 for GILLIAN (26.3 cut to 26, plus
        			// 15), 69 for ADJUCHAS and 112 for ARRANCAR_RESURRECTION.
        			int hollowDamage = (int) ((props.getCurrentEnergy() * props.getCurrentCap()) / 50.0f) + 10;
        			int gillianDamage = (int) ((props.getCurrentEnergy() * props.getCurrentCap()) / 38.0f) + 15;
        			int adjuchasDamage = (int) ((props.getCurrentEnergy() * props.getCurrentCap()) / 25.0f) + 29;
        			int arrancarDamage = (int) ((props.getCurrentEnergy() * props.getCurrentCap()) / 12.0f) + 29;
        			// The GOLEM bonus only raises hollowDamage, so only the HOLLOW faction gains
        			// it.
        			if (props.getArms() == HollowPart.Arms.GOLEM.getId()){
        				hollowDamage += 2;
        			}
        			// Each faction check is its own if. A match deals its damage through m_6469_
        			// with a source built from the level, on top of the hit that raised this
        			// event.
        			if (props.isFaction(BleachFaction.HOLLOW)) {
        				victim.m_6469_(level.m_269111_().m_269264_(), hollowDamage);
        			}
        			if (props.isFaction(BleachFaction.GILLIAN)) {
        				victim.m_6469_(level.m_269111_().m_269264_(), gillianDamage);
        			}
        			if (props.isFaction(BleachFaction.ADJUCHAS)) {
        				victim.m_6469_(level.m_269111_().m_269264_(), adjuchasDamage);
        			}
        			if (props.isFaction(BleachFaction.ARRANCAR_RESURRECTION)) {
        				victim.m_6469_(level.m_269111_().m_269264_(), arrancarDamage);
        			}
        			// Scorpion tails add MobEffects.f_19614_ to the victim for 80 ticks, four
        			// seconds, at amplifier 0.
        			if (props.getTailEnum().equals(HollowPart.Tails.SCORPION)) {
        				victim.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 80, 0));
        			}
        			if (props.getTailEnum().equals(HollowPart.Tails.SCORPION)) {
        			}
                } else if (props.isFaction(BleachFaction.HUMAN) && player.m_21205_().m_41720_() instanceof SwordItem) {
                	if (victim.m_6336_().equals(ToolTypes.SPIRIT)) {
	         		props.addSXP(5.0f, 5.0f);
	         		}
	         		else if (rand.nextInt(4) == 0) {
	         			props.addSXP(2.0f, 2.0f);
	         		}
                } else if (props.isFaction(BleachFaction.CHADS_DIABLO) && player.m_21205_().m_41720_() instanceof ItemDiablo) {
                	if (victim.m_6336_().equals(ToolTypes.SPIRIT)) {
            	         props.addSXP(5.0f, 5.0f);
            	} else if (rand.nextInt(4) == 0) {
            	         props.addSXP(2.0f, 2.0f);
            	}
    		}
        	});
    	}
    }
    
    /**
     * Feeds the HOLLOWFICATION level that onHollowDeathEvent reads: each hit on a player from a
     * BaseHollowMob has a 1 in 5 chance to apply it one level higher.
     */
    @SubscribeEvent
    public static void onPlayerHurtByHollowEvent(LivingHurtEvent event) {
    	Random rand = new Random();
        @SuppressWarnings("unused")
        Level level = event.getEntity().m_9236_();
        if (event.getEntity() != null && event.getEntity() instanceof Player player) {
        	if (event.getSource().m_7639_() instanceof BaseHollowMob) {
        		if (rand.nextInt(5) == 0) {
        			// Without an active effect, start at amplifier 0
        			MobEffectInstance current = player.m_21124_(ModEffects.HOLLOWFICATION.get());
        			// An existing m_19564_ of 2 gives a new 60-tick instance at 3. The two true
        			// flags are the constructor's ambient and visible arguments.
        			int amplify = current != null ? current.m_19564_() : -1;
    				player.m_7292_(new MobEffectInstance(ModEffects.HOLLOWFICATION.get(), 60, amplify + 1, true, true));
        		}
        	}
        }
    }

    /**
     * Spares the dying player: envolveFaction receives useChance, and HOLLOWFICATION is removed
     * when present. After m_21153_(1.0F), cancelling the LivingDeathEvent stops the death.
     */
    private static void doEnvolveHollow(LivingDeathEvent event, ExtendedPlayer props, Player player, boolean useChance) {
    	props.envolveFaction(BleachFaction.HOLLOW, useChance);
    	if (player.m_21023_(ModEffects.HOLLOWFICATION.get())) {
    		player.m_21195_(ModEffects.HOLLOWFICATION.get());
    	}
        player.m_21153_(1.0F);
        event.setCanceled(true);
    }
}
