// Stand-in for the game with NeoForge's loader: loads the mod, then plays commands from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Main {
    private static final BlockPos TARGET = new BlockPos(0, 64, 2);
    private static Minecraft mc;
    private static IEventBus bus;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) command(line);
    }

    public static void start() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes(), UTF_8));
        id.find();
        String modId = id.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }

        mc = new Minecraft();
        bus = BusBuilder.builder().build();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a constructor taking (IEventBus, ModContainer) is tried here, whereas
                // NeoForge also accepts other parameter lists, including none.
                c.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer());
            }
        }
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                // Every subscriber goes onto this one bus, whereas NeoForge puts each on the game
                // bus or the mod bus according to the annotation.
                bus.register(c);
            }
        }
        // Only en_us is read here, whereas Minecraft loads the language the player selected.
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), UTF_8)) {
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, java.util.Map.class));
        }
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterKeyMappingsEvent(mc.options));
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        System.out.println("Мир загружен: " + modId);
    }

    public static void command(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "give" -> give(a);
                case "look" -> look(a);
                case "press" -> mc.options.keyMappings.forEach(k -> k.click(Integer.parseInt(a[1])));
                case "bind" -> mc.options.keyMappings.stream().filter(k -> k.getName().equals(a[1])).findFirst()
                        .ifPresentOrElse(k -> k.setKey(Integer.parseInt(a[2])), () -> System.out.println("Нет такой клавиши: " + a[1]));
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        mc.player.tickCount++;
                        bus.post(new PlayerTickEvent.Post(mc.player));
                    }
                }
                case "render" -> bus.post(new RenderGuiEvent.Post(new GuiGraphics(480, 270)));
                case "hide" -> mc.options.hideGui = !mc.options.hideGui;
                case "show" -> show();
                case "" -> { }
                default -> System.out.println("Неизвестная команда: " + a[0]);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("Неверная команда: " + line);
        }
    }

    private static void give(String[] a) {
        Item item = switch (a[2]) {
            case "wooden_pickaxe" -> new PickaxeItem(a[2], 2, 1);
            case "iron_pickaxe" -> new PickaxeItem(a[2], 6, 3);
            case "diamond_pickaxe" -> new PickaxeItem(a[2], 8, 4);
            case "iron_axe", "diamond_axe" -> new AxeItem(a[2], a[2].startsWith("iron") ? 6 : 8, 8);
            case "iron_shovel" -> new ShovelItem(a[2], 6, 3.5);
            case "iron_hoe" -> new HoeItem(a[2], 6, 0);
            case "iron_sword" -> new SwordItem(a[2], 5);
            case "diamond_sword" -> new SwordItem(a[2], 6);
            case "bow" -> new BowItem(a[2]);
            case "crossbow" -> new CrossbowItem(a[2]);
            case "trident" -> new TridentItem(a[2], 8);
            case "shield" -> new ShieldItem(a[2]);
            case "stick" -> new Item(a[2], 0);
            default -> null;
        };
        Enchantment enchantment = a.length < 4 ? null : switch (a[3]) {
            case "sharpness" -> Enchantments.SHARPNESS;
            case "smite" -> Enchantments.SMITE;
            case "bane_of_arthropods" -> Enchantments.BANE_OF_ARTHROPODS;
            default -> null;
        };
        if (item == null || a.length > 3 && enchantment == null) {
            System.out.println("Неизвестный предмет: " + String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
            return;
        }
        ItemStack stack = new ItemStack(item);
        if (enchantment != null) stack.enchant(enchantment, Integer.parseInt(a[4]));
        mc.player.getInventory().setItem(Integer.parseInt(a[1]), stack);
    }

    /** Swords cut hay here too, so a missing hoe shows the fallback to any faster item. */
    private static void look(String[] a) {
        BlockState block = switch (a[1]) {
            case "stone" -> new BlockState(a[1], BlockTags.MINEABLE_WITH_PICKAXE);
            case "oak_log" -> new BlockState(a[1], BlockTags.MINEABLE_WITH_AXE);
            case "dirt" -> new BlockState(a[1], BlockTags.MINEABLE_WITH_SHOVEL);
            case "hay_block" -> new BlockState(a[1], BlockTags.MINEABLE_WITH_HOE, BlockTags.SWORD_EFFICIENT);
            case "cobweb" -> new BlockState(a[1], BlockTags.SWORD_EFFICIENT);
            case "glass", "air" -> new BlockState(a[1]);
            default -> null;
        };
        EntityType<?> mob = switch (a[1]) {
            case "zombie" -> new EntityType<>(EntityTypeTags.UNDEAD);
            case "spider" -> new EntityType<>(EntityTypeTags.ARTHROPOD);
            case "pillager" -> new EntityType<>(EntityTypeTags.ILLAGER);
            case "ender_dragon" -> new EntityType<>(Tags.EntityTypes.BOSSES);
            case "cow", "item_frame" -> new EntityType<>();
            default -> null;
        };
        if (block != null) {
            mc.level.setBlock(TARGET, block);
            mc.hitResult = new BlockHitResult(TARGET);
        } else if (mob != null) {
            Entity entity = a[1].equals("item_frame") ? new Entity(mob) : new LivingEntity(mob);
            entity.setPos(Double.parseDouble(a[2]), 0, 0);
            mc.hitResult = new EntityHitResult(entity);
        } else if (a[1].equals("nothing")) {
            mc.hitResult = BlockHitResult.miss(TARGET);
        } else {
            System.out.println("Неизвестная цель: " + a[1]);
        }
    }

    private static void show() {
        Inventory inv = mc.player.getInventory();
        StringBuilder out = new StringBuilder("Хотбар:");
        for (int i = 0; i < 9; i++) {
            String slot = i + ":" + inv.getItem(i).getItem();
            out.append(' ').append(i == inv.selected ? "[" + slot + "]" : slot);
        }
        System.out.println(out + " | левая рука: " + mc.player.getOffhandItem().getItem());
    }
}
