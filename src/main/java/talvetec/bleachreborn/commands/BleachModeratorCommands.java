/*
 * Registers the moderator-only /bleach command tree with Brigadier and implements each subcommand
 * as a private handler. The constructor builds the whole tree in one register call. Each executes
 * lambda reads its typed arguments from the command context and passes them to a handler. Most
 * handlers take score-holder names and look each one up as an online ServerPlayer, skipping names
 * that give null. They then change the player's ExtendedPlayer capability, and many follow this
 * with a ClientSyncMessage so the client sees the new values. Every point change goes through
 * addRemoveSetPoint, while captain and lieutenant slots are written to the world's
 * BleachWorldSaveData instead of the capability.
 */
package talvetec.bleachreborn.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import talvetec.bleachreborn.bleach.BleachWorldSaveData;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.bleach.types.BleachResetType;
import talvetec.bleachreborn.bleach.types.BleachSetType;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.bleach.types.HollowCeroColorType;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.commands.arguments.BleachFactionTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachMaskTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachPointTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachResetTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachSetTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachSkillTypeArgument;
import talvetec.bleachreborn.commands.arguments.BleachZanpakutoTypeArgument;
import talvetec.bleachreborn.commands.arguments.HollowCeroTypeArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartArmsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartHeadArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartLegsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartTailsArgument;
import talvetec.bleachreborn.commands.arguments.hollow.BleachHollowPartTorsosArgument;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

/**
 * The only state is the three error types below. Handlers keep nothing between calls, and an
 * instance exists to run the registering constructor, whose lambdas call the instance and static
 * handlers alike.
 */
public class BleachModeratorCommands {
	
    /**
     * Both displayStats forms throw this: one when the typed name has no online player, the other
     * when the source itself has no player.
     */
    private static final SimpleCommandExceptionType ERROR_NO_PLAYER = new SimpleCommandExceptionType(Component.m_237115_("commands.bleachreborn.player"));
    
    /**
     * The point handlers throw this when addRemoveSetPoint returns 0. It is thrown inside the
     * target loop, so targets handled before the failing one keep their change.
     */
    private static final SimpleCommandExceptionType ERROR_NO_POINTS_EXISTS = new SimpleCommandExceptionType(Component.m_237115_("commands.bleachreborn.points.add.exist"));
    
    /**
     * setEnergy throws this for a value above 100. The check comes before the loop, so no player
     * is changed.
     */
    private static final SimpleCommandExceptionType ERROR_VALUE_ENERGY = new SimpleCommandExceptionType(Component.m_237115_("commands.bleachreborn.energy.value"));
    
    /**
     * Building this object is what registers the tree. Brigadier merges literal nodes that share a
     * name, so a repeated literal such as stats, faction, energy, help or heal adds branches to
     * one node rather than replacing it.
     */
    @SuppressWarnings({"resource", "unused"})
    public BleachModeratorCommands(CommandDispatcher<CommandSourceStack> pDispatcher) {
        	pDispatcher.register(Commands.m_82127_("bleach")
        			.requires((sender) -> {
        					// The requires predicate sits on the root bleach literal. A source
        					// that fails it can neither run nor be offered any bleach subcommand,
        					// and no child repeats the check.
        					return sender.m_6761_(2);
        			})
        			.then(Commands.m_82127_("points")
        		            .then(Commands.m_82127_("add")
        	                .then(Commands.m_82129_("type", BleachPointTypeArgument.pointType())
        	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
        	                	.suggests(ScoreHolderArgument.f_108210_)
        	                    .then(Commands.m_82129_("value", IntegerArgumentType.integer())
        	                    .executes((command) -> {
        	                                // Add, remove and set all take type, targets and
        	                                // value. The value is an unbounded int here, so a
        	                                // negative add lowers the amount and a negative remove
        	                                // raises it.
        	                                return addPoint(command.getSource(), BleachPointTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
        	                            })))))
        	            .then(Commands.m_82127_("remove")
        	                .then(Commands.m_82129_("type", BleachPointTypeArgument.pointType())
        	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
        	                    .suggests(ScoreHolderArgument.f_108210_)
        	                    .then(Commands.m_82129_("value", IntegerArgumentType.integer())
        	                    .executes((command) -> {
        	                                // Remove passes the value unchanged; removePoint
        	                                // negates it before the shared helper, so removing 5
        	                                // from a kido amount of 12 leaves 7.
        	                                return removePoint(command.getSource(), BleachPointTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
        	                            })))))
        	            .then(Commands.m_82127_("set")
        	                .then(Commands.m_82129_("type", BleachPointTypeArgument.pointType())
        	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
        	                	.suggests(ScoreHolderArgument.f_108210_)
        	                    .then(Commands.m_82129_("value", IntegerArgumentType.integer())
        	                    .executes((command) -> {
        	                                // Set uses the same helper with isSet true, so the old
        	                                // amount is dropped instead of added to.
        	                                return setPoint(command.getSource(), BleachPointTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
        	                            })))))
        			)
        			.then(Commands.m_82127_("stats")
        				.then(Commands.m_82129_("target", StringArgumentType.word())
        					.executes((command) -> {
        						// The target is a plain word, not a selector, and is matched as a
        						// single player name. An unknown name raises ERROR_NO_PLAYER
        						// instead of being skipped.
        						return displayStats(command.getSource(), StringArgumentType.getString(command, "target"));
        					}))
        	        )
        	        .then(Commands.m_82127_("stats")
        	            .executes((command) -> {
        	            	// Bare stats reports on the source's own player and fails with
        	            	// ERROR_NO_PLAYER when the source has none.
        	            	return displayStats(command.getSource());
        	        }))
        	        .then(Commands.m_82127_("set")
        	                .then(Commands.m_82129_("type", BleachSetTypeArgument.setType())
        	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
        	                	.suggests(ScoreHolderArgument.f_108210_)
        	                    .then(Commands.m_82129_("toggle", BoolArgumentType.bool())
        	                    .executes((command) -> {
        	                                // With the toggle present, each target's chosen flag
        	                                // is forced to exactly that boolean.
        	                                return set(command.getSource(), BleachSetTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"), BoolArgumentType.getBool(command, "toggle"));
        	                            }))))
        	                .then(Commands.m_82129_("type", BleachSetTypeArgument.setType())
        	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
        	                    .executes((command) -> {
        	                                // Without the toggle, the same type and targets invert
        	                                // each player's current flag. Both branches hang off
        	                                // the merged type node.
        	                                return set(command.getSource(), BleachSetTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"));
        	                }
        	            ))))
        	        .then(Commands.m_82127_("hollow_kills")
	    	                .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
	                			.suggests(ScoreHolderArgument.f_108210_)
		    	            	.then(Commands.m_82129_("value", IntegerArgumentType.integer())
	                			.executes((command) -> {
	                    			// Sets the hollow kill count to the given number for every
	                    			// listed online player.
	                    			return setHollowKills(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
	                			}))
	                ))
	                .then(Commands.m_82127_("faction")
	    	            .then(Commands.m_82129_("faction_type", BleachFactionTypeArgument.setType())
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
			        		.suggests(ScoreHolderArgument.f_108210_)
				    	    .executes((command) -> {
	                			// The faction type comes before the targets on the command line.
	                			// Each named online player is switched through setFaction.
	                			return setFaction(command.getSource(), BleachFactionTypeArgument.getType(command, "faction_type"), ScoreHolderArgument.m_108246_(command, "targets"));
	            			}))
			        ))
	                .then(Commands.m_82127_("faction")
	        	        .then(Commands.m_82129_("faction_type", BleachFactionTypeArgument.setType())
			                .executes((command) -> {
		                		// Without targets, the faction applies to the source's own player:
		                		// its m_6302_ value becomes the one-name list handed to
		                		// setFaction.
		                		return setFaction(command.getSource(), BleachFactionTypeArgument.getType(command, "faction_type"), List.of(command.getSource().m_230896_().m_6302_()));
		            }))
			        )
			        .then(Commands.m_82127_("zanpakuto")
	        	        .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
	        	        .then(Commands.m_82129_("zanpakuto_type", BleachZanpakutoTypeArgument.setType())
			                .then(Commands.m_82129_("texture", IntegerArgumentType.integer())
				                .executes((command) -> {
					                // The command line order is targets, type, texture, while
					                // setZanpakuto takes type and texture first and targets last.
					                // The texture int has no bounds at this level.
					                return setZanpakuto(command.getSource(), BleachZanpakutoTypeArgument.getType(command, "zanpakuto_type"), IntegerArgumentType.getInteger(command, "texture"), ScoreHolderArgument.m_108246_(command, "targets"));
			            }))))
	        	    )
			        .then(Commands.m_82127_("exp_rate")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
					    .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0.01F))
					    .executes((command) -> {
		                	// floatArg(0.01F) sets only a lower bound, so the rate is at least
		                	// 0.01 and has no upper limit.
		                	return setExpRate(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), FloatArgumentType.getFloat(command, "value"));
		            	}))
			        ))
			        .then(Commands.m_82127_("energy")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
						    .then(Commands.m_82129_("value", IntegerArgumentType.integer())
			                .executes((command) -> {
			                    // Energy is given as a percentage. setEnergy divides it by 100, so
			                    // 50 is stored as 0.5.
			                    return setEnergy(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
			            })))
			        )
			        .then(Commands.m_82127_("energy")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
			            .executes((command) -> {
		                    // Bare energy passes 100, which setEnergy turns into 1.0, a full
		                    // refill for every target.
		                    return setEnergy(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), 100);
			            }))
			        )
			        .then(Commands.m_82127_("meditation")
				    	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
					        .then(Commands.m_82129_("value", IntegerArgumentType.integer())
					        .executes((command) -> {
				                // The meditation count is stored exactly as typed through
				                // setMediCount, with no range check here.
				                return setMeditation(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
			            	}))
				        )
			        )
			        .then(Commands.m_82127_("hollow_parts")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
			        		.then(Commands.m_82127_("head").then(Commands.m_82129_("part", BleachHollowPartHeadArgument.partType())
			        			.executes((command) -> {
				                	// Each body slot has its own argument type. The chosen enum is
				                	// reduced to its id before setHollowPart, which maps the id
				                	// back to a name for the feedback line.
				                	return setHollowPart(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowPart.HEAD, BleachHollowPartHeadArgument.getType(command, "part").getId());
			            	})))
						    .then(Commands.m_82127_("torso").then(Commands.m_82129_("part", BleachHollowPartTorsosArgument.partType())
						      .executes((command) -> {
				                	return setHollowPart(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowPart.TORSO, BleachHollowPartTorsosArgument.getType(command, "part").getId());
			            	})))
			        		.then(Commands.m_82127_("tail").then(Commands.m_82129_("part", BleachHollowPartTailsArgument.partType())
			        			.executes((command) -> {
				                	// The HollowPart constant passed in, here TAIL, picks the slot
				                	// that setPart writes. The tails argument only supplies the
				                	// id.
				                	return setHollowPart(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowPart.TAIL, BleachHollowPartTailsArgument.getType(command, "part").getId());
			            	})))
			        		.then(Commands.m_82127_("arms").then(Commands.m_82129_("part", BleachHollowPartArmsArgument.partType())
			        			.executes((command) -> {
				                	return setHollowPart(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowPart.ARMS, BleachHollowPartArmsArgument.getType(command, "part").getId());
			            	})))
			        		.then(Commands.m_82127_("legs").then(Commands.m_82129_("part", BleachHollowPartLegsArgument.partType())
			        			.executes((command) -> {
				                	// Legs follow the same pattern, passing HollowPart.LEGS and
				                	// the id from the legs argument.
				                	return setHollowPart(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowPart.LEGS, BleachHollowPartLegsArgument.getType(command, "part").getId());
			            	})))
				        )
			        )
			        .then(Commands.m_82127_("exp")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
					        .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0, 1))
					        .executes((command) -> {
					            // floatArg(0, 1) keeps the soul XP value between 0 and 1 inclusive
					            // before setExp sees it.
					            return setExp(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), FloatArgumentType.getFloat(command, "value"));
					        }))
					     )
					)
			        .then(Commands.m_82127_("seele")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
						    .then(Commands.m_82129_("value", IntegerArgumentType.integer())
						    .executes((command) -> {
				    			// A negative seele value is not stored. setSeele uses it to spawn
				    			// a pentagon instead.
				    			return setSeele(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), IntegerArgumentType.getInteger(command, "value"));
				    		}))
					     )
					)
			        .then(Commands.m_82127_("captain")
			        	.then(Commands.m_82129_("target", StringArgumentType.word()).then(Commands.m_82129_("value", IntegerArgumentType.integer(1, 13))
			        		.executes((command) -> {
			        			// Both captain and lieutenant take one plain-word name and a slot
			        			// number that the argument type bounds to 1 through 13.
			        			return setCaptain(command.getSource(), StringArgumentType.getString(command, "target"), IntegerArgumentType.getInteger(command, "value"));
			        	})))
			        )
			        .then(Commands.m_82127_("lieutenant")
			        	.then(Commands.m_82129_("target", StringArgumentType.word()).then(Commands.m_82129_("value", IntegerArgumentType.integer(1, 13))
			        		.executes((command) -> {
			        			// Routes to setLieutent, which writes the same 1 to 13 slot range
			        			// to the world save data rather than to the player capability.
			        			return setLieutent(command.getSource(), StringArgumentType.getString(command, "target"), IntegerArgumentType.getInteger(command, "value"));
			        	})))
			        )
			        .then(Commands.m_82127_("mask")
			        	.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_)
		    	    	    .then(Commands.m_82129_("value", BleachMaskTypeArgument.setType())
		                	.executes((command) -> {
		    	    			// Passes the parsed mask type to setVizardMask, which stores it on
		    	    			// each named player's capability.
		    	    			return setVizardMask(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), BleachMaskTypeArgument.getType(command, "value"));
		    	        	}))
		    	    	 )
		    		)
			        .then(Commands.m_82127_("cero_color")
	    	    		.then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
	    	    			.then(Commands.m_82129_("value", HollowCeroTypeArgument.setType())
	                		.executes((command) -> {
	                			// Passes the parsed cero colour to setCero for each listed name.
	                			return setCero(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"), HollowCeroTypeArgument.getType(command, "value"));
	    	        	})))
	    		)
			        .then(Commands.m_82127_("skill")
			        	.then(Commands.m_82129_("skill", BleachSkillTypeArgument.setType())
			        		.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
						        .then(Commands.m_82129_("value", IntegerArgumentType.integer())
		                		.executes((command) -> {
		    	                // Only skill uses EntityArgument, so targets arrive as resolved
		    	                // ServerPlayer objects rather than as names to look up.
		    	                return setSkill(command.getSource(), EntityArgument.m_91477_(command, "targets"), BleachSkillTypeArgument.getType(command, "skill"), IntegerArgumentType.getInteger(command, "value"));
		                	}))
		            	))
			        )
	                .then(Commands.m_82127_("reset")
	                	.then(Commands.m_82129_("type", BleachResetTypeArgument.resetType())
			    	    .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
		    	    	    .suggests(ScoreHolderArgument.f_108210_)
		                	.executes((command) -> {
		                		// Applies one BleachResetType to each named player; resetBleach
		                		// decides what each type clears.
		                		return resetBleach(command.getSource(), BleachResetTypeArgument.getType(command, "type"), ScoreHolderArgument.m_108246_(command, "targets"));
		        }))
			    ))
	                    .then(Commands.m_82127_("help")
	                            .then(Commands.m_82129_("page", IntegerArgumentType.integer())
	                            .executes((command) -> {
	                                // Any page number other than 1, including 0 and negatives,
	                                // shows the general page.
	                                return help(command.getSource(), IntegerArgumentType.getInteger(command, "page"));
	                            })))
	                    .then(Commands.m_82127_("help")
        					.executes((command) -> {
            				// Bare help asks for page 0, which shows the general page.
            				return help(command.getSource(), 0);
        			}))
                    .then(Commands.m_82127_("heal")
                            .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
                            .suggests(ScoreHolderArgument.f_108210_)
                            .executes((command) -> {
                                // Heal with targets restores each named online player.
                                return heal(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"));
                            })))
        			.then(Commands.m_82127_("heal")
        					.executes((command) -> {
            				// Bare heal wraps the source's own m_6302_ value in a one-element
            				// list, so heal treats it like any other name.
            				return heal(command.getSource(), Arrays.asList(command.getSource().m_230896_().m_6302_()));
        			}))
                    .then(Commands.m_82127_("gigai")
                            .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
                            .suggests(ScoreHolderArgument.f_108210_)
                            .executes((command) -> {
                                // Gigai has only the targets form. Each online target gets the
                                // effect and its own gigai entity.
                                return gigai(command.getSource(), ScoreHolderArgument.m_108246_(command, "targets"));
                            })
                ))
	          );
    }
    
    /**
     * Writes the cero colour on each online target's capability. Unknown names and players without
     * the capability are skipped silently, and the result is 1 whatever happened.
     */
    @SuppressWarnings("unused")
	private int setCero(CommandSourceStack source, Collection<String> pTargetPlayers, HollowCeroColorType value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = source.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.setCeroColor(value);
			});
			
		}
		return 1;
	}
    
    /**
     * Uses the same loop as setCero but writes the mask type. It returns 1 even if no name
     * matched.
     */
    @SuppressWarnings("unused")
	private int setVizardMask(CommandSourceStack source, Collection<String> pTargetPlayers, VizardMaskType value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = source.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.setMask(value);
			});
			
		}
		return 1;
	}
    /**
     * Targets are already resolved players. The capability is read through resolve() rather than
     * ifPresent, so the DEFAULT branch below can go on to the next player.
     */
    private int setSkill(CommandSourceStack pSource, Collection<ServerPlayer> pPlayers, BleachSkill skill, int value) {
    	for(ServerPlayer player : pPlayers) {
    		LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
    		if(cap.resolve().isPresent()) {
    			ExtendedPlayer props = cap.resolve().get();
    			// DEFAULT works as a fan-out: it writes the value to every BleachSkill constant,
    			// DEFAULT included, and sends one feedback line for that player.
    			if(skill.equals(BleachSkill.DEFAULT)) {
    				for(BleachSkill sk : BleachSkill.values()) {
    					props.setSkillLevel(sk, value);
    				}
    				pSource.m_288197_(() -> {
    					return Component.m_237110_("commands.bleachreborn.set.skill.default", value);
    			}, true);
    				// continue moves on to the next player, so the DEFAULT case never reaches the
    				// single-skill write below.
    				continue;
    			}
    			props.setSkillLevel(skill, value);
    		}
    	}
    	
    	// DEFAULT has already sent feedback per player, so the summary line below is only for a
    	// named skill. It is sent once, even if no player had the capability.
    	if(skill.equals(BleachSkill.DEFAULT)) return 1;
    	pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.set.skill.success", skill.getDisplayName(), value);
    	}, true);
    	return 1;
    }
    
    /**
     * Lieutenant slots live in the world's BleachWorldSaveData, keyed by the 1–13 value.
     */
    private int setLieutent(CommandSourceStack pSource, String pTargetPlayer, int value) {
		// An unknown or offline name does nothing and still returns 1. Unlike displayStats, no
		// error is raised.
		ServerPlayer playerLieu = pSource.m_81377_().m_6846_().m_11255_(pTargetPlayer);
    	if (playerLieu != null) {
    		BleachWorldSaveData data = BleachWorldSaveData.get(pSource.m_81372_());
    		// The slot number, the player and the source level's m_46472_ value go to the save
    		// data together. The save data itself comes from the source's level.
    		data.setLieutenant(value, playerLieu, pSource.m_81372_().m_46472_());
    		pSource.m_288197_(() -> {
    			return Component.m_237110_("commands.bleachreborn.set.lieutenant.success", playerLieu.m_5446_(), value);
    		}, true);
    	}
    	return 1;
	}

	private int setCaptain(CommandSourceStack pSource, String pTargetPlayer, int value) {
		// Same flow as setLieutent, but it writes a captain slot and sends the captain success
		// key.
		ServerPlayer playerCap = pSource.m_81377_().m_6846_().m_11255_(pTargetPlayer);
    	if (playerCap != null) {
    		BleachWorldSaveData data = BleachWorldSaveData.get(pSource.m_81372_());
    		data.setCaptain(value, playerCap, pSource.m_81372_().m_46472_());
    		pSource.m_288197_(() -> {
        		return Component.m_237110_("commands.bleachreborn.set.captain.success", playerCap.m_5446_(), value);
    		}, true);
    	}
		return 1;
	}

	private int gigai(CommandSourceStack pSource, Collection<String> pTargetPlayers) {
    	for(String name : pTargetPlayers) {
    		ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
            if (player != null) {
            	// The SOUL_DISCONNECT effect goes on first, with duration -1, amplifier 0, ambient
            	// true and visible false. After that the gigai is built from the player's main
            	// hand and handed to the source level's m_7967_.
            	player.m_7292_(new MobEffectInstance(ModEffects.SOUL_DISCONNECT.get(), -1, 0, true, false));
            	EntityGigai gigai = EntityGigai.spawn(pSource.m_81372_(), player, InteractionHand.MAIN_HAND);
            	pSource.m_81372_().m_7967_(gigai);
            	// The sync goes only to the target player, after the effect and the spawn.
            	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
            }
    	}
    	return 1;
	}
	
    private int setSeele(CommandSourceStack pSource, Collection<String> pTargetPlayers, int value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
	        	// Negative values never reach the capability. They go to spawnPentagon as the raw
	        	// negative number and skip the sync, so -3 spawns a pentagon while 3 sets the
	        	// seele count to 3.
	        	if(value < 0) {
	        		EntitySeelePlaced.spawnPentagon(pSource.m_81372_(), player, value);
	        		continue;
	        	}
	        	player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
	        		props.setQuincySeeleCount(value);
				});
	        	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
		}
		return 1;
	}
    
    /**
     * The argument already limits the value to 0 through 1. It replaces the soul XP rather than
     * adding to it, and only players found online are synced.
     */
    private int setExp(CommandSourceStack pSource, Collection<String> pTargetPlayers, float value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
	        	player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
	        		props.setSoulXP(value);
				});
	        	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
		}
		return 1;
	}

	private int heal(CommandSourceStack pSource, Collection<String> pTargetPlayers) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					// Energy is kept as a fraction where 1.0 means full, matching setEnergy's
					// value / 100.
					props.setCurrentEnergy(1.0f);
				});
				// Health is set to whatever m_21233_ returns for the player, and 20 is passed to
				// the food data's m_38705_.
				player.m_21153_(player.m_21233_());
				player.m_36324_().m_38705_(20);
				PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
		}
		return 1;
	}

	private int help(CommandSourceStack pSource, int value) {
		Player player = pSource.m_230896_();
		Component component;
		// Page 1 lists the reset and stats forms; every other value falls through to the general
		// page.
		if(value == 1) {
	        component = Component.m_237113_("\n \u00a7lSome useful commands help (1):\u00a7r\n"
	        		+ "\u00a76reset \u00a72zanpakuto \u00a73<player>\u00a7r: reset zanpakuto type on target player\n"
	        		+ "\u00a76reset \u00a72spirit \u00a73<player>\u00a7r: reset spirit on target player\n"
	        		+ "\u00a76reset \u00a72hollow \u00a73<player>\u00a7r: reset hollow on target player\n"
	        		+ "\u00a76stats \u00a73<player (optional)>\u00a7r: show target player stats or your stats");
		} else {
	        component = Component.m_237113_("\n \u00a7lSome useful commands help:\u00a7r\n"
	        		+ "\u00a7help \u00a73<page>\u00a7r: Display this message, there is one extra page also\n"
	        		+ "\u00a76set \u00a72energy \u00a73<value>\u00a7r: set current energy, use value from 0 to 100 as percentage\n"
	        		+ "\u00a76set \u00a72zanpakuto \u00a73<player> \u00a71type \u00a73<value>\u00a7r: set player target's Zanpakuto type and texture value from 1 to 6\n"
	        		+ "\u00a76set \u00a7unlock_cap \u00a73<player> \u00a73<toggle (optional)>\u00a7r: toggle unlock capacity for player target, previously locked to unlocked and in reverse\n"
	        		+ "\u00a76set \u00a72bankai \u00a73<player> \u00a73<toggle (optional)>\u00a7r: toggle unlock bankai for player target, previously locked to unlocked and in reverse\n"
	        		+ "\u00a76set \u00a7unlock_hogyoku \u00a73<player> \u00a73<toggle (optional)>\u00a7r: toggle unlock for player target for Hogyoku, previously locked to unlocked and in reverse\n"
	        		+ "\u00a76set \u00a72exprate \u00a73<player> \u00a73<value>\u00a7r: set exp rate reward on using weapons\n"
	        		+ "\u00a76set \u00a72hollow_parts \u00a73<player> \u00a73<part_type (head/tail/torso...)> \u00a73<part>\u00a7r: set hollow body part for player\n"
	        		+ "\u00a76points \u00a72set/add/remove \u00a71type \u00a73<value>\u00a7r: set/add/remove spirit energy capacity\n");
		}
		// Only a source with a player receives the text. Any other source gets no message, and the
		// command still returns 1.
		if(player != null) {
			player.m_213846_(component);
		}
		return 1;
	}
	
	/**
	 * Unlike most handlers here, this one sends its sync with sendTracking rather than sendTo.
	 */
	private int setHollowPart(CommandSourceStack pSource, Collection<String> pTargetPlayers, HollowPart part, int value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.setPart(part, value);
			});
			PacketDispatcher.sendTracking(new ClientSyncMessage(player), player);
		}
		// The feedback name is looked up after the loop, from the value and the part's own enum,
		// however many targets matched. For example, HEAD with id n uses Heads.byId(n). The switch
		// has no default, which Java accepts only because these five cases cover every HollowPart
		// constant.
		final String name = switch (part) {
			case LEGS -> HollowPart.Legs.byId(value).getNameCapitalized();
			case ARMS -> HollowPart.Arms.byId(value).getNameCapitalized();
			case HEAD -> HollowPart.Heads.byId(value).getNameCapitalized();
			case TAIL -> HollowPart.Tails.byId(value).getNameCapitalized();
			case TORSO -> HollowPart.Torsos.byId(value).getNameCapitalized();
		};
		pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.set.hollow_part.success", name, part.getName());
		}, true);
		return 1;
	}

	/**
	 * Writes the press timer on each online target. The feedback line is sent once per name in the
	 * loop, whether or not that name was found.
	 */
	@SuppressWarnings("unused")
	private int setSpiritPressure(CommandSourceStack pSource, Collection<String> pTargetPlayers, int value) throws CommandSyntaxException {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					props.setPressTimer(value);
				});
	        	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
			pSource.m_288197_(() -> {
				return Component.m_237115_("commands.bleachreborn.set.energy.success");
	    	}, true);
		}
		return 1;
	}
	
	/**
	 * Replaces the meditation count. As in setEnergy, the success line is sent once per listed
	 * name from inside the loop.
	 */
	private int setMeditation(CommandSourceStack pSource, Collection<String> pTargetPlayers, int value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					props.setMediCount(value);
				});
	        	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
			pSource.m_288197_(() -> {
				return Component.m_237115_("commands.bleachreborn.set.meditation.success");
	    	}, true);
		}
		return 1;
	}

	private int setEnergy(CommandSourceStack pSource, Collection<String> pTargetPlayers, int value) throws CommandSyntaxException {
		if(value > 100) {
			throw ERROR_VALUE_ENERGY.create();
		}
		// Converts a percentage to a fraction: 100 becomes 1.0 and 25 becomes 0.25. The int is
		// divided by a float, so nothing is truncated.
		float energy = value / 100F;
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
	        if (player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
						props.setCurrentEnergy(energy);
				});
	        	PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
	        }
			pSource.m_288197_(() -> {
				return Component.m_237115_("commands.bleachreborn.set.energy.success");
	    	}, true);
		}
		return 1;
	}

	private static int setFaction(CommandSourceStack pSource, BleachFaction type, Collection<String> pTargetPlayers) {
		// The AtomicReference lets the ifPresent lambda report back the faction that
		// props.setFaction returned. It starts at the requested type, so the feedback still has a
		// value when no target was updated.
		AtomicReference<BleachFaction> newFaction = new AtomicReference<>(type);
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if(player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					BleachFaction oldFac = props.getFactionEnum();
					// The faction that is compared and reported is setFaction's return value, not
					// the requested type. The two true flags are passed as they stand.
					BleachFaction fac = props.setFaction(type, true, true);
                    newFaction.set(fac);
					// Skill slots are cleared only when the faction actually changed and m_7500_
					// is false for that player. Applying the same faction again keeps them.
					if(!oldFac.equals(fac) && !player.m_7500_()) {
						props.clearAllSkillSlots();
					}
				});
				// The changed player's message is sent with sendTracking once for each online
				// player, with that online player passed as the second argument.
				for(ServerPlayer sp : pSource.m_81377_().m_6846_().m_11314_()) {
					PacketDispatcher.sendTracking(new ClientSyncMessage(player), sp);
				}
			}
		}
		// With several targets, the feedback names only the last faction returned.
		pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.set.faction.success", newFaction.get().getFactionName());
		}, true);
		return 1;
	}
	
	/**
	 * Replaces the kill count and syncs only the affected player. Feedback is sent once, after the
	 * loop, with the value as given.
	 */
	private static int setHollowKills(CommandSourceStack pSource, Collection<String> pTargetPlayers, int value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.setHollowKills(value);
			});
			PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
		}
		pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.set.hollow_kills.success", value);
		}, true);
		return 1;
	}
	
	private static int setZanpakuto(CommandSourceStack pSource, BleachZanpakutoType type, int texture, Collection<String> pTargetPlayers) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if(player != null) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					// The type is stored by its id and the texture int as given, both in the same
					// capability access.
					props.setTypeZanpakuto(type.getId());
					props.setTexture(texture);
				});
				PacketDispatcher.sendTo(new ClientSyncMessage(player),player);
			}
		}
		pSource.m_288197_(() -> {
			return Component.m_237115_("commands.bleachreborn.set.zanpakuto.success");
		}, true);
		return 1;
	}
	
	/**
	 * The form without a boolean: flip is true, so the current flag is inverted and the false
	 * argument is ignored.
	 */
	private static int set(CommandSourceStack pSource, BleachSetType type, Collection<String> pTargetPlayers) {
		set(pSource, type, pTargetPlayers, false, true);
		return 1;
	}
	
	/**
	 * The form with a boolean: flip is false, so the flag becomes exactly toggle.
	 */
	private static int set(CommandSourceStack pSource, BleachSetType type, Collection<String> pTargetPlayers, boolean toggle) {
		set(pSource, type, pTargetPlayers, toggle, false);
		return 1;
	}
	
	/**
	 * When flip is true, each flag is flipped; otherwise it is set to toggle. Feedback is sent
	 * per player.
	 */
	private static int set(CommandSourceStack pSource, BleachSetType type, Collection<String> pTargetPlayers, boolean toggle, boolean flip) {

		// Each branch writes one flag and sends its own feedback key, so N matched players produce
		// N feedback lines. Names with no online player produce none.
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// Type checks run in order. Any type that is not UNLOCK, UNLOCK_CAP or BANKAI
				// lands in the return-body branch.
				if(type.equals(BleachSetType.UNLOCK)) {
					// With flip true, each player's stored flag is inverted on its own, so players
					// who start with different values each swap. With flip false, every player
					// gets toggle.
					props.setUnlock(flip ? !props.getUnlock() : toggle);
					pSource.m_288197_(() -> {
						return Component.m_237115_("commands.bleachreborn.set.unlock_hogyoku.success");
					}, true);
				} else if(type.equals(BleachSetType.UNLOCK_CAP)) {
					props.setCapUnlocked(flip ? !props.getCapUnlocked() : toggle);
					pSource.m_288197_(() -> {
						return Component.m_237115_("commands.bleachreborn.set.unlock_cap.success");
					}, true);
				} else if(type.equals(BleachSetType.BANKAI)) {
					props.setBankaiUnlock(flip ? !props.getBankaiUnlock() : toggle);
					pSource.m_288197_(() -> {
						return Component.m_237115_("commands.bleachreborn.set.bankai.success");
					}, true);
				} else {
					props.setReturnBody(flip ? !props.getReturnBody() : toggle);
					pSource.m_288197_(() -> {
						return Component.m_237115_("commands.bleachreborn.set.return_body.success");
					}, true);
				}
			});
		}
		
		return 1;
	}
	
	/**
	 * Writes the rate to each capability. The feedback shows the float through String.valueOf, so
	 * 1.5 appears as "1.5".
	 */
	private static int setExpRate(CommandSourceStack pSource, Collection<String> pTargetPlayers, float value) {
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.setXpRate(value);
			});
		}
		
		pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.points.setexp.success", String.valueOf(value));
		}, true);
		
		return 1;
	}
	
	/**
	 * Applies the point value to each target through addRemoveSetPoint in add mode. The feedback
	 * after the loop shows the amount and the point type object.
	 */
	private static int addPoint(CommandSourceStack pSource, BleachPointType pType, Collection<String> pTargetPlayers, int point) throws CommandSyntaxException {
		int result = 0;
		float fPoint = point;
		 
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			
            // A null player is passed straight to the helper, which returns 1 for it, so an
            // unknown name does not raise the error.
            result = addRemoveSetPoint(pSource, player, pType, point);
            if(result == 0) {
            	throw ERROR_NO_POINTS_EXISTS.create();
            }
		}
		
		final int finalPoint = (int)fPoint;
		pSource.m_288197_(() -> {
			return Component.m_237110_("commands.bleachreborn.points.add.success", String.valueOf(finalPoint), pType);
		}, true);
		
		// Returns the last helper result, which stays 0 only when the collection is empty.
		return result;
	}
	
	@SuppressWarnings("unused")
	private static int removePoint(CommandSourceStack pSource, BleachPointType pType, Collection<String> pTargetPlayers, int point) throws CommandSyntaxException {
		int result = 0;
		 
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
            float fPoint = point;
			
            result = addRemoveSetPoint(pSource, player, pType, -point);
            if(result == 0) {
            	throw ERROR_NO_POINTS_EXISTS.create();
            }
            final int finalPoint = (int)fPoint;
            pSource.m_288197_(() -> {
            	return Component.m_237110_("commands.bleachreborn.points.remove.success", pType, finalPoint);
    		}, true);
		}
		return result;
	}
	
	
	/**
	 * Uses the five-argument helper with isSet true, so the old value is dropped: setting kido to
	 * 4 leaves exactly 4.
	 */
	private static int setPoint(CommandSourceStack pSource, BleachPointType pType, Collection<String> pTargetPlayers, int point) throws CommandSyntaxException {
		int result = 0;
		float fPoint = point;
		 
		for(String name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			
            result = addRemoveSetPoint(pSource, player, pType, point, true);
            if(result == 0) {
            	throw ERROR_NO_POINTS_EXISTS.create();
            }
		}
		
		final int finalPoint = (int)fPoint;
		pSource.m_288197_(() -> {
			// This uses pType.getName() for the feedback, where addPoint passes the enum itself.
			return Component.m_237110_("commands.bleachreborn.points.set.success", pType.getName(), finalPoint);
		}, true);
		
		return result;
	}
	
	@SuppressWarnings("unused")
	private static int resetBleach(CommandSourceStack pSource, BleachResetType type, Collection<String> pTargetPlayers) {
		for(var name : pTargetPlayers) {
			ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(name);
			if (player == null) continue;
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				switch(type) {
					case HOLLOW:
						// HOLLOW also calls setCapMin, so it includes the SPIRIT reset plus the
						// hollow body parts, colours and points.
						props.setCapMin();
						props.setArms(HollowPart.Arms.DEFAULT);
						props.setBack(HollowPart.Torsos.DEFAULT);
						props.setHollowColor(0);
						props.setHead(HollowPart.Heads.DEFAULT);
						props.setHTex(0);
						props.setLegs(HollowPart.Legs.DEFAULT);
						// The cero colour goes back to CRIMSON, which this reset treats as the
						// starting colour.
						props.setCeroColor(HollowCeroColorType.CRIMSON);
						props.setTail(HollowPart.Tails.DEFAULT);
						props.setTotalHPoints(0);
						// The total is set to 0 first. Then the whole current amount is passed to
						// subtractCurrentHPoints.
						props.subtractCurrentHPoints(props.getCurrentHPoints());
						pSource.m_288197_(() -> {
							return Component.m_237115_("commands.bleachreborn.reset_hollow.success");
						}, true);
						break;
					case SPIRIT:
						props.setCapMin();
						pSource.m_288197_(() -> {
							return Component.m_237115_("commands.bleachreborn.reset_spirit.success");
						}, true);
						break;
					case TYPE:
						props.resetType();
						pSource.m_288197_(() -> {
							return Component.m_237115_("commands.bleachreborn.reset_type.success");
						}, true);
						break;
					default:
						break;
				}
			});
			// The sync runs even when the capability was absent, because it sits outside the
			// ifPresent.
			PacketDispatcher.sendTo(new ClientSyncMessage(player), player);
		}
		return 1;
	}
	
	/**
	 * Returns 1 on every path. A null player returns before any sync. Each branch reads the old
	 * amount only when isSet is false, so for a set, originPoint stays 0.
	 */
	private static int addRemoveSetPoint(CommandSourceStack pSource, ServerPlayer player, BleachPointType pType, int value, boolean isSet) {
		if (player == null) return 1;
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			int originPoint = 0;
			
            // KIDO example: adding 3 to 10 stores 13, while setting 3 stores 3.
            if (pType.equals(BleachPointType.KIDO)) {
            	if(!isSet) {
            		originPoint = props.getKidoPoints();
            	}
            	props.setKidoPoints(originPoint + value);
            } else if(pType.equals(BleachPointType.SPIRIT)) {
            	if(!isSet) {
            		// SPIRIT reads getCurrentCap but writes through setMaxCap. It then sets
            		// current energy to 1, the full fraction used by heal and setEnergy.
            		originPoint = props.getCurrentCap();
            	}
            	props.setMaxCap(originPoint + value);
            	props.setCurrentEnergy(1);
            } else if(pType.equals(BleachPointType.SUBPOINT)) {
            	// SUBPOINT sends a notice first, then acts on how many characters the value has in
            	// decimal. One character (0 to 9) adds the value whole, so 7 adds 7. Two
            	// characters add value % 10. A longer value such as 150 changes nothing.
            	pSource.m_288197_(() -> { return Component.m_237113_("Deprecated. To be removed soon"); }, true);
            	String stringValue = String.valueOf(value);
            	if (stringValue.length() == 1){
            		props.setSubPoints(props.getSubPoints() + value);
            		pSource.m_288197_(() -> { return Component.m_237113_("Added " + value + " Sub Points"); }, true);
            	} else if (stringValue.length() == 2){
            		// The second character's digit, with the value's sign: 12 adds 2, -3 adds -3.
            		int subValue = value % 10;
            		props.setSubPoints(props.getSubPoints() + subValue);
            		pSource.m_288197_(() -> { return Component.m_237113_("Added " + subValue + " Sub Points"); }, true);
            	}
            } else if(pType.equals(BleachPointType.SKILL)){
            	// SKILL folds the isSet test into one expression: setting 5 stores 5, and adding 5
            	// to 2 stores 7.
            	props.setSkillPoints((isSet ? 0 : props.getSkillPoints()) + value);
            } else {
            	// Every other point type is read and written through getPoints and setPoints,
            	// keyed by pType.getId().
            	if(!isSet) {
            		originPoint = props.getPoints(pType.getId());
            	}
            	props.setPoints(pType.getId(), originPoint + value);
            }
		});
		// The sync is sent even for SUBPOINT values that changed nothing.
		PacketDispatcher.sendTo(new ClientSyncMessage(player), player);
		return 1;
	}
	
	/**
	 * This four-argument form serves add and remove. isSet is false, so amounts accumulate on the
	 * current value.
	 */
	private static int addRemoveSetPoint(CommandSourceStack pSource, ServerPlayer player, BleachPointType pType, int value) {
		return addRemoveSetPoint(pSource, player, pType, value, false);
	}
	
	/**
	 * The typed name, not the player's display name, appears in the line. The second argument to
	 * m_288197_ is false here, where the set handlers pass true.
	 */
	private static int displayStats(CommandSourceStack pSource, String pTargetPlayer) throws CommandSyntaxException {
		ServerPlayer player = pSource.m_81377_().m_6846_().m_11255_(pTargetPlayer);
		if (player == null) {
			throw ERROR_NO_PLAYER.create();
	    } else {
	    	player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					pSource.m_288197_(() -> {
				return Component.m_237110_("commands.bleachreborn.display.stats_targets.success", pTargetPlayer, props.getStats());
					}, false);
	    	});
	    	return 1;
	    }
	}
	
	private static int displayStats(CommandSourceStack pSource) throws CommandSyntaxException {
		// m_230896_ is checked for null first, so a source with no player gets ERROR_NO_PLAYER
		// instead of a stats line.
		if(pSource.m_230896_() == null) {
			throw ERROR_NO_PLAYER.create();
		}
		pSource.m_230896_().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			pSource.m_288197_(() -> {
		return Component.m_237110_("commands.bleachreborn.display.stats.success", props.getStats());
			}, false);
		});
		return 1;
	}
	
	/**
	 * Sends one line per online player: the m_7755_ text, the faction name and getCurrentCap,
	 * joined with a colon and a comma.
	 */
	private static int displayServerStats(CommandSourceStack pSource) throws CommandSyntaxException {
		var players = pSource.m_81377_().m_6846_().m_11314_();
		for(var player : players) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				pSource.m_288197_(() -> {
					return Component.m_237113_(player.m_7755_().getString() + ": " + props.getFactionEnum().getFactionName() + ", " + props.getCurrentCap());
				}, false);
			});
		}
		return 1;
	}
	
	/**
	 * Returns true only when the source's server is a DedicatedServer. If that class cannot be
	 * loaded, the NoClassDefFoundError is caught and the answer is false.
	 */
	public static boolean testForServer(CommandSourceStack sender) {
		try {
			if(!(sender.m_81377_() instanceof DedicatedServer)) {
				return false;
			}
		} catch(NoClassDefFoundError e) {
			return false;
		}
		return true;
	}
}
