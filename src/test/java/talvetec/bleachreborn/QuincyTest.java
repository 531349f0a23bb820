/*
 * Takes quincy items through their use chains for a host player with the quincy faction and 1000
 * spirit. The pendant turns into the bow, a ginto is filled and then fired, and a seele is
 * activated and then placed on a block. The second test calls the item methods directly with the
 * off hand to confirm that the main hand is left alone. The third fills the inventory so the
 * filled ginto has to drop, then follows a seele's damage bonus. Results are read from the held
 * stack, the inventory, an attribute value and the host's status listing.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.quincy.ItemGinto;

class QuincyTest {
    @TempDir
    Path dir;

    @Test
    void pendantBowShootsGintoFillsAndFiresHeizenSeeleIsActivatedAndPlaced() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:quincy_pendant");
        host.run("use");
        assertSame(ModItems.QUINCY_BOW.get(), host.player.m_21205_().m_41720_());
        host.run("use 20");
        assertTrue(host.run("status").contains("bleachreborn:energy_arrow"));

        host.run("hold bleachreborn:ginto");
        // The ginto is used while sneaking. The filled stack is then searched for anywhere in the
        // main inventory by its item, not just in the hand, and isFullGinto must hold for it.
        host.run("sneak on");
        host.run("use");
        host.run("sneak off");
        ItemStack filled = host.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ModItems.GINTO.get()).findFirst().orElseThrow();
        assertTrue(ItemGinto.isFullGinto(filled));

        // The QCY_HEIZEN skill is put in the skill slots before the full ginto is used, and the
        // stack's stored reiatsu must then read 0.
        ExtendedPlayer.get(host.player).setSkillSlots(BleachSkill.QCY_HEIZEN);
        host.run("hold bleachreborn:ginto_full");
        host.run("use");
        assertEquals(0, ((ItemGinto) ModItems.GINTO_FULL.get()).getReiatsuStored(host.player.m_21205_()));

        host.run("hold bleachreborn:seele");
        host.run("use");
        assertSame(ModItems.SEELE_ACTIVE.get(), host.player.m_21205_().m_41720_());
        // The reiatsu block gives the active seele a solid block at that spot to be used on.
        host.run("hold bleachreborn:reiatsu_block");
        host.run("useon 3 -2 3");
        host.run("hold bleachreborn:seele_active");
        host.run("useon 3 -1 3");
        assertTrue(host.run("status").contains("bleachreborn:seele_placed"));
    }

    @Test
    void offHandSeelesActivateAndArePlacedFromTheOffHand() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        host.run("/bleach points set spirit Dev 1000");
        // Two reiatsu blocks are held, so one remains in the main hand after the first is placed.
        // The main-hand checks below compare against that remaining block.
        host.run("hold bleachreborn:reiatsu_block 2");
        host.run("useon 3 -2 3");
        Player player = host.player;
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.SEELE.get()));
        // Calling the item's use directly with OFF_HAND makes the hand explicit. The seele must
        // turn active in the off hand while the main hand still holds the reiatsu block.
        ModItems.SEELE.get().m_7203_(player.m_9236_(), player, InteractionHand.OFF_HAND);
        assertSame(ModItems.SEELE_ACTIVE.get(), player.m_21206_().m_41720_());
        assertSame(ModBlocks.REIATSU_BLOCK.get().m_5456_(), player.m_21205_().m_41720_());
        // The hit targets the top face of the block at 3 -1 3, with its location at that block's
        // centre in x and z.
        BlockHitResult top = new BlockHitResult(new Vec3(3.5, 0, 3.5), Direction.UP, new BlockPos(3, -1, 3));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.SEELE.get()));
        // A fresh inactive seele used on a block must also only activate in the off hand, without
        // touching the main hand.
        ModItems.SEELE.get().m_6225_(new UseOnContext(player, InteractionHand.OFF_HAND, top));
        assertSame(ModItems.SEELE_ACTIVE.get(), player.m_21206_().m_41720_());
        assertSame(ModBlocks.REIATSU_BLOCK.get().m_5456_(), player.m_21205_().m_41720_());
        // Placing the active seele from the off hand must create the placed entity and leave the
        // off hand empty.
        ModItems.SEELE_ACTIVE.get().m_6225_(new UseOnContext(player, InteractionHand.OFF_HAND, top));
        assertTrue(host.run("status").contains("bleachreborn:seele_placed"));
        assertTrue(player.m_21206_().m_41619_());
    }

    @Test
    void aFullInventoryDropsTheFilledGintoAndASeelesHitBonusStaysWithIt() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:ginto");
        // Slots 1 to 35 are filled with seeles, leaving the held ginto in slot 0 as the only other
        // stack. The filled ginto then finds no free slot, and status must list one ginto.
        for (int i = 1; i < 36; i++) host.player.m_150109_().f_35974_.set(i, new ItemStack(ModItems.SEELE.get()));
        host.run("sneak on");
        host.run("use");
        host.run("sneak off");
        assertTrue(host.run("status").contains(": 1 bleachreborn:ginto"));

        host.run("hold bleachreborn:seele_active");
        host.run("tick");
        // The attack value is sampled with an active seele held and no hit made yet, as the
        // baseline for the bonus.
        double plain = host.player.m_21133_(Attributes.f_22281_);
        host.run("spawn bleachreborn:hollow_wolf 1 0 0");
        // Hitting the wolf while holding the active seele must raise the value after a tick.
        host.run("hit 2");
        host.run("tick");
        assertTrue(host.player.m_21133_(Attributes.f_22281_) > plain);
        // Holding a new active seele must return the value to the baseline, so the bonus belongs
        // to the stack that made the hit, not to the player.
        host.run("hold bleachreborn:seele_active");
        host.run("tick");
        assertEquals(plain, host.player.m_21133_(Attributes.f_22281_));
    }
}
