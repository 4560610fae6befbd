/*
 * Each test starts from a new Example, which loads the entrypoints, plus a mob named Cow at (0,
 * 64, 5). The Cow stands straight ahead of the player, who is at (0, 64, 0) with yaw 0 and faces
 * +z. Tests issue commands, then check the returned report text, the main-hand stack's NBT and the
 * Cow's health, position and rotation.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import smol.amethyst.items.AmethystGauntlet;
import smol.amethyst.items.AmethystMirror;
import smol.amethyst.items.CrystallineAnchor;
import smol.amethyst.network.BetterAmethystPackets;

/**
 * The jobs through the example's start: the entrypoints of fabric.mod.json, then the registered
 * items used on the stand-in worlds.
 */
class BetterAmethystTest {
    private Example ex;

    @BeforeEach
    void start() throws Exception {
        ex = new Example();
        ex.run("mob Cow 0 64 5");
    }

    /**
     * Looks the Cow up by name on each call, in whatever world the Example is in now; get() throws
     * if no entity has that name.
     */
    private class_1309 cow() {
        return (class_1309) ex.world.entities.values().stream().filter(e -> e.method_5477().getString().equals("Cow")).findFirst().get();
    }

    private class_2487 nbt() {
        return ex.player.method_6047().method_7948();
    }

    @Test
    void startRegistersTheThreeItems() {
        assertInstanceOf(AmethystGauntlet.class, Example.item("amethyst_gauntlet"));
        assertInstanceOf(AmethystMirror.class, Example.item("amethyst_mirror"));
        assertInstanceOf(CrystallineAnchor.class, Example.item("crystalline_anchor"));
    }

    @Test
    void gauntletStrikesAndPushesTheMobInSightAndCoolsDownOnAMiss() {
        ex.run("hold amethyst_gauntlet");
        String report = ex.run("use");
        // Health drops from the default 20 to 1.5, and the Cow's z velocity turns positive, away
        // from the player at z 0.
        assertEquals(1.5f, cow().method_6032());
        assertTrue(cow().method_18798().field_1350 > 0);
        assertTrue(report.contains("packet: smol_amethyst:sync_particles\nparticles: 113") && report.contains("cooldown: 70"));
        // After the 70 ticks the use is accepted again. Facing yaw 180, along -z and away from the
        // Cow, it misses, yet the report still shows a new 70-tick cooldown and the Cow keeps 1.5
        // health.
        ex.run("tick 70");
        ex.run("at 0 64 0 180 0");
        assertTrue(ex.run("use").contains("cooldown: 70"));
        assertEquals(1.5f, cow().method_6032());
    }

    @Test
    void mirrorLinksOnlyAMobInSightWithinTwentyBlocks() {
        ex.run("hold amethyst_mirror");
        // From z -16 the Cow at z 5 is 21 blocks away and nothing links. From z -14 it is 19
        // blocks away, and the link stores the Cow's UUID as a string, its entity id and its name.
        ex.run("at 0 64 -16");
        assertTrue(ex.run("use").contains("result: pass\nmessage: No mob in sight."));
        ex.run("at 0 64 -14");
        ex.run("use");
        assertEquals(cow().method_5667().toString(), nbt().method_10558("linked_uuid"));
        assertEquals(cow().method_5628(), nbt().method_10550("linked_id"));
        assertEquals("Cow", nbt().method_10558("linked_name"));
    }

    @Test
    void mirrorSwapsWithTheLinkedMobWithinFiftyBlocks() {
        ex.run("hold amethyst_mirror");
        ex.run("use");
        cow().method_36456(90);
        // The Cow is 65.5 blocks away here and the message shows 65, so the distance is cut, not
        // rounded.
        ex.run("at 0 64 -60.5 0 0");
        assertTrue(ex.run("use").contains("result: fail\nmessage: Too far! (65/50 blocks)"));
        // From (0, 64, 0) at yaw 30, pitch 10, the swap exchanges places and rotations. The player
        // lands at the Cow's (0, 64, 5) with its yaw 90, and the Cow moves to (0, 64, 0) with yaw
        // 30, pitch 10. A 60-tick cooldown starts and the link is cleared.
        ex.run("at 0 64 0 30 10");
        assertTrue(ex.run("use").contains("Player at (0.00, 64.00, 5.00)\nCow at (0.00, 64.00, 0.00), health 20.0\ncooldown: 60"));
        assertEquals(90, ex.player.method_36454());
        assertEquals(30, cow().method_36454());
        assertEquals(10, cow().method_36455());
        assertFalse(nbt().method_10545("linked_uuid"));
    }

    @Test
    void mirrorClearsTheLinkToADeadMob() {
        ex.run("hold amethyst_mirror");
        ex.run("use");
        ex.run("kill Cow");
        assertTrue(ex.run("use").contains("message: Linked entity is gone!"));
        assertFalse(nbt().method_10545("linked_id"));
    }

    @Test
    void mirrorViewsThroughTheLinkUntilStoppedOrPutAway() {
        ex.run("hold amethyst_mirror");
        ex.run("use");
        assertTrue(ex.run("sneak").contains("packet: camera on Cow"));
        assertTrue(nbt().method_10577("spectating"));
        ex.run("at 3 64 3");
        // The tick puts the player back at (0, 64, 0) and draws four particles round the Cow's
        // eyes. The first is 0.6 out along +x, at (0.60, 65.62, 5.00), since the eyes are 1.62
        // above the feet.
        assertTrue(ex.run("tick").contains("packet: camera on Cow\nparticles: 4, first (0.60, 65.62, 5.00)"));
        assertEquals(new class_243(0, 64, 0).toString(), ex.player.method_19538().toString());
        ex.run("at 3 64 3");
        assertTrue(ex.run("sneak").contains("packet: camera on Player\nPlayer at (0.00, 64.00, 0.00)"));
        assertFalse(nbt().method_10545("spectating"));
        // Viewing starts again; once the mirror is no longer in the main hand, its tick ends
        // viewing and puts the player back where viewing began.
        ex.run("sneak");
        ex.run("at 3 64 3");
        ex.run("hold amethyst_gauntlet");
        assertTrue(ex.run("tick").contains("packet: camera on Player\nPlayer at (0.00, 64.00, 0.00)"));
    }

    @Test
    void anchorReturnsThePlayerOnlyInItsOwnWorld() {
        ex.run("hold crystalline_anchor");
        ex.run("at 1 70 2");
        ex.run("use");
        assertEquals("minecraft:overworld", nbt().method_10558("anchor_dim"));
        ex.run("dim the_nether");
        assertTrue(ex.run("use").contains("result: fail\nmessage: Anchor mismatch"));
        ex.run("dim overworld");
        ex.run("at 9 64 9");
        assertTrue(ex.run("use").contains("Player at (1.00, 70.00, 2.00)"));
        assertFalse(nbt().method_10545("anchor_pos"));
    }

    @Test
    void tooltipsAndIconsShowBothStates() {
        ex.run("hold amethyst_mirror");
        assertTrue(ex.run("tooltip").startsWith("No entity linked\nRight-click a mob to link\nsmol_amethyst:linked 0.0\n"));
        ex.run("use");
        assertTrue(ex.run("tooltip").startsWith("Linked: Cow\nRight-click to swap\nShift+right-click to spectate\nsmol_amethyst:linked 1.0\n"));
        ex.run("hold crystalline_anchor");
        assertTrue(ex.run("tooltip").startsWith("Unlinked\nRight-click to lock your current position\nsmol_amethyst:linked 0.0\n"));
        // -3.7 shows as -3 in the tooltip: cut toward zero, not floored to -4.
        ex.run("at -3.7 64 2.5");
        ex.run("use");
        assertTrue(ex.run("tooltip").startsWith("Linked to: -3, 64, 2\nRight-click to teleport back\nsmol_amethyst:linked 1.0\n"));
    }

    @Test
    void effectsSkipPlayersBeyondSixtyFourBlocksAndUnknownTypes() {
        class_3222 far = new class_3222(ex.overworld, "Far");
        far.method_5859(0, 64, 64.5);
        ex.overworld.method_8649(far);
        // Type 9 is not a known effect. The player 64.5 blocks away gets no packet, the player at
        // the origin gets one, and the client draws nothing.
        BetterAmethystPackets.broadcast(ex.overworld, 9, -1, new class_243(0, 64, 0), null, null);
        assertEquals(1, ex.player.field_13987.packets.size());
        assertTrue(far.field_13987.packets.isEmpty());
        assertTrue(ex.client.field_1687.particles.isEmpty());
        class_3222 near = new class_3222(ex.overworld, "Near");
        near.method_5859(0, 64, 3);
        ex.overworld.method_8649(near);
        BetterAmethystPackets.broadcast(ex.overworld, BetterAmethystPackets.ANCHOR_RESTORE, -1, new class_243(0, 64, 0), null, null);
        assertEquals(1, near.field_13987.packets.size());
        // The player at the origin and Near are both within range, and each send is handed to the
        // client receiver. The 16-particle restore ring is therefore drawn twice, giving 32.
        assertEquals(32, ex.client.field_1687.particles.size());
    }
}
