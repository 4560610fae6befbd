/*
 * Runs the mod's items without the game. load starts each entrypoint named in fabric.mod.json, and
 * the constructor places one player at (0, 64, 0) in an overworld with a client view of it. run
 * turns each text command into spawns, moves, item uses, ticks, tooltips or world changes. Every
 * accepted command ends in report, which gathers what happened since the last report and then
 * clears it, so each answer covers one command.
 */
package smol.amethyst;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2734;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5272;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_6395;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import smol.amethyst.util.AmethystUiRouter;

/**
 * A start for the mod on the stand-ins in stubs/: it does the host's part as the Fabric loader and
 * the game would, then drives the items from commands read one to a line, telling what each did.
 */
public class Example {
    /**
     * Returned for any line run cannot parse, in place of a report.
     */
    private static final String USAGE = "usage: mob NAME X Y Z | at X Y Z [YAW PITCH] | hold ITEM | use | sneak | tick [N]"
            + " | tooltip | dim overworld|the_nether | kill NAME";
    /**
     * Two server worlds told apart by key; dim moves the player between them, and world tracks
     * which one is current.
     */
    public final class_3218 overworld = new class_3218(class_5321.method_29179(class_7924.field_41223, new class_2960("overworld")));
    public final class_3218 nether = new class_3218(class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether")));
    /**
     * Receivers called by ServerPlayNetworking.send get method_1551's client, so the particles
     * they draw are the ones report reads from field_1687.
     */
    public final class_310 client = class_310.method_1551();
    public final class_3222 player = new class_3222(overworld, "Player");
    public class_3218 world = overworld;
    /**
     * Holds one stack per item name, made on the first hold and reused afterwards, so NBT written
     * by a use survives switching items. Insertion order gives each stack its slot number in tick.
     */
    private final Map<String, class_1799> stacks = new LinkedHashMap<>();
    private final StringBuilder out = new StringBuilder();

    public Example() throws ReflectiveOperationException, IOException {
        // load runs first so the items are registered before any hold looks them up.
        load();
        player.method_5859(0, 64, 0);
        overworld.method_8649(player);
        // The client world must view the player's current world; dim replaces it the same way.
        client.field_1687 = new class_638(overworld);
    }

    public static void main(String[] args) throws Exception {
        Example example = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print("> " + line + "\n" + example.run(line));
        }
    }

    // As the loader does: fabric.mod.json from the classpath, each main entrypoint, then each client one.
    static void load() throws ReflectiveOperationException, IOException {
        JsonObject entrypoints;
        // getResourceAsStream gives null when fabric.mod.json is not on the classpath, and the
        // InputStreamReader then throws NullPointerException.
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Every main entry point runs before any client one. Each named class needs a public
        // no-argument constructor, and the arrays named main and client must both be present.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    static class_1792 item(String name) {
        return class_7923.field_41178.method_10223(new class_2960("smol_amethyst", name));
    }

    /** Runs one command and tells what happened since the last one; a line it can't read gives the usage. */
    public String run(String line) {
        // An empty line splits to one empty word, which reaches the default case and so gives the
        // usage.
        String[] w = line.trim().split("\\s+");
        // Bad numbers raise NumberFormatException, an IllegalArgumentException; check's nulls and
        // too few words are caught here too, and all of them give the usage.
        try {
            switch (w[0]) {
                case "mob" -> {
                    class_1309 mob = new class_1309(world, w[1]) {
                    };
                    mob.method_5859(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                    world.method_8649(mob);
                }
                case "at" -> {
                    player.method_5859(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    if (w.length > 4) {
                        player.method_36456(Float.parseFloat(w[4]));
                        player.method_36457(Float.parseFloat(w[5]));
                    }
                }
                case "hold" -> {
                    class_1792 item = check(item(w[1]));
                    player.method_6122(class_1268.field_5808, stacks.computeIfAbsent(w[1], k -> new class_1799(item)));
                }
                case "use", "sneak" -> use(check(player.method_6047()), w[0].equals("sneak"));
                case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                case "tooltip" -> tooltip(check(player.method_6047()));
                case "dim" -> {
                    // Any other name makes check throw before the assignment, so world stays as it
                    // was.
                    world = check(w[1].equals("overworld") ? overworld : w[1].equals("the_nether") ? nether : null);
                    player.method_5731(world);
                    client.field_1687 = new class_638(world);
                }
                // Sets health to 0 but leaves the entity in the world, where report still lists
                // it, now with health 0.0.
                case "kill" -> ((class_1309) check(world.entities.values().stream()
                        .filter(e -> e != player && name(e).equals(w[1])).findFirst().orElse(null))).method_6033(0);
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return USAGE + "\n";
        }
        return report();
    }

    private static <T> T check(T value) {
        if (value == null) throw new IllegalArgumentException();
        return value;
    }

    // A right-click as the game does it: nothing while the item cools down, else use on the client world, then the server's.
    private void use(class_1799 stack, boolean sneak) {
        // While the item cools down, neither world sees the use and the sneak flag is never set.
        if (player.method_7357().method_7904(stack.method_7909())) {
            out.append("cooling down\n");
            return;
        }
        player.method_5660(sneak);
        // The client world's result is dropped; only the server's result goes into the report.
        stack.method_7909().method_7836(client.field_1687, player, class_1268.field_5808);
        out.append("result: ").append(stack.method_7909().method_7836(world, player, class_1268.field_5808).result).append('\n');
        player.method_5660(false);
    }

    // Each tick: every stack's inventory tick on both worlds (selected in the main hand), time, cooldowns.
    private void tick(int ticks) {
        for (int t = 0; t < ticks; t++) {
            int slot = 0;
            for (class_1799 stack : stacks.values()) {
                for (class_1937 side : List.of(client.field_1687, world)) {
                    // Only the main-hand stack is selected. For example, after holding the mirror
                    // and then the gauntlet, the mirror ticks in slot 0 with selected false, and
                    // the gauntlet ticks in slot 1 with selected true.
                    stack.method_7909().method_7888(stack, side, player, slot, player.method_6047() == stack);
                }
                slot++;
            }
            // Both worlds' time and the player's cooldowns advance once per tick, after every
            // stack's inventory tick.
            client.field_1687.time++;
            world.time++;
            player.method_7357().method_7903();
        }
    }

    private void tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, client.field_1687, lines, new class_1836() {
        });
        lines.forEach(text -> out.append(text.getString()).append('\n'));
        class_6395 icon = class_5272.get(stack.method_7909(), AmethystUiRouter.LINKED);
        // Only an item with a linked predicate gets this line, e.g. smol_amethyst:linked 1.0 for a
        // linked mirror.
        if (icon != null) out.append("smol_amethyst:linked ").append(icon.unclampedCall(stack, client.field_1687, player, 0)).append('\n');
    }

    private String report() {
        // Each § and the character after it are stripped, which removes formatting codes from the
        // text.
        player.messages.forEach(m -> out.append("message: ").append(m.replaceAll("§.", "")).append('\n'));
        for (class_3218 server : List.of(overworld, nether)) server.sounds.forEach(s -> out.append("sound: ").append(s).append('\n'));
        for (class_2596 p : player.field_13987.packets) {
            // A camera packet names its target as found in the current world, or "nothing" when no
            // such entity is there.
            out.append("packet: ").append(p instanceof class_2734 camera ? "camera on " + name(camera.method_11800(world))
                    : p instanceof class_2743 update ? "velocity update " + update.velocity
                    : p instanceof ServerPlayNetworking.Payload payload ? payload.channel() : p).append('\n');
        }
        List<class_243> particles = client.field_1687.particles;
        if (!particles.isEmpty()) {
            // Only the count and the first and last positions are printed.
            out.append("particles: ").append(particles.size()).append(", first ").append(particles.get(0))
                    .append(", last ").append(particles.get(particles.size() - 1)).append('\n');
        }
        for (class_1297 e : world.entities.values()) {
            out.append(name(e)).append(" at ").append(e.method_19538());
            out.append(e != player && e instanceof class_1309 mob ? ", health " + mob.method_6032() + "\n" : "\n");
        }
        class_1799 held = player.method_6047();
        // held is null before any hold, and then no cooldown line is written.
        if (held != null && player.method_7357().method_7904(held.method_7909())) {
            out.append("cooldown: ").append(player.method_7357().ticks.get(held.method_7909())).append('\n');
        }
        String report = out.toString();
        out.setLength(0);
        player.messages.clear();
        overworld.sounds.clear();
        nether.sounds.clear();
        player.field_13987.packets.clear();
        particles.clear();
        return report;
    }

    private static String name(class_1297 entity) {
        return entity == null ? "nothing" : entity.method_5477().getString();
    }
}
