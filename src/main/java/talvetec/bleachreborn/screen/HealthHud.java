/*
 * Client-side Forge handlers that run before vanilla GUI overlays render: one draws a darkened
 * full-screen pressure texture ahead of the hotbar, and three cancel the vanilla air, armor and
 * player-health overlays and redraw them from the vanilla icons sheet. Each handler returns early
 * on a null event or overlay or when the f_92062_ option flag is set. It then acts only for its
 * own overlay type, bracketing its drawing between m_6180_ with a section name and m_7238_. The
 * health handler bumps the shared static tickCount on every call and computes rows and sizes. It
 * then hands drawing to renderHearts, which picks each icon through HeartType.getX and
 * renderHeart.
 */
package talvetec.bleachreborn.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.Random;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.util.Utils;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class HealthHud
{
    /**
     * Sprite sheet for the air, armor and heart icons, each a 9 by 9 cell cut from it at fixed
     * texture coordinates.
     */
    protected static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
    /**
     * Mod texture stretched over the whole window while spirit pressure applies.
     */
    protected static final ResourceLocation TEX = new ResourceLocation("bleachreborn", "textures/misc/pressure.png");
    
    /**
     * Shared frame counter, incremented once per player-health overlay render rather than per game
     * tick; it drives the blink window and the Random seed in modifyHealthHUD.
     */
    private static int tickCount = 0; 

    
    /**
     * Before the hotbar overlay, looks up the camera player's ExtendedPlayer and, when pressure
     * applies, paints TEX over the window with depth testing and depth writes off.
     */
    @SubscribeEvent
    public static
    void spiritPressureHUD(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event == null) {
            return;
        }
        if (event.getOverlay() == null) {
            return;
        }
        if (mc.f_91066_.f_92062_) {
            return;
        }
        if (event.getOverlay().equals(VanillaGuiOverlay.HOTBAR.type())) {
            mc.m_91307_().m_6180_("pressure");
            // Null unless the camera is a player; props lookup below receives it as is, and the
            // effect check guards it.
            Player player = mc.m_91288_() instanceof Player p ? p : null;
            int width = event.getWindow().m_85445_();
            int height = event.getWindow().m_85446_();
    
            int left = (width - 256) / 2;
            int top = (height - 256) / 2;
    
            // A missing ExtendedPlayer stops here, before any render state is changed.
            ExtendedPlayer props = ClientHooks.getProp(player);
            if (props == null) {
                return;
            }
    
            GuiGraphics guiGraphics = event.getGuiGraphics();
    
    
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            // Pressure applies when the props are flagged affected or the player carries the
            // SPIRIT_PRESSURE effect; the texture also needs a pressure timer above zero.
            if (props.getAffected() || (player != null && player.m_21023_(ModEffects.SPIRIT_PRESSURE.get()))) {
                int timer = props.getPressureTimer();
                if (timer > 0) {
                    
                    RenderSystem.disableDepthTest();
                    RenderSystem.depthMask(false);
                    // A shader colour of 0.2 with alpha 0.5 darkens and half-fades the texture.
                    RenderSystem.setShaderColor(0.2F, 0.2F, 0.2F, 0.5f);
                    guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            
                    // Draws TEX from the top-left corner, passing the window width and height both
                    // as the drawn size and as the texture size, so the image spans the whole
                    // window.
                    guiGraphics.m_280163_(TEX, 0, 0, 0.0F, 0.0F, width, height, width, height);
                
                    RenderSystem.depthMask(true);
                    RenderSystem.enableDepthTest();
                    guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
                    
            
                }
            }
            // Depth state is restored on every path through the pressure check, including when
            // nothing was drawn.
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            
            mc.m_91307_().m_7238_();
        }
        
    }

    /**
     * Replaces the vanilla air overlay with a row of bubbles drawn right to left from the right
     * side of the hotbar.
     */
    @SubscribeEvent
    public static void modifyAirHUD(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        int leftHeight = 39;
        int rightHeight = 39;

        if (event == null) {
            return;
        }
        if (event.getOverlay() == null) {
            return;
        }
        if (mc.f_91066_.f_92062_ || (mc.f_91074_.m_5833_())) {
            return;
        }
        if (event.getOverlay().equals(VanillaGuiOverlay.AIR_LEVEL.type())) {
            // Cancelling the Pre event keeps the vanilla bubbles from drawing as well as these.
            event.setCanceled(true);
            mc.m_91307_().m_6180_("air");
            Player player = (Player) mc.m_91288_();
            int width = event.getWindow().m_85445_();
            int height = event.getWindow().m_85446_();
            
            GuiGraphics guiGraphics = event.getGuiGraphics();
            event.getGuiGraphics().m_280168_();
            
            // The right edge sits 91 pixels right of centre; the row is 49 pixels above the bottom
            // (39 plus 10).
            int left = width / 2 + 91;
            int top = height - rightHeight - 10;
            
            if (player != null && player.m_20069_() && !player.m_7500_() && !player.m_5833_()) {
                int level = player.m_21230_();
                if (level > 0) {
                    // A positive m_21230_ level moves the bubbles up one 9-pixel row.
                    top -= 9;
                }
                int air = player.m_20146_();
                // full counts whole bubbles and partial is 1 just after air passes a bubble
                // boundary: air 151 gives full = ceil(149/30) = 5 and partial = ceil(151/30) - 5 =
                // 1; air 300 gives 10 and 0; air 0 gives no bubbles.
                int full = (int)Math.ceil((air - 2) * 10.0D / 300.0D);
                int partial = (int)Math.ceil((air) * 10.0D / 300.0D) - full;
                for (int i = 0; i < full + partial; ++i) {
                    RenderSystem.enableBlend();
                    // Bubbles are drawn only while the eyes are in Forge's water fluid type or air
                    // is below 300.
                    if (player.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) || air < 300) {
                        // Index i lands at left - 9 - 8i; whole bubbles use texture column 16 and
                        // the trailing partial one column 25, both from row 18.
                        guiGraphics.m_280218_(GUI_ICONS_LOCATION, left - i * 8 - 9, top, (i < full ? 16 : 25), 18, 9, 9);
                        rightHeight += 10;
					
                    }

                }
            }
			
			
            RenderSystem.disableBlend();
            mc.m_91307_().m_7238_();
        }
    }

    /**
     * Replaces the vanilla armor overlay with ten icons laid left to right from 91 pixels left of
     * centre, 49 pixels above the bottom.
     */
    @SubscribeEvent
    public static void modifyArmorHUD(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        int leftHeight = 39;
        int rightHeight = 39;

        if (event == null) {
            return;
        }
        if (event.getOverlay() == null) {
            return;
        }
        if (mc.f_91066_.f_92062_) {
            return;
        }
        if (event.getOverlay().equals(VanillaGuiOverlay.ARMOR_LEVEL.type())) {
            event.setCanceled(true);
            mc.m_91307_().m_6180_("armor");

            int width = event.getWindow().m_85445_();
            int height = event.getWindow().m_85446_();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            int left = 0;
            int top = 0;
            // Nothing is drawn when m_7500_ or m_5833_ holds for f_91074_.
            if (!mc.f_91074_.m_7500_() && !mc.f_91074_.m_5833_()) {
                RenderSystem.enableBlend();
                left = width / 2 - 91;
                top = height - leftHeight - 10;
                int level = mc.f_91074_.m_21230_();
                // Odd i from 1 to 19 gives ten slots, each worth two points of level: level 7
                // draws three full (column 34), one half (25) and six empty (16) icons; level 0 or
                // below draws none.
                for (int i = 1; level > 0 && i < 20; i += 2) {
                    if (i < level) {
                        guiGraphics.m_280218_(GUI_ICONS_LOCATION, left, top, 34, 9, 9, 9);
                    } else if (i == level) {
                        guiGraphics.m_280218_(GUI_ICONS_LOCATION, left, top, 25, 9, 9, 9);
                    } else if (i > level) {
                        guiGraphics.m_280218_(GUI_ICONS_LOCATION, left, top, 16, 9, 9, 9);
                    }
					
                    left += 8;
                }
            }
            leftHeight += 10;
            RenderSystem.disableBlend();
            mc.m_91307_().m_7238_();
        }
    }
    
    /**
     * Replaces the vanilla health overlay, only when the camera entity is a Player, with the
     * single heart row for the current health total and a number to its left.
     */
    @SubscribeEvent
    public static
    void modifyHealthHUD(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        Random random = new Random();
        int leftHeight = 39;
        int rightHeight = 39;
        // These start at zero on every call, so the blink and delay tracking below sees only this
        // frame's values.
        long healthBlinkTime = 0;
        long lastHealthTime = 0L;
        int lastHealth = 0;
        int displayHealth = 0;

        if (event == null) {
            return;
        }
        if (event.getOverlay() == null) {
            return;
        }
        if (mc.f_91066_.f_92062_) {
            return;
        }
        if (event.getOverlay().equals(VanillaGuiOverlay.PLAYER_HEALTH.type()) && mc.m_91288_() instanceof Player) {
            event.setCanceled(true);
            tickCount++; 
            int width = event.getWindow().m_85445_();
            int height = event.getWindow().m_85446_();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            mc.m_91307_().m_6180_("health");
            RenderSystem.enableBlend();
    
            int health;
            int left = 0;
            int top = 0;
            Player player = (Player) mc.m_91288_();
            
            
            health = Mth.m_14167_(player.m_21223_());
            // highlight is true while healthBlinkTime is ahead of tickCount, in alternating
            // 3-count bands: a gap of 3 to 5 highlights, while 0 to 2 or 6 to 8 does not.
            boolean highlight = healthBlinkTime > tickCount && (healthBlinkTime - tickCount) / 3L % 2L == 1L;
    
            // A drop in health with f_19802_ positive opens a 20-count blink window; a rise opens
            // a 10-count one.
            if (health < lastHealth && player.f_19802_ > 0) {
                lastHealthTime = Util.m_137550_();
                healthBlinkTime = (tickCount + 20);
            } else if (health > lastHealth && player.f_19802_ > 0) {
                lastHealthTime = Util.m_137550_();
                healthBlinkTime = (tickCount + 10);
            }
    
            if (Util.m_137550_() - lastHealthTime > 1000L) {
                lastHealth = health;
                displayHealth = Mth.m_14045_(health, 0, 20);
                lastHealthTime = Util.m_137550_();
            }
            
            lastHealth = health;
            int healthLast = displayHealth;
            
            AttributeInstance attrMaxHealth = player.m_21051_(Attributes.f_22276_);
            // Taking the largest of the attribute value, healthLast and health keeps enough heart
            // slots for whichever is highest.
            float healthMax = Math.max((float) attrMaxHealth.m_22135_(), Math.max(healthLast, health));
            
            
    
            int absorb = Mth.m_14167_(player.m_6103_());
            int healthRows = Mth.m_14167_((healthMax + absorb) / 2.0F / 10.0F);
            // Rows squeeze as they multiply: 1 row gives height 11, 2 give 10, 4 give 8, and 9 or
            // more bottom out at 3.
            int rowHeight = Math.max(10 - (healthRows - 2), 3);
    
            random.setSeed(tickCount * 312871);
    
            left = width / 2 - 91;
            top = height - leftHeight;
            // With 4 rows of height 8, leftHeight grows by 32 plus 2, so 34 in all.
            leftHeight += (healthRows * rowHeight);
            if (rowHeight != 10) {
                leftHeight += 10 - rowHeight;
            }
    
            // -1 matches no heart index, so renderHearts raises no heart by 2 pixels.
            int regen = -1;
            if (player.m_21023_(MobEffects.f_19605_)) {
                regen = -1;
            }
        
            if (!player.m_7500_() && !player.m_5833_()) {
                renderHearts(guiGraphics, player, left, top, rowHeight, regen, healthMax, health, healthLast, absorb, highlight);
                
                // The number shown is this row count from raw health plus absorption;
                // displayedRow, one higher, only sets how far left the text shifts.
                int healthStringRow = Mth.m_14167_((player.m_21223_() + absorb) / 2.0F / 10.0F);
                int displayedRow = healthStringRow + 1;
                String text = "" + healthStringRow;
                int adjustedColorX = left - 7;
                // Each extra digit moves the text 6 more pixels left of left - 7, so displayedRow
                // 12 starts at left - 13; from 10000 the text becomes 9999+ and moves 13 further.
                if (displayedRow >= 10) {
                    adjustedColorX -= 6;
                }
    
                if (displayedRow >= 100) {
                    adjustedColorX -= 6;
                }
    
                if (displayedRow >= 1000) {
                    adjustedColorX -= 6;
                }
    
                if (displayedRow >= 10000) {
                    text = "9999+";
                    adjustedColorX -= 13;
                }
    
                // Red normally, yellow while any absorption is present.
                int color = 0xF00000;
                if (absorb > 0) {
                    color = Color.YELLOW.getRGB();
                }
                Utils.drawOutlineString(guiGraphics, mc.f_91062_, text, adjustedColorX, top, color, 0);
            }
            RenderSystem.disableBlend();
            mc.m_91307_().m_7238_();
        }
    }


    /**
     * Shorthand that passes true for pRenderContainers.
     */
    protected
    static void renderHearts(GuiGraphics pGuiGraphics, Player player, final int pX, final int pY, final int pHeight,
                             final int pOffsetHeartIndex, final float pMaxHealth, final int pCurrentHealth, final int pDisplayHealth,
                             final int pAbsorptionAmount, final boolean pRenderHighlight)
	{
        renderHearts(pGuiGraphics, player, pX,  pY, pHeight, pOffsetHeartIndex, pMaxHealth, pCurrentHealth, pDisplayHealth, pAbsorptionAmount, pRenderHighlight, true);
	}

        /**
         * Walks hearts from the last index down to 0 but draws only the row matching the current
         * total, layering container, absorption, highlight and current-health fills per heart.
         */
        protected
        static void renderHearts(GuiGraphics pGuiGraphics, Player pPlayer, final int pX, final int pY, final int pHeight,
                                 final int pOffsetHeartIndex, final float pMaxHealth, final int pCurrentHealth, final int pDisplayHealth,
                                 final int pAbsorptionAmount, final boolean pRenderHighlight, final boolean pRenderContainers)
				{
            Minecraft.m_91087_();
            Random random = new Random();
            HeartType heartType = HeartType.forPlayer(pPlayer);
            // Row selector: with combined health 26 the quotient is 1.3, and the loop draws only
            // hearts whose row plus 1 equals m_14167_ of it.
            int healthStringRow = Mth.m_14167_(((float) pCurrentHealth + pAbsorptionAmount) / 20.0F);
            // The icon row offset is 45 when m_5466_ is true at the end of the m_9236_ and m_6106_
            // chain, else 0.
            final int hardcoreOffset = 9 * (pPlayer.m_9236_().m_6106_().m_5466_() ? 5 : 0);

            // For max health 20 this gives 10 hearts and totalHearts 20, the health points those
            // hearts span; absorption hearts follow after them.
            final int maxHearts = Mth.m_14165_(pMaxHealth / 2.0);
            final int absorbHearts = Mth.m_14165_(pAbsorptionAmount / 2.0);
            final int totalHearts = maxHearts * 2;

            int lastRow = 0;


            // Descending order draws lower indices last, so they lie over their neighbours where
            // the 9-pixel icons overlap on the 8-pixel spacing.
            for (int heartIndex = (maxHearts + absorbHearts - 1); heartIndex >= 0; heartIndex--) {

                final int row = heartIndex / 10;
                final int column = heartIndex % 10;
                final int x = pX + column * 8;
                int y = pY - (row) * pHeight;

                // At a combined health of 4 or less, a fresh unseeded Random adds 0 or 1 pixel of
                // jitter.
                if (pCurrentHealth + pAbsorptionAmount <= 4) {
                    y += random.nextInt(2);
                }

                if (heartIndex < maxHearts && heartIndex == pOffsetHeartIndex) {
                    y -= 2;
                }
                int healthOfHeart = heartIndex * 2;
                // lastRow equals heartIndex / 10, the row of this heart.
                lastRow = healthOfHeart / 20;


                // Only hearts of the row matching the current health total are drawn, all on the base line
                if (healthStringRow == lastRow + 1) {
                    y = pY - 0 * pHeight;
                    // The empty container goes under every drawn heart before any fill.
                    renderHeart(pGuiGraphics, HeartType.CONTAINER, x, y, hardcoreOffset, pRenderHighlight, false);
                    if (healthOfHeart < pCurrentHealth) {
                        renderHeart(pGuiGraphics, HeartType.CONTAINER, x, y, hardcoreOffset, pRenderHighlight, false);
                    }

                    // Hearts past the max-health ones are absorption, filled as far as it goes.
                    if (heartIndex >= maxHearts && healthOfHeart - totalHearts < pAbsorptionAmount) {
                        // Half when the absorption ends inside this heart: with totalHearts 20 and
                        // absorption 5, heart 12 (points 24 to 25) is half.
                        boolean isHalf = healthOfHeart - totalHearts + 1 == pAbsorptionAmount;
                        renderHeart(pGuiGraphics, heartType == HeartType.WITHERED ? heartType : HeartType.ABSORBING, x, y, hardcoreOffset, false, isHalf);
                    }

                    // The highlighted fill reaches up to pDisplayHealth, the caller's delayed
                    // value, and is drawn under the current fill.
                    if (pRenderHighlight && healthOfHeart < pDisplayHealth) {
                        boolean isHalf = healthOfHeart + 1 == pDisplayHealth;
                        renderHeart(pGuiGraphics, heartType, x, y, hardcoreOffset, true, isHalf);
                    }

                    if (healthOfHeart < pCurrentHealth) {
                        // Half when current health is odd and ends here: health 7 makes heart 3
                        // half.
                        boolean isHalf = healthOfHeart + 1 == pCurrentHealth;
                        renderHeart(pGuiGraphics, heartType, x, y, hardcoreOffset, false, isHalf);
                    }
                }

            }
        }

    /**
     * Draws one 9 by 9 icon, taking getX's result and pYOffset as its coordinates on the icons
     * sheet.
     */
    private static
    void renderHeart(GuiGraphics pGuiGraphics, HeartType pHeartType, int pX, int pY, int pYOffset, boolean pRenderHighlight, boolean pHalfHeart) {
        pGuiGraphics.m_280218_(GUI_ICONS_LOCATION, pX, pY, pHeartType.getX(pHalfHeart, pRenderHighlight), pYOffset, 9, 9);
    }

    /**
     * Each kind owns a band of texture columns starting at index times 2; canBlink decides whether
     * the highlighted variants are used.
     */
    enum HeartType {
        CONTAINER(0, false),
        NORMAL(2, true),
        POISIONED(4, true),
        WITHERED(6, true),
        ABSORBING(8, false),
        FROZEN(9, false);

        private final int index;
        private final boolean canBlink;

        HeartType(int pIndex, boolean pCanBlink) {
            this.index = pIndex;
            this.canBlink = pCanBlink;
        }
        public
        int getX(boolean pHalfHeart, boolean pRenderHighlight) {
            int variant;
					
            if (this == CONTAINER) {
                variant = pRenderHighlight ? 1 : 0;
            } else {
                int half = pHalfHeart ? 1 : 0;
                int blink = this.canBlink && pRenderHighlight ? 2 : 0;
                variant = half + blink;
            }
					
            // Columns are 9 pixels wide from 16: NORMAL full gives 52, NORMAL half highlighted 79,
            // a highlighted CONTAINER 25, and FROZEN 178.
            return 16 + (this.index * 2 + variant) * 9;
        }

        /**
         * The first match wins: an f_19614_ effect gives POISIONED, then f_19615_ gives WITHERED,
         * then m_146890_ gives FROZEN, else NORMAL.
         */
        static
        HeartType forPlayer(Player pPlayer) {
            HeartType heartType;
		
            if (pPlayer.m_21023_(MobEffects.f_19614_)) {
                heartType = POISIONED;
            } else if (pPlayer.m_21023_(MobEffects.f_19615_)) {
                heartType = WITHERED;
            } else if (pPlayer.m_146890_()) {
                heartType = FROZEN;
            } else {
                heartType = NORMAL;
            }

            return heartType;
        }
    }

}
