/*
 * Enlarges the collision box of players in the larger Bleach factions according to their growth
 * value. After Entity.makeBoundingBox builds the vanilla box, the injection checks the entity type
 * and finds the player with this entity's UUID in its level. For the four listed factions it
 * replaces the returned box with one sized from that player's position and growth. Any other
 * entity, a UUID with no matching player, or an absent capability keeps the vanilla box.
 */
package talvetec.bleachreborn.mixin;

import java.util.UUID;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.world.entity.Entity.class)
public abstract class PlayerBoundingBoxMixin extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {

    /**
     * Only passes baseClass on to CapabilityProvider so the class can extend it.
     */
    protected PlayerBoundingBoxMixin(Class<Entity> baseClass) {
        super(baseClass);
    }

    @Shadow public abstract EntityType<?> m_6095_();

    @Shadow public abstract Level m_9236_();

    @Shadow public abstract UUID m_20148_();

    @Inject(at=@At("TAIL"), cancellable = true, method = "makeBoundingBox" )
    private void growPlayerBoundingBox(CallbackInfoReturnable<AABB> cir) {
       if(this.m_6095_().equals(EntityType.f_20532_)) {
               // Grow the player's box with their growth for the larger factions
               Player player = m_9236_().m_46003_(m_20148_());
               if (player != null) {
                   player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                       if (props.isFaction(BleachFaction.VASTO_ARRANCAR)
                               || props.isFaction(BleachFaction.VASTO_LORDE)
                               || props.isFaction(BleachFaction.ARRANCAR_RESURRECTION)
                               || props.isFaction(BleachFaction.FULLBRINGER)) {
                           // Half the growth is added on every side and to the top. Growth 2.0
                           // gives 1.0, so the box reaches about 1.3 each way from the player's x
                           // and z and 2.8 up from their y, with its bottom left at y.
                           float processGrowth = 0.5F* props.getGrowth();
                           Vec3 pos = player.m_20182_();
                           cir.setReturnValue(new AABB(pos.f_82479_ - 0.30000001192092896D-processGrowth,
                                   pos.f_82480_ ,
                                   pos.f_82481_ - 0.30000001192092896D-processGrowth,
                                   pos.f_82479_ + 0.30000001192092896D+processGrowth,
                                   pos.f_82480_ + 1.8F+processGrowth ,
                                   pos.f_82481_ + 0.30000001192092896D+processGrowth));
                       }
                   });
               }

        }
    }
}
